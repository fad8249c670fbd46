package com.ibm.wps.portlets.list;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.ListViewOrganizer;
import com.ibm.wps.wpx.list.repository.ListRepository;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * This is the ListPortlet class. This portlet allows the end user to configure a
 * list of information.
 **/
public class ListPortlet
    extends PortletAdapter
    implements PortletSessionListener, ActionListener, PortletTitleListener
{
    private void actionPerformedConfigure(java.lang.String action, PortletRequest req, ListDef currentList, ListError error) throws PortletException {
        //Debug
        if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure", "Entered with action: " + action);

        //Pull page params
        PortletSession sess = req.getPortletSession();
        Integer role = (Integer)req.getPortletSession().getAttribute("listRole");

        //Check the action
        if (action.equals("configPropertiesSave"))
        {
            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configPropertiesSave", "Called.");

            //Set the list properties
            this.actionPerformedConfigureSetListProperties(currentList, req);

            //Save the list based on role
            boolean success = this.saveListBasedOnRole(req);

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configPropertiesSave", "Saved list successfully: " + success);
        }
        else if (action.equals("configFieldAdd") || action.equals("configFieldUpdate"))
        {
            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldAdd|configFieldUpdate", "Called.");

            //Get the field details
            this.actionPerformedConfigureGetFieldDetails(currentList, req, error, action);
        }
        else if (action.equals("configFieldMoveLayout"))
        {
            //Get params
            String fieldID = req.getParameter("fieldID");
            Integer currentColumn = Integer.valueOf(req.getParameter("currentColumn"));
            Integer destineColumn = Integer.valueOf(req.getParameter("destineColumn"));

            //Move the layout
            currentList.getListLayout().moveFieldToColumn(fieldID, currentColumn, destineColumn);

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldMoveLayout", "Called with fieldID, current column, destine column: " + fieldID+ ", " + currentColumn + ", " + destineColumn);
        }
        else if (action.equals("configFieldMoveLayoutDown"))
        {
            //Get params
            String fieldID = req.getParameter("fieldID");
            Integer currentColumn = Integer.valueOf(req.getParameter("currentColumn"));

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldMoveLayoutDown", "Called with fieldID, current column: " + fieldID + ", " + currentColumn);

            //Move it down
            currentList.getListLayout().moveFieldDown(fieldID, currentColumn);
        }
        else if (action.equals("configFieldMoveLayoutUp"))
        {
            //Get params
            String fieldID = req.getParameter("fieldID");
            Integer currentColumn = Integer.valueOf(req.getParameter("currentColumn"));

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldMoveLayoutUp", "Called with fieldID, current column: " + fieldID + ", " + currentColumn);

            //Call the method
            currentList.getListLayout().moveFieldUp(fieldID, currentColumn);
        }
        else if (action.equals("configFieldUpdatedSelected"))
        {
            //Get the fieldID
            String fieldID = req.getParameter("fieldID");

            //Get the field
            ListField listField = currentList.getListModel().getField(fieldID);

            //Set the attribute (note this is a call to set the attribute to the same name
            //as that used by the field add/update jsp.  This allows the same JSP to be
            //used for both adding and updating a field)
            req.setAttribute("fieldDef", listField);

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldUpdatedSelected", "Called with fieldID: " + fieldID);
        }
        else if (action.equals("configFieldDelete"))
        {
            //Pull the fieldID
            String fieldID = req.getParameter("fieldID");

            //Remove the field from the list model as well as layout
            currentList.getListModel().removeField(fieldID);
            currentList.getListLayout().removeField(fieldID);

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldDelete", "Called with fieldID: " + fieldID);

            //Adjust the search field if we removed the current search field
            String sfGUID = currentList.getListModel().getSearchFieldGUID();
            if ((null != sfGUID) && sfGUID.equals(fieldID)) {

                String f = (currentList.getListModel().getFieldCount() == 0)
                         ? null
                         : currentList.getListModel().getFieldAtPosition(0).getGUID();

                currentList.getListModel().setSearchFieldGUID(f);
                //Debug
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldDelete", "Removing the field assigned as the search field, replaced with: " + f);
            }

            //Now let's pull all of the shared views and remove the field from the views
            ListViewOrganizer listViews = currentList.getListViews();

            //Cycle through and remove the field if it exists
            int imax = listViews.getSharedViewCount();
            for (int i = 0; i < imax; i++)
            {
                //Get the view
                ListView view = listViews.getSharedViewAtPosition(i);

                //Remove the field from the view
                view.removeField(fieldID);

                //Debug
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldDelete", "Removing field from view: " + view.getGUID());
            }
        }
        else if (action.equals("configSetSearchField"))
        {
            //Get the search field
            String selectSearchField = req.getParameter("selectSearchField");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSetSearchField", "Called with search field: " + selectSearchField);

            //If this is a valid field
            if (selectSearchField != null && !selectSearchField.equals("")) currentList.getListModel().setSearchFieldGUID(selectSearchField);
        }
        else if (action.equals("configViewMoveUp"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveUp", "Called.");

            int currentPosition = (new Integer(req.getParameter("configCurrentPosition"))).intValue();

            //Role checking
            if (role.intValue() == 3)
            {
                //Move the view up in the shared views
                currentList.getListViews().moveSharedViewUp(currentPosition);
            }

            //Move this view up
            currentList.getListViews().movePersonalViewUp(currentPosition);

        }
        else if (action.equals("configViewMoveDown"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveDown", "Called.");

            int currentPosition = (new Integer(req.getParameter("configCurrentPosition"))).intValue();

            //Role checking
            if (role.intValue() == 3)
            {
                //Move the view down in the shared views
                currentList.getListViews().moveSharedViewDown(currentPosition);
            }

            //Move this view down
            currentList.getListViews().movePersonalViewDown(currentPosition);

        }
        else if (action.equals("configViewDelete"))
        {
            int currentPosition = (new Integer(req.getParameter("configCurrentPosition")));
            String configDeleteShared = req.getParameter("configDeleteShared");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewDelete", "Called with position: " + currentPosition);

            if (role.intValue() == 3)
            {
                if (configDeleteShared != null)
                {
                    if (configDeleteShared.equals("TRUE"))
                    {
                        //Remove the shared
                        currentList.getListViews().removeSharedViewAtPosition(currentPosition);
                    }
                    else
                    {
                        //Just remove the personal
                        currentList.getListViews().removePersonalViewAtPosition(currentPosition);
                    }
                }
            }
            else
            {
                //Just remove the personal
                currentList.getListViews().removePersonalViewAtPosition(currentPosition);
            }

        }
        else if (action.equals("configViewShowField"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldIDToShow");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewShowField", "Called with field ID: " + fieldID);

            //Set the visibility of the field to true
            view.setFieldVisibility(fieldID, true);

        }
        else if (action.equals("configViewHideField"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldID");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewHideField", "Called with field ID: " + fieldID);

            //Set the visibility
            view.setFieldVisibility(fieldID, false);

        }
        else if (action.equals("configViewMoveFieldLeft"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldID");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveFieldLeft", "Called with field ID: " + fieldID);

            //Move the field up
            view.moveVisibleFieldUp(fieldID);

        }
        else if (action.equals("configViewMoveFieldRight"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldID");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveFieldRight", "Called with field ID: " + fieldID);

            //Move the field down
            view.moveVisibleFieldDown(fieldID);

        }
        else if (action.equals("configViewSaveCreatedViewName"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveCreatedViewName", "Called.");

            //Pull the temp view (this is the view that contains the saved view info)
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //Get the viewType from the request
            String configViewSharing = req.getParameter("configViewSharing");

            //Set the parent GUID on this view so it is stored properly...
            if (configViewSharing != null && !configViewSharing.equals(""))
            {
                //Pull the new view
                ListView view = (ListView)sess.getAttribute("configViewSharing");

                //NOTE THIS IS HARDCODED HERE
                tmpView.setParentGUID(configViewSharing.equals("SHARED") ? "-1" : null);
            }

            //Get the view name, set the data field
            String configViewName = req.getParameter("configViewName");

            if (configViewName != null && !configViewName.equals(""))
            {
                //Pull the new view
                ListView view = (ListView)sess.getAttribute("configTempView");

                //Set the label in the current locale
                tmpView.setLabel(req.getLocale(), configViewName);
            }

            //Get the view type
            String configViewType = req.getParameter("configViewType");

            //Check that the label is set and not already used for this locale
            if (tmpView.getLabel(req.getLocale()) == null || currentList.getListViews().isLabelUsed(req.getLocale(), tmpView.getLabel(req.getLocale())))
            {
                //Set the error
                error.setError(this.getPortletConfig().getContext().getText("nls.List","list.warn.UniqueViewName", req.getLocale()));

                //Determine the view to go back to
                error.setAlternateView("ViewType");

                //Set the request parameters
                req.setAttribute("configViewSharing", (configViewSharing == null ? "" : configViewSharing));
                req.setAttribute("configViewType", (configViewType == null ? "" : configViewType));
            }
            else
            {
                //Check for no slashes or commas
                if (!this.isAcceptableUniqueName(tmpView.getLabel(req.getLocale()), true))
                {
                    //Set the error
                    error.setError(this.getPortletConfig().getContext().getText("nls.List","list.warn.AcceptableViewTextOnly", req.getLocale()));

                    //Determine the view to go back to
                    error.setAlternateView("ViewType");

                    //Set the request parameters
                    req.setAttribute("configViewSharing", (configViewSharing == null ? "" : configViewSharing));
                    req.setAttribute("configViewType", (configViewType == null ? "" : configViewType));
                }
            }

        }
        else if (action.equals("configViewSaveCreatedView"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveCreatedView", "Called.");

            //Pull the temp view (this is the view that we are saving)
            ListView personalView = (ListView)sess.getAttribute("configTempView");

            //If this is a chart or other projection,
            if (personalView.getProjection() != null && personalView.getProjection().equals("Projection:Chart"))
            {
                //Get the fields... selectedField and selectedType
                String selectedField = req.getParameter("selectedField");

                //If the field set is a new field
                if (selectedField != null && !selectedField.equals(""))
                {
                    //We need to remove the existing client data
                    if (personalView.getVisibleFieldCount() > 0)
                    {
                        //Get the field uuid - this is the psuedo-id for the list model field
                        String fuid = personalView.getVisibleFieldUIDAt(0);

                        //Remove this visible field
                        personalView.removeField(fuid);
                    }

                    //Add the selected field to client data
                    personalView.addField(selectedField, true);

                    //Get the selected type, if set.
                    String selectedType = req.getParameter("selectedType");

                    //If a type was set then we won't override the default
                    if (selectedType != null && !selectedType.equals(""))
                    {
                        //Set the type
                        personalView.setProjectionType(selectedType);
                    }
                }
            }

            //Add/replace the personal view (check the view type first)
            if (personalView.isShared()) currentList.getListViews().addSharedView(personalView);
            else currentList.getListViews().addPersonalView(personalView);

            //Clear the attributes
            this.doConfigureClearAttributes(sess);

        }
        else if (action.equals("configViewSaveUpdatedView"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveUpdatedView", "Called.");

            //View position
            Integer configSelectedViewPosition = (Integer)sess.getAttribute("configSelectedViewPosition");

            //Pull the tmp view
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //If this is a chart or other projection,
            if (tmpView.getProjection() != null && tmpView.getProjection().equals("Projection:Chart"))
            {
                //Get the fields... selectedField and selectedType
                String selectedField = req.getParameter("selectedField");

                //If the field set is a new field
                if (selectedField != null && !selectedField.equals(""))
                {
                    //We need to remove the existing client data
                    if (tmpView.getVisibleFieldCount() > 0)
                    {
                        //Get the field uuid - this is the psuedo-id for the list model field
                        String fuid = tmpView.getVisibleFieldUIDAt(0);

                        //Remove this visible field
                        tmpView.removeField(fuid);
                    }

                    //Add the selected field to client data
                    tmpView.addField(selectedField, true);

                    //Get the selected type, if set.
                    String selectedType = req.getParameter("selectedType");

                    //If a type was set then we won't override the default
                    if (selectedType != null && !selectedType.equals(""))
                    {
                        //Set the type
                        tmpView.setProjectionType(selectedType);
                    }
                }
            }

            //Replace the shared or personal view at that position with the new view
            if (tmpView.isShared()) currentList.getListViews().replaceSharedViewAtPosition(tmpView, configSelectedViewPosition);
            else currentList.getListViews().replacePersonalViewAtPosition(tmpView, configSelectedViewPosition);

            //Clear the attributes
            this.doConfigureClearAttributes(sess);

        }
        else if (action.equals("configSaveViewFieldDetails"))
        {
            //Field ID
            String fieldID = (String)req.getParameter("configFieldID");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveUpdatedView", "Called with fieldID: " + fieldID);

            //Pull the tmp view
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //Get the field label
            String configFieldLabel = (String)req.getParameter("configFieldLabel");

            //Now set the label
            if (configFieldLabel != null && !configFieldLabel.equals(""))
            {
                //Set the label
                tmpView.setFieldLabel(fieldID, configFieldLabel);
            }
            else
            {
              //Null it out so it picks the default
              tmpView.setFieldLabel(fieldID, null);
            }

            //Set the width
            String configFieldWidth = (String)req.getParameter("configFieldWidth");

            //Check the width to make sure it's Interger.parseInt-able
            if (configFieldWidth != null && !configFieldWidth.equals(""))
            {
                //Try it out
                try
                {
                    //Try parsing to int
                    Integer i = new Integer(configFieldWidth);

                    //Make sure it's > 0
                    if (i.intValue() > 0)
                    {
                        //Check the value, no more than 99%
                        if (i.intValue() >= 100) i = new Integer(99);

                        //Set the value
                        tmpView.setFieldMetaData(fieldID, "FieldMeta:Width", String.valueOf(i));
                    }
                }
                catch (Exception ignore)
                {
                    //We will tolerate this. If someone types in something bad then we will just
                    //ignore the change.
                }
            }

        }
        else if (action.equals("configSave"))
        {
            //Save the list based on role
            boolean success = this.saveListBasedOnRole(req);

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSave", "Executed and returned: " + success);

        }
        else if (action.equals("configSaveWithProperties"))
        {
            //Set the list properties
            this.actionPerformedConfigureSetListProperties(currentList, req);

            //Save the list based on role
            boolean success = this.saveListBasedOnRole(req);

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSaveWithProperties", "Executed and returned: " + success);

        }
        else if (action.equals("configReinit"))
        {

          //Pull the template selected
          String templateType = req.getParameter("loadListTemplate");

          // Debug
          if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configReinit", "Called with template type: " + templateType);

          //Reinit the portlet
          this.reinitializeListPortlet(req, currentList.getListModel().getListGUID(), templateType);

          //Set the new template selected
          req.getPortletSession().setAttribute("listTemplateSelected", templateType);

        }
        else if (action.equals("configViewFieldRelocate"))
        {
            //Pull the temp view (this is the view that we are saving)
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //If we can get it...
            if (null != tmpView)
            {
                //Pull the listGUID
                String listGUID = req.getParameter("listGUID");

                //Check the list GUID to allow this to update
                if (null != listGUID && listGUID.equals(currentList.getListModel().getListGUID()))
                {
                    //Get the params
                    String fieldID = req.getParameter("fieldID");
                    Integer column = new Integer(req.getParameter("column"));

                    //Move the visible field to the new column
                    tmpView.moveVisibleFieldTo(fieldID, column);
                }
            }

        }
        else if (action.equals("configFieldRelocate"))
        {
            //Pull the listGUID
            String listGUID = req.getParameter("listGUID");

            //Check the list GUID to allow this to update
            if (null != listGUID && listGUID.equals(currentList.getListModel().getListGUID()))
            {
                //Get the params
                String fieldID = req.getParameter("fieldID");
                Integer column = new Integer(req.getParameter("column"));
                int position = Integer.parseInt(req.getParameter("position"));

                //Relocate the field in the layout
                boolean success = currentList.getListLayout().relocateField(fieldID, column, position);

                //DEBUG
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Current GUID: " + currentList.getListModel().getListGUID());
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Received GUID: " + listGUID);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Field GUID: " + fieldID);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Column: " + column);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Position: " + position);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Successful? " + success);

            }

        }
        else if (action.equals("configSetListGUID"))
        {
            //Get the list GUID
            String listGUID = req.getParameter("configListGUID");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSetListGUID", "Called with list GUID: " + listGUID);

            //Check and store
            if (null != listGUID)
            {
                //Store and reload the data
                req.getData().setAttribute("PortalId", listGUID);

                //Store the data
                try
                {
                    req.getData().store();

                    //Reinit the list
                    this.initializeListPortlet(req);
                }
                catch (Exception e)
                {
                    //Log the error
                    if (isError(req)) error(req, "ListPortlet.actionPerformedConfigure.configSetListGUID", "Error occurred.", e);

                }
            }

        }
        else if (action.equals("configSelectListInstance"))
        {
            //Get the list GUID
            String listGUID = req.getParameter("configLoadListGUID");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSelectListInstance", "Called with list GUID: " + listGUID);

            //Check and store
            if (null != listGUID && !listGUID.equals("--Select Instance--"))
            {
                //Mark the list as selected
                req.setAttribute("listGUIDSelected", listGUID);
            }

        }
        else if (action.equals("configDeleteList"))
        {
            // Get the list GUID
            String listGUID = req.getParameter("configLoadListGUID");

            // Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteList", "Called with list GUID: " + listGUID);

            // Check and store
            if (null != listGUID && !listGUID.equals("--Select Instance--"))
            {
                // Now delete the list
                try
                {
                    // Create the list repository
                    ListRepository listRepository = createListRepository(req);

                    // Delete the list
                    listRepository.deleteList(listGUID);
                }
                catch (Exception e)
                {
                    // Log the error
                    if (isError(req)) error(req, "ListPortlet.actionPerformedConfigure.configDeleteList", "Error occurred.", e);

                }
            }

        }
        else if (action.equals("configDeleteAndResetList"))
        {
            // DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Called.");

            //Delete list and reset
            boolean success = false;
            try
            {
              //First remove the roles from the list
              boolean deleteRolesSuccess = false;

                //Now delete the list
                try
                {
                  //Create the list repository
                  ListRepository listRepository = createListRepository(req);

                  //Delete the roles
                  try
                  {
                    //Get the GUID of the list
                    String listGuid = currentList.getListModel().getListGUID();
                    if (null != listGuid && listGuid.length() > 0)
                    {
                      //Create list PAC manager to our list
                      ListPortletPACManager pacManager = new ListPortletPACManager(listGuid);

                      //Delete the list roles
                      deleteRolesSuccess = pacManager.deleteRoleGroups(ListPortletPACManager.getActor(req), listRepository);
                    }
                  }
                  catch (Exception ignore)
                  {
                    ignore.printStackTrace();
                  }

                  //DEBUG
                  if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Successfully deleted list roles: " + deleteRolesSuccess);

                  //Delete the list
                  success = listRepository.deleteList(currentList.getListModel().getListGUID());
                }
                catch (Exception e)
                {
                  //Log the error
                  if (isError(req)) error(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Error occurred.", e);
                }
              }
              finally
              {
                //Remove the portal ID attribute
                try
                {
                    req.getData().removeAttribute("PortalId");
                    req.getData().store();
                }
                catch (Exception ignore)
                {
                  //Ignore... this is cleanup
                }
              }

              //DEBUG
              if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Successfully deleted list: " + success);

              //Now reinit the page...
              this.initializeListPortlet(req);
            }
    }

}
