package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 *This the base skin component for button.
 *button skin id are: b1 - mouse off, b2, mouse moved over
 */
public class BaseButtonStyleInfo extends ABaseInputComponentStyleInfo {

	private static final String COPYRIGHT = "Acme Software Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void init() {
		
		// The parent must run first. It defines inp1 to inp3 and the status images that buttons
		// share.
		super.init();
					
		StyleDescriptor sd;
		// CSS border-color order is top, right, bottom, left. Lighter top and left edges (#8CB1D1)
		// against darker right and bottom (#336699) give a raised look, which b3 repeats.
		sd = new StyleDescriptor("b1");	// moved off, enabled
		setStyleValue(sd, "font-size", "10pt");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");		
		setStyleValue(sd, "background-color", "#FFFFFF");

		setStyleValue(sd, "border-top-width", "1px");
		setStyleValue(sd, "border-style", "solid");
		setStyleValue(sd, "border-right-width", "1px");
		setStyleValue(sd, "border-bottom-width", "1px");
		setStyleValue(sd, "border-left-width", "1px");
		setStyleValue(sd, "border-color", "#8CB1D1 #336699 #336699 #8CB1D1");
		setStyleValue(sd, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUTTON_MOUSE_OVER"));
		addStyleDescriptor(sd);

		// b2 uses one border color on all four sides and white text on a blue fill, dropping the
		// raised look while hovered or pressed.
		sd = new StyleDescriptor("b2");//id when mouse is over and when it is clicked
		setStyleValue(sd, "font-size", "10pt");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");	

		setStyleValue(sd, "color", "#FFFFFF");
		setStyleValue(sd, "background-color", "#6C90C1");
		setStyleValue(sd, "border-color", "#8CB1D1 #8CB1D1 #8CB1D1 #8CB1D1");
		setStyleValue(sd, "border-style", "solid");
		setStyleValue(sd, "border-top-width", "1px");
		setStyleValue(sd, "border-right-width", "1px");
		setStyleValue(sd, "border-bottom-width", "1px");
		setStyleValue(sd, "border-left-width", "1px");
				
		
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("b3");	// moved off, disabled
		setStyleValue(sd, "font-size", "90%");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");	
				
       setStyleValue(sd, "background-color", "#FFFFFF");
       setStyleValue(sd, "border-top-width", "1px");
       setStyleValue(sd, "border-style", "solid");
       setStyleValue(sd, "border-right-width", "1px");
       setStyleValue(sd, "border-bottom-width", "1px");
       setStyleValue(sd, "border-left-width", "1px");
       setStyleValue(sd, "border-color", "#8CB1D1 #336699 #336699 #8CB1D1");
       setStyleValue(sd, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUTTON_MOUSE_OVER"));
		addStyleDescriptor(sd);
	}

	@Override
	public void setStyleValue(String attribute, Object val) {
		
		// Only b1 and b2 receive the value. b3 and the inherited inp ids keep their own settings.
		setStyleValue("b1", attribute, val); 
		setStyleValue("b2", attribute, val); 

	}

	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseButtonStyleInfo();
	}
	
	
	/**	
	 * 	
	 * @param width the width of the button that renders the fill.
	 */	
	public void  setWidth(String width){
		// Both ids get the width, so the button keeps its size when it switches to b2 on hover.
		setStyleValue("b1", "width", width);
		setStyleValue("b2", "width", width);
	}
	
	/**	
	 * Gets the width of the button that renders the fill.
	 * @return the width
	 */	
	public String getWidth(){
		// b1 is read alone because setWidth writes b1 and b2 alike.
		return (String)getStyleValue("b1","width");
	}
	
	/**	
	 * 	
	 * @param height the height of the button that renders the fill.
	 */	
	public void  setHeight(String height){
		// Written to both ids for the same reason as width.
		setStyleValue("b1", "height", height);
		setStyleValue("b2", "height", height);
	}
	
	/**	
	 * Gets the height of the button that renders the fill.
	 * @return the height
	 */	
	public String getHeight(){
		return (String)getStyleValue("b1","height");
	}

}
