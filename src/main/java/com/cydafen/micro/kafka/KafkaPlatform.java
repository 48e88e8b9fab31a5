package com.cydafen.micro.kafka;

import java.util.Arrays;
import java.util.Properties;
import java.util.Random;
import java.util.stream.StreamSupport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.AbstractEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.stereotype.Component;

/**
 * Clase encargada de cargar en memoria la configuración del proyecto a través de Spring Boot.
 * El parser 'transforma' yml en variables de entorno de Spring Boot.
 * 
 *
 * 
 */
@Component
public class KafkaPlatform {
	
	/**
	 * Static, so every KafkaPlatform, also the processors made with new, reads the running application's environment.
	 */
	static Environment env;
	
	/**
	 * Hands the running application's environment on to every KafkaPlatform.
	 * 
	 * @param environment - The Spring environment of the running application
	 */
	@Autowired(required = true)
	public void setEnvironment(Environment environment) {
		env = environment;
	}
	
	/**
	 * Static, so all KafkaPlatform beans share one cache; it is filled on the first getter call.
	 */
	private static Properties props = new Properties();
	
	protected String getKafkaBootstraping() {
		getAllKafkaProperties();
		// Only the first server of a YAML list is returned; a plain comma-separated value under
		// spring.kafka.bootstrap-servers is not read here and gives "".
		return getConfigurationPropertyValue("spring.kafka.bootstrap-servers[0]");
	}
	
	protected String getKafkaGroupId() {
		getAllKafkaProperties();
		return getConfigurationPropertyValue("spring.kafka.consumer.group-id");
	}
	
	protected String getKafkaCommandTopic() {
		getAllKafkaProperties();
		return getConfigurationPropertyValue("spring.kafka.command.topic");
	}
	
	protected String getKafkaEventTopic() {
		getAllKafkaProperties();
		return getConfigurationPropertyValue("spring.kafka.event.topic");
	}
	
	protected String getKafkaQueryTopic() {
		getAllKafkaProperties();
		return getConfigurationPropertyValue("spring.kafka.query.topic");
	}
	
	protected String getKafkaResponseTopic() {
		getAllKafkaProperties();
		return getConfigurationPropertyValue("spring.kafka.response.topic");
	}
		
	protected String getKafkaErrorTopic() {
		getAllKafkaProperties();
		return getConfigurationPropertyValue("spring.kafka.error.topic");
	}
	
	/**
	 * Called only for its side effect of filling props; it always returns null.
	 */
	private String getAllKafkaProperties() {
		
		// Optimizamos la carga del fichero de configuración !
		if ( props.isEmpty() ) {
			// If there is no environment or no enumerable property, props stays empty and the load
			// is retried on the next call.
			if (env != null) {
				MutablePropertySources propSrcs = ((AbstractEnvironment) env).getPropertySources();
			    if (propSrcs != null) {
					StreamSupport.stream(propSrcs.spliterator(), false)
				        .filter(ps -> ps instanceof EnumerablePropertySource)
				        .map(ps -> ((EnumerablePropertySource<?>) ps).getPropertyNames())
				        .flatMap(Arrays::stream)
				        .forEach(propName -> props.setProperty(propName, env.getProperty(propName)));
			    }
			}
		}
		
		return null;
		
	}
	
	/**
	 * A null key or an absent key gives "" instead of null.
	 */
	private String getConfigurationPropertyValue(String configurationKey) {
		String configurationValue = "";
		
		if (configurationKey != null) {
			if ( props.containsKey(configurationKey) ) {
				configurationValue = props.getProperty(configurationKey);
			}
		}
		
		return configurationValue;
	}
	
	/**
	 * Requerido para asignar una identificación al Agregado.
	 * 
	 * El método genera una ID de entidad aleatoria con longitud de diez caracteres.
	 * 
	 * @return String.
	 */
	protected String generateEntityID() {
		// The code points 48 to 122 span '0' to 'z'; the filter then keeps only 0-9, A-Z and a-z,
		// which is 62 characters, and drops 58 to 64 and 91 to 96.
		int leftLimit = 48; // numero '0'
	    int rightLimit = 122; // letra 'z'
	    int targetStringLength = 10;
	    // The IDs are random and are not checked for uniqueness; there are 62^10 possible values.
	    Random random = new Random();
	 
	    // The upper bound of ints(a, b) is exclusive, so it is rightLimit + 1 to include 'z'.
	    String generatedString = random.ints(leftLimit, rightLimit + 1)
	      .filter(i -> (i <= 57 || i >= 65) && (i <= 90 || i >= 97))
	      .limit(targetStringLength)
	      .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append)
	      .toString();
	 
	    return generatedString;
	}
	
}
