/*
 * Immutable record of one stored password pickup: the account it belongs to, when it was made, the
 * process and activity that made it, and the encrypted password. Every field is set only by the
 * constructor, and the getters hand back the account, process, activity and encrypted password.
 */
package com.ibm.itim.passworddelivery;

import com.ibm.itim.common.ValueObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Date;

/**
 * Holds one PASSWORD_TRANSACTION row: a password kept (encrypted) for its account's owner to pick
 * up, and the workflow process and activity that made it.
 */
public class PasswordTransaction extends ValueObject {

    private static final long serialVersionUID = 1L;

    private long transactionID;
    private DistinguishedName accountDN;
    private Date creationDate;
    private long processID;
    private long activityID;
    /**
     * Kept in its encrypted form; nothing here decrypts it.
     */
    private String encryptedPwd;

    public PasswordTransaction(long transactionID, DistinguishedName accountDN, Date creationDate, long processID,
            long activityID, String encryptedPwd) {
        this.transactionID = transactionID;
        this.accountDN = accountDN;
        this.creationDate = creationDate;
        this.processID = processID;
        this.activityID = activityID;
        this.encryptedPwd = encryptedPwd;
    }

    public DistinguishedName getAccountDN() {
        return accountDN;
    }

    public long getProcessID() {
        return processID;
    }

    public long getActivityID() {
        return activityID;
    }

    public String getEncryptedPwd() {
        return encryptedPwd;
    }
}
