/*
 * Binds the two dual-list arrow images, each from the same resource bundle with size strings of 20
 * and 20. init replaces the container's init and registers no descriptors; setStyleValue is
 * inherited from the container class.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Tungsten-themed dual list style information 
 */
public class NeutralDualListStyleInfo extends NeutralContainerStyleInfo {
    public static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" + 
        "(C)Copyright Example Vendor Inc 2000,2006\nAll rights reserved\n" + 
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " + 
        "restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
		// super.init() is not called, so this method does not register cont1.
		setImageValue("IMG_DUALLIST_UP",
	    			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_DUALLIST_UP"),
		"20",
		"20");
	
		setImageValue("IMG_DUALLIST_DOWN",
	   			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_DUALLIST_DOWN"),
		"20",
		"20");
	
    }

    @Override
    protected AStyleInfo getNewInstance() {
	// Returns this class so copies keep the arrow images.
	return new NeutralDualListStyleInfo();
    }
}
