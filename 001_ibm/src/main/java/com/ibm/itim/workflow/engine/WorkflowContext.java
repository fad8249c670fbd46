package com.ibm.itim.workflow.engine;

import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;

import java.util.concurrent.CompletableFuture;

/**
 * A message of the workflow queue: it runs one activity of a process, or a task given by a
 * caller outside the engine (start a process, complete an activity). Each message is one
 * transaction of the engine: what it changes is written when it ends.
 */
public class WorkflowContext extends MessageObject {
	private static final long serialVersionUID = 1L;

	private static final String QUEUE_NAME = "workflowQueue";
	private static final MessageDestination QUEUE = new Queue();

	/** Work done for a caller in the engine's transaction. */
	public interface Task {
		Object run(ExecutionContext ctx) throws Exception;
	}

	final long processId;
	final long activityId;
	/** The task and its outcome, for the caller that waits on it (in process only). */
	final transient Task task;
	final transient CompletableFuture<Object> done = new CompletableFuture<Object>();

	WorkflowContext(long processId, long activityId) {
		this(processId, activityId, null);
	}

	public WorkflowContext(long processId, long activityId, Task task) {
		super(QUEUE);
		this.processId = processId;
		this.activityId = activityId;
		this.task = task;
	}

	/**
	 * Runs the task in the engine and gives its outcome. On the workflow queue itself it runs at
	 * once, in the current message.
	 */
	public static Object run(long processId, long activityId, Task task) throws Exception {
		if (Thread.currentThread().getName().equals("queue " + QUEUE_NAME))
			return task.run(new ExecutionContext(processId, activityId));
		WorkflowContext msg = new WorkflowContext(processId, activityId, task);
		WorkflowEngine.sendNow(msg);
		try {
			return msg.done.get();
		} catch (java.util.concurrent.ExecutionException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** Has the task run in the engine, without waiting for it. */
	public static void post(long processId, long activityId, Task task) {
		WorkflowEngine.sendNow(new WorkflowContext(processId, activityId, task));
	}

	private static class Queue extends MessageDestination implements MessageReceiver {
		private static final long serialVersionUID = 1L;

		Queue() {
			super(QUEUE_NAME);
		}

		public MessageReceiver getReceiver() {
			return this;
		}

		public void onMessage(MessageObject message) {
			WorkflowContext msg = (WorkflowContext) message;
			new ExecutionContext(msg.processId, msg.activityId).processMessage(msg);
		}
	}
}
