package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.service.ParticipantFindListener;
import com.ibm.itim.ui.listener.service.ParticipantTypeSelectListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Shared set-up of the service pages: the service types list ("listmodel.service_types") with its
 * label-to-type map ("map.label_to_service_type"), the service filter page, the password rules
 * table ("tablemodel.rules") and the participants of a manual service.
 */
public class ServiceLaunchUtils {

	/** The type of the program's own service. */
	private static final String ITIM_SERVICE = "ITIMService";

	/** Participant type labels of a manual service, in the order ManualServiceBaseListener reads them. */
	private static final String[] PARTICIPANT_TYPES = { "ADMINISTRATOR", "SERVICE_OWNER", "SUPERVISOR",
			"WFL_APPROVER_USER", "WFL_APPROVER_ORG_ROLE", "WFL_APPROVER_GROUP" };
	/** The participant kinds of PARTICIPANT_TYPES' rows (Participant.getType). */
	private static final int[] PARTICIPANT_KINDS = { 1, 2, 4, 5, 6, 7 };

	/** The password rules in the order the rules table is read back (ChangePasswordPolicyGlobalSubmissionListener). */
	private static final String[] RULES = { "MINIMUM_LENGTH", "MAXIMUM_LENGTH", "MAXIMUM_REPEATED_CHARACTERS",
			"MINIMUM_UNIQUE_CHARACTERS", "MINIMUM_ALPHANUMERIC_CHARACTERS", "MINIMUM_NUMERIC_CHARACTERS",
			"INVALID_CHARACTERS", "REQUIRED_CHARACTERS", "RESTRICTED_TO_CHARACTERS", "STARTS_WITH_CHARACTERS",
			"REPEATED_HISTORY_LENGTH", "REVERSED_HISTORY_LENGTH", "USER_NAME_DISALLOWED",
			"USER_NAME_CASE_INSENSITIVE_DISALLOWED", "USER_ID_DISALLOWED", "USER_ID_CASE_INSENSITIVE_DISALLOWED", "PASSWORD_COMPLEXITY" };

	private ServiceLaunchUtils() {
	}

	/** The types; those without accounts only when asked, those with group management only when asked. */
	public static void createServiceTypesListModelAndMap(SessionWrapper wrapper, Locale locale,
			boolean includeAllAsListElement, boolean includeServiceTypesWithoutAccounts, boolean groupMgmtEnabled)
			throws ITIMUIException {
		createServiceTypesListModelAndMap(wrapper, locale, includeAllAsListElement, includeServiceTypesWithoutAccounts,
				null, groupMgmtEnabled);
	}

