/*
 * Handles page changes in the adoption rule details notebook and decides whether the rule tab may
 * be edited. When the rule tab (index 2) opens, it checks the services table or the service type
 * table, whichever is shown. If nothing is chosen it posts a warning, disables the rule controls
 * and forwards back to the view's URL. Otherwise it sets the rule's service type from the selected
 * type and re-enables the controls. It shares state through ARDetailsView: it reads the
 * service-type-changed flag that ARDetailsServiceTypeSelectListener sets, and it clears that flag
 * after applying a selection.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.Locale;
import java.util.Map;


public class ARDetailsNotebookListener extends ITIMListener {

	/**
	 * Services table model; when the services table is shown, an empty model means the rule tab
	 * stays disabled.
	 */
	private ItimExtendedTableModel tableModel;

	/**
	 * Service type table model; its first selected object becomes the adoption rule's service
	 * type.
	 */
	private ItimExtendedTableModel tableModel2;

	/**
	 * Message last posted to the page; commandPerformed reassigns it to the service type warnings,
	 * so the removal in the neither-table-visible branch removes whichever message was created
	 * last.
	 */
	private CustomMessageInfo messageInfo;

	private ARDetailsView view;

	private Map _removeLinkToWidgetMap;

	private int _list1SelectedIndex = -1;

	private int _list2SelectedIndex = -1;

	private String label;


	/**
	 * Prepares the default no-service warning for message box "id.adopt.rule.detail.mbox3";
	 * setTableModel can later replace both models.
	 */
	public ARDetailsNotebookListener(ARDetailsView view,
			ItimExtendedTableModel svcTableModel,
			ItimExtendedTableModel svcTypeTableModel, Locale locale) {
		super(locale);
		this.view = view;
		this.tableModel = svcTableModel;
		this.tableModel2 = svcTypeTableModel;
		tableModel2.getSelectedRows();
		this.messageInfo = new CustomMessageInfo(locale,
				"WARN_ADOPT_RULE_NO_SERVICE_SELECTED", UIMessageResources.class
						.getName(), super
						.getTmsId("WARN_ADOPT_RULE_NO_SERVICE_SELECTED"),
				1, 0, null, false);
		this.messageInfo.setId("id.adopt.rule.detail.mbox3");

	}


	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// The apply message box is cleared on every notebook command, whichever page is shown.
		WMessageBox applyMBox = getMessageBox("id.adopt.rule.detail.apply.mbox");
		applyMBox.removeAllMessages();

		int pageNumber = ((WNotebook) ce.getSource()).getCurrentPageIndex();
		AWPage page = ((WNotebook) ce.getSource()).getAWPage();
		WComponent servicesTable = page
				.findComponentById("adopt.rule.details.services.table");
		WTable serviceTypeTable = (WTable) page
				.findComponentById("adopt.rule.details.service.type.table");
		WRadioButtonGroup optionAdvSimple = (WRadioButtonGroup) page
				.findComponentById(view.getOptionAdvSimpleId());

		if (pageNumber == 2) {
			if (servicesTable.isVisible()) {
				// An empty services model posts the warning, disables the rule controls and
				// re-renders the same view.
				if (tableModel.isEmpty()) {
					addMessageInfo(messageInfo);
					disableRuleTab(page);
					super.setForward(ce, view.getUrl());
				} else if (!optionAdvSimple.isEnabled()) {

					// Reached only while the simple/advanced option group is disabled, meaning an
					// earlier warning disabled the tab; a tab that is already enabled is left
					// alone, because enableRuleTab would erase the script text.
					WMessageBox MBox = getMessageBox("id.adopt.rule.detail.mbox3");
					MBox.removeAllMessages();
					view.reformatRuleTab();

					enableRuleTab(page);
					view.setIsSimple(true);

				}
			} else if (serviceTypeTable.isVisible()) {

				int[] selected = serviceTypeTable.getSelectedRows();
				// Selection is checked on the table's rows, not the model, before the model's
				// first selected object is read below.
				if (selected.length == 0) {
					messageInfo = new CustomMessageInfo(locale,
							"WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED",
							UIMessageResources.class.getName(), super
									.getTmsId("WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED"),
							2, 0, null, false);
					messageInfo.setId("id.adopt.rule.detail.mbox3");
					addMessageInfo(messageInfo);
					disableRuleTab(page);
					super.setForward(ce, view.getUrl());

				} else if (view.isServiceTypeChanged()) {
					try {

						ServiceType selectedSvcType = (ServiceType) tableModel2
								.getSelectedObjects().iterator().next();
						tableModel2.getAllObjects();

						view.getAdoptionRule()
								.setServiceType(selectedSvcType);

						view.reformatRuleTab();
						enableRuleTab(page);
						view.setIsSimple(true);
						view.setServiceTypeChanged(false);

					} catch (ITIMUIException e) {
						forwardToErrorPage(ce, e);
					}
				}
			} else {

				// With neither table visible, the last stored message is removed and the
				// more-fields container is re-rendered.
				removeMessageInfo(messageInfo);
				view.getMoreFieldsContainer().setDirty(true);
				super.setForward(ce, view.getUrl());

			}
		} else if (pageNumber == 1 && serviceTypeTable.isVisible()) {

			// Unlike the rule tab branch, a non-empty selection here is applied without checking
			// the changed flag, and an empty one does not disable the rule tab.
			int[] selected = serviceTypeTable.getSelectedRows();
			if (selected.length == 0) {
				messageInfo = new CustomMessageInfo(locale,
						"ERROR_NO_INSTALLED_SERVICE_TYPES", UIMessageResources
								.class.getName(), super
								.getTmsId("ERROR_NO_INSTALLED_SERVICE_TYPES"),
						2, 0, null, false);
				messageInfo.setId("id.adopt.rule.detail.mbox2");
				addMessageInfo(messageInfo);
				super.setForward(ce, view.getUrl());

			} else {

				try {
					// Clears any warning left in mbox3 by the rule tab before the selected type is
					// applied.
					WMessageBox MBox = getMessageBox("id.adopt.rule.detail.mbox3");
					MBox.removeAllMessages();
					ServiceType selectedSvcType = (ServiceType) tableModel2
							.getSelectedObjects().iterator().next();
					tableModel2.getAllObjects();

					view.getAdoptionRule().setServiceType(selectedSvcType);
					enableRuleTab(page);
					view.reformatRuleTab();
					view.setIsSimple(true);
					view.setServiceTypeChanged(false);
				} catch (ITIMUIException e) {
					forwardToErrorPage(ce, e);
				}
			}
		}
	}


	/**
	 * Replaces both models; later notebook commands read from these new references.
	 */
	public void setTableModel(ItimExtendedTableModel svcTableModel,
			ItimExtendedTableModel svcTypeTableModel) {
		tableModel = svcTableModel;
		tableModel2 = svcTypeTableModel;
	}


	/**
	 * Disables the add link, option group, script area and each child of the more-fields
	 * container, and clears the script. Marking the components dirty makes the next render show
	 * the disabled state.
	 */
	private void disableRuleTab(AWPage detailPage) {

		WComponent addLink = detailPage.findComponentById(view
				.getAddLinkId());
		WRadioButtonGroup optionAdvSimple = (WRadioButtonGroup) detailPage
				.findComponentById(view.getOptionAdvSimpleId());
		WTextArea script = (WTextArea) detailPage.findComponentById(view
				.getNotebookRulesScriptTextId());
		detailPage
				.findComponentById("container.more_fields.id.adopt.rule.detail.page");

		
		addLink.setEnabled(false);
		addLink.setDirty(true);

		script.setText("");
		script.setEnabled(false);
		script.setDirty(true);

		optionAdvSimple.setEnabled(false);
		optionAdvSimple.setDirty(true);

		int counter = view.getMoreFieldsContainer().getChildComponentCount();
		for (int index = 0; index < counter; index++) {
			view.getMoreFieldsContainer().getChildComponent(index).setEnabled(
					false);
		}

		view.getMoreFieldsContainer().setDirty(true);
	}


	/**
	 * Shows and enables the rule controls again, empties the script and selects option index 0.
	 * Calling this therefore throws away any script the user typed.
	 */
	private void enableRuleTab(AWPage detailPage) {

		WComponent addLink = detailPage.findComponentById(view
				.getAddLinkId());
		WRadioButtonGroup optionAdvSimple = (WRadioButtonGroup) detailPage
				.findComponentById(view.getOptionAdvSimpleId());
		WTextArea script = (WTextArea) detailPage.findComponentById(view
				.getNotebookRulesScriptTextId());
		WComponent simpleComponent = detailPage
				.findComponentById("container.more_fields.id.adopt.rule.detail.page");

		simpleComponent.setVisible(true);
		simpleComponent.setDirty(true);

		addLink.setVisible(true);
		addLink.setEnabled(true);

		script.setText("");
		script.setEnabled(true);

		optionAdvSimple.setEnabled(true);
		optionAdvSimple.setSelectedIndex(0);

		int counter = view.getMoreFieldsContainer().getChildComponentCount();
		for (int index = 0; index < counter; index++) {
			view.getMoreFieldsContainer().getChildComponent(index)
					.setEnabled(true);
		}

	}

	private static final WContentMarkup MARKUP_LINE_BREAK;
	static {
		MARKUP_LINE_BREAK = new WContentMarkup();
		MARKUP_LINE_BREAK.setMarkup("<BR>", RendererInfo.HTML_ALL);
	}


}
