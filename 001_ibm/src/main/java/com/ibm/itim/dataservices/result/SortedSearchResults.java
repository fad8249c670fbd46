/*
 * Copies every entity of other results into a list and sorts it by the string value of one
 * attribute, compared by a Collator for the request's locale. The list is then passed to
 * CollectionSearchResults marked as sorted. Partial input results fail the whole construction with
 * a SearchResultsException that carries the same message id and tokens.
 */
package com.ibm.itim.dataservices.result;

import com.ibm.itim.apps.ejb.search.SearchRequest;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsException;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/**
 * The entities of search results in the order of the request's sort attribute (compared in the
 * request's locale; a negative sort order sorts descending). Entities without the attribute come first.
 */
public class SortedSearchResults extends CollectionSearchResults {

    public SortedSearchResults(SearchResults results, SearchRequest request) throws SearchResultsException {
        super(sorted(results, request), true);
    }

    private static List sorted(SearchResults results, SearchRequest request) throws SearchResultsException {
        List entities;
        try {
            entities = new ArrayList(results.toCollection());
        } catch (PartialResultsException e) {
            throw new SearchResultsException(e.getMessageId(), e.getTokens(), e);
        }
        final String attr = request.getSortAttribute();
        // With no sort attribute the entities keep the order toCollection gave them, yet the
        // results are still marked sorted.
        if (attr != null) {
            final Collator collator = Collator.getInstance(request.getLocale());
            // Any negative order flips every comparison, so -1 and -5 both sort descending, while
            // 0 or a positive order sorts ascending.
            final int sign = request.getSortOrder() < 0 ? -1 : 1;
            entities.sort((a, b) -> sign * collator.compare(value(a, attr), value(b, attr)));
        }
        return entities;
    }

    private static String value(Object entity, String attr) {
        AttributeValue av = entity instanceof DirectoryObjectEntity ? ((DirectoryObjectEntity) entity)
                .getDirectoryObject().getAttribute(attr) : null;
        // A missing attribute, or an object that is not a DirectoryObjectEntity, compares as the
        // empty string.
        return av == null ? "" : av.getString();
    }
}
