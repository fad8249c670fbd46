package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageBox;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.listener.reports.ReportsFilterListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.WContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * A report's filter page: the fields of the report's filter form (one a user input, labelled
 * entity.attribute, then the output format), an operator for each input, and OK (run the report)
 * and Cancel (back to the report list), both ReportsFilterListener. The page's user inputs are
 * kept in the session as the listener reads them: userInputCount, userInputConditions (the
 * inputs' entity.attribute) and userInputValues ({entity, attribute, operator, value} each).
 */
public class FilterView extends AbstractPageView {

	public static final String ID = "view.reports.filter";

	/** The operators a user input can take (AdhocReportManagerBean). */
	public static final String[] OPERATORS = { "contains", "equals", "startsWith" };

	private final String taskKey;

	private final String titleKey;

	private final int reportId;

	private final String url;

	private final String backUrl;

	private final boolean crystal;

	private final List<FormElement> elements = new ArrayList<FormElement>();

	private final CustomMessageBox messageBox;

	private final ReportsFilterListener okListener = new ReportsFilterListener(ReportsFilterListener.OK);

	private final ReportsFilterListener cancelListener = new ReportsFilterListener(ReportsFilterListener.CANCEL);

	private WContainer layout;

	public FilterView(SessionWrapper wrapper, Locale locale, String taskKey, String titleKey, String instructionKey,
			Integer reportId, String reportXml, String url, String backUrl, boolean isCrystal) {
		super(wrapper, locale);
		this.taskKey = taskKey;
		this.titleKey = titleKey;
		this.reportId = reportId.intValue();
		this.url = url;
		this.backUrl = backUrl;
		this.crystal = isCrystal;
		setTitle("REPORTS", taskKey, titleKey);
		setInstructionKey(instructionKey);
		Form form = new PageFactory().loadDocument(reportXml).getBody().getForm();
		for (int i = 0; i < form.getFormElementCount(); i++) {
			elements.add(form.getFormElement(i));
		}
		messageBox = new CustomMessageBox(wrapper.getSession(), ID);
		okListener.addConsumer(messageBox);
		cancelListener.addConsumer(messageBox);
		Vector conditions = new Vector();
		Vector values = new Vector();
		for (int i = 0; i < getUserInputCount(); i++) {
			String label = elements.get(i).getLabel();
			int dot = label.indexOf('.');
			conditions.add(label);
			values.add(new Object[] { label.substring(0, dot), label.substring(dot + 1), OPERATORS[0], "" });
		}
		_sessionObjectsMap.put(ID, this);
		_sessionObjectsMap.put("userInputCount", Integer.valueOf(getUserInputCount()));
		_sessionObjectsMap.put("userInputConditions", conditions);
		_sessionObjectsMap.put("userInputValues", values);
		_sessionObjectsMap.put("pagename.filter", getPageName());
	}

	public static FilterView get(SessionWrapper wrapper) {
		return (FilterView) wrapper.getAttribute(ID);
	}

	/** The number of user inputs (the form's fields but the last, the output format). */
	public int getUserInputCount() {
		return elements.size() - 1;
	}

	/** The fields of the filter form, made once (CUSTOM_FORM_LAYOUT0, as the listener reads them). */
	public WContainer getLayout(HttpServletRequest request) {
		if (layout == null) {
			layout = WidgetFactory.createWidgets(elements, false, WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request);
		}
		return layout;
	}

	public List<FormElement> getFormElements() {
		return elements;
	}

	public CustomMessageBox getMessageBox() {
		return messageBox;
	}

	public ReportsFilterListener getOkListener() {
		return okListener;
	}

	public ReportsFilterListener getCancelListener() {
		return cancelListener;
	}

	public int getReportId() {
		return reportId;
	}

	public String getTaskKey() {
		return taskKey;
	}

	public String getTitleKey() {
		return titleKey;
	}

	public boolean isCrystal() {
		return crystal;
	}

	/** The filter page. */
	public String getUrl() {
		return url;
	}

	/** The page of the report list the filter was opened from. */
	public String getBackUrl() {
		return backUrl;
	}

	public String getPageName() {
		return "page." + ID;
	}
}
