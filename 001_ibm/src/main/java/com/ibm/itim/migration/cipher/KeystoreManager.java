package com.ibm.itim.migration.cipher;

import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Manages access to the EncryptionManager (ie. cipher) objects, and the keystores.
 */

public class KeystoreManager
implements CipherConstants
{
    // Private data fields
    private static KeystoreManager instance  = null; // singleton

    private SettingsManager        settingsMgr;
    private CipherLogger           logger;

    /**
     * Set only by initCiphers(), and only after both managers have been created.
     */
    private boolean                cipherInit = false; // true = initCiphers() successful
    private EncryptionManager      oldCipherMgr;
    private EncryptionManager      newCipherMgr;


    /**
     * Returns the singleton instance of this class.
     */
    public static synchronized KeystoreManager getInstance()
    {
        if (instance == null)
            instance = new KeystoreManager();
        return instance;
    }


    /**
     * Constructor.
     */
    private KeystoreManager()
    {
        settingsMgr = SettingsManager.getInstance();
        logger      = CipherLogger.getInstance();
    }


    /**
     * Creates the EncryptionManager objects for the old and new cipher configuration settings.
     * This function will be executed only once no matter how many times it is called.
     */
    private synchronized void initCiphers()
    {
        // Both getters call this on every access; the flag makes only the first successful call
        // build the managers, and synchronized stops concurrent first calls from building two
        // pairs.
        if (!cipherInit)
        {
            // Initialize the old cipher with the current cipher configuration
            oldCipherMgr = EncryptionManager.createInstance(settingsMgr.getEnroleProperties(),
                                                            settingsMgr.getITIMHome());

            // Initialize the new cipher with the new cipher configuration
            Properties cipherSettings = new Properties();
            // The new cipher is built from the parameter settings, while the old cipher is built
            // from the current enrole properties.
            cipherSettings.put("enrole.encryption.algorithm", settingsMgr.getParamAlgorithm());
            cipherSettings.put("enrole.encryption.keystore",  settingsMgr.getParamKeystoreName());
            cipherSettings.put("enrole.encryption.password",  settingsMgr.getParamKeystorePwd());
            // The "keystore.password.set" flag is added only when a password was set; otherwise
            // the key is absent.
            if (settingsMgr.getSetPassword())
            {
                // Flag that a keystore password has been set
                cipherSettings.put("keystore.password.set", "true");
            }
            newCipherMgr = EncryptionManager.createInstance(cipherSettings, settingsMgr.getITIMHome());

            // This is set last, so if either createInstance call throws, the flag stays false and
            // the next getter retries the whole initialization.
            cipherInit = true;
        }
    }


    /**
     * Returns the EncryptionManager that implements the currently configured cipher.
     */
    public EncryptionManager getOldCipherManager()
    {
        initCiphers();
        return oldCipherMgr;
    }


    /**
     * Returns the EncryptionManager that implements the selected cipher.
     */
    public EncryptionManager getNewCipherManager()
    {
        initCiphers();
        return newCipherMgr;
    }


    /**
     * Creates a keystore using default keystore password.
     */
    public void createKeystore() throws EncryptionException
    {
        createKeystore(false);
    }


    /**
     * Creates a keystore, and optionally assigns user-provided password.
     */
    public void createKeystore(boolean setPassword) throws EncryptionException
    {
        logger.trace(null);
        logger.trace("Starting creation of keystore, set new password? " + setPassword);

        Properties enroleProperties = settingsMgr.getEnroleProperties();
        String itimKeystoreDir = EncryptionManager.getKeystoreDir(settingsMgr.getITIMHome());

        // The old path comes from the keystore name in the current enrole properties, and the new
        // path comes from the parameter settings; both live in the same ITIM keystore directory.
        String itimOldKeystorePath = SettingsManager.createPath(itimKeystoreDir, new String[]{(String)enroleProperties.get("enrole.encryption.keystore")});
        String itimNewKeystorePath = SettingsManager.createPath(itimKeystoreDir, new String[]{settingsMgr.getParamKeystoreName()});
        // The file name in the Websphere directory is fixed. The NDM branch writes this path and
        // the managed branch reads it.
        String wasKeystorePath     = SettingsManager.createPath(settingsMgr.getWASKeystoreDir(), new String[]{"itim_keystore.jceks"});

        // The current algorithm property must be present, because equals is called on it directly.
        // With PBEWithMD5AndDES no old keystore path is passed to validation, so the date
        // comparison is skipped.
        boolean isCurrentSettingPBE = enroleProperties.get("enrole.encryption.algorithm").equals("PBEWithMD5AndDES");

        // Create directory (if directory already exists, just assume success)
        try
        {
            // mkdir returns false instead of throwing when the directory exists, and that result
            // is ignored. It creates only the last path component.
            new File(itimKeystoreDir).mkdir();
        }
        catch (Exception excp) {}

        /*
         * On a managed node the new keystore is not generated here; it is taken from
         * the Websphere keystore directory and copied to ITIM.
         */
        if (settingsMgr.getWASNodeType() != "MANAGED")
        {
            logger.trace("Creating keystore file at: " + itimNewKeystorePath);
            generateKeystore(setPassword);
            // On NDM the freshly generated keystore is copied to the Websphere directory,
            // overwriting any file already there.
            if (settingsMgr.getWASNodeType() == "NDM")
                copyKeystoreFile(itimNewKeystorePath, wasKeystorePath, settingsMgr.getWASKeystoreDir(), true);
        }
        else // managed node
        {
            // On a managed node the Websphere keystore must exist, be newer than the current
            // keystore and open with the new password before anything is copied.
            validateManagedNodeKeystoreFile((isCurrentSettingPBE) ? null : itimOldKeystorePath,
                                            wasKeystorePath, settingsMgr.getParamKeystorePwd());
            // Overwrite is false, so this throws if a keystore with the new name already exists in
            // ITIM.
            copyKeystoreFile(wasKeystorePath, itimNewKeystorePath, null, false);
        }

        logger.trace("Finished creation of keystore");
    }


    /**
     * Generates a new keystore.
     */
    private void generateKeystore(boolean setPassword)
    throws EncryptionException
    {
        // Unlike initCiphers(), this passes the keysize, which is needed to generate the key.
        Properties cipherSettings = new Properties();
        cipherSettings.put("enrole.encryption.algorithm", settingsMgr.getParamAlgorithm());
        cipherSettings.put("enrole.encryption.keystore",  settingsMgr.getParamKeystoreName());
        cipherSettings.put("enrole.encryption.keysize",   settingsMgr.getParamKeysize());
        cipherSettings.put("enrole.encryption.password",  settingsMgr.getParamKeystorePwd());

        if (setPassword)
        {
            logger.trace("set keystore password? " + setPassword);
            // Flag that a keystore password has been set
            cipherSettings.put("keystore.password.set", Boolean.valueOf(setPassword).toString());
        }

        EncryptionManager.createKeystore(cipherSettings, settingsMgr.getITIMHome());
    }


    /**
     * Checks if new keystore file exists and if it is valid (ie. can be loaded with the specified password).
     */
    private void validateManagedNodeKeystoreFile(String itimOldKeystorePath, String wasKeystorePath, String wasKeystorePassword)
    throws CipherException
    {
        logger.trace("Keystore file in ITIM: " + ((itimOldKeystorePath != null) ? itimOldKeystorePath : "<none>"));
        logger.trace("Keystore file in Websphere: " + wasKeystorePath);

        // A null old path means there is no keystore to compare against, and only existence and
        // validity are checked.
        File oldKeystoreFile = (itimOldKeystorePath != null) ? new File(itimOldKeystorePath) : null;
        File newKeystoreFile = new File(wasKeystorePath);

        // Check if file exists
        boolean isNewKeystoreFound = newKeystoreFile.exists();

        // If an old keystore is in use, then make sure new keystore is newer than existing keystore
        if (isNewKeystoreFound &&
            oldKeystoreFile != null &&
            oldKeystoreFile.lastModified() >= newKeystoreFile.lastModified())
        {
            // A keystore with an equal or older timestamp is treated as not found, so the caller
            // gets the same MANAGED_KEYSTORE_NOT_FOUND error.
            isNewKeystoreFound = false;
            logger.trace("Error: The keystore file in Websphere is the same date or older than the current keystore in use");
        }

        if (!isNewKeystoreFound)
            throw new CipherException("com.ibm.itim.migration.cipher.MANAGED_KEYSTORE_NOT_FOUND");

        // Check if file is valid
        if (!EncryptionManager.isKeystoreValid(wasKeystorePath, wasKeystorePassword))
            throw new CipherException("com.ibm.itim.migration.cipher.MANAGED_KEYSTORE_PASSWORD_INVALID");
    }


    /**
     * Copies the source keystore file to the destination directory and filename.
     * @param sourceFile the source file path
     * @param destFile the destination file path
     * @param destDir the destination directory to create before copying.
     *                To indicate the destination directory is already created, set this parameter to null.
     * @param overwrite true to allow an existing destFile to be overwriten.
     */
    private void copyKeystoreFile(String sourceFile, String destFile, String destDir, boolean overwrite)
    throws CipherException
    {
        // Fail if destFile exists
        if (!overwrite && new File(destFile).exists())
            throw new CipherException("com.ibm.itim.util.EncryptionManager.KEYSTORE_ALREADY_EXISTS", new Object[]{destFile}, null);

        // Create the parent directory of the destination file
        if (destDir != null)
        {
            try
            {
                logger.trace("Creating directory " + destDir);
                // mkdir does not create missing parent directories, and its failure is ignored. A
                // missing parent surfaces later as a FILESYSTEM_ERROR from the copy.
                new File(destDir).mkdir();
                // If the call fails, we will assume the directory already exists.
            }
            catch (Exception excp) {}
        }

        // Copy the file
        try
        {
            logger.trace("Copying file " + sourceFile + " to " + destFile);
            FileUtil.copy(new File(sourceFile), new File(destFile));
        }
        catch (IOException excp)
        {
            throw new CipherException("com.ibm.itim.migration.cipher.FILESYSTEM_ERROR", new Object[]{excp.getMessage()}, excp);
        }
    }
}
