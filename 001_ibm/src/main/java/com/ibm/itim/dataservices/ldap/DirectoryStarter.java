package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.common.properties.PropertiesManager;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.schema.Schema;
import com.unboundid.ldif.LDIFReader;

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
 * directory once per program.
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
        try (InputStream in = DirectoryStarter.class.getResourceAsStream("/itim_directory.ldif")) {
            ds.importFromLDIF(true, new LDIFReader(in));
        }
        ds.startListening();
        server = ds;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.shutDown(true);
            server = null;
        }
    }
}
