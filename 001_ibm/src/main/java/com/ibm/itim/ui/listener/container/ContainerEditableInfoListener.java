package com.ibm.itim.ui.listener.container;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.container.BusinessUnitSearchFilterView;
import com.ibm.itim.ui.view.container.ContainerDetailEditableView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles the OK and cancel commands of the container edit page. Form fields are copied onto
 * businessUnit, and the request is always forwarded to backUrl afterwards; the form of a unit the session no longer
 * shows (its task closed or launched again) stores nothing and answers CTGIMU701W on the error page.
 */
public class ContainerEditableInfoListener extends ITIMListener {
	private BusinessUnit businessUnit = null;
	private String backUrl = null;

	public ContainerEditableInfoListener(BusinessUnit bu, String backUrl) {
		this.businessUnit = bu;
		this.backUrl = backUrl;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		if (sessionWrapper.getAttribute("businessunit.container_detail_editable") != businessUnit) {
			// the form of a task closed or launched again (the browser's Back): nothing is stored
			forwardToErrorPage(ce, new ITIMUIException("SYSTEM_PROPS_NO_CHANGE"));
			return;
		}
		// Messages left from an earlier command are removed before this one adds its own.
		clearMessageBox();
		try {
			String action = ce.getCommandName();
			if ("OK_change".equals(action))
				change(ce);
			else if ("OK_create".equals(action))
				create(ce);
			else if ("cancel".equals(action))
				cancel(ce);
		} catch (ITIMUIException e) {
			// On failure the edit view is reset just as on success, and the error is shown as a
			// message instead of being thrown.
			ContainerDetailEditableView infoView = (ContainerDetailEditableView) sessionWrapper
					.getAttribute(ContainerDetailEditableView.ID);
			if (infoView != null) {
				infoView.unSet();
				infoView.clearPage();
			}
			super.addMessageInfoForException(e, locale);
		}
		// Runs for every outcome, including errors and unrecognised command names.
		super.setForward(ce, backUrl);
	}

	public void cancel(CommandEvent ce) {
		ContainerDetailEditableView infoView = (ContainerDetailEditableView) sessionWrapper
				.getAttribute(ContainerDetailEditableView.ID);
		infoView.unSet();
	}

	public void change(CommandEvent ce) throws ITIMUIException {
		WComponent srcComp = (WComponent) ce.getSource();

		Map customFieldsMap = WidgetFactory.retrieveWritableCustomFields(
				srcComp, false);
		Iterator it = customFieldsMap.values().iterator();
		while (it.hasNext())
			businessUnit.setAttribute((AttributeValue) (it.next()));

		// These are the same values already set on businessUnit above. They are passed again
		// together with the view's permission map.
		Collection attributeValues = customFieldsMap.values();
		ContainerDetailEditableView infoView = (ContainerDetailEditableView) sessionWrapper
				.getAttribute(ContainerDetailEditableView.ID);
		businessUnit.update(attributeValues, infoView.getPermissionMap());
		// The view is reset only after update succeeds. If update throws, the catch in
		// commandPerformed resets it.
		infoView.unSet();
		infoView.clearPage();
		showInlineMessage(ce.getCommandName());
	}

	public void create(CommandEvent ce) throws ITIMUIException {
		WComponent srcComp = (WComponent) ce.getSource();

		Map customFieldsMap = WidgetFactory.retrieveWritableCustomFields(
				srcComp, false);
		Iterator it = customFieldsMap.values().iterator();
		while (it.hasNext())
			businessUnit.setAttribute((AttributeValue) (it.next()));

		// Fields are applied first so the unit is created with them.
		businessUnit.create();
		ContainerDetailEditableView infoView = (ContainerDetailEditableView) sessionWrapper
				.getAttribute(ContainerDetailEditableView.ID);
		infoView.unSet();
		infoView.clearPage();
		showInlineMessage(ce.getCommandName());
	}
	
	private void showInlineMessage(String action){
		String messageKey = "";
		// A type outside 1 to 5 gives an empty label.
		String containerType = getContainerType(businessUnit.getType());
		if ("OK_change".equals(action))
			messageKey = "MODIFIED_ORG_CONTAINER";
		else if ("OK_create".equals(action))
			messageKey = "CREATED_ORG_CONTAINER";
		
		// The name is escaped before it goes into the message text.
		String messageArgs[] = {containerType,
				NLSUtils.escapeCharacters(businessUnit.getName())};
		MessageInfo messageInfo = new MessageInfo(locale, messageKey,
				UISuccessResources.class.getName(), null,
				3, 0, messageArgs, false);
		super.addMessageInfo(messageInfo);
	}
	
	private void clearMessageBox() {
		BusinessUnitSearchFilterView businessUnitFilterView = (BusinessUnitSearchFilterView) sessionWrapper
				.getAttribute("policy_business_unit");
		WMessageBox messageBox = businessUnitFilterView.getMessageBox();
		if (messageBox != null) {
			super.addConsumer(messageBox);
			messageBox.removeAllMessages();
		}
	}
	
	/**
	 * Convert the int value of the type of the container to the language dependent string for the user
	 * @param type the type of the container
	 * @return   the language dependent string for the user
	 */
	private String getContainerType(int type) {
		String containerType = "";
		switch (type) {
		case 1:
			containerType = NLSUtils.getText(locale, "ORGANIZATION");
			break;
		case 2:
			containerType = NLSUtils.getText(locale, "ORG_UNIT");
			break;
		case 3:
			containerType = NLSUtils.getText(locale, "BUSINESS_PARTNER_UNIT");
			break;
		case 4:
			containerType = NLSUtils.getText(locale, "LOCATION");
			break;
		case 5:
			containerType = NLSUtils.getText(locale, "ADMIN_DOMAIN");
			break;
		}
		return containerType;
	}
}
