/*
 * Represents one list project for the list adapter, keyed by a guid used for repository,
 * membership and search calls, and by a separate content id that only the sensor and search calls
 * use. Which fields hold values depends on the constructor used. Later calls fill in the ListDef
 * and the authoring environment lazily, on first need. Repository failures are wrapped in
 * ListAdapterException, and the search methods log adapter failures and rethrow them as
 * SearchException.
 */
package com.ibm.wkplc.listadapter;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.InfoObject;
import com.ibm.wkplc.listadapter.helper.PacHelper;
import com.ibm.wkplc.listadapter.helper.QueryHelper;
import com.ibm.wkplc.listadapter.helper.WpcpSqlHelper;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.listadapter.workspace.ListProject;
import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.repository.RepositoryException;

import java.util.Locale;

import javax.security.auth.Subject;

public class ListProjectImpl implements ListProject {
	/**
	 * The Class object is cached in listProjectImplClass on first use. That field has no
	 * initializer of its own, so the value assigned here is not reset by its later declaration. A
	 * missing class surfaces as NoClassDefFoundError during static initialization.
	 */
	static final LogMgr c_logger = Log.get(ListProjectImpl.listProjectImplClass == null 
                                  ? ListProjectImpl.listProjectImplClass = loadClass("com.ibm.wkplc.listadapter.ListProjectImpl") 
                                  : ListProjectImpl.listProjectImplClass);
    /**
     * The search methods use this full name for tracing and in SearchException arguments; every
     * other method traces with the short c_thisClazz.
     */
    public static final String THIS_CLASS = "com.ibm.wkplc.listadapter.ListProjectImpl";
    static final String c_thisClazz = "ListProjectImpl";

	private ListDef _listDef = null;           //ListDef object will exist once the list has been created on the repository.
	/**
	 * The list guid, set by every constructor except the no-argument one; getGuid returns it
	 * unchecked, so after that constructor it is null.
	 */
	private String _id;
    /**
     * Taken from InfoObject.getId() and set only by the info-object constructor; otherwise null,
     * and getSensors, executeQuery and getDocumentData then pass null on.
     */
    private String _WPCPid;
    /**
     * Holds the environment given to the info-object constructor, or the one fetched on the first
     * search call; after that it is reused.
     */
    private AuthoringEnvironment _aenv = null; 
    static Class listProjectImplClass;

	public ListProjectImpl() {}
	
	/**
	 * listDef must be non-null because the guid is read from its model; getName then needs no
	 * repository load.
	 */
	public ListProjectImpl(ListDef listDef) {
		_listDef = listDef;
        _id = _listDef.getListModel().getListGUID();
	}
	
    /**
     * Leaves _listDef null, so the first getName call loads the list by this guid.
     */
    public ListProjectImpl(String projectId) {
        _id = projectId;
    }
    
    /**
     * Keeps the content id from info and the caller's guid side by side; info must be non-null.
     */
    public ListProjectImpl(com.ibm.pcm.apis.InfoObject info, AuthoringEnvironment ae, String guid) {
        _WPCPid = info.getId();
        _aenv = ae;
        _id = guid;
    }

	public String getGuid() throws ListAdapterException {
		return _id;
	}

	/**
	 * Caches the loaded ListDef in _listDef, so only the first call reaches the repository. The
	 * name is resolved for the JVM's default locale, not for any caller's locale.
	 */
	public String getName() throws ListAdapterException {
		try {
			// A project made from its guid or an info object loads its ListDef from the repository.
			if (_listDef == null)
				_listDef = ListProjectUtility.getListRepository().loadList(getGuid());
		}
		catch (RepositoryException ex) {
			throw new ListAdapterException(ex);
		}
		return _listDef.getListModel().getListName(Locale.getDefault());
	}

	/**
	 * Deletes the list by guid but leaves any cached _listDef as it is.
	 */
	public void remove() throws ListAdapterException {
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "remove");

