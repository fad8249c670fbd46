/*
 * Copies role entries from the directory into relational tables. create inserts a row into the
 * role or dynamic-role table and rows into the other configured tables, after first making sure
 * the role's parent container has been replicated. update reads the stored entry and, depending on
 * how the access option changes, re-runs create, calls delete, or updates only the non-role
 * tables. delete removes rows either by dn or by a numeric id cut from the dn. Table lists come
 * from per-tenant synch configuration keyed by table name, and directory, model and SQL failures
 * are traced and rethrown as DataSynchronizationException.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSynch;
import com.ibm.log.Level;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.NamingException;

public class RoleSynchHandler extends AccessCatalogSynchHandler
{
   /**
    * Passed as the class tag on every trace entry written by the catch blocks.
    */
   private static final String CLASS_NAME = RoleSynchHandler.class.getName();
   /**
    * Table names are compared case-insensitively against configuration keys; rows in this table
    * and the dynamic-role table are written and removed by dn, while other tables use the numeric
    * id.
    */
   private static final String ROLE_TABLE_NAME = "t_role";
   private static final String DROLE_TABLE_NAME = "t_dynamicrole";

   /**
    * default constructor
    */
   public RoleSynchHandler()
   {
      super();

   }

   /**
    * Creates a handler that uses the given database connection.
    */
   public RoleSynchHandler(Connection con)
   {
      super();
      // Only the connection is set; syncProperties keeps whatever the superclass constructor
      // leaves there.
      this.dbConnection = con;

   }

   /**
    * Creates a handler that uses the given database connection and synchronization properties.
    */
   public RoleSynchHandler(Connection con, Properties props)
   {
      super();
      this.dbConnection = con;
      // The properties carry options such as alwaysCreate and insertOption, which update sets
      // before it builds a nested handler.
      this.syncProperties = props;
   }

   /**
    * This inserts a new row to the t_role table. also inserts to t_accesscatalog table
    */
   @Override
   public void create(ObjectProfile objProfile, String dn, AttributeValues attributes)
         throws DataSynchronizationException
   {

      // When access is not enabled or the attributes fail validation, create returns without
      // writing anything and without raising an exception.
      if (!AccessCatalogSynchHelper.isAccessEnabled(attributes))
      {
         return;
      }

      if (!AccessCatalogSynchHelper.validateAccessAttributes(attributes))
      {
         return;
      }

      String thisMethod = "create";
      DataSynchronizationException objdse = null;
      try
      {
         // Roles cannot be created in a container where replication has not been configured
         // So check for this
         AttributeValue buDN = attributes.get("erparent");
         if (buDN != null)
         {
            // The parent container must exist in the database before the role rows are written;
            // replicateOU does nothing when the container's dn already has a row.
            replicateOU((String) buDN.getSingleValue());
         }

         // get the class name registered to be sync'ed
         String registeredClass = getClassNameRegisteredForSynch(attributes.get("objectclass"));

         Map<String, ArrayList<AttributeSynchConfig>> configs = getInsertAttributeList(getSynchHelper().getTenantDN(
               dn), objProfile);
         String objClassName = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
         // erglobalid must parse as a long; a non-numeric value raises NumberFormatException,
         // which none of the catch blocks below handle.
         long id = Long.parseLong((String) attributes.get("erglobalid").getString());
         // Records every table filled by the insert-config pass, so the update-config pass below
         // does not insert into the same table a second time.
         ArrayList<String> alreadyCreated = new ArrayList<String>();

         // Insert row(s) to different tables
         if (!configs.isEmpty())
         {
            Set<String> tableNames = configs.keySet();
            Iterator<String> it = tableNames.iterator();
            while (it.hasNext())
            {
               String tableName = it.next();
               List<AttributeSynchConfig> AttrConfig = configs.get(tableName);

               // Role tables go through the dn-based insert that receives the registered class and
               // the trailing true flag; every other table goes through the id-based insert with a
               // null dn.
               if (tableName.equalsIgnoreCase(ROLE_TABLE_NAME) || tableName.equalsIgnoreCase(DROLE_TABLE_NAME))
               {
                  // insert the row to role table or Drole table
                  insert(registeredClass, objProfile, tableName, dn, AttrConfig, attributes, true);
                  alreadyCreated.add(tableName);
               }
               else if (AttrConfig != null)
               {
                  // insert the rows to other tables
                  insert(objClassName, tableName, null, id, AttrConfig, attributes);
                  alreadyCreated.add(tableName);
               }
            }
         }

         // CREATE ROLES INSIDE SUPPORTS ALSO UPDATE - THUS UPDATE THE CHANGED VALUES
         Map<String, ArrayList<AttributeSynchConfig>> updateConfigs = getUpdateAttributeList(getSynchHelper()
               .getTenantDN(dn), objProfile);
         // A newly created role has no rows to update, so tables that appear only in the update
         // configuration are inserted here. For example, with insert tables {t_role, t_x} and
         // update tables {t_x, t_y}, only t_y is inserted in this pass.
         Set<String> tableNames = updateConfigs.keySet();
         Iterator<String> it = tableNames.iterator();
         while (it.hasNext())
         {
            String tableName = it.next();
            if (alreadyCreated.contains(tableName))
            {
               continue;
            }
            List<AttributeSynchConfig> AttrConfig = updateConfigs.get(tableName);

            // next is insert the rows to other tables
            if (AttrConfig != null)
            {
               insert(objClassName, tableName, null, id, AttrConfig, attributes);
            }
         }
      }
      catch (NamingException e)
      {
         // Every catch builds the same FAILED_TO_CREATE exception with the profile, dn and
         // attributes as tokens, traces it at DEBUG_MIN and throws that same instance.
         Object[] tokens =
         { objProfile, dn, attributes };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to create object.");
         throw objdse;
      }
      catch (LDAPServerException e)
      {
         Object[] tokens =
         { objProfile, dn, attributes };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to create object.");
         throw objdse;
      }
      catch (DataModelCommunicationException e)
      {
         Object[] tokens =
         { objProfile, dn, attributes };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to create object.");
         throw objdse;
      }
   }

   /**
    * @see com.ibm.itim.dataservices.synch.AccessCatalogSynchHandler#update(com.ibm.itim.dataservices.model.ObjectProfile,
    *      java.lang.String, java.util.Collection)
    */
   @Override
   public void update(ObjectProfile objProfile, String dn, Collection<AttributeChangeOperation> attList)
         throws DataSynchronizationException
   {
      String thisMethod = "update";
      DataSynchronizationException objdse = null;
      try
      {
         // The id is read from the entry currently stored in the directory, not from the change
         // list.
         LDAPObject roleObject = getLdapObject(dn);
         long id = Long.parseLong((String) roleObject.getAttribute("erglobalid").getString());

         AttributeValues roleAttrs = roleObject.getAttributeValues();
         // A positive result re-creates the rows and a negative one deletes them. Zero means the
         // access option did not flip, so only the existing rows are updated.
         int accessOptionChange = AccessCatalogSynchHelper.getAccessOptionChange(roleAttrs, attList);

         if (accessOptionChange > 0)
         {
            // A separate handler is built on the same connection with alwaysCreate false and the
            // insertUpdate option, so the rows are written in insert-or-update mode from
            // attributes built from the stored entry and the changes.
            Properties roleSyncProps = new Properties();
            roleSyncProps.put("alwaysCreate", false);
            roleSyncProps.put("insertOption", DirectoryObjectSynch.DATA_SYNC_OPTION.insertUpdate.name());
            RoleSynchHandler roleHandler = new RoleSynchHandler(getConnection(), roleSyncProps);
            roleHandler.create(objProfile, dn, getAttributes(roleObject, attList));
         }
         else if (accessOptionChange < 0)
         {
            // Deletion uses the stored attributes, because the change list describes the new state
            // rather than the rows to remove.
            delete(objProfile, dn, roleAttrs);
         }
         else if (rowExist(ROLE_TABLE_NAME, -1, dn, "dn") || rowExist(DROLE_TABLE_NAME, -1, dn, "dn"))
         {
            // get the list of tables that need to be updated
            Map<String, ArrayList<AttributeSynchConfig>> configs = getUpdateAttributeList(getSynchHelper()
                  .getTenantDN(dn), objProfile);

            // Unlike create and delete, this branch tolerates a null configuration map.
            if (configs != null && !configs.isEmpty())
            {
               String objClassName = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
               Set<String> tableNames = configs.keySet();
               Iterator<String> it = tableNames.iterator();

               // now update entity table(s)
               while (it.hasNext())
               {
                  String tableName = it.next();
                  // The role and dynamic-role tables are never updated here; only the other tables
                  // receive the changed values, and only when the outer check found a role row for
                  // this dn.
                  if (!tableName.equalsIgnoreCase(ROLE_TABLE_NAME) && !tableName.equalsIgnoreCase(DROLE_TABLE_NAME))
                  {
                     ArrayList<AttributeSynchConfig> AttrConfig = configs.get(tableName);
                     // The same t_accesscatalog lookup by entity_id is repeated for each table; a
                     // table is skipped when no catalog row exists for the id.
                     if (rowExist("t_accesscatalog", id, null, "entity_id"))
                     {
                        update(objClassName, tableName, id, AttrConfig, attList);
                     }
                  }
               }
            }
         }
      }
      catch (LDAPServerException e)
      {
         Object[] tokens =
         { objProfile, dn, attList };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to update object.");
         // The traced exception carries the profile, dn and change-list tokens, but the exception
         // actually thrown has the same key and cause with an empty token array. The other four
         // catch blocks follow the same pattern.
         throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
      }
      catch (NamingException e)
      {
         Object[] tokens =
         { objProfile, dn, attList };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to update object.");
         throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
      }
      catch (DataModelCommunicationException e)
      {
         Object[] tokens =
         { objProfile, dn, attList };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to update object.");
         throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
      }
      catch (ObjectNotFoundException e)
      {
         Object[] tokens =
         { objProfile, dn, attList };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to update object.");
         throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
      }
      catch (ModelCommunicationException e)
      {
         Object[] tokens =
         { objProfile, dn, attList };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to get replication information to update object.");
         throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
      }
   }

   /**
    * Deletes the rows of the role from the configured tables.
    */
   @Override
   public void delete(ObjectProfile objProfile, String dn, AttributeValues attributes)
         throws DataSynchronizationException
   {
      String thisMethod = "delete";
      DataSynchronizationException objdse = null;
      try
      {

         // Unlike update, a null map here is not handled, because isEmpty is called on it
         // directly.
         Map<String, ArrayList<AttributeSynchConfig>> configs = getDeleteTableList(getSynchHelper()
               .getTenantDN(dn), objProfile);
         if (!configs.isEmpty())
         {
            Map<String, String> mainTableName = new HashMap<String, String>();

            Set<String> tableNames = configs.keySet();
            Iterator<String> it = tableNames.iterator();

            while (it.hasNext())
            {
               String tableName = it.next();
               List<AttributeSynchConfig> AttrConfig = configs.get(tableName);

               // Multi-valued attributes have their rows deleted at once, one delete per
               // attribute. Single-valued attributes only record table to key column, so each of
               // those tables is deleted once after the loop, and when two attributes share a
               // table the key column stored last wins.
               for (AttributeSynchConfig attr : AttrConfig)
               {

                  if (attr.isMultiValue())
                  {
                     String keyColumnName = attr.getTargetKeyColumnName();
                     if (tableName.equalsIgnoreCase(ROLE_TABLE_NAME) || tableName.equalsIgnoreCase(DROLE_TABLE_NAME))
                     {
                        super.delete(tableName, keyColumnName, dn, -1);
                     }
                     else
                     {
                        // The id is the text between the first '=' and the first ',' of the dn;
                        // for example, erglobalid=1234,ou=roles,... gives 1234. A value that is
                        // not numeric throws NumberFormatException, which is not caught here.
                        long roleId = Long.parseLong(dn.substring(dn.indexOf("=") + 1, dn.indexOf(",")));
                        super.delete(tableName, keyColumnName, null, roleId);
                     }
                  }
                  else
                  {
                     mainTableName.put(attr.getTargetTableName(), attr.getTargetKeyColumnName());
                  }
               }

            }
            // A second pass over the single-valued tables applies the same rule as the first pass:
            // delete by dn for the role tables and by the parsed id for every other table.
            Iterator<String> it2 = mainTableName.keySet().iterator();
            while (it2.hasNext())
            {
               String table = it2.next();
               if (table.equalsIgnoreCase(ROLE_TABLE_NAME) || table.equalsIgnoreCase(DROLE_TABLE_NAME))
               {
                  super.delete(table, mainTableName.get(table), dn, -1);
               }
               else
               {
                  long roleId = Long.parseLong(dn.substring(dn.indexOf("=") + 1, dn.indexOf(",")));
                  super.delete(table, mainTableName.get(table), null, roleId);
               }
            }
         }
      }
      catch (DataModelCommunicationException e)
      {
         // A failure to read the configuration and a failed SQL delete both become
         // FAILED_TO_DELETE; they differ only in the trace message.
         Object[] tokens =
         { objProfile, dn, attributes };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_DELETE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
               "Failed to obtain replication information to delete object.");
         throw objdse;
      }
      catch (SQLException e)
      {
         Object[] tokens =
         { objProfile, dn, attributes };
         objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_DELETE", tokens, e);
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to delete object.");
         throw objdse;
      }
   }

   /*
    * Replicates the organizational container if it has not been replicated yet.
    */
   protected void replicateOU(String orgDN) throws NamingException, LDAPServerException, DataSynchronizationException
   {
      // check if the organization is there.
      if (!rowExist("sa_evaluation_bu", -1, orgDN, "dn"))
      {
         // The container is read from the directory, and its profile is resolved from the entry's
         // own object classes, so it can be created like a normal synchronized object.
         LDAPObject orgContainer = getLdapObject(orgDN);
         ObjectProfile objProfile = getObjectProfile(orgDN, orgContainer.getObjectClasses());
         AttributeValues attributes = orgContainer.getAttributeValues();

         Properties orgSyncProps = new Properties();
         // alwaysSkipCreate is set to false so the container handler performs the insert; the
         // container handler shares this handler's connection.
         orgSyncProps.put("alwaysSkipCreate", false);
         OrganizationalContainerSynchHandler orgContainerHandler = new OrganizationalContainerSynchHandler(
               getConnection(), orgSyncProps);
         orgContainerHandler.create(objProfile, orgDN, attributes);
      }

   }
}
