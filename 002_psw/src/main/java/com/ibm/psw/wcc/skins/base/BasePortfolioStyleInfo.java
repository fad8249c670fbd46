/*
 * Sets the base skin look of the portfolio tree. init gives the tasks area and task groups a
 * shared light background, styles group labels as small bold text and tasks as small coloured
 * text, and then registers the node, spacer and button images from the WccBaseSkinResources
 * bundle. Unlike the other style classes here, it extends AStyleInfo directly rather than
 * BaseContainerStyleInfo. getNewInstance supplies instances of this class.
 */
package com.ibm.psw.wcc.skins.base;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Style information for the base skin portfolio
 */
public class BasePortfolioStyleInfo extends AStyleInfo  implements IWccSkinConstants
{
	private final static String COPYRIGHT = IWccSkinConstants.COPYRIGHT;
	
	
public void init()
{
	StyleDescriptor descriptor;
	
	// The tasks area and the task group share background #EBEDF3, so group rows blend into the
	// area behind them; the task descriptor sets no background of its own.
	descriptor = new StyleDescriptor(ID_PORTFOLIO_TASKS_AREA);
	descriptor.setStyleValue("background-color", "#EBEDF3");
	addStyleDescriptor(descriptor);

	descriptor = new StyleDescriptor(ID_PORTFOLIO_TASKGROUP);
	descriptor.setStyleValue("background-color", "#EBEDF3");
	descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
	descriptor.setStyleValue("font-size", "smaller");
	descriptor.setStyleValue("font-weight", "bold");
	descriptor.setStyleValue("color", "#2C567F");
	descriptor.setStyleValue("text-decoration", "none");
	addStyleDescriptor(descriptor);
	
	descriptor = new StyleDescriptor(ID_PORTFOLIO_TASK);
	descriptor.setStyleValue("font-size", "smaller");
	descriptor.setStyleValue("color", "#2C567F");
	addStyleDescriptor(descriptor);
	
	// The two trailing strings vary by image: 12 and 12 for the node icons, 12 and 2 for the
	// spacer, and 20 and 17 for the open and close buttons, the same pair as the 20px by 17px
	// canvas buttons. The lock button is registered without them.
	setImageValue("IMG_PORTFOLIO_NODE_EXPANDED", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_NODE_EXPANDED" ), "12", "12");
	setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT" ), "12", "12");
	setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT" ), "12", "12");
	setImageValue("IMG_PORTFOLIO_NODE_SPACER", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_NODE_SPACER" ), "12", "2");
	setImageValue("IMG_PORTFOLIO_OPEN_BUTTON_LTR", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_OPEN_BUTTON_LTR" ), "20", "17");
	setImageValue("IMG_PORTFOLIO_CLOSE_BUTTON_LTR", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_CLOSE_BUTTON_LTR" ), "20", "17");
	setImageValue("IMG_PORTFOLIO_LOCK_BUTTON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_PORTFOLIO_LOCK_BUTTON" ));

}
	

/**
 * Returns a new instance of the class
 * @return The new instance
 */
protected  AStyleInfo getNewInstance() 
{
	return new BasePortfolioStyleInfo();		
}

}
