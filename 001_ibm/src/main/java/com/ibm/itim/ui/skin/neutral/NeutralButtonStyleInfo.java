/*
 * Skin settings for push buttons in three looks: normal b1, mouse-over b2 and disabled b3. Each
 * look is a StyleDescriptor with a bundle image tiled horizontally from the top and a one-pixel
 * solid border. init runs the input base first, so the inp1 to inp3 classes exist alongside the
 * button classes. Width and height are written to b1 and b2 only, and the getters read them back
 * from b1.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralButtonStyleInfo extends ANeutralInputComponentStyleInfo 
{
    
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM"
		+ "\nPS for the Web"
		+ "\n(C)Copyright IBM Corp 2000,2006"
		+ "\nAll rights reserved"
		+ "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


    /**
     * Constructor
     */
    public NeutralButtonStyleInfo()
    {
        super();
    }
    
    public void init() 
    {
        // The parent init uses the three-argument form directly, so the two-argument override
        // below does not change what it builds.
        super.init();
        StyleDescriptor sd = new StyleDescriptor("b1");
        // This overload writes into the descriptor object before addStyleDescriptor registers it.
        // The parent, by contrast, addresses its classes by id string.
        setStyleValue(sd, "font-size", "smaller");
        setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(sd, "background-color", "#E8E8E8");
        setStyleValue(sd, "border", "1px solid #000000");
        setStyleValue(sd, "background-position", "top");
        setStyleValue(sd, "background-repeat", "repeat-x");
        setStyleValue(sd, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUTTON"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("b2");
        setStyleValue(sd, "font-size", "smaller");
        setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(sd, "color", "#003399");
        setStyleValue(sd, "background-color", "#FFFFFF");
        setStyleValue(sd, "border", "1px solid #000000");
        setStyleValue(sd, "background-position", "top");
        setStyleValue(sd, "background-repeat", "repeat-x");
        setStyleValue(sd, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUTTON_MOUSE_OVER"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("b3");
        setStyleValue(sd, "font-size", "smaller");
        setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
        // b3 uses the same grey for text and border, setting it apart from the black border shared
        // by b1 and b2.
        setStyleValue(sd, "color", "#A6A6A6");
        setStyleValue(sd, "background-color", "#E8E8E8");
        setStyleValue(sd, "border", "1px solid #A6A6A6");
        setStyleValue(sd, "background-position", "top");
        setStyleValue(sd, "background-repeat", "repeat-x");
        setStyleValue(sd, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUTTON_DISABLED"));
        addStyleDescriptor(sd);

    }
    
    public void setStyleValue(String styleName, Object value)
    {
        // Spreads a property over b1 and b2 only; b3 and inp1 to inp3 are left unchanged. For
        // example, setStyleValue("color", "red") leaves the disabled look grey.
        setStyleValue("b1", styleName, value);
        setStyleValue("b2", styleName, value);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance()
    {
        return new NeutralButtonStyleInfo();
    }

    
    /**
     * Sets the width of the normal and mouse-over button styles.
     */     
    public void setWidth(String width)
    {
        // Writing the same width to b1 and b2 keeps the button the same size when the mouse-over
        // style replaces the normal one.
        setStyleValue("b1", "width",width);
        setStyleValue("b2", "width",width);
    }
    
    public String getWidth()
    {
        // Reads only b1, so it relies on b1 and b2 holding the same width. The cast expects a
        // String, which is what setWidth stores.
        return (String)getStyleValue("b1","width");
     }
    
    /**
     * 函数名称：setHeight()
     * 功能描述：设置按钮的高度
     * 参数：String
     * 返回类型：void
     * 异常：无
     */       
    public void setHeight(String height)
    {
        // Like setWidth, this writes to b1 and b2 but not to the disabled b3.
        setStyleValue("b1", "height",height);
        setStyleValue("b2", "height",height);
    }
    /**
     * 函数名称：getHeight()
     * 功能描述：获取按钮的高度
     * 参数：无
     * 返回类型：String
     * 异常：无
     */ 
    public String getHeight()
    {
        // Reads from b1 only, so a height set on b2 alone through the three-argument form would
        // not show here.
        return (String)getStyleValue("b1","height");
    }

}
