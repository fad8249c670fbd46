/*
 * Turns a generic key-value context into typed accessors. The primitive put methods box the value
 * and store it through the inherited delegating put, and the get methods fetch through the
 * inherited get and unbox with a cast. Canvas, portfolio and taskbar properties are built on these
 * helpers, each bound to a fixed string key. Every read and write therefore lands in the wrapped
 * context, where other code using the same key sees it. A missing primitive value throws
 * NoSuchElementException, except the icon-shown flag, which defaults to false.
 */
package com.ibm.psw.wcc.context.adapter;

import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.IWccContextKeys;
import com.ibm.psw.wcl.core.resource.IResource;

/**
 * WccPropertyContextAdapter is an adapter implementation of IWccPropertyContextAdapter
 * interface.  All of its methods delegate to its IWccContext member
 * with proper casting of object type.
 * 
 */
public class WccPropertyContextAdapter extends AWccContextAdapter implements
        IWccPropertyContextAdapter, IWccContextKeys, java.io.Serializable {

    /**
     * The standard constructor. Construct a WccPropertyContextAdapter with
     * the context as its internal IWccContext member.
     * @param context The IWccContext for IWccPropertyContextAdapter's method implementation.
     * 
     */
    protected WccPropertyContextAdapter(IWccContext context)
    {
        // The constructor is protected, so code outside this package and its subclasses gets
        // instances from the factory, which caches one per context. The wrapped context is held by
        // the base class and reached through get and put.
        super(context);
    }



    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#getLong(java.lang.String)
     */
    public long getLong(String key)
    {
        // Reads through the delegating get. A null result is reported as NoSuchElementException
        // rather than a default of 0.
        Object o = get(key);
        if (o != null)
        {
            // The cast requires exactly a Long. After putInteger("n", 5), the stored Integer makes
            // getLong("n") throw ClassCastException instead of widening to 5L.
            return ((Long)o).longValue();
        }
        throw new java.util.NoSuchElementException();
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#putLong(java.lang.String, long)
     */
    public void putLong(String key, long value)
    {
        // Boxes the primitive so the context, which holds objects, can store it; getLong later
        // unboxes the same Long.
        put(key, new Long(value));
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#getInteger(java.lang.String)
     */
    public int getInteger(String key)
    {
        // Follows the same pattern as getLong. A null lookup throws NoSuchElementException, and a
        // value of any type other than Integer throws ClassCastException.
        Object o = get(key);
        if (o != null)
        {
            return ((Integer)o).intValue();
        }
        throw new java.util.NoSuchElementException();
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#putInteger(java.lang.String, int)
     */
    public void putInteger(String key, int value)
    {
        put(key, new Integer(value));
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#getString(java.lang.String)
     */
    public String getString(String key)
    {
        // There is no null check here, so a null lookup is returned as null instead of throwing,
        // unlike the primitive getters. A stored non-String value throws ClassCastException.
        return (String)get(key);
    }


    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#putString(java.lang.String, java.lang.String)
     */
    public void putString(String key, String value)
    {
        put(key, value);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#getBoolean(java.lang.String)
     */
    public boolean getBoolean(String key)
    {
        // Only a Boolean counts: a stored String such as "true" throws ClassCastException, and a
        // null lookup throws NoSuchElementException.
        Object o = get(key);
        if (o != null)
        {
            return ((Boolean)o).booleanValue();
        }
        throw new java.util.NoSuchElementException();
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#putBoolean(java.lang.String, boolean)
     */
    public void putBoolean(String key, boolean value)
    {
        put(key, new Boolean(value));
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#getDouble(java.lang.String)
     */
    public double getDouble(String key)
    {
        // Requires a Double. A stored Integer or Long is not converted and throws
        // ClassCastException.
        Object o = get(key);
        if (o != null)
        {
            return ((Double)o).doubleValue();
        }
        throw new java.util.NoSuchElementException();
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#putDouble(java.lang.String, double)
     */
    public void putDouble(String key, double value)
    {
        put(key, new Double(value));
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#getShort(java.lang.String)
     */
    public short getShort(String key)
    {
        // Requires a Short. After putInteger on the same key, this throws ClassCastException even
        // for a small value such as 3.
        Object o = get(key);
        if (o != null)
        {
            return ((Short)o).shortValue();
        }
        throw new java.util.NoSuchElementException();
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccSimpleContextAdapter#putShort(java.lang.String, short)
     */
    public void putShort(String key, short value)
    {
        put(key, new Short(value));
    }        

    
    
    
    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#getCanvasTaskURL()
     */
    public String getCanvasTaskURL()
    {
        // Canvas properties are stored under literal string keys. Any other code that reads or
        // writes them must use exactly the same text, or it addresses a different entry.
        return getString("IWccCanvasProperties.CANVAS_TASK_URL");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#setCanvasTaskURL(java.lang.String)
     */
    public void setCanvasTaskURL(String URL)
    {
        // Writes through put directly, so the URL is stored as given, and getCanvasTaskURL reads
        // it back through getString.
        put("IWccCanvasProperties.CANVAS_TASK_URL", URL);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#getCanvasTaskUserAssistantURL()
     */
    public String getCanvasTaskUserAssistantURL() {
        return getString("IWccCanvasProperties.CANVAS_TASK_UA_URL");
    }
   
    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#setCanvasTaskUserAssistantURL(java.lang.String)
     */
    public void setCanvasTaskUserAssistantURL(String URL) {
        put("IWccCanvasProperties.CANVAS_TASK_UA_URL", URL);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#getCanvasTaskFDAURL()
     */
    public String getCanvasTaskFDAURL() {
        return getString("IWccCanvasProperties.CANVAS_TASK_FDA_URL");
    }
   
    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#setCanvasTaskFDAURL(java.lang.String)
     */
    public void setCanvasTaskFDAURL(String URL) {
        put("IWccCanvasProperties.CANVAS_TASK_FDA_URL", URL);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#getCanvasTitle()
     */
    public String getCanvasTitle()
    {
        return getString("IWccCanvasProperties.CANVAS_TITLE");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#setCanvasTitle(java.lang.String)
     */
    public void setCanvasTitle(String title)
    {
        put("IWccCanvasProperties.CANVAS_TITLE", title);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#getCanvasScrollable()
     */
    public boolean getCanvasScrollable()
    {
        // Throws NoSuchElementException until setCanvasScrollable has stored a value, because
        // getBoolean has no default. Callers that cannot guarantee that order must catch the
        // exception, as isIconShown does.
        return getBoolean("IWccCanvasProperties.CANVAS_SCROLLABLE");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter#setCanvasScrollable(boolean)
     */
    public void setCanvasScrollable(boolean scrollable)
    {
        putBoolean("IWccCanvasProperties.CANVAS_SCROLLABLE", scrollable);
    }
    
    
   
    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccPortfolioContextAdapter#getPortfolioItemLabel()
     */
    public String getPortfolioItemLabel()
    {
        // The portfolio label uses its own key, so setting it does not change the taskbar item
        // label, even though both live on the same adapter and context.
        return getString("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccPortfolioContextAdapter#setPortfolioItemLabel(java.lang.String)
     */
    public void setPortfolioItemLabel(String label)
    {
        put("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL", label);
    }
    
 

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#getTaskbarItemLabel()
     */
    public String getTaskbarItemLabel()
    {
        return getString("IWccTaskbarProperties.TASKBAR_ITEM_LABEL");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#setTaskbarItemLabel(java.lang.String)
     */
    public void setTaskbarItemLabel(String label)
    {
        put("IWccTaskbarProperties.TASKBAR_ITEM_LABEL", label);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#getTaskbarItemIconURL()
     */
    public String getTaskbarItemIconURL()
    {
        // The icon URL and the icon resource below use different keys, so setting one neither
        // clears nor replaces the other.
        return getString("IWccTaskbarProperties.TASKBAR_ITEM_ICON");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#setTaskbarItemIconURL(java.lang.String)
     */
    public void setTaskbarItemIconURL(String URL)
    {
        // putString stores the String unchanged, just like the put used by the other string
        // setters.
        putString("IWccTaskbarProperties.TASKBAR_ITEM_ICON", URL);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#getTaskbarItemIconResource()
     */
    public IResource getTaskbarItemIconResource()
    {
        // Casts to IResource, so a value of another type under this key throws ClassCastException.
        // A null lookup is returned as null.
        return (IResource)get("IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE");
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#setTaskbarItemIconResource(com.ibm.psw.wcl.core.resource.IResource)
     */
    public void setTaskbarItemIconResource(IResource taskbarItemIcon)
    {
        put("IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE", taskbarItemIcon);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#setIconShown(boolean)
     */
    public void setIconShown(boolean show)
    {
        // Stored as a Boolean so that isIconShown, which reads it through getBoolean, can unbox
        // it.
        putBoolean("IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN", show);
    }    
 
    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter#isIconShown()
     */
    public boolean isIconShown()
    {
        // Starts as false so an unset flag reads as not shown, unlike getCanvasScrollable, which
        // throws in that case.
        boolean reVal = false;
        try
        {
        	// Only NoSuchElementException is caught; a non-Boolean value under this key still
        	// throws ClassCastException out of this method.
        	reVal = getBoolean("IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN");
        }
        catch (java.util.NoSuchElementException nSee)
        {
            // property not set: icon is not shown
        }
        return reVal;
    }    
  


    private static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n" + "PS for the Web" +"\n" 
        		+ "(C)Copyright Northwind Ltd 2000,2006" +"\n" + "All rights reserved" +"\n"
        		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";

}
