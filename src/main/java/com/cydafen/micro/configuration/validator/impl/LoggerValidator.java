package com.cydafen.micro.configuration.validator.impl;

import com.cydafen.micro.configuration.validator.interfaces.Validator;

import java.util.Properties;

/**
 * Clase encargada de validar la configuración del Logger
 * 
 *
 *
 */
public class LoggerValidator implements Validator {

	@Override
	public boolean validate(Properties properties) throws Exception {
			
		// Inicialmente la configuración es correcta
		boolean isOK = true;
		
		// Only the presence of the key is checked; the path is not tested for existence or write
		// access.
		if ( ! properties.containsKey("logging.file")) {
			throw new Exception("LOGGER NO tiene informada la propiedad (logging.file). Por favor, revise la configuración del proyecto.");
		}
		
		System.out.println("[LoggerValidator].[validate]: isOK: " + isOK);
		return isOK;
	}

}
