package com.ibm.itim.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.function.Supplier;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.policy.dynanalysis.AccountEnforcementAction;
import com.ibm.itim.policy.dynanalysis.PersonAccountActions;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender;
import com.ibm.itim.policy.dynanalysis.PolicyEnforcementHandler;
import com.ibm.itim.policy.dynanalysis.ProvisionAccount;
import com.ibm.itim.policy.dynanalysis.StaticUtils;
import com.ibm.itim.startup.StoresInitializer;

/**
 * A provisioning policy for the members of a role entitles them to a required account on
 * a service, with its attribute values; the program's policy authority finds it for a member and
 * for nobody else. A policy change and a person's role change are analysed on the policy analysis
 * queue and their account actions enforced (an account made holds its entitlement's mandatory value and its script
 * parameter's value; a stale analysis's request for it makes no second one), as is the
 * enforcement of the policies on a service (an account lacking that value gets the service's action: suspended, the value
 * put back, or an exempt account's action).
 */
class ProvisioningPolicyAuthorityTest {
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
    private static final String ROLE = "erglobalid=55,ou=roles,erglobalid=00000000000000000000,ou=org,dc=com";

    @BeforeAll
    static void startStores() throws Exception {
        new StoresInitializer().start();
        // the directory's profiles over the service entity's own default: a service named by its erglobalid, which
        // the synch handlers read (alone, no earlier test has loaded them)
        Class.forName(ServiceEntity.class.getName());
        ProfileLocator.create();
    }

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

    /** The compliance marks (eraccountcompliance) of the person's accounts, "" when they have none. */
    private static String accounts(PersonEntity person) throws Exception {
        StringBuilder marks = new StringBuilder();
        for (Object o : new AccountSearch().searchByOwner(person.getDistinguishedName())) {
            AttributeValue mark = ((AccountEntity) o).getDirectoryObject().getAttribute("eraccountcompliance");
            marks.append(mark == null ? "?" : mark.getString());
        }
        return marks.toString();
    }

    private static void await(String expected, Supplier<String> actual) throws Exception {
        for (int i = 0; i < 100 && !expected.equals(actual.get()); i++) {
            Thread.sleep(100);
        }
        assertEquals(expected, actual.get());
    }

