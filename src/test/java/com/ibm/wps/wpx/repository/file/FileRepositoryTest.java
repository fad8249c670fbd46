/*
 * Drives FileRepository directly through ResourceDescriptors that name a project, a folder and a
 * document. The test creates, updates and reads one document, then lists projects and documents.
 * It also checks that a folder climbing out of the base directory is refused, that an empty
 * project name is refused without touching stored files, and that deleting the project removes it.
 */
package com.ibm.wps.wpx.repository.file;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.wps.wpx.repository.*;
import java.io.File;
import java.nio.file.Path;
import java.util.Enumeration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileRepositoryTest {

    @TempDir
    Path base;

    @Test
    void storesAListUnderAFolderAndReadsItBack() throws Exception {
        RepositoryContext context = new RepositoryContext(FileRepository.class.getName(),
                FileRepositoryEnvironment.class.getName());
        context.setAttribute(RepositoryContext.DIRECTORY, base.toString());
        Repository repository = RepositoryFactory.createRepository(context, null);
        RepositoryEnvironment env = RepositoryEnvironmentFactory.createEnvironment(context, null);

        ResourceDescriptor doc = new ResourceDescriptor();
        doc.setProject("list1");
        // The surrounding slashes add no path segments: the file still lands at
        // list1/shared/model.xml.
        doc.setFolder("/shared/");
        doc.setDocument("model.xml");
        doc.setContent("<list/>".getBytes("UTF-8"));
        assertTrue(repository.createDocument(doc, env).isSuccessful());
        assertTrue(new File(base.toFile(), "list1/shared/model.xml").isFile());

        // The same descriptor is reused, so the update targets the document just created.
        doc.setContent("<list name='a'/>".getBytes("UTF-8"));
        assertTrue(repository.updateDocument(doc, env).isSuccessful());
        ResourceResult read = repository.getDocument(doc, env);
        assertEquals("<list name='a'/>", new String(read.getContent(), "UTF-8"));

        // An empty descriptor lists every project; exactly one is expected because the temporary
        // directory starts empty.
        Enumeration projects = repository.listProjects(new ResourceDescriptor(), env);
        assertEquals("list1", ((ResourceDescriptor) projects.nextElement()).getProject());
        assertFalse(projects.hasMoreElements());
        Enumeration docs = repository.listDocuments(doc, env);
        assertEquals("model.xml", ((ResourceDescriptor) docs.nextElement()).getDocument());

        doc.setFolder("../../outside");
        // A relative climb out of the base must raise RepositoryException instead of reading
        // outside it.
        assertThrows(RepositoryException.class, () -> repository.getDocument(doc, env));

        ResourceDescriptor noProject = new ResourceDescriptor();
        noProject.setProject("");
        assertThrows(RepositoryException.class, () -> repository.deleteProject(noProject, env));
        // The refused delete must leave the stored document in place.
        assertTrue(new File(base.toFile(), "list1/shared/model.xml").isFile());

        // This succeeds even though the descriptor still carries the climbing folder set above.
        assertTrue(repository.deleteProject(doc, env).isSuccessful());
        assertFalse(repository.containsProject(doc, env));
    }
}
