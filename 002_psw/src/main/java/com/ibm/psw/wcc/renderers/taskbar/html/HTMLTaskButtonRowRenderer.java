package com.ibm.psw.wcc.renderers.taskbar.html;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.taskbar.WccTaskButtonRow;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.frame.AWFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentWrapper;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;
import com.ibm.psw.wcl.renderers.core.html.HTMLPageRenderer;

import java.awt.ComponentOrientation;
import java.util.Arrays;
import java.util.StringTokenizer;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLFrameElement;
import org.w3c.dom.html.HTMLFrameSetElement;
import org.w3c.dom.html.HTMLScriptElement;

public class HTMLTaskButtonRowRenderer extends HTMLPageRenderer
{
  /**
   * Copyright notice
   */
  public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
  /**
   * Name of the javascript routine that adjusts the button widths.
   */

  public static final String adjustRoutine_ = "adjustButtonWidth";

  /**
   * Renders the task button row.
   */
  @Override
  public IOutput render(RenderingContext context, Object object) 
    throws RendererException
  {
    // Serviceability added here is removed both on normal return and when a RendererException is
    // rethrown.
    if (object instanceof WccTaskButtonRow)
    {
      WccTaskButtonRow row = (WccTaskButtonRow)object;

      WccServiceabilityHelper ruh = row.getServiceabilityHelper();
      ruh.addServiceability(context, null, null);

      try
      {
        IOutput rcOutput = internalRender(context, row);
        ruh.removeServiceability(context, null, null);
        return rcOutput;
      }
      catch (RendererException e)
      {
        ruh.removeServiceability(context, null, null);
        throw e;
      }
    }

    throw new RendererException("Render object is not a WccTaskButtonRow.");
  } // end render(RenderingContext,Object)

  public IOutput internalRender(RenderingContext context, WccTaskButtonRow row)
  throws RendererException
  {
    boolean rasActive = row.getServiceabilityHelper().isServiceabilityActive();
    IUilServiceability.Context sContext = null;

    if (rasActive)
    {
       // Entry is traced only when serviceability is active; the matching exit is at the end of
       // the normal path.
       sContext = row.getServiceabilityHelper().findContext(2, CLASSNAME, "internalRender");
       row.getServiceabilityHelper().entry(sContext);
    }

    // Button positions depend on orientation and are set before anything is rendered.
    row.setButtonPositionIndicies(getComponentOrientation(context, row));

    // Remove the frames of the WFramesetLayout from the dirty frames
    // of the frame reload manager.
    IFrameReloadManager frm = context.getFrameReloadManager();
    if (frm != null)
    {
      // Child 0 must be a WFramesetLayout, otherwise this cast fails.
      WFramesetLayout fl = (WFramesetLayout)row.getChildComponent(0);
      int count = fl.getChildComponentCount();
      AWFrame frame = null;
      for (int i = 0; i < count; i++)
      {
        frame = (AWFrame)fl.getChildComponent(i);
        frm.removeDirtyFrame(frame);
      }
    }

    // Build the rest of the rendering
    HTMLDocumentFragmentWrapper fragment = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
    DocumentFragment head = fragment.getHeadFragment();

    // The sizing script is only needed when sizing to fit with more than one button.
    if (row.getSizeToFit() && (row.getButtonCount() > 1))
    {
      String[] computedSize = addScriptToHead(context, fragment, head, row);
      if (computedSize != null)
      {
        WFramesetLayout fl = (WFramesetLayout)row.getChildComponent(0);
        // Columns are replaced only when missing or different from the computed sizes.
        if ((fl.getColumns() == null) ||
            (!Arrays.equals(computedSize, fl.getColumns())))
        {
          fl.setColumns(computedSize);
        }
      }
    }

    // The page is rendered first; the fragment holding the head script is merged into its output.
    IOutput ro = super.render(context, row);
    ro.mergeOutput(fragment.createOutput(context));

    if (rasActive)
    {
      row.getServiceabilityHelper().exit(sContext);
    }

    return ro;
  }


  private void addFrame(RenderingContext context, 
			HTMLDocumentWrapper doc, 
			HTMLFrameSetElement frameset, 
			WPage page, 
			String frameName)
    throws RendererException
  {
    HTMLFrameElement e = doc.createFRAMEElement();
    frameset.appendChild(e);

    e.setScrolling("NO");
    e.setName(frameName);

    String url = page.getURL(context);
    url = context.encodeURL(url);
    e.setSrc(url);
  }

  /**
   * Splits on SIZE_SEP, skipping empty tokens. "80x120x*" gives [80,120,*]; right-to-left it
   * becomes [*,120,80].
   */
  private String[] tokenizeSizeParms(String parmString, ComponentOrientation co)
  {
     StringTokenizer st = new StringTokenizer(parmString, SIZE_SEP);
     String[] computedSize = null;
     computedSize = new String[st.countTokens()];
     for (int i = 0; i < computedSize.length; i++)
     {
       computedSize[i] = st.nextToken();
     }
     
     // For a right-to-left page the order of the sizes is reversed.
     if (co == ComponentOrientation.RIGHT_TO_LEFT)
     {
       String temp = null;
       for (int low = 0, high = computedSize.length - 1; 
	    low < high; 
	    low++, high--)
       {
         temp = computedSize[low];
         computedSize[low] = computedSize[high];
         computedSize[high] = temp;
       }  // end for
     }  // end if

     return computedSize;
  }

