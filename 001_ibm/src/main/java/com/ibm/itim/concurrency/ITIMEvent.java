/*
 * Contract for an event that answers whether concurrency resolution applies to it.
 */
package com.ibm.itim.concurrency;

public interface ITIMEvent {
	boolean applyConcurrencyResolution();
}
