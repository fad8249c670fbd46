/*
 * Checks the report schema page, which maps an entity's attributes into ENTITY_COLUMN, in two
 * ways. The first two tests call the page's listeners in-process: proxy builds a fake request and
 * session, Page fetches the view and listeners the task launcher stores in the session, and rows()
 * reads back what was saved. The third test uses the page over HTTP, reading the option lists out
 * of the HTML. One server is started for the whole class and shared by all tests. Nothing here
 * deletes ENTITY_COLUMN rows, so rows written by one test are still there for the tests that
 * follow.
 */
package com.ibm.itim.ui.listener.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.tasklauncher.reports.SchemaTaskLauncher;
import com.ibm.itim.ui.view.reports.ReportSchemaView;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WComboBox;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The report schema page maps and unmaps attributes of an entity for the report data sync (ENTITY_COLUMN). The
 * console runs from web.xml (its services start the stores); the page is used through it as a browser does.
 */
class ReportSchemaSubmitListenerTest {

    /**
     * Shared by every test. start and stop run once each, before and after the whole class.
     */
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
        webapp.setParentLoaderPriority(true);
        webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
        server.setHandler(webapp);
        server.start();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
        // Clearing the property and PropertiesManager stops later classes in the same JVM from
        // seeing this temporary home.
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Builds a dynamic proxy for an interface. The attribute methods are backed by the given map,
     * getSession returns the given object, the locale is English and the id is "s1". Any other
     * method returns null, so calling one with a primitive return type throws
     * NullPointerException.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ReportSchemaSubmitListenerTest.class.getClassLoader(),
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

