package com.ibm.itim.workflowextensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.junit.jupiter.api.Test;

/**
 * S4: the "processExpiredLeases" extension of workflowextensions.xml checks in a credential lease
 * whose expiration time has passed (the credential resets no password, so the lease is removed) and
 * its activity completes once the lease is handled.
 */
class CredentialLeaseExpirationTest {

	private static BasicAttributes entry(String objectClass, String... pairs) {
		BasicAttributes a = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "top");
		oc.add(objectClass);
		a.put(oc);
		for (int i = 0; i < pairs.length; i += 2)
			a.put(pairs[i], pairs[i + 1]);
		return a;
	}

	@Test
	void expiredLeaseIsCheckedIn() throws Exception {
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			String tenant = "ou=org,dc=com", base = "erglobalid=00000000000000000000," + tenant;
			String credential = "erglobalid=5001,ou=accounts," + base;
			Dao dao = Dao.getInstance();
			dao.insert(credential, entry("erCredential", "erglobalid", "5001", "ercredentialname", "root",
					"erresetpasswordatcheckin", "false"));
			dao.insert("erglobalid=5002,ou=accounts," + base, entry("erCredentialLease", "erglobalid", "5002",
					"ercvcatalog", credential, "erlessee", "erglobalid=00000000000000000007,ou=people," + base,
					"erleaseexpirationtime", "20200101000000Z"));
			dao.insert("erglobalid=4712,ou=workflow," + base, entry("erWorkflowDefinition", "erglobalid", "4712",
					"erxml", "<PROCESSDEFINITION ID=\"4712\" NAME=\"leases\"><ACTIVITY ID=\"start\" TYPE=\"START\"/>"
							+ "<ACTIVITY ID=\"expire\" TYPE=\"EXTENSION\" NAME=\"processExpiredLeases\"/>"
							+ "<TRANSITION FROM=\"start\" TO=\"expire\"/></PROCESSDEFINITION>"));
			dao.close();
			assertEquals(1, new CredentialLeaseSearch().searchForExpiredLeases().size());

			final String[] outcome = new String[1];
			final CountDownLatch done = new CountDownLatch(1);
			ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome",
					false)).create();
			pm.createProcess(new WorkflowRequester(), new ProcessData(new DistinguishedName(tenant), "4712",
					"expire leases", null, null, new ArrayList()), (id, state, result, detail) -> {
						outcome[0] = state;
						done.countDown();
					});

			assertTrue(done.await(20, TimeUnit.SECONDS));
			assertEquals("C", outcome[0]);
			assertTrue(new CredentialLeaseSearch().searchForExpiredLeases().isEmpty());
		} finally {
			stores.stop();
		}
	}
}
