/*
 * Runs reconciliation searches against a web services repository and builds ITDI task call blocks
 * from agent operation entries kept in the directory. search returns a results object at once and
 * starts a Reconciler thread that fills it. The other methods find an agent operation through
 * agentOperImp by its erOperationNames value, parse its configuration into a TaskCallBlock, and
 * can flatten that block's parameters into service attributes. search stores the criteria and
 * request ID in fields that populateRequiredServiceAttributes reads later, so search must run
 * first before a "search" operation is populated. The directory lookup helpers return null or
 * false on failure instead of throwing.
 */
package com.ibm.itim.remoteservices.provider.webservices.itdi;

import com.ibm.di.entry.Attribute;
import com.ibm.di.entry.Entry;
import com.ibm.di.server.TaskCallBlock;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AgentOperation;
import com.ibm.itim.dataservices.model.domain.AgentOperationImpl;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.itdiprovider.ItdiProviderException;
import com.ibm.itim.remoteservices.provider.itdiprovider.servicedef.ItdiServiceTrans;
import com.ibm.itim.remoteservices.provider.itdiprovider.servicedef.ServiceTransException;
import com.ibm.itim.remoteservices.provider.webservices.WebservicesServiceProvider;
import com.ibm.itim.schema.SrvcAtt;

import java.net.MalformedURLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.rpc.ServiceException;

import localhost.ibm.tivoli.services.repository.RepositoryProxy;

/**
 * The Webservices ITDI Service Provider.
 */

public class WebservicesItdiServiceProvider extends WebservicesServiceProvider
{
    private final static String CONN="CONN";
    private final static String AL="AL";
    private final static String ALNAME="ALNAME";
    private final static String ALNAME_ATT="AlName";
    private final static String PROFILE="PROFILE";

    static 
    {
        // URL_PROPERTY is a static field declared in a supertype, so this assignment at class load
        // changes the value that every reader of that field sees.
        URL_PROPERTY = "eritdiurl";        
    }
    
    /**
     * Looks up agent operation entries under the tenant for this service's profile. It is built
     * once in the constructor and reused by both directory helpers.
     */
    private AgentOperationImpl agentOperImp;    
    /**
     * Both fields are written only by search and read by populateRequiredServiceAttributes. Until
     * search runs they are null.
     */
    private SearchCriteria searchCriteria;
    private String requestID;
    
    public WebservicesItdiServiceProvider(ServiceProviderInformation spi)
    {
        super(spi);
        
        String profileName = spi.getServiceProfileName();

        agentOperImp = new AgentOperationImpl(getTenantDN(), profileName);
    }
    