    private static String marks(PersonEntity person) {
        try {
            return accounts(person);
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    void policyChangeAndRoleChangeAreEnforced() throws Exception {
        BasicAttributes profile = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erObjectProfile");
        oc.add("erServiceProfile");
        profile.put(oc);
        profile.put("erglobalid", "7901");
        profile.put("erobjectprofilename", "FileService");
        profile.put("ercategory", "Service");
        profile.put("ercustomclass", "erRemoteServiceItem");
        profile.put("ername", "erservicename");
        profile.put("eruserclass", "erAccountItem");
        profile.put("erobjectprofile", "FileAccount");
        Dao dao = Dao.getInstance();
        dao.insert("erglobalid=7901,ou=serviceProfile,ou=itim,ou=org,dc=com", profile);
        dao.close();
        ProfileLocator.create();
        ProfileLocator.registerProfile(new ObjectProfile("Account", "FileAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        Service service = new Service("FileService");
        service.setAttribute(new AttributeValue("erservicename", "Files"));
        service.setAttribute(new AttributeValue("ernoncomplianceaction", "0"));
        ServiceEntity files = ServiceEntity.create(service);
        files.add(ORG);
        String role = "erglobalid=56,ou=roles,erglobalid=00000000000000000000,ou=org,dc=com";
        PersonEntity member = person("Filer", role);
        PersonEntity other = person("Outsider", null);

        // a policy giving everyone an automatic account on the service, its description mandatory: each gets one
        // holding it, compliant
        ProvisioningPolicy policy = new ProvisioningPolicy();
        policy.setAttribute(new AttributeValue("erpolicyitemname", "Files for all"));
        policy.setAttribute(new AttributeValue("erpolicymembership", "2;*"));
        policy.setAttribute(new AttributeValue("erentitlements", "<entitlement id=\"8\" type=\"1\" ownership=\"Individual\">"
                + "<target>1;" + files.getDistinguishedName() + "</target>"
                + "<parameter name=\"description\" enforcement=\"3\" expression=\"30\">\"filers\"</parameter>"
                + "<parameter name=\"cn\" enforcement=\"2\" expression=\"10\">\"Full \" + subject.getProperty(\"sn\")[0]</parameter></entitlement>"));
        ProvisioningPolicyEntity entity = new ProvisioningPolicyEntity(policy);
        entity.add(new DistinguishedName("ou=policies," + ORG));
        PolicyAnalysisMessageSender.sendPolicyChange(entity.getDistinguishedName(), null, policy);
        await("1", () -> marks(member));
        await("1", () -> marks(other));
        AccountEntity filer = (AccountEntity) new AccountSearch().searchByOwner(member.getDistinguishedName()).iterator().next();
        assertEquals("filers", filer.getDirectoryObject().getAttribute("description").getString());
        assertEquals("Full Filer", filer.getDirectoryObject().getAttribute("cn").getString()); // the script parameter's value
        // an analysis made before that account existed (its request completed meanwhile) still asks for it: handled
        // now, the member keeps the one account, no second user ID
        PersonAccountActions stale = new PersonAccountActions();
        ProvisionAccount provision = new ProvisionAccount();
        provision.setOwnershipType(new com.ibm.itim.dataservices.model.domain.OwnershipType("Individual", "Individual"));
        stale.getOrderedAccountActions().add(java.util.List.of(new AccountEnforcementAction(
                StaticUtils.getAccountDescription(null, files, member), provision)));
        new PolicyEnforcementHandler().handleActions(java.util.Set.of(stale));
        assertEquals("1", accounts(member));

        // changed to the role's members: the outsider's account is marked disallowed (the service marks)
        ProvisioningPolicy before = new ProvisioningPolicy(entity.getDistinguishedName(), ProvisioningPolicy.PROFILE_NAME,
                "Files for all", new com.ibm.itim.common.AttributeValues(policy.getAttributes()), null);
        policy.setAttribute(new AttributeValue("erpolicymembership", "3;" + role));
        entity.update();
        PolicyAnalysisMessageSender.sendPolicyChange(entity.getDistinguishedName(), before, policy);
        await("2", () -> marks(other));
        assertEquals("1", accounts(member));

        // the service's enforcement, its non-compliance action now suspend: the disallowed account is suspended
        files.getDirectoryObject().setAttribute(new AttributeValue("ernoncomplianceaction", "1"));
        files.update();
        PolicyAnalysisMessageSender.sendServiceEnforce(files.getDistinguishedName());
        await("1", () -> {
            try {
                AttributeValue status = ((AccountEntity) new AccountSearch().searchByOwner(other.getDistinguishedName()).iterator()
                        .next()).getDirectoryObject().getAttribute("eraccountstatus");
                return status == null ? null : status.getString();
            } catch (Exception e) {
                return e.toString();
            }
        });
        // the member's account lacking the mandatory value: enforcement suspends it too, marked non-compliant
        filer.getDirectoryObject().setAttribute(new AttributeValue("description", "other"));
        filer.update();
        PolicyAnalysisMessageSender.sendServiceEnforce(files.getDistinguishedName());
        await("3", () -> marks(member));
        assertEquals("1", new AccountSearch().lookup(filer.getDistinguishedName()).getDirectoryObject().getAttribute("eraccountstatus").getString());
        // with alert, enforcement raises a compliance alert on the account marked 3 already: its process names the
        // account and the value its policy wants
        files.getDirectoryObject().setAttribute(new AttributeValue("ernoncomplianceaction", "3"));
        files.update();
        PolicyAnalysisMessageSender.sendServiceEnforce(files.getDistinguishedName());
        await("[filers]", () -> {
            for (Object o : com.ibm.itim.workflow.model.type.ProcessStore.getInstance().findByParent(0)) {
                long id = ((com.ibm.itim.workflow.model.type.ProcessInfoOC) o).getId();
                try {
                    if (filer.getDistinguishedName().getAsString().equals(String.valueOf(
                            com.ibm.itim.workflow.model.type.RelevantDataStore.getInstance().getInfo(id, "Entity").getValue()))) {
                        return String.valueOf(((com.ibm.itim.common.AttributeChanges) com.ibm.itim.workflow.model.type.RelevantDataStore
                                .getInstance().getInfo(id, "alertIssues").getValue()).values().iterator().next().getChangeData().iterator().next().getValues());
                    }
                } catch (Exception e) {
                    // not an alert
                }
            }
            return null;
        });
        // replace (2): the mandatory value is put back, marked compliant; then, the exemption criteria of enrole.properties
        // matching its user ID, it gets the exemption's action (orphan) instead
        files.getDirectoryObject().setAttribute(new AttributeValue("ernoncomplianceaction", "2"));
        files.update();
        PolicyAnalysisMessageSender.sendServiceEnforce(files.getDistinguishedName());
        await("1", () -> marks(member));
        assertEquals("filers", new AccountSearch().lookup(filer.getDistinguishedName()).getDirectoryObject().getAttribute("description").getString());
        AccountEntity changed = new AccountSearch().lookup(filer.getDistinguishedName());
        changed.getDirectoryObject().setAttribute(new AttributeValue("description", "other"));
        changed.update();
        String data = System.getProperty("ITIM_DATA");
        java.nio.file.Path exempt = java.nio.file.Files.createTempDirectory("data");
        java.nio.file.Files.writeString(exempt.resolve("enRole.properties"),
                "correct.enforcement.exemption.account.criteria=*;*;fil*\ncorrect.enforcement.exemption.account.action=orphan\n");
        System.setProperty("ITIM_DATA", exempt.toString());
        com.ibm.itim.common.properties.PropertiesManager.clear();
        try {
            PolicyAnalysisMessageSender.sendServiceEnforce(files.getDistinguishedName());
            await("", () -> marks(member));
            assertEquals("other", new AccountSearch().lookup(filer.getDistinguishedName()).getDirectoryObject().getAttribute("description").getString());
        } finally {
            if (data == null) {
                System.clearProperty("ITIM_DATA");
            } else {
                System.setProperty("ITIM_DATA", data);
            }
            com.ibm.itim.common.properties.PropertiesManager.clear();
        }
        files.getDirectoryObject().setAttribute(new AttributeValue("ernoncomplianceaction", "0"));
        files.update();

        // the outsider given the role: the account is allowed again
        other.getDirectoryObject().setAttribute(new AttributeValue("erroles", role));
        other.update();
        PolicyAnalysisMessageSender.sendPersonChange(other);
        await("1", () -> marks(other));
        // the allowed account bearing no mark yet and lacking the mandatory value: marked non-compliant
        AccountEntity unmarked = (AccountEntity) new AccountSearch().searchByOwner(other.getDistinguishedName()).iterator().next();
        unmarked.getDirectoryObject().removeAttribute("eraccountcompliance");
        unmarked.getDirectoryObject().setAttribute(new AttributeValue("description", "other"));
        unmarked.update();
        assertEquals("?", accounts(other));
        PolicyAnalysisMessageSender.sendPersonChange(other);
        await("3", () -> marks(other));
    }
}
