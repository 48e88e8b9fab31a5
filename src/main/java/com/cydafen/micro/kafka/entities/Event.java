package com.cydafen.micro.kafka.entities;

/**
 * This class represents an Event object - It extends the Message class
 * 
 *
 */
public class Event extends Message{
	
}
