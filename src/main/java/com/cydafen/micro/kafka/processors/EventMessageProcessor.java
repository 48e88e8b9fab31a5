package com.cydafen.micro.kafka.processors;

import com.cydafen.micro.kafka.KafkaPlatform;
import com.cydafen.micro.kafka.entities.Event;
import com.cydafen.micro.kafka.logic.EventMessageLogic;

import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.listener.MessageListenerContainer;

/**
 * This Abstract Kafka Event Message Processor Defines The Contracts For The Event Message Processing Functionality.
 * The pattern used in this class is the factory pattern. This pattern allows the creation of different kinds 
 * of event message based on the implementation variant used
 * 
 *
 */
public abstract class EventMessageProcessor extends KafkaPlatform{
	
	//The Message Type Of The Event Message
	protected static String MESSAGE_TYPE = "event";
	
	/**
	 * Create An Empty Event Object. Do Not Use This Method On Every Event Message Creation,
	 * Use For First Object And Then Use Clone Pattern To Clone The Object
	 * @return A Event Message Object 
	 */
	public abstract Event createNewEmptyEventV1();
	
	/**
	 * Subscribe To An Event Topic In Order To Consume The Desired Messages
	 * @param eventTopic - A Topic Name Which Been Subscribed
	 * @param eventConsumerFactory An Event Consumer Factory Object
	 * @param eventLogic - An Event Logic Interface
	 * @return The Started Container, To Stop The Subscription With, Or Null For A Null Topic
	 */
	public abstract MessageListenerContainer subscribeToEventTopic(String eventTopic, ConsumerFactory<String,Event> eventConsumerFactory,
			EventMessageLogic eventLogic);	
	
	/**
	 * Process An Event Using An Event Logic Interface Execution
	 * @param msg - An Event Message To Be Processed
	 * @param eventLogic - An Event Logic Interface To Be Invoke
	 */
	protected abstract void processEvent(Event msg, EventMessageLogic eventLogic);
}
