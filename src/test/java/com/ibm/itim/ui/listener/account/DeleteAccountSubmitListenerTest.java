/*
 * Checks that an account inserted straight into the directory can be deleted through the console's
 * delete-account flow. Before any test, a temporary data home gets a keystore and the shared
 * stores are started; after all tests they are stopped. The test creates a service and a person
 * under ORG and stores an account for them with Dao. It then finds that account through the UI
 * manager factory, using proxy session and request objects, and builds the delete confirmation in
 * mode 3. It fires the submit listener that the confirmation left in the session and expects a
 * success forward and no account left.
 */
package com.ibm.itim.ui.listener.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.account.DeleteAccountView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;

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

/** An account found on a service is deleted through the delete-account confirmation's listener. */
class DeleteAccountSubmitListenerTest {

    /**
     * Parent entry of the service, the person and the inserted account alike.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * Shared by the whole class: started once in start() and stopped once in stop().
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // The keystore directory must exist before createKeystore writes under the temporary home,
        // and STORES is started only after the keystore is made.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Stores are stopped before ITIM_DATA is removed, and PropertiesManager is cleared so
        // later code does not keep this run's properties.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Builds a JDK dynamic proxy of the interface whose only behaviour is the switch below; every
     * other method returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(DeleteAccountSubmitListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    // For example, setAttribute("k", v) puts v into the map and returns the
                    // previous value, and getAttribute("k") then returns v; parameter names and
                    // attribute names both enumerate the same map's keys.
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

    @Test
    void deletesAccountOnService() throws Exception {
        // the account profile of the service's type, as a service type's installation loads it
        ProfileLocator.registerProfile(new ObjectProfile("Account", "MailAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        com.ibm.itim.dataservices.model.domain.Service svc = new com.ibm.itim.dataservices.model.domain.Service(
                com.ibm.itim.dataservices.model.domain.Service.SERVICE_ENROLE_PROFILE_NAME);
        svc.setAttribute(new AttributeValue("erservicename", "Mail"));
        // The entity is added under ORG, and its distinguished name later serves as both the
        // account's erservice value and the lookup key for the UI search.
        ServiceEntity serviceEntity = ServiceEntity.create(svc);
        serviceEntity.add(new DistinguishedName(ORG));
        com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
        p.setAttribute(new AttributeValue("cn", "John Doe"));
        p.setAttribute(new AttributeValue("sn", "Doe"));
        PersonEntity person = new PersonEntity(p);
        person.add(new DistinguishedName(ORG));
        // The true flag makes attribute IDs case-insensitive; objectclass carries erAccountItem,
        // the class given to the profile registered above.
        BasicAttributes account = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erAccountItem");
        account.put(oc);
        account.put("erglobalid", "7701");
        account.put("eruid", "jdoe");
        account.put("erservice", serviceEntity.getDistinguishedName().getAsString());
        account.put("owner", person.getDistinguishedName().getAsString());
        // Written straight to the directory, bypassing the UI, and closed before the UI search
        // reads it back.
        Dao dao = Dao.getInstance();
        dao.insert("erglobalid=7701,ou=accounts," + ORG, account);
        dao.close();

        Map<String, Object> sessionAttributes = new HashMap<String, Object>();
        // The session proxy returns null for getSession, while the request returns this session,
        // so both resolve the same sessionAttributes map.
        HttpSession session = proxy(HttpSession.class, sessionAttributes, null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // The search by user ID is scoped to this service and must find exactly the one inserted
        // account.
        Service service = factory.getServiceSearch(session).getServiceById(serviceEntity.getDistinguishedName().getAsString());
        List accounts = factory.getAccountSearch(session).searchAccountsByUserId("jdoe", service);
        assertEquals(1, accounts.size());

        // Delete accounts by service (mode 3): the confirmation page wires its DELETE button to the listener
        DeleteAccountView view = new DeleteAccountView(SessionWrapperUtils.getSessionWrapper(request), Locale.ENGLISH, 3);
        view.setAccountList(accounts);
        ScheduleConfirmationWithInputView confirm = (ScheduleConfirmationWithInputView) view.getConfirmView(null);
        confirm.set();
        String question = confirm.getConfirmationMessage(); // its arguments all filled in: the accounts and the service
        assertTrue(question.contains("jdoe") && !question.contains("{"), question);
        // Read back through the same request's session wrapper, so this works only because the
        // view and the test share sessionAttributes.
        ICommandListener submit = (ICommandListener) SessionWrapperUtils.getSessionWrapper(request)
                .getAttribute(ScheduleConfirmationWithInputView.ID_SUBMIT_LISTENER);
        // The command name "DELETE" selects the delete branch; the event source is a plain Object.
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        submit.commandPerformed(new CommandEvent(new Object(), tc, "DELETE"));

        // A fresh search through the factory confirms the account is gone, not only that the page
        // reported success.
        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
        assertTrue(factory.getAccountSearch(session).searchAccountsByUserId("jdoe", service).isEmpty());
    }
}
