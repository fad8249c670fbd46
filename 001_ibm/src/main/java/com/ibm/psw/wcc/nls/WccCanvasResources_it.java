/*
 * Provides Italian text and image paths for canvas controls and regions as a ListResourceBundle.
 * Each button has two keys: an IMG_ key holding an image path and an ALT_TEXT_ key holding its
 * Italian text. The remaining keys name screen areas. ResourceBundle loads the rows from
 * getContents and serves getString lookups by key.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Italian resources bundle
 */
public class WccCanvasResources_it extends ListResourceBundle {
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor\n" +
		"PS for the Web\n" +
		"(C)Copyright Example Vendor 2000,2005\n" +
		"All rights reserved\n" +
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by " +
		"GSA ADP Schedule Contract w/Example Vendor";
	/**
	 * Base name for ResourceBundle.getBundle. An Italian locale adds the "_it" suffix, which
	 * selects this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
	/**
	 * Keys equal their names. Renaming a constant's value without changing the matching row would
	 * make lookups throw MissingResourceException, unless a parent bundle has the key.
	 */
	public static final String IMG_CLOSE_BUTTON          = "IMG_CLOSE_BUTTON";
	public static final String ALT_TEXT_CLOSE_BUTTON      = "ALT_TEXT_CLOSE_BUTTON";
	public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
	public static final String ALT_TEXT_UA_BUTTON      = "ALT_TEXT_UA_BUTTON";
	public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
	public static final String ALT_TEXT_FDA_BUTTON      = "ALT_TEXT_FDA_BUTTON";
	public static final String TASK_AREA           = "TASK_AREA";
	public static final String TOP_AREA           = "TOP_AREA";
	public static final String BOTTOM_AREA        = "BOTTOM_AREA";
	public static final String TITLEBAR_AREA        = "TITLEBAR_AREA";
	public static final String CANVAS_AREAS        = "CANVAS_AREAS";
	public static final String TITLEBAR_AREAS        = "TITLEBAR_AREAS";
	public static final String LEFT_TITLE_AREA        = "LEFT_TITLE_AREA";

	/**
	 * Hands back the shared static array itself.
	 */
	public Object[][] getContents() { return contents_; }
		private static final Object[][] contents_ = {
			  { IMG_CLOSE_BUTTON            ,"/wcc/images/tlt4.gif"}
			, {ALT_TEXT_CLOSE_BUTTON        ,                               "Chiudi Attivit" + '\u00E0'}
			, { IMG_UA_BUTTON            ,"/wcc/images/tlt5.gif"}
			, {ALT_TEXT_UA_BUTTON        ,                               "Mostra o nascondi Assistente attivit" + '\u00E0'}
			, { IMG_FDA_BUTTON            ,"/wcc/images/tlt6.gif"}
			, {ALT_TEXT_FDA_BUTTON        ,                               "Mostra o nascondi descrizioni campi"}

			, {TASK_AREA                    ,                               "Area di lavoro"}
			, {TOP_AREA                ,                               "Area tela superiore"}
			, {BOTTOM_AREA ,                               "Area tela inferiore"}
			, {TITLEBAR_AREA ,                               "Area della barra del titolo"}
			, {CANVAS_AREAS ,                               "Aree tela"}
			, {TITLEBAR_AREAS ,                               "Aree barra del titolo"}
			, {LEFT_TITLE_AREA ,                               "Area barra del titolo aggiuntiva"}


			, { "", ""      }
		};
}
