// Stands in for IBM's profiling library (com.ibm.profiling.ProfilingEvent): times one call of a
// method, from start() to end(), for the profiling trace.
package com.ibm.profiling;

public class ProfilingEvent {

	private final String name;
	private long startTime;

	public ProfilingEvent(String className, String methodName) {
		this.name = className + "." + methodName;
	}

	public ProfilingEvent(Object source, String methodName) {
		this(source.getClass().getName(), methodName);
	}

	public void start() {
		startTime = System.nanoTime();
	}

	/** The event's name and the milliseconds since start(). */
	public String end() {
		return name + " " + (System.nanoTime() - startTime) / 1000000 + " ms";
	}
}
