// Stands in for the key manager client interface (com.ibm.cv.kmip.ext.CVServiceProvider): the KMIP requests the program makes of a key manager that keeps passwords as secret data.
package com.ibm.cv.kmip.ext;

import com.ibm.cv.CVProxyException;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.managedobjects.KMIPSecretData;

import java.util.ArrayList;

public interface CVServiceProvider {

    /** Registers the secret data under the attributes (its "Name" among them); returns its unique identifier. */
    String register(int objectType, String[] templateNames, KMIPAttribute[] attributes, KMIPSecretData secretData,
            KMIPAttribute[] credential) throws CVProxyException;

    /** The unique identifiers of the objects whose attributes hold the given ones. */
    String[] locate(Integer maximumItems, Integer storageStatusMask, KMIPAttribute[] attributes) throws CVProxyException;

    KMIPSecretData get(String uuid) throws CVProxyException;

    ArrayList<KMIPAttribute> getAttributes(String uuid, String[] names) throws CVProxyException;

    /** Registers a new password under the name, keeping the former ones as its history; returns the new identifier. */
    String updatePassword(String name, String newPassword) throws CVProxyException;

    /** The passwords registered under the name, newest first. */
    KMIPSecretData[] getPasswordHistory(String name) throws CVProxyException;

    void deletePasswordWithHistory(String name) throws CVProxyException;
}
