package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A request sent to a service's provider that the provider answered as pending: what it does
 * (operation, target entry, data: the new entry's attribute values or the attribute changes), on
 * which service, and since when; it is completed by the provider's asynchronous response.
 */
public class RequestRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum Operation {
		ADD, MODIFY, DELETE, SUSPEND, RESTORE, CHANGE_PASSWORD
	}

	/** The state of a request record: waiting for its provider's answer, or deferred after a failure. */
	public enum Type {
		PENDING(0), DEFERRED(1);

		private final int value;

		Type(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static Type getType(int value) {
			for (Type t : values()) {
				if (t.value == value) {
					return t;
				}
			}
			throw new IllegalArgumentException(String.valueOf(value));
		}
	}

	private final String id;
	private final DistinguishedName serviceDN;
	private final DistinguishedName targetDN;
	private final Operation operation;
	private final Object data;
	private final Date requestTime = new Date();
	private Type type = Type.PENDING;
	/** The request process and its step that sent the request (0 when no process sent it). */
	private long processId;
	private long activityId;

	public RequestRecord(String id, DistinguishedName serviceDN, DistinguishedName targetDN, Operation operation, Object data) {
		this.id = id;
		this.serviceDN = serviceDN;
		this.targetDN = targetDN;
		this.operation = operation;
		this.data = data;
	}

	public String getId() {
		return id;
	}

	public DistinguishedName getServiceDN() {
		return serviceDN;
	}

	/** The entry the request is on (for an add: the container the new entry goes to). */
	public DistinguishedName getTargetDN() {
		return targetDN;
	}

	public Operation getOperation() {
		return operation;
	}

	public Object getData() {
		return data;
	}

	public Date getRequestTime() {
		return requestTime;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public long getProcessId() {
		return processId;
	}

	public long getActivityId() {
		return activityId;
	}

	/** The request process and its step that send the request; the provider's answer completes the step. */
	public void setProcess(long processId, long activityId) {
		this.processId = processId;
		this.activityId = activityId;
	}
}
