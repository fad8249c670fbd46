package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelMetaData;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Caches parent entities by DN and relationship instances by class, both through SoftReferences.
 * Entries cleared under memory pressure are reloaded on the next lookup.
 */
public class CachedRelationshipResolver implements RelationshipResolver, Serializable
{
    private static final long serialVersionUID = 4445791003376229743L;

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CachedRelationshipResolver.class);

    private transient Map entityCache = new HashMap();

    /**
     * Keyed by relationship class, so all subjects share one cached instance per class.
     * getRelationship rebinds its subject on every call, so a relationship returned earlier
     * follows the latest subject.
     */
    private transient Map relationshipCache = new HashMap();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        entityCache = new HashMap();
        relationshipCache = new HashMap();
    }

    /*
     * Map relationship names to the schema attribute names that hold them.
     */
    private static Map relationships = new HashMap(9); // static relationship map

    /*
     * Map relationship names to the lists of schema object class names.
     */
    private static Map participantMap;

    static {
        // These maps are static and shared by all instances. "parent" and "organization" both read
        // erparent. The getters below return the live maps, so changes made through them affect
        // every resolver.
        relationships.put("parent", "erparent");
        relationships.put("owner", "owner");
        relationships.put("organization", "erparent");
        relationships.put("supervisor", "ersupervisor");
        relationships.put("manager", "manager");
        relationships.put("sponsor", "ersponsor");
        relationships.put("administrator", "eradministrator");
        relationships.put("role", "erroles");
        relationships.put("account", "dn");
        relationships.put("service", "erservice");
        relationships.put("self", "erglobalid");

        participantMap = new HashMap(9);
        participantMap.put("parent",
                new String[] { "erLocationItem",
                        "erOrgUnitItem", "erSecurityDomainItem",
                        "erBPOrgItem", "erOrganizationItem" });
        participantMap.put("owner",
                new String[] { "erPersonItem", "erBPPersonItem" });
        participantMap.put("organization", new String[] { "erOrganizationItem",
                "erBPOrgItem" });
        participantMap.put("supervisor",
                new String[] { "erPersonItem", "erBPPersonItem" });
        participantMap.put("manager",
                new String[] { "erPersonItem", "erBPPersonItem" });
        participantMap.put("sponsor",
                new String[] { "erPersonItem", "erBPPersonItem" });
        participantMap.put("administrator",
                new String[] { "erPersonItem", "erBPPersonItem" });
        participantMap.put("role", new String[] { "erRole" });
        participantMap.put("account", new String[] { "erAccountItem",
                "erHostedAccountItem" });
        participantMap.put("service", new String[] { "erServiceItem",
                "erRemoteServiceItem" });
        participantMap.put("self",
                new String[] { "erPersonItem", "erBPPersonItem" });
    }

    /**
     * Resets the entity and relationship caches.
     */
    public void clear()
    {
        entityCache.clear();
        relationshipCache.clear();
    }

    /**
     * @return the map of relationship names to schema attribute names
     */
    public static Map getRelationshipMap()
    {
        return relationships;
    }

    /**
     * @return the map of relationship names to a list of the names of
     * schema object classes that participate in the relationship.
     */
    public static Map getRelationParticipantMap()
    {
        return participantMap;
    }

    /**
     * Obtain the parent entry of the entity parameter, using the entity cache
     * where possible.
     *
     * @param entity  DirectoryObjectEntity
     * @return        DirectoryObjectEntity
     */
    @Override
    public DirectoryObjectEntity getParent(DirectoryObjectEntity entity) throws ModelIntegrityException,
            ModelCommunicationException
    {
        DirectoryObjectEntity result = null;
        Relationship parent = getRelationship(entity, "parent");

        if (parent != null) {
            Collection parentDNCollection = parent.evaluateReferences();

            // Only the first parent reference is used. A cache miss, a cleared reference or a
            // missing reference falls back to entity.getParent(), and the loaded parent is cached
            // under its own DN.
            if (parentDNCollection != null && parentDNCollection.size() > 0) {
                DistinguishedName parentDN = (DistinguishedName) parentDNCollection.iterator().next();
                SoftReference ref = (SoftReference) entityCache.get(parentDN);
                if (ref != null) {
                    result = (DirectoryObjectEntity) ref.get();
                }
            }

            if (result == null) {
                result = entity.getParent();

                if (result != null) {
                    entityCache.put(result.getDistinguishedName(), new SoftReference(result));
                }
            }
        }

        return result;
    }

    /**
     * Replaces a cached directory object entity with the given one, if an entry with the same
     * distinguished name is already cached.
     * @param entity 
     */
    public void updateEntityCache(DirectoryObjectEntity entity)
    {
        // Only replaces entries already cached; an uncached entity is not added.
        if (entity != null && entityCache.containsKey(entity.getDistinguishedName())) {
            entityCache.put(entity.getDistinguishedName(), new SoftReference(entity));
        }
    }

    /**
     * Obtain the Set of objects that are related to the directory object entity
     * passed as an argument. The returned Collection is designed to be traversed
     * using an iterator.
     *
     * @param entity
     * @param relationshipName
     * @return  a Collection containing DirectoryObjectEntity's
     */
    @Override
    public Collection getRelated(DirectoryObjectEntity entity, String relationshipName) throws ModelIntegrityException,
            ModelCommunicationException
    {
        Relationship relationship = getRelationship(entity, relationshipName);
        return relationship.evaluate();
    }

    /**
     * Obtain the named relationship with the entity as its subject, reusing a cached
     * relationship instance of the same class where possible.
     *
     * @param entity
     * @param relationship
     * @return the relationship with the entity set as subject
     * @throws ModelIntegrityException
     * @throws ModelCommunicationException
     */
    @Override
    public Relationship getRelationship(DirectoryObjectEntity entity, String relationship) throws ModelIntegrityException,
            ModelCommunicationException
    {
        try {
            Class relClass = ModelMetaData.getInstance().getRelationship(entity.getClass(), relationship);

            Relationship result = null;
            SoftReference ref = (SoftReference) relationshipCache.get(relClass);
            if (ref != null) {
                result = (Relationship) ref.get();
            }

            if (result == null) {
                result = entity.getRelationship(relationship);
                relationshipCache.put(relClass, new SoftReference(result));
            }

            result.setSubject(entity);
            return result;
        } catch (ObjectNotFoundException e) {
            // Both checked exceptions are rethrown as ModelCommunicationException with a message
            // key.
            throw new ModelCommunicationException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", e);
        } catch (InstantiationException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.CREATE_ERROR", e);
        }
    }

    /**
     * Evaluate whether any object below the base distinguished name references the
     * participant through the named relationship.
     *
     * @param participant the relationship participant entity.
     * @param relationshipName the name of the relationship.
     * @param excludedCategories the collection of categories (string values of category constants)
     *        that should not be part of the search.
     * @param baseDN the base distinguished name from which to perform the search from
     * @return <b>true</b> if the participant has a relationship.
     * @throws ModelIntegrityException
     * @throws ModelCommunicationException
     * @throws PartialResultsException
     * @throws ObjectNotFoundException
     */
    public boolean relationshipExists(DirectoryObjectEntity participant, String relationshipName, Collection excludedCategories, DistinguishedName baseDN)
            throws ModelIntegrityException, ModelCommunicationException, PartialResultsException, ObjectNotFoundException
    {
        // Names are lowercased before lookup. An unknown name returns false without a search.
        final String relationshipAttr = (String) relationships.get(relationshipName.toLowerCase());
        if (relationshipAttr == null) {
            //unknown relationship name
            return false;
        }

        DirectoryObject dirObj = participant.getDirectoryObject();
        DistinguishedName tenantDN = dirObj.getTenantDN();
        String partcipantDN = participant.getDistinguishedName().getAsString();

        final String methodName = "relationshipExists";

        Collection categories = ModelMetaData.getInstance().getSubjectCategories(relationshipName);
        Iterator it = categories.iterator();
        final int numCategories = categories.size();

        String filter = "";

        // for each category cycle through related profiles and define as objectclass custom class
        while (it.hasNext()) {
            String category = String.valueOf(it.next());
            if (!excludedCategories.contains(category)) {
                Collection profiles = ProfileLocator.getProfileByCategory(tenantDN, category);

                if (profiles != null) {
                    Iterator p = profiles.iterator();
                    while (p.hasNext()) {
                        ObjectProfile op = (ObjectProfile) p.next();
                        // Uses the profile's mapping of the attribute when present, otherwise the
                        // schema attribute.
                        String mappedAttr = op.getMappedAttribute(relationshipAttr);
                        if (mappedAttr == null) {
                            mappedAttr = relationshipAttr;
                        }
                        // Each profile contributes one AND term pairing its custom object class
                        // with the attribute equal to the participant's DN.
                        filter += ("(&" + FilterFactory.create("objectclass", op.getCustomClass()));
                        filter += (FilterFactory.create(mappedAttr, partcipantDN) + ")");
                    }
                }
            }
        }

        // Terms are wrapped in an OR whenever at least one term was formed, since a single
        // category may contribute several terms.
        if (filter.length() > 0) {
            filter = "(|" + filter + ")";
        }

        traceLogger.text(Level.DEBUG_MAX, this, methodName, "Filter formed to search subjects is - " + filter + " from baseDN - " + baseDN);

        if (filter.length() > 0) {
            // at least one filter was defined
            DirectoryObjectSearch dos = new DirectoryObjectSearch();
            SearchParameters sp = new SearchParameters();
            sp.setScope(SearchParameters.SUBTREE_SCOPE);

            Collection rtnAtrs = new ArrayList(1);
            rtnAtrs.add("erglobalid");
            sp.setAttributes(rtnAtrs);
            // Only existence is asked, so a single entry carrying only erglobalid is fetched
            // across the subtree.
            sp.setSizeLimit(1L);

            SearchResults sr = dos.fetch(baseDN, filter, sp);

            try {
                // The results are closed even when isEmpty throws.
                return (sr != null) ? !sr.isEmpty() : false;
            } finally {
                if (sr != null) {
                    sr.close();
                }
            }
        }

        // When no profile contributed a term, no search is made.
        return false;
    }
}
