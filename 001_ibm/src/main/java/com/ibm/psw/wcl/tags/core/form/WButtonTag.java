package com.ibm.psw.wcl.tags.core.form;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.renderer.RendererException;
import java.io.IOException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag that writes a button: it makes a WButton from its attributes and renders it in the
 * rendering context the page keeps under {@link #RENDERING_CONTEXT} (a portlet's, from its
 * facade), else in a plain context of the page's request.
 */
public class WButtonTag extends TagSupport
{
	/** The page (or request) attribute holding the RenderingContext the tags render in. */
	public static final String RENDERING_CONTEXT = "wclRenderingContext";

	protected String _text;
	protected String _name;
	protected String _onClick;
	protected String _type;
	protected boolean _disabled;

	public void setText(String text) { _text = text; }
	public void setName(String name) { _name = name; }
	public void setOnClick(String onClick) { _onClick = onClick; }
	/** "button", "submit" or "reset". */
	public void setType(String type) { _type = type; }
	public void setDisabled(boolean disabled) { _disabled = disabled; }

	/** Gives the button the tag's attributes. */
	protected void setWButtonAttributes(WButton button) throws JspException
	{
		button.setText(_text);
		if (_name != null)
			button.setName(_name);
		button.setOnClick(_onClick);
		if (_type != null)
			button.setType(_type);
		button.setEnabled(!_disabled);
	}

	public int doEndTag() throws JspException
	{
		WButton button = new WButton();
		setWButtonAttributes(button);
		Object rc = pageContext.findAttribute(RENDERING_CONTEXT);
		if (!(rc instanceof RenderingContext))
			rc = new RenderingContext(pageContext.getRequest(), pageContext.getRequest().getLocale(), pageContext.getRequest().getParameterMap(),
				null, null, null);
		try
		{
			button.getOutput((RenderingContext) rc).write(pageContext.getOut());
		}
		catch (RendererException | IOException e)
		{
			throw new JspException(e);
		}
		return EVAL_PAGE;
	}
}
