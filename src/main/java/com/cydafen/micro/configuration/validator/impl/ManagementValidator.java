package com.cydafen.micro.configuration.validator.impl;

import com.cydafen.micro.configuration.validator.interfaces.Validator;

import java.util.Properties;

/**
 * Clase encargada de validar la configuración del servidor de Management (spring-boot-actuator).
 * 
 *
 *
 */
public class ManagementValidator implements Validator {

	@Override
	public boolean validate(Properties properties) throws Exception {
			
		boolean isOK = true;
		
		// El puerto de 'management' y el del servidor HTTP deben estar ambos configurados o ninguno.
		if ( properties.containsKey("management.server.port") != properties.containsKey("server.port") ) {
			// Only presence is compared, so both ports absent passes, and when both are set any
			// values pass, even equal ones.
			throw new Exception("MANAGEMENT --> El servidor de (spring-boot-actuator) no presenta la misma configuración de puertos del servidor HTTP. Por favor, revise la configuración del proyecto.");
		}
		// The value is not checked, so an empty base path passes.
		if ( ! properties.containsKey("management.endpoints.web.base-path") ) {
			throw new Exception("MANAGEMENT --> El Path no está configurado. Por favor, revise la configuración del proyecto.");
		}
		
		System.out.println("[ManagementValidator].[validate]: isOK: " + isOK);
		return isOK;
		
	}

}
