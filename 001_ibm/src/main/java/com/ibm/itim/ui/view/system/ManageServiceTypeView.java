/*
 * Lists every service type as a row of a three-column table model (a select box, the type's
 * localized name, and "manual" or "automated") and puts that model into the view's session objects
 * map. The same map also gets a message box, four button or link listeners and the view itself.
 * The four listeners are all ManageServiceTypeCreateChangeButtonListener and differ only by their
 * mode constant. The static get method reads the view back from the session wrapper under ID. The
 * rows come from the system search of the manager factory, and refreshServiceTypeTableModel
 * rebuilds them whenever it is called.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.ManageServiceTypeCreateChangeButtonListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;

/** The page that lists the types of service (service profiles): name and whether they are manual. */
public class ManageServiceTypeView extends AbstractPageView {

	/**
	 * Appended to each session key below so that it carries the view's ID in brackets; for
	 * example, ID_TABLE_MODEL becomes "tablemodel.service.types[manage.service.type.view.id]".
	 */
	private static final String SUFFIX = "[manage.service.type.view.id]";
	public static final String ID = "manage.service.type.view.id";
	public static final String PAGE_NAME = "pagename.manage.service.type" + SUFFIX;
	public static final String URL = "/jsp/system/manage_service_type.jsp";
	public static final String ID_TABLE_MODEL = "tablemodel.service.types" + SUFFIX;
	public static final String ID_MESSAGE_BOX = "message.box" + SUFFIX;
	/** The listeners of the page's Create, Change and Refresh buttons and of the type names' links. */
	public static final String ID_LISTENER_CREATE = "listener.create.service.type" + SUFFIX;
	public static final String ID_LISTENER_CHANGE = "listener.change.service.type" + SUFFIX;
	public static final String ID_LISTENER_REFRESH = "listener.refresh" + SUFFIX;
	public static final String ID_LISTENER_HYPERLINK = "listener.hyperlink.service.type" + SUFFIX;

	private final ItimExtendedTableModel tableModel;

	public ManageServiceTypeView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		// Three headers with zero initial rows; each row added in refreshServiceTypeTableModel
		// also has three cells, so the header count and the row width must change together.
		tableModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "SELECT"),
				NLSUtils.getText(locale, "SERVICE_TYPE_COLUMN_HDR"), NLSUtils.getText(locale, "TYPE") }, 0);
		// Must run after tableModel is assigned, because it fills that model; an ITIMUIException
		// from the search propagates out of the constructor, so no view is built.
		refreshServiceTypeTableModel();
		_sessionObjectsMap.put(ID_TABLE_MODEL, tableModel);
		_sessionObjectsMap.put(ID_MESSAGE_BOX, new WMessageBox(wrapper.getSession()));
		_sessionObjectsMap.put(ID_LISTENER_CREATE, new ManageServiceTypeCreateChangeButtonListener(ManageServiceTypeCreateChangeButtonListener.CREATE));
		_sessionObjectsMap.put(ID_LISTENER_CHANGE, new ManageServiceTypeCreateChangeButtonListener(ManageServiceTypeCreateChangeButtonListener.CHANGE));
		_sessionObjectsMap.put(ID_LISTENER_REFRESH, new ManageServiceTypeCreateChangeButtonListener(ManageServiceTypeCreateChangeButtonListener.REFRESH));
		_sessionObjectsMap.put(ID_LISTENER_HYPERLINK, new ManageServiceTypeCreateChangeButtonListener(ManageServiceTypeCreateChangeButtonListener.HYPERLINK));
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "MANAGE_SERVICE_TYPES")));
	}

	public static ManageServiceTypeView get(SessionWrapper wrapper) {
		// The cast returns null when nothing is stored under ID and throws ClassCastException when
		// the attribute holds another type.
		return (ManageServiceTypeView) wrapper.getAttribute(ID);
	}

	public ItimExtendedTableModel getServiceTypeTableModel() {
		return tableModel;
	}

	/** Lists the types of service as they are stored now, one row a type. */
	public void refreshServiceTypeTableModel() throws ITIMUIException {
		// Both the selection and the rows are cleared before refilling, so a second call never
		// appends to old rows; an empty result from the search leaves an empty table.
		tableModel.clearSelection(null);
		tableModel.clear();
		// The collection is raw, so each element is cast to ServiceType, and any other element
		// type throws ClassCastException.
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			// Every row starts with its select cell TRUE, and the ServiceType itself is kept as
			// the row's object; the third cell is the localized text of MANUAL when isManual() is
			// true, otherwise of AUTOMATED.
			tableModel.addRow(new Object[] { Boolean.TRUE, type.getName(_locale),
					NLSUtils.getText(_locale, type.isManual() ? "MANUAL" : "AUTOMATED") }, type);
		}
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
