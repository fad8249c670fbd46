/*
 * Supplies the Italian image paths and labels for the portfolio view as a ListResourceBundle. Node
 * and portfolio state icons map to image paths, and frame titles and alt texts map to Italian
 * text. ResourceBundle builds its lookup table from getContents on first access and answers
 * getString calls from it.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Italian resources bundle
 */
public class WccPortfolioResources_it extends ListResourceBundle {
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor\n" +
		"PS for the Web\n" +
		"(C)Copyright Example Vendor 2000,2005\n" +
		"All rights reserved\n" +
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by " +
		"GSA ADP Schedule Contract w/Example Vendor";
	/**
	 * Base name for ResourceBundle.getBundle; with an Italian locale it resolves to this class
	 * through the "_it" suffix.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
	public static final String IMG_NODE_EXPANDED                 = "IMG_NODE_EXPANDED";
	/**
	 * The left-to-right and right-to-left collapsed variants map to separate image paths, so a
	 * caller picks the key that matches the page direction.
	 */
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT  = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT  = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
	public static final String IMG_SPACER                        = "IMG_SPACER";
	public static final String IMG_PORTFOLIO_OPEN_LTR            = "IMG_PORTFOLIO_OPEN_LTR";
	public static final String IMG_PORTFOLIO_CLOSE_LTR           = "IMG_PORTFOLIO_CLOSE_LTR";
	public static final String IMG_PORTFOLIO_LOCK                = "IMG_PORTFOLIO_LOCK";
	public static final String DEFAULT_AUX_AREA_TITLE            = "DEFAULT_AUX_AREA_TITLE";
	public static final String TOP_AREA_FRAME_TITLE              = "TOP_AREA_FRAME_TITLE";
	public static final String BOTTOM_AREA_FRAME_TITLE           = "BOTTOM_AREA_FRAME_TITLE";
	public static final String TASK_ENTRIES_FRAME_TITLE          = "TASK_ENTRIES_FRAME_TITLE";	
	/**
	 * Alt-text keys for the open, close and lock controls; each value ends in the escaped à.
	 */
	public static final String OPEN_PORTFOLIO_ALT_TEXT           = "OPEN_PORTFOLIO_ALT_TEXT";
	public static final String CLOSE_PORTFOLIO_ALT_TEXT          = "CLOSE_PORTFOLIO_ALT_TEXT";
	public static final String LOCK_PORTFOLIO_ALT_TEXT           = "LOCK_PORTFOLIO_ALT_TEXT";
	/**
	 * Returns the same static array on every call.
	 */
	public Object[][] getContents() { return contents_; }
		/**
		 * Unlike the other bundles here, this one has no empty-key row, so getString("") throws
		 * MissingResourceException unless a parent bundle supplies it. Any null entry would throw
		 * NullPointerException when the table is built.
		 */
		private static final Object[][] contents_ = {
		     { IMG_NODE_EXPANDED                      ,"/wcc/images/por7.gif"}
		     ,{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT      ,"/wcc/images/por8.gif"}
		     ,{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT      ,"/wcc/images/por9.gif"}
		     ,{ IMG_SPACER                            ,"/wcc/images/por10.gif"}
		     ,{ IMG_PORTFOLIO_OPEN_LTR                ,"/wcc/images/por11.gif"}
		     ,{ IMG_PORTFOLIO_CLOSE_LTR               ,"/wcc/images/por12.gif"}
		     ,{ IMG_PORTFOLIO_LOCK                    ,"/wcc/images/por13.gif"}
		     , { DEFAULT_AUX_AREA_TITLE                    , "Attivit" + '\u00E0' + " recenti"    }
		     , { TOP_AREA_FRAME_TITLE                    , "Area superiore"      }
		     , { BOTTOM_AREA_FRAME_TITLE                    , "Area inferiore"      }
		     , { TASK_ENTRIES_FRAME_TITLE          ,               "Attivit" + '\u00E0' + " dell'applicazione"}
		     , 
					{OPEN_PORTFOLIO_ALT_TEXT    ,                               "Mostra elenco attivit" + '\u00E0'}
					, {CLOSE_PORTFOLIO_ALT_TEXT        ,            "Nascondi elenco attivit" + '\u00E0'}
					,{LOCK_PORTFOLIO_ALT_TEXT                     ,"Blocca elenco attivit"+'\u00E0'}
				
		};
}
