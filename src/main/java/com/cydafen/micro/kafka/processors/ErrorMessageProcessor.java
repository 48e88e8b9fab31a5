package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.KafkaPlatform;

/**
 * This Abstract Kafka Error Message Processor Defines The Contracts For The Error Message Processing Functionality.
 * The pattern used in this class is the factory pattern. This pattern allows the creation of different kinds 
 * of error message based on the implementation variant used
 *
 */
public abstract class ErrorMessageProcessor extends KafkaPlatform{
	
	//The Message Type Of The Error Message
	protected static String MESSAGE_TYPE = "error";
	
	/**
	 * Create An Empty Error_V1 Object. Do Not Use This Method On Every Error Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Error Message Object 
	 */
	public abstract com.cydafen.micro.kafka.entities.Error createNewEmptyErrorV1();

}
