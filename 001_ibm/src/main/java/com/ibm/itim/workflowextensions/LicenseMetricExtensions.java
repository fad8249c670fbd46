/*
 * Counts the user entries under the running workflow's tenant and writes that count as an
 * AUTHORIZED_USER license metric through LicenseMetricLogger, returning a ProcessResult with an
 * XML message. gatherLicenseMetrics times the count and then calls logLicenseMetrics. That method
 * builds the product instance and the metric, logs with the default LoggerConfiguration, and on
 * MetricPersistenceException retries with the output directory taken from the logging properties.
 * The count comes from one of two strategies, selected by the static optimizeSearch flag that is
 * read once at class load. Without an execution context that carries a tenant DN, the count is 0
 * and a metric of 0 is still written.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.LdapConfig;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.Organization;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.systemConfig.GetEnroleReleaseVersion;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.license.metric.LicenseMetricLogger;
import com.ibm.license.metric.LoggerConfiguration;
import com.ibm.license.metric.Metric;
import com.ibm.license.metric.MetricPersistenceException;
import com.ibm.license.metric.ProductInstance;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * The LicenseMetricExtensions class gathers the number of users and logs it as a license metric
 *
 */
public class LicenseMetricExtensions {
   
   // static / class fields

   private static final PDLogger LOGGER = JLogUtil.getTraceLogger(LicenseMetricExtensions.class);
   
   // messages
   
   private static final String ENROLE_PROPS = "enrole";
   
   /**
    * Message key for the success description; its single parameter is the path of the written log
    * file.
    */
   private static final String SUCCESS_GATHERING_LICENSE_METRICS = 
         "com.ibm.itim.workflowextensions.SUCCESS_GATHERING_LICENSE_METRICS_WITH_FILE_NAME";
   
   /**
    * Message key for the failure description, formatted with no parameters.
    */
   private static final String ERROR_GATHERING_LICENSE_METRICS = 
         "com.ibm.itim.workflowextensions.ERROR_GATHERING_LICENSE_METRICS";
   
   // properties
   
   private static final String LOG_DIRECTORY_PROPERTY_NAME = 
         "handler.file.fileDir";
         
   /**
    * Appended to the file base name when the base name does not already end with it.
    */
   private static final String LOG_FILE_EXTENSION = ".slmtag";
   
   /**
    * Properties set that holds the logging handler's file directory; it is read only on the
    * fallback path.
    */
   private static final String LOGGING_PROPERTIES = "enrole.logging";
   
   // metric data
   
   private static final String METRIC_SUBTYPE    = "LDAP Users";
   /**
    * Fixed product identity copied into every ProductInstance that getProductInstance builds.
    */
   private static final String PRODUCT_GUID      = "3747238481d04eecab7a9c8cbf97a08f";
   private static final String PRODUCT_NAME      = "Security Identity Manager and Role Management";
   
   /**
    * Chooses between summing directory subordinate counts (true) and iterating a PersonSearch
    * (false).
    */
   private static boolean optimizeSearch; // set to true to obtain the number of users using an optimized search
   
   static
   {
       // The default is set before the lookup, so a missing property or an IOException leaves the
       // optimized search on.
       optimizeSearch = true;
       try
       {
           String optimize = PropertiesManager.gInstance().getProperty(ENROLE_PROPS, "enrole.lcr.gatherLicenseMetric.optimizeSearch");
           
           // Boolean.valueOf returns true only for "true" in any letter case, so any other value,
           // such as "yes", turns the optimized search off.
           if (optimize != null)
               optimizeSearch = Boolean.valueOf(optimize);
       }
       catch (IOException e) {}
   }
   
   // instance fields

   private ExecutionContext executionContext = null;
   
   // constructors

   /**
    *  Constructor 1
    */
   public LicenseMetricExtensions() {
   }

   /**
    *  Constructor 2
    *  
    *  @param executionContext
    */
   public LicenseMetricExtensions(final ExecutionContext executionContext) {
      this();
      // The context is the only source of the tenant DN. With the no-argument constructor it stays
      // null, and the user count is 0.
      this.executionContext = executionContext;
   }

   // public methods
   
