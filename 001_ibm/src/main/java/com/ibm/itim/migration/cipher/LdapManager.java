package com.ibm.itim.migration.cipher;

import com.ibm.itim.migration.cipher.ldap.LdapAttribute;
import com.ibm.itim.migration.cipher.ldap.LdapEntry;
import com.ibm.itim.migration.cipher.ldap.LdapFile;
import com.ibm.itim.migration.cipher.ldap.LdapServer;
import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Manages the task of reading encrypted LDAP attributes, decrypting the data, encrypting it with the
 * new cipher, and updating the LDAP server.
 */

public class LdapManager
implements CipherConstants
{
    // Private data fields
    private static LdapManager  instance  = null; // singleton

    private SettingsManager     settingsMgr;
    private KeystoreManager     keystoreMgr;
    private CipherLogger        logger;


    /**
     * Returns the singleton instance of this class.
     */
    public static synchronized LdapManager getInstance()
    {
        if (instance == null)
            instance = new LdapManager();
        return instance;
    }


    /**
     * Constructor.
     */
    private LdapManager()
    {
        settingsMgr = SettingsManager.getInstance();
        keystoreMgr = KeystoreManager.getInstance();
        logger      = CipherLogger.getInstance();
    }


    /**
     * Reads encrypted LDAP attributes from the LDAP server, and writes to file.
     * The old cipher is used to decrypt the data, and the new cipher is used to encrypt it.
     */
    public void encryptLdapToFile()
    {
        // Starting at 0 means 0% is never printed, because displayProgress prints only when the
        // value changes.
        int  lastPercentComplete = 0;
        long numberOfEntries     = 0;

        logger.trace(null);
        logger.trace("Starting download of LDAP data to file");

        // Get cipher objects
        EncryptionManager oldCipherMgr = keystoreMgr.getOldCipherManager();
        EncryptionManager newCipherMgr = keystoreMgr.getNewCipherManager();

        // Get LDAP root suffix
        String rootSuffix = (String)settingsMgr.getEnroleProperties().get("enrole.ldapserver.root");

        List ldapAttrList = getAllLdapAttrs();
        // The file receives the entries after re-encryption. writeFileToLdap() reads it back
        // later.
        LdapFile   ldapFile   = new LdapFile(2);    // Open LDAP file for writing
        LdapServer ldapServer = new LdapServer();    // Open connection to LDAP server
        try
        {

        // Migrate each LDAP attribute
        for (int index = 0; index < ldapAttrList.size(); index++)
        {
            // Get LDAP entry
            Enumeration entryEnum = ldapServer.search(rootSuffix, (LdapAttribute)ldapAttrList.get(index));

            // Each encrypted attribute gets its own search. The server buffer is cleared after
            // each one.
            while (entryEnum.hasMoreElements())
            {
                LdapEntry ldapEntry = (LdapEntry)entryEnum.nextElement();
                // A null element ends this attribute's results early.
                if (ldapEntry == null)
                    break;

                // The entry's values are replaced in place, so the file gets the re-encrypted
                // values.
                migrateLdapEntry(ldapEntry, oldCipherMgr, newCipherMgr);
                ldapFile.writeEntry(ldapEntry);

                // This counts every entry written. It is saved as the progress denominator for
                // writeFileToLdap().
                numberOfEntries++;
            }
            ldapServer.reset(); // Clear the buffer in the LdapServer object

            // Display progress
            lastPercentComplete = displayProgress(index, ldapAttrList.size(), lastPercentComplete);
        }

        // 100% is printed here unless it was already the last value shown.
        displayProgress(100, 100, lastPercentComplete);
        CipherLogger.println("");

        }
        finally
        {
            // Close LDAP file and LDAP server
            ldapFile.close();
            ldapServer.close();
        }

        // Update migration state
        settingsMgr.setNumberOfLdapEntries(numberOfEntries);

        logger.trace("Finished download of LDAP data to file");
    }


    /**
     * Reads LDAP attributes from file and writes them to LDAP server.
     */
    public void writeFileToLdap()
    {
        int  lastPercentComplete = 0;
        long lastTime = (new Date()).getTime();

        logger.trace(null);
        logger.trace("Starting update of LDAP server");

        LdapFile   ldapFile   = new LdapFile(1);   // Open LDAP file for reading
        LdapServer ldapServer = new LdapServer();   // Open connection to LDAP server

        long numberOfEntries = settingsMgr.getNumberOfLdapEntries(); // For displaying progress
        // This is the resume point: entries before this position in the file were already applied
        // in an earlier run.
        long lastEntry       = settingsMgr.getCurrentLdapEntry();

        // Update LDAP with each LDAP entry in the file
        long numberProcessed = 0;
        LdapEntry ldapEntry;

        while ((ldapEntry = ldapFile.readEntry()) != null)
        {
            // Skipped entries are still read from the file, which keeps numberProcessed aligned
            // with file position.
            if (numberProcessed >= lastEntry)
            {
                ldapServer.update(ldapEntry);

                // Periodically update migration state (eg. to allow resume of migration if a failure occurs part way through the migration)
                long currentTime = (new Date()).getTime(); // Current time in milliseconds
                // 600000 ms is 10 minutes. The saved index is this entry's own index, which was
                // already applied, so a resume reapplies it because the check above uses >=.
                if (currentTime - lastTime > 600000L)
                {
                    settingsMgr.setCurrentLdapEntry(numberProcessed);
                    settingsMgr.saveCipherState(3);

                    lastTime = currentTime;
                }
            }

            // Display progress
            lastPercentComplete = displayProgress(numberProcessed, numberOfEntries, lastPercentComplete);
            // This counts every entry read, skipped or not, so the resume index and progress both
            // refer to file position.
            numberProcessed++;
        }

        displayProgress(100, 100, lastPercentComplete);
        CipherLogger.println("");

        // Close LDAP file and LDAP server
        ldapFile.close();
        ldapServer.close();

        logger.trace("Finished update of LDAP server");
    }


    /**
     * Displays migration progress (percentage complete).
     * @param count eg. number of LDAP entries processed so far.
     * @param total eg. number of LDAP entries to process.
     * @param lastPercentComplete the last percentage value displayed, or 0.
     * @return int the current percentage value displayed.
     */
    private int displayProgress(long count, long total, int lastPercentComplete)
    {
        // The division is done in float. For example, 37 of 200 gives 18. With count and total
        // both 0 the result is NaN, which casts to 0.
        int percentComplete = (int)(((float)count / (float)total) * 100);

        // Printing only on change keeps one line per percentage step instead of one per entry.
        if (percentComplete != lastPercentComplete)
            CipherLogger.printProgress(SettingsManager.getMessage("com.ibm.itim.migration.cipher.PROGRESS_INDICATOR") + " " + percentComplete + "%");

        return percentComplete;
    }


    /**
     * Returns a list of all encrypted LDAP attributes names in this iteration of ITIM.
     * @return List list of LdapAttribute objects.
     */
    private List getAllLdapAttrs()
    {
        String       newAttrName;
        LdapAttribute newAttr;

        // Put each encrypted attribute in the list
        ArrayList ldapAttrList = new ArrayList();
        // The built-in encrypted attributes are always included; the skip list is not applied to
        // them.
        for (int index = 0; index < LDAP_ATTRS_ENCRYPTED.length; index++)
            ldapAttrList.add(LDAP_ATTRS_ENCRYPTED[index]);

        // Skip any attribute that is in the LDAPATTR_ENCRYPTED_SKIP list
        ArrayList skipList = new ArrayList();
        for (int index = 0; index < LDAPATTR_ENCRYPTED_SKIP.length; index++)
            skipList.add(LDAPATTR_ENCRYPTED_SKIP[index].toLowerCase());

        // Add in each password attribute for this deployment
        String passwordAttrs = (String)settingsMgr.getEnroleProperties().get("password.attributes");
        // password.attributes is split on whitespace and must be present; a null value makes
        // StringTokenizer throw.
        StringTokenizer tokenizer = new StringTokenizer(passwordAttrs);
        while (tokenizer.hasMoreTokens())
        {
            newAttrName = tokenizer.nextToken();
            if (!skipList.contains(newAttrName.toLowerCase()))
            {
                newAttr = new LdapAttribute(newAttrName);
                ldapAttrList.add(newAttr);
            }
        }

        return ldapAttrList;
    }


    /**
     * Migrates an encrypted value in the specified LDAP entry.
     * @param ldapEntry the LDAP entry to migrate.
     * @param oldCipherMgr used to decrypt the data.
     * @param newCipherMgr used to encrypt the data.
     */
    private void migrateLdapEntry(LdapEntry ldapEntry, EncryptionManager oldCipherMgr, EncryptionManager newCipherMgr)
    {
        // Read through all attributes in the entry
        logger.trace("Migrating LDAP entry: DN = " + ldapEntry.getDN(), 2);

        Map.Entry    attr;
        Object       oldEncryptedValue;
        boolean      isStringType;
        Object       oldValue;
        Object       newEncryptedValue;

        Iterator iter = ldapEntry.getAttrs().iterator();
        while (iter.hasNext())
        {
            // Get next attribute
            attr              = (Map.Entry)iter.next();
            oldEncryptedValue = attr.getValue();
            // The value's runtime type selects the decrypt and encrypt overloads; any non-String
            // value is cast to byte[].
            isStringType      = oldEncryptedValue instanceof String;

            // Decrypt data with old cipher (store values in memory only)
            try
            {
                if (isStringType)
                    oldValue = oldCipherMgr.decrypt((String)oldEncryptedValue, ldapEntry.getDN());
                else
                    oldValue = oldCipherMgr.decrypt((byte[])oldEncryptedValue, ldapEntry.getDN());
            }
            catch (EncryptionException excp)
            {
                logger.trace("Error migrating LDAP entry: " + ldapEntry.getDN(), 1);
                logger.traceExcp("Failed to migrate property: " + attr.getKey(), excp, 1);

                // With skip errors on, the failed attribute keeps its old encrypted value, and the
                // entry is still written to the file.
                if (!settingsMgr.getParamSkipErrors()) // true = fail at first error
                    throw new CipherException("com.ibm.itim.migration.cipher.DECRYPT_ERROR", new Object[]{ldapEntry.getDN(), attr.getKey()}, excp);

                continue; // Skip data that can not be decrypted
            }

            // Encrypt data with new cipher (store values in memory only)
            if (isStringType)
                newEncryptedValue = newCipherMgr.encrypt((String)oldValue);
            else
                newEncryptedValue = newCipherMgr.encrypt((byte[])oldValue);

            // Save encrypted value in this entry
            attr.setValue(newEncryptedValue);

            logger.trace("\tMigrated property: " + attr.getKey(), 3);
        }
    }
}
