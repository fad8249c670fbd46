package com.ibm.psw.cct.skins;

/**
 * This interface contains constants relating to the classes in the com.ibm.psw.cct.skins
 * package.
 */
public interface ICctSkinConstants
{
    static final String COPYRIGHT = 
    	"Licensed Materials-Property of IBM\n" +
    	"PS for the Web\n" +
    	"(C)Copyright IBM Corp 2000,2006\n" +
    	"All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/IBM Corp";

    /** The id for the spacer page style. */
    public static final String ID_CONSOLE_SPACER_PAGE = "cct1";
    
    /** The id for the canvas style. */
    public static final String ID_CONSOLE_PORTFOLIO_CANVAS_LAYOUT = "cct2";
    
    /** The id for the toolbar style. */
    public static final String ID_CONSOLE_TOOLBAR = "cct3";	    	    	
}
