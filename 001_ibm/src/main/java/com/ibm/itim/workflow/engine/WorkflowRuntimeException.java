package com.ibm.itim.workflow.engine;

/**
 * A failure of the workflow met where no checked exception can be thrown; names the process and
 * activity of the context it happened in, when one is given.
 */
public class WorkflowRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WorkflowRuntimeException(ExecutionContext ctx, String messageId, Object[] tokens, Throwable cause) {
		super((ctx != null ? "[" + ctx.getProcessId() + "." + ctx.getActivityId() + "] " : "") + messageId
				+ (tokens != null ? " " + java.util.Arrays.asList(tokens) : ""), cause);
	}
}
