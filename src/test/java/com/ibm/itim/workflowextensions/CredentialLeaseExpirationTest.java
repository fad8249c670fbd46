/*
 * Each test starts the stores and writes directory entries for a credential, a lease or an
 * account, and a workflow definition whose only extension activity is the one under test. It then
 * starts that process through the ProcessManager home and waits up to 20 seconds on a latch
 * counted down by the completion callback. The callback copies the state, and in the second test
 * the result, into arrays read after the wait. The second test first creates a keystore under a
 * temporary home, since the password goes in encrypted and is read back from the vault. Stores are
 * stopped, and properties reset, in finally.
 */
package com.ibm.itim.workflowextensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.pim.credstore.SecretDataProviderFactory;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.junit.jupiter.api.Test;

/**
 * The "processExpiredLeases" extension of workflowextensions.xml checks in a credential lease
 * whose expiration time has passed (the credential resets no password, so the lease is removed) and
 * its activity completes once the lease is handled.
 */
class CredentialLeaseExpirationTest {

	/**
	 * Case-insensitive attributes with objectclass top plus the given class. pairs alternates
	 * names and values, so an odd count throws ArrayIndexOutOfBoundsException on the last name.
	 */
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
			// The lease points at the credential by DN, and its expiration is a generalized time
			// already past, so the search below finds it.
			dao.insert("erglobalid=5002,ou=accounts," + base, entry("erCredentialLease", "erglobalid", "5002",
					"ercvcatalog", credential, "erlessee", "erglobalid=00000000000000000007,ou=people," + base,
					"erleaseexpirationtime", "20200101000000Z"));
			// The process has only start and the extension activity; the test still expects the
			// state "C".
			dao.insert("erglobalid=4712,ou=workflow," + base, entry("erWorkflowDefinition", "erglobalid", "4712",
					"erxml", "<PROCESSDEFINITION ID=\"4712\" NAME=\"leases\"><ACTIVITY ID=\"start\" TYPE=\"START\"/>"
							+ "<ACTIVITY ID=\"expire\" TYPE=\"EXTENSION\" NAME=\"processExpiredLeases\"/>"
							+ "<TRANSITION FROM=\"start\" TO=\"expire\"/></PROCESSDEFINITION>"));
			dao.close();
			// Precondition: exactly one expired lease before the process runs.
			assertEquals(1, new CredentialLeaseSearch().searchForExpiredLeases().size());

			final String[] outcome = new String[1];
			final CountDownLatch done = new CountDownLatch(1);
			ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome",
					false)).create();
			// Default requester and an empty input list, since the definition declares no input
			// parameters.
			pm.createProcess(new WorkflowRequester(), new ProcessData(new DistinguishedName(tenant), "4712",
					"expire leases", null, null, new ArrayList()), (id, state, result, detail) -> {
						outcome[0] = state;
						done.countDown();
					});

			assertTrue(done.await(20, TimeUnit.SECONDS));
			assertEquals("C", outcome[0]);
			// After the activity completes, the search finds no expired lease.
			assertTrue(new CredentialLeaseSearch().searchForExpiredLeases().isEmpty());
		} finally {
			stores.stop();
		}
	}

	/**
	 * The "connect" extension, handed the password encrypted as a process holds it, keeps the
	 * password itself in the vault for the credential it connects to the account.
	 */
	@Test
	void connectKeepsThePasswordInTheVault() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			String tenant = "ou=org,dc=com", base = "erglobalid=00000000000000000000," + tenant;
			String credential = "erglobalid=5011,ou=accounts," + base, account = "erglobalid=5012,ou=accounts," + base;
			Dao dao = Dao.getInstance();
			dao.insert(credential, entry("erCredential", "erglobalid", "5011", "ercredentialname", "web"));
			BasicAttributes accountEntry = entry("erManualAccount", "erglobalid", "5012", "eruid", "web");
			// erAccountItem is added as a second value of the multi-valued objectclass.
			accountEntry.get("objectclass").add("erAccountItem");
			dao.insert(account, accountEntry);
			String data = "";
			// Builds one PARAMETER element per pair, for example ID "password", TYPE
			// java.lang.String, RELEVANT_DATA "password". The string is used as the process
			// inputs, again as RELEVANTDATA through replace, and as the activity's inputs.
			for (String[] d : new String[][] { { "credential", "com.ibm.itim.dataservices.model.pim.Credential" },
					{ "account", "com.ibm.itim.dataservices.model.domain.Account" }, { "password", "java.lang.String" },
					{ "isChangePwd", "java.lang.String" } })
				data += "<PARAMETER ID=\"" + d[0] + "\" TYPE=\"" + d[1] + "\" RELEVANT_DATA=\"" + d[0] + "\"/>";
			dao.insert("erglobalid=4713,ou=workflow," + base, entry("erWorkflowDefinition", "erglobalid", "4713",
					"erxml", "<PROCESSDEFINITION ID=\"4713\" NAME=\"connect\"><INPUT_PARAMETERS>" + data + "</INPUT_PARAMETERS>"
							+ data.replace("PARAMETER", "RELEVANTDATA") + "<ACTIVITY ID=\"start\" TYPE=\"START\"/>"
							+ "<ACTIVITY ID=\"connect\" TYPE=\"EXTENSION\" NAME=\"connect\"><INPUT_PARAMETERS>" + data
							+ "</INPUT_PARAMETERS></ACTIVITY><TRANSITION FROM=\"start\" TO=\"connect\"/></PROCESSDEFINITION>"));
			dao.close();
			ProfileLocator.create(); // the profiles are loaded as at the server's start

			final String[] outcome = new String[2];
			final CountDownLatch done = new CountDownLatch(1);
			ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome",
					false)).create();
			// Values in the order of the four parameters: the credential and account objects, the
			// password encrypted as a process holds it, and "false" for isChangePwd.
			pm.createProcess(new WorkflowRequester(), new ProcessData(new DistinguishedName(tenant), "4713",
					"connect", null, null, Arrays.asList(
							new CredentialSearch().lookup(new DistinguishedName(credential)).getDirectoryObject(),
							new AccountSearch().lookup(new DistinguishedName(account)).getDirectoryObject(),
							EncryptionManager.getInstance().encrypt("pwA"), "false")), (id, state, result, detail) -> {
						outcome[0] = state;
						outcome[1] = result;
						done.countDown();
					});

			assertTrue(done.await(20, TimeUnit.SECONDS));
			assertEquals("C", outcome[0]);
			assertEquals("SS", outcome[1]);
			// The vault's value is decrypted and must equal the plain password that went in
			// encrypted.
			assertEquals("pwA", new String(EncryptionManager.getInstance().decrypt(
					new SecretDataProviderFactory().getSecretDataProvider().getPassword(credential), "password"),
					StandardCharsets.UTF_8));
		} finally {
			// The ITIM_DATA property and the properties manager are reset too, so later tests
			// don't use this temporary home.
			stores.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}
}
