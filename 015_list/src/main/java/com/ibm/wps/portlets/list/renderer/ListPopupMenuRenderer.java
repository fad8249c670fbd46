/*
 * Renders a popup menu as client-side script plus an HTML launcher for it. renderPopupMenuModel
 * walks the menu model tree recursively and writes one JavaScript buildMenu_<modelID> function per
 * non-leaf node into the head buffer. Each such function creates a context menu once, keyed by
 * model ID, popup ID and direction, then returns it. Submenu entries call their own build
 * function. renderPopupMenuLauncher wires the root build function, plus a show call, to a
 * hyperlink parent or to a generated button. Item commands go either as a wclMenuCmd parameter on
 * the trigger URL or, when the popup has a form, through a doPop call.
 */
package com.ibm.wps.portlets.list.renderer;

import com.ibm.psw.wcl.components.menu.IMenuItem;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.trigger.ITrigger;
import com.ibm.psw.wcl.renderers.menu.html.HTMLPopupMenuRenderer;

import java.awt.ComponentOrientation;
import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.ResourceBundle;

public class ListPopupMenuRenderer extends HTMLPopupMenuRenderer {
	
	protected void renderPopupMenuModel( RenderingContext rc, HTMLDocumentFragmentWrapper doc, WPopupMenu popup, IMenuItem model, IMenuItem defaultItem ) 
		throws RendererException
	{
		// Called on every entry, recursive calls for submenus included, before anything is
		// appended for this model.
		doc.createBuffers();
		// Recursively render the menu model
		if( model != null && ! model.isLeaf() ) {
			// Generate main function
			String       modelID = getMenuItemID( model );
			// menuText holds the generated function body. iconText collects one
			// contextMenuPreloadImage call per icon at this level and is written after the
			// function, so it runs when the script block loads.
			StringBuffer menuText = new StringBuffer();
			StringBuffer iconText = new StringBuffer();
			
			// The four parameters are supplied at run time by the launcher's buildAndShowJS
			// string.
			menuText.append( "function buildMenu_" + modelID + "( popupID, triggerURL, isLTR, formName ) { ");
			menuText.append( "var menuID = \"" + modelID + "_\" + popupID; ");
			
            // Look up the client-side plugin object
            menuText.append("var ctlObj = document.getElementById( \"" + ((AContext)rc).encodeName("PDMPlugin") + "\" );");
			
			// Example: model ID m1 and popup ID p2 give menuID m1_p2, or m1_p2_RTL for
			// right-to-left. The launcher builds the same ID for showContextMenu.
			menuText.append( "if (!isLTR) menuID += \"_RTL\"; ");
			menuText.append( "var menu = getContextMenu( menuID ); ");
			// Items are added only when no menu with this ID exists yet, so later calls return the
			// menu already built.
			menuText.append( "if (menu == null) { ");
			menuText.append( "menu = createContextMenu( menuID, isLTR ); ");
			menuText.append( "var menuText = null;");
			IMenuItem    mi = null;
			String       miAction = null;
			String       miClientAction = null;
			String       miIcon = null;
			String       miText = null;
			String       submodelID = null;
			
			// Add the menu items
			for (int i = 0; i < model.getChildCount(); i++)
			{
				mi = model.getChild( i );
				miAction = mi.getCommandName();
				miClientAction = mi.getOnClick();
				miText = mi.getText();
				
				// Convert the item text to plain ASCII for use in the client-side menu script
				menuText.append( "menuText = '" + escapeJavaScript( convertHTMLtoASCII( miText ) ) + "';" );
				miIcon = mi.getIconURL( rc );
				if (miIcon != null) miIcon = rc.encodeURL( miIcon );
				
				// A leaf with no text, icon, command or click handler is drawn as a separator.
				if (mi.isLeaf() && miText == null && miIcon == null && miAction == null && miClientAction == null) {
					// Render a divider
                        menuText.append( "menu.addSeparator(); " );
				}
				else 
				{
					// A non-leaf child becomes a submenu entry whose submenu argument is the value
					// returned by calling the child's build function inline.
					if (!mi.isLeaf()) {
						// is a submenu
							submodelID = getMenuItemID( mi );
							// Render the submenu
							menuText.append( "menu.add( new UilMenuItem(menuText, " );
							menuText.append( mi.isEnabled() );
							menuText.append( ", null, null, " );
							menuText.append( "buildMenu_" + submodelID + "( popupID, triggerURL, isLTR, formName ), " );
							if (miIcon != null) 
							{
								menuText.append( "\"" + miIcon + "\"" );
								iconText.append("contextMenuPreloadImage(\"");
				            iconText.append(miIcon);
				            iconText.append("\");");
								
							}
							else 
								menuText.append( "null" );
							
							menuText.append( ", false ) ); " );
							// Render the submenu definition
								renderPopupMenuModel( rc, doc, popup, mi, defaultItem );
                        
					} else {
						// is a leaf menu item
							if (miText != null && (miText.indexOf("categoryNew:") == 0))
							{
								// The prefix categoryNew: is 12 characters, so for example
								// categoryNew:doc yields the extension doc. The item is added only
								// inside two nested ifs: the plugin object must exist and return a
								// non-empty name. {0} is replaced with that name and {1} with the
								// extension.
								String docExtension = escapeJavaScript( miText.substring( 12 ) );
								menuText.append("if (ctlObj != null) {");
								menuText.append("var nm = ctlObj.GetAppName( \""+docExtension+"\" );");
								menuText.append("if (nm != null && nm != '') {");
								menuText.append("menuText = 'TODO';");
								menuText.append("menuText = menuText.replace(/\\{0\\}/g, nm);");
								menuText.append("menuText = menuText.replace(/\\{1\\}/g, '"+docExtension+"');");
							}
							menuText.append( "menu.add( new UilMenuItem(menuText, " );
							menuText.append( mi.isEnabled() );
							menuText.append( ", " );
							
							if (miAction != null)
							{
				            // Emits a JavaScript expression that appends &<encoded
				            // wclMenuCmd>=<UTF-8 URL-encoded command> to triggerURL at menu-build
				            // time.
				            menuText.append( "triggerURL+\"&" + ((AContext)rc).encodeName( "wclMenuCmd" ) + "=" );
				            try
               				{
				            menuText.append( AContext.URLEncodeUTF8( miAction ) );
               				}
               				catch (UnsupportedEncodingException uee)
               				{
               					uee.printStackTrace();
               				}
				            menuText.append( "\"" );
							}
							else
								menuText.append( "null" );
							menuText.append( ", " );
							
							// Set the client actions
							WForm form = null;
							if (popup != null)
								form = popup.getForm();
							
							// Script that submits the popup's form for this item
							String saveJS = null;
							if (null != form)
							{
								// saveJS sits inside a double-quoted JavaScript literal. Each \"
								// closes and reopens that literal, so formName and popupID are
								// concatenated in when the build function runs. Without a command,
								// doPop receives null for the command field name and value.
								if (miAction == null)
									saveJS = "doPop('\" + formName + \"', 'wclSaveCmd\" + popupID + \"', '" + modelID + "', '" + ((AContext)rc).encodeName("wclSaveCmd") + "\" + popupID + \"', null, null, '" + ((AContext)rc).encodeName("wh") + "');";
								else
								{
									try
									{
										saveJS = "doPop('\" + formName + \"', 'wclSaveCmd\" + popupID + \"', '" + modelID + "', '" + ((AContext)rc).encodeName("wclSaveCmd") + "\" + popupID + \"', '" + ((AContext)rc).encodeName("wclMenuCmd") + "\" + popupID + \"', '" + AContext.URLEncodeUTF8( miAction ) + "', '" + ((AContext)rc).encodeName("wh") + "');";
									}
									catch (UnsupportedEncodingException uee)
									{
										uee.printStackTrace();
									}
								}
							}
					
								if (miClientAction != null)
								{
									// With a form, a command and listeners on the popup, the form
									// is submitted only if the client handler does not return
									// false. Otherwise only the handler runs.
									if (null != form && miAction != null && popup.hasListeners())
									{
										miClientAction = "if ("+miClientAction+" != false) {" + saveJS + "}";
									}
									else 
										miClientAction = miClientAction+";";
									menuText.append( "\"" );
									menuText.append( miClientAction );
									menuText.append( "\"" );
								}
								else if (null != form) {
									menuText.append( "\"" );
									menuText.append( saveJS );
									menuText.append( "\"" );
								}
								else
									menuText.append( "null" );
							menuText.append( ", null, " );
							
							// Set the icon
							if (miIcon != null)
							{
								menuText.append( "\"" + miIcon + "\"" );
								iconText.append("contextMenuPreloadImage(\"");
				            iconText.append(miIcon);
				            iconText.append("\");");
								
							}
							
							else 
								menuText.append( "null" );
							menuText.append( ", " );
							
							// Denote it as default
							menuText.append( mi.equals( defaultItem ) );
							menuText.append( ") ); " );
							
							
							// Close the blocks opened in the categoryNew section
							if (miText != null && (miText.indexOf("categoryNew:") == 0))
							{
								menuText.append("}}");
							}

                                
						} // is leaf menu branch
			

				} //menu leaf check
					

			} //for loop
			
		// Closes the if (menu == null) block. The function returns the menu rather than showing
		// it; the launcher's showJS displays it.
		menuText.append( "} " ); //end if
		menuText.append( "return menu; " ); //return the context menu instead of showing it
		menuText.append( "} " ); //end function
		// Each model level gets its own script element, holding its build function followed by its
		// icon preload calls.
		doc.appendToHeadBuffer( "<script language=\"javascript\">" );
		doc.appendToHeadBuffer( menuText.toString() );
		doc.appendToHeadBuffer( iconText.toString() );
		doc.appendToHeadBuffer( "</script>" );
		} //renderPopupMenuModel
		}

	
	protected void renderPopupMenuLauncher( RenderingContext rc, HTMLDocumentFragmentWrapper doc, WPopupMenu popup ) throws RendererException 
	{
		String popupID = popup.getID();
		String modelID = getMenuItemID( popup.getModel().getMenuRoot() );
		// Direction decides the menuID suffix and is passed to buildMenu as isLTR, so both sides
		// agree on the ID.
		boolean isLTR = getComponentOrientation( rc, popup ).isLeftToRight();
		// Script to show the popup
		String showJS = "";
		
		// detect browser type; other browsers get no show script
		String browser = ((AContext)rc).getDeviceContext().getBrowserVendor();
		// A show script is produced only for two specific vendor strings. Any other browser gets
		// an empty showJS, so its handler only builds the menu. The second case also passes
		// event.target.
		if       (browser.equals("Microsoft Internet Explorer")) {
			String menuID = modelID + "_" + popupID + (isLTR ? "" : "_RTL");
			showJS = "return showContextMenu( '" + menuID + "' );";
		}  else if  (browser.equals("Netscape Navigator")) {
			String menuID = modelID + "_" + popupID + (isLTR ? "" : "_RTL");
			showJS = "return showContextMenu( '" + menuID + "', event.target );";
		}
		
		
		WForm form = null;
		if(popup !=null)
			form = popup.getForm();
		// When there is no form, the Java concatenation in buildAndShowJS writes the text null as
		// the formName argument.
		String formName = (form!=null)?((AContext)rc).encodeName(form.getName()):null;
				
		ITrigger			trigger = popup.getTrigger(((AContext)rc).getTriggerFactory(), "wclMenuCmd");		
		Properties parms =new Properties();
		parms.put("wclPopupID",popupID);
		// Example: buildMenu_m1('p2', '<trigger URL carrying wclPopupID=p2>', true, 'f');return
		// showContextMenu( 'm1_p2' );
		String buildAndShowJS = "buildMenu_" + modelID + "('"+popupID + "', '" + rc.encodeURL(trigger.getURL(parms)) +"', " + isLTR + ", '" + formName + "');" + showJS;
		WContainer parentContainer = popup.getParent();
		
		// An enabled popup inside a hyperlink needs no button. The link builds and shows the menu
		// on mouse-over and calls setMenuTimer on mouse-out, and only the input component's
		// fragment is written, wrapped in a div.
		if ( popup.isEnabled() && null != parentContainer && parentContainer instanceof WHyperlink )
		{
			WHyperlink link = (WHyperlink) parentContainer;
			
			link.setAttribute("onmouseover",  buildAndShowJS );
			link.setAttribute("onmouseout", "setMenuTimer( );" );
			doc.appendToContentBuffer("<div>");
			doc.appendToContentBuffer(((IHTMLDocumentFragmentOutput)popup.getInputComponent().getOutput(rc)).serializeContentFragment());
			doc.appendToContentBuffer("</div>");
			return;
		
		}
		ResourceBundle rb = ResourceBundle.getBundle("com.ibm.psw.wcl.nls.WclInternalResources", rc.getLocale());
	      String altText = rb.getString("ALT_TAG_POPUP_MENU");
	      String buttonText = (popup.getModel()).getMenuRoot().getText();
			String imageURL = null;
			if ((popup.getModel()).getMenuRoot().getIconURL(rc)!= null)
			{
				imageURL = (popup.getModel()).getMenuRoot().getIconURL(rc);
				imageURL = imageURL.substring( 1, imageURL.length());
			}
			ResourceBundle resouceBundle = ResourceBundle.getBundle("nls.List", rc.getLocale()); //$NON-NLS-1$
			if(buttonText == null)
				buttonText = resouceBundle.getString("list.button.Actions");
			// The trimmed label is padded with a non-breaking space on each side.
			String text = "&nbsp;"+buttonText.trim()+"&nbsp;";	
				doc.appendToContentBuffer( "<button class=\"lwpDialogIconBackground\"");
		        doc.appendToContentBuffer( " type=\"button\"" );
		        doc.appendToContentBuffer( " onclick=\"" + buildAndShowJS + "\"");
	            doc.appendToContentBuffer( " title=\""+  escapeAttribute( buttonText ) + "\"");
		        // Adds the id, disabled state and description title produced by
		        // renderInputComponent.
		        doc.appendToContentBuffer( renderInputComponent( rc, popup ));
		        doc.appendToContentBuffer( " value=\""+  escapeAttribute( buttonText ) + "\">");
				String       blankImageUrl = "/lwp/themes/html/clearPixel.gif";
		       	String  	imgSrc = "/lwp/images/icons/ShowActions.gif";
		      
		        
		        // Right-to-left mirrors the button's contents: the actions icon comes first, then
		        // the label, then the menu icon or a spacer. Left-to-right uses the reverse order.
		        if ( popup.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT 
		 		 		               ) {
		        	
		        	doc.appendToContentBuffer( "<img align=\"middle\"" );
		            doc.appendToContentBuffer( " src=\"" + imgSrc + "\"" );
		            if(altText != null) {
		            	doc.appendToContentBuffer( " alt=\"" + altText + "\"" );
		            	doc.appendToContentBuffer( " title=\"" + altText + "\"" );
		            }
		            doc.appendToContentBuffer( ">" );
		            doc.appendToContentBuffer(text);
	        
				if(imageURL!= null)
			   {
	        		doc.appendToContentBuffer( "<img border=\"0\" align=\"middle\"" );
		            doc.appendToContentBuffer( " src=\"" + imageURL + "\"" );
		            	if(buttonText != null)
		            	{
			            	doc.appendToContentBuffer( " alt=\"" + escapeAttribute( buttonText ) + "\"" );
			            	doc.appendToContentBuffer( " title=\"" + escapeAttribute( buttonText ) + "\"" );
		            	}
		            doc.appendToContentBuffer( ">" );
			   }
				else
				{
					// Without a menu icon, a zero-width, 16px-high blank image with empty alt and
					// title takes its place.
					doc.appendToContentBuffer( "<img border=\"0\" height=\"16px\" width=\"0\" align=\"middle\"" );
		            doc.appendToContentBuffer( " src=\"" + blankImageUrl + "\"" );
		            
			            	doc.appendToContentBuffer( " alt=\"\"" );
			            	doc.appendToContentBuffer( " title=\"\""  );
		            
		            doc.appendToContentBuffer( ">" );
				}

		        }
		        else {
		        	
		            if(imageURL!= null)
		        	{
					doc.appendToContentBuffer( "<img border=\"0\" align=\"middle\"" );
		            doc.appendToContentBuffer( " src=\"" + imageURL + "\"" );
		            if(buttonText != null)
		            {
		            	doc.appendToContentBuffer( " alt=\"" + escapeAttribute( buttonText ) + "\"" );
		            	doc.appendToContentBuffer( " title=\"" + escapeAttribute( buttonText ) + "\"" );
		            }
		            doc.appendToContentBuffer( ">" );
		        	}
				
		            else
					{
						doc.appendToContentBuffer( "<img border=\"0\" height=\"16px\" width=\"0\" align=\"middle\"" );
			            doc.appendToContentBuffer( " src=\"" + blankImageUrl + "\"" );
			            
			            	doc.appendToContentBuffer( " alt=\"\"" );
			            	doc.appendToContentBuffer( " title=\"\""  );
			            
			            doc.appendToContentBuffer( ">" );
					}			
		 		    doc.appendToContentBuffer( text );
		        	doc.appendToContentBuffer( "<img align=\"middle\"" );
		            doc.appendToContentBuffer( " src=\"" + imgSrc + "\"" );
		            
		            if(altText != null) {
		            	doc.appendToContentBuffer( " alt=\"" + altText + "\"" );
		            	doc.appendToContentBuffer( " title=\"" + altText + "\"" );
		            }
		            doc.appendToContentBuffer( ">" );
		            
		        }
		         doc.appendToContentBuffer("</button>");	
			doc.appendToContentBuffer("<span>");
			// The popup's input component is written after the button, wrapped in a span.
			doc.appendToContentBuffer(((IHTMLDocumentFragmentOutput)popup.getInputComponent().getOutput(rc)).serializeContentFragment());
			doc.appendToContentBuffer("</span>");
	}
	/**
	 * Builds the extra button attributes. Example: ID p2, disabled, no description gives
	 * id="p2Button" disabled. A null ID or description omits that attribute.
	 */
	protected String renderInputComponent(RenderingContext rc,WPopupMenu popup)
	{
		StringBuffer style = new StringBuffer();
		if (popup.getID() != null) {
			style.append(" id=\"" + popup.getID() + "Button\"");
		}
		if (!popup.isEnabled()) {
			style.append(" disabled");
		}
		if (popup.getDescription() != null) {
			style.append(" title=\"" + escapeAttribute( popup.getDescription() ) + "\"");
		}

		return style.toString();
	}

	private static String escapeJavaScript( String s )
	{
		if (s == null) return null;
		StringBuffer sb = new StringBuffer( s.length() );
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt( i );
			switch (c) {
				case '\\': sb.append( "\\\\" ); break;
				case '\'': sb.append( "\\'" ); break;
				case '"': sb.append( "\\\"" ); break;
				case '\n': sb.append( "\\n" ); break;
				case '\r': sb.append( "\\r" ); break;
				case '<': sb.append( "\\u003C" ); break;
				case '>': sb.append( "\\u003E" ); break;
				default: sb.append( c );
			}
		}
		return sb.toString();
	}

	/**
	 * Replaces double and single quotes and angle brackets with HTML entities for use in attribute
	 * values. All other characters pass through unchanged, and null returns null.
	 */
	private static String escapeAttribute( String s )
	{
		if (s == null) return null;
		StringBuffer sb = new StringBuffer( s.length() );
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt( i );
			switch (c) {
				case '"': sb.append( "&quot;" ); break;
				case '\'': sb.append( "&#39;" ); break;
				case '<': sb.append( "&lt;" ); break;
				case '>': sb.append( "&gt;" ); break;
				default: sb.append( c );
			}
		}
		return sb.toString();
	}
}
