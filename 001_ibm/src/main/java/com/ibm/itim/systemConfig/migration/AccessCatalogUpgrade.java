/*
 * Copies default access-catalog configuration from the directory into database tables, and fills
 * or empties a cached entitlement table. updateDataSyncDefaults runs only when the .sui_enabled
 * marker file exists. It reads the tenant DN from enRole.properties, then prepares one statement
 * at a time and hands it to a private insert helper in a fixed order: global settings, join
 * directives, group profiles, organization, service, provisioning policy, then service entitlement
 * and policy membership. Each helper looks up directory data, binds columns, treats duplicate-key
 * failures as rows already present, and appends a line to a shared status buffer that
 * getSyncStatus returns. The policy helper sets a flag that suppresses the last two inserts.
 */
package com.ibm.itim.systemConfig.migration;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.JoinDirectiveEntity;
import com.ibm.itim.dataservices.model.policy.JoinDirectiveSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaEntryNotFoundException;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.dataservices.synch.SynchHelper;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.systemConfig.Config;
import com.ibm.itim.systemConfig.ConfigUtil;
import com.ibm.itim.systemConfig.logging.LogFileManipulator;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * One instance holds one connection, one status buffer and one policyExists flag across all its
 * calls. The constructor used decides where failures are logged.
 */
public class AccessCatalogUpgrade {
    
    /**
     * Used as the source class name in every log call below.
     */
    private static final String CLASS_NAME = AccessCatalogUpgrade.class.getName();    
    /**
     * Supplied by the caller. This class never commits or closes it; only the statements prepared
     * from it are closed here.
     */
    private Connection con = null; // database connection
    /**
     * Set only by the two-argument constructor, so it stays null for the sync utility;
     * logExceptionMessage checks for null before using it.
     */
    private LogFileManipulator m_installLogger = null;    
    
    /**
     * Static, so the assignment in the one-argument constructor is seen by every instance; it is
     * only read when logForSyncUtilty is true.
     */
    private static PDLogger traceLogger=null;
    /**
     * True only after the one-argument constructor. It sends every logExceptionMessage call to
     * traceLogger, whatever useConfigUtil says.
     */
    private boolean logForSyncUtilty = false;
    
    /**
     * Collects the status of the synchronized data.
     * It is returned to the calling code by getSyncStatus().
     */
    private StringBuffer sb = new StringBuffer();

    /**
     * Prefix on every status line appended to sb, so these lines can be told apart from other text
     * in the returned status.
     */
    private static final String DEFAULT_CONFIG_DATA = "Default config data -> ";
    
    /**
     * A message key resolved through Config.getMessage, not text shown as is.
     */
    private static final String ACCESS_CATALOG_DEFAULTS_FAIL =
            "JPanelRdbmsConfig.ACCESS_CATALOG_DEFAULTS_FAIL";
    /**
     * Built once at class initialization from Config.getItimHome(), giving <itim
     * home>/config/was/.sui_enabled; only whether the file exists is checked, never its contents.
     */
    private static final String SERVICE_CENTER_ENABLED_FILE_PATH =
            Config.getItimHome() + File.separator + "config" + File.separator + "was"
                + File.separator + ".sui_enabled";
    
    // SQL statements
    private String SQL_INSERT_GLOBAL_SETTTING = 
        "INSERT INTO " + DBConnectionManager.DBOWNER + 
        ".T_GLOBAL_SETTINGS (NAME, VALUE) VALUES (?,?)";
    
    /**
     * Each statement is qualified with DBConnectionManager.DBOWNER as its schema. Placeholders are
     * bound by position in the helpers, so column order here must match the setX indexes used
     * there.
     */
    private String SQL_INSERT_JOIN_DIRECTIVE = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".T_JOINDIRECTIVE (ATTR_NAME, JOINDIRECTIVE) VALUES (?,?)";
    
    /**
     * CASE_SENSITIVITY receives 2 or 0 from insertGroupProfileDefaults, depending on the group
     * attribute's equality rule in the schema.
     */
    private String SQL_INSERT_GROUP_PROFILE =
        "INSERT INTO " + DBConnectionManager.DBOWNER + 
        ".T_GROUP_PROFILE (NAME, RDN_ATTR, ACCT_ATTR, CASE_SENSITIVITY) " +
        "VALUES (?,?,?,?)";
    
