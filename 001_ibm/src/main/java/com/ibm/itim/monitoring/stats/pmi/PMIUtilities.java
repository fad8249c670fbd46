/*
 * Thin helpers around StatsFactory for checking whether PMI is on, creating stats groups and
 * creating stats instances. Group creation replaces: an existing group with the same name is
 * removed and built again, either at the top level or under a parent. Instance creation reuses: an
 * existing instance with the name is returned as it is, and a new one is made only when the lookup
 * returns null.
 */
package com.ibm.itim.monitoring.stats.pmi;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.wsspi.pmi.factory.StatisticActions;
import com.ibm.wsspi.pmi.factory.StatsFactory;
import com.ibm.wsspi.pmi.factory.StatsFactoryException;
import com.ibm.wsspi.pmi.factory.StatsGroup;
import com.ibm.wsspi.pmi.factory.StatsInstance;

public class PMIUtilities
{
  private static final PDLogger TRACE = JLogUtil.getTraceLogger(PMIUtilities.class);


  public boolean isPMIEnabled()
  {
    return StatsFactory.isPMIEnabled();
  }

  public StatsGroup createStatsGroup( String name, String path,
                                      StatsGroup parentGrp )
      throws StatsFactoryException
  {

    // Lookup uses a one-element path holding just the name, so only a group registered under that
    // bare name is found.
    StatsGroup grp = StatsFactory.getStatsGroup(
        new String[] { name } );
    if( grp == null )
      grp = createGroup(name,path,parentGrp);
    else
    {
      if( TRACE.isLoggable( Level.DEBUG_MID ) )
        TRACE.text( Level.DEBUG_MID, this, "createStatsGroup",
                    "Found existing stats group " + name + " removing, and recreating.");
      // Removing before recreating means the returned group is always new and holds none of the
      // old group's contents.
      StatsFactory.removeStatsGroup( grp );
      grp = createGroup( name, path, parentGrp );
    }
    return grp;
  }

  public StatsGroup createGroup( String name, String path, StatsGroup parentGrp )
    throws StatsFactoryException
  {
    StatsGroup grp;
    // A null parent selects the top-level overload; otherwise the new group nests under parentGrp.
    if( parentGrp == null )
    {
      grp = StatsFactory.createStatsGroup(
        name, path, null );
    }
    else
    {
      grp = StatsFactory.createStatsGroup(
        name, path, parentGrp, null );
    }
    return grp;
  }

  public StatsInstance createStatsInstance( String name, String path,
                                            StatsGroup parent, StatisticActions actionHandler )
    throws StatsFactoryException
  {
    // The isLoggable check skips building the concatenated message when that trace level is off.
    if( TRACE.isLoggable( Level.DEBUG_MAX ) )
      TRACE.text( Level.DEBUG_MAX, this, "createStatsInstance",
                  "Creating instance " + name + " " + path + " " + parent );

    StatsInstance inst =
        StatsFactory.getStatsInstance( new String[] { name } );
    // Only a newly created instance receives actionHandler; when an existing instance is reused,
    // the argument goes unused here.
    if( inst == null )
      inst =
      StatsFactory.createStatsInstance( name, path,
        parent, null, actionHandler);
    else
    {
      if( TRACE.isLoggable( Level.DEBUG_MAX ) )
        TRACE.text( Level.DEBUG_MAX, this, "createStatsInstance",
                    "Found existing instance  " + name + " " + path + " " + parent + " reusing.");
    }

    return inst;
  }
}
