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
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.startup.StoresInitializer;

import java.nio.file.Files;
import java.nio.file.Path;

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
        assertEquals(DefaultAccessAuthorityStrategy.class, AccessAuthorityFactory.getInstance().getStrategy(null).getClass());
        assertFalse(AccessAuthorityFactory.usingPermissionsCache());

        Files.writeString(data.resolve("enRole.properties"), "enrole.accesscontrollist.authorizationStrategy="
                + CachedAccessAuthorityStrategy.class.getName() + "\n");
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
        user.put("owner", "erglobalid=00000000000000000007,ou=people," + org);
        Dao dao = Dao.getInstance();
        dao.insert("eruid=clerk,ou=systemUser,ou=itim,ou=org,dc=com", user);
        dao.close();
        SystemUserEntity clerk = new SystemUserSearch().lookup(new DistinguishedName("eruid=clerk,ou=systemUser,ou=itim,ou=org,dc=com"));
        Person ann = new Person("Person");
        ann.setAttribute(new AttributeValue("cn", "Ann Clerk"));
        ann.setAttribute(new AttributeValue("sn", "Clerk"));
        PersonEntity person = new PersonEntity(ann);
        person.add(new DistinguishedName(org));
        // the target's parent comes through the "parent" relationship of the data model
        assertFalse(new DefaultAccessAuthorityStrategy().isAttributeOperationAllowed(clerk, person, "cn", "w"));
    }
}
