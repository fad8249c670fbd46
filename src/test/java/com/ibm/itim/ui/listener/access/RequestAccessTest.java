package com.ibm.itim.ui.listener.access;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.view.access.RequestAccessPasswordView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.itim.ui.view.person.ManagePeopleAccessView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * C6: an access (a group) requested for a person without an account on its service provisions an account holding
 * the group; a deleted access is taken off the person's account.
 */
class RequestAccessTest {

    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    private static final StoresInitializer STORES = new StoresInitializer();

    private static final HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);

    private static final HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);

    private static final AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

    private static Service service;

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        // a service type whose groups (erGroupItem) are held in the accounts' ergroupid; its service class is one
        // no other test's profile names (the profiles registered in this JVM are looked up by class)
        insert("erglobalid=7811,ou=serviceProfile,ou=itim,ou=org,dc=com", new String[] { "erObjectProfile", "erServiceProfile" },
                "erglobalid", "7811", "erobjectprofilename", "ShopService", "ercategory", "Service", "ercustomclass",
                "erManagedItem", "ername", "erservicename", "eruserclass", "erAccountItem", "erobjectprofile",
                "ShopAccount", "ergroupmappings", "erGroupItem=ergroupid");
        ProfileLocator.create();
        ProfileLocator.registerProfile(new ObjectProfile("Account", "ShopAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
        ServiceType type = null;
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            type = "ShopService".equals(((ServiceType) t).getName()) ? (ServiceType) t : type;
        }
        service = factory.createService(session, type);
        service.setName("Shop");
        service.setAttribute("erparent", ORG);
        service.create();
        // the group Buyers on the service, offered as access of the type Application
        factory.getSystemInstance(session).getSystemProperties()
                .addSystemAccessType(factory.createAccessType("Application", null, null, null));
        insert("erglobalid=7812," + service.getId(), new String[] { "erGroupItem" }, "ergroupid", "buyers", "ergroupname",
                "Buyers", "erservice", service.getId(), "eraccessoption", "2", "eraccessname", "Buyers",
                "eraccesscategory", "Application");
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(RequestAccessTest.class.getClassLoader(), new Class<?>[] { type },
                (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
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

    private static void insert(String dn, String[] classes, String... attributes) throws Exception {
        BasicAttributes entry = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        for (String c : classes) {
            oc.add(c);
        }
        entry.put(oc);
        for (int i = 0; i < attributes.length; i += 2) {
            entry.put(attributes[i], attributes[i + 1]);
        }
        Dao dao = Dao.getInstance();
        dao.insert(dn, entry);
        dao.close();
    }

    private static Person person(String cn, String sn) throws Exception {
        com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
        p.setAttribute(new AttributeValue("cn", cn));
        p.setAttribute(new AttributeValue("sn", sn));
        PersonEntity personEntity = new PersonEntity(p);
        personEntity.add(new DistinguishedName(ORG));
        return factory.getPersonSearch(session).getPersonById(personEntity.getDistinguishedName().getAsString());
    }

    @Test
    void requestedGroupIsProvisionedOnANewAccount() throws Exception {
        Person person = person("Ann Lee", "Lee");
        // Manage People > Request Access: the person, then the access found by the search
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        RequestAccessSelectAccessView view = new RequestAccessSelectAccessView(wrapper, Locale.ENGLISH);
        view.setPerson(person);
        view.set();
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        List<AccessDefinition> found = ((RequestAccessSelectAccessFindListener) view.getFindListener())
                .performSearch(new Object[] { "Buyers", view.getCriteriaListModel().get(0) }, tc); // of all types
        assertEquals(1, found.size());
        view.getResultsView().getTableModel().addRows(List.<Object[]>of(new Object[] { Boolean.TRUE, "Buyers" }),
                List.<Object>of(found.get(0)));
        view.getResultsView().getTableModel().setSelectionInterval(0, 0, null);
        view.getPageCommandInfos()[0].getCommandListener().commandPerformed(new CommandEvent(new WButton(), tc, "command.continue"));
        assertEquals("/jsp/access/RequestAccessPassword.jsp", tc.getForwardPath());

        // the user id and password page: no user id typed, so the identity policy for all services makes it
        insert("erglobalid=7813,ou=policies," + ORG, new String[] { "erIdentityPolicy" }, "erpolicyitemname", "ids",
                "erpolicytarget", "2;*", "erjavascript", "'a' + subject.getProperty('sn')[0].toLowerCase()");
        RequestAccessPasswordView passwordView = (RequestAccessPasswordView) wrapper.getAttribute(RequestAccessPasswordView.ID);
        WPage page = new WPage();
        WButton submit = new WButton();
        page.add(submit);
        tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        ((CommandInfo[]) wrapper.getAttribute("commandinfos.request_access_password"))[0].getCommandListener()
                .commandPerformed(new CommandEvent(submit, tc, passwordView.getSUBMITName()));

        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
        List<Account> accounts = person.getAccounts();
        assertEquals(1, accounts.size());
        assertEquals("alee", accounts.get(0).getUserId());
        assertTrue(accounts.get(0).hasAccess(found.get(0)));
    }

    @Test
    void deletedAccessLeavesTheAccount() throws Exception {
        Person person = person("Bo Ray", "Ray");
        AccessDefinition buyers = factory.getAccessSearch(session).searchAccessesForRequest("Buyers", null, person).get(0);
        factory.createAccess(session, buyers).create(person, "bray", "Secret-123", null, null, null);
        assertTrue(person.getAccounts().get(0).hasAccess(buyers));

        // Manage People > Manage Access: the person's accesses, all chosen, Delete, then submit
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        ManagePeopleAccessView view = new ManagePeopleAccessView(wrapper, Locale.ENGLISH, person);
        view.doFinalSetup();
        view.set();
        assertEquals(1, view.getResultsView().getTableModel().getAllObjects().size());
        view.getResultsView().getTableModel().setSelectionInterval(0, 0, null);
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        view.getPageCommandInfos()[0].getCommandListener().commandPerformed(new CommandEvent(new WButton(), tc, "command.delete"));
        assertEquals(ScheduleConfirmationWithInputView.URL, tc.getForwardPath());
        tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        ((ICommandListener) wrapper.getAttribute(ScheduleConfirmationWithInputView.ID_SUBMIT_LISTENER))
                .commandPerformed(new CommandEvent(new WButton(), tc, "SUBMIT"));

        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
        List<Account> accounts = person.getAccounts();
        assertEquals(1, accounts.size());
        assertFalse(accounts.get(0).hasAccess(buyers));
    }
}
