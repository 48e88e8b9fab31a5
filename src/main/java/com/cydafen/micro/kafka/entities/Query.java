package com.cydafen.micro.kafka.entities;

/**
 * This class represents an Query object - It extends the Message class
 * 
 *
 */
public class Query extends Message{
	
	
}
