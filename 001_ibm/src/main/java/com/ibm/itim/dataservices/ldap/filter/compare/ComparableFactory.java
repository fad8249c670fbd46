package com.ibm.itim.dataservices.ldap.filter.compare;

/** Tells the syntax and the equality matching rule of an attribute, by its name. */
public interface ComparableFactory {

    /** The OID of the attribute's syntax ("" when not known). */
    public String getSyntaxFromName(String name);

    /** The attribute's equality matching rule, by name or OID ("" when not known). */
    public String getEqualityFromName(String name);
}
