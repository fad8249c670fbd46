/*
 * Runs the post office configuration view's submit listener against a session and request faked by
 * dynamic proxies, after admin is signed on through the manager factory. The view is built from
 * the system's current post office configuration, and set puts its listener in the session
 * wrapper. A WCL form holding the checkbox, interval entry and template text areas, each made with
 * an id the view reports, stands in for the rendered page. After OK the configuration is fetched
 * from the system again and its stored values compared.
 */
package com.ibm.itim.ui.listener.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.PostOfficeConfiguration;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.PostOfficeConfigurationView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The post office settings page stores store-and-forward, its interval and template (PostOfficeSubmitListener). */
class PostOfficeSubmitListenerTest {

    /**
     * One StoresInitializer for the whole class, started in start after the keystore exists and
     * stopped in stop.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // A fresh data directory with an empty keystore folder; ITIM_DATA points the properties at
        // it and clear drops cached properties first.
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

    /**
     * Same map-backed fake as elsewhere, plus getContextPath returning /itim; any other method
     * returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(PostOfficeSubmitListenerTest.class.getClassLoader(),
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
                        return Collections.enumeration(attributes.keySet());
                    case "getSession":
                        return session;
                    case "getLocale":
                        return Locale.ENGLISH;
                    case "getContextPath":
                        return "/itim";
                    case "getId":
                        return "s1";
                    default:
                        return null;
                    }
                }));
    }

    @Test
    void storesPostOfficeSettings() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // Logon through the factory must succeed for this session before the system instance is
        // asked for its configuration.
        assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        // The view starts from the configuration stored now, so only the values posted below
        // change it.
        PostOfficeConfigurationView view = new PostOfficeConfigurationView(wrapper, Locale.ENGLISH,
                factory.getSystemInstance(session).getPostOfficeConfiguration());
        view.set();

        // the page: store and forward on, every 45 minutes, with its template
        WPage page = new WPage();
        WForm form = new WForm();
        // Ids come from the view's getters, so the listener finds each field by the id it expects.
        WCheckBox enabled = new WCheckBox(new Id(view.getEnableStoreForwardingId()));
        enabled.setChecked(true);
        WTextEntry interval = new WTextEntry(new Id(view.getCollectionIntervalId()));
        interval.setText("45");
        WTextArea subject = new WTextArea(new Id(view.getSubjectId()));
        subject.setText("Your notifications");
        WTextArea body = new WTextArea(new Id(view.getTextBodyId()));
        body.setText("All of today's notifications");
        WTextArea xhtml = new WTextArea(new Id(view.getTextXHTMLBodyId()));
        // An empty XHTML body, so only the plain text template is filled.
        xhtml.setText("");
        WButton ok = new WButton(new Id("button.ok"));
        // A plain message box is added with the fields, then the page takes the form.
        for (com.ibm.psw.wcl.core.WComponent c : new com.ibm.psw.wcl.core.WComponent[] { new com.ibm.psw.wcl.components.message.WMessageBox(), enabled, interval, subject, body, xhtml, ok }) {
            form.add(c);
        }
        page.add(form);
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        ((ICommandListener) wrapper.getAttribute(view.getSubmitListenerId())).commandPerformed(new CommandEvent(ok, tc, "OK"));

        // A successful submit forwards to the common success page.
        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
        // Fetched again from the system rather than the view, so the values checked are the stored
        // ones; the interval text 45 comes back as the number 45.
        PostOfficeConfiguration stored = factory.getSystemInstance(session).getPostOfficeConfiguration();
        assertTrue(stored.isEnabled());
        assertEquals(45, stored.getCollectionInterval());
        assertEquals("Your notifications", stored.getAggregationTemplateSubject());
        assertEquals("All of today's notifications", stored.getAggregationTemplateBody());
    }
}
