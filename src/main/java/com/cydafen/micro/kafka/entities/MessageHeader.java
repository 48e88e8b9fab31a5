package com.cydafen.micro.kafka.entities;

/**
 * Routing and security data shared by every message; all fields stay null until set.
 */
public class MessageHeader {

	private String entityID;
	/**
	 * On a response built from a command, holds that command's entityID.
	 */
	private String relatedEntityID;
	private String messageType;
	private String messageAction;
	private String securityToken;
	/**
	 * Boxed, so null until set; the processors here set it to 1.
	 */
	private Integer version;
	/**
	 * Epoch milliseconds; set only by the command and event processors, otherwise null.
	 */
	private Long createtionTimestamp;
	/**
	 * The three topics are set only by the command processor.
	 */
	private String responseTopic;
	private String eventTopic;
	private String errorTopic;
	
	public String getRelatedEntityID() {
		return relatedEntityID;
	}
	public void setRelatedEntityID(String relatedEntityID) {
		this.relatedEntityID = relatedEntityID;
	}
	/**
	 * @return the entityID
	 */
	public String getEntityID() {
		return entityID;
	}
	/**
	 * @param entityID the entityID to set
	 */
	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}
	/**
	 * @return the messageType
	 */
	public String getMessageType() {
		return messageType;
	}
	/**
	 * @param messageType the messageType to set
	 */
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	/**
	 * @return the messageAction
	 */
	public String getMessageAction() {
		return messageAction;
	}
	/**
	 * @param messageAction the messageAction to set
	 */
	public void setMessageAction(String messageAction) {
		this.messageAction = messageAction;
	}
	/**
	 * @return the version
	 */
	public Integer getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}
	/**
	 * @return the createtionTimestamp
	 */
	public Long getCreatetionTimestamp() {
		return createtionTimestamp;
	}
	/**
	 * @param createtionTimestamp the createtionTimestamp to set
	 */
	public void setCreatetionTimestamp(Long createtionTimestamp) {
		this.createtionTimestamp = createtionTimestamp;
	}
	/**
	 * @return the responseTopic
	 */
	public String getResponseTopic() {
		return responseTopic;
	}
	/**
	 * @return the eventTopic
	 */
	public String getEventTopic() {
		return eventTopic;
	}
	/**
	 * @return the errorTopic
	 */
	public String getErrorTopic() {
		return errorTopic;
	}
	/**
	 * @param responseTopic the responseTopic to set
	 */
	public void setResponseTopic(String responseTopic) {
		this.responseTopic = responseTopic;
	}
	/**
	 * @param eventTopic the eventTopic to set
	 */
	public void setEventTopic(String eventTopic) {
		this.eventTopic = eventTopic;
	}
	/**
	 * @param errorTopic the errorTopic to set
	 */
	public void setErrorTopic(String errorTopic) {
		this.errorTopic = errorTopic;
	}
	/**
	 * @return the securityToken
	 */
	public String getSecurityToken() {
		return securityToken;
	}
	/**
	 * @param securityToken the securityToken to set
	 */
	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}


}
