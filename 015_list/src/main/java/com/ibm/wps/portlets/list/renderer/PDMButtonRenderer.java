/*
 * Renders a WButton as an HTML button element into a document fragment, sometimes wrapped in its
 * own post form, and returns the fragment as output. render writes the opening tag through
 * inherited helpers, then a class from renderCssStyles, the value, a pointer cursor, a type and
 * click handler, and last an image tag plus padded text ordered by component orientation. The
 * image comes from createSimpleImageTag when an imageURL attribute is set, otherwise from
 * createBlankImageTag. PDMWButtonTag sets the imageURL and imageAltText attributes read here.
 */
package com.ibm.wps.portlets.list.renderer;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.form.html.HTMLButtonRenderer;

import java.awt.ComponentOrientation;

public class PDMButtonRenderer extends HTMLButtonRenderer {

  /** Postfix for disabled button css class names */
  private static final String DISABLED_POSTFIX = "Disabled";

  /**
   * @see com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer#render(RenderingContext rc, Object renderObject)
   */
  public IOutput render(RenderingContext rc, Object renderObject) throws RendererException {
    IOutput out = null;
    // Any other render object skips all markup and reaches the RendererException at the end
    // instead of returning null.
    if (renderObject instanceof WButton) {
      WButton button = (WButton)renderObject;

      HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
      // Buffers must exist before any append, since both the content buffer and the head buffer
      // receive markup below.
      doc.createBuffers();

      String imageURL = ((AWInputComponent)button).getAttribute("imageURL");
      String imageAltText = ((AWInputComponent)button).getAttribute("imageAltText");
      String text = "";
      // Null text stays the empty string, so the value and label render empty; otherwise
      // surrounding whitespace is trimmed.
      if (button.getText() != null) {
        text = button.getText().trim();
      }
      // A button with listeners outside any form gets its own post form whose action is the
      // encoded form URL, so a click reaches the trigger. Netscape 4 browsers get a bare post form
      // even without listeners. The same two conditions at the end decide whether the closing form
      // tag is written.
      if (((AWInputComponent) button).hasListeners() && !((AWInputComponent) button).isInForm()) {
        doc.appendToContentBuffer("<form method=\"post\" style=\"margin:0px\"");
        doc.appendToContentBuffer(" action=\"" + rc.encodeURL(button.getFormURL(((AContext) rc).getTriggerFactory())) + "\"");
        doc.appendToContentBuffer(">");
      } else if (isNetscapeFour(rc) && !((AWInputComponent) button).isInForm())
        doc.appendToContentBuffer("<form method=\"post\">");

      //Render input element tag and standard attributes
      doc.appendToContentBuffer("<button ");
      // Standard attributes, children and extra attributes are written in this order while the tag
      // is still open, before direction, class and value.
      renderInputComponent(rc, button, doc);
      renderChildren(rc, button, doc);
      setAttributes(rc, button, doc);
      //Render direction
      doc.appendToContentBuffer(this.renderDirection(rc, button));
      //Render style attributes
      doc.appendToContentBuffer(renderCssStyles(rc, button, "wclButton"));
      //Render value -- use submit. TODO: Need to [HTML] escape button text
      doc.appendToContentBuffer(" value=\"" + text + "\"");

      doc.appendToContentBuffer(" style=\"cursor: pointer;\"");

      //Render type of button only if the user did not specify a 'type' attribute
      if (null == ((AWInputComponent) button).getAttribute("type")) {
        if (button.isReset()) {
          doc.appendToContentBuffer(" type=\"reset\"");
        } else if (button.isSubmit()) {
          doc.appendToContentBuffer(" type=\"submit\"");
        }
        //The specified button is a regular button --> render type=button and execute necessary for markup
        else {
          doc.appendToContentBuffer(" type=\"button\"");
          // For a plain button, onClick is written only when both a form name and a handler are
          // set.
          if (((AWInputComponent) button).getFormName() != null && ((AWInputComponent) button).getOnClick() != null) {
            String str = ((AWInputComponent) button).getOnClick();
            // A handler ending in form.submit() is prefixed with a setWFormAction call taking the
            // button name, the encoded form name and the encoded name of wclhidden, and the helper
            // script from getJavaScriptText goes into the head. For example, button b with handler
            // this.form.submit(); becomes setWFormAction('b',...);this.form.submit();.
            if (str.trim().endsWith("form.submit()") || str.trim().endsWith("form.submit();")) {
              String js = getJavaScriptText();
              if (js != null && js.length() > 0) {
                doc.appendToHeadBuffer("<script language=\"javascript\">");
                doc.appendToHeadBuffer(js);
                doc.appendToHeadBuffer("</script>");
              }
              doc.appendToContentBuffer(" onClick=\"setWFormAction('" + ((AWInputComponent) button).getName() + "','" + ((AContext) rc).encodeName(((AWInputComponent) button).getFormName()) + "','" + ((AContext) rc).encodeName("wclhidden") + "');" + str + "\"");
            } else
              doc.appendToContentBuffer(" onClick=\"" + str + "\"");
          }
        }
      }
      //Close button <tag>
      doc.appendToContentBuffer(">");

      //Render image and text if any
      StringBuffer imageBuffer = new StringBuffer();
      // Missing alt text becomes empty, so alt and title render as empty strings.
      if (imageAltText == null) {
        imageAltText = "";
      }
      if (null != imageURL) {
        imageBuffer.append(createSimpleImageTag(rc, doc, imageURL, imageAltText));
      } else {
        imageBuffer.append(createBlankImageTag(rc, doc));
      }
      // Right-to-left components put the padded text before the image; all others lead with the
      // image.
      if ((((WComponent) button).getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
        if(text != null)
          doc.appendToContentBuffer("&nbsp;"+text+"&nbsp;");
        doc.appendToContentBuffer(imageBuffer.toString());
      } else {
        doc.appendToContentBuffer(imageBuffer.toString());
        if(text != null)
          doc.appendToContentBuffer("&nbsp;"+text+"&nbsp;");
      }

      //End button
      doc.appendToContentBuffer("</button>");

      if ((((AWInputComponent) button).hasListeners() && !((AWInputComponent) button).isInForm()) || (isNetscapeFour(rc) && !((AWInputComponent) button).isInForm()))
        doc.appendToContentBuffer("</form>");
      // The buffered fragment becomes the returned output only after the closing tags are
      // appended.
      out = doc.createOutput(rc);
    } else {
      throw new RendererException("HTMLButtonRenderer: render(): Render object is not a WButton.");
    }
    return out;
  }

  /**
   * Returns the class attribute for the button, chosen by its type and enabled state.
   */
  protected String renderCssStyles(RenderingContext rc, WComponent comp, String descriptorID) {
    String className = null;
    // An enabled image-type button gets wpsPagingTableHeaderIcon; a disabled button of any other
    // type gets lwpDialogIconBackgroundDisabled.
    if("image".equals(((WButton)comp).getAttribute("type"))) {
      className = "wpsPagingTableHeaderIcon";
    }
    else {
      className = "lwpDialogIconBackground";
    }
    
    if( ! comp.isEnabled() ) {
      className = className + DISABLED_POSTFIX;
    }

    return " class=\"" + className + "\"";
  }

  /**
   * Returns an img tag for the given image source and alt text.
   */
  protected String createSimpleImageTag(RenderingContext rc, HTMLDocumentFragmentWrapper doc, String src, String altText) throws RendererException {
    StringBuffer buff = new StringBuffer();
    // The alt text is reused as the title, so it also appears as a tooltip; src and alt are
    // inserted as given.
    buff.append("<img border=\"0\" align=\"middle\" class=\"wpsDialogIcon\"");
    buff.append(" alt=\"" + altText + "\"");
    buff.append(" title=\"" + altText + "\"");
    buff.append(" src=\"" + src + "\"");
    buff.append(">");

    return buff.toString();
  }

  /**
   * Returns a zero-width placeholder img tag used when the button has no image.
   */
  protected String createBlankImageTag(RenderingContext rc, HTMLDocumentFragmentWrapper doc) throws RendererException {
    StringBuffer buff = new StringBuffer();
    String src = "lwp/images/icons/clearPixel.gif";
    // The placeholder reserves 16px of height while taking no width, and its empty alt and title
    // add no text.
    buff.append("<img border=\"0\" height=\"16px\" width=\"0\" align=\"middle\"");
    buff.append(" src=\"" + src + "\"");
    buff.append(" alt=\"\"");
    buff.append(" title=\"\"");
    buff.append(">");

    return buff.toString();
  }

}
