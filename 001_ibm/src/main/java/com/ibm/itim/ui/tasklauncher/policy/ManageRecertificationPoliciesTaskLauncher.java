/*
 * Builds the recertification policy search page and returns its URL. processLaunchTask creates a
 * filter view and sets its title, help and instruction keys and a three-entry criteria list, then
 * attaches a find listener. It then configures the results table with four commands, a hyperlink
 * in the first cell, multiple selection and preferred column widths. One
 * RecertificationPolicyFilterListener backs every command, the hyperlink and the extra message
 * producers, matched by identical ID strings. The finished view is kept in m_view for getView.
 */
package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.policy.RecertificationPolicyFilterFindListener;
import com.ibm.itim.ui.listener.policy.RecertificationPolicyFilterListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <b>TaskLauncher for Managing Recertification Polices</b>
 *
 */
public class ManageRecertificationPoliciesTaskLauncher extends ITIMTaskLauncher {

	private static final long serialVersionUID = 1371887413370162899L;
	
	/**
	 * Holds the view built by the latest processLaunchTask call. It is null before the first call,
	 * and each launch replaces it.
	 */
	private RecertificationPolicyFilterView m_view;
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {
	
		m_view = new RecertificationPolicyFilterView(sessionWrapper, locale );
		
		m_view.setHelpKey("recertPolicyFilter");
		m_view.setTitle(
				"MANAGE_POLICIES",
				"MANAGE_RECERTIFICATION_POLICIES",
				"RECERTIFICATION_POLICIES");
		
		m_view.setInstructionKey("RECERTIFICATION_POLICY_FILTER");
		
		m_view.setInstructionArgs(new String[] {
			NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
		m_view.setCriteriaListModel(createCriteriaListModel());		
		
		// Setup the filter-view
		m_view.setFindListener(new RecertificationPolicyFilterFindListener(m_view));
		
		// Setup the results view
		FilterResultsView resultsView = m_view.getResultsView();
		
		resultsView.setInstructionKey("RECERTIFICATION_POLICIES_RESULTS_INSTRUCTIONS");

		// One listener instance, given the filter view, serves all four commands, the hyperlink
		// cell and the message producers below.
		ITIMListener createRecertificationPolicy = new RecertificationPolicyFilterListener(m_view);

		resultsView.setCommandInfos(createCommandInfos(createRecertificationPolicy));
		resultsView.setHyperlinkCells(createHyperlinkTableCells(createRecertificationPolicy));
		resultsView.setSelectionMode("multiple");
		
		// Widths are keyed by column index: columns 0 and 2 through 6 get one, and column 1 is
		// left without a preferred width.
		resultsView.addColumnPreferredWidth(Integer.valueOf(0), Integer.valueOf(90));
		resultsView.addColumnPreferredWidth(Integer.valueOf(2), Integer.valueOf(125));
		resultsView.addColumnPreferredWidth(Integer.valueOf(3), Integer.valueOf(125));
		resultsView.addColumnPreferredWidth(Integer.valueOf(4), Integer.valueOf(70));
		resultsView.addColumnPreferredWidth(Integer.valueOf(5), Integer.valueOf(145));
		resultsView.addColumnPreferredWidth(Integer.valueOf(6), Integer.valueOf(105));
        
		// create additional message producers for create/modify/delete/run of the policies
		Map<String,ITIMListener> additionalMessageProducer = new HashMap<String,ITIMListener>();
		// Each key is the same string as a CommandInfo ID in createCommandInfos, and the modify
		// key also matches the hyperlink cell ID. All of them map to the shared listener.
		additionalMessageProducer.put("listener.create.policy[recertification.polices.filter.view]", createRecertificationPolicy);
		additionalMessageProducer.put("listener.modify.policy[recertification.polices.filter.view]", createRecertificationPolicy);
		additionalMessageProducer.put("listener.delete.policy[recertification.polices.filter.view]", createRecertificationPolicy);
		additionalMessageProducer.put("listener.run.policies[recertification.polices.filter.view]", createRecertificationPolicy);
		m_view.setAdditionalMessageProducers(additionalMessageProducer);
		
    	// These three calls come after every setting above, so they act on the fully configured
    	// view.
    	m_view.clearPage();
    	m_view.doFinalSetup();
    	m_view.set();
		
		return m_view.getUrl();
	}

	/**
	 * Package-private access to the view from the last launch. It returns null if
	 * processLaunchTask has not yet run on this instance.
	 */
	RecertificationPolicyFilterView getView() {
		return m_view;
	}

	/**
	 * Lists three localized search criteria: name and description, service name, and access name.
	 * Setting the selection interval to 0 through 0 preselects the first entry.
	 */
	private DefaultExtendedListModel createCriteriaListModel() {
		final DefaultExtendedListModel listModel = new DefaultExtendedListModel(new String[] {
				NLSUtils.getText(locale, "RECERTIFICATION_NAME_AND_DESCRIPTION"),
				NLSUtils.getText(locale, "RECERTIFICATION_POLICY_SERVICE_NAME"),
				NLSUtils.getText(locale, "RECERTIFICATION_POLICY_ACCESS_NAME")
			});
		
		listModel.setSelectionInterval(0, 0, null);
		
		return listModel;
	}

	/**
	 * Builds the four results-table commands in order: create, change, delete and execute. Each
	 * has its own ID and display key, and all are routed to the one listener passed in.
	 */
	private CommandInfo[] createCommandInfos(ITIMListener createRecertificationPolicy) {
		
		CommandInfo[] commandInfos = new CommandInfo[4];
		commandInfos[0] = new CommandInfo("listener.create.policy[recertification.polices.filter.view]", "CREATE", createRecertificationPolicy, 0);
		commandInfos[1] =  new CommandInfo("listener.modify.policy[recertification.polices.filter.view]", "CHANGE", createRecertificationPolicy, 2);
		commandInfos[2] =  new CommandInfo("listener.delete.policy[recertification.polices.filter.view]", "DELETE", createRecertificationPolicy, 1);
		commandInfos[3] = new CommandInfo("listener.run.policies[recertification.polices.filter.view]", "EXECUTE", createRecertificationPolicy, 1); 

		return commandInfos;
	}

	@SuppressWarnings("unused")
	private String[] createTableColumnKeys() {
		return new String[] {
				"SELECTABLE",
				"RECERTIFICATION_POLICY_NAME",
				"DESCRIPTION",
				"STATUS",
				"TARGETS",
				"TARGET_TYPE"
		};
	}
	
	/**
	 * Returns a four-slot array in which only slot 0 is a hyperlink, firing the modify ID through
	 * the listener. Slots 1 to 3 are null.
	 */
	private HyperlinkTableCell[] createHyperlinkTableCells(ITIMListener createRecertificationPolicy) {

		HyperlinkTableCell[] cells = new HyperlinkTableCell[4];
		HyperlinkTableCell cell1 = new HyperlinkTableCell(createRecertificationPolicy);
		cell1.setID("listener.modify.policy[recertification.polices.filter.view]");
		cells[0] = cell1;
		cells[1] = null;
		cells[2] = null;
		cells[3] = null;
		
		return cells;
	}

}
