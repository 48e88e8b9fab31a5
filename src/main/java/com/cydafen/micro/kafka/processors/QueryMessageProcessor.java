package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.KafkaPlatform;
import com.cydafen.micro.kafka.entities.Query;

/**
 * This Abstract Kafka Query Message Processor Defines The Contracts For The Query Message Processing Functionality.
 * The pattern used in this class is the factory pattern. This pattern allows the creation of different kinds 
 * of query message based on the implementation variant used
 * 
 *
 */
public abstract class QueryMessageProcessor extends KafkaPlatform{
	
	//The Message Type Of The Query Message
	protected static String MESSAGE_TYPE = "query";
	
	/**
	 * Create An Empty Query Object. Do Not Use This Method On Every Query Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Query Message Object 
	 */
	public abstract Query createNewEmptyQueryV1();

}
