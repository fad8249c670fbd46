package com.ibm.itim.ui.listener.role;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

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

import java.security.PrivilegedAction;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** C8: a role created in the organization is moved into a business unit through the move listener. */
class OrgRoleMoveListenerTest {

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
        return type.cast(Proxy.newProxyInstance(OrgRoleMoveListenerTest.class.getClassLoader(),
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
    void movesRoleIntoBusinessUnit() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        assertTrue(factory.getLoginObject(session).login("boss", "s3cret"));

        BusinessUnit root = factory.getOrgContainerSearch(session).getRootBusinessUnit();
        BusinessUnit sales = factory.createBusinessUnit(root, 2, session);
        sales.setAttribute("ou", "Sales");
        sales.create();
        sales = (BusinessUnit) factory.getOrgContainerSearch(session).searchBusinessUnit("Sales", null, null).get(0);

        OrgRole role = factory.createOrgRole(session);
        role.setAttribute("errolename", "Auditors");
        role.setBusinessUnit(root);
        role.create();
        role.save(null);
        List found = factory.getOrgRoleSearch(session).searchRoles("Auditors", "static_role");
        assertEquals(1, found.size());

        // the business unit chosen on the move page, then the confirmation's TRANSFER button
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        wrapper.pushState(); // as the role list's move action does before opening the move page
        BusinessUnitFilterView buView = new BusinessUnitFilterView(wrapper, Locale.ENGLISH);
        buView.getResultsView().getTableModel().addRow(new Object[] { "Sales" }, sales);
        buView.getResultsView().getTableModel().setSelectionInterval(0, 0, null);
        wrapper.setAttribute("policy_business_unit", buView);
        OrgRoleMoveListener move = new OrgRoleMoveListener(new ArrayList(found));
        move.setRoleType("STATIC_ROLES_ONLY");
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        // the requests run as the signed-on user, as the web container runs them
        Subject.doAs((Subject) session.getAttribute("jaas.subject"), (PrivilegedAction<Object>) () -> {
            move.commandPerformed(new CommandEvent(new Object(),
                    new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null), "command.continue"));
            move.commandPerformed(new CommandEvent(new Object(), tc, "TRANSFER"));
            return null;
        });

        assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
        List moved = factory.getOrgRoleSearch(session).searchRoles("Auditors", "static_role", sales);
        assertEquals(1, moved.size());
        assertEquals(sales.getId().toLowerCase(), ((OrgRole) moved.get(0)).getBusinessUnitId().toLowerCase());
    }
}
