// Stands in for the KMIP library's secret data object (com.ibm.tklm.kmip.managedobjects.KMIPSecretData): a secret (a password) in a key block, and its unique identifier once registered.
package com.ibm.tklm.kmip.managedobjects;

import com.ibm.tklm.kmip.baseobjects.KMIPKeyBlock;

public class KMIPSecretData {

    private final KMIPKeyBlock keyBlock;

    private String uniqueIdentifier;

    public KMIPSecretData(int secretDataType, KMIPKeyBlock keyBlock) {
        this.keyBlock = keyBlock;
    }

    public KMIPKeyBlock getKeyBlock() {
        return keyBlock;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
