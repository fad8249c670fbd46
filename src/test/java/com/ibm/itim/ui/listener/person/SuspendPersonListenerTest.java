/*
 * Tests person operations in the console API against stores started once for the class, with a
 * sign-on user added at startup. Each test signs on "boss" through a proxied session, then either
 * suspends a found person through the suspend listeners, suspends and deletes a person along with
 * her console account, generates a restore password under two password rules, or searches people
 * by business unit. All tests share one store, so entries a test adds remain for the others. Each
 * test searches on its own name prefix (John, Jane, Kim, Ann), and that keeps the searches apart.
 */
package com.ibm.itim.ui.listener.person;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.person.PersonTableView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A person found by the console's person search is suspended through the suspend listeners. */
class SuspendPersonListenerTest {

    /**
     * Parent of the persons, services, policies and accounts added by these tests.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * A single instance, so stop() stops the same stores that start() started.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // A new temporary directory each run; the keystore is made in it before the stores start.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        // an administrator (member of the administrators' group) to sign on with
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "boss");
        // The stored form is the Base64 SHA-256 digest; every test signs on with the plain
        // "s3cret".
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        attrs.put("erroles", "erglobalid=00000000000000000001,ou=sysRoles," + ORG);
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        // Only the entry is wanted, so the returned context is closed at once.
        ctx.createSubcontext("eruid=boss,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
        ctx.close();
    }

    @AfterAll
    static void stop() throws Exception {
        // Stores stop first; then the data property and the properties cache are cleared for the
        // next class.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * One handler serves both session and request. Attribute calls use the map, and getSession
     * returns the given session. getContextPath gives "/itim", and any method not listed returns
     * null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(SuspendPersonListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    // Request parameter names come from the attribute map's keys, so the request
                    // has no parameters of its own.
                    case "getParameterNames":
                    case "getAttributeNames":
                        return Collections.enumeration(attributes.keySet());
                    case "getSession":
                        return session;
                    case "getLocale":
                        return Locale.ENGLISH;
                    case "getContextPath":
                        return "/itim";
                    case "getId":
                        return "s1";
                    default:
                        return null;
                    }
                }));
    }

    @Test
    void suspendsPersonFound() throws Exception {
        // Fully qualified because the imported Person is the console API type that the searches
        // return.
        com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
        p.setAttribute(new AttributeValue("cn", "John Doe"));
        p.setAttribute(new AttributeValue("sn", "Doe"));
        new PersonEntity(p).add(new DistinguishedName(ORG));

        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        List found = factory.getPersonSearch(session).searchPersonsByAttribute("John*", "cn", true, false);
        assertEquals(1, found.size());
        // The person is active before the suspend, so the final check shows a real change.
        assertTrue(((Person) found.get(0)).isActive());

        // the people found, one chosen in the table; suspend without the accounts (mode 0)
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        PersonTableView table = new PersonTableView(wrapper, Locale.ENGLISH);
        // The table gets its list, finishes setup and is set before row 0 is selected, in that
        // order.
        table.setPersonList(found);
        table.doFinalSetup();
        table.set();
        table.getResultsView().getTableModel().setSelectionInterval(0, 0, null);
        wrapper.setAttribute("mode.restore", Integer.valueOf(0));
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // The event's source is a plain Object; the listener only needs the context and the
        // wrapper's selection.
        new SuspendPersonSelectedListener().commandPerformed(new CommandEvent(new Object(), tc, "SUSPEND"));
        // The view is built only to read its URL, which the listener forwards to.
        assertEquals(new ScheduleConfirmationWithInputView(wrapper, Locale.ENGLISH, null, null, null, null, null, null,
                null, null).getUrl(), tc.getForwardPath());

        // the confirmation page's SUSPEND button
        ICommandListener suspend = (ICommandListener) wrapper.getAttribute(ScheduleConfirmationWithInputView.ID_SUBMIT_LISTENER);
        // A fresh context, so the forward path checked next is the one the confirmation set.
        TriggerContext confirm = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        suspend.commandPerformed(new CommandEvent(new Object(), confirm, "SUSPEND"));

        assertEquals("/jsp/common/success.jsp", confirm.getForwardPath());
        // The person is searched again so that her state comes from the store, not from the object
        // found earlier.
        assertFalse(((Person) factory.getPersonSearch(session).searchPersonsByAttribute("John*", "cn", true, false).get(0))
                .isActive());
    }

    /** A person's console account is among her accounts, suspended (no sign-on) and deleted with her. */
    @Test
    void consoleAccountGoesWithItsOwner() throws Exception {
        com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
        p.setAttribute(new AttributeValue("cn", "Jane Roe"));
        p.setAttribute(new AttributeValue("sn", "Roe"));
        PersonEntity jane = new PersonEntity(p);
        jane.add(new DistinguishedName(ORG));
        // A console account with eraccountstatus "0", owned by Jane through the owner attribute,
        // with the same password form as boss.
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "jane");
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        attrs.put("eraccountstatus", "0");
        attrs.put("owner", jane.getDistinguishedName().getAsString());
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        ctx.createSubcontext("eruid=jane,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
        ctx.close();

        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        List<Person> found = factory.getPersonSearch(session).searchPersonsByAttribute("Jane*", "cn", true, false);
        // Jane's first account is the console entry just added.
        assertEquals("jane", found.get(0).getAccounts().get(0).getUserId());
        factory.getPersonManager(session).suspendPeople(found, true, null, null);
        assertFalse(found.get(0).getAccounts().get(0).isActive());
        // A new session, so the failed sign-on attempt does not touch boss's session.
        assertFalse(factory.getLoginObject(proxy(HttpSession.class, new HashMap<String, Object>(), null)).login("jane", "s3cret"));
        factory.getPersonManager(session).deletePeople(found, true, null, null);
        // Deleting Jane also removed her console account, so no system account with uid "jane" is
        // left.
        assertTrue(factory.getAccountSearch(session).searchSystemAccountsByUserId("jane").isEmpty());
    }

