/*
 * Responds to a click on an activity's owner link by opening a page for that owner or owners.
 * commandPerformed wraps safeCommandPerformed, so an ITIMUIException is logged and shown as a user
 * message instead of propagating. safeCommandPerformed first finds the clicked activity, either
 * from an ActivityView in the session or by row index into the notebook activities table model. It
 * then branches on the owner count and activity kind: one owner shows that person's details form,
 * a mail activity shows its recipients, and any other activity shows the owner list. Each branch
 * stores data in the session and forwards to a JSP, with a close target from getBackURL.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.MailActivity;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.requests.ActivityView;
import com.ibm.itim.ui.view.requests.OwnersView;
import com.ibm.itim.ui.view.requests.RecipientsView;
import com.ibm.itim.ui.view.requests.RequestDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ActivityOwnerListener handles user actions when selecting an activity
 * owner link on the request details view.
 */
public class ActivityOwnerListener extends ITIMListener
{

    private static Logger log;

    static  {
        // The logger is named after the package, the same name the other request listeners here
        // use.
        log = Logger.getLogger(
            com.ibm.itim.ui.listener.requests.ActivityOwnerListener.class
                .getPackage().getName());
    }

	/**
	 * Session wrapper captured at construction; the activity, the details view and the stored
	 * views are all read or written through it.
	 */
	private SessionWrapper wrapper;

	/**
	 * Read once from the browserLocale session attribute and used for every title lookup and error
	 * message this listener builds.
	 */
	private Locale locale;

	public ActivityOwnerListener(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
	}

	public void commandPerformed(CommandEvent ce) {
		// Only ITIMUIException is caught below; runtime exceptions from the handler propagate to
		// the caller.
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, "ActivityOwnerListener internal error", e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Owner count is checked before activity kind. Exactly one owner always opens person details,
	 * even for a mail activity. Zero owners or two or more go to recipients for a MailActivity and
	 * to the owner list otherwise; for example, a mail activity with 3 owners takes
	 * viewRecipients.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		Activity activity = getActivity(ce);
		List owners = activity.getOwners();
		if (owners.size() == 1) {
			Person person = (Person) owners.get(0);
			viewPersonDetails(person, ce);
		} else if (activity instanceof MailActivity) {
			viewRecipients((MailActivity) activity, ce);
		} else {
			viewOwners(activity, ce);
		}
	}

    /**
     * The ActivityView is used only when both the request-details page marker and that view are in
     * the session. Otherwise the activity is looked up in the notebook activities table of the
     * stored RequestDetailsView.
     */
    private Activity getActivity(CommandEvent ce) throws ITIMUIException
    {
        ActivityView rv = (ActivityView) wrapper
                .getAttribute("activity_session_id");

        // if this link came from request details table
        if ((wrapper.getAttribute("id_request_details_page") != null)
            && (rv != null)) {
            return rv.getActivity();
        }
    
        //else this link came from notebook activities table
        
        RequestDetailsView DetailsView = (RequestDetailsView) wrapper
                .getAttribute("view_request_details_session_id");
        
        // The model's session key is not fixed; the details view supplies it.
        ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
                .getAttribute(DetailsView.getNotebookActivitiesTableModelId());
        
        
        WHyperlink link=(WHyperlink)ce.getSource();
        
        // The link description carries the row index: a description of "2" selects model entry 2.
        // A non-numeric description throws NumberFormatException, which commandPerformed does not
        // catch.
        int row=Integer.parseInt(link.getDescription());
        Activity activity=(Activity)model.get(row);
        return activity;
    }
    

	/**
	 * Close returns to the activity page when its marker is present in the session, otherwise to
	 * request details.
	 */
	private String getBackURL() {
		if (wrapper.getAttribute("id_activity_page") != null) {
			return "/jsp/requests/activity.jsp";
		}
		return "/jsp/requests/request_details.jsp";
	}

