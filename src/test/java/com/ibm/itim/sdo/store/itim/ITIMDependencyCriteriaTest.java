/*
 * Builds a Sales unit and two roles in the directory through the domain entities, then checks
 * three views of the store: the text ITIMDependencyCriteria.main prints, the XML an export of
 * everything writes, and what visit returns for the root's properties. System.out is replaced
 * while main runs and is restored in finally, and the stores are started and stopped around the
 * work. A second test walks plain Java objects wrapped in BasicDataObject and records the order in
 * which each data object starts.
 */
package com.ibm.itim.sdo.store.itim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalUnit;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.sdo.DepthFirstTraversal;
import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.store.itim.model.roots.ITIMOrganizationContainer;
import com.ibm.itim.sdo.store.xml.XMLStore;
import com.ibm.itim.startup.StoresInitializer;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * ITIMDependencyCriteria's main walks the directory store; the store's root is the default
 * tenant read from the directory, and the criteria keeps its name and drops other plain values. The
 * walk reaches a role of a unit below the root and, through the role, its unit.
 */
class ITIMDependencyCriteriaTest {

    @Test
    void mainWalksTheTenantOfTheDirectory() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        // Saved before anything prints, so finally can restore it even if main throws.
        PrintStream out = System.out;
        try {
            OrganizationalUnit ou = new OrganizationalUnit("OrganizationalUnit");
            ou.setAttribute(new AttributeValue("ou", "Sales"));
            // Sales goes below the tenant DN, Buyers below Sales, and Clerks directly below the
            // tenant. This places the two roles at different levels.
            OrganizationalContainerEntity sales = new OrganizationalContainerEntity(ou);
            sales.add(new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com"));
            Role role = new Role("Role");
            role.setAttribute(new AttributeValue(Role.ROLE_ATTR_NAME, "Buyers"));
            new RoleEntity(role).add(sales.getDistinguishedName());
            Role clerks = new Role("Role");
            clerks.setAttribute(new AttributeValue(Role.ROLE_ATTR_NAME, "Clerks"));
            new RoleEntity(clerks).add(new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com"));
            // a unit lists its own roles only (the tenant all of them)
            assertEquals(1, new ITIMOrganizationContainer((OrganizationalUnit) sales.getDirectoryObject()).getRoles().size());
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            // Autoflush is on, so each printed line is in the buffer before it is read.
            System.setOut(new PrintStream(printed, true));
            ITIMDependencyCriteria.main(new String[0]);
            // Restored straight after main, so assertion messages reach the real console.
            System.setOut(out);
            // Without MULTILINE, ^ anchors at the start of the output, so the first line must be
            // the container org. Any lines may follow. Group 2 captures the Buyers line's
            // indentation, and the very next line must be Sales indented two more spaces: "
            // ITIMRole: Buyers" followed by "      ITIMOrganizationContainer: Sales".
            assertTrue(java.util.regex.Pattern.compile("^ITIMOrganizationContainer: org\\R(.*\\R)*( +)ITIMRole: Buyers\\R\\2  "
                    + "ITIMOrganizationContainer: Sales\\R").matcher(printed.toString()).find(), printed.toString());
            // an export of all (an empty export list) writes the role once, with the names of its unit and those above it
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            // read("") gives the whole store, which the export criteria filters with an empty
            // export list. The XML lands in the byte buffer.
            new XMLStore(xml, null).create("itim", new ITIMStore().read(""), new ITIMExportCriteria(new BasicDataGraph(
                    new BasicDataObject(Map.of("exportList", new ArrayList<Object>())))));
            // The first index of Buyers equals its last only when it occurs once or not at all,
            // and the contains check rules out not at all.
            assertTrue(xml.toString().contains("<ITIMRole><container><name>Sales</name><container><name>Organization</name></container></container><name>Buyers</name>")
                    && xml.toString().indexOf("Buyers") == xml.toString().lastIndexOf("Buyers"), xml.toString());

            // Reads the store at "/" and walks it depth first. The graph's root is the tenant,
            // whose name must come back as org.
            DataGraph graph = new DepthFirstTraversal().traverse(new ITIMStore().read("/"), new ITIMDependencyCriteria());
            DataObject root = graph.getRootObject();
            // visit is called on an instance the traversal never used. For the same root, only
            // name yields a value, while type and container yield null.
            ITIMDependencyCriteria criteria = new ITIMDependencyCriteria();
            assertEquals("org", criteria.visit(root, root.getType().getProperty("name")));
            assertNull(criteria.visit(root, root.getType().getProperty("type")));
            assertNull(criteria.visit(root, root.getType().getProperty("container")));
        } finally {
            System.setOut(out);
            // Stores stop last, after System.out is back.
            stores.stop();
        }
    }

    /** A named object with a list of others, as the store's containers hold their roles. */
    public static class Box {
        private final String name;
        private final List<Box> items;

        Box(String name, Box... items) {
            this.name = name;
            // List.of copies the varargs array into an unmodifiable list, so a Box given no items
            // holds an empty list, not null.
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
        // Root holds a and b, and b holds c. The expected order lists each object as it starts, a
        // parent before its items and a before b as the list gives them.
        new DepthFirstTraversal().traverse(new BasicDataGraph(new BasicDataObject(new Box("root", new Box("a"),
                new Box("b", new Box("c"))))), new ITIMDependencyCriteria() {
                    // Only startDataObject is overridden, so the criteria's own answers still
                    // decide which lists the walk follows.
                    public void startDataObject(DataObject obj) {
                        reached.add(obj.getString("name"));
                    }
                });
        assertEquals(List.of("root", "a", "b", "c"), reached);
    }
}
