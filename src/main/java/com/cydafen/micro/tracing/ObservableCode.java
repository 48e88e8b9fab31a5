package com.cydafen.micro.tracing;

/**
 * Clase para encadenar el código a ejecutar desde un Span.
 */
public abstract class ObservableCode {

	/**
	 * Runs inside the span; any exception reaches observe, which logs and wraps it.
	 */
	public abstract void code() throws Exception;
}
