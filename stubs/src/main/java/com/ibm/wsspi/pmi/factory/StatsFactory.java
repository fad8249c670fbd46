// Stands in for WebSphere's PMI factory (com.ibm.wsspi.pmi.factory.StatsFactory): an in-process registry of statistics groups and
// instances. An instance gets the statistics that its template (an XML resource on the class path) lists as CountStatistic,
// RangeStatistic or AverageStatistic elements with an ID attribute; each is handed to the instance's StatisticActions.
package com.ibm.wsspi.pmi.factory;

import com.ibm.wsspi.pmi.stat.SPIAverageStatistic;
import com.ibm.wsspi.pmi.stat.SPICountStatistic;
import com.ibm.wsspi.pmi.stat.SPIRangeStatistic;
import com.ibm.wsspi.pmi.stat.SPIStatistic;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps groups and instances in two static in-memory maps, added under the name given on create
 * but looked up by the path's parts joined with slashes, so a lookup finds only an entry whose
 * name equals that joined path.
 */
public class StatsFactory {

    private static final Map<String, StatsGroup> GROUPS = new ConcurrentHashMap<String, StatsGroup>();
    private static final Map<String, StatsInstance> INSTANCES = new ConcurrentHashMap<String, StatsInstance>();

    /**
     * Always true in this stub, whereas WebSphere's version reports whether PMI is enabled on the
     * server.
     */
    public static boolean isPMIEnabled() {
        return true;
    }

    private static String key(String[] path) {
        return String.join("/", path);
    }

    public static StatsGroup getStatsGroup(String[] path) {
        return GROUPS.get(key(path));
    }

    public static void removeStatsGroup(StatsGroup group) {
        GROUPS.values().remove(group);
        INSTANCES.values().removeIf(i -> i.group == group);
    }

    public static StatsGroup createStatsGroup(String name, String template, Object mBean) throws StatsFactoryException {
        return createStatsGroup(name, template, null, mBean);
    }

    public static StatsGroup createStatsGroup(String name, String template, StatsGroup parent, Object mBean)
            throws StatsFactoryException {
        if (GROUPS.containsKey(name)) {
            throw new StatsFactoryException("Statistics group exists: " + name);
        }
        StatsGroup group = new StatsGroup(name, template, parent);
        GROUPS.put(name, group);
        return group;
    }

    public static StatsInstance getStatsInstance(String[] path) {
        return INSTANCES.get(key(path));
    }

    public static StatsInstance createStatsInstance(String name, String template, StatsGroup parent, Object mBean,
            StatisticActions actions) throws StatsFactoryException {
        if (INSTANCES.containsKey(name)) {
            throw new StatsFactoryException("Statistics instance exists: " + name);
        }
        StatsInstance instance = new StatsInstance(name, parent);
        try (InputStream in = StatsFactory.class.getClassLoader().getResourceAsStream(template)) {
            if (in != null && actions != null) {
                NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
                for (int i = 0; i < all.getLength(); i++) {
                    Element e = (Element) all.item(i);
                    if (e.getAttribute("ID").length() == 0) {
                        continue;
                    }
                    int id = Integer.parseInt(e.getAttribute("ID").trim());
                    SPIStatistic s = e.getTagName().equals("CountStatistic") ? new SPICountStatistic(id)
                            : e.getTagName().equals("RangeStatistic") ? new SPIRangeStatistic(id)
                            : e.getTagName().equals("AverageStatistic") ? new SPIAverageStatistic(id) : null;
                    if (s != null) {
                        actions.statisticCreated(s);
                    }
                }
            }
        } catch (Exception e) {
            throw new StatsFactoryException("Template " + template + " not read: " + e);
        }
        INSTANCES.put(name, instance);
        return instance;
    }
}
