// Stands in for WebSphere's PMI callback class (com.ibm.wsspi.pmi.factory.StatisticActions): told of each statistic created for an instance.
package com.ibm.wsspi.pmi.factory;

import com.ibm.wsspi.pmi.stat.SPIStatistic;

public abstract class StatisticActions {

    public void statisticCreated(SPIStatistic statistic) {
    }
}
