package com.cydafen.micro.kafka.logic;

import com.cydafen.micro.kafka.entities.Query;

/**
 * This Interface Enables The Implementation Of Query Logic To Process Events In Different Manner Based On The Query's Action
 * The pattern used in this interface is the strategy pattern, which enables several strategies to process the query
 * according to the message action
 *
 */
public interface QueryMessageLogic {

	
	/**
	 * Process Query Based On The Message
	 * @param msg - The Query Message To Be Processed
	 */
	public void processQuery(Query msg);
	
}
