package com.ibm.workplace.listadapter.service;

import com.ibm.workplace.interfaces.service.CollaborativeComponent;
import com.ibm.workplace.interfaces.service.Templatable;
import com.ibm.workplace.search.query.Query;

/**
 * Remote interface of the list adapter session bean (ListAdapterServiceBean).
 */
public interface ListAdapterService extends CollaborativeComponent, Templatable, Query {
}
