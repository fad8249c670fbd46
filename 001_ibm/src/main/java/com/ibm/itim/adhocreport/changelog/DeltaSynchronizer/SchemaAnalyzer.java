package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

/**
 * Analyzes the Entity Catalog for changes regarding profiles which need to be reflected
 * in the reporting database and generates data structures which contain all information
 * to perform the necessary database operations.
 */
class SchemaAnalyzer {
	
	private static final String CLASS_NAME = SchemaAnalyzer.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(SchemaAnalyzer.class);
	private static final SystemLog messageLogger = SystemLog.getInstance();
	/**
	 * Picks the query set used by getProfileUpdates. When false, all pending profiles are
	 * analyzed. When true, only rows with IMPLICITLY_MAPPED = 'Y' are analyzed. Defaults to false.
	 */
	private boolean implicitOnly = false;
	
	public void setImplicitOnly(boolean implicitOnly) {
		this.implicitOnly = implicitOnly;
	}

	/**
	 * Computes the changes in single-valued and multi-valued attributes of profiles
	 * between the internal (ENTITY_COLUMN) and external (Profile Catalog) representation 
	 * of the current profiles.
	 * 
	 * Based on those changes a <code>Profiles</code> object is created which at the end
	 * of this method holds all the updates that need to be done against the reporting
	 * database. The <code>Profiles</code> object contains <code>UpdatedProfile</code> instances,
	 * one for each profile that requires updates. In UpdatedProfile instances all
	 * updates on a single profile are collected. Each <code>UpdatedProfile</code> itself is a
	 * combination of a <code>ProfileOperation</code> that defines how the profile is changed,
	 * and the attributes that need to be changed for the profile.
	 * E.g. if a profile is currently not mapped to the reporting database its
	 * <code>ProfileOperation</code> is MAP and its attributes are stored with it.
	 * 
	 * The Schema Tables are used to compute the updates required.
	 * 
	 * @return a <code>Profiles</code> instance that stores all entity updates.
	 * @throws SQLException If accessing the database fails.
	 */
	public Profiles getProfileUpdates() throws SQLException {
		
		final String thisMethod = "getProfileUpdates";
		
		Profiles profileUpdates = new Profiles();
		// Rows are grouped by comparing each profile name with the previous row's. A new
		// UpdatedProfile is set up only when the name changes.
		String oldProfileName = "";
		String afrFlag = null; // AvailableForReporting column value of ENTITY_COLUMN table
		
		ProfileOperation pOperation = null;
		ProfileAttributeOperation attrOperation = null;
		ProfileAttributes pAttrs = null;
		
		boolean profileAvailable = false;
		
		Connection con = DatabaseUtility.createJdbcConnection();
		
		Statement stmt = null;
		
		PreparedStatement getParentTableName = null;
		PreparedStatement countAttributeOfStatusExcept = null;
		PreparedStatement detectImplicitNew = null;
		PreparedStatement implicitProfileSelection = null;
		
		int colsize = 0;
		
		try {
			stmt = con.createStatement();
			
			// prepare statements for reading tables of each profile update later
			// on. Do in advance at this place.
			//
			// statement to count attribute columns of a given profile in the
			// ENTITY_COLUMN table whose status differs from a given one
			
			String strSelectColumns = null;
			// Becomes true once at least one implicitly mapped profile with status 'new' has been
			// found. If it stays false, the method returns an empty Profiles before the column
			// query is run.
			boolean mappedImpProfilesAvailable = false;
				
			// select all attributes of all profiles which have
			// at least one attribute changed	
			if (!implicitOnly) {
				// remove entries which are virtually included in tables but will
				// not be available for reporting again
				stmt.executeUpdate(new StringBuilder()
						.append("DELETE FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE AVAILABLE_FOR_REPORTING = '")
						.append("deleted_new").append("'")
						.toString());
				
				// make sure that the database catalog knows about deletions
				if (!con.getAutoCommit())
					con.commit();
				
				// A count above zero means the profile's non-DN attributes carry more than one
				// status. Such a profile is treated as MODIFY rather than as a whole-profile
				// operation.
				countAttributeOfStatusExcept = con.prepareStatement(new StringBuilder()
						.append("SELECT COUNT(*) FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND AVAILABLE_FOR_REPORTING <> ? AND ATTRIBUTE_NAME <> '")
						.append("DN").append("'")
						.toString());
				
				getParentTableName = con.prepareStatement(new StringBuilder()
						.append("SELECT TABLE_NAME FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = '")
						.append("DN").append("'")
						.toString());
				
				strSelectColumns = new StringBuilder()
						.append("SELECT ENTITY_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED, AVAILABLE_FOR_REPORTING, TABLE_NAME, COLUMN_LENGTH FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE AVAILABLE_FOR_REPORTING IN ('")
						.append("new").append("', '")
						.append("deleted_available").append("', '")
						.append("table_created").append("', '")
						.append("available").append("') AND ATTRIBUTE_NAME <> '")
						.append("DN")
						.append("' ORDER BY ENTITY_NAME")
						.toString();
			} else { 
				// only analyze IMPLICITLY_MAPPED = 'Y'
				
				implicitProfileSelection = con.prepareStatement(new StringBuilder()
						.append("SELECT DISTINCT ENTITY_NAME FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE IMPLICITLY_MAPPED = 'Y' AND AVAILABLE_FOR_REPORTING = '")
						.append("new")
						.append("'")
						.toString());
				
				final String queryPrefix = "SELECT ENTITY_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED, AVAILABLE_FOR_REPORTING, TABLE_NAME, COLUMN_LENGTH FROM " +
					DBConnectionManager.DBOWNER +
					".ENTITY_COLUMN WHERE ENTITY_NAME IN (";
				StringBuffer queryBuffer = new StringBuffer(queryPrefix);
				
				// append all entities that need to be analyzed
				ResultSet rs = implicitProfileSelection.executeQuery();
				if (rs != null) {  // if null, there was a problem selecting the profiles
					while (rs.next()) {
						if(!mappedImpProfilesAvailable)
							// for first pass
							mappedImpProfilesAvailable = true;
						
						queryBuffer.append(" '");
						queryBuffer.append(rs.getString(1));
						queryBuffer.append("'");
						queryBuffer.append(",");
					}
					if(mappedImpProfilesAvailable)
						// if there has been at least one iteration
						queryBuffer.deleteCharAt(queryBuffer.length()-1);
					DBConnectionManager.safeClose(rs);
				}
				
				queryBuffer.append(" ) ");
				
				final String querySuffix =  "AND ATTRIBUTE_NAME <> 'DN' AND IMPLICITLY_MAPPED = 'Y' AND AVAILABLE_FOR_REPORTING = 'new' ORDER BY ENTITY_NAME";
				queryBuffer.append(querySuffix);
				
				// select all attributes of entities to be mapped again
				strSelectColumns = queryBuffer.toString();
						
				detectImplicitNew = con.prepareStatement(new StringBuilder()
						.append("SELECT COUNT(*) FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = 'DN' AND IMPLICITLY_MAPPED = 'Y' AND AVAILABLE_FOR_REPORTING = '")
						.append("new")
						.append("'")
						.toString());
				
				getParentTableName = con.prepareStatement(new StringBuilder()
						.append("SELECT TABLE_NAME FROM ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = '")
						.append("DN")
						.append("'")
						.toString());
				
				// select all attributes of all profiles which have
				// at least one attribute changed and had been implicitly mapped before
				strSelectColumns = new StringBuilder()
						.append("select ENTITY_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED, AVAILABLE_FOR_REPORTING, TABLE_NAME, COLUMN_LENGTH ")
						.append(" from ")
						.append(DBConnectionManager.DBOWNER)
						.append(".ENTITY_COLUMN where AVAILABLE_FOR_REPORTING IN ('")
						.append("new").append("', '")
						.append("deleted_available").append("', '")
						.append("table_created").append("', '")
						.append("available").append("') AND ATTRIBUTE_NAME <> '")
						.append("DN").append("'")
						.append(" AND IMPLICITLY_MAPPED = 'Y' ORDER BY ENTITY_NAME")
						.toString();
			}
			
			// use the earlier computed statement
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
					"SQL Query for ENTITY_COLUMN scan: " + strSelectColumns);
			
			ResultSet result = null;
			if (implicitOnly) {
				// only analyze if there are mapped profile entities
				if (!mappedImpProfilesAvailable) {
					return profileUpdates;
				}
				result = stmt.executeQuery(strSelectColumns);
			} else {
				// always analyze in explicit mode
				result = stmt.executeQuery(strSelectColumns);
			}
			
			try {
				// Each row of the result set represents a column of a profile
				// table.
				// Columns are sorted by the entity name
				while (result.next()) {
					// This relies on the ORDER BY ENTITY_NAME in the query. Without it, one
					// profile's rows could be split and the profile added more than once.
					String profileName = result.getString(1);
					
					// need to be done as both cases use this variable
					afrFlag = result.getString(5);
					
					// if using the same profile as in last iteration nothing
					// needs to be done. Otherwise set up a new UpdatedProfile.
					if (!profileName.equals(oldProfileName)) {
						profileAvailable = false;
						
						oldProfileName = profileName;
						ResultSet countResult;
						// in implicit-only case: if no single value is about to be added to
						// the entity_column table, mark as implicitly mapped and don't do anything
						// in a differential update.
						if(implicitOnly){
							/*
							 * Determine if the entity is going to be mapped implicitly or not.
							 * If IMPLICITEMAPFLAG == 1 -> implicit only mapping.
							 */
							// count number of entries of entity's DN
							detectImplicitNew.setString(1, profileName);
							countResult = detectImplicitNew.executeQuery();
						} else {
							// Count columns (=single valued attributes) of the
							// reporting
							// database profile whose status differs from the
							// current one.
							countAttributeOfStatusExcept.setString(1, profileName);
							countAttributeOfStatusExcept.setString(2, afrFlag);
							countResult = countAttributeOfStatusExcept.executeQuery();
						}
						// query result was valid, see if profile needs update
						try {
							// check for each profile how it needs to be
							// updated and set up profileOperation with the
							// result of this check
							
							// Set up a UpdatedProfile object with the changed
							// attribute data or null.
							UpdatedProfile uProfile = null;
							if (implicitOnly) {
								// detect if profile is new explicitly added or just implicitly added
								if (!countResult.next() || countResult.getInt(1) != 1) {
									/*
									 * Explicit profile being detected as new.
									 * Explanation: If profile is unmapped, it's DN is ADDED in the 
									 * entity_column. If the profile had been implicitly mapped before, 
									 * this DN will be implicitly mapped in the entity_column and have
									 * the AfR value of NEW.
									 *  
									 * When implicitly mapping entities, the DN is NOT added, therefore the mapping
									 * has to be explicit when DN is added.
									 */
									PreparedStatement newExplicitProfile = null;
									PreparedStatement updateImplicitDN = null;
									
									try{
										// if the new profile is found only in the the reporting database, map implicit to explicit
										newExplicitProfile = con.prepareStatement(new StringBuilder()
												.append("SELECT COUNT(*) FROM ")
												.append(DBConnectionManager.DBOWNER)
												.append(".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = 'DN' AND IMPLICITLY_MAPPED = 'N' AND (AVAILABLE_FOR_REPORTING = '")
												.append("new")
												.append("' OR AVAILABLE_FOR_REPORTING = '")
												.append("deleted_new")
												.append("')")
												.toString());
										// marks the profile's DN as implicitly mapped and new
										updateImplicitDN = con.prepareStatement("UPDATE " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN SET IMPLICITLY_MAPPED = 'Y', AVAILABLE_FOR_REPORTING = 'new' WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = 'DN'");
										
										newExplicitProfile.setString(1, profileName);
										ResultSet innerRS = newExplicitProfile.executeQuery();
										if(innerRS != null){
											// Exactly one explicit DN row marked 'new' or
											// 'deleted_new' turns the DN into an implicit 'new'
											// entry. The profile is then mapped; any other count
											// leads to MODIFY.
											if (innerRS.next() && innerRS.getInt(1) == 1){
												updateImplicitDN.setString(1, profileName);
												updateImplicitDN.executeUpdate();
												pOperation = ProfileOperation.MAP;
											} else {
												// default part not making use of the implicitly mapped profiles
												pOperation = ProfileOperation.MODIFY;
											}
											// If innerRS == null there was a problem querying the db. Ignore and don't handle the update like an addition.
											DBConnectionManager.safeClose(innerRS);
										}
										
									} finally{
										DBConnectionManager.safeClose(newExplicitProfile);
										DBConnectionManager.safeClose(updateImplicitDN);
									}
								} else {
									/*
									 * Mark the implicitly mapped entity to be explicitly mapped.
									 * This case is enabled for partial updates.
									 */
									pOperation = ProfileOperation.MAP;
									uProfile = new UpdatedProfile(profileName, pOperation);
								}
								// In implicit mode every profile gets an UpdatedProfile. uProfile
								// stays null only in explicit mode, for profiles that are fully
								// 'available'.
								uProfile = new UpdatedProfile(profileName, pOperation);
							} else {
								// in explicit-only case
								if (countResult.next() && countResult.getInt(1) > 0) {
									// One or more single valued attributes have a status differing from the current one
									pOperation = ProfileOperation.MODIFY;
									uProfile = new UpdatedProfile(profileName, pOperation);
								} else {
									/*
									 * Here the profile is fully available for reporting and/or need to resync/map/unmap 
									 */
									if (!afrFlag.equals("available")) { 
										// A profile available for reporting which needs to be updated
										// or the table needs to be resynchronized. Map the profile.
										if (afrFlag.equals("new"))
											pOperation = ProfileOperation.MAP;
										// map new profile
										else if (afrFlag.equals("deleted_available"))
											pOperation = ProfileOperation.UNMAP;
										// unmap removed profile
										else pOperation = ProfileOperation.RESYNC;
										uProfile = new UpdatedProfile(profileName, pOperation);
									} else {
										// No changes!
										profileAvailable = true;
									}
								}
							}
							
							if (uProfile != null) {
								// Get the table name of the profile we're
								// currently working on.
								getParentTableName.setString(1, profileName);
								ResultSet tableNameRM = getParentTableName.executeQuery();
								try {
									if (tableNameRM.next()) {
										uProfile.setTableName(tableNameRM.getString(1));
									}
								} finally {
									DBConnectionManager.safeClose(tableNameRM);
								}
								
								// pAttrs now points at this profile's attribute list. Later rows
								// of the same profile are added to it until the name changes.
								pAttrs = uProfile.getAttributes();
								profileUpdates.add(uProfile);
							}
						} finally {
							DBConnectionManager.safeClose(countResult);
						}
					}
					
					// check if there is nothing to do
					if (profileAvailable)
						continue;
					
					// get attributes of the profile
					switch (pOperation.getId()) {
						case 0:
							// A simple attribute, its size is looked up
							String attrName = result.getString(3);
							colsize = getColumnLength(profileName, attrName);
							pAttrs.add(
									new ProfileAttribute(
											attrName, 
											result.getString(2),
											result.getString(6), 
											result.getString(4).charAt(0) == 'Y',
											colsize));
							break;
						case 1:
							// fall through intentionally, needs no special handling
						case 3:
							// A simple attribute with its stored column length
							pAttrs.add(
									new ProfileAttribute(
											result.getString(3),
											result.getString(2),
											result.getString(6),
											result.getString(4).charAt(0) == 'Y',
											result.getInt(7)));
							break;
						case 2:
							// An existing or new profile attribute which is not
							// available for reporting
							if (afrFlag.equals("available")) {
								pAttrs.add(
										new ProfileAttribute(
												result.getString(3),
												result.getString(2), 
												result.getString(6), 
												result.getString(4).charAt(0) == 'Y',
												result.getInt(7)));
							} else {
								if (afrFlag.equals("new"))
									attrOperation = ProfileAttributeOperation.MAP;
								else if (afrFlag.equals("deleted_available"))
									attrOperation = ProfileAttributeOperation.UNMAP;
								else
									attrOperation = ProfileAttributeOperation.RESYNC;
								
								UpdatedProfileAttribute uPAttr = 
									new UpdatedProfileAttribute(
											result.getString(3),
											result.getString(2), 
											result.getString(6),
											result.getString(4).charAt(0) == 'Y',
											attrOperation, 
											result.getInt(7));
								// Add the column size property for added columns
								if (uPAttr.getOperation().equals(ProfileAttributeOperation.MAP)){
									uPAttr.setColumnSize(getColumnLength(profileName, uPAttr.getName()));
								}
								pAttrs.add(uPAttr);
							}
							break;
						default:
							break;
					} // END switch
				} // END instance of profile in ENTITY_COLUMN
			} finally {
				DBConnectionManager.safeClose(result);
			}
		} finally {
			// The nested finally closes the connection even if closing one of the statements
			// throws.
			try {
				DBConnectionManager.safeClose(stmt);
				DBConnectionManager.safeClose(getParentTableName);
				DBConnectionManager.safeClose(countAttributeOfStatusExcept);
				DBConnectionManager.safeClose(detectImplicitNew);
				DBConnectionManager.safeClose(implicitProfileSelection);
			} finally {
				DatabaseUtility.closeJdbcConnection(con);
			}	
		}
		return profileUpdates;
	}
	
	/**
	 * Looks up the configured column length for an entity attribute, falling back to 255 when no
	 * entry exists. Both names are lowercased for the key. For example, entity "Person" with
	 * attribute "CN" gives "entity.column.person.cn.length".
	 */
	private int getColumnLength(String entityName, String attributeName){
		Map<String, Integer> colLengthMap = Helper.getColLengthMap();
		int size = 255;
		
		// Construct the key.
		StringBuffer key = new StringBuffer();
		key.append("entity.column.");
		key.append(entityName.toLowerCase());
		key.append(".");
		key.append(attributeName.toLowerCase());
		key.append(".length");
		
		if(colLengthMap.containsKey(key.toString()))
			size = colLengthMap.get(key.toString()).intValue();
		
		return size;
	}
}