    // Default Organization, Service and Provisioning Policy for the Access Catalog
    private String SQL_INSERT_ORG = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".SA_EVALUATION_BU (DN, NAME) VALUES (?, ?)";
    
    /**
     * ID and ENFORCEMENT are bound to the fixed numbers 2 and 0; the same 2 is later bound as
     * TARGET_ID in the service entitlement row.
     */
    private String SQL_INSERT_SERVICE = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".SA_EVALUATION_SERVICE (DN, NAME, TYPE, BU_DN, ID, ENFORCEMENT) VALUES (?, ?, ?, ?, ?, ?)";

    /**
     * ID is bound to 5, and that same 5 is the POLICY_ID written by the entitlement and membership
     * inserts.
     */
    private String SQL_INSERT_PROVISIONING_POLICY = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".T_PROVISIONINGPOLICY (ID, DN, NAME, SCOPE, STATUS, BU, PRIORITY) VALUES (?, ?, ?, ?, ?, ?, ?)";

    /**
     * This insert and the membership insert run only when policyExists is false, so they are
     * written only when this run did not find the provisioning policy row already present.
     */
    private String SQL_INSERT_SERVICE_ENTITLEMENT = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".T_SERVICEENTITLEMENT (ID, POLICY_ID, TARGET_TYPE, TARGET_ID, PRIORITY, OWNERSHIP_TYPE) VALUES (?, ?, ?, ?, ?, ?)";

    private String SQL_INSERT_POLICY_MEMBERSHIP = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".T_POLICYMEMBERSHIP (POLICY_ID, ROLE_ID) VALUES (?, ?)";
    
    /**
     * Copies every row of V_ServiceEntitlementByRole without a column list, so the view's columns
     * must line up one for one with the table's. Unlike the table, the view name has no DBOWNER
     * prefix.
     */
    private String SQL_INSERT_T_ENTITLEMENTS_BY_ROLE = 
        "INSERT INTO " + DBConnectionManager.DBOWNER +
        ".T_ENTITLEMENTS_BY_ROLE (SELECT * FROM V_ServiceEntitlementByRole)";

    /**
     * No WHERE clause, so every row goes. populateEntitlementCache adds rows to whatever is
     * already there, so clearing first leaves only the view's current rows.
     */
    private String SQL_DELETE_T_ENTITLEMENTS_BY_ROLE = 
        "DELETE FROM " + DBConnectionManager.DBOWNER +
        ".T_ENTITLEMENTS_BY_ROLE";
    
    /**
     * Set true only when the provisioning policy insert hits a duplicate key. It is never reset,
     * so later updateDataSyncDefaults calls on this instance also skip the entitlement and
     * membership inserts.
     */
    private boolean policyExists = false;
    
    /**
     * 
     * @param con Connection to database tables
     * @param m_installLogger 
     */
    public AccessCatalogUpgrade(Connection con, LogFileManipulator m_installLogger) {
        this.con = con;
        this.m_installLogger = m_installLogger;
    }

    /**
     * This constructor is ONLY used by the sync utility. 
     * Do not use it for other modules until it become general enough!!!
     * 
     * @param con Connection to database tables
     *     
     */
    public AccessCatalogUpgrade(Connection con) {
        this.con = con;
        // Assigns the shared static logger; m_installLogger stays null here, so failures go only
        // to the trace log.
        traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
        logForSyncUtilty = true;
    }
    
