/*
 * Stands up the program's stores against a temporary data directory, adds two system users to the
 * directory, and checks the home page view each of them gets after a real login. The class-wide
 * setup writes the properties that list the common tasks, creates the keystore, starts the stores
 * and inserts the users. homePage then logs a user in through a map-backed session and builds the
 * view, which the tests read for task keys, listener ids, the service table and the fail count. A
 * second test reads the shipped properties and console description from the source tree and checks
 * every listed common task against them.
 */
package com.ibm.itim.ui.view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.ListenerHelper;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.listener.CommonTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.trigger.TriggerManager;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The home page view builds its tables and links for the signed-in user, and its table renders. */
class HomePageViewTest {

    /**
     * Shared by setup and teardown, so the stores started once for the class are the ones stopped.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // A fresh directory for each run; ITIM_DATA points at its data folder, where the
        // properties written below are found.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        // the installation's common tasks
        Files.writeString(home.resolve("data/enRoleUi.properties"),
                "enrole.ui.commonTasks=MANAGE_PEOPLE-CREATE_PERSON, VIEW_REQUESTS\n");
        // Set before the properties manager is cleared, so the next read of properties uses this
        // directory.
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        // The keystore is created under the new home from the enrole properties, before the stores
        // start.
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        // The connection settings are copied into a Hashtable, the type the JNDI constructor
        // takes.
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        addUser(ctx, "jdoe", null);
        // Only this user is given a system role; the test expects it to see every common task and
        // the other user none.
        addUser(ctx, "boss", "erglobalid=00000000000000000001,ou=sysRoles,erglobalid=00000000000000000000,ou=org,dc=com");
        ctx.close();
    }

    /**
     * Adds a system user entry under the system user branch. The stored password is the Base64
     * text of the SHA-256 digest of the same password homePage logs in with, and erroles is set
     * only when a role is passed.
     */
    private static void addUser(InitialDirContext ctx, String uid, String role) throws Exception {
        // true makes attribute ids case-insensitive.
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", uid);
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        if (role != null) {
            attrs.put("erroles", role);
        }
        // The context returned for the new entry is closed at once, since nothing more is done
        // with it.
        ctx.createSubcontext("eruid=" + uid + ",ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
    }

    @AfterAll
    static void stop() throws Exception {
        // Clearing the property and the manager keeps this class's data directory from reaching
        // later tests.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * The session is a dynamic proxy over a plain map: setAttribute stores into it, and any other
     * call is answered as a lookup of its first argument, which covers getAttribute. A failed
     * login stops the test here. set() must leave the view in the session under its id, which is
     * checked before the view is returned.
     */
    private static HomePageView homePage(String uid) throws Exception {
        Map<String, Object> attributes = new HashMap<String, Object>();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(HomePageViewTest.class.getClassLoader(),
                new Class<?>[] { HttpSession.class }, (p, m, a) -> m.getName().equals("setAttribute")
                        ? attributes.put((String) a[0], a[1]) : attributes.get(a[0]));
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login(uid, "s3cret"));
        HomePageView view = new HomePageView(factory, new SessionWrapper(session, "1"), new ListenerHelper(), Locale.ENGLISH);
        view.set();
        assertEquals(view, view.getSessionWrapper().getAttribute(HomePageView.SESSION_ID));
        return view;
    }

    @Test
    void buildsAndRendersHomePage() throws Exception {
        // the administrator's home page links every common task, each through its listener
        HomePageView view = homePage("boss");
        // The two keys match the properties written in setup, in their listed order.
        assertArrayEquals(new String[] { "MANAGE_PEOPLE-CREATE_PERSON", "VIEW_REQUESTS" }, view.getCommonTaskTextKeys());
        // Each task's listener is kept in the session under the id the view hands out.
        String listenerId = view.getListenerIdForCommonTaskTextKey("VIEW_REQUESTS");
        assertTrue(view.getSessionWrapper().getAttribute(listenerId) instanceof CommonTasksListener);

        // the service status table the page shows renders through the console library
        WTable table = new WTable(new Id("services"), view.getServiceTableModel(), null, 10);
        // Rendering needs a locale, a skin and a trigger manager rooted at the console's path. The
        // loop then looks for each column's localized heading in the output.
        String html = table.getOutput(new RenderingContext(Locale.ENGLISH, null, new Skin("base"),
                new TriggerManager("/itim/console"), null)).toString();
        for (String column : new String[] { "STATUS", "SERVICE_NAME", "SERVICE_DESCRIPTION", "LAST_STATUS_DATE" }) {
            assertTrue(html.contains(NLSUtils.getText(Locale.ENGLISH, column)), html);
        }
        // The fail count is returned as text and is expected to be 0 for the freshly started
        // stores.
        assertEquals("0", view.getFailCount());

        // a user whose view has none of them gets no common task
        assertEquals(0, homePage("jdoe").getCommonTaskTextKeys().length);
    }

    /** Each common task the installation ships is a task of the console, with its link's text. */
    @Test
    void shippedCommonTasksAreConsoleTasks() throws Exception {
        // Paths are relative to the working directory, so this test has to run from the folder
        // that holds the module.
        java.util.Properties ui = new java.util.Properties();
        ui.load(Files.newBufferedReader(Path.of("001_ibm/src/main/resources/enRoleUi.properties")));
        String console = Files.readString(Path.of("001_ibm/src/main/webapp/WEB-INF/console.xml"));
        // Splitting on commas with any spaces around them turns a value such as A, B into A and B.
        String[] tasks = ui.getProperty("enrole.ui.commonTasks").split("\\s*,\\s*");
        assertTrue(tasks.length > 0);
        for (String task : tasks) {
            assertTrue(console.contains("<task ID=\"" + task + "\""), task);
            // The resource key is the task id with hyphens turned into underscores, so
            // MANAGE_PEOPLE-CREATE_PERSON becomes MANAGE_PEOPLE_CREATE_PERSON. A lookup that
            // returns the key itself counts as missing text.
            String key = task.replace("-", "_");
            assertTrue(!key.equals(NLSUtils.getLocalizedString(Locale.ENGLISH,
                    com.ibm.itim.ui.resources.UIOtherTasksResources.class.getName(), key)), task);
        }
    }
}
