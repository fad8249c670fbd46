package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflowextensions.UserAccessAccount;

import java.io.UnsupportedEncodingException;

/**
 * This class is a wrapper for the entitlements that also offer an AccessRun type.
 *
 * These types of entitlements have uploaded access id, name and description (of the remote
 * resource) and also associated a provisioning policy.
 *
 */

public class ProtectedUserAccessAccountWrapper extends UserAccessAccountWrapper {

    /**
     * Constructor for <code>ProtectedUserAccessAccountWrapper</code> object.
     *
     * @param userAccessAccount
     *            user access account which in turn will be "wrapped"
     */
    public ProtectedUserAccessAccountWrapper(final UserAccessAccount userAccessAccount) {
        super(userAccessAccount);
    }

    /**
     * Gets and decrypts the password in a provisioning policy-compliant manner.
     *
     * @return the decrypted password
     * @throws UnsupportedEncodingException
     */
    public String getAndDecryptPassword() throws UnsupportedEncodingException {

        // The cast assumes the enclosed directory object is a UserAccessAccount.
        final UserAccessAccount uaAccount = (UserAccessAccount) this.getDirectoryObject();

        if (uaAccount != null) {
            final byte[] passwordBytes = uaAccount.getPassword();
            if (passwordBytes != null && passwordBytes.length > 0) {

                // An account without a DN still decrypts, with "N/A" used in place of the DN.
                String accountDN = "N/A";
                final DistinguishedName accPDN = uaAccount.getDistinguishedName();
                if (accPDN != null) {
                    accountDN = accPDN.getAsString();
                }

                // The context string is the account DN plus ":erpassword". For example, DN
                // "eruid=a1,ou=accounts" gives "eruid=a1,ou=accounts:erpassword". The decrypted
                // bytes are read as UTF-8.
                final byte[] newBytes = EncryptionManager.getInstance().decrypt(passwordBytes,
                        accountDN + ":" + "erpassword");
                return new String(newBytes, "UTF-8");
            }
            // A zero-length array yields "" and a missing one yields null. Neither is passed to
            // decrypt.
            return (passwordBytes == null) ? null : "";
        }
        throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
    }

    /**
     * Sets the password into the account's wrapper object. The password will be encrypted as necessary. Note that the password gets set to the
     * wrapped object only and will need to be explicitly committed to persist.
     *
     * @param password
     *            non-encrypted password
     * @throws UnsupportedEncodingException
     */
    public void setAndEncryptPassword(final String password) throws UnsupportedEncodingException {

        final UserAccessAccount uaAccount = (UserAccessAccount) this.getDirectoryObject();

        if (uaAccount != null) {
            if (password != null) {
                // The plain text is encoded as UTF-8 before encrypting, matching the UTF-8
                // decoding in getAndDecryptPassword.
                final byte[] encryptedPassword = EncryptionManager.getInstance().encrypt(password.getBytes("UTF-8"));
                uaAccount.setPassword(encryptedPassword);
            } else {
                // Unlike the person wrappers, null here clears the stored password instead of
                // leaving it unchanged.
                uaAccount.setPassword(null);
            }
        } else {
            throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
        }
    }
}