    /**
     * Runs the default-data sync. A non-duplicate SQLException from any helper is rethrown after
     * its status line is appended and stops the remaining steps. File-read and
     * directory-communication failures are caught below, logged, and end the run without an
     * exception.
     */
    public void updateDataSyncDefaults() throws SQLException {
        
        String methodName = "updateDataSyncDefaults()";
        logMessage("updateDataSyncDefaults()", "Starting");
        
        // Only when the service center is enabled
        File serviceCenterEnableFile = null;
        // The marker file is checked on every call and not cached.
        serviceCenterEnableFile = new File(SERVICE_CENTER_ENABLED_FILE_PATH);
        
		if(serviceCenterEnableFile.exists())
		{
			logMessage(methodName,"File .sui_enabled found");

			try {
				// Read once and reused by every step, as "ou=<tenant id>,<ldap root>".
				String tenant = getTenant();

				// Get the domain model data
				PreparedStatement stmt = null;

				// Each step prepares its own statement and closes it in finally before the next
				// step prepares another, so only one is open at a time. The "added" log line in
				// finally is written whether or not the helper succeeded.
				try {
					// Global settings
					stmt = con.prepareStatement(SQL_INSERT_GLOBAL_SETTTING);

					if (stmt != null) {
						logMessage(methodName,"inserting global settings");
						insertGlobalSettingDefaults(stmt, tenant);
					}
				} 
				finally {
					DBConnectionManager.safeClose(stmt);
					logMessage(methodName,"global settings added");
				}

				try {
					stmt = con.prepareStatement(SQL_INSERT_JOIN_DIRECTIVE);

					// Join Directives
					if (stmt != null) {
						logMessage(methodName,"inserting join directives");
						insertJoinDirectiveDefaults(stmt, tenant);
					}
				} 
				finally {
					DBConnectionManager.safeClose(stmt);
					logMessage(methodName,"join directives added");
				}

				try {
					// Group Profile
					stmt = con.prepareStatement(SQL_INSERT_GROUP_PROFILE);

					if (stmt != null) {
						// The group profile helper takes a DistinguishedName, while the other
						// helpers take the DN string.
						DistinguishedName tenantDN = new DistinguishedName(tenant);
						logMessage(methodName,"inserting group profiles");
						insertGroupProfileDefaults(stmt, tenantDN);
					}
				} finally {
					DBConnectionManager.safeClose(stmt);
					logMessage(methodName,"group profiles added");
				}

				try {
					stmt = con.prepareStatement(SQL_INSERT_ORG);

					if (stmt != null) {
						// With tenant "ou=t1,dc=root" this gives
						// "erglobalid=00000000000000000000,ou=t1,dc=root". The service and policy
						// steps build the same string and then add their own RDNs to it.
						String org = "erglobalid=00000000000000000000,"+tenant;
						insertOrganizationDefaults(stmt, org);
					}
				} finally {
					DBConnectionManager.safeClose(stmt);
				}

				try {
					stmt = con.prepareStatement(SQL_INSERT_SERVICE);

					if (stmt != null) {
						String org = "erglobalid=00000000000000000000,"+tenant;
						insertServiceDefaults(stmt, org);
					}
				} finally {
					DBConnectionManager.safeClose(stmt);
				}

				try {
					stmt = con.prepareStatement(SQL_INSERT_PROVISIONING_POLICY);

					if (stmt != null) {
						String org = "erglobalid=00000000000000000000,"+tenant;
						insertProvisioningPolicyDefaults(stmt, org);
					}
				} finally {
					DBConnectionManager.safeClose(stmt);
				}

				// policyExists was just set by insertProvisioningPolicyDefaults. If the policy
				// lookup found no entry, the flag stays false and these two inserts still run.
				if (!policyExists) {
					try {
						stmt = con.prepareStatement(SQL_INSERT_SERVICE_ENTITLEMENT);

						if (stmt != null) {
							insertServiceEntitlementDefaults(stmt);
						}
					} finally {
						DBConnectionManager.safeClose(stmt);
					}

					try {
						stmt = con.prepareStatement(SQL_INSERT_POLICY_MEMBERSHIP);

						if (stmt != null) {
							insertPolicyMembershipDefaults(stmt);
						}
					} finally {
						DBConnectionManager.safeClose(stmt);
					}
				}

			} 
			catch (FileNotFoundException e) {
				e.printStackTrace();
				logExceptionMessage(Config.getMessage(ACCESS_CATALOG_DEFAULTS_FAIL), 
					e, methodName, false);
			} 
			catch (IOException e) {
				e.printStackTrace();
				logExceptionMessage(Config.getMessage(ACCESS_CATALOG_DEFAULTS_FAIL), 
					e, methodName, false);
			}
			catch (ModelCommunicationException e) {
				e.printStackTrace();
				logExceptionMessage(Config.getMessage(ACCESS_CATALOG_DEFAULTS_FAIL), 
					e, methodName, false);
			}
		
		}
		else
		{
			logMessage(methodName,".sui_enabled file not found");
		}

        logMessage(methodName,"Returning");

    }
    
