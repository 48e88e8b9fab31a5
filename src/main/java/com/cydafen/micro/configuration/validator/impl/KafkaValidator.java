/*
 * Checks that the loaded properties hold the Kafka keys the platform needs: the bootstrap servers
 * under either of two keys, four topics and the consumer group id. Each check throws an Exception
 * that names the missing key, so the first gap stops validation. The method never returns false;
 * it returns true only once every key is present.
 */
package com.cydafen.micro.configuration.validator.impl;

import com.cydafen.micro.configuration.validator.interfaces.Validator;

import java.util.Properties;

/**
 * Clase encargada de validar la configuración necesaria para Kafka.
 * 
 *
 * 
 */
public class KafkaValidator implements Validator {

	@Override
	public boolean validate(Properties properties) throws Exception {
		
		boolean isOK = true;
		
		// Either the plain Kafka key or the first element of the Spring list passes this check.
		// YamlPropertiesFactoryBean flattens a YAML list into indexed keys such as [0], so only
		// the first entry is checked.
		if ( ! (properties.containsKey("bootstrap.servers") || properties.containsKey("spring.kafka.bootstrap-servers[0]")) ) {
			throw new Exception("KAFKA NO encuentra la configuración de los servidores de bootstrap (bootstrap.servers) - (spring.kafka.bootstrap-servers[0]). Por favor, revise la configuración del proyecto.");
		}
		if ( ! properties.containsKey("spring.kafka.command.topic") ) {
			throw new Exception("KAFKA NO encuentra configurado el Topic OBLIGATORIO (spring.kafka.command.topics). Por favor, revise la configuración del proyecto.");
		}
		if ( ! properties.containsKey("spring.kafka.query.topic") ) {
			throw new Exception("KAFKA NO encuentra configurado el Topic OBLIGATORIO (spring.kafka.query.topic). Por favor, revise la configuración del proyecto.");
		}
		if ( ! properties.containsKey("spring.kafka.response.topic") ) {
			throw new Exception("KAFKA NO encuentra configurado el Topic OBLIGATORIO (spring.kafka.response.topic). Por favor, revise la configuración del proyecto.");
		}
		if ( ! properties.containsKey("spring.kafka.error.topic") ) {
			throw new Exception("KAFKA NO encuentra configurado el Topic OBLIGATORIO (spring.kafka.error.topic). Por favor, revise la configuración del proyecto.");
		}
		if ( ! properties.containsKey("spring.kafka.consumer.group-id") ) {
			throw new Exception("KAFKA NO encuentra configurado el identificador de agrupación (spring.kafka.consumer.group-id). Por favor, revise la configuración del proyecto.");
		}
		
		// Si llegamos hasta aquí, la configuración es correcta -> Validada.
		
		System.out.println("[KafkaValidator].[validate]: isOK: " + isOK);
		// isOK is never set to false, so reaching this line always yields true.
		return isOK;
	}

}