  private String[] addScriptToHead(RenderingContext context, HTMLDocumentFragmentWrapper fragment, Node head, WccTaskButtonRow row)
    throws RendererException
  {
    HTMLScriptElement scriptElement = fragment.createSCRIPTElement();

    StringBuffer script = new StringBuffer(500);

    if( row.getServiceabilityHelper().isServiceabilityActive() )
    {
      IUilServiceability.Context sContext = row.getServiceabilityHelper().findContext(3, CLASSNAME, "addScriptToHead");
      int count = row.getButtonCount();
      String compOrient = "LEFT_TO_RIGHT";
      if (getComponentOrientation(context, row) == ComponentOrientation.RIGHT_TO_LEFT)
        compOrient = "RIGHT_TO_LEFT";
      row.getServiceabilityHelper().text(sContext, "Building script for " + count + " and orientation " + compOrient);
    }

    // Pick up the size from the request parameter. If it exists, it is split into the
    // column sizes. If not, the size has to be built by the javascript.
    String serverSideSize = context.getParameter(SCRIPT_SIZE_PARM);
    String[] computedSize = null;
    if (serverSideSize != null)
    {
      serverSideSize = serverSideSize.trim();
      // A blank parameter is treated as absent.
      if (serverSideSize.length() == 0)
      {
        serverSideSize = null;
      }
      else
      {
         computedSize = tokenizeSizeParms(serverSideSize, getComponentOrientation(context, row));
      }  // end else
    }

    // Check the size information stored in the row to determine if we need to rebuild it.
    // When there is no size information, this render has not been run before.
    // If there is size information, it gets checked against the server size, and should match.
    // The size string holds one extra position for the trailing "*".
    boolean newScript = (row.getClientSizeString() == null);
    if (newScript)
    {
       // The tokens must be one more than the buttons (the trailing "*"). For example, 3 buttons
       // need 4 tokens.
       if ((serverSideSize != null) && (computedSize.length - 1 == row.getButtonCount()))
       {
          // The server size is okay, so use this.
          row.setClientSizeString(serverSideSize);
          newScript = false;
       }
    }
    else
    {
       // The server size can be null -- the stored size is kept then.
       if ((serverSideSize != null) && (! serverSideSize.equals(row.getClientSizeString())))
          newScript = true;
    }

    // Clearing the stored size means the next render, after the script reloads with tbrr, is
    // treated as new again.
    if (newScript)
    {
       // Wipe out the old size string, so we can set a new one later.
       row.setClientSizeString(null);
       computedSize = null;
    }

    // Only do these lines if we are sending the script.
    if (newScript)
    {
       script.append("");
       script.append("var buttonWidths = new Array(");
       // One slot per button plus the "*" slot. With 3 buttons, "*" goes at index 3, or at index 0
       // right-to-left, where button i fills slot i+1.
       script.append(row.getButtonCount()+1);
       script.append(");");
       script.append("var bDidSet=false;");

       // Set the remaining size value to "*".  
       script.append("buttonWidths[");
       if (getComponentOrientation(context, row) == ComponentOrientation.RIGHT_TO_LEFT)
         script.append("0");
       else
         script.append(row.getButtonCount());
       script.append("]=\"*\";");
    }

    // Without a new script the adjust routine just returns.
    script.append("function ");
    script.append(adjustRoutine_);
    script.append("(button, width){var ok = true;");
    if (newScript)
    {
       // bDidSet makes sure only one reload is started.
       script.append("if (bDidSet) return;");
       if (getComponentOrientation(context, row) == ComponentOrientation.RIGHT_TO_LEFT)
         script.append("buttonWidths[button+1]=width;");
       else
         script.append("buttonWidths[button]=width;");
       // Nothing is built until every slot has a width.
       script.append("for (i=0; i<buttonWidths.length && ok; i++){");
       script.append("if (buttonWidths[i]==null) {");
       script.append("ok=false; }");
       script.append("}");

       script.append("if (!bDidSet && ok) {");
       script.append("var colStr=\"\";");
       script.append("bDidSet=true;");
       // Widths are joined with SIZE_SEP, for example "80x120x95x*".
       script.append("for (i=0; i<buttonWidths.length && ok; i++){");
       script.append("if (i>0) { colStr = colStr + \"" + SIZE_SEP + "\";}");
       script.append("colStr = colStr + buttonWidths[i];");
       script.append("}");

       // Use the query parameter for the button size...
       script.append("if (document.URL.indexOf('?')<0){");
       // The sizes go back to the server as the tbrr parameter, added with '?' or '&' depending on
       // the URL.
       script.append("   document.location.href=document.URL+'?" + SCRIPT_SIZE_PARM + "='+colStr;");
       script.append("}else{");
       script.append("   document.location.href=document.URL+'&" + SCRIPT_SIZE_PARM + "='+colStr;");
       script.append("}");

       script.append("}");
    }
    else {
       // The function is emitted either way, so adjustButtonWidth always exists in the page.
       script.append("return;");
    }
    script.append("}");

    // The entire javascript is set into the script element appended to the head.
    scriptElement.setText(script.toString());
    head.appendChild(scriptElement);

    // The result is in page order after any right-to-left reversal, and null when no size
    // parameter was sent.
    return computedSize;
  }

  private static String CLASSNAME = RuRasUtil.traceNameFor(HTMLTaskButtonRowRenderer.class);
  /**
   * Request parameter that carries the client-measured sizes.
   */
  private static String SCRIPT_SIZE_PARM = "tbrr";
  /**
   * Separator between sizes, both in the parameter and in the script's joined string.
   */
  private static String SIZE_SEP = "x";

} // end class HTMLTaskButtonRowRenderer
