/*
 * Renders a WTwistie into an HTML fragment. The fragment is one DIV with the twistie's id and
 * direction, holding an arrow and the title. These are wrapped in a link to the twistie's command
 * trigger only when it is enabled. When it is expanded, a nested DIV follows with the rendered
 * children.
 */
package com.ibm.itim.ui.widgets.wtwistie;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.core.html.HTMLContainerRenderer;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;

/**
 * Writes a twistie as a DIV: its title behind an arrow, a link to its command trigger while it is
 * enabled, then its children when it is expanded.
 */
public class HTMLTwistieRenderer extends HTMLContainerRenderer {

	public IOutput render(RenderingContext context, Object renderObject) throws RendererException {
		if (!(renderObject instanceof WTwistie))
			throw new RendererException("Render object is not a WTwistie.");
		WTwistie twistie = (WTwistie) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLDivElement div = w.createDIVElement();
		div.setId(twistie.getID());
		renderDirection(context, twistie, div);
		boolean ltr = getComponentOrientation(context, twistie).isLeftToRight();
		// Expanded shows a down arrow, while collapsed points the way text reads: right for
		// left-to-right, left for right-to-left.
		String arrow = twistie.isExpanded() ? "\u25BC " : (ltr ? "\u25B6 " : "\u25C0 ");
		// A null title leaves just the arrow and its space.
		String label = arrow + (twistie.getTitle() == null ? "" : twistie.getTitle());
		if (twistie.isEnabled()) {
			HTMLAnchorElement a = w.createAElement();
			a.setHref(context.encodeURL(twistie.getTrigger(context.getTriggerFactory(), CommandSupport.COMMAND_TRIGGER, true).getURL()));
			a.appendChild(w.createTextNode(label));
			div.appendChild(a);
		} else {
			div.appendChild(w.createTextNode(label));
		}
		w.appendToContentFragment(div);
		if (twistie.isExpanded()) {
			HTMLDivElement body = w.createDIVElement();
			div.appendChild(body);
			renderChildren(context, twistie, w, body);
		}
		return w.createOutput(context);
	}
}
