/*
 * getInstance only pairs a tenant DN with a definition id; the directory is first read when
 * getProcessDefinition is called. globalId reduces an id given as a DN to its erglobalid value,
 * and escape makes that value fit for the search filter. Failures come out as
 * WorkflowDefinitionException.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.definition.MissingProcessDefinition;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.ProcessDefinitionParser;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;

import java.util.Collection;

import javax.naming.directory.SearchControls;

/**
 * Finds a process definition of a tenant: the erWorkflowDefinition entry below the tenant whose
 * erglobalid is the definition id, its erxml parsed.
 */
public class ProcessDefFactory {
	private final DistinguishedName tenantDN;
	private final String processDefId;

	private ProcessDefFactory(DistinguishedName tenantDN, String processDefId) {
		this.tenantDN = tenantDN;
		this.processDefId = processDefId;
	}

	public static ProcessDefFactory getInstance(DistinguishedName tenantDN, String processDefId) {
		return new ProcessDefFactory(tenantDN, processDefId);
	}

	public ProcessDefinition getProcessDefinition() throws WorkflowDefinitionException {
		// A null id or tenant fails before any directory call, and the message then reads "null".
		if (processDefId == null || tenantDN == null)
			throw new MissingProcessDefinition("No process definition " + processDefId + " in " + tenantDN);
		try {
			Dao dao = Dao.getInstance();
			try {
				SearchControls sc = new SearchControls();
				sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
				Collection found = dao.search(tenantDN.getAsString(),
						"(&(objectclass=erWorkflowDefinition)(erglobalid=" + escape(globalId()) + "))", sc);
				if (found.isEmpty())
					throw new MissingProcessDefinition("No process definition " + processDefId + " in " + tenantDN);
				// With several matches, only the first one the search returns is used.
				AttributeValue xml = ((LDAPObject) found.iterator().next()).getAttribute("erxml");
				if (xml == null)
					throw new MissingProcessDefinition("Process definition " + processDefId + " has no erxml");
				ProcessDefinition pd = ProcessDefinitionParser.parse(xml.getString());
				// A definition whose XML carries no id takes the one it was looked up by.
				if (pd.getID() == null)
					pd.setID(processDefId);
				return pd;
			} finally {
				// The DAO is closed whether the search and parse return or throw.
				dao.close();
			}
		} catch (WorkflowDefinitionException e) {
			// Definition errors, MissingProcessDefinition among them, pass unchanged; any other
			// exception becomes a WorkflowDefinitionException carrying only its toString text.
			throw e;
		} catch (Exception e) {
			throw new WorkflowDefinitionException(e.toString());
		}
	}

	/** The definition's erglobalid: the id, or the first value of its DN (an operation names its definition by DN). */
	private String globalId() {
		// The prefix test ignores case: "ERGLOBALID=123,ou=x" gives "123", "erglobalid=123" with
		// no comma gives "123", and a plain "123" is returned as is.
		if (!processDefId.regionMatches(true, 0, "erglobalid=", 0, 11))
			return processDefId;
		int comma = processDefId.indexOf(',');
		return processDefId.substring(11, comma < 0 ? processDefId.length() : comma);
	}

	/** A value as it may stand in an LDAP filter (RFC 4515). */
	private static String escape(String value) {
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			// Each backslash, star, parenthesis and NUL becomes a backslash and two hex digits, so
			// "a*b" becomes "a\2ab".
			if (c == '\\' || c == '*' || c == '(' || c == ')' || c == 0)
				sb.append('\\').append(String.format("%02x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
