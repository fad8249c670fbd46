package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * Base of the search pages: a criteria box, an operator box and a search text above a results
 * table. doFinalSetup() puts the models and listeners in the session map that set() publishes.
 */
public abstract class AbstractFilterPageView extends FilterResultsPageView {

	/** Search criteria given by a search control: attribute, operator, value and object class. */
	protected String attr;
	protected String operator;
	protected String value;
	protected String searchClass;

	private String searchText;
	private DefaultExtendedListModel criteriaListModel;
	private DefaultExtendedListModel operatorListModel;
	private boolean criteriaVisible = true;
	private boolean operatorVisible = true;
	private ICommandListener findListener;

	public AbstractFilterPageView(SessionWrapper wrapper, Locale locale) {
		this(wrapper, locale, true);
	}

	/** createTableModel false: the subclass sets the table model once its column keys are known. */
	public AbstractFilterPageView(SessionWrapper wrapper, Locale locale, boolean createTableModel) {
		super(wrapper, locale);
		if (createTableModel)
			_resultsView.setTableModel(_resultsView.createTableModel(getTableColumnKeys()));
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME" };
	}

	/** The page's own URL when one was set; subclasses give their JSP otherwise. */
	public String getUrl() {
		return _url;
	}

	public void setSearchParameters(String attr, String operator, String value, String searchClass) {
		this.attr = attr;
		this.operator = operator;
		this.value = value;
		this.searchClass = searchClass;
		setSearchText(value);
	}

	public void setSearchText(String text) {
		searchText = text;
		_sessionObjectsMap.put(getCriteriaEntryId() + ".text", text);
	}

	public String getSearchText() {
		return searchText;
	}

	public String getCriteriaListModelId() {
		return getPageName() + ".listmodel.criteria";
	}

	public String getOperatorListModelId() {
		return getPageName() + ".listmodel.operator";
	}

	public String getCriteriaEntryId() {
		return "textentry.criteria";
	}

	public String getCriteriaListId() {
		return "combobox.criteria";
	}

	public String getFindButtonId() {
		return "button.find";
	}

	public String getMessageBoxId() {
		return "messagebox.filter";
	}

	/** The criteria model set here, else the one a subclass put in the session under getCriteriaListModelId(). */
	public DefaultExtendedListModel getCriteriaListModel() {
		return criteriaListModel != null ? criteriaListModel
				: (DefaultExtendedListModel) _wrapper.getAttribute(getCriteriaListModelId());
	}

	public void setCriteriaListModel(DefaultExtendedListModel model) {
		criteriaListModel = model;
		_sessionObjectsMap.put(getCriteriaListModelId(), model);
	}

	/** A null model gives the operators of the page's JSP; selected picks one of them by value. */
	public void setOperatorListModel(DefaultExtendedListModel model, String selected) {
		operatorListModel = model;
		if (model != null && selected != null) {
			for (int i = 0; i < model.getSize(); i++) {
				if (selected.equals(String.valueOf(model.get(i))))
					model.setSelectionInterval(i, i, null);
			}
		}
		_sessionObjectsMap.put(getOperatorListModelId(), model);
	}

	public void setCriteriaVisible(boolean visible) {
		criteriaVisible = visible;
	}

	public void setOperatorVisible(boolean visible) {
		operatorVisible = visible;
	}

	public void setFindListener(ICommandListener listener) {
		findListener = listener;
		_sessionObjectsMap.put("listener.find", listener);
	}

	public ICommandListener getFindListener() {
		return findListener;
	}

	public void setAdvancedListener(ICommandListener listener) {
		_sessionObjectsMap.put("listener.advanced", listener);
	}

	/** OK (enabled by a selection) and Cancel below the results, for pages that pick an item. */
	public void setSelectCommandInfos(ICommandListener selectListener, ICommandListener cancelListener) {
		setPageCommandInfos(new CommandInfo[] { new CommandInfo("command.ok", "OK", selectListener, 1),
				new CommandInfo("command.cancel", "CANCEL", cancelListener, 0) });
	}

	/** Close only, for pages whose commands stand on the results toolbar. */
	public void setOperateCommandInfos(ICommandListener closeListener) {
		setCloseCommandInfo(closeListener);
	}

	/** The filter page's message box; null until the page is in the session. */
	public WMessageBox getMessageBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		return page == null ? null : (WMessageBox) page.findComponentById(getMessageBoxId());
	}

	/** Called when the view is complete: the criteria and the models go to the session map. */
	public void doFinalSetup() throws ITIMUIException {
		if (criteriaListModel != null)
			_sessionObjectsMap.put(getCriteriaListModelId(), criteriaListModel);
		if (operatorListModel != null)
			_sessionObjectsMap.put(getOperatorListModelId(), operatorListModel);
		_sessionObjectsMap.put("view.visible.criteria", Boolean.valueOf(criteriaVisible));
		_sessionObjectsMap.put("view.visible.operator", Boolean.valueOf(operatorVisible));
	}

	public boolean isOperatorVisible() {
		return operatorVisible;
	}
}
