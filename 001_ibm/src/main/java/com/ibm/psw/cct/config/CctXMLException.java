/*
 * A checked exception with an optional message and an optional wrapped Throwable.
 */
package com.ibm.psw.cct.config;

public class CctXMLException extends Exception
{
    private static final String COPYRIGHT =
             "Licensed Materials-Property of Sample Vendor" +
             "\nPS for the Web" +
             "\n(C)Copyright Sample Vendor 2000,2006" +
             "\nAll rights reserved" +
             "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    public CctXMLException()
    {
    }

    public CctXMLException(String message)
    {
        super(message);
    }

    /**
     * The cause is kept in its own field rather than passed to super. It is read through
     * getWrappedException, and getCause is not set by these constructors.
     */
    public CctXMLException(String message, Throwable wrappedException_)
    {
        super(message);
        this.wrappedException_ = wrappedException_;
    }

    public Throwable getWrappedException()
    {
        return wrappedException_;
    }

    private Throwable wrappedException_ = null;
}
