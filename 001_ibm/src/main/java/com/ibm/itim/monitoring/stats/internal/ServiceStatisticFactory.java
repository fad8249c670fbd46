/*
 * Builds the statistic set for one service, named after it, with one statistic per
 * ServiceStatisticsEnum constant. The switch picks each kind: range statistics for the two
 * active-request constants, counters for the failure, recovery, deferred-request and
 * operation-count constants, and averages for the two operation-average constants.
 */
package com.ibm.itim.monitoring.stats.internal;

import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.monitoring.stats.ServiceStatisticsEnum;

public class ServiceStatisticFactory
{

  public static InternalStatisticSetImpl<ServiceStatisticsEnum> createStatisticsSet( Service svc )
  {
    InternalStatisticSetImpl<ServiceStatisticsEnum> stats =
      new InternalStatisticSetImpl<ServiceStatisticsEnum>( svc.getName(), ServiceStatisticsEnum.values().length );
    for( ServiceStatisticsEnum statType : ServiceStatisticsEnum.values() )
      stats.initializeStat( statType, createStatistic( statType ) );
    return stats;
  }

  private static IStatistic createStatistic( ServiceStatisticsEnum statType )
  {
    IStatistic stat = null;
    switch( statType )
    {
      case ACTIVE_REQUESTS:
      case ACTIVE_REQUESTS_HUNG:
        stat = new RangeStatistic();
        break;

      case SERVICE_FAILURES_DETECTED:
      case SERVICE_RECOVERY_ATTEMPTS:
      case SERVICE_RECOVERY_COMPLETES:
      case DEFERRED_REQUESTS_CREATED:
      case DEFERRED_REQUESTS_COMPLETED:
      case ACCOUNT_OPER_CNT:
      case SEARCH_OPER_CNT:
        stat = new CountStatistic();
        break;

      case ACCOUNT_OPER_AVG:
      case SEARCH_OPER_AVG:
        stat = new AverageStatistic();
        break;

    }
    // A constant missing from the switch gets null here, and any later increment, decrement or
    // update on it throws inside the set's synchronized block.
    return stat;
  }
}
