package com.ibm.itim.workflow.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.apps.ejb.passwordsynch.PasswordSynchStore;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocal;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocalHome;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.junit.jupiter.api.Test;

/**
 * A process whose EXTENSION activity names "scheduleTimeout" of workflowextensions.xml runs
 * through the engine: WaitExtension is made with the context and called with the process's date
 * (none, so it goes on at once with "SW"); the activity keeps that result and the process completes,
 * both rows of PROCESS and ACTIVITY.
 */
class WorkflowExtensionTest {

	@Test
	void extensionActivityRunsAndItsResultIsKept() throws Exception {
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			String tenant = "ou=org,dc=com";
			BasicAttributes def = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erWorkflowDefinition");
			def.put(oc);
			def.put("erglobalid", "4711");
			def.put("erxml", "<PROCESSDEFINITION ID=\"4711\" NAME=\"wait\">"
					+ "<INPUT_PARAMETERS><PARAMETER ID=\"when\" TYPE=\"java.util.Date\" RELEVANT_DATA=\"when\"/></INPUT_PARAMETERS>"
					+ "<RELEVANTDATA ID=\"when\" NAME=\"when\" TYPE=\"java.util.Date\"/>"
					+ "<ACTIVITY ID=\"start\" TYPE=\"START\"/>"
					+ "<ACTIVITY ID=\"wait\" TYPE=\"EXTENSION\" NAME=\"scheduleTimeout\">"
					+ "<INPUT_PARAMETERS><PARAMETER ID=\"date_object\" TYPE=\"java.util.Date\" RELEVANT_DATA=\"when\"/></INPUT_PARAMETERS></ACTIVITY>"
					+ "<ACTIVITY ID=\"end\" TYPE=\"END\"/>"
					+ "<TRANSITION FROM=\"start\" TO=\"wait\"/><TRANSITION FROM=\"wait\" TO=\"end\"/></PROCESSDEFINITION>");
			Dao dao = Dao.getInstance();
			dao.insert("erglobalid=4711,ou=workflow,erglobalid=00000000000000000000," + tenant, def);
			dao.close();

			final String[] outcome = new String[2];
			final CountDownLatch done = new CountDownLatch(1);
			ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome",
					false)).create();
			long pid = pm.createProcess(new WorkflowRequester("U", new DistinguishedName("eruid=admin," + tenant)),
					new ProcessData(new DistinguishedName(tenant), "4711", "wait a while", null, null,
							Arrays.asList(new Object[] { null })),
					(id, state, result, detail) -> {
						outcome[0] = state;
						outcome[1] = result;
						done.countDown();
					});

			assertTrue(done.await(20, TimeUnit.SECONDS));
			assertEquals("C", outcome[0]);
			assertEquals("SS", outcome[1]);
			assertEquals("SW", ActivityStore.getInstance().getInfo(true, pid, "wait", 1).getResult());
			assertEquals("C", pm.getProcessInfo(pid).getState());
			// kept in PROCESS and ACTIVITY, where the program's own queries find them
			try (Connection c = DBConnectionManager.getConnection(); ResultSet rs = c.createStatement().executeQuery(
					"SELECT p.STATE, a.RESULT_SUMMARY FROM ITIMUSER.PROCESS p JOIN ITIMUSER.ACTIVITY a ON a.PROCESS_ID = p.ID"
							+ " WHERE p.ID = " + pid + " AND a.DEFINITION_ID = 'wait'")) {
				assertTrue(rs.next());
				assertEquals("C", rs.getString(1));
				assertEquals("SW", rs.getString(2));
			}
			// a result that can't be written (a summary longer than its column) is not answered as done, and the kept one stays
			ProcessManagerLocal local = ((ProcessManagerLocalHome) EJBFactory.getLocalHome("java:comp/env/ejb/ProcessManagerLocalHome")).create();
			long wait = ActivityStore.getInstance().getInfo(true, pid, "wait", 1).getId();
			assertThrows(WorkflowException.class, () -> local.updateActivityResult(wait, "Not approved", null));
			assertEquals("SW", ActivityStore.getInstance().getInfo(true, wait).getResult());
			PasswordSynchStore.getInstance().removeUnsuccessful();
		} finally {
			stores.stop();
		}
	}

	/**
	 * A pending work order (the shipped manualServiceWorkOrder) whose work item is lost, as in a
	 * restart, gets it again when the stores start, for the person its relevant data names (a Person participant, as a
	 * manual service hands it).
	 */
	@Test
	void pendingWorkOrderGetsItsWorkItemAgainAtStart() throws Exception {
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			DistinguishedName tenant = new DistinguishedName("ou=org,dc=com");
			DistinguishedName who = new DistinguishedName("eruid=someone,ou=org,dc=com");
			ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome",
					false)).create();
			long pid = pm.createProcess(new WorkflowRequester("S", null), new ProcessData(tenant, "00000000000000000011",
					"work order", null, null, Arrays.asList(new Object[] { Participant.create("participant", who.getAsString(), null, "P", false) })), null);
			WorkItemInfo item = null;
			for (int i = 0; i < 100 && (item = firstItem(pid)) == null; i++)
				Thread.sleep(50);
			WorkItemStore.getInstance().remove(item.getActivityId());

			stores.start();
			WorkItemInfo again = null;
			for (int i = 0; i < 100 && (again = firstItem(pid)) == null; i++)
				Thread.sleep(50);
			assertEquals(item.getActivityId(), again.getActivityId());
			assertEquals(Arrays.asList(who), again.getParticipants());
		} finally {
			stores.stop();
		}
	}

	private static WorkItemInfo firstItem(long pid) {
		java.util.List<WorkItemInfo> items = WorkItemStore.getInstance().findByProcess(pid);
		return items.isEmpty() ? null : items.get(0);
	}
}
