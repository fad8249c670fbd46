// Stand-in for the collaboration platform's statistics (com.ibm.workplace.util.statistics): counts the
// timed calls of one kind and their total time.
package com.ibm.workplace.util.statistics;

public class StopWatchStatistic {
    private final String name;
    private long count;
    private long total;

    public StopWatchStatistic(String name) {
        this.name = name;
    }

    public synchronized void add(StopWatch sw) {
        count++;
        total += sw.getElapsedNanos();
    }

    public synchronized String toString() {
        return name + ": " + count + " calls, " + total / 1000000 + " ms";
    }
}
