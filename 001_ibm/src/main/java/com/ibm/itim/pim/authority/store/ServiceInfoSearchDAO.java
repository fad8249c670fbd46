/*
 * Searches the credential-vault service table, left-joined with aliases and tags, using lowercase
 * LIKE patterns built from caller input in which asterisks become SQL wildcards. For each result
 * row, the row's business unit is checked through isOperationAllowed for the given user, and units
 * already granted are cached for the rest of that call. Permitted rows are merged by service id
 * into ServiceInfo objects that collect aliases and tags. A size limit from SearchParameters caps
 * the number of distinct services and sets status code 2 when reached. Directory and SQL failures
 * are rethrown as SharedAccessAuthorityException, and the finally block passes the connection,
 * statement and result set to safeClose.
 */
package com.ibm.itim.pim.authority.store;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.pim.ext.CredentialServiceExt;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.synch.SynchHelper;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.pim.authority.SharedAccessAuthorityException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Holds no instance state: each search opens its own connection and keeps its permission cache and
 * result map in local variables.
 */
public class ServiceInfoSearchDAO {
    private static final String CLASS_NAME = ServiceInfoSearchDAO.class
	    .getName();

    /**
     * Receives the generated SQL at DEBUG_MAX and every caught failure at DEBUG_MIN.
     */
    private static final PDLogger traceLogger = JLogUtil
	    .getTraceLogger(CLASS_NAME);

    public ServiceInfoSearchDAO() {
    }

