package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.Response;
import com.cydafen.micro.kafka.logic.CommandMessageLogic;
import com.cydafen.micro.security.SecurityUtils;

import java.util.Date;

/**
 * This Class Represent A Command Message Processor Implemented Using Kafka Platform
 * 
 *
 */
public class KafkaCommandMessageProcessor extends CommandMessageProcessor{

	/**
	 * Create An Empty Command Object. Do Not Use This Method On Every Command Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Command Message Object 
	 */
	@Override
	public Command createNewEmptyCommandV1() {
		Command msg = new Command();
		
		msg.getHeader().setEntityID(generateEntityID());
		msg.getHeader().setMessageType(KafkaCommandMessageProcessor.MESSAGE_TYPE);
		msg.getHeader().setVersion(1);
		// Creation time in milliseconds since the epoch.
		msg.getHeader().setCreatetionTimestamp(new Date().getTime());
		// Only command messages get the error, event and response topics set here.
		msg.getHeader().setErrorTopic(getKafkaErrorTopic());
		msg.getHeader().setEventTopic(getKafkaEventTopic());
		msg.getHeader().setResponseTopic(getKafkaResponseTopic());
		// A new token per message; processCommand checks it through validateSecurityToken.
		msg.getHeader().setSecurityToken(SecurityUtils.createJWTToken());
		
		return msg;
	}

	/**
	 * Process The Command Using A Command Message Logic 
	 * @param msg - The Command Message To Process
	 * @param responseProcessor - The Response Processor - Needed In Order To Create A Response Message
	 * @param commandLogic - The Command Logic Interface To Be Executed
	 * @return The Response Message Based On The Result Of The Logic Processing
	 */
	@Override
	public Response processCommand(Command msg, ResponseMessageProcessor responseProcessor,
			CommandMessageLogic commandLogic) {
		// Stays null when msg is null or its token fails validation, so callers must handle a null
		// Response.
		Response responseMsg = null;
        
        // Validate The Security Token And Based On That execute The Interface Command Logic
        if(validateSecurityToken(msg)) {	        	
        	// The command logic runs only after the token check passes; otherwise it is never
        	// called.
        	responseMsg = commandLogic.processCommand(msg, responseProcessor);
        }
        
		return responseMsg;
	}

	/**
	 * Validate The Security Token Of The Message
	 * @param msg - The Command Message Which Includes The Security Token
	 * @return A Boolean True If Validation Is Successful
	 */
	@Override
	protected boolean validateSecurityToken(Command msg) {
		// Set The Initial Value Of The Validation Token
		boolean isJWTTokenValid = false;
		
		// Checking That The Received Message Is Not NULL
    	if(msg != null) {    		
    		// A null msg leaves this false, so processCommand returns null without running any
    		// logic.
    		isJWTTokenValid = SecurityUtils.validateJWTToken(msg.getHeader().getSecurityToken());
    	}
        
        return isJWTTokenValid;
	}
	
}
