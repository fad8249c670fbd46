/*
 * Builds, once and lazily, the single workflow module and the single service statistics module
 * kept in static fields. Each module is PMI-backed only when WebSphere PMI and its own property
 * both allow it. It falls back to a module without PMI when PMI is off or creating the group
 * fails. startModules reads the PMI state once and builds the service module before the workflow
 * module. Both getters run it on first use under the class lock. The two PMI groups hang under one
 * shared root group, which is created once and reused.
 */
package com.ibm.itim.monitoring.stats;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.monitoring.stats.pmi.PMIUtilities;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.wsspi.pmi.factory.StatsFactoryException;
import com.ibm.wsspi.pmi.factory.StatsGroup;

/**
 * Starts the workflow and service statistics modules.
 * 
 *
 */
public class StatisticsModuleFactory
{
	
	/** tracer log */
	private static final PDLogger TRACE = JLogUtil.getTraceLogger(StatisticsModuleFactory.class);
	
	
	/**
	 * One shared helper for the PMI checks and group creation; it is protected and non-final, so
	 * it can be replaced within the package or by subclasses.
	 */
	protected static PMIUtilities utils = new PMIUtilities();
	
	private static final String SERVICE_INTERNALENABLED = "enrole.monitoring.service.internal.enabled";
	private static final String SERVICE_INTERNALSIZE = "enrole.monitoring.service.internal.maxsize";
	
	private static final String SERVICE_PMIENABLED = "enrole.monitoring.service.pmi.enabled";	
	private static final String WORKFLOW_PMIENABLED = "enrole.monitoring.workflow.pmi.enabled";
	
	private static final int DEFAULT_MAXSIZE = ServiceStatisticsModule.UNLIMITED_SIZE;
	
	
	//root stats group static properties
	private static final String ROOT_STATS_NAME = "isim_stats.Group";			
	private static final String ROOT_STATS_PATH = "com/ibm/itim/monitoring/stats/pmi/xml/isim_stats.xml";
	
	//workflow static properties
	private static final String WORKFLOW_STATS_NAME = "isim_workflow_stats.WorkflowGroup";
	private static final String WORKFLOW_STATS_PATH = "com/ibm/itim/monitoring/stats/pmi/xml/isim_workflow_stats.xml";
	private static final int WORKFLOW_OFFSET = 100;
	
	//service static properties
	private static final String SERVICE_STATS_NAME = "isim_service_stats.ServiceGroup";
	private static final String SERVICE_STATS_PATH = "com/ibm/itim/monitoring/stats/pmi/xml/isim_service_stats.xml";
	private static final int SERVICE_OFFSET = 0;
	
	//root group for stats
    private static StatsGroup rootGroup = null;
	
	private static WorkflowStatisticsModule workflowModule = null;
    private static ServiceStatisticsModule serviceModule = null;
    
    /**
     * Checked by both getters. It is set only after both modules are built.
     */
    private static boolean initialized = false;
    
    
	/**
	 * Ensures modules are started
	 */
	public static synchronized void startModules()
	{
		// PMI availability is queried once and passed to both initializers so they agree.
		boolean pmiEnabled = isWebSpherePMIEnabled();
		StatisticsModuleFactory.initializeServiceModule(pmiEnabled);
        StatisticsModuleFactory.initializeWorkflowModule(pmiEnabled);        
        // If an initializer throws an unchecked exception, this line is skipped and the next
        // getter call tries again.
        initialized = true;
	}

	
	/**
	 * Does nothing; the statistics tree is left registered.
	 */
	public static synchronized void shutdownModules()
	{
	}    

	
	public static synchronized WorkflowStatisticsModule getWorkflowModule()
    {
	    if ( !initialized )
	    {
	        // startModules is also synchronized on the class, so this reentrant call cannot race
	        // with other getters.
	        startModules();
	    }
	    
        return workflowModule;
    }
    
