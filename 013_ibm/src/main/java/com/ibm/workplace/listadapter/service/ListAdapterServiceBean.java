package com.ibm.workplace.listadapter.service;

import com.ibm.wkplc.listadapter.ListProjectManagerFactory;
import com.ibm.workplace.interfaces.exception.LifecycleException;
import com.ibm.workplace.interfaces.exception.MembershipException;
import com.ibm.workplace.interfaces.exception.SensorException;
import com.ibm.workplace.interfaces.exception.TemplatableException;
import com.ibm.workplace.interfaces.value.ContainedObjVo;
import com.ibm.workplace.interfaces.value.CreateCriteriaVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.InstanceDescriptionVo;
import com.ibm.workplace.interfaces.value.LanguageDescriptorVo;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.RoleDescriptorVo;
import com.ibm.workplace.interfaces.value.RoleVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;
import com.ibm.workplace.interfaces.value.VariableVo;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.listadapter.workspace.ListProject;
import com.ibm.workplace.listadapter.workspace.ListProjectManager;
import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;
import com.ibm.workplace.security.auth.AuthenticationHelper;
import com.ibm.workplace.security.auth.AuthenticationHelperFactory;
import com.ibm.workplace.security.auth.exception.AuthenticationException;
import com.ibm.workplace.util.MultiLanguageKeyHelper;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.workplace.util.statistics.StopWatch;
import com.ibm.workplace.util.statistics.StopWatchStatistic;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.security.auth.Subject;

/**
 * Session bean that performs the supported operations on list workspaces.
 */
