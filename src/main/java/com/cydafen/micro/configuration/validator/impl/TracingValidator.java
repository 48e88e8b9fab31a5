/*
 * Requires Jaeger tracing to be switched on: the enabled key must exist and must not read false,
 * and an HTTP sender URL must be set. Any failure throws instead of returning false.
 */
package com.cydafen.micro.configuration.validator.impl;

import com.cydafen.micro.configuration.validator.interfaces.Validator;

import java.util.Properties;

/**
 * Clase encargada de validar la configuración del Tracing con JaegerTracing a través de OpenTracing.
 * 
 *
 *
 */
public class TracingValidator implements Validator {

	@Override
	public boolean validate(Properties properties) throws Exception {
			
		// Inicialmente la configuración es correcta
		boolean isOK = true;
		
		if ( properties.containsKey("opentracing.jaeger.enabled")) {
			// Only the text false, in any letter case, fails here; any other value, such as yes,
			// counts as enabled.
			if ( "false".equalsIgnoreCase( properties.getProperty("opentracing.jaeger.enabled")) ) {
				throw new Exception("JAEGER NO se encuentra activado (opentracing.jaeger.enabled). Por favor, revise la configuración del proyecto."); 
			}
			if ( ! properties.containsKey("opentracing.jaeger.http-sender.url") ) {
				throw new Exception("JAEGER NO tiene informada la propiedad (opentracing.jaeger.http-sender.url). Por favor, revise la configuración del proyecto."); 
			}
		}
		else {
			// A missing key fails with the same message as an explicit false.
			throw new Exception("JAEGER NO se encuentra activado (opentracing.jaeger.enabled). Por favor, revise la configuración del proyecto."); 
		}
		
		System.out.println("[TracingValidator].[validate]: isOK: " + isOK);
		return isOK;
	}

}
