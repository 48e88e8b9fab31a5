package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.KafkaPlatform;
import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.Response;
import com.cydafen.micro.kafka.logic.CommandMessageLogic;

/**
 * This Abstract Kafka Command Message Processor Defines The Contracts For The Command Message Processing Functionality.
 * The pattern used in this class is the factory pattern. This pattern allows the creation of different kinds 
 * of command message based on the implementation variant used
 *
 */
public abstract class CommandMessageProcessor extends KafkaPlatform{
	
	//The Message Type Of The Command Message
	protected static String MESSAGE_TYPE = "command";
	
	
	/**
	 * Create An Empty Command Object. Do Not Use This Method On Every Command Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Command Message Object 
	 */
	public abstract Command createNewEmptyCommandV1();
	
	/**
	 * Process The Command Using A Command Message Logic 
	 * @param msg - The Command Message To Process
	 * @param responseProcessor - The Response Processor - Needed In Order To Create A Response Message
	 * @param commandLogic - The Command Logic Interface To Be Executed
	 * @return The Response Message Based On The Result Of The Logic Processing
	 */
	public abstract Response processCommand(Command msg, ResponseMessageProcessor responseProcessor, CommandMessageLogic commandLogic);
	
	/**
	 * Validate The Security Token Of The Message
	 * @param msg - The Command Message Which Includes The Security Token
	 * @return A Boolean True If Validation Is Successful
	 */
	protected abstract boolean validateSecurityToken(Command msg);	
	
}
