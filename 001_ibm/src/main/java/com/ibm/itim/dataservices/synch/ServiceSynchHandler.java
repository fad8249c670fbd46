/*
 * Mirrors a directory service entry into relational tables when the service is created, updated or
 * deleted. create first makes sure group profile rows and the parent organizational container row
 * exist. It then inserts rows table by table from the insert configuration, fills the remaining
 * tables from the update configuration, and finally copies the service's entitlements into a cache
 * table when AccessCatalogSynchHelper.isISCEnabled() is true. update either reruns create through
 * a fresh handler when the access option turns on, or updates existing rows, keyed by DN in the
 * service and service tag tables and by the numeric global id in the others. delete removes the
 * same rows and the cached entitlements, all through the inherited dbConnection.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaEntryNotFoundException;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSynch;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;

import java.sql.Connection;
import java.sql.PreparedStatement;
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

/**
 * The inherited insert, update, delete, rowExist and cleanup helpers do the row work; this class
 * decides which table goes to which helper and whether the key is the DN or the numeric id.
 */
public class ServiceSynchHandler extends AccessCatalogSynchHandler
{
	/**
	 * Passed as the source class to every trace log call in this handler.
	 */
	private static final String CLASS_NAME = ServiceSynchHandler.class.getName();
	/**
	 * The service table is keyed by the service DN rather than the numeric id, and names are
	 * compared case-insensitively; update also uses it to check that the service was replicated
	 * before touching any other table.
	 */
	private static final String SERVICE_TABLE_NAME = "sa_evaluation_service";
	/**
	 * The service tag table is keyed by DN like the service table, but create only fills it from
	 * the update configuration, never from the insert configuration.
	 */
	private static final String SERVICE_TAG_TABLE_NAME = "sa_evaluation_service_tag";

	/**
	 * Default constructor for Service Synch Handler
	 */
	public ServiceSynchHandler()
	{
	}

	/**
	 * Constructor which accepts a Connection object
	 * 
	 * @param con
	 *            - Connection to the database
	 */
	public ServiceSynchHandler(Connection con)
	{
		// Only the connection is set here; syncProperties is not assigned by this constructor.
		this.dbConnection = con;
	}

	/**
	 * Constructor which accepts a Connection object
	 * 
	 * @param con
	 *            - Connection to the database
	 * @param props
	 *            - Property objects for application level configuration
	 */
	public ServiceSynchHandler(Connection con, Properties props)
	{
		this.dbConnection = con;
		// update builds its own Properties and passes them here, so the nested create sees the
		// alwaysCreate and insertOption values chosen for that call.
		this.syncProperties = props;
	}

