// Stand-in for the collaboration platform's statistics (com.ibm.workplace.util.statistics): times one call.
package com.ibm.workplace.util.statistics;

public class StopWatch {
    private long start;
    private long elapsed;

    public void start() {
        start = System.nanoTime();
    }

    public void stop() {
        elapsed = System.nanoTime() - start;
    }

    public long getElapsedNanos() {
        return elapsed;
    }
}
