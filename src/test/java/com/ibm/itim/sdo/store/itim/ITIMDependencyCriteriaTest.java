package com.ibm.itim.sdo.store.itim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.itim.sdo.DepthFirstTraversal;
import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.startup.StoresInitializer;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * S15: ITIMDependencyCriteria's main walks the directory store; the store's root is the default
 * tenant read from the directory, and the criteria keeps its name and drops other plain values.
 */
class ITIMDependencyCriteriaTest {

    @Test
    void mainWalksTheTenantOfTheDirectory() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            ITIMDependencyCriteria.main(new String[0]);

            DataGraph graph = new DepthFirstTraversal().traverse(new ITIMStore().read("/"), new ITIMDependencyCriteria());
            DataObject root = graph.getRootObject();
            ITIMDependencyCriteria criteria = new ITIMDependencyCriteria();
            assertEquals("org", criteria.visit(root, root.getType().getProperty("name")));
            assertNull(criteria.visit(root, root.getType().getProperty("type")));
            assertNull(criteria.visit(root, root.getType().getProperty("container")));
        } finally {
            stores.stop();
        }
    }

    /** A named object with a list of others, as the store's containers hold their roles. */
    public static class Box {
        private final String name;
        private final List<Box> items;

        Box(String name, Box... items) {
            this.name = name;
            this.items = List.of(items);
        }

        public String getName() {
            return name;
        }

        public List<Box> getItems() {
            return items;
        }
    }

    @Test
    void walkReachesTheItemsOfTheListsTheCriteriaAnswer() throws Exception {
        List<String> reached = new ArrayList<String>();
        new DepthFirstTraversal().traverse(new BasicDataGraph(new BasicDataObject(new Box("root", new Box("a"),
                new Box("b", new Box("c"))))), new ITIMDependencyCriteria() {
                    public void startDataObject(DataObject obj) {
                        reached.add(obj.getString("name"));
                    }
                });
        assertEquals(List.of("root", "a", "b", "c"), reached);
    }
}
