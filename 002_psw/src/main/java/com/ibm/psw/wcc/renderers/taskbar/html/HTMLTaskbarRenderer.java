package com.ibm.psw.wcc.renderers.taskbar.html;

import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLPageRenderer;

/**
 * The HTML renderer for the WccTaskbar.
 */

public class HTMLTaskbarRenderer extends HTMLPageRenderer {

    public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

    public HTMLTaskbarRenderer() {
    }

    /**
     * Checks the render object and delegates rendering to the page renderer.
     * 
     * @param renderingContext -
     *            current rendering context of execution
     * @param renderObject -
     *            object to render
     * 
     * @returns markup output of the page
     * 
     * @throw exception thrown if error during rendering
     */

    @Override
    public IOutput render(RenderingContext renderingContext, Object renderObject)
            throws RendererException {
        // Only a WccTaskbar is accepted, even if the page renderer would accept other objects.
        // Anything else raises a RendererException before delegation.
        if (!(renderObject instanceof WccTaskbar)) {
            throw new RendererException("Render object is not a WccTaskbar.");
        }
        
        // All markup for the taskbar comes from the page renderer.
        return super.render(renderingContext, renderObject);
    }
}
