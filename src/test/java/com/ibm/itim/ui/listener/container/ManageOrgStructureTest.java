/*
 * Drives Manage Organization Structure's task launcher, tree view and submit listener in process,
 * with proxied servlet objects instead of a web server. Before all tests it points ITIM_DATA at a
 * fresh temporary home, creates the keystore, starts the stores once and adds a system user, boss,
 * straight through JNDI. Each test logs boss in with the factory on a proxied session, builds
 * units, then acts on them. Actions the listener or unit runs as the user go through Subject.doAs
 * with the subject that login leaves in the session.
 */
package com.ibm.itim.ui.listener.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.tasklauncher.container.ManageOrgStructureTaskLauncher;
import com.ibm.itim.ui.view.container.OrgTreeMgmtView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.trigger.TriggerManager;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Manage Organization Structure shows the organization's units in its pager tree; a unit
 * deleted through the tree's submit listener leaves the directory and the refreshed tree.
 */
class ManageOrgStructureTest {

    /**
     * One StoresInitializer for the class: started in start() and stopped in stop(), so both tests
     * work on the same directory.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // ITIM_DATA is set and PropertiesManager cleared before gInstance is asked for properties,
        // and stop() undoes both.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "boss");
        // The stored password is the Base64 of the SHA-256 digest of "s3cret", the password both
        // tests pass to login.
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        attrs.put("erroles", "erglobalid=00000000000000000001,ou=sysRoles,erglobalid=00000000000000000000,ou=org,dc=com");
        // The connection settings come from the enrole.ldapconnection properties, copied into the
        // Hashtable InitialDirContext takes.
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        // createSubcontext returns a context of its own, closed at once, like the root context
        // after it.
        ctx.createSubcontext("eruid=boss,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
        ctx.close();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Backs any servlet-style interface with a map: get, set and remove attribute use the map,
     * getSession answers the session given, and setForward keeps its second argument under
     * "forward". Every other method returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ManageOrgStructureTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    case "getParameterNames":
                    case "getAttributeNames":
                        // Both parameter and attribute names list a copy of the keys, so the map
                        // may change while the enumeration is read.
                        return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
                    case "getSession":
                        return session;
                    case "getLocale":
                        return Locale.ENGLISH;
                    case "getContextPath":
                        return "/itim";
                    case "getId":
                        return "s1";
                    case "setForward":
                        return attributes.put("forward", a[1]);
                    default:
                        return null;
                    }
                }));
    }

    /** The names of the units the tree shows, in order. */
    private static List<String> shown(WTree tree) {
        List<String> names = new ArrayList<String>();
        // Each shown path ends in a DefaultMutableTreeNode holding a ContainerVO; another user
        // object makes the cast fail.
        for (Object path : tree.getShownPaths()) {
            Object node = ((DefaultMutableTreeNode) ((TreePath) path).getLastPathComponent()).getUserObject();
            names.add(((ContainerVO) node).getBusinessUnit().getName());
        }
        return names;
    }

    @Test
    void deletedUnitLeavesTree() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        // The request answers getSession with the session above, which is how the launcher reaches
        // the login.
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // login must succeed first: it leaves the "jaas.subject" that doAs uses below.
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        BusinessUnit root = factory.getOrgContainerSearch(session).getRootBusinessUnit();
        for (String name : new String[] { "Sales", "Audit" }) {
            BusinessUnit unit = factory.createBusinessUnit(root, 2, session);
            unit.setAttribute("ou", name);
            unit.create();
        }

