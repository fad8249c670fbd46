package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.common.properties.PropertiesManager;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.schema.Schema;
import com.unboundid.ldif.LDIFReader;
import com.unboundid.ldif.LDIFWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.util.Properties;

import javax.naming.Context;

/**
 * Starts the program's directory: an in-memory LDAP directory listening where the settings of
 * "enrole.ldapconnection" (java.naming.provider.url, on this machine's loopback) point, holding the
 * suffix enrole.ldapserver.root, the er* schema of itim_directory_schema.ldif and the entries of
 * itim_directory.ldif. The web application's start and the tests call start(); it starts the
 * directory once per program. When the database is not in memory (a file database), stop() writes the
 * entries to directory.ldif in the data folder, and the next start loads that file instead of
 * itim_directory.ldif.
 */
public class DirectoryStarter {
    private static InMemoryDirectoryServer server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Properties conn = PropertiesManager.gInstance().getProperties("enrole.ldapconnection");
        String root = PropertiesManager.gInstance().getProperty("enrole", "enrole.ldapserver.root");
        URI url = new URI(conn.getProperty(Context.PROVIDER_URL));
        InetAddress host = InetAddress.getByName(url.getHost());
        if (!host.isLoopbackAddress()) {
            throw new IllegalStateException("The directory is started on this machine's loopback only: " + url);
        }
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(root);
        config.addAdditionalBindCredentials(conn.getProperty(Context.SECURITY_PRINCIPAL),
                conn.getProperty(Context.SECURITY_CREDENTIALS));
        config.setEnforceSingleStructuralObjectClass(false);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default", host, url.getPort(), null));
        try (InputStream in = DirectoryStarter.class.getResourceAsStream("/itim_directory_schema.ldif")) {
            config.setSchema(Schema.mergeSchemas(Schema.getDefaultStandardSchema(), Schema.getSchema(in)));
        }
        InMemoryDirectoryServer ds = new InMemoryDirectoryServer(config);
        File saved = savedEntries();
        if (saved != null && saved.isFile()) {
            ds.importFromLDIF(true, saved);
        } else {
            try (InputStream in = DirectoryStarter.class.getResourceAsStream("/itim_directory.ldif")) {
                ds.importFromLDIF(true, new LDIFReader(in));
            }
        }
        ds.startListening();
        server = ds;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                File saved = savedEntries();
                if (saved != null) {
                    try (LDIFWriter out = new LDIFWriter(saved)) {
                        server.exportToLDIF(out, false, false, false);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Failed to save the directory's entries", e);
            }
            server.shutDown(true);
            server = null;
        }
    }

    /** directory.ldif in the data folder when the database is not in memory, else null. */
    private static File savedEntries() throws IOException {
        String data = PropertiesManager.gInstance().findDataDir();
        String url = PropertiesManager.gInstance().getProperty("enrole.database", "database.jdbc.driverUrl");
        return data == null || url == null || url.startsWith("jdbc:h2:mem:") ? null : new File(data, "directory.ldif");
    }
}
