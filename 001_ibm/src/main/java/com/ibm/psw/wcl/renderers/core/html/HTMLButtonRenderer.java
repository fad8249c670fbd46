/*
 * Renders a button in one of two forms. A plain button inside a form becomes a submit INPUT, so
 * the form's values are sent. Otherwise an anchor whose href is the button's command trigger wraps
 * either the image of an image button or a BUTTON element.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import java.util.Iterator;
import java.util.Map;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;

/**
 * Writes a button as a link to its command trigger: a BUTTON element in it, or the image of an
 * image button. A plain button in a form is a submit INPUT that sends the form, named as the button.
 */
public class HTMLButtonRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WButton))
			throw new RendererException("Render object is not a WButton.");
		WButton button = (WButton) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		// An image button always takes the link form, even inside a form.
		if (!(button instanceof WImageButton) && button.isInForm())
		{
			HTMLElement b = w.createElement("INPUT");
			b.setAttribute("type", "submit");
			b.setAttribute("id", button.getID());
			// The name goes through the context's encoding, so the submitted parameter carries the
			// encoded name; the value falls back to that name when the button has no text.
			b.setAttribute("name", context.encodeName(button.getName()));
			b.setAttribute("value", button.getText() == null ? button.getName() : button.getText());
			if (!isEnabled(button))
				b.setAttribute("disabled", "disabled");
			renderDirection(context, button, b);
			w.appendToContentFragment(b);
			return w.createOutput(context);
		}
		HTMLAnchorElement a = w.createAElement();
		// The href is set only when the button and every container above it are enabled, so a
		// disabled button writes an anchor without an href that cannot be followed.
		if (isEnabled(button))
			a.setHref(context.encodeURL(button.getTrigger(context.getTriggerFactory(), CommandSupport.COMMAND_TRIGGER, true).getURL()));
		if (button instanceof WImageButton)
		{
			WImageButton ib = (WImageButton) button;
			HTMLImageElement img = w.createIMGElement();
			if (ib.getURL(context) != null)
				img.setSrc(context.encodeURL(ib.getURL(context)));
			// An image without alt text still gets an empty alt, and a missing border is written
			// as 0, so no border frames the linked image.
			img.setAlt(ib.getAltText() == null ? "" : ib.getAltText());
			img.setBorder(ib.getBorder() == null ? "0" : ib.getBorder());
			if (ib.getHeight() != null)
				img.setHeight(ib.getHeight());
			if (ib.getWidth() != null)
				img.setWidth(ib.getWidth());
			if (ib.getTitle() != null)
				a.setTitle(ib.getTitle());
			if (ib.getLinkTarget() != null)
				a.setTarget(ib.getLinkTarget());
			a.appendChild(img);
			// These extra attributes are set last, so an entry named href, title or target
			// replaces the value written above.
			for (Iterator it = ib.getAttributes().entrySet().iterator(); it.hasNext();)
			{
				Map.Entry att = (Map.Entry) it.next();
				a.setAttribute((String) att.getKey(), (String) att.getValue());
			}
		}
		else
		{
			HTMLElement b = w.createElement("BUTTON");
			// Type button keeps the element from submitting a form itself; navigation comes from
			// the surrounding anchor.
			b.setAttribute("type", "button");
			b.setAttribute("name", button.getName());
			b.appendChild(w.createTextNode(button.getText()));
			renderDirection(context, button, b);
			a.appendChild(b);
		}
		w.appendToContentFragment(a);
		return w.createOutput(context);
	}
}
