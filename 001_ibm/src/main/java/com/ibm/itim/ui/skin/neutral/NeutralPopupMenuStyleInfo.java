/*
 * Builds the popup menu skin's seven style descriptors and its image entries in init, then lets
 * callers push a single CSS property onto every one of them through the two-argument
 * setStyleValue. The descriptors split the menu into bordered items, the selected item, the
 * separator and three text states (normal, selected, disabled), each stored under its own id.
 * Images are registered by key with pixel width and height strings, each in a left-to-right and an
 * RTL variant drawn from the same resource bundle. getNewInstance only constructs a new object, so
 * that copy has nothing until its own init runs.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * This is the style info class for the Popup Menu.
 * 
 * @see com.ibm.psw.wcl.core.skin.AStyleInfo
 */

public class NeutralPopupMenuStyleInfo extends NeutralComponentStyleInfo{

    // copyrights
    private static final String COPYRIGHT = 
    		"Licensed Materials-Property of Sample Vendor\n"
          + "PS for the Web\n"
          + "(C)Copyright Sample Vendor 2000,2006\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";



	/**
	 * All style descriptors and image descriptors are instantiated here (to be called only once).
	 */
	public void init() {
   		// One local is reused for every descriptor, so each must reach addStyleDescriptor before
   		// sd is reassigned, or that style is silently lost.
   		StyleDescriptor sd;
   			
//   		POPUP MENU ITEM RULE
   		sd = new StyleDescriptor("pop2");
   		
   		// Top and left sides use the darker #5A5A5A and right and bottom the lighter #787878, the
   		// mirror image of the pop1 edges below.
   		sd.setStyleValue("border-top", "1px solid #5A5A5A"); // top, right, bottom and left border
   		sd.setStyleValue("border-right", "1px solid #787878");
   		sd.setStyleValue("border-bottom", "1px solid #787878");
   		sd.setStyleValue("border-left", "1px solid #5A5A5A");   		   		
		
   		addStyleDescriptor(sd);
   		
//   		POPUP MENU ITEM
   		sd = new StyleDescriptor("pop1");
	
		   // Light top/left and dark right/bottom edges, the reverse of pop2.
		   sd.setStyleValue("border-top", "1px solid #FFFFFF"); // top, right, bottom and left border
		   sd.setStyleValue("border-right", "1px solid #282828");
		   sd.setStyleValue("border-bottom", "1px solid #282828");
		   sd.setStyleValue("border-left", "1px solid #FFFFFF");
		   // This grey matches the pop5 and pop7 text backgrounds, so item and text cells show one
		   // colour.
		   sd.setStyleValue("background-color", "#E0E0E0"); 
		
		addStyleDescriptor(sd); 

//  		SELECTED POPUP MENU ITEM
		sd = new StyleDescriptor("pop3");

		// Only a background colour is set here; this descriptor carries no border or font
		// settings.
		sd.setStyleValue("background-color", "#185898"); 

		addStyleDescriptor(sd);

//   		POPUP MENU SEPARATOR
		sd = new StyleDescriptor("pop4");
	
		sd.setStyleValue("background-color", "#FFFFFF");
		
		addStyleDescriptor(sd);
		
//		STYLE FOR POPUP MENU ITEM TEXT			
		sd = new HyperlinkStyleDescriptor("pop5");
		
		// pop5, pop6 and pop7 share font family, size, weight and decoration and differ only in
		// background, colour and cursor, so font changes must be made in all three to keep the
		// states matching.
		sd.setStyleValue("background-color", "#E0E0E0");
		sd.setStyleValue("color", "#000000");    
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");    
		sd.setStyleValue("font-size", "90%");	
		sd.setStyleValue("font-weight", "normal");	
		sd.setStyleValue("text-decoration", "none");	
		sd.setStyleValue("cursor", "hand");	
		
		addStyleDescriptor(sd); 

//  		SELECTED POPUP MENU TEXT 
		sd = new HyperlinkStyleDescriptor("pop6");
		
		// The same #B9D1E6 as the selected notebook tab background.
		sd.setStyleValue("background-color", "#B9D1E6");
		sd.setStyleValue("color", "#000000");    
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");    
		sd.setStyleValue("font-size", "90%");	
		sd.setStyleValue("font-weight", "normal");	
		sd.setStyleValue("text-decoration", "none");
		sd.setStyleValue("cursor", "hand");	
		
		addStyleDescriptor(sd); 				

//		TEXT OF ITEM THAT IS DISABLED
		sd = new HyperlinkStyleDescriptor("pop7");
		
		sd.setStyleValue("background-color", "#E0E0E0");
		// Grey text and the default cursor set disabled items apart from the hand cursor used by
		// pop5 and pop6.
		sd.setStyleValue("color", "#999999");    
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");    
		sd.setStyleValue("font-size", "90%");	
		sd.setStyleValue("font-weight", "normal");	
		sd.setStyleValue("text-decoration", "none");	
		sd.setStyleValue("cursor", "default");	
		
		addStyleDescriptor(sd); 			

// Images

		/* public */
		setImageValue("IMG_POPUP_MENU_LAUNCHER", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_LAUNCHER"), "13", "12");      
		// Width then height in pixels: launchers are 13 by 12 and cascades 12 by 12, and each _RTL
		// key repeats its left-to-right size.
		setImageValue("IMG_POPUP_MENU_LAUNCHER_SELECTED", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_LAUNCHER_SELECTED"), "13", "12");
		setImageValue("IMG_POPUP_MENU_CASCADE", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_CASCADE"), "12", "12");       
		setImageValue("IMG_POPUP_MENU_CASCADE_SELECTED", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_CASCADE_SELECTED"), "12", "12");
		setImageValue("IMG_POPUP_MENU_CASCADE_DISABLED", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_CASCADE_DISABLED"), "12", "12");
		setImageValue("IMG_POPUP_MENU_LAUNCHER_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_LAUNCHER_RTL"), "13", "12");      
		setImageValue("IMG_POPUP_MENU_LAUNCHER_SELECTED_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_LAUNCHER_SELECTED_RTL"), "13", "12");
		setImageValue("IMG_POPUP_MENU_CASCADE_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_CASCADE_RTL"), "12", "12");       
		setImageValue("IMG_POPUP_MENU_CASCADE_SELECTED_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_CASCADE_SELECTED_RTL"), "12", "12");
		setImageValue("IMG_POPUP_MENU_CASCADE_DISABLED_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_POPUP_MENU_CASCADE_DISABLED_RTL"), "12", "12");
		
		/* private */
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));
	}


	/*  
	* Sets the specified style name/value to all style descriptors in this style info instance.
	*/

	public void setStyleValue(String styleName, Object value) {
		// Covers exactly the seven ids created in init; an id added there but not here would be
		// skipped by this broadcast.
		setStyleValue("pop2", styleName, value);
		setStyleValue("pop1", styleName, value);
		setStyleValue("pop3", styleName, value);
		setStyleValue("pop4", styleName, value);	
		setStyleValue("pop5", styleName, value);
		setStyleValue("pop6", styleName, value);
		setStyleValue("pop7", styleName, value);
	}

	/**   
	* Returns an instance of this component's AStyleInfo subclass.  
	* 
	* @return AStyleInfo A new instance of this component's AStyleInfo subclass.         
	*/
	
	protected AStyleInfo getNewInstance() {
		// Returns a bare instance; its descriptors exist only after init is called on it.
		return new NeutralPopupMenuStyleInfo();
	}
}
