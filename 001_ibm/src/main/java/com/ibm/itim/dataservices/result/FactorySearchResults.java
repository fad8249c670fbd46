package com.ibm.itim.dataservices.result;

import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects a factory makes of the entries (LDAPObjects) of a directory search below base, in
 * their order; entries the factory makes nothing of are left out. The entries' results are closed
 * once read; when they are partial, the objects of the entries read are kept.
 */
public class FactorySearchResults extends CollectionSearchResults {

    public FactorySearchResults(DistinguishedName base, SearchResults entries, ObjectFactory factory) {
        super(objects(entries, factory), sorted(entries));
    }

    private static boolean sorted(SearchResults entries) {
        try {
            return entries.isSorted();
        } catch (PartialResultsException e) {
            return false;
        }
    }

    private static Collection objects(SearchResults entries, ObjectFactory factory) {
        Collection objects = new ArrayList();
        try {
            for (SearchResultsIterator it = entries.iterator(); it.hasNext();) {
                Object obj = factory.createObject((LDAPObject) it.next());
                if (obj != null) {
                    objects.add(obj);
                }
            }
        } catch (PartialResultsException e) {
            // the objects of the entries read
        } finally {
            entries.close();
        }
        return objects;
    }
}
