package com.ibm.wps.wpx.repository;

import java.util.Hashtable;

/**
 * Names a project, folder or document of a Repository, with its type and content.
 * Each value is kept in this Hashtable under a "Key:" key, beside the other keys the
 * repositories use ("Key:Description", "Key:Language"); setting null removes the value.
 */
public class ResourceDescriptor extends Hashtable
{
    private static final String TYPE     = "Key:Type";
    private static final String PROJECT  = "Key:Project";
    private static final String FOLDER   = "Key:Folder";
    private static final String DOCUMENT = "Key:Document";
    private static final String CONTENT  = "Key:Content";

    public String getType()
    {
        return (String)get(TYPE);
    }

    public void setType(String type)
    {
        set(TYPE, type);
    }

    public String getProject()
    {
        return (String)get(PROJECT);
    }

    public void setProject(String project)
    {
        set(PROJECT, project);
    }

    public String getFolder()
    {
        return (String)get(FOLDER);
    }

    public void setFolder(String folder)
    {
        set(FOLDER, folder);
    }

    public String getDocument()
    {
        return (String)get(DOCUMENT);
    }

    public void setDocument(String document)
    {
        set(DOCUMENT, document);
    }

    public byte[] getContent()
    {
        return (byte[])get(CONTENT);
    }

    public void setContent(byte[] content)
    {
        set(CONTENT, content);
    }

    private void set(String key, Object value)
    {
        if (value == null)
            remove(key);
        else
            put(key, value);
    }
}
