// Stands in for WebSphere's PMI average statistic (com.ibm.wsspi.pmi.stat.SPIAverageStatistic): count, total, minimum and maximum of the values added.
package com.ibm.wsspi.pmi.stat;

public class SPIAverageStatistic extends SPIStatistic {

    private long count;
    private long total;
    private long min = Long.MAX_VALUE;
    private long max = Long.MIN_VALUE;

    public SPIAverageStatistic(int id) {
        super(id);
    }

    public void add(long value) {
        count++;
        total += value;
        min = Math.min(min, value);
        max = Math.max(max, value);
    }
}
