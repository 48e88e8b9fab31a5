package com.cydafen.micro.kafka.logic;

import com.cydafen.micro.kafka.entities.Error;

/**
 * This Interface Enables The Implementation Of Error Logic To Process Events In Different Manner Based On The Error's Action
 * The pattern used in this interface is the strategy pattern, which enables several strategies to process the error
 * according to the message action
 *
 */
public interface ErrorMessageLogic {
	
	/**
	 * Process Error Based On The Message
	 * @param msg - The Error To Be Processed
	 */
	public void processError(Error msg);
	
}
