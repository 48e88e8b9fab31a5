package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.KafkaPlatform;
import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.Response;

/**
 * This Abstract Kafka Response Message Processor Defines The Contracts For The Response Message Processing Functionality.
 * The pattern used in this class is the factory pattern. This pattern allows the creation of different kinds 
 * of response message based on the implementation variant used
 *
 */
public abstract class ResponseMessageProcessor extends KafkaPlatform{
	
	//The Message Type Of The Response Message
	protected static String MESSAGE_TYPE = "response";
	
	/**
	 * Create An Empty Response_V1 Object. Do Not Use This Method On Every Response Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Response Message Object 
	 */
	public abstract Response createNewEmptyResponseV1();
	
	/**
	 * Transform A Given Command Message Into A Response Message
	 * @param cmd - A Command Message To Be Transformed
	 * @return A Response Message Based On The Command Message
	 */
	public abstract Response createResponseV1FromCommandV1(Command cmd);

}
