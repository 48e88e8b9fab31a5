/*
 * A checked exception, unlike java.lang.SecurityException, holding only the message given to its
 * constructor.
 */
package com.cydafen.micro.kafka.exception;

/**
 * Security Exception Class
 * 
 */
public class SecurityException extends Exception{

	private static final long serialVersionUID = 1L;

	public SecurityException(String message) {
		super(message);
		
	}
}
