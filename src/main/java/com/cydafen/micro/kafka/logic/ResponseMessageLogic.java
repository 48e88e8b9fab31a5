package com.cydafen.micro.kafka.logic;

import com.cydafen.micro.kafka.entities.Response;

/**
 * This Interface Enables The Implementation Of Response Logic To Process Events In Different Manner Based On The Response's Action
 * The pattern used in this interface is the strategy pattern, which enables several strategies to process the response
 * according to the message action
 *
 */
public interface ResponseMessageLogic {

	/**
	 * Process Response Based On The Message
	 * @param msg - The Response Message To Be Processed
	 */
	public void processResponse(Response msg);
	
}
