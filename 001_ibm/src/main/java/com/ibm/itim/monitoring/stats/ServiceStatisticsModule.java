package com.ibm.itim.monitoring.stats;

import com.ibm.itim.apps.provisioning.ServiceStatistics;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.HostedService;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.monitoring.stats.internal.InternalStatisticSetImpl;
import com.ibm.itim.monitoring.stats.internal.ServiceStatisticFactory;
import com.ibm.itim.monitoring.stats.pmi.AbstractPMIStatisticsModule;
import com.ibm.itim.util.LRUHashMap;
import com.ibm.wsspi.pmi.factory.StatsGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This Module initializes a statistics module for services.  The statistics module
 * supports tracking statistics via both PMI counters and using internal counters.
 *
 */
public class ServiceStatisticsModule extends AbstractPMIStatisticsModule<Service,ServiceStatisticsEnum> {   
	
	/**
	 * Constant to allow unlimited map size for internal storage.
	 */
	public static final int UNLIMITED_SIZE = -1;
	
	//file service constants
    private static final String RFC_FEED = "RFC2798Feed";
    private static final String AD_FEED = "ADFeed";
    private static final String CSV_FEED = "CSVFeed";
    private static final String DSML_INFO_SERVICE_PROFILE = "DSMLInfo";
    private static final String DSML2_INFO_SERVICE_PROFILE = "DSML2Service";   
   
	/**
	 * Indicates whether to track internal statistics.
	 */
	private boolean internalStatsEnabled = true;
	
	/**
	 * Map of service statistics, keyed by the service's distinguished name
	 */
	private Map<String,InternalStatisticSetImpl<ServiceStatisticsEnum>> serviceStatMap = null;
	
	/**
	 * Constructor for no PMI
	 * @param enabled
	 */
	protected ServiceStatisticsModule(boolean enabled, int maxSize)
	{
		// The internal map is created even when internal statistics are disabled, so resetInternal
		// and getServiceStatistics never meet a null map.
		this.internalStatsEnabled = enabled;
		this.initializeMap(maxSize);
	}
	
	/**
	 * Constructor for delegation to super that creates PMI tree
	 * @param parentGroup
	 * @param xmlPath
	 * @param enabled
	 */
	protected ServiceStatisticsModule(StatsGroup parentGroup, String xmlPath, boolean enabled, int maxSize, 
			int offset)
	{
		// One statistic per ServiceStatisticsEnum constant, so adding a constant changes the count
		// handed to the PMI base.
		super(parentGroup,xmlPath,ServiceStatisticsEnum.values().length,offset);
		this.internalStatsEnabled = enabled;
		this.initializeMap(maxSize);
	}
	
	/**
	 * Crates a new {@link Map} instance to support the statistics.
	 */
	protected void initializeMap(int maxSize)
	{
		// Only the exact value -1 gives an unbounded HashMap; any other value, including 0 or
		// other negatives, is passed unchanged to LRUHashMap. Either map is wrapped so each single
		// get, put or clear is synchronized.
		if (maxSize == ServiceStatisticsModule.UNLIMITED_SIZE)
		{
			this.serviceStatMap = 
				Collections.synchronizedMap(new HashMap<String,InternalStatisticSetImpl<ServiceStatisticsEnum>>());
		}
		else
		{
			this.serviceStatMap =
				Collections.synchronizedMap(new LRUHashMap(maxSize,0.75f));
		}
	}
	
	/**
	 * Creates a key based on the Service's profile name, or the host profile name
	 * for hosted services
	 * @param svc
	 * @return
	 */
	@Override
	protected String createPMIKey(Service svc)
	{
		// PMI counters are keyed by host profile name, so all hosted services sharing a host
		// profile feed the same PMI counters. Internal statistics are keyed per service DN
		// instead.
		if ( svc instanceof HostedService )
		{
			HostedService hs = (HostedService)svc;
			return hs.getHostProfileName();
		}		
		
		return svc.getProfileName();
	}
	
	/**
	 * Increments the statistic and updates internal counters if supported.
	 * Will only track services that belong to the agent, and won't track
	 * HR Feed services.
	 */
	@Override
	public void incrementCount(ServiceStatisticsEnum t, Service key)
	{
		// An excluded service updates neither PMI nor internal counters. PMI is updated first,
		// then the internal set.
		if ( this.isTrackableService(key) )
		{
		    super.incrementCount(t, key);
			
			if ( this.internalStatsEnabled )
			{
				// The internal set is created on first use, so the first increment for a service
				// also registers it.
				this.getStatSet(key).increment(t);
			}
		}			
	}
	
	/**
	 * Decrements the statistic and updates internal counters if supported.
	 * Will only track services that belong to the agent, and won't track
	 * HR Feed services.
	 */
	@Override
	public void decrementCount(ServiceStatisticsEnum t, Service key)
	{
		if ( this.isTrackableService(key) )
		{
		    super.decrementCount(t, key);
			
			if ( this.internalStatsEnabled )
			{	
				this.getStatSet(key).decrement(t);
			}
		}
	}	
	
