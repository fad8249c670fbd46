/*
 * Sets up two page style descriptors, "ua1" and "ua2", each with a fixed background color and the
 * same insets, the second also with a relative font size. getNewInstance gives the framework a
 * fresh object of this same class, and copyStyleDescriptor copies style values from one descriptor
 * into another.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.ua.web.skins.IUaSkinConstants;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.awt.Color;
import java.awt.Insets;
import java.util.Iterator;

public class BaseUaPageStyleInfo extends BasePageStyleInfo implements IUaSkinConstants {
	
	public static final String COPYRIGHT = "Acme Corp Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/* (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	public void init() {
        	
		StyleDescriptor sd = new StyleDescriptor("ua1"); 
		sd.setBackgroundColor(Color.decode("#EFEFF7"));
		// Insets take top, left, bottom, right, so this is 1 above and below and 2 on each side.
		sd.setInsets( new Insets(1,2,1,2) );
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("ua2"); 
		sd.setStyleValue("font-size", "83.3%" );
		sd.setBackgroundColor( Color.decode("#FFFFFF") );
		sd.setInsets( new Insets(1,2,1,2) );
		addStyleDescriptor(sd);
		
	}

	
	
	/* (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance() {
		return new BaseUaPageStyleInfo();
	}
	

	//---------------------------------------------------------------
	// PRIVATE METHODS
	//---------------------------------------------------------------

	private void copyStyleDescriptor(StyleDescriptor src, StyleDescriptor target) {
		// Only keys listed by src are written, so a key present only on target is never passed to
		// setStyleValue here.
		Iterator it = src.getAllStyles();
		while (it.hasNext()) {
			String key = (String) it.next();
			target.setStyleValue(key, src.getStyleValue(key));
		}
	}



	
}
