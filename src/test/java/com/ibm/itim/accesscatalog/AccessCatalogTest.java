/*
 * Tests the access catalog against an H2 database and a directory. catalog() resets the catalog,
 * tag and badge tables to two roles, 101 Payroll and 102 Travel. The search test builds LDAP-style
 * filter trees that AccessCatalogSQLSearchFilterBuilder turns into SQL for
 * AccessCatalogDAOHelper's stored search statement. The validation test sends batches of delete
 * and update operations through AccessBatchRequestValidator. The role test creates directory
 * entries, runs MultipleRolesAccessValidator for a person without the role and for one who holds
 * it, and checks the request it builds for submission.
 */
package com.ibm.itim.accesscatalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.Test;

import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation;
import com.ibm.itim.accesscatalog.search.AccessCatalogSQLSearchFilterBuilder;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.accesscatalog.validation.AccessBatchRequestValidator;
import com.ibm.itim.accesscatalog.validation.AccessRequestValidator;
import com.ibm.itim.accesscatalog.validation.MultipleRolesAccessValidator;
import com.ibm.itim.accesscatalog.workflow.PersonModifyRequest;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.ldap.filter.ComparisonExpression;
import com.ibm.ldap.filter.ISearchFilterExpression.FilterType;
import com.ibm.ldap.filter.LogicalExpression;

/**
 * Access requests validated against the catalog in H2 (one batch accepted, one refused with its
 * reason), and role requests for a person by the role validators over the directory (one accepted and
 * turned into the person's new roles, one refused because the person holds the role); a search filter built into SQL by AccessCatalogSQLSearchFilterBuilder finds the matching entries.
 */
class AccessCatalogTest {

	/**
	 * Every request built by request() names this person as the requestee.
	 */
	private static final String PERSON = "erglobalid=1,ou=people,dc=com";

