/*
 * Supplies the Italian console strings through ListResourceBundle. Callers look up the key
 * constants below via ResourceBundle, which reads getContents once and answers later lookups from
 * its own table. Each value is either an image path or display text.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * Italian resources bundle
 */
public class CctConsoleResources_it extends ListResourceBundle {
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor\n" +
		"PS for the Web\n" +
		"(C)Copyright Example Vendor 2000,2005\n" +
		"All rights reserved\n" +
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by " +
		"GSA ADP Schedule Contract w/Example Vendor";
	/**
	 * Base name to pass to ResourceBundle.getBundle. With an Italian locale the lookup appends
	 * "_it" to it and resolves to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";
	/**
	 * Each key constant equals its own name, so a caller using the constant and the row in
	 * contents_ refer to the same entry.
	 */
	public static final String IMG_SIGN_OUT_BUTTON                 = "IMG_SIGN_OUT_BUTTON";
	public static final String ALT_TEXT_SIGN_OUT_BUTTON            = "ALT_TEXT_SIGN_OUT_BUTTON";
	public static final String TOOLBAR_PAGE_TITLE                  = "TOOLBAR_PAGE_TITLE";
	public static final String PORTFOLIO_CANVAS_PAGE_TITLE         = "PORTFOLIO_CANVAS_PAGE_TITLE";
	public static final String RELOAD_PAGE_TITLE                   = "RELOAD_PAGE_TITLE";
	public static final String TASK_MANAGER_TITLE                  = "TASK_MANAGER_TITLE";
	public static final String BANNER_AREA_TITLE                   = "BANNER_AREA_TITLE";
	public static final String PORTFOLIO_AREA_TITLE                = "PORTFOLIO_AREA_TITLE";
	/**
	 * Returns the same static array on every call, not a copy.
	 */
	public Object[][] getContents() { return contents_; }
		/**
		 * Rows are key/value pairs. A null key or value makes ListResourceBundle throw
		 * NullPointerException, and a duplicate key keeps the later row. The final row maps the
		 * empty key to an empty value.
		 */
		private static final Object[][] contents_ = {
			{ IMG_SIGN_OUT_BUTTON                                      , "/cct/images/sig1.gif"                          }
			, {ALT_TEXT_SIGN_OUT_BUTTON                                , "Sign off"    }		
			, {TOOLBAR_PAGE_TITLE                                      , "Barra degli strumenti"	}
			, {PORTFOLIO_CANVAS_PAGE_TITLE                             , "Area Portfolio e tela"   }
			, {RELOAD_PAGE_TITLE                                       , "Pagina di ricaricamento console"}
			, {TASK_MANAGER_TITLE                                      , "Task Manager"    }
			, {BANNER_AREA_TITLE	                                   , "Area banner del prodotto"}
			, {PORTFOLIO_AREA_TITLE	                                   , "Area Portfolio"}
			, { "", "" }
		};
}
