package com.cydafen.micro.kafka;

import java.util.Arrays;
import java.util.Properties;
import java.util.stream.StreamSupport;

import org.apache.kafka.clients.admin.AdminClient;
import org.springframework.core.env.AbstractEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MutablePropertySources;

/**
 * Clase que implementa un Cliente de Administración Kafka para el tratamiento de Topics entre otras acciones.
 *
 * Implementa el patrón de Diseño Singleton para que sea una clase instanciable única.
 * 
 *
 * 
 */
public class KafkaAdminClient {
	
	/**
	 * El entorno de Spring de la aplicación en ejecución, que el bean KafkaPlatform comparte.
	 */
	private Environment env = KafkaPlatform.env;
	
	/**
	 * Instancia única. Singleton !
	 */
	private static KafkaAdminClient instance = null;
	
	/**
	 * Objeto administrador para la comunicación con el servidor de Kafka
	 */
	public static AdminClient admin = null;
	
	/**
	 * Holds a flat copy of the Spring properties that were passed to AdminClient.create.
	 */
	private Properties props = null;
	
	/**
	 * Constructor privado para evitar la invocación de la clase.
	 * El Constructor lee la configuración del entorno de Spring.
	 * 
	 */
	private KafkaAdminClient() {
		
		props = new Properties();

	    // Outside a running application there is no environment: props stays empty, admin is not
	    // created, and getAdmin() returns null.
	    if (env == null) {
	        return;
	    }
		MutablePropertySources propSrcs = ((AbstractEnvironment) env).getPropertySources();

	    if (propSrcs == null) {
	        return;
	    }
		// Copies every named property from each enumerable source. env.getProperty returns the
		// value that wins by precedence, so a name that appears in several sources is stored once
		// with that value.
		StreamSupport.stream(propSrcs.spliterator(), false)
	        .filter(ps -> ps instanceof EnumerablePropertySource)
	        .map(ps -> ((EnumerablePropertySource<?>) ps).getPropertyNames())
	        .flatMap(Arrays::stream)
	        .forEach(propName -> props.setProperty(propName, env.getProperty(propName)));
		
		// Importante para la interpretación de la propiedad 'bootstrap.servers'...
		if ( ! props.containsKey("bootstrap.servers") ) {
			// Only the plain key is mapped to the Kafka name; the indexed form
			// spring.kafka.bootstrap-servers[0] is not copied to bootstrap.servers.
			if ( props.containsKey("spring.kafka.bootstrap-servers") ) {
				props.put("bootstrap.servers", props.get("spring.kafka.bootstrap-servers"));
			}
		}
		admin = AdminClient.create(props);
	}

	/**
	 * Método para obtener la instancia única de la clase. Singleton.
	 * @return KafkaAdminClient
	 */
	public static final KafkaAdminClient getInstance() {
		createInstance();
		return instance;
	}
	
	/**
	 * Método para inicializar la instancia única de la clase.
	 * 
	 */
	private static final void createInstance() {
        // The lock is taken on every call, so at most one instance is ever built.
        synchronized (KafkaAdminClient.class) {
            if (instance == null) {
            	instance = new KafkaAdminClient();
            }
        }
    }
	
	/** Method clone.
	 *
	 * Impide la clonación de la instancia única lanzando 'CloneNotSupportedException'.
	 * 
	 * @return Object
	 * @throws CloneNotSupportedException
	 */
	@Override
    public final Object clone() throws CloneNotSupportedException {
        // Refusing to clone keeps the single instance unique.
        throw new CloneNotSupportedException();  // Que no se puede hacer
    }

	/**
	 * Devuelve el cliente de administración de Kafka.
	 * 
	 * @return AdminClient
	 */
	public static AdminClient getAdmin() {
		// Static; returns null until an instance has been built and created a client.
		return admin;
	}
	

}
