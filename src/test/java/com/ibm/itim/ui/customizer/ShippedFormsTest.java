/*
 * Starts the stores and data services once for the class over a fresh keystore folder, signs in as
 * admin through the console's manager factory, and collects the form XML of each new entry the
 * console creates, keyed by profile name. The map keeps insertion order, so the list of its keys
 * checks both which profiles were reached and the order the searches return them. Each form is
 * then parsed and built into widgets through a proxy request and session. Each must hold more than
 * one element and give one widget per element.
 */
package com.ibm.itim.ui.customizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.DataServicesInitializer;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.util.EncryptionManager;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The shipped directory gives each new entry the console creates (person, each kind of
 * business unit, organizational role, the shipped service types and their accounts, the console's own service) the form template of
 * its profile, and each form builds its widgets.
 */
class ShippedFormsTest {

    /**
     * Shared by start and stop, so the stores started before all tests are the ones stopped after
     * them.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        // The properties are cleared after ITIM_DATA is set so that they load again from the
        // temporary folder, where the keystore is then created; stop undoes both steps.
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        new DataServicesInitializer().start();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Backs the attribute calls with the given map and answers the few getters the code uses, and
     * any other method returns null; the name list is copied, so callers may change attributes
     * while walking it.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ShippedFormsTest.class.getClassLoader(), new Class<?>[] { type },
                (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    case "getAttributeNames":
                        return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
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
    void everyShippedFormBuilds() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // Every search and create below goes through this signed-in session.
        assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
        Map<String, String> forms = new LinkedHashMap<String, String>();
        for (Object t : factory.getSystemSearch(session).getPersonTypes()) {
            forms.put(((PersonType) t).getName(), factory.getPersonSearch(session)
                    .getPersonXML(Locale.ENGLISH, factory.createPerson(session, (PersonType) t), new HashMap()));
        }
        BusinessUnit root = factory.getOrgContainerSearch(session).getRootBusinessUnit();
        // Unit types 1 to 5 give the five profiles from Organization to AdminDomain in the
        // expected list.
        for (int type = 1; type <= 5; type++) {
            // a unit's form holds the fields the signed-on user may write in the parent unit
            BusinessUnit unit = factory.createBusinessUnit(root, type, session);
            Map<String, String> rights = new HashMap<String, String>();
            // getFormXML runs as the subject in the session's jaas.subject attribute and fills
            // rights with each field's access; the description check shows that the parent unit's
            // rights were applied.
            forms.put(unit.getProfileName(), Subject.doAs((Subject) session.getAttribute("jaas.subject"),
                    (PrivilegedExceptionAction<String>) () -> unit.getFormXML(rights)));
            assertEquals("rw", rights.get("description"));
        }
        forms.put("Role", factory.getOrgRoleSearch(session).getRoleGeneralFormXML(Locale.ENGLISH, new HashMap()));
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            ServiceType type = (ServiceType) t;
            // the form the Create Service wizard shows (CreateServiceWizardListener) for the type, and Change Service
            forms.put(type.getName(), factory.getServiceSearch(session).getServiceXML(Locale.ENGLISH, type, root, new HashMap()));
            if (type.getName().equals("ITIMService")) {
                continue; // the console's own service, which no one creates: its form is Change Service's alone
            }
            Service service = factory.createService(session, type);
            // Each created service's type names its account profile, and that profile's form is
            // keyed under its name, as ManualAccount after ManualService.
            forms.put(type.getServiceProfile().getAccountProfileName(),
                    factory.getAccountSearch(session).getAccountXML(Locale.ENGLISH, type, service));
        }
        // Person types give Person alone, and the service types come in the order ITIMService,
        // ManualService, RemoteDirectory, each followed by its account except ITIMService.
        assertEquals(List.of("Person", "Organization", "OrganizationalUnit", "BPOrganization", "Location", "AdminDomain",
                "Role", "ITIMService", "ManualService", "ManualAccount", "RemoteDirectory", "DirectoryAccount"), new ArrayList<String>(forms.keySet()));

        int i = 0;
        for (Map.Entry<String, String> e : forms.entrySet()) {
            Form form = new PageFactory().loadDocument(e.getValue()).getBody().getForm();
            List<Object> elements = new ArrayList<Object>();
            for (int j = 0; j < form.getFormElementCount(); j++) {
                elements.add(form.getFormElement(j));
            }
            assertTrue(elements.size() > 1, e.getKey());
            // The counter i gives each form its own layout name; the widget count must equal the
            // element count, so no element is dropped.
            assertEquals(elements.size(), WidgetFactory.getCustomWidgets(WidgetFactory.createWidgets(elements, false,
                    WidgetFactory.CUSTOM_FORM_LAYOUT + i++, request)).size(), e.getKey());
        }
    }
}
