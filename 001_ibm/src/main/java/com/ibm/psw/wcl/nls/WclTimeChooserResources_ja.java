package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**Resource bundle containing resources used for the (Japanese) NLS-enabled fields and tags in WclTimeChooser.
 * The constants in this class act as keys for each distinct locale-specific resource used in <code>WclTimeChooser</code>.
 * All locale-specific resources are accessed, at runtime, using the keys defined by these constants.
*/
public class WclTimeChooserResources_ja extends ListResourceBundle {

	//******************************************
	// The bundleName.
	//******************************************
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";


	//******************************************
	// Constants/keys for the locale-specific resources. 
	//******************************************
	// Panel labels for the time chooser.
	public static final String TEXT_HOURS = "TEXT_HOURS";
	public static final String TEXT_MINUTES = "TEXT_MINUTES";
	public static final String TEXT_SECONDS = "TEXT_SECONDS";

	/**
	 * AM, PM and the OK label stay in Latin script here, like the HH, MM and SS field labels.
	 */
	public static final String TEXT_AM = "TEXT_AM";
	public static final String TEXT_PM = "TEXT_PM";

	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

	public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
	public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
	public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";

	/**Returns the bundle content, a set of name/value pairs.*/
	public Object[][] getContents() {
		// contents_ is declared below but is set during class initialization, before any instance
		// exists. The last pair maps the empty key to an empty string, so a lookup of "" returns
		// it instead of throwing MissingResourceException.
		return contents_;
	}

	//******************************************
	// The bundle content.
	//******************************************
	private static final Object[][] contents_ = {
		{TEXT_HOURS, "HH"},
		{TEXT_MINUTES, "MM"},
		{TEXT_SECONDS, "SS"},
		{TEXT_AM, "AM"},
		{TEXT_PM, "PM"},
		{TEXT_OK_BUTTON, "OK"},
		{TEXT_CANCEL_BUTTON, "キャンセル"},
		{FDA_TITLE_VIEW_TIME_PANEL, "時刻アイコン"},
		{FDA_TEXT_VIEW_TIME_PANEL, "このアイコンをクリックして、時刻を選択します。"},
		{ALT_TAG_VIEW_TIME, "時刻の表示"},
		{"",""}
	};

} // End class WclTimeChooserResources_ja.
