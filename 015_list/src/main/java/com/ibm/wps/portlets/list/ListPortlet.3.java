package com.ibm.wps.portlets.list;

import com.ibm.psw.wcl.components.menu.DefaultMenuModel;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListItem;
import com.ibm.wps.wpx.list.ListItemCache;
import com.ibm.wps.wpx.list.ListItemField;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.ListViewOrganizer;
import com.ibm.wps.wpx.list.repository.ListRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.PortletURI;
import org.apache.jetspeed.portlet.PortletWindow;
import org.apache.jetspeed.portlet.User;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Portlet that renders list views. doView chooses the JSP from the "viewView" state and prepares
 * the session and request attributes that JSP reads.
 */
public class ListPortlet extends
		PortletAdapter
		implements PortletSessionListener, ActionListener, PortletTitleListener {

	@Override
	public void doView(PortletRequest request, PortletResponse response)
		throws PortletException, IOException {
		if(isDebug(request)) debug(request, "ListPortlet.doView", "Entered.");
		
		User user = request.getUser();
		
		String jsp = "/list/jsp/ListPortletView.jsp";
		// Without a user, the default view JSP is included and no list state is prepared.
		if (user != null)
		{
			// Load the portlet settings
			loadPortletSettings(request);
			
			// Store in the PortletSession the character encoding of the current PortletResponse.
			// Other classes may reference this.
			String encoding = response.getCharacterEncoding();
			request.getPortletSession().setAttribute("encoding", encoding);
			if(isDebug(request)) debug(request, "ListPortlet.doView", "Set portlet character encoding: " + encoding);
			
			// Store the portlet's encoded namespace in the PortletSession. Other classes may reference 
			// this (e.g. it is needed to find portlet request parameters when receiving the request
			// from the portlet.
			String namespace = response.encodeNamespace("");
			request.getPortletSession().setAttribute("namespace", namespace);
			if(isDebug(request)) debug(request, "ListPortlet.doView", "Set portlet namespace: " + namespace);
			
			// The list is built once per portlet session, and later requests reuse the "list"
			// attribute.
			if(!this.containsList(request))
			{
				this.initializeListPortlet(request);
				if(isDebug(request)) debug(request, "ListPortlet.doView", "List initialized");
			}
			ListDef list = (ListDef)request.getPortletSession().getAttribute("list");
			if(isDebug(request)) debug(request, "ListPortlet.doView", "List instance loaded from the session: " + (list != null));
						
			// Special code here to see if we're selecting a view that has been removed.
			try
			{
				if(list != null)
				{
					ListViewOrganizer lvo = list.getListViews();
					if(lvo != null)
					{
						Integer currentSelectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
						// A stored position at or past the personal view count points at a removed
						// view. It is reset to 0 so the lookup below finds a view. Any failure
						// here is ignored so the page still renders.
						if(currentSelectedViewPosition != null && currentSelectedViewPosition.intValue() >= lvo.getPersonalViewCount())
						{
							request.getPortletSession().setAttribute("selectedViewPosition", new Integer(0));
						}
					}
				}
			}
			catch(Exception e)
			{
				
			}
			
			
			
			// Retrieve the facade
			this.getWclPortletFacade(request);
			
			// Check for errors
			ListError error = (ListError)request.getAttribute("error");
			// The JSP always finds an "error" attribute, even when no action reported one.
			if(error == null)
			{
				error = new ListError();
				request.setAttribute("error", error);
			}
			
			String viewView = getViewState("viewView", request);
			
			// Check if an error requires an alternate view to display and if so, switch to it
			if(error.getAlternateView() != null)
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Error found, switching JSP to use.");
				// An error's alternate view overrides the requested view state.
				viewView = error.getAlternateView();
			}
			
			if(isDebug(request)) debug(request, "ListPortlet.doView", "View jsp to use: " + jsp);
			
			
			// --------------------
			// ProjectGUID and ItemGUID are search parameters.
			// If these parameters are set, we have to do two things:
			//		1. Set viewView to viewViewItem so that this method opens the correct item.
			//		2. Set itemPositionInCache so the page sees the desired item.
			//
			String projectGUID = (String)request.getParameter("ProjectGUID");
			String itemGUID = (String)request.getParameter("ItemGUID");
			// Search parameters apply only when both are present and ProjectGUID names this
			// portlet's list.
			if((projectGUID != null && itemGUID != null) && (projectGUID.equals(list.getListModel().getListGUID())))
			{
				
				if(isDebug(request)) debug(request, "ListPortlet.doView", "A search parameter (itemID) found that matches this list portlet: " + itemGUID);
				
				viewView = "viewViewItem";
				
				// Calculate itemPositionInCache
				int itemPositionInCache = -2;
				ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
				int imax = itemCache.getActualItemCount();
				// -2 marks "not found" and also ends the loop at the first matching GUID. -1 is
				// not used because it means a new item.
				for(int i = 0; i < imax && itemPositionInCache == -2; i++)
				{
					ListItem item = (ListItem)itemCache.getActualItemAtPosition(i);
					if(item.getGUID().equals(itemGUID))
					{
						itemPositionInCache = i;
					}
				}
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Search parameter mapped to item at cache position (-2 indicated not found): " + itemPositionInCache);
				// A search hit always opens from the first personal view.
				request.getPortletSession().setAttribute("selectedViewPosition", new Integer(0));				
				request.setAttribute("itemPositionInCache", new Integer(itemPositionInCache));
			}
			
			if(viewView != null && viewView.equals("gotoConfigure"))
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Customize selected, switching inEditMode to = false");
				request.getPortletSession().setAttribute("inEditMode", "false");	
			}
			
			if(request.getParameter("configView") != null && request.getParameter("configView").equals("gotoView"))
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Customize selected, switching inEditMode to = true");
				request.getPortletSession().setAttribute("inEditMode", "true");	
			}
			
			// Configure is entered only when inEditMode is "false" and either configView is
			// present or gotoConfigure was requested. gotoConfigure has just set the flag to
			// "false", so it always gets here, while configView "gotoView" set it to "true" and
			// stays in this method. The inEditMode attribute must already be in the session.
			// doConfigure renders the page itself, so no JSP is included here.
			if((request.getPortletSession().getAttribute("inEditMode").equals("false") && ((request.getParameter("configView") != null) || (viewView != null && viewView.equals("gotoConfigure")))))
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "In pseudo-configure mode, redirecting request to 'doConfigure' method.");
				this.doConfigure(request, response);
				return;
			}
			
			// A missing or empty view state shows the views page, starting at position 0 when none
			// is stored.
			if(viewView == null || viewView.equals("") || viewView.equals("viewViews"))
			{
				// Try to load the currently selected view
				Integer selectedViewPositionPtr = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
				if(selectedViewPositionPtr == null) 
				{
					selectedViewPositionPtr = new Integer(0);
					request.getPortletSession().setAttribute("selectedViewPosition", selectedViewPositionPtr);
				}
				
				if(selectedViewPositionPtr == null) throw new NullPointerException("selectedViewPositionPtr == null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "selectedViewPositionPtr != null");
				int selectedViewPosition = selectedViewPositionPtr.intValue();
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Selected view position: " + selectedViewPosition);
				
				if(list == null) throw new NullPointerException("list == null");	if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "list != null");
				ListViewOrganizer listViewOrganizer = list.getListViews();
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "listViewOrganizer.getPersonalViewCount(): " + listViewOrganizer.getPersonalViewCount());	
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "listViewOrganizer.getSharedViewCount(): " + listViewOrganizer.getSharedViewCount());	
				if(listViewOrganizer == null) throw new NullPointerException("listViewOrganizer == null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "listViewOrganizer != null");
				
				ListView selectedView = listViewOrganizer.getPersonalViewAtPosition(selectedViewPosition);
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "selectedView: " + selectedView);
				
				// Does this view project a chart?
				if(selectedView == null) throw new NullPointerException("selectedView == null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "selectedView != null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Selected view GUID: " + selectedView.getGUID());	
				// Only the exact projection "Projection:Chart" with at least one visible field
				// produces a chart, and only the first visible field is charted.
				boolean isChartView = (selectedView.getProjection() != null) && (selectedView.getProjection().equals("Projection:Chart"));
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Is view a chart project: " + isChartView);
				if(isChartView && selectedView.getVisibleFieldCount() > 0)
				{
					
					// Note, we'll always chart the FIRST field.
					// -----------------------------------------------
					String fieldID = selectedView.getVisibleFieldUIDAt(0);
					if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Field to chart: " + fieldID);	
					
					ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
					
					// Calculate 'unique' values and counts
					// ---------------------------------------------------
					Hashtable uniqueValues = new Hashtable();
					// Counts items per distinct non-null value of the charted field. For example,
					// values A, B and A give A=2 and B=1. Items without the field, or with a null
					// value, are skipped.
					int imax = itemCache.getActualItemCount();
					for(int i = 0; i < imax; i++)
					{
						ListItem item = itemCache.getActualItemAtPosition(i);
						ListItemField itemField = item.getItemField(fieldID);
						if(itemField != null)
						{
							String value = itemField.getValue();
							if(value != null)
							{
								Integer count = (Integer)uniqueValues.get(value);
								if(count == null) count = new Integer(1); else count = new Integer(count.intValue() + 1);
								uniqueValues.put(value, count);
							}
						}
					}
					
					// Create the chart itself
					// ---------------------------------------------------
					GraphFieldSet fieldSet = new GraphFieldSet();
					ListField listField = list.getListModel().getField(fieldID);
					GraphField field = new GraphField(listField.getLabel(request.getLocale()));
					// Hashtable key order is unspecified, so chart values are added in no fixed
					// order.
					Enumeration en = uniqueValues.keys();
					while(en.hasMoreElements())
					{
						String value = (String)en.nextElement();
						
						Integer count = (Integer)uniqueValues.get(value);
						
						// For name fields, show the user name instead of the wmm id
						if(listField.getType().equals("FieldType:Name"))
						{
							try 
							{
								// Name fields store an id. The chart label becomes the user's name
								// when the lookup finds one, otherwise the raw id stays. Lookup
								// failures are printed and ignored. Counts stay keyed by id, so
								// two ids sharing one name give two entries.
								com.ibm.portal.puma.User userValue = ListPortletPACManager.getUserFromWmmId(value);
								if(userValue != null)
								{
									String userName = userValue.getName();
									if(userName != null) value = userName;
								}
							}
							catch(Throwable t)
							{
								t.printStackTrace(System.out);
							}
						}
						
						if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Adding field to chart with value and count: '" + value + "', " + count);	
						field.addFieldValue(new GraphFieldValue(value, count.intValue()));
					}
					fieldSet.addField(field);
					request.setAttribute("listGraphFieldSet", fieldSet);
				}
					
				
				// Set up the popup menu for the List
				PortletContext context = getPortletConfig().getContext();
				// ---- Remove the existing session model
				request.getPortletSession().removeAttribute("list.popUp.model");
				// ---- Recreate a fresh model for the current view
				DefaultMenuModel menuModel = (DefaultMenuModel)request.getPortletSession().getAttribute("list.popUp.model");
				// The popup menu model is rebuilt on every render so its items follow the current
				// view's search and filter state.
				MenuInfo rootItem = new MenuInfo(context.getText("nls.List", "list.button.Actions", request.getLocale()));
				menuModel = new DefaultMenuModel(rootItem);  
  			request.getPortletSession().setAttribute("list.popUp.model", menuModel);
  			// ---- add the option items
  			rootItem = (MenuInfo)menuModel.getMenuRoot();
  			int imax = rootItem.getChildCount();
  			for(int i = 0; i < imax; i++)
  			{
  				rootItem.removeChild(0);
  			}
  			// ---- Add items
  			String viewForm = response.encodeNamespace("viewForm");
  			// Chart views get only Refresh and Customize. For list views, a shown search filter
  			// gives Hide Search. Otherwise an applied filter gives Hide Filters, and with neither
  			// on the menu gets both Show Search and Show Filters.
  			if(!isChartView)
  			{
  				if(selectedView.isShowSearchFilter())
  				{
	  				PortletURI hideSearchURI = response.createURI();
						hideSearchURI.addParameter("viewView", "viewViews");
						hideSearchURI.addAction("viewHideSearch");
						MenuItemInfo menuItemHideSearch = new MenuItemInfo(context.getText("nls.List", "list.button.HideSearch", request.getLocale()));
						String commandHideSearch = "window.location='" + hideSearchURI.toString() + "';";
						menuItemHideSearch.setCommandName(commandHideSearch);
						menuItemHideSearch.setOnClick(commandHideSearch);
						rootItem.addChild(menuItemHideSearch);
				}
  			
	  			else if(!selectedView.isAppliedFilterOn())
					{
						PortletURI showSearchURI = response.createURI();
						showSearchURI.addParameter("viewView", "viewViews");
						showSearchURI.addAction("viewShowSearch");
						MenuItemInfo menuItemShowSearch = new MenuItemInfo(context.getText("nls.List", "list.button.ShowSearch", request.getLocale()));
						String commandShowSearch = "window.location='" + showSearchURI.toString() + "';";
						menuItemShowSearch.setCommandName(commandShowSearch);
						menuItemShowSearch.setOnClick(commandShowSearch);
						rootItem.addChild(menuItemShowSearch);
					}
					if(!isChartView && !selectedView.isShowSearchFilter())
					{
						if(selectedView.isAppliedFilterOn())
						{
							PortletURI hideFiltersURI = response.createURI();
							hideFiltersURI.addParameter("viewView", "viewViews");
							hideFiltersURI.addAction("viewHideFilters");
							MenuItemInfo menuItemHideFilters = new MenuItemInfo(context.getText("nls.List", "list.button.HideFilters", request.getLocale()));
							String commandHideFilters = "window.location='" + hideFiltersURI.toString() + "';";
							menuItemHideFilters.setCommandName(commandHideFilters);
							menuItemHideFilters.setOnClick(commandHideFilters);
							rootItem.addChild(menuItemHideFilters);
						}
						else if(!selectedView.isShowSearchFilter())
						{
							PortletURI showFiltersURI = response.createURI();
							showFiltersURI.addParameter("viewView", "viewViews");
							showFiltersURI.addAction("viewShowFilters");
							MenuItemInfo menuItemShowFilters = new MenuItemInfo(context.getText("nls.List", "list.button.ShowFilters", request.getLocale()));
							String commandShowFilters = "window.location='" + showFiltersURI.toString() + "';";
							menuItemShowFilters.setCommandName(commandShowFilters);
							menuItemShowFilters.setOnClick(commandShowFilters);
							rootItem.addChild(menuItemShowFilters);
						}
					}
  			}
				

				PortletURI refreshItemsURI = response.createURI();
				refreshItemsURI.addAction("viewRefreshItems");
				MenuItemInfo menuItemRefresh = new MenuItemInfo(context.getText("nls.List", "list.button.Refresh", request.getLocale()));
				// Refresh submits the view form to the action URI rather than navigating, so the
				// form's current fields are posted with it.
				String commandRefresh = "document.forms." + viewForm + ".action='" + refreshItemsURI.toString() + "'; document.forms." + viewForm + ".submit();";
				menuItemRefresh.setCommandName(commandRefresh);
				menuItemRefresh.setOnClick(commandRefresh);
				if(isChartView) menuItemRefresh.setIconURL("/images/icons/Refresh_Task.gif");
				rootItem.addChild(menuItemRefresh);
				
				// The customize action is only offered outside the "Portal" runtime environment
				// and when the list role is not 0
				//
				String env = (String)((HttpServletRequest)request).getSession().getAttribute("runtimeEnvironment");
				// Expects "runtimeEnvironment" in the HTTP session and "listRole" in the portlet
				// session, since both are dereferenced without a null check.
				if(env.equalsIgnoreCase("Portal") == false)
				{
					Integer role = 	(Integer)request.getPortletSession().getAttribute("listRole");
					if(role.intValue() != 0)
					{
						// The configure page is requested in the normal window state.
						PortletURI customizeURI = response.createURI(PortletWindow.State.NORMAL);
						customizeURI.addParameter("viewView", "gotoConfigure");
						MenuItemInfo menuItemCustomize = new MenuItemInfo(context.getText("nls.List", "list.button.Customize", request.getLocale()));
						String commandCustomize = "window.location='" + customizeURI.toString() + "';";
						menuItemCustomize.setCommandName(commandCustomize);
						menuItemCustomize.setOnClick(commandCustomize);
						if(isChartView) menuItemCustomize.setIconURL("/images/icons/Edit_Task.gif");
						rootItem.addChild(menuItemCustomize);
					}
				}
				
				menuModel.setDefaultMenuItem(rootItem);
				jsp = "/list/jsp/ListPortletView.jsp";
			}
			else if(viewView.equals("viewViewItem"))
			{
				request.setAttribute("mode", "view");
				
				// If itemPositionInCache isn't set, set it from the view parameter
				if(request.getAttribute("itemPositionInCache") == null)
				{
					
					String param = this.getViewParameter("itemPositionInCache", request);
					// Throws NumberFormatException when the view parameter is missing or not a
					// number.
					request.setAttribute("itemPositionInCache", new Integer(param));
					if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Item position in cache: " + param);
					ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
					ListItem item = itemCache.getItemAtPosition(Integer.parseInt(param));
					if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Item GUID: " + item.getGUID());
					
					
					// Now we have the item, go retrieve all the attachments for this item
					// ----------------------------------------------------------------------------------
					ListRepository listRepository = null;
					Enumeration fids = list.getListModel().getFieldGUIDs();
					while(fids != null && fids.hasMoreElements())
					{
						String fid = (String)fids.nextElement();
						ListField field = list.getListModel().getField(fid);
						if(field.getType().equals("FieldType:Attachment"))
						{
							try
							{
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Loading attachment for field ID: " + fid);

								
								// ---- Calculate the filename portion for the attachment
								//      assume the filename in the item begins with C:\ (or / or whatever you like); if it doesn't
								// 			then we have a problem...
								String filename = item.getItemField(fid).getValue();
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Original filename: " + filename);
								// Keeps only the part after the last platform separator. On
								// Windows "C:\docs\a.txt" becomes "a.txt", but where the separator
								// is "/" that value stays whole and is then checked below.
								int ind = filename.lastIndexOf(File.separator);
								if(ind != -1) filename = filename.substring(ind + 1);
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Assumed filename: " + filename);
								
								// ---- Calculate the temp folder to store it
								String folder = this.getAttachmentDirectory();
								if(!folder.endsWith(File.separator)) folder = folder + File.separator;
								// Each copy goes under
								// attachmentDir/sessionId/listGUID/itemGUID/fieldGUID, so two
								// sessions, lists, items or fields never write to the same folder.
								folder = folder + ((HttpSession)request.getPortletSession()).getId() + File.separator + list.getListModel().getListGUID() + File.separator + item.getGUID() + File.separator + fid;
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Temporary folder to load attachment to:" + folder);
								File dir = new File(folder);
								dir.mkdirs();
								
								// ---- Create the listRepository if necessary
								if(listRepository == null) listRepository = this.createListRepository(request);
								
								// ---- Load the attachment
								byte[] content = (byte[])listRepository.getListItemAttachment(list, item, fid);
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Loaded content byte array with length: " + ((content == null) ? "NOT LOADED" : "" + content.length));
								
								// ---- Save the attachment
								File file = new File(dir + File.separator + filename);
								File parentDir = file.getCanonicalFile().getParentFile();
								// Rejects any name whose canonical parent is not exactly the
								// target folder, for example "..", so the attachment is only ever
								// written directly inside its own folder.
								if(parentDir == null || !parentDir.equals(dir.getCanonicalFile()))
								{
									throw new IOException("Attachment filename does not resolve inside its folder: " + filename);
								}
								FileOutputStream os = new FileOutputStream(file);
								os.write(content);
								os.flush();
								os.close();
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Wrote attachment to temporary file successfully.");
							}
							catch(Exception e)
							{
								// A failed attachment is logged and skipped. The other attachments
								// and the page still render.
								if(isError(request)) error(request, "ListPortlet.doView.viewViewItem", "Unable to write attachment to temporary file.",e);
							}
						}
					}

				}
				jsp = "/list/jsp/ListPortletViewItem.jsp";
			}
			else if(viewView.equals("viewEditItem"))
			{
				request.setAttribute("mode", "edit");
				
				// Set itemPositionInCache from the view parameter
				String param = this.getViewParameter("itemPositionInCache", request);
				// Unlike viewViewItem, edit mode always takes the position from the view
				// parameter.
				request.setAttribute("itemPositionInCache", new Integer(param));
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewEditItem", "Item position in cache: " + param);
				
				jsp = "/list/jsp/ListPortletViewItem.jsp";					
			}
			else if(viewView.equals("viewNewItem"))
			{
				request.setAttribute("mode", "edit");
				
				// When adding a new item, set this to -1
				request.setAttribute("itemPositionInCache", new Integer(-1));
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewNewItem", "Item position in cache: -1 (new item)");
				
				jsp = "/list/jsp/ListPortletViewItem.jsp";					
			}
		}
		
		if(isDebug(request)) debug(request, "ListPortlet.doView", "Invoking the following JSP: " + jsp);		
		// Remove the configView key/value setting in the case it gets left around
		request.getPortletSession().removeAttribute("configView");
		getPortletConfig().getContext().include(jsp, request, response);		
		if(isDebug(request)) debug(request, "ListPortlet.doView", "Exited.");		
	}
}
