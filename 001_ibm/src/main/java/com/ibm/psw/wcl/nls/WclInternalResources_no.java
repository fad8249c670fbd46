/*
 * Supplies Norwegian-locale text for interface labels, as a ListResourceBundle chosen by
 * ResourceBundle.getBundle for the base name in BUNDLENAME when the locale language is no. The
 * constants are lookup keys that match the Korean bundle's key set entry for entry. contents_ maps
 * each key to its text. getContents passes that table to ListResourceBundle for loading on first
 * use.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _no suffix on the class name is what getBundle matches against the locale, so it must stay
 * as written.
 */
public class WclInternalResources_no extends ListResourceBundle {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor"
			+ "\n"
			+ "Example Vendor Presentation Services (Web)"
			+ "\n"
			+ "(C)Copyright Example Vendor 2000,2003"
			+ "\n"
			+ "All rights reserved"
			+ "\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
	/**
	 * Base name that getBundle takes, with no locale suffix; the locale supplies the _no part.
	 */
	public static final String BUNDLENAME =
		"com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * Same value as BUNDLENAME, kept so either name resolves the bundle.
	 */
	public static final String CLASS_NAME = BUNDLENAME;

	// (common content) ok button 
	public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON"; 
	public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON"; 

	// (common content) apply button 
	public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON"; 
	public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON"; 

	// (common content) cancel button 
	public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON"; 
	public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON"; 

	// (common content) view menu 
	public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU"; 
	public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU"; 
	public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU"; 
	public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
   
	// (common content) icon for status alt tags
	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS"; 
	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS"; 

	// (common_content) editable combo box values
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX =
		"FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY =
		"FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * The key value has a trailing space, so only a lookup through this constant, not the bare
	 * name, finds the entry.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY =
		"FDA_TEXT_EDITABLE_TEXTENTRY ";

	// Notebook strings
	public static final String TEXT_NOTEBOOK_GO_BUTTON =
		"TEXT_NOTEBOOK_GO_BUTTON";

	// separator string
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";

        // balloon help contentframe
	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";


	private static final Object[][] contents_ = {
		{FDA_TITLE_OK_BUTTON, "OK-knapp"},
		{FDA_TEXT_OK_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 registrere og lagre data og deretter lukke vinduet."},

		{FDA_TITLE_APPLY_BUTTON, "Bruk-knapp"},

		{FDA_TEXT_APPLY_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 lagre data uten \u00E5 lukke vinduet.  Hvis du klikker p\u00E5 denne knappen, blir ikke feltene t\u00F8mt."},

		{FDA_TITLE_CANCEL_BUTTON, "Avbryt-knapp"},

		{FDA_TEXT_CANCEL_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 lukke vinduet uten \u00E5 legge inn eller lagre data."},

		{FDA_TITLE_VIEW_MENU, "Vis-meny"},

                {FDA_TEXT_VIEW_MENU, "Klikk p\u00E5 dette ikonet for \u00E5 vise og utf\u00F8re handlinger p\u00E5 et element."},
                {ALT_TAG_POPUP_MENU, "Vis-meny"},
                {ALT_TAG_POPUP_MENU_SUBMENU, "undermeny"},
		{ALT_TAG_POPUP_MENU_NO_ACTIONS, "Ingen tilgjengelige handlinger"},
   
		{ALT_TAG_ERROR_STATUS, "feil"},
		{ALT_TAG_REQUIRED_STATUS, "kreves"},

		{"EDITABLE_COMBOBOX ", "Liste over handlinger"},
		{FDA_TEXT_EDITABLE_COMBOBOX, "Velg et element fra listen. Du kan legge et element til listen ved \u00E5 velge det siste alternativet i valglisten."},
		{FDA_TITLE_EDITABLE_TEXTENTRY, "Skrivefelt"},
		{FDA_TEXT_EDITABLE_TEXTENTRY, "Oppgi det nye elementet du vil legge til valglisten."},

                {TEXT_NOTEBOOK_GO_BUTTON, "Utf\u00F8r"},
		{ALT_TEXT_SEPARATOR, "skilletegn"},
                {TEXT_BH_CONTENTFRAME_TITLE, "Boblehjelpinnhold"}

           };


	/**
	 * ListResourceBundle calls this lazily on the first lookup; it gets back the shared static
	 * array.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
