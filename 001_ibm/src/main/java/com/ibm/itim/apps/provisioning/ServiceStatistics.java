/*
 * Carries one service's monitoring counters as a mutable, serializable bean. Only the service DN
 * is fixed at construction, and every counter starts at zero until its setter fills it in. Each
 * getter and setter pairs one-to-one with a field and does no checking, so any value, including a
 * negative one, is stored as given.
 */
package com.ibm.itim.apps.provisioning;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * The statistics of one service kept by the server's monitoring: failures and recoveries, deferred
 * and active requests, and the average time (ms) and count of account and search operations.
 */
public class ServiceStatistics implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Ties the counters to their service. The field is final and has no setter, so a bean can
     * never be pointed at another service.
     */
    private final DistinguishedName serviceDN;

    private long serviceFailuresDetected;
    private long serviceRecoveriesAttempted;
    private long serviceRecoveriesCompleted;
    private long deferredRequestsCreated;
    private long deferredRequestsCompleted;
    private long activeRequests;
    private long activeRequestsHung;
    /**
     * Average time of an account operation in milliseconds. Because the field is a long, it holds
     * whole milliseconds only. Read it together with accountOperationCount, which gives how many
     * operations the average covers.
     */
    private long accountOperationAverage;
    private long accountOperationCount;
    /**
     * The same pairing for search operations: an average in whole milliseconds, with
     * searchOperationCount giving how many operations it spans.
     */
    private long searchOperationAverage;
    private long searchOperationCount;

    /**
     * All eleven counters stay at zero until a setter is called. A zero can therefore mean either
     * that no such event happened or that the value was never set.
     */
    public ServiceStatistics(DistinguishedName serviceDN) {
        this.serviceDN = serviceDN;
    }

    public DistinguishedName getServiceDN() {
        return serviceDN;
    }

    public long getServiceFailuresDetected() {
        return serviceFailuresDetected;
    }

    public void setServiceFailuresDetected(long value) {
        serviceFailuresDetected = value;
    }

    public long getServiceRecoveriesAttempted() {
        return serviceRecoveriesAttempted;
    }

    public void setServiceRecoveriesAttempted(long value) {
        serviceRecoveriesAttempted = value;
    }

    public long getServiceRecoveriesCompleted() {
        return serviceRecoveriesCompleted;
    }

    public void setServiceRecoveriesCompleted(long value) {
        serviceRecoveriesCompleted = value;
    }

    public long getDeferredRequestsCreated() {
        return deferredRequestsCreated;
    }

    public void setDeferredRequestsCreated(long value) {
        deferredRequestsCreated = value;
    }

    public long getDeferredRequestsCompleted() {
        return deferredRequestsCompleted;
    }

    public void setDeferredRequestsCompleted(long value) {
        deferredRequestsCompleted = value;
    }

    public long getActiveRequests() {
        return activeRequests;
    }

    public void setActiveRequests(long value) {
        activeRequests = value;
    }

    public long getActiveRequestsHung() {
        return activeRequestsHung;
    }

    public void setActiveRequestsHung(long value) {
        activeRequestsHung = value;
    }

    public long getAccountOperationAverage() {
        return accountOperationAverage;
    }

    public void setAccountOperationAverage(long value) {
        accountOperationAverage = value;
    }

    public long getAccountOperationCount() {
        return accountOperationCount;
    }

    public void setAccountOperationCount(long value) {
        accountOperationCount = value;
    }

    public long getSearchOperationAverage() {
        return searchOperationAverage;
    }

    public void setSearchOperationAverage(long value) {
        searchOperationAverage = value;
    }

    public long getSearchOperationCount() {
        return searchOperationCount;
    }

    public void setSearchOperationCount(long value) {
        searchOperationCount = value;
    }
}
