/*
 * Remote wrapper for ListAdapterService that forwards each of its thirteen business methods to a
 * ListAdapterServiceBean supplied by the container. Each call borrows an EJSDeployedSupport
 * through getDeployedSupport. It passes that object with the method's own number, 0 to 12 in
 * declaration order, to preInvoke to get the bean, and hands the arguments over unchanged. Finally
 * it gives the same number and support object to postInvoke before putDeployedSupport returns it.
 * The exception declared by each interface method is marked checked and rethrown as is, while
 * remaining Throwables are marked unchecked and wrapped in a RemoteException. The wrapper declares
 * no fields of its own; per-call state lives in the support object.
 */
package com.ibm.workplace.listadapter.service;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ibm.workplace.interfaces.exception.LifecycleException;
import com.ibm.workplace.interfaces.exception.MembershipException;
import com.ibm.workplace.interfaces.exception.SensorException;
import com.ibm.workplace.interfaces.exception.TemplatableException;
import com.ibm.workplace.interfaces.value.ContainedObjVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.InstanceDescriptionVo;
import com.ibm.workplace.interfaces.value.RoleVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;
import com.ibm.workplace.interfaces.value.VariableVo;
import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;

import java.rmi.RemoteException;

public class EJSRemoteStatelessListAdapterService_52931a38 extends EJSWrapper implements ListAdapterService
{

	public EJSRemoteStatelessListAdapterService_52931a38() throws RemoteException
	{
	}

/**
 * Borrows a per-call support object from the inherited container; every business method below
 * obtains s here before its try block so that its finally block can always release it.
 */
public EJSDeployedSupport getDeployedSupport()
{
		return container.getEJSDeployedSupport(this);
	}

	/**
	 * Returns s to the container once postInvoke is done with it.
	 */
	public void putDeployedSupport(EJSDeployedSupport s)
	{
		container.putEJSDeployedSupport(s);
	}


/**
     * This method checks if Session Bean is transactional.
     *
 * @return boolean
     */
    public boolean isTransactional()
    
        throws RemoteException
        
