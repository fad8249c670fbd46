package com.ibm.itim.ui.api.pim;

import com.ibm.itim.apps.pim.GlobalCredentialSettingManagerImpl;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.exception.ITIMUIException;

/** The console's access to the vault's default credential settings (kept by the server in the database). */
public class GlobalCredentialSettingManager {

	public GlobalCredentialSetting getGlobalCredentialSettings() throws ITIMUIException {
		try {
			return new GlobalCredentialSettingManagerImpl().getGlobalCredentialSettings();
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** The settings as the configuration page shows them for the tenant. */
	public GlobalCredentialSetting getGlobalCredentialSettingsForConfig() throws ITIMUIException {
		try {
			return new GlobalCredentialSettingManagerImpl().getGlobalCredentialSettingsForConfig(Pim.tenant().first());
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}
}
