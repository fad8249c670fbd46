/*
 * Czech-language ListResourceBundle for the skin chooser. Public key constants name each entry,
 * and getContents hands the key/value table to ListResourceBundle, which builds its lookup map
 * from it on first use, so text is fetched by passing a key to getString.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_cs extends ListResourceBundle
{


	/**
	 * Base name without the "_cs" suffix; ResourceBundle.getBundle with this name and a Czech
	 * locale resolves to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";

	//
	// Constants for each resource
	//

	public static final String TEXT_COMBOBOX_LABEL			= "TEXT_COMBOBOX_LABEL";
	public static final String TEXT_PREVIEW_LABEL           = "TEXT_PREVIEW_LABEL";

	public static final String FDA_TITLE_COMBOBOX		    = "FDA_TITLE_COMBOBOX";
	public static final String FDA_TEXT_COMBOBOX			= "FDA_TEXT_COMBOBOX";

	public static final String TEXT_BASE_SKIN_NAME	        = "TEXT_BASE_SKIN_NAME";
	public static final String TEXT_TUNGSTEN_SKIN_NAME	    = "TEXT_TUNGSTEN_SKIN_NAME";
	public static final String TEXT_SAGE_SKIN_NAME	        = "TEXT_SAGE_SKIN_NAME";

	public Object[][] getContents()
	{
		return contents_;
	}
	private static final Object[][] contents_ = {

{TEXT_COMBOBOX_LABEL, "Výběr tématu"
},	
{TEXT_PREVIEW_LABEL, "Náhled tématu"
},
{FDA_TITLE_COMBOBOX, "Témat"
},
{FDA_TEXT_COMBOBOX, "Vyberte jméno tématu z rozbalovacího seznamu, abyste se podívali na jeho náhled."
},
{TEXT_BASE_SKIN_NAME, "Předvolené"
},
{TEXT_TUNGSTEN_SKIN_NAME, "Corporate-Blue"
},
{TEXT_SAGE_SKIN_NAME, "Corporate-Green"
},

{"", ""}

	};
}
