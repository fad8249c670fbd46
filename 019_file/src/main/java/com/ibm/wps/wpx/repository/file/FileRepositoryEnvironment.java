package com.ibm.wps.wpx.repository.file;

import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryLogger;

/**
 * Environment of the file repository: the base directory holding the projects.
 */
public class FileRepositoryEnvironment implements RepositoryEnvironment {

    private String directory = null;

    /** Reads the base directory from the context attribute "Context:Directory". */
    public void init(RepositoryContext context, RepositoryLogger logger) throws RepositoryException {
        // The attribute must be a String or the cast fails. When it is absent the directory stays
        // null, and every path built from it begins with the text "null".
        this.directory = (String) context.getAttribute("Context:Directory");
    }

    /** Returns the directory. */
    public String getDirectory() {
        return this.directory;
    }

    /** Sets the directory. */
    public void setDirectory(String dir) {
        this.directory = dir;
    }

}