	/**
	 * Runs the statements in order on one connection, first loading the schema script when
	 * T_ACCESSCATALOG does not exist yet, so whichever test runs first creates the tables.
	 */
	private static void sql(String... statements) throws Exception {
		try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
			try (ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'T_ACCESSCATALOG'")) {
				rs.next();
				if (rs.getInt(1) == 0)
					s.execute("RUNSCRIPT FROM 'classpath:itim_schema.sql'");
			}
			for (String st : statements)
				s.execute(st);
		}
	}

	/**
	 * Builds an operation with the given action and exactly one assignment, for the catalog entry
	 * whose id is accessId.
	 */
	private static Operation operation(Operation.Action action, String accessId) {
		Operation op = new Operation();
		op.setAction(action);
		Operation.Assignment assignment = new Operation.Assignment();
		assignment.setAccessId(accessId);
		op.addAssignment(assignment);
		return op;
	}

	/**
	 * Either operation may be null, for a request that only deletes or only updates.
	 */
	private static Request request(Operation deletes, Operation updates) {
		Request request = new Request(null, deletes, updates);
		request.setRequesteeDN(PERSON);
		return request;
	}

	/**
	 * The batch validator sees every request together, so conflicts between requests are found; an
	 * empty result means the batch is accepted.
	 */
	private static Collection<IValidationResult> validate(Request... requests) throws Exception {
		AccessRequestValidator validator = new AccessRequestValidator();
		validator.addValidator(new AccessBatchRequestValidator(List.of(requests)));
		return validator.validate(IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION);
	}

	/**
	 * Each test calls this first so it starts from the same rows: 101 has the tags finance and pay
	 * plus the badge Sensitive, 102 has the tag travel.
	 */
	private static void catalog() throws Exception {
		sql("DELETE FROM ITIMUSER.T_ACCESSCATALOG", "DELETE FROM ITIMUSER.T_ACCESSCATALOGTAGS", "DELETE FROM ITIMUSER.T_BADGES",
				"INSERT INTO ITIMUSER.T_ACCESSCATALOG (ENTITY_ID, ENTITY_TYPE, NAME, VIEW_OPTION, CATEGORY, PROFILE, DN) VALUES"
						+ " (101, 1, 'Payroll', 2, 'Role', 'StaticRole', 'erglobalid=101,ou=roles,dc=com'),"
						+ " (102, 1, 'Travel', 3, 'Role', 'StaticRole', 'erglobalid=102,ou=roles,dc=com')",
				"INSERT INTO ITIMUSER.T_ACCESSCATALOGTAGS VALUES (101, 'finance'), (101, 'pay'), (102, 'travel')",
				"INSERT INTO ITIMUSER.T_BADGES VALUES (101, 'Sensitive', 'red')");
	}

	/**
	 * The value may hold a * pattern, as FIN* below, or several values separated by ";".
	 */
	private static ComparisonExpression compare(String name, String value) {
		ComparisonExpression ce = new ComparisonExpression(FilterType.LDAP, ComparisonExpression.ComparisonOperator.EQ);
		ce.setParameterName(name);
		ce.setParameterValue(value);
		return ce;
	}

	@Test
	void searchesWithBuiltFilter() throws Exception {
		catalog();
		// Trace: 101's tags are finance and pay, and only finance matches FIN* (case is ignored);
		// 102's travel does not match. So one row comes back, carrying only the tag that matched.
		LogicalExpression filter = new LogicalExpression(FilterType.LDAP, LogicalExpression.LogicalOperator.AND);
		filter.addOperand(compare("L_TAG", "FIN*"));
		filter.addOperand(compare("CATEGORY", "Role"));
		assertEquals(List.of("101 Payroll finance"), search(filter));

		// exact badges ("$" custom texts, one with an underscore) or a badge pattern, under AND with a tag
		sql("INSERT INTO ITIMUSER.T_BADGES VALUES (102, '$top_secret', 'red')");
		// 101 has the Sensitive badge, which fits sens*, but not the travel tag; 102 has travel
		// and the exact badge $top_secret, so only 102 matches.
		filter = new LogicalExpression(FilterType.LDAP, LogicalExpression.LogicalOperator.AND);
		filter.addOperand(compare("L_TAG", "travel"));
		filter.addOperand(compare("BADGE_TEXT", "$top_secret;sens*"));
		assertEquals(List.of("102 Travel travel"), search(filter));
	}

	private static List<String> search(LogicalExpression filter) throws Exception {
		AccessCatalogDAOHelper helper = new AccessCatalogDAOHelper();
		// The catalog search statement is fetched by name, and the WHERE part built from the
		// filter is inserted into it.
		String sql = helper.prepareSQLForSearch(helper.getSQLStatement("com.ibm.itim.accesscatalog.accessCatalogSearch"),
				new AccessCatalogSQLSearchFilterBuilder().build(filter));
		List<String> rows = new ArrayList<>();
		try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			while (rs.next())
				rows.add(rs.getLong("ID") + " " + rs.getString("NAME") + " " + rs.getString("TAG"));
		}
		return rows;
	}

	@Test
	void validatesRequests() throws Exception {
		catalog();

		// an update of one access and a delete of another: accepted
		assertTrue(validate(request(operation(Operation.Action.DELETE, "102"), operation(Operation.Action.UPDATE, "101"))).isEmpty());

		// an update and a delete of the same access: refused, with the reason and the catalog entry
		List<IValidationResult> results = new ArrayList<>(validate(request(null, operation(Operation.Action.UPDATE, "101")),
				request(operation(Operation.Action.DELETE, "101"), null)));
		assertEquals(1, results.size());
		IValidationResult refused = results.get(0);
		assertEquals(IValidationResult.StatusCode.ERROR, refused.getStatus());
		assertEquals(AccessBatchRequestValidator.CONFLICTING_OPERATIONS, refused.getMessageKey());
		AccessCatalogItem item = refused.getTargets().iterator().next();
		assertEquals("Payroll", item.getName());
		assertEquals(AccessCatalogItem.AccessCatalogEntityTypes.ROLE, item.getEntityType());
		assertEquals("erglobalid=101,ou=roles,dc=com", item.getEntityDN().toString());
		assertEquals("Sensitive", item.getBadges().iterator().next().getDesignation());
	}

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	/**
	 * attrs are name, value pairs; an odd count makes the last name read past the array.
	 */
	private static void entry(InitialDirContext ctx, String dn, String[] classes, String... attrs) throws Exception {
		BasicAttributes a = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass");
		for (String c : classes)
			oc.add(c);
		a.put(oc);
		for (int i = 0; i < attrs.length; i += 2)
			a.put(attrs[i], attrs[i + 1]);
		ctx.createSubcontext(dn, a).close();
	}

	@Test
	void validatesRoleRequests() throws Exception {
		// The stores started here give the directory and lookups below; the finally block stops
		// them even when an assertion fails.
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			String role = "erglobalid=71,ou=roles," + ORG;
			// rhea already holds the role and remo does not; both are under ORG.
			String held = "uid=rhea,ou=people," + ORG, free = "uid=remo,ou=people," + ORG;
			String admin = "eruid=radmin,ou=systemUser,ou=itim,ou=org,dc=com";
			InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
					PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			entry(ctx, role, new String[] { "top", "erRole" }, "errolename", "Payroll", "erglobalid", "71");
			String[] person = { "top", "inetOrgPerson", "erPersonItem" };
			entry(ctx, held, person, "uid", "rhea", "cn", "rhea", "sn", "rhea", "erparent", ORG, "erroles", role);
			entry(ctx, free, person, "uid", "remo", "cn", "remo", "sn", "remo", "erparent", ORG);
			// The system user making the requests is owned by remo and holds one system role under
			// ou=sysRoles.
			entry(ctx, admin, new String[] { "top", "erSystemUser" }, "eruid", "radmin", "owner", free, "erroles",
					"erglobalid=00000000000000000001,ou=sysRoles," + ORG);
			ctx.close();
			SystemUserEntity user = new SystemUserSearch().lookup(new DistinguishedName(admin));
			// Catalog item for role 71, pointing at the role's directory entry.
			AccessCatalogItem item = new AccessCatalogItem(71, "Payroll", null, "Role", AccessCatalogItem.AccessOptions.ACCESS,
					AccessCatalogItem.AccessCatalogEntityTypes.ROLE, "Role", new DistinguishedName(role));
			List<IRoleAccessRequest> requests = List.of(new RoleAccessRequestWithAssignmentAttrs(List.of(item)));

			// granted to a person without the role: no error, and the request adds the role to the person
			PersonEntity remo = new PersonSearch().lookup(new DistinguishedName(free));
			MultipleRolesAccessValidator accepted = new MultipleRolesAccessValidator(user, remo, requests);
			// Warnings are allowed here; only a result with ERROR status would fail the check.
			assertTrue(accepted.validate(IValidationResult.ValidationLevel.FULL_VALIDATION).stream()
					.noneMatch(r -> r.getStatus() == IValidationResult.StatusCode.ERROR));
			// The first request built for submission modifies the person, and its modified
			// person's roles now include role 71.
			PersonModifyRequest modify = (PersonModifyRequest) accepted.createRequestsForSubmission().get(0);
			assertTrue(modify.getModifiedPerson().getRoles().contains(new DistinguishedName(role)));

			// refused for a person who holds it, with the reason and the role
			PersonEntity rhea = new PersonSearch().lookup(new DistinguishedName(held));
			// For rhea, who holds role 71, there is exactly one result, keyed EXISTING_ACCESS,
			// with the role as its target.
			List<IValidationResult> refused = new ArrayList<>(
					new MultipleRolesAccessValidator(user, rhea, requests).validate(IValidationResult.ValidationLevel.FULL_VALIDATION));
			assertEquals(1, refused.size());
			assertEquals("com.ibm.itim.accesscatalog.validation.EXISTING_ACCESS", refused.get(0).getMessageKey());
			assertEquals("Payroll", refused.get(0).getTargets().iterator().next().getName());
		} finally {
			stores.stop();
		}
	}
}
