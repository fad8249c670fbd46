/*
 * Deletes a chosen list of business units from a button command and reports the outcome through
 * message infos. The delete loop removes each unit, sorts failures with two known message keys
 * into name lists and rethrows any other failure. It then posts one success message and one
 * message per non-empty failure list. Before any of this the shared message box is emptied, and
 * the request is then forwarded to backUrl.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.container.BusinessUnitSearchFilterView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeleteContainerListener extends ITIMListener {

	private List businessUnit = null;
	
	/**
	 * Names are appended to whatever list the four-argument constructor passes in, so names
	 * already in it are reported too.
	 */
	private List buHavingDependents = new ArrayList();
	
	private List buNotAuthorized = new ArrayList();
	
	private String backUrl = null;


	public DeleteContainerListener(List buToBeDeleted, String backUrl) {
		this.businessUnit = buToBeDeleted;
		this.backUrl = backUrl;
	}
	
	public DeleteContainerListener(List buToBeDeleted, List buHavingDependents, List buNotAuthorized, String backUrl) {
		this.businessUnit = buToBeDeleted;
		this.buHavingDependents = buHavingDependents;
		this.buNotAuthorized = buNotAuthorized;
		this.backUrl = backUrl;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		clearMessageBox();
		try {
			// Only button sources run an action; any other source just falls through to the
			// forward below.
			if (ce.getSource() instanceof WButton) {
				String action = ce.getCommandName();
				if ("DELETE".equals(action)) {
					delete(businessUnit, ce);
				} else if ("CANCEL".equals(action)) {
					deleteCancel(ce);
				}
			}
		} catch (ITIMUIException e) {
			// A rethrown delete failure lands here before any summary is posted, so units deleted
			// earlier in the loop stay deleted without a success message.
			super.addMessageInfoForException(e, locale);
		}
		super.setForward(ce, backUrl);
	}

	public void deleteCancel(CommandEvent ce) {
		super.setForward(ce,
				"/jsp/container/business_unit_filter.jsp");
	}

	public void delete(List buDeleted, CommandEvent ce)
			throws ITIMUIException {
		Iterator buItr = buDeleted.iterator();
		BusinessUnit bu = null;
		List buListName = new ArrayList();
		// Stays -1 if nothing is deleted; otherwise it holds the type of the last unit deleted.
		int buType = -1;
		while (buItr.hasNext()) {
			bu = (BusinessUnit) buItr.next();
			try {
				bu.delete();				
				buListName.add(bu.getName());
				buType = bu.getType();											
			} catch (ITIMUIException e) {
				// These two keys are collected so one failing unit does not stop the rest of the
				// list.
				if(e.getMessageKey().equals("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER")){
					buHavingDependents.add(bu.getName());	
				}
				else if(e.getMessageKey().equals("ERROR_AUTHORIZATION_ORG_CONTAINER")){
					buNotAuthorized.add(bu.getName());	
				}
				else {
					throw e;
				}
			}
		}
		
		// With exactly one name, buType is that unit's type; with more, for example A, B and C,
		// the generic label is used with the list text "[A, B, C]".
		if(buListName.size() > 0){	
			if(buListName.size() == 1)							
				showMessage((String)buListName.get(0), getContainerType(buType));
			else							
				showMessage(buListName.toString(), NLSUtils.getText(locale, "BUSINESS_UNIT"));
		}	
		if(buHavingDependents.size() > 0) 
			super.addMessageInfoForException(new ITIMUIException("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER", new String[] {buHavingDependents.toString()}), locale);
		
		// The localized "delete" text is the first message argument, the collected names the
		// second.
		if(buNotAuthorized.size() > 0) 
			super.addMessageInfoForException(new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER", new String[] {NLSUtils.getText(locale, "delete"), buNotAuthorized.toString()}), locale);
			
	}
	
	private void clearMessageBox() {
		BusinessUnitSearchFilterView businessUnitFilterView = (BusinessUnitSearchFilterView) sessionWrapper
				.getAttribute("policy_business_unit");
		WMessageBox messageBox = businessUnitFilterView.getMessageBox();
		// Registering the box as a consumer before emptying it lets the new messages replace the
		// old ones.
		if (messageBox != null) {
			super.addConsumer(messageBox);
			messageBox.removeAllMessages();
		}
	}

	/**
	 * Names are escaped before being placed into the message arguments.
	 */
	private void showMessage(String buNames, String type){		
		String messageKey = "DELETED_ORG_CONTAINER";
		
		String messageArgs[] = {type,
				NLSUtils.escapeCharacters(buNames)};
		MessageInfo messageInfo = new MessageInfo(locale, messageKey,
				UISuccessResources.class.getName(), null,
				3, 0, messageArgs, false);
		super.addMessageInfo(messageInfo);		
	}
	
	/**
	 * Convert the int value of the type of the container to the language dependent string for the user
	 * @param type the type of the container
	 * @return   the language dependent string for the user
	 */
	private String getContainerType(int type) {
		String containerType = "";
		// Any type outside 1 to 5 leaves the label as an empty string.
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
		}
		return containerType;
	}
}
