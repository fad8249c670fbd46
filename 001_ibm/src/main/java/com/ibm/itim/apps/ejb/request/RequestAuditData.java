/*
 * Serializable value holder for a request's audit record, filled through setters and the two add
 * methods, with no checks on any value. Its enums give the text forms used for the record. Type
 * and Status override toString to return event-type names and status codes, and Status maps
 * descriptive text back to a constant. The activity and message lists are created empty with each
 * record, and their getters return the live lists.
 */
package com.ibm.itim.apps.ejb.request;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The audit record of a request: its id, who asked, the action and its status, the manual
 * activities of its workflow and the messages it logged.
 */
public class RequestAuditData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The kind of request, by its audit event type. */
    public enum Type {
        ACCESS_REQUEST("AccessRequest"), CONTAINER_MANAGEMENT("ContainerManagement");

        private final String eventType;

        Type(String eventType) {
            this.eventType = eventType;
        }

        /**
         * Returns the event type rather than the constant name; for example, ACCESS_REQUEST gives
         * "AccessRequest".
         */
        public String toString() {
            return eventType;
        }
    }

    public enum Action {
        ADD, MODIFY, DELETE
    }

    /** Who started the request. */
    public enum InitiatorType {
        PERSON, SYSTEM
    }

    /** The request's result summary: the code kept in the audit table and its descriptive text. */
    public enum Status {
        PENDING("PE", "Pending"), SUCCESS("SS", "Success"), WARNING("SW", "Warning"), FAILED("SF", "Failed"), UNKNOWN("", "Unknown");

        private final String code;

        private final String description;

        Status(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String toString() {
            // Returns the stored code rather than the name; for example, SUCCESS gives "SS".
            return code;
        }

        /** The status whose descriptive text is given (any case); UNKNOWN when none is. */
        public static Status fromDescriptiveString(String description) {
            for (Status s : values()) {
                // The input is trimmed and null counts as blank, so " failed " gives FAILED while
                // null matches no description. The text "unknown" itself also matches UNKNOWN.
                if (s.description.equalsIgnoreCase(description == null ? "" : description.trim())) return s;
            }
            // Any text that matches none of the five descriptions lands here, so the result is
            // never null.
            return UNKNOWN;
        }
    }

    /** The parts of the record an update touches. */
    public enum Update implements RequestAuditDataUpdate {
        /**
         * As a RequestAuditDataUpdate, each constant names one kind of change made to a stored
         * record.
         */
        ACTIVITY_COMPLETED, ACTIVITY_DEFERRED, ACTIVITY_PARTICIPANT_ADDED, MESSAGES_ADDED
    }

    /**
     * A new record holds 0 here until setID is called.
     */
    private long id;

    private long subProcessID;

    private Action action;

    private Status status;

    /**
     * The account DN and user id, and likewise the person DN and name, are separate fields that
     * are set independently. Nothing keeps either pair consistent.
     */
    private DistinguishedName accountDN;

    private String accountUserID;

    private DistinguishedName personDN;

    private String personName;

    private String justification;

    /**
     * The list is final and built per record, so getActivities never returns null. addActivity
     * appends in order and allows duplicates.
     */
    private final List<RequestAuditDataActivity> activities = new ArrayList<RequestAuditDataActivity>();

    /**
     * Messages are kept in the order they were added, duplicates included.
     */
    private final List<String> messages = new ArrayList<String>();

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public long getSubProcessID() {
        return subProcessID;
    }

    public void setSubProcessID(long subProcessID) {
        this.subProcessID = subProcessID;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public DistinguishedName getAccountDN() {
        return accountDN;
    }

    public void setAccountDN(DistinguishedName accountDN) {
        this.accountDN = accountDN;
    }

    public String getAccountUserID() {
        return accountUserID;
    }

    public void setAccountUserID(String accountUserID) {
        this.accountUserID = accountUserID;
    }

    public DistinguishedName getPersonDN() {
        return personDN;
    }

    public void setPersonDN(DistinguishedName personDN) {
        this.personDN = personDN;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getJustification() {
        return justification;
    }

    public void setJustification(String justification) {
        this.justification = justification;
    }

    public List<RequestAuditDataActivity> getActivities() {
        return activities;
    }

    public void addActivity(RequestAuditDataActivity activity) {
        activities.add(activity);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void addMessage(String message) {
        messages.add(message);
    }
}
