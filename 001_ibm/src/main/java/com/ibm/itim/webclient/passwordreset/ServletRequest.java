package com.ibm.itim.webclient.passwordreset;

import java.util.HashMap;

/**
 *
 * Interface for processing and responding to a servlet request and the
 * ServletRequestFactory for creating instances.
 *
 */
public interface ServletRequest {
	
    /**
     * This interface is used to get instances of a ServletRequest implementation
     */
    public interface ServletRequestFactory {

	    /**
	     * @return a new instance of a ServletRequest implementation
		 */
	    public ServletRequest newInstance();
    }

    /**
     * Process the request.
     *
     * @param map The parsed request parameters.
	 */
    public void execute(HashMap<String, String> map);
	
    /**
     * @return The response returned by the servlet.
     */
    public String respond();

    /**
     * @return true for no error, false if there was error processing the request.
	 */
    public boolean getStatus();

    /**
     * Set the error message.
     *
     * @param messageid The error message.
     */
    public void setErrorMessage(String messageid);

    /**
     * @return The error message set by setErrorMessage
     */
    public String getMessageId();
	
}
