package com.ibm.itim.ui.listener.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyEntitlement;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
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

/**
 * C11: a provisioning policy changed on its details page is saved as a draft, and the draft submitted
 * replaces the policy; a parameter removed from an entitlement on its parameters page is gone from the saved policy.
 */
class ProvisioningPolicyDetailsListenerTest {

    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ProvisioningPolicyDetailsListenerTest.class.getClassLoader(),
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

    /** The details page of the policy as the browser sent it, with the description typed; its button. */
    private static WButton page(SessionWrapper wrapper, ProvisioningPolicy policy, String description) throws Exception {
        ProvisioningPolicyDetailsView view = new ProvisioningPolicyDetailsView(wrapper, Locale.ENGLISH, policy);
        view.setIsNewPolicy(false);
        view.setPolicyMemberships(policy.getPolicyMemberships());
        view.setPolicyEntitlements(policy.getPolicyEntitlements());
        view.set();
        WPage page = new WPage();
        String[][] fields = { { view.getNameId(), policy.getPolicyName() }, { view.getCaptionId(), "" },
                { view.getPriorityId(), "1" }, { view.getKeywordsId(), "" } };
        for (String[] f : fields) {
            WTextEntry entry = new WTextEntry(new Id(f[0]));
            entry.setText(f[1]);
            page.add(entry);
        }
        WTextArea text = new WTextArea(new Id(view.getDescriptionId()));
        text.setText(description);
        page.add(text);
        WButton button = new WButton(new Id("button"));
        page.add(button);
        wrapper.setAttribute(view.getPageName(), page);
        return button;
    }

    private static String command(com.ibm.itim.ui.listener.ITIMListener listener, HttpServletRequest request, WButton source,
            String command) {
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        listener.commandPerformed(new CommandEvent(source, tc, command));
        return tc.getForwardPath();
    }

    @Test
    void entitlementParameterRemoved() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        Service service = new Service(Service.SERVICE_ENROLE_PROFILE_NAME);
        service.setAttribute(new AttributeValue("erservicename", "Mail"));
        ServiceEntity mail = ServiceEntity.create(service);
        mail.add(new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com"));
        ProvisioningPolicy policy = AbstractITIMManagerFactory.getFactory().createProvisioningPolicy(session);
        policy.setPolicyName("Mail with description");
        policy.setPolicyMemebrshipType(2);
        policy.setAttribute("erentitlements", "<entitlement id=\"7\" type=\"1\" ownership=\"Individual\"><target>1;"
                + mail.getDistinguishedName() + "</target><parameter name=\"description\" enforcement=\"3\" expression=\"30\">"
                + "\"staff\"</parameter></entitlement>");
        policy.savePolicy(null);

        WButton button = page(wrapper, policy, "");
        ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
        // the parameters page of the entitlement, as its load opens it, with the one value chosen
        ProvisioningPolicyEntitlementParamsView paramsView = new ProvisioningPolicyEntitlementParamsView(wrapper, Locale.ENGLISH);
        paramsView.setProvisioningPolicyEntitlement((ProvisioningPolicyEntitlement) view.getTableModelEntitlements().get(0), 0);
        paramsView.set();
        paramsView.getTableModelEntitlementParams().setSelectionInterval(0, 0, null);
        ProvisioningPolicyEntitlementParamsListener params = new ProvisioningPolicyEntitlementParamsListener(view);
        command(params, request, button, "id_provisioning_policy_entitlement_params_load_delete");
        assertEquals("/jsp/policy/ProvisioningPolicyDetails.jsp",
                command(params, request, button, "id_provisioning_policy_entitlement_params_continue"));

        ProvisioningPolicyDetailsListener details = new ProvisioningPolicyDetailsListener(view);
        command(details, request, button, "OK_id_provisioning_policy_details_submit");
        command(details, request, button, "id_provisioning_policy_details_commit_schedule_submit");
        policy.refresh();
        ProvisioningPolicyEntitlement saved = (ProvisioningPolicyEntitlement) policy.getPolicyEntitlements().get(0);
        assertEquals(mail.getDistinguishedName().toString(), saved.getTargetName());
        assertNull(saved.getProvisioningParametersMap());
    }

    @Test
    void draftSavedAndSubmittedReplacesPolicy() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        ProvisioningPolicy policy = factory.createProvisioningPolicy(session);
        policy.setPolicyName("Mail for staff");
        policy.setPolicyDescription("old");
        policy.setPolicyMemebrshipType(2);
        policy.savePolicy(null);

        WButton save = page(wrapper, policy, "new");
        ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
        assertEquals("/jsp/common/success.jsp", command(new ProvisioningPolicyDetailsListener(view), request, save,
                "Apply_id_provisioning_policy_details_save_as_draft"));
        List found = factory.getPolicySearch(session).searchProvisioningPoliciesByNameAndDesc("Mail for staff");
        assertEquals(2, found.size());
        ProvisioningPolicy draft = null;
        for (Object o : found) {
            ProvisioningPolicy p = (ProvisioningPolicy) o;
            assertEquals(p.isDraft() ? "new" : "old", p.getPolicyDescription());
            draft = p.isDraft() ? p : draft;
        }
        assertTrue(draft.isDraftOfExistingPolicy());

        WButton submit = page(wrapper, draft, "new");
        ProvisioningPolicyDetailsListener listener = new ProvisioningPolicyDetailsListener(
                (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID));
        command(listener, request, submit, "OK_id_provisioning_policy_details_submit");
        WPage schedulePage = new WPage();
        WButton commit = new WButton(new Id("commit"));
        schedulePage.add(commit);
        assertEquals("/jsp/common/success.jsp", command(listener, request, commit,
                "id_provisioning_policy_details_commit_schedule_submit"));
        found = factory.getPolicySearch(session).searchProvisioningPoliciesByNameAndDesc("Mail for staff");
        assertEquals(1, found.size());
        ProvisioningPolicy saved = (ProvisioningPolicy) found.get(0);
        assertEquals(policy.getDN(), saved.getDN());
        assertEquals("new", saved.getPolicyDescription());
        assertFalse(saved.isDraft());
    }
}
