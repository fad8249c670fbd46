/*
 * Holds, as a table in the session, the groups that own a business unit's access controls while
 * the owners page is open. The constructor takes the business unit from the manage view, puts the
 * table model and the view itself in the session map, and hands submits to its listener. Rows are
 * added by addAccessControlOwners, which skips groups already in the table, and dropped by
 * removeSelectedAccessControlOwners. getAccessControlOwners reads column 0 of every row, which
 * holds the Group itself.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.security.AccessControlOwnersListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/** The groups that own the access controls of a business unit: a table to add groups to and remove them from. */
public class AccessControlOwnersView extends AbstractPageView {

	private static final String URL = "/jsp/security/aci_owners.jsp";
	private static final String PAGE_NAME = "page.aci.owners";
	/** The session name of the view, which its page reads. */
	public static final String ID = "view.aci.owners";

	private final BusinessUnit businessUnit;
	/**
	 * Column 0 has an empty header and holds the Group object; columns 1 and 2 hold its name and
	 * description. The trailing 0 starts the table with no rows. Field initializers run after
	 * super(wrapper, locale) returns, so the headers use the _locale that constructor left.
	 */
	private final DefaultExtendedTableModel ownersTableModel = new DefaultExtendedTableModel(
			new String[] { "", NLSUtils.getText(_locale, "GROUP_NAME"), NLSUtils.getText(_locale, "GROUP_DESC") }, 0);

	public AccessControlOwnersView(SessionWrapper wrapper, Locale locale, ManageAccessControlsView manageView) {
		super(wrapper, locale);
		businessUnit = manageView.getBusinessUnit();
		ownersTableModel.setSelectionMode(2);
		setSubmitListener(new AccessControlOwnersListener(this));
		_sessionObjectsMap.put("tablemodel.aci.owners", ownersTableModel);
		_sessionObjectsMap.put(ID, this);
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	/** Adds the groups not in the table yet. */
	public void addAccessControlOwners(List groups) {
		// The owners are read once, before the loop, so only rows present when the call starts are
		// checked against.
		Collection owners = getAccessControlOwners();
		for (Iterator it = groups.iterator(); it.hasNext();) {
			Group group = (Group) it.next();
			if (!owners.contains(group)) {
				Vector row = new Vector(3);
				row.add(group);
				row.add(group.getName());
				row.add(group.getDescription());
				ownersTableModel.addRow(row);
			}
		}
	}

	public Collection getAccessControlOwners() {
		List owners = new ArrayList();
		// getDataVector holds one Vector per row, built as in addAccessControlOwners, with element
		// 0 being the Group.
		for (Iterator it = ownersTableModel.getDataVector().iterator(); it.hasNext();) {
			owners.add(((Vector) it.next()).get(0));
		}
		return owners;
	}

	public void removeSelectedAccessControlOwners() {
		int[] rows = ownersTableModel.getSelectedModelRows();
		// Walking the array from its end removes larger indexes first when it is ascending. For
		// example, [1, 3] removes row 3 and then row 1, whereas removing row 1 first would shift
		// the old row 3 to index 2.
		for (int i = rows.length - 1; i >= 0; i--) {
			ownersTableModel.removeRow(rows[i]);
		}
		// The selection is cleared because the rows it named are gone.
		ownersTableModel.clearSelection(null);
	}

	public String getAddButtonId() {
		return "button.add";
	}

	public String getRemoveButtonId() {
		return "button.remove";
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}
}
