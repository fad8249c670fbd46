/*
 * Tests the provisioning policy listeners in two ways. Most tests call them directly: dynamic
 * proxies stand in for the servlet session and request, view pages are filled with the field
 * values a browser would send, and command events are fired at the listeners in the order the
 * pages would fire them. The last test runs the console in an embedded Jetty server and drives it
 * with a cookie-keeping HTTP client, taking each next URL from the returned HTML with regular
 * expressions. All tests share the stores started once for the class, so each test gives its
 * policies its own names to keep name searches from finding other tests' data.
 */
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
import com.ibm.itim.ui.view.policy.ProvisioningPolicyScheduleWithEnforcementView;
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
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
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
 * A provisioning policy changed on its details page is saved as a draft, and the draft submitted
 * replaces the policy; a parameter removed from an entitlement on its parameters page is gone from the saved policy.
 * Preview on the deletion of a policy shows the accounts the deletion leaves out of policy; through the console's
 * pages, Preview on the schedule page of a policy changed from everyone to a role's members shows the accounts of the
 * people outside the role as disallowed; a policy for the role's members is found by searching by the role (picked by
 * Change) and from the role's menu.
 */
class ProvisioningPolicyDetailsListenerTest {

    /**
     * Shared by every test. It is started in start, stopped in stop, and started again at the end
     * of changePreviewedOnSchedulePage.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    /**
     * Temporary root made once per class run; the ITIM_DATA property points at its data
     * subdirectory, and the keystore is created under it.
     */
    private static Path home;

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh client. The
     * cookie manager carries the session cookie from the form login to every later request.
     * Redirects are followed, so get and post check the status of the final page, not of the
     * redirect.
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

    /**
     * Set only in changePreviewedOnSchedulePage once the server's port is known; get and post
     * resolve against it, so they cannot be used before then.
     */
    private URI base;

    /**
     * The keystore folder must exist before the keystore is written, and ITIM_DATA is set before
     * the properties cache is cleared and read again for the keystore call. The stores start last,
     * after the data location and the keystore are in place.
     */
    @BeforeAll
    static void start() throws Exception {
        home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        com.ibm.itim.util.EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Undoes start in reverse order, clearing the property and the cached properties so that
        // nothing after this class sees the temporary data location.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Builds a proxy for one interface whose handler dispatches on the method name alone, ignoring
     * parameter types. The attributes map backs the get, set, remove and names methods; getSession
     * returns the given session, which is null for the session proxy itself; the locale, context
     * path and id are fixed. Every other method returns null, so a call to an unlisted method with
     * a primitive return type throws NullPointerException when the proxy unboxes the result.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ProvisioningPolicyDetailsListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        // Returns the previous value as Map.put does; for a void setAttribute the
                        // proxy machinery discards it.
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
        // The view is marked as an existing policy and gets the policy's memberships and
        // entitlements before set() fills it. Because the constructor takes the wrapper, the view
        // can be read back from the wrapper under ProvisioningPolicyDetailsView.ID, which each
        // test does next.
        ProvisioningPolicyDetailsView view = new ProvisioningPolicyDetailsView(wrapper, Locale.ENGLISH, policy);
        view.setIsNewPolicy(false);
        view.setPolicyMemberships(policy.getPolicyMemberships());
        view.setPolicyEntitlements(policy.getPolicyEntitlements());
        view.set();
        WPage page = new WPage();
        // Name, caption, priority and keywords, each paired with its text. Priority is always "1"
        // and caption and keywords are empty, so a submit carries these values unless a test edits
        // a field afterwards, as blankPriorityKeepsPolicyPriority does.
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
        // The button is added to the same page as the fields. That lets a command fired from it
        // reach the typed values; blankPriorityKeepsPolicyPriority finds the priority field
        // through the button's getAWPage.
        WButton button = new WButton(new Id("button"));
        page.add(button);
        // Stored under the view's page name, where the listener code looks up the page for this
        // view.
        wrapper.setAttribute(view.getPageName(), page);
        return button;
    }

