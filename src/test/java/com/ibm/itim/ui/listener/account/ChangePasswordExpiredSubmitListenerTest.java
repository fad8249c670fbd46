package com.ibm.itim.ui.listener.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.logic.login.LoginHelper;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** C3: a user whose password has expired sets a new one on the expired-password form; sign-on then takes the new one. */
class ChangePasswordExpiredSubmitListenerTest {

    private static final String ADMIN = "eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com";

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
        return type.cast(Proxy.newProxyInstance(ChangePasswordExpiredSubmitListenerTest.class.getClassLoader(),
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
    void changesExpiredPassword() throws Exception {
        DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        BasicAttributes expired = new BasicAttributes(true);
        expired.put(new BasicAttribute("erchangepswdrequired", "true"));
        ctx.modifyAttributes(ADMIN, DirContext.REPLACE_ATTRIBUTE, expired);
        ctx.close();

        Map<String, Object> sessionAttributes = new HashMap<String, Object>();
        HttpSession session = proxy(HttpSession.class, sessionAttributes, null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        Login login = AbstractITIMManagerFactory.getFactory().getLoginObject(session);
        assertTrue(login.login("admin", "secret1"));
        assertTrue(LoginHelper.getInstance().isPasswordExpired(session));

        // the expired-password form: the new password, the old one hidden, and its OK button
        WForm form = new WForm();
        WTextEntry password = new WTextEntry(new Id("PASSWORD"));
        password.setText("secret22");
        WTextEntry oldPassword = new WTextEntry(new Id("OLDPASSWORD"));
        oldPassword.setVisible(false);
        WButton ok = new WButton(new Id("button.ok"));
        form.add(password);
        form.add(oldPassword);
        form.add(ok);
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        new ChangePasswordExpiredSubmitListener().commandPerformed(new CommandEvent(ok, tc, "button.ok"));

        assertEquals("/itim/main", tc.getRedirectPath());
        assertFalse(LoginHelper.getInstance().isPasswordExpired(session));
        assertFalse(login.login("admin", "secret1"));
        assertTrue(login.login("admin", "secret22"));
    }
}
