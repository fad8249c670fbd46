/*
 * Exercises the Manage Service Types list and notebook listeners without a web server, against a
 * session and request faked by dynamic proxies, with the stores started once for the class. The
 * first test inserts a service profile entry straight through Dao, selects it in the list, changes
 * its service class in the notebook and reads the profile back by its DN. The second creates a
 * type through the notebook and looks for it in the list view's table model. Each listener is
 * fetched from the session wrapper by its id after its view is set up. WCL pages built by hand
 * stand in for the rendered JSPs and are stored in the wrapper so the OK listener can read the
 * fields from them.
 */
package com.ibm.itim.ui.listener.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.ManageServiceTypeNotebookView;
import com.ibm.itim.ui.view.system.ManageServiceTypeView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A service type changed through the Manage Service Types notebook is changed in its profile entry. */
class ManageServiceTypeNotebookTest {

    /**
     * Entry of the profile the first test inserts; the lookup after OK reads it back by this DN.
     */
    private static final String DN = "erglobalid=7901,ou=serviceProfile,ou=itim,ou=org,dc=com";

    /**
     * One StoresInitializer for the whole class, started in start and stopped in stop.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // A fresh data directory with an empty keystore folder; ITIM_DATA points the properties at
        // it, and clear drops cached properties before the keystore is made from the enrole
        // properties.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        // Started only after the data directory, property and keystore are in place.
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Stopped before the property and cached properties are cleared, the reverse of start.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Builds an implementation of the interface backed by the map: attribute calls read and write
     * it, getParameterNames and getAttributeNames both list its keys, getSession returns session,
     * getLocale English and getId a fixed s1. Any other method returns null, so the request
     * reports no parameters of its own, only the map's keys.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ManageServiceTypeNotebookTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        // put hands back the earlier value, which callers of the void setAttribute
                        // ignore.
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
                    case "getId":
                        return "s1";
                    default:
                        return null;
                    }
                }));
    }

    @Test
    void changedServiceClassIsStoredInTheProfile() throws Exception {
        // true makes attribute names case-insensitive, so ercustomclass and erCustomClass name the
        // same attribute.
        BasicAttributes profile = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erObjectProfile");
        oc.add("erServiceProfile");
        profile.put(oc);
        profile.put("erglobalid", "7901");
        profile.put("erobjectprofilename", "PhoneService");
        profile.put("ercategory", "Service");
        profile.put("ercustomclass", "erRemoteServiceItem");
        profile.put("ername", "erservicename");
        profile.put("eruserclass", "erAccountItem");
        profile.put("erattributename", "erservicename");
        // The profile is written and the connection closed before ProfileLocator.create, so the
        // entry is already stored when the locator is made.
        Dao dao = Dao.getInstance();
        dao.insert(DN, profile);
        dao.close();
        ProfileLocator.create();

        // The session has no session of its own (null); the request hands back this session, and
        // the wrapper is built over it.
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        // The forward path the listeners choose is read back from this context after each event.
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);

        // the list of types: select PhoneService, then Change
        ManageServiceTypeView list = new ManageServiceTypeView(wrapper, Locale.ENGLISH);
        // set fills the table model that the loop below searches.
        list.set();
        // Every row named PhoneService is selected; if there were none, Change would run with
        // nothing selected.
        for (int i = 0; i < list.getServiceTypeTableModel().getRowCount(); i++) {
            if ("PhoneService".equals(((ServiceType) list.getServiceTypeTableModel().get(i)).getName())) {
                list.getServiceTypeTableModel().setSelectionInterval(i, i, null);
            }
        }
        // The button sits on a page before its event is fired, as it would on a rendered page.
        WPage listPage = new WPage();
        WButton change = new WButton(new Id("button.change.service.type[manage.service.type.view.id]"));
        listPage.add(change);
        ((ICommandListener) wrapper.getAttribute(ManageServiceTypeView.ID_LISTENER_CHANGE))
                .commandPerformed(new CommandEvent(change, tc, "change"));
        // The Change listener must forward to the notebook's page.
        assertEquals(ManageServiceTypeNotebookView.URL, tc.getForwardPath());

        // the notebook: a new object class for the services, then OK
        ManageServiceTypeNotebookView notebook = ManageServiceTypeNotebookView.get(wrapper);
        WPage page = new WPage();
        WForm form = new WForm();
        // Only the service class field is on the form, with the view's own id so the OK listener
        // can find it; other values come from the profile already loaded.
        WTextEntry serviceClass = new WTextEntry(new Id(ManageServiceTypeNotebookView.ID_SERVICE_LDAP_CLASS));
        serviceClass.setText("erPhoneServiceItem");
        WButton ok = new WButton(new Id("button.ok"));
        form.add(serviceClass);
        form.add(ok);
        page.add(form);
        // the page's message box, as manage_service_type_notebook.jsp puts it
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = (com.ibm.itim.ui.customizer.widgets.WMessageBox) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_MESSAGE_BOX);
        // The box kept in the wrapper is given its id and added to the page, so the page holds it
        // under that id.
        box.setID(ManageServiceTypeNotebookView.ID_MESSAGE_BOX);
        page.add(box);
        // Stored under the notebook's page name, where the OK listener reads the form.
        wrapper.setAttribute(notebook.getPageName(), page);
        ((ICommandListener) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_LISTENER_OK))
                .commandPerformed(new CommandEvent(ok, tc, "OK"));

        // After OK the listener must send the user back to the list.
        assertEquals(ManageServiceTypeView.URL, tc.getForwardPath());
        // Read back from the store by DN, not from the view: the class must now be
        // erPhoneServiceItem while erservicename stays in the attribute map.
        com.ibm.itim.dataservices.model.ObjectProfile stored = new ObjectProfileSearch()
                .lookup(new com.ibm.itim.dataservices.model.DistinguishedName(DN)).getProfile();
        assertEquals("erPhoneServiceItem", stored.getCustomClass());
        assertTrue(stored.getAttributeMap().containsKey("erservicename"));
    }

    @Test
    void createdServiceTypeIsListed() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // This list view is the one whose model is checked at the end, so the created type must
        // reach its table model.
        ManageServiceTypeView list = new ManageServiceTypeView(wrapper, Locale.ENGLISH);
        list.set();
        WPage listPage = new WPage();
        // Create starts the notebook for a new type instead of one selected in the list.
        WButton create = new WButton(new Id("button.create.service.type[manage.service.type.view.id]"));
        listPage.add(create);
        ((ICommandListener) wrapper.getAttribute(ManageServiceTypeView.ID_LISTENER_CREATE))
                .commandPerformed(new CommandEvent(create, tc, "create"));

        WPage page = new WPage();
        WForm form = new WForm();
        // The name and service class are the only fields given for the new type.
        WTextEntry name = new WTextEntry(new Id(ManageServiceTypeNotebookView.ID_NAME));
        name.setText("FaxService");
        WTextEntry serviceClass = new WTextEntry(new Id(ManageServiceTypeNotebookView.ID_SERVICE_LDAP_CLASS));
        serviceClass.setText("erFaxServiceItem");
        WButton ok = new WButton(new Id("button.ok"));
        form.add(name);
        form.add(serviceClass);
        form.add(ok);
        page.add(form);
        // the page's message box, as manage_service_type_notebook.jsp puts it
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = (com.ibm.itim.ui.customizer.widgets.WMessageBox) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_MESSAGE_BOX);
        box.setID(ManageServiceTypeNotebookView.ID_MESSAGE_BOX);
        page.add(box);
        // Stored under the PAGE_NAME constant, since no notebook object is fetched here.
        wrapper.setAttribute(ManageServiceTypeNotebookView.PAGE_NAME, page);
        ((ICommandListener) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_LISTENER_OK))
                .commandPerformed(new CommandEvent(ok, tc, "OK"));

        assertEquals(ManageServiceTypeView.URL, tc.getForwardPath());
        // ORs over all rows, so listed is true when any row has both the name FaxService and the
        // class erFaxServiceItem.
        boolean listed = false;
        for (Object o : list.getServiceTypeTableModel().getAllObjects()) {
            listed |= "FaxService".equals(((ServiceType) o).getName())
                    && "erFaxServiceItem".equals(((ServiceType) o).getServiceProfile().getCustomClass());
        }
        assertTrue(listed);
    }
}
