/*
 * Exercises ListRepository over two stores: a file repository rooted in a fresh temporary
 * directory, and a PCM repository reached through a local transport. The first test creates a list
 * from a template type and checks where its model file lands. It then reloads the list, exports it
 * to template XML and imports that XML under a new GUID, comparing field GUIDs and field counts.
 * It ends by doing the same create and load against the PCM store. The second test checks that a
 * name held under a country-only locale is written into the template XML.
 */
package com.ibm.wps.wpx.list.repository;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.wkplc.listadapter.ListRepositoryLogger;
import com.ibm.workplace.util.logging.Log;
import com.ibm.pcm.apis.transport.TransportFactory;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryEnvironmentFactory;
import com.ibm.wps.wpx.repository.RepositoryFactory;
import com.ibm.wps.wpx.repository.pcm.PCMRepositoryEnvironment;
import java.io.File;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Lists stored in the file and PCM repositories, and a list template exported and imported. */
class ListRepositoryTest {

    /**
     * JUnit injects a new empty directory for each test method and removes it afterwards, so both
     * tests can create a list named "issues" without meeting each other's files.
     */
    @TempDir
    Path base;

    /**
     * Drains the model's Enumeration of field GUIDs into a list and counts it, so two lists can be
     * compared by their number of fields.
     */
    private static int fields(ListDef list) {
        return Collections.list(list.getListModel().getFieldGUIDs()).size();
    }

    @Test
    void storesListsAndCopiesThemThroughTemplateXml() throws Exception {
        RepositoryContext file = new RepositoryContext();
        file.setRepositoryClass("com.ibm.wps.wpx.repository.file.FileRepository");
        file.setRepositoryEnvironmentClass("com.ibm.wps.wpx.repository.file.FileRepositoryEnvironment");
        file.setAttribute("Context:Directory", base.toString());
        // The repository and its environment are built from the same context, so both see the
        // directory attribute set just above.
        ListRepository files = new ListRepository(RepositoryFactory.createRepository(file, null),
                RepositoryEnvironmentFactory.createEnvironment(file, null), new ListSerializer(), "List_522");
        ListDef issues = files.createListFromTemplateType("issues", "List:Issues");
        // The list's GUID becomes the top folder, and its model is written under "Shared".
        assertTrue(new File(base.toFile(), "issues/Shared/model.xml").isFile());
        ListDef read = files.loadList("issues");
        assertEquals("Issues", read.getListModel().getListName(Locale.ENGLISH));
        // The loaded list must have the same number of fields as the one returned at creation, so
        // nothing is lost between writing and reading.
        assertEquals(fields(issues), fields(read));

        String xml = files.convertListIntoTemplateXML("issues");
        ListModel copy = files.createFromListTemplate("copy", xml).getListModel();
        // Compared as ordered lists, so the imported copy must hold the same field GUIDs in the
        // same order as the source.
        assertEquals(Collections.list(read.getListModel().getFieldGUIDs()), Collections.list(copy.getFieldGUIDs()));
        assertEquals(fields(read), fields(files.loadList("copy")));
        // the template again without a GUID keeps the one it holds, "issues": refused, and that list stays whole
        assertNull(files.createFromListTemplate(null, xml));
        assertEquals(fields(read), fields(files.loadList("issues")));

        RepositoryContext pcm = new RepositoryContext();
        pcm.setRepositoryClass("com.ibm.wps.wpx.repository.pcm.PCMRepository");
        // Unlike the file store, this one gets a logger, and its environment is built directly
        // around an authoring environment on a local transport instead of through the factory.
        Repository store = RepositoryFactory.createRepository(pcm, new ListRepositoryLogger(Log.get(getClass())));
        RepositoryEnvironment env = new PCMRepositoryEnvironment(
                new AuthoringEnvironment(TransportFactory.createLocalTransport("tester", 1)), "", true);
        ListRepository pcmLists = new ListRepository(store, env, new ListSerializer(), "List_522");
        pcmLists.createListFromTemplateType("agenda", "List:Agenda");
        assertTrue(pcmLists.listExists("agenda"));
        assertEquals("Agenda", pcmLists.loadList("agenda").getListModel().getListName(Locale.ENGLISH));
        // A GUID that was never created answers false instead of throwing.
        assertFalse(pcmLists.listExists("missing"));
    }

    /** A template of a list for a locale that names a country alone ("_GB") holds the list's name under that locale. */
    @Test
    void templateXmlForACountryOnlyLocale() throws Exception {
        RepositoryContext file = new RepositoryContext();
        file.setRepositoryClass("com.ibm.wps.wpx.repository.file.FileRepository");
        file.setRepositoryEnvironmentClass("com.ibm.wps.wpx.repository.file.FileRepositoryEnvironment");
        file.setAttribute("Context:Directory", base.toString());
        ListRepository files = new ListRepository(RepositoryFactory.createRepository(file, null),
                RepositoryEnvironmentFactory.createEnvironment(file, null), new ListSerializer(), "List_522");
        ListDef issues = files.createListFromTemplateType("issues", "List:Issues");
        // The locale has an empty language and country GB, and its toString is "_GB", which is the
        // attribute value the assertion below expects.
        issues.getListModel().setListName(new Locale("", "GB"), "Issues");
        String xml = files.convertListIntoTemplateXML(issues, new Locale[] { new Locale("", "GB") });
        // The whole XML is passed as the failure message, so a mismatch shows what was actually
        // written.
        assertTrue(xml.contains("<px-language locale=\"_GB\">Issues</px-language>"), xml);
    }
}
