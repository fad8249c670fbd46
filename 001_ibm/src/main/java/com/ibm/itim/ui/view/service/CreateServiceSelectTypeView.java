package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.service.CreateServiceSelectTypeListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;

/**
 * First page of "create service": the table of service types ("tablemodel.service_type": label
 * and description, the type behind each row) and the business unit the service goes in (changed
 * through a business unit search). The program's own service type is not offered.
 */
public class CreateServiceSelectTypeView extends AbstractPageView {

	public static final String ID = "view.create_service_select_type";

	private static final String URL = "/jsp/service/create_service.jsp";

	private BusinessUnit selectedBusinessUnit;

	public CreateServiceSelectTypeView(SessionWrapper wrapper, Locale locale, BusinessUnit bu) throws ITIMUIException {
		super(wrapper, locale);
		selectedBusinessUnit = bu;
		setTitle("MANAGE_SERVICES", "CREATE_SERVICE", "SELECT_SERVICE_TYPE");
		setInstructionKey("CREATE_SERVICE_SELECT_TYPE");
		setHelpKey("serviceCreate");
		ItimExtendedTableModel model = new ItimExtendedTableModel(
				new Object[] { NLSUtils.getText(locale, "SERVICE_TYPE"), NLSUtils.getText(locale, "DESCRIPTION") }, 0);
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			if (!"ITIMService".equals(type.getName())) {
				model.addRow(new Object[] { type.getName(locale),
						NLSUtils.getLocalizedCustomLabelName(locale, type.getName() + "Desc") }, type);
			}
		}
		if (model.getRowCount() > 0) {
			model.setSelectionInterval(0, 0, null);
		}
		_sessionObjectsMap.put("tablemodel.service_type", model);
		_sessionObjectsMap.put("listener.change_business_unit", new CreateServiceSelectTypeListener(this));
	}

	public static CreateServiceSelectTypeView get(SessionWrapper wrapper) {
		return (CreateServiceSelectTypeView) wrapper.getAttribute(ID);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.service_type";
	}

	public String getBusinessUnitEntryId() {
		return "textentry.business_unit";
	}

	public String getChangeBusinessUnitButtonId() {
		return "button.change_business_unit";
	}

	/** Whether the signed-in user may create a service in the business unit. */
	public boolean canSelectService(BusinessUnit bu) throws ITIMUIException {
		return bu.isOperationAllowed("add");
	}

	public BusinessUnit getSelectedBusinessUnit() {
		return selectedBusinessUnit;
	}

	/** The business unit the service goes in. */
	public void setSelectedBusinessUnit(SessionWrapper wrapper, Locale locale, BusinessUnit bu, boolean keepDefault) {
		selectedBusinessUnit = bu;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
