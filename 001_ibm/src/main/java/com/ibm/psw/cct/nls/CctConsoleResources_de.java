/*
 * German (de) entries for a ListResourceBundle: public String constants serve as lookup keys, and
 * getContents gives ResourceBundle the key/value table from which it builds its lookup on first
 * use. Entries pair keys with image paths or German labels.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_de extends ListResourceBundle {

private static final String COPYRIGHT =  "Licensed Materials-Property of Acme Works\nPS for the Web\n(C)Copyright Acme Works 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Works"; 
/**
 * Base name without a locale suffix; ResourceBundle.getBundle with this name and a German locale
 * resolves to this class.
 */
public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";
	public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
	public static final String ALT_TEXT_SIGN_OUT_BUTTON ="ALT_TEXT_SIGN_OUT_BUTTON";
	public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
	public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
	public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
	public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
	public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
	public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";
	public Object[][] getContents()
	{
		return contents_;
	}
	/**
	 * Each key equals its constant's name, so getString(TOOLBAR_PAGE_TITLE) returns
	 * "Funktionsleiste"; the closing pair maps the empty key to an empty value.
	 */
	private static final Object[][] contents_ =
		{
	
		{IMG_SIGN_OUT_BUTTON,"/cct/images/sig1.gif"},
		{ALT_TEXT_SIGN_OUT_BUTTON,"Abmelden"},
		{TOOLBAR_PAGE_TITLE,"Funktionsleiste"},
		{PORTFOLIO_CANVAS_PAGE_TITLE,"Portfolio und Grafikbereich"},
		{RELOAD_PAGE_TITLE,"Seite für erneutes Laden der Konsole"},
		{TASK_MANAGER_TITLE, "Task Manager"},
		{BANNER_AREA_TITLE, "Produktbannerbereich"},
		{PORTFOLIO_AREA_TITLE, "Portfoliobereich"},
		{"", ""},
	
		};
			
	
}