    /**
     * Fills T_ENTITLEMENTS_BY_ROLE from the view in one INSERT ... SELECT. Rows already in the
     * table are kept, and an SQLException propagates after the statement is closed.
     */
    public void populateEntitlementCache() throws SQLException {
        
        String methodName = "populateEntitlementCache()";
        logMessage("populateEntitlementCache()", "Starting");

        PreparedStatement stmt = null;

        try {
            stmt = con.prepareStatement(SQL_INSERT_T_ENTITLEMENTS_BY_ROLE);

            if (stmt != null) {
	        	logMessage(methodName, "populating T_ENTITLEMETS_BY_ROLE cache");
                stmt.executeUpdate();
            }
        } finally {
            DBConnectionManager.safeClose(stmt);
            logMessage(methodName, "populated T_ENTITLEMETS_BY_ROLE cache");
        }
        
        logMessage(methodName,"Returning");

    }

    /**
     * Empties T_ENTITLEMENTS_BY_ROLE in one DELETE; usually paired with populateEntitlementCache
     * to rebuild the cache.
     */
    public void clearEntitlementCache() throws SQLException {
        
        String methodName = "clearEntitlementCache()";
        logMessage("clearEntitlementCache()", "Starting");

        PreparedStatement stmt = null;

        try {
            stmt = con.prepareStatement(SQL_DELETE_T_ENTITLEMENTS_BY_ROLE);

            if (stmt != null) {
	        	logMessage(methodName, "clearing T_ENTITLEMETS_BY_ROLE cache");
                stmt.executeUpdate();
            }
        } finally {
            DBConnectionManager.safeClose(stmt);
            logMessage(methodName, "cleared T_ENTITLEMETS_BY_ROLE cache");
        }
        
        logMessage(methodName,"Returning");

    }

    /**
     * @return the synchronization status
     */
    public String getSyncStatus() {
        // Returns everything appended since construction, across every call on this instance,
        // because sb is never cleared.
        return sb.toString();
    }
    
    // Privates    
    private String getTenant() throws IOException, 
            FileNotFoundException {
        
        // Get root tenant as defined in enrole.properties
        String enRolePropertiesFilePath = Config.getItimHome() +
                File.separator + "data" + File.separator + "enRole.properties";        
        // The file is read again on each call; nothing from it is cached.
        Properties m_enRoleProperties = new Properties();
        // try-with-resources closes the stream even if load fails. A missing file raises
        // FileNotFoundException to updateDataSyncDefaults.
        try (FileInputStream in = new FileInputStream(enRolePropertiesFilePath)) {
            m_enRoleProperties.load(in);
        }
        // getProperty returns null for a missing key, and string concatenation then puts the text
        // "null" into the DN.
        String baseDN = m_enRoleProperties.getProperty("enrole.ldapserver.root");
        String tenantID = m_enRoleProperties.getProperty("enrole.defaulttenant.id");
        // Example: tenant id "t1" and root "dc=root" give "ou=t1,dc=root".
        String tenant = "ou=" + tenantID + "," + baseDN;
        
        return tenant;
    }

