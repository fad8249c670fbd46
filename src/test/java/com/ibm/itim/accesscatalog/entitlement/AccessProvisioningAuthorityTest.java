/*
 * Checks that access definitions reach the catalog tables and that entitlement checks follow a
 * provisioning policy. start() makes a temporary home with the service center marker file, points
 * ITIM_DATA at it, starts the stores and sets the helper's cached enabled flag by reflection;
 * stop() restores that flag. The test adds a role and a service offered as access and reads their
 * catalog rows. It then adds a policy giving the role's members the service, and asks authorities
 * from AccessProvisioningAuthorityFactory for people with and without the role, with staging off
 * and on, and again after the policy is removed.
 */
package com.ibm.itim.accesscatalog.entitlement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.synch.AccessCatalogSynchHelper;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;

/**
 * With the service center enabled (its marker file in the home), roles and services offered as
 * access reach the catalog tables through data synchronization, a provisioning policy its tables, and
 * an entitlement check by the authority the factory loads answers for a service: yes for the policy's
 * role member, no for another person, also with staging, and no once the policy is deleted; the member's account
 * gets the policy's mandatory value.
 */
class AccessProvisioningAuthorityTest {
    /**
     * Container under which the role, the service and every test person are added.
     */
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
    /**
     * The helper's static flag, opened by reflection; wasEnabled keeps its value from before this
     * class, so stop() can put it back.
     */
    private static Field ENABLED;
    private static boolean wasEnabled;

