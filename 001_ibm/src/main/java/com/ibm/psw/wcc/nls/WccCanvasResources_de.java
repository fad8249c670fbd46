/*
 * German (de) labels and image paths for a ListResourceBundle, keyed by the public String
 * constants; ResourceBundle reads the table from getContents when it first needs a lookup and
 * serves getString or getObject from it afterwards.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_de extends ListResourceBundle {

	private static final String COPYRIGHT =  "Licensed Materials-Property of Acme Works\nPS for the Web\n(C)Copyright Acme Works 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Works"; 
/**
 * Base bundle name; getBundle with it and a German locale selects this class.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
	public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
	public static final String ALT_TEXT_CLOSE_BUTTON ="ALT_TEXT_CLOSE_BUTTON";
	public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
	public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
	public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
	public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";
	public static final String TASK_AREA = "TASK_AREA";
	public static final String TOP_AREA = "TOP_AREA";
	public static final String BOTTOM_AREA = "BOTTOM_AREA";
	public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
	public static final String CANVAS_AREAS = "CANVAS_AREAS";
	public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
	public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";
	
	/**
	 * Returns the shared static table itself; every ListResourceBundle subclass must supply this,
	 * and keys must stay unique because a repeated key would replace the earlier value in the
	 * lookup.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
	/**
	 * Image paths pair with alt texts in the order close, UA, FDA; the final empty pair lets a
	 * lookup of "" succeed, returning "" rather than throwing.
	 */
	private static final Object[][] contents_ =
		{
	
		{IMG_CLOSE_BUTTON,"/wcc/images/tlt4.gif"},
		{ALT_TEXT_CLOSE_BUTTON,"Task schließen"},
		{IMG_UA_BUTTON,"/wcc/images/tlt5.gif"},
		{ALT_TEXT_UA_BUTTON,"Task Assistant anzeigen oder verdecken"},
		{IMG_FDA_BUTTON,"/wcc/images/tlt6.gif"},
		{ALT_TEXT_FDA_BUTTON,"Feldbeschreibungen anzeigen oder verdecken"},
		{TASK_AREA,"Arbeitsbereich"},
		{TOP_AREA,"Grafikbereich oben"},
		{BOTTOM_AREA,"Grafikbereich unten"},
		{TITLEBAR_AREA,"Titelleistenbereich"},
		{CANVAS_AREAS,"Grafikbereiche"},
		{TITLEBAR_AREAS,"Titelleistenbereiche"},
		{LEFT_TITLE_AREA,"Zusätzlicher Titelleistenbereich"},
		{"", ""},
		
		};
		
	
}
