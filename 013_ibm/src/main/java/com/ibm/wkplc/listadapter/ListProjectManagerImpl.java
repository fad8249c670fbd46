/*
 * Creates lists in the list repository and looks up existing ones, returning ListProjectImpl
 * objects for both. Each create method names the new list with a fresh id from PacHelper and
 * ignores the caller's name. The objectData string decides between an empty list, a built-in
 * template type and an XML template. Lookup by guid builds a project without loading the list,
 * while lookup by content id fetches project info and checks the response first.
 */
package com.ibm.wkplc.listadapter;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.InfoObject;
import com.ibm.pcm.apis.commands.ProjectCommands;
import com.ibm.pcm.apis.response.ResponseAdapter;
import com.ibm.wkplc.listadapter.helper.PacHelper;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.listadapter.workspace.ListProject;
import com.ibm.workplace.listadapter.workspace.ListProjectManager;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.repository.RepositoryException;

public class ListProjectManagerImpl implements ListProjectManager {
	/**
	 * Same lazy Class caching as in ListProjectImpl; failure to load becomes NoClassDefFoundError.
	 */
	static final LogMgr c_logger = Log.get(ListProjectManagerImpl.listProjectManagerImplClass == null 
                                  ? ListProjectManagerImpl.listProjectManagerImplClass = loadClass("com.ibm.wkplc.listadapter.ListProjectManagerImpl") 
                                  : ListProjectManagerImpl.listProjectManagerImplClass);
	static final String c_thisClazz = "com.ibm.wkplc.listadapter.ListProjectManagerImpl";
    private static final String CONTEXT_ROOT = "wps/list";
    static final String PDM_NATURE_PREFIX = "list_";
    /**
     * Evaluates to "list_500".
     */
    static final String LIST_NATURE = PDM_NATURE_PREFIX + "500";
    static Class listProjectManagerImplClass;

    public ListProjectManagerImpl() {}
	
	/**
	 * The repository returned here is discarded, so the call matters only for any exception it
	 * throws, which is wrapped like every other failure. The guid is not checked against the
	 * repository; an unknown guid fails only when a repository call is later made on the project.
	 */
	public ListProject getListProjectByGuid(String guid) throws ListAdapterException {
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "getListProjectByGuid", guid);

		try {
			ListProjectUtility.getListRepository();
			ListProjectImpl projectImpl = new ListProjectImpl(guid);

			if (c_logger.isTraceEntryExitEnabled())
				c_logger.traceExit(c_thisClazz, "getListProjectByGuid");
			
			return projectImpl;
		} catch (Exception ex) {
			throw new ListAdapterException(ex);
		}
	}

	public ListProject createListProject(String name) throws ListAdapterException {
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "createListProject");

		try {
			ListRepository listRepository = ListProjectUtility.getListRepository();
			// The name argument is not used; the list is named by this generated id.
			String projectName = PacHelper.generateUniquePortalId();
			com.ibm.wps.wpx.list.ListDef listDef = listRepository.createList(projectName);
			ListProjectImpl aListProjectImpl = new ListProjectImpl(listDef);

			if (c_logger.isTraceEntryExitEnabled())
				c_logger.traceExit(c_thisClazz, "createListProject");

			return aListProjectImpl;
		} catch (com.ibm.wps.wpx.repository.RepositoryException ex) {
			throw new ListAdapterException(ex);
		}
	}

    /**
     * Returns a value only when the text contains "ListTemplateDefault" anywhere. The value is cut
     * from two characters after the last '=' up to the last double quote. For example,
     * <ListTemplateDefault type="tasks"/> yields tasks. The text must put its last quote after
     * that '=' plus two, or substring throws.
     */
    private String getListTemplateType(String objectData) {
        if (objectData == null || objectData.length() == 0)
            return null;

        String templateTypeXml = objectData.trim();
        if (templateTypeXml.indexOf("ListTemplateDefault") != -1) {
            int valLastIdx = templateTypeXml.lastIndexOf("\"");
            int valFirstIdx = templateTypeXml.lastIndexOf("=");
            String templateType = templateTypeXml.substring((valFirstIdx + 2), valLastIdx);
            return templateType;
        }
        return null;
        
    }
    
	public ListProject createListProject(String name, String objectData) throws ListAdapterException {
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "createListProject", new Object[] { name, objectData });

		try {
			ListRepository listRepository = ListProjectUtility.getListRepository();
			String projectName = PacHelper.generateUniquePortalId();
            com.ibm.wps.wpx.list.ListDef listDef = null;
                        
            //see if objectData contains a ListTemplateDefault type definition... if so assign it else otherwise assume its an xml template.
            String listTemplateType = getListTemplateType(objectData);
            // Checked in order: empty or null data gives a plain list, then a parsed template
            // type, and otherwise the whole string is treated as an XML template.
            if (objectData == null || objectData.length() == 0) {
                listDef = listRepository.createList(projectName);
            } else {
                if (listTemplateType != null && listTemplateType.length() != 0) {                    
                	listDef = listRepository.createListFromTemplateType(projectName, listTemplateType);
                } else {
                	listDef = listRepository.createFromListTemplate(projectName, objectData);
                }
            }
            
			ListProjectImpl aListProjectImpl = new ListProjectImpl(listDef);
			
			if (c_logger.isTraceEntryExitEnabled())
				c_logger.traceExit(c_thisClazz, "createListProject");
			
			return aListProjectImpl;
		} catch (com.ibm.wps.wpx.repository.RepositoryException ex) {
			throw new ListAdapterException(ex);
		}
	}

    /**
     * A null id returns null after the trace entry but without a trace exit.
     */
    public ListProject getListProjectByBCid(String bcId) throws ListAdapterException {
    	if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "getListProjectByBCid");
    	
        if (bcId == null)
            return null;        
        AuthoringEnvironment aenv = ListProjectUtility.getAuthoringEnvironment();
        InfoObject aInfoObject = null;
        ListProject aListProject = null;
        
        boolean isCache = false; 

        //grab the projectcommands
        ProjectCommands aProjectCommand = new ProjectCommands(aenv);

        //grab the ResponseAdapter
        ResponseAdapter aResponseAdapter = new ResponseAdapter();
        
        // The cache flag is passed as false, and the other lookup arguments are null.
        aInfoObject = aProjectCommand.getProjectInfo(null, bcId, null, isCache, aResponseAdapter);   

        // Checked before the project is built, so a failed lookup never yields a project. The
        // project's guid is set to bcId, so its repository calls use that id.
        ListProjectUtility.checkResponse(aResponseAdapter);   
        
        aListProject = new ListProjectImpl(aInfoObject, aenv, bcId);       


        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceExit(c_thisClazz, "getListProjectByBCid");
        
        return aListProject;
    }
    
	/**
	 * Same conversion to NoClassDefFoundError as in ListProjectImpl, for use from the static
	 * logger initializer.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
