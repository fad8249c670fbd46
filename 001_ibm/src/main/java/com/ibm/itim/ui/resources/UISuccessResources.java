package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the console's success messages; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class UISuccessResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ADOPT_RULE_APPLY", "The adoption rules were saved." },
		{ "APPLY_MANUAL_SERVICE_SUCCES", "The manual service was changed. {0}" },
		{ "APPLY_PASSWORD_POLICY_SUCCESS", "The password policy was changed." },
		{ "CHANGE_ACCESS_TYPE", "The access type was changed." },
		{ "CHANGE_VIEW_APPLY_SUCCESS", "The view was changed." },
		{ "CREATE_ACCESS_TYPE", "The access type was created." },
		{ "CREATED_ORG_CONTAINER", "The {0} {1} was created." },
		{ "DELEGATE", "Your activities are delegated from {0} to {1}." },
		{ "DELEGATE_OTHER", "The activities are delegated from {0} to {1}." },
		{ "DELETE_ACCESS", "The request to delete these accesses was submitted: {0}" },
		{ "DELETE_ACCESS_LONG", "The request to delete {0} accesses was submitted." },
		{ "DELETE_ACCESS_TYPE", "The access type was deleted." },
		{ "DELETED_ORG_CONTAINER", "The {0} {1} was deleted." },
		{ "IDENTITY_POLICY_APPLY", "The identity policy was changed." },
		{ "REQUEST_ACCESS", "The request for the access {1} ({2}) for {3} was submitted on {0}." },
		{ "REQUEST_ACCESS_PASSWORD", "The request for the access {1} ({2}) for {3} was submitted on {0}. The password of the new account is {4}" },
		{ "MODIFY_REPORT_SCHEMA", "The report schema of the following entities was changed: {0}" },
		{ "MODIFY_REPORT_SCHEMA_NUMBER", "The report schema of {0} entities was changed." },
		{ "MODIFIED_ORG_CONTAINER", "The {0} {1} was changed." },
		{ "NOTIFICATION_TEMPLATE_STATUS_UPDATED", "The notification template {0} is now {1}." },
		{ "SUCCESS_MEMBERSHIP_UPDATE", "The membership was changed." },
		{ "SUCCESS_REQUEST_SUBMITTED", "The request was submitted, to run {0}." },
		{ "TODO_MSG", "{0} {1}" },
		// the challenge questions pages
		{ "QUESTIONS_DEFINED", "Your forgotten password questions and answers were saved." },
		// Reports
		{ "SUBMITTED_REPORT_FILTER_FOR_GENERATION", "The report {0} is being made; it opens in the report window." },
		// the console shell's pages
		{ "MOVE_ORG", "The business unit {0} was moved to {1}." },
		// Reports › Design Reports
		{ "CREATE_REPORT_DESIGN", "The following report was created: {0}" },
		{ "CHANGE_REPORT_DESIGN", "The following report was changed: {0}" },
		{ "CREATE_REPORT_DESIGN_NUMBER", "{0} reports were saved." },
		{ "DELETE_REPORT_DESIGN_SMALL", "The following reports were deleted: {0}" },
		{ "DELETE_REPORT_DESIGN_LARGE", "{0} reports were deleted." },
		// texts the console pages show (found by opening every menu entry)
		{ "CHANGE_PERSONAL_PROFILE", "Your personal profile was changed." },
		{ "CONFIGURE_GLOBAL_DEFAULT_SETTINGS", "The global default settings were saved." },
		{ "POSTOFFICE_CONFIGURATION_DISABLED_STOREFORWORD", "The post office settings were saved; store and forward is disabled." },
		{ "SET_CHALLENGE_RESPONSE", "The challenge response settings were saved." },
		// Manage Policies: password and identity policies
		{ "SAVE_PASSWORD_POLICY", "The password policy {0} was saved." },
		{ "CREATE_IDENTITY_POLICY", "The identity policy {0} was created." },
		{ "CHANGE_IDENTITY_POLICY", "The identity policy {0} was changed." },
		// delegation schedules
		{ "DELETE_DELEGATE_SCHEDULE_ITEMS_MULTIPLE_SELF", "Your activities are no longer delegated to the following: {0} {1}" },
		{ "DELETE_DELEGATE_SCHEDULE_ITEMS_MULTIPLE_OTHERS", "Activities for the account {0} for {1} are no longer delegated to the following: {2} {3}" },
		{ "DELETE_DELEGATE_SCHEDULE_NUMBER", "The number of delegates deleted is {0}." },
		// to-do items: approvals, work orders and requests for information, one or a group
		{ "TODO_APPROVE", "The request for {0} for {1} was approved." },
		{ "TODO_APPROVE_USER", "The request for {0} was approved." },
		{ "TODO_REJECT", "The request for {0} for {1} was rejected." },
		{ "TODO_REJECT_USER", "The request for {0} was rejected." },
		{ "TODO_GROUP_APPROVE_BIG", "{0} requests were approved." },
		{ "TODO_GROUP_REJECT_BIG", "{0} requests were rejected." },
		{ "TODO_ACTIVITY_APPROVE_REJECT_INFO", "<br>{0} for {1}" },
		{ "TODO_ACTIVITY_APPROVE_REJECT_USER_INFO", "<br>{0}" },
		{ "TODO_ACCOUNT_USER_INFO", "<br>{0} for {1}" },
		{ "WORKORDER_TODO_ACTIVITY_INFO", "<br>{1} for {0}" },
		{ "WORKORDER_FAIL", "The work order failed:" },
		{ "WORKORDER_GROUP_SUCCESS", "These work orders were completed:" },
		{ "WORKORDER_GROUP_SUCCESS_BIG", "{0} work orders were completed." },
		{ "WORKORDER_GROUP_WARN", "These work orders were completed with a warning:" },
		{ "WORKORDER_GROUP_WARN_BIG", "{0} work orders were completed with a warning." },
		{ "WORKORDER_GROUP_FAIL", "These work orders failed:" },
		{ "WORKORDER_GROUP_FAIL_BIG", "{0} work orders failed." },
		{ "RFI_GROUP_SUBMIT", "The information was submitted for these requests:" },
		// to-do items: compliance alerts
		{ "TODO_CORRECT", "The compliance alert for {0} of {1} was corrected." },
		{ "TODO_DEFER", "The compliance alert for {0} was deferred {1} days." },
		{ "TODO_GROUP_CORRECT", "The compliance alerts of {0} were corrected:{1}" },
		{ "TODO_GROUP_CORRECT_BIG", "{0} compliance alerts of {1} were corrected." },
		{ "TODO_GROUP_DEFER", "These compliance alerts were deferred {0} days:{1}" },
		{ "TODO_GROUP_DEFER_BIG", "{0} compliance alerts of {1} were deferred {2} days." },
		// Manage Shared Access: credentials and shared access policies
		{ "SUCCESS_ADD_CREDENTIAL", "The credential {0} was added to the vault." },
		{ "CREATE_SA_POLICY", "The shared access policy {0} was created." },
		{ "CHANGE_SA_POLICY", "The shared access policy {0} was changed." },
		{ "SUCCESS_REGISTER_PASSWORD", "The password was registered for these credentials: {0}" },
		{ "SUCCESS_REGISTER_PASSWORD_NUMBER", "The password was registered for {0} credentials." },
		{ "SUCCESS_CREDENTIAL_POOL_INFO_CREATE", "The following credential pool was created: {0}" },
		{ "SUCCESS_CREDENTIAL_POOL_INFO_NUMBER_CREATE", "{0} credential pools were created." },
		{ "SUCCESS_CREDENTIAL_POOL_INFO_CHANGE", "The following credential pool was changed: {0}" },
		{ "SUCCESS_CREDENTIAL_POOL_INFO_NUMBER_CHANGE", "{0} credential pools were changed." },
		// Enforce Policy for a service
		{ "ENFORCE_POLICY_SUCCESS", "The provisioning policies are being enforced on the service {0}." },
		// View Requests: Cancel
		{ "CANCEL_MY_REQUESTS_ITEMS", "These requests were canceled: {0}" },
		{ "CANCEL_MY_REQUESTS_NUMBER", "{0} requests were canceled." },
		{ "CANCEL_OTHERS_REQUESTS_ITEMS", "These requests of {0} were canceled: {1}" },
		{ "CANCEL_OTHERS_REQUESTS_NUMBER", "{1} requests of {0} were canceled." },
		{ "CANCEL_SERVICE_REQUESTS_ITEMS", "These requests on {0} were canceled: {1}" },
		{ "CANCEL_SERVICE_REQUESTS_NUMBER", "{1} requests on {0} were canceled." },
	};
}
