/*
 * Two tests share one directory, started before them and stopped after them. The first builds a
 * directory provider rooted at ou=org,dc=com, adds an account, searches for it and checks an empty
 * password. The second makes sure the WORK_ORDER table exists, then sends a delete, an add and a
 * modify through the manual provider and reads the stored rows back by request ID. It then sends a
 * delete for each of three participant kinds and polls the work item store until a work item
 * appears for the expected person.
 */
package com.ibm.itim.remoteservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.manualservice.ManualServiceConnectorFactory;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.model.type.WorkItemStore;

/**
 * The directory service provider adds and finds an account; the manual provider records a work order, which goes to
 * the service's participant.
 */
class ServiceProvidersTest {

    @BeforeAll
    static void start() throws Exception {
        DirectoryStarter.start();
    }

    @AfterAll
    static void stop() {
        DirectoryStarter.stop();
    }

    @Test
    void directoryProviderAddsAndSearches() throws Exception {
        Properties env = new Properties();
        env.putAll(PropertiesManager.gInstance().getProperties("enrole.ldapconnection"));
        // Appending the base DN to the provider URL roots the provider at ou=org,dc=com, which is
        // why the added account comes back as "eruid=jdoe,ou=org,dc=com".
        env.setProperty(Context.PROVIDER_URL, env.getProperty(Context.PROVIDER_URL) + "/ou=org,dc=com");
        ServiceProvider provider = new DirectoryServiceProviderFactory()
                .getServiceProvider(new ServiceProviderInformation("LdapProfile", env, true));

        AttributeValues account = new AttributeValues();
        account.put(new AttributeValue("eruid", "jdoe"));
        account.put(new AttributeValue("cn", "John Doe"));
        // Each provider call gets its own request ID (r1, r2, and so on), and the manual test
        // later reads its rows back by these IDs.
        assertTrue(provider.add("erAccountItem", account, "r1").succeeded());

        SearchResults found = provider.search(new SearchCriteria("ou=org,dc=com", "(eruid=jdoe)", null), "r2");
        assertTrue(found.hasNext());
        SearchResult result = found.next();
        assertEquals("eruid=jdoe,ou=org,dc=com", result.getDN());
        assertEquals("John Doe", result.getAttributeValues().get("cn").getString());
        // Exactly one entry matches, so the search results end after the first.
        assertFalse(found.hasNext());
        found.close();
        // an empty password is no password of the entry
        assertFalse(provider.verifyPassword("eruid=jdoe,ou=org,dc=com", new byte[0]));
    }

    @Test
    void manualProviderRecordsWorkOrder() throws Exception {
        // Checks the schema catalog for WORK_ORDER, so the schema script runs only on a database
        // that lacks the table.
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'WORK_ORDER'")) {
            rs.next();
            if (rs.getInt(1) == 0) {
                s.execute("RUNSCRIPT FROM 'classpath:itim_schema.sql'");
            }
        }
        ServiceProvider provider = new ManualServiceConnectorFactory()
                .getServiceProvider(new ServiceProviderInformation("ManualProfile", new Properties(), false));
        // A manual delete is expected to be neither succeeded nor failed, that is, still pending
        // on a work order.
        RequestStatus status = provider.delete("eruid=jdoe,ou=accounts,dc=com", "r3");
        assertFalse(status.succeeded() || status.failed());
        AttributeValues account = new AttributeValues();
        account.put(new AttributeValue("eruid", "ann"));
        account.put(new AttributeValue("erpassword", "secret1"));
        provider.add("erAccountItem", account, "r4");
        AttributeChangeOperation op = new AttributeChangeOperation();
        op.setModificationAction(DirContext.REPLACE_ATTRIBUTE);
        op.setChangeData(new ArrayList<Object>(List.of(new AttributeValue("title", "clerk"))));
        AttributeChanges changes = new AttributeChanges();
        changes.add(op);
        provider.modify("eruid=ann,ou=accounts,dc=com", changes, "r5");