    /**
     * Looks up the directory-system entry at the tenant DN and stores its non-compliance action as
     * text under the name erNonComplianceAction. For example, action 1 becomes the row
     * (erNonComplianceAction, "1").
     */
    private void insertGlobalSettingDefaults(PreparedStatement stmt, String tenant)
        throws ModelCommunicationException, SQLException {
        
        try {
            // Compliance action in the directory system object at the tenant
            DistinguishedName tenantDN = new DistinguishedName(tenant);
            DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch();
            DirectorySystemEntity dirSystemEntity = dirSystemSearch.lookup(tenantDN);
            DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();            
            int ncAction = dirSystem.getNonComplianceAction(); 
            logMessage("insertGlobalSettingDefaults","non-compliance action is :" + ncAction);
            
            stmt.setString(1, "erNonComplianceAction");
            stmt.setString(2, Integer.toString(ncAction));
            
            try {
                stmt.execute();
            } catch (SQLException e) {
                // A duplicate key means the setting was already stored, so the code falls through
                // and still reports success. Any other error appends a failure line and is
                // rethrown, which skips the success line.
                if (!SynchHelper.isDuplicateKeyException(e)) {
                    sb.append("\n " + DEFAULT_CONFIG_DATA
                                + "Global compliance setting cannot be synchronized successfully: " 
                                + Integer.toString(ncAction)
                                + ". Look at the logs files for more information.\n");
                    throw e;
                }
            }
            
            sb.append("\n " + DEFAULT_CONFIG_DATA
                        + "Global compliance setting is synchronized successfully: "
                        + Integer.toString(ncAction)
                        + ".\n");
                        
        } catch (ObjectNotFoundException e) {
            // No row and no status line are written. With useConfigUtil true this goes to
            // ConfigUtil.verbose unless in sync mode, and the method returns normally, so the
            // caller moves on.
            e.printStackTrace();
            logExceptionMessage("Tenant " + tenant + " not found", e, "insertGlobalSettingDefaults", true);
        }
       
    }

    /**
     * Searches the tenant for join directive entries and writes one row per entry, holding its
     * attribute name and its integer directive type.
     */
    private void insertJoinDirectiveDefaults(PreparedStatement stmt, String tenant)
        throws ModelCommunicationException, SQLException {
        
        try {
            DistinguishedName tenantDN = new DistinguishedName(tenant);
            JoinDirectiveSearch jdSearch = new JoinDirectiveSearch();
            SearchParameters sp = new SearchParameters();
            // The filter (objectClass=*) matches every entry, so every result the search returns
            // under the tenant with default SearchParameters is written.
            SearchResults jds = jdSearch.searchByFilter(new CompoundDN(tenantDN), "(objectClass=*)", sp);
            SearchResultsIterator it = jds.iterator();
        
            while (it.hasNext()) {
                JoinDirectiveEntity jdEntity = (JoinDirectiveEntity)it.next();        

                // Write back join directive
                stmt.setString(1, jdEntity.getDirectoryObject().
                                        getAttribute("erAttributeName").getString());
                // The same statement is rebound and executed once for each directive.
                stmt.setInt(2, jdEntity.getDirectoryObject().
                                        getAttribute("erDirectiveType").getInt());
                
                try {
                    stmt.execute();
                } catch (SQLException e) {
                    // A non-duplicate failure ends the loop, so directives after it are not
                    // processed. Rows executed before it are not undone here.
                    if (!SynchHelper.isDuplicateKeyException(e)) {
                        sb.append("\n " + DEFAULT_CONFIG_DATA
                                    + "Join directive setting cannot be synchronized successfully: " 
                                    + jdEntity.getDirectoryObject().getAttribute("erAttributeName").getString()
                                    + ". Look at the logs files for more information.\n");
                        throw e;
                    }
                }
                
                sb.append("\n " + DEFAULT_CONFIG_DATA
                        + "Join directive setting is synchronized successfully: "
                        + jdEntity.getDirectoryObject().getAttribute("erAttributeName").getString()
                        + ".\n");

            }                

        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
            logExceptionMessage("Join directive for tenant " +
                tenant + " not found", e, "insertJoinDirectiveDefaults", true);
        } catch (PartialResultsException e) {
            // Directives processed before the partial-results exception keep their rows and status
            // lines; the rest are skipped.
            e.printStackTrace();
            logExceptionMessage("Join directive for tenant " +
                    tenant + " ran into partial results", e, "insertJoinDirectiveDefaults", true);
        }
    }
    
