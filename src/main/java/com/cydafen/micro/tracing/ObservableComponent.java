/*
 * Runs a caller's code inside an OpenTracing span. Spring injects the Tracer through setTracer,
 * and subclasses then call observe. observe opens a span named spanName, adds any tags, runs the
 * code and finishes the span. Any exception is logged and rethrown wrapped in a new Exception,
 * including the ones raised for a missing tracer or span name.
 */
package com.cydafen.micro.tracing;

import io.opentracing.Span;
import io.opentracing.Tracer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class ObservableComponent {

  private Logger logger = LoggerFactory.getLogger(ObservableComponent.class);

  private Tracer tracer = null;

  @Autowired
  public void setTracer(Tracer tracer) {
    this.tracer = tracer;
  }

  public void observe(String spanName, List<String> tags, ObservableCode code) throws Exception {

    try {
      if (tracer == null) {
        throw new Exception(
            "El componente TRACER no se encuentra correctamente configurado (null)...");
      }

      if (spanName == null) {
        throw new Exception("No se ha informado correctamente el (spanName) (null)...");
      }

      Span span = tracer.buildSpan(spanName).start();

      if (tags != null) {
        // Each tag becomes a key with an empty string value.
        tags.stream().forEach((tag) -> {span.setTag(tag, "");});
      }

      if (span != null) {
        try {
          code.code();
        } finally {
          // Finished also when code throws, so the span is reported either way.
          span.finish();
        }
      }
    }
    catch (Exception ex) {
      logger.error("EXCEPTION: " + ex.getMessage());
      // The original exception becomes the cause of the new one, so callers can reach it through
      // getCause.
      throw new Exception(ex);
    }
  }

  public Tracer getTracer() {return tracer;}

  @Override
  public String toString() {
    // This dereferences tracer directly, so it throws a NullPointerException if setTracer was
    // never called.
    return "==> " + tracer.toString() + " ==> " + tracer.hashCode();
  }
}
