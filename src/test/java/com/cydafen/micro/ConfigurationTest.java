/*
 * Tests the shipped YAML settings and each configuration validator. Every test mutates a private
 * copy of YAMLConfig's properties made by shipped(), so changes never reach the shared set. The
 * tests check that the whole configuration passes and that each missing required key fails with a
 * message naming it. They also check that either form of the bootstrap servers setting is enough,
 * and that a false tracing flag or a server.port of 8080 is rejected.
 */
package com.cydafen.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.cydafen.micro.configuration.ConfigurationValidator;
import com.cydafen.micro.configuration.YAMLConfig;
import com.cydafen.micro.configuration.validator.impl.KafkaValidator;
import com.cydafen.micro.configuration.validator.impl.LoggerValidator;
import com.cydafen.micro.configuration.validator.impl.ManagementValidator;
import com.cydafen.micro.configuration.validator.impl.TracingValidator;
import com.cydafen.micro.configuration.validator.interfaces.Validator;

class ConfigurationTest {

	@Test
	void yamlConfigGivesTheShippedSettings() {
		// getInstance runs before the static properties() is read.
		YAMLConfig.getInstance();
		Properties properties = YAMLConfig.properties();
		assertEquals("dev", properties.getProperty("spring.profiles.active"));
		assertEquals("localhost:9092", properties.getProperty("spring.kafka.bootstrap-servers[0]"));
		assertEquals("command-topic", properties.getProperty("spring.kafka.command.topic"));
	}

	@Test
	void shippedConfigurationIsValid() throws Exception {
		assertTrue(new ConfigurationValidator().isConfigurationOK());
	}

	@Test
	void eachMissingSettingIsNamed() {
		// Each row holds the validator, the key to remove, and a text that the exception message
		// must contain. For example, removing spring.kafka.query.topic must make KafkaValidator
		// throw with "query" in its message.
		Object[][] cases = {
				{ new KafkaValidator(), "spring.kafka.command.topic", "command" },
				{ new KafkaValidator(), "spring.kafka.query.topic", "query" },
				{ new KafkaValidator(), "spring.kafka.response.topic", "response" },
				{ new KafkaValidator(), "spring.kafka.error.topic", "error" },
				{ new KafkaValidator(), "spring.kafka.consumer.group-id", "group-id" },
				{ new TracingValidator(), "opentracing.jaeger.enabled", "enabled" },
				{ new TracingValidator(), "opentracing.jaeger.http-sender.url", "http-sender.url" },
				{ new LoggerValidator(), "logging.file", "logging.file" },
				{ new ManagementValidator(), "management.endpoints.web.base-path", "Path" } };
		for (Object[] c : cases) {
			// Takes a fresh copy per row so an earlier removal does not leak into the next case.
			Properties properties = shipped();
			properties.remove(c[1]);
			// The key is passed as the failure message, so a failing row names the setting it
			// removed.
			Exception ex = assertThrows(Exception.class, () -> ((Validator) c[0]).validate(properties), (String) c[1]);
			assertTrue(ex.getMessage().contains((String) c[2]), ex.getMessage());
		}
	}

	@Test
	void eitherFormOfTheServersIsEnough() throws Exception {
		Properties properties = shipped();
		properties.remove("spring.kafka.bootstrap-servers[0]");
		// This still passes because bootstrap.servers remains in the shipped settings.
		assertTrue(new KafkaValidator().validate(properties));
		properties.remove("bootstrap.servers");
		// With both forms gone, KafkaValidator must throw, and its message must mention bootstrap.
		Exception ex = assertThrows(Exception.class, () -> new KafkaValidator().validate(properties));
		assertTrue(ex.getMessage().contains("bootstrap"));
	}

	@Test
	void tracingSetToFalseOrOnlyOnePortFails() {
		Properties tracing = shipped();
		// An upper-case FALSE is rejected too.
		tracing.setProperty("opentracing.jaeger.enabled", "FALSE");
		assertThrows(Exception.class, () -> new TracingValidator().validate(tracing));
		Properties ports = shipped();
		ports.setProperty("server.port", "8080");
		assertThrows(Exception.class, () -> new ManagementValidator().validate(ports));
	}

	/**
	 * putAll copies into a new Properties, so removals and setProperty calls never change the
	 * shared YAMLConfig set.
	 */
	private static Properties shipped() {
		YAMLConfig.getInstance();
		Properties properties = new Properties();
		properties.putAll(YAMLConfig.properties());
		return properties;
	}
}
