// Stands in for WebSphere's PMI range statistic (com.ibm.wsspi.pmi.stat.SPIRangeStatistic): a current value with its low and high marks.
package com.ibm.wsspi.pmi.stat;

public class SPIRangeStatistic extends SPIStatistic {

    private long current;
    private long low;
    private long high;

    public SPIRangeStatistic(int id) {
        super(id);
    }

    public void increment() {
        high = Math.max(high, ++current);
    }

    public void decrement() {
        low = Math.min(low, --current);
    }
}
