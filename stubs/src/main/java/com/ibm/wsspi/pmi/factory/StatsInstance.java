// Stands in for WebSphere's PMI statistics instance (com.ibm.wsspi.pmi.factory.StatsInstance): a named set of statistics made from a template.
package com.ibm.wsspi.pmi.factory;

public class StatsInstance {

    final String name;
    final StatsGroup group;

    StatsInstance(String name, StatsGroup group) {
        this.name = name;
        this.group = group;
    }

    public String toString() {
        return group == null ? name : group + "/" + name;
    }
}
