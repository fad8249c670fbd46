/*
 * Searches the directory under the default tenant for all access definitions, sorts each into a
 * role, group or service bin by its object profile category, and returns the bins that are not
 * empty. The tenant DN comes from the inherited getTenantDN and serves as the search base, as the
 * scope for profile lookup, and as the tenant stamped on each kept object. A definition is kept
 * only when its eraccessoption attribute is present and not 1. Search and iteration failures are
 * logged and rethrown as CollectionException. The result holds at most three collections, in the
 * order role, group, service.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.access.AccessDefinition;
import com.ibm.itim.dataservices.model.domain.access.AccessSearch;
import com.ibm.itim.dataservices.model.domain.access.Group;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Generates collections for all access objects. It exports the following types
 * of accesses.
 * <p>
 * <li>Role accesses
 * <li>Group accesses
 * <li>Service accesses
 * 
 *
 */
public class AccessCollectionFactory extends CollectionFactory<AccessCollection>
{
   /**
    * One trace logger shared by all instances; every failure and count message in
    * generateCollection goes through it.
    */
   private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessCollectionFactory.class);
   private static final String CLASS_NAME = AccessCollectionFactory.class.getName();

   /**
    * Name of the attribute read from each role, group or service to decide whether that access is
    * exported.
    */
   private final static String ACCESS_OPTION = "eraccessoption";

   /**
    * Creates a new instance of AccessCollectionFactory.
    */
   public static AccessCollectionFactory getInstance()
   {
      // Each call builds a fresh factory with no cached instance, so callers share no state
      // through it.
      AccessCollectionFactory factoryInstance = new AccessCollectionFactory();

      return factoryInstance;
   }

   /**
    * Generates AccessCollections.
    * 
    * @return Returns access collections.
    */
   @Override
   public Collection<AccessCollection> generateCollection() throws CollectionException
   {
      String methodName = "generateCollections";

      // Receives only the bins that end up non-empty, added in the order role, group, service, so
      // it stays empty when no enabled access is found.
      Collection<AccessCollection> accessCollections = new ArrayList<AccessCollection>();

      RoleAccessCollection roleCol = new RoleAccessCollection();
      GroupAccessCollection groupCol = new GroupAccessCollection();
      ServiceAccessCollection srvCol = new ServiceAccessCollection();

      // Resolved once before searching; a tenant lookup failure throws CollectionException here,
      // before any access search runs.
      DistinguishedName tenantDN = getTenantDN();

      // search all the access objects
      String filter = "(|(eraccessname=*)(eraccessdescription=*))";
      SearchParameters searchParams = new SearchParameters();
      // Results come back sorted by eraccessname, and because they are added in iteration order,
      // each bin receives its objects in that name order.
      searchParams.setSortAttribute("eraccessname");

      // search for all access objects
      CompoundDN compoundDN = new CompoundDN(tenantDN);
      // The search is rooted at the tenant DN wrapped in a CompoundDN and uses the filter above,
      // which matches entries that have either an access name or an access description.
      AccessSearch accessSearch = new AccessSearch();
      SearchResults results = null;
      try
      {
         // Both checked exceptions from the search are logged and turned into CollectionException
         // with the same message prefix, so callers handle a single exception type.
         results = accessSearch.searchByFilter(compoundDN, filter, searchParams);
      }
      catch (ObjectNotFoundException ex)
      {
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());

         CollectionException oex = new CollectionException("Exception occurs while scanning for access objects: "
            + ex.getLocalizedMessage());
         throw oex;
      }
      catch (ModelCommunicationException ex)
      {
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());

         CollectionException oex = new CollectionException("Exception occurs while scanning for access objects: "
            + ex.getLocalizedMessage());
         throw oex;
      }

      // Put the access objects into their respective bins
      if (results != null)
      {
         // A null result skips this whole loop, which leaves all three bins empty and yields an
         // empty list.
         SearchResultsIterator it = results.iterator();
         try
         {
            while (it.hasNext())
            {
               Object obj = it.next();

               if (obj instanceof AccessDefinition)
               {
                  AccessDefinition accessDef = (AccessDefinition)obj;
                  // The profile is looked up by name within the tenant; a null profile is logged
                  // below and the definition is skipped.
                  ObjectProfile profile = ProfileLocator.getProfileByName(tenantDN, accessDef.getProfileName());

                  if (profile != null)
                  {
                     AttributeValue accessVal = new AttributeValue();
                     // Categories are compared without regard to case, and Role and DynamicRole
                     // both go to the role bin; a profile with any other category is dropped
                     // without a log message.
                     if (profile.getCategory().equalsIgnoreCase("Role")
                        || profile.getCategory().equalsIgnoreCase("DynamicRole"))
                     {
                        Role role = new Role(accessDef);
                        accessVal = role.getAttribute(ACCESS_OPTION);

                        // an access option of 1 means the access is not enabled
                        if ((accessVal != null) && (accessVal.getInt() != 1))
                        {
                           // Reached only when the option is present and not 1; for example an
                           // option of 2 is exported, while an option of 1 or a missing attribute
                           // drops the role.
                           role.setTenantDN(tenantDN);
                           roleCol.add(role);
                        }
                     }
                     else if (profile.getCategory().equalsIgnoreCase("Group"))
                     {
                        Group group = new Group(accessDef);
                        accessVal = group.getAttribute(ACCESS_OPTION);

                        if ((accessVal != null) && (accessVal.getInt() != 1))
                        {
                           group.setTenantDN(tenantDN);
                           groupCol.add(group);
                        }
                     }
                     else if (profile.getCategory().equalsIgnoreCase("Service"))
                     {
                        Service service = new Service(accessDef);
                        accessVal = service.getAttribute(ACCESS_OPTION);

                        if ((accessVal != null) && (accessVal.getInt() != 1))
                        {
                           service.setTenantDN(tenantDN);
                           srvCol.add(service);
                        }
                     }
                  }
                  else
                  {
                     // A null profile is only traced; the loop goes on to the next result.
                     traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, " Object profile name is NULL :"
                        + obj.toString());
                  }
               }
               else
               {
                  // Results that are not AccessDefinition instances are traced by class name and
                  // skipped.
                  traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName,
                     "Unexpected object returned in AccessSearch:" + obj.getClass().getName());
               }
            }
         }
         catch (PartialResultsException ex)
         {
            // Thrown during iteration; the whole generation aborts and objects already placed in
            // the bins are discarded.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());

            CollectionException aex = new CollectionException(
               "Exception occurs while scanning for access objects: " + ex.getLocalizedMessage());
            throw aex;
         }
      }

      // Put the collections into the collection sets
      if (!roleCol.isEmpty())
      {
         // Empty bins are left out, so callers never get an empty collection; for example 3 roles,
         // 0 groups and 2 services yield a two-element list of role then service bins.
         traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Found this number of role accesses: "
            + roleCol.size());
         accessCollections.add(roleCol);
      }
      else
      {
         traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Found no role accesses: ");
      }

      if (!groupCol.isEmpty())
      {
         traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Found this number of group accesses: "
            + groupCol.size());
         accessCollections.add(groupCol);
      }
      else
      {
         traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Found no group accesses: ");
      }

      if (!srvCol.isEmpty())
      {
         traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Found this number of service accesses: "
            + srvCol.size());
         accessCollections.add(srvCol);
      }
      else
      {
         traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Found no service accesses: ");
      }
      // Holds zero to three collections, one for each kind that had at least one enabled access.
      return accessCollections;
   }
}
