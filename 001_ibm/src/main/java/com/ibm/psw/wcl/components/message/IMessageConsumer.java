package com.ibm.psw.wcl.components.message;

/** Something that shows the messages a producer gives it (a message box). */
public interface IMessageConsumer
{
	public void addMessage(MessageInfo messageInfo);
}