    public static synchronized ServiceStatisticsModule getServiceModule()
    {
        if ( !initialized )
        {
            startModules();
        }
        
        return serviceModule;
    }

    
    protected static void initializeWorkflowModule(boolean pmiEnabled)
    {
        try {
            // Needs both the global PMI state and the workflow property; missing properties count
            // as true.
            if ( pmiEnabled && isWorkflowPMIEnabled() )
            {
                StatsGroup workflowGroup = utils.createStatsGroup(WORKFLOW_STATS_NAME, WORKFLOW_STATS_PATH,
                                                                                getRootGroup());
                workflowModule = new WorkflowStatisticsModule(workflowGroup,WORKFLOW_STATS_PATH,WORKFLOW_OFFSET);                
            }
           
        
        }
        catch (StatsFactoryException sfe )
        {
            TRACE.exception(Level.DEBUG_MIN, StatisticsModuleFactory.class, "initializeWorkflowModule", sfe);
            // Returning from the catch still runs the finally block, so a failed group creation
            // leaves a module without PMI rather than null.
            return;
        }
        finally
        {
            // Assigns only when no module exists yet, covering both the skipped PMI branch and the
            // failed one.
            if ( workflowModule == null ) {
                workflowModule = new WorkflowStatisticsModule();
            }
        }
    }
    
    protected static void initializeServiceModule(boolean pmiEnabled)
    {
        // Read before the try so the fallback module uses the same internal settings as the PMI
        // one.
        boolean internalSvcEnabled = isServiceInternalEnabled();
        int internalStatsMaxSize = getServiceMaxSize();
        
        try {
            if ( pmiEnabled && isServicePMIEnabled() )
            {
                StatsGroup serviceGroup = utils.createStatsGroup(SERVICE_STATS_NAME, SERVICE_STATS_PATH,
                                                                                getRootGroup());
                serviceModule = new ServiceStatisticsModule(serviceGroup,SERVICE_STATS_PATH, internalSvcEnabled, 
                        internalStatsMaxSize, SERVICE_OFFSET);
            }
            
        }
        catch (StatsFactoryException sfe )
        {
            TRACE.exception(Level.DEBUG_MIN, StatisticsModuleFactory.class, "initializeServiceModule", sfe);
            return;
        }
        finally
        {
            if ( serviceModule == null ) {
                serviceModule = new ServiceStatisticsModule(internalSvcEnabled, internalStatsMaxSize);
            }
        }
    }
	
	/**
	 * Registers the root group in the PMI tree.
	 * @throws StatsFactoryException
	 */
	private static StatsGroup getRootGroup() throws StatsFactoryException
	{
		// If creating the root group throws, rootGroup stays null and a later call retries.
		if ( rootGroup == null )   
		{
			rootGroup = 
				utils.createStatsGroup(ROOT_STATS_NAME, ROOT_STATS_PATH, null);
		}
        return rootGroup;
	}
	
	private static boolean isWebSpherePMIEnabled()
	{
		return utils.isPMIEnabled();
	}
	
	private static boolean isWorkflowPMIEnabled()
	{
		return loadBooleanConfig(WORKFLOW_PMIENABLED);
	}
	
	private static boolean isServicePMIEnabled()
	{
		return loadBooleanConfig(SERVICE_PMIENABLED);
	}
	
	private static boolean isServiceInternalEnabled()
	{
		return loadBooleanConfig(SERVICE_INTERNALENABLED);
	}
	
	private static int getServiceMaxSize()
	{
		return loadIntegerConfig(SERVICE_INTERNALSIZE, ServiceStatisticsModule.UNLIMITED_SIZE);
	}
	
	private static boolean loadBooleanConfig(String propName)
	{
		try {
            String prop = PropertiesManager.gInstance.getProperty("enrole", propName);
            // A missing property counts as enabled. Boolean.valueOf gives false for any text other
            // than "true" in any case, so "yes" disables the feature.
            if ( prop == null ) return true;
            return Boolean.valueOf(prop);
		} catch ( Exception e ) {
		    // Any failure reading the property also counts as enabled.
		    return true;
		}
	}
	
	private static int loadIntegerConfig(String propName, int defaultValue)
	{
		try {
            String prop = PropertiesManager.gInstance.getProperty("enrole", propName);
            if ( prop == null ) return defaultValue;
            // A non-numeric value such as "abc" throws NumberFormatException and falls to the
            // default. With the default UNLIMITED_SIZE this gives -1, an unbounded map; "500"
            // gives an LRU map of 500 entries.
            return Integer.valueOf(prop);
		} catch ( Exception e ) {
		    return defaultValue;
		}
	}

}
