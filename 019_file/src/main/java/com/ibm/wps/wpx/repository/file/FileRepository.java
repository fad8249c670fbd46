/*
 * Maps a repository interface onto the file system: the environment's base directory holds one
 * directory per project, folders are nested directories below it, and documents are plain files
 * inside them. Each operation casts the environment to FileRepositoryEnvironment and reads the
 * base directory from it, so that environment must have its directory set before any call.
 * Descriptor names are joined onto the base, with folder paths trimmed by getFolderName and '/'
 * turned into the platform separator, and the result is checked with inBase before use. Apart from
 * constants, the class holds no state between calls. Errors leave each method as a
 * RepositoryException that carries only the message.
 */
package com.ibm.wps.wpx.repository.file;

import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryLogger;
import com.ibm.wps.wpx.repository.ResourceDescriptor;
import com.ibm.wps.wpx.repository.ResourceResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Repository that stores projects, folders and documents as plain files below a base directory.
 */
public class FileRepository implements Repository {

    // file name suffix of metadata files about projects, folders/docs
    private final static String META = ".hidden.properties";

    private final static String META_PROJECT = "project.hidden.properties";

    private final static String META_FOLDER = "folder.hidden.properties";

    private final static String META_FILE = "file.hidden.properties";

    /** Initializes the repository; nothing needs to be set up. */
    public void init(RepositoryContext context, RepositoryLogger logger) throws RepositoryException {
    }

    /** Returns the logger of this repository; there is none. */
    public RepositoryLogger getRepositoryLogger() {
        return null;
    }

    /** Test if a project exists */
    public boolean containsProject(ResourceDescriptor projectDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {

        // The cast sits outside the try, so an environment of another type raises
        // ClassCastException directly rather than a RepositoryException.
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(projectDescriptor);

            // A project is just a directory named after the project directly below the base, so
            // existence of that directory is the whole test; inBase throws first if the name leads
            // outside the base, for example "../x".
            File directory = inBase(env.getDirectory(), env.getDirectory() + File.separator + project);
            return directory.exists();
        } catch (Exception e) {
            // Any exception, including the IOException from inBase, is turned into a
            // RepositoryException, and only its message is passed on.
            throw new RepositoryException(e.getMessage());
        }
    }

