package com.cydafen.micro.kafka.factories;

import com.cydafen.micro.kafka.processors.CommandMessageProcessor;
import com.cydafen.micro.kafka.processors.ErrorMessageProcessor;
import com.cydafen.micro.kafka.processors.EventMessageProcessor;
import com.cydafen.micro.kafka.processors.KafkaCommandMessageProcessor;
import com.cydafen.micro.kafka.processors.KafkaErrorMessageProcessor;
import com.cydafen.micro.kafka.processors.KafkaEventMessageProcessor;
import com.cydafen.micro.kafka.processors.KafkaQueryMessageProcessor;
import com.cydafen.micro.kafka.processors.KafkaResponseMessageProcessor;
import com.cydafen.micro.kafka.processors.QueryMessageProcessor;
import com.cydafen.micro.kafka.processors.ResponseMessageProcessor;

/**
 * Kafka Message Factory Class Extends The MessageFactory Class To Provide The Implementation Of The Abstract Methods
 * The Pattern Used Is A Singleton Pattern 
 * 
 *
 */
public class KafkaMessageFactory extends MessageFactory{

	/**
	 * Created lazily on the first getInstance call.
	 */
	private static KafkaMessageFactory instance = null;
	
	/**
	 * Private Constructor To Disable The Creation Of An Instance Using A New Operator
	 */
	private KafkaMessageFactory() {
		
	}
	    
	/**
	 * Static Method That Creates A Singleton Object
	 * @return The Kafka Message Factory Object
	 */
	public static final KafkaMessageFactory getInstance() {
		// Every call goes through createInstance, so the first caller builds the single instance.
		createInstance();
		return instance;
	}
	    
	/**
	 * Create An Instance Of KafkaMessageFactory Object
	 */
	private static final void createInstance() {
		// The outer check skips locking once the instance exists; the inner check stops two
		// threads that both passed the outer check from each building one.
		if(instance == null) {
			synchronized (KafkaMessageFactory.class) {
				if (instance == null)
					instance = new KafkaMessageFactory();
			}
		}
	}
	    
	/**
	 * Disable The Clone Operation
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Always throws, so cloning cannot yield a second factory.
		throw new CloneNotSupportedException();
	}
	    
	/* (non-Javadoc)
	 * @see com.cydafen.micro.kafka.factories.MessageFactory#createCommandMessageProcesor()
	 */
	@Override
	public  CommandMessageProcessor createCommandMessageProcesor() {
		// Each create call returns a new processor; none is shared between callers.
		return new KafkaCommandMessageProcessor();
	}
	    
	/* (non-Javadoc)
	 * @see com.cydafen.micro.kafka.factories.MessageFactory#createErrorMessageProcesor()
	 */
	@Override
	public ErrorMessageProcessor createErrorMessageProcesor() {
		return new KafkaErrorMessageProcessor();
	}
	    
	/* (non-Javadoc)
	 * @see com.cydafen.micro.kafka.factories.MessageFactory#createEventMessageProcesor()
	 */
	@Override
	public EventMessageProcessor createEventMessageProcesor() {
		return new KafkaEventMessageProcessor();
	}
	    
	/* (non-Javadoc)
	 * @see com.cydafen.micro.kafka.factories.MessageFactory#createResponseMessageProcesor()
	 */
	@Override
	public ResponseMessageProcessor createResponseMessageProcesor() {
		return new KafkaResponseMessageProcessor();
	}

	/* (non-Javadoc)
	 * @see com.cydafen.micro.kafka.factories.MessageFactory#createQueryMessageProcesor()
	 */
	@Override
	public QueryMessageProcessor createQueryMessageProcesor() {
		return new KafkaQueryMessageProcessor();
	}
		
}
