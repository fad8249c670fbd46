/*
 * Handles selection of a person for whom to request an account. It asks the person manager to
 * authorize the "search" operation on the selected person. An empty result lets the flow continue:
 * the person is set on a new request view, a service filter is attached, and control forwards to
 * service selection. A non-empty result raises a not-authorized error, shown on the error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.RequestAccountForOtherView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * This class is the selection listener for PersonFilterView.
 * 1) get the selected person and create a RequestAccountForOtherView
 * 2) sets the ServiceFilterView in the RequestAccountForOtherView
 * 
 */
public class RequestAccountForOtherSelectPersonListener extends ITIMListener 
															implements IResourceListener {

	@Override
	public void handleEvent(CommandEvent event, List resourceList) {
		RequestAccountForOtherView view = new RequestAccountForOtherView(
				sessionWrapper, event.getTriggerContext().getLocale());
		// Only the first selected resource is used; an empty list makes get(0) throw.
		Person selectedPerson = (Person)resourceList.get(0);
		try {
			List personList = new LinkedList();
			personList.add(selectedPerson);
			PersonManager personManager = modelFactory
					.getPersonManager(sessionWrapper.getSession());
			// An empty returned list is treated as authorized; any entry means the person is
			// refused.
			List result = personManager.authorize(personList, "search");
			
			if (result.isEmpty()) {
			    view.setPerson((Person)resourceList.get(0));
                RequestAccountForOtherSelectServiceListener listener = new 
                    RequestAccountForOtherSelectServiceListener(view,null);
                view.setupServiceFilterView(listener);
                view.set();
                setForward(event, view.getSelectServiceUrl());			
			} else {
			    throw new ITIMUIException(
			            "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR", 
			            new String[] {selectedPerson.getName()});
			}
			
		} catch (ITIMUIException e) {
			forwardToErrorPage(event, e);
		}
	}

}