   /**
    *  gatherLicenseMetrics
    *  
    *  @return ProcessResult
    */
   public ProcessResult gatherLicenseMetrics() {
      
      String description = null;
      
      ProcessResult processResult = null;
      
      try {
         // The times are taken on either side of the count, so the metric's interval spans the
         // counting work.
         Date startTime = new Date();
         
         int numberOfUsers = getNumberOfUsers();
         
         Date endTime = new Date();
         
         // Returns the path of the file the metric was written to, which becomes the message
         // parameter.
         String logFileName = logLicenseMetrics(numberOfUsers, startTime, endTime);
         
         Object[] parameters = { logFileName };
         
         description = XMLExceptionUtil.toXML
            (SUCCESS_GATHERING_LICENSE_METRICS, parameters);          
         
         // Success result: the status code with the XML description and no third argument.
         processResult = new ProcessResult("SS", description, null);
      }
      catch (Exception e) {
         
         // Any exception, including a runtime one, is logged at DEBUG_MIN and turned into a
         // failure result, so this method never throws from this block.
         LOGGER.exception(Level.DEBUG_MIN, this, "gatherLicenseMetrics", e);

         description = XMLExceptionUtil.toXML
            (ERROR_GATHERING_LICENSE_METRICS, null);
         
         processResult = new ProcessResult("SF", description, null);
      }
      
      return processResult;
   }

   // private methods
   
   /**
    *  getITIMHome
    * 
    *  @return String
    */
   private String getITIMHome() throws FileNotFoundException, IOException {

	   String itimHome = null;
	   
       PropertiesManager propertiesManager = PropertiesManager.gInstance();

       String dataDir = propertiesManager.findDataDir();
       
       // A null or empty data directory leaves itimHome null, and that null is then passed on as
       // the installation path.
       if (dataDir != null && !dataDir.isEmpty()) {
           // java.io.File drops the trailing separator, so getParent returns the directory that
           // contains the data directory: for "/opt/app/data" the result is "/opt/app".
           dataDir = dataDir + File.separator;
           File file = new File(dataDir);
           itimHome = file.getParent();
       }

       return itimHome;
   }
   
   /**
    *  getLogDirectory
    *  
    *  @return String
    */
   private String getLogDirectory() throws FileNotFoundException, IOException {

	   String logDirectory = null;
	   
       PropertiesManager propertiesManager = PropertiesManager.gInstance();
            
       // Returns the property value as read, which may be null if the key is absent.
       logDirectory = propertiesManager.getProperty(LOGGING_PROPERTIES, 
    		                                        LOG_DIRECTORY_PROPERTY_NAME);

       return logDirectory;
   }
   
   /**
    *  getLogFileName
    *  
    *  @param productInstance
    *  @param loggerConfiguration
    *  @return String
    *  @throws MetricPersistenceException 
    */
   private String getLogFileName(ProductInstance        productInstance, 
		                         LoggerConfiguration    loggerConfiguration) 
      throws MetricPersistenceException {
	   
	   String fileName = null;
	   
	   StringBuffer fileNameStringBuffer = new StringBuffer();
	   
	   // Rebuilds the path of the file the logger writes. For example, output dir "/var/log" and
	   // base "abc" give "/var/log/abc.slmtag".
	   String outputDirectory = loggerConfiguration.getOutputDir();
	   
	   fileNameStringBuffer.append(outputDirectory);
	   
	   // A separator is added only when it is missing, so "/var/log/" does not become
	   // "/var/log//".
	   if (!outputDirectory.endsWith(File.separator))
           fileNameStringBuffer.append(File.separator);
	   
	   String slmtagFileBaseName = productInstance.getSlmtagFileBaseName();
	   
	   fileNameStringBuffer.append(slmtagFileBaseName);
	   
	   // The extension is added only when it is missing, so a base of "abc.slmtag" stays
	   // "abc.slmtag" and does not become "abc.slmtag.slmtag".
	   if (!slmtagFileBaseName.endsWith(LOG_FILE_EXTENSION))
		   fileNameStringBuffer.append(LOG_FILE_EXTENSION);

	   fileName = fileNameStringBuffer.toString();

	   return fileName;
   }
   
   /**
    *  getMetric
    *  
    *  @param numberOfUsers
    *  @param startTime
    *  @param endTime
    *  @return Metric
    */
   private Metric getMetric(int numberOfUsers, 
                            Date startTime, 
                            Date endTime) {
	   
	   Metric metric = new Metric();
       
       metric.setType("AUTHORIZED_USER");
       
       metric.setSubType(METRIC_SUBTYPE);
       
       metric.setStartTime(startTime);
       
       metric.setEndTime(endTime);
       
       // The count is stored as a decimal string: 42 users give the value "42".
       metric.setValue(Integer.toString(numberOfUsers));
       
       return metric;
   }
   
