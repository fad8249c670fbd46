// Stand-in for the content repository API (com.ibm.pcm.apis.commands): creates, finds and lists
// projects of the in-process store.
package com.ibm.pcm.apis.commands;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.InfoObject;
import com.ibm.pcm.apis.response.ResponseAdapter;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class ProjectCommands {
    private final AuthoringEnvironment ae;

    public ProjectCommands(AuthoringEnvironment ae) {
        this.ae = ae;
    }

    public void addProject(String name, String title, Properties props, ResponseAdapter response) {
        if (name == null || find(null, name, null) != null) {
            response.setError(1, "project exists: " + name, new String[] {"name"}, null);
            return;
        }
        Properties p = new Properties();
        p.putAll(props);
        p.setProperty("title", title);
        AuthoringEnvironment.addProject(name, p);
        response.setReturnCode(0);
    }

    public void deleteProject(String id, ResponseAdapter response) {
        synchronized (AuthoringEnvironment.PROJECTS) {
            if (AuthoringEnvironment.PROJECTS.remove(id) == null) response.setError(2, "project not found: " + id, null, null);
            else {
                com.ibm.pcm.apis.ContentDatabase.record(id, null, null);
                response.setReturnCode(0);
            }
        }
    }

    public InfoObject getProjectInfo(String id, String name, String guid, boolean cached, ResponseAdapter response) {
        InfoObject info = find(id, name, guid);
        if (info == null) response.setError(2, "project not found: " + (id != null ? id : name != null ? name : guid), null, null);
        else response.setReturnCode(0);
        return info;
    }

    public Enumeration listProjects(String[] natures, ResponseAdapter response) {
        Vector v = new Vector();
        List n = natures == null ? null : Arrays.asList(natures);
        for (Iterator i = AuthoringEnvironment.projects().iterator(); i.hasNext();) {
            InfoObject info = ((AuthoringEnvironment.Project) i.next()).info;
            if (n == null || n.contains(info.getProperty("nature"))) v.addElement(info);
        }
        response.setReturnCode(0);
        return v.elements();
    }

    private InfoObject find(String id, String name, String guid) {
        for (Iterator i = AuthoringEnvironment.projects().iterator(); i.hasNext();) {
            InfoObject info = ((AuthoringEnvironment.Project) i.next()).info;
            if ((id != null && id.equals(info.getId())) || (id == null && name != null && name.equals(info.getProperty("name")))
                    || (id == null && name == null && guid != null && guid.equals(info.getProperty("WPCPGuid")))) return info;
        }
        return null;
    }
}
