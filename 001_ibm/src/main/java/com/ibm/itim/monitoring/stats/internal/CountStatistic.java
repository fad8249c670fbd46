/*
 * Holds a signed counter that moves up or down by one at a time and can drop below zero.
 */
package com.ibm.itim.monitoring.stats.internal;

public class CountStatistic implements IStatistic
{
  private long counter  = 0;

  public void increment ()
  {
    counter++;
  }

  public void decrement()
  {
    counter--;
  }
  public long getValue()
  {
    return counter;
  }
}