   /**
    *  getNumberOfUsers
    *  
    *  @return int
    * @throws NamingException 
    */
   private int getNumberOfUsers() throws ModelCommunicationException, 
                                         ObjectNotFoundException, 
                                         PartialResultsException, NamingException {
	   
	   // Stays 0 when the context, the process or the tenant DN is null, or when a search yields
	   // nothing.
	   int numberOfUsers = 0;
	   
	   if (executionContext != null) {
		 
		   // Get the distinguished name of the tenant
		   WorkflowProcess workflowProcess = executionContext.getProcessVO();
		   
		   if (workflowProcess != null) {
		       DistinguishedName tenantDN = workflowProcess.getTenantDN();
		       
			   if (tenantDN != null) {
				   
				   PersonSearch personSearch = new PersonSearch();
				   // This compound context and the null filter below are used only by the
				   // non-optimized PersonSearch branch.
				   CompoundDN searchContext = new CompoundDN(tenantDN);                
	               String filter = null;
	               SearchParameters searchParameters = new SearchParameters();
	               Collection<String> attributes = new ArrayList<String>(1);
	               
	               // If optimize search is set this will execute an optimized search to get the number of users
	               if (optimizeSearch)
	               {
	                   DirContext dirContext = null;
	                   Hashtable env = new Hashtable();
	                   // The empty table is replaced by the directory environment from LdapConfig,
	                   // which is used to open the raw JNDI context.
	                   env = (Hashtable)LdapConfig.getEnvironment();
	                   // Set search control to return numsubordinates (number of child objects) 
	                   // This is at a much lower level than the API to improve performance
	                   SearchControls ctrls = new SearchControls();
	                   // Limits each low-level search to entries directly under the people
	                   // container.
	                   ctrls.setSearchScope(SearchControls.ONELEVEL_SCOPE);  // Perform one level search 
	                   // Only numSubordinates is requested, so each result carries just the count
	                   // that is summed.
	                   ctrls.setReturningAttributes(new String[] { "numSubordinates" });
	                   
	                   // Get a list of the organizations
	                   OrganizationSearch orgSearch = new OrganizationSearch();
	                   // Organizations are searched with subtree scope from the tenant DN, asking
	                   // only for the organization name attribute.
	                   searchParameters.setScope(SearchParameters.SUBTREE_SCOPE);
                       attributes.add(Organization.ORG_ATTR_NAME);
                       searchParameters.setAttributes(attributes);
                       
                       SearchResults orgs = null;
                       try
                       {
	                       orgs = orgSearch.searchByFilter(tenantDN, "(objectclass=*)", searchParameters);
	                       SearchResultsIterator orgIt = orgs.iterator();
	                       // One JNDI context is opened before the loop and reused for every
	                       // organization.
	                       dirContext = new InitialDirContext(env);
	                       while (orgIt.hasNext())
	                       {
	                           // Get the "people" subordinate of the organization
	                           OrganizationEntity org = (OrganizationEntity)orgIt.next();
	                           String orgDN = org.getDistinguishedName().getAsString();
	                           // The people container is addressed directly under each
	                           // organization, for example "ou=people,o=org1" for the organization
	                           // "o=org1".
	                           String searchBase = "ou=people," + orgDN;
	                           // Perform the low level LDAP search
	                           NamingEnumeration results = dirContext.search(searchBase, "(objectclass=organizationalUnit)", ctrls);
	                           while (results.hasMore())
	                           {
	                              // get the number of subordinates
	                              SearchResult result = (SearchResult) results.next();
	                              Attributes attrs = result.getAttributes();
	                              Attribute attr = attrs.get("numSubordinates");
	                              String count = (String) attr.get();
	                              // Each result's numSubordinates string is parsed and added. Two
	                              // units reporting "3" and "5" add 8 to the total.
	                              numberOfUsers += Integer.parseInt(count);
	                           }
	                       }
                       }
                       finally
                       {
                          // Runs even when a search fails, so both the organization results and
                          // the JNDI context are released.
                          if (orgs != null)
                             orgs.close();

                          if (dirContext != null)
                          {
                             // An error from closing the context is swallowed, so it cannot
                             // replace an exception already propagating from the try block.
                             try
                             {
                                dirContext.close();
                             }
                             catch (NamingException e)
                             {
                             }
                          }
                       }
	               }
	               else
	               {
	                   // Return only the Person name attribute; the entries are just counted.
	                 
	                   attributes.add(Person.PERSON_ATTR_NAME);
	                   searchParameters.setAttributes(attributes);
	                   searchParameters.setScope(SearchParameters.SUBTREE_SCOPE);
	                   // Subtree PersonSearch under the tenant with a null filter, returning only
	                   // the person name attribute.
	                   SearchResults searchResults = personSearch.searchByFilter(searchContext,
	                                                                          filter,
	                                                                          searchParameters);
	  
	                   if (searchResults != null) {
	                      try {
			                   SearchResultsStatus status = searchResults.getStatus();
			  
			                   if (status != null) {
			                      int statusCode = status.getStatusCode();
			  
			                      // Entries are counted only when the status code is 0; any other
			                      // code leaves the count at 0.
			                      if (statusCode == 0) {
			                         SearchResultsIterator it = searchResults.iterator();
			  
			                         //each call to next increments the number of users
			                         while (it.hasNext()) {
			                            it.next(); //do nothing
			                            // Each entry returned by the iterator adds one, so the
			                            // count equals the number of entries iterated.
			                            ++numberOfUsers;
			                         }
			                      }
			                   }
	                      }
	                      finally {
	                         // Closes the results even if reading the status or iterating throws.
	                         searchResults.close();
	                      }
	                   }
	               }
			   }
		   }
		} 
	   
       return numberOfUsers;
   }
   
