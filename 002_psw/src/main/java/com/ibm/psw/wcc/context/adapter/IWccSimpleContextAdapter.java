package com.ibm.psw.wcc.context.adapter;

import com.ibm.psw.wcc.context.IWccContext;

/**
 * IWccSimpleContextAdapter is the a simple type IWccContext adapter wth
 * simple type put() and get() methods like getLong(), getInteger() ...
 * The use of these methods does not require casting of the adapter member object.
 * 
 */
public interface IWccSimpleContextAdapter extends IWccContext
{
    
    /**
     * Each getter expects the exact wrapper its put method stores: a value from putInteger read
     * with getLong throws ClassCastException.
     */
    long getLong(String key);
    void putLong(String key, long value);

    int getInteger(String key);
    void putInteger(String key, int value);

    /**
     * Unlike the primitive getters, getString returns null for an absent value instead of
     * throwing.
     */
    String getString(String key);
    void putString(String key, String value);

    boolean getBoolean(String key);
    void putBoolean(String key, boolean value);

    double getDouble(String key);
    void putDouble(String key, double value);

    short getShort(String key);
    void putShort(String key, short value);


    static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n"
            + "PS for the Web" + "\n" + "(C)Copyright Northwind Ltd 2000,2006" + "\n"
            + "All rights reserved" + "\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
}