        // Reads the delete's row by request ID r3 and compares profile, operation and entity
        // joined with pipes.
        try (Connection c = DBConnectionManager.getConnection(); PreparedStatement ps = c.prepareStatement(
                "SELECT SERVICE_PROFILE, OPERATION, ENTITY FROM ITIMUSER.WORK_ORDER WHERE REQUEST_ID = ?")) {
            ps.setString(1, "r3");
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals("ManualProfile|delete|eruid=jdoe,ou=accounts,dc=com",
                        rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
            }
        }
        // a work order holds the changes and no password
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT DETAIL FROM ITIMUSER.WORK_ORDER WHERE REQUEST_ID IN ('r4', 'r5')"
                        + " ORDER BY REQUEST_ID")) {
            assertTrue(rs.next());
            // Only eruid appears in the detail, even though the add also passed erpassword.
            assertEquals("[eruid=[ann]]", rs.getString(1));
            assertTrue(rs.next());
            assertEquals("[C [title=[clerk]]]", rs.getString(1));
        }
        // a service's participant of type organizational role (6), group (7) or service owner (2): its work order is for
        // the role's members, the owners of the group's console accounts, or the service's owner, alone
        String org = "erglobalid=00000000000000000000,ou=org,dc=com";
        // Rita holds the role directly on her person entry; Gina reaches the group only through
        // her system user, created below.
        String rita = "erglobalid=72,ou=people," + org, gina = "erglobalid=73,ou=people," + org;
        String role = "erglobalid=74,ou=roles," + org, group = "erglobalid=75,ou=sysRoles," + org;
        Dao dao = Dao.getInstance();
        dao.insert(rita, entry("erPersonItem", "cn", "Rita", "sn", "Clerk", "erroles", role));
        dao.insert(gina, entry("erPersonItem", "cn", "Gina", "sn", "Helper"));
        // Gina's group membership sits on her system user, whose owner points at her person entry.
        dao.insert("eruid=gina,ou=systemUser,ou=itim,ou=org,dc=com", entry("erSystemUser", "eruid", "gina", "owner", gina, "erroles", group));
        dao.close();
        // Each pair holds the participant value ("6;role", "7;group" or "2;") and the person
        // expected to receive the work item, who is also passed as the owner property.
        for (String[] participant : new String[][] { { "6;" + role, rita }, { "7;" + group, gina },
                { "2;", "erglobalid=76,ou=people," + org } }) {
            Properties props = new Properties();
            props.setProperty("participant", participant[0]);
            props.setProperty("owner", participant[1]);
            new ManualServiceConnectorFactory().getServiceProvider(new ServiceProviderInformation("ManualProfile", props, false))
                    .delete("eruid=x,ou=accounts,dc=com", "r" + participant[0]);
            DistinguishedName person = new DistinguishedName(participant[1]);
            // Polls up to 200 times at 50 ms, about 10 s, because the work item may appear after
            // delete has returned.
            for (int i = 0; i < 200 && WorkItemStore.getInstance().findByParticipant(person).isEmpty(); i++) {
                Thread.sleep(50);
            }
            // The first work item found for this person must list that person as its only
            // participant.
            assertEquals(List.of(person), WorkItemStore.getInstance().findByParticipant(person).get(0).getParticipants());
        }
    }

    /**
     * Takes the values as name/value pairs: entry("erPersonItem", "cn", "Rita") gives objectclass
     * erPersonItem and cn Rita. An odd count throws on values[i + 1].
     */
    private static BasicAttributes entry(String objectClass, String... values) {
        BasicAttributes attrs = new BasicAttributes(true);
        // Each entry gets this one objectclass value only.
        attrs.put("objectclass", objectClass);
        for (int i = 0; i < values.length; i += 2) {
            attrs.put(values[i], values[i + 1]);
        }
        return attrs;
    }
}
