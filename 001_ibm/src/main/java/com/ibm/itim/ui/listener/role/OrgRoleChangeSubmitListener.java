/*
 * Handles the commands posted from the organizational role change page and applies the submitted
 * form to the OrgRole given to the constructor. commandPerformed routes each command name to a
 * handler: submit a static role, submit a dynamic role now or on a schedule, cancel, toggle the
 * access fields, or add or remove assignment attributes. The submit handlers read the page stored
 * in the session under "org_role_change" and the OrgRoleChangeView, copy its values onto the role
 * and call update. They then build a fresh SuccessView and forward to the success page. Scheduling
 * takes two requests: the schedule-for-later command shows a schedule page that posts
 * SUBMIT_COMMAND back, and only that second command updates the role. Tree selection events
 * refresh the access category icon field from the view.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.commons.util.io.json.JsonException;
import com.ibm.commons.util.io.json.JsonJavaFactory;
import com.ibm.commons.util.io.json.JsonParser;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleClassification;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.AccessBadgesValidator;
import com.ibm.itim.ui.validator.AccessSearchTagValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.view.SchedulePageView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.OrgRoleChangeView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.widgets.wtwistie.WTwistie;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * One instance serves both as the page's command listener and as the selection listener of the
 * access type tree, so both paths share the same orgRole.
 */
