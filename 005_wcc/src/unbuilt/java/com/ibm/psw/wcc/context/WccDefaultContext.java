package com.ibm.psw.wcc.context;

/**
 * An WccDefaultContext implements is a read only context. Any put() and remove() method 
 * will be ignored. In other words, any property put to or removed from it will not 
 * be effective. 
 *  
 * @see com.ibm.psw.wcc.context.WccContext
 */
 
public class WccDefaultContext extends WccContext implements IWccContextKeys
{
    private static final String COPYRIGHT = 
        "Example Vendor Licensed Internal Code (See Note)\n" +
        "(C) Copyright Example Vendor 1990-2009\n" +
        "Property of Example Vendor. All rights reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "General Services Administration Automatic Data\n" +
        "Processing Schedule Contract with Example Vendor.\n" +
        "Note: The designation 'Internal Code' is used on\n" +
        "panels to refer to 'Licensed Internal Code'."; 

    /**
     * Empty constructor to prevent others from creating the context.
     */
    protected WccDefaultContext()
    {
    }
    
  
    /**
     * This runs from the WccContext constructor. The seeds go through WccContext.put because this
     * class's put discards everything. isDefaultContext already returns true, so these calls
     * create no nested default context. Not calling super leaves the change supports null, so this
     * context never fires events or accepts listeners.
     */
    protected void initTaskContext(IWccContext defaultContext)
    {       
        // Do not set Property Change Support
        super.put("IWccCanvasProperties.CANVAS_TITLE", "");
        super.put("IWccCanvasProperties.CANVAS_SCROLLABLE", new Boolean(true));
        super.put("IWccTaskbarProperties.TASKBAR_ITEM_LABEL", "");
    }

    /**
     * Adds an entry into this context.
     * @param key The context key.
     * @param value The value.
     * @return The value you put in.
     */
    public Object put(String key, Object value)
    {
        // Don't do anything for the default context.
        return value;
    }

    
    /**
     * Remove an entry from this context.
     * @param key The context key.
     * @return The value you are supposed to remove.
     */
    public Object remove(String key)
    {
        // Don't remove anything from the default context.
        return get(key);
    }
    
    
    /**
     * Creates a defaultContext 
     */
    public static IWccContext createDefaultContext()
    {
        // Each call returns a new instance, so contexts that create their own default do not share
        // one.
        return new WccDefaultContext();
    }
    
    
    /**
     * Tells whether this context is a default context.
     * 
     * @return <code>true</code> if and only if the context is the default
     * context;
     * <code>false</code> otherwise.
     */
    protected boolean isDefaultContext()
    {
        return true;
    }


    static final long serialVersionUID = 1L;   

}