    /**
     * For each service profile under the tenant, except five excluded custom classes, and for each
     * group object class of that profile, this writes one row per group profile registered under
     * that class. Each row holds the profile name, its RDN attribute, the account attribute mapped
     * to the class, and a case-sensitivity flag.
     */
    private void insertGroupProfileDefaults(PreparedStatement stmt, DistinguishedName tenantDN)
        throws ModelCommunicationException, SQLException {

        ObjectProfileSearch objProfileSearch = new ObjectProfileSearch();
        SearchParameters params = new SearchParameters();            
        params.setScope(SearchParameters.SUBTREE_SCOPE);

        // Get all the service profiles
        try {
            
            // getAllServiceProfiles returns profile entities; each one is cast to ServiceProfile
            // below.
            Collection<ObjectProfileEntity> searchResults = 
				objProfileSearch.getAllServiceProfiles(tenantDN);
            Iterator<ObjectProfileEntity> searchResultsIterator = searchResults.iterator();            	
                                    
            while (searchResultsIterator.hasNext()) {
                        
                ObjectProfileEntity entity = searchResultsIterator.next();
                ObjectProfile svcProfile = entity.getProfile();                                  
                                                
                // Only perform for certain profiles
                if ( !svcProfile.getCustomClass().equalsIgnoreCase("erjndifeed")  
                     && 
                     !svcProfile.getCustomClass().equalsIgnoreCase("erdsml2service")
                     &&
                     !svcProfile.getCustomClass().equalsIgnoreCase("ercsvfeed")                              
                     &&
                     !svcProfile.getCustomClass().equalsIgnoreCase("eradjndifeed")                              
                     &&
                     !svcProfile.getCustomClass().equalsIgnoreCase("erDSMLInfoService")		         
                  ) {

                    // Get group profile object classes and mappings for Service profile
                    String[] groupObjectClasses = ((ServiceProfile)svcProfile).getGroupObjectClass();
                    // Maps group object class to account attribute name; a class without a mapping
                    // yields null from get below.
                    Map<String, String> groupMappings = ((ServiceProfile)svcProfile).getGroupMappings();
                    // One pass for each group object class of this service profile.
                    for (String groupObjectClass : groupObjectClasses) {
                        
                        // Use the generic searchByCustomClass method to get Group Profile by Custom Class                            
                        Collection<ObjectProfileEntity> groupProfileEntities = 
                                objProfileSearch.searchByCustomClass(tenantDN, groupObjectClass);

                        Iterator<ObjectProfileEntity> it = groupProfileEntities.iterator();
                        while (it.hasNext()) {
                            ObjectProfileEntity gropProfileEntity = it.next();
                            String groupProfileName = gropProfileEntity.getProfile().getName();
                            String rdnAttributeName = gropProfileEntity.getProfile().getRdnAttr();
                            // The same attribute name is used for every group profile found under
                            // this object class.
                            String groupAttributeName = groupMappings.get(groupObjectClass);
                            stmt.setString(1, groupProfileName);
                            stmt.setString(2, rdnAttributeName);
                            stmt.setString(3, groupAttributeName);

                            // Get output value of case sensitivity
                            LDAPSchema schema = new LDAPSchema();
                            // The mapped attribute's schema entry decides column 4; a new
                            // LDAPSchema is created for each row.
                            SchemaAttribute attr = schema.getAttributeSchema(groupAttributeName);
                    
                            if (attr.getEquality().equalsIgnoreCase("2.5.13.2")) {
                                stmt.setInt(4, 2);    
                            } else {
                                stmt.setInt(4, 0);
                            }
                    
                            try {
                                stmt.execute();
                            } catch (SQLException e) {
                                // The failure line names the service profile and the object class,
                                // for example "svcProfileName/groupClass".
                                if (!SynchHelper.isDuplicateKeyException(e)) {
                                    sb.append("\n " + DEFAULT_CONFIG_DATA
                                                + "Group profile cannot be synchronized successfully: " 
                                                + svcProfile.getName() + "/" + groupObjectClass
                                                + ". Look at the logs files for more information.\n");
                                    throw e;
                                }
                            }
                    
                        }
                        
                        // Appended once for each object class after the inner loop, even when no
                        // group profile matched that class.
                        sb.append("\n " + DEFAULT_CONFIG_DATA
                                    + "Group profile is synchronized successfully: "
                                    + svcProfile.getName() + "/" + groupObjectClass 
                                    + ".\n");
                        
                    }
                    
                }
            }
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
            logExceptionMessage("Group profile for tenant " + 
                tenantDN.toString() + " not found", e, "insertGroupProfileDefaults", true);
        } catch (SchemaEntryNotFoundException e) {
            e.printStackTrace();
            logExceptionMessage("Group profile for tenant " + 
                    tenantDN.toString() + " ran into schema entry not found", e, "insertGroupProfileDefaults", true);
        } catch (SchemaException e) {
            e.printStackTrace();
            logExceptionMessage("Group profile for tenant " + 
                tenantDN.toString() + " ran into schema", e, "insertGroupProfileDefaults", true);
        }
    }
    
