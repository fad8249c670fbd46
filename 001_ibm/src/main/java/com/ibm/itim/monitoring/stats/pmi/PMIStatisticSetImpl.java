/*
 * A statistic set backed by PMI statistics. As a stats instance's action handler it receives each
 * created statistic and stores it at slot id minus idOffset. Enum operations then look up the slot
 * by ordinal and apply increment, decrement or add according to the statistic's PMI type, so the
 * constants' ordinals must match the ids minus the offset. A slot that hasn't been filled yet is
 * null, and calls on it are skipped.
 */
package com.ibm.itim.monitoring.stats.pmi;

import com.ibm.itim.monitoring.stats.IStatisticSet;
import com.ibm.wsspi.pmi.factory.StatisticActions;
import com.ibm.wsspi.pmi.stat.SPIAverageStatistic;
import com.ibm.wsspi.pmi.stat.SPICountStatistic;
import com.ibm.wsspi.pmi.stat.SPIRangeStatistic;
import com.ibm.wsspi.pmi.stat.SPIStatistic;

public class PMIStatisticSetImpl<T extends Enum<T>>
    extends StatisticActions
    implements IStatisticSet<T>
{
  private SPIStatistic[] statArray = null;
  private int            idOffset  = 0;


  public PMIStatisticSetImpl( int size, int offset )
  {
    super();
    statArray = new SPIStatistic[size];
    idOffset = offset;
  }

  @Override
  public void statisticCreated( SPIStatistic s )
  {
    // With idOffset 10, a statistic with id 12 goes to slot 2, the slot of the constant with
    // ordinal 2; an id outside idOffset to idOffset+size-1 throws ArrayIndexOutOfBoundsException.
    statArray[s.getId() - idOffset] = s;
  }

  public void increment( T t )
  {
    SPIStatistic stat = getStat(t);
    if(stat != null)
    {
      // Locking per statistic keeps updates from this set to the same statistic from interleaving,
      // while different statistics never block each other.
      synchronized( stat )
      {
        if(stat instanceof SPICountStatistic)
        {
          SPICountStatistic cnt = (SPICountStatistic)stat;
          cnt.increment();
        }
        else if(stat instanceof SPIRangeStatistic)
        {
          SPIRangeStatistic rng = (SPIRangeStatistic)stat;
          rng.increment();
        }
      }
    }
  }

  public void decrement( T t )
  {
    SPIStatistic stat = getStat(t);
    if(stat != null)
    {
      synchronized( stat )
      {
        if(stat instanceof SPICountStatistic)
        {
          SPICountStatistic cnt = (SPICountStatistic)stat;
          cnt.decrement();
        }
        else if(stat instanceof SPIRangeStatistic)
        {
          SPIRangeStatistic rng = (SPIRangeStatistic)stat;
          rng.decrement();
        }
      }
    }
  }

  public void update( T t, long value )
  {
    SPIStatistic stat = getStat(t);
    if(stat != null)
    {
      synchronized( stat )
      {
        // Only average statistics take a value; for any other kind, update does nothing.
        if(stat instanceof SPIAverageStatistic)
        {
          SPIAverageStatistic avg = (SPIAverageStatistic)stat;
          avg.add( value );
        }
      }
    }
  }

  protected SPIStatistic getStat( T t )
  {
    return statArray[t.ordinal()];
  }

}
