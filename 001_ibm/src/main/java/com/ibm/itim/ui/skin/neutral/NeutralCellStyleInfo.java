/*
 * Skin settings for table cells. cel1 sets black text. cel2 gives a blue fill and a top-left,
 * horizontally tiled image from table_cell_selected.gif, and cuts off long text with an ellipsis.
 * The two-argument setStyleValue writes a property to both classes.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class NeutralCellStyleInfo  extends NeutralContainerStyleInfo
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM"
		+ "\nPS for the Web"
		+ "\n(C)Copyright IBM Corp 2000,2006"
		+ "\nAll rights reserved"
		+ "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


	/**
	 * Constructor
	 */
	public NeutralCellStyleInfo()
	{
		super();
	}

	
	/**
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	public void init()
	{
        // init does not call the parent container init, so only cel1 and cel2 are built here.
        String id = "cel1";
        setStyleValue(id, "color", "#000000");
		
		id = "cel2";
        setStyleValue(id, "background-color", "#B9D1E6");
        // With border-width at 0px these four colours do not show unless a width is set later. For
        // example, setStyleValue("border-width", "1px") would reach both cel1 and cel2.
        setStyleValue(id, "border-color", "#B9D1E6 #82b9e4 #4388BD #acd7f8");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-width", "0px");
		setStyleValue(id, "padding", "0px"); 
		setStyleValue(id, "background-repeat", "repeat-x");
        setStyleValue(id, "background-position", "left top");
		// The image is given as a literal CSS url(...) string, not as a BundleResource.
		setStyleValue(id, "background-image", "url(/itim/console/html/images/table_cell_selected.gif)");
		// text-overflow: ellipsis only takes effect when overflow is hidden, so both lines are
		// needed.
		setStyleValue(id, "overflow", "hidden");
		setStyleValue(id, "text-overflow", "ellipsis");
		
	}
	
	/**
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#setStyleValue(String, Object)
	 */
	public void setStyleValue(String styleName, Object value)
	{
		setStyleValue("cel1", styleName, value);
		setStyleValue("cel2", styleName, value);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.skin.neutral.NeutralContainerStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance()
	{
		return new NeutralCellStyleInfo();
	}

}
