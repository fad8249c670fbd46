package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle for the image viewer. Unlike its siblings, BUNDLENAME is computed at class
 * initialization rather than written as a literal.
 */
public class WclImageViewerResources_pl extends ListResourceBundle {
	 public Object[][] getContents() {
		// Returns the shared static array, which has no trailing empty-key row.
		return contents_;
	}

	/** The name of this WebSphere NLS Resource Bundle. */
	public static final String BUNDLENAME = (WclImageViewerResources_pl.imageViewerResourcesClass != null ? WclImageViewerResources_pl.imageViewerResourcesClass : (WclImageViewerResources_pl.imageViewerResourcesClass = classForName("com.ibm.psw.wcl.nls.WclImageViewerResources"))).getName();

	/** The text to use for the overview title */
	public static final String TEXT_OVERVIEW_TITLE="TEXT_OVERVIEW_TITLE";
	
	/** The text to use for the GO button */
	public static final String BTN_GO="BTN_GO";
	
	/** The assistive technology text to use for the GO button */
	public static final String ALT_TAG_BTN_GO="ALT_TAG_BTN_GO";

	/** The assistive technology text to describe the image pan north direction */
    public final static String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
	/** The assistive technology text to describe the image pan south direction */
    public final static String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
    /** The assistive technology text to describe the image pan east direction */
    public final static String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
	/** The assistive technology text to describe the image pan west direction */
    public final static String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
	/** The assistive technology text to describe the image pan north-east direction */
    public final static String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
	/** The assistive technology text to describe the image pan north-west direction */
    public final static String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
	/** The assistive technology text to describe the image pan south-east direction */
    public final static String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
	/** The assistive technology text to describe the image pan south-west direction */
    public final static String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
	/** The assistive technology text to describe the panel resize grapple */
    public final static String ALT_TAG_RESIZE_GRAPPLE  = "ALT_TAG_RESIZE_GRAPPLE";
	/** The assistive technology text to describe the image zoom in */
    public final static String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
	/** The assistive technology text to describe the image zoom out */
    public final static String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
	/** The assistive technology text to describe the image zoom to fit viewport */
    public final static String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
	/** The assistive technology text to describe the image pan mouse action */
    public final static String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
	/** The assistive technology text to describe the image zoom mouse action */
    public final static String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
	/** The assistive technology text to describe the image select mouse action */
    public final static String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
	/** The assistive technology text to describe the image info panel toggle icon */
    public final static String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";	

	/**
	 * Key order has no effect on lookup. Every key constant above should appear here exactly once.
	 */
	private static final Object[][] contents_ = {
		
		{TEXT_OVERVIEW_TITLE, "Przegl\u0105d"},
		{BTN_GO, "Wykonaj"}, 	
		{ALT_TAG_BTN_GO, "Wykonaj wybran\u0105 akcj\u0119"},
		{ALT_TAG_PAN_NORTH, "Przesu\u0144 na p\u00f3\u0142noc"},
		{ALT_TAG_PAN_SOUTH, "Przesu\u0144 na po\u0142udnie"},
		{ALT_TAG_PAN_EAST, "Przesu\u0144 na wsch\u00f3d"},
		{ALT_TAG_PAN_WEST, "Przesu\u0144 na zach\u00f3d"},
		{ALT_TAG_PAN_NORTH_EAST, "Przesu\u0144 na p\u00f3\u0142nocny wsch\u00f3d"},
		{ALT_TAG_PAN_NORTH_WEST, "Przesu\u0144 na p\u00f3\u0142nocny zach\u00f3d"},
		{ALT_TAG_PAN_SOUTH_EAST, "Przesu\u0144 na po\u0142udniowy wsch\u00f3d"},
		{ALT_TAG_PAN_SOUTH_WEST, "Przesu\u0144 na po\u0142udniowy zach\u00f3d"},
		{ALT_TAG_RESIZE_GRAPPLE,  "Zmie\u0144 wielko\u015b\u0107 ekranu graficznego"},
		{ALT_TAG_ZOOM_IN, "Powi\u0119ksz"},
		{ALT_TAG_ZOOM_OUT, "Pomniejsz"},
		{ALT_TAG_FIT_TO_VIEWPORT, "Dopasuj zawarto\u015b\u0107 do ekranu graficznego"},
		{ALT_TAG_PAN_MOUSE_MODE, "Tryb przesuwania mysz\u0105"},
		{ALT_TAG_ZOOM_MOUSE_MODE, "Tryb powi\u0119kszania mysz\u0105"},
		{ALT_TAG_SELECT_MOUSE_MODE, "Wybierz tryb obs\u0142ugi mysz\u0105"},
		{ALT_TAG_INFO_AREA_TOGGLE, "Prze\u0142\u0105cz widoczno\u015b\u0107 obszaru obs\u0142ugi"}
	
	};

	/**
	 * No initializer on purpose. The BUNDLENAME initializer runs first and stores the loaded Class
	 * here, and an explicit "= null" would then reset it.
	 */
	static Class imageViewerResourcesClass;

	/**
	 * Turns a missing class into an Error so it can be called from a static field initializer. If
	 * the base class cannot be found, loading this bundle fails with NoClassDefFoundError.
	 */
	static Class classForName(String s){
		try{
			// Class.forName also initializes the named class, so its static initializers run while
			// this class is being initialized.
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception){
			// Only the message is kept; the ClassNotFoundException is not attached as the cause.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
