/*
 * Supplies Arabic texts for a date chooser through ResourceBundle lookup: key constants name each
 * entry, contents_ pairs every key with its text, and getContents gives that table to
 * ListResourceBundle, which builds its lookup from it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_ar extends ListResourceBundle
{

	/**
	 * Base name without the _ar suffix; ResourceBundle.getBundle with this name and an Arabic
	 * locale selects this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";
	
    
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * Its value is a twelve-element String array, read with getStringArray and indexed by month
	 * position, so reordering or dropping an entry shifts every later month.
	 */
	public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
	/**
	 * Seven abbreviated day names; callers index by position, so order and count matter.
	 */
	public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";	
	public static final String FDA_TITLE_VIEW_CALENDAR = "FDA_TITLE_VIEW_CALENDAR";	
	
	public static final String FDA_TEXT_VIEW_CALENDAR = "FDA_TEXT_VIEW_CALENDAR";	
	public static final String ALT_TAG_VIEW_CALENDAR = "ALT_TAG_VIEW_CALENDAR";
	public static final String ALT_TAG_CLOSE = "ALT_TAG_CLOSE";
	public static final String ALT_TAG_NEXT_MONTH = "ALT_TAG_NEXT_MONTH";
	public static final String ALT_TAG_PREVIOUS_MONTH = "ALT_TAG_PREVIOUS_MONTH";
	




	///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Get the actual contents
	//
	///////////////////////////////////////////////////////////////////////////////////////////

    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy; ListResourceBundle reads it on the first
        // key lookup.
        return contents_;
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    //
    // The contents
    //
    ///////////////////////////////////////////////////////////////////////////////////////////

    private static final Object[][] contents_ =
    {
		{TEXT_OK_BUTTON, "حسنا" },
		{TEXT_CANCEL_BUTTON, "الغاء" },    		
    	{TEXT_MONTH_NAMES, new String[]{
    	"يناير" 
    	, "فبراير" 
        , "مارس"
        , "ابريل" 
        , "مايو" 		
        , "يونيو" 
        , "يوليو"
        , "أغسطس"
     	, "سبتمبر"
     	, "أكتوبر"
        , "نوفمبر" 
        , "ديسمبر"
    	}
    	},    
    	{TEXT_DAY_NAMES_ABBR, new String[]{
    		"أحد" 
    		,"اثنين"
    		, "ثلاثاء"
    		, "أربعاء"
    		, "خميس"
    		, "جمعة"
    	    , "سبت"
	    	}
    	},    
		{FDA_TITLE_VIEW_CALENDAR, "شارة التقويم" },
		{FDA_TEXT_VIEW_CALENDAR, "اضغط هذه الشارة لمشاهدة التقويم وتحديد تاريخ." },
		{ALT_TAG_VIEW_CALENDAR, "مشاهدة التقويم" },
		{ALT_TAG_CLOSE, "اغلاق" },
		{ALT_TAG_NEXT_MONTH, "الشهر التالي" },
		{ALT_TAG_PREVIOUS_MONTH, "الشهر السابق" },		
 		{ "", 				"" }		
    };

   
}
