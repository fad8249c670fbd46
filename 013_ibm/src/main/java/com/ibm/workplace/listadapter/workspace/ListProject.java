/*
 * Declares the operations on one list: its guid and name, removal, an XML encoding of the list,
 * its sensor values, member changes made for a given JAAS Subject, and searches. Every method
 * reports failure as ListAdapterException, and the two search methods may also throw
 * SearchException.
 */
package com.ibm.workplace.listadapter.workspace;

import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;
import javax.security.auth.Subject;

/**
 * One list as the list adapter sees it: its identity, template XML, members, sensors and search.
 */
public interface ListProject {
    String getGuid() throws ListAdapterException;

    String getName() throws ListAdapterException;

    void remove() throws ListAdapterException;

    String encodeListAsXml() throws ListAdapterException;

    SensorValueVo getSensors() throws ListAdapterException;

    void addMembers(Subject subject, MemberRoleVo[] members) throws ListAdapterException;

    void removeMembers(Subject subject, MemberRoleVo[] members) throws ListAdapterException;

    /**
     * Unlike Query.executeQuery, this takes no id string: the project it is called on scopes the
     * search.
     */
    ResultSetVo executeQuery(QueryVo query) throws ListAdapterException, SearchException;

    ResultSetVo getDocumentData(DocIdVo docIds) throws ListAdapterException, SearchException;
}
