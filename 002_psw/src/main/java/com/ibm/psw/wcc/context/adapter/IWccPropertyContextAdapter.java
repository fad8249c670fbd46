/*
 * Merges the canvas, portfolio and taskbar adapter interfaces into one type, so the single adapter
 * object the factory returns can be handed out as any of the narrower views.
 */
package com.ibm.psw.wcc.context.adapter;

/**
 * IWccPropertyContextAdapter combines the canvas, portfolio and taskbar
 * context adapters with all properties. 
 * 
 */
public interface IWccPropertyContextAdapter extends 
        IWccCanvasContextAdapter,
        IWccPortfolioContextAdapter, 
        IWccTaskbarContextAdapter
{
    static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n"
            + "PS for the Web" + "\n" + "(C)Copyright Northwind Ltd 2000,2006" + "\n"
            + "All rights reserved" + "\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
}
