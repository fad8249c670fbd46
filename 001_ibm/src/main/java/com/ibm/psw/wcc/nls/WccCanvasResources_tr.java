/*
 * Holds the Turkish canvas texts: alt texts for three title bar buttons, labels for the canvas
 * areas, and the image paths those buttons use. ResourceBundle.getBundle with BUNDLENAME and a
 * Turkish locale resolves to this class. ListResourceBundle copies contents_ into its lookup map
 * the first time any key is requested.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_tr extends ListResourceBundle
{
	
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

	
	
	/**
	 * Hands back the shared contents_ array. ListResourceBundle builds its map from it only once,
	 * so later edits to the array elements are not seen by a bundle that is already loaded.
	 */
	public Object[][] getContents()
	{
		return contents_;
	};

	/** Bundle name is the fully qualifies class name (can be used dynamically) */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

	/**
	 * Each IMG_ key maps to a path and pairs with an ALT_TEXT_ key for the same button (CLOSE, UA,
	 * FDA). Changing one button means keeping both of its entries in contents_ in step.
	 */
	public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
	public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
	public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
	public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
	public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
	public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";
    /**
     * The area keys name regions of the canvas and title bar. Their values are plain labels with
     * no image path.
     */
    public static final String TASK_AREA = "TASK_AREA";
    public static final String TOP_AREA = "TOP_AREA";
    public static final String BOTTOM_AREA = "BOTTOM_AREA";
    public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
    public static final String CANVAS_AREAS = "CANVAS_AREAS";
    public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
    public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

	/** Array of name/value pairs of keys and values (non-uniform) **/
	private static final Object[][] contents_ =
		{
			{ IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif" },
			{ ALT_TEXT_CLOSE_BUTTON, "Görevi Kapat" },
			{ IMG_UA_BUTTON, "/wcc/images/tlt5.gif" },
			{ ALT_TEXT_UA_BUTTON, "Görev Yardımcısını Göster ya da Gizle" },
			{ IMG_FDA_BUTTON, "/wcc/images/tlt6.gif" },
			{ ALT_TEXT_FDA_BUTTON, "Alan Açıklamalarını Göster ya da Gizle" },
            { TASK_AREA,               "Çalışma Alanı"                          },
            { TOP_AREA,                "Üst tuval alanı"              },
            { BOTTOM_AREA,             "Alt tuval alanı"                  },
            { TITLEBAR_AREA,           "Başlık çubuğu alanı"                },
            { CANVAS_AREAS,            "Tuval alanları"                },
            { TITLEBAR_AREAS,          "Başlık çubuğu alanları"              },
            { LEFT_TITLE_AREA,         "Ek başlık çubuğu alanı"          },
			{ "", "" } };

}