public class ListAdapterServiceBean
    implements SessionBean
{
    final static LogMgr c_logger = Log.get( ListAdapterServiceBean.class );
    // Name of this class, for logging purposes
    private final static String _thisClazz = "ListAdapterServiceBean";

    /**
     * The name and description constants are keys into the accesslevels translation bundle, not
     * display text.
     */
    private static final String ROLE_READER_NAME = "al.reader.name";
    private static final String ROLE_READER_DESCRIPTION = "al.reader.desc";
    /**
     * Role ids are the strings "1" to "4" in roleInfo order. They are returned as-is in
     * RoleVo.setRoleId.
     */
    private static final String ROLE_READER_ID = String.valueOf( 1 );
    private static final String ROLE_EDITOR_NAME = "al.editor.name";
    private static final String ROLE_EDITOR_DESCRIPTION = "al.editor.desc";
    private static final String ROLE_EDITOR_ID = String.valueOf( 2 );
    private static final String ROLE_MANAGER_NAME = "al.manager.name";
    private static final String ROLE_MANAGER_DESCRIPTION = "al.manager.desc";
    private static final String ROLE_MANAGER_ID = String.valueOf( 3 );
    private static final String ROLE_AUTHOR_NAME = "al.author.name";
    private static final String ROLE_AUTHOR_DESCRIPTION = "al.author.desc";
    private static final String ROLE_AUTHOR_ID = String.valueOf( 4 );

    /**
     * These statistics are static, so timings from every bean instance add into the same two
     * counters.
     */
    private static StopWatchStatistic s_executeQueryStat = new StopWatchStatistic( "com.ibm.wkplc.listadapter.service.executeQuery");
    private static StopWatchStatistic s_getDocumentDataStat = new StopWatchStatistic( "com.ibm.wkplc.listadapter.service.getDocumentData");
    
    // name key, description key and id of each role
    private static final String[][] roleInfo = {
        { ROLE_READER_NAME, ROLE_READER_DESCRIPTION, ROLE_READER_ID},
        { ROLE_EDITOR_NAME, ROLE_EDITOR_DESCRIPTION, ROLE_EDITOR_ID},
        { ROLE_MANAGER_NAME, ROLE_MANAGER_DESCRIPTION, ROLE_MANAGER_ID},
        { ROLE_AUTHOR_NAME, ROLE_AUTHOR_DESCRIPTION, ROLE_AUTHOR_ID},
    };

    
    // Initialize the EJB container reference
    //
    private SessionContext mySessionCtx;

    private ListProjectManager _projectManager;

    /**
     * Constructor for the ListAdapterServiceBean object
     */
    public ListAdapterServiceBean()
    {
        // The manager is obtained once per bean instance and shared by every method call on that
        // instance.
        _projectManager = ListProjectManagerFactory.getListProjectManager();
    }


    /**
     * Returns the session context.
     *
     * @return    The sessionContext value
     */
    public SessionContext getSessionContext()
    {
        return mySessionCtx;
    }


    /**
     * Sets the sessionContext attribute of the ListAdapterServiceBean object
     *
     * @param ctx  The new sessionContext value
     */
    public void setSessionContext( SessionContext ctx )
    {
        mySessionCtx = ctx;
    }


    /**
     * <code>ejbCreate</code> is a required callback from the
     * <code>SessionBean</code> interface.
     *
     * @exception CreateException declared by the callback, never thrown here
     */
    public void ejbCreate()
        throws CreateException
    {
    }


    /**
     * Satisfy required interface - EJB has no work to do here
     */
    public void ejbActivate()
    {
    }


    /**
     * Satisfy required interface - EJB has no work to do here
     */
    public void ejbPassivate()
    {
    }


    /**
     * Satisfy required interface - EJB has no work to do here
     */
    public void ejbRemove()
    {
    }


    /**
     * Overrides the default EJB container-created TX setting.
     *
     *@return    a <code>boolean</code> value
     */
    public boolean isTransactional()
    {
        // Returning false means this bean does not ask the container for its default transaction
        // setting.
        return false;
    }


    /**
     * Create a new object using specified criteria. This implementation will
     * create an new list workspace in the AL container
     *
     * @param  acCriteria  The criteria for creating this instance
     * @return           The newly created instance
     * @exception LifecycleException  thrown if failed to create the object
     */
    public DomainObjectIdentifierVo createDomainObject( CreateCriteriaVo acCriteria )
        throws LifecycleException
    {
        String instanceName = acCriteria.getName();
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(_thisClazz, "createDomainObject");

        // create the collab object
        //
        String guid = "no_id";
        // These defaults never reach the returned identifier. Any failure throws before the
        // return, so a returned identifier always carries the project's guid and name.
        String name = "";
        try
        {
            ListProject listProject = null;

            String listData = acCriteria.getObjectData();

            listProject =
                _projectManager.createListProject( instanceName, listData );

            // The guid and name come from the created project, not from the criteria. The returned
            // identifier reflects what the manager actually stored.
            guid = listProject.getGuid();
            name = listProject.getName();

        	if (c_logger.isInfoEnabled())
        		c_logger.info ( "info_create_listadapter_2",
        				"Create", new Object[]{guid, name} );

        }
        catch ( ListAdapterException e )
        {
        	if (c_logger.isErrorEnabled())
        		c_logger.error( "error_create_listadapter_0",
        				"Create", new Object[]{}, e );
        	
            e.printStackTrace( System.out );
            // The ListAdapterException is kept as the cause, so the container caller sees the
            // original failure.
            throw new LifecycleException( e );
        }
        
        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "createDomainObject");
        
        return new DomainObjectIdentifierVo( guid, name );
    }


    /**
     * Remove the list workspace instance
     *
     * @param  domainObjectIdentifier   Identifier for the instance to be removed
     * @throws LifecycleException       Thrown if the instance cannot be removed
     */
    public void removeDomainObject( DomainObjectIdentifierVo domainObjectIdentifier )
        throws LifecycleException
    {
        if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "removeDomainObject");

        // This starts as a placeholder, so the error log has an id argument even if the failure
        // occurs before the path is read.
        String bcGuid = "no_id";
        try
        {
            bcGuid = domainObjectIdentifier.getPath();

            ListProject listProject =
                _projectManager.getListProjectByGuid( bcGuid );

            // Removal goes through the project object. A lookup failure and a removal failure both
            // surface as the same LifecycleException.
            listProject.remove();

            if (c_logger.isInfoEnabled())
        		c_logger.info ( "info_remove_listadapter_1", "Destroy",
        				new Object[]{bcGuid} );

        }
        catch ( ListAdapterException e )
        {
        	if (c_logger.isErrorEnabled())
        		c_logger.error( "error_remove_listadapter_1",
        				"Create", new Object[]{bcGuid}, e );

            e.printStackTrace( System.out );
            throw new LifecycleException( e );
        }
        
        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "removeDomainObject");
    }


    /**
     * Provide instance description information used for describing
     * this instance. The instance description is an array of
     * InstanceDescriptionVo's which will contain information about all
     * configuration items associated with this domain object.
     *
     * In our case, the information would be the XML list data.
     *
     * @param  domainObjectIdentifier   is the domain object identifier of the collab object.
     * @return                          Array of InstanceDescription objects.
     * @throws TemplatableException     Thrown if the instance
     *                                  cannot be described.
     */
    public InstanceDescriptionVo[] describeInstance( DomainObjectIdentifierVo domainObjectIdentifier )
        throws TemplatableException
    {
        if ( c_logger != null && c_logger.isTraceEntryExitEnabled() )
        {
            c_logger.traceEntry( this, "ListAdapterServiceBean::describeInstance()" );
        }

        InstanceDescriptionVo thisInstance = new InstanceDescriptionVo();

        String id = domainObjectIdentifier.getPath();
        String xml = null;

        try
        {
            ListProject listProject =
                _projectManager.getListProjectByGuid( id );

            // The object data of the description is the list encoded as XML. Any encoding failure
            // surfaces as a TemplatableException.
            xml = listProject.encodeListAsXml();

            thisInstance.setObjectData( xml );
            // getVariables and getContainedObjects always return null here, so the description
            // carries null for both.
            thisInstance.setVariables( getVariables( domainObjectIdentifier ) );
            thisInstance.setContainedObjs( getContainedObjects( domainObjectIdentifier ) );
        }
        catch ( ListAdapterException e )
        {
            if (c_logger.isErrorEnabled())
        		c_logger.error( "error_describe_listadapter_1",
        				"Request", new Object[]{id}, e );

            e.printStackTrace( System.out );
            throw new TemplatableException( e );
        }

        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "describeInstance");

        // A list workspace is always described by exactly one InstanceDescriptionVo.
        return new InstanceDescriptionVo[]
            {
                thisInstance
            };
    }


    /**
     * Return all variables used in the description of this domain
     * object.
     *
     * @param  domainObjectIdentifier Identifies the instance to describe
     * @return                          always null
     * @throws TemplatableException     declared by the interface
     */
    public VariableVo[] getVariables( DomainObjectIdentifierVo domainObjectIdentifier )
        throws TemplatableException
    {
        if ( c_logger != null && c_logger.isTraceEntryExitEnabled() )
        {
            c_logger.traceEntry( this, "ListAdapterServiceBean::getVariables()" );
        }
        // list data has no special variables
        //
        VariableVo[] variables = null;
        // Null rather than an empty array. Callers of getVariables and describeInstance must
        // accept null.
        return variables;
    }


    /**
     * Return all contained objects used in the description of this domain
     * objects
     *
     * @param  domainObjectIdentifier Identifies the instance to describe
     * @return                          always null
     * @throws TemplatableException     declared by the interface
     */
    public ContainedObjVo[] getContainedObjects( DomainObjectIdentifierVo domainObjectIdentifier )
        throws TemplatableException
    {
        if ( c_logger != null && c_logger.isTraceEntryExitEnabled() )
        {
            c_logger.traceEntry( this, "ListAdapterServiceEJBBean::getContainedObjects()" );
        }
        // no objects are contained by this main object
        //
        ContainedObjVo[] containedObjects = null;
        // Null rather than an empty array, as with getVariables.
        return containedObjects;
    }


    /**
     * Add members to the list.
     * @param domainObjectIdentifier - The bcGuid of the list to add
     * members to
     * @param membersToAdd - The array of members we wish to add to
     * the list
     */
    public void addMembers(
        DomainObjectIdentifierVo domainObjectIdentifier,
        MemberRoleVo[] membersToAdd )
        throws MembershipException
    {
        if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "addMembers");

        String bcGuid = "no_id";
        try
        {
            bcGuid = domainObjectIdentifier.getPath();

            ListProject listProject =
                _projectManager.getListProjectByGuid( bcGuid );

            // Add the members specified by membersToAdd
            //
            listProject.addMembers( getJaasSubject(), membersToAdd );

            if (c_logger.isInfoEnabled())
        		c_logger.info ( "info_listadapter_add_members_1",
        				"Request", new Object[]{"", bcGuid} );

        }
        catch ( ListAdapterException e )
        {
        	if (c_logger.isErrorEnabled())
        		c_logger.error( "error_listadapter_add_members_1",
        				"Request", new Object[]{bcGuid}, e );

            e.printStackTrace( System.out );
            throw new MembershipException( e );
        }

        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "addMembers");
    }


    /**
     * Remove members from the list.
     * @param domainObjectIdentifier - The bcGuid of the list to add
     * members to
     * @param membersToRemove - The array of members we wish to
     * remove to the list
     */
    public void removeMembers(
        DomainObjectIdentifierVo domainObjectIdentifier,
        MemberRoleVo[] membersToRemove )
        throws MembershipException
    {
        if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "removeMembers");

        String bcGuid = "no_id";
        try
        {
            bcGuid = domainObjectIdentifier.getPath();

            ListProject listProject =
                _projectManager.getListProjectByGuid( bcGuid );

            // Remvove the members specified by membersToRemove
            //
            listProject.removeMembers( getJaasSubject(), membersToRemove );

            if (c_logger.isInfoEnabled())
        		c_logger.info ( "info_listadapter_add_members_1",
        				"Destroy", new Object[]{bcGuid} );
        }
        catch ( ListAdapterException e )
        {
        	if (c_logger.isErrorEnabled())
        		c_logger.error( "error_listadapter_add_members_1",
        				"Request", new Object[]{bcGuid}, e );

            e.printStackTrace( System.out );
            throw new MembershipException( e );
        }
    }


    /**
     * Returns the AL sensors of the list.
     *
     * @param  domainObjectIdentifier - the domain object identifier 
     * @return the sensor value - a bag 
     * @throws SensorException    An execption thrown by 
     * ListAdapterException while getting sensor value
     */
    public SensorValueVo getSensorValue( DomainObjectIdentifierVo domainObjectIdentifier )
        throws SensorException
    {
	    if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "getSensorValue");

        String bcGuid = "no_id";
        try
        {
            bcGuid = domainObjectIdentifier.getPath();

            // This looks the path up with getListProjectByBCid, not the getListProjectByGuid
            // lookup used by the lifecycle and membership methods. The path must be in the form
            // that lookup accepts.
            ListProject listProject =
                _projectManager.getListProjectByBCid( bcGuid );

            SensorValueVo result = listProject.getSensors();

            return result;
        }
        catch ( ListAdapterException e )
        {
        	if (c_logger.isErrorEnabled())
        		c_logger.error( "error_getting_sensors_1",
        				"Request", new Object[]{bcGuid}, e );

            // Unlike the other methods, this one logs the failure but does not print a stack
            // trace. On success it returns from inside the try, so no exit trace is written.
            throw new SensorException( e );
        }
    }


    /**
     * Execute a search query against the list adapter
     * @param theQuery - This is the value object containing all information needed 
     * to perform the search for a particular data source
     * @param id - The document id of the list
     * @return ResultSetVo - this class contains the results of the query
     * @exception SearchException we failed to handle the query for some reason
     */
    public ResultSetVo executeQuery( QueryVo theQuery, String id )
        throws SearchException
    {
        if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "executeQuery",new Object[] {theQuery, id});

    	ResultSetVo rsvo = null;
    	
        try
        {
      		// The timing is added to the statistic only when the query succeeds. A failed call
      		// leaves the stopwatch running and unrecorded, so the statistic covers successful
      		// queries only.
      		StopWatch sw = new StopWatch();
       		sw.start();
       		
            // The id is resolved through the BCid lookup, as in getSensorValue and
            // getDocumentData.
            ListProject listProject =
                _projectManager.getListProjectByBCid( id );

            rsvo = listProject.executeQuery( theQuery );
            
    		sw.stop();
    		s_executeQueryStat.add( sw );
        }
        catch ( ListAdapterException e )
        {
            // The method name, query text and id go into the SearchException arguments. The query
            // is not written to the logger here.
            Object args[] =
                {
                    "ListAdapterServiceBean.executeQuery", theQuery.toString(),
                        id
                };
            throw new SearchException( args, e );
        }

        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "executeQuery", rsvo);

        return rsvo;
    }


    /**
     * Not supported by the list adapter.
     * @param strDesc
     * @return null
     * @throws SearchException
     */
    public String getIndexDescription( String strDesc )
        throws SearchException
    {
        // The list adapter has no index description, so callers always get null.
        return null;
    }


    /**
     * Pull data from the Document Store relating to data stored by the external source
     * @param theDocIds This searchVO holds all of the keys for this search
     * @param id The id of the object.
     * @return resultsVO - now holding data for each VO id in it.
     * @throws SearchException Error
     */
    public ResultSetVo getDocumentData( DocIdVo theDocIds, String id )
        throws SearchException
    {
        if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "getDocumentData", new Object[]{theDocIds, id});

        ResultSetVo rsvo = null;
        
        try
        {
      		// As in executeQuery, only successful calls are recorded in s_getDocumentDataStat.
      		StopWatch sw = new StopWatch();
       		sw.start();
       		
           ListProject listProject = _projectManager.getListProjectByBCid( id );

            rsvo = listProject.getDocumentData( theDocIds );
            
    		sw.stop();
    		s_getDocumentDataStat.add( sw );
        }
        catch ( ListAdapterException e )
        {
            Object args[] =
                {
                    "ListAdapterServiceBean.getDocumentData",
                        id
                };
            throw new SearchException( args, e );
        }

        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "getDocumentData", rsvo);

        return rsvo;
    }


    public RoleVo[] getRoles( DomainObjectIdentifierVo domainObjectIdentifierVo )
        throws MembershipException
    {
        if (c_logger != null && c_logger.isTraceEntryExitEnabled())
        {
            c_logger.traceEntry( _thisClazz, "getRoles()");
        }

        // Any failure in building the roles, checked or runtime, is caught below. It is logged,
        // and null is returned rather than a MembershipException, so callers must handle a null
        // array.
        try
        {
        	// use generic translation access
        	//
        	MultiLanguageKeyHelper mlkh = new MultiLanguageKeyHelper( "com.ibm.workplace.listadapter.service.accesslevels" );

        	if (mlkh == null)
        		throw new Exception();
        	
            // roleInfo has four rows, so roleNames.get(0) below always exists.
            int numRoles = roleInfo.length;

            RoleVo[] roles = new RoleVo[numRoles];
            if (roles == null)
            	throw new Exception();

            ArrayList roleNames = new ArrayList();
            ArrayList roleDescs = new ArrayList();
            ArrayList roleIds = new ArrayList();
            
            // Column 0 of each roleInfo row is the name key, column 1 the description key and
            // column 2 the id. Reordering the columns breaks these reads.
            for( int i = 0; i < roleInfo.length; i++)
            {
            	// getValues is expected to return a Map keyed by Locale. The casts below fail on
            	// anything else, and that failure also ends up as a null result.
            	roleNames.add ( mlkh.getValues( roleInfo[i][0] ) );
            	roleDescs.add( mlkh.getValues( roleInfo[i][1] ) );
            	roleIds.add( roleInfo[i][2] );
            }
            // Every role gets the same locale count and locale order, both taken from the first
            // role's name map. Each other role's name and description maps must hold the same
            // locales in the same iteration order, or titles end up under the wrong locale. A
            // shorter map raises an index exception, which the catch below turns into a null
            // result.
            int numLocales = ( (Map)(roleNames.get(0)) ).size();

            // holds a list of the titles for all languages, hence grab the first title to 
            // find the keys that hold all of the languages.  OK, for now.
            //
            Locale locales[] = (Locale[]) ((Map)(roleNames.get( 0 ) )).keySet().toArray(new Locale[1]);
            
            // Roles are built in roleInfo order, so roles[0] is the reader role with id "1" and
            // roles[3] is the author role with id "4".
            for (int i = 0; i < numRoles; i++)
            {
                roles[i] = new RoleVo();
                roles[i].setRoleId( (String)roleIds.get( i ) );

                RoleDescriptorVo[] descriptors = new RoleDescriptorVo[numLocales];
                if (descriptors == null)
                	throw new Exception();
                
                // The names and descriptions are re-read from the maps for each x. Position x is
                // paired with locales[x] by index only, so locale 1 of 3 gets names[1] and
                // descriptions[1] from whatever order values() yields.
                for ( int x = 0; x < numLocales; x++ )
                {
                    // get the Locales passed to this object.
                    //
                    String names[] = (String[])((Map)roleNames.get(i)).values().toArray(new String[1]);
                    String descriptions[] = (String[])((Map)roleDescs.get(i)).values().toArray(new String[1]);

                    // every descriptor holds a different language version of the same string
                    // language specific strings have been pulled into desc, name & locale before this point
                    descriptors[x] = new RoleDescriptorVo();
                    if (descriptors[x] == null)
                    	return null;
                    
                    ((LanguageDescriptorVo)descriptors[x]).setLocale( locales[x] );
                    ((LanguageDescriptorVo)descriptors[x]).setTitle( names[x] );
                    ((LanguageDescriptorVo)descriptors[x]).setDescription( descriptions[x] );
                }

                // multiple descriptors for each role - each descriptor is a language
                //
                roles[i].setRoleDescriptors( descriptors );
            }

            if (c_logger.isTraceEntryExitEnabled())
            {
                c_logger.traceExit( _thisClazz, "getRoles()");
            }

            return roles;
        }
        catch(Exception e)
        {
            if( c_logger.isErrorEnabled() )
                c_logger.error( "err_creating_discussionResource", "Other", new String[] { "getRoles()" }, e );

            // Null here means the roles could not be built. This is the only way getRoles reports
            // failure.
            return null;
        }
    }


    /**
     * This method will return a javax.security.auth.Subject object which represents
     * the system user for the list adapter.
     *
     * @return The authenticated Subject
     * @exception com.ibm.workplace.listadapter.exception.ListAdapterException
     */
    private Subject getJaasSubject()
        throws ListAdapterException
    {
    	if (c_logger.isTraceEntryExitEnabled())
   			c_logger.traceEntry(_thisClazz, "getJaasSubject");

    	Subject subject = null;
        
        try
        {
            // get the authenticated subject that can be resused
            //
            AuthenticationHelper authHelper =
            	AuthenticationHelperFactory.getAuthenticationHelper();

            // A null subject is not returned. It is turned into a ListAdapterException below, so
            // callers always get a non-null Subject or an exception.
            subject = authHelper.getAuthenticatedSubject( 0 );
        }
        catch ( AuthenticationException e )
        {
        	// Wrapping keeps the AuthenticationException as the cause, so the membership methods
        	// report it through their own exception type.
        	throw new ListAdapterException(e);
        }

        if ( subject == null )
        {
            throw new  ListAdapterException( "cannot create authenticated subject" );
        }

        if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(_thisClazz, "getJaasSubject");

        return subject;
    }
}
