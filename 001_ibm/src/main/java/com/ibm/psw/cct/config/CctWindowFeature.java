/*
 * A named window setting with a string value, whose equality and hash depend on the name alone.
 * Two features with the same name but different values count as equal, so CctWindowInfo.addFeature
 * keeps at most one feature per name.
 */
package com.ibm.psw.cct.config;

import java.io.Serializable;

public class CctWindowFeature implements Serializable
{
    private static final String COPYRIGHT =
             "Licensed Materials-Property of Sample Vendor" +
             "\nPS for the Web" +
             "\n(C)Copyright Sample Vendor 2000,2006" +
             "\nAll rights reserved" +
             "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    public CctWindowFeature()
    {
    }

    public CctWindowFeature(String name_, String value_)
    {
        this.name_ = name_;
        this.value_ = value_;
    }

    public String getName() { return name_; }
    public String getValue() { return value_; }

    public void setName(String name_) { this.name_ = name_; }
    public void setValue(String value_) { this.value_ = value_; }

    /**
     * Builds a new feature from the same name and value references instead of calling
     * Object.clone.
     */
    protected Object clone()
    {
        return new CctWindowFeature(name_, value_);
    }

    /**
     * Compares names only. Both null, or equal strings, count as equal, and a null name never
     * equals a non-null one. For example, ("width", "300") equals ("width", "400").
     */
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if ( o instanceof CctWindowFeature )
        {
            CctWindowFeature cwf = (CctWindowFeature)o;
            if ( getName() == cwf.getName() )
            {
                isEqual = true;
            }
            else if ( getName() != null )
            {
                isEqual = getName().equals(cwf.getName());
            }
        }
        return isEqual;
    }

    /**
     * Derived from the name only, matching equals, so features that are equal also hash alike.
     */
    public int hashCode()
    {
        int i = 0;
        String name = getName();
        if ( name == null )
        {
            // Without a name, a constant, so that all unnamed features hash alike.
            i = 0;
        }
        else
        {
            i = name.hashCode();
        }
        return i;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("CctWindowFeature: name=");
        buf.append(getName());
        buf.append("; value=");
        buf.append(getValue());
        return buf.toString();
    }


    private String name_ = null;
    private String value_ = null;
}
