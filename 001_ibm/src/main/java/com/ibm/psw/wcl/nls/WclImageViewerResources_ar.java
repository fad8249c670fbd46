/*
 * Supplies Arabic labels and alt texts for an image viewer's controls: a go button, panning in
 * eight directions, resizing, zooming, fitting, mouse modes and an info-area toggle. Key constants
 * name the entries, contents_ pairs each key with its text, and getContents passes that table to
 * ListResourceBundle, which answers getString calls from it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_ar extends ListResourceBundle
{
	///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Get the actual contents
	//
	///////////////////////////////////////////////////////////////////////////////////////////

    public Object[][] getContents()
    {
        // Returning a field declared further down is fine because contents_ is static and is
        // initialised when the class loads, before any instance method can run.
        return contents_;
    }

	/**
	 * Unlike the key constants, this is computed at class initialisation from the base bundle
	 * class's name, so it follows that class if it is renamed or moved and is not inlined into
	 * callers at compile time.
	 */
	public static final String BUNDLENAME = WclImageViewerResources.class.getName();

	public static final String TEXT_OVERVIEW_TITLE                  = "TEXT_OVERVIEW_TITLE";
	public static final String BTN_GO                               = "BTN_GO";
	public static final String ALT_TAG_BTN_GO                       = "ALT_TAG_BTN_GO";
	/**
	 * The eight pan keys cover the four compass directions and the four diagonals; each needs its
	 * own row in contents_, or getString finds no entry for it in this bundle.
	 */
	public static final String ALT_TAG_PAN_NORTH                    = "ALT_TAG_PAN_NORTH";
	public static final String ALT_TAG_PAN_SOUTH                    = "ALT_TAG_PAN_SOUTH";
	public static final String ALT_TAG_PAN_EAST                     = "ALT_TAG_PAN_EAST";
	public static final String ALT_TAG_PAN_WEST                     = "ALT_TAG_PAN_WEST";
	public static final String ALT_TAG_PAN_NORTH_EAST               = "ALT_TAG_PAN_NORTH_EAST";
	public static final String ALT_TAG_PAN_NORTH_WEST               = "ALT_TAG_PAN_NORTH_WEST";
	public static final String ALT_TAG_PAN_SOUTH_EAST               = "ALT_TAG_PAN_SOUTH_EAST";
	public static final String ALT_TAG_PAN_SOUTH_WEST               = "ALT_TAG_PAN_SOUTH_WEST";
	public static final String ALT_TAG_RESIZE_GRAPPLE               = "ALT_TAG_RESIZE_GRAPPLE";
	public static final String ALT_TAG_ZOOM_IN                      = "ALT_TAG_ZOOM_IN";			
	public static final String ALT_TAG_ZOOM_OUT                     = "ALT_TAG_ZOOM_OUT";
	public static final String ALT_TAG_FIT_TO_VIEWPORT              = "ALT_TAG_FIT_TO_VIEWPORT";	
	/**
	 * The three mouse-mode keys are separate entries, one alt text per mode, rather than one
	 * shared text.
	 */
	public static final String ALT_TAG_PAN_MOUSE_MODE               = "ALT_TAG_PAN_MOUSE_MODE";
	public static final String ALT_TAG_ZOOM_MOUSE_MODE              = "ALT_TAG_ZOOM_MOUSE_MODE";		
	public static final String ALT_TAG_SELECT_MOUSE_MODE            = "ALT_TAG_SELECT_MOUSE_MODE"; 
	public static final String ALT_TAG_INFO_AREA_TOGGLE             = "ALT_TAG_INFO_AREA_TOGGLE";	

    ///////////////////////////////////////////////////////////////////////////////////////////
    //
    // The contents
    //
	///////////////////////////////////////////////////////////////////////////////////////////

    private static final Object[][] contents_ =
    {
		{TEXT_OVERVIEW_TITLE, "نبذة سريعة" },
		{BTN_GO, "اذهب" },
		{ALT_TAG_BTN_GO, "تنفيذ التصرف المحدد" },
		{ALT_TAG_PAN_NORTH, "تدوير شمال" },
		{ALT_TAG_PAN_SOUTH, "تدوير جنوب" },
		{ALT_TAG_PAN_EAST, "تدوير شرق" },
		{ALT_TAG_PAN_WEST, "تدوير غرب" },
		{ALT_TAG_PAN_NORTH_EAST, "تدوير شمال شرقي" },
		{ALT_TAG_PAN_NORTH_WEST, "تدوير شمال غربي" },
		{ALT_TAG_PAN_SOUTH_EAST, "تدوير جنوب شرقي" },
		{ALT_TAG_PAN_SOUTH_WEST, "تدوير جنوب غربي" },
		{ALT_TAG_RESIZE_GRAPPLE, "تغيير حجم Viewport" },
		{ALT_TAG_ZOOM_IN, "تكبير" },
		{ALT_TAG_ZOOM_OUT, "تصغير" },
		{ALT_TAG_FIT_TO_VIEWPORT, "مناسبة المحتويات في Viewport" },
		{ALT_TAG_PAN_MOUSE_MODE, "تدوير في نمط الفأرة" },
		{ALT_TAG_ZOOM_MOUSE_MODE, "تغيير الحجم في نمط الفأرة" },
		{ALT_TAG_SELECT_MOUSE_MODE, "تحديد نمط الفأرة" },
		{ALT_TAG_INFO_AREA_TOGGLE, "تبديل مشاهدة مساحة الدعم" }
    };

}
