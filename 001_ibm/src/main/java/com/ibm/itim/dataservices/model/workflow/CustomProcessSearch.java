/*
 * Reads and searches workflow-definition entries and turns each entry into a CustomProcessEntity
 * through one shared factory. lookup reads a single entry by DN, searchByFilter limits a search in
 * a logical context to the Workflow category and the erWorkflowDefinition class, and fetch simply
 * delegates to searchByFilter. Reading CustomProcessEntity.PROFILE in the static block initializes
 * CustomProcessEntity first, so its own static registration has run before this class registers
 * the same profile.
 */
package com.ibm.itim.dataservices.model.workflow;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.EntityObjectFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the workflow process definitions of the directory. */
public class CustomProcessSearch extends DirectoryObjectSearch {
    static {
        ProfileLocator.registerProfile(CustomProcessEntity.PROFILE);
    }

    private static final EntityObjectFactory FACTORY = new EntityObjectFactory("Workflow") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            // The last argument is null, so the DirectoryObject is built without an attribute map.
            return new CustomProcessEntity(new DirectoryObject(dn, profile.getName(), name, values, null));
        }
    };

    public CustomProcessEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        // read can hand back an object that is not a CustomProcessEntity, such as an entry of
        // another kind at that DN.
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof CustomProcessEntity)) {
            // Such an object is reported as not found, so the cast below cannot fail.
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (CustomProcessEntity) entity;
    }

    /** The process definitions in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The category and the object-class filter select workflow definitions, and the caller's
        // filter is passed to searchByCategory as a separate argument.
        return searchByCategory(context, "Workflow", "(objectclass=erWorkflowDefinition)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}
