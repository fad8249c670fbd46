package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_ar extends ListResourceBundle {
/**
 * Base name without the locale suffix, as getBundle expects.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";

/**
 * Returns the shared static table, which ListResourceBundle reads once into its lookup map on
 * first use.
 */
public Object[][] getContents() {
	return contents_;
}

public static final String TEXT_COMBOBOX_LABEL              = "TEXT_COMBOBOX_LABEL";
public static final String TEXT_PREVIEW_LABEL               = "TEXT_PREVIEW_LABEL";
public static final String FDA_TITLE_COMBOBOX               = "FDA_TITLE_COMBOBOX";
public static final String FDA_TEXT_COMBOBOX                = "FDA_TEXT_COMBOBOX";

public static final String TEXT_BASE_SKIN_NAME              = "TEXT_BASE_SKIN_NAME";
public static final String TEXT_TUNGSTEN_SKIN_NAME          = "TEXT_TUNGSTEN_SKIN_NAME";
public static final String TEXT_SAGE_SKIN_NAME              = "TEXT_SAGE_SKIN_NAME";


/**
 * Each of the seven key constants has one pair here. The comma after the last pair is allowed by
 * Java array initializers and adds no element.
 */
private static final Object[][] contents_  = {
		{TEXT_COMBOBOX_LABEL,     "\u062A\u062D\u062F\u064A\u062F \u0627\u0644\u0634\u0643\u0644 \u0627\u0644\u0639\u0627\u0645"},
		{TEXT_PREVIEW_LABEL,      "\u0645\u0639\u0627\u064A\u0646\u0629 \u0644\u0644\u0634\u0643\u0644 \u0627\u0644\u0639\u0627\u0645"},
		{FDA_TITLE_COMBOBOX,      "\u0627\u0644\u0623\u0634\u0643\u0627\u0644 \u0627\u0644\u0639\u0627\u0645\u0629"},
		{FDA_TEXT_COMBOBOX,       "\u0642\u0645 \u0628\u062A\u062D\u062F\u064A\u062F \u0627\u0633\u0645 \u0634\u0643\u0644 \u0639\u0627\u0645 \u0645\u0646 \u0627\u0644\u0643\u0634\u0641 \u0627\u0644\u0645\u0633\u0642\u0637 \u0644\u0639\u0631\u0636 \u0645\u0639\u0627\u064A\u0646\u0629 \u0644\u0644\u0634\u0643\u0644 \u0627\u0644\u0639\u0627\u0645."},

		{TEXT_BASE_SKIN_NAME,     "\u0627\u0644\u0645\u0641\u062A\u0631\u0636"},
		{TEXT_TUNGSTEN_SKIN_NAME, "\u0623\u0632\u0631\u0642-\u0645\u0634\u062A\u0631\u0643"},
		{TEXT_SAGE_SKIN_NAME,     "\u0623\u062E\u0636\u0631-\u0645\u0634\u062A\u0631\u0643"},
		{"", ""},
};

};
