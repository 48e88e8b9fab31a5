package com.cydafen.micro.configuration;

import com.cydafen.micro.configuration.validator.impl.KafkaValidator;
import com.cydafen.micro.configuration.validator.impl.LoggerValidator;
import com.cydafen.micro.configuration.validator.impl.ManagementValidator;
import com.cydafen.micro.configuration.validator.impl.TracingValidator;

/**
 * Clase encargada de validar la configuración necesaria de la plataforma y de los servicios que la implementan
 *
 *
 */
public class ConfigurationValidator {

	
	/** Method isConfigurationOK.
	 *  
	 * 
	 * @return boolean
	 */
	 public boolean isConfigurationOK() throws Exception {
		 
		// Cargamos la configuración del proyecto.
		YAMLConfig config = YAMLConfig.getInstance();
		
		// Each validator either returns true or throws, so the && chain never stops on false: the
		// first missing setting throws and the validators after it do not run.
		return ( new KafkaValidator().validate(config.properties())   
				&&
			new TracingValidator().validate(config.properties())
				&&
			new LoggerValidator().validate(config.properties())
				&& 
			new ManagementValidator().validate(config.properties()) 				
			);

	 }
	
}
