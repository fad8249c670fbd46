package com.ibm.itim.monitoring.stats;

/**
 * Describes a basic, generic statistic set with minimal functionality.
 * The only operations supported are increment, decrement, and update.
 * This is the minimal set of abstract operations needed for working
 * with statistics - creating them, removing them, etc. is delegated
 * to a statistics creation {@link StatsFactory} and is implementation
 * specific.
 * 
 *
 * @param <T> The set of Enums which are used as keys for the statistics.
 */
public interface IStatisticSet<T extends Enum<T>> {

	/**
	 * Increments the specified count and updates underlying statistic(s) accordingly.
	 * @param id
	 */
	public void increment(T id);
	
	/**
	 * Decrements the specified count and updates the underlying statistic(s) accordingly.
	 * @param id
	 */
	public void decrement(T id);
	
	/**
	 * Updates the value of the specified statistic.  Should be used for averages or other
	 * statistics    
	 * @param id
	 * @param value
	 */
	public void update(T id, long value); 
}
