/*
 * Runs an export and import round trip against stores started locally for this class. The class
 * setup makes a temporary data home and keystore, starts the stores and adds a sign-on user. The
 * test signs that user on through proxied session and request objects and sends a role export
 * through the submit listener. It then polls the export list until the export completes, downloads
 * the file through a proxied response and feeds it back through the import and conflict listeners.
 * The session wrapper taken from the request carries pages, views and listeners between these
 * steps, so they must run in the order written.
 */
package com.ibm.itim.ui.listener.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.migration.ExportDefineContentsView;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.tasklauncher.migration.MigrationImportTaskLauncher;
import com.ibm.itim.ui.view.migration.ExportFilterView;
import com.ibm.itim.ui.view.migration.ImportConflictsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An export of a chosen role started from the export naming page writes a file holding that role only (Create is
 * off while it runs, on again once the list shows it done); importing the file back, with its conflict resolved for the
 * file, restores the role. */
class SubmitExportListenerTest {

    /**
     * Parent of the roles added here, and the suffix of the role DN given to the sign-on user.
     */
    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

    /**
     * A single instance, so stop() stops the same stores that start() started.
     */
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        // A new temporary directory on each run, so no keystore or data is shared with an earlier
        // run; nothing here deletes it.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        // The keystore is created under the temporary home before the stores start.
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        STORES.start();
        // true makes attribute IDs case-insensitive, as JNDI defines for BasicAttributes.
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "boss");
        // The password is stored as the Base64 text of the SHA-256 digest of its UTF-8 bytes; the
        // test signs on with the plain "s3cret".
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        attrs.put("erroles", "erglobalid=00000000000000000001,ou=sysRoles," + ORG);
        // JNDI needs a Hashtable environment, so the LDAP connection properties are copied into
        // one.
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        // The returned context is closed at once, because only the new entry is wanted.
        ctx.createSubcontext("eruid=boss,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
        ctx.close();
    }

    @AfterAll
    static void stop() throws Exception {
        // Stores stop first; then the data property and the properties cache are cleared, so the
        // next class starts from its own settings.
        STORES.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * One handler serves session, request and response. Attribute calls use the given map,
     * getSession returns the given session (null for a session itself), getOutputStream returns
     * the map's "out" entry, and any other method returns null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
        return type.cast(Proxy.newProxyInstance(SubmitExportListenerTest.class.getClassLoader(),
                new Class<?>[] { type }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        // The previous value is returned, but the servlet setters are void, so it
                        // goes unused.
                        return attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    case "getAttributeNames":
                        return Collections.enumeration(attributes.keySet());
                    case "getSession":
                        return session;
                    case "getLocale":
                        return Locale.ENGLISH;
                    case "getId":
                        return "s1";
                    case "getOutputStream":
                        // Lets a response built with a map holding "out" hand the listener a
                        // stream the test can read.
                        return attributes.get("out");
                    default:
                        return null;
                    }
                }));
    }

    /**
     * Builds a role with the given name and the description "original" under ORG. The entity is
     * returned so the test can change the role later.
     */
    private static RoleEntity addRole(String name) throws Exception {
        Role role = new Role("Role");
        role.setAttribute(new AttributeValue("errolename", name));
        role.setAttribute(new AttributeValue("description", "original"));
        RoleEntity entity = new RoleEntity(role);
        entity.add(new DistinguishedName(ORG));
        return entity;
    }

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), refreshing the import list and reading the
     * first row's status. It stops as soon as that status equals wanted. Otherwise it returns the
     * last status read, so a failing assertEquals shows the actual value. Only row 0 is read.
     */
    private static String status(ImportFilterView imports, TriggerContext tc, String wanted) throws Exception {
        String status = null;
        for (int i = 0; i < 100 && !wanted.equals(status); i++) {
            Thread.sleep(100);
            imports.refreshImportList(tc);
            status = ((MigrationDataDescriptor) imports.getResultsView().getTableModel().get(0)).getStatus();
        }
        return status;
    }

    @Test
    void exportsChosenRole() throws Exception {
        RoleEntity role = addRole("Export Role");
        // Made only so the downloaded file can be checked to leave it out.
        addRole("Other Role");
        HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
        // The request's getSession returns the session above, so the login and the wrapper share
        // one attribute map.
        HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
        assertTrue(AbstractITIMManagerFactory.getFactory().getLoginObject(session).login("boss", "s3cret"));
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        ExportFilterView exports = new ExportFilterView(wrapper, Locale.ENGLISH);
        exports.set();
        // the exports' page, with its Create button
        WPage list = new WPage();
        WButton create = new WButton(new Id("CREATE_EXPORT"));
        list.add(create);
        // The list page goes under the export view's page name; the later asserts read its Create
        // button's enabled state.
        wrapper.setAttribute(exports.getPageName(), list);
        ExportDefineContentsView contents = new ExportDefineContentsView(wrapper, Locale.ENGLISH);
        contents.set();
        // Only "Export Role" is chosen as content.
        contents.getExportItems().add(new ExportItem(null, "Export Role", "role", null, null, false));

        // the naming page: export and file name, its OK button
        WPage page = new WPage();
        WTextEntry name = new WTextEntry(new Id("export_name"));
        name.setText("roles");
        WTextEntry file = new WTextEntry(new Id("import_upload_id"));
        file.setText("roles.xml");
        WButton ok = new WButton(new Id("OK_submitButtonName"));
        page.add(name);
        page.add(file);
        page.add(ok);
        wrapper.pushState();
        // This context is reused below for list refreshes and for the import listeners.
        TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
        new SubmitExportListener().commandPerformed(new CommandEvent(ok, tc, "OK_submitButtonName"));
        // After submitting, the listener forwards back to the export list page.
        assertEquals("/jsp/migration/export_filter.jsp", tc.getForwardPath());
        assertFalse(create.isEnabled());

        // Waits up to about 10 s. Any row with COMPLETED_SUCCESS is taken, and the last such row
        // in list order wins.
        MigrationDataDescriptor done = null;
        for (int i = 0; i < 100 && done == null; i++) {
            Thread.sleep(100);
            exports.refreshExportList(tc);
            for (Object d : exports.getResultsView().getTableModel().getAllObjects()) {
                if ("COMPLETED_SUCCESS".equals(((MigrationDataDescriptor) d).getStatus())) done = (MigrationDataDescriptor) d;
            }
        }
        // "roles" is the export name typed on the naming page.
        assertEquals("roles", done.getDescriptiveName());
        // the list read again with the export done: another may start
        assertTrue(create.isEnabled());

        // the file's link downloads it
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The map that serves the response proxy; its "out" stream copies each byte written into
        // bytes.
        Map<String, Object> out = new HashMap<String, Object>();
        out.put("out", new ServletOutputStream() {
            public void write(int b) { bytes.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener l) { }
        });
        WHyperlink link = new WHyperlink();
        // The link carries the export's row index in the table model as its description.
        link.setDescription(String.valueOf(exports.getResultsView().getTableModel().indexOf(done)));
        // This constructor also takes a response, which the download listener writes to.
        TriggerContext download = new TriggerContext(request, proxy(HttpServletResponse.class, out, null), Locale.ENGLISH,
                new HashMap(), null, null);
        new DownloadExportListener().commandPerformed(new CommandEvent(link, download, "DOWNLOAD_EXPORT"));
        String xml = bytes.toString("UTF-8");
        assertTrue(xml.contains("Export Role"), xml);
        assertFalse(xml.contains("Other Role"), xml);

        // the role changes; the file is imported through Manage Imports: its conflict is resolved for the file
        role.getDirectoryObject().setAttribute(new AttributeValue("description", "changed"));
        role.update();
        // Starts the import task; the wrapper is then fetched again instead of reusing the
        // export's reference.
        new MigrationImportTaskLauncher().launchTask(request, null, AbstractITIMManagerFactory.getFactory(),
                WebForwardFactory.getInstance().getCurrentWebForward(request));
        wrapper = SessionWrapperUtils.getSessionWrapper(request);
        WPage upload = new WPage();
        WTextEntry importName = new WTextEntry(new Id("import_name"));
        importName.setText("back");
        WFileInput importFile = new WFileInput(new Id("import_upload_id"));
        importFile.setFileName("roles.xml");
        // The uploaded data is exactly the bytes the download produced.
        importFile.setFileData(bytes.toByteArray());
        WButton submit = new WButton(new Id("SUBMIT"));
        upload.add(importName);
        upload.add(importFile);
        upload.add(submit);
        ((ICommandListener) wrapper.getAttribute("id_import_listener")).commandPerformed(new CommandEvent(submit, tc, "SUBMIT"));
        ImportFilterView imports = ImportFilterView.get(wrapper);
        assertEquals("CONFLICTS_DETECTED", status(imports, tc, "CONFLICTS_DETECTED"));
        // Import Data opened again (a new session of the task) shows the import's conflicts
        new MigrationImportTaskLauncher().launchTask(request, null, AbstractITIMManagerFactory.getFactory(),
                WebForwardFactory.getInstance().getCurrentWebForward(request));
        wrapper = SessionWrapperUtils.getSessionWrapper(request);
        imports = ImportFilterView.get(wrapper);
        assertEquals("CONFLICTS_DETECTED", status(imports, tc, "CONFLICTS_DETECTED"));
        WHyperlink conflicts = new WHyperlink();
        // Row 0, the only import in the list.
        conflicts.setDescription("0");
        new ShowConflictsListener().commandPerformed(new CommandEvent(conflicts, tc, "SHOW_CONFLICTS"));
        // Selects the first conflict, so the submit applies the file's side to it.
        ImportConflictsView.get(wrapper).getResultsView().getTableModel().setSelectionInterval(0, 0, null);
        new SubmitConflictsListener().commandPerformed(new CommandEvent(new WButton(), tc, ManageImportListener.SUBMIT_CONFLICTS));
        assertEquals("COMPLETED_SUCCESS", status(imports, tc, "COMPLETED_SUCCESS"));
        // The role is read back from the store, and its description is the file's "original"
        // again.
        assertEquals("original", new RoleSearch().lookup(role.getDistinguishedName()).getDirectoryObject()
                .getAttribute("description").getString());
    }
}
