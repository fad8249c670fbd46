/*
 * Supplies the Chinese-locale text for a wizard's navigation controls as a ListResourceBundle.
 * String constants hold the lookup keys, contents_ pairs each key with its text, and getContents
 * hands that table to ListResourceBundle, which builds its key map from it when a key is first
 * requested. Callers load the bundle through ResourceBundle.getBundle with BUNDLENAME and then
 * fetch strings with the key constants.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _zh suffix lets ResourceBundle.getBundle choose this class for Chinese locales when asked
 * for the base name in BUNDLENAME; a key missing here is then looked up in a parent bundle of that
 * base name, if one is found.
 */
public class WizardResources_zh
	extends ListResourceBundle
{
	/**
	 * Base name for getBundle; the lookup appends the locale suffix itself, so this value must not
	 * carry one.
	 */
	public static final  String BUNDLENAME                    	 = "com.ibm.psw.wcl.nls.WizardResources";	 
	
	/**
	 * Each button has three keys: its visible label, a title (FDATITLE) and a longer text
	 * (FDATEXT). Lookups match the constant's value, not its name, so a value here must equal the
	 * first element of its row in contents_.
	 */
	public static final String TEXT_BACK_BUTTON                = "TEXT_BACK_BUTTON";
	public static final String TEXT_FDATITLE_BACK_BUTTON       = "TEXT_FDATITLE_BACK_BUTTON";
	public static final String TEXT_FDATEXT_BACK_BUTTON        = "TEXT_FDATEXT_BACK_BUTTON";

	public static final String TEXT_NEXT_BUTTON                = "TEXT_NEXT_BUTTON";
	public static final String TEXT_FDATITLE_NEXT_BUTTON       = "TEXT_FDATITLE_NEXT_BUTTON";
	public static final String TEXT_FDATEXT_NEXT_BUTTON        = "TEXT_FDATEXT_NEXT_BUTTON";

	public static final String TEXT_FINISH_BUTTON 				     = "TEXT_FINISH_BUTTON";
	public static final String TEXT_FDATITLE_FINISH_BUTTON 		 = "TEXT_FDATITLE_FINISH_BUTTON";
	public static final String TEXT_FDATEXT_FINISH_BUTTON 		 = "TEXT_FDATEXT_FINISH_BUTTON";

	public static final String TEXT_EXIT_BUTTON 				         = "TEXT_EXIT_BUTTON";
	public static final String TEXT_FDATITLE_EXIT_BUTTON 		       = "TEXT_FDATITLE_EXIT_BUTTON";
	public static final String TEXT_FDATEXT_EXIT_BUTTON 	 	       = "TEXT_FDATEXT_EXIT_BUTTON";

	public static final String TEXT_OK_BUTTON           				   = "TEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON       		   = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON   				     = "TEXT_FDATEXT_OK_BUTTON";

	public static final String TEXT_CANCEL_BUTTON           				   = "TEXT_CANCEL_BUTTON";
	public static final String TEXT_FDATITLE_CANCEL_BUTTON       		   = "TEXT_FDATITLE_BCANCEL_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON   				     = "TEXT_FDATEXT_CANCEL_BUTTON";
	
	/**
	 * The step button follows the same three-key pattern, while the step list has only a title and
	 * a text and no label.
	 */
	public static final String TEXT_STEP_BUTTON                	 = "TEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_BUTTON       	 = "TEXT_FDATITLE_STEP_BUTTON";
	public static final String TEXT_FDATEXT_STEP_BUTTON        	 = "TEXT_FDATEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_LIST 			     = "TEXT_FDATITLE_STEP_LIST";
	public static final String TEXT_FDATEXT_STEP_LIST  			     = "TEXT_FDATEXT_STEP_LIST";
	
	/**
	 * Rows are {key, text} pairs, and ListResourceBundle requires each key to be a String. The
	 * texts are written as Unicode escapes so the source file stays ASCII. Long texts are split
	 * with + only for layout; the compiler joins these constants into one literal. The exit and
	 * cancel labels hold identical text but are separate entries, so changing one leaves the other
	 * as it is.
	 */
	private static final Object[][] contents_ =
	{
		//Back 
		{TEXT_BACK_BUTTON, 					 "< \u4e0a\u4e00\u6b65"},
		{TEXT_FDATITLE_BACK_BUTTON,	 "\u201c\u4e0a\u4e00\u6b65\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_BACK_BUTTON,	 "\u5355\u51fb\u6b64\u6309\u94ae\u8f6c\u81f3\u524d\u4e00\u6b65\u3002\u5c06"
														 +"\u4fdd\u5b58\u60a8\u5728\u6b64\u6b65\u9aa4\u8f93\u5165\u7684\u6570\u636e\u3002"},
		//Next 
		{TEXT_NEXT_BUTTON,					 "\u4e0b\u4e00\u6b65 >"},
		{TEXT_FDATITLE_NEXT_BUTTON,	 "\u201c\u4e0b\u4e00\u6b65\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_NEXT_BUTTON,	 "\u5355\u51fb\u6b64\u6309\u94ae\u8f6c\u81f3\u4e0b\u4e00\u6b65\u3002\u5c06"
														 +"\u4fdd\u5b58\u60a8\u5728\u6b64\u6b65\u9aa4\u8f93\u5165\u7684\u6570\u636e\u3002"},
		//Finish
		{TEXT_FINISH_BUTTON,  			 "\u5b8c\u6210"},
		{TEXT_FDATITLE_FINISH_BUTTON,  "\u201c\u5b8c\u6210\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_FINISH_BUTTON,   "\u5355\u51fb\u6b64\u6309\u94ae\u4e3a\u5411\u5bfc\u8f93\u5165\u6570\u636e\u5e76\u4fdd\u5b58\u3002"
														+"\u53e6\u5916\uff0c\u8fd8\u53ef\u5355\u51fb\u6b64\u6309\u94ae\u5173\u95ed\u5411\u5bfc\u7a97\u53e3\u3002"},
																	
		//Exit
		{TEXT_EXIT_BUTTON,  			          "\u53d6\u6d88"},
		{TEXT_FDATITLE_EXIT_BUTTON,         "\u201c\u53d6\u6d88\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_EXIT_BUTTON,          "\u53d6\u6d88\u5411\u5bfc \uff0d \u5355\u51fb\u6b64\u6309\u94ae"
																     +"\u9000\u51fa\u5411\u5bfc\u800c\u4e0d\u8f93\u5165\u6216\u4fdd\u5b58\u6570"
																     +"\u636e\u3002"},
		//Ok
		{TEXT_OK_BUTTON,  			        "\u786e\u5b9a"},
		{TEXT_FDATITLE_OK_BUTTON,       "\u201c\u786e\u5b9a\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_OK_BUTTON,        "\u5355\u51fb\u6b64\u6309\u94ae\u8f6c\u81f3\u4e0b\u4e00\u6b65\u3002"
																	+"\u5c06\u4fdd\u5b58\u60a8\u5728\u6b64\u6b65\u9aa4" 
																	+"\u8f93\u5165\u7684\u6570\u636e\u3002"},																		

		//Cancel
		{TEXT_CANCEL_BUTTON,  			        "\u53d6\u6d88"},
		{TEXT_FDATITLE_CANCEL_BUTTON,       "\u201c\u53d6\u6d88\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_CANCEL_BUTTON,        "\u5355\u51fb\u6b64\u6309\u94ae\u8f6c\u81f3\u524d\u4e00\u6b65\u3002" 
																	+"\u5c06\u4fdd\u5b58\u60a8\u5728\u6b64\u6b65\u9aa4" 
																	+"\u8f93\u5165\u7684\u6570\u636e\u3002"},

		//Jump	
		{TEXT_STEP_BUTTON,  			     "\u6267\u884c"},
		{TEXT_FDATITLE_STEP_BUTTON,		 "\u201c\u6267\u884c\u201d\u6309\u94ae"},
		{TEXT_FDATEXT_STEP_BUTTON,		 "\u5355\u51fb\u6b64\u6309\u94ae\u8f6c\u81f3\u4e0b\u62c9\u5217\u8868\u4e2d\u6240\u9009\u7684\u6b65\u9aa4\u3002"},
				
		//Step List
		{TEXT_FDATITLE_STEP_LIST,			"\u6B65\u9AA4\u5217\u8868"},
		{TEXT_FDATEXT_STEP_LIST,			"\u9009\u62e9\u60a8\u8981\u8f6c\u81f3\u7684\u6b65\u9aa4\u5e76\u5355\u51fb\u201c\u6267\u884c\u201d\u6309\u94ae\u3002"},
	
		{ "", ""}
	};

	/**
	 * Returns the array itself rather than a copy. ListResourceBundle reads it when it first needs
	 * a key and keeps its own map, so changes to contents_ belong in this source.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
}
