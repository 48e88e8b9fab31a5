/*
 * Checks that ObservableComponent runs the given code inside a span that the Jaeger tracer
 * finishes and reports. The in-memory reporter bean from TestApplication collects the spans so
 * they can be inspected. The tests also check that an exception thrown by the code, or a null span
 * name, comes out wrapped in an exception whose cause shows the failure.
 */
package com.cydafen.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.jaegertracing.internal.JaegerSpan;
import io.jaegertracing.internal.JaegerTracer;
import io.jaegertracing.internal.reporters.InMemoryReporter;
import io.opentracing.Tracer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.cydafen.micro.tracing.ObservableCode;
import com.cydafen.micro.tracing.ObservableComponent;

@SpringBootTest
class ObservableComponentTest {

	@Autowired
	private ObservableComponent component;

	@Autowired
	private Tracer tracer;

	@Autowired
	private InMemoryReporter reporter;

	@Test
	void codeRunsInsideAReportedSpan() throws Exception {
		assertInstanceOf(JaegerTracer.class, tracer);
		// The component must expose the same tracer instance that Spring injects.
		assertSame(tracer, component.getTracer());
		// Clears spans from earlier tests so the count below covers only this call.
		reporter.clear();
		AtomicBoolean ran = new AtomicBoolean();
		component.observe("observed-code", List.of("first", "second"), new ObservableCode() {
			@Override
			public void code() {
				ran.set(true);
			}
		});
		assertTrue(ran.get());
		List<JaegerSpan> spans = reporter.getSpans();
		// Exactly one span must be reported, named after the first argument.
		assertEquals(1, spans.size());
		assertEquals("observed-code", spans.get(0).getOperationName());
		// Each entry of the list must appear as a tag key on the span.
		assertTrue(spans.get(0).getTags().keySet().containsAll(List.of("first", "second")));
	}

	@Test
	void failuresAreWrapped() {
		IllegalStateException cause = new IllegalStateException("boom");
		Exception thrown = assertThrows(Exception.class, () -> component.observe("observed-code", null, new ObservableCode() {
			@Override
			public void code() {
				throw cause;
			}
		}));
		// The wrapper's cause must be the very exception the code threw.
		assertSame(cause, thrown.getCause());
		// With a null span name, the cause's message must mention spanName.
		thrown = assertThrows(Exception.class, () -> component.observe(null, null, null));
		assertTrue(thrown.getCause().getMessage().contains("spanName"));
	}
}
