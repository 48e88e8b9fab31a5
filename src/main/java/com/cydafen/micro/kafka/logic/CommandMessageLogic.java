package com.cydafen.micro.kafka.logic;

import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.Response;
import com.cydafen.micro.kafka.processors.ResponseMessageProcessor;

/**
 * This Interface Enables The Implementation Of Command Logic To Process Commands In Different Manner Based On The Command's Action
 * The pattern used is this interface is the strategy pattern, which enables several strategies to process the command
 * according to the message action
 *
 */
public interface CommandMessageLogic {

	
	/**
	 * Process Command Based On The Message
	 * @param msg - The Command Message To Be Processed
	 * @param responseProcessor - The Response Processor - To Be Supplied By The Consumer
	 * @return A Response Message  
	 */
	public Response processCommand(Command msg, ResponseMessageProcessor responseProcessor);
		
}
