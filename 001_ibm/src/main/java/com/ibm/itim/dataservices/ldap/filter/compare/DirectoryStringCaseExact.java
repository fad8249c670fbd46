/*
 * Orders directory string values case-sensitively by plain String comparison of their stored text.
 */
package com.ibm.itim.dataservices.ldap.filter.compare;

public class DirectoryStringCaseExact implements Comparable {
    private String rawValue;

    public DirectoryStringCaseExact(String directoryStringValue) {
        super();
        this.rawValue = directoryStringValue;
    }

    /**
     * Compares UTF-16 code units, so "B" sorts before "a" because 66 is less than 97.
     */
    public int compareTo(DirectoryStringCaseExact directoryStringCaseExact) {
        return this.rawValue.compareTo(directoryStringCaseExact.rawValue);
    }

    @Override
    public int compareTo(Object o) {
        return this.compareTo((DirectoryStringCaseExact) o);
    }
}
