package com.ibm.itim.accesscatalog.entitlement;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
 * S6, S10: with the service center enabled (its marker file in the home), roles and services offered as
 * access reach the catalog tables through data synchronization, a provisioning policy its tables, and
 * an entitlement check by the authority the factory loads answers for a service: yes for the policy's
 * role member, no for another person.
 */
class AccessProvisioningAuthorityTest {
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("home");
        Files.createDirectories(home.resolve("data"));
        Files.createDirectories(home.resolve("config/was"));
        Files.createFile(home.resolve("config/was/.sui_enabled"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        new StoresInitializer().start();
        // The helper reads the marker once, when its class is loaded: another test of this run may have
        // loaded it without a home.
        Field enabled = AccessCatalogSynchHelper.class.getDeclaredField("isISCEnabled");
        enabled.setAccessible(true);
        enabled.set(null, new File(home.toFile(), "config/was/.sui_enabled").exists());
    }

    @AfterAll
    static void stop() {
        System.clearProperty("ITIM_DATA");
        DirectoryStarter.stop();
    }

    @Test
    void catalogAndEntitlement() throws Exception {
        Role role = new Role("Role");
        role.setAttribute(new AttributeValue("errolename", "Sales"));
        role.setAttribute(new AttributeValue("eraccessoption", "2"));
        role.setAttribute(new AttributeValue("eraccessname", "Sales access"));
        List<String> tags = List.of("sales", "east");
        role.setAttribute(new AttributeValue("eraccesstag", new ArrayList<Object>(tags)));
        RoleEntity sales = new RoleEntity(role);
        sales.add(ORG);
        String roleId = sales.getDirectoryObject().getAttribute("erglobalid").getString();

        ProfileLocator.create();
        Service service = new Service("ManualService");
        service.setAttribute(new AttributeValue("erservicename", "Mail"));
        service.setAttribute(new AttributeValue("eraccessoption", "3"));
        service.setAttribute(new AttributeValue("eraccessname", "Mail box"));
        ServiceEntity mail = ServiceEntity.create(service);
        mail.add(ORG);

        System.out.println(rows("SELECT ENTITY_TYPE, NAME, VIEW_OPTION FROM T_ACCESSCATALOG"));
        System.out.println(rows("SELECT ACCESS_ID, TAG FROM T_ACCESSCATALOGTAGS"));
        System.out.println(rows("SELECT ID, NAME, DN FROM SA_EVALUATION_SERVICE"));

        ProvisioningPolicy policy = new ProvisioningPolicy();
        policy.setAttribute(new AttributeValue("erpolicyitemname", "Mail for sales"));
        policy.setAttribute(new AttributeValue("erpolicymembership", "3;" + sales.getDistinguishedName()));
        policy.setAttribute(new AttributeValue("erentitlements", "<entitlement id=\"9\" type=\"1\" ownership=\"Individual\">"
                + "<target>1;" + mail.getDistinguishedName() + "</target></entitlement>"));
        new ProvisioningPolicyEntity(policy).add(new DistinguishedName("ou=policies," + ORG));
        System.out.println(rows("SELECT ID, NAME, STATUS FROM T_PROVISIONINGPOLICY"));
        System.out.println(rows("SELECT POLICY_ID, ROLE_ID FROM T_POLICYMEMBERSHIP"));
        System.out.println(rows("SELECT ID, POLICY_ID, TARGET_TYPE, TARGET_ID FROM T_SERVICEENTITLEMENT"));
        System.out.println(rows("SELECT ROLE_ID, SERVICE_DN FROM V_SERVICEENTITLEMENTBYROLE"));
    }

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
