package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class contains all of the text and FDA strings used in clients of the WclDualList
 * (or in WebSphere rendering of this component).
 */
public class WclDualListResources_pl extends ListResourceBundle {
	/** The name of this WebSphere NLS Resource Bundle. */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";


	/**
	 * Keys for the visible labels of the four dual-list buttons. Each key string equals its
	 * constant name.
	 */
	public final static String TEXT_ADD_BUTTON="TEXT_ADD_BUTTON";
	public final static String TEXT_REMOVE_BUTTON="TEXT_REMOVE_BUTTON";
    public final static String TEXT_OK_BUTTON="TEXT_OK_BUTTON";
    public final static String TEXT_CANCEL_BUTTON="TEXT_CANCEL_BUTTON";

    /**
     * Keys for the field description titles of the add, remove, up and down controls. They pair
     * one-to-one with the FDA_TEXT_ keys below.
     */
    public final static String FDA_TITLE_ADD_BUTTON="FDA_TITLE_ADD_BUTTON";
    public final static String FDA_TITLE_REMOVE_BUTTON="FDA_TITLE_REMOVE_BUTTON";
	public final static String FDA_TITLE_IMAGE_UP="FDA_TITLE_IMAGE_UP";
	public final static String FDA_TITLE_IMAGE_DOWN="FDA_TITLE_IMAGE_DOWN";

	// Field description assistive text for images/buttons
	public final static String FDA_TEXT_ADD_BUTTON="FDA_TEXT_ADD_BUTTON";
	/**
	 * FDA_TEXT_ADD_BUTTON and FDA_TEXT_REMOVE_BUTTON map to the same Polish sentence here.
	 */
	public final static String FDA_TEXT_REMOVE_BUTTON="FDA_TEXT_REMOVE_BUTTON";
	public final static String FDA_TEXT_IMAGE_UP="FDA_TEXT_IMAGE_UP";
	public final static String FDA_TEXT_IMAGE_DOWN="FDA_TEXT_IMAGE_DOWN";

    // Assistive text for images/buttons
    public final static String ALT_TAG_IMAGE_UP="ALT_TAG_IMAGE_UP";
    public final static String ALT_TAG_IMAGE_DOWN="ALT_TAG_IMAGE_DOWN";

	/**
	 * Each key must appear at most once. When ListResourceBundle caches the rows, a later
	 * duplicate silently replaces the earlier value, and a null key or value throws
	 * NullPointerException on first lookup.
	 */
	private static final Object[][] contents_ = new Object[][] {
		
		{TEXT_ADD_BUTTON, "Dodaj"},
		{TEXT_REMOVE_BUTTON, "Usu\u0144"},
        {TEXT_OK_BUTTON, "OK"},
        {TEXT_CANCEL_BUTTON, "Anuluj"},
		
		{FDA_TITLE_ADD_BUTTON, "Dodaj element"},
        {FDA_TITLE_REMOVE_BUTTON, "Usu\u0144 element"},
		{FDA_TITLE_IMAGE_UP, "Przenie\u015b w g\u00f3r\u0119"},
		{FDA_TITLE_IMAGE_DOWN, "Przenie\u015b w d\u00f3\u0142"},
		
		{FDA_TEXT_ADD_BUTTON, "S\u0142u\u017cy do przenoszenia wybranego elementu na drug\u0105 list\u0119."},
		{FDA_TEXT_REMOVE_BUTTON, "S\u0142u\u017cy do przenoszenia wybranego elementu na drug\u0105 list\u0119."},
		{FDA_TEXT_IMAGE_UP, "S\u0142u\u017cy do przenoszenia wybranego elementu o jeden poziom w g\u00f3r\u0119 na li\u015bcie."},
		{FDA_TEXT_IMAGE_DOWN, "S\u0142u\u017cy do przenoszenia wybranego elementu o jeden poziom w d\u00f3\u0142 na li\u015bcie."},

		{ALT_TAG_IMAGE_UP, "W g\u00f3r\u0119"},
		{ALT_TAG_IMAGE_DOWN, "W d\u00f3\u0142"},

		{"", ""}
 	};

	/**
	 * Returns the array of key-value mappings that make up this resource bundle.  
	 * 
	 * @return the resource bundle contents
	 */
 	public Object[][] getContents() {
 		// The same static array is handed out on every call.
 		return contents_;
 	}
 	
}