    /**
     * Retrieves the list of services matching the parameters 'name' and
     * 'uri' (the URI is also matched against the service aliases). The
     * retrieval is limited to the services that the specified user has
     * permission to search. The service name and the service URI can contain
     * wildcards, i.e. an asterisk.
     * 
     * @return the Collection of matching services, possibly empty if no service
     *         matches.
     */
    public Collection<ServiceInfo> getServiceInfos(DistinguishedName userDN,
	    String name, String uri, SearchParameters searchParam,
	    SearchResultsStatus searchStatus)
	    throws SharedAccessAuthorityException {
	final String thisMethod = "getServiceInfos";

	Connection connection = null;
	PreparedStatement statement = null;
	ResultSet resultSet = null;

	// A null SearchParameters or a size limit of 0 means no cap; with a limit of 5 the map starts
	// with capacity 5 and the loop stops at the sixth distinct service.
	final long searchLimit = searchParam != null ? searchParam
		.getSizeLimit() : 0L;

	// keep a small list of allowed parent dns to make things faster
	Collection<String> grantedParents = new Vector<String>(10);

	boolean sizeLimitExceeded = false;

	// Keyed by service id because the joins return one row per alias-and-tag pair: a service with
	// 2 aliases and 3 tags arrives as 6 rows and becomes one ServiceInfo. Hashtable does not keep
	// insertion order, so the returned collection is not ordered by id even though the query is.
	Map<String, ServiceInfo> serviceInfoMap = new Hashtable<String, ServiceInfo>(
		searchLimit > 0L ? (int) searchLimit : 20);

	try {
	    AccessAuthority accessAuth = new AccessAuthority();
	    SystemUserSearch userSearch = new SystemUserSearch();
	    SystemUserEntity userEntity = null;
	    // With no user DN, userEntity stays null and isOperationAllowed then grants every row, so
	    // no permission filtering happens.
	    if (userDN != null) {
		userEntity = userSearch.lookup(userDN);
	    }

	    // The user lookup runs before the connection is taken, so a lookup failure reaches the
	    // finally block with all three JDBC variables still null.
	    connection = DBConnectionManager.getConnection();

	    StringBuffer sql = new StringBuffer(2048);
	    // The outer joins keep services that have no alias or tag, with null in those columns, and
	    // ids are compared lowercased on both sides.
	    sql.append(
		    "SELECT distinct service.id, service.service_uri, service.type, service.name, service.bu_dn, alias.service_alias, tag.tag")
		    .append(" FROM ").append(DBConnectionManager.DBOWNER)
		    .append(".sa_vault_service service ").append(
			    "LEFT OUTER JOIN ").append(
			    DBConnectionManager.DBOWNER).append(
			    ".sa_vault_service_alias alias on (LOWER(service.id) = LOWER(alias.service_id))")
		    .append("LEFT OUTER JOIN ").append(
			    DBConnectionManager.DBOWNER).append(
			    ".SA_EVALUATION_SERVICE_TAG tag on (LOWER(service.id) = LOWER(tag.service_dn))");

	    // Parameters are bound by position, so each one must be added in the same order as its ?
	    // placeholder is appended to sqlCondition.
	    Vector<String> sqlParams = new Vector<String>(3);
	    StringBuffer sqlCondition = new StringBuffer(1024);
	    if (uri != null && uri.length() > 0 && !uri.equals("*")) {
		// asterisks become SQL wildcards
		String lcUri = replaceAsterisks(SynchHelper
			.escapeSpecialCharacter(uri.toLowerCase()));
		// The same pattern is bound twice, once for the URI and once for the alias. A service
		// whose URI matches returns all its alias rows, but a service matched only through an
		// alias returns only the rows whose alias matched, so its ServiceInfo lists only those
		// aliases.
		sqlCondition.append(" ((LOWER(service.service_uri) like ?")
			.append(" ESCAPE '\\') ")
			.append("OR").append(
				"  (LOWER(alias.service_alias) like ?").append(
				" ESCAPE '\\'))");
		sqlParams.add(lcUri);
		sqlParams.add(lcUri);
	    }

	    if (name != null && name.length() > 0 && !name.equals("*")) {
		// Each fragment starts with a space, so joining with " AND" keeps the SQL tokens apart.
		if (sqlCondition.length() > 0) {
		    sqlCondition.append(" AND");
		}

		sqlCondition.append(" (LOWER(service.name) like ?").append(
			" ESCAPE '\\')");
		sqlParams.add(replaceAsterisks(SynchHelper
			.escapeSpecialCharacter(name.toLowerCase())));
	    }

	    // With no filters there is no WHERE clause, and every service in the table is read and
	    // then filtered only by permission.
	    if (sqlCondition.length() > 0) {
		sql.append(" WHERE");
		sql.append(sqlCondition);
	    }
	    // Sorting keeps the rows of one service together, but merging depends on the map lookup,
	    // not on the rows being next to each other.
	    sql.append(" ORDER BY service.id");
	    String sqlStr = sql.toString();
	    if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
			sqlStr);
	    }

	    statement = connection.prepareStatement(sqlStr);
	    for (int i = 0; i < sqlParams.size(); i++) {
		// JDBC parameter indexes start at 1, hence i + 1.
		statement.setString(i + 1, sqlParams.get(i));
	    }