public class OrgRoleChangeSubmitListener extends ITIMListener implements
		IExtendedTreeSelectionListener {

	/**
	 * Logger.getLogger returns the same logger for the same name, so every class that asks for
	 * this package name shares one logger and its level.
	 */
	private static Logger logger = Logger
			.getLogger(OrgRoleChangeSubmitListener.class.getPackage().getName());

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT IBM Corp. 2006 The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * OK submits a static role; the dynamic role flow uses the SUBMIT_NOW, SCHEDULE_FOR_LATER and
	 * SUBMIT commands instead.
	 */
	public static final String OK_COMMAND = "OK";

	public static final String SUBMIT_NOW_COMMAND = "OK_SUBMIT_NOW";

	/**
	 * SUBMIT_COMMAND is handed to the SchedulePageView built in scheduleChangesToDynamicRole, so
	 * it comes back as the schedule page's submit and reaches scheduleSubmitChangesToDynamicRole.
	 */
	public static final String SUBMIT_COMMAND = "OK_SUBMIT";

	public static final String CANCEL_COMMAND = "CANCEL";

	public static final String SCHEDULE_FOR_LATER_COMMAND = "OK_SCHEDULE_FOR_LATER";

	private static final int ONE_LEVEL_SCOPE = 0;

	/**
	 * The role being edited; every submit path copies form values onto it and then calls one of
	 * its update methods.
	 */
	private OrgRole orgRole = null;

	// returning success view
	private SuccessView successView = null;

	/**
	 * Decides whether getStaticRoleValues writes owners, access information and access type; it is
	 * read once in the constructor.
	 */
	private boolean isAccessFeatureEnabled = false;

	private static final int IMMEDIATE = 0;

	private static final int SCHEDULED = 1;

	public OrgRoleChangeSubmitListener(OrgRole orgRole) {
		this.orgRole = orgRole;
		// If the UI properties cannot be read, the exception is swallowed and the flag stays
		// false, so access fields are never copied to the role for this listener's lifetime.
		try {
			isAccessFeatureEnabled = AbstractITIMManagerFactory.getFactory()
					.getUIProperties().isRoleAccessFeatureEnabled();
		} catch (ITIMUIException e) {
			// access feature stays disabled
		}
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// The first five names are matched case-sensitively against the constants; the last three
		// are component ids matched ignoring case.
		String commandName = ce.getCommandName();

		((WComponent) ce.getSource()).getAWPage();
		// A failing handler throws before its setForward call, so the page is not forwarded; the
		// error is logged and shown in the "messagebox_org_role_change" box instead.
		try {
			if (OK_COMMAND.equals(commandName)) {
				submitChangesToStaticRole(ce);
			} else if (SUBMIT_NOW_COMMAND.equals(commandName)) {
				immediateSubmitChangesToDynamicRole(ce);
			} else if (SCHEDULE_FOR_LATER_COMMAND.equals(commandName)) {
				scheduleChangesToDynamicRole(ce);
			} else if (SUBMIT_COMMAND.equals(commandName)) {
				scheduleSubmitChangesToDynamicRole(ce);
			} else if (CANCEL_COMMAND.equals(commandName)) {
				cancel(ce);
			} else if (commandName.equalsIgnoreCase("ID_CHECKBOX_ACCESS")) {
				onDefineAccessChange(ce);
			} else if (commandName.equalsIgnoreCase("idattributeaddbutton")) {
				addAttribute();
			} else if (commandName.equalsIgnoreCase("idattributeremovebutton")) {
				removeAttribute();
			}
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale, "messagebox_org_role_change");
		}
	}

	/**
	 * Brings the dependent access widgets in line with the access checkbox that fired the event,
	 * so the event source must be a WCheckBox. When access is off, the fields become read-only or
	 * hidden and their validators are set to skip. Without that, a bad value left in a disabled
	 * field could still block submission. Every lookup except the view is null-checked, so pages
	 * without some access widgets still work.
	 */
	protected void onDefineAccessChange(CommandEvent ce) {
		WComponent eventSource = (WComponent) ce.getSource();
		AWPage page = AWInputComponent.findAWPage(eventSource);

		boolean isAccessEnabled = ((WCheckBox) eventSource).isChecked();
		WCheckBox commonAccessCheckbox = (WCheckBox) page
				.findComponentById("ID_CHECKBOX_COMMON_ACCESS");
		WBoxLayout accessboxLayout = (WBoxLayout) page
				.findComponentById("ID_ACCESS_TWISTIE_BOX");
		if (commonAccessCheckbox != null) {
			if (isAccessEnabled) {
				commonAccessCheckbox.setEnabled(true);
			} else {
				commonAccessCheckbox.setEnabled(false);
			}
		}
		// The view must be in the session, since its tree is read without a null check.
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);
		WTree tree = view.getTree();
		// Turning access off collapses and clears the tree, so no access type stays selected;
		// turning it back on does not restore the old selection.
		if (tree != null && tree.isEnabled() && tree.isVisible()
				&& !isAccessEnabled) {
			tree.collapseAllPaths();
			tree.clearSelection();
		}
		WTwistie twistie = (WTwistie) page
				.findComponentById("ID_ACCESS_TYPE_SELECT_TWISTIE");
		// The twistie is only collapsed when access is turned off; re-enabling access leaves it
		// collapsed.
		if (twistie != null) {
			if (!isAccessEnabled) {
				twistie.collapse();
			}
		}

		if (accessboxLayout != null) {
			if (isAccessEnabled) {
				accessboxLayout.setVisible(true);
			} else {
				accessboxLayout.setVisible(false);
			}
		}

		WTextEntry accessIconTextEntry = (WTextEntry) page
				.findComponentById("id_change_role_access_icon_field");
		if (accessIconTextEntry != null) {
			accessIconTextEntry.setReadOnly(!isAccessEnabled);
			// Only the first validator on the icon field is taken, whatever its class; the tags
			// and badges loops below instead search for a specific validator class.
			ITIMValidator uriValidator = null;
			for (Iterator it = accessIconTextEntry.getValidators(); it.hasNext();) {
				uriValidator = (ITIMValidator) it.next();
				break;
			}
			if (uriValidator != null) {
				// Skipping the URI validator while access is off lets the form submit with an
				// unparsable icon value in the read-only field.
				uriValidator.setSkip(!isAccessEnabled);
			}
		}
		WTextArea accessAdditionalInfoTextEntry = (WTextArea) page
				.findComponentById("id_change_role_access_additional_info_field");
		if (accessAdditionalInfoTextEntry != null) {
			accessAdditionalInfoTextEntry.setReadOnly(!isAccessEnabled);
		}

		// The tags widget is kept as a session attribute rather than found on the page, so it is
		// looked up through sessionWrapper by its id.
		CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper
				.getAttribute("id_change_role_access_tags_field");
		if (accessTagsWidget != null) {
			accessTagsWidget.setEnabled(isAccessEnabled);
			// Each validator that is not an AccessSearchTagValidator is reset to null, so after
			// the loop null means none was found; for example, [required, tag validator] keeps the
			// second one and [required] leaves null.
			ITIMValidator tagsValidator = null;
			for (Iterator it = accessTagsWidget.getSelectBox().getValidators(); it
					.hasNext();) {
				tagsValidator = (ITIMValidator) it.next();
				if (tagsValidator instanceof AccessSearchTagValidator) {
					break;
				} else {
					tagsValidator = null;
				}
			}
			if (tagsValidator != null) {
				tagsValidator.setSkip(!isAccessEnabled);
			}
		}

		WBoxLayout badgesbox = (WBoxLayout) page
				.findChildComponent("id_change_role_access_badges_block");
		if (badgesbox != null) {
			badgesbox.setVisible(isAccessEnabled);
		}

		WTextArea badges = (WTextArea) page
				.findComponentById("id_change_role_access_badges_field");
		if (badges != null) {
			// Uses the same search as the tags loop, but looks for an AccessBadgesValidator.
			ITIMValidator badgesValidator = null;
			for (Iterator it = badges.getValidators(); it.hasNext();) {
				badgesValidator = (ITIMValidator) it.next();
				if (badgesValidator instanceof AccessBadgesValidator) {
					break;
				} else {
					badgesValidator = null;
				}
			}
			if (badgesValidator != null) {
				badgesValidator.setSkip(!isAccessEnabled);
			}
		}
	}

	/**
	 * Checks authorization before anything is read from the form, so an unauthorized user changes
	 * nothing and sees ERROR_ORG_ROLE_AUTHORIZATION.
	 */
	private void submitChangesToStaticRole(CommandEvent ce)
			throws ITIMUIException {

		if (!orgRole.isChangeAllowed()) {
			throw new ITIMUIException(
					"ERROR_ORG_ROLE_AUTHORIZATION");
		}

		// The form values must be copied onto orgRole before update, because update receives only
		// the custom fields map.
		getStaticRoleValues();
		Map customFieldsMap = getRoleFormAttributes();
		orgRole.update(customFieldsMap);

		setupSuccessView("SUCCESS_STATIC_ROLE_CHANGE_INFO");
		// The static success message takes one insert, the localized role name.
		successView.setSuccessMessageArgs(new String[] { NLSUtils.getText(
				locale, orgRole.getName()) });
		super.setForward(ce, "/jsp/common/success.jsp");
	}

	/**
	 * Same sequence as the static path, but it collects the dynamic filter and scope too and
	 * passes the current time to update, which makes the change immediate.
	 */
	private void immediateSubmitChangesToDynamicRole(CommandEvent ce)
			throws ITIMUIException {

		if (!orgRole.isChangeAllowed()) {
			throw new ITIMUIException(
					"ERROR_ORG_ROLE_AUTHORIZATION");
		}

		getDynamicRoleValues();

		Map customFieldsMap = getRoleFormAttributes();
		orgRole.update(new Date(), customFieldsMap);

		setupSuccessView("SUCCESS_DYNAMIC_ROLE_CHANGE_INFO");
		// Three inserts: the CHANGE label, the role name, and the IMMEDIATE label in place of a
		// date.
		successView.setSuccessMessageArgs(new String[] {
				NLSUtils.getText(locale, "CHANGE"), NLSUtils.getText(locale,
						orgRole.getName()),
				NLSUtils.getText(locale, "IMMEDIATE") });
		super.setForward(ce, "/jsp/common/success.jsp");
	}

	/**
	 * Changes nothing on the role; it builds and stores a schedule page that returns to
	 * orgrole_change.jsp with SUBMIT_COMMAND, where the actual update happens.
	 */
	private void scheduleChangesToDynamicRole(CommandEvent ce)
			throws ITIMUIException {

		if (!orgRole.isChangeAllowed()) {
			throw new ITIMUIException(
					"ERROR_ORG_ROLE_AUTHORIZATION");
		}

		SchedulePageView schedulePageView = new SchedulePageView(this,
				"/jsp/role/orgrole_change.jsp",
				OrgRoleChangeSubmitListener.SUBMIT_COMMAND, "MANAGE_ROLES",
				"CHANGE_ROLE", "SCHEDULE", sessionWrapper, locale);
		schedulePageView.set();
		super.setForward(ce, "/jsp/common/schedule_page.jsp");
	}

	/**
	 * The date defaults to now and is replaced by the schedule page's submitted date only when a
	 * SchedulePageView is in the session.
	 */
	private void scheduleSubmitChangesToDynamicRole(CommandEvent ce)
			throws ITIMUIException {

		Date scheduledate = new Date();
		getDynamicRoleValues();

		AWPage awpage = (AWPage) this.sessionWrapper
				.getAttribute("page_schedule");
		SchedulePageView schedulePageView = (SchedulePageView) this.sessionWrapper
				.getAttribute(SchedulePageView.ID);
		if (schedulePageView != null) {
			scheduledate = schedulePageView.getSubmittedDate(awpage);
		}
		Map customFieldsMap = getRoleFormAttributes();
		orgRole.update(scheduledate, customFieldsMap);

		// get date in client's time zone to show on the UI
		String dateString = JspUtils.getDateInClientTimeZone(scheduledate,
				this.sessionWrapper.getSession(), locale);

		setupSuccessView("SUCCESS_DYNAMIC_ROLE_CHANGE_INFO");
		// Option 0, or no schedule view, shows the IMMEDIATE label instead of the formatted date.
		if (schedulePageView == null
				|| schedulePageView.getScheduleFragmentView().getScheduleOption(
				awpage) == 0) {
			successView.setSuccessMessageArgs(new String[] {
					NLSUtils.getText(locale, "CHANGE"),
					NLSUtils.getText(locale, orgRole.getName()),
					NLSUtils.getText(locale, "IMMEDIATE") });
		} else {
			// The date shown is the same instant passed to update, formatted in the client's time
			// zone.
			successView.setSuccessMessageArgs(new String[] {
					NLSUtils.getText(locale, "CHANGE"),
					NLSUtils.getText(locale, orgRole.getName()), dateString });

		}
		super.setForward(ce, "/jsp/common/success.jsp");
	}

	/**
	 * Discards the edit without touching orgRole: the view is cleared and removed, then the user
	 * returns to the role filter page; the view must be in the session.
	 */
	private void cancel(CommandEvent ce) {
		// Clear form
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);
		view.clearPage();
		view.unSet();
		super.setForward(ce, "/jsp/role/orgrole_filter.jsp");
	}

	/**
	 * Each call replaces the successView field with a new view, so callers must call this before
	 * setting message arguments on it. The key is resolved through NLSUtils.getSuccess. Clicks on
	 * the follow-up tasks go to a new RoleRelatedTaskListener.
	 */
	private void setupSuccessView(String successKey) {
		successView = new SuccessView(sessionWrapper, locale, NLSUtils
				.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(
				locale, "CHANGE_ROLE"));
		successView.setSuccessMessageKey(NLSUtils.getSuccess(locale,
				successKey));

		String[][] otherTasks;

		// Dynamic roles get a third follow-up task, a link to the request status list; static
		// roles get only the first two.
		if (orgRole.isDynamicRole()) {
			otherTasks = new String[][] {
					{
							"MANAGE_ROLES",
							NLSUtils.getText(locale, "ROLE_CHANGE_ANOTHER") },
					{
							"RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH",
							NLSUtils
									.getText(
											locale,
											"RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH") },
					{
							"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST",
							NLSUtils.getText(locale, "VIEW_REQUEST_STATUS") } };
		} else {

			otherTasks = new String[][] {
					{
							"MANAGE_ROLES",
							NLSUtils.getText(locale, "ROLE_CHANGE_ANOTHER") },
					{
							"RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH",
							NLSUtils
									.getText(
											locale,
											"RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH") } };
		}
		successView.addOtherTasks(otherTasks,
				new RoleRelatedTaskListener());
		successView.clearPage();
		successView.set();
	}

	/**
	 * Reads from the page stored as "org_role_change". Each value is copied only when its widget
	 * is active. A disabled or hidden classification combo leaves the role's classification
	 * unchanged, and static roles get their assignment attributes rebuilt from the table model.
	 */
	protected void getStaticRoleValues() throws ITIMUIException {
		AWPage awp = (AWPage) this.sessionWrapper
				.getAttribute("org_role_change");
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);

		WComboBox classificationComboBox = (WComboBox) awp
				.findComponentById("ID_COMBOBOX_ROLE_CLASSIFICATION");
		if (classificationComboBox != null
				&& classificationComboBox.isEnabled()
				&& classificationComboBox.isVisible()) {
			OrgRoleClassification classification = (OrgRoleClassification) classificationComboBox
					.getSelectedObject();
			orgRole.setClassification(classification);
		}
		if (isAccessFeatureEnabled) {
			// Owners are set before the access information and access type are written.
			orgRole.setOwners();
			setRoleAccessInformation(awp, view);
			setAccessTypeValues(awp, view);
		}

		// assign assignment attributes to role object
		if (!orgRole.isDynamicRole()) {
			// The table model holds one RoleAssignmentAttribute per row, added by addAttribute; it
			// must be in the session for static roles.
			final ItimExtendedTableModel assignmentAttributeTableModel = (ItimExtendedTableModel) this.sessionWrapper
					.getAttribute("modeltable.assignmentattributes");

			// The whole attribute set is rebuilt from the rows on every submit, so an empty table
			// passes an empty set rather than null.
			HashSet<RoleAssignmentAttribute> roleAssignmentAttributes = new HashSet<RoleAssignmentAttribute>();
			for (int i = 0; i < assignmentAttributeTableModel.getRowCount(); i++) {
				RoleAssignmentAttribute roleAttr = (RoleAssignmentAttribute) assignmentAttributeTableModel
						.get(i);
				roleAssignmentAttributes.add(roleAttr);
			}
			orgRole.setRoleAssignmentAttributes(roleAssignmentAttributes);
		}

	}

	/**
	 * Copies the icon, tags, additional information and badges onto the role. It does nothing when
	 * the view hides or locks access, or when the role is not an AccessDecorator. When the access
	 * checkbox is unchecked all four values stay null and are still written, so the role's access
	 * details are cleared.
	 */
	protected void setRoleAccessInformation(AWPage awp, OrgRoleChangeView view)
			throws ITIMUIException {

		if (!view.isAccessFeatureEnabled() || !view.isAccessVisible()
				|| view.isAccessReadOnly()) {
			return;
		}
		if (!(orgRole instanceof AccessDecorator)) {
			// The role object doesn't support access.
			return;
		}

		AccessDecorator accessInfo = (AccessDecorator) orgRole;

		// Reads all access information, if they are defined
		String accessIcon = null;
		String accessAdditionalInformation = null;
		String accessBadgesText = null;
		String[] tags = null;

		// The access checkbox is assumed to be on the page; it is not null-checked.
		final WCheckBox accessCheckbox = (WCheckBox) awp
				.findComponentById("ID_CHECKBOX_ACCESS");
		boolean isAccess = accessCheckbox.isChecked();
		if (isAccess) {

			// We don't need to save the access information if no access is
			// defined.
			String text = null;

			// the icon URL
			WTextEntry accessIconTextEntry = (WTextEntry) awp
					.findComponentById("id_change_role_access_icon_field");
			// Each text field is trimmed and a blank value stays null, so "  " writes null rather
			// than an empty string.
			if (accessIconTextEntry != null) {
				text = accessIconTextEntry.getText();
				if (text != null) {
					text = text.trim();
					if (text.length() > 0) {
						accessIcon = text;
					}
				}
			}

			// the tags, possibly null

			CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper
					.getAttribute("id_change_role_access_tags_field");
			if (accessTagsWidget != null) {
				tags = accessTagsWidget.getValues();
			}

			// the additional information
			WTextArea accessAdditionalInformationTextEntry = (WTextArea) awp
					.findComponentById("id_change_role_access_additional_info_field");
			if (accessAdditionalInformationTextEntry != null) {
				text = accessAdditionalInformationTextEntry.getText();
				if (text != null) {
					text = text.trim();
					if (text.length() > 0) {
						accessAdditionalInformation = text;
					}
				}
			}

			// the badges
			WTextArea accessBadgesTextEntry = (WTextArea) awp
					.findComponentById("id_change_role_access_badges_field");
			if (accessBadgesTextEntry != null) {
				text = accessBadgesTextEntry.getText();
				if (text != null) {
					text = text.trim();
					if (text.length() > 0) {
						accessBadgesText = text;
					}
				}
			}
		}

		// Parsing happens before any setter runs, so an invalid icon such as "a b.png" (a space is
		// illegal in a URI) throws INVALID_URI_FORMAT and leaves all four access values on the
		// role unchanged.
		URI iconUri = null;
		try {
			if (accessIcon != null && accessIcon.length() > 0) {
				iconUri = new URI(accessIcon);
			}
		} catch (URISyntaxException e) {
			logger.log(Level.SEVERE, "INVALID_URI_FORMAT", e);
			throw new ITIMUIException("INVALID_URI_FORMAT", e);
		}

		accessInfo.setIconURI(iconUri);
		accessInfo.setAccessBadges(getAccessBadges(accessBadgesText));
		accessInfo.setAccessAdditionalInfo(accessAdditionalInformation);
		accessInfo.setAccessTags(getAccessTags(tags));
	}

	/**
	 * Returns null for a null or empty array, not an empty set. Each tag is trimmed and blank ones
	 * are dropped. LinkedHashSet keeps first-seen order and removes duplicates, so [" a", "b",
	 * "a", ""] gives {a, b], and an array of only blanks gives an empty set.
	 */
	public Set<String> getAccessTags(String[] tagsArr) {
		// Builds a Set of String containing tags.
		Set<String> tags = null;
		if (tagsArr != null && tagsArr.length > 0) {
			tags = new LinkedHashSet<String>();
			for (String tag : tagsArr) {
				tag = tag.trim();
				if (tag.length() > 0) {
					tags.add(tag);
				}
			}
		}
		return tags;
	}

	/**
	 * Returns null for null or blank text. Keys are sorted as strings, so "10" comes before "2":
	 * {"2": b1, "10": b2} yields b2 then b1. An entry missing name or style is skipped, and a JSON
	 * syntax error becomes ERROR_INTERNAL.
	 */
	public Set<Badge> getAccessBadges(String badgesText) throws ITIMUIException {
		// Badges are Json formatted by the client side.
		// This code is responsible to parse it and extract badges.

		// The badges json maps keys to objects with a "name" and a "style".
		// The badges are sorted using the string keys.

		// If the entry has no text, returns null.

		Set<Badge> badges = null;

		if (badgesText != null) {
			badgesText = badgesText.trim();
			if (badgesText.length() > 0) {
				badges = new LinkedHashSet<Badge>();
				try {
					Map jsonBadges = (Map) JsonParser.fromJson(
							JsonJavaFactory.instance, badgesText);
					List<String> badgesIndexes = new ArrayList<String>(
							jsonBadges.keySet());
					Collections.sort(badgesIndexes);
					for (String badgeIndex : badgesIndexes) {
						Map jsonBadge = (Map) jsonBadges.get(badgeIndex);
						String designation = (String) jsonBadge.get("name");
						String style = (String) jsonBadge.get("style");
						if (designation != null && style != null) {
							badges.add(new Badge(designation, style));
						}
					}
				} catch (JsonException e) {
					logger.log(Level.SEVERE, "ERROR_INTERNAL", e);
					throw new ITIMUIException("ERROR_INTERNAL", e);
				}
			}
		}

		return badges;
	}

	/**
	 * Writes the access flag, the common access flag and the access type, unless the view marks
	 * access read-only or hidden. The common access flag is written only when its checkbox exists,
	 * is editable and is visible. With access on, an inactive tree or a selection that resolves to
	 * no access type leaves the role's current type untouched; with access off, the type is
	 * cleared.
	 */
	protected void setAccessTypeValues(AWPage awp, OrgRoleChangeView view) {

		final WCheckBox accessCheckbox = (WCheckBox) awp
				.findComponentById("ID_CHECKBOX_ACCESS");

		if (view.isAccessReadOnly() || !view.isAccessVisible()) {
			return;
		}

		WCheckBox commonAccessCheckbox = (WCheckBox) awp
				.findComponentById("ID_CHECKBOX_COMMON_ACCESS");

		boolean isAccess = accessCheckbox.isChecked();
		boolean isCommonAccess = false;
		if (commonAccessCheckbox != null) {
			isCommonAccess = commonAccessCheckbox.isChecked();
		}

		orgRole.setAccess(isAccess);
		if (commonAccessCheckbox != null && !view.isCommonAccessReadOnly()
				&& view.isCommonAccessVisible()) {
			orgRole.setCommonAccess(isCommonAccess);
		}

		if (accessCheckbox.isChecked()) {
			WTree tree = view.getTree();
			if (tree == null || !tree.isEnabled() || !tree.isVisible()) {
				return;
			}

			AccessType selectedAccessType = getSelectedAccessType(tree);
			if (selectedAccessType != null) {
				orgRole.setAccessType(selectedAccessType);
			}
		} else {
			// No access, so no access type
			orgRole.setAccessType(null);
		}

	}

	// Get dynamic role values
	private void getDynamicRoleValues() throws ITIMUIException {
		// first the static role values
		getStaticRoleValues();

		// Static values are collected first, then the dynamic filter and scope are read from the
		// same session page; both widgets must exist on it.
		AWPage awp = (AWPage) this.sessionWrapper
				.getAttribute("org_role_change");

		// get the dynamic role search filter
		WTextArea roleDefinationTextArea = (WTextArea) awp
				.findComponentById("idorgroledefination");
		// The filter is written only when the text area is visible and editable; a null text
		// becomes "", so the role's filter is cleared rather than left alone.
		if (roleDefinationTextArea.isVisible()
				&& !roleDefinationTextArea.isReadOnly()) {
			String roleDefination = roleDefinationTextArea.getText();
			roleDefination = (roleDefination == null) ? "" : roleDefination
					.trim();
			orgRole.setFilter(roleDefination);
		}

		// the first scope option means one level, any other means subtree
		int roleScope = 0;
		WRadioButtonGroup roleScopeRadioButton = (WRadioButtonGroup) awp
				.findComponentById("idorgrolescope");
		if (roleScopeRadioButton.getSelectedIndex() == 0) {
			orgRole.setSubtreeScope(false);
		} else {
			orgRole.setSubtreeScope(true);
		}
	}

	/*
	 * Retrieve the custom attribute values
	 */
	protected Map getRoleFormAttributes() {
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);

		// The map holds the writable custom fields of the view's notebook and is passed unchanged
		// to orgRole.update by each submit path.
		Map customFieldsMap = WidgetFactory.retrieveWritableCustomFields(view
				.getRoleChangeNotebook(), false);

		return customFieldsMap;
	}

	/**
	 * Adds a row to the session table model only. The role itself gets the new attribute on the
	 * next static submit, when getStaticRoleValues copies the table. A blank name is ignored
	 * silently; a name with a space or semicolon, or one already in the table, shows an error in
	 * the attribute message box.
	 */
	protected void addAttribute() throws ITIMUIException {

		final ItimExtendedTableModel assignmentAttributeTableModel = (ItimExtendedTableModel) this.sessionWrapper
				.getAttribute("modeltable.assignmentattributes");

		AWPage attrpage = (AWPage) this.sessionWrapper
				.getAttribute("org_role_change");
		WTextEntry attributeNameTextEntry = (WTextEntry) attrpage
				.findComponentById("idattributename");
		String attrname = attributeNameTextEntry.getText().trim();

		if (attrname.length() == 0) {
			return;
		}

		if (attrname.contains(" ") || attrname.contains(";")) {
			// attribute name must not include space or semicolon
			addAttributeErrorMessageNoSpace();
			return;
		}

		// check for duplicates
		String rowvalue;
		// Names are compared ignoring case against column 0, so "Mail" is rejected when "mail" is
		// already listed.
		for (int i = 0; i < assignmentAttributeTableModel.getRowCount(); i++) {
			rowvalue = (String) assignmentAttributeTableModel.getValueAt(i, 0);
			if (attrname.equalsIgnoreCase(rowvalue)) {
				// not allowed to add duplicate attribute names
				addAttributeErrorMessageDuplicate();
				return;
			}
		}

		String attrlabel = OrgRoleListenerUtils.getLabelForAssignmentAttribute(
				attrname, locale);

		// Column 0 is the name and column 1 the localized label; the RoleAssignmentAttribute is
		// stored as the row object, which is what submit and remove read back.
		Object[] row = { attrname, attrlabel };
		RoleAssignmentAttribute roleAttr = new RoleAssignmentAttribute(attrname);
		assignmentAttributeTableModel.addRow(row, roleAttr);
		// The name field is cleared only after a successful add, so a rejected name stays on
		// screen to be corrected.
		attributeNameTextEntry.reset();
	}

	/**
	 * Removal is all or nothing. If any selected attribute is in use by the role, no row is
	 * removed and the in-use names are listed. If the in-use check fails, a generic error is shown
	 * and nothing is removed.
	 */
	protected void removeAttribute() {
		final ItimExtendedTableModel assignmentAttributeTableModel = (ItimExtendedTableModel) this.sessionWrapper
				.getAttribute("modeltable.assignmentattributes");
		Collection<RoleAssignmentAttribute> attributes = assignmentAttributeTableModel
				.getSelectedObjects();
		Iterator<RoleAssignmentAttribute> it = attributes.iterator();
		StringBuffer attributesCannotBeDeleted = new StringBuffer();

		boolean allowremove = true;
		while (it.hasNext()) {
			RoleAssignmentAttribute roleAttr = it.next();
			String attrname = roleAttr.getName();
			try {
				if (orgRole.isAssignmentAttributeInUse(attrname)) {
					// allowremove also marks whether a name has been appended yet, so only names
					// after the first get a comma; with a, b and c selected and a and c in use,
					// the message lists "a,c".
					if (!allowremove) {
						// add comma when there are more than one attribute
						// selected
						attributesCannotBeDeleted.append(",");
					}
					attributesCannotBeDeleted.append(attrname);
					if (allowremove) {
						allowremove = false;
					}
				}
			} catch (ITIMUIException e) {
				addAttributeErrorMessage("UNKNOWN_SYSTEM_EXCEPTION");
				return;
			}
		}
		if (!allowremove) {
			String[] params = { attributesCannotBeDeleted.toString() };
			addAttributeErrorMessage("ATTRIBUTE_ALREADY_IN_USE", params);
			return;
		}

		assignmentAttributeTableModel.removeSelectedModelRows();
		assignmentAttributeTableModel.fireTableDataChanged();
		// Once the table is empty, the remove button is disabled because nothing is left to
		// select.
		if (assignmentAttributeTableModel.getRowCount() == 0) {
			AWPage attrpage = (AWPage) this.sessionWrapper
					.getAttribute("org_role_change");
			WButton removebutton = (WButton) attrpage
					.findComponentById("idattributeremovebutton");
			removebutton.setEnabled(false);
		}
	}

	/**
	 * Each of the four error helpers localizes a message from UIMessageResources and turns it into
	 * a MessageInfo via ExceptionHelper. It then replaces every message in the view's attribute
	 * message box, so only the latest error shows; without a box, nothing is displayed.
	 */
	protected void addAttributeErrorMessageNoSpace() throws ITIMUIException {
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);
		String validationMessage = NLSUtils.getLocalizedString(locale,
				UIMessageResources.class.getName(),
				"SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON");
		ITIMUIException itimUIException = new ITIMUIException(validationMessage,
				2);
		WMessageBox meesageBox = view.getRoleAttributeMessageBox();
		if (meesageBox != null) {
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper
					.getMessageInfo(itimUIException);
			meesageBox.removeAllMessages();
			meesageBox.addMessage(messageInfo);
		}
	}

	/**
	 * Shown when addAttribute finds the name already in the table, ignoring case.
	 */
	protected void addAttributeErrorMessageDuplicate() throws ITIMUIException {
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);
		String validationMessage = NLSUtils.getLocalizedString(locale,
				UIMessageResources.class.getName(),
				"VALUE_ALREADY_EXISTS");
		ITIMUIException itimUIException = new ITIMUIException(validationMessage,
				2);
		WMessageBox meesageBox = view.getRoleAttributeMessageBox();
		if (meesageBox != null) {
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper
					.getMessageInfo(itimUIException);
			meesageBox.removeAllMessages();
			meesageBox.addMessage(messageInfo);
		}
	}

	/**
	 * Used by removeAttribute for the generic failure, with a key that takes no inserts.
	 */
	protected void addAttributeErrorMessage(String messageid) {
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);
		String validationMessage = NLSUtils.getLocalizedString(locale,
				UIMessageResources.class.getName(),
				messageid);
		ITIMUIException itimUIException = new ITIMUIException(validationMessage,
				2);
		WMessageBox meesageBox = view.getRoleAttributeMessageBox();
		if (meesageBox != null) {
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper
					.getMessageInfo(itimUIException);
			meesageBox.removeAllMessages();
			meesageBox.addMessage(messageInfo);
		}
	}

	/**
	 * The inserts fill the localized text; removeAttribute passes one, the comma-joined list of
	 * in-use names.
	 */
	protected void addAttributeErrorMessage(String messageid, Object[] inserts) {
		OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
				.getAttribute(OrgRoleChangeView.ID);
		String validationMessage = NLSUtils.getLocalizedString(locale,
				UIMessageResources.class.getName(),
				messageid, inserts);
		ITIMUIException itimUIException = new ITIMUIException(validationMessage,
				2);
		WMessageBox meesageBox = view.getRoleAttributeMessageBox();
		if (meesageBox != null) {
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper
					.getMessageInfo(itimUIException);
			meesageBox.removeAllMessages();
			meesageBox.addMessage(messageInfo);
		}
	}

	/**
	 * Reads a tree index stored in the component's description; a description that is not a
	 * decimal integer makes Integer.parseInt throw NumberFormatException.
	 */
	private int getSelectedTreeIndex(WComponent comp) {
		String treeIndexStr = comp.getDescription();
		return Integer.parseInt(treeIndexStr);
	}

	/**
	 * Returns null when nothing is selected (index -1), when the node has no user object, or when
	 * its access type has no DN. The caller then keeps the role's current access type. The user
	 * object must be an AccessTypeVO.
	 */
	protected AccessType getSelectedAccessType(WTree tree) {
		int treeIndex = tree.getSelectionIndex();

		if (treeIndex == -1) {
			return null;
		}
		final TreePath treePath = tree.getPathForIndex(treeIndex);
		final DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath
				.getLastPathComponent();

		if (treeNode.getUserObject() != null) {
			AccessTypeVO accessTypeVO = (AccessTypeVO) treeNode.getUserObject();
			if (accessTypeVO.getAccessType().getDN() == null) {
				return null;
			} else {
				return accessTypeVO.getAccessType();
			}
		} else {
			return null;
		}

	}

	/**
	 * Runs on tree selection. It recomputes the category icon URI on the view and copies it into
	 * the category icon text field. A missing session, view, tree, page or field ends the method
	 * quietly.
	 */
	@Override
	public void valueChanged(ExtendedTreeSelectionEvent se) {
		try {
			// The session wrapper is taken from the event's context, and this local copy shadows
			// the field for the rest of the method.
			SessionWrapper sessionWrapper = this
					.getSessionWrapper((TriggerContext) se.getContext());
			if (sessionWrapper == null)
				return;

			OrgRoleChangeView view = (OrgRoleChangeView) sessionWrapper
					.getAttribute(OrgRoleChangeView.ID);
			if (view == null)
				return;
			view.setupCategoryIconURI();

			// get the tree
			WTree categoryTree = view.getTree();
			if (categoryTree == null)
				return;

			// finds out the enclosing page
			AWPage page = categoryTree.getAWPage();
			if (page == null)
				return;

			// set the category icon URI in the text entry
			WTextEntry accessCategoryIconTextEntry = (WTextEntry) page
					.findComponentById(
							"id_change_role_access_category_icon_field");

			if (accessCategoryIconTextEntry != null)
				accessCategoryIconTextEntry.setText(view.getCategoryIconURI());

		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
}
