/*
 * Checks that a literal account default set on a service survives the manage page's OK. Stores
 * start once in a temporary data directory with a new keystore. The test inserts a service profile
 * straight into the directory and rebuilds the profile locator, then creates a service of that
 * type under the organization. It sets eruid's literal default on the service's account defaults.
 * The defaults go through the manage view and its submit listener with an OK button, then are read
 * back from the service.
 */
package com.ibm.itim.ui.listener.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

/** Account defaults of a service, kept through the manage page's OK (the console's listener). */
class AccountDefaultsManageSubmitListenerTest {

    /**
     * Parent organization given to the created service through erparent.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * One stores instance for the class, started in start and stopped in stop.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // The temporary home gets data/keystore, and ITIM_DATA points at its data directory before
        // properties are reloaded and the keystore is made.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Reverses start so later classes in the same JVM don't see this temporary directory.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Map-backed proxy for the session and request; any method not matched returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(AccountDefaultsManageSubmitListenerTest.class.getClassLoader(),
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
    void definedDefaultIsKeptForTheService() throws Exception {
        // The service profile's objectclass values and attributes are gathered in a
        // case-insensitive attribute set.
        BasicAttributes profile = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erObjectProfile");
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
        dao.insert("erglobalid=7801,ou=serviceProfile,ou=itim,ou=org,dc=com", profile);
        dao.close();
        // Called only after the profile is inserted, so the new profile is in place when service
        // types are searched.
        ProfileLocator.create();

        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        ServiceType type = null;
        // The last type named MailService wins; if none matches, type stays null and createService
        // receives null.
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            type = "MailService".equals(((ServiceType) t).getName()) ? (ServiceType) t : type;
        }
        Service service = factory.createService(session, type);
        service.setName("Mail");
        service.setAttribute("erparent", ORG);
        // The service is created before its account defaults are fetched and changed.
        service.create();

        // Manage Account Defaults: a literal default for the user id, then OK
        AccountDefaults defaults = service.getAccountDefaults(true);
        // A literal default, the single value "guest", set for the user id attribute.
        defaults.setLiteralDefault("eruid", List.of("guest"));
        // Two empty maps are passed in; set() is called after the service is given as the target.
        AccountDefaultsManageView view = new AccountDefaultsManageView(defaults, new LinkedHashMap(), new LinkedHashMap<String, String>(),
                wrapper, Locale.ENGLISH);
        view.setTarget(service);
        view.set();
        WButton ok = new WButton(new Id("button.ok"));
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // The OK button is the event source and "ok" the command, as the page's OK would send.
        new AccountDefaultsManageSubmitListener(view).commandPerformed(new CommandEvent(ok, tc, "ok"));

        AccountDefaults kept = service.getAccountDefaults(false);
        // Copied into a List so equality compares values in order, whatever collection type the
        // defaults hold.
        assertEquals(List.of("guest"), List.copyOf(kept.getLiteralDefaults().get("eruid")));
    }
}
