package com.ibm.itim.remoteservices.provider.feedx.transform;

/**
 This is an implementation of FilterConversion that simply adds an objectclass
 match to the filter string.<br>
 <p>
 *@ibm-spi-impl
 */
public class FilterByObjectClass implements FilterConversion
{
    private String objectClass;
    private FilterConversion filterConversion;

    /**
     Create a FilterByObjectClass that adds a match on the passed
     objectClass to each filter string.
     *@ibm-spi-impl
     */
    public FilterByObjectClass (String objectClass)
    {
        this (objectClass, null);
    }

    /**
     Create a FilterByObjectClass that adds a match on the passed
     objectClass to each filter string.  A non-empty filter string
     is first passed through the given FilterConversion, if any.
     
     *@ibm-spi-impl
     */
    public FilterByObjectClass (String objectClass, FilterConversion filterConversion)
    {
        this.objectClass = objectClass;
        this.filterConversion = filterConversion;
    }

    /**
     Convert the passed filter and combine it with the objectclass match.
     @return the objectclass match alone if the filter is null or empty,
     otherwise the objectclass match ANDed with the converted filter
     */
    @Override
    public String convert (String filter) throws TransformException
    {
        // A null or empty filter yields the objectclass match alone and skips the conversion.
        // Otherwise the filter is wrapped in parentheses here, so it is expected without its outer
        // ones: "cn=a" with objectClass "person" gives "(&(objectclass=person)(cn=a))".
        if (filter == null || filter.length () <= 0)
            return "(objectclass=" + objectClass + ")";
        // Convert the filter attributes that appear in the filter.
        // going from ITIM attribute names to connector attribute names
        filter = filterConversion == null ? filter : filterConversion.convert (filter);
        // AND up with the objectclass specification
        return "(&(objectclass=" + objectClass + ")(" + filter + "))";
    }
}
