/*
 * Starts the stores, registers a bulk data service row under a fixed id, and builds an in-memory
 * jar holding one XML export and an index. The jar is then loaded through the manager for that id,
 * and data objects are looked up by their id attribute. The two tests differ in the service id and
 * in whitespace between the XML elements, and the second shows that indentation does not change
 * the lookup. The stores are stopped in finally.
 */
package com.ibm.itim.sdo.store.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import javax.ejb.EJBException;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * XMLDataManager reaches the XML data repository session bean through its home in the EJB
 * container; the bean stores an imported jar's XML in the database and gives each data object back.
 */
class XMLDataManagerTest {

    @Test
    void storedJarGivesBackItsDataObjects() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            // This id links the BULK_DATA_SERVICE row to getInstance. The second test uses a
            // different id, so the two inserts do not collide.
            long serviceId = 4711;
            try (Connection c = DBConnectionManager.getConnection();
                    PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
                            + ".BULK_DATA_SERVICE (ID, NAME) VALUES (?, ?)")) {
                ps.setLong(1, serviceId);
                ps.setString(2, "import.jar");
                ps.execute();
            }
            // The jar holds two entries: the XML export and index.properties, which lists p1 and
            // r1 each with the value 1.
            ByteArrayOutputStream jar = new ByteArrayOutputStream();
            try (JarOutputStream out = new JarOutputStream(jar)) {
                out.putNextEntry(new JarEntry("EXPORTENTIRESYSTEM1.xml"));
                // Both objects sit under itim inside datagraph, and their id attributes p1 and r1
                // are the keys getNode takes.
                out.write(("<datagraph><itim><Person id=\"p1\" name=\"Ann\"/><Role id=\"r1\" name=\"Auditors\"/></itim>"
                        + "</datagraph>").getBytes(StandardCharsets.UTF_8));
                out.putNextEntry(new JarEntry("index.properties"));
                out.write("p1=1\nr1=1\n".getBytes(StandardCharsets.UTF_8));
            }

            XMLDataManager manager = XMLDataManager.getInstance(serviceId);
            manager.load(new JarInputStream(new ByteArrayInputStream(jar.toByteArray())));

            // getNode returns a DOM node. r1 is cast to Element to read its name attribute, and
            // p1's node name is its element name, Person.
            assertEquals("Auditors", ((Element) manager.getNode("r1")).getAttribute("name"));
            assertEquals("Person", manager.getNode("p1").getNodeName());

            // After unload, a new manager for the same id throws EJBException on lookup, so
            // nothing loaded remains reachable for this service.
            manager.unload();
            assertThrows(EJBException.class, () -> XMLDataManager.getInstance(serviceId).getNode("p1"));
        } finally {
            stores.stop();
        }
    }

    @Test
    void indentedXmlGivesBackItsDataObjects() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            long serviceId = 4712;
            try (Connection c = DBConnectionManager.getConnection();
                    PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
                            + ".BULK_DATA_SERVICE (ID, NAME) VALUES (?, ?)")) {
                ps.setLong(1, serviceId);
                ps.setString(2, "indented.jar");
                ps.execute();
            }
            ByteArrayOutputStream jar = new ByteArrayOutputStream();
            try (JarOutputStream out = new JarOutputStream(jar)) {
                out.putNextEntry(new JarEntry("EXPORTENTIRESYSTEM1.xml"));
                // The newlines and indentation add text nodes between the elements, and r1 must
                // still resolve to its Role element.
                out.write("<datagraph>\n  <itim>\n    <Person id=\"p1\" name=\"Ann\"/>\n    <Role id=\"r1\" name=\"Auditors\"/>\n  </itim>\n</datagraph>\n"
                        .getBytes(StandardCharsets.UTF_8));
                out.putNextEntry(new JarEntry("index.properties"));
                out.write("p1=1\nr1=1\n".getBytes(StandardCharsets.UTF_8));
            }
            XMLDataManager manager = XMLDataManager.getInstance(serviceId);
            manager.load(new JarInputStream(new ByteArrayInputStream(jar.toByteArray())));
            assertEquals("Auditors", ((Element) manager.getNode("r1")).getAttribute("name"));
            manager.unload();
        } finally {
            stores.stop();
        }
    }
}
