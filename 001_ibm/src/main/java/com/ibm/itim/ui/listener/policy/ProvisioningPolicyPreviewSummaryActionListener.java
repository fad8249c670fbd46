/*
 * Handles commands from the provisioning-policy preview summary page: it works out which control
 * fired, runs the matching handler and forwards to a page when that handler returns a URL. The
 * refresh path asks the preview held by the view to reload its summary, then updates labels, links
 * and three detail tables on the live page in place. Each detail-table row carries an Integer
 * category as its row object, and a hyperlink's description carries the row index; the dispatcher
 * joins the two to choose which accounts to list. The refresh methods replace rows at fixed
 * positions, so each table must already hold rows at those indexes.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.apps.ejb.policy.simulation.PPPreviewAccount;
import com.ibm.itim.ui.api.ProvisioningPolicyPreview;
import com.ibm.itim.ui.api.ProvisioningPolicyPreviewError;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.skin.xbase.BaseComponentStyleInfo;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewAccountListView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewErrorListView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProvisioningPolicyPreviewSummaryActionListener
		extends ITIMListener 
{

	private static final long serialVersionUID = 132586932567399562L;
	
	/**
	 * Every handler reads from this view: the preview, the live page, component IDs and the three
	 * detail table models.
	 */
	private ProvisioningPolicyPreviewSummaryView view;
	
    private static Logger logger = Logger.getLogger(ProvisioningPolicyPreviewSummaryActionListener.class.getPackage().getName());

	public ProvisioningPolicyPreviewSummaryActionListener(ProvisioningPolicyPreviewSummaryView view) {
		this.view = view;
	}

	/**
	 * Base handling runs first, then dispatch. An ITIMUIException is logged at SEVERE under its
	 * message key and shown as a message for the current locale instead of propagating.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			this.safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			this.addMessageInfoForException(e, this.locale);
		}
	}
	
	/**
	 * The action key comes from the source. A hyperlink inside a HyperlinkTableCell uses the
	 * cell's name, so every row of one table maps to one action. Any other hyperlink uses its own
	 * ID, a combo box uses its ID, and anything else uses the command name.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
	{
		String forwardUrl = null;
		//determine which component generated it
		Object source = ce.getSource();
		String action = null;
		int selectedIndex = -1;
		if (source instanceof WHyperlink)
		{
			WComponent component = ((WHyperlink)ce.getSource()).getParent();
			if (component instanceof HyperlinkTableCell)
			{
				action = ((HyperlinkTableCell)component).getName();
			}
			else
			{
				action = ((WHyperlink)ce.getSource()).getID();
			}
			// The hyperlink description is read as the clicked row index. Non-numeric text leaves
			// it at -1, and only the details_load branches below use it.
			try
			{
			selectedIndex = Integer.parseInt(((WHyperlink)source).getDescription());
			}
			catch (NumberFormatException e)
			{
				//Do nothing
			}
		} 
		else if (source instanceof WComboBox)
		{
			action = ((WComboBox)source).getID();
		}
		else
		{
		action = ce.getCommandName();
		}

		// If no branch matches, forwardUrl stays null, no forward is set and the current page
		// stays.
		if ("id_provisioning_policy_preview_refresh_button".equals(action))
		{
			forwardUrl = processRefreshSummaryPage(ce);
		}
		else if ("id_provisioning_policy_preview_stop_button".equals(action))
		{
			processStopEvaluationRequest(ce);
		}
		else if ("id_provisioning_policy_preview_close_button".equals(action))
		{
			// Failures while stopping or removing the preview are only logged at WARNING, so
			// closeTask still runs and the task closes even when cleanup fails.
			try
			{
				view.getProvisioningPolicyPreview().stopGeneratePreview();				
				view.getProvisioningPolicyPreview().removePreview();
			}
			catch(ITIMUIException e)
			{
				logger.log(Level.WARNING, e.getMessageKey(), e);
			}
			
			closeTask (ce);
		}
		else if ("id_provisioning_policy_preview_hyperlink".equals(action))
		{
			forwardUrl = processProvisiongAcctListRequest(ce);
		}
		else if ("id_provisioning_policy_preview_error_acct_hyperlink".equals(action))
		{
			forwardUrl = processErrorAcctListRequest(ce);
		}
		else if ("id_provisioning_policy_preview_disallowed_details_load".equals(action))
		{
			// Example: a description of "1" selects row 1 of the disallowed table.
			// refreshPreviewDisallowedTable stored Integer 2 there, and 2 is passed on as the
			// category for getAccountResults.
			int command = ((Integer)view.getDisallowedTableModel().get(selectedIndex)).intValue();
			forwardUrl = processDisallowedAcctListRequest(ce, command);
		}
		else if ("id_provisioning_policy_preview_not_compliant_details_load".equals(action))
		{
			int command = ((Integer)view.getNonCompliantTableModel().get(selectedIndex)).intValue();
			forwardUrl = processNonCompliantAcctListRequest(ce, command);
		}
		else if ("id_provisioning_policy_preview_compliant_details_load".equals(action))
		{
			int command = ((Integer)view.getCompliantTableModel().get(selectedIndex)).intValue();
			forwardUrl = processCompliantAcctListRequest(ce, command);
		}
		
		if (forwardUrl != null)
		{		
			super.setForward(ce, forwardUrl);
		}
	}

	/**
	 * Records the disabled state in the view and also disables the button on the current page, so
	 * the change shows when the same page re-renders. No URL is returned, so no forward is set.
	 */
	private void processStopEvaluationRequest(CommandEvent ce) 
		throws ITIMUIException
	{
		view.getProvisioningPolicyPreview().stopGeneratePreview();
		view.setStopButtonEnable(false);
		
		AWPage page = view.getThisViewAWPage();
		
		WButton stopButton = (WButton)page.findComponentById(view.getStopButtonId());
		stopButton.setEnabled(false);
	}
	
	/**
	 * The error-list view is cleared, given the preview so it can reach it, and only then set(),
	 * after its inputs are in place.
	 */
	private String processErrorAcctListRequest(CommandEvent ce)
		throws ITIMUIException
	{
		ProvisioningPolicyPreview preview = view.getProvisioningPolicyPreview();
		Collection<ProvisioningPolicyPreviewError> errors = preview.getPreviewErrors();
		
		ProvisioningPolicyPreviewErrorListView nextPage = new ProvisioningPolicyPreviewErrorListView(sessionWrapper, locale, errors);
		nextPage.clearPage();
		nextPage.setProvisioningPolicyPreview(preview);
		nextPage.set();
		
		return "/jsp/policy/provisioning_policy_preview_error_list.jsp";
	}
	
	/**
	 * This handler and the three detail handlers below follow the same pattern. Each fetches
	 * accounts for one category from the preview and builds a fresh account-list view with a group
	 * number. They forward to the same JSP. Here the category is 0 and the group is 100.
	 */
	private String processProvisiongAcctListRequest(CommandEvent ce)
		throws ITIMUIException
	{
        int category = 0;
        ProvisioningPolicyPreview preview = view.getProvisioningPolicyPreview();
        Collection<PPPreviewAccount> accounts = preview.getAccountResults(locale, category);
        	
        ProvisioningPolicyPreviewAccountListView nextPage = new ProvisioningPolicyPreviewAccountListView(sessionWrapper, locale, 100);
        nextPage.clearPage();
        nextPage.setProvisioningPolicyPreview(preview);
        nextPage.setPreviewAccountList(accounts);
        nextPage.set();

		return "/jsp/policy/provisioning_policy_preview_acct_list.jsp";
	}
	
	/**
	 * The category comes from the clicked disallowed-table row, and the list view gets group 101.
	 */
	private String processDisallowedAcctListRequest(CommandEvent ce, int category)
		throws ITIMUIException
	{
        int categoryGroup = 101;
        
        ProvisioningPolicyPreview preview = view.getProvisioningPolicyPreview();
        Collection<PPPreviewAccount> accounts = preview.getAccountResults(locale, category);
        	
        ProvisioningPolicyPreviewAccountListView nextPage = new ProvisioningPolicyPreviewAccountListView(sessionWrapper, locale, 101);
        nextPage.clearPage();
        nextPage.setProvisioningPolicyPreview(preview);
        nextPage.setPreviewAccountList(accounts);
        nextPage.set();

		return "/jsp/policy/provisioning_policy_preview_acct_list.jsp";
	}
	
	/**
	 * The category comes from the clicked compliant-table row, and the list view gets group 103.
	 */
	private String processCompliantAcctListRequest(CommandEvent ce, int category)
		throws ITIMUIException
	{
        ProvisioningPolicyPreview preview = view.getProvisioningPolicyPreview();
        Collection<PPPreviewAccount> accounts = preview.getAccountResults(locale, category);
        	
        ProvisioningPolicyPreviewAccountListView nextPage = new ProvisioningPolicyPreviewAccountListView(sessionWrapper, locale, 103);
        nextPage.clearPage();
        nextPage.setProvisioningPolicyPreview(preview);
        nextPage.setPreviewAccountList(accounts);
        nextPage.set();

		return "/jsp/policy/provisioning_policy_preview_acct_list.jsp";
	}
	
	/**
	 * The category comes from the clicked non-compliant-table row, and the list view gets group
	 * 102.
	 */
	private String processNonCompliantAcctListRequest(CommandEvent ce, int category)
		throws ITIMUIException
	{
        ProvisioningPolicyPreview preview = view.getProvisioningPolicyPreview();
        Collection<PPPreviewAccount> accounts = preview.getAccountResults(locale, category);
        	
        ProvisioningPolicyPreviewAccountListView nextPage = new ProvisioningPolicyPreviewAccountListView(sessionWrapper, locale, 102);
        nextPage.clearPage();
        nextPage.setProvisioningPolicyPreview(preview);
        nextPage.setPreviewAccountList(accounts);
        nextPage.set();
        
		return "/jsp/policy/provisioning_policy_preview_acct_list.jsp";
	}
	/**
	 * refreshSummary runs first so that every count and label read afterwards reflects the new
	 * summary. The method returns the view's own URL, so the forward re-renders the same page with
	 * the updated components.
	 */
	private String processRefreshSummaryPage(CommandEvent ce)
		throws ITIMUIException
	{
        ProvisioningPolicyPreview preview = view.getProvisioningPolicyPreview();
        preview.refreshSummary();
        
		AWPage page = view.getThisViewAWPage();
		// One bold style is shared by every link whose count is positive. Links are only ever
		// enabled here, never disabled, and the three twistie links get only the style.
		AStyleInfo styleInfo = new BaseComponentStyleInfo();
		styleInfo.setStyleValue ("lnk1", "font-weight", "bold");

		WTextComponent textBox = (WTextComponent)page.findComponentById(view.getPreviewStatusTextId());
		textBox.setText(view.getPreviewStatusText());
		
		textBox = (WTextComponent)page.findComponentById(view.getPreviewAcctEvalTextId());
		textBox.setText(view.getAccountEvaluatedCountText());
		
		WHyperlink link = (WHyperlink)page.findComponentById(view.getErrorAcctHyperlinkId());
		link.setText(preview.getErrorResultLabel(locale));
		if (preview.getErrorCount() > 0 )
		{
		    link.setEnabled(true);
			link.setStyleInfo(styleInfo);
		}
		
		link = (WHyperlink)page.findComponentById(view.getProvisionHyperlinkId());
		link.setText(preview.getProvisioningResultLabel(locale));
		if (preview.getProvisionCount() > 0 )
		{
		    link.setEnabled(true);
			link.setStyleInfo(styleInfo);
		}

		// Twistie hyperlinks are found by appending the "TWISTIE_HYPERLINK" suffix to the
		// twistie's ID.
		link = (WHyperlink)page.findComponentById(view.getDisallowedTwistieId()+"TWISTIE_HYPERLINK");
		link.setText(preview.getDisallowedResultLabel(locale));
		if (preview.getDisallowedCount() > 0 )
		{
			link.setStyleInfo(styleInfo);
		}
        
		link = (WHyperlink)page.findComponentById(view.getNonCompliantTwistieId()+"TWISTIE_HYPERLINK");
		link.setText(preview.getNonCompliantResultLabel(locale));
		if (preview.getNonCompliantCount() > 0 )
		{
			link.setStyleInfo(styleInfo);
		}

		link = (WHyperlink)page.findComponentById(view.getCompliantTwistieId()+"TWISTIE_HYPERLINK");
		link.setText(preview.getCompliantResultLabel(locale));
		if (preview.getCompliantCount() > 0 )
		{
			link.setStyleInfo(styleInfo);
		}
		
		// refresh each detailed table content
		this.refreshPreviewDisallowedTable(view.getDisallowedTableModel(), preview);
		this.refreshPreviewNonCompliantTable(view.getNonCompliantTableModel(), preview);
		this.refreshPreviewCompliantTable(view.getCompliantTableModel(), preview);

		// disable the stop button if the preview generate task is done.
		int status = preview.getPreviewCurrentStatus();
        // Only status 4, 5 or 6 disables the stop button and writes "true" into the hidden
        // stop-refresh field. Any other status leaves both as they were.
        if (status == 6 ||
            status == 5 ||
            status == 4)
		{
			WButton stopButton = (WButton)page.findComponentById(view.getStopButtonId());
			stopButton.setEnabled(false);
			
			WTextEntry stopField = (WTextEntry)page.findComponentById(view.getStopRefreshHiddenFieldId());
			stopField.setText("true");
		}
		
		// Marking the page dirty makes the framework re-render it with the changes made above.
		page.setDirty(true);
		
		return this.view.getUrl();
	}
	
	/**
	 * Each row pairs a DisplayableValue label with the count as a string, and the category Integer
	 * is stored as the row object. The label is linkable only when its count is positive. Example:
	 * an orphan count of 3 gives row 2 a linkable label, the text "3" and category 12. Each row is
	 * removed and reinserted at the same index, so row order stays fixed. The dispatcher relies on
	 * that order.
	 */
	private void refreshPreviewDisallowedTable(ItimExtendedTableModel tableModel, ProvisioningPolicyPreview preview)
		throws ITIMUIException
	{
		String displayLabel = "";
		Object[] row;
		Integer category;
        DisplayableValue dv;
        boolean linkable = false;
        
        //Refresh the table data
		linkable = (preview.getDisallowedCategorySuspendCount() > 0);
		displayLabel = preview.getSuspendResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getDisallowedCategorySuspendCount())};
        category = new Integer(1);
        
        tableModel.removeRow(0);
        tableModel.insertRow(0, row, category);
        
		linkable = (preview.getDisallowedCategoryDeleteCount() > 0);
		displayLabel = preview.getDisallowedDeleteResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getDisallowedCategoryDeleteCount())};
        category = new Integer(2);
        
        tableModel.removeRow(1);
        tableModel.insertRow(1, row, category);
		
		linkable = (preview.getDisallowedCategoryOrphanCount() > 0);
		displayLabel = preview.getDisallowedOrphanResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getDisallowedCategoryOrphanCount())};
        category = new Integer(12);
        
        tableModel.removeRow(2);
        tableModel.insertRow(2, row, category);

		linkable = (preview.getDisallowedCategoryMarkCount() > 0);
		displayLabel = preview.getMarkResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getDisallowedCategoryMarkCount())};
        category = new Integer(3);
		
		tableModel.removeRow(3);
        tableModel.insertRow(3, row, category);
		
		linkable = (preview.getDisallowedCategoryAlertCount() > 0);
		displayLabel = preview.getAlertResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getDisallowedCategoryAlertCount())};
        category = new Integer(4);
        
        tableModel.removeRow(4);
        tableModel.insertRow(4, row, category);
	}
	
	/**
	 * Same pattern as the disallowed table, with four rows holding categories 5 to 8 in order.
	 */
	private void refreshPreviewNonCompliantTable(ItimExtendedTableModel tableModel, ProvisioningPolicyPreview preview)
		throws ITIMUIException
	{
		String displayLabel = "";
		Object[] row;
		Integer category;
        DisplayableValue dv;
        boolean linkable = false;
        
		linkable = (preview.getNonCompliantCategorySuspendCount() > 0);
		displayLabel = preview.getSuspendResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getNonCompliantCategorySuspendCount())};
        category = new Integer(5);
        
        tableModel.removeRow(0);
        tableModel.insertRow(0, row, category);
		
		linkable = (preview.getNonCompliantCategoryRevokeCount() > 0);
		displayLabel = preview.getNonCompliantRevokeResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getNonCompliantCategoryRevokeCount())};
        category = new Integer(6);
        
        tableModel.removeRow(1);
        tableModel.insertRow(1, row, category);

		linkable = (preview.getNonCompliantCategoryMarkCount() > 0);
		displayLabel = preview.getMarkResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getNonCompliantCategoryMarkCount())};
        category = new Integer(7);
		
		tableModel.removeRow(2);
        tableModel.insertRow(2, row, category);
		
		linkable = (preview.getNonCompliantCategoryAlertCount() > 0);
		displayLabel = preview.getAlertResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getNonCompliantCategoryAlertCount())};
        category = new Integer(8);
        
        tableModel.removeRow(3);
        tableModel.insertRow(3, row, category);
	}

	/**
	 * Same pattern, with two rows holding categories 9 and 10.
	 */
	private void refreshPreviewCompliantTable(ItimExtendedTableModel tableModel, ProvisioningPolicyPreview preview)
		throws ITIMUIException
	{
		String displayLabel = "";
		Object[] row;
		Integer category;
        DisplayableValue dv;
        boolean linkable = false;
        
		linkable = (preview.getCompliantCategoryChangeCount() > 0);
		displayLabel = preview.getCompliantChangeResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getCompliantCategoryChangeCount())};
        category = new Integer(9);
        
        tableModel.removeRow(0);
        tableModel.insertRow(0, row, category);

		linkable = (preview.getCompliantCategoryClearFlagCount() > 0);
		displayLabel = preview.getCompliantClearResultLabel(locale);
        dv = new DisplayableValue(displayLabel, displayLabel, linkable);
        row = new Object[]{dv, String.valueOf(preview.getCompliantCategoryClearFlagCount())};
        category = new Integer(10);
		
		tableModel.removeRow(1);
        tableModel.insertRow(1, row, category);
	}
}
