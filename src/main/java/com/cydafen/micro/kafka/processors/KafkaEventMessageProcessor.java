package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.entities.Event;
import com.cydafen.micro.kafka.logic.EventMessageLogic;
import com.cydafen.micro.security.SecurityUtils;

import java.util.Date;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.listener.ConcurrentMessageListenerContainer;
import org.springframework.kafka.listener.ContainerProperties;
import org.springframework.kafka.listener.MessageListener;
import org.springframework.kafka.listener.MessageListenerContainer;

/**
 * This Class Represent An Event Message Processor Implemented Using Kafka Platform
 * 
 *
 */
public class KafkaEventMessageProcessor extends EventMessageProcessor{
	
	/**
	 * Create An Empty Event_V1 Object. Do Not Use This Method On Every Event Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Event Message Object 
	 */
	@Override
	public Event createNewEmptyEventV1() {
		Event msg = new Event();
		
		msg.getHeader().setEntityID(generateEntityID());
		msg.getHeader().setMessageType(KafkaEventMessageProcessor.MESSAGE_TYPE);
		// No topics are set for events, only the creation timestamp beyond ID, type, version and
		// token.
		msg.getHeader().setVersion(1);
		msg.getHeader().setCreatetionTimestamp(new Date().getTime());
		msg.getHeader().setSecurityToken(SecurityUtils.createJWTToken());
		
		return msg;
	}
	
	/**
	 * Subscribe To An Event Topic In Order To Consume The Desired Messages
	 * @param eventTopic - A Topic Name Which Been Subscribed
	 * @param eventConsumerFactory An Event Consumer Factory Object
	 * @param eventLogic - An Event Logic Interface
	 * @return The Started Container, To Stop The Subscription With, Or Null For A Null Topic
	 */
	@Override
	public MessageListenerContainer subscribeToEventTopic(String eventTopic, ConsumerFactory<String,Event> eventConsumerFactory,
			EventMessageLogic eventLogic) {
		
		// A null topic subscribes to nothing and raises no error.
		if(eventTopic != null) {
			
			ContainerProperties containerProperties = new ContainerProperties(eventTopic);
			// Each record's value, which may be null for a record sent without a value, goes
			// straight to processEvent.
			containerProperties.setMessageListener((MessageListener<String, Event>) (ConsumerRecord<String, Event> record) -> {
			    processEvent(record.value(), eventLogic);
			});			
			// Every call builds and starts a new container, so subscribing twice to one topic runs
			// two containers.
			ConcurrentMessageListenerContainer<String, Event> container = new ConcurrentMessageListenerContainer<String, Event>(
					eventConsumerFactory, containerProperties);
			// The container is returned, so the caller can stop it; it keeps consuming until then.
			container.start();
			return container;
		}		
		return null;
	}
	
	/**
	 * Process An Event Using An Event Logic Interface Execution
	 * @param msg - An Event Message To Be Processed
	 * @param eventLogic - An Event Logic Interface To Be Invoke
	 */
	@Override
	protected void processEvent(Event msg, EventMessageLogic eventLogic) {
		// Events go straight to the logic; no security token check is made here, unlike commands.
		eventLogic.processEvent(msg);
	}

}
