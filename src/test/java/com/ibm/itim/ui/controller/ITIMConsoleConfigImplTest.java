/*
 * Tests how ITIMConsoleConfigImpl prunes a parsed console configuration to what a signed-on user
 * may use. Once for the class, start points properties at a temporary ITIM_DATA, creates a
 * keystore, starts the stores, writes a ten-row TASK_TREE and adds two LDAP system users. Each
 * test signs a user on into a map-backed HttpSession proxy, runs handleAndAddConfig for that
 * session and compares the task IDs left in the navigation tree, read depth-first. Database and
 * directory are shared by all tests, so entries one test adds stay for the others; each test
 * therefore uses its own uid and group ids.
 */
package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.cct.config.CctXMLParser;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctNavigationNode;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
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
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The console's task menu is pruned to the signed-in user's view; an administrator keeps it. */
class ITIMConsoleConfigImplTest {

    /**
     * Started in start and stopped in stop, so every test runs against the same stores.
     */
    private static final StoresInitializer STORES = new StoresInitializer();
    /**
     * The array index becomes each row's SEQUENCE_NO, and config defines a task for every entry.
     */
    private static final String[] TASKS = { "HOME", "MANAGE_USERS", "MANAGE_PEOPLE", "MANAGE_ACCOUNTS", "ABOUT",
            "CHANGE_OTHERS_PASSWORDS", "DEFINE_FORGOTTEN_PASSWORD_QUESTIONS", "ADMIN_CONSOLE_VIEW_TODO_LIST",
            "CHANGE_PASSWORD_EXPIRED", "FORGOTTEN_PASSWORD" };

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
            // Clearing the table first leaves exactly the rows of TASKS in the tree.
            s.execute("DELETE FROM " + DBConnectionManager.DBOWNER + ".TASK_TREE");
            for (int i = 0; i < TASKS.length; i++) {
                // The i > 1 check keeps MANAGE_USERS from being its own parent: i=1 MANAGE_USERS
                // gets NULL, i=2 MANAGE_PEOPLE and i=3 MANAGE_ACCOUNTS get 'MANAGE_USERS', and
                // every task without the prefix gets NULL.
                String parent = TASKS[i].startsWith("MANAGE_") && i > 1 ? "'MANAGE_USERS'" : "NULL";
                s.execute("INSERT INTO " + DBConnectionManager.DBOWNER + ".TASK_TREE (PARENT, TASK_ID, SEQUENCE_NO) VALUES ("
                        + parent + ", '" + TASKS[i] + "', " + i + ")");
            }
        }
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        addUser(ctx, "jdoe");
        // This erroles value is boss's only difference from jdoe, and keepsMenuForAdministrator
        // expects boss's menu to stay whole.
        addUser(ctx, "boss", "erglobalid=00000000000000000001,ou=sysRoles,erglobalid=00000000000000000000,ou=org,dc=com");
        ctx.close();
    }

    private static void addUser(InitialDirContext ctx, String uid, String... roles) throws Exception {
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", uid);
        // Base64 of the SHA-256 digest of "s3cret", the same password signOn passes to login.
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        BasicAttribute erroles = new BasicAttribute("erroles");
        for (String role : roles) {
            erroles.add(role);
        }
        // A user with no roles gets no erroles attribute at all, not one without values.
        if (roles.length > 0) {
            attrs.put(erroles);
        }
        ctx.createSubcontext("eruid=" + uid + ",ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /** The console configuration: Home, a Manage Users folder (people, accounts), About and the special tasks. */
    private static ICctConfig config() throws Exception {
        StringBuilder xml = new StringBuilder("<config ID='itim'>");
        for (String task : TASKS) {
            // Every task carries the same authorizedRoleName, and its textKey equals its ID.
            xml.append("<task ID='").append(task).append("' textKey='").append(task)
                    .append("'><authorizedRoleName>2</authorizedRoleName></task>");
        }
        // Only five tasks are placed in the navigation: HOME, the MANAGE_USERS folder with its two
        // children, and ABOUT; the other tasks are defined but can never show in menu.
        xml.append("<portfolioNavigation><node task='HOME'/><node task='MANAGE_USERS'><node task='MANAGE_PEOPLE'/>"
                + "<node task='MANAGE_ACCOUNTS'/></node><node task='ABOUT'/></portfolioNavigation></config>");
        return CctXMLParser.parseConsoleXML(new StringReader(xml.toString()));
    }

    private static HttpSession signOn(String uid) throws Exception {
        Map<String, Object> attributes = new HashMap<String, Object>();
        // setAttribute stores into the map; every other call, getAttribute included, answers the
        // map's value for its first argument.
        HttpSession session = (HttpSession) Proxy.newProxyInstance(ITIMConsoleConfigImplTest.class.getClassLoader(),
                new Class<?>[] { HttpSession.class }, (p, m, a) -> m.getName().equals("setAttribute")
                        ? attributes.put((String) a[0], a[1]) : attributes.get(a[0]));
        // The sign-on must succeed; whatever the login object stores goes into the map behind the
        // proxy.
        assertTrue(AbstractITIMManagerFactory.getFactory().getLoginObject(session).login(uid, "s3cret"));
        return session;
    }

    private static List<String> menu(ICctConfig config) {
        List<String> ids = new ArrayList<String>();
        // Starts at the root's children, so the root node itself never appears in the list.
        collect(config.getPortfolioNavigation().getNavigationRoot().getChildNodes(), ids);
        return ids;
    }

    private static void collect(ICctNavigationNode[] nodes, List<String> ids) {
        // The null check covers leaves; order is pre-order, a node before its children, e.g. HOME,
        // MANAGE_USERS, MANAGE_PEOPLE, MANAGE_ACCOUNTS, ABOUT.
        for (int i = 0; nodes != null && i < nodes.length; i++) {
            ids.add(nodes[i].getTask().getID());
            collect(nodes[i].getChildNodes(), ids);
        }
    }

    @Test
    void prunesMenuForUserWithoutRights() throws Exception {
        HttpSession session = signOn("jdoe");
        ITIMConsoleConfigImpl console = new ITIMConsoleConfigImpl(AbstractITIMManagerFactory.getFactory(), session);
        ICctConfig config = config();
        // jdoe has no roles, so handleAndAddConfig throws with key ERROR_NO_TASKS.
        ITIMUIException e = assertThrows(ITIMUIException.class, () -> console.handleAndAddConfig(config, Locale.ENGLISH));
        assertEquals("ERROR_NO_TASKS", e.getMessageKey());
        // The passed config is still pruned despite the exception: only HOME remains.
        assertEquals(List.of("HOME"), menu(config));
    }

    @Test
    void keepsMenuForAdministrator() throws Exception {
        HttpSession session = signOn("boss");
        ITIMConsoleConfigImpl console = new ITIMConsoleConfigImpl(AbstractITIMManagerFactory.getFactory(), session);
        ICctConfig config = config();
        console.handleAndAddConfig(config, Locale.ENGLISH);
        // Nothing is removed for the administrator, and the order is the navigation's own.
        assertEquals(List.of("HOME", "MANAGE_USERS", "MANAGE_PEOPLE", "MANAGE_ACCOUNTS", "ABOUT"), menu(config));
        // Pruning also marks HOME as the welcome task and stores a banner view id in the session.
        assertTrue(config.getTask("HOME").isWelcomeTask());
        assertTrue(session.getAttribute("bannerview.id") != null);
    }

    /** With the shipped task tree, the administrator keeps every task group of the shipped console. */
    @Test
    void shippedMenuKeepsEveryGroupForAdministrator() throws Exception {
        String sql = Files.readString(Path.of("001_ibm/src/main/resources/itim_schema.sql"));
        // Group 1 captures each TASK_TREE insert's column list, group 2 its VALUES tail up to the
        // semicolon.
        Matcher rows = Pattern.compile("INSERT INTO TASK_TREE (\\([^)]*\\)) VALUES([^;]*)").matcher(sql);
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
            while (rows.find()) {
                // MERGE keyed on TASK_ID updates rows whose ID already exists, such as the ten
                // from start, and inserts the rest, so shipped and test rows do not clash.
                s.execute("MERGE INTO " + DBConnectionManager.DBOWNER + ".TASK_TREE " + rows.group(1) + " KEY (TASK_ID) VALUES"
                        + rows.group(2));
            }
        }
        ICctConfig config = CctXMLParser.parseConsoleXML(
                Files.newBufferedReader(Path.of("001_ibm/src/main/webapp/WEB-INF/console.xml")));
        // Read before pruning, so equality afterwards shows the administrator lost no task.
        List<String> shipped = menu(config);
        new ITIMConsoleConfigImpl(AbstractITIMManagerFactory.getFactory(), signOn("boss"))
                .handleAndAddConfig(config, Locale.ENGLISH);
        assertEquals(shipped, menu(config));
        assertTrue(shipped.containsAll(List.of("MANAGE_SERVICES", "MANAGE_POLICIES", "REPORTS", "DESIGN_REPORT_SCHEMA")));
    }

    /** A member of a new group with the shipped End User view (id 1) signs on with its self-service tasks. */
    @Test
    void endUserViewGivesSelfServiceTasks() throws Exception {
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        // staff belongs only to a new group whose ercategory is 1.
        addUser(ctx, "staff", addGroup(ctx, "46", "1"));
        ctx.close();
        ICctConfig config = CctXMLParser.parseConsoleXML(
                Files.newBufferedReader(Path.of("001_ibm/src/main/webapp/WEB-INF/console.xml")));
        new ITIMConsoleConfigImpl(AbstractITIMManagerFactory.getFactory(), signOn("staff")).handleAndAddConfig(config, Locale.ENGLISH);
        List<String> menu = menu(config);
        assertTrue(menu.containsAll(List.of("CHANGE_MY_PASSWORD", "MANAGE_MY_ACCOUNTS-REQUEST_ACCOUNT", "ADMIN_CONSOLE_VIEW_TODO_LIST")));
        // The self-service view must leave out administrative tasks such as MANAGE_PEOPLE and
        // CONFIGURE_SYSTEM.
        assertTrue(!menu.contains("MANAGE_PEOPLE") && !menu.contains("CONFIGURE_SYSTEM"));
    }

    /** A member of an End User group and of a new group of the System Administrator view (id 3) gets every task, as an administrator. */
    @Test
    void administratorsViewOfANewGroupGivesEveryTask() throws Exception {
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        // gina belongs to two new groups, one with ercategory 1 and one with 3.
        addUser(ctx, "gina", addGroup(ctx, "47", "1"), addGroup(ctx, "48", "3"));
        ctx.close();
        HttpSession session = signOn("gina");
        ICctConfig config = config();
        new ITIMConsoleConfigImpl(AbstractITIMManagerFactory.getFactory(), session).handleAndAddConfig(config, Locale.ENGLISH);
        // Being in the category-3 group is enough to keep the whole menu, as for boss.
        assertEquals(List.of("HOME", "MANAGE_USERS", "MANAGE_PEOPLE", "MANAGE_ACCOUNTS", "ABOUT"), menu(config));
        // The role stored in the session for her is 1.
        assertEquals(1, com.ibm.itim.ui.UISecurity.getUserRole(session));
    }

    /** A new group (erSystemRole) of the view; its DN. */
    private static String addGroup(InitialDirContext ctx, String id, String view) throws Exception {
        // The id becomes the group's erglobalid under ou=sysRoles, so each call needs an id not
        // used before.
        String group = "erglobalid=" + id + ",ou=sysRoles,erglobalid=00000000000000000000,ou=org,dc=com";
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        oc.add("erSystemRole");
        oc.add("erGroupItem");
        attrs.put(oc);
        attrs.put("errolename", "Group " + id);
        // ercategory holds the view id passed in.
        attrs.put("ercategory", view);
        ctx.createSubcontext(group, attrs).close();
        return group;
    }
}