    /**
     * Looks up the organization at the given DN and writes its DN and name to SA_EVALUATION_BU.
     */
    private void insertOrganizationDefaults(PreparedStatement stmt, String org)
        throws ModelCommunicationException, SQLException {

        // Get Organization
        try {
            OrganizationSearch orgSearch = new OrganizationSearch();
            DistinguishedName orgDN = new DistinguishedName(org);
            // If the organization is missing, the catch below logs it and no row or status line is
            // written.
            OrganizationEntity orgEntity = orgSearch.lookup(orgDN);
            String orgName = orgEntity.getDirectoryObject().getName();

            stmt.setString(1, orgDN.toString());
            stmt.setString(2, orgName);

            try {
                stmt.execute();
            } catch (SQLException e) {
                if (!SynchHelper.isDuplicateKeyException(e)) {
                    sb.append("\n " + DEFAULT_CONFIG_DATA
                                + "Organization cannot be synchronized successfully: " 
                                + orgName
                                + ". Look at the logs files for more information.\n");
                    throw e;
                }
            }

            sb.append("\n " + DEFAULT_CONFIG_DATA
                        + "Organization is synchronized successfully: "
                        + orgName
                        + ".\n");

        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
            logExceptionMessage("Organization " + org + " not found", e, "insertOrganizationDefaults", true);
        }

    }

    /**
     * Writes the service entry found under ou=services of the organization as an
     * SA_EVALUATION_SERVICE row with fixed type, ID and enforcement values.
     */
    private void insertServiceDefaults(PreparedStatement stmt, String org)
        throws ModelCommunicationException, SQLException {

        // Example: org "erglobalid=00000000000000000000,ou=t1,dc=root" gives
        // "erglobalid=00000000000000000002,ou=services,erglobalid=00000000000000000000,ou=t1,dc=root".
        DistinguishedName itimServiceDN = new DistinguishedName(
            "erglobalid=00000000000000000002,ou=services," + org);

        try {
            ServiceSearch serviceSearch=new ServiceSearch();
            ServiceEntity serviceEntity=serviceSearch.lookup(itimServiceDN);
            Service service=(Service)serviceEntity.getDirectoryObject();
            String serviceName = service.getName();
            
            stmt.setString(1, itimServiceDN.toString());
            stmt.setString(2, serviceName);
            // TYPE is the literal ITIMService, and BU_DN is the org DN string passed in.
            stmt.setString(3, "ITIMService");
            stmt.setString(4, org);
            stmt.setLong(5, 2);
            stmt.setInt(6, 0);
   
            try {
                stmt.execute();
            } catch (SQLException e) {
                if (!SynchHelper.isDuplicateKeyException(e)) {
                    sb.append("\n " + DEFAULT_CONFIG_DATA
                                + "Service cannot be synchronized successfully: " 
                                + serviceName
                                + ". Look at the logs files for more information.\n");
                    throw e;
                }
            }
    
            sb.append("\n " + DEFAULT_CONFIG_DATA
                        + "Service is synchronized successfully: "
                        + serviceName
                        + ".\n");

        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
            logExceptionMessage("Service " + itimServiceDN.toString() + " not found", e, "insertServiceDefaults", true);
        }

    }

