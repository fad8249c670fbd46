package com.ibm.itim.apps.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSettingStore;

import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * The credential vault's default settings, kept in the database.
 */
public class GlobalCredentialSettingManagerImpl {

    public GlobalCredentialSetting getGlobalCredentialSettings() throws ApplicationException, SQLException {
        try {
            return new GlobalCredentialSettingStore().getGlobalCredentialSettings();
        } catch (NamingException e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }

    /** The settings as the configuration page shows them for the tenant (the vault keeps one set). */
    public GlobalCredentialSetting getGlobalCredentialSettingsForConfig(DistinguishedName tenantDN)
            throws ApplicationException, SQLException {
        return getGlobalCredentialSettings();
    }

    /** Stores the settings that the actor set on the configuration page of the organizational unit. */
    public void updateGlobalCredentialSettings(DistinguishedName actor, DistinguishedName ouDN,
            GlobalCredentialSetting settings) throws ApplicationException, SQLException {
        try {
            new GlobalCredentialSettingStore().updateGlobalCredentialSettings(settings);
        } catch (NamingException e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }
}
