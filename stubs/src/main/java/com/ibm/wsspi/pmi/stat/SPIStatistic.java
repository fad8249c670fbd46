// Stands in for WebSphere's PMI statistic interface (com.ibm.wsspi.pmi.stat.SPIStatistic): a statistic with the id its template gives it.
package com.ibm.wsspi.pmi.stat;

public abstract class SPIStatistic {

    private final int id;

    protected SPIStatistic(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
