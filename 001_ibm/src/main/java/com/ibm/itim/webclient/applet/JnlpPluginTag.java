/*
 * Builds JNLP XML text for an applet in the constructor, writing into m_buf through small append
 * helpers; toString returns the finished text. The version type comes from the static version,
 * then the dynamic one, then 1.4.2. The cacheArchives map (jar to version) is turned into three
 * comma-separated params, cacheArchivesWithMainClass gives the jar elements, and the caller's
 * parameters follow the fixed params. Only param values go through escape; the other text is
 * written as given, so callers must pass XML-ready values.
 */
package com.ibm.itim.webclient.applet;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
	*
	*output JNLP XML file for plugin
	*sample:
	*<?xml version="1.0" encoding="UTF-8"?>
	*<jnlp spec="1.0+" codebase="ISIM_CODE_BASE_PLACEHOLDER/applet">
	*<information>
	*<title>x.sso</title>
	*<vendor>IBM</vendor>
	*</information>
	*<resources>
	*<j2se version="1.7+"/>
	*<jar href="x/sso/x.jar.pack.gz"  main="true" />
	*</resources>
	*	<applet-desc
	*			name="x.sso"
	*			main-class="x.sso.xApplet"
	*			width="500"
	*			height="500"
	*			tabIndex=”0” >
	*         <param name="cache_archive_ex" value="/x/sso/x.jar;preload"/>
	*     	  <param name="type" value="application/x-java-jnlp-file;jpi-version=1.4.2_02">
	*         <param name="scriptable" value="true" >
	*	</applet-desc>
	*</jnlp>
	*/

public class JnlpPluginTag {

    private StringBuffer m_buf;
    private static final String DEFAULT_DYNAMIC_PLUGIN_VERSION = "1.4.2";
    public static final String APPLET_CODEBASE = "/enrole";
    
    public JnlpPluginTag (String title, String code, String codeBase, String id, String classid, String width, String height,
    						String staticVersion, String dynamicVersion, String pluginLocForIE, String pluginLocForNS,
    						String cacheOption, LinkedHashMap cacheArchives, LinkedHashMap parameters, Map<String, String> cacheArchivesWithMainClass) {

    	String versionType = null;

    	// Static wins: "1.6.0_10" gives "jpi-version=1.6.0_10"; with both null the result is
    	// "version=1.4.2".
    	if(staticVersion != null) {
        	versionType = "jpi-version=" + staticVersion;      			//has user supplied a static plugin version number ?
    	} else if (dynamicVersion != null) {
    		versionType = "version=" + dynamicVersion;					//has user supplied a dynamic plugin spec ? "1.4.2" etc
    	} else {
    		versionType = "version=" + DEFAULT_DYNAMIC_PLUGIN_VERSION;  // default dynamic plugin version
    	}

        m_buf = new StringBuffer();

        Collection cacheArchiveJars = cacheArchives.keySet();
        // LinkedHashMap keeps insertion order, so the jar list lines up with the version and
        // preload lists built below.
        String commaSeparatedJars = getCommaSeparatedStr(cacheArchiveJars);
        String commaSeparatedJarVersions = "";
        String commaSeparatedJarPreloads = "";
        Iterator i = cacheArchiveJars.iterator();
        // For {a.jar=1.0, b.jar=2.0} this gives "1.0,2.0" and "a.jar;preload,b.jar;preload"; a
        // null version is written as "null".
        while (i.hasNext()) {
        	String jarName = (String)i.next();
        	String jarVersion = (String)cacheArchives.get(jarName);
          	commaSeparatedJarVersions += jarVersion;
        	commaSeparatedJarPreloads += jarName + ";preload";
        	if (i.hasNext()) {
        		commaSeparatedJarVersions += ",";
        		commaSeparatedJarPreloads += ",";
        	}
        }

       	append("<?xml");
       	appendAttrnl("	", "version", "1.0");
       	appendAttrnl("	", "encoding", "UTF-8");
       	appendln("?>");
       	append("<jnlp");
       	appendAttrnl("	", "spec", "1.0+");
       	// The codebase is written as this literal text.
       	appendAttrnl("	", "codebase", "ISIM_CODE_BASE_PLACEHOLDER/applet");
       	appendln(">");

       	appendln("<information>");
       	appendln("<title>"+title+"</title>");
       	appendln("<vendor>IBM</vendor>");
       	appendln("</information>");

       	appendln("<resources>");


        append("<j2se");
		appendAttrnl("     ", "version", "1.7+" );
		appendln("/>");


        appendHrefs("     ", cacheArchivesWithMainClass);

       	appendln("</resources>");

	   	appendln("<applet-desc");
       	appendAttr("     ", "name", id);
       	// The caller's classid gets a "clsid:" prefix.
       	appendAttr("     ", "classid", "clsid:"+classid);

       	appendAttr("     ", "width", width);
       	appendAttr("     ", "height", height);
       	appendAttr("     ", "tabIndex", "0");
       	appendAttr("     ", "type","application/x-java-jnlp-file;" + versionType);
       	// Written with appendAttrnl so that ">" closes the tag on the same line as the last
       	// attribute.
       	appendAttrnl("     ", "main-class", code);
       	appendln(">");

		// Fixed params come first, then the caller's parameters in insertion order.
		appendParam("     ", "cache_archive", commaSeparatedJars);
	    appendParam("     ", "cache_version", commaSeparatedJarVersions);
        appendParam("     ", "cache_archive_ex", commaSeparatedJarPreloads);
        appendParam("     ", "type", "application/x-java-jnlp-file;" + versionType);
        appendParam("     ", "scriptable", "true"); // added this to params not as attribute
        appendParams("     ", parameters);
        appendln("</applet-desc>");
        appendln("</jnlp>");
    }

