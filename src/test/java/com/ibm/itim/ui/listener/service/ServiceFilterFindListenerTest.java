/*
 * Checks that a service created through the console's API model is found again by the service
 * search listener. Both tests share one set of stores, which start builds once in a temporary data
 * directory with its keystore and stop tears down after all tests. Each test fakes an HTTP session
 * and request with map-backed proxies and wraps them in a session wrapper. It then creates a
 * service of a chosen type under the organization and runs the find listener's search through a
 * filter view set on that wrapper. The first test stores its own service type profile; the second
 * uses the type named ManualService from the system search.
 */
package com.ibm.itim.ui.listener.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtils;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.util.EncryptionManager;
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

/** A service made through the console's model is stored so that the service search finds it. */
class ServiceFilterFindListenerTest {

    /**
     * Parent entry given to every created service as erparent.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * One instance for the whole class, started in start and stopped in stop.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // The data directory and its keystore folder exist before createKeystore writes into them
        // and before the stores start.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        // Cleared after ITIM_DATA is set, so the enrole properties fetched next come after the new
        // data directory is in place.
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Done in reverse of start, and the property and cached properties are cleared so later
        // tests do not see this temporary directory.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Answers calls by method name alone: setAttribute puts into the given map and returns the
     * value it replaced, getAttribute reads it back, getSession returns the session passed in,
     * getId is always s1, and any other method returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ServiceFilterFindListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    case "getAttributeNames":
                        return Collections.enumeration(attributes.keySet());
                    case "getSession":
                        return session;
                    case "getLocale":
                        return Locale.ENGLISH;
                    case "getId":
                        return "s1";
                    default:
                        return null;
                    }
                }));
    }

    @Test
    void createdServiceIsFoundByTypeAndName() throws Exception {
        // a service type as its installation stores it
        BasicAttributes profile = new BasicAttributes(true);
        // The attribute set is made case-insensitive, and objectclass holds two values.
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erServiceProfile");
        profile.put(oc);
        profile.put("erglobalid", "7801");
        profile.put("erobjectprofilename", "MailService");
        profile.put("ercategory", "Service");
        profile.put("ercustomclass", "erRemoteServiceItem");
        profile.put("ername", "erservicename");
        profile.put("eruserclass", "erAccountItem");
        profile.put("erobjectprofile", "MailAccount");
        Dao dao = Dao.getInstance();
        // The profile is written below the serviceProfile container, so the profile loading on the
        // next line can pick it up.
        dao.insert("erglobalid=7801,ou=serviceProfile,ou=itim,ou=org,dc=com", profile);
        dao.close();
        ProfileLocator.create(); // the profiles are loaded as at the server's start

        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        // Fills the wrapper's map from display label to service type; the loop keeps the label
        // whose type is named MailService, the last one if several match, or null if none does.
        ServiceLaunchUtils.createServiceTypesListModelAndMap(wrapper, Locale.ENGLISH, true, true, false);
        Map types = (Map) wrapper.getAttribute("map.label_to_service_type");
        String label = null;
        for (Object k : types.keySet()) {
            if ("MailService".equals(((ServiceType) types.get(k)).getName())) {
                label = (String) k;
            }
        }

        // the create service wizard's model: a new service of the type, named, in the organization
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // The label chosen above selects the type of the new service.
        Service service = factory.createService(session, (ServiceType) types.get(label));
        service.setName("Mail");
        service.setAttribute("erparent", ORG);
        service.create();

        // The view must be set into the wrapper first, since the listener is built from
        // ServiceFilterView.get on that wrapper.
        new ServiceFilterView(wrapper, Locale.ENGLISH).set();
        ServiceFilterFindListener find = new ServiceFilterFindListener((ServiceFilterView) ServiceFilterView.get(wrapper));
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // Criteria are the name pattern, the search option and the type label; the pattern Mai*
        // matches the name Mail, so exactly one service is expected.
        List found = find.performSearch(new Object[] { "Mai*", "OPTION_SERVICE", label }, tc);
        assertEquals(1, found.size());
        assertEquals("Mail", ((Service) found.get(0)).getName());
    }

    /** The search gives a service of a manual type as a ManualService, so Change Service opens the manual page. */
    @Test
    void manualServiceIsFoundAsManual() throws Exception {
        // Profiles are reloaded here too, so this test works whether or not it runs after the
        // other.
        ProfileLocator.create();
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        ServiceType manual = null;
        // Stays null if no type is named ManualService.
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            if ("ManualService".equals(((ServiceType) t).getName())) {
                manual = (ServiceType) t;
            }
        }
        Service service = factory.createService(session, manual);
        service.setName("Payroll");
        service.setAttribute("erparent", ORG);
        service.create();

        new ServiceFilterView(wrapper, Locale.ENGLISH).set();
        ServiceFilterFindListener find = new ServiceFilterFindListener((ServiceFilterView) ServiceFilterView.get(wrapper));
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // Here the type is given by its name, ManualService, in place of a label from the
        // wrapper's map.
        List found = find.performSearch(new Object[] { "Payroll", "OPTION_SERVICE", "ManualService" }, tc);
        assertEquals(1, found.size());
        // The single result must be a ManualService and not only a Service.
        assertTrue(found.get(0) instanceof com.ibm.itim.ui.api.ManualService);
    }
}
