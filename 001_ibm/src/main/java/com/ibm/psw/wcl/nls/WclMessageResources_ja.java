/*
 * Supplies Japanese message text for the WCL as a ListResourceBundle: each public constant is a
 * lookup key whose value equals its own name, and getContents hands the key/value table to the
 * standard ResourceBundle machinery. The entries cover severity words, the FWP0001E to FWP0005E
 * validation messages, close-link help text, image alt text and class-type names.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**An ListResourceBundle containing resources used for the (Japanese) NLS messages in the WCL.
*/
public class WclMessageResources_ja extends ListResourceBundle {

	//******************************************
	// Copyright
	//******************************************

	private static final String COPYRIGHT =
			"Licensed Materials-Property of Acme\n"
			+"PS for the Web\n"
			+"(C)Copyright Acme Ltd 2000,2005\n"
			+"All rights reserved\n"
			+"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by "
			+"GSA ADP Schedule Contract w/Acme Ltd";


	//******************************************
	// The bundleName and className.
	//******************************************

	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	/**
	 * Carries no _ja suffix, so passing it to ResourceBundle.getBundle with a Japanese locale
	 * resolves to this class through the standard locale-suffix lookup.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";


	//******************************************
	// Constants/keys. 
	//******************************************

	// Various one word entries
	public static final String ERROR_MSG			= "ERROR_MSG";
	public static final String WARNING_MSG			= "WARNING_MSG";
	public static final String INFO_MSG				= "INFO_MSG";
	public static final String UNKN_MSG				= "UNKN_MSG";

	// Validation error messages.
	public static final String VALIDATION_NULL		= "VALIDATION_NULL";
	/**
	 * These values use {n} placeholders: VALIDATION_RANGE and VALIDATION_SIZE take three
	 * arguments, VALIDATION_CLASS two, and VALIDATION_NULL and VALIDATION_REQUIRED one each.
	 */
	public static final String VALIDATION_RANGE		= "VALIDATION_RANGE";
	public static final String VALIDATION_SIZE		= "VALIDATION_SIZE";
	public static final String VALIDATION_REQUIRED	= "VALIDATION_REQUIRED";
	public static final String VALIDATION_CLASS		= "VALIDATION_CLASS";
	/**
	 * Maps to the same text as FDA_TITLE_CLOSE_MSG in the table below.
	 */
	public static final String CLOSE_TEXT			= "CLOSE_TEXT";

	public static final String ERROR_ALT_TEXT		= "ERROR_ALT_TEXT";
	public static final String	INFO_ALT_TEXT		= "INFO_ALT_TEXT";
	public static final String WARNING_ALT_TEXT		= "WARNING_ALT_TEXT";
	public static final String UNKNOWN_ALT_TEXT		= "UNKNOWN_ALT_TEXT";

	/**
	 * These entries keep the Java type names untranslated in the table, unlike the other entries,
	 * whose values are Japanese.
	 */
	public static final String CLASS_STRING			= "CLASS_STRING";
	public static final String CLASS_NUMBER			= "CLASS_NUMBER";
	public static final String CLASS_INT			= "CLASS_INT";
	public static final String CLASS_DOUBLE			= "CLASS_DOUBLE";

	// Fda title and text messages.
	public static final String FDA_TITLE_CLOSE_MSG	= "FDA_TITLE_CLOSE_MSG";
	public static final String FDA_TEXT_CLOSE_MSG	= "FDA_TEXT_CLOSE_MSG";


	//******************************************
	// The bundle content.
	//******************************************

	private static final Object[][] contents_ = {
		//
		// Various one word entries
		//
		{ERROR_MSG, "エラー" },
		{WARNING_MSG, "警告" },
		{INFO_MSG, "通知" },
		{UNKN_MSG, "不明" },

		// Validation messages.			
		{VALIDATION_NULL,"FWP0001E フィールド {0} の値を空または NULL 値にすることはできません。"},
		{VALIDATION_RANGE,"FWP0002E フィールド {0} の値は、{1} から {2} の範囲内でなければなりません。"},
		{VALIDATION_SIZE,"FWP0003E フィールド {0} の値の長さは {1} から {2} の間でなければなりません。"},
		{VALIDATION_REQUIRED,"FWP0004E 必須フィールド {0} を空または NULL 値にすることはできません。"},
		{VALIDATION_CLASS,"FWP0005E フィールド {0} の値はクラス・タイプ {1} でなければなりません。"},

		// Fda title and text messages.
		{FDA_TITLE_CLOSE_MSG, "メッセージのクローズ"},
    	{FDA_TEXT_CLOSE_MSG, "表示されたメッセージをクローズする場合、このリンクをクリックします。 画面上の他のコンテンツへ移動するよう、画面が最新表示されます。 現在の表示画面で入力したデータが失われることはありません。"},

		{CLOSE_TEXT, "メッセージのクローズ"},

		{ERROR_ALT_TEXT, "エラー・メッセージ・イメージ" },
		{INFO_ALT_TEXT, "通知メッセージ・イメージ" },
		{WARNING_ALT_TEXT, "警告メッセージ・イメージ" },
		{UNKNOWN_ALT_TEXT, "不明メッセージ・イメージ" },

		{CLASS_STRING,"String"},
		{CLASS_NUMBER,"Number"},
		{CLASS_INT,"Integer"},
		{CLASS_DOUBLE,"Double"},

	};

	/**Returns the bundle content, a set of name/value pairs.*/
	public Object[][] getContents () {
		// Returns the shared static array itself, not a copy, so a caller that modifies it changes
		// this bundle's contents. ListResourceBundle reads the table when it first builds its key
		// lookup, and every key there must be a non-null String.
		return contents_;
	}

} // End class.
