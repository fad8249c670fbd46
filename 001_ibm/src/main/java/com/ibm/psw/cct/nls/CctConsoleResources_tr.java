/*
 * Supplies the Turkish console strings, plus one image path, to Java's resource bundle lookup.
 * ResourceBundle.getBundle with BUNDLENAME and a Turkish locale picks this class, and
 * ListResourceBundle reads getContents once to build its key-to-value map. Each key constant holds
 * its own name, so callers can look values up without string literals.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_tr extends ListResourceBundle
{

	private final static String COPYRIGHT =
		"Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";



	/**
	 * Returns the static array itself rather than a copy. ListResourceBundle rejects a null key or
	 * a null value in it with a NullPointerException when it first loads the array.
	 */
	public Object[][] getContents()
	{
		return contents_;
	};

	/** Bundle name is the fully qualifies class name (can be used dynamically) */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

	/**
	 * Maps to a path rather than display text, so this key serves as an image source and not as a
	 * label.
	 */
	public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
	public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";
	public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
	public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
	public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
    public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
    public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
    public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

	/** Array of name/value pairs of keys and values (non-uniform) **/
	private static final Object[][] contents_ =
		{
			{ IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif" },
			{ ALT_TEXT_SIGN_OUT_BUTTON, "Oturumu Kapat" },
			{ TOOLBAR_PAGE_TITLE, "Araç Çubuğu" },
			{ PORTFOLIO_CANVAS_PAGE_TITLE, "Portföy ve Tuval Alanı" },
			{ RELOAD_PAGE_TITLE, "Konsol yeniden yükleme sayfası" },
            { TASK_MANAGER_TITLE, "Görev Yöneticisi" },
            { BANNER_AREA_TITLE, "Ürün Büyük Başlık Alanı" },
            { PORTFOLIO_AREA_TITLE, "Portföy Alanı" },
			{ "", "" } };
}
