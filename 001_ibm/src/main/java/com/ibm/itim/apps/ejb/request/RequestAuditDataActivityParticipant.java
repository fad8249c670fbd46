/*
 * Serializable, setter-filled holder for one activity participant. It records an account and a
 * person side by side and checks nothing, so either side may stay null.
 */
package com.ibm.itim.apps.ejb.request;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * A participant of a manual activity in a request's audit record: the account (user id) or the
 * person it was assigned to, and where the assignment stands.
 */
public class RequestAuditDataActivityParticipant implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Status {
        /**
         * COMPLETED_OTHER is a separate state from COMPLETED. Nothing here moves between states;
         * they change only through setStatus.
         */
        PENDING, ESCALATED, COMPLETED, COMPLETED_OTHER
    }

    /**
     * The account's DN and user id are independent fields. Setting one sets neither the other nor
     * the person fields.
     */
    private DistinguishedName accountDN;

    private String accountUserID;

    private DistinguishedName personDN;

    private String personName;

    private Status status;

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

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