    {       
                
                // Method number 0 in both preInvoke and postInvoke; the answer is whatever the
                // bean reports.
                EJSDeployedSupport s = getDeployedSupport();

                boolean result = false;

                try

                {
                        // preInvoke returns the bean instance chosen for this call; if it were not
                        // a ListAdapterServiceBean the cast would raise ClassCastException, which
                        // the Throwable branch wraps in a RemoteException.
                        ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
                             container.preInvoke(this, 0, s);
                        result = beanRef.isTransactional();
                }
                catch (RemoteException rex) 
                { 
                        s.setUncheckedException(rex); 
                }
                catch (Throwable ex)
                { 
                        // Runtime exceptions and errors from preInvoke or the bean are marked
                        // unchecked on s before postInvoke runs, then reach the client wrapped,
                        // with the original as the cause.
                        s.setUncheckedException(ex);
                        throw new RemoteException("bean method raised unchecked exception", ex); 
                }
                finally 
               {
                        // The nested finally keeps the release of s independent of postInvoke, so
                        // putDeployedSupport still runs when postInvoke throws.
                        try
                        {
                                container.postInvoke(this, 0, s);
                        }
                        finally 
                        { 
                                putDeployedSupport(s); 
                        }
                 }	
		return result;   

    } // end method isTransactional
    
    
    /**
     * This method implements  the interface of getContainedObjects()
     * 
     * @param domainObj 
     * 
     * @return ContainedObjVo[]
     * 
     */
        public ContainedObjVo[] getContainedObjects
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo domainObj)
            throws RemoteException, TemplatableException
        {
                // Method number 1; asks the bean for the objects contained in domainObj.
                EJSDeployedSupport s = getDeployedSupport();
                ContainedObjVo[] result = null;
                try {
                        // Getting the bean inside the try means a failing preInvoke also goes
                        // through the catch blocks and still reaches postInvoke and
                        // putDeployedSupport.
                        ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
                        container.preInvoke(this, 1, s
                );
                        result = beanRef.getContainedObjects(domainObj);
                }
                catch (RemoteException rex) { s.setUncheckedException(rex); }
                catch (TemplatableException tex) { s.setCheckedException(tex);
                 // TemplatableException belongs to the interface contract, so it is marked checked
                 // and rethrown without wrapping.
                 throw tex; }
                catch (Throwable ex) {
                        s.setUncheckedException(ex);
                        throw new RemoteException("bean method raised unchecked exception"
                , ex);
                }
                finally 
               {
                        try
                        {
                                // Repeats number 1 from the preInvoke above, so pre and post
                                // bookkeeping refer to the same method.
                                container.postInvoke(this, 1, s);
                        }
                        finally 
                        { 
                                putDeployedSupport(s); 
                        }
                 }	
		return result;   
    } // end method getContainedObjects
    
    /**
     * This method implements  the interface createDomainObject(CreateCriteriaVo criteria)
     * @param criteria 
     * @return DomainObjectIdentifierVo
     */
    public DomainObjectIdentifierVo createDomainObject
        (com.ibm.workplace.interfaces.value.CreateCriteriaVo criteria)
        throws RemoteException, LifecycleException
    {
        // Method number 2; the criteria go to the bean unchanged and the identifier it creates is
        // returned.
        EJSDeployedSupport s = getDeployedSupport();
        DomainObjectIdentifierVo result = null;
        try {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 2, s);
            result = beanRef.createDomainObject(criteria);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (LifecycleException tex) { s.setCheckedException(tex); throw tex; }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception"
            , ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 2, s
                );
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return result;   
    } // end method createDomainObject
    
    
     /**
      * This method implements  the interface describeInstance(DomainObjectIdentifierVo doi)
      * @param doi 
      * @return InstanceDescriptionVo[]
      */
    public InstanceDescriptionVo[] describeInstance
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo doi)
        throws RemoteException, TemplatableException
    {
        // Method number 3; returns the bean's array of instance descriptions for doi.
        EJSDeployedSupport s = getDeployedSupport();
        InstanceDescriptionVo[] result = null;
        try {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 3
            , s);
            result = beanRef.describeInstance(doi);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (TemplatableException tex) { s.setCheckedException(tex);
         // Marked checked on s before being rethrown to the caller unchanged.
         throw tex; }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", 
            ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 3, s
                );
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return result;   
    } // end method describeInstance
    
    
    /**
     * This method implements  the interface getRoles(DomainObjectIdentifierVo domainObj
     * )
     * @param domainObj 
     * @return the RoleVo[]
     */
    public RoleVo[] getRoles
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo domainObj)
        throws RemoteException, MembershipException
    {
        // Method number 4; the roles array comes straight from the bean.
        EJSDeployedSupport s = getDeployedSupport();
        RoleVo[] result = null;
        try {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 4, s);
            result = beanRef.getRoles(domainObj);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (MembershipException mex) { s.setCheckedException(mex);
         // MembershipException is the one checked exception this method passes through unwrapped.
         throw mex; }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception"
            , ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 4, s
                );
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return result;   
    } // end method getRoles
    
     
    /**
    * This method implements  the interface getSensorValue(DomainObjectIdentifierVo
    * domainObj)
    * @param domainObj 
    * @return SensorValueVo
     */
    public SensorValueVo getSensorValue(
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo domainObj)
        throws RemoteException, SensorException
    {
        // Method number 5; delegates the sensor lookup for domainObj.
        EJSDeployedSupport s = getDeployedSupport();
        SensorValueVo result = null;
        try {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 5,s);
            result = beanRef.getSensorValue(domainObj);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (SensorException tex) { s.setCheckedException(tex); throw tex; }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", 
            ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return result;   
    } // end method getSensorValue
    
        /**
        * This methods returns the variables for the passed domain object
        * @param doi 
        * @return VariableVo[]
        */
    public VariableVo[] getVariables
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo doi)
        throws RemoteException, TemplatableException
    {
        // Method number 6; returns the bean's variables for doi.
        EJSDeployedSupport s = getDeployedSupport();
        VariableVo[] result = null;
        try {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 6, s);
            result = beanRef.getVariables(doi);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (TemplatableException tex) { s.setCheckedException(tex);
         throw tex; }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception"
            , ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 6, s
                );
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return result;   
    } // end method getVariables
    
    
    /**
    * This methods executes the specified query
    * @param queryVo 
    * @param indexName 
    * @throws RemoteException
    * @throws SearchException
    * @return ResultSetVo  
    */
    public ResultSetVo
    executeQuery(QueryVo queryVo,
    String indexName)
    throws SearchException, RemoteException
    {
        // Method number 7; both the query and the index name go to the bean unchanged.
        EJSDeployedSupport s = getDeployedSupport();
        ResultSetVo result = null;      
        try 
        {         
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 7, s);         
            result = beanRef.executeQuery(queryVo, indexName);         
        }         
        catch (SearchException ex) { s.setCheckedException(ex); throw ex; }    
        catch (RemoteException ex) { s.setUncheckedException(ex); }
        catch (Throwable ex)
        { 
            s.setUncheckedException(ex);
            // The message is built from two literals and gives the same text as the other methods.
            throw new RemoteException("bean method raised " + "unchecked exception", ex); 
        }
         finally 
         {             
             try             
             {                 
                 container.postInvoke(this, 7, s);
             }
             finally             
             { 
                 putDeployedSupport(s); 
             }         
         }	
        return result;    
    } // end method executeQuery
       
    /**    
    * This method implements  the interface getDocumentData(DocIdVo docId)   
    *  
    * @param docId
    * @param indexName 
    * @return ResultSetVo 
    * @throws SearchException  
    *     
    */      
    public ResultSetVo getDocumentData
    (DocIdVo docId, String indexName) 
    throws SearchException, RemoteException
    {      
        // Method number 8; asks the bean for one document's data by id from the named index.
        EJSDeployedSupport s = getDeployedSupport();      
        ResultSetVo result = null;      
        try 
        {         
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 8, s);
            result = beanRef.getDocumentData(docId, indexName);         
        }         
        catch (SearchException ex) 
        { 
            // SearchException is marked checked and rethrown as is, as in executeQuery.
            s.setCheckedException(ex); 
            throw ex; 
        }    catch (RemoteException rex) { s.setUncheckedException(rex); }
         catch (Throwable ex)         
         { 
             s.setUncheckedException(ex);
             throw new RemoteException("bean method raised unchecked exception", ex); 
         }         
         finally         
         {             
             try             
             {                 
                 container.postInvoke(this, 8, s);             
             }
             finally             
             { 
                 putDeployedSupport(s); 
             }         
         }		
        return result;       
    } // end method getDocumentData

