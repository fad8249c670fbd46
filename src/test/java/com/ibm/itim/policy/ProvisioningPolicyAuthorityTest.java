package com.ibm.itim.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.startup.StoresInitializer;

/**
 * C11/S12: a provisioning policy for the members of a role entitles them to a required account on
 * a service, with its attribute values; the program's policy authority finds it for a member and
 * for nobody else.
 */
class ProvisioningPolicyAuthorityTest {
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
    private static final String ROLE = "erglobalid=55,ou=roles,erglobalid=00000000000000000000,ou=org,dc=com";

    @AfterAll
    static void stopDirectory() {
        DirectoryStarter.stop();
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

    @Test
    void policyEntitlesRoleMemberToAccount() throws Exception {
        new StoresInitializer().start();
        Service service = new Service(Service.SERVICE_ENROLE_PROFILE_NAME);
        service.setAttribute(new AttributeValue("erservicename", "Mail"));
        ServiceEntity mail = ServiceEntity.create(service);
        mail.add(ORG);

        ProvisioningPolicy policy = new ProvisioningPolicy();
        policy.setAttribute(new AttributeValue("erpolicyitemname", "Mail for staff"));
        policy.setAttribute(new AttributeValue("erpolicymembership", "3;" + ROLE));
        policy.setAttribute(new AttributeValue("erentitlements", "<entitlement id=\"7\" type=\"1\" ownership=\"Individual\">"
                + "<target>1;" + mail.getDistinguishedName() + "</target>"
                + "<parameter name=\"description\" enforcement=\"3\" expression=\"30\">\"staff\"</parameter></entitlement>"));
        new ProvisioningPolicyEntity(policy).add(new DistinguishedName("ou=policies," + ORG));

        PersonEntity member = person("Member", ROLE);
        Entitlement e = ProvisioningPolicyAuthority.getEntitlement(mail, member);
        assertEquals("Individual", e.getOwnershipType());
        assertEquals("\"staff\"", e.getProvisioningParameters().getParameterMap().get("description").getParameterValues().get(0));
        assertTrue(ProvisioningPolicyAuthority.isServiceRequiredForPerson(mail, member));

        assertNull(ProvisioningPolicyAuthority.getEntitlement(mail, person("Outsider", null)));
    }
}