	/**
	 * Updates the average statistic and updates internal counters if supported.
	 * Will only track services that belong to the agent, and won't track
	 * HR Feed services.
	 */
	@Override
	public void updateAverage(ServiceStatisticsEnum t, Service key, long value)
	{		
	    if ( this.isTrackableService(key) )
		{
	    	super.updateAverage(t,key,value);
			
			if ( this.internalStatsEnabled )
			{
				this.getStatSet(key).update(t,value);
			}
		}		
	}
	
	public void resetInternal()
	{
		// Clears only the internal sets; PMI counters are not touched. Until a service is updated
		// again, getServiceStatistics returns null for it.
		this.serviceStatMap.clear();
	}
	
	public ServiceStatistics getServiceStatistics(DistinguishedName objDN)
	{
		// The lookup key must match the DN string used in getStatSet. Null is returned for
		// services that were excluded, never updated, updated while internal statistics were off,
		// or cleared by resetInternal.
		InternalStatisticSetImpl<ServiceStatisticsEnum> stats = this.serviceStatMap.get(objDN.toString());
		if ( stats != null )
		{
			return this.buildServiceStats(objDN, stats);
		}
		else
		{
			return null;
		}
	}
	
	private IStatisticSet<ServiceStatisticsEnum> getStatSet(Service svc)
	{
		//get the internal statistic
		String key = svc.getDistinguishedName().toString();
		InternalStatisticSetImpl<ServiceStatisticsEnum> stats;
		synchronized ( this.serviceStatMap )
		{
		stats = this.serviceStatMap.get(key);
		if ( stats == null )
		{
			//need to create a new one on first access.
			stats = ServiceStatisticFactory.createStatisticsSet(svc);
			// The new set is stored so later updates for the same DN reuse it instead of starting
			// from zero.
			this.serviceStatMap.put(key, stats);
		}
		}
		
		//update the statistic set so the name is always current
		stats.setObjectName(svc.getName());
		return stats;
	}
	
	/**
	 * Determines if the service is one we should track. We don't track HR Feeds,
	 * ITIM services (hosted or not) or manual services.
	 * 
	 * @param svc
	 * @return
	 */
	private boolean isTrackableService(Service svc)
	{
		//return false if it's hrfeed
        String serviceProfile = svc.getServiceProfileName();
        // Profile names are compared ignoring case. A null profile name matches none of them, so
        // it is not treated as an HR feed.
        boolean isHrFeed = (DSML_INFO_SERVICE_PROFILE.equalsIgnoreCase(serviceProfile) ||
               DSML2_INFO_SERVICE_PROFILE.equalsIgnoreCase(serviceProfile) ||
               AD_FEED.equalsIgnoreCase(serviceProfile) ||
               CSV_FEED.equalsIgnoreCase(serviceProfile) ||
               RFC_FEED.equalsIgnoreCase(serviceProfile) 
               );      
        return !isHrFeed && !this.isHostedEnrole(svc) && !svc.isEnrole() && !svc.isManual();
	}
	
	private boolean isHostedEnrole(Service service)
	{
		if ( service instanceof HostedService )
		{
			HostedService hs = (HostedService)service;
			String concreteProfile = hs.getHostProfileName();
			// Case-sensitive, unlike the HR feed check; "itimservice" would still be tracked.
			return "ITIMService".equals(concreteProfile);
		}
		
		return false;
	}
	
	/**
	 * Builds a servicestatistics form this objects internal statistics
	 * @param objDN
	 * @param stats
	 * @return
	 */
	private ServiceStatistics buildServiceStats(DistinguishedName objDN, 
										InternalStatisticSetImpl<ServiceStatisticsEnum> stats)
	{
		ServiceStatistics svcStats = new ServiceStatistics(objDN);
		// Every constant is copied, averages as well as counts, from the same internal set.
		svcStats.setServiceFailuresDetected( stats.getStat(ServiceStatisticsEnum.SERVICE_FAILURES_DETECTED).getValue() );
		svcStats.setServiceRecoveriesAttempted( stats.getStat(ServiceStatisticsEnum.SERVICE_RECOVERY_ATTEMPTS).getValue() );
		svcStats.setServiceRecoveriesCompleted( stats.getStat(ServiceStatisticsEnum.SERVICE_RECOVERY_COMPLETES).getValue() );
		svcStats.setDeferredRequestsCreated( stats.getStat(ServiceStatisticsEnum.DEFERRED_REQUESTS_CREATED).getValue() );
		svcStats.setDeferredRequestsCompleted( stats.getStat(ServiceStatisticsEnum.DEFERRED_REQUESTS_COMPLETED).getValue() );
		svcStats.setActiveRequests( stats.getStat(ServiceStatisticsEnum.ACTIVE_REQUESTS).getValue() );
		svcStats.setActiveRequestsHung( stats.getStat(ServiceStatisticsEnum.ACTIVE_REQUESTS_HUNG).getValue() );
		svcStats.setAccountOperationAverage( stats.getStat(ServiceStatisticsEnum.ACCOUNT_OPER_AVG).getValue() );
		svcStats.setAccountOperationCount( stats.getStat(ServiceStatisticsEnum.ACCOUNT_OPER_CNT).getValue() );
		svcStats.setSearchOperationAverage( stats.getStat(ServiceStatisticsEnum.SEARCH_OPER_AVG).getValue() );
		svcStats.setSearchOperationCount( stats.getStat(ServiceStatisticsEnum.SEARCH_OPER_CNT).getValue() );
		return svcStats;
	}
}
