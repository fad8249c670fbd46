// Stand-in for the content repository API (com.ibm.pcm.apis.commands): full-text search of the documents
// of one folder of the current project: a document matches when its title or text holds the query,
// ignoring case.
package com.ibm.pcm.apis.commands;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.ResourceInfo;
import com.ibm.pcm.apis.SearchResults;
import com.ibm.pcm.apis.response.Response;
import com.ibm.pcm.apis.response.ResponseAdapter;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

public class SearchCommands {
    private final AuthoringEnvironment ae;

    public SearchCommands(AuthoringEnvironment ae) {
        this.ae = ae;
    }

    public SearchResults searchFolder(String query, String folder, String[] collections, String[] attributes, int offset, int count,
            Response response, Properties options) {
        Vector found = new Vector();
        String q = query == null ? "" : query.toLowerCase();
        String f = folder.toLowerCase();
        if (!f.endsWith("/")) f += "/";
        AuthoringEnvironment.Project p = ae.project();
        if (p == null) {
            if (response instanceof ResponseAdapter) ((ResponseAdapter) response).setError(2, "no current project", null, null);
            return new SearchResults(found);
        }
        synchronized (p.resources) {
            int seen = 0;
            for (Iterator i = p.resources.values().iterator(); i.hasNext();) {
                ResourceInfo r = (ResourceInfo) i.next();
                if (r.folder || !r.getId().toLowerCase().startsWith(f) || r.getId().indexOf('/', f.length()) >= 0) continue;
                String text = (r.getProperty("title") + "\n" + new String(r.content, StandardCharsets.UTF_8)).toLowerCase();
                if (!text.contains(q)) continue;
                if (seen++ < offset || (count > 0 && found.size() >= count)) continue;
                ResourceInfo hit = r.copy();
                hit.setProperty("path", "");
                hit.setProperty("searchScore", "1.0");
                found.addElement(hit);
            }
        }
        if (response instanceof ResponseAdapter) ((ResponseAdapter) response).setReturnCode(0);
        return new SearchResults(found);
    }
}
