/*
 * Backs a search control whose value is either one text entry or a multi-value selection box, and
 * dispatches its FIND, CLEAR and DELETE buttons. commandPerformed identifies the pressed button by
 * comparing its ID with one derived from the control's name. On FIND it records the current page
 * URL, pushes session state, lets the subclass reset the filter page and then run the search
 * through findEntries. CLEAR and DELETE edit the control in place and disable their own button,
 * and updateButtons re-enables them only after a FIND has captured both buttons. Search attribute,
 * operator, value, class and subtree flag are public fields filled through setters.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public abstract class ReportOnlySearchControlListener extends FilterCommandListener implements ISearchControlListener {
	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 "
			+ "The source code for this program is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	protected WTextEntry textEntry;
	protected WSelectionBox selectBox;
	private WButton deleteButton;
	private WButton clearButton;
	protected boolean isMulti = false;
	protected String url;
	protected DisplayableValue defaultValue;
	protected SessionWrapper wrapper;
	public String attr = "";
	public String operator = "";
	public String value = "";
	public String searchClass = "";
	public boolean orgSubTreeSearch = true;

	/**
	 * Single-value mode: defaultValue is what CLEAR restores, and selectBox stays null, so button
	 * IDs come from the text entry's name.
	 */
	public ReportOnlySearchControlListener(final WTextEntry entry, final String previousPageUrl,
			final DisplayableValue value) {
		textEntry = entry;
		isMulti = false;
		url = previousPageUrl;
		defaultValue = value;
	}

	/**
	 * Multi-value mode: textEntry stays null, so getButtonId falls back to the selection box name.
	 */
	public ReportOnlySearchControlListener(final WSelectionBox select, final String previousPageUrl) {
		selectBox = select;
		isMulti = true;
		url = previousPageUrl;
		setSearchParameters(attr, operator, value);
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		final TriggerContext tc = ce.getTriggerContext();
		final String command = ((WButton) ce.getSource()).getID();

		wrapper = SessionWrapperUtils.getSessionWrapper(tc);

		if (commandMatches(command, "FIND")) {
			captureDeleteClearButton(ce);
			// Taken before pushState so cancelFilter can later forward back to the page the search
			// started from.
			url = PSUtils.getCurrentUrl((HttpServletRequest) tc.getRequest());
			wrapper.pushState();
			resetFilterPage(wrapper, ce);
			findEntries(ce, tc);
		} else if (commandMatches(command, "CLEAR")) {
			clearTextEntry(ce);
		} else if (commandMatches(command, "DELETE")) {
			deleteSelectedEntries(ce);
			// Cleared after the model rebuild so no stale indices remain selected.
			selectBox.clearSelection();
		}
	}

	private boolean commandMatches(final String command, final String value) {
		return command.equals(getButtonId(value));
	}

	private String getButtonId(final String buttonName) {
		// The pressed button and its sibling buttons all derive their IDs from this base name, so
		// the same derivation serves both matching and lookup.
		final String baseName = textEntry != null ? textEntry.getName() : selectBox.getName();
		return CustomSearchControl.getButtonId(baseName, buttonName);
	}

	private void captureDeleteClearButton(final CommandEvent ce) {
		// Looked up among the pressed FIND button's siblings. Either may come back null if the
		// parent has no such component, and updateButtons tolerates that.
		clearButton = (WButton) ((WButton) ce.getSource()).getParent().findComponentById(getButtonId("CLEAR"));
		deleteButton = (WButton) ((WButton) ce.getSource()).getParent().findComponentById(getButtonId("DELETE"));
	}

	protected abstract void findEntries(final CommandEvent ce, final TriggerContext tc);

	protected void deleteSelectedEntries(final CommandEvent ce) {
		// List All
		final DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		final int size = model.getSize();
		final Object[] current = new Object[size];
		model.copyInto(current);

		// Copied into a mutable list because removeAll is needed and the model is about to be
		// emptied.
		final List currentList = new ArrayList(Arrays.asList(current));
		// List selected
		final List selectedList = new ArrayList();

		final int[] indices = selectBox.getSelectedIndices();
		// build selected list
		for (int i = 0; i < indices.length; i++) {
			selectedList.add(selectBox.getModel().getElementAt(indices[i]));
		}

		// Remove the items from the list to be removed
		currentList.removeAll(selectedList);

		// Clear the current model
		model.removeAllElements();

		// Re-add the remaining elements
		for (int i = 0; i < currentList.size(); i++) {
			model.addElement(currentList.get(i));
		}
		((WButton) ce.getSource()).setEnabled(false);
	}

	protected void clearTextEntry(final CommandEvent ce) {
		if (defaultValue != null) {
			textEntry.setPouch(defaultValue);
		} else {
			// With no default given, the entry is reset to an empty displayable value.
			textEntry.setPouch(new DisplayableValue("", null));
		}
		((WButton) ce.getSource()).setEnabled(false);
	}

	protected void cancelFilter(final CommandEvent ev) {
		setForward(ev, url);
	}

	protected abstract void resetFilterPage(final SessionWrapper wrapper, final CommandEvent ce);

	public void setSearchParameters(final String attribute, final String operator, final String value) {
		attr = attribute;
		this.operator = operator;
		this.value = value;
	}

	public void setSearchClass(final String searchClass) {
		this.searchClass = searchClass;
	}

	public void setSearchOrgSubTree(final boolean orgSubTreeSearch) {
		this.orgSubTreeSearch = orgSubTreeSearch;
	}

	protected void updateButtons() {
		if (clearButton != null) {
			clearButton.setEnabled(true);
		}
		if (deleteButton != null) {
			// Delete is enabled only while some row is selected, meaning the minimum selection
			// index is 0 or more.
			deleteButton.setEnabled((selectBox.getModel().getMinSelectionIndex() >= 0) ? true : false);
		}
	}

	/**
	 * Joins all values of the attribute with the delimiter, placing it only between values. Byte
	 * arrays are decoded as UTF-8 and null values are written as the text "null". For values "a",
	 * null, "b" and delimiter ";" the result is "a;null;b". An attribute with no values gives "",
	 * and a null attribute gives null.
	 */
	protected String getDelimitedValue(final AttributeValue attrValue, final String sourceAttributeDelimiter) {
		if (attrValue == null)
			return null;
		String vStr = "";
		boolean isFirst = true;

		for (final Iterator e = attrValue.getValues().iterator(); e.hasNext();) {
			Object v = e.next();
			if (v instanceof byte[]) {
				try {
					v = new String((byte[]) v, "UTF-8");
				} catch (final UnsupportedEncodingException e1) {
					v = "EncodingException";
				}
			}
			if (v != null) {
				if (isFirst) {
					isFirst = false;
					vStr = vStr + v.toString();
				} else {
					vStr = vStr + sourceAttributeDelimiter;
					vStr = vStr + v.toString();
				}
			} else {
				if (isFirst) {
					isFirst = false;
					vStr = vStr + "null";
				} else {
					vStr = vStr + sourceAttributeDelimiter;
					vStr = vStr + "null";
				}
			}
		}

		return vStr;
	}
}
