package com.ibm.itim.dataservices.ldap.filter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

/** A filter read by the interpreter and its tree parser matches one entry and not another. */
class LdapFilterInterpreterTest {

    private static TIMEvaluationContext person(String cn, String title, String employees) {
        Person p = new Person("Person");
        p.setAttribute(new AttributeValue("cn", cn));
        p.setAttribute(new AttributeValue("title", title));
        p.setAttribute(new AttributeValue("employeenumber", employees));
        TIMEvaluationContext context = new TIMEvaluationContext(new PersonEntity(p));
        // employeenumber compares as an integer (syntax 1.3.6.1.4.1.1466.115.121.1.27), the rest as text
        context.setComparableFactory(new ComparableFactory() {
            public String getSyntaxFromName(String name) {
                return name.equalsIgnoreCase("employeenumber") ? "1.3.6.1.4.1.1466.115.121.1.27" : "";
            }

            public String getEqualityFromName(String name) {
                return "caseIgnoreMatch";
            }
        });
        return context;
    }

    @Test
    void filterMatchesOneEntry() throws Exception {
        LdapFilterInterpreter interpreter = new LdapFilterInterpreter(
                "(&(objectclass=erPersonItem)(|(title=manager)(cn=J*e))(!(employeenumber<=100)))");
        assertTrue(interpreter.match(person("Jane Roe", "Clerk", "200")));
        assertFalse(interpreter.match(person("John Doe", "Manager", "50")));
        assertFalse(LdapFilterInterpreter.isValid("(&(cn=x)"));
    }

    @Test
    void filterTermsKeepTheirMeaning() throws Exception {
        // a matching-rule term before another term of the AND still counts
        LdapFilterInterpreter rule = new LdapFilterInterpreter("(&(cn:caseExactMatch:=Jane Roe)(title=Clerk))");
        assertTrue(rule.match(person("Jane Roe", "Clerk", "200")));
        assertFalse(rule.match(person("John Doe", "Clerk", "200")));
        // a dot in a substring value is a dot, not any character
        LdapFilterInterpreter dot = new LdapFilterInterpreter("(cn=J. *)");
        assertTrue(dot.match(person("J. Roe", "Clerk", "200")));
        assertFalse(dot.match(person("Jo Roe", "Clerk", "200")));
        // an integer attribute holding text compares as text
        assertFalse(new LdapFilterInterpreter("(employeenumber<=100)").match(person("Jane Roe", "Clerk", "n/a")));
    }
}