    /**
     * List all projects, i.e. the directories inside the base directory.
     * 
     * @return Enumeration of projects.
     */
    public Enumeration listProjects(ResourceDescriptor context, RepositoryEnvironment repositoryEnvironment)
            throws RepositoryException {

        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            Vector results = new Vector();
            File file = new File(env.getDirectory());
            String[] projects = file.list();
            // File.list returns null when the base directory is missing or is not a directory, and
            // the null check then yields an empty enumeration instead of failing.
            for (int i = 0; projects != null && i < projects.length; i++) {
                File f = new File(env.getDirectory() + File.separator + projects[i]);
                // Only subdirectories count as projects; plain files lying directly in the base
                // directory are skipped.
                if (f.exists() && f.isDirectory()) {
                    ResourceDescriptor desc = new ResourceDescriptor();
                    desc.setProject(projects[i]);
                    results.addElement(desc);
                }
            }

            return results.elements();
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /**
     * Returns a <code>ResourceDescriptor</code> for the specified project.
     * 
     * @return ResourceDescriptor holding the project name.
     */
    public ResourceDescriptor getProjectDescriptor(ResourceDescriptor projectDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(projectDescriptor);

            File dir = new File(env.getDirectory() + File.separator + project);

            // The project's existence is not checked, so a descriptor carrying only the given
            // project name comes back even for an unknown project.
            ResourceDescriptor descResult = new ResourceDescriptor();
            descResult.setProject(project);
            return descResult;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /**
     * Creates a new project.
     * 
     */
    public ResourceResult createProject(ResourceDescriptor projectDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {

        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(projectDescriptor);

            File file = inBase(env.getDirectory(), env.getDirectory() + File.separator + project);
            // mkdirs also creates a missing base directory, and it returns false when the
            // directory already exists, so creating an existing project reports an unsuccessful
            // result rather than throwing.
            boolean success = file.mkdirs();

            ResourceResult result = new ResourceResult();
            result.setSuccessful(success);
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /**
     * Updates a project's properties; nothing is stored, the result is always successful.
     */
    public ResourceResult updateProject(ResourceDescriptor projectDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {

        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            boolean success = true;

            if (projectDescriptor.getProject() != null) {
            }

            String project = getProjectName(projectDescriptor);

            // The result is successful whenever reading the project name does not throw.
            ResourceResult result = new ResourceResult();
            result.setSuccessful(success);
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /**
     * Deletes a project
     */
    public ResourceResult deleteProject(ResourceDescriptor projectDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {

        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(projectDescriptor);

            // delete the project folder recursively
            File dir = inBase(env.getDirectory(), env.getDirectory() + File.separator + project);
            // A project name that resolves to the base itself, for example "" or ".", would make
            // the recursive delete wipe every project, so it is rejected here.
            if (dir.getCanonicalPath().equals(new File(env.getDirectory()).getCanonicalPath()))
                throw new IOException("Project name does not denote a project: " + project);
            // The inBase call above validates and throws if the path leaves the base. Its result
            // is used for checks only, and the delete rebuilds the same path from the base
            // directory and project name.
            recursiveDelete(env.getDirectory(), project);

            ResourceResult result = new ResourceResult();
            // recursiveDelete ignores the outcome of each single delete, so success is judged by
            // whether the project directory is gone afterwards.
            result.setSuccessful(!dir.exists());
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Determine if a folder exists. */
    public boolean containsFolder(ResourceDescriptor folderDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(folderDescriptor);
            String folder = getFolderName(folderDescriptor);

            // A null or empty folder means the project directory itself is tested; otherwise "a/b"
            // becomes separator + "a" + separator + "b" under the project.
            if (folder == null || folder.equals(""))
                folder = "";
            else
                folder = File.separator + folder.replace('/', File.separatorChar);

            folder = env.getDirectory() + File.separator + project + folder;

            File file = inBase(env.getDirectory(), folder);
            return file.exists();
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /**
     * List the folders directly inside the specified project, or inside the given folder of that project.
     */
    public Enumeration listFolders(ResourceDescriptor context, RepositoryEnvironment repositoryEnvironment)
            throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            Vector results = new Vector();
            String project = getProjectName(context);
            String folder = getFolderName(context);
            // Without a folder the listing is of the project directory; with a folder such as
            // "a/b" it is of that nested directory.
            String fld = env.getDirectory() + File.separator + project;
            if (folder != null && !folder.equals(""))
                fld = fld + File.separator + folder.replace('/', File.separatorChar);

            File parent = inBase(env.getDirectory(), fld);
            String[] resources = parent.list();
            for (int i = 0; resources != null && i < resources.length; i++) {
                File f = new File(fld + File.separator + resources[i]);
                if (f.exists() && f.isDirectory()) {
                    ResourceDescriptor desc = new ResourceDescriptor();
                    desc.setProject(project);
                    // Only the child's own name is stored as the folder, not the path from the
                    // project, so listing inside "a" returns "b" rather than "a/b".
                    desc.setFolder(resources[i]);
                    results.addElement(desc);
                }
            }

            return results.elements();
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Creates a folder. */
    public ResourceResult createFolder(ResourceDescriptor folderDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(folderDescriptor);
            String folder = getFolderName(folderDescriptor);

            String fullFolder = project + "/" + folder;
            // A null folder makes replace throw a NullPointerException here, which leaves the
            // method as a RepositoryException.
            folder = folder.replace('/', File.separatorChar);
            fullFolder = env.getDirectory() + File.separator + project + File.separator + folder;

            File file = inBase(env.getDirectory(), fullFolder);
            // As with projects, mkdirs returns false for a folder that already exists, and it
            // creates any missing parent folders along the way.
            boolean success = file.mkdirs();

            ResourceResult result = new ResourceResult();
            result.setSuccessful(success);
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Delete folder. */
    public ResourceResult deleteFolder(ResourceDescriptor folderDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(folderDescriptor);
            String folder = getFolderName(folderDescriptor);

            String fullFolder = project + "/" + folder;
            folder = folder.replace('/', File.separatorChar);

            File dir = inBase(env.getDirectory(), env.getDirectory() + File.separator + project + File.separator + folder);
            // The folder may hold separators, so recursiveDelete joins it onto the project
            // directory and removes the innermost folder of a nested path together with its
            // contents.
            recursiveDelete(env.getDirectory() + File.separator + project, folder);

            ResourceResult result = new ResourceResult();
            // Success is read from whether the folder still exists, since the recursive delete
            // reports nothing.
            result.setSuccessful(!dir.exists());
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Checks if a folder-document pair exists in the repository */
    public boolean containsDocument(ResourceDescriptor documentDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(documentDescriptor);
            // The folder part is optional; with a null or empty folder the document is looked for
            // directly in the project directory.
            String folder = getFolderNameWithDocument(documentDescriptor);
            if (folder != null)
                folder = folder.replace('/', File.separatorChar);

            String fullFolder = env.getDirectory() + File.separator + project;

            if (folder != null && !folder.equals(""))
                fullFolder = fullFolder + File.separator + folder;

            String document = getDocumentName(documentDescriptor);

            String fullDocument = fullFolder + File.separator + document;

            File file = inBase(env.getDirectory(), fullDocument);
            return file.exists();
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** List all documents in a specified project and folder */
    public Enumeration listDocuments(ResourceDescriptor context, RepositoryEnvironment repositoryEnvironment)
            throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            Vector results = new Vector();
            String project = getProjectName(context);
            String folder = getFolderName(context);

            String fld = env.getDirectory() + File.separator + project;

            if (folder != null && !folder.equals(""))
                fld = fld + File.separator + folder.replace('/', File.separatorChar);
            File parent = inBase(env.getDirectory(), fld);
            String[] resources = parent.list();
            for (int i = 0; resources != null && i < resources.length; i++) {
                File f = new File(fld + File.separator + resources[i]);
                if (f.exists() && !f.isDirectory()) {
                    // The test is a substring match, so any file whose name contains
                    // ".hidden.properties" anywhere is hidden from the listing, not just names
                    // ending with it.
                    if (resources[i].indexOf(META) == -1) {// skip metadata file
                        ResourceDescriptor desc = new ResourceDescriptor();

                        String guid = project;
                        if (folder != null && !folder.equals(""))
                            guid = guid + "/" + folder;
                        guid = guid + "/" + resources[i];

                        desc.setProject(project);
                        // The folder is set in its trimmed form with '/' separators, as given by
                        // getFolderName, not with the platform separator used to build the path.
                        desc.setFolder(folder);
                        desc.setDocument(resources[i]);
                        results.addElement(desc);
                    }
                }
            }

            return results.elements();
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Creates a document */
    public ResourceResult createDocument(ResourceDescriptor documentDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(documentDescriptor);
            String folder = getFolderNameWithDocument(documentDescriptor);
            String document = getDocumentName(documentDescriptor);

            // The path is first built with '/' and only converted to platform separators when the
            // File objects are made, for example "p" + "/a/b" + "/doc.txt".
            String fullFolder = project;
            if (folder != null && !folder.equals(""))
                fullFolder = fullFolder + "/" + folder;

            String fullDocument = fullFolder + "/" + document;

            // The parent directory is checked against the base and created when missing, so
            // writing a document into a new folder creates that folder.
            File dir = inBase(env.getDirectory(),
                    env.getDirectory() + File.separator + fullFolder.replace('/', File.separatorChar));
            boolean success = true;
            if (!dir.exists())
                success = dir.mkdirs();

            byte[] content = documentDescriptor.getContent();

            // save content
            FileOutputStream file = new FileOutputStream(inBase(env.getDirectory(), env.getDirectory() + File.separator
                    + fullFolder.replace('/', File.separatorChar) + File.separator + document));
            try {
                // Opening the FileOutputStream truncates an existing file, so the content replaces
                // the old document; a null content makes write throw, the finally still closes the
                // stream, and the empty file stays behind.
                file.write(content);
            } finally {
                file.close();
            }

            ResourceResult result = new ResourceResult();
            // The success flag reflects only the directory creation; a failed write shows up as an
            // exception, not as an unsuccessful result.
            result.setSuccessful(success);
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Reads a document; returns null if it does not exist. */
    public ResourceResult getDocument(ResourceDescriptor documentDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            // Result stays null when the document file does not exist, so callers get null rather
            // than an unsuccessful result.
            ResourceResult result = null;

            String project = getProjectName(documentDescriptor);
            String folder = getFolderNameWithDocument(documentDescriptor);
            String document = getDocumentName(documentDescriptor);

            String guid = project;
            if (folder != null && !folder.equals(""))
                guid = guid + "/" + folder;
            guid = guid + "/" + document;

            // The path is built the same way as in createDocument and deleteDocument, so the three
            // methods always refer to the same file for a descriptor.
            File f = inBase(env.getDirectory(), env.getDirectory() + File.separator + guid.replace('/', File.separatorChar));

            if (f.exists()) {
                FileInputStream file = new FileInputStream(f);
                ByteArrayOutputStream content = new ByteArrayOutputStream();

                // read data from file
                byte buffer[] = new byte[4096];
                // The file is copied in chunks of at most 4096 bytes until read returns -1; a
                // 10000-byte file, for example, typically arrives as 4096, 4096 and 1808 bytes.
                int read = file.read(buffer, 0, buffer.length);
                while (read != -1) {
                    content.write(buffer, 0, read);
                    read = file.read(buffer, 0, buffer.length);
                }

                file.close();

                // The content is the full byte array collected in memory, so the whole document is
                // held at once.
                result = new ResourceResult(true);
                result.setContent(content.toByteArray());
            }

            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Updates a document */
    public ResourceResult updateDocument(ResourceDescriptor documentDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        // Update is delete followed by create; when the delete fails, for example because the
        // document does not exist, the failed result is returned and nothing is written.
        ResourceResult result = deleteDocument(documentDescriptor, repositoryEnvironment);
        if (result.isSuccessful()) {
            result = createDocument(documentDescriptor, repositoryEnvironment);
        }

        return result;
    }

    /** Deletes a document */
    public ResourceResult deleteDocument(ResourceDescriptor documentDescriptor,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        FileRepositoryEnvironment env = (FileRepositoryEnvironment) repositoryEnvironment;

        try {
            String project = getProjectName(documentDescriptor);
            String folder = getFolderNameWithDocument(documentDescriptor);
            String document = getDocumentName(documentDescriptor);

            String guid = project;
            if (folder != null && !folder.equals(""))
                guid = guid + "/" + folder;
            guid = guid + "/" + document;

            File file = inBase(env.getDirectory(), env.getDirectory() + File.separator + guid.replace('/', File.separatorChar));

            // File.delete returns false for a missing file or for a non-empty directory, which
            // becomes an unsuccessful result rather than an exception.
            boolean success = file.delete();

            ResourceResult result = new ResourceResult();
            result.setSuccessful(success);
            return result;
        } catch (Exception e) {
            throw new RepositoryException(e.getMessage());
        }
    }

    /** Delete multiple documents. */
    public ResourceResult[] deleteDocuments(ResourceDescriptor[] documentDescriptors,
            RepositoryEnvironment repositoryEnvironment) throws RepositoryException {
        // Results line up with the descriptors by index; an exception from one delete ends the
        // loop and propagates, while documents already deleted stay deleted.
        ResourceResult[] results = new ResourceResult[documentDescriptors.length];
        for (int i = 0; i < documentDescriptors.length; i++)
            results[i] = deleteDocument(documentDescriptors[i], repositoryEnvironment);
        return results;
    }

    /**
     * Utility method to get the project name from the ResourceDescriptor.
     */
    private String getProjectName(ResourceDescriptor desc) {
        String project = null;

        project = desc.getProject();

        return project;
    }

    /**
     * Utility method to get the folder name from resource descriptor.
     */
    private String getFolderName(ResourceDescriptor desc) {
        String folder = null;

        folder = desc.getFolder();
        // Only one leading and one trailing slash are removed: "/a/b/" becomes "a/b", "//a"
        // becomes "/a", and "/" becomes "".
        if (folder != null) {
            // if folder starts with "/", remove it
            if (folder.startsWith("/"))
                folder = folder.substring(1);

            // if folder ends with "/", remove it
            if (folder.endsWith("/"))
                folder = folder.substring(0, folder.length() - 1);
        }

        return folder;
    }

    /**
     * Utility method to get the folder that contains a document; same as the folder name.
     */
    private String getFolderNameWithDocument(ResourceDescriptor desc) {
        String folder = null;
        // Documents use the same folder normalization as folders.
        folder = getFolderName(desc);

        return folder;
    }

    /**
     * Returns the file for the given path, making sure it lies within the base directory.
     */
    private File inBase(String base, String path) throws IOException {
        // Both sides are canonicalized, so "..", "." and symbolic links are resolved before
        // comparing; the base gets a trailing separator so that new File keeps it as the directory
        // itself.
        File root = new File(base + File.separator).getCanonicalFile();
        String rootPath = root.getPath();
        // The separator is appended so the prefix test matches whole path components: with base
        // "/repo", a target "/repo2/x" starts with "/repo" but not "/repo/" and is rejected.
        if (!rootPath.endsWith(File.separator))
            rootPath = rootPath + File.separator;
        File target = new File(path);
        String targetPath = target.getCanonicalPath();
        // The base itself is allowed, as is anything below it; for base "/repo", "/repo/../etc"
        // resolves to "/etc" and throws.
        if (!targetPath.equals(root.getPath()) && !targetPath.startsWith(rootPath))
            throw new IOException("Path is outside of the repository directory: " + path);
        // The returned File is built from the path as given, not from its canonical form; only the
        // check uses the canonical path.
        return target;
    }

    /**
     * Utility method to get the document name.
     */
    private String getDocumentName(ResourceDescriptor desc) {
        String document = null;

        document = desc.getDocument();

        return document;
    }

    /**
     * Recursively deletes a folder and everything in it.
     * 
     * @param parentFolder
     *            the directory that contains the folder
     * @param folder
     *            the folder to delete
     */
    private void recursiveDelete(String parentFolder, String folder) throws Exception {
        // Children are deleted before the directory itself, because File.delete does not remove a
        // directory that still has entries.
        File directory = new File(parentFolder + File.separator + folder);
        String[] resources = directory.list();

        // File.list returns null when the directory does not exist, and the loop reads its length
        // without a check.
        for (int i = 0; i < resources.length; i++) {
            File file = new File(parentFolder + File.separator + folder + File.separator + resources[i]);

            if (file.exists()) {
                // Subdirectories recurse with the current directory as the new parent, so the path
                // grows one component per level.
                if (file.isDirectory())
                    recursiveDelete(parentFolder + File.separator + folder, resources[i]);
                else {
                    file.delete();
                }
            }
        }
        // The outcome of every delete is ignored; callers find out whether the removal worked by
        // checking existence afterwards.
        directory.delete();
    }
}
