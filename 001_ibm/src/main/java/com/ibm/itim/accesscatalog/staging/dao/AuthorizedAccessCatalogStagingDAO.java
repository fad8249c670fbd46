/*
 * Keeps per-person staging rows in three tables under the DBConnectionManager.DBOWNER schema: the
 * services a person can get, the groups a person can get, and a reference log with the last time
 * the person was touched. insert writes the log row first and then batches the catalog rows.
 * isStaged either refreshes that time or checks that a row exists, and deleteStaleData removes
 * persons whose time is past a configured window. Each public method opens its own connection,
 * closes it in finally, and wraps SQLException and NamingException in
 * AccessCatalogStagingDAOException.
 */
package com.ibm.itim.accesscatalog.staging.dao;

import com.ibm.itim.accesscatalog.AccessCatalogItem.AccessCatalogEntityTypes;
import com.ibm.itim.accesscatalog.staging.AuthAccessCatalogStagingHelper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Group;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

public class AuthorizedAccessCatalogStagingDAO {

	private static final String CLASS_NAME = AuthorizedAccessCatalogStagingDAO.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	/**
	 * Every statement qualifies these names with DBConnectionManager.DBOWNER, either through the
	 * {0} and {1} MessageFormat placeholders below or by direct concatenation.
	 */
	private static final String TABLE_SERVICECATALOG_STAGING = "T_STAGING_HSPSVC_FOR_PERSON";
	private static final String TABLE_GROUPCATALOG_STAGING = "T_STAGING_GROUP_FOR_PERSON";
	/**
	 * The person_id rows in this log are what isStaged checks and what the stale deletes use to
	 * find which persons' catalog rows to remove.
	 */
	private static final String TABLE_STAGING_REFERENCE_LOG = "T_STAGING_REFERENCE_LOG";

	private static final String SQL_INSERT_GROUP = "insert into {0}."
			+ TABLE_GROUPCATALOG_STAGING + " (person_id, entity_id, service_id) values (?, ?, ?)";
	private static final String SQL_INSERT_SERVICE = "insert into {0}."
			+ TABLE_SERVICECATALOG_STAGING + " (person_id, service_id) values (?, ?)";
	/**
	 * The second parameter is the current time when the row is written; deleteStaleData compares
	 * it against its cutoff.
	 */
	private static final String SQL_INSERT_STAGING_REFERENCE_LOG = "insert into {0}."
			+ TABLE_STAGING_REFERENCE_LOG + " (person_id, last_reference_time) values (?, ?)";

	private static final String SQL_DELETE_ALL_GROUPS = "delete from {0}."
			+ TABLE_GROUPCATALOG_STAGING;
	private static final String SQL_DELETE_ALL_SERVICES = "delete from {0}."
			+ TABLE_SERVICECATALOG_STAGING;
	/**
	 * The stale group and service deletes find their person ids through the reference log, so they
	 * must run before SQL_DELETE_STAGING_REFERENCE_LOG removes those log rows. {1} is the log
	 * table's schema and is filled with the same owner as {0}.
	 */
	private static final String SQL_DELETE_STALE_GROUP = "delete from {0}."
			+ TABLE_GROUPCATALOG_STAGING
			+ " where person_id in (select log.person_id from {1}."
			+ TABLE_STAGING_REFERENCE_LOG + " log where last_reference_time <= ? )";
	private static final String SQL_DELETE_STALE_SERVICE = "delete from {0}."
			+ TABLE_SERVICECATALOG_STAGING
			+ " where person_id in (select log.person_id from {1}."
			+ TABLE_STAGING_REFERENCE_LOG + " log where last_reference_time <= ? )";
	private static final String SQL_DELETE_STAGING_REFERENCE_LOG = "delete from {0}."
			+ TABLE_STAGING_REFERENCE_LOG + " where last_reference_time <= ? ";

