/*
 * Builds the objects the list adapter needs to store lists: a repository context, a
 * ListRepository, and an authoring environment. getListRepository reads lwplistadapter.properties
 * from the class path and picks a file-backed or PCM-backed context. It pairs that context with a
 * PCMRepositoryEnvironment built from getAuthoringEnvironment. getAuthoringEnvironment reads the
 * same file again to choose a local or a remote environment from the shared cache manager. Checked
 * failures surface as ListAdapterException. The access-control service is the only state held
 * between calls.
 */
package com.ibm.wkplc.listadapter;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.response.Response;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.security.ac.workspace.AccessControlManagementService;
import com.ibm.workplace.security.ac.workspace.AccessControlServiceFactory;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.workplace.util.pcmcache.AuthoringEnvironmentCacheManager;
import com.ibm.wps.wpx.list.repository.ListAccessManagerImpl;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.list.repository.ListSerializer;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryFactory;
import com.ibm.wps.wpx.repository.pcm.PCMRepositoryEnvironment;

import java.io.InputStream;
import java.util.Properties;

/**
 * Utility class that manages PCM Authoring server connections
 * 
 */
public class ListProjectUtility {

	final static LogMgr c_logger = Log.get(ListProjectUtility.class); 
	final static String c_thisClazz = "com.ibm.wkplc.listadapter.ListProjectUtility";
	/**
	 * Adapts c_logger to the RepositoryLogger interface so that trace output from the repository
	 * layer goes through the same LogMgr; it is handed to RepositoryFactory.createRepository.
	 */
	final static ListRepositoryLogger logger = new ListRepositoryLogger(c_logger);
	private static String s_wpcpServer = null;
	/**
	 * Stays null until the first call to getAccessControlManagementService, which then stores the
	 * service here for reuse.
	 */
	private static AccessControlManagementService _acm = null;
	
	private static String FILE_REPOSITORY_CLASS_NAME = "com.ibm.wps.wpx.repository.file.FileRepository";
	private static String PCM_REPOSITORY_CLASS_NAME = "com.ibm.wps.wpx.repository.pcm.PCMRepository";
	private static String FILE_ENV_REPOSITORY_CLASS_NAME = "com.ibm.wps.wpx.repository.file.FileRepositoryEnvironment";
	private static String PCM_ENV_REPOSITORY_CLASS_NAME = "com.ibm.wps.wpx.repository.pcm.PCMRepositoryEnvironment";
	/**
	 * Project type passed to every ListRepository built by getListRepository.
	 */
	private static String PROJECT_TYPE = "ListLPX_201";

	/**
	 * Only static members are used, so no instances are created.
	 */
	private ListProjectUtility() {
	}

	/**
	 * Delegates to ListProperties on each call, so it returns the configured server URL or that
	 * class's default.
	 */
	public static String getWpcpServer() {
		return ListProperties.getServerUrl();
	}
	
	/**
	 * Get a ListRepositoryContext to enable storage in the PCM repository
	 * 
	 * @return
	 * @throws ListAdapterException
	 */
	static RepositoryContext getPcmRepositoryContext() throws ListAdapterException {
		
	    if (c_logger.isTraceEntryExitEnabled())
	    	c_logger.traceEntry(c_thisClazz, "getPcmRepositoryContext");

	    RepositoryContext repositoryContext = new RepositoryContext();
		repositoryContext.setRepositoryClass(PCM_REPOSITORY_CLASS_NAME);
		repositoryContext.setRepositoryEnvironmentClass(PCM_ENV_REPOSITORY_CLASS_NAME);		
		// Both context builders set this flag to true; only the file context also sets a
		// directory.
		repositoryContext.setAttribute("Context:Local", new Boolean(true));

	    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceExit(c_thisClazz, "getAPcmRepositoryContext");
		return repositoryContext;
	}

	/**
	 * Get a ListRepositoryContext to enable storage in the file system
	 * 
	 * @return
	 * @throws ListAdapterException
	 */
	static RepositoryContext getFileRepositoryContext() throws ListAdapterException {
		
	    if (c_logger.isTraceEntryExitEnabled())
	    	c_logger.traceEntry(c_thisClazz, "getFileRepositoryContext");

	    RepositoryContext repositoryContext = new RepositoryContext();
		repositoryContext.setRepositoryClass(FILE_REPOSITORY_CLASS_NAME);
		repositoryContext.setRepositoryEnvironmentClass(FILE_ENV_REPOSITORY_CLASS_NAME);
		repositoryContext.setAttribute("Context:Directory", "C:\\temp\\lists");
		repositoryContext.setAttribute("Context:Local", new Boolean(true));
		
	    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceExit(c_thisClazz, "getFileRepositoryContext");
		return repositoryContext;
	}