		ListRepository listRepository = ListProjectUtility.getListRepository();
		try {
			listRepository.deleteList(getGuid());
		}
		catch (RepositoryException ex) {
			throw new ListAdapterException(ex);		
		}
		
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(c_thisClazz, "remove");
	}

	/**
	 * The trace exit is written before the conversion runs, so it is logged even when the
	 * repository throws.
	 */
	public String encodeListAsXml() throws ListAdapterException {
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "encodeListAsXml");

		ListRepository listRepository = ListProjectUtility.getListRepository();
		try {
			if (c_logger.isTraceEntryExitEnabled())
				c_logger.traceExit(c_thisClazz, "encodeListAsXml");

			return listRepository.convertListIntoTemplateXML(getGuid());
		}
		catch (RepositoryException ex) {
			throw new ListAdapterException((ex));
		}
	}
	
	/**
	 * Fills size and last-modified time from WpcpSqlHelper, both keyed by the content id, passing
	 * true and false as the helpers' flags. The error log names the guid, and the same exception
	 * is rethrown.
	 */
	public SensorValueVo getSensors() throws ListAdapterException {
           if (c_logger.isTraceEntryExitEnabled())
                   c_logger.traceEntry(c_thisClazz, "getSensors");

           SensorValueVo sensors = new SensorValueVo();
           try {
                WpcpSqlHelper db = new WpcpSqlHelper();
                       
                   sensors.setSize(db.getProjectSize(_WPCPid, true));
                   sensors.setModified(db.getLastModified(_WPCPid, false));
           }
           catch (ListAdapterException e) {
                           if (c_logger.isErrorEnabled())
                                   c_logger.error("error_getting_sensors_1", "Request", new Object[] { _id });
                           throw e;
           }
           if (c_logger.isTraceEntryExitEnabled())
                   c_logger.traceExit(c_thisClazz, "getSensors");
             
           return sensors;
	}

    /**
     * Membership is applied to the resource whose id is this project's guid; removeMembers below
     * does the same.
     */
    public void addMembers(javax.security.auth.Subject subject, MemberRoleVo[] members) throws com.ibm.workplace.listadapter.exception.ListAdapterException {
        PacHelper.addMembersToResource(subject, this.getGuid(), members);
    }
    public void removeMembers(javax.security.auth.Subject subject, MemberRoleVo[] members) throws com.ibm.workplace.listadapter.exception.ListAdapterException {
        PacHelper.removeMembersFromResource(subject, this.getGuid(), members);
    }
    
    /**
     * Gets the environment lazily, then passes the content id and the guid to QueryHelper. A
     * ListAdapterException is logged and wrapped in a SearchException naming this method; a
     * SearchException is logged and rethrown unchanged. The trace exit is written only on success.
     */
    public ResultSetVo executeQuery(QueryVo query) throws ListAdapterException, SearchException {
        if (c_logger.isTraceEntryExitEnabled()) {
            Object[] parms = {query};
            c_logger.traceEntry(THIS_CLASS, "executeQuery", parms);
        }

        ResultSetVo srsvo = null;
        try {
            if (_aenv == null)
                _aenv = ListProjectUtility.getAuthoringEnvironment();

            srsvo = QueryHelper.executeQuery(query, _WPCPid, _aenv, _id);
        } catch (ListAdapterException pae) {
            if (c_logger.isErrorEnabled()) {
                Object[] msgArgs = {pae.getMessage()};
                c_logger.error("error_while_searching_1", "Request", msgArgs);
            }
            Object[] args = {THIS_CLASS + ".executeQuery"};
            throw new SearchException(args, pae);            
        } catch (SearchException se) {
            if (c_logger.isErrorEnabled()) {
                Object[] msgArgs = {se.getMessage()};
                c_logger.error("error_while_searching_1", "Request", msgArgs);
            }
            throw se;             
        }



        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceExit(THIS_CLASS, "executeQuery");


        return srsvo;
    }

    
    /**
     * Follows the same pattern as executeQuery: lazy environment, both ids passed on, and the same
     * error wrapping, logging and rethrowing.
     */
    public ResultSetVo getDocumentData(DocIdVo theDocIds) throws ListAdapterException, SearchException {
        if (c_logger.isTraceEntryExitEnabled()) {
            c_logger.traceEntry(THIS_CLASS, "getDocumentData");
        }

        ResultSetVo srsvo = null;
        try {
            if (_aenv == null)
                _aenv = ListProjectUtility.getAuthoringEnvironment();

            srsvo = QueryHelper.getDocumentData(theDocIds, _WPCPid, _aenv, _id);
        } catch (ListAdapterException pae) {
            if (c_logger.isErrorEnabled()) {
                Object[] msgArgs = {pae.getMessage()};
                c_logger.error("error_while_searching_1", "Request", msgArgs);
            }
            Object[] args = {THIS_CLASS + ".getDocumentData"};
            throw new SearchException(args, pae);            
        } catch (SearchException se) {
            if (c_logger.isErrorEnabled()) {
                Object[] msgArgs = {se.getMessage()};
                c_logger.error("error_while_searching_1", "Request", msgArgs);
            }
            throw se;             
        }



        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceExit(THIS_CLASS, "getDocumentData");


        return srsvo;
    }
    
	/**
	 * Converts a checked ClassNotFoundException into NoClassDefFoundError so it can be called from
	 * a static field initializer.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
