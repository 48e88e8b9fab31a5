/*
 * A message subtype for commands; its body adds nothing to Message.
 */
package com.cydafen.micro.kafka.entities;

public class Command extends Message{
	
}
