/*
 * Starts the stores, writes two people with system users to the directory (only ann holds the
 * role), adds a credential under the organization, and inserts a shared access policy into three
 * SQL tables that tie the role to that credential. It then asks SharedAccessManagerImpl for each
 * user's authorized shared accesses and whether checkout is allowed. ann is expected to get the
 * credential and be allowed to check it out, and bob to get nothing and be refused. The finally
 * block deletes the policy rows by ID 9 before stopping the stores.
 */
package com.ibm.itim.pim.authority;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.apps.pim.SharedAccessManagerImpl;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;
import java.util.Hashtable;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.Test;

/**
 * A shared access policy for an organizational role entitles the role's members to a
 * credential of the vault: a member's system user finds it and may check it out, another may not.
 */
class SharedAccessAuthorityTest {

	/**
	 * Root organization DN: the people, the credential, the policy's DN and its BU_DN all sit
	 * under it or name it.
	 */
	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	/**
	 * The same string goes into ann's erroles and into the policy's membership row, which is what
	 * links her to the policy.
	 */
	private static final String ROLE = "erglobalid=7,ou=roles," + ORG;

	@Test
	void roleMembersMayUseEntitledCredential() throws Exception {
		// Started before any directory or database access; it is stopped only in the finally
		// block, after the SQL cleanup that still needs it.
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			// The JNDI context is built from the enrole.ldapconnection properties, copied into a
			// Hashtable because that is what InitialDirContext takes.
			InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
					PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			person(ctx, "ann", ROLE);
			// A null role skips erroles, so bob is a person with a system user but no role.
			person(ctx, "bob", null);
			ctx.close();

			Credential credential = new Credential();
			credential.setAttribute(new AttributeValue(Credential.CRED_ATTR_NAME, "db-admin"));
			credential.setUseGlobalSettings(true);
			// The credential is stored under the organization DN.
			new CredentialEntity(credential).add(new DistinguishedName(ORG));

			try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
				// ID 9 links this row to the membership and entitlement rows below and is also the
				// key the finally block deletes by.
				s.executeUpdate("INSERT INTO " + DBConnectionManager.DBOWNER + ".SA_POLICY (ID, DN, BU_DN, SCOPE, ENABLED, NAME) VALUES (9, 'erglobalid=9,ou=policies,"
						+ ORG + "', '" + ORG + "', 2, 1, 'dba')");
				s.executeUpdate("INSERT INTO " + DBConnectionManager.DBOWNER + ".SA_POLICY_MEMBERSHIP (POLICY_ID, TYPE, NAME) VALUES (9, 3, '" + ROLE + "')");
				s.executeUpdate("INSERT INTO " + DBConnectionManager.DBOWNER + ".SA_POLICY_ENTITLEMENT (POLICY_ID, TYPE, DEFINITION_TYPE, NAME) VALUES (9, 0, 1, 'db')");
			}

			SharedAccessManagerImpl manager = new SharedAccessManagerImpl();
			// Expected to return exactly one component, the credential added above, for ann's
			// system user DN.
			Collection<CredentialComponent> ann = manager.getAuthorizedSharedAccesses(user("ann"), false,
					new SharedAccessSearchFilter(), null, new SearchResultsStatus());
			assertEquals(1, ann.size());
			CredentialComponent found = ann.iterator().next();
			// The cast is needed because the collection is typed as CredentialComponent.
			assertEquals("db-admin", ((Credential) found).getName());
			assertTrue(manager.isCheckOutAllowed(user("ann"), found));

			// bob's system user has the same shape as ann's and differs only in the missing role,
			// so both the empty result and the refused checkout come from that difference.
			assertTrue(manager.getAuthorizedSharedAccesses(user("bob"), false, new SharedAccessSearchFilter(), null,
					new SearchResultsStatus()).isEmpty());
			assertFalse(manager.isCheckOutAllowed(user("bob"), found));
		} finally {
			// Cleanup opens a new connection because the try-with-resources above has already
			// closed its own.
			try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
				for (String table : new String[] { "SA_POLICY", "SA_POLICY_MEMBERSHIP", "SA_POLICY_ENTITLEMENT" }) {
					// SA_POLICY is keyed by ID and the other two tables by POLICY_ID, hence the
					// ternary; for example "DELETE FROM <owner>.SA_POLICY_MEMBERSHIP WHERE
					// POLICY_ID = 9".
					s.executeUpdate("DELETE FROM " + DBConnectionManager.DBOWNER + "." + table
							+ (table.equals("SA_POLICY") ? " WHERE ID = 9" : " WHERE POLICY_ID = 9"));
				}
			}
			stores.stop();
		}
	}

	/**
	 * System user DN for a uid; user("ann") gives "eruid=ann,ou=systemUser,ou=itim,ou=org,dc=com",
	 * the same DN that person writes and the manager is queried with.
	 */
	private static DistinguishedName user(String uid) {
		return new DistinguishedName("eruid=" + uid + ",ou=systemUser,ou=itim,ou=org,dc=com");
	}

	/**
	 * Writes two entries: a person under ou=people, with erroles only when a role is given, and a
	 * system user whose owner attribute points back at that person.
	 */
	private static void person(InitialDirContext ctx, String uid, String role) throws Exception {
		String personDN = "uid=" + uid + ",ou=people," + ORG;
		// true makes the attribute names case-insensitive.
		BasicAttributes attrs = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass");
		oc.add("top");
		oc.add("inetOrgPerson");
		oc.add("erPersonItem");
		attrs.put(oc);
		attrs.put("uid", uid);
		attrs.put("cn", uid);
		attrs.put("sn", uid);
		attrs.put("erparent", ORG);
		if (role != null) {
			attrs.put("erroles", role);
		}
		// The returned context is closed at once because only the new entry is needed.
		ctx.createSubcontext(personDN, attrs).close();
		attrs = new BasicAttributes(true);
		oc = new BasicAttribute("objectclass");
		oc.add("top");
		oc.add("erSystemUser");
		attrs.put(oc);
		attrs.put("eruid", uid);
		attrs.put("owner", personDN);
		ctx.createSubcontext(user(uid).getAsString(), attrs).close();
	}
}