/**
* getIndexDescription
* @throws RemoteException
* @throws SearchException
* @param indexName
* @return String
*/
    public String
    getIndexDescription(String indexName)
    throws SearchException, RemoteException
    {
        // Method number 9; the description string comes from the bean for indexName.
        EJSDeployedSupport s = getDeployedSupport();
        
        String result = null;
        
        try
        {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 9, s);
            // Pure delegation; this wrapper keeps no copy of the description.
            result = beanRef.getIndexDescription(indexName);
        }
        catch (SearchException ex)
        { 
            s.setCheckedException
            (ex); throw ex; }
            catch (RemoteException ex)
            { s.setUncheckedException(ex); }
            catch (Throwable ex)
        { 
            // Wrapped like the other methods, with the original Throwable kept as the cause.
            s.setUncheckedException
            (ex); throw new 
            RemoteException("bean method raised unchecked " 
            + "exception", ex); }
            finally 
            {            
                try 
                {                
                    container.
                        postInvoke(this, 9, s);
                } 
                finally 
                {                
                    putDeployedSupport(s);                 
                }            
            }		
        return result;
     } // end method getIndexDescription
     
    /**
* This method deletes the Domain Object
* @param domainObj 
* @exception  RemoteException, LifecycleException
*/
    public void removeDomainObject
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo domainObj)
        throws RemoteException, LifecycleException
    {
        // Method number 10; it returns nothing, so only the exception handling and the pre and
        // post bookkeeping matter.
        EJSDeployedSupport s = getDeployedSupport();
        try {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 10, s
            );
            beanRef.removeDomainObject(domainObj);
        } 
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (LifecycleException tex) { s.setCheckedException(tex);
         // LifecycleException, declared by the interface, passes through unwrapped after being
         // marked checked.
         throw tex; }
         catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception"
            , ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 10, s);
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return;   
    } // end method removeDomainObject
  
    
    /**
    * This method adds Members to a Role     
    * @param domainObj, members 
    * @throws RemoteException
    * @throws MembershipException
    */

    public void addMembers
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo domainObj, com.ibm.workplace.interfaces.value.MemberRoleVo[] members)
        throws RemoteException, MembershipException
    {
        // Method number 11; domainObj and the members array go to the bean unchanged.
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 11, s);
            beanRef.addMembers(domainObj, members);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (MembershipException tex) { s.setCheckedException(tex);
         throw tex; }
         catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception"
            , ex);
        }
        finally 
        {
            try
            {
                container.postInvoke(this, 11, s);
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return;   
    } //end method addMembers
    
    /**
    * This method deletes the  Members to a Role
    * @param domainObj, members 
    * @throws RemoteException
    * @throws MembershipException
    */

    public void removeMembers
        (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo domainObj, com.ibm.workplace.interfaces.value.MemberRoleVo[] members)
        throws RemoteException, MembershipException
    {
        // Mirrors addMembers but uses method number 12, the highest number in this wrapper.
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            ListAdapterServiceBean beanRef = (ListAdapterServiceBean)
            container.preInvoke(this, 12, s);
            beanRef.removeMembers(domainObj, members);
        }
        catch (RemoteException rex) { s.setUncheckedException(rex); }
        catch (MembershipException tex) { s.setCheckedException(tex);
         throw tex; }
         catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception"
            , ex);
        }
        finally 
        {
            try
            {
                // Number 12 again, closing the invocation opened by preInvoke above.
                container.postInvoke(this, 12, s);
            }
            finally 
            { 
                putDeployedSupport(s); 
            }
        }	
        return;   
    } //end method removeMembers
       
    
}
