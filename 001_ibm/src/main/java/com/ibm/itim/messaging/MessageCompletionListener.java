package com.ibm.itim.messaging;

/**
 * Told when the handling of the message it was registered under ends: before the end, and after
 * it with the status 0 when the handling succeeded (committed), 1 when it failed (rolled back).
 */
public interface MessageCompletionListener {

    public void beforeCompletion();

    public void afterCompletion(int status);
}