    @BeforeAll
    static void start() throws Exception {
        wasEnabled = AccessCatalogSynchHelper.isISCEnabled();
        // The home holds data and config/was, with the marker file in config/was; ITIM_DATA points
        // at its data folder.
        Path home = Files.createTempDirectory("home");
        Files.createDirectories(home.resolve("data"));
        Files.createDirectories(home.resolve("config/was"));
        Files.createFile(home.resolve("config/was/.sui_enabled"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        new StoresInitializer().start();
        // The helper reads the marker once, when its class is loaded (above, without the home, as in the
        // rest of this run): this home's marker is read as a start with it would.
        ENABLED = AccessCatalogSynchHelper.class.getDeclaredField("isISCEnabled");
        ENABLED.setAccessible(true);
        // True here, because the marker file was just created.
        ENABLED.set(null, new File(home.toFile(), "config/was/.sui_enabled").exists());
    }

    @AfterAll
    static void stop() throws Exception {
        // Restores the flag and removes ITIM_DATA so later tests run as before this class.
        ENABLED.set(null, wasEnabled);
        System.clearProperty("ITIM_DATA");
        DirectoryStarter.stop();
    }

    @Test
    void catalogAndEntitlement() throws Exception {
        Role role = new Role("Role");
        role.setAttribute(new AttributeValue("errolename", "Sales"));
        // Access option 2 on the role and 3 on the service reappear as VIEW_OPTION in the catalog
        // rows checked below.
        role.setAttribute(new AttributeValue("eraccessoption", "2"));
        role.setAttribute(new AttributeValue("eraccessname", "Sales access"));
        List<String> tags = List.of("sales", "east");
        role.setAttribute(new AttributeValue("eraccesstag", new ArrayList<Object>(tags)));
        RoleEntity sales = new RoleEntity(role);
        sales.add(ORG);
        // The global id is assigned when the role is added, so it is read back to find the role's
        // catalog rows.
        String roleId = sales.getDirectoryObject().getAttribute("erglobalid").getString();

        ProfileLocator.create();
        Service service = new Service("ManualService");
        service.setAttribute(new AttributeValue("erservicename", "Mail"));
        service.setAttribute(new AttributeValue("eraccessoption", "3"));
        service.setAttribute(new AttributeValue("eraccessname", "Mail box"));
        ServiceEntity mail = ServiceEntity.create(service);
        mail.add(ORG);

        String mailId = mail.getDirectoryObject().getAttribute("erglobalid").getString();
        // ORDER BY ENTITY_TYPE puts the role (type 1) before the service (type 2); each row's
        // columns are joined by "|".
        assertEquals(List.of("1|Sales access|2", "2|Mail box|3"), rows("SELECT ENTITY_TYPE, NAME, VIEW_OPTION FROM T_ACCESSCATALOG"
                + " WHERE ENTITY_ID IN (" + roleId + ", " + mailId + ") ORDER BY ENTITY_TYPE"));
        // Both tags are stored for the role and come back sorted.
        assertEquals(List.of("east", "sales"), rows("SELECT TAG FROM T_ACCESSCATALOGTAGS WHERE ACCESS_ID = " + roleId + " ORDER BY TAG"));

        ProvisioningPolicy policy = new ProvisioningPolicy();
        policy.setAttribute(new AttributeValue("erpolicyitemname", "Mail for sales"));
        // The policy's membership names the sales role, so anyone holding it is a member.
        policy.setAttribute(new AttributeValue("erpolicymembership", "3;" + sales.getDistinguishedName()));
        // The entitlement targets the mail service and sets the account parameter description to
        // "staff".
        policy.setAttribute(new AttributeValue("erentitlements", "<entitlement id=\"9\" type=\"1\" ownership=\"Individual\">"
                + "<target>1;" + mail.getDistinguishedName() + "</target>"
                + "<parameter name=\"description\" enforcement=\"3\" expression=\"30\">\"staff\"</parameter></entitlement>"));
        ProvisioningPolicyEntity mailForSales = new ProvisioningPolicyEntity(policy);
        mailForSales.add(new DistinguishedName("ou=policies," + ORG));

        IAccessProvisioningAuthority authority = AccessProvisioningAuthorityFactory.getInstance()
                .getAccessProvisioningAuthorityForPerson(person("Ann", sales.getDistinguishedName().getAsString()));
        assertTrue(authority.isAuthorized(mail.getDistinguishedName()));
        // the policy's mandatory description for the account
        assertEquals("staff", ((IAccountProvisioningAuthority) authority).getAttributeEntitlements(
                mail.getDistinguishedName().getAsString()).getMandatoryAttributeValues().get("description").getString());
        IAccessProvisioningAuthority other = AccessProvisioningAuthorityFactory.getInstance()
                .getAccessProvisioningAuthorityForPerson(person("Bob", null));
        assertFalse(other.isAuthorized(mail.getDistinguishedName()));

        // with staging, the check reads what is staged for the person
        Files.writeString(Path.of(System.getProperty("ITIM_DATA"), "enRole.properties"), "access.request.staging=true\n");
        com.ibm.itim.common.properties.PropertiesManager.clear();
        try {
            assertTrue(AccessProvisioningAuthorityFactory.getInstance()
                    .getAccessProvisioningAuthorityForPerson(person("Cy", sales.getDistinguishedName().getAsString()))
                    .isAuthorized(mail.getDistinguishedName()));
            assertFalse(AccessProvisioningAuthorityFactory.getInstance()
                    .getAccessProvisioningAuthorityForPerson(person("Di", null)).isAuthorized(mail.getDistinguishedName()));
        } finally {
            // Deleting the file and clearing again means the checks after this block run without
            // staging.
            Files.delete(Path.of(System.getProperty("ITIM_DATA"), "enRole.properties"));
            com.ibm.itim.common.properties.PropertiesManager.clear();
        }

        // the policy deleted, its member is no longer entitled
        mailForSales.remove();
        // The same authority that answered yes above now answers no, so its check reads the
        // policies when it is asked, not when the authority was made.
        assertFalse(authority.isAuthorized(mail.getDistinguishedName()));
    }

    private static PersonEntity person(String sn, String role) throws Exception {
        Person person = new Person("Person");
        person.setAttribute(new AttributeValue("cn", sn));
        person.setAttribute(new AttributeValue("sn", sn));
        if (role != null) {
            person.setAttribute(new AttributeValue("erroles", role));
        }
        PersonEntity entity = new PersonEntity(person);
        entity.add(ORG);
        return entity;
    }

    /**
     * Every "FROM " in the query gets the database owner's schema put before its table, and each
     * row's columns are joined by "|", for example "1|Sales access|2".
     */
    private static List<String> rows(String query) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery(query.replace("FROM ", "FROM " + DBConnectionManager.DBOWNER + "."))) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= n; i++) {
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
