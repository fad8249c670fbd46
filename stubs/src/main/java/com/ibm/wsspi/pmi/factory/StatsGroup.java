// Stands in for WebSphere's PMI statistics group (com.ibm.wsspi.pmi.factory.StatsGroup): a named node of the statistics tree.
package com.ibm.wsspi.pmi.factory;

public class StatsGroup {

    final String name;
    final String template;
    final StatsGroup parent;

    StatsGroup(String name, String template, StatsGroup parent) {
        this.name = name;
        this.template = template;
        this.parent = parent;
    }

    public String toString() {
        return parent == null ? name : parent + "/" + name;
    }
}