	/** As above, only the type named filterByThisServiceType when one is given. */
	public static void createServiceTypesListModelAndMap(SessionWrapper wrapper, Locale locale,
			boolean includeAllAsListElement, boolean includeServiceTypesWithoutAccounts, String filterByThisServiceType,
			boolean groupMgmtEnabled) throws ITIMUIException {
		List<ServiceType> types = new ArrayList<ServiceType>();
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			if ((includeServiceTypesWithoutAccounts || type.hasAccountProfile())
					&& (filterByThisServiceType == null || filterByThisServiceType.length() == 0
							|| filterByThisServiceType.equals(type.getName()))
					&& (!groupMgmtEnabled || !type.getServiceProfile().getGroupMappings().isEmpty())) {
				types.add(type);
			}
		}
		putTypes(wrapper, locale, types, includeAllAsListElement);
	}

	/** For a report's service filter: the types (HR feeds only when types without accounts are included). */
	public static void createServiceTypesListModelAndMap(SessionWrapper wrapper, Locale locale,
			boolean includeAllAsListElement, boolean includeServiceTypesWithoutAccounts, String filterByThisServiceType,
			int reportID) throws ITIMUIException {
		List<ServiceType> types = new ArrayList<ServiceType>();
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			if ((includeServiceTypesWithoutAccounts || !type.isHrFeed())
					&& (filterByThisServiceType == null || filterByThisServiceType.length() == 0
							|| filterByThisServiceType.equals(type.getName()))) {
				types.add(type);
			}
		}
		putTypes(wrapper, locale, types, includeAllAsListElement);
	}

	/** The types that have an account profile; the program's own service type only when asked. */
	public static void createServiceTypesThatHaveAcctProfilesModelAndMap(SessionWrapper wrapper, Locale locale,
			boolean includeALLAsType, boolean includeITIMService) throws ITIMUIException {
		List<ServiceType> types = new ArrayList<ServiceType>();
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			if (type.hasAccountProfile() && (includeITIMService || !ITIM_SERVICE.equals(type.getName()))) {
				types.add(type);
			}
		}
		putTypes(wrapper, locale, types, includeALLAsType);
	}

	/** The types list (sorted by label, "All" first when asked, first entry selected) and the map to the session. */
	private static void putTypes(SessionWrapper wrapper, Locale locale, List<ServiceType> types, boolean addAll) {
		Map<String, ServiceType> map = new LinkedHashMap<String, ServiceType>();
		for (ServiceType type : types) {
			map.put(type.getName(locale), type);
		}
		List<String> labels = new ArrayList<String>(map.keySet());
		Collections.sort(labels);
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		if (addAll) {
			model.addElement(NLSUtils.getText(locale, "ALL"));
		}
		for (String label : labels) {
			model.addElement(label);
		}
		if (model.getSize() > 0) {
			model.setSelectionInterval(0, 0, null);
		}
		wrapper.setAttribute("listmodel.service_types", model);
		wrapper.setAttribute("map.label_to_service_type", map);
	}

	/** The service filter page with one command on its results, the task's close command and the general find listener. */
	public static void prepareServiceFilter(HttpServletRequest request, String title, String descriptionKey,
			String resultsDescriptionKey, String resultsCommandTextKey, ICommandListener resultsCommandListener,
			boolean allowMultiselect) throws ITIMUIException {
		prepareServiceFilter(request, title, descriptionKey, resultsDescriptionKey, resultsCommandTextKey, null,
				TaskCloseListener.getInstance(), resultsCommandListener, allowMultiselect);
	}

	/** As above with the given find listener (the general one when null) and cancel listener. */
	public static void prepareServiceFilter(HttpServletRequest request, String title, String descriptionKey,
			String resultsDescriptionKey, String resultsCommandTextKey, ServiceFilterFindListener findListener,
			ICommandListener cancelListener, ICommandListener resultsCommandListener, boolean allowMultiselect)
			throws ITIMUIException {
		FilterUtils.setupServiceOperateFilter(request, title, descriptionKey, resultsDescriptionKey, resultsCommandTextKey,
				allowMultiselect, findListener == null ? new ServiceFilterFindListener() : findListener, resultsCommandListener);
		ServiceFilterView view = (ServiceFilterView) ServiceFilterView.get(SessionWrapperUtils.getSessionWrapper(request));
		view.setOperateCommandInfos(cancelListener);
		view.set();
	}

	/**
	 * The rules of the policy as a table (rule label, value) in the order the rules are read back;
	 * the dictionary rule when a dictionary is in use, then the installation's own rules.
	 */
	public static void createPasswordRulesTableModel(HttpServletRequest request, PasswordPolicy policy, boolean editable)
			throws ITIMUIException {
		Locale locale = request.getLocale();
		Map<String, Object> rules = policy.getRuleMap(locale);
		DefaultExtendedTableModel model = new DefaultExtendedTableModel(
				new Object[] { NLSUtils.getText(locale, "RULE"), NLSUtils.getText(locale, "VALUE") }, 0);
		for (String key : RULES) {
			model.addRow(new Object[] { NLSUtils.getText(locale, key), rules.get(key) });
		}
		if (policy.isDictionaryInUse()) {
			model.addRow(new Object[] { NLSUtils.getText(locale, "DICTIONARY_DISALLOWED"), rules.get("DICTIONARY_DISALLOWED") });
		}
		Object av = policy.getAttribute("erproperties");
		if (av != null) {
			for (Object v : ((com.ibm.itim.common.AttributeValue) av).getValues()) {
				String s = String.valueOf(v);
				if (s.startsWith("custom.")) {
					model.addRow(new Object[] { s.substring(7, s.indexOf('=')), s.substring(s.indexOf('=') + 1) });
				}
			}
		}
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		wrapper.setAttribute("tablemodel.rules", model);
		wrapper.setAttribute("rules.editable", Boolean.valueOf(editable));
	}

	/**
	 * The participants page of a manual service: the participant and escalation participant type
	 * lists ("listmodel.participant_type", "listmodel.escalate_participant_type"), their select
	 * listeners and the find listeners that put the chosen person, role or group in the session
	 * ("participant", "participant.escalation"); the service's kept participants are chosen.
	 */
	public static void setupParticipantsPage(SessionWrapper wrapper, Service service, String pageTitle, String pageUrl,
			Locale locale) throws ITIMUIException {
		String[] lists = { "listmodel.participant_type", "listmodel.escalate_participant_type" };
		String[] results = { "participant", "participant.escalation" };
		String[] entries = { "textentry.participant", "textentry.escalate_participant" };
		String[] grids = { "gridlayout.participant_find", "gridlayout.escalate_participant_find" };
		for (int i = 0; i < lists.length; i++) {
			DefaultExtendedListModel model = new DefaultExtendedListModel();
			for (String key : PARTICIPANT_TYPES) {
				model.addElement(new DisplayableValue<String>(NLSUtils.getText(locale, key), key));
			}
			com.ibm.itim.ui.api.Participant kept = i == 0 ? service.getParticipant() : service.getEscalationParticipant();
			int row = kept == null ? 0 : Math.max(0, java.util.Arrays.binarySearch(PARTICIPANT_KINDS, kept.getType()));
			model.setSelectionInterval(row, row, null);
			wrapper.removeAttribute(results[i]);
			if (row > 2) {
				wrapper.setAttribute(results[i], kept.getParticipantObject());
			}
			wrapper.setAttribute(lists[i], model);
			wrapper.setAttribute("listener." + lists[i].substring(10) + "_select",
					new ParticipantTypeSelectListener(model, grids[i], entries[i]));
			wrapper.setAttribute("listener." + lists[i].substring(10) + "_find",
					new ParticipantFindListener(pageTitle, pageUrl, model, results[i], entries[i]));
		}
	}
}
