package com.ibm.itim.ui.listener.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.startup.StoresInitializer;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** C15: the report schema page maps and unmaps attributes of an entity for the report data sync (ENTITY_COLUMN). */
class ReportSchemaSubmitListenerTest {

    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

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
        final WDualList dualList = new WDualList(new Id("id_dual_list"));
        final WButton ok = new WButton(new Id("OK"));
        final WButton apply = new WButton(new Id("Apply"));
        final TriggerContext tc;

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
            dualList.getLeftSelectionBox().setName("left");
            dualList.getRightSelectionBox().setName("right");
            page.add(entities);
            page.add(dualList);
            page.add(ok);
            page.add(apply);
            tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
            for (int i = 0; i < view.getEntitiesListModel().getSize(); i++) {
                if (entity.equals(view.getEntitiesListModel().get(i).toString())) {
                    entities.setSelectedIndex(i);
                }
            }
            submit.commandPerformed(new CommandEvent(entities, tc, "id_entities"));
        }

        /** Selects the attributes in the left ("l") or right ("r") box and presses Add or Remove. */
        void move(String side, String... attributes) {
            // the page is shown with the boxes' options (report_schema.jsp)
            view.setDualListAttributesMap(dualList.getOptions_());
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
            move.commandPerformed(new CommandEvent("l".equals(side) ? dualList.getAddButton() : dualList.getRemoveButton(),
                    new TriggerContext(request, Locale.ENGLISH, params, null, null), "move"));
        }

        String firstMessage() {
            return ((MessageInfo) box.getMessages().get(0)).getMsgID();
        }
    }

    private static HttpServletRequest signOn() throws Exception {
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
        assertEquals(List.of("DN|Person|N|new", "displayName|Person|N|new", "mail|Person_mail|Y|new"), rows());

        // the page shown again: displayName removed and applied; an Apply without a change is refused
        page = new Page(request, "Person");
        assertEquals(2, page.dualList.getRightSelectionBoxObjects().length);
        page.move("r", "displayName");
        page.submit.commandPerformed(new CommandEvent(page.apply, page.tc, "Apply"));
        assertEquals(List.of("DN|Person|N|new", "displayName|Person|N|deleted_new", "mail|Person_mail|Y|new"), rows());
        page.box.removeAllMessages();
        page.submit.commandPerformed(new CommandEvent(page.apply, page.tc, "Apply"));
        assertEquals("CTGIMU768W", page.firstMessage());
    }

    @Test
    void keepsAccountOwnerMapped() throws Exception {
        ProfileLocator.registerProfile(new ObjectProfile("Account", "ReportAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
        Page page = new Page(signOn(), "ReportAccount");
        page.move("l", "owner", "eruid");
        // the owner can't leave while another attribute stays mapped
        page.move("r", "owner");
        assertEquals(List.of("owner", "eruid"), List.of(page.dualList.getRightSelectionBoxObjects()).stream().map(String::valueOf).toList());
        assertEquals("CTGIMU762W", page.firstMessage());
    }
}
