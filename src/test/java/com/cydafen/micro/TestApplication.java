package com.cydafen.micro;

import io.jaegertracing.internal.reporters.InMemoryReporter;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

import com.cydafen.micro.tracing.ObservableComponent;

/**
 * A service built on the platform, as the tests run it: it scans com.cydafen.micro with the shipped settings.
 */
@SpringBootApplication
public class TestApplication {

	/**
	 * Keeps the finished spans in memory instead of posting them to Jaeger.
	 */
	@Bean
	public InMemoryReporter reporter() {
		return new InMemoryReporter();
	}

	/**
	 * The caller's own traced component.
	 */
	@Bean
	public ObservableComponent observableComponent() {
		return new ObservableComponent() {};
	}
}