    /**
     * Reads Person's ENTITY_COLUMN rows sorted by attribute name, each as
     * "name|table|multi|available", e.g. "mail|Person_mail|Y|new".
     */
    private static List<String> rows() throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT ATTRIBUTE_NAME, TABLE_NAME, MULTI_VALUED, AVAILABLE_FOR_REPORTING FROM "
                        + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN WHERE ENTITY_NAME = 'Person' ORDER BY ATTRIBUTE_NAME")) {
            while (rs.next()) {
                rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4));
            }
        }
        return rows;
    }

    /** The report schema page as the console shows it: launched, with the entity at the index chosen. */
    private static final class Page {
        final HttpServletRequest request;
        final ReportSchemaView view;
        final ICommandListener submit;
        final ICommandListener move;
        final WMessageBox box;
        /**
         * The dual list is built here, not taken from the view, and its boxes are given the view's
         * left and right models. Moves through the listener therefore change those models.
         */
        final WDualList dualList = new WDualList(new Id("id_dual_list"));
        final WButton ok = new WButton(new Id("OK"));
        final WButton apply = new WButton(new Id("Apply"));
        final TriggerContext tc;

        /**
         * Launching the task stores the view, its listeners and the message box in the session.
         * They are read back right after, so the request must already be signed in.
         */
        Page(HttpServletRequest request, String entity) throws Exception {
            this.request = request;
            new SchemaTaskLauncher().launchTask(request, null, AbstractITIMManagerFactory.getFactory(),
                    WebForwardFactory.getInstance().getCurrentWebForward(request));
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
            view = (ReportSchemaView) wrapper.getAttribute(ReportSchemaView.ID);
            submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
            move = (ICommandListener) wrapper.getAttribute(ReportSchemaView.ID_DUAL_LIST_LISTENER);
            box = (WMessageBox) wrapper.getAttribute(ReportSchemaView.ID_MESSAGE_BOX);
            WPage page = new WPage();
            WComboBox entities = new WComboBox(new Id("id_entities"), view.getEntitiesListModel());
            dualList.getLeftSelectionBox().setModel(view.getLeftModel());
            dualList.getRightSelectionBox().setModel(view.getRightModel());
            // These names are the keys that move() puts in the trigger parameters.
            dualList.getLeftSelectionBox().setName("left");
            dualList.getRightSelectionBox().setName("right");
            page.add(entities);
            page.add(dualList);
            page.add(ok);
            page.add(apply);
            tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
            // Picks the entity by its displayed text. If no entry matches, no index is set.
            for (int i = 0; i < view.getEntitiesListModel().getSize(); i++) {
                if (entity.equals(view.getEntitiesListModel().get(i).toString())) {
                    entities.setSelectedIndex(i);
                }
            }
            // The combobox event makes the submit listener load the chosen entity's attributes
            // into the models.
            submit.commandPerformed(new CommandEvent(entities, tc, "id_entities"));
        }

        /** Selects the attributes in the left ("l") or right ("r") box and presses Add or Remove. */
        void move(String side, String... attributes) {
            // Each attribute becomes the side letter plus its index in that box, matched ignoring
            // case. For example, with a right box of [displayName, mail], move("r", "displayName")
            // sends right = ["r0"]. A name that isn't found stays null.
            Object[] items = "l".equals(side) ? dualList.getLeftSelectionBoxObjects() : dualList.getRightSelectionBoxObjects();
            String[] values = new String[attributes.length];
            for (int a = 0; a < attributes.length; a++) {
                for (int i = 0; i < items.length; i++) {
                    if (items[i].toString().equalsIgnoreCase(attributes[a])) {
                        values[a] = side + i;
                    }
                }
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("l".equals(side) ? "left" : "right", values);
            // Left moves press the Add button and right moves press Remove.
            move.commandPerformed(new CommandEvent("l".equals(side) ? dualList.getAddButton() : dualList.getRemoveButton(),
                    new TriggerContext(request, Locale.ENGLISH, params, null, null), "move"));
        }

        String firstMessage() {
            // Reads the first message in the box, so it throws when the box is empty.
            return ((MessageInfo) box.getMessages().get(0)).getMsgID();
        }
    }

    private static HttpServletRequest signOn() throws Exception {
        // The session proxy has no session of its own. The request proxy returns this session, so
        // login and the page share one attribute map.
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        assertTrue(AbstractITIMManagerFactory.getFactory().getLoginObject(session).login("admin", "secret1"));
        return request;
    }

    @Test
    void mapsAndUnmapsAttributes() throws Exception {
        HttpServletRequest request = signOn();
        // Person's displayName and mail are added and saved
        Page page = new Page(request, "Person");
        page.move("l", "displayName", "mail");
        assertEquals(2, page.dualList.getRightSelectionBoxObjects().length);
        page.submit.commandPerformed(new CommandEvent(page.ok, page.tc, "OK"));
        // mail is multi-valued, so it gets its own table, Person_mail, with Y. The DN row is
        // written along with the two chosen attributes.
        assertEquals(List.of("DN|Person|N|new", "displayName|Person|N|new", "mail|Person_mail|Y|new"), rows());

        // the page shown again: displayName removed and applied; an Apply without a change is refused
        page = new Page(request, "Person");
        // The new page reads the saved mapping, so both attributes are already on the right.
        assertEquals(2, page.dualList.getRightSelectionBoxObjects().length);
        page.move("r", "displayName");
        page.submit.commandPerformed(new CommandEvent(page.apply, page.tc, "Apply"));
        // Removing and applying keeps displayName's row but marks it deleted_new.
        assertEquals(List.of("DN|Person|N|new", "displayName|Person|N|deleted_new", "mail|Person_mail|Y|new"), rows());
        // The old messages are cleared so that firstMessage reads only what the second Apply adds.
        page.box.removeAllMessages();
        page.submit.commandPerformed(new CommandEvent(page.apply, page.tc, "Apply"));
        assertEquals("CTGIMU768W", page.firstMessage());
    }

    @Test
    void keepsAccountOwnerMapped() throws Exception {
        // Registers an account profile for ReportAccount so that the page can load that entity.
        ProfileLocator.registerProfile(new ObjectProfile("Account", "ReportAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        Page page = new Page(signOn(), "ReportAccount");
        page.move("l", "owner", "eruid");
        // the owner can't leave while another attribute stays mapped
        page.move("r", "owner");
        // Both attributes are still mapped after the refused remove, in the order they were added.
        assertEquals(List.of("owner", "eruid"), List.of(page.dualList.getRightSelectionBoxObjects()).stream().map(String::valueOf).toList());
        assertEquals("CTGIMU762W", page.firstMessage());
    }

    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

    /**
     * Sends a GET when form is null and a POST of the form otherwise. Every response must be 200.
     */
    private String send(String path, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(server.getURI().resolve(path));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        }
        HttpResponse<String> r = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }

    /** The page's form sent with the fields, e.g. "OK=OK"; an option is named by its text in the select of the name. */
    private String submit(String page, String... fields) throws Exception {
        // The action is resolved against the server root, not the console root, and "&amp;" is
        // unescaped. If a field's name is a select on the page, its option text is swapped for
        // that option's value. For example, "id_report_schema_entity=Role" posts the value of the
        // option whose text is Role, while "OK=OK" is sent unchanged. A repeated name becomes a
        // repeated parameter.
        Matcher action = Pattern.compile("<form action=\"([^\"]*)\"").matcher(page);
        assertTrue(action.find(), page);
        StringBuilder form = new StringBuilder();
        for (String field : fields) {
            String[] f = field.split("=", 2);
            String value = f[1];
            Matcher option = Pattern.compile("name=\"" + f[0] + "\"[^>]*>(.*?)</select>").matcher(page);
            if (option.find()) {
                Matcher v = Pattern.compile("<option[^>]*value=\"([^\"]*)\">" + f[1] + "</option>").matcher(option.group(1));
                assertTrue(v.find(), f[1] + " in " + option.group(1));
                value = v.group(1);
            }
            // Only the value is URL-encoded, so field names must not need encoding.
            form.append(form.length() == 0 ? "" : "&").append(f[0]).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return send(action.group(1).replace("&amp;", "&"), form.toString());
    }

    private static List<String> plus(List<String> list, String... more) {
        List<String> all = new ArrayList<String>(list);
        all.addAll(Arrays.asList(more));
        return all;
    }

    /** The texts of the options of the select of the name in the page. */
    private static List<String> options(String page, String name) {
        // The non-greedy match stops at the first </select> after the named element, and each
        // option's text is collected in page order.
        Matcher select = Pattern.compile("name=\"" + name + "\"[^>]*>(.*?)</select>").matcher(page);
        assertTrue(select.find(), name + " in " + page);
        List<String> texts = new ArrayList<String>();
        for (Matcher o = Pattern.compile(">([^<]*)</option>").matcher(select.group(1)); o.find();) {
            texts.add(o.group(1));
        }
        return texts;
    }

    @Test
    void pageListsFollowAddRemoveAndEntity() throws Exception {
        send("/itim/console/main", null);
        send("/itim/console/j_security_check", "j_username=admin&j_password=secret1");
        String page = send("/itim/console/action/load/com.ibm.itim.ui.tasklauncher.reports.SchemaTaskLauncher", null);
        // Whatever is already mapped, including rows left by earlier tests, is taken as the
        // baseline.
        List<String> mapped = options(page, "id_dual_list_right");
        page = submit(page, "id_dual_list_left=uid", "id_dual_list_left=sn", "id_dual_list_add=Add");
        assertEquals(plus(mapped, "uid", "sn"), options(page, "id_dual_list_right"));
        // the lists as the page shows them now: the second Add takes the attribute chosen there
        page = submit(page, "id_dual_list_left=cn", "id_dual_list_add=Add");
        assertEquals(plus(mapped, "uid", "sn", "cn"), options(page, "id_dual_list_right"));
        page = submit(page, "id_dual_list_right=uid", "id_dual_list_remove=Remove");
        assertEquals(plus(mapped, "sn", "cn"), options(page, "id_dual_list_right"));
        assertTrue(options(page, "id_dual_list_left").contains("uid"));
        // another entity shows its own attributes; back to Person, the edits are kept
        page = submit(page, "id_report_schema_entity=Role");
        assertTrue(options(page, "id_dual_list_left").contains("errolename"));
        assertEquals(List.of(), options(page, "id_dual_list_right"));
        page = submit(page, "id_report_schema_entity=Person");
        assertEquals(plus(mapped, "sn", "cn"), options(page, "id_dual_list_right"));
        page = submit(page, "OK=OK");
        assertTrue(page.contains("Person"), page);
        // The selects are read back from the database after OK: cn and sn are saved, and the
        // removed uid has no row.
        assertTrue(rows().containsAll(List.of("cn|Person_cn|Y|new", "sn|Person_sn|Y|new")), rows().toString());
        assertFalse(rows().stream().anyMatch(r -> r.startsWith("uid|")), rows().toString());
    }
}
