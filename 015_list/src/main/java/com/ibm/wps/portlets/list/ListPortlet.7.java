package com.ibm.wps.portlets.list;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.ListViewOrganizer;
import com.ibm.wps.wpx.list.LocaleString;
import com.ibm.wps.wpx.list.repository.ListAccessManager;
import com.ibm.wps.wpx.list.repository.ListAccessManagerImpl;
import com.ibm.wps.wpx.list.repository.ListRepository;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Handles configuration actions for a list held in the portlet session under "list", whose fields,
 * layout and shared views are edited together.
 */
public class ListPortlet extends PortletAdapter 
	implements PortletSessionListener, ActionListener, PortletTitleListener
{
	/**
	 * Copies the list settings form into the list model; a missing parameter leaves that setting
	 * untouched, and an empty one clears it to null.
	 */
	private void actionPerformedConfigureSetListProperties(ListDef list, PortletRequest request) {
		//Set the attribute on the list definition if available
		String listName = request.getParameter("configListName");
		if (listName != null) {
			list.getListModel().setListName(request.getLocale(), listName.equals("")?null:listName);
		}
		
		String parameter = request.getParameter("configListDescription");
		if (parameter != null) {
			list.getListModel().setListDescription(request.getLocale(), parameter.equals("")?null:parameter);
		}
		
		// an unchecked checkbox sends no parameter, so the list name tells whether the form was submitted
		parameter = request.getParameter("configUseDescription");
		if (listName != null) {
		    if (parameter == null || parameter.equals("")) {
			    list.getListModel().setListDescriptionShown(false);
		    }
		    else {
				// Case-insensitive substring test, so "on", "true" and "TRUE" all count as
				// checked; any other non-empty value unchecks the box.
				list.getListModel().setListDescriptionShown(parameter.toUpperCase().indexOf("TRUE") != -1 ||
																		   parameter.toUpperCase().indexOf("ON") != -1);
		    }
		}
		
		parameter = request.getParameter("configListIcon");
		if (parameter != null) {
			list.getListModel().setListImage(parameter.equals("")?null:parameter);
		}
		
		parameter = request.getParameter("configListIconLabel");
		if (parameter != null) {
			list.getListModel().setListImageDescription(request.getLocale(), parameter.equals("")?null:parameter);
		}
	}

	private void actionPerformedConfigureGetFieldDetails(ListDef list, PortletRequest request, ListError error, String action) {
		//Update the list definition (need to support add & update)
		String fieldGUID = request.getParameter("fieldGUID");
		String fieldName = request.getParameter("fieldName");
		String fieldType = request.getParameter("fieldType");
		String defaultLabel = request.getParameter("fieldLabel");
		String fieldIsRequired = request.getParameter("fieldIsRequired");

		ListField listField = null;
		
		// Only "configFieldUpdate" edits an existing field. Every other action builds a new field
		// with a fresh GUID, but only "configFieldAdd" registers it below.
		if (action.equals("configFieldUpdate")) {
			listField = list.getListModel().getField(fieldGUID);
		}
		else {
 		    // make new field guid
		    fieldGUID = ListUtils.generateGUID();

		    LocaleString ls = (fieldName!=null&&!fieldName.equals(""))
		      ? new LocaleString(request.getLocale(), fieldName)
		      : new LocaleString();
		    listField = new ListField(fieldGUID, ls, fieldType);
		}

		// Any non-empty value marks the field required, whatever its text.
		listField.setRequired((fieldIsRequired==null||fieldIsRequired.equals(""))?false:true);		
		if (defaultLabel != null && !defaultLabel.equals("")) {
			listField.setLabel(request.getLocale(), defaultLabel);
		}
		else
		    listField.setLabels(null);
		    
		// update the type specific parameters
		if (fieldType.equals("FieldType:Text:Plain:Single")) {
		    //Get single line text specific params		    
			String fieldSize = request.getParameter("fieldSize");
			String fieldIsHidden = request.getParameter("fieldIsHidden");
			String fieldDefaultValue = request.getParameter("fieldDefaultValue");
			String fieldMaxLength = request.getParameter("fieldMaxLength");
			String fieldIsC2A = request.getParameter("fieldIsC2A");
			String fieldC2ANamespace = request.getParameter("fieldC2ANamespace");
			String fieldC2AType = request.getParameter("fieldC2AType");
			
			listField.setMetaData("fieldHidden", (fieldIsHidden==null||fieldIsHidden.equals(""))?"false":"true");			
			if (fieldSize != null && !fieldSize.equals("")) {
			    listField.setMetaData("fieldSize", fieldSize);
			}
			if (fieldDefaultValue != null && !fieldDefaultValue.equals("")) {
			    listField.setMetaData("fieldDefaultValue", fieldDefaultValue);
			}
			if (fieldMaxLength != null && !fieldMaxLength.equals("")) {
			    listField.setMetaData("fieldMaxLength", fieldMaxLength);
			}

			boolean isC2ANamespace = fieldC2ANamespace != null && !fieldC2ANamespace.equals("");
			if (isC2ANamespace) {
			    listField.setMetaData("fieldC2ANamespace", fieldC2ANamespace);
			}
						
			boolean isC2AType = fieldC2AType != null && !fieldC2AType.equals("");
			if (isC2AType) {
			    listField.setMetaData("fieldC2AType", fieldC2AType);
			}
			
			// The stored flag follows the checkbox first. It is then forced back to "false" when
			// the namespace or the type is missing, and the details view is shown with a warning.
			boolean isC2A = fieldIsC2A != null && !fieldIsC2A.equals("");		
			listField.setMetaData("fieldC2A", isC2A?"true":"false");
			
			//validate c2a
			if (isC2A && (!isC2ANamespace || !isC2AType)) {
			    listField.setMetaData("fieldC2A", "false");
			    
			    // we have errors
				error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.SpecifyTypeInCooperation", request.getLocale())); 
				error.setAlternateView("FieldsSelectTypeDetails");
				request.setAttribute("fieldType", fieldType); 			    								
			}			
		}
		else if (fieldType.equals("FieldType:Text:Plain:Multiple")) {
			//Get multiple line text specific params
			String fieldColumns = request.getParameter("fieldColumns");
			String fieldRows = request.getParameter("fieldRows");
			String fieldDefaultValue = request.getParameter("fieldDefaultValue");
			
			if (fieldColumns != null && !fieldColumns.equals("")) {
			    listField.setMetaData("fieldColumns", fieldColumns);
			}
			if (fieldRows != null && !fieldRows.equals("")) {
			    listField.setMetaData("fieldRows", fieldRows);
			}
			if (fieldDefaultValue != null && !fieldDefaultValue.equals("")) {
			    listField.setMetaData("fieldDefaultValue", fieldDefaultValue);
		    }			
		}
		else if (fieldType.equals("FieldType:Text:Rich")) {				
			String fieldWidth = request.getParameter("fieldWidth");
			String fieldHeight = request.getParameter("fieldHeight");

			if (fieldWidth != null && !fieldWidth.equals("")) {
			    listField.setMetaData("fieldWidth", fieldWidth);
			}
			if (fieldHeight != null && !fieldHeight.equals("")) {
			    listField.setMetaData("fieldHeight", fieldHeight);
		    }			
		}
		else if (fieldType.equals("FieldType:Select:Check")) {
			String defaultChecked = request.getParameter("defaultChecked");			
			if (defaultChecked != null && !defaultChecked.equals("")) {
			    listField.setMetaData("defaultChecked", defaultChecked);
			}
		}
		else if (fieldType.equals("FieldType:Select:List:Single") || fieldType.equals("FieldType:Select:List:Multiple")) {
			String fieldUIType = request.getParameter("fieldUIType");
			// With no UI type given, the select field falls back to "Listbox".
			listField.setMetaData("selectType", (fieldUIType!=null&&!fieldUIType.equals(""))?fieldUIType:"Listbox");

			// remove the existing options from the field
			listField.removeOptions();

			// add new options to the field, split by either a line break or a comma
			String fieldChoices = request.getParameter("fieldChoices");
			if (fieldChoices != null && !fieldChoices.equals("")) {
			   // Line breaks and commas both split choices, and runs of delimiters give no empty
			   // tokens, so "Red,\r\nBlue" yields "Red" and "Blue". A token of only spaces still
			   // becomes an empty option after trimming.
			   StringTokenizer st = new StringTokenizer(fieldChoices, "\n\r,");
			   while (st.hasMoreTokens()) {
				  String choice = st.nextToken().trim();
				  listField.addOption(request.getLocale(), choice);
			   }
			}
		    // select default selected choice
			String fieldDefaultChoice = request.getParameter("fieldDefaultChoice");
 			if (fieldDefaultChoice != null && !fieldDefaultChoice.equals("")) {
			   // Trimmed like the options above, so a padded default still matches its choice
			   // text.
			   listField.setString("itemOptionDefault", request.getLocale(), fieldDefaultChoice.trim());
			}
		}
		else if (fieldType.equals("FieldType:Date")) {
			String isDefaultCreatedTime = request.getParameter("isDefaultCreatedTime");			
			if (isDefaultCreatedTime != null && !isDefaultCreatedTime.equals("")) {
			    listField.setMetaData("isDefaultCreatedTime", isDefaultCreatedTime);
			}
		}
		else if (fieldType.equals("FieldType:Time")) {
			String fieldDefaultValue = request.getParameter("fieldDefaultValue");			
			if (fieldDefaultValue != null && !fieldDefaultValue.equals("")) {
			    listField.setMetaData("fieldDefaultValue", fieldDefaultValue);
			}
		}
		else if (fieldType.equals("FieldType:URL")) {
		}
		else if (fieldType.equals("FieldType:Name")) {
		}
		else if (fieldType.equals("FieldType:Attachment")) {
		}	
		else if (fieldType.equals("FieldType:Design:Rich")) {
			String richText = request.getParameter("richText");
			if (richText != null && !richText.equals("")) {
			    listField.setMetaData("richText", richText);
			}
		}
		else if (fieldType.equals("FieldType:Design:Header")) {
			//We don't do anything here		
		}							

		// register new field definition
		if (action.equals("configFieldAdd")) {
		    if (fieldName != null && !fieldName.equals("")) {
			    // Names rejected by isAcceptableUniqueName fail here before uniqueness is checked,
			    // and the partly built field is passed back so the form can be shown again.
			    if (!isAcceptableUniqueName(fieldName, false)) {            
					// this field is invalid
					error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.AcceptableFieldTextOnly", request.getLocale())); 
					error.setAlternateView("FieldsSelectTypeDetails");
					request.setAttribute("fieldType", fieldType);
					request.setAttribute("fieldDef", listField);
					request.setAttribute("actionToUse", action);			    		
			    }
			    else if (isUniqueFieldName(request.getLocale(), list, fieldName)) {           
					list.getListModel().addField(fieldGUID, listField);
					//Ensure that there is always a valid search field configured
					if (list.getListModel().getFieldCount() == 1)
					    list.getListModel().setSearchFieldGUID(fieldGUID);
					
					// Make sure the new field is added to the default layout
					list.getListLayout().addField(fieldGUID, ListLayout.LAYOUT_LEFT);

					//Make sure the new field is configured for all the shared views
					ListViewOrganizer views = list.getListViews();
					// Each shared view gets the new field with false; the default layout puts it
					// on the left.
					int imax = views.getSharedViewCount();
					for (int i=0;i<imax;i++) {
					  	ListView view = views.getSharedViewAtPosition(i);
						view.addField(fieldGUID, false);
					}
			    }
			    else {
    				// this field already exists
	    			error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.FieldAlreadyExists2", request.getLocale()));      
		    		error.setAlternateView("FieldsSelectTypeDetails");
			    	request.setAttribute("fieldType", fieldType);   
                    request.setAttribute("fieldDef", listField);
                    request.setAttribute("actionToUse", action);					        
			    }
		    }
		    else {
				// fieldname is required	
				error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.PleaseSpecifiyAFieldName", request.getLocale()));
				error.setAlternateView("FieldsSelectTypeDetails");
				request.setAttribute("fieldType", fieldType); 
				request.setAttribute("fieldDef", listField);							
                request.setAttribute("actionToUse", action);									    
		    }
		}
	}

	/**
	 * Compares fieldName exactly, case-sensitively, with each field's name in the given locale.
	 * Fields with no name in that locale are skipped, and the loop stops at the first match.
	 */
	private boolean isUniqueFieldName(Locale locale, ListDef list, String fieldName) {
		boolean unique = true;

		Enumeration en = list.getListModel().getFieldGUIDs();
		while (unique && en.hasMoreElements()) {
			String fuid = (String) en.nextElement();
			ListField field = list.getListModel().getField(fuid);
			if (field != null) {
			   String fname = field.getName(locale);
			   if (fname != null)
			      unique = !fname.equals(fieldName);
			}
		}
		return unique;
	}		
	  

	/**
	 * Drops the temporary view, selected view position and config type kept in the session while
	 * configuring.
	 */
	private void doConfigureClearAttributes(PortletSession session) {
		session.removeAttribute("configTempView");
		session.removeAttribute("configSelectedViewPosition");	
		session.removeAttribute("configType");			
	}
	
	/**
	 * Saves the current <code>ListDef</code> based on the users role.
	 * If the list is not provisioned and the runtime environment is Portal,
	 * the list is created in the repository, its role groups are created,
	 * the current user is added as manager and the list GUID is stored
	 * in the portlet data. Otherwise, only the list definition data will be saved.
	 *
	 */	
	private boolean saveListBasedOnRole(PortletRequest request) {
		
		boolean success =true;
		ListDef list = (ListDef)request.getPortletSession().getAttribute("list");

		// The "runtimeEnvironment" attribute must be present in the HTTP session, because it is
		// compared below without a null check.
		String env = 
			(String)((HttpServletRequest)request).getSession().getAttribute("runtimeEnvironment");
		
		
		String listText = getSettingParameter(request, "ListText"); 
		// A missing or empty "ListText" setting falls back to "list", which is then used to build
		// the list GUID.
		if (listText == null || listText.length() < 1) {
			// set to meaningful values (i.e. not null), if listText is not present
			listText = "list";
		}
		
		// If the list has not been provisioned and we are in 
		// the Portal environment, then attempt to provision a 
		// list portlet (i.e, add role groups for the list, add role 
		// group members and store the list PAC GUID identifier, save
		// the list).
		if (env.equalsIgnoreCase("Portal") && !list.isProvisioned()) {

			// The GUID is set on the session's list before the repository call. If provisioning
			// fails later, the session list still carries it.
			String guid = createAcceptableNameGuid (listText );
			list.getListModel().setListGUID(guid);
			
			if (isDebug(request)) {
				debug(request,
					  "ListPortlet.saveListBasedOnRole",
					  "New list detected, attempting to create it with GUID: " + guid);
			}			

			try {
				
				// Determine if the access manager should be used 
				String listDisableAccessManagerStr = (String) request.getPortletSession().getAttribute("listDisableAccessManager");
				boolean listDisableAccessManager = listDisableAccessManagerStr != null && listDisableAccessManagerStr.equalsIgnoreCase("true");
				
				if (isDebug(request)) { // Debug log
					debug(request, "ListPortlet.saveListBasedOnRole", "listDisableAccessManager: " + listDisableAccessManager);
				}					
			
				// Null is passed to the repository when "listDisableAccessManager" is "true",
				// ignoring case.
				ListAccessManager listAccessManager = listDisableAccessManager ? null : new ListAccessManagerImpl();
				if (isDebug(request)) {
					debug(request, "ListPortlet.saveListBasedOnRole", "listAccessManager: " + listAccessManager);
				}								
				ListRepository listRepository = createListRepository (request, listAccessManager);

				// 1.Make sure the current list data is saved
				Locale nameLocale = request.getLocale();
				// Falls back to the JVM default locale so the display name can still be looked up.
				if (nameLocale == null) {
					nameLocale = Locale.getDefault();
				}
				
				// Get the displayName of the list before the list (db) instance is created 
				String listName = list.getListModel().getListName(nameLocale);
				
				// The repository returns the list instance to use from here on. A null result is
				// turned into an exception, so the catch below reports failure.
				list = listRepository.createList(list);
				
				if (list == null) {
					// creating the list was unsuccessful.
					throw (new IllegalArgumentException());
				}				
				
				if (isDebug(request)) { 
					debug(request,
						  "ListPortlet.saveListBasedOnRole",
						  "Creation of list successful: " + success);
				}
				if (success) {
					
					// storing the list was successful 
					// Update the session instance
					request.getPortletSession().setAttribute("list", list);

					// 2.Create list PAC manager helper class
			        	ListPortletPACManager listPortletPACManager = new ListPortletPACManager (guid);

			        	if (isDebug(request)) { 
				        	debug(request,
				        		  "ListPortlet.saveListBasedOnRole", 
				        		  "Using List.Text value='" + listText + "'");
			        	}
			        	
			        	// 3.Create role groups for the list
					success = listPortletPACManager.createRoleGroups (
							ListPortletPACManager.getActor(request),
							 listName, guid, listRepository);
										
					if (isDebug(request)) { 
						debug(request,
							  "ListPortlet.saveListBasedOnRole",
							  "Execution of listPortletPACManager.createRoles: " + success);
					}

					if (success) { 
						// 4.If the List Role Group Creation was successful,
						// Add the current caller principal to the List Manager role.
						if (isDebug(request)) {
							debug(request,
								  "ListPortlet.saveListBasedOnRole",
								  "Executing listPortletPACManager.addCallerAsManager ...");
						}
						// Any Throwable here is only printed. success keeps its previous value,
						// and the role groups are copied onto the list only if every earlier call
						// in this block returned normally.
						try {

							// now update the list's role group based on the saved role groups
							String listRoleGroup = listPortletPACManager.getListRoleGroup(3, listRepository);
							 
							success = listPortletPACManager.addCurrentUserToGroup (
								ListPortletPACManager.getActor(request), listRoleGroup);
							// always update the list instance with group principals from
							// repository
							list.setListRoles(listRepository.getListRoleGroup(guid));
						}
						catch (Throwable t) {
							t.printStackTrace();
						}
						if (isDebug(request)) {
							debug(request,
								  "ListPortlet.saveListBasedOnRole", 
								  "Execution of listPortletPACManager.addCallerAsManager: " + success);
						}
						
						// 5. If the caller was successfully added, save the provisioned
						// PAC PortalId attribute value (GUID) to the persistent storage
						// so this instance of List will be found again on the next invocation. 
						// Also update the ListDef to be marked provisioned.
                        
						if (success) { 
							try { 
								// The GUID is written to portlet data so this list is found again
								// on the next invocation. If storing fails, success becomes false
								// and the list stays unprovisioned, even though it already exists
								// in the repository.
								request.getData().setAttribute("PortalId", guid);
								request.getData().store();
							}
							catch (Exception e) {
								success = false;
							}
							if (isDebug(request)) { 
								debug(request,
									  "ListPortlet.saveListBasedOnRole",
									  "Saving GUID to portlet data successful: " + success);
							}							
							// Provisioned is set only after creation, role groups, manager
							// membership and the stored GUID have all succeeded.
							if (success) { 
								// mark this list to be provisioned now
								list.setProvisioned(true);
							}

						}
					}
				}
			} catch (Exception e) {
				// List creation failed.
				e.printStackTrace();
				// Any exception from creation or role setup ends provisioning with false. Steps
				// that already completed are not undone.
				success = false;

			}
		} else {

			// For an already provisioned list, or outside Portal, the shared list is saved only
			// for role 3. The per-user save then runs whenever no earlier save failed.
			Integer role = (Integer) request.getPortletSession().getAttribute("listRole");
			if (role!=null && role.intValue() == 3) {
				success = saveList(request);
				if (isDebug(request)) { // Debug log
					debug(request, "ListPortlet.saveListBasedOnRole", 
							"Successfully saved shared list: "+success);
				}
			}

			if (success) {

				success = saveListForUser(request);

				if (isDebug(request)) { // Debug log
						debug(request, "ListPortlet.saveListBasedOnRole", 
								"Successfully saved private list: "+success);
				}
			}			
		}
		

		return success;
	}
	
    /**
     * Checks if the <code>PortletSession</code> contains a list (i.e. there
     * was a call to <code>initializeListPortlet()</code>).
     *
     * @param	request	the current <code>PortletRequest</code>
     * @return	true if the <code>PortletSession</code> contains a list, false otherwise  
     */
    private boolean containsList(PortletRequest request) {
    	return (request.getPortletSession().getAttribute("list") != null);
	}
	
    /**
     * Initializes the list portlet without a specific list GUID.
     *
     * @param	request	the current <code>PortletRequest</code>
     * @return	true if the initialization was successful, otherwise false
	 */   		
	private boolean initializeListPortlet(PortletRequest request) {
		// A null GUID means no specific list is requested.
		return initializeListPortlet (request, null);
	}
	
}
