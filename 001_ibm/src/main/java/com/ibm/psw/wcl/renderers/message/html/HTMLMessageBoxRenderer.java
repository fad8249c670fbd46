/*
 * Renders a WMessageBox as DOM elements, writing one table row for each message with an optional
 * type icon, the message ID and the text, followed by an optional close link. An unknown type or a
 * missing skin image leaves the icon cell empty.
 */
package com.ibm.psw.wcl.renderers.message.html;

import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;
import java.util.Iterator;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Writes a message box: a DIV (style "mb2") holding a table ("mb1") with a row per message, the
 * icon of its type in the first cell ("mb3", "mb4" right to left) and its message ID and text (which
 * may hold markup) in the second ("mb5"); then the close link. A box without messages writes an
 * empty DIV.
 */
public class HTMLMessageBoxRenderer extends HTMLComponentRenderer
{
	/**
	 * Indexed by message type. Slot 0 is null, so type 0 gets no image.
	 */
	private static final String[] ICONS = { null, "IMG_MESSAGE_ERROR", "IMG_MESSAGE_WARNING", "IMG_MESSAGE_INFORMATION" };

	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WMessageBox))
			throw new RendererException("Render object is not a WMessageBox.");
		WMessageBox box = (WMessageBox) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLDivElement div = w.createDIVElement();
		div.setId(box.getID());
		renderDirection(context, box, div);
		w.appendToContentFragment(div);
		// Returning here skips the styles as well, so the empty DIV carries only its ID and
		// direction.
		if (box.getMessages().isEmpty())
			return w.createOutput(context);
		renderCssStyles(context, box, div, "mb2");
		boolean ltr = getComponentOrientation(context, box).isLeftToRight();
		HTMLTableElement table = w.createTABLEElement();
		renderCssStyles(context, box, table, "mb1");
		div.appendChild(table);
		for (Iterator it = box.getMessages().iterator(); it.hasNext();)
		{
			MessageInfo m = (MessageInfo) it.next();
			HTMLTableRowElement tr = w.createTRElement();
			table.appendChild(tr);
			HTMLTableCellElement icon = w.createTDElement();
			renderCssStyles(context, box, icon, ltr ? "mb3" : "mb4");
			tr.appendChild(icon);
			int type = m.getMsgType();
			// Example: type 2 gives the key IMG_MESSAGE_WARNING, while types 0 and 4 and above
			// give no lookup. If the skin has no image for the key, the result is also null.
			String url = (type > 0 && type < ICONS.length) ? getImageValue(context, box, ICONS[type]) : null;
			if (url != null)
			{
				HTMLImageElement img = w.createIMGElement();
				img.setSrc(context.encodeURL(url));
				// The alt text is the image key itself.
				img.setAlt(ICONS[type]);
				icon.appendChild(img);
			}
			HTMLTableCellElement text = w.createTDElement();
			renderCssStyles(context, box, text, "mb5");
			tr.appendChild(text);
			String msg = m.getMsgText();
			// The ID is prefixed only when it is non-empty and the text does not already begin
			// with it. ID "ABC1" with text "failed" shows "ABC1 failed", while "ABC1: failed" is
			// left as it is.
			if (m.getMsgID() != null && m.getMsgID().length() > 0 && (msg == null || !msg.startsWith(m.getMsgID())))
				text.appendChild(w.createTextNode(m.getMsgID() + " "));
			// Unlike the ID, the text is added as markup and is not escaped.
			text.appendChild(w.createMarkupTextNode(msg == null ? "" : msg));
		}
		if (box.isCloseLinkVisible())
		{
			HTMLAnchorElement a = w.createAElement();
			// The link follows the box's CLOSE_TRIGGER URL, and its label is the multiplication
			// sign.
			a.setHref(context.encodeURL(box.getTrigger(context.getTriggerFactory(), WMessageBox.CLOSE_TRIGGER, true).getURL()));
			a.appendChild(w.createTextNode("\u00D7"));
			div.appendChild(a);
		}
		return w.createOutput(context);
	}
}
