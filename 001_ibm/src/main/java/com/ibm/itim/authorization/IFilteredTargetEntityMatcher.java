package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

import java.util.Collection;

/**
 * Interface for strategies employed to determine if a specified LDAP filter
 * applies to a specified target entity.
 *
 */
public interface IFilteredTargetEntityMatcher
{

    /**
     * Stores the entity that later filters are checked against. It stays in effect for every
     * following isFilterApplicable call until replaced.
     */
    void setTarget(DirectoryObjectEntity targetEntity);

    /**
     * Requires the implementing class to determine if the given LDAP filter applies to the target
     * entity set via setTarget
     *
     * @param ldapFilter LDAP filter to check against
     * @param aciFilterAttributes Collection of attribute names appearing in filter
     *
     * @return boolean true if the filter applies to the target entity
     */
    boolean isFilterApplicable(String ldapFilter, Collection<String> aciFilterAttributes);

}
