// Stand-in for the content repository API (com.ibm.pcm.apis.commands): folders and documents of the
// environment's current project in the in-process store. Paths have no leading "/"; a folder path
// ends with "/" and is also the folder's title; a document's title is its name.
package com.ibm.pcm.apis.commands;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.ContentDatabase;
import com.ibm.pcm.apis.ResourceInfo;
import com.ibm.pcm.apis.response.Response;
import com.ibm.pcm.apis.response.ResponseAdapter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

public class FileCommands {
    private final AuthoringEnvironment ae;

    public FileCommands(AuthoringEnvironment ae) {
        this.ae = ae;
    }

    private Map store() {
        AuthoringEnvironment.Project p = ae.project();
        if (p == null) throw new IllegalStateException("no current project");
        return p.resources;
    }

    private static String parent(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        int i = p.lastIndexOf('/');
        return i < 0 ? "/" : p.substring(0, i + 1);
    }

    private boolean fail(ResponseAdapter r, int code, String message) {
        if (r != null) r.setError(code, message, null, null);
        return false;
    }

    public void addFolder(String path, ResourceInfo info, ResponseAdapter response) {
        synchronized (store()) {
            if (store().containsKey(path)) {
                fail(response, 1, "exists: " + path);
                return;
            }
            ResourceInfo f = info.copy();
            f.id = path;
            f.folder = true;
            f.setProperty("title", path);
            if (f.getProperty("WPCPGuid") == null) f.setProperty("WPCPGuid", UUID.randomUUID().toString());
            store().put(path, f);
            response.setReturnCode(0);
        }
    }

    public void deleteFolder(String path, ResponseAdapter response) {
        synchronized (store()) {
            if (!store().containsKey(path)) {
                fail(response, 2, "not found: " + path);
                return;
            }
            for (Iterator i = store().keySet().iterator(); i.hasNext();) {
                String p = (String) i.next();
                if (!p.startsWith(path)) continue;
                i.remove();
                ContentDatabase.record(ae.getProjectId(), p, null);
            }
            response.setReturnCode(0);
        }
    }

    public ResourceInfo getFolderInfoByTitle(String title, Response response) {
        ResourceInfo r = get(title);
        return r != null && r.folder ? r : null;
    }

    private Enumeration children(String folder, boolean folders) {
        Vector v = new Vector();
        synchronized (store()) {
            for (Iterator i = store().values().iterator(); i.hasNext();) {
                ResourceInfo r = (ResourceInfo) i.next();
                if (r.folder == folders && !r.getId().equals("/") && parent(r.getId()).equals(folder)) v.addElement(r.copy());
            }
        }
        return v.elements();
    }

    public Enumeration getResourceFolderList(String folder) {
        return children(folder, true);
    }

    public Enumeration getFolderList(String folder) {
        return children(folder, true);
    }

    public Enumeration getFileListFromPath(String folder, ResponseAdapter response) {
        response.setReturnCode(0);
        return children(folder.equals("") ? "/" : folder, false);
    }

    private ResourceInfo get(String path) {
        synchronized (store()) {
            ResourceInfo r = (ResourceInfo) store().get(path);
            return r == null ? null : r.copy();
        }
    }

    public ResourceInfo getResourceInfo(String path) {
        return get(path);
    }

    public ResourceInfo getResourceInfo(String path, ResponseAdapter response) {
        ResourceInfo r = get(path);
        if (r == null) fail(response, 2, "not found: " + path);
        else response.setReturnCode(0);
        return r;
    }

    public void add(String path, byte[] content, ResponseAdapter response) {
        synchronized (store()) {
            ResourceInfo folder = (ResourceInfo) store().get(parent(path));
            if (store().containsKey(path) || folder == null || !folder.folder) {
                fail(response, 1, "cannot add " + path);
                return;
            }
            ResourceInfo r = new ResourceInfo(path.substring(parent(path).equals("/") ? 0 : parent(path).length()));
            r.id = path;
            r.content = content == null ? new byte[0] : content.clone();
            r.setProperty("WPCPGuid", UUID.randomUUID().toString());
            store().put(path, r);
            ContentDatabase.record(ae.getProjectId(), path, r.content);
            response.setReturnCode(0);
        }
    }

    public void update(String path, InputStream in, ResponseAdapter response) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            synchronized (store()) {
                ResourceInfo r = (ResourceInfo) store().get(path);
                if (r == null || r.folder) {
                    fail(response, 2, "not found: " + path);
                    return;
                }
                r.content = buf.toByteArray();
                ContentDatabase.record(ae.getProjectId(), path, r.content);
            }
            response.setReturnCode(0);
        } catch (IOException e) {
            response.setError(3, e.getMessage(), null, e);
        }
    }

    public void updateResourceInfo(String path, ResourceInfo info, ResponseAdapter response) {
        synchronized (store()) {
            ResourceInfo r = (ResourceInfo) store().get(path);
            if (r == null) {
                fail(response, 2, "not found: " + path);
                return;
            }
            r.properties.putAll(info.properties);
            response.setReturnCode(0);
        }
    }

    public void purge(String[] paths, ResponseAdapter response) {
        synchronized (store()) {
            ArrayList missing = new ArrayList();
            for (int i = 0; i < paths.length; i++) {
                if (store().remove(paths[i]) == null) missing.add(paths[i]);
                else ContentDatabase.record(ae.getProjectId(), paths[i], null);
            }
            if (missing.isEmpty()) response.setReturnCode(0);
            else response.setError(2, "not found: " + missing, (String[]) missing.toArray(new String[0]), null);
        }
    }

    /** Writes the document to out; 0 on success. */
    public int getFile(String path, OutputStream out) {
        ResourceInfo r;
        synchronized (store()) {
            r = (ResourceInfo) store().get(path);
        }
        if (r == null || r.folder) return 2;
        try {
            out.write(r.content);
            return 0;
        } catch (IOException e) {
            return 3;
        }
    }
}
