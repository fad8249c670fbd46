package com.ibm.itim.migration.cipher;

import com.ibm.itim.util.Base64Util;
import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.Obfuscator;
import com.ibm.itim.util.PropertiesFileUpdater;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Manages the task of creating new encrypted application server passwords and saving them in the
 * enrole property file. Also creates new encrypted LDAP and DB passwords and
 * saves them in their respective properties files.
 */

public class PropertyFileManager
implements CipherConstants
{
    // Private data fields
    private static PropertyFileManager instance  = null; // singleton

    private SettingsManager            settingsMgr;
    private KeystoreManager            keystoreMgr;
    private CipherLogger               logger;


    /**
     * Returns the singleton instance of this class.
     */
    public static synchronized PropertyFileManager getInstance()
    {
        if (instance == null)
            instance = new PropertyFileManager();
        return instance;
    }


    /**
     * Constructor.
     */
    private PropertyFileManager()
    {
        settingsMgr = SettingsManager.getInstance();
        keystoreMgr = KeystoreManager.getInstance();
        logger      = CipherLogger.getInstance();
    }


    /**
     * Updates encrypted passwords in the appropriate property files.
     */
    public void encryptPasswords()
    {
        logger.trace(null);
        logger.trace("Starting encryption of passwords in property files");

        try
        {
            // Read in enrole property file and re-write each password value
            String enrolePath = SettingsManager.createPath(settingsMgr.getITIMHome(), new String[]{FILEPATH_ENROLE});
            logger.trace("Updating enrole property file: " + enrolePath);
            // The files are updated and written one at a time. An IOException on a later file
            // leaves the earlier ones already rewritten.
            PropertiesFileUpdater enroleFile = new PropertiesFileUpdater(enrolePath);

            // The table may be empty, when no password in that file is flagged as encrypted.
            enroleFile.updateProperties(getNewEncryptedPasswords(FILEPATH_ENROLE), true);
            enroleFile.writeProperties();

            // Read in LDAP property file and re-write each password value
            String ldapPath = SettingsManager.createPath(settingsMgr.getITIMHome(), new String[]{FILEPATH_LDAP});
            logger.trace("Updating LDAP property file: " + ldapPath);
            PropertiesFileUpdater ldapFile = new PropertiesFileUpdater(ldapPath);

            ldapFile.updateProperties(getNewEncryptedPasswords(FILEPATH_LDAP), true);
            ldapFile.writeProperties();

            // Read in DB property file and re-write each password value
            String dbPath = SettingsManager.createPath(settingsMgr.getITIMHome(), new String[]{FILEPATH_DB});
            logger.trace("Updating DB property file: " + dbPath);
            PropertiesFileUpdater dbFile = new PropertiesFileUpdater(dbPath);

            dbFile.updateProperties(getNewEncryptedPasswords(FILEPATH_DB), true);
            dbFile.writeProperties();
        }
        catch (IOException excp)
        {
            throw new CipherException("com.ibm.itim.migration.cipher.PROPERTY_FILE_UPDATE_ERROR", new Object[]{excp.getMessage()}, excp);
        }

        logger.trace("Finished encrypting passwords in property files");
    }


    /**
     * Updates cipher settings in the enRole properties files.
     */
    public void updateCipherSettings()
    {
        logger.trace(null);
        logger.trace("Starting update of cipher settings");

        try
        {
            Properties props = new Properties();
            props.put("enrole.encryption.algorithm", settingsMgr.getParamAlgorithm());
            props.put("enrole.encryption.keystore",  settingsMgr.getParamKeystoreName());

            String enrolePath = SettingsManager.createPath(settingsMgr.getITIMHome(), new String[]{FILEPATH_ENROLE});
            String encryptKeyPropFullPath = SettingsManager.createPath(settingsMgr.getITIMHome(),new String[]{FILEPATH_ENCRYPTION_KEY});
            // loadProperties returns an empty table if the file cannot be read, which makes the
            // password treated as not encoded.
            Properties enroleProps = loadProperties(enrolePath);
            // Only a value equal to "true", ignoring case, enables encoding; an absent or empty
            // value leaves it false.
            String value = enroleProps.getProperty("enrole.encryption.password.encoded");
            boolean isEncryptionKeyEncoded = false;
            if(value != null && value.length() > 0){
                isEncryptionKeyEncoded = new Boolean(value).booleanValue();
            }
            
            String pwd = null;
            // When the flag is set, the key file stores the Base64 form of the keystore password
            // instead of the plain value.
            if (isEncryptionKeyEncoded) {
            	try {
					pwd = Base64Util.encode(settingsMgr.getParamKeystorePwd());
				}catch (UnsupportedEncodingException ex) {
	            	logger.trace("updateCipherSettings" + ex, 2);
				}	
            }
            else {
            	pwd = settingsMgr.getParamKeystorePwd();
            }
            /*
             * Update enrole property file
             */
            logger.trace("Updating enrole property file: " + enrolePath);
            PropertiesFileUpdater enroleFile = new PropertiesFileUpdater(enrolePath);
            // The enrole file receives only the algorithm and keystore name. The password goes to
            // the separate encryption key file.
            enroleFile.updateProperties(props, true);
            enroleFile.writeProperties();

            /*
             * Update encryption key property file
             */
            Properties keyProps = new Properties();
            keyProps.put("encryption.password", pwd);

            logger.trace("Updating encryption key property file");
            Obfuscator obfuscator = Obfuscator.getInstance();
            synchronized (obfuscator)
            {
                try
                {
                    obfuscator.deObfuscate(encryptKeyPropFullPath);
                    PropertiesFileUpdater encryptKeyFile = new PropertiesFileUpdater(encryptKeyPropFullPath);
                    encryptKeyFile.updateProperties(keyProps, true);
                    encryptKeyFile.writeProperties();
                }
                finally
                {
                    obfuscator.obfuscate(encryptKeyPropFullPath);
                }
            }
        }
        catch (IOException excp)
        {
            throw new CipherException("com.ibm.itim.migration.cipher.PROPERTY_FILE_UPDATE_ERROR", new Object[]{excp.getMessage()}, excp);
        }

        logger.trace("Finished updating cipher settings");
    }


    /**
     * Decrypts passwords from the specified property file, encrypts them with the new cipher,
     * and returns the passwords in a Properties table.
     * @param propFile the property file to migrate.
     * @return Properties table of migrated passwords.
     */
    private Properties getNewEncryptedPasswords(String propFile)
    {
        Properties props = new Properties();

        // Get cipher objects
        EncryptionManager oldCipherMgr = keystoreMgr.getOldCipherManager();
        EncryptionManager newCipherMgr = keystoreMgr.getNewCipherManager();

        // Copy the appropriate properties to a new table
        boolean isAppPwdEncrypted = Boolean.valueOf((String)settingsMgr.getEnroleProperties().get("enrole.password.appServer.encrypted")).booleanValue();
        boolean isLdapPwdEncrypted = Boolean.valueOf((String)settingsMgr.getEnroleProperties().get("enrole.password.ldap.encrypted")).booleanValue();
        boolean isDBPwdEncrypted = Boolean.valueOf((String)settingsMgr.getEnroleProperties().get("enrole.password.database.encrypted")).booleanValue();

        // Each flag adds keys only for its own file. That way each file's updater rewrites just
        // its own password properties.
        if (propFile.equals(FILEPATH_ENROLE) && isAppPwdEncrypted)
        {
            props.put("enrole.appServer.ejbuser.credentials",     settingsMgr.getEnroleProperties().get("enrole.appServer.ejbuser.credentials"));
            props.put("enrole.appServer.systemUser.credentials",  settingsMgr.getEnroleProperties().get("enrole.appServer.systemUser.credentials"));
        }

        if (propFile.equals(FILEPATH_LDAP) && isLdapPwdEncrypted)
        {
            props.put("java.naming.security.credentials", settingsMgr.getLdapProperties().get("java.naming.security.credentials"));
        }

        if (propFile.equals(FILEPATH_DB) && isDBPwdEncrypted)
        {
            props.put("database.db.password", settingsMgr.getDBProperties().get("database.db.password"));
        }

        // Encrypt each password
        if (!props.isEmpty())
            migratePropertyFile(propFile, props, oldCipherMgr, newCipherMgr);

        return props;
    }


    /**
     * Migrates a single property file.
     * @param propFile The property file to migrate.
     * @param propTable Properties table of password properties to migrate.
     * @param oldCipherMgr used to decrypt the data.
     * @param newCipherMgr used to encrypt the data.
     */
    private void migratePropertyFile(String propFile, Properties propTable, EncryptionManager oldCipherMgr, EncryptionManager newCipherMgr)
    {
        // Read through all property values in the Properties table
        logger.trace("Migrating property file: Name = " + propFile, 1);

        Map.Entry prop;
        String    oldEncryptedValue;
        String    oldValue;
        String    newEncryptedValue;

        Iterator iter = propTable.entrySet().iterator();
        while (iter.hasNext())
        {
            // Get next property in the table
            prop = (Map.Entry)iter.next();
            // Every value is expected to be a String; all properties collected above are read from
            // property tables.
            oldEncryptedValue = (String)prop.getValue();

            // Decrypt data with old cipher (store values in memory only)
            try
            {
                oldValue = oldCipherMgr.decrypt(oldEncryptedValue);
            }
            catch (EncryptionException excp)
            {
                logger.traceExcp("Failed to migrate property: " + prop.getKey(), excp, 1);

                // With skip errors on, a failed property keeps its old encrypted value in the
                // table, and that value is written back unchanged.
                if (!settingsMgr.getParamSkipErrors()) // true = fail at first error
                    throw new CipherException("com.ibm.itim.migration.cipher.DECRYPT_ERROR", new Object[]{propFile, prop.getKey()}, excp);

                continue; // Skip this value
            }

            // Encrypt data with new cipher (store values in memory only)
            newEncryptedValue = newCipherMgr.encrypt(oldValue);

            // Save this encrypted value in this property
            prop.setValue(newEncryptedValue);
            logger.trace("\tMigrated property: " + prop.getKey(), 2);
        }
    }

    private Properties loadProperties(String propertiesFilePath)
    {
        Properties props = new Properties();
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(propertiesFilePath);
            // Any failure here is only traced; the caller gets whatever was loaded, or an empty
            // table.
            props.load(fis);
        }
        catch (Exception ex)
        {
            logger.trace("IOException retrieving property file " + propertiesFilePath, 2);
        }
        finally
        {
            try
            {
                if (fis != null)
                    fis.close();
            }
            catch (Exception excp) {}
        }
        return props;
    }

}
