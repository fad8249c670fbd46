/*
 * Writes one person-management event through AuditLog and reads the AUDIT_EVENT row back over
 * JDBC. It then adds a message to the same request's audit data and reads that data back. Both
 * halves share the number 4711: it is the workflow process id given to the event and the id of the
 * request audit data, which ties the second half to the first. The directory started by
 * StoresInitializer is stopped once, after all tests.
 */
package com.ibm.itim.auditing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.auditing.eventmodel.PersonMgmtEventInfo;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;

class AuditLogTest {

    @AfterAll
    static void stopDirectory() {
        DirectoryStarter.stop();
    }

    @Test
    void eventIsWrittenToAuditEvent() throws Exception {
        new StoresInitializer().start();
        PersonMgmtEventInfo event = new PersonMgmtEventInfo();
        // The second argument is the workflow process id that the query below filters on; the
        // first becomes ENTITY_NAME, the sixth INITIATOR_DN and the last CONTAINER_DN.
        event.addPersonEventInfo("Ann Lee", 4711L, "Person", null, "admin", "eruid=admin,dc=com",
                "System Administrator", "erglobalid=0,dc=com", "Sales", "ou=sales,dc=com");

        AuditLog.getInstance().auditEvent(event);

        try (Connection c = DBConnectionManager.getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT ITIM_EVENT_CATEGORY, ACTION, ENTITY_NAME,"
                        + " INITIATOR_DN, CONTAINER_DN, RESULT_SUMMARY, TIMESTAMP FROM " + DBConnectionManager.DBOWNER
                        + ".AUDIT_EVENT WHERE WORKFLOW_PROCESS_ID = ?")) {
            ps.setLong(1, 4711L);
            try (ResultSet rs = ps.executeQuery()) {
                // At least one row must exist; only the first is checked.
                assertTrue(rs.next());
                assertEquals("PersonManagement", rs.getString(1));
                assertEquals("Add", rs.getString(2));
                assertEquals("Ann Lee", rs.getString(3));
                assertEquals("eruid=admin,dc=com", rs.getString(4));
                assertEquals("ou=sales,dc=com", rs.getString(5));
                // The event must be recorded with result SUBMITTED and with a timestamp set.
                assertEquals("SUBMITTED", rs.getString(6));
                assertTrue(rs.getTimestamp(7) != null);
            }
        }

        // the request's audit data, read back through the deployed AuditManager, with what an update adds
        RequestAuditData added = new RequestAuditData();
        // The same id as the event's process id, so the update lands on that request.
        added.setID(4711L);
        added.addMessage("approved by admin");
        AuditLog.getInstance().updateRequestAuditData(RequestAuditData.Update.MESSAGES_ADDED, added);
        RequestAuditData data = AuditLog.getInstance().getRequestAuditData(4711L, null);
        assertEquals(RequestAuditData.Action.ADD, data.getAction());
        // The request data must keep action ADD and status PENDING, and the update's message must
        // be the only message it holds.
        assertEquals(RequestAuditData.Status.PENDING, data.getStatus());
        assertEquals("Ann Lee", data.getPersonName());
        assertEquals(List.of("approved by admin"), data.getMessages());
    }
}
