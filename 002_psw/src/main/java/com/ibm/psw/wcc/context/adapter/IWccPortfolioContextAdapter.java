/*
 * Declares a getter and setter for a portfolio item label on top of the typed context operations;
 * the implementation stores the label as a string under a fixed context key.
 */
package com.ibm.psw.wcc.context.adapter;

/**
 * IWccPortfolioContextAdapter extends IWccSimpleContextAdapter with all portfolio properties. 
 * 
 */
public interface IWccPortfolioContextAdapter extends IWccSimpleContextAdapter
{   
    
    String getPortfolioItemLabel();

    void setPortfolioItemLabel(String Label);

 
    static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n"
            + "PS for the Web" + "\n" + "(C)Copyright Northwind Ltd 2000,2006" + "\n"
            + "All rights reserved" + "\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
}
