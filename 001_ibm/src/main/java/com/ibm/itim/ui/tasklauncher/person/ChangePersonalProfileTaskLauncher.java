package com.ibm.itim.ui.tasklauncher.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.person.ChangePersonProfileListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launcher class to support change personal profile using the common UI
 */
public class ChangePersonalProfileTaskLauncher extends ITIMTaskLauncher {
	/** constants */
	private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * A person form XML that lacks this text is treated as not editable, and setupChangePage
	 * rejects it.
	 */
	private static final String TAG_FORM_ELEMENT = "formElement";

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String url = null;
		//the currently logged in person
		Person currentPerson = this.modelFactory.getSystemInstance(request.getSession()).getCurrentPerson();
		// authorize() is checked against a one-element list holding the current person. A
		// non-empty result is treated as "not authorized".
		List autheds = new LinkedList();
		autheds.add(currentPerson);
		
		PersonManager personManager = this.modelFactory.getPersonManager(request.getSession());
		// If modify is denied, a search check follows. If search is also denied, the launch fails
		// with ERROR_NOT_AUTHORIZED. If only modify is denied, a read-only details page is shown.
		// If modify is allowed, the editable form is shown.
		if (!personManager.authorize(autheds, "modify").isEmpty()) {//not authorized to modify
			//check whether be more permissive, if not authorized to search too, refuse
			if (!personManager.authorize(autheds, "search").isEmpty()) {
				throw new ITIMUIException("ERROR_NOT_AUTHORIZED", new String[] { NLSUtils.getPortfolio(locale, "CHANGE_PERSONAL_PROFILE") });
			}
			//or show information only page
			url = setupDetailsPage(currentPerson, request);
		}
		else {//be more permissive, get editable profile form
			url = setupChangePage(currentPerson, request);
		}
		
		return url;
	}
	
	/**
	 * Sets up the change person page.
	 * @throws ITIMUIException
	 */
	private String setupChangePage(Person currentPerson, HttpServletRequest request) throws ITIMUIException {
		//obtaining a reference to the pesonSearch
		PersonSearch personSearch = this.modelFactory.getPersonSearch(request.getSession());
		//Permission map to store be-permissive privilege listing
		Map permissionMap = new HashMap();
		// use personSearch's method to get person's XML form--using be-permissive approach
		String xml = personSearch.getPersonXML(locale, currentPerson, permissionMap);
		// The launch fails when the XML has no "formElement" text, even if modify was authorized.
		if (xml.indexOf(TAG_FORM_ELEMENT) < 0) { // not authorized
			throw new ITIMUIException("ERROR_NOT_AUTHORIZED", new String[] { NLSUtils.getPortfolio(locale, "CHANGE_PERSONAL_PROFILE") });
		}

		// The change JSP reads these session attributes: the person, the form XML, the title and
		// the description.
		this.sessionWrapper.setAttribute("current.person", currentPerson);
		this.sessionWrapper.setAttribute("person_form_xml", xml);
		this.sessionWrapper.setAttribute("person.change.details.title", JspUtils.getPortfolio(request, "CHANGE_PERSONAL_PROFILE" ));//heading
		this.sessionWrapper.setAttribute("person.change.details.description", JspUtils.getInstruction(request, "PERSON_CHANGE_DETAILS_SELF" ));//description
		
		List portfolioResourceKeys = new Vector();
		portfolioResourceKeys.add("VIEW_MY_PENDING_REQUESTS");
		final String pageTitle = NLSUtils.getArrowed( locale, 
				NLSUtils.getPortfolio( locale, "CHANGE_PERSONAL_PROFILE" ), 
				NLSUtils.getPortfolio( locale, "CHANGE_PERSON" ), 
				NLSUtils.getTitle( locale, "SUCCESS" ) );
		// The same permissionMap instance passed to getPersonXML is handed to the submit listener,
		// so the two share its contents.
		ICommandListener submitListener =
			new ChangePersonProfileListener(permissionMap, pageTitle, 
					portfolioResourceKeys, new String[] {"VIEW_REQUEST_STATUS"}, "CHANGE_PERSONAL_PROFILE", 
					null, 0);

		ICommandListener cancelListener = new TaskCloseListener();
		// Store the listeners in session
		this.sessionWrapper.setAttribute( "person.change.profile.submit.listener", submitListener );
		this.sessionWrapper.setAttribute( "person.change.profile.cancel.listener", cancelListener );
		
		// This is cleared on every launch so the change page starts without a value left over from
		// an earlier run.
		this.sessionWrapper.removeAttribute("change.person.page3");
		
		return "/jsp/person/change_person_profile.jsp";
	}
	
	/**
	 * Sets up the details only page, this is required if subject is not authorized
	 * for modifying the target person, but still need to see the profile details through the
	 * target person's profile form.
	 * @throws ITIMUIException
	 */
	private String setupDetailsPage(Person currentPerson, HttpServletRequest request) throws ITIMUIException {
		//obtaining a reference to the pesonSearch
		PersonSearch personSearch = this.modelFactory.getPersonSearch(request.getSession());

        // A fresh map is passed here and then dropped, because the details page has no submit
        // step.
        String xml = personSearch.getPersonXML( locale, currentPerson, new HashMap() );
        
        // detected an FormElement
    	if ( FormUtils.isFormViewable(xml) ){
    		// The details JSP reads the XML, the title and the close listener from these session
    		// keys.
    		this.sessionWrapper.setAttribute("xml.person.details", xml);
    		this.sessionWrapper.setAttribute("title.person.details", NLSUtils.getPortfolio(locale,"CHANGE_PERSONAL_PROFILE"));
    		this.sessionWrapper.setAttribute("listener.person.details.close", TaskCloseListener.getInstance());

            // This is cleared on every launch so the details page starts without a value left over
            // from an earlier run.
            this.sessionWrapper.removeAttribute("page.person.details");
            
    		return "/jsp/person/person_details.jsp";
    	}
    	else{
    		// This uses a different error key from the change page's rejection. It is raised when
    		// FormUtils finds no viewable form in the XML.
    		throw new ITIMUIException( "ERROR_NOT_AUTHORIZED_PERSON_ALL",
				new String[] { NLSUtils.getPortfolio(locale,"VIEW_DETAILS") } );
    	}
	}
}
