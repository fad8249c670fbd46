/*
 * Orders directory string values ignoring case, so "abc" and "ABC" compare equal.
 */
package com.ibm.itim.dataservices.ldap.filter.compare;

public class DirectoryStringCaseIgnore implements Comparable {
    private String rawValue;

    public DirectoryStringCaseIgnore(String directoryStringValue) {
        super();
        this.rawValue = directoryStringValue;
    }

    public int compareTo(
            DirectoryStringCaseIgnore directoryStringCaseIgnore) {
        // "abc" against "ABD" compares c with d after case folding, giving a negative result.
        return this.rawValue.compareToIgnoreCase(directoryStringCaseIgnore.rawValue);
    }

    @Override
    public int compareTo(Object o) {
        return this.compareTo((DirectoryStringCaseIgnore) o);
    }
}
