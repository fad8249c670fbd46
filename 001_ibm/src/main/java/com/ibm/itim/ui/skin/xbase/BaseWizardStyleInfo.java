/*
 * Builds the wizard skin's style table. init registers eighteen named style descriptors, wiz1
 * through wiz18, each holding CSS property values, plus five named images taken from the base skin
 * resource bundle. The setStyleValue override later pushes one property value into all eighteen
 * descriptors by name, so it depends on init registering them under exactly those names.
 * getNewInstance lets the parent style-info type produce further objects of this subclass.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Style sheet information for the wizard component.  This class contains
 * the default wizard styles and images.
 */
public class BaseWizardStyleInfo extends BaseContainerStyleInfo {

    public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Properties are set on each new StyleDescriptor object directly, so the class-level
     * setStyleValue override plays no part here. Every descriptor uses a 10pt font-size except
     * wiz7, which uses 12pt.
     */
    @Override
    public void init()
    {
        // One local is reused for every descriptor, and each block hands it to addStyleDescriptor
        // before it is reassigned. When moving a block, keep its add call after its own property
        // calls.
        StyleDescriptor sdesc = null;

        // Create and add the style descriptors of this container.
        // The setStyleValue override applies an attribute to all of them.
        sdesc = new StyleDescriptor ("wiz1"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#000000"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#ffffff"); //$NON-NLS-1$
        // wiz1 and wiz10 are the only descriptors with a 1px solid border; wiz1 uses #5c7ba0 and
        // wiz10 uses white.
        sdesc.setStyleValue( "border-color", "#5c7ba0" ); //$NON-NLS-1$
        sdesc.setStyleValue( "border-style", "solid"); //$NON-NLS-1$
        sdesc.setStyleValue( "border-width", "1px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        // wiz12 sets its text color equal to its background color, #5078a0, with a zero border
        // width, so any text in it blends into the fill.
        sdesc = new StyleDescriptor ("wiz12"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#5078a0"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#5078a0"); //$NON-NLS-1$
        sdesc.setStyleValue( "border-width", "0px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz2"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#000000"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#708eb7"); //$NON-NLS-1$
        sdesc.setStyleValue( "vertical-align", "top"); //$NON-NLS-1$
        sdesc.setStyleValue( "background-repeat", "repeat-x" ); //$NON-NLS-1$
        sdesc.setStyleValue( "background-position", "left top"); //$NON-NLS-1$
        sdesc.setStyleValue( "background-attachment", "fixed"); //$NON-NLS-1$
        // The image is a BundleResource for the IMG_WIZARD_BACKGROUND key rather than the image
        // value registered at the end of init, so changing one of the two leaves the other as it
        // was. It repeats only horizontally from the top-left corner and is fixed to the viewport.
        sdesc.setStyleValue( "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources","IMG_WIZARD_BACKGROUND"));
        addStyleDescriptor (sdesc);

        // wiz3, wiz4 and wiz5 carry identical properties: white 10pt text, middle alignment and
        // 2px padding. Because they have separate names, each can still receive its own value
        // through the three-argument setStyleValue.
        sdesc = new StyleDescriptor ("wiz3"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#ffffff"); //$NON-NLS-1$
        sdesc.setStyleValue( "vertical-align", "middle"); //$NON-NLS-1$
        sdesc.setStyleValue( "padding", "2px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz4"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#ffffff"); //$NON-NLS-1$
        sdesc.setStyleValue( "vertical-align", "middle"); //$NON-NLS-1$
        sdesc.setStyleValue( "padding", "2px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz5"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#ffffff"); //$NON-NLS-1$
        sdesc.setStyleValue( "vertical-align", "middle"); //$NON-NLS-1$
        sdesc.setStyleValue( "padding", "2px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        // wiz16 to wiz18 are HyperlinkStyleDescriptor objects held in the StyleDescriptor variable
        // and stored by the same addStyleDescriptor call. wiz16 is bold in #ffef9c, while wiz17
        // and wiz18 are identical, normal-weight and white.
        sdesc = new HyperlinkStyleDescriptor("wiz16"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("font-weight","bold"); //$NON-NLS-1$
        sdesc.setStyleValue( "color", "#ffef9c"); //$NON-NLS-1$
        addStyleDescriptor(sdesc);

        sdesc = new HyperlinkStyleDescriptor("wiz17"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("font-weight","normal"); //$NON-NLS-1$
        sdesc.setStyleValue( "color", "#ffffff"); //$NON-NLS-1$
        addStyleDescriptor(sdesc);

        sdesc = new HyperlinkStyleDescriptor("wiz18"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("font-weight","normal"); //$NON-NLS-1$
        sdesc.setStyleValue( "color", "#ffffff"); //$NON-NLS-1$
        addStyleDescriptor(sdesc);

        // wiz6 and wiz8 are identical: 10pt on a #b5c5dd background.
        sdesc = new StyleDescriptor ("wiz6"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#b5c5dd"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz7"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","12pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#003060"); //$NON-NLS-1$
        sdesc.setStyleValue("font-weight","bold"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz8"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#b5c5dd"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz9"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("color","#003060"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz10"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#b5c5dd"); //$NON-NLS-1$
        // wiz10 uses the same #b5c5dd background as wiz6 and wiz8 and adds 15px padding on all
        // four sides.
        sdesc.setStyleValue( "padding", "15px"); //$NON-NLS-1$
        sdesc.setStyleValue( "border-color", "#ffffff" ); //$NON-NLS-1$
        sdesc.setStyleValue( "border-style", "solid"); //$NON-NLS-1$
        sdesc.setStyleValue( "border-width", "1px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz11"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        // CSS shorthand in top, right, bottom, left order gives 0px on top, 15px on each side and
        // 30px at the bottom.
        sdesc.setStyleValue( "padding", "0px 15px 30px 15px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz13"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#c0c0c0"); //$NON-NLS-1$
        // wiz13, wiz14 and wiz15 differ only in background gray (#c0c0c0, #f0f0f0 and #d8d8d8),
        // and all three set line-height to 0px.
        sdesc.setStyleValue( "line-height", "0px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz14"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#f0f0f0"); //$NON-NLS-1$
        sdesc.setStyleValue( "line-height", "0px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        sdesc = new StyleDescriptor ("wiz15"); //$NON-NLS-1$
        sdesc.setStyleValue("font-size","10pt"); //$NON-NLS-1$
        sdesc.setStyleValue("background-color","#d8d8d8"); //$NON-NLS-1$
        sdesc.setStyleValue( "line-height", "0px"); //$NON-NLS-1$
        addStyleDescriptor (sdesc);

        //Define component icon images
        setImageValue("IMG_BLANK",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));
        // The three step icons pass two extra "16" arguments that IMG_BLANK and
        // IMG_WIZARD_BACKGROUND do not. Each image is registered under the same name as its bundle
        // key.
        setImageValue("IMG_WIZARD_STEP_COMPLETE",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_WIZARD_STEP_COMPLETE"),"16","16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        setImageValue("IMG_WIZARD_STEP_CURRENT",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_WIZARD_STEP_CURRENT"),"16","16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // A right-to-left variant is registered only for the current-step icon; the complete-step
        // icon has none.
        setImageValue("IMG_WIZARD_STEP_CURRENT_RTL",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_WIZARD_STEP_CURRENT_RTL"),"16","16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        setImageValue("IMG_WIZARD_BACKGROUND",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_WIZARD_BACKGROUND"));
    }

    /**
     * Override to apply all styles to this component.
     */
    @Override
    public void setStyleValue(String styleName,Object value)
    {
        // Each call uses the inherited three-argument form to target one descriptor by name. The
        // order differs from init, with wiz8 and wiz11 after wiz15, but all eighteen names are
        // covered. A descriptor added to init must be added here too, or it will not receive
        // values set through this method.
        setStyleValue( "wiz1",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz12",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz2",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz3",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz4",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz5",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz6",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz7",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz9",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz10",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz13",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz14",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz15",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz8",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz11",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz16",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz17",styleName, value); //$NON-NLS-1$
        setStyleValue( "wiz18",styleName, value); //$NON-NLS-1$
    }

    /**
     * Returns a new BaseWizardStyleInfo rather than a parent-type object, so instances produced
     * through this method keep this class's init and setStyleValue behaviour.
     */
    @Override
    protected AStyleInfo getNewInstance(){
        return new BaseWizardStyleInfo();
    }
}
