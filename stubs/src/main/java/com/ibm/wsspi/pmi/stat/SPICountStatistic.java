// Stands in for WebSphere's PMI count statistic (com.ibm.wsspi.pmi.stat.SPICountStatistic).
package com.ibm.wsspi.pmi.stat;

public class SPICountStatistic extends SPIStatistic {

    private long count;

    public SPICountStatistic(int id) {
        super(id);
    }

    public void increment() {
        count++;
    }

    public void decrement() {
        count--;
    }
}
