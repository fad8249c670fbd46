/*
 * Skin settings for the all-tasks button, which has a selected and an unselected image. Each state
 * gets a StyleDescriptor keyed by the same string as its image, so the 32px height, 38px width and
 * 3px side padding line up with the picture loaded from the resource bundle. getNewInstance hands
 * the skin framework a fresh object on which init has not yet run.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

public class NeutralAllTasksButtonStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants,
        IWccSkinResourceConstants
{
    public final static String COPYRIGHT = "Licensed Materials-Property of IBM"
            + "\nPS for the Web"
            + "\n(C)Copyright IBM Corp 2000,2006"
            + "\nAll rights reserved"
            + "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance()
    {
        // init is not run here, so the returned object has no descriptors or images until it is
        // initialised.
        return new NeutralAllTasksButtonStyleInfo();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    public void init()
    {
        // The two descriptors differ only in their names. A size change made to one state alone
        // would change the box size when the button switches between selected and unselected.
        StyleDescriptor sd = new StyleDescriptor("IMG_ALL_TASKS_UNSELECTED_BUTTON");
        sd.setStyleValue("height", "32px");
        sd.setStyleValue("width", "38px");
        sd.setStyleValue("padding-left", "3px");
        sd.setStyleValue("padding-right", "3px");
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("IMG_ALL_TASKS_SELECTED_BUTTON");
        sd.setStyleValue("height", "32px");
        sd.setStyleValue("width", "38px");
        sd.setStyleValue("padding-left", "3px");
        sd.setStyleValue("padding-right", "3px");
        addStyleDescriptor(sd);

        // The image keys match the descriptor names above, which ties each picture to its box
        // size. No size values are passed here; sizing comes only from the descriptors.
        setImageValue("IMG_ALL_TASKS_UNSELECTED_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources",
                "IMG_ALL_TASKS_UNSELECTED_BUTTON"));

        setImageValue("IMG_ALL_TASKS_SELECTED_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources",
                "IMG_ALL_TASKS_SELECTED_BUTTON"));

    }

}
