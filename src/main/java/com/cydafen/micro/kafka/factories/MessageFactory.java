package com.cydafen.micro.kafka.factories;

import com.cydafen.micro.kafka.processors.CommandMessageProcessor;
import com.cydafen.micro.kafka.processors.ErrorMessageProcessor;
import com.cydafen.micro.kafka.processors.EventMessageProcessor;
import com.cydafen.micro.kafka.processors.QueryMessageProcessor;
import com.cydafen.micro.kafka.processors.ResponseMessageProcessor;

/**
 * Message Factory Class To Provide The Abstract Methods To Allow Creation Of Different Messages Based On The Implementation Used
 * The Pattern Used Is The Singleton Factory Using The Factory Method Pattern Design Contract
 *
 */
public abstract class MessageFactory {
	
	/**
	 * Factory Method To Create Command Processors Based On The Implementation Variant Used
	 * @return Object Of CommandMessageProcessor Type
	 */
	public abstract CommandMessageProcessor createCommandMessageProcesor();

	/**
	 * Factory Method To Create Error Processors Based On The Implementation Variant Used
	 * @return Object Of ErrorMessageProcessor Type
	 */
	public abstract ErrorMessageProcessor createErrorMessageProcesor();
	
	/**
	 * Factory Method To Create Event Processors Based On The Implementation Variant Used
	 * @return Object Of EventMessageProcessor Type
	 */
	public abstract EventMessageProcessor createEventMessageProcesor();
	
	/**
	 * Factory Method To Create Response Processors Based On The Implementation Variant Used
	 * @return Object Of ResponseMessageProcessor Type
	 */
	public abstract ResponseMessageProcessor createResponseMessageProcesor();

	/**
	 * Factory Method To Create Query Processors Based On The Implementation Variant Used
	 * @return Object Of QueryMessageProcessor Type
	 */
	public abstract QueryMessageProcessor createQueryMessageProcesor();	
	
}
