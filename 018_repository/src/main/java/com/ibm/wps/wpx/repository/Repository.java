package com.ibm.wps.wpx.repository;

import java.util.Enumeration;

/**
 *
 *  Interface used by implementations that represent the wpx repository.
 *
 */
public interface Repository 
{
    /**
     * Initializes the specific Repository implementation.  Place all initialization in this method here, including calling
     * the init method on the RespositoryEnvironment instance (if being used).
     *
     * @param context A generic object contaning information needed by the Repository to function correctly.
     * @param logger A RepositoryLogger used to post messages to the logger.
     */
    public void init(RepositoryContext context, RepositoryLogger logger) throws RepositoryException;
    /**
     * Returns the RespositoryLogger that is being used by the current implemenation.
     *
     * @return RepositoryLogger instance
     */
    public RepositoryLogger getRepositoryLogger();

    
    /**
     * Project operations. Each method takes the environment on every call instead of keeping it
     * from init. Instances built by RepositoryFactory are already initialized when callers receive
     * them.
     */
    public boolean containsProject(ResourceDescriptor projectDescriptor, RepositoryEnvironment env) throws RepositoryException;	
    /**
     * The Enumeration is untyped, so this interface does not fix the type of its elements.
     */
    public Enumeration listProjects(ResourceDescriptor projectDescriptor, RepositoryEnvironment env) throws RepositoryException;	
    public ResourceDescriptor getProjectDescriptor(ResourceDescriptor projectDescriptor, RepositoryEnvironment env) throws RepositoryException;  
    public ResourceResult createProject(ResourceDescriptor projectDescriptor, RepositoryEnvironment env) throws RepositoryException;	
    public ResourceResult updateProject(ResourceDescriptor projectDescriptor, RepositoryEnvironment env) throws RepositoryException;	
    public ResourceResult deleteProject(ResourceDescriptor projectDescriptor, RepositoryEnvironment env) throws RepositoryException;	

    public boolean containsFolder(ResourceDescriptor folderDescriptor, RepositoryEnvironment env) throws RepositoryException;	
    /**
     * The parameter is named for a project, not a folder: folders are listed per project, and
     * listDocuments below is listed per folder.
     */
    public Enumeration listFolders(ResourceDescriptor projectDecriptor, RepositoryEnvironment env) throws RepositoryException;	
    public ResourceResult createFolder(ResourceDescriptor folderDescriptor, RepositoryEnvironment env) throws RepositoryException;	
    public ResourceResult deleteFolder(ResourceDescriptor folderDescriptor, RepositoryEnvironment env) throws RepositoryException;	

    public boolean containsDocument(ResourceDescriptor documentDescriptor, RepositoryEnvironment env) throws RepositoryException;
    public Enumeration listDocuments(ResourceDescriptor folderDescriptor, RepositoryEnvironment env) throws RepositoryException;
    public ResourceResult createDocument(ResourceDescriptor documentDescriptor, RepositoryEnvironment env) throws RepositoryException;
    public ResourceResult getDocument(ResourceDescriptor documentDescriptor, RepositoryEnvironment env) throws RepositoryException;
    public ResourceResult updateDocument(ResourceDescriptor documentDescriptor, RepositoryEnvironment env) throws RepositoryException;
    public ResourceResult deleteDocument(ResourceDescriptor documentDescriptor, RepositoryEnvironment env) throws RepositoryException;
    /**
     * Batch form of deleteDocument. It takes an array of descriptors and returns an array of
     * ResourceResult, not a single result.
     */
    public ResourceResult[] deleteDocuments(ResourceDescriptor[] documentDescriptors, RepositoryEnvironment env) throws RepositoryException;

}
