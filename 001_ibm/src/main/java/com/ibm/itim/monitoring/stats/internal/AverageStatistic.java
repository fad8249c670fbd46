/*
 * Keeps a truncated running mean: with a mean of 10 over 2 values, add(13) gives (20+13)/3 = 11.
 */
package com.ibm.itim.monitoring.stats.internal;

public class AverageStatistic implements IStatistic
{
  private long number  = 0;
  private long average = 0;

  public void add( long value )
  {
    average = ( average * number + value ) / ( number + 1 );
    number++;
  }

  public long getValue()
  {
    return average;
  }
}