    public String toString()
    {
        return m_buf.toString();
    }

    private void append(String str)
    {
        m_buf.append(str);
    }
    private void appendln(String str)
    {
        m_buf.append(str);
        m_buf.append("\n");
    }

    private void appendAttr(String space, String key, String val)
    {
    	m_buf.append(space);
        m_buf.append(key);
        m_buf.append("=\"");
        m_buf.append(val);
        m_buf.append("\"");
        m_buf.append(" ");
        m_buf.append("\n");
    }

    private void appendAttrnl(String space, String key, String val)
    {
    	m_buf.append(space);
        m_buf.append(key);
        m_buf.append("=\"");
        m_buf.append(val);
        m_buf.append("\" ");
    }

    private void appendParam(String space, String key, String val)
    {
        m_buf.append(space);
        m_buf.append("<param name=\"");
        m_buf.append(key);
        m_buf.append("\" value=\"");
        m_buf.append(escape(val));
        m_buf.append("\"/>");
        m_buf.append(" ");
        m_buf.append("\n");
    }

    /** The value as XML attribute text: markup, control and non-ASCII characters as character references. */
    private static String escape(String val)
    {
        StringBuffer buf = new StringBuffer();
        // Keeps printable ASCII except & < > and the double quote, and writes the rest as decimal
        // references: "a&b" gives "a&#38;b", a tab "&#9;", é "&#233;"; code points keep a
        // surrogate pair as one reference, and a null value becomes "null".
        String.valueOf(val).codePoints().forEach(c -> buf.append(c < 32 || c > 126 || "&<>\"".indexOf(c) >= 0
                ? "&#" + c + ";" : String.valueOf((char) c)));
        return buf.toString();
    }

    private void appendHref(String space, String key, String val)
    {
        m_buf.append(space);
        m_buf.append("<jar");
        // The indentation string also separates "<jar" from "href".
        m_buf.append(space);
        m_buf.append("href=\"");
        m_buf.append(key);
        m_buf.append("\" main=\"");
        m_buf.append(val);
        m_buf.append("\"/> ");
        m_buf.append("\n");
    }
    private void appendAttrs(String space, LinkedHashMap params)
    {
    	Collection keys = params.keySet();
    	Iterator i = keys.iterator();
    	while (i.hasNext()) {
    		String key = (String)i.next();
    		String val = (String)params.get(key);
    		appendAttr(space, key, val);
    	}
    }

    /**
     * Joins in iteration order without a trailing comma: [a.jar, b.jar] gives "a.jar,b.jar", and
     * an empty collection gives "".
     */
    private String getCommaSeparatedStr(Collection col)
    {
    	StringBuffer buf = new StringBuffer();
    	Iterator i = col.iterator();
    	if (i.hasNext())
    		buf.append((String)i.next());
    	while(i.hasNext())
    		buf.append("," + (String)i.next());
    	return buf.toString();
    }

    private void appendParams(String space, LinkedHashMap params)
    {
    	Collection keys = params.keySet();
    	Iterator i = keys.iterator();
    	while (i.hasNext()) {
    		String key = (String)i.next();
    		String val = (String)params.get(key);
    		// Keys are written unescaped; only values pass through escape.
    		appendParam(space, key, val);
    	}
    }

    private void appendHrefs(String space, Map<String, String> params)
    {

    	Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, String> entry = iterator.next();
    		// Each entry becomes <jar href="key" main="value"/>, in the map's iteration order.
    		appendHref(space, entry.getKey(), entry.getValue());
    	}
    }
}
