package com.cydafen.micro.configuration;

import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

/**
 * Clase encargada cargar en memoria el fichero .YAML con la configuración del Proyecto
 *
 *
 */
public class YAMLConfig {

	// Instancia única. Singleton !
	private static volatile YAMLConfig instance = null;
		
	private static YamlPropertiesFactoryBean yaml = null;

	/**
	 * Constructor privado para evitar la instanciación de la clase.
	 * 
	 */
	private YAMLConfig() {}

	/**
	 * Método para obtener la instancia única de la clase. Singleton.
	 * 
	 * @return YAMLConfig
	 */
	public static final YAMLConfig getInstance() {
		createInstance();
		return instance;
	}
	

	/** 
	 * Método para inicializar la instancia única de la clase.
	 * 
	 */
	private static final void createInstance() {
        if (instance == null) {
            //synchronized is preferred as it will only lock when the instance is null
        	synchronized (YAMLConfig.class) {
                //check is needed again in case the instance was created while waiting for lock
                if ( (instance == null) && (yaml == null) ) {
                    // instance is assigned last, once yaml holds the file that is kept, so a thread
                    // that sees the instance also sees that file.
    				yaml = new YamlPropertiesFactoryBean();  
    				// The classpath file is used only if it defines spring.profiles.active;
    				// otherwise it is replaced by /config/application.yml.
    				yaml.setResources(new Resource[] { new ClassPathResource("application.yml") }); 
    				
    				// Revisamos si el .yml del classpath define 'spring.profiles.active'.
    				if ( ! yaml.getObject().containsKey("spring.profiles.active" ) ) {
    					// Intentamos localizar el .yml en un directorio externo -> /config/application.yml
    					yaml = new YamlPropertiesFactoryBean();
    					yaml.setResources(new Resource[] { new FileSystemResource("/config/application.yml") });
    				}
    				instance = new YAMLConfig();
                }
            }
        }
    }

	/**
	 * Carga la configuración del proyecto.
	 * 
	 * @return Properties
	 */
	@Bean
	public static Properties properties() {
		// Requires getInstance() to have run first, because yaml is null until then.
		return yaml.getObject();
	}
	
}
