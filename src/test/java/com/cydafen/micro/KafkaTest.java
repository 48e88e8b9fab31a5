/*
 * Runs the platform against an embedded single-partition Kafka broker. Both bootstrap settings
 * point at it, so KafkaAdminClient and the Spring consumer factory and template all reach the same
 * broker. One test creates and lists a topic through the admin client. The other subscribes
 * listeners, sends two events, and polls until they arrive.
 */
package com.cydafen.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.NewTopic;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.listener.MessageListenerContainer;
import org.springframework.kafka.test.context.EmbeddedKafka;

import com.cydafen.micro.kafka.KafkaAdminClient;
import com.cydafen.micro.kafka.entities.Event;
import com.cydafen.micro.kafka.factories.KafkaMessageFactory;
import com.cydafen.micro.kafka.processors.EventMessageProcessor;

/**
 * Spring resolves spring.embedded.kafka.brokers to the embedded broker's address for both property
 * forms.
 */
@SpringBootTest(properties = { "bootstrap.servers=${spring.embedded.kafka.brokers}",
		"spring.kafka.bootstrap-servers=${spring.embedded.kafka.brokers}" })
@EmbeddedKafka(partitions = 1)
class KafkaTest {

	@Autowired
	private ConsumerFactory<String, Event> consumerFactory;

	@Autowired
	private KafkaTemplate<String, Event> template;

	@Test
	void adminClientCreatesAndListsATopic() throws Exception {
		KafkaAdminClient.getInstance();
		AdminClient admin = KafkaAdminClient.getAdmin();
		// Creation is awaited with a 30-second limit before the topic is listed.
		admin.createTopics(List.of(new NewTopic("admin-topic", 1, (short) 1))).all().get(30, TimeUnit.SECONDS);
		assertTrue(admin.listTopics().names().get(30, TimeUnit.SECONDS).contains("admin-topic"));
	}

	@Test
	void publishedEventsReachTheLogic() throws Exception {
		EventMessageProcessor processor = KafkaMessageFactory.getInstance().createEventMessageProcesor();
		Map<String, Event> received = new ConcurrentHashMap<>();
		// A subscription with a null topic must deliver nothing. If it did, the "null topic" key
		// would push the map to three entries and fail the size check.
		processor.subscribeToEventTopic(null, consumerFactory, msg -> received.put("null topic", msg));
		MessageListenerContainer container = processor.subscribeToEventTopic("event-topic", consumerFactory,
				msg -> received.put(msg.getHeader().getEntityID(), msg));
		Event first = processor.createNewEmptyEventV1();
		first.setData("{\"n\":1}");
		Event second = processor.createNewEmptyEventV1();
		second.setData("{\"n\":2}");
		template.send("event-topic", first);
		template.send("event-topic", second);
		// Polls every 100 ms for up to 30 seconds, stopping early once both events arrived.
		long deadline = System.currentTimeMillis() + 30_000;
		while (received.size() < 2 && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertEquals(2, received.size());
		assertEquals("{\"n\":1}", received.get(first.getHeader().getEntityID()).getData());
		assertEquals("{\"n\":2}", received.get(second.getHeader().getEntityID()).getData());
		// The creation timestamp must survive the send and receive unchanged.
		assertEquals(first.getHeader().getCreatetionTimestamp(),
				received.get(first.getHeader().getEntityID()).getHeader().getCreatetionTimestamp());
		// The container returned by subscribe is stopped here, and isRunning must then be false.
		container.stop();
		assertFalse(container.isRunning());
	}
}