	public static ListRepository getListRepository() throws ListAdapterException {

	    try {
	        
		    if (c_logger.isTraceEntryExitEnabled())
		    	c_logger.traceEntry(c_thisClazz, "getListRepository");

		    Properties props = new Properties();	        
	        // If the properties file is not on the class path the stream is null and the load
	        // below fails; the catch turns that into a ListAdapterException.
	        InputStream ipstr = ListProjectUtility.class.getClassLoader().getResourceAsStream("lwplistadapter.properties");
	        props.load(ipstr);
	        // new Boolean(String) is true only for "true" in any case; a missing key or any other
	        // text gives false, so the PCM context is the default.
	        boolean useFile = new Boolean(props.getProperty("lista.useFileRepository")).booleanValue();
	        ipstr.close();
	        
	        RepositoryContext repositoryContext = null; 
	        
	        if (useFile)
	        	repositoryContext = getFileRepositoryContext();
	        else
				repositoryContext = getPcmRepositoryContext();

	        // The environment is a PCMRepositoryEnvironment whichever context was chosen above,
	        // backed by the authoring environment from getAuthoringEnvironment.
	        RepositoryEnvironment environment = new PCMRepositoryEnvironment(getAuthoringEnvironment(), "", true);
		    Repository repository = RepositoryFactory.createRepository(repositoryContext, logger);
		    // Combines the created repository, the environment, a new serializer, a new access
		    // manager and PROJECT_TYPE; a new ListRepository is built on every call.
		    ListRepository listRepository = new ListRepository(repository, environment, new ListSerializer(), new ListAccessManagerImpl(),PROJECT_TYPE);
			
		    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceExit(c_thisClazz, "getListRepository");
		    return listRepository;
			
	    } catch (Exception e) {
	        // Any exception here, including those already thrown as ListAdapterException by the
	        // helpers, is wrapped once more.
	        throw new ListAdapterException(e);
	    }
		
	}

	static AccessControlManagementService getAccessControlManagementService() {
		
		// Lazy creation: the lookup runs only while the cached value is null, so later calls
		// return the same service.
		if (_acm == null) {
			_acm = AccessControlServiceFactory.getAccessControlManagementService("ejb/com/ibm/wkplc/security/pac/service/PortalAccessControlManagementHome");
		}
		return _acm;
	}
	
	/* Returns an authoring environment that uses LTPA Authentication
	 *  
	 */
	static AuthoringEnvironment getAuthoringEnvironmentUsingLtpaToken() throws ListAdapterException {
	    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceEntry(c_thisClazz, "getAuthoringEnvironmentUsingLtpaToken");
        
	    AuthoringEnvironment aenv = null;
	    try {
		    if (c_logger.isTraceDebugEnabled()) 
		    	c_logger.traceDebug(c_thisClazz, "getAuthoringEnvironmentUsingLtpaToken", " Authoring Server URL: " + getWpcpServer());
		    AuthoringEnvironmentCacheManager cacheMan = AuthoringEnvironmentCacheManager.getInstance();
	        // The cache manager hands back a remote environment keyed by the server URL, which
	        // falls back to the ListProperties default when the bundle lacks the key.
	        aenv = cacheMan.getRemoteAuthEnv(getWpcpServer());
	    }	    	    
	    catch (Exception e) {
	        throw new ListAdapterException(e);
	    }	    
	    
	    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceExit(c_thisClazz, "getAuthoringEnvironmentUsingLtpaToken");
	    return aenv;
	}
	
	/* Returns an authoring environment that uses Local Java Transport
	 *  
	 */
	static AuthoringEnvironment getJavaAuthoringEnvironment() throws ListAdapterException {

		try{
		    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceEntry(c_thisClazz, "getJavaAuthoringEnvironment");
		    AuthoringEnvironmentCacheManager cacheMan = AuthoringEnvironmentCacheManager.getInstance();
	        // The local environment needs no server URL, unlike the remote branch.
	        AuthoringEnvironment aenv = cacheMan.getLocalAuthEnv();
		    if (c_logger.isTraceEntryExitEnabled()) c_logger.traceExit(c_thisClazz, "getJavaAuthoringEnvironment");
		    return aenv;
		} catch (Exception e) {
		    throw new ListAdapterException(e);
		}	    
	}
	
	public static AuthoringEnvironment getAuthoringEnvironment() throws ListAdapterException {
		
		AuthoringEnvironment aenv = null; 
		
		try
		{
		    Properties props = new Properties();	        
	        InputStream ipstr = ListProjectUtility.class.getClassLoader().getResourceAsStream("lwplistadapter.properties");
	        props.load(ipstr);
	        // The choice comes from the lista.useJT key of this file, not from
	        // ListProperties.useJavaTransport; "true" selects the local environment, and anything
	        // else or a missing key selects the remote one.
	        boolean useJT = new Boolean(props.getProperty("lista.useJT")).booleanValue();
	        ipstr.close();
	        if (useJT) {
	        	aenv = getJavaAuthoringEnvironment();
	        } else
	        	aenv = getAuthoringEnvironmentUsingLtpaToken();
		}
		catch(Exception e)
		{
			throw new ListAdapterException(e);
		}
		return aenv;
	}

	static void checkResponse(Response response) throws ListAdapterException {
		
	    if (c_logger.isTraceEntryExitEnabled())
	    	c_logger.traceEntry(c_thisClazz, "checkResponse");
	    
	    // An empty error message means the command succeeded and the method just returns; any text
	    // is logged and thrown.
	    if (response.getErrorMessage().length() > 0) {
	        if (c_logger.isErrorEnabled())
	        	c_logger.error("error_pcm_command_1", "Report", new Object[] { response.getErrorMessage() });
	        throw new ListAdapterException(response.getErrorMessage());
	    }

	    if (c_logger.isTraceEntryExitEnabled())
	    	c_logger.traceExit(c_thisClazz, "checkResponse");
	}

}
