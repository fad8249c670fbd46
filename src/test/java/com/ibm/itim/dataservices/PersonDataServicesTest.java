/*
 * Takes one person through add, search, update and removal with the data services, on a directory
 * that DirectoryStarter starts before the test and stops after it. Each step is checked by reading
 * the directory again through PersonSearch.
 */
package com.ibm.itim.dataservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;

/** A person created through the data services on the started directory is found, changed and deleted. */
class PersonDataServicesTest {

    @BeforeAll
    static void start() throws Exception {
        DirectoryStarter.start();
    }

    @AfterAll
    static void stop() {
        DirectoryStarter.stop();
    }

    @Test
    void personLifecycle() throws Exception {
        Person person = new Person("Person");
        person.setAttribute(new AttributeValue("cn", "Jane Roe"));
        person.setAttribute(new AttributeValue("sn", "Roe"));
        // The person is added under the org container that the search below covers.
        new PersonEntity(person).add(new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com"));

        PersonSearch search = new PersonSearch();
        // Only this person has that surname, so the search must find exactly one entry.
        SearchResults found = search.searchByFilter(new CompoundDN(new DistinguishedName("ou=org,dc=com")),
                "(sn=Roe)", new SearchParameters());
        assertEquals(1, found.size());
        PersonEntity entity = (PersonEntity) found.iterator().next();
        // The name comes from the cn set above.
        assertEquals("Jane Roe", entity.getDirectoryObject().getName());

        entity.getDirectoryObject().setAttribute(new AttributeValue("mail", "jroe@example.com"));
        // update writes the changed attribute, and the lookup reads it back from the directory by
        // DN.
        entity.update();
        // The DN is kept because the lookup after removal needs it.
        DistinguishedName dn = entity.getDistinguishedName();
        assertEquals("jroe@example.com", search.lookup(dn).getDirectoryObject().getAttribute("mail").getString());

        entity.remove();
        // After removal the lookup throws instead of returning an entity.
        assertThrows(ObjectNotFoundException.class, () -> search.lookup(dn));
    }
}
