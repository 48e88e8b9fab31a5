/*
 * Checks the headers that the factory's processors stamp on new messages and the token gate in
 * processCommand. A new command must carry a 10-character alphanumeric entity ID, type command,
 * version 1, a creation time within a minute of now, the configured error, event and response
 * topics, and a token that validates. processCommand answers a valid command with a linked, signed
 * response. It returns null without running the logic when the token was altered, when the token
 * is null, or when there is no command.
 */
package com.cydafen.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.MessageHeader;
import com.cydafen.micro.kafka.entities.Response;
import com.cydafen.micro.kafka.factories.KafkaMessageFactory;
import com.cydafen.micro.kafka.logic.CommandMessageLogic;
import com.cydafen.micro.kafka.logic.ErrorMessageLogic;
import com.cydafen.micro.kafka.processors.CommandMessageProcessor;
import com.cydafen.micro.kafka.processors.ResponseMessageProcessor;
import com.cydafen.micro.security.SecurityUtils;

@SpringBootTest
class MessageFactoryTest {

	/**
	 * The factory comes from getInstance, and each test asks it for fresh processors.
	 */
	private final KafkaMessageFactory factory = KafkaMessageFactory.getInstance();

	@Test
	void commandCarriesTheConfiguredTopics() {
		MessageHeader header = factory.createCommandMessageProcesor().createNewEmptyCommandV1().getHeader();
		// The entity ID must be exactly 10 characters from 0-9, A-Z or a-z.
		assertTrue(header.getEntityID().matches("[0-9A-Za-z]{10}"), header.getEntityID());
		assertEquals("command", header.getMessageType());
		assertEquals(1, header.getVersion());
		// Both values are in milliseconds, so the header must be stamped within 60 000 ms of now.
		assertTrue(Math.abs(System.currentTimeMillis() - header.getCreatetionTimestamp()) < 60_000);
		assertEquals("error-topic", header.getErrorTopic());
		assertEquals("event-topic", header.getEventTopic());
		assertEquals("response-topic", header.getResponseTopic());
		assertTrue(SecurityUtils.validateJWTToken(header.getSecurityToken()));
	}

	@Test
	void eachProcessorStampsItsType() {
		assertEquals("event", factory.createEventMessageProcesor().createNewEmptyEventV1().getHeader().getMessageType());
		assertNotNull(factory.createEventMessageProcesor().createNewEmptyEventV1().getHeader().getCreatetionTimestamp());
		assertEquals("query", factory.createQueryMessageProcesor().createNewEmptyQueryV1().getHeader().getMessageType());
		// The assertion inside the lambda only runs when processError is called on the next line.
		ErrorMessageLogic errorLogic = msg -> assertEquals("error", msg.getHeader().getMessageType());
		errorLogic.processError(factory.createErrorMessageProcesor().createNewEmptyErrorV1());
		assertEquals("response", factory.createResponseMessageProcesor().createNewEmptyResponseV1().getHeader().getMessageType());
	}

	@Test
	void validCommandIsAnswered() {
		CommandMessageProcessor processor = factory.createCommandMessageProcesor();
		Command command = processor.createNewEmptyCommandV1();
		Response response = processor.processCommand(command, factory.createResponseMessageProcesor(),
				(msg, responseProcessor) -> responseProcessor.createResponseV1FromCommandV1(msg));
		// relatedEntityID links the response back to the command it answers.
		assertEquals(command.getHeader().getEntityID(), response.getHeader().getRelatedEntityID());
		assertEquals("{\"data\":\"OK\"}", response.getData());
		assertTrue(SecurityUtils.validateJWTToken(response.getHeader().getSecurityToken()));
	}

	@Test
	void tamperedMissingOrNoCommandRunsNoLogic() {
		CommandMessageProcessor processor = factory.createCommandMessageProcesor();
		ResponseMessageProcessor responseProcessor = factory.createResponseMessageProcesor();
		AtomicBoolean ran = new AtomicBoolean();
		// The flag records whether the logic was ever entered.
		CommandMessageLogic logic = (msg, rp) -> {
			ran.set(true);
			return rp.createResponseV1FromCommandV1(msg);
		};
		Command tampered = processor.createNewEmptyCommandV1();
		// Appending one character is enough to make the token fail validation.
		tampered.getHeader().setSecurityToken(tampered.getHeader().getSecurityToken() + "x");
		Command missing = processor.createNewEmptyCommandV1();
		missing.getHeader().setSecurityToken(null);
		assertNull(processor.processCommand(tampered, responseProcessor, logic));
		assertNull(processor.processCommand(missing, responseProcessor, logic));
		// A null command also yields null rather than throwing.
		assertNull(processor.processCommand(null, responseProcessor, logic));
		// None of the three calls may reach the logic.
		assertFalse(ran.get());
	}
}
