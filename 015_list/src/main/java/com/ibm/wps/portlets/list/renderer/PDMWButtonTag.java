/*
 * Extends the standard button tag so that, after the base tag sets the usual WButton attributes,
 * its imageURL and imageAltText properties are copied onto the button as attributes for
 * PDMButtonRenderer to read.
 */
package com.ibm.wps.portlets.list.renderer;

import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.tags.core.form.WButtonTag;

import javax.servlet.jsp.JspException;

public class PDMWButtonTag extends WButtonTag {

  protected String _imageURL;
  protected String _imageAltText;

  protected void setWButtonAttributes(WButton button) throws JspException {
    super.setWButtonAttributes(button);
    ((AWInputComponent) button).setAttribute("imageURL", _imageURL);
    ((AWInputComponent) button).setAttribute("imageAltText", _imageAltText);
  }

  public void setImageURL(String url) {
    _imageURL = url;
  }

  public void setImageAltText(String alt) {
    _imageAltText = alt;
  }

}
