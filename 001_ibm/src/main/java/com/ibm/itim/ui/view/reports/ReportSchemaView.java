package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.api.ReportSchemaAttribute;
import com.ibm.itim.ui.api.ReportSchemaEntity;
import com.ibm.itim.ui.api.ReportSchemaManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.listener.reports.ReportSchemaDualListListener;
import com.ibm.itim.ui.listener.reports.ReportSchemaSubmitListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.DefaultMutableListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The report schema page: the entities in a combo box and, in a dual list, the selected entity's
 * unmapped attributes (left) and mapped ones (right). The submit listener handles OK, Apply and a
 * change of entity, the dual list listener the moves between the lists. The page keeps the edits
 * of each entity shown until they are saved.
 */
public class ReportSchemaView extends AbstractPageView {

	public static final String ID = "view.report_schema";

	public static final String PAGE_NAME = "id_report_schema";

	public static final String URL = "/jsp/reports/report_schema.jsp";

	public static final String ID_DUAL_LIST_LISTENER = "listener.report_schema.dual_list";

	public static final String ID_MESSAGE_BOX = "id_messagebox_report_schema";

	private final DefaultExtendedListModel entitiesListModel = new DefaultExtendedListModel();

	private final DefaultMutableListModel leftModel = new DefaultMutableListModel();

	private final DefaultMutableListModel rightModel = new DefaultMutableListModel();

	private final Set<Integer> possibleModifiedEntitiesIndex = new TreeSet<Integer>();

	private Map dualListAttributesMap = new HashMap();

	private int prevSelectedIndex;

	private ReportSchemaManager reportSchemaManager;

	public ReportSchemaView(SessionWrapper wrapper, Locale locale, List entities) {
		super(wrapper, locale);
		for (Object entity : entities) {
			entitiesListModel.addElement(entity);
		}
		// both listeners report to the page's message box
		WMessageBox messageBox = new WMessageBox(wrapper.getSession());
		ReportSchemaSubmitListener submitListener = new ReportSchemaSubmitListener(this);
		submitListener.addConsumer(messageBox);
		ReportSchemaDualListListener dualListListener = new ReportSchemaDualListListener(this);
		dualListListener.addConsumer(messageBox);
		setSubmitListener(submitListener);
		_sessionObjectsMap.put(ID_DUAL_LIST_LISTENER, dualListListener);
		_sessionObjectsMap.put(ID_MESSAGE_BOX, messageBox);
		_sessionObjectsMap.put(ID, this);
		setTitle("REPORTS", "DESIGN_REPORT_SCHEMA", null);
		if (!entities.isEmpty()) {
			entitiesListModel.setSelectionInterval(0, 0, null);
			updateAttributeListModels(0);
		}
	}

	public ReportSchemaManager getReportSchemaManager() {
		return reportSchemaManager;
	}

	public void setReportSchemaManager(ReportSchemaManager reportSchemaManager) {
		this.reportSchemaManager = reportSchemaManager;
	}

	/** The entities of the combo box. */
	public DefaultExtendedListModel getEntitiesListModel() {
		return entitiesListModel;
	}

	/** The unmapped attributes of the entity shown (the dual list's left box). */
	public DefaultMutableListModel getLeftModel() {
		return leftModel;
	}

	/** The mapped attributes of the entity shown (the dual list's right box). */
	public DefaultMutableListModel getRightModel() {
		return rightModel;
	}

	/** The index of the entity the dual list shows. */
	public int getPrevSelectedIndex() {
		return prevSelectedIndex;
	}

	/** The indexes of the entities whose attributes the page has changed, maybe back as they were. */
	public Set<Integer> getPossibleModifiedEntitiesIndex() {
		return possibleModifiedEntitiesIndex;
	}

	/** The attributes of the dual list by the value of their option ("l" or "r" and the index). */
	public Map getDualListAttributesMap() {
		return dualListAttributesMap;
	}

	public void setDualListAttributesMap(Map dualListAttributesMap) {
		this.dualListAttributesMap = dualListAttributesMap;
	}

	/** Keeps the boxes' contents as the attributes of the entity shown. */
	public void updateEntityListChanges(Object[] unmapped, Object[] mapped) {
		if (entitiesListModel.isEmpty()) {
			return;
		}
		((ReportSchemaEntity) entitiesListModel.get(prevSelectedIndex)).setAttributes(unmapped, mapped);
		possibleModifiedEntitiesIndex.add(Integer.valueOf(prevSelectedIndex));
	}

	/** Shows the attributes of the entity at the index in the dual list. */
	public void updateAttributeListModels(int index) {
		prevSelectedIndex = index;
		ReportSchemaEntity entity = (ReportSchemaEntity) entitiesListModel.get(index);
		leftModel.removeAllElements();
		rightModel.removeAllElements();
		Map attributes = new HashMap();
		int i = 0;
		for (ReportSchemaAttribute a : entity.getUnmappedAttributes()) {
			leftModel.addElement(a);
			attributes.put("l" + i++, a);
		}
		i = 0;
		for (ReportSchemaAttribute a : entity.getMappedAttributes()) {
			rightModel.addElement(a);
			attributes.put("r" + i++, a);
		}
		dualListAttributesMap = attributes;
	}

	public String getMessageBoxId() {
		return ID_MESSAGE_BOX;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
