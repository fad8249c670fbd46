/*
 * Turns commands from a business-unit search page's popup menus, buttons and name hyperlinks into
 * forwards to follow-up pages: a create form, an edit form, a delete confirmation or a
 * move-organization search. The view given to the constructor supplies the results table, and rows
 * are picked either by the row index held in the source component's description or by the table's
 * checked selection. Each command first clears the view's message box, then runs the inherited
 * handler, then dispatches by source type and command name. Authorization and form-visibility
 * refusals arrive as ITIMUIException and become messages on the current page, while the move path
 * sends its failures to an error page instead.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.container.BusinessUnitSearchFilterView;
import com.ibm.itim.ui.view.container.ContainerDetailEditableView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ManageBusinessUnitListener extends ITIMListener {

    /**
     * Search view whose table model, message box, URL and find listener the handlers below read;
     * it is set once in the constructor and never replaced.
     */
    private BusinessUnitSearchFilterView _view;
    
    public ManageBusinessUnitListener(BusinessUnitSearchFilterView view) {
    	_view = view;
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.psw.wcl.events.CommandListener#commandPerformed(CommandEvent)
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
	    // Cleared before dispatch so messages from an earlier command do not remain on the page
	    // next to the new ones.
	    clearMessageBox();
	    super.commandPerformed(ce);
	    try {
	        String action = ce.getCommandName();
	        if (ce.getSource() instanceof WPopupMenu) {
	            WPopupMenu menu = (WPopupMenu) ce.getSource();
	            // Popup menus carry their table row as text in the description, so "3" selects row
	            // 3 of the current table model; the create branches parse it again inside
	            // loadCreate.
	            int row = Integer.parseInt(menu.getDescription());
	            //container type codes as mapped in getContainerType
				if ("loadCreateAdminDomain".equals(action)) {
					// The int is both the container type passed to createBusinessUnit and the key
					// getContainerType turns into a label, so 5 shows as an admin domain.
					loadCreate(ce, _view, 5);
				} else if ("loadCreateBpUnit".equals(action)) {
					loadCreate(ce, _view, 3);
				} else if ("loadCreateLocation".equals(action)) {
					loadCreate(ce, _view, 4);
				} else if ("loadCreateOrg".equals(action)) {
					loadCreate(ce, _view, 1);
				} else if ("loadCreateOrgUnit".equals(action)) {
					loadCreate(ce, _view, 2);
	            } else if ("loadChange".equals(action)) {
	                // A popup command acts only on the row its menu belongs to, not on the rows
	                // checked in the table.
	                ItimExtendedTableModel table = _view.getTableModel();
	                //get the BU selected
					BusinessUnit bu = (BusinessUnit) table.get(row);
					loadChange(ce, _view, bu);
				} else if ("loadDelete".equals(action)) {
	                ItimExtendedTableModel table = _view.getTableModel();
	                //get the BU selected
					BusinessUnit bu = (BusinessUnit) table.get(row);
					loadDelete(ce, _view, bu);
				} else if ("moveOrg".equals(action)) {
	                ItimExtendedTableModel table = _view.getTableModel();
	                //get the BU selected
					BusinessUnit bu = (BusinessUnit) table.get(row);
					loadMoveOrg(ce, _view, bu);
				}
	        } else if (ce.getSource() instanceof WButton) {
	            if ("loadDelete".equals(action)) {
	                ItimExtendedTableModel table = _view.getTableModel();
	                // Button commands act on the table's checked rows, copied into a new list
	                // before use.
	                List buDeleted = new ArrayList(table.getSelectedObjects());
					loadDelete(ce, _view, buDeleted);
				} else if ("loadChange".equals(action)) {
	                ItimExtendedTableModel table = _view.getTableModel();
	                List bu = new ArrayList(table.getSelectedObjects());
	                // Only the first selected object in iteration order is opened for change; any
	                // other checked rows are ignored.
	                loadChange(ce, _view, (BusinessUnit) bu.iterator().next());
	    		} else if ("refresh".equals(action)) {
	    			// Refresh reruns the search by handing the same event to the view's find
	    			// listener.
	    			_view.getFindListener().commandPerformed(ce);
	            } else if ("moveOrg".equals(action)) {
	                ItimExtendedTableModel table = _view.getTableModel();
	                List bu = new ArrayList(table.getSelectedObjects());
	                loadMoveOrg(ce, _view, (BusinessUnit) bu.iterator().next());
	            }
	        } else if (ce.getSource() instanceof WHyperlink) {
	            WHyperlink hyperlink = (WHyperlink) ce.getSource();
	            int row = Integer.parseInt(hyperlink.getDescription());
	            BusinessUnit bu = (BusinessUnit) _view.getTableModel().get(row);
	            loadChange(ce, _view, bu);
	        } 
	    } catch (ITIMUIException e) {
	        // Every handler's ITIMUIException, including refusals from authorize and the form
	        // checks, ends here as a localized message; no forward is set on this path.
	        super.addMessageInfoForException(e, ce.getTriggerContext().getLocale());
	    }

	}

	
	/**
	 * A single selected unit goes to the single-unit overload, so it gets its own type label in
	 * the confirmation and an authorization refusal is raised to the caller instead of being
	 * collected.
	 */
	private void loadDelete(CommandEvent ce, BusinessUnitSearchFilterView view, List buDeleted) throws ITIMUIException {
        if (buDeleted.size() == 1)
        {
            loadDelete(ce, view, (BusinessUnit)buDeleted.iterator().next());
            return;
        }
		Iterator buItr = buDeleted.iterator();
		List buListName = new ArrayList();
		BusinessUnit bu = null;
		List buList = new ArrayList();
		List buHavingDependents = new ArrayList();
		List buNotAuthorized = new ArrayList();
		while (buItr.hasNext()) {
		    bu = (BusinessUnit) buItr.next();
		    try {
		        // authorize either returns or throws; the message key of the exception decides
		        // which skip list the unit's name goes into.
		        bu.authorize("remove");
		        //only add to the list of Orgs to delete if authorization is granted
		        buListName.add(bu.getName());
	            buList.add(bu);
	        } catch (ITIMUIException e) {
                //for both WARN_CANNOT_DELETE_DEPENDENT_CONTAINER and ERROR_AUTHORIZATION_ORG_CONTAINER,
                //we need to put the exceptions in lists of objects 
                if (e.getMessageKey().equals("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER")) {
                    buHavingDependents.add(bu.getName());
                } else if (e.getMessageKey().equals("ERROR_AUTHORIZATION_ORG_CONTAINER")) {
                    buNotAuthorized.add(bu.getName());
                } else {
                    // Any other failure aborts the whole batch, even if earlier units already
                    // passed, and surfaces as a message through commandPerformed.
                    throw e;
                }
		    }
		}
		//create DeleteContainerListener
		DeleteContainerListener submitListener = new DeleteContainerListener(buList,buHavingDependents, buNotAuthorized, view.getUrl());
        // Example: checked units A (authorized), B (has dependents) and C (not authorized) give a
        // confirmation for [A] plus one warning naming [B] and one error naming [C].
        if (buList.size() > 0) {
    		//create confirm buttons
    		//WCL orders the buttons from the left to right based on the order in which they were added to the LinkedHashMap
    		LinkedHashMap buttons = new LinkedHashMap(2);
    		// Both buttons share one listener instance, and their insertion order is their
    		// left-to-right order on the page.
    		buttons.put("DELETE", submitListener);
    		buttons.put("CANCEL", submitListener);
    		ConfirmationView confirmView = new ConfirmationView(sessionWrapper, locale, null,
    		        "MANAGE_ORG_STRUCTURE", "DELETE_CONTAINER", new String[] {
    		                NLSUtils.getText(locale, "BUSINESS_UNIT"),
    		                buListName.toString(),
    		                NLSUtils.getLocalizedString(
    		                        locale,
    		                        UIConfirmationResources.class.getName(),
    		                        "CONFIRM_PROCEED") },
                    buttons);
    		if (confirmView != null) {
    		    confirmView.clearPage();
    		    confirmView.set();
    		    confirmView.setMessageProducer(this);
    		    confirmView.getMessageBox();
                // The skip warnings are added after the confirmation view is set up and registered
                // with this listener as its message producer.
                if (buHavingDependents.size() > 0) {
                    super.addMessageInfoForException(new ITIMUIException("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER",
                    		new String[] {buHavingDependents.toString()}),
                            locale);
                }
                if (buNotAuthorized.size() > 0) {
                    super.addMessageInfoForException(new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER",
                                    new String[] {
                    		        NLSUtils.getText(locale,"delete"),
                                    buNotAuthorized.toString()}),
                            locale);
                }    		    
    		    super.setForward(ce, confirmView.getUrl());    			
    		}
        } else {//nothing to delete:  all were NOT qualified for deletion
            if (buHavingDependents.size() > 0) {
                super.addMessageInfoForException(new ITIMUIException("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER",
                		new String[] {buHavingDependents.toString()}),
                        locale);
            }
            if (buNotAuthorized.size() > 0) {
                super.addMessageInfoForException(new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER",
                        new String[] {NLSUtils.getText(locale,"delete"), buNotAuthorized.toString()}),
                        locale);
            }    		    
		    super.setForward(ce, _view.getUrl());    			            
        }
	    
	}
	
	/**
	 * Authorization runs before any view is built, so a refusal leaves the user on the search page
	 * with the error message.
	 */
	private void loadDelete(CommandEvent ce, BusinessUnitSearchFilterView view, BusinessUnit bu) throws ITIMUIException {
	    //authorize the Auditable, throws ITIMUIException if not authorized
		bu.authorize("remove");
		//create List and add Org to delete 
		List buList = new ArrayList();
		// The one-argument listener constructor is used here, because a single unit never fills
		// the skip lists.
		buList.add(bu);			
		//create DeleteContainerListener
		DeleteContainerListener submitListener = new DeleteContainerListener(buList, view.getUrl());
		//create confirm buttons
		//WCL orders the buttons from the left to right based on the order in which they were added to the LinkedHashMap
		LinkedHashMap buttons = new LinkedHashMap(2);
		buttons.put("DELETE", submitListener);
		buttons.put("CANCEL", submitListener);
		ConfirmationView confirmView = new ConfirmationView(
		        sessionWrapper, 
		        locale, 
		        null, 
		        "MANAGE_ORG_STRUCTURE", 
		        "DELETE_CONTAINER", 
		        new String[] {
		                getContainerType(bu.getType()),
		                bu.getName(),
		                NLSUtils.getLocalizedString(locale,UIConfirmationResources.class.getName(),"CONFIRM_PROCEED")
		         }, 
		        buttons);
		//show the confirmation page
		confirmView.clearPage();
		confirmView.set();
	    super.setForward(ce, confirmView.getUrl());				
	}



	/**
	 * getFormXML fills permissionMap, which is handed on to the edit view; form visibility is
	 * checked before authorize("modify"), and a viewable but read-only form is still opened, just
	 * in read-only mode.
	 */
	private void loadChange(CommandEvent ce, BusinessUnitSearchFilterView view, BusinessUnit bu) throws ITIMUIException {
	    Map permissionMap = new HashMap();
        String formXml = bu.getFormXML(permissionMap);

        // The refusal names the CONTAINER_MODIFY action and the unit's type label as message
        // arguments.
        if (!FormUtils.isFormViewable(formXml)) {
            throw new ITIMUIException(
                    "ERROR_AUTHORIZATION_ORG_CONTAINER",
                    new String[] {
                            NLSUtils.getText(locale, "CONTAINER_MODIFY"),
                            getContainerType(bu.getType()) });
        }
        
        //authorize the Auditable, throws ITIMUIException if not authorized
        bu.authorize("modify");
        
		ContainerDetailEditableView containerView = new
		ContainerDetailEditableView(sessionWrapper, locale, bu, "OK_change", 
		        FormUtils.isFormReadOnly(formXml), formXml);
        containerView.setPermissionMap(permissionMap);//set the permission map
        
        // Labels of invalid attributes stored in the session must be a Vector here, or the cast
        // below fails with a ClassCastException.
        Collection invalidAttributeLabels = (Collection) sessionWrapper.getSession().getAttribute("invalid_attribute.labels");
        if (null != invalidAttributeLabels && invalidAttributeLabels.size() > 0)
        {           
            String messageKey = "WARN_CONTAINS_INVALID_ATTRIBUTE";
            String[] messageArgs = new String[]{
                    JspUtils.createBulletListHTML((Vector) invalidAttributeLabels)};
            MessageInfo invalidAttributeMessageInfo =
                new MessageInfo(this.locale, messageKey,
                                UIMessageResources.class.getName(),
                                getTmsId(messageKey), 2,
                                0, messageArgs, false);   
            List messageInfoList = new ArrayList();
            messageInfoList.add(invalidAttributeMessageInfo);
            containerView.setMessageInfoList(messageInfoList);

            // Removed after being attached so the warning appears only on this one opening of the
            // form.
            sessionWrapper.getSession().removeAttribute("invalid_attribute.labels");
            
        }
		
		// unSet is called before clearPage and set, the same sequence loadCreate uses before
		// forwarding to the container view.
		containerView.unSet();
		containerView.clearPage();
		containerView.set();
	    super.setForward(ce, containerView.getUrl());				

	}



	/**
	 * The parent is the row whose popup was used, and the new unit is created under it with the
	 * given type code before any form or authorization check runs.
	 */
	private void loadCreate(CommandEvent ce, BusinessUnitSearchFilterView view, int buType) throws ITIMUIException {
	    //get the row from the WPopupMenu
	    int row = Integer.parseInt(((WPopupMenu)ce.getSource()).getDescription());
        //get the BU selected
        BusinessUnit parent = (BusinessUnit) view.getTableModel().get(row);
		BusinessUnit bu = AbstractITIMManagerFactory.getFactory().createBusinessUnit(parent, buType, sessionWrapper.getSession());
	
		Map permissionMap = new HashMap();
        String formXml = bu.getFormXML(permissionMap);
		//if viewable and not readonly authorize the Auditable, throws ITIMUIException if not authorized		
        if (!FormUtils.isFormViewable(formXml) || FormUtils.isFormReadOnly(formXml))
        {
            throw new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER", new String[] {
                    NLSUtils.getText(locale, "CONTAINER_ADD"), getContainerType(buType)});
        }
		
		bu.authorize("add");
		// false is passed as the read-only flag, because a read-only form has already been refused
		// above.
		ContainerDetailEditableView containerView = new ContainerDetailEditableView(sessionWrapper, locale, bu, "OK_create", false, formXml);
		containerView.unSet();
		containerView.clearPage();
		containerView.set();

	    super.setForward(ce, containerView.getUrl());				
	}

	/**
	 * Exceptions here are caught locally and sent to an error page rather than shown as a message
	 * on the search page.
	 */
	private void loadMoveOrg(CommandEvent ce,
			BusinessUnitSearchFilterView view,
			BusinessUnit bu) {
		MoveOrgUnitListener submitListener = new MoveOrgUnitListener(sessionWrapper, locale);
		// The submit listener holds the unit to move, while the find listener below is primed with
		// that unit and its parent organization.
		submitListener.setBu(bu);

		try {
            BusinessUnit orgUnitToMove = bu;
            BusinessUnit parentOrg = orgUnitToMove.getParentOrganization();
            
			//Create a BusinessUnitFilterView
			BusinessUnitFilterView buView = new BusinessUnitFilterView(sessionWrapper, locale);
			
			//set parent found in the results table
			BusinessUnitFilterFindListener findListener = new
			BusinessUnitFilterFindListenerForOrg(buView);
			// Setting the parent organization here gives the search page its starting results, per
			// the comment above.
			findListener.setBusinessUnit(parentOrg);
			findListener.setSelectedBU(bu);

			buView.setFindListener(findListener);
			//title for page
			String title = NLSUtils.getArrowed(locale, 
					NLSUtils.getPortfolio(locale, "MANAGE_ORG_STRUCTURE"),
					NLSUtils.getPortfolio(locale, "MOVE_ORGUNIT"),
					NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH") );
			buView.setTitle(title);
			buView.setInstructionKey("MOVE_ORGUNIT");
			buView.setInstructionArgs(new String[] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
			//set title for business unit search table for Move OrgUnit
			buView.getResultsView().setInstructionKey("MOVE_ORGUNIT_SEARCH_RESULTS");
			//set the cancel
			buView.setCancelListener(new BackListener(buView.getUrl(), sessionWrapper));
			// set the submitListener
			buView.setOkCommandInfos(submitListener, new BackListener(buView.getUrl(), sessionWrapper));
			//actually build ui tables
			buView.doFinalSetup();
			//set new page
			buView.clearPage();
			buView.set();
	        super.setForward(ce, buView.getUrl());					        
		} catch (ITIMUIException e) {
		    super.forwardToErrorPage(ce, e);
		}
	}

	/**
	 * Codes 1 to 5 map to localized labels; any other code yields an empty string, so messages
	 * then show a blank type.
	 */
	private String getContainerType(int type) {
		String containerType = "";
		switch (type) {
		case 1:
			containerType = NLSUtils.getText(locale, "ORGANIZATION");
			break;
		case 2:
			containerType = NLSUtils.getText(locale, "ORG_UNIT");
			break;
		case 3:
			containerType = NLSUtils.getText(locale, "BUSINESS_PARTNER_UNIT");
			break;
		case 4:
			containerType = NLSUtils.getText(locale, "LOCATION");
			break;
		case 5:
			containerType = NLSUtils.getText(locale, "ADMIN_DOMAIN");
			break;
		default:
			//do nothing
			break;
		}
		return containerType;
	}
	
    /**
     * The box is registered as a consumer of this listener's messages and then emptied; a view
     * without a message box is skipped.
     */
    private void clearMessageBox() {
        WMessageBox messageBox = _view.getMessageBox();
		if ( messageBox != null ) {
		    super.addConsumer( messageBox );
		    messageBox.removeAllMessages();
		}
	}

}