    /* see parent docs */
    public SearchResults search(SearchCriteria searchCriteria, String requestID)
    {
        this.searchCriteria = searchCriteria;
        this.requestID = requestID;
        
        RepositoryProxy repo = null;

		WebservicesItdiSearchResults wsr = null;
		try 
		{
		    // If the repository cannot be reached, the caller still gets a results object rather
		    // than an exception. It is built with a null repository and tenant and carries the
		    // failure through setException, and no Reconciler is started.
		    repo = getRepository();
		} 
		catch (MalformedURLException mue) 
		{
            wsr = new WebservicesItdiSearchResults(null, null);
            wsr.setException(mue);
            return wsr;            	
		} 
		catch(ServiceException se) 
		{
            wsr = new WebservicesItdiSearchResults(null, null);
            wsr.setException(se);
            return wsr;            	
        }
        

		wsr = new WebservicesItdiSearchResults(repo, getTenantDN());

        //Create the object that actually performs the Service Search in seperate thread from this search 
        // i.e. this provider.
        Reconciler reconciler = new Reconciler(wsr, repo, searchCriteria, spi, requestID, "", "");
        // search returns before any results exist. The caller reads wsr while the Reconciler
        // thread fills it.
        reconciler.start();

        // return the SearchResults to the caller
        return wsr;

    }


    
	/**
	 * Builds the task call block for one operation. The operation's configuration is loaded and
	 * parsed only when serviceTrans does not already know it. A ServiceTransException gives null.
	 */
	private TaskCallBlock getTCB(String operation, String requestID, Hashtable accountAtt, Hashtable operationAtt)
	{
        String METHOD_NAME = "getTCB";
        
        boolean newConfig = false;
            
        try
        {        
            ItdiServiceTrans serviceTrans = new ItdiServiceTrans();
            
            
            if (!serviceTrans.exists(operation) && serviceTrans.parse(getConfigFromLDAP(operation, "erALConfig")) ) 
                newConfig = true;

           
            Properties properties = spi.getProperties();
            
            // This writes into the caller's table, so operationAtt also holds "operation" after
            // the call.
            operationAtt.put("operation", operation);

            TaskCallBlock tcb = serviceTrans.buildTCB(properties, accountAtt, operationAtt, operation);
           
            tcb.setProperty("requestID", requestID);
            // The assembly line name is the cn of the matching agent operation entry. It is null
            // if that lookup fails.
            tcb.setAssemblyLineName(getConfigFromLDAP(operation, "cn"));
        
            return tcb;
        } 
        catch (ServiceTransException ste) 
        {
        	return null;
        }
	}
	
    
	/**
	 * Returns true when at least one agent operation has erOperationNames equal to operation, and
	 * false on no match or any exception. configType does not affect the result. Two matches still
	 * give true here, even though getConfigFromLDAP would return null for them.
	 */
	private boolean configExistsInLDAP(String operation, String configType)
	{
		boolean bExists = false;
		String METHOD_NAME = "configExistsInLDAP";
 
		try 
		{
            
			String filter ="erOperationNames="+operation;
            Collection agentOperationCol = agentOperImp.getAgentOperation(filter);
            bExists = !agentOperationCol.isEmpty();
		} 
        catch (ObjectNotFoundException e1) 
        {
        } 
        catch (ModelCommunicationException e2) 
        {
        } 
        catch (NoSuchElementException e3) 
        {
        }
        catch (Exception e5) 
        {
        }
        
		return bExists;
	}

	
	/**
	 * Finds the single agent operation for operation and returns its configuration ("erALConfig"),
	 * assembly line ("erAssemblyLine") or name ("cn"). If there is not exactly one match, or what
	 * is another value, an ItdiProviderException is thrown. It is caught below, so the result is
	 * null.
	 */
	private String getConfigFromLDAP(String operation, String what)
	{
		String METHOD_NAME = "getConfigFromLDAP";

		try 
		{

           	String filter ="erOperationNames="+operation;

			Collection agentOperationCol = agentOperImp.getAgentOperation(filter);

			if (agentOperationCol.size() != 1) 
            {
				throw new ItdiProviderException("com.ibm.itim.itdiProvider.FAIL_TO_FIND_AL_CONF",
                        RequestStatus.CONFIGURATION_ERROR);
            }
			
			AgentOperation aOper = (AgentOperation)agentOperationCol.iterator().next();
			String ret = null;
						
			if (what == "erALConfig") 
            {
				ret = aOper.getConfiguration();
				return ret;
			} 
			
            if (what == "erAssemblyLine") 
            {
				ret = aOper.getAssemblyLine();
				return ret;
			} 
			
            if (what == "cn") 
            {
				ret = aOper.getName();
				return ret;
			} 
			
			throw new ItdiProviderException("com.ibm.itim.itdiProvider.FAIL_TO_FIND_AL_CONF",
        			RequestStatus.CONFIGURATION_ERROR);			
			
        }
        
        catch (ObjectNotFoundException e1) 
        {
        } 
        catch (ModelCommunicationException e2) 
        {
        } 
        catch (NoSuchElementException e3) 
        {
        } 
        catch (Exception e5) 
        {
        }
        // Every exception caught above ends here, so callers cannot tell "not found" from a
        // communication failure.
        return null;
	}
	
