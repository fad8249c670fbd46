package com.ibm.itim.ui.viewmodel;

import com.ibm.psw.wcl.core.form.Option;

import java.util.Comparator;
import java.util.logging.Logger;

/* 
 * This is a simple comparator to compare two Options
 * according to their DisplayText
 */

public class OptionDisplayTextComparator implements Comparator
{

    public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Logger for this package.
     */
    private final static Logger LOGGER = Logger.getLogger(OptionDisplayTextComparator.class.getPackage().getName());

    /**
     * Both arguments must be Option, or the cast throws ClassCastException. A null display text on
     * the first option throws NullPointerException.
     */
    @Override
    public int compare(Object _o1, Object _o2)
    {
        int iResult_ = 0;
        Option oOption1_ = (Option) _o1;
        Option oOption2_ = (Option) _o2;

        String sDisplayText1_ = oOption1_.getDisplayText();
        String sDisplayText2_ = oOption2_.getDisplayText();
        // Case is ignored, so "abc" and "ABC" compare as 0, and a sorted set built with this
        // comparator keeps only one of them.
        iResult_ = sDisplayText1_.compareToIgnoreCase(sDisplayText2_);
        return iResult_;
    }

    // ---------------------------------------------------------------------------------------------
    // Shared instance for convenience, so that clients do not need to create
    // their own instances of this comparator.
    // ---------------------------------------------------------------------------------------------
    public final static Comparator STATIC_INSTANCE = new OptionDisplayTextComparator();
}
