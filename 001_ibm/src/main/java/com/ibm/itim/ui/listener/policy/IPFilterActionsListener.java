/*
 * Dispatches the commands of the identity policy search page: a hyperlink on a result opens that
 * policy, and named buttons create, change, delete or open the global policy. Each opening path
 * builds a details view through setupIPDetailsView and forwards to the details JSP. Change and the
 * hyperlink path work on a clone of the policy when cloning succeeds. Delete sorts the selected
 * policies by remove rights, then either fails with their names or builds a confirmation page
 * listing the removable ones. Any ITIMUIException is reported as a message for the request's
 * locale.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.api.PolicySearch;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.policy.IPDetailsView;
import com.ibm.itim.ui.view.policy.IPFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.http.HttpSession;

public class IPFilterActionsListener extends FilterCommandListener {

    private final static String copyright = "Example Corp Confidential - OCO Source Materials "
        + "(C) COPYRIGHT Example Corp. 2005, 2007 The source code for this program is not "
        + "published or otherwise divested of its trade secrets, irrespective of what "
        + "has been deposited with the U.S. Copyright Office.";

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        try {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e) {
            addMessageInfoForException(e, ce.getTriggerContext().getLocale());
        }

    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
            .getTriggerContext());

        // Hyperlinks are detected by component type before any name is checked, so they never
        // reach the button-name dispatch, and an unrecognised button name does nothing.
        if (((AWInputComponent) ce.getSource()).isOfType(WHyperlink.WHYPERLINK_TYPE)) {
            changeByHyperlink(ce, wrapper);
        }
        else {

            String action = ((AWInputComponent) ce.getSource()).getName();

            if (action.equals("id_identity_policy_create"))
                create(ce, wrapper);
            else if (action.equals("id_identity_policy_change"))
                change(ce, wrapper);
            else if (action.equals("id_identity_policy_delete"))
                delete(ce, wrapper);
            else if (action.equals("id_identity_policy_change_global"))
                changeGlobal(ce, wrapper);
        }
    }

    /**
     * Returns as soon as one installed service type has an account profile; with none, including
     * an empty list, it throws a recoverable error.
     */
    public void validateAvailableServiceTypes(SessionWrapper wrapper) 
    		throws ITIMUIException {

    	SystemSearch search = 
	        AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession());
    	List serviceTypes = search.getServiceTypes();
    	
    	for (int i = 0; i < serviceTypes.size(); i++) {
    		ServiceType serviceType = (ServiceType) serviceTypes.get(i);
    		if (serviceType.hasAccountProfile()) {
    			return;
    		}
    	}
    	
        throw new ITIMUIRecoverableException(
        	"ERROR_IDENTITY_NO_INSTALLED_SERVICE_TYPES");
    }

    
    public void create(CommandEvent ce, SessionWrapper wrapper)
            throws ITIMUIException {

    	// Creation is refused before any policy object is made when no service type has an account
    	// profile.
    	validateAvailableServiceTypes(wrapper);

    	IdentityPolicy identityPolicy = AbstractITIMManagerFactory
                .getFactory().createIdentityPolicy(
                        (HttpSession) ce.getTriggerContext().getSession());

		// A new policy opens editable, with the create flag set, which also gives the view the
		// create title.
		setupIPDetailsView(identityPolicy, wrapper, ce, true /* createOperation */, false /* readOnly */);

		setForward(ce, "/jsp/policy/identity_policy_details.jsp");

    }

    public void change(CommandEvent ce, SessionWrapper wrapper)
            throws ITIMUIException {

    	IdentityPolicy identityPolicy = null;
        // Only the first selected result is changed, so at least one policy must be selected.
        List identityPolicies = getSelectedResultsList(wrapper);
        identityPolicy = (IdentityPolicy) identityPolicies.get(0);

        // work on a clone of the identity policy
        try {
            // Editing a clone keeps changes off the object held in the search results; if cloning
            // throws, the original is used instead.
            identityPolicy = identityPolicy.cloneIdentityPolicy();
        }
        catch (ITIMUIException csue) {
            // if cloning fails, keep the original policy
        }

        // Check to see if this user has rights to make the change
        if (identityPolicy.isAuthorizeAccess("modify") == true) {

			// With modify rights the policy opens editable; without them the change is refused
			// with an authorization error, whereas the hyperlink path opens it read-only.
			setupIPDetailsView(identityPolicy, wrapper, ce,	false /* not createOperation */, false /* not readOnly */);

			setForward(ce, "/jsp/policy/identity_policy_details.jsp");
        } else {
			// If not, then flag an exception
			throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION",
					1);
        }

    }

    public void changeByHyperlink(CommandEvent ce, SessionWrapper wrapper)
            throws ITIMUIException {

        // Register the filter page's message box as a message consumer
        WHyperlink source = (WHyperlink) ce.getSource();
        AWPage page = (AWPage) source.getAWPage();
        WMessageBox msgBox = (WMessageBox) page
                .findComponentById("messagebox.filter");
        addConsumer(msgBox);

        WHyperlink link = (WHyperlink) ce.getSource();
        // The link's description carries the policy's index in the filter view's found list, so
        // "2" selects the third policy; a non-numeric description makes parseInt throw
        // NumberFormatException, which is not caught here.
        int identityPolicyIndex = Integer.parseInt(link.getDescription());

        IPFilterView filterView = (IPFilterView) wrapper
                .getAttribute("ipfilter_sessionid");
        IdentityPolicy identityPolicy = (IdentityPolicy) filterView
                .getFoundIdentityPolicies().get(identityPolicyIndex);

        // work on a clone of the identity policy
        try {
            identityPolicy = identityPolicy.cloneIdentityPolicy();
        }
        catch (ITIMUIException csue) {
            // if cloning fails, keep the original policy
        }

        // A user without modify rights can still open the policy, but only read-only.
        boolean isReadOnly = !(identityPolicy.isAuthorizeAccess("modify"));

		setupIPDetailsView(identityPolicy, wrapper, ce,	false /* not createOperation */, isReadOnly);

        setForward(ce, "/jsp/policy/identity_policy_details.jsp");

    }

    public void delete(CommandEvent ce, SessionWrapper wrapper)
            throws ITIMUIException {

        List identityPolicies = getSelectedResultsList(wrapper);
        List authorisedForRemovePolicies = new LinkedList();
        List unauthorisedForRemovePolicies = new LinkedList();

        // Every selected policy, removable or not, is stored in the session under this key.
        sessionWrapper.setAttribute("ID_IDENTITY_POLICY",
                identityPolicies);

        // Loop through the policies to check if have remove right on it
        ListIterator lit = identityPolicies.listIterator();
        while (lit.hasNext()) {
            IdentityPolicy identityPolicy = (IdentityPolicy) lit.next();
            if (identityPolicy.isAuthorizeAccess("remove"))
                authorisedForRemovePolicies.add(identityPolicy);
            else
                unauthorisedForRemovePolicies.add(identityPolicy);
        }

        // Deletion is refused only when no selected policy is removable: three selected with one
        // removable goes on to confirmation for that one, while none removable throws with all
        // names joined by commas, such as "A,B".
        if (authorisedForRemovePolicies.size() == 0) {
            // get the name of unauthorised for remove policies so can list on
            // exception
            String policy_error_list = "";
            lit = unauthorisedForRemovePolicies.listIterator();

            while (lit.hasNext()) {
                IdentityPolicy identityPolicy = (IdentityPolicy) lit.next();
                if (policy_error_list == "") {
                    policy_error_list = identityPolicy.getName();
                }
                else {
                    policy_error_list += "," + identityPolicy.getName();
                }
            }

            throw new ITIMUIException(
                "ERROR_AUTHORIZATION_FOR_DELETING_POLICY",
                new String[] { policy_error_list });
        }

        // confirm page
        String confirmUrl = setupConfirmPage(authorisedForRemovePolicies,
            unauthorisedForRemovePolicies);

        setForward(ce, confirmUrl);
    }

    public void changeGlobal(CommandEvent ce, SessionWrapper wrapper)
            throws ITIMUIException {

        HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
        PolicySearch search = AbstractITIMManagerFactory
                .getFactory().getPolicySearch(session);

        IdentityPolicy identityPolicy = (IdentityPolicy) search
                .getGlobalIdentityPolicy();
        if (identityPolicy == null) {
            return; // none (no policy for all services): it stays on the search, as the password policies' does
        }

		// The global policy opens editable in change mode, with no clone and no authorization
		// check here.
		setupIPDetailsView(identityPolicy, wrapper, ce,	false /* not createOperation */, false /* not readOnly */);

        setForward(ce, "/jsp/policy/identity_policy_details.jsp");

    }

    /**
     * Only the removable policies' names are listed on the confirmation page, and the returned URL
     * is what delete forwards to.
     */
    private String setupConfirmPage(List authorisedIdentityPolicies,
            List unauthorisedIdentityPolicies) {

        List policyNameList = new LinkedList();

        // Construct the list of policy names to delete, for display
        Iterator it = authorisedIdentityPolicies.iterator();

        while (it.hasNext())
            policyNameList.add(((IdentityPolicy) it.next()).getName());

        // LinkedHashMap keeps DELETE before CANCEL in insertion order, and CANCEL returns to the
        // filter JSP.
        LinkedHashMap buttonMap = new LinkedHashMap();
        buttonMap.put("DELETE", new DeleteIdentityPolicyConfirmListener());
        buttonMap.put("CANCEL", new BackListener("/jsp/policy/identity_policy_filter.jsp"));
        ConfirmationView view = new ConfirmationView(sessionWrapper, locale,
            "MANAGE_POLICIES", "DELETE_IDENTITY_POLICY",
            buttonMap);

        // When some selected policies lack remove rights, their comma-joined names become a
        // warning, and this listener is set as the view's message producer so the page shows which
        // ones are left off the list.
        if (unauthorisedIdentityPolicies.size() != 0) {
            String policy_error_list = "";
            ListIterator lit = unauthorisedIdentityPolicies.listIterator();
            while (lit.hasNext()) {
                IdentityPolicy identityPolicy = (IdentityPolicy) lit.next();
                if (policy_error_list == "") {
                    policy_error_list = identityPolicy.getName();
                }
                else {
                    policy_error_list += "," + identityPolicy.getName();
                }

            }
            view.setMessageProducer(this);
            addMessageInfoForException(new ITIMUIException(
                "ERROR_AUTHORIZATION_FOR_DELETING_POLICY",
                new String[] { policy_error_list }), locale);
        }

        // The collected names become the message arguments, using one key for the item text and
        // one for the count.
        view.setListAsMessageArg(policyNameList,
            "DELETE_IDENTITY_POLICY_ITEMS",
            "DELETE_IDENTITY_POLICY_NUMBER");
        view.clearPage();
        view.set();

        return view.getUrl();
    }

    /**
     * Builds a fresh details view and sets the create title only when creating; set runs last,
     * after the policy, flags and read-only state are applied, and callers forward to the details
     * JSP themselves.
     */
    private void setupIPDetailsView(IdentityPolicy identityPolicy,
			SessionWrapper wrapper, CommandEvent ce, boolean isCreateOperation,
			boolean isReadOnly) throws ITIMUIException {

		IPDetailsView view = new IPDetailsView(wrapper);
		view.setIdentityPolicy(identityPolicy);
		view.setCreateOperation(isCreateOperation);
		if (isCreateOperation)
			view.setTitle("MANAGE_POLICIES", "MANAGE_IDENTITY_POLICIES", "CREATE_IDENTITY_POLICY"); // as the search's title
		view.setReadOnly(isReadOnly);
		view.set();

	}

}
