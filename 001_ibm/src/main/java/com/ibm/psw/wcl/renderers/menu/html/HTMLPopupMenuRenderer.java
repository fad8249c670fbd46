/*
 * Generates the client-side script for a popup menu. render writes the shared menu script to the
 * head, then renderPopupMenuModel walks the menu model from its root and writes one build function
 * per non-leaf item, and renderPopupMenuLauncher writes the button that calls the root's build
 * function and then shows the menu. The build functions and the button must agree on the menu ID,
 * made from getMenuItemID, the popup ID and an "_RTL" suffix for right-to-left pages. Entry texts,
 * scripts and icon URLs pass through jsString so they can be embedded in single-quoted script
 * literals.
 */
package com.ibm.psw.wcl.renderers.menu.html;

import com.ibm.psw.wcl.components.menu.IMenuItem;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.trigger.ITrigger;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;
import java.util.Properties;

/**
 * Writes a popup menu as client-side script: the menu script library, one buildMenu_&lt;ID&gt;
 * function per menu of the model (it builds the menu once and returns it), and a button that
 * builds and shows the menu. Choosing an entry runs its script, else follows the menu's trigger
 * with the entry's command.
 */
public class HTMLPopupMenuRenderer extends HTMLComponentRenderer
{
	/** The client-side menus: built with createContextMenu and UilMenuItem, shown as a positioned DIV. */
	static final String MENU_SCRIPT =
		"var wclMenus = {}; var wclMenuTimer = null;"
		+ "function getContextMenu(id) { return wclMenus[id] || null; }"
		+ "function createContextMenu(id, isLTR) { var m = { ltr: isLTR, items: [],"
		+ " add: function(i) { this.items.push(i); }, addSeparator: function() { this.items.push(null); } };"
		+ " wclMenus[id] = m; return m; }"
		+ "function UilMenuItem(text, enabled, url, action, submenu, icon, isDefault) { this.text = text; this.enabled = enabled;"
		+ " this.url = url; this.action = action; this.submenu = submenu; this.icon = icon; this.isDefault = isDefault; }"
		+ "function contextMenuPreloadImage(url) { new Image().src = url; }"
		+ "function hideContextMenu() { var d = document.getElementById('wclContextMenu'); if (d) d.parentNode.removeChild(d); }"
		+ "function setMenuTimer() { clearTimeout(wclMenuTimer); wclMenuTimer = setTimeout(hideContextMenu, 1000); }"
		+ "function wclMenuDiv(m) { var d = document.createElement('div'); d.className = 'wclPopupMenu'; d.dir = m.ltr ? 'ltr' : 'rtl';"
		+ " for (var i = 0; i < m.items.length; i++) { var it = m.items[i];"
		+ "  if (it == null) { d.appendChild(document.createElement('hr')); continue; }"
		+ "  var e = document.createElement('div'); e.appendChild(document.createTextNode(it.text));"
		+ "  if (it.isDefault) e.style.fontWeight = 'bold'; if (!it.enabled) e.style.color = 'gray';"
		+ "  else if (it.submenu) e.appendChild(wclMenuDiv(it.submenu));"
		+ "  else e.onclick = (function(it) { return function() { hideContextMenu();"
		+ "   if (it.action) new Function(it.action)(); else if (it.url) window.location = it.url; }; })(it);"
		+ "  d.appendChild(e); } return d; }"
		+ "function showContextMenu(id, target) { var m = wclMenus[id]; if (!m) return false; hideContextMenu();"
		+ " var d = wclMenuDiv(m); d.id = 'wclContextMenu'; d.style.position = 'absolute';"
		+ " d.onmouseout = setMenuTimer; d.onmouseover = function() { clearTimeout(wclMenuTimer); };"
		+ " var t = target || (window.event ? window.event.srcElement : null); var r = t ? t.getBoundingClientRect() : { left: 0, bottom: 0 };"
		+ " d.style.left = (r.left + window.pageXOffset) + 'px'; d.style.top = (r.bottom + window.pageYOffset) + 'px';"
		+ " document.body.appendChild(d); return false; }"
		+ "function doPop(formName, hiddenID, modelID, hiddenName, cmdName, cmd, whName) { var f = document.forms[formName]; if (!f) return;"
		+ " if (f.elements[hiddenName]) f.elements[hiddenName].value = modelID;"
		+ " if (cmdName) { var c = document.createElement('input'); c.type = 'hidden'; c.name = cmdName; c.value = decodeURIComponent(cmd); f.appendChild(c); }"
		+ " f.submit(); }";

