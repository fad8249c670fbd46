package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.policy.IPDetailsView;
import com.ibm.itim.ui.view.policy.IPFilterView;
import com.ibm.itim.ui.view.policy.IPTargetsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Listener for the buttons of the identity policy Add Service page. Each instance serves exactly
 * one of the action codes below, fixed when it is constructed.
 */
public class IPServiceFilterActionsListener extends FilterCommandListener {

	/**
	 * Action codes that safeCommandPerformed dispatches on. Any other value makes the listener do
	 * nothing.
	 */
	public static final int OK = 0;
	public static final int CANCEL = 1;
	public static final int TOGGLE = 2;
	public static final int SVC_TYPE_OK = 3;

	private int action = 0;

	public IPServiceFilterActionsListener(int action) {
		this.action = action;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			// A UI error does not leave the listener. It is shown as a page message in the locale
			// of the request.
			Locale aLocale = ce.getTriggerContext().getLocale();
			addMessageInfoForException(e, aLocale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

		switch (action) {
		case OK:
			okPerformed(ce);
			break;
		case CANCEL:
			cancelPerformed(ce);
			break;
		case TOGGLE:
			togglePerformed(ce);
			break;
		case SVC_TYPE_OK:
			svcTypeOkPerformed(ce);
		default:
			break;
		}

	}

	/**
	 * Handles the logic of selecting a service type
	 * 
	 */
	private void svcTypeOkPerformed(CommandEvent ce) throws ITIMUIException {

		//
		// Attempt to create a new IdentityPolicy without actually commiting
		// to the persistent store.
		//
		SessionWrapper wrapper = sessionWrapper;
		IPDetailsView detailsView = (IPDetailsView) wrapper
				.getAttribute("ipdetails_sessionid");
		IPTargetsView targetsView = (IPTargetsView) wrapper
				.getAttribute(IPTargetsView.ID);
		IPDetailsActionsListener actionsListener = (IPDetailsActionsListener) wrapper
				.getAttribute("id_identity_policy_detail_listener");

		IdentityPolicy identityPolicy = actionsListener
				.processIdentityPolicyChanges(ce, detailsView, false, false);

		//
		// Need to hold onto the list of "Candidates (selected)" services
		// returned by using getTargets() before we add and set the new
		// detailsView's identityPolicy to a list of selected and
		// "Selected (already added)" service types.
		//
		java.util.List originalServices = identityPolicy.getTargets();

		//
		// Remove duplicates by converting to a Set
		//
		ItimExtendedTableModel servicesModel = detailsView
				.getNotebookServicesTableModel();
		// Seeding the set with every service already on the details page means a service picked
		// again appears only once. HashSet keeps no order, so the merged target order can differ
		// from the page.
		Set currentServices = new HashSet(servicesModel.getAllObjects());
		ItimExtendedTableModel serviceTypeModel = targetsView
				.getServiceTypeTableModel();
		Collection svcTypes = serviceTypeModel.getSelectedObjects();
		// Only the rows checked in the service type table are added. If none are checked, the
		// targets are just the existing list.
		currentServices.addAll(svcTypes);

		identityPolicy.setTargets(new ArrayList(currentServices));
		// This call must sit between the two setTargets calls. The view gets the merged list,
		// while the policy ends up holding originalServices again.
		detailsView.setIdentityPolicy(identityPolicy);

		//
		// NOTE: It is important NOT to commit these transient targets, so
		// restore the list to the original "Candidates (selected)" services
		// returned by getTargets() above.
		//
		identityPolicy.setTargets(originalServices);

		//
		// Bring up the Details page
		//
		IPFilterView filterView = (IPFilterView) wrapper
				.getAttribute("ipfilter_sessionid");
		filterView.set();

		setForward(ce, detailsView.getUrl());
	}

	/**
	 * Handles the logic of toggling between the Service and Service Type
	 * choices.
	 * 
	 */
	private void togglePerformed(CommandEvent ce) {

		IPTargetsView targetsView = (IPTargetsView) sessionWrapper
				.getAttribute(IPTargetsView.ID);
		DefaultExtendedListModel choiceModel = (DefaultExtendedListModel) sessionWrapper
				.getAttribute(targetsView.getTargetsChoiceModelId());

		// Index 0 of the choice list shows the service containers. Any other index, including -1
		// when nothing is selected, shows the service type containers.
		int selection = choiceModel.getMinSelectionIndex();

		AWPage page = AWPage.findAWPage((WComponent) ce.getSource());
		WContainer svcContainer = (WContainer) page
				.findComponentById(targetsView.getTargetsSvcContainerId());
		WContainer svcTypeContainer = (WContainer) page
				.findComponentById(targetsView.getTargetsSvcTypeContainerId());

		WContainer svcButtonsContainer = (WContainer) page
		.findComponentById(targetsView.getTargetsSvcContainerButtonsId());

		WContainer svcTypeButtonsContainer = (WContainer) page
		.findComponentById(targetsView.getTargetsSvcTypeContainerButtonsId());
		
		// Each table container is switched together with its button container, so exactly one pair
		// is visible at a time.
		if (selection == 0) {
			svcContainer.setVisible(true);
			svcTypeContainer.setVisible(false);
			svcButtonsContainer.setVisible(true);
			svcTypeButtonsContainer.setVisible(false);
		} else {
			svcContainer.setVisible(false);
			svcTypeContainer.setVisible(true);
			svcButtonsContainer.setVisible(false);
			svcTypeButtonsContainer.setVisible(true);
		}

	}

	/**
	 * Handles the logic of cancelling the Add Service page.
	 * 
	 */
	public void cancelPerformed(CommandEvent ce) {

		// Unlike the other actions, this one takes the session wrapper from the trigger context
		// instead of the inherited field.
		SessionWrapper wrapper = SessionWrapperUtils
				.getSessionWrapper(ce.getTriggerContext());
		IPFilterView filterView = (IPFilterView) wrapper
				.getAttribute("ipfilter_sessionid");
		filterView.set();

		// Cancel returns to the details page by a fixed path and does not touch the policy's
		// targets.
		String url = "/jsp/policy/identity_policy_details.jsp";

		setForward(ce, url);
	}

	/**
	 * Handles the logic of moving the Services selected in the add service page
	 * to the detail page's services list.
	 * 
	 */
	public void okPerformed(CommandEvent ce) throws ITIMUIException {

		//
		// Attempt to update the IdentityPolicy without actually commiting
		// to the persistent store.
		//
		SessionWrapper wrapper = sessionWrapper;
		IPDetailsView detailsView = (IPDetailsView) wrapper
				.getAttribute("ipdetails_sessionid");
		IPDetailsActionsListener actionsListener = (IPDetailsActionsListener) wrapper
				.getAttribute("id_identity_policy_detail_listener");

		IdentityPolicy identityPolicy = actionsListener
				.processIdentityPolicyChanges(ce, detailsView, false, false);

		//
		// Need to hold onto the list of "Candidates (selected)" services
		// returned by using getTargets() before we add and set the new
		// detailsView's identityPolicy to a list of selected and
		// "Selected (already added)" services.
		//
		java.util.List originalServices = identityPolicy.getTargets();

		//
		// Remove duplicates by converting to a Set
		//
		ItimExtendedTableModel servicesModel = detailsView
				.getNotebookServicesTableModel();
		Set currentServices = new HashSet(servicesModel.getAllObjects());
		// These are the rows picked in this page's search results, read from the session by the
		// inherited helper.
		List newServices = getSelectedResultsList(wrapper);
		currentServices.addAll(newServices);

		identityPolicy.setTargets(new ArrayList(currentServices));
		detailsView.setIdentityPolicy(identityPolicy);

		//
		// NOTE: It is important NOT to commit these transient targets, so
		// restore the list to the original "Candidates (selected)" services
		// returned by getTargets() above.
		//
		identityPolicy.setTargets(originalServices);

		//
		// Bring up the Details page
		//
		IPFilterView filterView = (IPFilterView) wrapper
				.getAttribute("ipfilter_sessionid");
		filterView.set();

		setForward(ce, detailsView.getUrl());
	}

}
