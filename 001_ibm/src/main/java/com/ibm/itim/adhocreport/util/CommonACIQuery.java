package com.ibm.itim.adhocreport.util;

import com.ibm.itim.adhocreport.InvalidQueryException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the clauses of a report's query filter. */
public class CommonACIQuery {

    private static final Pattern CLAUSE = Pattern.compile("\\s*(?:(\\w+)\\(\\s*)?(\\w+)\\.(\\w+)\\s*\\)?"
            + "\\s*(=|<>|!=|<=|>=|<|>|NOT\\s+LIKE|LIKE)\\s*"
            + "(?:(\\w+)\\(\\s*)?('_USERINPUT_'|(\\w+)\\.(\\w+))\\s*\\)?\\s*(AND|OR)?\\s*", Pattern.CASE_INSENSITIVE);

    /**
     * Splits one clause, [function(]entity.attribute[)] operator [function(]('_USERINPUT_' |
     * entity.attribute)[)] [AND|OR], into components: 0 the left function, 1 the left entity, 2 its
     * attribute, 3 the operator, 4 the right function, 5 the right entity or '_USERINPUT_', 6 its
     * attribute, 7 the connector. A part that is absent is left as it is.
     */
    public static void getClauseComponents(String clause, String[] components) throws InvalidQueryException {
        Matcher m = CLAUSE.matcher(clause);
        if (!m.matches()) {
            throw new InvalidQueryException("Not a clause of a report filter: " + clause);
        }
        int[] groups = { 1, 2, 3, 4, 5, 0, 8, 9 };
        for (int i = 0; i < groups.length; i++) {
            String value = i == 5 ? (m.group(7) != null ? m.group(7) : m.group(6)) : m.group(groups[i]);
            if (value != null) {
                components[i] = value;
            }
        }
    }
}
