/*
 * Starts the stores over a fresh keystore folder and builds an AdvancedAccountSearchView on a
 * session wrapper made from proxy request and session objects. The test loads the view's attribute
 * names, gives it a container and calls set() before it reads the command listener from the
 * wrapper under listener.advanced_account_search.more_fields. The add command puts a field in the
 * view's container, and choosing eruid and typing jdoe makes the view's LDAP filter (eruid=jdoe).
 * The remove command empties the container again, the filter becomes empty, and the command
 * forwards to the view's own URL.
 */
package com.ibm.itim.ui.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WAdvancedSearchField;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Collator;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Advanced search: a search field added to the page narrows the search; its remove link takes it off again. */
class AdvancedSearchMoreFieldsListenerTest {

    /**
     * Shared by start and stop, so the stores started before the tests are the ones stopped after
     * them.
     */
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

    /**
     * Keeps attributes in the given map and answers the getters the console code calls, and every
     * other method returns null; getSession returns the session passed in on every call.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(AdvancedSearchMoreFieldsListenerTest.class.getClassLoader(),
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
    void addedFieldNarrowsTheFilterUntilRemoved() throws Exception {
        Map<String, Object> sessionAttributes = new HashMap<String, Object>();
        sessionAttributes.put("text.comparator", Collator.getInstance(Locale.ENGLISH));
        HttpSession session = proxy(HttpSession.class, sessionAttributes, null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        AdvancedAccountSearchView view = new AdvancedAccountSearchView(wrapper, Locale.ENGLISH);
        view.loadAccountAttributeNames();
        view.setMoreFieldsContainer(new WContainer());
        view.set();
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.advanced_account_search.more_fields");

        // the page's "add field" link
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        listener.commandPerformed(new CommandEvent(new WHyperlink(new Id(view.getAddLinkId())), tc, "add"));
        // The add command leaves the new field as the container's first child.
        WAdvancedSearchField field = (WAdvancedSearchField) view.getMoreFieldsContainer().getChildComponent(0);
        IExtendedListModel attributes = field.getAttributeComboBox().getModel();
        // Selects the entry whose value is eruid; the loop visits every entry, so the order of the
        // list does not matter.
        for (int i = 0; i < attributes.getSize(); i++) {
            if ("eruid".equals(((DisplayableValue) attributes.getElementAt(i)).getValue())) {
                attributes.setSelectionInterval(i, i, null);
            }
        }
        ((WTextEntry) field.getChildComponent(1)).setText("jdoe");
        // Only the one added field counts, so the filter is a single term.
        assertEquals("(eruid=jdoe)", view.generateLDAPFilter());

        // its remove link
        tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // A new TriggerContext lets getForwardPath below show only where the remove command
        // forwarded.
        listener.commandPerformed(new CommandEvent(field.getRemoveLink(), tc, "remove"));
        assertEquals(0, view.getMoreFieldsContainer().getChildComponentCount());
        // With the container empty, generateLDAPFilter gives an empty string.
        assertEquals("", view.generateLDAPFilter());
        // Removing a field forwards to the view's own URL.
        assertEquals(view.getUrl(), tc.getForwardPath());
    }
}
