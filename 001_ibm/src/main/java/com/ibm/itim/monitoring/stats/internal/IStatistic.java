/*
 * A statistic of any kind, read as a single long value.
 */
package com.ibm.itim.monitoring.stats.internal;

public interface IStatistic
{
  public long getValue();
}
