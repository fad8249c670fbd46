/*
 * Holds one statistic per enum constant, indexed by ordinal, and sends increment, decrement and
 * update calls to whatever kind sits in that slot. The caller sizes the array and fills it through
 * initializeStat before any update. Each call locks only the statistic it touches, so different
 * slots can change at the same time. A call that doesn't fit the slot's kind, such as update on a
 * counter, does nothing.
 */
package com.ibm.itim.monitoring.stats.internal;

import com.ibm.itim.monitoring.stats.IStatisticSet;

public class InternalStatisticSetImpl<T extends Enum<T>>
  implements IStatisticSet<T>
{
  private String               objectName = null;
  private IStatistic[]         statArray  = null;

  /**
   * size must be at least the enum's constant count, because slots are addressed by ordinal and a
   * smaller array throws on the higher constants.
   */
  public InternalStatisticSetImpl( String name, int size )
  {
    objectName = name;
    statArray = new IStatistic[size];
  }

  public void initializeStat( T t, IStatistic stat )
  {
    statArray[t.ordinal()] = stat;
  }

  public IStatistic getStat( T t )
  {
    return statArray[t.ordinal()];
  }

  public void increment( T t )
  {
    IStatistic stat = get( t );
    // Locking the statistic itself needs a filled slot; an uninitialized slot makes synchronized
    // throw NullPointerException.
    synchronized( stat )
    {
      if( stat instanceof CountStatistic )
      {
        CountStatistic cnt = (CountStatistic) stat;
        cnt.increment();
      }
      else
      if( stat instanceof RangeStatistic )
      {
        RangeStatistic rng = (RangeStatistic) stat;
        rng.increment();
      }
    }
  }

  public void decrement( T t )
  {
    IStatistic stat = get( t );
    synchronized( stat )
    {
      if( stat instanceof CountStatistic )
      {
        CountStatistic cnt = (CountStatistic) stat;
        cnt.decrement();
      }
      else
      if( stat instanceof RangeStatistic )
      {
        RangeStatistic rng = (RangeStatistic) stat;
        rng.decrement();
      }
    }
  }

  public void update( T t, long value )
  {
    IStatistic stat = get( t );
    synchronized( stat )
    {
      if( stat instanceof AverageStatistic )
      {
        AverageStatistic avg = (AverageStatistic) stat;
        avg.add( value );
      }
    }
  }

  public String getObjectName()
  {
    return objectName;
  }
  /**
   * @param name the objectName to set
   */
  public void setObjectName( String name )
  {
    this.objectName = name;
  }


  private IStatistic get( T t )
  {
    return statArray[t.ordinal()];
  }
}
