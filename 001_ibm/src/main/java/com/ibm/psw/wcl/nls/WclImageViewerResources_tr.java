/*
 * Provides Turkish labels for an image viewer's controls, such as pan directions, zoom,
 * fit-to-view and mouse modes, as a ListResourceBundle. Each public constant is a lookup key,
 * contents_ maps it to Turkish text, and getContents returns that table for ResourceBundle to
 * index on first lookup. ResourceBundle.getBundle reaches this class through the base name in
 * BUNDLENAME plus the _tr suffix. Keys missing here fall back to the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_tr extends ListResourceBundle {
	/**
	 * Returns the static table itself on each call, not a copy.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Computed at class initialization from the base bundle class rather than written as a
	 * literal. It is therefore not a compile-time constant: other classes read it at run time
	 * instead of inlining it, and WclImageViewerResources must be present for this class to
	 * initialize.
	 */
	public static final String BUNDLENAME = WclImageViewerResources.class.getName();
	
	public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
	
	public static final String BTN_GO = "BTN_GO";
	public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
	
	public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
	public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
	public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
	public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";

	public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
	public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
	public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
	public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
	public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";

	public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
	public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
	public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";

	public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
	public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
	public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";

	public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";

	/**
	 * All values here are plain Strings and each key appears once. Unlike the sibling bundles, the
	 * table has no entry under the empty key, and its last pair has no trailing comma.
	 */
	private static final Object[][] contents_ = {
	            
	          {TEXT_OVERVIEW_TITLE , "Genel Bakış" } ,

		   { BTN_GO , "Git" } ,  
		   { ALT_TAG_BTN_GO , "Seçilen işlemi gerçekleştir" } ,  
		   
		   { ALT_TAG_PAN_NORTH, "Kuzeye Çevir" },  
		   { ALT_TAG_PAN_SOUTH, "Güneye Çevir" } ,  
		   { ALT_TAG_PAN_EAST, "Doğuya Çevir" } ,  
		   { ALT_TAG_PAN_WEST, "Batıya Çevir" } ,  

	{ ALT_TAG_PAN_NORTH_EAST, "Kuzey Doğuya Çevir" },			  
	{ ALT_TAG_PAN_NORTH_WEST, "Kuzey Batıya Çevir" },  			  		   
	{ ALT_TAG_PAN_SOUTH_EAST, "Güney Doğuya Çevir" },			  
	{ ALT_TAG_PAN_SOUTH_WEST, "Güney Batıya Çevir" },
	{ ALT_TAG_RESIZE_GRAPPLE, "Görünümü Yeniden Boyutlandır" }, 				  

	   { ALT_TAG_ZOOM_IN, "Yakınlaştır" } ,  
	   { ALT_TAG_ZOOM_OUT, "Uzaklaştır" } ,  
	   { ALT_TAG_FIT_TO_VIEWPORT, "İçeriği Görünüme Sığdır" } ,  
	   
	   { ALT_TAG_PAN_MOUSE_MODE, "Çevirme Fare Kipi" } ,  
	   { ALT_TAG_ZOOM_MOUSE_MODE, "Yakınlaştırma/Uzaklaştırma Fare Kipi" } ,  
	   { ALT_TAG_SELECT_MOUSE_MODE, "Seçme Fare Kipi" } ,  

	   { ALT_TAG_INFO_AREA_TOGGLE, "Geçiş Desteği Alanı Görünürlüğü" } 	   

	};
}
