/*
 * Checks how AccessAuthorityFactory chooses the authorization strategy, and how
 * DefaultAccessAuthorityStrategy and ObjectProfileOperationConfig answer for entries written
 * straight into the directory. The first test switches settings by pointing ITIM_DATA at a
 * temporary folder and clearing the settings. The others start the stores, insert entries through
 * Dao and read them back through the search classes. The AfterEach clears ITIM_DATA and the
 * settings after every test, so no test sees another's data folder.
 */
package com.ibm.itim.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.ObjectProfileOperationConfig;
import com.ibm.itim.startup.StoresInitializer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The authorization strategy is the class the setting names, the default one when it names none. */
class AuthorizationStrategyTest {

    @AfterEach
    void reset() {
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    @Test
    void strategyNamedBySettingIsUsed(@TempDir Path data) throws Exception {
        System.setProperty("ITIM_DATA", data.toString());
        PropertiesManager.clear();
        // The data folder is empty, so no strategy is named and the factory gives the default
        // strategy without a permissions cache.
        assertEquals(DefaultAccessAuthorityStrategy.class, AccessAuthorityFactory.getInstance().getStrategy(null).getClass());
        assertFalse(AccessAuthorityFactory.usingPermissionsCache());

        Files.writeString(data.resolve("enRole.properties"), "enrole.accesscontrollist.authorizationStrategy="
                + CachedAccessAuthorityStrategy.class.getName() + "\n");
        // Writing the file and clearing the settings again makes the same factory call return the
        // named class.
        PropertiesManager.clear();
        assertEquals(CachedAccessAuthorityStrategy.class, AccessAuthorityFactory.getInstance().getStrategy(null).getClass());
        assertTrue(AccessAuthorityFactory.usingPermissionsCache());
    }

    @Test
    void nonAdministratorGetsAnAnswer() throws Exception {
        new StoresInitializer().start();
        String org = "erglobalid=00000000000000000000,ou=org,dc=com";
        BasicAttributes user = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        user.put(oc);
        user.put("eruid", "clerk");
        // The owner links the system user to a person; the user gets no roles.
        user.put("owner", "erglobalid=00000000000000000007,ou=people," + org);
        Dao dao = Dao.getInstance();
        dao.insert("eruid=clerk,ou=systemUser,ou=itim,ou=org,dc=com", user);
        // The Dao is closed once the insert is done, before the search classes read the entry.
        dao.close();
        // The clerk has no roles, so no ACI names it; the check below must come back false for
        // writing cn instead of failing.
        SystemUserEntity clerk = new SystemUserSearch().lookup(new DistinguishedName("eruid=clerk,ou=systemUser,ou=itim,ou=org,dc=com"));
        Person ann = new Person("Person");
        ann.setAttribute(new AttributeValue("cn", "Ann Clerk"));
        ann.setAttribute(new AttributeValue("sn", "Clerk"));
        PersonEntity person = new PersonEntity(ann);
        person.add(new DistinguishedName(org));
        // the target's parent comes through the "parent" relationship of the data model
        assertFalse(new DefaultAccessAuthorityStrategy().isAttributeOperationAllowed(clerk, person, "cn", "w"));
    }

    @Test
    void laterGrantKeepsReadThatOnlyWriteWasDenied() throws Exception {
        new StoresInitializer().start();
        String org = "erglobalid=00000000000000000000,ou=org,dc=com";
        // The unit sits directly under the org; the group sits under its sysRoles container.
        String unit = "erglobalid=4781," + org;
        String group = "erglobalid=4782,ou=sysRoles," + org;
        Dao dao = Dao.getInstance();
        // a unit whose ACI grants a group read on its people's title and denies it write there, denies it write on all
        // their attributes, then grants it read-write on all: read stays, on title too
        BasicAttributes ou = new BasicAttributes(true);
        ou.put(new BasicAttribute("objectclass", "erOrgUnitItem"));
        ou.put("ou", "Audit");
        // erparent links the unit to the org.
        ou.put("erparent", org);
        // The ACI applies to erPersonItem entries in the unit's subtree for members of the group.
        // For cn only the two star permissions match: write is denied, then rw is granted, and the
        // expected answer is r. For title all four match and the answer is also r, because the
        // final rw grant adds read but lifts neither write denial.
        ou.put("eracl", "<aci name=\"Read only\"><target>erPersonItem</target><scope>subtree</scope><principals><role>" + group
                + "</role></principals><permission action=\"grant\"><attributes operations=\"r\">title</attributes></permission>"
                + "<permission action=\"deny\"><attributes operations=\"w\">title</attributes></permission>"
                + "<permission action=\"deny\"><attributes operations=\"w\">*</attributes></permission>"
                + "<permission action=\"grant\"><attributes operations=\"rw\">*</attributes></permission></aci>");
        dao.insert(unit, ou);
        BasicAttributes carl = new BasicAttributes(true);
        BasicAttribute poc = new BasicAttribute("objectclass", "top");
        poc.add("inetOrgPerson");
        poc.add("erPersonItem");
        carl.put(poc);
        carl.put("cn", "Carl Audit");
        carl.put("sn", "Audit");
        // The person's erparent is the unit, so the unit's subtree ACI covers it.
        carl.put("erparent", unit);
        dao.insert("erglobalid=4783,ou=people," + org, carl);
        BasicAttributes user = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        user.put(oc);
        user.put("eruid", "auditor");
        user.put("owner", "erglobalid=00000000000000000007,ou=people," + org);
        // erroles makes the auditor a member of the group that the ACI names.
        user.put("erroles", group);
        dao.insert("eruid=auditor,ou=systemUser,ou=itim,ou=org,dc=com", user);
        dao.close();
        SystemUserEntity auditor = new SystemUserSearch().lookup(new DistinguishedName("eruid=auditor,ou=systemUser,ou=itim,ou=org,dc=com"));
        PersonEntity person = new PersonSearch().lookup(new DistinguishedName("erglobalid=4783,ou=people," + org));
        // The map takes an attribute name to the operation letters allowed on it.
        Map<String, String> rights = new DefaultAccessAuthorityStrategy().getOperationsAllowedForAttributes(auditor, person);
        assertEquals("r", rights.get("cn"));
        assertEquals("r", rights.get("title"));
    }

    @Test
    void eachTenantGetsTheOperationsOfItsOwnCategories() throws Exception {
        new StoresInitializer().start();
        // a second tenant whose Global category holds an operation of its own
        Dao dao = Dao.getInstance();
        // Parents are inserted before their children, because a directory needs each parent entry
        // to exist first.
        for (String ou : new String[] { "ou=branch,dc=com", "ou=itim,ou=branch,dc=com", "ou=category,ou=itim,ou=branch,dc=com" }) {
            BasicAttributes entry = new BasicAttributes(true);
            BasicAttribute oc = new BasicAttribute("objectclass", "top");
            oc.add("organizationalUnit");
            entry.put(oc);
            // The ou value is cut from the DN's first component, from index 3 up to the first
            // comma; for ou=itim,ou=branch,dc=com that gives itim.
            entry.put("ou", ou.substring(3, ou.indexOf(',')));
            dao.insert(ou, entry);
        }
        BasicAttributes global = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erObjectCategory");
        global.put(oc);
        global.put("ertype", "Global");
        // erxml declares the single operation that this tenant's Global category holds.
        global.put("erxml", "<operation name=\"archive\" static=\"true\"/>");
        dao.insert("ertype=Global,ou=category,ou=itim,ou=branch,dc=com", global);
        dao.close();
        // The default tenant's Global category keeps its own operations, sharedAccessBulkLoad
        // among them.
        assertTrue(ObjectProfileOperationConfig.getInstance(new DistinguishedName("ou=org,dc=com"))
                .getOperationsForACI("Global", null).contains("sharedAccessBulkLoad"));
        // The branch gets exactly its own operation, with none of the default tenant's mixed in.
        assertEquals(Set.of("archive"), ObjectProfileOperationConfig.getInstance(new DistinguishedName("ou=branch,dc=com"))
                .getOperationsForACI("Global", null));
    }
}