    /**
     * A new TriggerContext per call, with an empty map and English locale. commandPerformed runs
     * synchronously, so the forward path read afterwards is the one the listener set for this
     * command.
     */
    private static String command(com.ibm.itim.ui.listener.ITIMListener listener, HttpServletRequest request, WButton source,
            String command) {
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        listener.commandPerformed(new CommandEvent(source, tc, command));
        return tc.getForwardPath();
    }

    @Test
    void entitlementParameterRemoved() throws Exception {
        // Each test makes its own empty attribute maps, so session state never carries over
        // between tests. The request proxy hands back this session, and the wrapper is obtained
        // through the request.
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        com.ibm.itim.dataservices.model.ProfileLocator.create();
        Service service = new Service("ManualService");
        service.setAttribute(new AttributeValue("erservicename", "Mail"));
        ServiceEntity mail = ServiceEntity.create(service);
        // Places the service under the same organization DN that
        // deletionPreviewShowsAccountsLeftOutOfPolicy uses.
        mail.add(new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com"));
        ProvisioningPolicy policy = AbstractITIMManagerFactory.getFactory().createProvisioningPolicy(session);
        policy.setPolicyName("Mail with description");
        policy.setPolicyMemebrshipType(2);
        // The entitlement targets the Mail service by DN and carries exactly one parameter, named
        // description. The final assertion expects getProvisioningParametersMap to be null, so
        // removing that single parameter must leave no map at all, not an empty one.
        policy.setAttribute("erentitlements", "<entitlement id=\"7\" type=\"1\" ownership=\"Individual\"><target>1;"
                + mail.getDistinguishedName() + "</target><parameter name=\"description\" enforcement=\"3\" expression=\"30\">"
                + "\"staff\"</parameter></entitlement>");
        policy.savePolicy(null);

        // Passes an empty description. Besides returning the button, page() leaves the details
        // view in the wrapper, which the next line reads.
        WButton button = page(wrapper, policy, "");
        ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
        // the parameters page of the entitlement, as its load opens it, with the one value chosen
        ProvisioningPolicyEntitlementParamsView paramsView = new ProvisioningPolicyEntitlementParamsView(wrapper, Locale.ENGLISH);
        // Index 0 is the only entitlement in the details view's table model, and it is passed with
        // position 0.
        paramsView.setProvisioningPolicyEntitlement((ProvisioningPolicyEntitlement) view.getTableModelEntitlements().get(0), 0);
        paramsView.set();
        // Selects row 0, the single parameter, so the delete command that follows acts on it.
        paramsView.getTableModelEntitlementParams().setSelectionInterval(0, 0, null);
        ProvisioningPolicyEntitlementParamsListener params = new ProvisioningPolicyEntitlementParamsListener(view);
        command(params, request, button, "id_provisioning_policy_entitlement_params_load_delete");
        // Continue on the parameters page must return to the details JSP, showing the edit went
        // back to the details view rather than being saved on its own.
        assertEquals("/jsp/policy/ProvisioningPolicyDetails.jsp",
                command(params, request, button, "id_provisioning_policy_entitlement_params_continue"));

        ProvisioningPolicyDetailsListener details = new ProvisioningPolicyDetailsListener(view);
        // Submit comes before commit, as in the console. The commit command then saves the edited
        // entitlements.
        command(details, request, button, "OK_id_provisioning_policy_details_submit");
        command(details, request, button, "id_provisioning_policy_details_commit_schedule_submit");
        // Reloads from the store, so the asserts below check what was persisted and not the
        // in-memory object.
        policy.refresh();
        ProvisioningPolicyEntitlement saved = (ProvisioningPolicyEntitlement) policy.getPolicyEntitlements().get(0);
        // The target DN must survive, so only the parameter was removed and not the entitlement.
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
        // Saved first with description "old", so the draft's description "new" can be told apart
        // from the original's.
        policy.savePolicy(null);

        WButton save = page(wrapper, policy, "new");
        ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
        // Save as draft returns the success page and leaves the saved policy unchanged.
        assertEquals("/jsp/common/success.jsp", command(new ProvisioningPolicyDetailsListener(view), request, save,
                "Apply_id_provisioning_policy_details_save_as_draft"));
        // The name is unique to this test, so exactly two results mean the original plus one
        // draft.
        List found = factory.getPolicySearch(session).searchProvisioningPoliciesByNameAndDesc("Mail for staff");
        assertEquals(2, found.size());
        ProvisioningPolicy draft = null;
        // Each result is checked by kind: the draft must read "new" and the original "old". If no
        // result were a draft, draft would stay null and the assertTrue below would throw
        // NullPointerException.
        for (Object o : found) {
            ProvisioningPolicy p = (ProvisioningPolicy) o;
            assertEquals(p.isDraft() ? "new" : "old", p.getPolicyDescription());
            draft = p.isDraft() ? p : draft;
        }
        assertTrue(draft.isDraftOfExistingPolicy());

        WButton submit = page(wrapper, draft, "new");
        // page() has just replaced the view under ID with one built for the draft, so this
        // listener acts on the draft, not the original.
        ProvisioningPolicyDetailsListener listener = new ProvisioningPolicyDetailsListener(
                (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID));
        command(listener, request, submit, "OK_id_provisioning_policy_details_submit");
        // The commit button sits on a fresh page that is not stored in the wrapper.
        WPage schedulePage = new WPage();
        WButton commit = new WButton(new Id("commit"));
        schedulePage.add(commit);
        assertEquals("/jsp/common/success.jsp", command(listener, request, commit,
                "id_provisioning_policy_details_commit_schedule_submit"));
        // One result with the original's DN and the new description shows that committing the
        // draft replaced the original instead of adding a policy, and that the draft is gone.
        found = factory.getPolicySearch(session).searchProvisioningPoliciesByNameAndDesc("Mail for staff");
        assertEquals(1, found.size());
        ProvisioningPolicy saved = (ProvisioningPolicy) found.get(0);
        assertEquals(policy.getDN(), saved.getDN());
        assertEquals("new", saved.getPolicyDescription());
        assertFalse(saved.isDraft());
    }

    /** The priority field emptied: OK still goes on to the schedule page, the policy keeping its priority. */
    @Test
    void blankPriorityKeepsPolicyPriority() throws Exception {
        // The priority is saved as 5 while the page() helper sends "1". The test then empties that
        // field, so a blank entry must neither block the submit nor overwrite 5.
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        ProvisioningPolicy policy = AbstractITIMManagerFactory.getFactory().createProvisioningPolicy(session);
        policy.setPolicyName("Mail by priority");
        policy.setPolicyPriority(5);
        policy.setPolicyMemebrshipType(2);
        policy.savePolicy(null);

        WButton ok = page(wrapper, policy, "");
        ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
        ((WTextEntry) ok.getAWPage().findComponentById(view.getPriorityId())).setText("");
        // The priority field was emptied through the button's page just above. The forward path
        // must equal the schedule view's URL, showing validation let the empty priority through.
        String schedule = command(new ProvisioningPolicyDetailsListener(view), request, ok, "OK_id_provisioning_policy_details_submit");
        assertEquals(ProvisioningPolicyScheduleWithEnforcementView.getThisView(wrapper).getUrl(), schedule);
        assertEquals(5, view.getDisplayProvisioningPolicy().getPolicyPriority());
    }

    @Test
    void deletionPreviewShowsAccountsLeftOutOfPolicy() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        // The same organization DN is used for the service and the person, so the policy's
        // entitlement reaches the person.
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
        // No parameters in this entitlement; its target is the Badges service.
        policy.setPolicyName("Badges for all");
        policy.setPolicyMemebrshipType(2);
        policy.setAttribute("erentitlements", "<entitlement id=\"9\" type=\"1\" ownership=\"Individual\"><target>1;"
                + badges.getDistinguishedName() + "</target></entitlement>");
        policy.savePolicy(null);
        // through the service's work orders, each done
        assertTrue(AbstractITIMManagerFactory.getFactory().getLoginObject(session).login("admin", "secret1"));
        // Polls at most 100 rounds of 100 ms, about ten seconds, while the person owns no account.
        // Each round marks every pending to-do as successful. If no account appears, the loop just
        // ends and the later assertions fail.
        for (int i = 0; i < 100 && new AccountSearch().searchByOwner(ann.getDistinguishedName()).isEmpty(); i++) {
            Thread.sleep(100);
            for (Object g : AbstractITIMManagerFactory.getFactory().getTodoSearch(session).getGroupedTodos(Locale.ENGLISH, null)) {
                for (Object t : ((com.ibm.itim.ui.api.TodoGroup) g).getTodos(null)) {
                    ((com.ibm.itim.ui.api.WorkOrderTodo) t).success(null, null);
                }
            }
        }

        // Delete, then Preview on the confirmation: the summary, refreshed until the analysis is done
        WButton button = new WButton(new Id("button"));
        // The launch listener gets a list holding only this policy. PREVIEW must forward to the
        // summary view, which the listener leaves in the wrapper under its ID.
        assertEquals(ProvisioningPolicyPreviewSummaryView.URL,
                command(new ProvisioningPolicyPreviewLaunchListener(List.of(policy)), request, button, "PREVIEW"));
        ProvisioningPolicyPreviewSummaryView summary = (ProvisioningPolicyPreviewSummaryView) wrapper
                .getAttribute(ProvisioningPolicyPreviewSummaryView.ID);
        // Mirrors the components the summary's listener uses: two text components, five hyperlinks
        // (three of them twistie links named by their id plus "TWISTIE_HYPERLINK"), the stop
        // button and the hidden stop-refresh field. Storing it under the page name makes them
        // reachable.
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
        // Refresh is fired up to 100 times, 100 ms apart, until the preview status reaches 4. If
        // it never does, the loop ends and the table values read below may not be final.
        for (int i = 0; i < 100 && summary.getProvisioningPolicyPreview().getPreviewCurrentStatus() != 4; i++) {
            Thread.sleep(100);
            command(summary.getListener(), request, button, summary.getRefreshButtonId());
        }
        // the accounts the policy gave would be left disallowed, marked (Ann's among them): the row of marked accounts links to them
        String marked = (String) summary.getDisallowedTableModel().getValueAt(3, 1);
        // The marked count comes from row 3, column 1 of the disallowed table, as a string. Row 2
        // of the non-compliant table must show "0".
        assertEquals("0", summary.getNonCompliantTableModel().getValueAt(2, 1));
        // Rebuilds the link a rendered summary row would carry: the cell's name is the
        // details-load command, and the description "3" is the row index whose count was read as
        // marked.
        HyperlinkTableCell cell = new HyperlinkTableCell(summary.getListener());
        cell.setName("id_provisioning_policy_preview_disallowed_details_load");
        cell.getHyperlink().setDescription("3");
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        summary.getListener().commandPerformed(new CommandEvent(cell.getHyperlink(), tc, "load"));
        // Clicking the marked row must open the account list view, stored in the wrapper under
        // SESSION_ID.
        assertEquals(ProvisioningPolicyPreviewAccountListView.URL, tc.getForwardPath());
        ProvisioningPolicyPreviewAccountListView list = (ProvisioningPolicyPreviewAccountListView) wrapper
                .getAttribute(ProvisioningPolicyPreviewAccountListView.SESSION_ID);
        // Compared as strings because the summary cell holds text; the list must have exactly as
        // many rows as the summary counted.
        assertEquals(marked, String.valueOf(list.getAcctListTableModel().getRowCount()));
        boolean annsBadge = false;
        // Column 1 holds the service name and column 2 the owner. The flag becomes true only if
        // some row matches both, so an account of another owner on the same service does not
        // count.
        for (int r = 0; r < list.getAcctListTableModel().getRowCount(); r++) {
            annsBadge |= "Badges".equals(list.getAcctListTableModel().getValueAt(r, 1))
                    && "Ann Lee".equals(list.getAcctListTableModel().getValueAt(r, 2));
        }
        assertTrue(annsBadge);
    }

