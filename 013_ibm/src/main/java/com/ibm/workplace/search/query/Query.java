/*
 * Declares remote search calls: run a query or fetch document data, both scoped by an id string,
 * and describe a named index. Failures arrive as SearchException or RemoteException.
 */
package com.ibm.workplace.search.query;

import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A component service that searches its documents.
 */
public interface Query extends Remote {
    ResultSetVo executeQuery(QueryVo query, String id) throws SearchException, RemoteException;

    ResultSetVo getDocumentData(DocIdVo docIds, String id) throws SearchException, RemoteException;

    String getIndexDescription(String indexName) throws SearchException, RemoteException;
}
