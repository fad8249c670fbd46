package com.ibm.psw.wcc.context.adapter;

/**
 * IWccCanvasContextAdapter extends IWccSimpleContextAdapter with all canvas properties. 
 * 
 */
public interface IWccCanvasContextAdapter extends IWccSimpleContextAdapter
{   
    
    /**
     * Returns null when no URL was set, since the implementation reads it through getString.
     */
    String getCanvasTaskURL();
    /**
     * Set the URL of the main canvas.
     * @param URL The URL of the main canvas.
     */
    void setCanvasTaskURL(String URL);

    String getCanvasTaskUserAssistantURL();
    /**
     * Set the User Assistant URL of the main canvas.
     * @param URL The User Assistant URL of the main canvas.
     */
    void setCanvasTaskUserAssistantURL(String URL);

    String getCanvasTaskFDAURL();
    /**
     * Set the FDA URL of the main canvas.
     * @param URL The FDA URL of the main canvas.
     */
    void setCanvasTaskFDAURL(String URL);

    /**
     * The title and URLs are stored as plain strings in the context.
     */
    String getCanvasTitle();
    /**
     * Set the title of the main canvas.
     * @param title The title of the main canvas.
     */
    void setCanvasTitle(String title);
    
    /**
     * The shown implementation throws NoSuchElementException if setCanvasScrollable was never
     * called, and ClassCastException if the stored value is not a Boolean.
     */
    boolean getCanvasScrollable();
    /**
     * Set whether the main canvas is scrollable.
     * @param scrollable Whether the main canvas is scrollable.
     */
    void setCanvasScrollable(boolean scrollable);
    
    static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n"
            + "PS for the Web" + "\n" + "(C)Copyright Northwind Ltd 2000,2006" + "\n"
            + "All rights reserved" + "\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
}
