/*
 * Builds the page that adds targets to an identity policy by extending the service search with a
 * choice between services and service types. The constructor puts the choice list model and an
 * empty service type table model in the session objects map. setServiceTypesList refills that
 * table, and set publishes the view under ID. The container id getters name the page parts for
 * each choice and their buttons.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/**
 * The page that adds services to an identity policy: a choice (services 0 or service types 1), the
 * service search for the first and the table of service types for the second.
 */
public class IPTargetsView extends ServiceFilterView {

	public static final String ID = "view.identity_policy.targets";

	private static final String TARGETS_CHOICE_MODEL = "listmodel.identity_policy.targets_choice";

	private final ItimExtendedTableModel serviceTypeModel;

	public IPTargetsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/policy/identity_policy_targets.jsp");
		DefaultExtendedListModel choice = new DefaultExtendedListModel();
		choice.addElement(new DisplayableValue<String>(NLSUtils.getText(locale, "SERVICES"), "SERVICES"));
		choice.addElement(new DisplayableValue<String>(NLSUtils.getText(locale, "SERVICE_TYPES"), "SERVICE_TYPES"));
		// Services, at index 0, is the initial choice.
		choice.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put(TARGETS_CHOICE_MODEL, choice);
		// Two columns, a selection flag and the type name, with no rows until setServiceTypesList
		// runs.
		serviceTypeModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "SELECTABLE"),
				NLSUtils.getText(locale, "SERVICE_TYPE") }, 0);
		_sessionObjectsMap.put("tablemodel.identity_policy.service_types", serviceTypeModel);
	}

	public String getPageName() {
		return "pagename.identity_policy.targets";
	}

	/** The types offered (ServiceType), one row each. */
	public void setServiceTypesList(List types) {
		// Clearing first makes each call replace the rows rather than append to them; types must
		// not be null and must hold only ServiceType objects, or the loop or the cast fails.
		serviceTypeModel.clear();
		for (Object o : types) {
			ServiceType type = (ServiceType) o;
			// Each row starts with its selection flag set to true and keeps its ServiceType as the
			// row object.
			serviceTypeModel.addRow(new Object[] { Boolean.TRUE, type.getName(_locale) }, type);
		}
	}

	public ItimExtendedTableModel getServiceTypeTableModel() {
		return serviceTypeModel;
	}

	public String getTargetsChoiceModelId() {
		return TARGETS_CHOICE_MODEL;
	}

	public String getTargetsSvcContainerId() {
		return "container.ip_targets_services";
	}

	public String getTargetsSvcTypeContainerId() {
		return "container.ip_targets_service_types";
	}

	public String getTargetsSvcContainerButtonsId() {
		return "container.ip_targets_services_buttons";
	}

	public String getTargetsSvcTypeContainerButtonsId() {
		return "container.ip_targets_service_types_buttons";
	}

	public void set() {
		super.set();
		// Stores this view as a session attribute under ID after the superclass's set.
		_wrapper.setAttribute(ID, this);
	}
}
