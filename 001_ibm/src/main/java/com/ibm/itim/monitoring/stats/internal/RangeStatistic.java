/*
 * Tracks a current level that moves one step at a time, along with the highest and lowest levels
 * it has reached.
 */
package com.ibm.itim.monitoring.stats.internal;

public class RangeStatistic implements IStatistic
{
  private long value = 0;
  /**
   * Starting both marks at the opposite extremes lets the first change set them both; a first
   * increment makes high and low 1, so the starting 0 is never recorded.
   */
  private long highValue = Long.MIN_VALUE;
  private long lowValue = Long.MAX_VALUE;

  public void increment()
  {
    value++;
    if(value > highValue)
		highValue = value;
	if(value < lowValue)
		lowValue = value;
  }

  public void decrement()
  {
    value--;
    if(value > highValue)
		highValue = value;
	if(value < lowValue)
		lowValue = value;
  }

  public long getValue()
  {
    return value;
  }

  public long getHighValue()
  {
    return highValue;
  }

  public long getLowValue()
  {
    return lowValue;
  }
}
