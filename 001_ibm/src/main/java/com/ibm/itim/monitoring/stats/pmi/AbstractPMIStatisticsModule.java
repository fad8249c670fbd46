/*
 * Base for modules that record statistics in PMI. It keeps one PMIStatisticSetImpl per string key,
 * which a subclass derives from K through createPMIKey. The first call for a key creates the set
 * and registers a stats instance under pmiPath in pmiGroup, passing the set as the action handler
 * whose statisticCreated callback fills its slots; later calls reuse the cached set. The public
 * update methods do nothing when the module was built with the no-argument constructor, and they
 * catch StatsFactoryException and send it to debug trace instead of passing it to the caller.
 */
package com.ibm.itim.monitoring.stats.pmi;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.wsspi.pmi.factory.StatsFactoryException;
import com.ibm.wsspi.pmi.factory.StatsGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractPMIStatisticsModule<K,T extends Enum<T>>
{
  private static final PDLogger TRACE = JLogUtil.getTraceLogger(AbstractPMIStatisticsModule.class);

  private StatsGroup pmiGroup = null;
  private String pmiPath = null;
  private int statLength = 0;
  /**
   * Subtracted from each PMI statistic id to get its slot in a set; passed unchanged to every set
   * this module creates.
   */
  private int idOffset = 0;
  private boolean pmiStatsEnabled = false;
  private Map<String,PMIStatisticSetImpl<T>> statMap = null;
  protected PMIUtilities utils = new PMIUtilities();

  /**
   * Leaves statMap null as well as disabling stats, so the public methods must check
   * pmiStatsEnabled before calling getStats.
   */
  protected AbstractPMIStatisticsModule()
  {
    pmiStatsEnabled = false;
  }

  protected AbstractPMIStatisticsModule(
    StatsGroup group, String path, int length, int idOffset )
  {
    pmiGroup = group;
    pmiPath = path;
    statLength = length;
    this.idOffset = idOffset;
    pmiStatsEnabled = true;
    statMap = new ConcurrentHashMap<String, PMIStatisticSetImpl<T>>( 100 );
  }

  /**
   * Increment the specified statistic.
   *
   * @param t
   *            The statistic name to update
   */
  public void incrementCount( T t, K key )
  {
    try
    {
      if( pmiStatsEnabled )
      {
        PMIStatisticSetImpl<T> set = getStats( key );
        set.increment( t );
      }
    }
    catch( StatsFactoryException e )
    {
      TRACE.exception( Level.DEBUG_MIN, this, "incrementCount", e );
    }

  }

  /**
   * Decrement the specified statistic.
   *
   * @param t
   *            The statistic name to update
   */
  public void decrementCount( T t, K key )
  {
    try
    {
      if( pmiStatsEnabled )
      {
        PMIStatisticSetImpl<T> set = getStats( key );
        set.decrement( t );
      }
    }
    catch( StatsFactoryException e )
    {
      TRACE.exception( Level.DEBUG_MIN, this, "decrementCount", e );
    }
  }

  /**
   * Adds an entry to the average statistic.
   *
   * @param t
   *            The statistic name to update
   * @param value
   *            The new value to add to the average
   */
  public void updateAverage( T t, K key, long value )
  {

    try
    {
      if( pmiStatsEnabled )
      {
        PMIStatisticSetImpl<T> set = getStats( key );
        set.update( t, value );
      }
    }
    catch( StatsFactoryException e )
    {
      TRACE.exception( Level.DEBUG_MIN, this, "updateAverage", e );
    }

  }

  /**
   * Synchronized so that two threads meeting the same new key create and register one instance,
   * not two; the concurrent map alone would not make this get, check and put atomic.
   */
  protected synchronized PMIStatisticSetImpl<T> getStats( K key )
    throws StatsFactoryException
  {
    String strKey = createPMIKey( key );
    PMIStatisticSetImpl<T> set = statMap.get( strKey );
    if( set == null )
    {
      set = new PMIStatisticSetImpl<T>( statLength,idOffset );
      // The set is cached only after registration succeeds, so if createStatsInstance throws, the
      // next call for the key tries again.
      utils.createStatsInstance( strKey, pmiPath, pmiGroup, set );
      statMap.put( strKey, set );
    }
    return set;
  }

  /**
   * Equal keys must give equal strings, because the string serves as both the cache key and the
   * PMI instance name.
   */
  protected abstract String createPMIKey(K key);
}
