/*
 * Defines the text area look as six style ids, ta1 to ta6, after the parent's init has run. The
 * two-argument setStyleValue spreads one property over five of those ids and leaves ta6 out.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * The skinning information that describes the style of text areas.
 *
 *  @see com.ibm.itim.ui.skin.neutral.ANeutralInputComponentStyleInfo
 */
public class NeutralTextAreaStyleInfo extends ANeutralInputComponentStyleInfo
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\n"
        + "PS for the Web\n"
        + "(C)Copyright IBM Corp 2000,2006\n"
        + "All rights reserved\n"
        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    
    
    /**
     * This method is used to create new instances of the same type.
     * @return the new instance.
     */
    protected AStyleInfo getNewInstance()
    {
        // Returns a new NeutralTextAreaStyleInfo instead of this, so the caller gets a separate
        // object of the same type.
        return new NeutralTextAreaStyleInfo();
    }
    
    /**
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    public void init()
    {
        // The parent init runs first, so every value set below is applied after it.
        super.init();
        
        String id;
        
        // ta1 and ta3 share the font, the groove border, the widths and the 1px padding. They
        // differ only in colours: ta1 is #FFFFFF with grey edges, while ta3 is #F8F8C8 with
        // #CCCC99 on the top and left.
        id = "ta1";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#FFFFFF");
        setStyleValue(id, "border-color","#CCCCCC #BABABA #BABABA #CCCCCC");
        setStyleValue(id, "border-style","groove");
        setStyleValue(id, "border-width","2px 1px 1px 2px");
        setStyleValue(id, "padding","1px");
        
        id = "ta3";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#F8F8C8");
        setStyleValue(id, "border-color","#CCCC99 #BABABA #BABABA #CCCC99");
        setStyleValue(id, "border-style","groove");
        setStyleValue(id, "border-width","2px 1px 1px 2px");
        setStyleValue(id, "padding","1px");        

        // ta2 uses #922200 for both the text and a solid border. It keeps ta1's widths: 2px top,
        // 1px right, 1px bottom, 2px left.
        id = "ta2";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#FFFFFF");
        setStyleValue(id, "color","#922200");
        setStyleValue(id, "border-color","#922200");
        setStyleValue(id, "border-style","solid");
        setStyleValue(id, "border-width","2px 1px 1px 2px");
        setStyleValue(id, "padding","1px");  
        
        // ta5 and ta4 follow ta3 and ta2 but use widths of 2px top, 2px right, 1px bottom and 1px
        // left. ta5's #CCCC99 edges move to the top and right to match.
        id = "ta5";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#F8F8C8");
        setStyleValue(id, "border-color","#CCCC99 #CCCC99 #BABABA #BABABA");
        setStyleValue(id, "border-style","groove");
        setStyleValue(id, "border-width","2px 2px 1px 1px");
        setStyleValue(id, "padding","1px");    
        
        id = "ta4";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color","#FFFFFF");
        setStyleValue(id, "color","#922200");
        setStyleValue(id, "border-color","#922200");
        setStyleValue(id, "border-style","solid");
        setStyleValue(id, "border-width","2px 2px 1px 1px");
        setStyleValue(id, "padding","1px");    
        
        // ta6 sets no padding or border width and turns the border off, giving grey #606060 text
        // on #F0F0F0.
        id = "ta6";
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
        // Calls the three-argument setter once per id. For example, ("font-size", "small") gives
        // the same value to ta1, ta3, ta2, ta5 and ta4, while ta6 keeps "smaller".
        setStyleValue("ta1", styleName, value);
        setStyleValue("ta3", styleName, value); 
        setStyleValue("ta2", styleName, value);
        setStyleValue("ta5", styleName, value); 
        setStyleValue("ta4", styleName, value);
    }
}
