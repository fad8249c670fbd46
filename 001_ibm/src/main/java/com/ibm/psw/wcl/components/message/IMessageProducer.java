package com.ibm.psw.wcl.components.message;

/** Something that sends messages to the consumers (message boxes) registered with it. */
public interface IMessageProducer
{
	public void addConsumer(IMessageConsumer consumer);
}
