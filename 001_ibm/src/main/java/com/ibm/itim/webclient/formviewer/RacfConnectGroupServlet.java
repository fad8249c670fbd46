package com.ibm.itim.webclient.formviewer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * The RACF connect group subform: a value holds one or more connect commands, for example
 * "CONNECT IFAOPS GROUP(IFAURT) OWNER(GG6219) UACC(CREATE)".
 */
public class RacfConnectGroupServlet {

    private static final Pattern KEYWORD = Pattern.compile("(\\w+)\\(([^)]*)\\)");

    /** One tag per connect command of the values. */
    public List<String> createGroupTags(Collection<String> values) {
        List<String> tags = new ArrayList<String>();
        for (String value : values) {
            if (value == null) continue;
            for (String tag : value.split("(?=\\bCONNECT\\b)")) {
                if (tag.trim().length() > 0) tags.add(tag.trim());
            }
        }
        return tags;
    }

    /** The connect groups by group name; each holds its keywords (GROUP, OWNER, UACC, ...) and values. */
    public Map<String, Map<String, String>> parseConnectGroups(HttpServletRequest request, List<String> tags) {
        Map<String, Map<String, String>> groups = new TreeMap<String, Map<String, String>>();
        for (String tag : tags) {
            Map<String, String> keywords = new TreeMap<String, String>();
            Matcher m = KEYWORD.matcher(tag);
            while (m.find()) {
                keywords.put(m.group(1).toUpperCase(), m.group(2).trim());
            }
            String group = keywords.get("GROUP");
            if (group != null) groups.put(group, keywords);
        }
        return groups;
    }
}