	private void viewOwners(Activity activity, CommandEvent ce)
			throws ITIMUIException {

		RequestDetailsView DetailsView = (RequestDetailsView) wrapper
				.getAttribute("view_request_details_session_id");

		OwnersView ownersView = new OwnersView(wrapper, DetailsView.getType());
		ownersView.setActivity(activity);
		ownersView.setCloseBackURL(getBackURL());
		// The activity and back URL are assigned before set() runs, and the view is stored before
		// the forward.
		ownersView.set();
		wrapper.setAttribute("owners_session_id", ownersView);
		setForward(ce, "/jsp/requests/owners.jsp");
	}


    private void viewRecipients(MailActivity mailActivity, CommandEvent ce)
    throws ITIMUIException
{

RequestDetailsView DetailsView = (RequestDetailsView) wrapper
        .getAttribute("view_request_details_session_id");

RecipientsView recipientsView = new RecipientsView(wrapper, DetailsView.getType());
recipientsView.setActivity(mailActivity);
recipientsView.setCloseBackURL(getBackURL());
recipientsView.set();
wrapper.setAttribute("recipients_session_id", recipientsView);
setForward(ce, "/jsp/requests/recipients.jsp");
}

	
	/**
	 * Joins the requests heading with a heading chosen by the details view's type, 0 through 6.
	 * For example, type 3 gives VIEW_REQUESTS arrowed with VIEW_ALL_MY_REQUESTS. For any other
	 * type, typeTitle keeps its initial value.
	 */
	private String getHalfTitle()
	    {
	        String requestsTitle = JspUtils.getPortfolio(locale, "VIEW_REQUESTS");
	        String typeTitle = "";
	        RequestDetailsView DetailsView = (RequestDetailsView)wrapper.getAttribute("view_request_details_session_id");
	        switch(DetailsView.getType())
	        {
	        case 0:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_MY_PENDING_REQUESTS");
	            break;

	        case 1:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_OTHERS_PENDING_REQUESTS");
	            break;

	        case 2:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_REQUESTS_PENDING_SERVICE");
	            break;

	        case 3:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_ALL_MY_REQUESTS");
	            break;

	        case 4:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_ALL_OTHERS_REQUESTS");
	            break;

	        case 5:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_REQUESTS_BY_SERVICE");
	            break;

	        case 6:
	            typeTitle = JspUtils.getPortfolio(locale, "VIEW_ALL_REQUESTS");
	            break;
	        }
	        return JspUtils.getArrowed(locale, requestsTitle, typeTitle);
	    }
	

	private void viewPersonDetails(Person person, CommandEvent ce)
	    throws ITIMUIException
	{
		String halfTitle = getHalfTitle();
		// The full title nests one level deeper: the half title arrowed with the PERSON_DETAILS
		// title.
		String personTitle = JspUtils.getArrowed(locale, halfTitle, JspUtils.getTitle(locale, "PERSON_DETAILS"));
		
		PersonSearch api=AbstractITIMManagerFactory.getFactory().getPersonSearch(wrapper.getSession());
		
		// The person's form XML is fetched through the factory's PersonSearch with an empty option
		// map.
		String xml = api.getPersonXML(locale, person,new HashMap());
		
		// The session is updated only for a viewable form. Otherwise the not-authorized
		// ITIMUIException is thrown, and commandPerformed logs and reports it.
		if(FormUtils.isFormViewable(xml))
		{
		    // The old page entry is removed before the new XML, title and close listener are
		    // stored. The close listener gets the same page key and back URL.
		    wrapper.removeAttribute("page.person.details");
		    wrapper.setAttribute("xml.person.details", xml);
		    wrapper.setAttribute("title.person.details", personTitle);
		    wrapper.setAttribute("listener.person.details.close", new BackListener(getBackURL(), "page.person.details"));
		    
		    // BPPerson profiles get profileViewBPUser; Person and any other profile name get
		    // profileViewUser.
		    if(person.getProfileName().equals("BPPerson"))
                sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson","profileViewBPUser");
            else 
                if(person.getProfileName().equals("Person"))
                    sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson","profileViewUser");
                else // for the custom profiles
                    sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson","profileViewUser");
		    
		    setForward(ce, "/jsp/person/person_details.jsp");
		} else
		{
		    throw new ITIMUIException("ERROR_NOT_AUTHORIZED_PERSON_ALL", new String[] {
		        NLSUtils.getPortfolio(locale, "VIEW_DETAILS")
		    });
		}
	}

}
