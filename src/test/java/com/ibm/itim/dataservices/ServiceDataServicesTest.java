/*
 * Creates two services under the org container through ServiceEntity, finds one by name, stores
 * the other as its prerequisite, and removes both. The stores are started once before the test;
 * the service profiles are loaded after ServiceEntity's class is initialized. The directory is
 * stopped after all tests. Each change is checked by reading the entry back through ServiceSearch.
 */
package com.ibm.itim.dataservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.startup.StoresInitializer;

/** Services created through the data services are found by name, linked as prerequisites and removed. */
class ServiceDataServicesTest {
    /**
     * The org container that every service of this test is created under and searched in.
     */
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");

    @BeforeAll
    static void start() throws Exception {
        new StoresInitializer().start(); // the directory and the tables the synch handlers write
        // the directory's profiles over the service entity's own default: a service named by its erglobalid, which
        // the service synch handler reads (alone, no earlier test has loaded them)
        Class.forName(ServiceEntity.class.getName());
        ProfileLocator.create();
    }

    @AfterAll
    static void stop() {
        DirectoryStarter.stop();
    }

    /**
     * Builds a service of the default service profile with only erservicename set, creates its
     * entity and adds it under ORG.
     */
    private static ServiceEntity create(String name) throws Exception {
        Service service = new Service(Service.SERVICE_ENROLE_PROFILE_NAME);
        service.setAttribute(new AttributeValue("erservicename", name));
        ServiceEntity entity = ServiceEntity.create(service);
        entity.add(ORG);
        return entity;
    }

    @Test
    void serviceLifecycle() throws Exception {
        ServiceEntity hr = create("HR feed");
        ServiceEntity mail = create("Mail");

        ServiceSearch search = new ServiceSearch();
        // The name search takes the profile name and the service name; only the Mail service must
        // match.
        SearchResults found = search.searchByName(new CompoundDN(ORG), Service.SERVICE_ENROLE_PROFILE_NAME, "Mail",
                new SearchParameters());
        assertEquals(1, found.size());
        ServiceEntity entity = (ServiceEntity) found.iterator().next();
        assertEquals("Mail", entity.getDirectoryObject().getName());

        entity.setPrerequisites(Collections.singletonList(hr));
        // Reading the entry again shows that the prerequisite was stored in the directory, not
        // only in the entity object.
        ServiceEntity read = search.lookup(entity.getDistinguishedName());
        assertEquals(hr.getDistinguishedName(),
                ((ServiceEntity) read.getPrerequisites().iterator().next()).getDistinguishedName());
        // The stored service must also carry the erAccessItem object class.
        assertTrue(read.getDirectoryObject().getAttribute("objectclass").getValues().contains("erAccessItem"));

        // The Mail service's DN is taken before removal; read is that same entry, so removing read
        // removes it.
        DistinguishedName dn = mail.getDistinguishedName();
        read.remove();
        hr.remove();
        // Once both services are removed, looking up the Mail DN must throw.
        assertThrows(ObjectNotFoundException.class, () -> search.lookup(dn));
    }
}