    /**
     * Writes the provisioning policy entry found under ou=policies of the organization with fixed
     * ID, scope, status and priority, and records in policyExists whether the row was already
     * present.
     */
    private void insertProvisioningPolicyDefaults(PreparedStatement stmt, String org)
        throws ModelCommunicationException, SQLException {

        DistinguishedName ppDN = new DistinguishedName(
            "erglobalid=00000000000000000005,ou=policies," + org);

        try {
            ProvisioningPolicySearch ppSearch=new ProvisioningPolicySearch();
            ProvisioningPolicyEntity ppEntity=ppSearch.lookup(ppDN);
            String policyName = ppEntity.getDirectoryObject().getName();
            
            // Fixed values: ID 5, SCOPE 2, STATUS 0, PRIORITY 10000000; BU is the org DN string.
            stmt.setLong(1, 5);
            stmt.setString(2, ppDN.toString());
            stmt.setString(3, policyName);
            stmt.setInt(4, 2);
            stmt.setInt(5, 0);
            stmt.setString(6, org);
            stmt.setLong(7, 10000000);
   
            try {
                stmt.execute();
            } catch (SQLException e) {
                // Only a duplicate key gets past this check to set policyExists, which marks the
                // policy row as already present so the caller skips the entitlement and membership
                // inserts.
                if (!SynchHelper.isDuplicateKeyException(e)) {
                    sb.append("\n " + DEFAULT_CONFIG_DATA
                                + "Provisioning policy cannot be synchronized successfully: " 
                                + policyName
                                + ". Look at the logs files for more information.\n");
                    throw e;
                }
                // policy already there -- don't insert into entitlements table
                policyExists = true;
            }
    
            // Appended both for a fresh insert and for a duplicate.
            sb.append("\n " + DEFAULT_CONFIG_DATA
                        + "Provisioning policy is synchronized successfully: "
                        + policyName
                        + ".\n");

        } catch (ObjectNotFoundException e) {
            // A missing policy entry leaves policyExists unchanged, and the caller goes on to the
            // entitlement inserts.
            e.printStackTrace();
            logExceptionMessage("Provisioning policy " + ppDN.toString() + " not found", e, "insertProvisioningPolicyDefaults", true);
        }

    }

    /**
     * Writes one entitlement row for policy 5 with target type 1, target 2, priority 1 and
     * ownership Individual; the ID comes from GUIDGenerator.
     */
    private void insertServiceEntitlementDefaults(PreparedStatement stmt) throws SQLException {

        stmt.setLong(1, GUIDGenerator.gInstance().guid());
        stmt.setLong(2, 5);
        stmt.setInt(3, 1);
        stmt.setInt(4, 2);
        stmt.setLong(5, 1);
        stmt.setString(6, "Individual");

        try {
            stmt.execute();
        } catch (SQLException e) {
            // Unlike the other helpers, this one and the membership helper append no status line
            // on either success or failure.
            if (!SynchHelper.isDuplicateKeyException(e)) throw e;
        }
    }
    
    /**
     * Links policy 5 to the role id EVERYONE; a duplicate key means the link already exists and is
     * ignored.
     */
    private void insertPolicyMembershipDefaults(PreparedStatement stmt) throws SQLException {
        
        stmt.setLong(1, 5);
        stmt.setString(2, "EVERYONE");

        try {
            stmt.execute();
        } catch (SQLException e) {
            if (!SynchHelper.isDuplicateKeyException(e)) throw e;
        }
    }

    /**
     * Logs exception message based on availiable logging utility.
     * 
     * @param message
     * @param e
     * @param methodName
     * @param useConfigUtil
     */
    private void logExceptionMessage(String message, Exception e, String methodName,
            boolean useConfigUtil) {
        
        // The order of checks sets priority: sync mode always uses the trace log, then
        // useConfigUtil picks ConfigUtil, and only otherwise is the install logger used. With none
        // of these, the message is dropped.
        if (logForSyncUtilty) {
            traceLogger.exception(Level.DEBUG_MIN, AccessCatalogUpgrade.CLASS_NAME, 
                methodName, e, message);
        } else if (useConfigUtil) {
            ConfigUtil.verbose(AccessCatalogUpgrade.CLASS_NAME, methodName,  message);
        } else if (m_installLogger != null) { // during install/upgrade     
            // Only the exception's message text is passed as a parameter, not the exception
            // itself.
            m_installLogger.logNonfatalError(message, new Object[]{e.getMessage()}, null);
        }
        
    }

    /**
     * Logs debug message.
     * 
     * @param message
     * @param methodName
     */
    private void logMessage(String methodName, String  message) {
        
        // Always goes to ConfigUtil.verbose, including in sync-utility mode, unlike
        // logExceptionMessage.
        ConfigUtil.verbose(AccessCatalogUpgrade.CLASS_NAME, methodName, message);
        
    }
}
