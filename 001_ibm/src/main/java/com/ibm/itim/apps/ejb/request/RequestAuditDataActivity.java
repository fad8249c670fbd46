/*
 * Serializable holder for one manual activity's audit data, filled by setters. Its participant
 * list belongs to the record, starts empty and grows through addParticipant. The dates are Date
 * objects that are stored and returned as the same references.
 */
package com.ibm.itim.apps.ejb.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The audit record of one manual activity of a request's workflow: its process ids, due and
 * completion dates, outcome and participants.
 */
public class RequestAuditDataActivity implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Status {
        /**
         * The TIMED_OUT_ constants each pair a timeout with one of the SUCCESS, WARNING and FAILED
         * outcomes.
         */
        APPROVED, REJECTED, SUCCESS, WARNING, FAILED, SKIPPED, TIMED_OUT_SUCCESS, TIMED_OUT_WARNING, TIMED_OUT_FAILED, UNKNOWN
    }

    private long id;

    /**
     * Kept apart from workflowProcessID; nothing here relates the two ids.
     */
    private long rootWorkflowProcessID;

    private long workflowProcessID;

    private String comments;

    /**
     * Comments and the completion code are free strings; no values are checked.
     */
    private String completionCode;

    /**
     * Either date may be null, since a new record starts with neither set.
     */
    private Date dueDate;

    private Date completedDate;

    /**
     * Stays null until setStatus is called.
     */
    private Status status;

    /**
     * Never null. getParticipants returns this list itself, so a caller's changes show in the
     * record.
     */
    private final List<RequestAuditDataActivityParticipant> participants = new ArrayList<RequestAuditDataActivityParticipant>();

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public long getRootWorkflowProcessID() {
        return rootWorkflowProcessID;
    }

    public void setRootWorkflowProcessID(long rootWorkflowProcessID) {
        this.rootWorkflowProcessID = rootWorkflowProcessID;
    }

    public long getWorkflowProcessID() {
        return workflowProcessID;
    }

    public void setWorkflowProcessID(long workflowProcessID) {
        this.workflowProcessID = workflowProcessID;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCompletionCode() {
        return completionCode;
    }

    public void setCompletionCode(String completionCode) {
        this.completionCode = completionCode;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<RequestAuditDataActivityParticipant> getParticipants() {
        return participants;
    }

    public void addParticipant(RequestAuditDataActivityParticipant participant) {
        participants.add(participant);
    }
}