    @Test
    void changePreviewedOnSchedulePage() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        // server.getURI later reports the chosen port.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        // The web app directory is relative to the working directory, and the context path matches
        // the /itim/console/ prefix that action and row expect in hrefs.
        WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
        // Parent-first loading makes the web app use the test classpath's classes, including the
        // stores this class started.
        webapp.setParentLoaderPriority(true);
        // These three settings let Jetty compile the console's JSPs: the Jasper initializer, the
        // instance manager Jasper looks up by class name, and the starter bean that runs the
        // container initializers when the context starts.
        webapp.setAttribute("org.eclipse.jetty.containerInitializers", List.of(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
        server.setHandler(webapp);
        server.start();
        try {
            // The trailing slash makes relative paths such as "main" resolve under the console
            // context, not the server root.
            base = server.getURI().resolve("/itim/console/");
            get("main");
            post("j_security_check", "j_username=admin&j_password=secret1");
            // Each post(action(page), form) submits form to the first form of the previous page.
            // Here that chains the service launcher, the type choice and the naming page to create
            // the Doors service.
            post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")), "data.erservicename=Doors&finish=FINISH");
            // Creates two people through the person launcher. The first is added to the role; the
            // second stays outside it, so previewing the role-only policy later must list only the
            // second person's account.
            for (String person : new String[] { "data.cn=Cy+Ode&data.sn=Ode&submit=OK", "data.cn=Di+Fox&data.sn=Fox&submit=OK" }) {
                post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), person);
            }
            // the role Staff, Cy its member
            post(action(post(action(roles()), "create=Create")), "idroletyperadiobuttons=0&data.errolename=Staff&finish=OK");
            // DOTALL lets ".*?" cross line breaks between the role's name and its menu button. The
            // group captures the second quoted argument of the first buildMenu call after
            // ">Staff<", the base URL that menu commands are appended to.
            Matcher menu = Pattern.compile(">Staff<.*?buildMenu_\\w+\\('\\w+', '([^']+)'", Pattern.DOTALL).matcher(roles());
            assertTrue(menu.find());
            // %2A is the form-encoded "*", so the search finds names starting with the first
            // person's initial.
            String people = post(action(get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=addMembers")),
                    "id.combobox.person.criteria=0&id.textentry.person.info=Cy%2A&button.find=Search");
            post(action(post(action(get(row(people, "Cy Ode"))), "command.ok=OK")), "radio_schedule=0&SUBMIT=Submit");
            // Doors for everyone, automatic: both get an account
            String details = post(action(get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher")), "id_manage_provisioning_policies_load_create=Create");
            // Names the new policy Doors and opens the entitlement page with Add, whose service
            // select is searched next for the Doors option's numeric value.
            String entitlement = post(action(details), "id_provisioning_policy_details_name=Doors&id_provisioning_policy_details_load_create=Add");
            Matcher doors = Pattern.compile("<option value=\"(\\d+)\"[^>]*>Doors<").matcher(entitlement);
            assertTrue(doors.find(), entitlement);
            String e = "id_policy_provisioning_policy_entitlement_details_combobox_";
            // Builds the entitlement form from a shared prefix, using the option value found above
            // as the service id.
            details = post(action(entitlement), e + "target_type=2&" + e + "service=" + doors.group(1)
                    + "&id_provisioning_policy_entitlement_details_provisioning_options_radio=1&OK_id_provisioning_policy_entitlement_details_ok=OK");
            // fields("0") sends the membership for everyone, then the schedule page commits. Both
            // people should then get Doors accounts once the work orders are done.
            post(action(post(action(details), fields("0") + "&OK_id_provisioning_policy_details_submit=OK")),
                    "radio_schedule=0&id_provisioning_policy_details_commit_schedule_submit=Submit");
            String accounts = "";
            boolean pending = true;
            // Polls up to 100 rounds of 100 ms. The loop continues while work orders were still
            // found or while the second person's account list lacks the account id ">DiFox<", the
            // name without its space. Each round completes orders, opens that person's menu,
            // switches to the accounts command and searches all accounts.
            for (int i = 0; i < 100 && (pending || !accounts.contains(">DiFox<")); i++) {
                Thread.sleep(100);
                pending = completeWorkOrders();
                Matcher di = Pattern.compile(">Di Fox</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(post(action(get(
                        LAUNCH + "person.ManagePeopleTaskLauncher")), "id.combobox.person.criteria=0&id.textentry.person.info=Di%2A&button.find=Search"));
                assertTrue(di.find());
                get(di.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_PEOPLE-ACCOUNTS");
                accounts = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")),
                        "id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search");
            }

            // Change: Roles, Add, Staff ticked, OK, OK; Preview on the schedule page, Refresh until complete
            String policies = post(action(get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher")),
                    "radiobuttons.criteria=0&textentry.criteria=%2A&button.find=Search");
            // Selects the Doors row, then Change. The change made below is only previewed, never
            // committed, so Doors keeps its membership for everyone.
            details = post(action(get(row(policies, "Doors"))), "id_manage_provisioning_policies_load_change=Change");
            String found = post(action(post(action(details), fields("2") + "&id_provisioning_policy_details_add_role=Add")),
                    "combobox.criteria=0&search.value=%2A&button.find=Search");
            // Picks the Staff role from the search and returns to the details page with it added.
            details = post(action(get(row(found, "Staff"))), "command.ok=OK");
            // Remove is off with no role ticked, on once Staff's link ticks it (the table's selection listener)
            String off = "disabled=\"disabled\" id=\"id_provisioning_policy_details_remove_role\"";
            // The captured href is what selects the Staff row; fetching it must return a page on
            // which Remove is enabled.
            Matcher staff = Pattern.compile("href=\"/itim/console/([^\"]*)\">Staff<").matcher(details);
            assertTrue(details.contains(off) && staff.find(), details);
            assertFalse(get(staff.group(1).replace("&amp;", "&")).contains(off));
            // fields("2") sends the role membership when moving on to the schedule page.
            String schedule = post(action(details), fields("2") + "&OK_id_provisioning_policy_details_submit=OK");
            String summary = post(action(schedule), "radio_schedule=0&radio.provisioning_policy.enforcement=0&PREVIEW=Preview");
            // Up to 100 refreshes, 100 ms apart, until the summary page shows "complete".
            for (int i = 0; i < 100 && !summary.contains("complete"); i++) {
                Thread.sleep(100);
                summary = post(action(summary), "id_provisioning_policy_preview_refresh_button=Refresh");
            }
            // the marked disallowed accounts: Di's, not Cy's
            Matcher marked = Pattern.compile("<a [^>]*href=\"/itim/console/([^\"]*)\"[^>]*>Marked").matcher(summary);
            // Follows the first link whose text starts with "Marked". The account list it returns
            // must hold the second person's account but not the role member's.
            assertTrue(marked.find(), summary);
            accounts = get(marked.group(1).replace("&amp;", "&"));
            assertTrue(accounts.contains(">DiFox<") && !accounts.contains("CyOde"), accounts);

            // a policy for Staff's members, found by searching by role: Role, Change picks Staff, Search; and from Staff's menu
            found = post(action(post(action(post(action(get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher")),
                    "id_manage_provisioning_policies_load_create=Create")), fields("2").replace("Doors", "Staff+tools")
                    + "&id_provisioning_policy_details_add_role=Add")), "combobox.criteria=0&search.value=%2A&button.find=Search");
            post(action(post(action(post(action(get(row(found, "Staff"))), "command.ok=OK")), fields("2").replace("Doors", "Staff+tools")
                    + "&OK_id_provisioning_policy_details_submit=OK")), "radio_schedule=0&id_provisioning_policy_details_commit_schedule_submit=Submit");
            // Each step re-sends radiobuttons.criteria=2, keeping the role criterion chosen across
            // the Change, role-search and OK pages.
            policies = post(action(get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher")), "radiobuttons.criteria=2");
            found = post(action(policies), "radiobuttons.criteria=2&button.changerole=Change");
            found = post(action(found), "combobox.criteria=0&search.value=%2A&button.find=Search");
            String search = "radiobuttons.criteria=2&id_textentry_role=Staff&button.find=Search";
            policies = post(action(post(action(get(row(found, "Staff"))), "command.ok=OK")), search);
            // Only the new policy must be found by the Staff role; Doors' role change was
            // previewed and never committed, so it must not appear.
            assertTrue(policies.contains(">Staff tools<") && policies.contains("Direct") && !policies.contains(">Doors<"), policies);
            // The roles list is fetched again for a fresh menu URL, and the role's manage-policies
            // command leads to a policy list that must show the same result.
            menu = Pattern.compile(">Staff<.*?buildMenu_\\w+\\('\\w+', '([^']+)'", Pattern.DOTALL).matcher(roles());
            assertTrue(menu.find());
            get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES");
            policies = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), search);
            assertTrue(policies.contains(">Staff tools<") && !policies.contains(">Doors<"), policies);
            // its row selected, Clear empties the role table: Change and Delete are off (Change answered 500)
            String cleared = post(action(get(row(policies, "Staff tools"))), "radiobuttons.criteria=2&button.clearrole=Clear");
            // Checks each disabled button by its name in the cleared page, so a disabled attribute
            // on some other button cannot satisfy the assertion.
            for (String command : new String[] { "change", "delete" }) {
                assertTrue(Pattern.compile("disabled=\"disabled\"[^>]*name=\"id_manage_provisioning_policies_load_" + command + "\"").matcher(cleared).find(), cleared);
            }
        } finally {
            // Stops the server in finally, so the stores are restarted even when an assertion
            // above fails.
            server.stop();
            STORES.start(); // the console's stop stopped the stores that the other tests use
        }
    }

    /** The details page's fields of the policy Doors, for everyone (0) or roles (2). */
    /** Success on the to-do list's work orders (a manual service's automatic accounts wait for them), all of a group at once; whether there were any. */
    private boolean completeWorkOrders() throws Exception {
        // Takes the first work-order link on the to-do list. One call handles one item, or one
        // group through its Select all link, so callers loop until this returns false.
        Matcher item = Pattern.compile("href=\"([^\"]+)\"[^>]*>Manual service work order<").matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
        boolean found = item.find();
        if (found) {
            String order = get(item.group(1).replace("&amp;", "&"));
            Matcher all = Pattern.compile("href=\"([^\"]+)\" title=\"Select all\"").matcher(order);
            // A grouped order offers a Select all link and its own success button name; a single
            // order posts button.success directly from its page.
            boolean group = all.find();
            post(action(group ? get(all.group(1).replace("&amp;", "&")) : order), group ? "button.workorder.success=Success" : "button.success=Success");
        }
        return found;
    }

    /**
     * Builds the details form body: name Doors, empty caption, description and keywords, priority
     * 1, scope and status 0, and the given membership. For example, fields("0") ends with
     * member_type_button_group=0.
     */
    private static String fields(String members) {
        String f = "id_provisioning_policy_details_";
        return f + "name=Doors&" + f + "caption=&" + f + "description=&" + f + "priority=1&" + f + "keywords=&"
                + f + "scope_radio_button=0&" + f + "status_radio_button=0&" + f + "member_type_button_group=" + members;
    }

    /**
     * Searches all roles with "*". Each call returns fresh HTML, so the menu URLs read from it
     * come from the latest page.
     */
    private String roles() throws Exception {
        return post(action(get(LAUNCH + "role.ManageOrgRoleTaskLauncher")), "combobox.criteria=0&search.value=%2A&button.find=Search");
    }

    /** The link that selects the table row of the name. */
    private static String row(String html, String name) {
        // Matches an anchor whose only text is one of the two given box characters, then the next
        // cell, any tags, the quoted name and "<". The trailing "<" stops a name from matching a
        // longer one: "Staff" does not match "Staff tools<". The captured href has "&amp;"
        // unescaped before use.
        Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
        assertTrue(m.find(), name + " in " + html);
        return m.group(1).replace("&amp;", "&");
    }

    /** The action of the page's first form. */
    private static String action(String html) {
        // Takes only the first form on the page, with its action relative to /itim/console/, and
        // fails the test if there is none.
        Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
        assertTrue(m.find(), html);
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * A non-200 final status fails the test with the response body as the message.
     */
    private String get(String path) throws Exception {
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }

    /**
     * Sends the body as a URL-encoded form, so callers must encode values themselves, for example
     * %2A and "+".
     */
    private String post(String path, String form) throws Exception {
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }

    /**
     * Prefix of the task launcher paths, resolved against base by get and post.
     */
    private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";
}
