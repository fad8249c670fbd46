/*
 * Provisions an account for a person on a manual service through the Request Account view, then
 * checks that the account appears only after the service's work order is completed. start() points
 * ITIM_DATA at a temporary home, builds a keystore there and starts the stores, and stop() undoes
 * each of these after the test. The test inserts the service and account profiles, a person and an
 * account form template, then logs in through the manager factory and creates the service. It
 * drives RequestAccountForOtherView and its submit listener with proxied servlet objects. It then
 * reads the work order's request id from the database and fires its callback.
 */
package com.ibm.itim.ui.listener.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.view.account.RequestAccountForOtherView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WPage;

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

/** An account requested for a person on a service is provisioned and then found as the person's. */
class RequestAccountTest {

    /**
     * Parent DN for both the person and the new service, so both are placed in the same
     * organization entry.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * Static so that start() and stop() act on the same instance.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // Every path below hangs off this temporary directory, so each run starts from an empty
        // data home.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        // Cleared after ITIM_DATA is set, so the enrole properties read on the next line come
        // after the data home is pointed at the temporary directory.
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Teardown runs in reverse order: stores first, then the property, then the properties
        // cache, so later tests do not see this temporary home.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Builds a dynamic proxy whose methods are chosen only by name, backed by the given attribute
     * map. For example, setAttribute("k", v) stores v, and a later getAttribute("k") returns it.
     * Any method not listed returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(RequestAccountTest.class.getClassLoader(), new Class<?>[] { type },
                (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        // Map.put returns the previous value; for a void method such as
                        // setAttribute the proxy ignores that value.
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    case "getParameterNames":
                    // Request parameters and session attribute names both enumerate the same map's
                    // keys.
                    case "getAttributeNames":
                        return Collections.enumeration(attributes.keySet());
                    // The request proxy returns the session passed in; the session proxy itself is
                    // built with null here.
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
    void requestedAccountIsProvisionedForThePersonWhenItsWorkOrderIsDone() throws Exception {
        // a service type with its account type, as their installation stores them
        BasicAttributes profile = new BasicAttributes(true);
        // The service profile's object classes and its ercategory of Service mark this entry as a
        // service type.
        BasicAttribute poc = new BasicAttribute("objectclass", "top");
        poc.add("erObjectProfile");
        poc.add("erServiceProfile");
        profile.put(poc);
        profile.put("erglobalid", "7801");
        profile.put("erobjectprofilename", "MailService");
        profile.put("ercategory", "Service");
        profile.put("ercustomclass", "erRemoteServiceItem");
        profile.put("ername", "erservicename");
        profile.put("eruserclass", "erAccountItem");
        profile.put("erobjectprofile", "MailAccount");
        profile.put("erproperties", "com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY="
                + "com.ibm.itim.remoteservices.provider.manualservice.ManualServiceConnectorFactory");
        Dao dao = Dao.getInstance();
        dao.insert("erglobalid=7801,ou=serviceProfile,ou=itim,ou=org,dc=com", profile);
        dao.close();
        // The locator is created before the MailAccount profile is registered with it.
        ProfileLocator.create();
        ProfileLocator.registerProfile(new ObjectProfile("Account", "MailAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
        p.setAttribute(new AttributeValue("cn", "John Doe"));
        p.setAttribute(new AttributeValue("sn", "Doe"));
        PersonEntity personEntity = new PersonEntity(p);
        personEntity.add(new DistinguishedName(ORG));

        Map<String, Object> sessionAttributes = new HashMap<String, Object>();
        HttpSession session = proxy(HttpSession.class, sessionAttributes, null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // The login must succeed before any search or create call made with this session.
        assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
        ServiceType type = null;
        // Keeps the last service type named MailService; if none matches, type stays null.
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            type = "MailService".equals(((ServiceType) t).getName()) ? (ServiceType) t : type;
        }
        Service service = factory.createService(session, type);
        service.setName("Mail");
        service.setAttribute("erparent", ORG);
        service.create();
        // Re-reads the created service by its id, so later calls use the stored service.
        service = factory.getServiceSearch(session).getServiceById(service.getId());
        Person person = factory.getPersonSearch(session).getPersonById(personEntity.getDistinguishedName().getAsString());

        // the account form of the service's type, as the form designer keeps it
        BasicAttributes form = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erFormTemplate");
        form.put(oc);
        // The template's erformname and its DN both come from the service type's account class, so
        // the two stay in step.
        String accountClass = service.getServiceType(false).getServiceProfile().getAccountClass();
        form.put("erformname", accountClass);
        form.put("erxml", "<page><body><form><formElement name=\"data.eruid\" label=\"$eruid\">"
                + "<input name=\"data.eruid\" type=\"text\"/></formElement><formElement name=\"data.erpassword\" label=\"$erpassword\">"
                + "<input name=\"data.erpassword\" type=\"password\"/></formElement></form></body></page>");
        dao = Dao.getInstance();
        dao.insert("erformname=" + accountClass + ",ou=formTemplates,ou=itim,ou=org,dc=com", form);
        dao.close();

        // Manage People > Request Account: the person and the service are chosen, then the account form
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        RequestAccountForOtherView view = new RequestAccountForOtherView(wrapper, Locale.ENGLISH);
        view.setPerson(person);
        view.setService(service);
        view.loadPasswordProperties();
        view.setOwnershipType("Individual");
        view.initCustomFormView();
        view.setupCustomFormView();
        // Parses the form XML the view produced, so the widgets are built from what the view
        // actually loaded.
        Form accountForm = new PageFactory().loadDocument(view.getCustomFormView().getFormXml()).getBody().getForm();
        WContainer layout = WidgetFactory.createWidgets(List.of(accountForm.getFormElement(0), accountForm.getFormElement(1)),
                false, WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request);
        // The layout goes on a WPage because the submit CommandEvent is built from this page.
        WPage page = new WPage();
        page.add(layout);
        ((CustomWidget) WidgetFactory.getCustomWidgets(layout).get(0)).setValue("jdoe");
        ((CustomWidget) WidgetFactory.getCustomWidgets(layout).get(1)).setValue("Secret-123");

        // The submit listener is stored in the session wrapper under the id the custom form view
        // reports.
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getCustomFormView().getSubmitListenerId());
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        submit.commandPerformed(new CommandEvent(page, tc, AbstractRequestAccountAccountInfoListener.COMMAND_SUBMIT_NOW));

        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
        // the manual service's provider made a work order: the request waits for it
        assertEquals(0, person.getAccounts().size());
        String requestId;
        // Takes the first add work order for erAccountItem; assertTrue fails the test if no such
        // row exists.
        try (java.sql.Connection c = com.ibm.itim.util.DBConnectionManager.getConnection();
                java.sql.ResultSet rs = c.createStatement().executeQuery(
                        "SELECT REQUEST_ID FROM ITIMUSER.WORK_ORDER WHERE OPERATION = 'add' AND ENTITY = 'erAccountItem'")) {
            assertTrue(rs.next());
            requestId = rs.getString(1);
        }
        // the work order is done: its callback completes the request
        new com.ibm.itim.remoteservices.provider.manualservice.ManualServiceICallback(requestId).onCallback(1, "C", "SS", "done");
        List<Account> accounts = person.getAccounts();
        assertEquals(1, accounts.size());
        assertEquals("jdoe", accounts.get(0).getUserId());
        assertEquals(service.getId(), accounts.get(0).getService().getId());
        // The search by user id on this service must find exactly the one provisioned account.
        assertEquals(1, factory.getAccountSearch(session).searchAccountsByUserId("jdoe", service).size());
    }
}
