package stubs;

import org.springframework.kafka.test.EmbeddedKafkaBroker;

/**
 * Stand-in launcher, not part of the library: starts the real Apache Kafka broker (spring-kafka-test's
 * embedded broker, from Maven Central) on the localhost port given as argument, until stopped.
 */
public class KafkaBroker {

	/**
	 * @param args - The port of the broker
	 */
	public static void main(String[] args) throws Exception {
		EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1).kafkaPorts(Integer.parseInt(args[0]));
		broker.afterPropertiesSet();
		System.out.println("[KafkaBroker] listening on " + broker.getBrokersAsString());
		Thread.currentThread().join();
	}
}
