package com.ibm.psw.wcc.renderers.taskbar.html;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;

import java.io.Serializable;

import org.w3c.dom.html.HTMLImageElement;

/**
 * Renders a taskbar button's icon as an img element. Without a button it delegates to a renderer
 * passed as the render object.
 */
public class HTMLTMImageCellRenderer extends HTMLComponentRenderer 
                                     implements IWccSkinResourceConstants, ICellRenderer,
                                                Serializable
{
  /**
   * Copyright notice
   */
  public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";


  /**
   * Constructor for the HTMLTMImageCellRenderer.
   */
  public HTMLTMImageCellRenderer()
  {
    super();
  } // end constructor


  /**
   * Constructor to use with a WCC taskbar button. 
   * @param button_ The WccTaskbarButton instance to use.
   */
  public HTMLTMImageCellRenderer(WccTaskbarButton button_)
  {
    super();
    this.button_ = button_;
  } // end constructor


  //
  // INTERFACE ICELLRENDERER:
  //

  /**
   * Renders the value of the cell.
   */
  public IOutput renderCell(RenderingContext context,
			    AWCell cell,
			    CellInfo info) 
    throws RendererException
  {
    // The cell itself is not used; only its value is rendered.
    return render(context,
		  info.getValue());
  } // end renderCell(RenderingContext,AWCell,CellInfo)


  //
  // INTERFACE IRENDERER:
  //


  /**
   * Renders the icon of the taskbar button, or delegates to the
   * HTMLTMImageCellRenderer passed as the render object.
   */
  public IOutput render( RenderingContext rcontext,
			 Object robject)
    throws RendererException
  {
    if (this.button_ != null)
    {
      HTMLDocumentFragmentWrapper hdfw = rcontext.getDocumentFactory().createHTMLDocumentFragmentWrapper();
      HTMLImageElement hie = hdfw.createIMGElement();

      // Use the button icon -- this may be null, and that's okay...
      String iconURL_ = null;
      // Icon precedence: icon resource, then icon URL, then the skin image IMG_ITEM_ICON.
      if (button_.getIconResource() != null)
      {
        iconURL_ = button_.getIconResource().getURL(rcontext);
      }
      else if (button_.getIconURL() != null)
      {
        iconURL_ = button_.getIconURL();
      }
      else
      {
        // Get the style for it
        iconURL_ = getImageValue(rcontext, button_, "IMG_ITEM_ICON");
      }
      // The url may be null, so encodeURL is only called with a url.
      if (iconURL_ != null)
      {  
        iconURL_ = rcontext.encodeURL(iconURL_);
      }
      
      // src may still be null here if no source produced a URL.
      hie.setSrc(iconURL_);
      // The button text serves as both alt and title.
      hie.setAlt(button_.getText());
      hie.setTitle(button_.getText());

      // Add in any other CSS (ITEM) specified on the button
      renderCssStyles(rcontext, button_, hie, "tbu1");

      hdfw.appendToContentFragment( hie );
      
      return hdfw.createOutput(rcontext);
    }
    else if (robject != null)
    {
      if (robject instanceof HTMLTMImageCellRenderer)
      {
	HTMLTMImageCellRenderer renderer = (HTMLTMImageCellRenderer) robject;
	// The delegate gets a null object, so if it has no button either it throws.
	return renderer.render(rcontext, null);
      }
    }

    // We get here if we couldn't find anything to do with this render request.
    throw new RendererException("Render object is not a HTMLTMImageCellRenderer.");
  } // end render(RenderingContext,Object)


  //
  // INSTANCE VARIABLES:
  //

  private WccTaskbarButton button_ = null;

} // end class HTMLTMImageCellRenderer
