// Stand-in for the content repository API (com.ibm.pcm.apis): a folder or document of a project.
// Its id is its path in the project ("a/b/" for a folder, "a/b/doc.xml" for a document).
package com.ibm.pcm.apis;

public class ResourceInfo extends InfoObject {
    public boolean folder;
    public byte[] content;

    public ResourceInfo(String title) {
        properties.setProperty("title", title);
    }

    public void setProperty(String name, String value) {
        if (value == null) properties.remove(name);
        else properties.setProperty(name, value);
    }

    public ResourceInfo copy() {
        ResourceInfo r = new ResourceInfo(getProperty("title"));
        r.id = id;
        r.folder = folder;
        r.properties.putAll(properties);
        return r;
    }
}