   /**
    *  getProductInstance
    *  
    *  @param installationPath
    *  @return ProductInstance
    */
   private ProductInstance getProductInstance(String installationPath) throws FileNotFoundException, IOException {
	   
	   // Combines the fixed product identity with the version read from the data directory and the
	   // given installation path, which may be null.
	   ProductInstance productInstance = new ProductInstance();
	   
	   productInstance.setProductGuid(PRODUCT_GUID);
	   
	   productInstance.setProductName(PRODUCT_NAME);
	   
	   String productVersion = getProductVersion();
	   
	   productInstance.setProductVersion(productVersion);
       
       productInstance.setInstallationPath(installationPath);
	   
	   return productInstance;
   }
   
   /**
    *  getProductVersion
    *  
    *  @return String
    */
   private String getProductVersion() throws FileNotFoundException, IOException {

   	String productVersion = null;

   	PropertiesManager propertiesManager = PropertiesManager.gInstance();

   	String dataDirectory = propertiesManager.findDataDir();            
   	// Get the messages.properties
   	String fileName = dataDirectory + File.separator
   			+ "Messages.properties";

   	productVersion = GetEnroleReleaseVersion.getVersion(fileName);

   	return productVersion;
   }
   
   /**
    *  logLicenseMetrics
    *  
    *  @param numberOfUsers
    *  @param startTime
    *  @param endTime
    *  @return String
    */
   private String logLicenseMetrics(int numberOfUsers, 
		                                           Date startTime, 
		                                           Date endTime) 
   	  throws FileNotFoundException, IOException, MetricPersistenceException {
       
       // Get the install path of the product.
	   String logFileName = null;
	   
	   // Computed before the first logging attempt, so failures here are not covered by the retry
	   // below.
	   String itimHome = getITIMHome();

	   // Get product / version for metrics
	   ProductInstance productInstance = getProductInstance(itimHome);

	   // Get the metric
	   Metric metric = getMetric(numberOfUsers, startTime, endTime);
       
       // Use the default configuration
	    LoggerConfiguration defaultLoggerConfiguration = new LoggerConfiguration();
	    
	    try {
	    	// Only MetricPersistenceException triggers the fallback; any other exception
	    	// propagates to gatherLicenseMetrics.
	    	logFileName = logLicenseMetrics(productInstance, metric, defaultLoggerConfiguration);
	    }
	    catch (MetricPersistenceException e) {
	    	
	    	// On error, use an alternative configuration
	    	LoggerConfiguration nonDefaultLoggerConfiguration = new LoggerConfiguration();
	        
	        // The fallback directory is the logging handler's file directory. If this second
	        // attempt also fails, its exception reaches gatherLicenseMetrics, which returns the
	        // failure result.
	        String logDirectory = getLogDirectory();  
	        
	        nonDefaultLoggerConfiguration.setOutputDir(logDirectory);
	        
	        logFileName = logLicenseMetrics(productInstance, metric, nonDefaultLoggerConfiguration);
	    }
       
       return logFileName;
   }
   
   /**
    *  logLicenseMetrics
    *  
    *  @param productInstance
    *  @param metric
    *  @param loggerConfiguration
    *  @return String
    *  @throws MetricPersistenceException 
    */
   private String logLicenseMetrics(ProductInstance      productInstance, 
                                                       Metric               metric,
                                                       LoggerConfiguration  loggerConfiguration) 
      throws MetricPersistenceException {

	   String logFileName = null;
	   
	   // The configuration is set on LicenseMetricLogger before the logger is obtained, and the
	   // same object is used below to build the file name.
	   LicenseMetricLogger.setLoggerConfiguration(loggerConfiguration);
	   
       LicenseMetricLogger licenseMetricLogger = LicenseMetricLogger.getLogger(productInstance);
	   
       licenseMetricLogger.log(metric);
       
       // The name comes from the same configuration and product instance that were logged with, so
       // the returned path points at the directory that was used.
       logFileName = getLogFileName(productInstance, loggerConfiguration);

	   return logFileName;
   }
}
