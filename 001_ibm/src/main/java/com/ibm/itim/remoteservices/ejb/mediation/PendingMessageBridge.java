/*
 * Adapts the static methods of PendingMessage to the IPendingMessage interface. Each method passes
 * its arguments unchanged to the static method of the same name and returns that method's result,
 * so callers can work through the interface instead of the class.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.scheduling.Scheduler;
import com.ibm.itim.scheduling.SchedulingException;

import java.rmi.RemoteException;

/**
 * Delegates the IPendingMessage calls to the static methods of PendingMessage.
 *
 */
public class PendingMessageBridge implements IPendingMessage {

    /**
     * Holds no state; every call goes straight to PendingMessage.
     */
    public PendingMessageBridge() {}

    @Override
    public void checkAndSetSchedule() {
        PendingMessage.checkAndSetSchedule();
    }

    @Override
    public int getMaxRequestTime() {
        return PendingMessage.getMaxRequestTime();
    }

    @Override
    public int getMinimumValidMaxTime() {
        return PendingMessage.getMinimumValidMaxTime();
    }

    @Override
    public void initialize() throws Exception {
        PendingMessage.initialize();
    }

    @Override
    public boolean isDeferIfFailed() {
        return PendingMessage.isDeferIfFailed();
    }

    @Override
    public void reinitializeSchedule(Scheduler scheduler) throws SchedulingException, RemoteException {
        PendingMessage.reinitializeSchedule(scheduler);
    }

    @Override
    public void submitNextRequest(String providerID) {
        PendingMessage.submitNextRequest(providerID);
    }
}
