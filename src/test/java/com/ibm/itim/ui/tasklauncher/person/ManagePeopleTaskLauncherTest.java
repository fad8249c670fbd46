package com.ibm.itim.ui.tasklauncher.person;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.view.person.CreatePersonSelectTypeView;
import com.ibm.itim.ui.view.person.CreatePersonView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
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
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Issue 9 (C4): Create Person and Manage People launch for a signed-in administrator; the create
 * person page's submit listener stores the person given in the form (refusing it, with the
 * validator's message, while a required field is empty) and Manage People's search finds it.
 */
class ManagePeopleTaskLauncherTest {

    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "boss");
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        attrs.put("erroles", "erglobalid=00000000000000000001,ou=sysRoles,erglobalid=00000000000000000000,ou=org,dc=com");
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
        return type.cast(Proxy.newProxyInstance(ManagePeopleTaskLauncherTest.class.getClassLoader(),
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
                        return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
                    case "getSession":
                        return session;
                    case "getLocale":
                        return Locale.ENGLISH;
                    case "getId":
                        return "s1";
                    case "setForward":
                        return attributes.put("forward", a[1]);
                    default:
                        return null;
                    }
                }));
    }

    @Test
    void createsAndFindsPerson() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));

        // Create Person: the person type page, then its submit to the create person page
        Map<String, Object> forwarded = new HashMap<String, Object>();
        WebForward forward = proxy(WebForward.class, forwarded, null);
        assertSame(forward, new CreatePersonTaskLauncher().launchTask(request, null, factory, forward));
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        CreatePersonSelectTypeView typeView = (CreatePersonSelectTypeView) wrapper.getAttribute(CreatePersonSelectTypeView.ID);
        assertEquals(typeView.getUrl(), forwarded.get("forward"));
        WButton next = new WButton(new Id(typeView.getSubmitButtonId()));
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        ((ICommandListener) wrapper.getAttribute(typeView.getSubmitListenerId())).commandPerformed(new CommandEvent(next, tc, "submit"));
        CreatePersonView view = CreatePersonView.get(wrapper);
        assertEquals(view.getUrl(), tc.getForwardPath());

        // the page of the person's form (as its JSP builds it), the last name left empty
        Form form = new PageFactory().loadDocument((String) wrapper.getAttribute("xml.person.create")).getBody().getForm();
        WPage page = new WPage(new Id(view.getPageName()));
        page.add(WidgetFactory.createWidgets(List.of(form.getFormElement(0), form.getFormElement(1)), false,
                WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request));
        WMessageBox messages = new WMessageBox(session);
        messages.setID("messagebox." + WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
        page.add(messages);
        wrapper.setAttribute(view.getPageName(), page);
        Map<String, CustomWidget> fields = WidgetFactory.getCustomFields(page);
        fields.get("cn").setValue("Ann Lee");
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        TriggerContext refused = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        submit.commandPerformed(new CommandEvent(page, refused, "submit"));
        assertEquals(view.getUrl(), refused.getForwardPath());
        assertTrue(((MessageInfo) messages.getMessages().get(0)).getMsgText().contains("filled in: sn "));

        fields.get("sn").setValue("Lee");
        TriggerContext created = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        submit.commandPerformed(new CommandEvent(page, created, "submit"));
        assertEquals("/jsp/common/success.jsp", created.getForwardPath());

        // Manage People: its person filter page's find listener finds the new person
        assertSame(forward, new ManagePeopleTaskLauncher().launchTask(request, null, factory, forward));
        PersonFilterView filterView = PersonFilterView.get(SessionWrapperUtils.getSessionWrapper(request));
        assertEquals(filterView.getUrl(), forwarded.get("forward"));
        List found = ((PersonFilterFindListener) filterView.getFindListener()).performSearch(new Object[] { "Ann*", null },
                created);
        assertEquals(1, found.size());
        assertEquals("Lee", ((Person) found.get(0)).getLastName());
    }
}
