package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.access.AccessDefinitionFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * Finds the access definitions (groups, services and roles offered as access) of the access search
 * page of a custom form's access search control: the name or description matching the text, of the
 * access type chosen in the criteria list ("All": any type).
 */
public class AccessEntitlementFindListener extends AbstractFilterFindListener {

	private final AccessDefinitionFilterView view;

	public AccessEntitlementFindListener(AccessDefinitionFilterView view) {
		super(view);
		this.view = view;
	}

	/** The search text ("*" when empty) and the access type chosen (a DisplayableValue). */
	@Override
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		AWPage page = eventSource.getAWPage();
		WTextEntry entry = page == null ? null : (WTextEntry) page.findComponentById(view.getCriteriaEntryId());
		String text = entry == null || entry.getText() == null ? "" : entry.getText().trim();
		int chosen = view.getCriteriaListModel().getMinSelectionIndex();
		return new Object[] { text.length() == 0 ? "*" : text,
				chosen < 0 ? null : view.getCriteriaListModel().get(chosen) };
	}

	@Override
	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	/** Selectable, name, access type, description, service, owner (the columns of the view). */
	@Override
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		AccessDefinition access = (AccessDefinition) data;
		Service service = access.getService();
		Person owner = access.getOwner();
		return new Object[] { Boolean.TRUE, access.getName(), access.getType().getLabel(locale), access.getDescription(),
				service == null ? "" : service.getName(), owner == null ? "" : owner.getName() };
	}

	@Override
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		Object value = searchParams[1] == null ? null : ((DisplayableValue) searchParams[1]).getValue();
		AccessType type = value instanceof AccessType && ((AccessType) value).getDN() != null ? (AccessType) value : null;
		return modelFactory.getAccessSearch((HttpSession) tc.getSession()).searchAccessesForRequest(
				getSearchString(searchParams), type, null);
	}

	@Override
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
	}
}
