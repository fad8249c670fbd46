// Stand-in for the content repository API (com.ibm.pcm.apis.commands): reads resources of one resource
// collection of the current project by id.
package com.ibm.pcm.apis.commands;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.ResourceInfo;
import com.ibm.pcm.apis.response.ResponseAdapter;
import java.util.Enumeration;
import java.util.Vector;

public class ResourceCommands {
    private final FileCommands files;

    public ResourceCommands(AuthoringEnvironment ae, String collection) {
        files = new FileCommands(ae);
    }

    public Enumeration getResourceInfo(String[] ids, String[] attributes, ResponseAdapter response) {
        Vector v = new Vector();
        for (int i = 0; i < ids.length; i++) {
            ResourceInfo r = files.getResourceInfo(ids[i]);
            if (r == null) {
                response.setError(2, "not found: " + ids[i], new String[] {ids[i]}, null);
                return new Vector().elements();
            }
            v.addElement(r);
        }
        response.setReturnCode(0);
        return v.elements();
    }
}
