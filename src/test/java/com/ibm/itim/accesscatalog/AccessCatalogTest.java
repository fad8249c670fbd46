package com.ibm.itim.accesscatalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request;
import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation;
import com.ibm.itim.accesscatalog.search.AccessCatalogSQLSearchFilterBuilder;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.accesscatalog.validation.AccessBatchRequestValidator;
import com.ibm.itim.accesscatalog.validation.AccessRequestValidator;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.ldap.filter.ComparisonExpression;
import com.ibm.ldap.filter.ISearchFilterExpression.FilterType;
import com.ibm.ldap.filter.LogicalExpression;

/**
 * S10, T8: access requests validated against the catalog in H2 (one batch accepted, one refused with its
 * reason); a search filter built into SQL by AccessCatalogSQLSearchFilterBuilder finds the matching entries.
 */
class AccessCatalogTest {

	private static final String PERSON = "erglobalid=1,ou=people,dc=com";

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

	private static Operation operation(Operation.Action action, String accessId) {
		Operation op = new Operation();
		op.setAction(action);
		Operation.Assignment assignment = new Operation.Assignment();
		assignment.setAccessId(accessId);
		op.addAssignment(assignment);
		return op;
	}

	private static Request request(Operation deletes, Operation updates) {
		Request request = new Request(null, deletes, updates);
		request.setRequesteeDN(PERSON);
		return request;
	}

	private static Collection<IValidationResult> validate(Request... requests) throws Exception {
		AccessRequestValidator validator = new AccessRequestValidator();
		validator.addValidator(new AccessBatchRequestValidator(List.of(requests)));
		return validator.validate(IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION);
	}

	private static void catalog() throws Exception {
		sql("DELETE FROM ITIMUSER.T_ACCESSCATALOG", "DELETE FROM ITIMUSER.T_ACCESSCATALOGTAGS", "DELETE FROM ITIMUSER.T_BADGES",
				"INSERT INTO ITIMUSER.T_ACCESSCATALOG (ENTITY_ID, ENTITY_TYPE, NAME, VIEW_OPTION, CATEGORY, PROFILE, DN) VALUES"
						+ " (101, 1, 'Payroll', 2, 'Role', 'StaticRole', 'erglobalid=101,ou=roles,dc=com'),"
						+ " (102, 1, 'Travel', 3, 'Role', 'StaticRole', 'erglobalid=102,ou=roles,dc=com')",
				"INSERT INTO ITIMUSER.T_ACCESSCATALOGTAGS VALUES (101, 'finance'), (101, 'pay'), (102, 'travel')",
				"INSERT INTO ITIMUSER.T_BADGES VALUES (101, 'Sensitive', 'red')");
	}

	private static ComparisonExpression compare(String name, String value) {
		ComparisonExpression ce = new ComparisonExpression(FilterType.LDAP, ComparisonExpression.ComparisonOperator.EQ);
		ce.setParameterName(name);
		ce.setParameterValue(value);
		return ce;
	}

	@Test
	void searchesWithBuiltFilter() throws Exception {
		catalog();
		LogicalExpression filter = new LogicalExpression(FilterType.LDAP, LogicalExpression.LogicalOperator.AND);
		filter.addOperand(compare("L_TAG", "FIN*"));
		filter.addOperand(compare("CATEGORY", "Role"));
		AccessCatalogDAOHelper helper = new AccessCatalogDAOHelper();
		String sql = helper.prepareSQLForSearch(helper.getSQLStatement("com.ibm.itim.accesscatalog.accessCatalogSearch"),
				new AccessCatalogSQLSearchFilterBuilder().build(filter));
		List<String> rows = new ArrayList<>();
		try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			while (rs.next())
				rows.add(rs.getLong("ID") + " " + rs.getString("NAME") + " " + rs.getString("TAG"));
		}
		assertEquals(List.of("101 Payroll finance"), rows);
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
}
