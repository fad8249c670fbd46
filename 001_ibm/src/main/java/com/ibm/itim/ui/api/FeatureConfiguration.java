package com.ibm.itim.ui.api;

import com.ibm.itim.common.properties.PropertiesManager;

import java.io.IOException;

/** Which optional console features are on (property group "enrole.ui"). */
public class FeatureConfiguration {

	FeatureConfiguration() {
	}

	/** Whether changes may be scheduled for a later date (enrole.ui.schedulingEnabled; on when unset). */
	public boolean isSchedulingEnabled() {
		try {
			String v = PropertiesManager.gInstance().getProperty("enrole.ui", "enrole.ui.schedulingEnabled");
			return v == null || Boolean.parseBoolean(v.trim());
		} catch (IOException e) {
			return true;
		}
	}

	/** Whether group membership goes by the members' system accounts (enrole.ui.systemAccountBasedGroupMembership; off when unset). */
	public boolean isSystemAccountBasedGroupMembershipEnabled() {
		try {
			return Boolean.parseBoolean(PropertiesManager.gInstance().getProperty("enrole.ui", "enrole.ui.systemAccountBasedGroupMembership"));
		} catch (IOException e) {
			return false;
		}
	}
}
