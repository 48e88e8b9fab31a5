package com.cydafen.micro.kafka.entities;

/**
 * This class represents a Response object - It extends the Message class
 * 
 */
public class Response extends Message{
	
}
