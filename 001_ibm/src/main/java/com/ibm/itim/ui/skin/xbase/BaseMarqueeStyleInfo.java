/*
 * Sets up the six mq selectors of the text animation component and its images. init() runs the
 * inherited setup, writes each selector's properties through the inherited three-argument
 * setStyleValue, then registers the corner images and a blank image. setStyleValue(String, Object)
 * passes a property to the superclass and then to all six selectors.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * An on the fly conversion of the static
 * css style sheet file for the text animation component.
 * This object hold the selectors for
 * BaseMarquee.
 */
public class BaseMarqueeStyleInfo extends BaseComponentStyleInfo{
	private static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init() {
		super.init();
		
		// One id variable is reused: each block sets it, then writes properties under that
		// selector name without building StyleDescriptor objects here.
		String id;
		
		//mq1
		id = "mq1";
		this.setStyleValue(id,"font-size","10pt");
		this.setStyleValue(id,"position","relative");
		this.setStyleValue(id,"border-bottom","solid #989898 1px");
		
		//mq2
		id = "mq2";
		this.setStyleValue(id,"font-size","10pt");
		this.setStyleValue(id,"background-repeat","no-repeat");
		this.setStyleValue(id,"background-position","left top");
		// This background uses the same bundle key that is registered as an image value further
		// down.
		this.setStyleValue(id,"background-image",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources","IMG_MARQUEE_NORTHWEST_CORNER"));
		
		//mq3
		id = "mq3";
		this.setStyleValue(id,"font-size","10pt");
		this.setStyleValue(id,"background-color","#e0e0e0");
		this.setStyleValue(id,"border-top","solid #ffffff 1px");
		
		//mq4
		id = "mq4";
		this.setStyleValue(id,"font-size","10pt");
		this.setStyleValue(id,"position","relative");
		this.setStyleValue(id,"padding","3px");
		
		//mq5
		id = "mq5";
		// mq5 draws gray top and left edges and lighter bottom and right edges around a black box;
		// nowrap with hidden overflow keeps the text on one line and clips whatever runs past the
		// edges.
		this.setStyleValue(id,"font-size","10pt");
		this.setStyleValue(id,"background-color","#000000");
		this.setStyleValue(id,"border-top","solid #808080 1px");
		this.setStyleValue(id,"border-bottom","solid #d0d0c8 1px");
		this.setStyleValue(id,"border-left","solid #808080 1px");
		this.setStyleValue(id,"border-right","solid #d0d0c8 1px");
		this.setStyleValue(id,"position","relative");
		this.setStyleValue(id,"white-space","nowrap");
		this.setStyleValue(id,"overflow","hidden");
		
		//mq6
		id = "mq6";
		// mq6 holds the #f8c830 text over mq5's black and starts with 0px width and 0px offsets;
		// being relatively positioned, its top and left shift it from its normal place.
		this.setStyleValue(id,"font-size","10pt");
		this.setStyleValue(id,"color","#f8c830");
		this.setStyleValue(id,"position","relative");
		this.setStyleValue(id,"width","0px");
		this.setStyleValue(id,"top","0px");
		this.setStyleValue(id,"left","0px");

        setImageValue(
        	      "IMG_MARQUEE_NORTHWEST_CORNER",
        	      new BundleResource(
        	          "com.ibm.psw.wcl.nls.BaseSkinResources",
        	          "IMG_MARQUEE_NORTHWEST_CORNER"),
        	      "16",
        	      "28");  
        // The _RTL corner has the same 16 by 28 size strings as the left-to-right one.
        setImageValue(
    	      "IMG_MARQUEE_NORTHWEST_CORNER_RTL",
    	      new BundleResource(
    	          "com.ibm.psw.wcl.nls.BaseSkinResources",
    	          "IMG_MARQUEE_NORTHWEST_CORNER_RTL"),
    	      "16",
    	      "28");  
    	      
    	// Here IMG_BLANK gets size "1" by "1", not the "0" used by the overview and viewport style
    	// infos.
    	setImageValue(
  	      "IMG_BLANK",
  	      new BundleResource(
  	          "com.ibm.psw.wcl.nls.BaseSkinResources",
  	          "IMG_BLANK"),
  	      "1",
  	      "1");                            
	}
	
	public void setStyleValue(String styleName, Object value) {
		// The superclass is updated first, then mq1 through mq6 in order.
		super.setStyleValue(styleName, value);
		this.setStyleValue("mq1",styleName,value);
		this.setStyleValue("mq2",styleName,value);
		this.setStyleValue("mq3",styleName,value);
		this.setStyleValue("mq4",styleName,value);
		this.setStyleValue("mq5",styleName,value);
		this.setStyleValue("mq6",styleName,value);
	}

	/**
	 * Creates a new instance of this class.
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance(){
		return new BaseMarqueeStyleInfo();
	}

}
