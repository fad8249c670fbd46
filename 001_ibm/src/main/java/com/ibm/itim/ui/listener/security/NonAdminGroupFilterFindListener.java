/*
 * Narrows the inherited group search and turns each remaining group into a table row.
 * performSearch drops groups with persona 3, the value getTableRow labels as administrator, and
 * default groups from the parent's results. getTableRow returns an enabled flag, the name, the
 * description and a localized persona label for each group.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class NonAdminGroupFilterFindListener extends GroupFilterFindListener
{
	private boolean isDelete_ = false;

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException
	{
		List groupList = super.performSearch(searchParams, tc);
		// The iterator removes entries from the list returned by the parent search, so that same
		// filtered list is what gets returned.
		Iterator it = groupList.listIterator();
		while (it.hasNext()) {
			Group group = (Group) it.next();
			// admin groups and default groups are excluded from the group list
			if (group.getPersona() == 3 || group.isDefaultGroup()) {
				it.remove();
			}
		}
		return groupList;
	}

	public Object[] getTableRow(Object data, Locale locale)
	{

		Group group = (Group) data;
		Boolean enabled = Boolean.TRUE;

		// If the group has any members, it should not be deleted, and hence
		// enabled = false
		try {
			if (!group.getMembers().isEmpty()) {
				enabled = Boolean.FALSE;
			}
		} catch (ITIMUIException e) {
			enabled = Boolean.FALSE;
		}
		int category = group.getPersona();
		// Persona values outside 1 to 5 keep this empty label.
		String categoryStr = "";
		switch (category) {
			case 1:
				categoryStr = JspUtils.getText(locale, "PERSONA_END_USER");
				break;
			case 2:
				categoryStr = JspUtils.getText(locale, "PERSONA_MANAGER");
				break;
			case 3:
				categoryStr = JspUtils.getText(locale, "PERSONA_ADMIN");
				break;
			case 4:
				categoryStr = JspUtils.getText(locale, "PERSONA_HELP_DESK");
				break;
			case 5:
				categoryStr = JspUtils.getText(locale, "PERSONA_APP_OWNER");
				break;
			default:
				break;
		}
		return new Object[]{ enabled, group.getName(), group.getDescription(), categoryStr };
	}

}
