package com.ibm.itim.ui.api;

import com.ibm.itim.common.properties.PropertiesManager;

import java.io.IOException;

/** The console's settings: the property group "enrole.ui". */
public class UIProperties {

	/** The most results a search shows when the setting is not there (the server's own default). */
	private static final int DEFAULT_MAX_SEARCH_RESULTS = 1000;

	UIProperties() {
	}

	/** The most results a search shows (enrole.ui.maxSearchResults). */
	public int getMaxSearchResults() {
		try {
			String value = PropertiesManager.gInstance().getProperty("enrole.ui", "enrole.ui.maxSearchResults");
			return value == null ? DEFAULT_MAX_SEARCH_RESULTS : Integer.parseInt(value.trim());
		} catch (IOException e) {
			return DEFAULT_MAX_SEARCH_RESULTS;
		}
	}

	/** The setting of the group "enrole.ui", or null. */
	private static String value(String key) {
		try {
			String v = PropertiesManager.gInstance().getProperty("enrole.ui", "enrole.ui." + key);
			return v == null ? null : v.trim();
		} catch (IOException e) {
			return null;
		}
	}

	/** How long (ms) a forgotten-password change is waited for before its status page shows (enrole.ui.maxWaitTimeForPWChangeCompletion; 30 s when unset). */
	public int getMaxWaitTimeForPWChangeCompletion() {
		String v = value("maxWaitTimeForPWChangeCompletion");
		return v == null ? 30000 : Integer.parseInt(v);
	}

	/** Whether every user sees the About panel (enrole.ui.aboutPanelVisibleToAll; else administrators only). */
	public boolean isAboutPanelVisibleToAll() {
		return Boolean.parseBoolean(value("aboutPanelVisibleToAll"));
	}

	/** The address of the console's banner page (enrole.ui.bannerURL), or null for the console's own. */
	public String getBannerURL() {
		return value("bannerURL");
	}

	/** Seconds between refreshes of the home page's service status (enrole.ui.homeRefreshInterval; 0 none). */
	public long getHomeRefreshInterval() {
		String v = value("homeRefreshInterval");
		return v == null ? 0 : Long.parseLong(v);
	}

	/** The ids of the tasks the home page offers (enrole.ui.commonTasks, separated by commas). */
	String[] getCommonTasks() {
		String v = value("commonTasks");
		return v == null || v.isEmpty() ? new String[0] : v.split("\\s*,\\s*");
	}

	/** Whether Manage People may list all users (enrole.ui.showAllUsers). */
	public boolean isShowAllUsersEnabled() {
		return Boolean.parseBoolean(value("showAllUsers"));
	}

	/** Whether "Include accounts" starts checked in Manage People (enrole.ui.includeAccounts). */
	public boolean isIncludeAccountsEnabled() {
		return Boolean.parseBoolean(value("includeAccounts"));
	}

	/** Whether users may skip defining their challenge answers (enrole.ui.bypassChallengeResponse). */
	public boolean isBypassChallengeResponseEnabled() {
		return Boolean.parseBoolean(value("bypassChallengeResponse"));
	}

	/** Whether the challenge answers page shows the answers (enrole.ui.showChallengeAnswers). */
	public boolean isShowChallengeAnswersEnabled() {
		return Boolean.parseBoolean(value("showChallengeAnswers"));
	}

	/** Whether the request lists run their search when opened (enrole.ui.loadDefaultQuery). */
	public boolean isLoadDefaultQueryEnabled() {
		return Boolean.parseBoolean(value("loadDefaultQuery"));
	}

	/** The address of a user's home page (enrole.ui.homepageUrl), or null for the console's own. */
	public String getHomepageUrl() {
		return value("homepageUrl");
	}

	/** Whether Manage People enables restore without checking the person's accounts (enrole.ui.skipAccountValidationForRestore). */
	public boolean skipAccountValidationToDetermineRestoreButtonState() {
		return Boolean.parseBoolean(value("skipAccountValidationForRestore"));
	}

	/** Whether request pages ask for a justification (enrole.ui.displayJustification). */
	public boolean isDisplayJustification() {
		return Boolean.parseBoolean(value("displayJustification"));
	}

	/** The most to-do items and activities shown (enrole.ui.maxTODOActivity; no limit when unset). */
	public long getMaxTODOActivity() {
		String v = value("maxTODOActivity");
		return v == null ? Long.MAX_VALUE : Long.parseLong(v);
	}

	/** Whether a request for information may be answered more than once (enrole.ui.multipleRFISubmission). */
	public boolean isMultipleRFISubmissionEnabled() {
		return Boolean.parseBoolean(value("multipleRFISubmission"));
	}

	/** Whether a task may be started while another is open without a warning (enrole.ui.allowLaunchingNewTaskWithoutWarning). */
	public boolean isAllowLaunchingNewTaskWithoutWarningForActiveTask() {
		return Boolean.parseBoolean(value("allowLaunchingNewTaskWithoutWarning"));
	}

	/** Whether the user may accept a non-compliant account value (enrole.ui.complianceAcceptanceSelectable). */
	public boolean isComplianceAcceptanceSelectable() {
		return Boolean.parseBoolean(value("complianceAcceptanceSelectable"));
	}

	/** Whether a password is generated rather than typed by default when others' passwords are changed (enrole.ui.generatePassword). */
	public boolean isGeneratePasswordEnabled() {
		return Boolean.parseBoolean(value("generatePassword"));
	}

	/** Whether roles can be offered as access (enrole.ui.roleAccessFeature). */
	public boolean isRoleAccessFeatureEnabled() throws com.ibm.itim.ui.exception.ITIMUIException {
		return Boolean.parseBoolean(value("roleAccessFeature"));
	}

	/** The page size of the role assignment attribute table (enrole.ui.roleAssignDisplaySize; enrole.ui.pageSize when unset). */
	public int getRoleAssignDisplaySize() {
		String v = value("roleAssignDisplaySize");
		return Integer.parseInt(v == null ? value("pageSize") : v);
	}

	/** The query the reconcile-now page offers first (enrole.ui.defaultSelectQueryForReconcileNow: 0 none, 1 an existing schedule's, 2 a new one; 0 when unset). */
	public int getDefaultSelectQueryForReconcileNow() {
		String v = value("defaultSelectQueryForReconcileNow");
		return v == null ? 0 : Integer.parseInt(v.trim());
	}


	/** Who a new provisioning policy is for at first (enrole.ui.defaultMemberTypeForProvisioningPolicyCreation: 2 everyone, 3 roles, 4 others; 3 when unset). */
	public long getDefaultMemberTypeForProvisioningPolicyCreation() {
		String v = value("defaultMemberTypeForProvisioningPolicyCreation");
		return v == null ? 3 : Long.parseLong(v);
	}
}
