/*
 * Carries the values stored for one forgot-password transaction: its numeric ID, the system user
 * DN and the person DN. PasswordTransactionManager builds one per matching database row; the
 * fields are set once by the constructor and only read through getters here.
 */
package com.ibm.itim.passworddelivery;

import com.ibm.itim.common.ValueObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

public class ForgotPasswordTransaction extends ValueObject {

    /**
     * generated serialVersionUID
     */
    private static final long serialVersionUID = -2919093073621726235L;
    
    private long transactionID;
    private DistinguishedName systemUserDN;
    private DistinguishedName personDN;

    public ForgotPasswordTransaction(long transactionID,
            DistinguishedName systemUserDN, DistinguishedName personDN) {
        super();
        this.transactionID = transactionID;
        this.systemUserDN = systemUserDN;
        this.personDN = personDN;
    }

    public long getTransactionID() {
        return transactionID;
    }

    public DistinguishedName getSystemUserDN() {
        return systemUserDN;
    }

    public DistinguishedName getPersonDN() {
        return personDN;
    }

}