	/**
	 * Builds the output in a fixed order: the library script first, then the build functions, then
	 * the button in the content.
	 */
	public IOutput render(RenderingContext rc, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WPopupMenu))
			throw new RendererException("HTMLPopupMenuRenderer: render(): Render object is not a WPopupMenu.");
		WPopupMenu popup = (WPopupMenu) renderObject;
		HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		doc.createBuffers();
		doc.appendToHeadBuffer("<script language=\"javascript\">" + MENU_SCRIPT + "</script>");
		// The model's default item is passed down the whole recursion so that exactly the entries
		// equal to it are flagged as default.
		renderPopupMenuModel(rc, doc, popup, popup.getModel().getMenuRoot(), popup.getModel().getDefaultMenuItem());
		renderPopupMenuLauncher(rc, doc, popup);
		return doc.createOutput(rc);
	}

	/** Writes the build function of the menu and (first) of its submenus into the head. */
	protected void renderPopupMenuModel(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WPopupMenu popup, IMenuItem model,
										IMenuItem defaultItem) throws RendererException
	{
		// A leaf has no menu of its own and becomes an entry of its parent's menu, so it gets no
		// build function.
		if (model == null || model.isLeaf())
			return;
		StringBuffer js = new StringBuffer("function buildMenu_" + getMenuItemID(model) + "( popupID, triggerURL, isLTR, formName ) { ");
		js.append("var menuID = \"" + getMenuItemID(model) + "_\" + popupID; if (!isLTR) menuID += \"_RTL\";");
		// Entries are added only when no menu is registered under the ID yet, so later calls
		// return the menu built by the first call.
		js.append(" var menu = getContextMenu( menuID ); if (menu == null) { menu = createContextMenu( menuID, isLTR ); ");
		for (int i = 0; i < model.getChildCount(); i++)
		{
			IMenuItem mi = model.getChild(i);
			if (!mi.isLeaf())
				renderPopupMenuModel(rc, doc, popup, mi, defaultItem);
			String cmd = null;
			try
			{
				// The command is URL-encoded so it can be a query parameter value; a failed
				// encoding is rethrown as RendererException.
				cmd = (mi.getCommandName() == null) ? null : RenderingContext.URLEncodeUTF8(mi.getCommandName());
			}
			catch (java.io.UnsupportedEncodingException e)
			{
				throw new RendererException(e);
			}
			String icon = mi.getIconURL(rc);
			js.append("menu.add( new UilMenuItem('" + jsString(convertHTMLtoASCII(mi.getText())) + "', " + mi.isEnabled() + ", ");
			// The entry's URL is triggerURL + "&" + the encoded trigger name + "=" + the command,
			// or null when there is no command. The client follows it only if the entry has no
			// script.
			js.append(cmd == null ? "null" : "triggerURL+\"&" + rc.encodeName(WPopupMenu.MENU_TRIGGER) + "=" + cmd + "\"");
			// The onClick script is run on the client through new Function, and it takes
			// precedence over the URL.
			js.append(", " + (mi.getOnClick() == null ? "null" : "'" + jsString(mi.getOnClick()) + "'"));
			// A submenu entry calls the child's build function with the same arguments, so the
			// child menu is built when its parent is built.
			js.append(", " + (mi.isLeaf() ? "null" : "buildMenu_" + getMenuItemID(mi) + "( popupID, triggerURL, isLTR, formName )"));
			// The client shows the entry for which the equals test against defaultItem is true in
			// bold.
			js.append(", " + (icon == null ? "null" : "'" + jsString(rc.encodeURL(icon)) + "'") + ", " + mi.equals(defaultItem) + ") ); ");
		}
		js.append("} return menu; } ");
		// Each menu's build function goes into its own script element in the head.
		doc.appendToHeadBuffer("<script language=\"javascript\">" + js + "</script>");
	}

	/** Writes the button that builds and shows the menu, and the menu's hidden field. */
	protected void renderPopupMenuLauncher(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WPopupMenu popup) throws RendererException
	{
		// The orientation decides the "_RTL" suffix, which must match the suffix the build
		// function appends.
		boolean isLTR = getComponentOrientation(rc, popup).isLeftToRight();
		String menuID = getMenuItemID(popup.getModel().getMenuRoot()) + "_" + popup.getID() + (isLTR ? "" : "_RTL");
		Properties parms = new Properties();
		parms.put("wclPopupID", popup.getID());
		// The trigger URL gets the parameter wclPopupID set to the popup's ID.
		ITrigger trigger = popup.getTrigger(rc.getTriggerFactory(), WPopupMenu.MENU_TRIGGER);
		String formName = (popup.getForm() == null) ? null : rc.encodeName(popup.getForm().getName());
		// showContextMenu always returns false, so the button's default action is cancelled.
		// Passing this lets the script place the menu under the button.
		String js = "buildMenu_" + getMenuItemID(popup.getModel().getMenuRoot()) + "('" + popup.getID() + "', '" + rc.encodeURL(trigger.getURL(parms))
			+ "', " + isLTR + ", '" + formName + "'); return showContextMenu( '" + menuID + "', this );";
		String text = popup.getModel().getMenuRoot().getText();
		// The quotes inside the script and the title are turned into &quot; so that they stay
		// inside the double-quoted attributes. The shown text has its markup removed and any
		// remaining "<" escaped.
		doc.appendToContentBuffer("<button type=\"button\" id=\"" + popup.getID() + "Button\"" + (popup.isEnabled() ? "" : " disabled")
			+ (popup.getDescription() == null ? "" : " title=\"" + popup.getDescription().replace("\"", "&quot;") + "\"")
			+ (popup.isPopupOnMouseOver() ? " onmouseover" : " onclick") + "=\"" + js.replace("\"", "&quot;") + "\">" + (text == null ? "" : convertHTMLtoASCII(text).replace("<", "&lt;")) + "</button>");
		// The popup's hidden input component is written right after the button.
		doc.appendToContentBuffer(((IHTMLDocumentFragmentOutput) popup.getInputComponent().getOutput(rc)).serializeContentFragment());
	}

	/** The ID of a menu of the model, the same in every page for the same menu object. */
	protected String getMenuItemID(IMenuItem item)
	{
		// Example: an identity hash of 255 gives "m" + "ff", that is "mff". The ID follows object
		// identity, not content.
		return "m" + Integer.toHexString(System.identityHashCode(item));
	}

	/** The text with its markup dropped and the common entities read, for the script's menus. */
	protected String convertHTMLtoASCII(String html)
	{
		if (html == null)
			return null;
		// Tags are removed before entities are decoded, and &amp; is decoded last. So "&amp;lt;"
		// becomes "&lt;" rather than "<", and a decoded "<b>" is not removed as a tag.
		return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
			.replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}

	/**
	 * Turns text into the body of a single-quoted script literal. A null value gives the empty
	 * body.
	 */
	private static String jsString(String s)
	{
		return (s == null) ? "" : s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("<", "\\u003C");
	}
}
