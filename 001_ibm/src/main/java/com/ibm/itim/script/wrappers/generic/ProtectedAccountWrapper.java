/*
 * Adds password access to the account wrapper. Reading takes the erpassword value of the enclosed
 * object and decrypts it with the EncryptionManager. Writing encrypts the UTF-8 bytes of the new
 * password into that attribute, or removes the attribute when the password is null. Both methods
 * throw IllegalStateException when no object is enclosed.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.util.EncryptionManager;

import java.io.UnsupportedEncodingException;

/**
 * Account wrapper that also lets scripts read and set the account password (erpassword, kept
 * encrypted), used when javascript.password.access.enabled is true.
 */
public class ProtectedAccountWrapper extends AccountWrapper {

    private static final String ATTRIBUTE_PASSWORD = "erpassword";

    public ProtectedAccountWrapper() {
        super();
    }

    public ProtectedAccountWrapper(String dn) throws ScriptException {
        super(dn);
    }

    public ProtectedAccountWrapper(DirectoryObject account) {
        super(account);
    }

    public ProtectedAccountWrapper(DirectoryObjectEntity accountEntity) {
        super(accountEntity);
    }

    /**
     * Returns null when the attribute or its value is missing, and "" for an empty value without
     * calling decrypt. Otherwise the decrypted bytes are read back as UTF-8.
     */
    public String getAndDecryptPassword() throws UnsupportedEncodingException {
        DirectoryObject account = getDirectoryObject();
        if (account == null) {
            throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
        }
        AttributeValue av = account.getAttribute(ATTRIBUTE_PASSWORD);
        Object value = av == null ? null : av.getSingleValue();
        if (value == null) {
            return null;
        }
        // A byte array value is used as it is. Any other value is first turned into the UTF-8
        // bytes of its text.
        byte[] bytes = value instanceof byte[] ? (byte[]) value : value.toString().getBytes("UTF-8");
        if (bytes.length == 0) {
            return "";
        }
        // The second argument to decrypt is the DN and the attribute name joined by a colon. For
        // an object with no DN it is "N/A:erpassword".
        String dn = account.getDistinguishedName() == null ? "N/A" : account.getDistinguishedName().getAsString();
        return new String(EncryptionManager.getInstance().decrypt(bytes, dn + ":" + ATTRIBUTE_PASSWORD), "UTF-8");
    }

    public void setAndEncryptPassword(String password) throws UnsupportedEncodingException {
        DirectoryObject account = getDirectoryObject();
        if (account == null) {
            throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
        }
        if (password == null) {
            account.removeAttribute(ATTRIBUTE_PASSWORD);
        } else {
            // The change is made only on the enclosed object. Nothing here writes it to the
            // directory.
            account.setAttribute(new AttributeValue(ATTRIBUTE_PASSWORD,
                EncryptionManager.getInstance().encrypt(password.getBytes("UTF-8"))));
        }
    }
}
