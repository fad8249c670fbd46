/*
 * Supplies the Korean strings for a time chooser: labels for hours, minutes and seconds, the AM
 * and PM markers, OK and Cancel button text, and the help title, help text and alt text for the
 * icon that opens the time panel. As a ListResourceBundle, its only behavior is getContents, which
 * hands the base class a fixed table of key and value pairs. Lookups made with the public key
 * constants resolve against that table. BUNDLENAME holds the base name without the locale suffix,
 * which is the form ResourceBundle.getBundle takes when it selects this class for a Korean locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by appending _ko to the base name and creates it by reflection.
 * The class must therefore keep that exact name and remain constructible with no arguments, which
 * the implicit default constructor provides.
 */
public class WclTimeChooserResources_ko extends ListResourceBundle
{
	/** 
	* Bundle name
	*/
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";      //$NON-NLS-1$
	
	/**
	* Resource keys
	*/   
	public static final String TEXT_HOURS                             = "TEXT_HOURS";                             //$NON-NLS-1$
	/**
	 * Each constant's string value, not its field name, is the key stored in the table and used
	 * for lookup. If a value is changed here, rows still keyed by the old string are no longer
	 * found.
	 */
	public static final String TEXT_MINUTES                           = "TEXT_MINUTES";                           //$NON-NLS-1$
	public static final String TEXT_SECONDS                           = "TEXT_SECONDS";                           //$NON-NLS-1$
	/**
	 * The AM and PM markers are plain display labels. Nothing in this class formats or parses a
	 * time with them.
	 */
	public static final String TEXT_AM                                = "TEXT_AM";                                //$NON-NLS-1$
	public static final String TEXT_PM                                = "TEXT_PM";                                //$NON-NLS-1$
	public static final String TEXT_CANCEL_BUTTON                     = "TEXT_CANCEL_BUTTON";                     //$NON-NLS-1$
	public static final String TEXT_OK_BUTTON                         = "TEXT_OK_BUTTON";                         //$NON-NLS-1$
	
    /**
     * These three keys serve the icon that opens the time panel: a short help title, a help
     * sentence telling the user to press the icon to pick a time, and the icon's alt text.
     */
    public static final String FDA_TITLE_VIEW_TIME_PANEL              = "FDA_TITLE_VIEW_TIME_PANEL";              //$NON-NLS-1$
    public static final String FDA_TEXT_VIEW_TIME_PANEL               = "FDA_TEXT_VIEW_TIME_PANEL";               //$NON-NLS-1$
    public static final String ALT_TAG_VIEW_TIME                      = "ALT_TAG_VIEW_TIME";                      //$NON-NLS-1$
	
	/**
	* Provide array of Strings for resources
	* Make sure all these resources are sync with languages
	*/
	private static final Object[][] contents_ =
	{
		{ TEXT_HOURS,                     	   "시(HH)"                                			},				//$NON-NLS-1$
		{ TEXT_MINUTES,                   	   "분(MM)"                                 		},				//$NON-NLS-1$
		{ TEXT_SECONDS,                   	   "초(SS)"                                 		},				//$NON-NLS-1$
		{ TEXT_AM,                        	   "오전"                                       },				//$NON-NLS-1$
		{ TEXT_PM,                        	   "오후"                                       },				//$NON-NLS-1$
		{ TEXT_OK_BUTTON,                 	   "확인"                                 		},				//$NON-NLS-1$
		{ TEXT_CANCEL_BUTTON,             	   "취소"                             			},				//$NON-NLS-1$
		{ FDA_TITLE_VIEW_TIME_PANEL,          "시간 아이콘"                                   },              //$NON-NLS-1$
	    { FDA_TEXT_VIEW_TIME_PANEL,           "시간을 선택하려면 이 아이콘을 누르십시오."     },              //$NON-NLS-1$
	    { ALT_TAG_VIEW_TIME,                  "시간 보기"                                   },              //$NON-NLS-1$
		{ "", "" },	//$NON-NLS-1$
	};
	
	
	/**
	* @return Object[][]
	*/
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. The base class reads it once,
		// when it first builds its lookup table. Every row must be a two-element key and value
		// pair with no null entry, or that first lookup throws NullPointerException.
		return contents_;
	}
}