	/**
	 * Doubles as the staged check in isStaged: the update count says whether the person has a log
	 * row at all.
	 */
	private static final String SQL_UPDATE_STAGING_REFERENCE_LOG = "update {0}."
			+ TABLE_STAGING_REFERENCE_LOG + " set last_reference_time = ? where person_id = ? ";

	private static final String SQL_GET_STAGING_REFERENCE_LOG = "select * from {0}."
			+ TABLE_STAGING_REFERENCE_LOG + " where person_id = ? ";
	
	/**
	 * Rows per JDBC batch in insert. A partial batch left at the end of a loop is flushed on its
	 * own, so 2500 services go out as batches of 1000, 1000 and 500.
	 */
	private int batchSize = 1000;

	
	
	/**
	 * Stages one person. The person's global id, parsed as a long, keys a reference log row
	 * stamped with the current time, then one row per service and one per group. The service and
	 * group steps are each skipped when their collection is empty.
	 */
	public void insert(Person person, Collection<Service> serviceCatalogs,
			Collection<Group> groupCatalogs) throws AccessCatalogStagingDAOException {

		String methodName = "insert";

		Connection connection = null;
		PreparedStatement statement = null;
		try {
			// Long.valueOf throws NumberFormatException for a non-numeric id; it is not caught
			// here and reaches the caller unwrapped.
			long personId = Long.valueOf(person.getGlobalId());

			connection = DBConnectionManager.getConnection();
			
			// insert into reference log	
			String sql = MessageFormat.format(SQL_INSERT_STAGING_REFERENCE_LOG,
					new Object[] { DBConnectionManager.DBOWNER });
			
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL inserting staging reference log: " + sql);
			}
			
			// The log row is written before the catalog rows, because isStaged and deleteStaleData
			// reach a person's catalog rows only through this log.
			statement = connection.prepareStatement(sql.toString());
			statement.setLong(1, personId);
			statement.setTimestamp(2, new Timestamp(new Date().getTime()));			
			statement.executeUpdate();
			// Closed here because the variable is reassigned below; the finally block closes only
			// the statement assigned last.
			statement.close();
			
			// insert host>service 
			if(serviceCatalogs.size() > 0) {
				sql = MessageFormat.format(SQL_INSERT_SERVICE,
						new Object[] { DBConnectionManager.DBOWNER });
	
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
							"SQL: " + sql);
				}
				statement = connection.prepareStatement(sql.toString());
				
