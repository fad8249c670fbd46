package com.ibm.itim.ui.listener.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.PrivilegedAction;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** C7: a group created through the group list's CREATE and the create wizard's finish is stored and found. */
class GroupCreateTest {

    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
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
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        attrs.put("erroles", "erglobalid=00000000000000000001,ou=sysRoles," + ORG);
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        ctx.createSubcontext("eruid=boss,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
        ctx.close();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(GroupCreateTest.class.getClassLoader(),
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
    void createsGroup() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        new GroupFilterView(wrapper, Locale.ENGLISH).set(); // the group list of the program's own groups

        TriggerContext create = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        TriggerContext finish = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        Subject.doAs((Subject) session.getAttribute("jaas.subject"), (PrivilegedAction<Object>) () -> {
            new GroupActionListener().commandPerformed(new CommandEvent(new Object(), create, "CREATE"));
            // the wizard page as the browser sent it: name and description typed
            WPage page = new WPage();
            WTextEntry name = new WTextEntry(new Id("text_name"));
            name.setText("Auditors");
            WTextArea description = new WTextArea(new Id("text_description"));
            description.setText("They audit");
            page.add(name);
            page.add(description);
            page.add(new WComboBox(new Id("idcreategroupviewcombobox"), new DefaultExtendedListModel())); // no view chosen
            wrapper.setAttribute("id_group_create_group_form_page_name", page);
            WWizard wizard = new WWizard();
            wizard.add(new WWizardStep("General"));
            ((ICommandListener) wrapper.getAttribute("id_group_create_wizard_listener"))
                    .commandPerformed(new CommandEvent(wizard, finish, "wizardCompleted"));
            return null;
        });

        assertEquals(new GroupCreateView(wrapper, Locale.ENGLISH, factory.createGroup(session), null, null).getUrl(),
                create.getForwardPath());
        assertEquals("/jsp/common/success.jsp", finish.getForwardPath());
        List found = factory.getServiceGroupSearch(session).searchItimGroups("Auditors", null);
        assertEquals(1, found.size());
        assertEquals("They audit", ((Group) found.get(0)).getAttributeValue("description"));
        assertEquals(1, ((Group) found.get(0)).getPersona());
    }
}
