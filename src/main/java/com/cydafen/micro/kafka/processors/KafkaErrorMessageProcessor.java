package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.security.SecurityUtils;

/**
 * This Class Represent An Error Message Processor Implemented Using Kafka Platform
 * 
 */
public class KafkaErrorMessageProcessor extends ErrorMessageProcessor{

	/**
	 * Create An Empty Error_V1 Object. Do Not Use This Method On Every Error Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Error Message Object
	 */
	@Override
	public com.cydafen.micro.kafka.entities.Error createNewEmptyErrorV1() {
		com.cydafen.micro.kafka.entities.Error msg = new com.cydafen.micro.kafka.entities.Error();
		
		msg.getHeader().setEntityID(generateEntityID());
		msg.getHeader().setMessageType(KafkaErrorMessageProcessor.MESSAGE_TYPE);
		// No creation timestamp or topics are set; only ID, type, version and token.
		msg.getHeader().setVersion(1);
		msg.getHeader().setSecurityToken(SecurityUtils.createJWTToken());
		
		return msg;
	}

}
