/*
 * Drives the provisioning policy management pages: it opens the policy list, routes list commands
 * to create, change and delete handlers, and returns the JSP each one should forward to. The
 * change and delete handlers read the list table model of the ManageProvisioningPoliciesView held
 * by this listener, and each handler builds a details, confirmation or success view before
 * forwarding. Deletion takes two steps: the delete request filters the selection, stores the
 * remaining policies on the list view and shows a schedule confirmation. The later submit then
 * reads those stored policies and the confirmation view from the session to remove them. An
 * ITIMUIException raised in either entry point is logged and shown as an on-page message instead
 * of propagating.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.policy.ManageProvisioningPoliciesView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProvisioningPolicyActionListener extends ITIMListener
		implements
			IResourceListener {

	private static final long serialVersionUID = 4267290626523189441L;
	/**
	 * The change and delete handlers read this list view, and only the second constructor sets it,
	 * so those paths need a listener built with a view.
	 */
	private ManageProvisioningPoliciesView view = null;
	private static Logger log = Logger.getLogger(ProvisioningPolicyActionListener.class.getPackage().getName());

	public ProvisioningPolicyActionListener() {
		super();
	}

	public ProvisioningPolicyActionListener(
			ManageProvisioningPoliciesView view) {
		super();
		this.view = view;
	}

	/**
	 * This method is invoked by custom launch filter.
	 */
	@Override
	public void handleEvent(final CommandEvent ce, List resourceList) {

		try {
			// Only the first resource is used, and it must be an OrgRole; with no resources the
			// list opens without a role.
			OrgRole selectedRole = null;
			if (null != resourceList && resourceList.size() > 0) {
				selectedRole = (OrgRole) resourceList.get(0);
			}
			ManageProvisioningPoliciesView view = null;
			if (null != selectedRole) {
				view = new ManageProvisioningPoliciesView(sessionWrapper, locale, selectedRole);
			} else {
				view = new ManageProvisioningPoliciesView(sessionWrapper, locale);
			}
			// The view is cleared, finished and set before it is stored in the session under
			// "policy_manage_provisioning_policies" and forwarded to.
			view.clearPage();
			view.doFinalSetup();
			view.set();
			sessionWrapper.setAttribute("policy_manage_provisioning_policies", view);
			super.setForward(ce, "/jsp/policy/ManageProvisioningPolicies.jsp");

		} catch (ITIMUIException e) {
			// On failure no forward is set; the exception's message key is logged and its message
			// is shown to the user.
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	@Override
	public void commandPerformed(final CommandEvent ce) {
		// The superclass handler runs before dispatch, and any ITIMUIException from the handlers
		// becomes a logged, displayed message with no forward.
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(final CommandEvent ce) throws ITIMUIException {

		String forwardUrl = null;
		Object source = ce.getSource();
		// A table hyperlink carries its action in the name of its enclosing cell, so it must sit
		// inside a HyperlinkTableCell; other sources, such as buttons, use the event's command
		// name.
		String action = (source instanceof WHyperlink) ? ((HyperlinkTableCell) ((WHyperlink) source).getParent()).getName() : ce.getCommandName();

		if ("command.continue".equals(action)) {
			ManageProvisioningPoliciesView nextPageView = new ManageProvisioningPoliciesView(sessionWrapper, locale);

			nextPageView.clearPage();
			nextPageView.doFinalSetup();
			nextPageView.set();
			forwardUrl = "/jsp/policy/ManageProvisioningPolicies.jsp";
		} else if ("id_manage_provisioning_policies_load_create".equals(action)) {
			forwardUrl = processPolicyCreateRequest(ce);
		} else if ("id_manage_provisioning_policies_load_delete".equals(action)) {
			forwardUrl = processPolicyDeleteRequest(ce);
		} else if ("button_submit".equals(action)) {
			// This commits a delete that processPolicyDeleteRequest prepared; it relies on the
			// policies stored on the list view and on the confirmation view in the session.
			forwardUrl = processPolicyDeleteCommitRequest(ce);
		} else if ("id_manage_provisioning_policies_load_change".equals(action)) {
			forwardUrl = processPolicyChangeRequest(ce);
		}
		// An action that matches no branch leaves the forward unchanged.
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}

	/**
	 * Picks the policy from the clicked row link or, for a button, from the first selected row, so
	 * a button path needs a non-empty selection.
	 */
	private String processPolicyChangeRequest(CommandEvent ce) throws ITIMUIException {
		ItimExtendedTableModel modelTable = view.getListTableModel();
		ProvisioningPolicy selectedPolicy = null;
		Object source = ce.getSource();
		if (source instanceof WHyperlink) {
			WHyperlink link = (WHyperlink) source;
			// The link's description holds the row index as text, so a description of "2" opens
			// the policy at index 2 of the table model.
			int requestIndex = Integer.parseInt(link.getDescription());
			selectedPolicy = (ProvisioningPolicy) modelTable.get(requestIndex);
		} else {
			Collection selectedObjs = modelTable.getSelectedObjects();
			selectedPolicy = (ProvisioningPolicy) selectedObjs.iterator().next();
		}

		// Refresh is called before the authorization checks and before the policy's fields are
		// copied into the view.
		selectedPolicy.refresh();

		//change allowed_for_role and write_access_for_req_attrs_on_modify policies
		BusinessUnit newContainerBU = selectedPolicy.getPolicyContainer();
		boolean isChangeAuthorized = true;
		// There are three outcomes: change allowed opens the details with change authorization on,
		// and change denied but read/write access to the required attributes granted opens them
		// with it off. When neither holds, ERROR_ENROLE_AUTHORIZATION is thrown and no page is
		// built.
		if (!selectedPolicy.isChangeAllowed(newContainerBU)) {
			if (!selectedPolicy.readWriteAccessGrantedForReqAttrs(newContainerBU)) {
				throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
			}
			isChangeAuthorized = false;
		}

		ProvisioningPolicyDetailsView nextPageView = null;

		nextPageView = new ProvisioningPolicyDetailsView(sessionWrapper, locale, selectedPolicy);
		nextPageView.clearPage();
		setPolicyDataToView(nextPageView, selectedPolicy, false);
		nextPageView.setChangeAuthorization(isChangeAuthorized);
		nextPageView.set();
		return "/jsp/policy/ProvisioningPolicyDetails.jsp";
	}

	/**
	 * Splits the selection into deletable policies, refused ones and deletable ones that have a
	 * draft, then shows a schedule confirmation for the deletable ones.
	 */
	private String processPolicyDeleteRequest(CommandEvent ce) throws ITIMUIException {

		ItimExtendedTableModel modelTable = view.getListTableModel();
		Collection<ProvisioningPolicy> selectedObjs = modelTable.getSelectedObjects();

		//		remove all selected policies which are not allowed to be deleted.
		List<ProvisioningPolicy> hasDraftList = new ArrayList<ProvisioningPolicy>();
		List<ProvisioningPolicy> notAllowedList = new ArrayList<ProvisioningPolicy>();
		for (Iterator it = selectedObjs.iterator(); it.hasNext();) {
			ProvisioningPolicy policy = (ProvisioningPolicy) it.next();

			if (!policy.isDeleteAllowed(null)) {
				// removed policy is canceled delete
				notAllowedList.add(policy);
				// Removing through the iterator drops the refused policy from the selected
				// collection, so only deletable policies remain in it after the loop.
				it.remove();
			} else {
				if (policy.hasDraft()) {				
					hasDraftList.add(policy);
				}
			}
		}
		// When every selected policy was refused, the user stays on the list page with an error in
		// the "messagebox.filter" box; this path reaches the page through the event source as a
		// WButton.
		if (selectedObjs.isEmpty()) {
			AWPage page = ((WButton) ce.getSource()).getAWPage();

			WMessageBox msgBox = (WMessageBox) page.findComponentById("messagebox.filter");
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(), "ERROR_POLICY_SELECTED_DELETE_NOT_AUTHORIZED", UIMessageResources.class.getName(), null, 1, 0,
					null, false);
			messageInfo.setId("messagebox.filter");
			msgBox.addMessage(messageInfo);
			return "/jsp/policy/ManageProvisioningPolicies.jsp";
		}
		
		// Storing the remaining policies on the list view lets the later submit know which
		// policies to remove.
		view.setPoliciesToDelete(selectedObjs);
		
		// Example: selecting A, B and C where B may not be deleted and C has a draft leaves A and
		// C as targets, one refusal message naming B and one draft warning naming C.
		List<ProvisioningPolicy> targets = new ArrayList<ProvisioningPolicy>(selectedObjs);
		ScheduleConfirmationView confirmView = setupDeleteConfirmation(targets);
		
		// display messagebox only if there was item that was not allowed (end msg is to display them)
		WMessageBox msgBox = null;
		// Both messages go into one message box under the confirmation view's message id and are
		// also added to this listener's messages.
		if (!notAllowedList.isEmpty()) {
			if (msgBox == null) {
				msgBox = new WMessageBox(view.getSessionWrapper().getSession());
			}
			
			CustomMessageInfo msgInfo = getNotAllowedDeleteMsgInfo(ce, notAllowedList);
			msgInfo.setId(confirmView.getMessageInfoId());
			msgBox.addMessage(msgInfo);
			addMessageInfo(msgInfo);
			
		}
		
		//display messagebox for draft warnings
		if (!hasDraftList.isEmpty()) {
			if (msgBox == null) {
				msgBox = new WMessageBox(view.getSessionWrapper().getSession());
			}
			
			CustomMessageInfo msgInfo = getRemoveDraftWarnMsgInfo(ce, hasDraftList);
			msgInfo.setId(confirmView.getMessageInfoId());
			msgBox.addMessage(msgInfo);
			addMessageInfo(msgInfo);
			
		}
		
		//		set MessageBox using attributeName, only if messagebox is rendered
		if(msgBox != null) {
			// The box is put in the session as "messagebox" only when at least one message was
			// added.
			view.getSessionWrapper().setAttribute("messagebox", msgBox);
		}
		
		return confirmView.getUrl();
	}

	private String processPolicyDeleteCommitRequest(CommandEvent ce) {

		// The confirmation view supplies the chosen date; a null date is passed for immediate
		// removal, otherwise the selected date is kept.
		ScheduleConfirmationView scheduleView = (ScheduleConfirmationView) sessionWrapper.getAttribute(ScheduleConfirmationView.ID);
		Date scheduleDate = scheduleView.getSelectedDate();
		if (scheduleView.isScheduleImmediate()) {
			scheduleDate = null;
			//otherwise keep the same schedule time.
		}
		ItimExtendedTableModel modelTable = view.getListTableModel();
		Collection<ProvisioningPolicy> passACIToDeletes = view.getPoliciesToDelete();
		List<ProvisioningPolicy> undeleteables = new ArrayList<ProvisioningPolicy>(passACIToDeletes.size());
		List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>(passACIToDeletes.size());
		
		// Each policy is removed with that date and dropped from the list table on success. On
		// failure the policy and its exception are appended at the same index of two parallel
		// lists, and the policy leaves the stored collection. Example: A, B and C with B failing
		// give targets [A, C], undeleteables [B] and one exception.
		for (Iterator it = passACIToDeletes.iterator(); it.hasNext();) {
			ProvisioningPolicy policy = (ProvisioningPolicy) it.next();

			try {
				policy.removePolicy(scheduleDate);
				modelTable.remove(policy);
			} catch (ITIMUIException e) {
				undeleteables.add(policy);
				exceptionList.add(e);
				// removed policy is canceled delete
				it.remove();
			}
		}
		
		
		List<ProvisioningPolicy> targets = new ArrayList<ProvisioningPolicy>(passACIToDeletes);
		return setupDeleteSuccess(ce, targets, undeleteables, exceptionList);
	}

	/**
	 * Builds a new policy with subtree scope and the membership type from the UI properties, then
	 * opens the details page titled as a create.
	 */
	private String processPolicyCreateRequest(CommandEvent ce) throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		ProvisioningPolicy newPolicy = factory.createProvisioningPolicy(sessionWrapper.getSession());
		//set the default scope to subtree
        newPolicy.setPolicyScope(ProvisioningPolicy.SUBTREE_SCOPE);
        
        //set the default membership type for policy creation
        newPolicy.setPolicyMemebrshipType(getDefaultMemberTypeForPolicyCreation());
		
		// addAllowed ends true only when creation is allowed and write access to the required
		// attributes on add is granted for the policy's container.
		boolean addAllowed = newPolicy.isCreateAllowed(null);
		if (addAllowed) {
			if (newPolicy.writeAccessGrantedForReqAttrsOnAdd(newPolicy.getPolicyContainer())) {
				addAllowed = true;
			} else {
				addAllowed = false;
			}
		}

		ProvisioningPolicyDetailsView nextPageView = new ProvisioningPolicyDetailsView(sessionWrapper, locale, newPolicy);
		nextPageView.setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "CREATE_PROVISIONING_POLICY"); // as the search's title
		nextPageView.clearPage();
		if (addAllowed) {
			nextPageView.setChangeAuthorization(true);
		} else {
			nextPageView.setChangeAuthorization(true);
			// Clearing the container before the view is set means the business unit passed to the
			// view is null.
			newPolicy.setPolicyContainer(null);
		}
		nextPageView.set();
		setPolicyDataToView(nextPageView, newPolicy, true);
		return "/jsp/policy/ProvisioningPolicyDetails.jsp";
	}

	/**
	 * Copies the policy's fields into the details view; the priority becomes text, so 5 becomes
	 * "5", and isNewPolicy tells the view whether this is a create or a change.
	 */
	private void setPolicyDataToView(ProvisioningPolicyDetailsView nextPageView, ProvisioningPolicy policy, boolean isNewPolicy) throws ITIMUIException {
		nextPageView.setDisplayProvisioningPolicy(policy);
		nextPageView.setIsNewPolicy(isNewPolicy);
		nextPageView.setName(policy.getPolicyName());
		nextPageView.setCaption(policy.getPolicyCaption());
		nextPageView.setDescription(policy.getPolicyDescription());
		nextPageView.setScope(policy.getPolicyScope());
		nextPageView.setEnableStatus(policy.isEnabled());
		nextPageView.setPriority("" + policy.getPolicyPriority());
		nextPageView.setKeywords(policy.getPolicyKeywords());

		nextPageView.setBusinessUnit(policy.getPolicyContainer());
		nextPageView.setPolicyMemberships(policy.getPolicyMemberships());
		nextPageView.setPolicyEntitlements(policy.getPolicyEntitlements());

	}

	/**
	 * <p>Returns a message info that lists the selected policies whose
	 * deletion is not authorized.
	 */
	private CustomMessageInfo getNotAllowedDeleteMsgInfo(final CommandEvent ce, List objs) {
		// The message's only token is the HTML list of refused policy names, ending in a break.
		CustomMessageInfo messageInfo = new CustomMessageInfo(
				ce.getTriggerContext().getLocale(),
				"ERROR_POLICIES_DELETE_NOT_AUTHORIZED",
				UIMessageResources.class.getName(), null,
				2, 0,
				new String[] { getPolicyNameTokens(objs, true) }, false);
		return messageInfo;
	}
	
	/**
	 * This method will return a default value to set a default membership type for policy creation
	 */
	private long getDefaultMemberTypeForPolicyCreation(){
		// The default comes from the UI properties supplied by the manager factory.
		UIProperties properties = AbstractITIMManagerFactory.getFactory().getUIProperties();
	    long defaultMemberType = properties.getDefaultMemberTypeForProvisioningPolicyCreation();
	    return defaultMemberType;
	}

	/** Return a message info indicating that some selected policies are also associated with draft policies */
	private CustomMessageInfo getRemoveDraftWarnMsgInfo(final CommandEvent ce, List objs) {
		// Unlike the refusal message, the draft warning's name list has no trailing break.
		CustomMessageInfo messageInfo = new CustomMessageInfo(
				ce.getTriggerContext().getLocale(),
				"WARNING_ASSOCIATE_DRAFT_POLICIES_WILL_BE_REMOVED",
				UIMessageResources.class.getName(), null,
				2, 0,
				new String[] { getPolicyNameTokens(objs, false) }, false);
		return messageInfo;
	}
	
	/**
	 * Builds one escaped list item per policy name; names "A&B" and "C" give "<li>
	 * A&amp;B</li><li> C</li>", plus "</br>" when oneLineBreak is true. An empty list yields an
	 * empty string or only the break.
	 */
	private String getPolicyNameTokens(List targets, boolean oneLineBreak) {
		StringBuffer buf = new StringBuffer();
		for(Iterator it=targets.iterator(); it.hasNext();) {
			String name = ((ProvisioningPolicy)it.next()).getPolicyName();
			buf.append("<li> " + escapeHtml(name) + "</li>");
		}
		if(oneLineBreak) {
			buf.append("</br>");
		}
		return buf.toString();		
	}

	/**
	 * Replaces the five HTML-special characters and returns null for null; "O'Neil <x>" becomes
	 * "O&#39;Neil &lt;x&gt;".
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	public ScheduleConfirmationView setupDeleteConfirmation(List targets) {
		// The LinkedHashMap keeps the buttons in the order DELETE, CANCEL, PREVIEW; DELETE returns
		// to this listener, CANCEL goes back to the list page, and PREVIEW receives the targets.
		LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
		buttonMap.put("DELETE", this);
		buttonMap.put("CANCEL", new BackListener("/jsp/policy/ManageProvisioningPolicies.jsp"));		
		buttonMap.put("PREVIEW", new ProvisioningPolicyPreviewLaunchListener(targets)); // preview for delete if only one policy selected

		List targetNames = convertToStrings(targets);
		// Preview is enabled only for exactly one target, so selecting two policies disables it.
		boolean enablePreviewButton = (targets.size() == 1);
		ScheduleConfirmationView scheduleView = new ScheduleConfirmationView(sessionWrapper, locale, "MANAGE_POLICIES",
				"MANAGE_PROVISIONING_POLICY", (String) null, (String[]) null,
				"DELETE", buttonMap.get("DELETE"), 
				"CANCEL", buttonMap.get("CANCEL"), 
				"PREVIEW", buttonMap.get("PREVIEW"), 
				"id_provisioning_policy_preview_policy_delete",
				enablePreviewButton);
		// The target names become the message argument under the items and number keys.
		scheduleView.setListAsMessageArg(targetNames, 
				"PROVISIONING_POLICY_DELETE_ITEMS",
				"PROVISIONING_POLICY_DELETE_NUMBER");
		
		scheduleView.clearPage();
		scheduleView.set();
		return scheduleView;
	}

	/**
	 * Builds the result page: it lists the removed names only if there are any, puts the failed
	 * names in one HTML list message under the warning id, and adds a further error for each
	 * failure that carries the undelete key.
	 */
	public String setupDeleteSuccess(CommandEvent ce, List scheduledTargets, List errorTargets, List exceptionList) {
		String msgKey1 = "PROVISIONING_POLICY_DELETE_ITEMS";
		String msgKey2 = "PROVISIONING_POLICY_DELETE_NUMBER";
		
		List targetNames = convertToStrings(scheduledTargets);
		SuccessView successView = new SuccessView(sessionWrapper,
				locale, "MANAGE_POLICIES",
				"MANAGE_PROVISIONING_POLICY");
		successView.setMessageProducer(this);
		if (!scheduledTargets.isEmpty()) {
			successView.setListAsMessageArg(targetNames, msgKey1, msgKey2);
		}
		//TODO: the code here need cleaning.
				
		if (null != errorTargets && !errorTargets.isEmpty()) {
			String errorKey = "ERROR_INTERNAL_PROVISIONING_POLICY_UNDELETE_ITEMS";			
			StringBuffer buf = new StringBuffer();
			for(Iterator it=errorTargets.iterator(); it.hasNext();) {
				String name = ((ProvisioningPolicy)it.next()).getPolicyName();
				buf.append( "<li> " + escapeHtml(name) + "</li>");
			}
			buf.append("</br></br>"); //long blank line to separate lists
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce
					.getTriggerContext().getLocale(), errorKey,
					UIMessageResources.class.getName(), null,
					1, 0, new String[] { buf.toString() }, false);
			messageInfo.setId(successView.getWarningMessageInfoId());			
			addMessageInfo(messageInfo);

		}

		if (null != exceptionList && !exceptionList.isEmpty()) {
			// add an error MessageInfo for each subexception
			for (Iterator it = exceptionList.iterator(); it.hasNext();) {
				ITIMUIException e = (ITIMUIException) it.next();
				// exception components
				if ("ERROR_INTERNAL_PROVISIONING_POLICY_UNDELETE_ITEMS".equals(e.getMessageKey())) {
					// insert policy name into exception text
					int index = exceptionList.indexOf(e);

					// exceptionList and errorTargets are filled in step, so the exception's index
					// finds its policy; indexOf returns the first equal element.
					String name = ((ProvisioningPolicy)errorTargets.get(index)).getPolicyName();
					
					// The detail text fills RF_RESULTS_PENDING_MY with the localized ADD and
					// MODIFY joined by "/".
					String add = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ADD");
					String modify = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "MODIFY");
					String message = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "RF_RESULTS_PENDING_MY", add + "/" + modify);
					// The tokens are the policy name and then that text, wrapped in an
					// AppProcessingException inside the ITIMUIException that is displayed.
					Object[] tokens = new Object[2];
					tokens[0] = name;
					tokens[1] = message;
					AppProcessingException ape = new AppProcessingException(
							"com.ibm.itim.dataservices.REMOVE_ERROR", tokens);
					ITIMUIException iue = new ITIMUIException(
							"ERROR_REQUESTED_PROVISIONING_POLICY_OPERATION_ERROR",
							ape);
					addMessageInfoForException(iue, locale);

				}
			}
		}
					
		// Other-task links appear in insertion order: manage more policies, then view request
		// status.
		LinkedHashMap<String, String> otherTaskMap = new LinkedHashMap<String, String>();
		otherTaskMap.put("MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES", "MANAGE_MORE_PROVISIONING_POLICIES");
		otherTaskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS");
		successView.addOtherTasks(otherTaskMap);

		successView.clearPage();
		successView.set();
		return successView.getUrl();
	}

	/**
	 * Returns the policy names in list order; each element must be a ProvisioningPolicy.
	 */
	private List convertToStrings(List objects) {
		ArrayList<String> names = new ArrayList<String>(objects.size());
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			String name = ((ProvisioningPolicy) iter.next()).getPolicyName();
			names.add(name);
		}
		return names;
	}

}
