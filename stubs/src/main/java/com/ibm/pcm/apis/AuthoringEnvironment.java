// Stand-in for the content repository API (com.ibm.pcm.apis.AuthoringEnvironment): a session on the
// in-process content store; every transport reaches the same store. It remembers the project the
// file commands work in.
package com.ibm.pcm.apis;

import com.ibm.pcm.apis.transport.PCMTransport;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AuthoringEnvironment {
    /** project id -> Project */
    public static final Map PROJECTS = new LinkedHashMap();
    private static int next;

    public static class Project {
        public final InfoObject info = new InfoObject();
        public final Map resources = new LinkedHashMap();
    }

    private final PCMTransport transport;
    private String projectId;

    public AuthoringEnvironment(PCMTransport transport) throws AEInitException {
        if (transport == null) throw new AEInitException("no transport");
        this.transport = transport;
    }

    public AuthoringEnvironment(String url, String user, String password, Properties props) throws AEInitException {
        this(new com.ibm.pcm.apis.transport.HttpTransport(url, user));
    }

    public void setProjectWorkspaceEdition(String project, String workspace, String edition) {
        projectId = project;
    }

    public void changeProject(String project, String workspace) {
        projectId = project;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        Project p = project();
        return p == null ? null : p.info.getProperty("name");
    }

    /** Gives the current project's name; false also leaves the project. */
    public String getProjectName(boolean keep) {
        String name = getProjectName();
        if (!keep) projectId = null;
        return name;
    }

    public Project project() {
        synchronized (PROJECTS) {
            return projectId == null ? null : (Project) PROJECTS.get(projectId);
        }
    }

    public static Project addProject(String name, Properties props) {
        synchronized (PROJECTS) {
            Project p = new Project();
            p.info.id = "prj" + (++next);
            p.info.properties.putAll(props);
            p.info.properties.setProperty("name", name);
            p.info.properties.setProperty("WPCPGuid", java.util.UUID.randomUUID().toString());
            ResourceInfo root = new ResourceInfo("/");
            root.id = "/";
            root.folder = true;
            p.resources.put("/", root);
            PROJECTS.put(p.info.id, p);
            return p;
        }
    }

    public static List projects() {
        synchronized (PROJECTS) {
            return new ArrayList(PROJECTS.values());
        }
    }
}
