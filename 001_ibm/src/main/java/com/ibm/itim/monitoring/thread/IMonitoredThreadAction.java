package com.ibm.itim.monitoring.thread;

/**
 * This interface is implemented by objects that a needed to use the ThreadMonitoringService interface.
 */
public interface IMonitoredThreadAction {

    /**
     * Get LOG facility message key.
     *
     * @return A message key for a message suitable for use by the LOG facility.
     */
    public String getMessageKey();
    
    /**
     * Get the parameters for the message returned by getMessageKey().
     *
     * @return The message parameters.
     */
    public String[] getMessageParams();
}
