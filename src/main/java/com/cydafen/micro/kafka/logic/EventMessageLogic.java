package com.cydafen.micro.kafka.logic;

import com.cydafen.micro.kafka.entities.Event;

/**
 * This Interface Enables The Implementation Of Event Logic To Process Events In Different Manner Based On The Event's Action
 * The pattern used in this interface is the strategy pattern, which enables several strategies to process the event
 * according to the message action
 *
 */
public interface EventMessageLogic {
	
	/**
	 * Process Event Based On The Message
	 * @param msg - The Event Message To Be Processed
	 */
	public void processEvent(Event msg);
	
}
