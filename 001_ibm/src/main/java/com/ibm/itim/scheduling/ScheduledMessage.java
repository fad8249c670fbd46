/*
 * Pairs a message with the Schedule that decides when it goes out, both fixed at construction;
 * serializing the pair needs the message object to be serializable at run time.
 */
package com.ibm.itim.scheduling;

import com.ibm.itim.messaging.MessageObject;

import java.io.Serializable;

/**
 * A message to be sent on a schedule.
 */
public class ScheduledMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Schedule schedule;
	private final MessageObject message;

	public ScheduledMessage(Schedule schedule, MessageObject message) {
		this.schedule = schedule;
		this.message = message;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public MessageObject getMessage() {
		return message;
	}
}
