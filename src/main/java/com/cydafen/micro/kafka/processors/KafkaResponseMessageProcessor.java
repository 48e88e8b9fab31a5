package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.entities.Command;
import com.cydafen.micro.kafka.entities.Response;
import com.cydafen.micro.security.SecurityUtils;

/**
 * This Class Represent An Response Message Processor Implemented Using Kafka Platform
 * 
 *
 */
public class KafkaResponseMessageProcessor extends ResponseMessageProcessor {

	/**
	 * Create An Empty Response_V1 Object. Do Not Use This Method On Every Response Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Response Message Object
	 */
	@Override
	public Response createNewEmptyResponseV1() {
		Response msg = new Response();
		
		msg.getHeader().setEntityID(generateEntityID());
		msg.getHeader().setMessageType(KafkaResponseMessageProcessor.MESSAGE_TYPE);
		msg.getHeader().setVersion(1);		
		msg.getHeader().setSecurityToken(SecurityUtils.createJWTToken());
		
		return msg;
	}

	/**
	 * Transform A Given Command Message Into A Response Message
	 * @param cmd - A Command Message To Be Transformed
	 * @return A Response Message Based On The Command Message
	 */
	@Override
	public Response createResponseV1FromCommandV1(Command cmd) {
		
		// Entity ID, type, version and token all come from createNewEmptyResponseV1.
		Response msg = createNewEmptyResponseV1();
		// Links the response to its command, e.g. a command with entityID "A" yields a response
		// with relatedEntityID "A". A null cmd throws NullPointerException.
		msg.getHeader().setRelatedEntityID(cmd.getHeader().getEntityID());
		// The data is this fixed JSON body whatever the command held.
		msg.setData("{\"data\":\"OK\"}");
		
		return msg;
	}
	

}
