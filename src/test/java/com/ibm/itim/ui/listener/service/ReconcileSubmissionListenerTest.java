/*
 * Runs account reconciliation for two services against stores started once for the whole class,
 * and checks the accounts, the report table and the schedules that result. start creates a
 * temporary data directory with a keystore, points ITIM_DATA at it and starts the stores; stop
 * undoes both, so every test shares the same directory and database contents. The tests reach the
 * console listeners through map-backed dynamic proxies of the servlet session and request. The
 * first test seeds a directory branch, people, a role, a provisioning policy and an adoption rule
 * through Dao, then runs Reconcile Now and two scheduled runs; the others check the frequency
 * listener's field visibility and a manual service's uploaded file.
 */
package com.ibm.itim.ui.listener.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Reconcile Accounts of a directory service, scheduled daily and run now, through the console's listener and
 * then by its schedule.
 */
class ReconcileSubmissionListenerTest {

    /**
     * Parent DN for the seeded people, roles and policies, and the erparent of both services
     * created here.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * A single instance held by the class, so its stores live from start until stop and are shared
     * by all three tests.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        // ITIM_DATA must point at the temporary directory before PropertiesManager is cleared and
        // read again, so the keystore and the stores use this run's files.
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        // The stores start only after the keystore exists, since createKeystore runs first.
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
        // Clearing the property and the cached properties keeps this class's data location from
        // reaching later test classes in the same JVM.
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Builds a dynamic proxy of type whose attribute methods read and write the given map;
     * getSession returns session, getLocale English and getId "s1". Every other method returns
     * null, so calling one whose return type is primitive throws NullPointerException when the
     * proxy's result is unboxed.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(ReconcileSubmissionListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        // Map.put returns the previous value; for the void setAttribute the
                        // proxy's result is ignored.
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    case "getAttributeNames":
                        // Enumerates the live key set, so changing the map while this enumeration
                        // is read can throw ConcurrentModificationException.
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

    /**
     * Attributes are created case-insensitive (the true argument), and objectclass holds one value
     * per class given, e.g. entry("top", "person") gives a two-valued objectclass.
     */
    private static BasicAttributes entry(String... classes) {
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        for (String c : classes) {
            oc.add(c);
        }
        attrs.put(oc);
        return attrs;
    }

