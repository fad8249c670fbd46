/*
 * Czech-language ListResourceBundle holding field labels, button captions, and icon help and alt
 * text for a time chooser. Each key constant is both the field code refers to and the exact key
 * string of its row in the contents table, which getContents returns to ListResourceBundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_cs extends ListResourceBundle
{


	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

	//
	// Constants for each resource
	//

	public static final String TEXT_HOURS					= "TEXT_HOURS";
    public static final String TEXT_MINUTES					= "TEXT_MINUTES";
    public static final String TEXT_SECONDS					= "TEXT_SECONDS";
    public static final String TEXT_AM						= "TEXT_AM";
    public static final String TEXT_PM						= "TEXT_PM";
    public static final String TEXT_CANCEL_BUTTON	        = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_OK_BUTTON	            = "TEXT_OK_BUTTON";

	public static final String FDA_TITLE_VIEW_TIME_PANEL	= "FDA_TITLE_VIEW_TIME_PANEL";
	public static final String FDA_TEXT_VIEW_TIME_PANEL     = "FDA_TEXT_VIEW_TIME_PANEL";

	public static final String ALT_TAG_VIEW_TIME	        = "ALT_TAG_VIEW_TIME";

	/**
	 * Returns the same static array on each call; ListResourceBundle reads it to build the
	 * key-to-value map that getString and getObject search.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
	private static final Object[][] contents_ = {

{TEXT_HOURS, "HH"
},
{TEXT_MINUTES, "MM"
},
{TEXT_SECONDS, "SS"
},
{TEXT_AM, "AM"
},
{TEXT_PM, "PM"
},
{TEXT_OK_BUTTON, "OK"
},
{TEXT_CANCEL_BUTTON, "Storno"
},
{FDA_TITLE_VIEW_TIME_PANEL, "Ikona času"
},
{FDA_TEXT_VIEW_TIME_PANEL, "Klepněte na tuto ikonu, abyste vybrali čas."
},
{ALT_TAG_VIEW_TIME, "Zobrazení času"
},

{"", ""}

	};
}