    /** The password generated to restore a person's accounts meets each one's service rules: Mail's 8 characters and the console's 10. */
    @Test
    void restorePasswordMeetsEveryServicesRules() throws Exception {
        com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
        p.setAttribute(new AttributeValue("cn", "Kim Poe"));
        p.setAttribute(new AttributeValue("sn", "Poe"));
        PersonEntity kim = new PersonEntity(p);
        kim.add(new DistinguishedName(ORG));
        // Kim's DN becomes the owner of both accounts; mail is the DN of the Mail service entry.
        String owner = kim.getDistinguishedName().getAsString(), mail = "erglobalid=7710,ou=services," + ORG;
        // Registers a MailAccount profile for the erAccountItem class before Kim's mail account
        // entry is read back.
        com.ibm.itim.dataservices.model.ProfileLocator.registerProfile(new com.ibm.itim.dataservices.model.ObjectProfile(
                "Account", "MailAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        ctx.createSubcontext(mail, entry("erServiceItem erITIMService", "erservicename", "Mail", "erparent", ORG)).close();
        // The mail policy's target holds the mail service DN, and its rule asks for at least 8
        // characters.
        ctx.createSubcontext("erglobalid=7711,ou=policies," + ORG, entry("erPasswordPolicy", "erpolicyitemname", "mail",
                "erpolicytarget", "0;" + mail, "erproperties", "rule.MINIMUM_LENGTH=8")).close();
        ctx.createSubcontext("erglobalid=7712,ou=accounts," + ORG, entry("erAccountItem", "eruid", "kmail", "erservice", mail,
                "owner", owner)).close();
        ctx.createSubcontext("eruid=kim,ou=systemUser,ou=itim,ou=org,dc=com", entry("erSystemUser", "eruid", "kim", "owner", owner)).close();
        // Replaces the properties of an existing policy entry, setting a minimum length of 10.
        ctx.modifyAttributes("erglobalid=00000000000000000003,ou=policies," + ORG, javax.naming.directory.DirContext.REPLACE_ATTRIBUTE,
                new BasicAttributes("erproperties", "rule.MINIMUM_LENGTH=10", true));
        ctx.close();
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        List<Person> found = factory.getPersonSearch(session).searchPersonsByAttribute("Kim*", "cn", true, false);
        String password = factory.getAccountManager(session).generatePasswordForRestore(found.get(0).getAccounts());
        // At least 10 satisfies both rules at once, 8 for Mail and 10 for the console.
        assertTrue(password.length() >= 10, password);
    }

    /**
     * Builds an entry from space-separated object classes plus name and value pairs. For example,
     * entry("a b", "x", "1", "y", "2") gives objectclass top, a and b, x=1 and y=2. An odd count
     * of values ends past the array's end.
     */
    private static BasicAttributes entry(String objectClasses, String... values) {
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        for (String objectClass : objectClasses.split(" ")) {
            oc.add(objectClass);
        }
        attrs.put(oc);
        // Steps by two; values[i] is the attribute name and values[i + 1] its value.
        for (int i = 0; i < values.length; i += 2) {
            attrs.put(values[i], values[i + 1]);
        }
        return attrs;
    }

    /** A person search by a business unit (the organization too) finds that unit's people, with its sub-units' when asked. */
    @Test
    void personSearchByUnitFindsItsPeople() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        BusinessUnit root = factory.getOrgContainerSearch(session).getRootBusinessUnit();
        BusinessUnit north = factory.createBusinessUnit(root, 2, session);
        north.setAttribute("ou", "North");
        // North must exist before Far can be created under it.
        north.create();
        BusinessUnit far = factory.createBusinessUnit(north, 2, session);
        far.setAttribute("ou", "Far");
        far.create();
        // One person per unit, named "Ann North" and "Ann Far".
        for (BusinessUnit unit : new BusinessUnit[] { north, far }) {
            com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
            p.setAttribute(new AttributeValue("cn", "Ann " + unit.getName()));
            p.setAttribute(new AttributeValue("sn", unit.getName()));
            new PersonEntity(p).add(unit.getDN());
        }
        com.ibm.itim.ui.api.PersonSearch search = factory.getPersonSearch(session);
        // With the last argument false, only North's own Ann is found; true adds Far's Ann, giving
        // 2.
        List<?> one = search.searchPersonsByFilter("(cn=Ann*)", null, north, false, false);
        assertEquals(1, one.size());
        assertEquals("Ann North", ((Person) one.get(0)).getName());
        assertEquals(2, search.searchPersonsByFilter("(cn=Ann*)", null, north, false, true).size());
        // An empty filter on Far, with sub-units included, finds just Far's one person, since Far
        // has no sub-units.
        assertEquals(1, search.searchPersonsByFilter("", null, far, false, true).size());
        assertEquals(0, search.searchPersonsByFilter("(cn=Ann*)", null, root, false, false).size()); // the organization's own people only
        // With sub-units included, the organization's search reaches both Anns, one in North and
        // one in Far.
        assertEquals(2, search.searchPersonsByFilter("(cn=Ann*)", null, root, false, true).size());
    }
}
