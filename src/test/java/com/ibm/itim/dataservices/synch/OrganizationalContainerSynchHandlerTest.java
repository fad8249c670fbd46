package com.ibm.itim.dataservices.synch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.directory.DirContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalUnit;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;

/**
 * A business unit created, changed and deleted in the directory reaches its data-sync handler, which
 * writes its rows: the configured attributes and the unit's place in the business unit tree.
 */
class OrganizationalContainerSynchHandlerTest {
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        STORES.start();
        sql("CREATE TABLE " + DBConnectionManager.DBOWNER + ".T_BU (DN VARCHAR(1000), NAME VARCHAR(255))",
                "INSERT INTO " + DBConnectionManager.DBOWNER + ".DATA_SYNCH_ATTRIBUTE (CLASS_NAME, ATTRIBUTE_NAME,"
                        + " TABLE_NAME, COLUMN_NAME, KEY_COLUMN_NAME) VALUES ('erOrgUnitItem', 'ou', 'T_BU', 'NAME', 'DN')");
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
    }

    private static OrganizationalContainerEntity unit(String name, DistinguishedName parent) throws Exception {
        OrganizationalUnit ou = new OrganizationalUnit("OrganizationalUnit");
        ou.setAttribute(new AttributeValue("ou", name));
        OrganizationalContainerEntity entity = new OrganizationalContainerEntity(ou);
        entity.add(parent);
        return entity;
    }

    @Test
    void businessUnitRows() throws Exception {
        OrganizationalContainerEntity sales = unit("sales", ORG);
        OrganizationalContainerEntity east = unit("east", sales.getDistinguishedName());
        String dn = east.getDistinguishedName().getAsString();
        ObjectProfile profile = ProfileLocator.getProfileByName(ORG, "OrganizationalUnit");

        OrganizationalContainerSynchHandler handler = new OrganizationalContainerSynchHandler();
        handler.create(profile, dn, east.getDirectoryObject().getAttributes());
        assertEquals(List.of(ORG.getAsString() + "|" + dn, sales.getDistinguishedName().getAsString() + "|" + dn),
                rows("SELECT BU_DN, CHILD_DN FROM " + DBConnectionManager.DBOWNER
                        + ".SA_EVALUATION_BU_HIERARCHY ORDER BY LENGTH(BU_DN)"));
        assertEquals(List.of(dn + "|east"), rows("SELECT DN, NAME FROM " + DBConnectionManager.DBOWNER + ".T_BU"));

        AttributeChangeOperation op = new AttributeChangeOperation();
        op.setModificationAction(DirContext.REPLACE_ATTRIBUTE);
        op.setChangeData(new ArrayList<Object>(List.of(new AttributeValue("ou", "east coast"))));
        handler.update(profile, dn, Collections.singletonList(op));
        assertEquals(List.of(dn + "|east coast"), rows("SELECT DN, NAME FROM " + DBConnectionManager.DBOWNER + ".T_BU"));

        handler.delete(profile, dn, east.getDirectoryObject().getAttributes());
        handler.closeConnection();
        assertEquals(List.of(), rows("SELECT BU_DN, CHILD_DN FROM " + DBConnectionManager.DBOWNER
                + ".SA_EVALUATION_BU_HIERARCHY"));
        assertEquals(List.of(), rows("SELECT DN, NAME FROM " + DBConnectionManager.DBOWNER + ".T_BU"));
        east.remove();
        sales.remove();
    }

    private static void sql(String... statements) throws Exception {
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.execute(statement);
            }
        }
    }

    private static List<String> rows(String query) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery(query)) {
            while (rs.next()) {
                rows.add(rs.getString(1) + "|" + rs.getString(2));
            }
        }
        return rows;
    }
}
