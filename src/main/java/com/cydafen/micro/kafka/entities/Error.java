package com.cydafen.micro.kafka.entities;

/**
 * This class represents an Error object - It extends the Message class
 * 
 */
public class Error extends Message{
	
}
