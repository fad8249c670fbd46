/*
 * Adds two nested business units, sales under the organization root and east under sales, and
 * checks the database rows the data-sync handler writes for them. It expects one ancestor row per
 * level in SA_EVALUATION_BU_HIERARCHY and a DN and name row in T_BU. The name row must follow a
 * rename, and every row must be gone once both units are removed. A second test checks that the
 * data-sync factory gives no search providers for an organizational unit profile. The rows helper
 * turns each query result into "first|second" strings, so each expectation is a plain list of
 * strings.
 */
package com.ibm.itim.dataservices.synch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalUnit;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.synchservices.DataSynchronizationFactory;
import com.ibm.itim.util.DBConnectionManager;

/**
 * A business unit created, changed and deleted in the directory reaches the data-sync handler that
 * dataSynch.properties names for its class, which writes its rows: the configured attributes and the unit's place in the business unit tree.
 */
class OrganizationalContainerSynchHandlerTest {
    /**
     * Organization root: the top unit is added under it, and it appears as east's first ancestor
     * in the hierarchy rows.
     */
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
    private static final StoresInitializer STORES = new StoresInitializer();

    /**
     * Started once before the tests and stopped after them, so both tests share the same stores.
     */
    @BeforeAll
    static void start() throws Exception {
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
    }

    /**
     * Builds an OrganizationalUnit with only its ou set and adds it under the given parent. It
     * returns the entity so that callers can read the DN it was given and later update or remove
     * it.
     */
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
        String sale = sales.getDistinguishedName().getAsString();
        // east's rows name each ancestor, the root and sales, but not east itself. Ordering by DN
        // length puts the root first, because a child's DN extends its parent's.
        assertEquals(List.of(ORG.getAsString() + "|" + dn, sale + "|" + dn),
                rows("SELECT BU_DN, CHILD_DN FROM " + DBConnectionManager.DBOWNER
                        + ".SA_EVALUATION_BU_HIERARCHY WHERE CHILD_DN = '" + dn + "' ORDER BY LENGTH(BU_DN)"));
        // T_BU holds one display name per DN; the same length order puts sales before east.
        assertEquals(List.of(sale + "|sales", dn + "|east"),
                rows("SELECT DN, NAME FROM " + DBConnectionManager.DBOWNER + ".T_BU WHERE DN IN ('" + dn + "', '" + sale + "') ORDER BY LENGTH(DN)"));

        // Changing ou on the entity's object and calling update rewrites east's name row to "east
        // coast", while sales keeps its own row.
        east.getDirectoryObject().setAttribute(new AttributeValue("ou", "east coast"));
        east.update();
        assertEquals(List.of(sale + "|sales", dn + "|east coast"),
                rows("SELECT DN, NAME FROM " + DBConnectionManager.DBOWNER + ".T_BU WHERE DN IN ('" + dn + "', '" + sale + "') ORDER BY LENGTH(DN)"));

        // east is removed before its parent sales; afterwards neither unit has any hierarchy or
        // name rows left.
        east.remove();
        sales.remove();
        assertEquals(List.of(), rows("SELECT BU_DN, CHILD_DN FROM " + DBConnectionManager.DBOWNER
                + ".SA_EVALUATION_BU_HIERARCHY WHERE CHILD_DN IN ('" + dn + "', '" + sale + "')"));
        assertEquals(List.of(), rows("SELECT DN, NAME FROM " + DBConnectionManager.DBOWNER + ".T_BU WHERE DN IN ('"
                + dn + "', '" + sale + "')"));
    }

    /** dataSynch.properties names no search provider for business units: there are none. */
    @Test
    void noSearchProvidersWhereNoneIsRegistered() throws Exception {
        // The profile is built for OrganizationalUnit with erOrgUnitItem as its object class; an
        // empty result means the factory found nothing registered for it.
        assertTrue(new DataSynchronizationFactory().getSearchProviders(
                new ObjectProfile("OrganizationalUnit", "OrganizationalUnit", "erOrgUnitItem", "ou", null, "ou")).isEmpty());
    }

    /**
     * Joins the first two columns of each row with "|", in the order the query returns them; a
     * null column reads as the text null. Connection, statement and result set all close when the
     * block ends.
     */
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