    @Test
    void reconcileNowTakesInTheServicesAccountsAndKeepsTheSchedule() throws Exception {
        Dao dao = Dao.getInstance();
        // the managed resource: a directory branch holding three users
        BasicAttributes ou = entry("top", "organizationalUnit");
        // This branch is the base of the provider URL set below, so the provider sees exactly the
        // entries inserted under it.
        ou.put("ou", "recon");
        dao.insert("ou=recon,dc=com", ou);
        // nobody gets no matching person below, so the adoption rule finds no owner for it.
        for (String uid : new String[] { "jdoe", "asmith", "nobody" }) {
            BasicAttributes user = entry("top", "organizationalUnit", "erAccountItem");
            user.put("ou", uid);
            user.put("eruid", uid);
            user.put("cn", "User " + uid);
            dao.insert("eruid=" + uid + ",ou=recon,dc=com", user);
        }
        // two people, one in the role the provisioning policy grants the service to
        for (String uid : new String[] { "jdoe", "asmith" }) {
            BasicAttributes person = entry("top", "person", "organizationalPerson", "inetOrgPerson", "erPersonItem");
            person.put("erglobalid", "p" + uid);
            person.put("uid", uid);
            person.put("cn", uid);
            person.put("sn", uid);
            // Only jdoe holds role r1, which the provisioning policy names, so only jdoe's account
            // is granted by the policy.
            if (uid.equals("jdoe")) {
                person.put("erroles", "erglobalid=r1,ou=roles," + ORG);
            }
            dao.insert("erglobalid=p" + uid + ",ou=people," + ORG, person);
        }
        BasicAttributes policy = entry("top", "erProvisioningPolicy");
        policy.put("erglobalid", "7301");
        policy.put("erpolicyitemname", "recon policy");
        policy.put("erpolicymembership", "3;erglobalid=r1,ou=roles," + ORG);
        policy.put("erpolicytarget", "DirService");
        dao.insert("erglobalid=7301,ou=policies," + ORG, policy);
        // the adoption rule: the person whose uid is the account's user id
        BasicAttributes rule = entry("top", "erAdoptionPolicy");
        rule.put("erglobalid", "ar1");
        rule.put("erpolicytarget", "DirService");
        // The script searches people whose uid equals the account's eruid, which adopts jdoe and
        // asmith to the people inserted above.
        rule.put("erjavascript",
                "PersonSearch.searchByFilter('Person', '(uid=' + subject.get('eruid').getValueString() + ')', 2);");
        dao.insert("erglobalid=ar1,ou=policies," + ORG, rule);
        // a service type whose provider is the directory provider on that branch
        BasicAttributes profile = entry("top", "erObjectProfile", "erServiceProfile");
        profile.put("erglobalid", "7901");
        profile.put("erobjectprofilename", "DirService");
        profile.put("ercategory", "Service");
        profile.put("ercustomclass", "erDSMLInfoService");
        profile.put("ername", "erservicename");
        profile.put("eruserclass", "erAccountItem");
        profile.put("erobjectprofile", "DirAccount");
        BasicAttribute props = new BasicAttribute("erproperties");
        props.add("com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY="
                + "com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProviderFactory");
        props.add("java.naming.factory.initial=com.sun.jndi.ldap.LdapCtxFactory");
        // The URL's base DN is the ou=recon branch inserted at the start of this test.
        props.add("java.naming.provider.url=ldap://127.0.0.1:1389/ou=recon,dc=com");
        props.add("java.naming.security.principal=cn=root");
        props.add("java.naming.security.credentials=secret");
        profile.put(props);
        dao.insert("erglobalid=7901,ou=serviceProfile,ou=itim,ou=org,dc=com", profile);
        dao.close();
        ProfileLocator.create();
        // Registers the DirAccount profile named by the service profile's erobjectprofile, keyed
        // on eruid.
        ProfileLocator.registerProfile(new ObjectProfile("Account", "DirAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));

        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        ServiceType type = null;
        // Keeps the last service type named DirService; if none matched, type stays null and
        // createService gets null.
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            if ("DirService".equals(((ServiceType) t).getName())) {
                type = (ServiceType) t;
            }
        }
        Service service = factory.createService(session, type);
        service.setName("Directory");
        service.setAttribute("erparent", ORG);
        service.setAttribute("ernoncomplianceaction", "1"); // suspend what the policies don't allow
        service.create();
        // Baseline: before reconciliation the service has no account for jdoe.
        assertEquals(0, factory.getAccountSearch(session).searchAccountsByUserId("jdoe", service).size());

        // the reconcile page: daily, reconcile now ticked
        DefaultExtendedListModel frequency = ReconcileLaunchUtils.createFrequencyListModel(Locale.ENGLISH, true);
        // Index 0 is daily, the same index the frequency test pairs with its daily case.
        frequency.setSelectionInterval(0, 0, null);
        wrapper.setAttribute("listmodel.frequency", frequency);
        WForm form = new WForm(new Id("form"));
        WCheckBox now = new WCheckBox(new Id("checkbox.reconcile_now"));
        now.setChecked(true);
        form.add(now);
        // The trigger context carries the proxied request, whose session holds the wrapper the
        // listener reads the frequency model from.
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        new ReconcileSubmissionListener(service).commandPerformed(new CommandEvent(form, tc, "ok"));

        // The listener keeps a failure in the wrapper under exception.reconcile instead of
        // throwing it, so it is rethrown here to fail the test with its cause.
        if (wrapper.getAttribute("exception.reconcile") != null) {
            throw (Exception) wrapper.getAttribute("exception.reconcile");
        }
        // each entry came in through the reconciliation engine: the adopted account is owned and
        // compliant, the one the policy does not grant is owned and disallowed, the third an orphan
        Account jdoe = (Account) factory.getAccountSearch(session).searchAccountsByUserId("jdoe", service).get(0);
        assertEquals("User jdoe", jdoe.getAttributeValue("cn"));
        assertEquals("erglobalid=pjdoe,ou=people," + ORG, jdoe.getAttributeValue("owner"));
        assertEquals("1", jdoe.getAttributeValue("eraccountcompliance"));
        Account asmith = (Account) factory.getAccountSearch(session).searchAccountsByUserId("asmith", service).get(0);
        assertEquals("erglobalid=pasmith,ou=people," + ORG, asmith.getAttributeValue("owner"));
        assertEquals("2", asmith.getAttributeValue("eraccountcompliance"));
        // the service's non-compliance action suspends it, on the resource through its provider and here
        assertEquals("1", asmith.getAttributeValue("eraccountstatus"));
        // Reads the resource's entry back from the directory, checking the suspension reached the
        // resource and not only the stored account.
        assertEquals("1", Dao.getInstance().read("eruid=asmith,ou=recon,dc=com").getAttribute("eraccountstatus").getString());
        // the Reconciliation Report's rows: what the reconciliation did to each account
        try (java.sql.Connection c = com.ibm.itim.util.DBConnectionManager.getConnection();
                java.sql.PreparedStatement ps = c.prepareStatement("SELECT USER_ID, ACTION FROM "
                        + com.ibm.itim.util.DBConnectionManager.DBOWNER + ".RECONCILIATION_ENTRY WHERE SERVICE_NAME IN (?, ?) ORDER BY USER_ID, ACTION")) {
            ps.setString(1, "Directory"); // this class's services' rows (other tests' reconciliations share the database)
            ps.setString(2, "Payroll");
            java.sql.ResultSet rs = ps.executeQuery();
            StringBuilder rows = new StringBuilder();
            while (rs.next()) {
                rows.append(rs.getString(1)).append(' ').append(rs.getString(2)).append(';');
            }
            // Rows are ordered by user id then action and joined as "user action;", so the
            // expected string fixes both the set of rows and their order.
            assertEquals("asmith FP;asmith NL;asmith NO;asmith SA;jdoe NL;jdoe NO;nobody NO;", rows.toString());
        }
        Account nobody = (Account) factory.getAccountSearch(session).searchAccountsByUserId("nobody", service).get(0);
        assertEquals(null, nobody.getAttributeValue("owner"));
        // The daily schedule kept on the service has no day of month, which reads as -1.
        assertEquals(-1, service.getReconciliationSchedule().getDayOfMonth());

        // the daily schedule runs by itself: a user added to the resource comes in at its time
        dao = Dao.getInstance();
        BasicAttributes late = entry("top", "organizationalUnit", "erAccountItem");
        late.put("ou", "late");
        late.put("eruid", "late");
        // Inserted after Reconcile Now, so only a scheduled run can bring this user in.
        dao.insert("eruid=late,ou=recon,dc=com", late);
        dao.close();
        java.util.Date today = new java.util.Date();
        AccountEntryHandler.runScheduledReconciliations(today);
        // A run at the current time does not reach the daily schedule's next due time.
        assertEquals(0, factory.getAccountSearch(session).searchAccountsByUserId("late", service).size());
        // Two days later is today plus 2 × 86,400,000 ms = 172,800,000 ms (48 hours), past the
        // next daily run, so this run takes late in.
        AccountEntryHandler.runScheduledReconciliations(new java.util.Date(today.getTime() + 2 * 86400000L));
        assertEquals(1, factory.getAccountSearch(session).searchAccountsByUserId("late", service).size());

        // a reconciliation kept by Setup Reconciliation (OK on its page) runs by itself at its time too
        com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit nightly = service.getReconciliationSchedule();
        nightly.setName("nightly");
        // The schedule is cleared from the service before the setup listener runs, so the later
        // scheduled run can only come from what Setup Reconciliation stores.
        service.setReconciliationSchedule(null);
        com.ibm.itim.ui.view.service.SetupReconSchedulesView setup = new com.ibm.itim.ui.view.service.SetupReconSchedulesView(
                wrapper, Locale.ENGLISH);
        setup.setServiceInstance(service);
        // A mutable list, since the setup view is given its own list of reconciliation units.
        setup.setReconUnitList(new java.util.ArrayList(Collections.singletonList(nightly)));
        setup.setReconCheckPolicyOption(true);
        new ReconSetupSubmitListener(setup).commandPerformed(new CommandEvent(form, tc, "ok"));
        dao = Dao.getInstance();
        // The same attributes object is reused with new ou and eruid values and inserted under a
        // new DN.
        late.put("ou", "later");
        late.put("eruid", "later");
        dao.insert("eruid=later,ou=recon,dc=com", late);
        dao.close();
        AccountEntryHandler.runScheduledReconciliations(today);
        assertEquals(0, factory.getAccountSearch(session).searchAccountsByUserId("later", service).size());
        // Same 48-hour step as above: the schedule kept by Setup Reconciliation takes later in
        // only on the later run.
        AccountEntryHandler.runScheduledReconciliations(new java.util.Date(today.getTime() + 2 * 86400000L));
        assertEquals(1, factory.getAccountSearch(session).searchAccountsByUserId("later", service).size());
    }

    /** Reconcile Accounts' frequency (its radio buttons) shows only the day and time fields that it uses. */
    @Test
    void frequencyShowsOnlyItsFields() throws Exception {
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        com.ibm.psw.wcl.core.form.WRadioButtonGroup frequency = new com.ibm.psw.wcl.core.form.WRadioButtonGroup(new Id("radiobuttons.frequency"),
                ReconcileLaunchUtils.createFrequencyListModel(Locale.ENGLISH, true));
        // Field order is week day, month day, time; each inner array of shown follows this order.
        com.ibm.psw.wcl.core.WComponent[] fields = { new com.ibm.psw.wcl.core.form.WComboBox(new Id("combobox.days_of_week"), null),
                new com.ibm.psw.wcl.core.form.WComboBox(new Id("combobox.days_of_month"), null),
                new com.ibm.psw.wcl.core.form.WTimeChooser(new Id("timechooser")) };
        WForm form = new WForm(new Id("form"));
        form.add(new com.ibm.psw.wcl.components.message.WMessageBox(new Id("messagebox.reconcile.error")));
        form.add(frequency);
        for (com.ibm.psw.wcl.core.WComponent field : fields) {
            form.add(field);
        }
        new com.ibm.psw.wcl.tags.core.WJspPage().add(form);
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        ReconcileFrequencyListener listener = new ReconcileFrequencyListener();
        // weekly, monthly, daily, none: the week's day, the month's, neither, and no time either
        boolean[][] shown = { { true, false, true }, { false, true, true }, { false, false, true }, { false, false, false } };
        int[] choices = { 1, 2, 0, 3 };
        for (int i = 0; i < choices.length; i++) {
            // Selecting before each event makes the listener see the new choice; the same fields
            // are checked after every choice, so each step also proves the previous choice's
            // fields were hidden again.
            frequency.getModel().setSelectionInterval(choices[i], choices[i], null);
            // The event's command is the radio group's id, the one the frequency listener handles.
            listener.commandPerformed(new CommandEvent(frequency, tc, "radiobuttons.frequency"));
            for (int f = 0; f < fields.length; f++) {
                assertEquals(shown[i][f], fields[f].isVisible(), "choice " + choices[i] + ", field " + f);
            }
        }
    }

    /** Reconcile Now of a manual service: the uploaded file (a multipart request whose trigger is in its URL) is reconciled. */
    @Test
    void uploadedFileOfManualServiceIsReconciled() throws Exception {
        // Created again here so this test's profile lookup does not rest on the first test having
        // run.
        ProfileLocator.create();
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        ServiceType manual = null;
        for (Object t : factory.getSystemSearch(session).getServiceTypes()) {
            if ("ManualService".equals(((ServiceType) t).getName())) {
                manual = (ServiceType) t;
            }
        }
        // No provider settings are set on this service; its accounts come only from the file given
        // to performManualReconciliation.
        Service service = factory.createService(session, manual);
        service.setName("Payroll");
        service.setAttribute("erparent", ORG);
        service.create();

        // A header line naming eruid and description, then one row for jdoe and one for asmith.
        byte[] csv = "eruid,description\njdoe,John Doe\nasmith,Ann Smith\n".getBytes("UTF-8");
        javax.servlet.http.Part file = (javax.servlet.http.Part) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { javax.servlet.http.Part.class }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getSubmittedFileName":
                        return "accounts.csv";
                    case "getName":
                        return "fileinput.recon_file";
                    case "getInputStream":
                        // A new stream on each call, so every read of the part starts at the first
                        // byte of the file.
                        return new java.io.ByteArrayInputStream(csv);
                    default:
                        return null;
                    }
                });
        // Only getParts, getQueryString and getContentType are answered; the multipart content
        // type with a boundary marks the request as an upload.
        HttpServletRequest upload = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getParts":
                        return List.of(file);
                    case "getQueryString":
                        return "wt=12";
                    case "getContentType":
                        return "multipart/form-data; boundary=x";
                    default:
                        return null;
                    }
                });
        com.ibm.itim.ui.controller.MultipartServletRequest request = new com.ibm.itim.ui.controller.MultipartServletRequest(upload);
        // The query string "wt=12" is the only source of wt, since the multipart body holds just
        // the file part.
        assertEquals("12", request.getParameter("wt"));
        // The file's bytes are decoded as UTF-8 and handed to the service as text.
        service.performManualReconciliation(new String(request.getFileData(), "UTF-8"), false);
        // One asmith account on Payroll shows the uploaded row was reconciled.
        assertEquals(1, factory.getAccountSearch(session).searchAccountsByUserId("asmith", service).size());
    }
}
