package com.ibm.psw.wcc.context;

/**
 * This is a read-only context for all tasks.  If the key cannot be found in the
 * context object, this context will be looked in for a value associated with
 * that key.  The values in this context are as follows:
 * <ul>
 * <li>IWccCanvasProperties.CANVAS_TITLE = ""
 * <li>IWccCanvasProperties.CANVAS_SCROLLABLE = true
 * <li>IWccTaskbarProperties.TASKBAR_ITEM_LABEL = "" 
 * </ul>
 * 
 */
public class WccDefaultContext extends WccContext implements IWccContextKeys {
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * Constructor.
     */
    protected WccDefaultContext() {
        //the values are set in initTaskContext(), which the super
        //constructor calls before the fields of this class are initialized
    }


    /**
     * Initialize the context.
     */
    protected void initTaskContext(IWccContext context) {
        /*
         * Canvas
         */
        super.put("IWccCanvasProperties.CANVAS_TITLE", "");
        // super.put goes through WccContext.put, bypassing the no-op put of this class, which is
        // why these values get stored. Since this override does not call the inherited
        // initTaskContext, no events fire here.
        super.put("IWccCanvasProperties.CANVAS_SCROLLABLE", new Boolean(true));

        /*
         * Taskbar
         */
        super.put("IWccTaskbarProperties.TASKBAR_ITEM_LABEL", "");
        
    }

    /**
     * @see com.ibm.psw.wcc.context.WccContext#put
     */
    public Object put(String key, Object value) {
        // Ignores the call and returns the given value, not the previous one.
        return value;
    }

	/**
     * @see com.ibm.psw.wcc.context.WccContext#remove
	 */
	public Object remove(String key) {
		// Returns the current value without removing it.
		return get(key);
	}

    /**
     * Create an IWccContext that is read-only.  put() cannot modify the values
     * in this context.  remove() will return the value associated with the key
     * if it can be found in this context.
     * 
     * @see com.ibm.psw.wcc.context.IWccContextKeys
     * 
     * @return the default task context
     */
    public static IWccContext createDefaultContext() {
        // Each call makes a new instance.
        return new WccDefaultContext();
    }
    
    protected boolean isDefaultContext() {
        // Override WccContext to return true and make things work
        return true;
    }    
	static final long serialVersionUID = 1L;
}
