package com.ibm.passwordrules.standard;

/**
 * One earlier password of an account, as the history rules read it: the hash of the password and
 * the hash of the password spelled backward (EncryptionManager.hashAndCompare compares a password
 * with either).
 */
public interface PasswordHistoryItem {

    public byte[] getPasswordHash();

    public byte[] getReversedPasswordHash();
}
