/*
 * Base skin for neutral components. It marks itself skinnable and defines one class, comp1,
 * carrying the Arial font family. Subclasses either extend init through super or replace it. They
 * also route two-argument style calls to their own classes.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralComponentStyleInfo extends AStyleInfo
{
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM"
        + "\nPS for the Web"
        + "\n(C)Copyright IBM Corp 2000,2006"
        + "\nAll rights reserved"
        + "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


    /**
     * Constructor
     */
    public NeutralComponentStyleInfo()
    {
        super();
        // Every subclass constructor chains here, so each of them is marked skinnable too.
        setSkinnable(true);
    }

    public void init() 
    {
    	StyleDescriptor sd = new StyleDescriptor("comp1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        addStyleDescriptor(sd);
    }

    public void setStyleValue(String styleName, Object value)
    {

        // Routes a property to comp1 only. For example, setStyleValue("color", "#000000") adds
        // color to comp1 and to no other class.
        setStyleValue("comp1", styleName, value);

    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance()
    {
        return new NeutralComponentStyleInfo();
    }
}