				int count = 0;
				for (Service access : serviceCatalogs) {
					statement.setLong(1, personId);
					// The service id is its erglobalid attribute read as a long, and that
					// attribute must be present.
					statement.setLong(2, access.getAttribute("erglobalid").getLong());
					statement.addBatch();
					count++;
					// Flushes every batchSize rows and resets the counter. A count of 0 afterwards
					// means nothing is pending.
					if(count == this.batchSize) {
						statement.executeBatch();
						count = 0;
					}
				}
				// Sends the rows of a last, partial batch. With exactly 1000 or 2000 rows, count
				// is 0 here and nothing more is sent.
				if(count > 0) {
					statement.executeBatch();
				}
				statement.close();
			}
			
			// insert service>group
			if(groupCatalogs.size() > 0) {
				sql = MessageFormat.format(SQL_INSERT_GROUP,
						new Object[] { DBConnectionManager.DBOWNER });
	
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
							"SQL: " + sql);
				}
				statement = connection.prepareStatement(sql.toString());
		
				int count = 0;
				for (Group access : groupCatalogs) {
					// A group missing erglobalid or erparent is still staged, with SQL NULL in the
					// matching BIGINT column instead of a value.
					AttributeValue av = access.getAttribute("erglobalid");
					Long entityId = (av != null ? Long.valueOf(av.getLong()) : null);
					av = access.getAttribute("erparent");
					String service = (av != null ? av.getString() : null);
					
					statement.setLong(1, personId);
					if (entityId == null) {
						statement.setNull(2, Types.BIGINT);
					} else {
						statement.setLong(2, entityId);
					}
					if (service == null) {
						statement.setNull(3, Types.BIGINT);
					} else {
						// erparent holds the parent service DN, and getGlobalId cuts out its first
						// RDN value. For example, erglobalid=42,ou=services gives "42", which is
						// then parsed as a long. A DN with no '=' before its first ',' is parsed
						// whole, and a non-numeric result throws NumberFormatException.
						statement.setLong(3, Long.valueOf(getGlobalId(service)));
					}
					statement.addBatch();
					count++;
					if(count == this.batchSize) {
						statement.executeBatch();
						count = 0;
					}
				}
				if(count > 0) {
					statement.executeBatch();
				}
				statement.close();
			}
		} catch (SQLException e) {
			// StandardExceptionParameters turns the SQLException into the message id and tokens of
			// the wrapping exception; the cause is kept for the caller.
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to insert staging data for person " + person.getName());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep
					.getTokens(), e);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");

			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep
					.getTokens(), e);
		} finally {
			// Runs on success and failure alike, so a statement left open by an exception
			// mid-batch is closed here along with the connection.
			DBConnectionManager.safeClose(statement);
			DBConnectionManager.safeClose(connection);
		}
	}

	
	/**
	 * Deletes all the access catalog entries of the person
	 * 
	 * @param person
	 * @throws AccessCatalogStagingDAOException
	 */
	public void delete(Person person) throws AccessCatalogStagingDAOException {
		String methodName = "delete";
		Connection connection = null;
		
		try {
			// Services, then groups, then the reference log are deleted on one shared connection.
			// The private delete closes each of its own statements but leaves the connection to
			// this method's finally.
			long personId = Long.valueOf(person.getGlobalId());
			
			connection = DBConnectionManager.getConnection();
			
			// delete services (hosts)
			delete(personId, AccessCatalogEntityTypes.SERVICE, connection);
			// delete groups
			delete(personId, AccessCatalogEntityTypes.GROUP, connection);
			// delete reference log
			PreparedStatement statement = connection.prepareStatement("delete from "
					+ DBConnectionManager.DBOWNER + "." + TABLE_STAGING_REFERENCE_LOG + " where person_id = ?");
			// This statement has its own try/finally because it is local to this block and the
			// outer finally closes only the connection.
			try {
				statement.setLong(1, personId);
				statement.executeUpdate();
			} finally {
				DBConnectionManager.safeClose(statement);
			}
		} catch (SQLException e) {
			// Also reached for failures inside the private delete, which rewraps them as
			// AccessCatalogStagingDAOException. Those pass through this method uncaught.
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} catch(NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection);
		}
	}
	
	
	
	/**
	 * Delete all stale data based on the last reference time
	 * 
	 * @throws AccessCatalogStagingDAOException
	 */
	public void deleteStaleData () throws AccessCatalogStagingDAOException {
		
		String methodName = "deleteStaleData";
		
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			// calculate the stale time
			int staleTime = AuthAccessCatalogStagingHelper.getStagingStaleTime();			
			// The stale time is taken as minutes: a value of 30 gives a cutoff of now minus 30 *
			// 60 * 1000 = 1,800,000 ms. The 60L makes the product a long, so large values do not
			// overflow int arithmetic.
			Timestamp cutoffTime = new Timestamp(new Date().getTime() - staleTime * 60L * 1000);
			
			connection = DBConnectionManager.getConnection();

			// delete stale groups
			String sql = MessageFormat.format(SQL_DELETE_STALE_GROUP, new Object[] {
					DBConnectionManager.DBOWNER, DBConnectionManager.DBOWNER });
			
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL delete stale group: " + sql);

			// Group and service rows are removed before the log rows because their subquery reads
			// the log. Deleting the log first would leave those rows with no log entry for any
			// later stale run to match.
			statement = connection.prepareStatement(sql);
			statement.setTimestamp(1, cutoffTime);
			statement.executeUpdate();
			statement.close();
			
			// delete stale services
			sql = MessageFormat.format(SQL_DELETE_STALE_SERVICE, new Object[] {
					DBConnectionManager.DBOWNER, DBConnectionManager.DBOWNER });
			
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL delete stale service: " + sql);

			statement = connection.prepareStatement(sql);
			statement.setTimestamp(1, cutoffTime);
			statement.executeUpdate();
			statement.close();
			
			// delete stale staging reference log
			sql = MessageFormat.format(SQL_DELETE_STAGING_REFERENCE_LOG, new Object[] {
					DBConnectionManager.DBOWNER });
			
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL delete staging log: " + sql);
			
			// The same cutoffTime is reused, so all three deletes compare against one instant
			// rather than each taking a fresh now.
			statement = connection.prepareStatement(sql);
			statement.setTimestamp(1, cutoffTime);
			statement.executeUpdate();
			statement.close();
			
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} catch(NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(statement);
			DBConnectionManager.safeClose(connection);
		}  
	}

	
	/**
	 * Deletes all the entries from the staging database
	 * 
	 * @throws AccessCatalogStagingDAOException
	 */

	public void deleteAll() throws AccessCatalogStagingDAOException {
		
		String methodName = "deleteAll";

		Connection connection = null;
		PreparedStatement statement = null;
		String sql = null;
		try {
			// Only the group and service tables are emptied; reference log rows remain, so
			// isStaged still returns true for persons that were staged before this ran.
			connection = DBConnectionManager.getConnection();
			
			// delete group entries from the access catalog 
			sql = MessageFormat.format(SQL_DELETE_ALL_GROUPS, new Object[] {DBConnectionManager.DBOWNER});
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL: " + sql);

			// Group rows go first, then services. The two statements are independent, and each is
			// closed before the variable is reused.
			statement = connection.prepareStatement(sql);
			statement.executeUpdate();
			statement.close();
			
			// delete service entries from the access catalog 
			sql = MessageFormat.format(SQL_DELETE_ALL_SERVICES, new Object[] {DBConnectionManager.DBOWNER});
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL: " + sql);

			statement = connection.prepareStatement(sql);
			statement.executeUpdate();
			statement.close();
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to cleanup staging table" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} catch(NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(statement);
			DBConnectionManager.safeClose(connection);
		}
	}

	
	/**
	 * Returns the IDs of the groups of a certain service with the given group profile
	 * 
	 * @param service
	 * @param groupProfile
	 * @return
	 * @throws AccessCatalogStagingDAOException
	 */

	public Collection<String> getGroupCatalogs(Service service, String groupProfile)
			throws AccessCatalogStagingDAOException {

		String methodName = "getGroupCatalogs";
		// Reads T_GROUP, not a staging table, for the ids of groups whose service_id is the
		// service's erglobalid and whose type equals groupProfile.
		StringBuffer sql = new StringBuffer("select id from ").append(
				DBConnectionManager.DBOWNER).append(".T_GROUP where service_id = ? and type = ?");

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			long serviceId = service.getAttribute("erglobalid").getLong();
			
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(sql.toString());
			statement.setLong(1, serviceId);
			statement.setString(2, groupProfile);
			resultSet = statement.executeQuery();

			// An empty list, never null, is returned when no group matches.
			List<String> entityList = new ArrayList<String>();
			while (resultSet.next()) {
                entityList.add(resultSet.getString(1));
            }
			return entityList;
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to search entries in the access catalog:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} catch(NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}

	}
	
	/**
	 * Get host DN and enforcement entitlements granted to certain roleIDs.
	 * 
	 * @param roleIDs The Role IDs.
	 * @return A map of host DN - enforcement.
	 */
	 public Map<String, Integer> getServicesByRoles( List<String> roleIDs ) throws AccessCatalogStagingDAOException {
        
        String methodName = "getServicesByRoles";

        Map<String, Integer> serviceMap = new HashMap<String, Integer>();

        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DBConnectionManager.getConnection();
            // The where clause comes from getRoleAndOwnershiptypeCondition, which emits one ? per
            // role id in list order. The loop below binds them at 1..n in that same order, so both
            // must walk the same list.
            StringBuffer sql = new StringBuffer("select DISTINCT service.dn, service.enforcement from ")
                    .append(DBConnectionManager.DBOWNER).append(".T_ENTITLEMENTS_BY_ROLE er, ")
                    .append(DBConnectionManager.DBOWNER).append(".SA_EVALUATION_SERVICE service ")
                    .append(" where er.service_id = service.id and ")
                    .append(getRoleAndOwnershiptypeCondition(roleIDs));

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
                        " get serviceEntitlements by role SQL: " + sql.toString());
            }

            statement = connection.prepareStatement(sql.toString());
            // set the passed in roleIds as param
            int roleCount = 0;
            // Parameters are 1-based, so the first role goes to index 1. An empty list binds
            // nothing, matching the placeholder-free condition.
            for( String roleID : roleIDs ) {
                statement.setString( 1 + roleCount, roleID );
                roleCount++;
            }
            resultSet = statement.executeQuery();
            // process the result set, populates the map for service and enforcement
            while( resultSet.next() ) {
                String dn = resultSet.getString( 1 );
                int enforcement = resultSet.getInt( 2 );
                // DNs are trimmed before use as keys. DISTINCT is over the DN and enforcement
                // pair, so one DN with two enforcement values gives two rows, and the later one
                // read overwrites the earlier.
                serviceMap.put( dn.trim(), enforcement );

            }

            return serviceMap;

        } catch( SQLException e ) {
            StandardExceptionParameters sep = new StandardExceptionParameters( e );
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e,
                    "Failed to search entries in the access catalog:" + sep.getMessage() );
            throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
        } catch( NamingException e ) {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e,
                    "Failed to get DB connection" );
            StandardExceptionParameters sep = new StandardExceptionParameters( e );
            throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
        } finally {
            DBConnectionManager.safeClose( connection, statement, resultSet );
        }

    }
	 
	 /**
	  * Matches the given roles plus the EVERYONE and OTHERS roles, limited to ownership type
	  * Individual, '*' or null. An empty list drops the IN clause entirely, since "in ()" is not
	  * valid SQL, and then only EVERYONE and OTHERS match.
	  */
	 private String getRoleAndOwnershiptypeCondition(List<String> roleIDs) {
	        StringBuffer sql = new StringBuffer();
	        if (roleIDs.size() > 0) {
	            sql.append(" ( role_id in (");
	            for( String roleID : roleIDs ) {
	                sql.append(" ?,");
	            }

	            // Cuts the trailing comma left by the loop. With two ids, " ( role_id in ( ?, ?,"
	            // becomes " ( role_id in ( ?, ?" before " ) " is appended.
	            sql = new StringBuffer(sql.substring( 0, sql.length() - 1)).append(" ) ");
	            sql.append(" or role_id = 'EVERYONE' or  role_id = 'OTHERS' ) and (ownership_type='Individual' or ownership_type='*' or ownership_type is null)");
	        } else {
	            sql.append(" ( role_id = 'EVERYONE' or  role_id = 'OTHERS' ) and (ownership_type='Individual' or ownership_type='*' or ownership_type is null)");
	        }
			return sql.toString();
	    }

	/**
	 * Checks whether a certain person is staged, update the reference time with current time
	 * if updateReferenceTime is true. 
	 * 
	 * @param person
	 * @param updateReferenceTime
	 * @return
	 * @throws AccessCatalogStagingDAOException
	 */
	public boolean isStaged(Person person, boolean updateReferenceTime) throws AccessCatalogStagingDAOException {
		
		String methodName = "isStaged";
		PreparedStatement statement = null;
		Connection connection = null;
		ResultSet resultSet = null;
		String sql = null;
		
		try {
			long personId = Long.valueOf(person.getGlobalId());
			
			connection = DBConnectionManager.getConnection();
			
			// update reference time
			if(updateReferenceTime) {
				// With updateReferenceTime, the check and the refresh are one UPDATE. A person
				// counts as staged when at least one log row changed, and that row's new time
				// pushes back the person's stale cutoff.
				sql = MessageFormat.format(SQL_UPDATE_STAGING_REFERENCE_LOG, new Object[] {
						DBConnectionManager.DBOWNER });
				statement = connection.prepareStatement(sql.toString());
				statement.setTimestamp(1, new Timestamp((new Date()).getTime()));
				statement.setLong(2, personId);
				int count = statement.executeUpdate();
				if (count > 0)
					return true;
				else
					return false;
			}
			// query staging reference log
			else {
				// Otherwise a read-only SELECT reports whether any log row exists, leaving its
				// time unchanged.
				sql = MessageFormat.format(SQL_GET_STAGING_REFERENCE_LOG, new Object[] {
						DBConnectionManager.DBOWNER });
				statement = connection.prepareStatement(sql.toString());
				statement.setLong(1, personId);
				
				resultSet = statement.executeQuery();
				if (resultSet.next())
					return true;
				else
					return false;
			}
		} catch(NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
				"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to query the access catalog staging table:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} finally {
			// The return inside try still runs this finally, so the result set, statement and
			// connection are closed on every path.
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}
	} 
	
	/**
	 * Delete all the access catalog staging entries of the person per type
	 * 
	 * @param personId
	 * @param type
	 * @param connection
	 * @throws AccessCatalogStagingDAOException
	 */
	private void delete(long personId, AccessCatalogEntityTypes type, Connection connection) throws AccessCatalogStagingDAOException {
		
		String methodName = "delete";
		
		// getTableName picks the staging table from the entity type: SERVICE maps to the
		// host-service table and GROUP to the group table.
		StringBuffer sql = new StringBuffer("delete from ").append(
				DBConnectionManager.DBOWNER).append(".").append(getTableName(type))
				.append(" where person_id = ?");
		PreparedStatement statement = null;
		
		try {
			// Uses the caller's connection and closes only its own statement. An SQLException is
			// wrapped here, so the caller's SQLException handler never sees it.
			statement = connection.prepareStatement(sql.toString());
			statement.setLong(1, personId);
			statement.executeUpdate();
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to delete the access catalog staging entries:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(), sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(statement);
		}
	} 
	
	
	/**
	 * Gets the access catalog table name based on the access catalog entity type
	 * 
	 * @param type
	 * @return
	 */
	private String getTableName(AccessCatalogEntityTypes type) {
		
		// Types are compared by value() rather than by reference, and any type other than SERVICE
		// or GROUP yields null.
		if(type.value() == AccessCatalogEntityTypes.SERVICE.value())  
			return TABLE_SERVICECATALOG_STAGING;
		else if(type.value() == AccessCatalogEntityTypes.GROUP.value())
			return TABLE_GROUPCATALOG_STAGING;
		else
			return null;
	}
	
	/*
	 * getGlobalId
	 * Helper method to get the global ID of an object based on its DN
	 * globalId=3,o=system => 3
	 * 
	 */
	private String getGlobalId(String dn) {

		// Returns the trimmed text between the first '=' and the first ',' when the '=' comes
		// first, so "erglobalid= 7 ,ou=x" gives "7". A DN with no comma, or whose first comma
		// comes before its first '=', is returned unchanged.
		String gid = "";
		String s = dn;
		int startIdx = s.indexOf("=");
		int endIdx = s.indexOf(",");
		if (startIdx >= 0 && endIdx > startIdx) {
			gid = s.substring(startIdx + 1, endIdx).trim();
			return gid;
		}
		return dn;
	}
	

}
