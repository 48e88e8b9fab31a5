package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.entities.Query;
import com.cydafen.micro.security.SecurityUtils;

/**
 * This Class Represent An Query Message Processor Implemented Using Kafka Platform
 * 
 *
 */
public class KafkaQueryMessageProcessor extends QueryMessageProcessor{
	
	/**
	 * Create An Empty Query_V1 Object. Do Not Use This Method On Every Query Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Query Message Object 
	 */
	@Override
	public Query createNewEmptyQueryV1() {
		
		Query msg = new Query();
		
		msg.getHeader().setEntityID(generateEntityID());
		msg.getHeader().setMessageType(KafkaQueryMessageProcessor.MESSAGE_TYPE);
		// No creation timestamp or topics are set; only ID, type, version and token.
		msg.getHeader().setVersion(1);		
		msg.getHeader().setSecurityToken(SecurityUtils.createJWTToken());
		
		return msg;
	}

}
