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
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewAccountListView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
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
 * Preview on the deletion of a policy shows the accounts the deletion leaves out of policy.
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
        com.ibm.itim.dataservices.model.ProfileLocator.create();
        Service service = new Service("ManualService");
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

    @Test
    void deletionPreviewShowsAccountsLeftOutOfPolicy() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        DistinguishedName org = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
        com.ibm.itim.dataservices.model.ProfileLocator.create();
        Service service = new Service("ManualService");
        service.setAttribute(new AttributeValue("erservicename", "Badges"));
        ServiceEntity badges = ServiceEntity.create(service);
        badges.add(org);
        Person person = new Person("Person");
        person.setAttribute(new AttributeValue("cn", "Ann Lee"));
        person.setAttribute(new AttributeValue("sn", "Lee"));
        PersonEntity ann = new PersonEntity(person);
        ann.add(org);
        // a policy giving everyone an automatic account on the service, saved: Ann gets hers
        ProvisioningPolicy policy = AbstractITIMManagerFactory.getFactory().createProvisioningPolicy(session);
        policy.setPolicyName("Badges for all");
        policy.setPolicyMemebrshipType(2);
        policy.setAttribute("erentitlements", "<entitlement id=\"9\" type=\"1\" ownership=\"Individual\"><target>1;"
                + badges.getDistinguishedName() + "</target></entitlement>");
        policy.savePolicy(null);
        for (int i = 0; i < 100 && new AccountSearch().searchByOwner(ann.getDistinguishedName()).isEmpty(); i++) {
            Thread.sleep(100);
        }

        // Delete, then Preview on the confirmation: the summary, refreshed until the analysis is done
        WButton button = new WButton(new Id("button"));
        assertEquals(ProvisioningPolicyPreviewSummaryView.URL,
                command(new ProvisioningPolicyPreviewLaunchListener(List.of(policy)), request, button, "PREVIEW"));
        ProvisioningPolicyPreviewSummaryView summary = (ProvisioningPolicyPreviewSummaryView) wrapper
                .getAttribute(ProvisioningPolicyPreviewSummaryView.ID);
        WPage page = new WPage();
        for (String id : new String[] { summary.getPreviewStatusTextId(), summary.getPreviewAcctEvalTextId() }) {
            page.add(new com.ibm.psw.wcl.core.markup.WTextComponent(new Id(id), ""));
        }
        for (String id : new String[] { summary.getErrorAcctHyperlinkId(), summary.getProvisionHyperlinkId(),
                summary.getDisallowedTwistieId() + "TWISTIE_HYPERLINK", summary.getNonCompliantTwistieId() + "TWISTIE_HYPERLINK",
                summary.getCompliantTwistieId() + "TWISTIE_HYPERLINK" }) {
            page.add(new com.ibm.psw.wcl.core.markup.WHyperlink(new Id(id)));
        }
        page.add(new WButton(new Id(summary.getStopButtonId())));
        page.add(new WTextEntry(new Id(summary.getStopRefreshHiddenFieldId())));
        wrapper.setAttribute(summary.getPageName(), page);
        for (int i = 0; i < 100 && summary.getProvisioningPolicyPreview().getPreviewCurrentStatus() != 4; i++) {
            Thread.sleep(100);
            command(summary.getListener(), request, button, summary.getRefreshButtonId());
        }
        // the accounts the policy gave would be left marked (Ann's among them): the row of marked accounts links to them
        String marked = (String) summary.getNonCompliantTableModel().getValueAt(2, 1);
        HyperlinkTableCell cell = new HyperlinkTableCell(summary.getListener());
        cell.setName("id_provisioning_policy_preview_not_compliant_details_load");
        cell.getHyperlink().setDescription("2");
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        summary.getListener().commandPerformed(new CommandEvent(cell.getHyperlink(), tc, "load"));
        assertEquals(ProvisioningPolicyPreviewAccountListView.URL, tc.getForwardPath());
        ProvisioningPolicyPreviewAccountListView list = (ProvisioningPolicyPreviewAccountListView) wrapper
                .getAttribute(ProvisioningPolicyPreviewAccountListView.SESSION_ID);
        assertEquals(marked, String.valueOf(list.getAcctListTableModel().getRowCount()));
        boolean annsBadge = false;
        for (int r = 0; r < list.getAcctListTableModel().getRowCount(); r++) {
            annsBadge |= "Badges".equals(list.getAcctListTableModel().getValueAt(r, 1))
                    && "Ann Lee".equals(list.getAcctListTableModel().getValueAt(r, 2));
        }
        assertTrue(annsBadge);
    }
}
