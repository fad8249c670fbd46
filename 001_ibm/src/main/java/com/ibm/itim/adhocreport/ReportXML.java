package com.ibm.itim.adhocreport;

import com.ibm.itim.adhocreport.util.CommonACIQuery;
import com.ibm.itim.adhocreport.util.Helper;

import java.util.Vector;

/**
 * A report's definition as REPORT_DATA keeps it, read as its query. REPORT_DATA holds the filter's
 * user inputs, one entity.attribute a line; each is the clause entity.attribute = '_USERINPUT_', the
 * clauses joined by AND. The report's columns are its COLUMN_REPORT rows, which REPORT_DATA doesn't
 * hold, so the query's columns are not written back.
 */
public class ReportXML {

    private static final String USER_INPUT = "'_USERINPUT_'";

    private Query query = new Query();

    public ReportXML(String data) {
        StringBuilder filter = new StringBuilder();
        if (data != null) {
            for (String line : data.split("\n")) {
                if (line.trim().indexOf('.') > 0) {
                    filter.append(filter.length() == 0 ? "" : " AND ").append(line.trim()).append(" = ").append(USER_INPUT);
                }
            }
        }
        query.setFilter(filter.length() == 0 ? null : filter.toString());
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    /**
     * The definition as REPORT_DATA keeps it: the entity.attribute of each clause that compares it
     * with the user's input. A function, a comparison of two attributes, another operator than = or an OR has
     * no place there.
     */
    public String getXML() throws InvalidQueryException {
        StringBuilder data = new StringBuilder();
        if (query.getFilter() == null) {
            return "";
        }
        Vector clauses = Helper.getClauseCollection(query.getFilter());
        for (int i = 0; i < clauses.size(); i++) {
            String[] c = { "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1" };
            CommonACIQuery.getClauseComponents(((String[]) clauses.get(i))[1], c);
            if (!"-1".equals(c[0]) || !"-1".equals(c[4]) || !USER_INPUT.equals(c[5]) || !"=".equals(c[3])
                    || "OR".equalsIgnoreCase(c[7])) {
                throw new InvalidQueryException("A report keeps only attributes compared with the user's input: "
                        + ((String[]) clauses.get(i))[1]);
            }
            data.append(data.length() == 0 ? "" : "\n").append(c[1]).append('.').append(c[2]);
        }
        return data.toString();
    }
}
