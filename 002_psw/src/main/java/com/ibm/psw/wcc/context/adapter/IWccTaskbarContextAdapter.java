package com.ibm.psw.wcc.context.adapter;

import com.ibm.psw.wcl.core.resource.IResource;

/**
 * IWccTaskbarContextAdapter extends IWccSimpleContextAdapter with all taskbar properties. 
 * 
 */
public interface IWccTaskbarContextAdapter extends IWccSimpleContextAdapter
{   
    
    String getTaskbarItemLabel();

    void setTaskbarItemLabel(String Label);

    String getTaskbarItemIconURL();

    /**
     * Set the icon URL of the taskbar item.
     * @param URL The icon URL of the taskbar item.
     */
    void setTaskbarItemIconURL(String URL);
    
    
    /**
     * Held under its own key, separate from the icon URL; setting one leaves the other unchanged.
     */
    IResource getTaskbarItemIconResource();

    void setTaskbarItemIconResource(IResource icon);

    void setIconShown(boolean show);

    /**
     * Returns false when setIconShown was never called, rather than throwing.
     */
    boolean isIconShown();
    
 

    static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n"
            + "PS for the Web" + "\n" + "(C)Copyright Northwind Ltd 2000,2006" + "\n"
            + "All rights reserved" + "\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
}
