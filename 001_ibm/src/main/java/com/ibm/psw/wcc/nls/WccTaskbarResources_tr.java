/*
 * Supplies the Turkish labels for the task bar: column labels, task actions, status text, names of
 * task bar areas, and alt texts to show or hide all tasks, plus one image path. A Turkish-locale
 * call to ResourceBundle.getBundle with BUNDLENAME selects this class. ListResourceBundle then
 * loads getContents into its map on the first lookup, and keys not defined here fall back to the
 * parent bundle for the same base name.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_tr extends ListResourceBundle
{
	public static final String COPYRIGHT =
		"Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

	
	

	/** Bundle name is the fully qualifies class name (can be used dynamically) */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";

	/**
	 * Only key in this bundle whose value is a path rather than display text.
	 */
	public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";
	public static final String COL_LABEL_NAME = "COL_LABEL_NAME";
	public static final String COL_LABEL_ICON = "COL_LABEL_ICON";
	public static final String ENDTASK = "ENDTASK";
	public static final String SWITCHTASK = "SWITCHTASK";
	public static final String ALLTASKS = "ALLTASKS";
	/**
	 * The separator value keeps a space on each side, and bundle lookup returns it with both
	 * spaces intact.
	 */
	public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";
	public static final String STATUS_NO = "STATUS_NO";
    /**
     * The area and border keys label parts of the task bar. Each constant holds its own name,
     * which is also the key used in contents_.
     */
    public static final String LEFT_TB_AREA         = "LEFT_TB_AREA";
    public static final String RIGHT_TB_AREA        = "RIGHT_TB_AREA";
    public static final String TASK_SEL_AREA        = "TASK_SEL_AREA";
    public static final String TOP_BORDER           = "TOP_BORDER";
    public static final String BOTTOM_BORDER        = "BOTTOM_BORDER";
    public static final String EMPTY_AREA           = "EMPTY_AREA";
    public static final String TASK_BAR             = "TASK_BAR";
    public static final String TASK_BAR_AREAS       = "TASK_BAR_AREAS";
    /**
     * Show and hide form a pair of alt texts for the same all-tasks control.
     */
    public static final String ALT_SHOW_ALLTASKS    = "ALT_SHOW_ALLTASKS";
    public static final String ALT_HIDE_ALLTASKS    = "ALT_HIDE_ALLTASKS";

	/** Array of name/value pairs of keys and values (non-uniform) **/
	private static final Object[][] contents_ =
		{
			{ IMG_ALL_TASKS, "/wcc/images/atb1.gif" },
			{ COL_LABEL_NAME, "Görev Adı" },
			{ COL_LABEL_ICON, "Görev Simgesi" },
			{ ENDTASK, "Görevi Sonlandır" },
			{ SWITCHTASK, "Görevi Değiştir" },
			{ ALLTASKS, "Tüm Görevler" },
			{ STATUS_SEPARATOR, " - " },
			{ STATUS_NO, "durum yok" },
            { LEFT_TB_AREA,         "Sol görev değiştirme alanı"      },
            { RIGHT_TB_AREA,        "Sağ görev değiştirme alanı"        },
            { TASK_SEL_AREA,        "Görev seçimi alanı"         },
            { TOP_BORDER,           "Üst kenarlık"                   },
            { BOTTOM_BORDER,        "Alt kenarlık"                },
            { EMPTY_AREA,           "Boş alan"                  },
            { TASK_BAR,             "Görev değiştirici"                  },
            { TASK_BAR_AREAS,       "Görev değiştirici alanları"  },
            { ALT_SHOW_ALLTASKS,    "Tüm görevleri göster"       },
            { ALT_HIDE_ALLTASKS,    "Tüm görevleri gizle"},
			{ "", "" } };

	/**
	 * Returns the shared static array. getString on the loaded bundle casts each value to String,
	 * and every value in contents_ is a String.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
}