        Map<String, Object> forwarded = new HashMap<String, Object>();
        WebForward forward = proxy(WebForward.class, forwarded, null);
        // launchTask hands back the forward it was given, and its setForward call lands in the
        // forwarded map.
        assertSame(forward, new ManageOrgStructureTaskLauncher().launchTask(request, null, factory, forward));
        assertEquals(OrgTreeMgmtView.URL, forwarded.get("forward"));
        // The launcher leaves its view in the request's session wrapper under OrgTreeMgmtView.ID,
        // and the tree is read from there.
        OrgTreeMgmtView view = (OrgTreeMgmtView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(OrgTreeMgmtView.ID);
        WTree tree = view.getTree();
        // Sales was made before Audit, yet the expected rows are root, Audit, Sales.
        assertEquals(List.of(root.getName(), "Audit", "Sales"), shown(tree));

        // a unit's menu lies on the page that holds the tree, where its command's message shows
        WPage page = new WPage("org");
        page.add(tree);
        TriggerManager triggers = new TriggerManager("/itim/console");
        // Rendering registers the tree's triggers with this TriggerManager, so the menu's trigger
        // id can be resolved back.
        String html = page.getOutput(new RenderingContext(Locale.ENGLISH, null, new Skin("base"), triggers, null)).toString();
        // The menu link carries its trigger as wt=<digits> right before wclPopupID; group 1 is
        // that id.
        Matcher menu = Pattern.compile("wt=(\\d+)&wclPopupID").matcher(html);
        assertTrue(menu.find(), html);
        assertSame(page, AWInputComponent.findAWPage(triggers.getTargetComponent(
                new TriggerContext(Locale.ENGLISH, Map.of("wt", menu.group(1)), null, triggers))));

        // Delete on the confirmation of the tree's row 2 (Sales)
        BusinessUnit sales = ((ContainerVO) ((DefaultMutableTreeNode) tree.getPathForIndex(2).getLastPathComponent())
                .getUserObject()).getBusinessUnit();
        ManageOrgStructureSubmitListener submit = new ManageOrgStructureSubmitListener(sales, 2);
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // The cast picks the PrivilegedAction overload of doAs, whose run throws no checked
        // exception.
        Subject.doAs((Subject) session.getAttribute("jaas.subject"), (PrivilegedAction<Object>) () -> {
            submit.commandPerformed(new CommandEvent(new Object(), tc, "DELETE"));
            return null;
        });

        assertEquals(OrgTreeMgmtView.URL, tc.getForwardPath());
        // An empty search for the name shows the entry is gone from the directory, not only from
        // the view.
        assertTrue(factory.getOrgContainerSearch(session).searchBusinessUnit("Sales", null, null).isEmpty());
        // The same tree object, read again, now lacks Sales: the listener refreshed it in place.
        assertEquals(List.of(root.getName(), "Audit"), shown(tree));
    }

    @Test
    void movedUnitStandsBelowItsNewParent() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        BusinessUnit root = factory.getOrgContainerSearch(session).getRootBusinessUnit();
        // The organization Trade, taking "o" where units take "ou", is the parent of both units
        // below.
        BusinessUnit org = factory.createBusinessUnit(root, 1, session);
        org.setAttribute("o", "Trade");
        org.create();
        Map<String, BusinessUnit> units = new HashMap<String, BusinessUnit>();
        for (String name : new String[] { "East", "West" }) {
            BusinessUnit unit = factory.createBusinessUnit(org, 2, session);
            unit.setAttribute("ou", name);
            unit.create();
            units.put(name, unit);
        }
        // transferOrgUnit runs as the logged-in subject; the PrivilegedExceptionAction form lets
        // checked exceptions escape doAs.
        Subject.doAs((Subject) session.getAttribute("jaas.subject"), (java.security.PrivilegedExceptionAction<Object>) () -> {
            units.get("East").transferOrgUnit(units.get("West"), null);
            return null;
        });
        List<String> below = new ArrayList<String>();
        // West's children after the move: East alone.
        for (Object unit : units.get("West").getChildren()) {
            below.add(((BusinessUnit) unit).getName());
        }
        assertEquals(List.of("East"), below);
        // a unit that still holds units is refused, with the message the delete listeners show
        com.ibm.itim.ui.exception.ITIMUIException refused = assertThrows(
                com.ibm.itim.ui.exception.ITIMUIException.class, () -> units.get("West").delete());
        assertEquals("WARN_CANNOT_DELETE_DEPENDENT_CONTAINER", refused.getMessageKey());
        // Trade's direct children no longer include East, so the move took it out of its old
        // parent as well.
        assertTrue(org.getChildren().stream().noneMatch(u -> ((BusinessUnit) u).getName().equals("East")));
    }
}