	    resultSet = statement.executeQuery();
	    // service id, URI, type, name, business unit DN, alias, tag
	    boolean isAllowed = false;
	    while (resultSet.next()) {
		String servdn = resultSet.getString(1);
		String servURI = resultSet.getString(2);
		String type = resultSet.getString(3);
		String servname = resultSet.getString(4);
		String buDn = resultSet.getString(5);
		String alias = resultSet.getString(6);
		String tag = resultSet.getString(7);
		// skip the access check for business units already granted
		if (grantedParents.contains(buDn)) {
		    isAllowed = true;
		} else {
		    isAllowed = isOperationAllowed(accessAuth, userEntity,
			    new DistinguishedName(buDn), "search");
		    if (isAllowed) {
			grantedParents.add(buDn);
		    }
		}
		if (isAllowed) {
		    ServiceInfo servInfo = null;
		    // A service already in the map gets only aliases and tags it does not yet hold,
		    // because the join repeats each alias once per tag and each tag once per alias.
		    if (serviceInfoMap.containsKey(servdn)) {
			servInfo = serviceInfoMap.get(servdn);
			if (alias!=null && !alias.isEmpty() && !servInfo.getServiceAlias().contains(alias)){
			    servInfo.addServiceAlias(alias);
			}
			if (tag!=null && !tag.isEmpty() && !servInfo.getServiceTag().contains(tag)){
			    servInfo.addServiceTag(tag);
			}
		    } else {
			// A null or empty business unit DN produces a ServiceInfo with no parent DN.
			if (buDn != null && buDn.length() > 0) {
			    servInfo = new CredentialServiceExt(servdn, servURI,
				    servname, new DistinguishedName(buDn));
			} else {
			    servInfo = new CredentialServiceExt(servdn, servURI,
				    servname, null);
			}
			
			// Type, URI and name come from the first permitted row of a service; later rows only
			// add aliases and tags.
			if (type != null && !type.isEmpty()){
			    servInfo.setServiceType(type);
			}
			if (alias!=null && !alias.isEmpty()){
			    servInfo.addServiceAlias(alias);
			}
			if (tag!=null && !tag.isEmpty()){
			    servInfo.addServiceTag(tag);
			}
			    
			serviceInfoMap.put(servdn, servInfo);
		    }
		}

		// Checked after every row, including denied ones. The loop stops as soon as a row adds a
		// service beyond searchLimit; that service is dropped and the flag is raised.
		if (searchLimit > 0L && serviceInfoMap.size() > searchLimit) {
		    // Only a newly inserted service can raise the map size, so servdn here is exactly the
		    // entry that went over. With a limit of 2, the third distinct service makes the size
		    // 3, is removed, and 2 services are returned.
		    serviceInfoMap.remove(servdn);
		    sizeLimitExceeded = true;
		    break;
		}

	    }
	    // Status code 2 marks a truncated result; when the limit is not reached the caller's
	    // status object is left unchanged.
	    if (searchStatus != null && sizeLimitExceeded) {
		searchStatus.setStatusCode(2);
	    }
	    // Both branches return a new Vector, so changes the caller makes to the result do not
	    // reach the map.
	    if (serviceInfoMap.isEmpty()) {
		return new Vector<ServiceInfo>(0);
	    } else {
		return new Vector<ServiceInfo>(serviceInfoMap.values());
	    }
	} catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to access the datasource.");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to connect to database");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (ObjectNotFoundException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to locate directory object");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (ModelCommunicationException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to connect to directory server");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (ModelIntegrityException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Model integrity");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} finally {
	    // close result set, statement and connection
	    DBConnectionManager.safeClose(connection, statement, resultSet);
	}
    }

    /**
     * Retrieves the list of services matching the parameters 'name', 'uri'
     * and 'stype' (the service type). The retrieval is limited to the
     * services that the specified user has permission to search. The service
     * name, the service URI and the service type can contain wildcards, i.e.
     * an asterisk.
     * 
     * @return the Collection of matching services, possibly empty if no service
     *         matches.
     */
    public Collection<ServiceInfo> getServiceInfos(DistinguishedName userDN,
	    String name, String uri, String stype, SearchParameters searchParam,
	    SearchResultsStatus searchStatus)
	    throws SharedAccessAuthorityException {
	// Works like the other overload except that the URI is matched only against service_uri and an
	// optional service-type pattern is added.
	final String thisMethod = "getServiceInfos";

	Connection connection = null;
	PreparedStatement statement = null;
	ResultSet resultSet = null;

	final long searchLimit = searchParam != null ? searchParam
		.getSizeLimit() : 0L;

	// keep a small list of allowed parent dns to make things faster
	Collection<String> grantedParents = new Vector<String>(10);

	boolean sizeLimitExceeded = false;

	Map<String, ServiceInfo> serviceInfoMap = new Hashtable<String, ServiceInfo>(
		searchLimit > 0L ? (int) searchLimit : 20);

	try {
	    AccessAuthority accessAuth = new AccessAuthority();
	    SystemUserSearch userSearch = new SystemUserSearch();
	    SystemUserEntity userEntity = null;
	    if (userDN != null) {
		userEntity = userSearch.lookup(userDN);
	    }

	    connection = DBConnectionManager.getConnection();

	    StringBuffer sql = new StringBuffer(2048);
	    sql.append(
		    "SELECT distinct service.id, service.service_uri, service.type, service.name, service.bu_dn, alias.service_alias, tag.tag")
		    .append(" FROM ").append(DBConnectionManager.DBOWNER)
		    .append(".sa_vault_service service ").append(
			    "LEFT OUTER JOIN ").append(
			    DBConnectionManager.DBOWNER).append(
			    ".sa_vault_service_alias alias on (LOWER(service.id) = LOWER(alias.service_id))")
		    .append("LEFT OUTER JOIN ").append(
			    DBConnectionManager.DBOWNER).append(
			    ".SA_EVALUATION_SERVICE_TAG tag on (LOWER(service.id) = LOWER(tag.service_dn))");

	    // Holds up to three patterns, in the order URI, name, type, matching their placeholders.
	    Vector<String> sqlParams = new Vector<String>(3);
	    StringBuffer sqlCondition = new StringBuffer(1024);
	    // Unlike the other overload, aliases are not searched, so the URI pattern is bound only
	    // once.
	    if (uri != null && uri.length() > 0 && !uri.equals("*")) {
		// asterisks become SQL wildcards
		String lcUri = replaceAsterisks(SynchHelper
			.escapeSpecialCharacter(uri.toLowerCase()));
		sqlCondition.append(" (LOWER(service.service_uri) like ?")
			.append(" ESCAPE '\\') ");
		sqlParams.add(lcUri);
	    }

	    if (name != null && name.length() > 0 && !name.equals("*")) {
		if (sqlCondition.length() > 0) {
		    sqlCondition.append(" AND");
		}

		sqlCondition.append(" (LOWER(service.name) like ?").append(
			" ESCAPE '\\')");
		sqlParams.add(replaceAsterisks(SynchHelper
			.escapeSpecialCharacter(name.toLowerCase())));
	    }

	    // Matched case-insensitively like the other filters; a type of "*SQL*" becomes "%sql%"
	    // against LOWER(service.type).
	    if (stype != null && stype.length() > 0 && !stype.equals("*")) {
		if (sqlCondition.length() > 0) {
		    sqlCondition.append(" AND");
		}

		sqlCondition.append(" (LOWER(service.type) like ?").append(
			" ESCAPE '\\')");
		sqlParams.add(replaceAsterisks(SynchHelper
			.escapeSpecialCharacter(stype.toLowerCase())));
	    }
	    
	    if (sqlCondition.length() > 0) {
		sql.append(" WHERE");
		sql.append(sqlCondition);
	    }
	    sql.append(" ORDER BY service.id");
	    String sqlStr = sql.toString();
	    System.out.println("======= SQL: "+sqlStr);
	    if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
			sqlStr);
	    }

	    statement = connection.prepareStatement(sqlStr);
	    for (int i = 0; i < sqlParams.size(); i++) {
		statement.setString(i + 1, sqlParams.get(i));
	    }

	    resultSet = statement.executeQuery();
	    // service id, URI, type, name, business unit DN, alias, tag
	    boolean isAllowed = false;
	    // Merges rows, checks permissions and applies the size limit just as the other overload
	    // does.
	    while (resultSet.next()) {
		String servdn = resultSet.getString(1);
		String servURI = resultSet.getString(2);
		String type = resultSet.getString(3);
		String servname = resultSet.getString(4);
		String buDn = resultSet.getString(5);
		String alias = resultSet.getString(6);
		String tag = resultSet.getString(7);
		// skip the access check for business units already granted
		if (grantedParents.contains(buDn)) {
		    isAllowed = true;
		} else {
		    isAllowed = isOperationAllowed(accessAuth, userEntity,
			    new DistinguishedName(buDn), "search");
		    if (isAllowed) {
			grantedParents.add(buDn);
		    }
		}
		if (isAllowed) {
		    ServiceInfo servInfo = null;
		    if (serviceInfoMap.containsKey(servdn)) {
			servInfo = serviceInfoMap.get(servdn);
			if (alias!=null && !alias.isEmpty() && !servInfo.getServiceAlias().contains(alias)){
			    servInfo.addServiceAlias(alias);
			}
			if (tag!=null && !tag.isEmpty() && !servInfo.getServiceTag().contains(tag)){
			    servInfo.addServiceTag(tag);
			}
		    } else {
			if (buDn != null && buDn.length() > 0) {
			    servInfo = new CredentialServiceExt(servdn, servURI,
				    servname, new DistinguishedName(buDn));
			} else {
			    servInfo = new CredentialServiceExt(servdn, servURI,
				    servname, null);
			}
			
			if (type != null && !type.isEmpty()){
			    servInfo.setServiceType(type);
			}
			if (alias!=null && !alias.isEmpty()){
			    servInfo.addServiceAlias(alias);
			}
			if (tag!=null && !tag.isEmpty()){
			    servInfo.addServiceTag(tag);
			}
			    
			serviceInfoMap.put(servdn, servInfo);
		    }
		}

		// Because only a new insertion can raise the size, removing servdn drops exactly the
		// service that went over the limit.
		if (searchLimit > 0L && serviceInfoMap.size() > searchLimit) {
		    serviceInfoMap.remove(servdn);
		    sizeLimitExceeded = true;
		    break;
		}

	    }
	    // Status code 2 is set only on truncation, as in the other overload.
	    if (searchStatus != null && sizeLimitExceeded) {
		searchStatus.setStatusCode(2);
	    }
	    if (serviceInfoMap.isEmpty()) {
		return new Vector<ServiceInfo>(0);
	    } else {
		return new Vector<ServiceInfo>(serviceInfoMap.values());
	    }
	} catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to access the datasource.");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to connect to database");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (ObjectNotFoundException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to locate directory object");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (ModelCommunicationException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Failed to connect to directory server");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} catch (ModelIntegrityException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
		    "Model integrity");
	    StandardExceptionParameters sep = new StandardExceptionParameters(e);
	    throw new SharedAccessAuthorityException(sep.getMessageId(), sep
		    .getTokens(), e);
	} finally {
	    // close result set, statement and connection
	    DBConnectionManager.safeClose(connection, statement, resultSet);
	}
    }

    /**
     * Checks whether the specified user is allowed to perform that operation on
     * a service that is a child of the specified business unit. Always true
     * when no user is given.
     */
    protected boolean isOperationAllowed(AccessAuthority accessAuth,
	    SystemUserEntity userEntity, DistinguishedName parentDN,
	    String operation) throws ObjectNotFoundException,
	    ModelCommunicationException, ModelIntegrityException {
	// A null user returns before any directory lookup, which is what lets a search without a user
	// DN skip permission checks.
	if (userEntity == null) {
	    return true;
	}

	// The business unit is looked up in the directory on every call; the search methods avoid
	// repeating this by caching granted units.
	DirectoryObjectEntity parentEntity = new OrganizationalContainerSearch()
		.lookup(parentDN);
	// Checks the requested operation for the erCVService object class under that parent; both
	// search methods pass "search".
	return accessAuth.isClassOperationAllowed(userEntity, parentEntity,
		"erCVService", operation);
    }

    /**
     * Turns each asterisk into the SQL LIKE wildcard, so "a*b*" becomes "a%b%"; a null value
     * throws IllegalArgumentException.
     */
    protected String replaceAsterisks(String value) {
	if (value == null) {
	    throw new IllegalArgumentException("value is null");
	}

	if (value.indexOf('*') == -1) {
	    return value;
	} else {
	    return value.replace('*', '%');
	}
    }
}
