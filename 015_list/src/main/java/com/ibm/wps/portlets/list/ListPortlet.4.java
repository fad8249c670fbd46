package com.ibm.wps.portlets.list;

import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListItem;
import com.ibm.wps.wpx.list.ListItemCache;
import com.ibm.wps.wpx.list.ListItemField;
import com.ibm.wps.wpx.list.ListItemFilter;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.ListView;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionListener;

public class ListPortlet extends PortletAdapter
	implements PortletSessionListener, ActionListener, PortletTitleListener
{
	/**
	 * Handle actions from the list view: switching views, paging, saving and
	 * deleting items, and managing sorting, filters and search.
	 */
	private void actionPerformedView(String action, PortletRequest request, ListDef list, ListError error)
		throws PortletException
	{
		if (isDebug(request))
			debug(request, "ListPortlet.actionPerformedView", "Entered with action: "+action);
	
		// An action matching no branch has no effect. Every branch except viewSwitchView and
		// viewRefreshItems expects "itemCache" in the session. Filter, sort and search branches
		// also expect "selectedViewPosition".
		if (action.equals("viewSwitchView")) {

			String param = request.getParameter("selectedViewPosition");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "Selected view position: "+param);
			// The parameter must be a decimal integer, otherwise NumberFormatException propagates.
			// The position is stored in the session because the filter, sort and search actions
			// read it back from there.
			Integer vpos = new Integer(param);
			request.getPortletSession().setAttribute("selectedViewPosition", vpos);

			ListView view = list.getListViews().getPersonalViewAtPosition(vpos);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "View retrieved: "+view.getGUID());

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.setItemFilter(view.getAppliedFilter(), list, request.getLocale());
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "Item cache filter applied: "+view.getAppliedFilter());
			// The sort is applied after the filter so the view's stored sort takes effect on the
			// newly filtered cache.
			if (view.isSorted()) {
				ListField field = list.getListModel().getField(view.getSortByFieldUID());
				itemCache.sortByFieldUID(field.getType(), view.getSortByFieldUID(), view.isSortAscending());
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "Sorted field by ID and order (is ascending): "+view.getSortByFieldUID()+", "+view.isSortAscending());
			}

		} else if (action.equals("viewGotoFirstPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePageFirst();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoFirstPage", "Called to goto first item in cache.");

		} else if (action.equals("viewGotoNextPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePageNext();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoNextPage", "Called to goto next page in the cache.");

		} else if (action.equals("viewGotoPrevPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePagePrev();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoPrevPage", "Called to goto previous page in the cache.");

		} else if (action.equals("viewGotoLastPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePageLast();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoLastPage", "Called to goto last page in the cache.");

		} else if (action.equals("viewGotoPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			String gotoPage = request.getParameter("gotoPage1");
			// The page box can appear twice on the form. The first field wins unless it is missing
			// or empty.
			if ((gotoPage == null) || (gotoPage.equals("")))
				gotoPage = request.getParameter("gotoPage2");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoPage", "Called to goto page: "+gotoPage);
			if (gotoPage != null) {
				Integer p = null;
				// Non-numeric page input is ignored and the current page stays.
				try { p = new Integer(gotoPage); }
				catch (Exception e) { }
				// Page numbers typed by the user are 1-based and cache pages are 0-based. An entry
				// of 3 goes to cache page 2.
				if (p != null)
					itemCache.gotoItemCachePage(p.intValue() - 1);
			}

		} else if (action.equals("viewSaveItem")) {

			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Called.");

			// This is set before parsing starts, so the portlet returns to the views page even
			// when the save fails.
			request.getPortletSession().setAttribute("viewView", "viewViews");

			// Any exception during the save is logged and swallowed, so the action ends normally.
			// An existing item may then hold some fields that were updated before the failure.
			try {
			
				boolean completeAction = true;

				ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
				String encoding = (String)request.getPortletSession().getAttribute("encoding");
				String namespace = (String)request.getPortletSession().getAttribute("namespace");
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Encoding: "+encoding);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Namespace: "+namespace);
				
				// The item form is read as multipart from the raw input stream so attachments can
				// be received. Its fields come from formContents, and every part name carries the
				// session namespace prefix.
				MultipartContent mpc = new MultipartContent(request.getInputStream());
				Vector formContents = mpc.getContents(encoding);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Form Contents: "+formContents);

				ContentElement[] ele = getMultipartElem(formContents, namespace+"itemPositionInCache");
				String param = ele[0].getContentValueAsString(encoding);
				int itemPositionInCache = new Integer(param).intValue();
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Item position in cache: "+param);

				ListItem item = null;
				// A position of -1 marks a new item. Any other value edits the cached item at that
				// position in place, so only new items are added to the cache after saving.
				if (itemPositionInCache == -1) {
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Creating new item.");
					ele = getMultipartElem(formContents, namespace+"newItemGUID");
					String newGuid = ele[0].getContentValueAsString(encoding);
					if ((newGuid == null) || (newGuid.equals("")))
						newGuid = ListUtils.generateGUID();
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "New item GUID: "+newGuid);
					// If the cache already holds an item with this GUID, the whole save is
					// skipped: no fields are read and nothing is written.
					if (itemCache.containsItem(newGuid)) {
						if (isDebug(request))
							debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Cache already contains item, not creating.");
						completeAction = false;
					} else {
						item = new ListItem(newGuid, getAuthorID(request), new Date().getTime());
						if (isDebug(request))
							debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Created new item: "+item);
					}
				} else {
					item = itemCache.getItemAtPosition(itemPositionInCache);
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Using existing item: "+item);
				}
				
				if (completeAction) {
	
					Enumeration en = list.getListModel().getFieldGUIDs();
					while (en.hasMoreElements()) {
		
						String fieldID = (String)en.nextElement();
	
						if (isDebug(request))
							debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Retrieving value for field: "+fieldID);
	
						ListField field = list.getListModel().getField(fieldID);
	
						// A checkbox multi-select posts one part per option, named
						// namespace+fieldID+"."+i, and unchecked boxes post nothing. A value of
						// "on" or "true" becomes the localized option text at position i.
						// Non-empty values are joined with commas, so checking options 0 and 2 of
						// A, B, C stores "A,C".
						if (field.getType().equals("FieldType:Select:List:Multiple") && field.getMetaData("selectType").equals("Checkbox")) {
	
							String values = "";
							if (field.isOptions()) {
								int imax = field.getOptionCount();
								for (int i=0; i<imax; i++) {
									ele = getMultipartElem(formContents, namespace+fieldID+"."+i);
									if ((ele != null) && (ele.length > 0)) {
										String value = ele[0].getContentValueAsString(encoding);
										if (value != null) {
											if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true"))
												value = field.getOptionAtPosition(request.getLocale(), i);
										}
										if (value != null) {
											if (value.length() > 0) {
												if (values.length() == 0)
													values += value;
												else
													values += ","+value;
											}
										}
									}
								}
							}
	
							if (isDebug(request))
								debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field values: "+values);
	
							item.setItemField(fieldID, new ListItemField(values));
	
						} else {
	
							ele = getMultipartElem(formContents, namespace+fieldID);
							if (isDebug(request))
								debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field: "+ele);

							if (field.getType().equals("FieldType:Attachment")) {
							
								String filename = ele[0].getFileName();
								if (filename != null) {
									// One surrounding quote is stripped from each end, so
									// "\"a.txt\"" becomes "a.txt".
									if (filename.startsWith("\""))
										filename = filename.substring(1);
									if (filename.endsWith("\""))
										filename = filename.substring(0, filename.length()-1);
								}
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Attachment filename: "+filename);
								byte[] bytes = new byte[0];
								if (ele != null)
									bytes = ele[0].getContentValue();
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Attachment bytes length: "+((bytes==null) ? "NONE" : ""+bytes.length));
								ListItemField lif = new ListItemField(filename);
								lif.setContent(bytes);
								item.setItemField(fieldID, lif);
								
							} else if (field.getType().equals("FieldType:Select:List:Multiple")) {
								
								// Other multi-selects post one part per selected value under the
								// same name. Here i counts posted parts, not option positions, so
								// the checkbox mapping below only lines up when every option is
								// posted.
								String values = "";
	
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field value count: "+ele.length);
								for (int i=0; i<ele.length; i++) {
									if (ele != null) {
										String value = ele[i].getContentValueAsString(encoding);
										if (value != null) {
											String selectType = (String)field.getMetaData("selectType");
											if (selectType.equals("Checkbox")) {
												if (value != null) {
													if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true"))
														value = field.getOptionAtPosition(request.getLocale(), i);
												}
											}
										}
										if (value != null) {
											if (value.length() > 0) {
												if (values.length() == 0)
													values += value;
												else
													values += ","+value;
											}
										}
										if (isDebug(request))
											debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field value added: "+value);
									}
								}
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field values: "+values);
								item.setItemField(fieldID, new ListItemField(values));
	
							} else {

								// A field with no posted part, or an empty one, is stored as "".
								String value = "";

								if ((ele != null) && (ele.length > 0)) {
									value = ele[0].getContentValueAsString(encoding);
									if ((value == null) || (value.length() == 0))
										value = "";
								}

								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field value: "+value);

								item.setItemField(fieldID, new ListItemField(value));
							}
						}
					}
		
					// The repository save comes first. Existing items were already changed in the
					// cache above, and new items join the cache here.
					boolean success = saveListItem(request, list, item);
					if (itemPositionInCache == -1)
						itemCache.addItem(item, list, request.getLocale());
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Save list item action indicates: "+success);
	
				}

			} catch (Exception e) {
				if (isError(request))
					error(request, "ListPortlet.actionPerformedView.viewSaveItem", "Unable to save item to repository.", e);
			}

		} else if (action.equals("viewDeleteItem")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			String itemPositionInCache = request.getParameter("itemPositionInCache");
			if ((itemPositionInCache != null) && (!itemPositionInCache.equals(""))) {
				// A non-numeric position throws NumberFormatException out of this method.
				int pos = Integer.parseInt(itemPositionInCache);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewDeleteItem", "Deleting item at cache position: "+pos);
				ListItem item = itemCache.getItemAtPosition(pos);
				boolean success = deleteListItem(request, list, item);
				// The cache entry is removed only after the repository delete reports success, so
				// the cache keeps items that are still stored.
				if (success)
					itemCache.removeItemAtPosition(pos);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewDeleteItem", "Deleted item at cache position indicates: "+success);
			}

		} else if (action.equals("viewDeleteItems")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Enumeration en = request.getParameterNames();
			while (en.hasMoreElements()) {
				String name = (String)en.nextElement();
				// Each checked row posts a parameter named selectedItemPositionInCache-N. For
				// example, selectedItemPositionInCache-4 deletes cache position 4.
				if (name.startsWith("selectedItemPositionInCache-")) {
					String itemPos = name.substring("selectedItemPositionInCache-".length());
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewDeleteItems", "Deleting item at cache position: "+itemPos);
					ListItem item = itemCache.getItemAtPosition(Integer.parseInt(itemPos));
					boolean success = deleteListItem(request, list, item);
					if (success)
						itemCache.removeItemAtPosition(Integer.parseInt(itemPos));
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewDeleteItems", "Deleted item at cache position indicates: "+success);
				}
			}

		} else if (action.equals("viewRefreshItems")) {

			ListItemCache itemCache = loadListItemCache(request, list);
			// If loading returns null, the previous cache stays in the session.
			if (itemCache != null) {
				request.getPortletSession().setAttribute("itemCache", itemCache);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewRefreshItems", "Refreshed item cache from list repository.");
			}

		} else if (action.equals("viewShowFilters")) {

			// This only changes the view's filter flag. The cache is not refiltered.
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			view.setAppliedFilterOn(true);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewShowFilters", "Show filters on view: "+view.getGUID());

		} else if (action.equals("viewHideFilters")) {

			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			view.setAppliedFilterOn(false);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewHideFilters", "Hide filters on view: "+view.getGUID());
			ListItemFilter filter = view.getAppliedFilter();
			// Hiding the filter row drops the cache filter only when no criteria remain. Otherwise
			// the criteria stay applied while hidden.
			if (filter.isEmptyFilterCriteria()) {
				ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
				itemCache.removeItemFilter();
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewHideFilters", "Since there was no more filter criteria specified, removing the filter from the view.");
			}

		} else if (action.equals("viewUpdateFilters")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			ListItemFilter filter = view.getAppliedFilter();
			String fieldID = request.getParameter("filterFieldID");
			String fieldCriteria = request.getParameter("filterCriteria");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Update filter with field ID: "+fieldID);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Update filter with field criteria: "+fieldCriteria);
			// This sentinel stands for "All" values of the field, so that field's criterion is
			// removed rather than stored.
			if (fieldCriteria.equals("((((((All))))))")) {
				filter.removeFilterCriteria(fieldID);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Filter criteria set to 'ALL' so removing it.");
			} else {
				filter.setFilterCriteria(fieldID, fieldCriteria);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Filter criteria set.");
			}
			// An empty filter is removed from the cache instead of being applied.
			if (filter.isEmptyFilterCriteria()) {
				itemCache.removeItemFilter();
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Removed item filter since all criteria set to 'ALL'.");
			} else {
				itemCache.setItemFilter(filter, list, request.getLocale());
			}
			// Every filter change clears the view's sort, so the next header click starts the sort
			// cycle again.
			view.removeSortOrder();

		} else if (action.equals("viewUpdateSorting")) {
		
			String fieldID = request.getParameter("fieldID");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Update sorting for field ID: "+fieldID);
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Update sorting for view: "+view.getGUID());
			// Clicking a column header cycles through three states: an unsorted or other-field
			// column gets setSortOrder(fieldID, false), a second click gets setSortOrder(fieldID,
			// true), and a third click drops the sort. The debug labels name the states in the
			// opposite sense to the isSortAscending flag, so go by the flag.
			if (view.isSorted() && fieldID.equals(view.getSortByFieldUID())) {
				if (!view.isSortAscending()) {
					view.setSortOrder(fieldID, true);
					ListField field = list.getListModel().getField(fieldID);
					itemCache.sortByFieldUID(field.getType(), fieldID, true);
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Sort descending.");
				} else {
					view.removeSortOrder();
					// Re-applying the filter alone is how the cache loses its sorted order here,
					// so this call must stay when the sort is removed.
					itemCache.setItemFilter(view.getAppliedFilter(), list, request.getLocale());
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Removed sort order.");
				}
			} else {
				view.setSortOrder(fieldID, false);
				ListField field = list.getListModel().getField(fieldID);
				itemCache.sortByFieldUID(field.getType(), fieldID, false);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Sort ascending.");
			}

		} else if (action.equals("viewShowSearch")) {
		
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			view.setShowSearchFilter(true);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Show search on view: "+view.getGUID());

		} else if (action.equals("viewApplySearch")) {
		
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Apply search on view: "+view.getGUID());
			String searchText = request.getParameter("searchText");
			// Empty or missing search text leaves the filter and the cache unchanged.
			if ((searchText != null) && (!searchText.equals(""))) {
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Search text: "+searchText);
				view.setAppliedFilterOn(true);
				ListItemFilter filter = view.getAppliedFilter();
				String searchField = request.getParameter("searchField");
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Search field: "+searchField);
				// A blank searchField or the "All" sentinel is passed as null. Any other value
				// names the field to search.
				filter.setSearchCriteria(((searchField != null) && (!searchField.equals("")) && (!searchField.equals("((((((All))))))"))) ? searchField : null, searchText);
				itemCache.setItemFilter(filter, list, request.getLocale());
			}

		} else if (action.equals("viewClearResultsSearch") || action.equals("viewHideSearch")) {
		
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewClearResultsSearch|viewHideSearch", "Clearing search for view: "+view.getGUID());
			ListItemFilter filter = view.getAppliedFilter();
			filter.removeSearchCriteria();
			// Once the search is removed, if no criteria remain, the filter is switched off,
			// removed from the cache and the sort is cleared. Otherwise the remaining criteria are
			// re-applied.
			if (filter.isEmptyFilterCriteria()) {
				view.setAppliedFilterOn(false);
				itemCache.removeItemFilter();
				view.removeSortOrder();
			} else {
				itemCache.setItemFilter(filter, list, request.getLocale());
			}
			// Both actions clear the search results, but only viewHideSearch also hides the search
			// box.
			if (action.equals("viewHideSearch"))
				view.setShowSearchFilter(false);
		}
	}

}
