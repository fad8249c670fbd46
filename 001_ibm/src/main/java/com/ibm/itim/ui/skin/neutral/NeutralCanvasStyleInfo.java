/*
 * Skin settings for a canvas. Four button keys (close, TA, TA_AR and FDA) each get a 20px by 17px
 * descriptor and an image given as a fixed path under /itim/console/html/images. A fifth
 * descriptor, cav1, sets a border colour. Each descriptor shares its key string with its image, so
 * the box size and the picture are found by the same name.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

/**
 * 画布组样式
 * 包括 关闭按钮，自选按钮，自选按钮_AR，FDA按钮
 */
public class NeutralCanvasStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants
{
    public final static String COPYRIGHT = "Licensed Materials-Property of IBM"
            + "\nPS for the Web"
            + "\n(C)Copyright IBM Corp 2000,2006"
            + "\nAll rights reserved"
            + "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    protected AStyleInfo getNewInstance()
    {
      // The returned object has no descriptors or images until init runs on it.
      return new NeutralCanvasStyleInfo();
    }

    /**
     * The images are plain path strings, unlike the BundleResource lookups the other skin classes
     * use.
     */
    public void init()
    {
        //
        // 关闭按钮样式: 高，宽
        //
        StyleDescriptor sd = new StyleDescriptor("IMG_CANVAS_CLOSE_BUTTON");
        // Every button descriptor uses 17 and 20, the same two numbers passed with its image at
        // the end of init.
        sd.setStyleValue("height", "17px");
        sd.setStyleValue("width", "20px");
        addStyleDescriptor(sd);
        
        //添加 自选按钮
        sd = new StyleDescriptor("IMG_CANVAS_TA_BUTTON");
        sd.setStyleValue("height", "17px");
        sd.setStyleValue("width", "20px");
        addStyleDescriptor(sd);

        //添加 自选按钮_AR
        sd = new StyleDescriptor("IMG_CANVAC_TA_BUTTON_AR");
        // This key is spelled IMG_CANVAC_TA_BUTTON_AR, and the image registration at the end of
        // init uses the same spelling. Both must change together or the size and the picture stop
        // pairing up.
        sd.setStyleValue("height", "17px");
        sd.setStyleValue("width", "20px");
        addStyleDescriptor(sd);
        
        //添加 FDA按钮
        sd = new StyleDescriptor("IMG_CANVAS_FDA_BUTTON");
        sd.setStyleValue("height", "17px");
        sd.setStyleValue("width", "20px");
        addStyleDescriptor(sd);
        
        //
        // 边框颜色
        //
        sd = new StyleDescriptor("cav1");
        // cav1 sets only a border colour; this class sets no border width or style for it.
        sd.setStyleValue("border-color", "#999999");
        addStyleDescriptor(sd);

        //
        // 图片
        //
        // 关闭按钮
        setImageValue("IMG_CANVAS_CLOSE_BUTTON", "/itim/console/html/images/close.gif", "20", "17");
        //自选按钮
        setImageValue("IMG_CANVAS_TA_BUTTON", "/itim/console/html/images/ua.gif", "20", "17");
        //自选按钮_AR
        setImageValue("IMG_CANVAC_TA_BUTTON_AR","/itim/console/html/images/ua-mirror.gif","20","17");
        //FDA按钮
        setImageValue("IMG_CANVAS_FDA_BUTTON","/itim/console/html/images/fda.gif","20","17");
    }
}
