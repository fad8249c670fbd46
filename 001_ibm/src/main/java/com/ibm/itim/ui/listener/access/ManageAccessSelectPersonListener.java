/*
 * Takes the first resource as a Person, builds that person's access page and forwards to it. An
 * ITIMUIException raised while building the page sends the user to the error page.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.ManagePeopleAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/** Manage access (Manage People): opens the access list of the chosen person. */
public class ManageAccessSelectPersonListener extends ITIMListener implements IResourceListener {

	public void handleEvent(CommandEvent ce, List resourceList) {
		// Only the first resource is used, and an empty list throws IndexOutOfBoundsException
		// here.
		Person person = (Person) resourceList.get(0);
		try {
			ManagePeopleAccessView view = new ManagePeopleAccessView(sessionWrapper, locale, person);
			view.doFinalSetup();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
