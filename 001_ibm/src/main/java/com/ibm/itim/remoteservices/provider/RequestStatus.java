/*
 * Carries the result of a provider request: a Status, a Reason that defaults to
 * NO_REASON_SPECIFIED, and an optional message with arguments. Status and Reason are closed sets
 * of named constants built through private constructors. succeeded, warning and failed compare
 * status by identity, which Status keeps valid across serialization, while Reason relies on equals
 * by name.
 */
package com.ibm.itim.remoteservices.provider;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The outcome of a request to a managed service: its status (succeeded, succeeded with a warning,
 * failed, or still pending while the service answers later), the reason of a failure, and the
 * message (id or text, with its arguments) that tells of it.
 */
public class RequestStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The status of a request. */
    public static final class Status implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Each instance is compared by identity; the name is used only by toString and
         * readResolve.
         */
        public static final Status SUCCESSFUL = new Status("SUCCESSFUL");

        public static final Status SUCCESSFUL_WARNING = new Status("SUCCESSFUL_WARNING");

        public static final Status UNSUCCESSFUL = new Status("UNSUCCESSFUL");

        public static final Status PENDING = new Status("PENDING");

        private final String name;

        private Status(String name) {
            this.name = name;
        }

        /**
         * Maps a deserialized copy back to the constant with the same name, so identity tests such
         * as succeeded() still hold. An unknown name keeps the copy, which then matches none of
         * the tests.
         */
        private Object readResolve() {
            for (Status s : new Status[] { SUCCESSFUL, SUCCESSFUL_WARNING, UNSUCCESSFUL, PENDING }) {
                if (s.name.equals(name)) {
                    return s;
                }
            }
            return this;
        }

        public String toString() {
            return name;
        }
    }

    /** Why a request failed. */
    public static final class Reason implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String name;

        private Reason(String name) {
            this.name = name;
        }

        /**
         * Reasons compare by name rather than identity, so a deserialized copy, which is a new
         * object, still equals its constant; compare reasons with equals.
         */
        public boolean equals(Object o) {
            return o instanceof Reason && ((Reason) o).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Only three statuses are mirrored at this level; PENDING is reached through Status.PENDING.
     */
    public static final Status SUCCESSFUL = Status.SUCCESSFUL;

    public static final Status SUCCESSFUL_WARNING = Status.SUCCESSFUL_WARNING;

    public static final Status UNSUCCESSFUL = Status.UNSUCCESSFUL;

    public static final Reason NO_REASON_SPECIFIED = new Reason("NO_REASON_SPECIFIED");

    public static final Reason PROCESSING_ERROR = new Reason("PROCESSING_ERROR");

    public static final Reason AUTHENTICATION_ERROR = new Reason("AUTHENTICATION_ERROR");

    public static final Reason CONFIGURATION_ERROR = new Reason("CONFIGURATION_ERROR");

    public static final Reason COMMUNICATION_ERROR = new Reason("COMMUNICATION_ERROR");

    public static final Reason OPERATION_NOT_SUPPORTED_ERROR = new Reason("OPERATION_NOT_SUPPORTED_ERROR");

    public static final Reason NAME_INVALID_ERROR = new Reason("NAME_INVALID_ERROR");

    public static final Reason NAME_NOT_FOUND_ERROR = new Reason("NAME_NOT_FOUND_ERROR");

    public static final Reason NO_SUCH_ATTRIBUTE_ERROR = new Reason("NO_SUCH_ATTRIBUTE_ERROR");

    public static final Reason INVALID_SEARCH_FILTER_ERROR = new Reason("INVALID_SEARCH_FILTER_ERROR");

    public static final Reason SIZE_LIMIT_EXCEEDED_ERROR = new Reason("SIZE_LIMIT_EXCEEDED_ERROR");

    public static final Reason TIME_LIMIT_EXCEEDED_ERROR = new Reason("TIME_LIMIT_EXCEEDED_ERROR");

    private Status status;

    /**
     * Stays NO_REASON_SPECIFIED unless the four-argument constructor or setReason changes it.
     */
    private Reason reason = NO_REASON_SPECIFIED;

    private String reasonMessage;

    private Object[] reasonMessageArgs;

    /**
     * Leaves the message and its arguments null, so toString prints message=null.
     */
    public RequestStatus(Status status) {
        this.status = status;
    }

    public RequestStatus(Status status, String reasonMessage) {
        this.status = status;
        this.reasonMessage = reasonMessage;
    }

    /**
     * The only constructor that sets a reason; the argument array is stored as given.
     */
    public RequestStatus(Status status, Reason reason, String reasonMessage, Object[] reasonMessageArgs) {
        this.status = status;
        this.reason = reason;
        this.reasonMessage = reasonMessage;
        this.reasonMessageArgs = reasonMessageArgs;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * String.valueOf returns "null" instead of throwing when no status is set.
     */
    public String getStatusAsString() {
        return String.valueOf(status);
    }

    public Reason getReason() {
        return reason;
    }

    public void setReason(Reason reason) {
        this.reason = reason;
    }

    public String getReasonMessage() {
        return reasonMessage;
    }

    public void setReasonMessage(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

    public void setReasonMessageArgs(Object[] reasonMessageArgs) {
        this.reasonMessageArgs = reasonMessageArgs;
    }

    /**
     * A warning counts as success, while PENDING makes both succeeded() and failed() false.
     */
    public boolean succeeded() {
        return status == Status.SUCCESSFUL || status == Status.SUCCESSFUL_WARNING;
    }

    public boolean warning() {
        return status == Status.SUCCESSFUL_WARNING;
    }

    public boolean failed() {
        return status == Status.UNSUCCESSFUL;
    }

    /**
     * With UNSUCCESSFUL, PROCESSING_ERROR, message m and args {"x"} this prints "UNSUCCESSFUL,
     * reason=PROCESSING_ERROR, message=m [x]"; without args nothing follows the message.
     */
    public String toString() {
        return status + ", reason=" + reason + ", message=" + reasonMessage
                + (reasonMessageArgs == null ? "" : " " + Arrays.asList(reasonMessageArgs));
    }
}
