package com.cydafen.micro.configuration.validator.interfaces;

import java.util.Properties;

/**
 * Interfaz a implementar por las clases que necesitan validar la configuración del proyecto
 * 
 *
 * 
 */
public interface Validator {
	
	/**
	 * Método necesario para que las clases que requieran validar la configuración del proyecto implementen su propio control de validación.
	 * 
	 * @param properties
	 * @return boolean
	 */
	public boolean validate(Properties properties) throws Exception;

}
