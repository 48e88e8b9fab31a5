package com.cydafen.micro.kafka.entities;

/**
 * This class represents a Message object - The parent of every message, born with its header
 * 
 *
 */
public class Message {

	private MessageHeader header = new MessageHeader();
	private String data;
	
	/**
	 * @return the header
	 */
	public MessageHeader getHeader() {
		return header;
	}
	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}

}
