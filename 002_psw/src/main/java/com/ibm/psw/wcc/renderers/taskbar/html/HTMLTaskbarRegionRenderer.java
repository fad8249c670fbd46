package com.ibm.psw.wcc.renderers.taskbar.html;

import com.ibm.psw.wcc.taskbar.WccTaskbarRegion;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.DocumentFactory;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.renderers.core.html.HTMLContainerRenderer;

import org.w3c.dom.html.HTMLBodyElement;

/**
 * The HTML renderer for the WccTaskbarRegion.
 */
public class HTMLTaskbarRegionRenderer extends HTMLContainerRenderer {

    public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

    public HTMLTaskbarRegionRenderer() {
    }

    /**
     * Creates the actual output based on any children in the container.
     * 
     * @param renderingContext -
     *            current rendering context of execution
     * @param renderObject -
     *            object to render
     * 
     * @returns markup fragment from children
     * 
     * @throw exception thrown if error during rendering
     */

    public IOutput render(RenderingContext renderingContext, Object renderObject)
            throws RendererException {
        // Precondition: only a WccTaskbarRegion is accepted; any other object, including null,
        // raises a RendererException.
        if (!(renderObject instanceof WccTaskbarRegion)) {
            throw new RendererException(
                    "Render object is not a WccTaskbarRegion.");
        }

        WccTaskbarRegion taskbarRegion = (WccTaskbarRegion) renderObject;
        HTMLDocumentWrapper contentWrapper = null;            
        DocumentFactory aDF = renderingContext.getDocumentFactory();

        String title = taskbarRegion.getTitle();
        if (title == null) {
            title = "";
        }
        contentWrapper = aDF.createHTMLDocumentWrapper(title);
        // The output is created before children are rendered; skin and child fragments are merged
        // into it afterwards.
        IOutput aOut = contentWrapper.createOutput(renderingContext);
      
        renderDirection(renderingContext, taskbarRegion, contentWrapper
                .getHtmlElement());
        
         // now we need to generate content that we might have provided by the
        // skin
        ISkin skin = renderingContext.getSkin();
        // Skin output is merged before any child output.
        if ((skin != null)) {
            IOutput skinOutput = skin.getOutput(renderingContext);
            if (skinOutput != null
                    && skinOutput instanceof IHTMLDocumentFragmentOutput) {
                aOut.mergeOutput((IHTMLDocumentFragmentOutput) skinOutput);
            }
        }


        
        // Once any child is a WFramesetLayout the flag stays true, and the body setup below is
        // skipped entirely.
        boolean frameSetFound = false;
        int numChildComp = taskbarRegion.getChildComponentCount();
        for (int i = 0; i < numChildComp; i++) {
            WComponent child = taskbarRegion.getChildComponent(i);

            // Check to see whether or not the top level component is a
            // frameset layout - that means the end component is not rendered
            // (so we do not want it's div placed in the body).
            if (!frameSetFound) {
                frameSetFound = child instanceof WFramesetLayout;
            }

            // Invisible children are not rendered, but they still count for the frameset check and
            // for the child count below.
            if (child.isVisible()) {
                IOutput registryChildOut = child.getOutput(renderingContext);

                // merge any fragment output of the child into our output
                if (registryChildOut != null
                        && registryChildOut instanceof IHTMLDocumentFragmentOutput) {
                    aOut.mergeOutput((IHTMLDocumentFragmentOutput) registryChildOut);
                }
            }

        }

        // If we did not find the frame set then we need to add the body
        // information necessary
        if (!frameSetFound) {
            HTMLBodyElement bodyElement = contentWrapper.getBodyElement();
            // A region with no children at all still gets an empty span, so its body is never
            // empty.
            if (taskbarRegion.getChildComponentCount() == 0) {
                bodyElement.appendChild(contentWrapper.createSPANElement());
            }

            // Add any body handlers
            String onload = taskbarRegion.getOnLoad();
            // Body handlers are set only when the region defines them.
            if (onload != null) {
                bodyElement.setAttribute("onload", onload);
            }
            String onunload = taskbarRegion.getOnUnload();
            if (onunload != null) {
                bodyElement.setAttribute("onunload", onunload);
            }
              renderCssStyles(renderingContext, taskbarRegion, bodyElement,
                    taskbarRegion.getClassName());

          
            // The following call cause us to generate some css
            renderDirection(renderingContext, taskbarRegion, bodyElement);
        }
        return aOut;
    }
}
