package com.ibm.itim.dataservices.util;

import com.ibm.itim.dataservices.model.SearchParameters;

import java.util.Collection;

import javax.naming.directory.SearchControls;

/** Makes the JNDI search controls of a search. */
public class SearchControlFactory {

    public static SearchControls create(int scope) {
        SearchControls cons = new SearchControls();
        cons.setSearchScope(scope);
        return cons;
    }

    /** Controls with the scope given and the size limit and attributes of params. */
    public static SearchControls create(SearchParameters params, int scope) {
        SearchControls cons = create(scope);
        cons.setCountLimit(params.getSizeLimit());
        Collection attrs = params.getAttributes();
        if (attrs != null) {
            cons.setReturningAttributes((String[]) attrs.toArray(new String[attrs.size()]));
        }
        return cons;
    }
}