	/**
	 * Create Service specific data.
	 * <p>
	 * Replicates the group profiles of the service and the parent organizational
	 * container, then inserts the service rows into the configured tables.
	 * 
	 * @param objProfile
	 *            is a profile of ITIM Service
	 * @param dn
	 *            is a distinguished name of ITIM Service
	 * @param attributes
	 *            is values of attributes retrieved from ITIM object
	 * @throws DataSynchronizationException
	 */
	@Override
	public void create(ObjectProfile objProfile, String dn, AttributeValues attributes) throws DataSynchronizationException
	{
		// Group profiles are replicated before the access check, so they are written even when no
		// service rows follow.
		replicateGroupProfile(objProfile, dn);

		// accessEnabled needs both the global ISC switch and the service's own access attributes;
		// it gates inserts into every table except the service and service tag tables.
		boolean accessEnabled = (AccessCatalogSynchHelper.isISCEnabled() && AccessCatalogSynchHelper.isAccessEnabled(attributes));
		boolean alwaysCreate = false;
		// alwaysCreate must be stored as a Boolean object because it is cast, not parsed; when
		// true, the service table row is written even with access disabled.
		if (getProperties().get("alwaysCreate") != null)
		{
			alwaysCreate = (Boolean) getProperties().get("alwaysCreate");
		}

		// With neither flag set, create returns without writing any service rows.
		if (accessEnabled || alwaysCreate)
		{
			String thisMethod = "create";
			try
			{
				// erparent holds the parent container DN; when present, that container is
				// replicated before any service rows are inserted.
				AttributeValue buDN = attributes.get("erparent");

				if (buDN != null)
				{
					replicateOU((String) buDN.getSingleValue());
				}
				// registeredClass is the object class registered for synch and is used only by the
				// DN-keyed insert calls below.
				String registeredClass = getClassNameRegisteredForSynch(attributes.get("objectclass"));

				// Fetch the map of tablename and attribute names for processing
				Map<String, ArrayList<AttributeSynchConfig>> configs = getInsertAttributeList(getSynchHelper().getTenantDN(dn), objProfile);

				// The class name derived from the profile category is used by the id-keyed insert
				// overload.
				String objClassName = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());

				// A missing erglobalid attribute ends in a NullPointerException and a non-numeric
				// one in a NumberFormatException; neither is caught here.
				long id = Long.parseLong(attributes.get("erglobalid").getString());

				// Records the tables filled from the insert configuration so the second pass over
				// the update configuration does not insert into them again.
				ArrayList<String> alreadyCreated = new ArrayList<String>();

				if (!configs.isEmpty())
				{
					Set<String> tableNames = configs.keySet();

					Iterator<String> it = tableNames.iterator();
					while (it.hasNext())
					{
						String tableName = it.next();
						List<AttributeSynchConfig> AttrConfig = configs.get(tableName);

						// Example: with alwaysCreate true and access disabled, only the service
						// table row is written; every other table fails the accessEnabled test in
						// the else branch.
						if (tableName.equalsIgnoreCase(SERVICE_TABLE_NAME))
						{
							insert(registeredClass, objProfile, tableName, dn, AttrConfig, attributes, true);
							alreadyCreated.add(tableName);
						}
						else
						{
							// A table skipped here is not added to alreadyCreated, so the second
							// pass looks at it again, but under the same conditions.
							if (AttrConfig != null && accessEnabled && AccessCatalogSynchHelper.validateAccessAttributes(attributes))
							{
								insert(objClassName, tableName, null, id, AttrConfig, attributes);
								alreadyCreated.add(tableName);
							}
						}
					}
				}

				// tables not created above are created from the update attribute list

				Map<String, ArrayList<AttributeSynchConfig>> updateConfigs = getUpdateAttributeList(getSynchHelper().getTenantDN(dn), objProfile);

				// Second pass: tables that appear only in the update configuration still get their
				// initial rows.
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

					// The service tag table is inserted by DN with no access conditions; any other
					// table still needs a configuration, accessEnabled and valid access
					// attributes.
					if (tableName.equalsIgnoreCase(SERVICE_TAG_TABLE_NAME))
					{
						insert(registeredClass, objProfile, tableName, dn, AttrConfig, attributes, true);
					}
					else
					{
						if (AttrConfig != null && accessEnabled && AccessCatalogSynchHelper.validateAccessAttributes(attributes))
						{
							insert(objClassName, tableName, null, id, AttrConfig, attributes);
						}
					}
				}
				
				// The cache copy runs after all inserts and reads from a view by the service id
				// derived from the DN.
				if (AccessCatalogSynchHelper.isISCEnabled())
				{
					addEntitlementsInCache(dn);
				}
				
			}
			catch (NamingException e)
			{
				// Each of these three catches wraps the cause with the profile, DN and attributes
				// as message tokens, logs it at DEBUG_MIN and throws that same exception;
				// DataSynchronizationException from inner calls passes through unwrapped.
				Object[] tokens =
				{
				        objProfile, dn, attributes
				};
				DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to create object.");
				throw objdse;
			}
			catch (LDAPServerException e)
			{
				Object[] tokens =
				{
				        objProfile, dn, attributes
				};
				DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to create object.");
				throw objdse;
			}
			catch (DataModelCommunicationException e)
			{
				Object[] tokens =
				{
				        objProfile, dn, attributes
				};
				DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to create object.");
				throw objdse;
			}
		}
	}

	/**
	 * Update the Item in the database
	 * 
	 * @param objProfile
	 *            is a profile of ITIM Service
	 * @param dn
	 *            is a distinguished name of ITIM Service
	 * @param attList
	 *            is a collections of AttributeChangeOperation objects
	 * @throws DataSynchronizationException
	 */
	@Override
	public void update(ObjectProfile objProfile, String dn, Collection<AttributeChangeOperation> attList) throws DataSynchronizationException
	{
		String thisMethod = "update";
		try
		{
			// Reads the stored service entry; its global id keys the id-based tables, and its
			// attributes feed the access-option comparison.
			LDAPObject serviceObject = getLdapObject(dn);
			long id = Long.parseLong(serviceObject.getAttribute("erglobalid").getString());
			AttributeValues serviceAttrs = serviceObject.getAttributeValues();

			// Only a positive result takes the create path; zero or negative results fall through
			// to updating existing rows.
			int accessOptionChange = AccessCatalogSynchHelper.getAccessOptionChange(serviceAttrs, attList);
			if (accessOptionChange > 0)
			{
				// access has been enabled
				Properties serviceSyncProps = new Properties();
				// The alwaysCreate property is copied only when present, because Properties rejects
				// null values.
				if (getProperties().get("alwaysCreate") != null)
				{
					serviceSyncProps.put("alwaysCreate", (Boolean) getProperties().get("alwaysCreate"));
				}
				// The nested handler gets its own Properties holding only alwaysCreate and
				// insertOption, so this handler's properties stay unchanged.
				serviceSyncProps.put("insertOption", DirectoryObjectSynch.DATA_SYNC_OPTION.insertUpdate.name());

				ServiceSynchHandler serviceSH = new ServiceSynchHandler(getConnection(), serviceSyncProps);
				// create receives attributes built from the stored entry and the change list, and
				// replicates group profiles, the parent container and all rows again.
				serviceSH.create(objProfile, dn, getAttributes(serviceObject, attList));

			}
			else
			{
				// first check if row is present in service table - if not then no need to check for other sa_ tables also because if not created for main table it is not created for others.
				if (rowExist(SERVICE_TABLE_NAME, -1L, dn, "dn"))
				{
					// Fetch the map of tablename and attribute names for processing
					Map<String, ArrayList<AttributeSynchConfig>> configs = getUpdateAttributeList(getSynchHelper().getTenantDN(dn), objProfile);

					// A null or empty update configuration leaves every table untouched.
					if (configs != null && !configs.isEmpty())
					{
						String objClassName = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());

						Set<String> tableNames = configs.keySet();

						Iterator<String> it = tableNames.iterator();
						while (it.hasNext())
						{
							String tableName = it.next();
							ArrayList<AttributeSynchConfig> AttrConfig = configs.get(tableName);
							// DN-keyed tables go to the superclass update by DN; the remaining
							// tables are keyed by the numeric id read from the directory entry.
							if ( tableName.equalsIgnoreCase(SERVICE_TABLE_NAME)
							        || tableName.equalsIgnoreCase(SERVICE_TAG_TABLE_NAME))
							{
								super.update(objClassName, tableName, dn, AttrConfig, attList);
							}
							else if (rowExist("t_accesscatalog", id, null, "entity_id"))
							{
								// rows are only updated when the service exists in t_accesscatalog
								update(objClassName, tableName, id, AttrConfig, attList);
							}
						}
					}
				}
			}
		}
		catch (LDAPServerException e)
		{
			// Each catch logs an exception that carries the profile, DN and change list, then
			// throws a new one with an empty token array that keeps the same cause.
			Object[] tokens =
			{
			        objProfile, dn, attList
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		}
		catch (NamingException e)
		{
			Object[] tokens =
			{
			        objProfile, dn, attList
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		}
		catch (DataModelCommunicationException e)
		{
			Object[] tokens =
			{
			        objProfile, dn, attList
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		}
		catch (ObjectNotFoundException e)
		{
			Object[] tokens =
			{
			        objProfile, dn, attList
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		}
		catch (ModelCommunicationException e)
		{
			Object[] tokens =
			{
			        objProfile, dn, attList
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		}
	}

	/**
	 * This method deletes the corresponding data from the tables.
	 * Each record corresponding to the ITIM object is deleted
	 * 
	 * @param objProfile
	 *            is a profile of ITIM Service
	 * @param dn
	 *            is a distinguished name of ITIM Service
	 * @param attributes
	 *            is values of attributes retrieved from ITIM object
	 */
	@Override
	public void delete(ObjectProfile objProfile, String dn, AttributeValues attributes) throws DataSynchronizationException
	{
		String thisMethod = "delete";

		try
		{

			// Fetch the map of tablename and attribute names for processing
			Map<String, ArrayList<AttributeSynchConfig>> configs = getDeleteTableList(getSynchHelper().getTenantDN(dn), objProfile);

			// The numeric id parsed from the DN keys the id-based tables and the entitlement cache
			// delete.
			long serviceId = getGUIDFromDN(dn);

			// An empty configuration skips all row deletes, but the entitlement cache is still
			// cleared below.
			if (!configs.isEmpty())
			{
				// multi value columns are deleted right away as separate entries;
				// single value columns only record their main table so that each main table is deleted once

				Map<String, String> mainTableName = new HashMap<String, String>();

				Set<String> tableNames = configs.keySet();

				Iterator<String> it = tableNames.iterator();
				while (it.hasNext())
				{
					String tableName = it.next();
					List<AttributeSynchConfig> AttrConfig = configs.get(tableName);

					for (AttributeSynchConfig attr : AttrConfig)
					{
						// Example: two single-value attributes mapped to the service table leave
						// one map entry and so one delete, while each multi-value attribute
						// deletes its own table at once.
						if (attr.isMultiValue())
						{
							String keyColumnName = attr.getTargetKeyColumnName();
							if (tableName.equalsIgnoreCase(SERVICE_TABLE_NAME)
							        || tableName.equalsIgnoreCase(SERVICE_TAG_TABLE_NAME))
							{
								// DN-keyed deletes pass -1L as the id; id-keyed deletes pass a
								// null DN.
								super.delete(tableName, keyColumnName, dn, -1L);
							}
							else
							{
								super.delete(tableName, keyColumnName, null, serviceId);
							}
						}
						else
						{
							// The map is keyed by the attribute's target table, not the
							// configuration key; a later attribute naming the same table replaces
							// the earlier key column.
							mainTableName.put(attr.getTargetTableName(), attr.getTargetKeyColumnName());
						}
					}
				}

				Iterator<String> it2 = mainTableName.keySet().iterator();
				while (it2.hasNext())
				{
					String table = it2.next();

					if (table.equalsIgnoreCase(SERVICE_TABLE_NAME)
					        || table.equalsIgnoreCase(SERVICE_TAG_TABLE_NAME))
					{
						super.delete(table, mainTableName.get(table), dn, -1L);
					}
					else
					{
						super.delete(table, mainTableName.get(table), null, serviceId);
					}
				}
			}

			// The cache rows are removed after the table rows, and only when the ISC switch is on.
			if (AccessCatalogSynchHelper.isISCEnabled())
			{
				deleteEntitlementsFromCache(serviceId);
			}

		}
		catch (DataModelCommunicationException e)
		{
			Object[] tokens =
			{
			        objProfile, dn, attributes
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_DELETE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to obtain replication information to delete object.");
			throw objdse;
		}
		catch (SQLException e)
		{
			Object[] tokens =
			{
			        objProfile, dn, attributes
			};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_DELETE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to delete object.");
			throw objdse;
		}
	}

	/**
	 * If the organizational container does not exist in DB, create the OU
	 * 
	 * @param orgDN
	 *            of the organizational container
	 * 
	 */
	protected void replicateOU(String orgDN) throws NamingException, LDAPServerException, DataSynchronizationException
	{

		// The container is looked up in sa_evaluation_bu by its dn column; if a row exists,
		// nothing is read from the directory.
		if (!rowExist("sa_evaluation_bu", -1L, orgDN, "dn"))
		{

			LDAPObject orgContainer = getLdapObject(orgDN);
			// The container's profile is resolved from its DN and object classes, so it is
			// synchronized with its own handler.
			ObjectProfile objProfile = getObjectProfile(orgDN, orgContainer.getObjectClasses());

			AttributeValues attributes = orgContainer.getAttributeValues();

			Properties orgSyncProps = new Properties();
			// alwaysSkipCreate is stored as a Boolean false.
			orgSyncProps.put("alwaysSkipCreate", false);

			// The container handler shares this handler's connection, so its rows are written
			// through the same connection as the service rows.
			OrganizationalContainerSynchHandler orgContainerHandler = new OrganizationalContainerSynchHandler(getConnection(), orgSyncProps);
			orgContainerHandler.create(objProfile, orgDN, attributes);
		}
	}

	/**
	 * Delete the cached entitlements of the service from the DB
	 * 
	 * @param serviceId
	 * @throws DataSynchronizationException
	 */
	private void deleteEntitlementsFromCache(long serviceId) throws DataSynchronizationException
	{
		PreparedStatement sqlStatement = null;
		// The table name is prefixed with DBConnectionManager.DBOWNER, and the service id is bound
		// as the only parameter.
		String deleteSql = "DELETE FROM " + DBConnectionManager.DBOWNER + ".T_ENTITLEMENTS_BY_ROLE where service_id=?";

		try
		{
			sqlStatement = dbConnection.prepareStatement(deleteSql);
			sqlStatement.setLong(1, serviceId);
			sqlStatement.executeUpdate();
		}
		catch (SQLException e)
		{
			// The failing SQL text becomes the message token; the finally block passes only the
			// statement to cleanup, on success and on failure alike.
			DataSynchronizationException dse = new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new String[]
			{
				deleteSql
			}, e);
			throw dse;
		}
		finally
		{
			cleanup(null, sqlStatement);
		}
	}

	/**
	 * Copy the entitlements of the service from the entitlement view into the cache table
	 * 
	 * @param dn
	 * @throws DataSynchronizationException
	 */
	private void addEntitlementsInCache(String dn) throws DataSynchronizationException
	{
		PreparedStatement sqlStatement = null;
		// The id is parsed from the DN, as in delete, so both cache methods use the same key.
		long serviceId = getGUIDFromDN(dn);

		// INSERT with SELECT * copies every view row for the service, so the view's column count
		// and order must match the cache table.
		String insertSql = "insert into " + DBConnectionManager.DBOWNER + ".T_ENTITLEMENTS_BY_ROLE (select * from " + DBConnectionManager.DBOWNER
		        + ".V_SERVICEENTITLEMENTBYROLE where (service_id=?))";

		try
		{
			sqlStatement = dbConnection.prepareStatement(insertSql);
			sqlStatement.setLong(1, serviceId);
			sqlStatement.executeUpdate();
		}
		catch (SQLException e)
		{
			DataSynchronizationException dse = new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new String[]
			{
				insertSql
			}, e);
			throw dse;
		}
		finally
		{
			cleanup(null, sqlStatement);
		}
	}

	/**
	 * For each group class of the service, create the Group profile if it does not exist
	 * 
	 * @param srvProfile
	 * @param dn
	 * @throws DataSynchronizationException
	 */
	private void replicateGroupProfile(ObjectProfile srvProfile, String dn) throws DataSynchronizationException
	{
		String thisMethod = "replicateGroupProfile";
		// The profile must be a ServiceProfile or the cast fails; its mapping goes from each group
		// class to the account attribute stored for it.
		Map<String, String> groupClassMapping = ((ServiceProfile) srvProfile).getGroupMappings();
		Set<String> groupClasses = groupClassMapping.keySet();
		Iterator<String> groupClassesIterator = groupClasses.iterator();

		// The insert statement shared with GroupProfileSynchHandler takes the profile name, RDN
		// attribute, account attribute and an integer flag, in that order.
		String sql = GroupProfileSynchHandler.INSERT_STATEMENT;
		PreparedStatement sqlStatement = null;
		try
		{
			while (groupClassesIterator.hasNext())
			{
				String groupClass = groupClassesIterator.next();
				ObjectProfileSearch profileSearch = new ObjectProfileSearch();
				// Profiles are searched within the tenant of the service DN; a class with no
				// profile is skipped, and only the first match is used.
				Collection<ObjectProfileEntity> groupProfileEntity = profileSearch.searchByCustomClass(new DistinguishedName(getSynchHelper().getTenantDN(dn)),
				        groupClass);
				if (groupProfileEntity.isEmpty())
					continue;
				ObjectProfile groupProfile = groupProfileEntity.iterator().next().getProfile();

				// Group profiles are matched by name, so an existing row with that name is left as
				// it is.
				if (!rowExist("t_group_profile", -1L, groupProfile.getName(), "name"))
				{
					try
					{
						sqlStatement = dbConnection.prepareStatement(sql);
						sqlStatement.setString(1, groupProfile.getName());
						sqlStatement.setString(2, groupProfile.getRdnAttr());
						String acctAttr = groupClassMapping.get(groupClass);
						// If the value stored under the class is null, the lowercase form of the
						// class name is tried as a key.
						if (acctAttr == null)
						{
							acctAttr = groupClassMapping.get(groupClass.toLowerCase());
						}
						sqlStatement.setString(3, acctAttr);

						// The account attribute's equality matching rule is compared with a fixed
						// OID string; a match sets the fourth parameter to 2, and any other rule
						// sets it to 0.
						SchemaAttribute schema = new LDAPSchema().getAttributeSchema(acctAttr);
						if (schema.getEquality().equalsIgnoreCase("2.5.13.2"))
							sqlStatement.setInt(4, 2);
						else
							sqlStatement.setInt(4, 0);
						sqlStatement.execute();
						sqlStatement.close();

					}
					catch (SQLException e)
					{
						// A duplicate key is treated as the profile already existing: it is logged
						// at DEBUG_MAX and the loop moves on to the next class.
						if (SynchHelper.isDuplicateKeyException(e))
						{
							traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, thisMethod, e, "Group profile already exists.");
							cleanup(null, sqlStatement);
						}
						else
						{
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, "Failed to create object.");
							// Any other SQL failure uses every group class name as the message
							// tokens and stops the loop.
							Object[]	tokens		= groupClassMapping.keySet().toArray();
							DataSynchronizationException objdse=null;
							objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens,
									e);
							throw objdse;
						}
					}
				}
			}
		}
		catch (ModelCommunicationException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, "Failed to create object.");
			Object[]	tokens		= groupClasses.toArray();
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);

		} catch (SchemaEntryNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, "Failed to create object.");
			Object[]	tokens	= groupClasses.toArray();
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
		} catch (SchemaException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, "Failed to create object.");
			Object[]	tokens	= groupClasses.toArray();
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, "Failed to create object.");
			Object[]	tokens	= groupClasses.toArray();
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e);
		} finally
		{
			// Releases the last prepared statement whether the loop finished or threw.
			cleanup(null, sqlStatement);
		}
	}

}