    /**
     * For "search", passes the filter and base to the task call block under lowercased keys, with
     * null turned into "". A negated filter on the account object class switches the operation to
     * searchData when that operation is configured.
     */
    protected void populateRequiredServiceAttributes(String operation)
    {
        Hashtable operationAtt = new Hashtable();
        
        if (operation.equalsIgnoreCase("search"))
        {
            String sFilter = searchCriteria.getFilter();
            String sBase   = searchCriteria.getBase();
            operationAtt.put("searchFilter".toLowerCase(), sFilter == null ? "" : sFilter);
            operationAtt.put("searchBase".toLowerCase(),   sBase   == null ? "" : sBase);        
 
            // if the filter is a negated objectclass filter for the service's account object class
            // and a searchData operation is configured, use the searchData operation instead
            if (sFilter != null && accountObjectClass != null)
            {
                try 
                {
                    // Both the pattern and the filter are lowercased. For class "myAccount", "( !
                    // (objectclass = myaccount) )" matches, but "(!(objectclass=myaccount)(cn=x))"
                    // does not. The class name goes into the regex unescaped.
                    // PatternSyntaxException extends IllegalArgumentException, so a name that
                    // breaks compilation leaves operation unchanged.
                    String pattern_string = "\\s*[(]\\s*!\\s*[(]\\s*objectclass\\s*=\\s*" + accountObjectClass.toLowerCase()
                                             + "\\s*[)]\\s*[)]\\s*";
                    Pattern p = Pattern.compile(pattern_string, Pattern.CASE_INSENSITIVE |  Pattern.UNICODE_CASE);
                    Matcher m = p.matcher(sFilter.toLowerCase());
                    if (m.matches() && configExistsInLDAP("searchData", "OPERATION"))
                        operation = "searchData";
                } 
                catch (IllegalArgumentException iae) 
                {
                    /* just ignore */
                }
            }
        }

        // Account attributes are passed as an empty table. The returned block is not kept.
        getTCB(operation, requestID, new Hashtable(), operationAtt);
        
    }
    
    /**
     * Adds to srvcAttsColl one attribute per distinct name, taken from the connector parameters
     * and then the AL settings. A value that is an Entry contributes its inner attribute names and
     * values instead of the outer name. Later puts replace earlier ones, so an AL setting
     * overrides a connector parameter with the same name.
     */
    private List<SrvcAtt> createServiceAttributesFromTCB(TaskCallBlock tcb, List<SrvcAtt> srvcAttsColl)
    {
        /*
         * Attributes are collected into a map keyed by name, so an attribute name
         * appearing in several places is added only once
         */
        
        
        HashMap<String, SrvcAtt> srvcAttsMap = new HashMap<String, SrvcAtt>();
        tcb.setALSetting("INTERNAL_POOL_ID_TABLE", null);
        
        boolean finished = false;
        Entry connectParams = tcb.getConnectorParameters();
        
        while (!finished)
        {
            Collection params = connectParams.getAttributeCollection();
            for (Iterator i = params.iterator(); i.hasNext(); ) 
            {
                String attName = (String)i.next();
                Attribute att = connectParams.getAttribute(attName);
                for (Iterator j = att.getValues().iterator(); j.hasNext(); )
                {
                    Object obj = j.next();
                    if ( obj instanceof Entry )
                    {
                        Entry attEntry = (Entry)obj;
                        Collection entryParams = attEntry.getAttributeCollection();
                        for (Iterator k = entryParams.iterator(); k.hasNext(); ) 
                        {
                            String pName = (String)k.next();
                            Attribute pAtt = attEntry.getAttribute(pName);
                            
                            SrvcAtt srvcAtt = createSrvcAtt(pName, (String)pAtt.getValue());
                            srvcAttsMap.put(srvcAtt.getName(), srvcAtt);
                        }
                        
                    }
                    else
                    {
                        SrvcAtt srvcAtt = createSrvcAtt(attName, obj.toString());
                        srvcAttsMap.put(srvcAtt.getName(), srvcAtt);
                    }
                }
            }
            
            // first pass covers the connector parameters, second pass the AL settings
            finished = (connectParams != tcb.getConnectorParameters());
            // On the first pass connectParams is still the connector parameters object, so
            // finished stays false and the loop switches to the AL settings. On the second pass
            // the objects differ and the loop ends.
            if (!finished) 
                connectParams = tcb.getALSettings();
                
        }
           
        // Added last, so the service profile name always wins over any parameter also named
        // "PROFILE".
        SrvcAtt srvcAtt = createSrvcAtt(PROFILE, spi.getServiceProfileName());
        srvcAttsMap.put(srvcAtt.getName(), srvcAtt);
        
        srvcAttsColl.addAll(srvcAttsMap.values());
        
        return srvcAttsColl;
    }
    
    private SrvcAtt createSrvcAtt(String name, String value)
    {
        SrvcAtt srvcAtt = new SrvcAtt();        
        srvcAtt.setName(name);
        srvcAtt.setValue(value);
        return srvcAtt;
    }
}
