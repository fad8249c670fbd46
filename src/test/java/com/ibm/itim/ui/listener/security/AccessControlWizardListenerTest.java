package com.ibm.itim.ui.listener.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.authorization.AccessControlList;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.itim.ui.view.security.AccessControlCreateView;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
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

/** An access control made with the console's wizard is stored and read by the server's authorization. */
class AccessControlWizardListenerTest {

    /**
     * Organization entry under which the access control list is read and the test system user's
     * owner is placed.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * Shared by every test in the class: started by start and stopped by stop.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // The temporary home holds data/keystore, and ITIM_DATA points at its data directory.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        // Dropping loaded properties here makes gInstance on the next line load them afresh once
        // ITIM_DATA is set.
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        // Started last, after the keystore exists under the temporary home.
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Stores stop first; the property and cached properties are then cleared so later classes
        // in the same JVM don't keep this temporary directory.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Dynamic proxy backed by the given map: the attribute methods read and write it, and
     * getSession returns the given object. Any other method returns null, so calling one whose
     * return type is primitive would throw NullPointerException when Java unboxes it.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(AccessControlWizardListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        // Returns the map's previous value; the interface's own setAttribute is
                        // void, so the result is discarded.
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
                        // Every proxy reports the same id, "s1".
                        return "s1";
                    default:
                        return null;
                    }
                }));
    }

    /**
     * Adds a checkbox with the given id and checked state to the page, where the submit listener
     * can look it up by id.
     */
    private static WCheckBox box(WPage page, String id, boolean checked) {
        WCheckBox box = new WCheckBox(new Id(id));
        box.setChecked(checked);
        page.add(box);
        return box;
    }

    @Test
    void createsAccessControlForSupervisors() throws Exception {
        // The session proxy has no session of its own (null); the request proxy hands back this
        // session from getSession.
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // Login must succeed before any view or search is built on this session.
        assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
        BusinessUnit org = factory.getSystemInstance(session).getDefaultBusinessUnit();

        // Manage Access Controls on the organization > Create: people, read cn and search, for their supervisors
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        // The default business unit is the organization the item is created on and later searched
        // in.
        ManageAccessControlsView manage = new ManageAccessControlsView(wrapper, Locale.ENGLISH, org);
        manage.set();
        TriggerContext create = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        new ManageAccessControlsListener(manage).commandPerformed(new CommandEvent(new Object(), create,
                manage.getCreateCommand()));
        AccessControlCreateView view = (AccessControlCreateView) AbstractAccessControlView.get(wrapper);
        assertEquals(view.getUrl(), create.getForwardPath());
        for (Object c : factory.getSecuritySearch(session).getACIProtectionCategories()) {
            if (((AccessControl.ProtectionCategory) c).getName().equals("Person")) {
                view.setupForProtectionCategory((AccessControl.ProtectionCategory) c);
            }
        }
        assertEquals("inetOrgPerson", view.getAccessControl().getObjectClass().getName());
        for (int row = 0; row < view.getPermissionsTableModel().getRowCount(); row++) {
            if ("cn".equals(view.getPermissionsTableModel().getValueAt(row, 0))
                    || "givenName".equals(view.getPermissionsTableModel().getValueAt(row, 0))) {
                view.getPermissionsTableModel().setValueAt(Integer.valueOf(AccessControl.GRANT), row, 2);
            }
        }
        // The same column of the operations table, set to GRANT for search only, becomes the
        // item's class right.
        for (int row = 0; row < view.getOperationsTableModel().getRowCount(); row++) {
            if ("search".equals(view.getOperationsTableModel().getValueAt(row, 0))) {
                view.getOperationsTableModel().setValueAt(Integer.valueOf(AccessControl.GRANT), row, 2);
            }
        }
        // A page with the control ids the submit listener reads. The checked scope box turns into
        // scope "subtree" and the checked supervisor box into principal "supervisor".
        WPage page = new WPage();
        WTextArea name = new WTextArea(new Id("name.text.name"));
        name.setText("Supervisors read people");
        page.add(name);
        box(page, "checkbox.scope", true);
        box(page, "all", false);
        box(page, "name.checkbox.groups", false);
        box(page, "self", false);
        box(page, "supervisor", true);
        // The wizard is added to the page and serves as the completion event's source.
        WWizard wizard = new WWizard(new Id("wizard"));
        page.add(wizard);

        // The submit listener is kept in the session wrapper under the view's id.
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        submit.commandPerformed(new CommandEvent(wizard, tc, "wizardCompleted"));
        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());

        // the organization's access control list, as the server's authorization reads it
        Collection<AccessRight> rights = AccessControlList.getInstance().getContainerAccessRights(
                new DirectoryObjectSearch().lookup(new DistinguishedName(ORG)), List.of("inetorgperson"));
        // Exactly one item applies to inetorgperson on the organization, namely the one just
        // created.
        assertEquals(1, rights.size());
        AccessRight right = rights.iterator().next();
        assertEquals("Supervisors read people", right.getName());
        assertEquals("subtree", right.getScope());
        assertEquals(List.of("supervisor"), right.getPrincipals());
        // Only the first permission is checked: it must be a grant.
        Permission grant = right.getPermissions().iterator().next();
        assertEquals("grant", grant.getAction());
        assertEquals(List.of("search"), grant.getClassRights());
        assertEquals("r", grant.getAttributeRights().iterator().next().getOperations());
        // Attribute rights are flattened in order, so cn must come before givenName.
        assertEquals(List.of("cn", "givenName"), grant.getAttributeRights().stream().flatMap(a -> a.getAttributes().stream()).toList());

        // Manage Access Controls finds it on the organization
        List found = factory.getSecuritySearch(session).searchAccessControls("Supervisors*", org);
        // Trailing wildcard: the search matches on the name prefix within the organization.
        assertEquals(1, found.size());
        assertEquals("inetOrgPerson", ((AccessControl) found.get(0)).getObjectClass().getName());

        // a console user, not Ann's supervisor: her check (its answer cached) finds no item letting her search Ann
        BasicAttributes user = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        user.put(oc);
        user.put("eruid", "desk");
        user.put("owner", "erglobalid=00000000000000000007,ou=people," + ORG);
        Dao dao = Dao.getInstance();
        dao.insert("eruid=desk,ou=systemUser,ou=itim,ou=org,dc=com", user);
        dao.close();
        SystemUserEntity desk = new SystemUserSearch().lookup(new DistinguishedName("eruid=desk,ou=systemUser,ou=itim,ou=org,dc=com"));
        Person ann = new Person("Person");
        ann.setAttribute(new AttributeValue("cn", "Ann Clerk"));
        ann.setAttribute(new AttributeValue("sn", "Clerk"));
        PersonEntity annEntity = new PersonEntity(ann);
        annEntity.add(new DistinguishedName(ORG));
        // A permission holding only the class right search; areAllClassOperationsAllowed answers
        // for exactly that set.
        Permission search = new Permission();
        search.getClassRights().add("search");
        assertFalse(new AccessAuthority().checkPermission(desk, annEntity, search).areAllClassOperationsAllowed());
        // the item changed to Everyone: seen at her next check, its attributes whatever their case (forms ask lower case)
        ((AccessControl) found.get(0)).setPrincipalsAndMembers(List.of("all"), List.of());
        ((AccessControl) found.get(0)).update();
        assertTrue(new AccessAuthority().checkPermission(desk, annEntity, search).areAllClassOperationsAllowed());
        assertTrue(new AccessAuthority().isAttributeOperationAllowed(desk, annEntity, "givenname", "r"));
    }
}
