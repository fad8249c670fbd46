package com.ibm.itim.dataservices.partition;

import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionFailureException;

/** Hands search results to the partitioning of a workflow activity, one entity at a time. */
public class PartitionDataProviderFactory {

    /** A provider of the entities of the results; closing it closes them. */
    public static IPartitionDataProvider getMarkableDataProvider(final SearchResults results) {
        final SearchResultsIterator it = results.iterator();
        return new IPartitionDataProvider() {
            public boolean hasNext() throws PartitionFailureException {
                try {
                    return it.hasNext();
                } catch (PartialResultsException e) {
                    throw new PartitionFailureException(e.getMessageId(), e.getTokens(), e);
                }
            }

            public Object next() throws PartitionFailureException {
                try {
                    return it.next();
                } catch (PartialResultsException e) {
                    throw new PartitionFailureException(e.getMessageId(), e.getTokens(), e);
                }
            }

            public void close() {
                results.close();
            }
        };
    }
}
