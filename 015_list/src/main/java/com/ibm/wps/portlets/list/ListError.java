package com.ibm.wps.portlets.list;

/*******************************************************************************
 * ListError
 *
 * This class is used to store an error, and an alternate view name,
 * so the error can be displayed when the page is repainted.
 *****************************************************************************/
public class ListError {

    private String error = null;
	private String alternateView = null;
    
    /**
     * Used to set an error
     * 
     * @param error   Name of error
     */
    public void setError(String error) {
        this.error = error;
    }
    
    /**
     * Helper method to determine if an error exists
     * 
     * @return boolean  <code>true</code> if an error exists
     *                  <code>false</code> if no error exists
     */
    public boolean isError() {
        return (error != null);
    }
    
    /**
     * Used to retrieve the name of an error.  Method will leave error 
     * in tact.
     * 
     * @return String  name of error
     */
    public String getError() {
        // Leaves the error in place, so isError stays true.
        return getError(false);
    }
    
    /**
     * Used to retrieve an error.  The clear parameter determines 
     * whether or not to clear the error, so it is not returned again
     * on subsequent retrievals.
     * 
     * @param clear  boolean identifying whether to clear out the error
     *               <code>true</code>  error cleared out after retrieval
     *               <code>false</code> error not cleared out after retrieval
     * @return String  name of error
     */
    public String getError(boolean clear) {
        // With clear set, the error is returned once; the next call returns null and isError
        // becomes false.
        String temp = error;
        if (clear) {
            error = null;
        }
        return temp;
    }
	
	/**
	 * This gets the alternate view set (if any).
	 * 
	 * @return String  name of view
	 */
	public String getAlternateView() {
		return alternateView;
	}
	
	/**
	 * Sets the alternate view.
	 * 
	 * @param view String  name of view
	 */
	public void setAlternateView(String view) {
		// Kept apart from the error, so clearing the error leaves the view set.
		this.alternateView = view;
	}
}
