/*
 * Renders a link as an A element whose href is the link's encoded URL. It has style class "lnk1",
 * an optional target and title, an onclick and any extra attributes, followed by its text and then
 * the output of its visible children.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import java.util.Iterator;
import java.util.Map;
import org.w3c.dom.html.HTMLAnchorElement;

/** Writes a link as an A element around its text and its children. */
public class HTMLHyperlinkRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WHyperlink))
			throw new RendererException("Render object is not a WHyperlink.");
		WHyperlink link = (WHyperlink) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLAnchorElement a = w.createAElement();
		a.setHref(context.encodeURL(link.getURL(context.getTriggerFactory(), true)));
		renderCssStyles(context, link, a, "lnk1");
		if (link.getTarget() != null)
			a.setTarget(link.getTarget());
		if (link.getTitle() != null)
			a.setTitle(link.getTitle());
		// A click handler of the link's own takes precedence; the form-submitting script is added
		// only when there is none.
		if (link.getOnClick() != null)
			a.setAttribute("onclick", link.getOnClick());
		else if (link.isFormSubmitter())
			// posts the enclosing form to the link's trigger, so the form's values go with it
			a.setAttribute("onclick", "var f = this; while (f && f.tagName != 'FORM') f = f.parentNode;"
				+ " if (f) { f.action = this.href; f.submit(); return false; }");
		// Extra attributes are set after the onclick, so an "onclick" or "href" entry here
		// replaces the value written above.
		for (Iterator it = link.getAttributes().entrySet().iterator(); it.hasNext();)
		{
			Map.Entry att = (Map.Entry) it.next();
			a.setAttribute((String) att.getKey(), (String) att.getValue());
		}
		// The text node comes first; renderChildren then appends the children after it inside the
		// anchor.
		if (link.getText() != null)
			a.appendChild(w.createTextNode(link.getText()));
		w.appendToContentFragment(a);
		renderChildren(context, link, w, a);
		return w.createOutput(context);
	}
}
