/*
 * Defines the text entry look as six style ids, te1 to te6, after the parent's init has run. The
 * two-argument setStyleValue writes one property to te1 through te5 but not te6.
 * NeutralTimeChooserStyleInfo extends this class, so its init and its bulk setter both run the
 * code here first.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * The skinning information that describes the style of text entry fields.
 *
 *  @see com.ibm.itim.ui.skin.neutral.ANeutralInputComponentStyleInfo
 */
public class NeutralTextEntryStyleInfo extends ANeutralInputComponentStyleInfo
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\n"
        + "PS for the Web\n"
        + "(C)Copyright IBM Corp 2000,2006\n"
        + "All rights reserved\n"
        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Initializes the styles of the text entry states.
     */
    public void init()
    {
        // Runs the parent init before any te id is set, so these values are applied after it.
        super.init();
        
        String id;
        
        // te1 is a white field with a groove border, grey edges and widths of 2px top, 1px right,
        // 1px bottom and 2px left. te3 keeps those widths but uses a #F8F8C8 background with
        // #CCCC99 top and left edges.
        id = "te1";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#FFFFFF");
        setStyleValue(id, "border-color","#CCCCCC #BABABA #BABABA #CCCCCC");
        setStyleValue(id, "border-style","groove");
        setStyleValue(id, "border-width","2px 1px 1px 2px");
        setStyleValue(id, "padding","1px");
        
        id = "te3";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#F8F8C8");
        setStyleValue(id, "border-color","#CCCC99 #BABABA #BABABA #CCCC99");
        setStyleValue(id, "border-style","groove");
        setStyleValue(id, "border-width","2px 1px 1px 2px");
        setStyleValue(id, "padding","1px");

        // te2 draws its text and a solid border in #922200 on white, using the same widths as te1.
        id = "te2";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#FFFFFF");
        setStyleValue(id, "color","#922200");
        setStyleValue(id, "border-color","#922200");
        setStyleValue(id, "border-style","solid");
        setStyleValue(id, "border-width","2px 1px 1px 2px");
        setStyleValue(id, "padding","1px");  

        // te5 and te4 are te3 and te2 with the widths changed to 2px top, 2px right, 1px bottom
        // and 1px left.
        id = "te5";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#F8F8C8");
        setStyleValue(id, "border-color","#CCCC99 #CCCC99 #BABABA #BABABA");
        setStyleValue(id, "border-style","groove");
        setStyleValue(id, "border-width","2px 2px 1px 1px");
        setStyleValue(id, "padding","1px");  

        id = "te4";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#FFFFFF");
        setStyleValue(id, "color","#922200");
        setStyleValue(id, "border-color","#922200");
        setStyleValue(id, "border-style","solid");
        setStyleValue(id, "border-width","2px 2px 1px 1px");
        setStyleValue(id, "padding","1px");  
        
        // te6 has no padding and no border, with grey #606060 text on #F0F0F0.
        id = "te6";
      setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(id, "font-size", "smaller");
      setStyleValue(id, "background-color","#F0F0F0");
      setStyleValue(id, "color","#606060");
      setStyleValue(id, "border-style","none");             
        
    }

    /**
     * Sets a value that will be used when generating the style tag.
     */
    public void setStyleValue(String styleName, Object value)
    {
        // One call reaches five ids in the order te1, te3, te2, te5, te4. te6 is skipped, so a
        // bulk font change leaves te6 at smaller Arial.
        setStyleValue("te1", styleName, value);
        setStyleValue("te3", styleName, value); 
        setStyleValue("te2", styleName, value);
        setStyleValue("te5", styleName, value); 
        setStyleValue("te4", styleName, value);
    }

    /**
     * This method is used to create new instances of the same type.
     * @return the new instance.
     */
    protected AStyleInfo getNewInstance()
    {
        // Returns a fresh NeutralTextEntryStyleInfo rather than this.
        return new NeutralTextEntryStyleInfo();
    }
}
