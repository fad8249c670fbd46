// Stands in for the embedded key manager (com.ibm.cv.core.CVServiceProviderImpl): keeps the secret data it is given in memory, each password with its history, and records every request it is asked.
package com.ibm.cv.core;

import com.ibm.cv.CVProxyException;
import com.ibm.cv.kmip.ext.CVServiceProvider;
import com.ibm.tklm.kmip.KMIPException;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.baseobjects.KMIPKeyBlock;
import com.ibm.tklm.kmip.datastructures.KMIPDataDateTime;
import com.ibm.tklm.kmip.managedobjects.KMIPSecretData;
import com.ibm.tklm.kmip.proxy.KMIPProxyException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class CVServiceProviderImpl implements CVServiceProvider {

    /** The key managers by address: the objects each keeps, and the requests it was asked. */
    private static final Map<String, Object[]> SERVERS = new HashMap<String, Object[]>();

    /** Secret data by unique identifier. */
    private final Map<String, KMIPSecretData> objects;

    /** The identifiers registered under each name, oldest first. */
    private final Map<String, List<String>> names;

    /** The requests asked, one line each (passwords left out). */
    private final List<String> requests;

    public CVServiceProviderImpl(Properties properties) {
        this("embedded:" + properties.getProperty("host", "") + ":" + properties.getProperty("port", ""));
    }

    protected CVServiceProviderImpl(String address) {
        synchronized (SERVERS) {
            Object[] server = SERVERS.get(address);
            if (server == null) {
                server = new Object[] { new LinkedHashMap<String, KMIPSecretData>(),
                        new HashMap<String, List<String>>(), Collections.synchronizedList(new ArrayList<String>()) };
                SERVERS.put(address, server);
            }
            objects = (Map<String, KMIPSecretData>) server[0];
            names = (Map<String, List<String>>) server[1];
            requests = (List<String>) server[2];
        }
    }

    public synchronized String register(int objectType, String[] templateNames, KMIPAttribute[] attributes,
            KMIPSecretData secretData, KMIPAttribute[] credential) throws CVProxyException {
        String name = null;
        for (KMIPAttribute a : attributes) {
            if ("Name".equals(a.getName())) {
                name = (String) a.getValue().getKMIPData();
            }
        }
        requests.add("register " + name);
        if (name != null && names.containsKey(name)) {
            throw failure("CTJCV2026E An object with the name " + name + " exists already.");
        }
        return store(name, secretData, attributes);
    }

    public synchronized String[] locate(Integer maximumItems, Integer storageStatusMask, KMIPAttribute[] attributes) {
        List<String> found = new ArrayList<String>();
        for (KMIPAttribute a : attributes) {
            if ("Name".equals(a.getName())) {
                requests.add("locate " + a.getValue().getKMIPData());
                List<String> ids = names.get(a.getValue().getKMIPData());
                if (ids != null) {
                    found.add(ids.get(ids.size() - 1));
                }
            }
        }
        return found.toArray(new String[found.size()]);
    }

    public synchronized KMIPSecretData get(String uuid) throws CVProxyException {
        requests.add("get " + uuid);
        KMIPSecretData data = objects.get(uuid);
        if (data == null) {
            throw failure("CTJCV1021E No object has the identifier " + uuid + ".");
        }
        return data;
    }

    public synchronized ArrayList<KMIPAttribute> getAttributes(String uuid, String[] attributeNames)
            throws CVProxyException {
        ArrayList<KMIPAttribute> result = new ArrayList<KMIPAttribute>();
        for (KMIPAttribute a : get(uuid).getKeyBlock().getKeyValue().getAttributes()) {
            if (Arrays.asList(attributeNames).contains(a.getName())) {
                result.add(a);
            }
        }
        return result;
    }

    public synchronized String updatePassword(String name, String newPassword) throws CVProxyException {
        requests.add("updatePassword " + name);
        if (!names.containsKey(name)) {
            throw failure("CTJCV1021E No object has the name " + name + ".");
        }
        KMIPSecretData data = new KMIPSecretData(1, new KMIPKeyBlock(2, newPassword.getBytes(StandardCharsets.UTF_8),
                null, null, new KMIPAttribute[0]));
        return store(name, data, new KMIPAttribute[] { new KMIPAttribute("Name", name) });
    }

    public synchronized KMIPSecretData[] getPasswordHistory(String name) {
        requests.add("getPasswordHistory " + name);
        List<String> ids = names.get(name);
        List<KMIPSecretData> history = new ArrayList<KMIPSecretData>();
        if (ids != null) {
            for (int i = ids.size() - 1; i >= 0; i--) {
                history.add(objects.get(ids.get(i)));
            }
        }
        return history.toArray(new KMIPSecretData[history.size()]);
    }

    public synchronized void deletePasswordWithHistory(String name) {
        requests.add("deletePasswordWithHistory " + name);
        List<String> ids = names.remove(name);
        if (ids != null) {
            objects.keySet().removeAll(ids);
        }
    }

    private String store(String name, KMIPSecretData data, KMIPAttribute[] attributes) {
        String uuid = "KEY-" + UUID.randomUUID();
        List<KMIPAttribute> all = new ArrayList<KMIPAttribute>(Arrays.asList(attributes));
        all.add(new KMIPAttribute("Initial Date", new KMIPDataDateTime(System.currentTimeMillis() / 1000L)));
        data.getKeyBlock().getKeyValue().setAttributes(all.toArray(new KMIPAttribute[all.size()]));
        data.setUniqueIdentifier(uuid);
        objects.put(uuid, data);
        if (name != null) {
            List<String> ids = names.get(name);
            if (ids == null) {
                ids = new ArrayList<String>();
                names.put(name, ids);
            }
            ids.add(uuid);
        }
        return uuid;
    }

    private static CVProxyException failure(String message) {
        return new CVProxyException(message, new KMIPProxyException(new KMIPException(message)));
    }
}
