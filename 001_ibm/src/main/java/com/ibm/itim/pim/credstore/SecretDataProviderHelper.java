/*
 * Shared utilities for the providers. normalizeDN reduces a DN to one lowercase form so lookups
 * match whatever case callers use. decrypt and encryptPassword move passwords between
 * EncryptionManager's encrypted form and plain UTF-8 text, each returning its input when
 * EncryptionManager throws.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.ldap.util.DN;
import com.ibm.ldap.util.DNParserFactory;
import com.ibm.ldap.util.DNParserInterface;

import java.io.UnsupportedEncodingException;

class SecretDataProviderHelper {
    public static final String UTF8 = "UTF-8";

    protected String normalizeDN(String dn) {
        DNParserInterface dnParser = DNParserFactory.getDNParser();
        DN thisDN = dnParser.createDN(dn);
        // Lowercasing after the parser rebuilds the DN makes keys that differ only in letter case
        // equal.
        String this_dn = thisDN.toString().toLowerCase();
        return this_dn;
    }

    protected String decrypt(byte[] encryptedData) throws UnsupportedEncodingException {
        try {
            byte[] decrypted = EncryptionManager.getInstance().decrypt(encryptedData, "credential from TKLM");
            return new String(decrypted, UTF8);
        }
        catch (EncryptionException e) {
            // Bytes that cannot be decrypted are read as plain UTF-8 text.
            return new String(encryptedData, UTF8);
        }
    }

    protected byte[] encryptPassword(byte[] password) {
        try {
            EncryptionManager encryptMgr = EncryptionManager.getInstance();
            byte[] plainPaswd = encryptMgr.encrypt(password);
            return plainPaswd;
        }
        catch (EncryptionException e) {
            // Returns the input bytes unchanged when encryption fails.
            return password;
        }
    }
}
