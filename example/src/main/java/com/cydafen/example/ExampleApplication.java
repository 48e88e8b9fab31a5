/*
 * Runs once as a Spring Boot service that scans com.cydafen.micro, so its injected consumer
 * factory, template and traced component come from the platform, and the event topic name is read
 * from spring.kafka.event.topic. After the context starts, run works through numbered steps in
 * order. It checks the settings and builds one empty message of each kind. It answers a valid and
 * a tampered command, then makes sure the event topic exists. Last, it subscribes a printing
 * listener, publishes one event per argument, and runs code inside a traced span.
 */
package com.cydafen.example;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.common.errors.TopicExistsException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.core.KafkaTemplate;

import com.cydafen.micro.configuration.ConfigurationValidator;
import com.cydafen.micro.kafka.KafkaAdminClient;
import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.Event;
import com.cydafen.micro.kafka.entities.Message;
import com.cydafen.micro.kafka.entities.MessageHeader;
import com.cydafen.micro.kafka.entities.Response;
import com.cydafen.micro.kafka.factories.KafkaMessageFactory;
import com.cydafen.micro.kafka.processors.CommandMessageProcessor;
import com.cydafen.micro.kafka.processors.EventMessageProcessor;
import com.cydafen.micro.kafka.processors.ResponseMessageProcessor;
import com.cydafen.micro.tracing.ObservableCode;
import com.cydafen.micro.tracing.ObservableComponent;

/**
 * Example service built on the platform: it uses each feature once at start, publishes one event per
 * argument, and keeps printing the events of the event topic until stopped.
 */
@SpringBootApplication(scanBasePackages = "com.cydafen.micro")
public class ExampleApplication implements CommandLineRunner {

	@Autowired
	private ConsumerFactory<String, Event> consumerFactory;

	@Autowired
	private KafkaTemplate<String, Event> template;

	@Autowired
	private ObservableComponent observable;

	@Value("${spring.kafka.event.topic}")
	private String eventTopic;

	/**
	 * @param args - The data of the events to publish
	 */
	public static void main(String[] args) {
		// Sets spring.application.name before the context starts; args go on to run, where each
		// becomes the data of one event.
		new SpringApplicationBuilder(ExampleApplication.class).properties("spring.application.name=example").run(args);
	}

	/**
	 * The service's own traced component.
	 */
	@Bean
	public static ObservableComponent observableComponent() {
		// An empty anonymous body is enough to make a concrete ObservableComponent; this bean is
		// the one injected into the observable field.
		return new ObservableComponent() {};
	}

	@Override
	public void run(String... args) throws Exception {
		// Only prints the validator's answer; run goes on whatever it is.
		System.out.println("1. configuration OK: " + new ConfigurationValidator().isConfigurationOK());

		// The command, response and event processors are kept in locals because the later steps
		// reuse them.
		KafkaMessageFactory factory = KafkaMessageFactory.getInstance();
		CommandMessageProcessor commands = factory.createCommandMessageProcesor();
		ResponseMessageProcessor responses = factory.createResponseMessageProcesor();
		EventMessageProcessor events = factory.createEventMessageProcesor();
		// This command is kept because its header's entity ID and token feed the tampered copy
		// below.
		Command command = commands.createNewEmptyCommandV1();
		print("2. command", command);
		print("2. event", events.createNewEmptyEventV1());
		print("2. query", factory.createQueryMessageProcesor().createNewEmptyQueryV1());
		print("2. error", factory.createErrorMessageProcesor().createNewEmptyErrorV1());
		print("2. response", responses.createNewEmptyResponseV1());

		// The logic lambda receives the command and the response processor and builds the reply.
		// For a valid command, MessageFactoryTest expects a response whose relatedEntityID is the
		// command's entityID.
		Response response = commands.processCommand(command, responses, (msg, rp) -> rp.createResponseV1FromCommandV1(msg));
		print("3. response to the command", response);
		Command tampered = new Command();
		tampered.getHeader().setEntityID(command.getHeader().getEntityID());
		// Appending one character to a valid token makes it fail validation. MessageFactoryTest
		// shows processCommand then returns null without running the logic, so this line prints
		// null.
		tampered.getHeader().setSecurityToken(command.getHeader().getSecurityToken() + "x");
		System.out.println("3. response to the tampered command: "
				+ commands.processCommand(tampered, responses, (msg, rp) -> rp.createResponseV1FromCommandV1(msg)));

		// getInstance is called before the static getAdmin, in the same order KafkaTest uses.
		KafkaAdminClient.getInstance();
		AdminClient admin = KafkaAdminClient.getAdmin();
		try {
			// Creates the topic with one partition and replication factor 1; all().get() blocks
			// until the broker answers.
			admin.createTopics(List.of(new NewTopic(eventTopic, 1, (short) 1))).all().get();
		} catch (ExecutionException ex) {
			// The broker reports an existing topic as an ExecutionException caused by
			// TopicExistsException. A rerun against the same broker therefore passes, while any
			// other failure is rethrown.
			if (!(ex.getCause() instanceof TopicExistsException)) {
				throw ex;
			}
		}
		System.out.println("4. topics of the broker: " + admin.listTopics().names().get());

		// The listener container that subscribe returns is not kept, so it goes on printing
		// received events after run returns.
		events.subscribeToEventTopic(eventTopic, consumerFactory, msg -> System.out.println(
				"5. event received: " + msg.getHeader().getEntityID() + " data=" + msg.getData()));
		// With no arguments, nothing is published and the listener prints nothing.
		for (String data : args) {
			Event event = events.createNewEmptyEventV1();
			event.setData(data);
			// send is asynchronous and its result is not awaited.
			template.send(eventTopic, event);
		}

		// The list entries become tag keys on the span, as ObservableComponentTest checks.
		observable.observe("example-span", List.of("example", "observed"), new ObservableCode() {
			@Override
			public void code() {
				System.out.println("6. observed code ran in span example-span");
			}
		});
	}

	/**
	 * The header's token must be non-null and at least 20 characters long. Otherwise the call to
	 * substring throws.
	 */
	private static void print(String what, Message msg) {
		MessageHeader h = msg.getHeader();
		System.out.println(what + ": entityID=" + h.getEntityID() + " relatedEntityID=" + h.getRelatedEntityID()
				+ " type=" + h.getMessageType() + " version=" + h.getVersion() + " created=" + h.getCreatetionTimestamp()
				+ " topics=" + h.getErrorTopic() + "," + h.getEventTopic() + "," + h.getResponseTopic()
				+ " token=" + h.getSecurityToken().substring(0, 20) + "... data=" + msg.getData());
	}
}
