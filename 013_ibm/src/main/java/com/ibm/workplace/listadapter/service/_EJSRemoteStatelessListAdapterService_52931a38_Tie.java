/*
 * Receives incoming RMI-IIOP requests for a remote stateless session bean and forwards them to the
 * bean wrapper held in target. The ORB calls _invoke with an operation name, and _invoke picks a
 * private handler by name length and then by exact match. Each handler reads any arguments from
 * the input stream in call order, calls target, and writes either a normal reply or an exception
 * reply. setTarget must run before requests arrive, and _set_delegate caches the ORB so that
 * deactivate can disconnect it. Classes needed for marshalling are loaded lazily through loadClass
 * and kept in static fields that all instances share.
 */
package com.ibm.workplace.listadapter.service;

import java.io.Serializable;

/**
 * Acts as the CORBA servant for one target. ObjectImpl supplies the delegate plumbing, and the Tie
 * interface lets the RMI-IIOP runtime attach the target and connect or disconnect this object.
 */
public class _EJSRemoteStatelessListAdapterService_52931a38_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie
{
    /**
     * The bean wrapper that every handler calls. It stays null until setTarget runs, so a request
     * that arrives earlier fails with a NullPointerException, which _invoke wraps in
     * UnknownException.
     */
    private EJSRemoteStatelessListAdapterService_52931a38 target = null;
    
    /**
     * Set by _set_delegate while a delegate is present and cleared when the delegate is removed;
     * deactivate uses it to tell whether this object is still connected.
     */
    private org.omg.CORBA.ORB orb = null;
    
    /**
     * Repository IDs returned by _ids, listing the bean's remote interface and the interfaces it
     * inherits; clients check against these to learn which types the object supports.
     */
    private static final String[] _type_ids = {
    "RMI:com.ibm.workplace.listadapter.service.ListAdapterService:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.CollaborativeComponent:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.Membership:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.Transactional:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.Lifecycle:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.Sensor:0000000000000000",
    "RMI:com.ibm.workplace.interfaces.service.Templatable:0000000000000000",
    "RMI:com.ibm.workplace.search.query.Query:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };
    

    public _EJSRemoteStatelessListAdapterService_52931a38_Tie()
    {
    }
    
    /**
     * Entry point the ORB calls for each request. The switch on name length narrows the search
     * before the equals checks, so at most three string comparisons run per call; "getRoles", for
     * example, has 8 characters, lands in case 8 and matches there. A name whose length matches
     * but whose text does not, or a name of any other length, falls through to BAD_OPERATION.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply)
        throws org.omg.CORBA.SystemException
    {
        try
        {
            // The handlers need read_value(Class), which exists only on the CORBA 2.3 stream type;
            // a stream of another type would fail this cast, and the ClassCastException would be
            // wrapped as UnknownException below.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            
            // Dispatch to the correct method based on the operation name.
            switch(method.length())
            {
                // "isIdentical" and "_get_handle" both have 11 characters, so both are tested here
                // with equals.
                case 11:
                    if ( method.equals("isIdentical") )
                    {
                        return isIdentical(in, reply);
                    }
                    if ( method.equals("_get_handle") )
                    {
                        return _get_handle(in, reply);
                    }
                    break;
                    
                case 6:
                    if ( method.equals("remove") )
                    {
                        return remove(in, reply);
                    }
                    break;
                    
                // "_get_primaryKey" and "getDocumentData" are both 15 characters long.
                case 15:
                    if ( method.equals("_get_primaryKey") )
                    {
                        return _get_primaryKey(in, reply);
                    }
                    if ( method.equals("getDocumentData") )
                    {
                        return getDocumentData(in, reply);
                    }
                    break;
                    
                case 13:
                    if ( method.equals("removeMembers") )
                    {
                        return removeMembers(in, reply);
                    }
                    break;
                    
                // Three operation names of 18 characters share this case; equals matches at most
                // one of them, so their order does not matter.
                case 18:
                    if ( method.equals("_get_transactional") )
                    {
                        return _get_transactional(in, reply);
                    }
                    if ( method.equals("createDomainObject") )
                    {
                        return createDomainObject(in, reply);
                    }
                    if ( method.equals("removeDomainObject") )
                    {
                        return removeDomainObject(in, reply);
                    }
                    break;
                    
                case 19:
                    if ( method.equals("getContainedObjects") )
                    {
                        return getContainedObjects(in, reply);
                    }
                    if ( method.equals("getIndexDescription") )
                    {
                        return getIndexDescription(in, reply);
                    }
                    break;
                    
                case 16:
                    if ( method.equals("describeInstance") )
                    {
                        return describeInstance(in, reply);
                    }
                    break;
                    
                case 8:
                    if ( method.equals("getRoles") )
                    {
                        return getRoles(in, reply);
                    }
                    break;
                    
                case 10:
                    if ( method.equals("addMembers") )
                    {
                        return addMembers(in, reply);
                    }
                    break;
                    
                // "getVariables", "_get_EJBHome" and "executeQuery" all have 12 characters.
                case 12:
                    if ( method.equals("getVariables") )
                    {
                        return getVariables(in, reply);
                    }
                    if ( method.equals("_get_EJBHome") )
                    {
                        return _get_EJBHome(in, reply);
                    }
                    if ( method.equals("executeQuery") )
                    {
                        return executeQuery(in, reply);
                    }
                    break;
                    
                case 14:
                    if ( method.equals("getSensorValue") )
                    {
                        return getSensorValue(in, reply);
                    }
                    break;
                    
                // Lengths with no known operation, such as 7 or 9, go straight to BAD_OPERATION.
                default:
                    break;
            }
            
            // Reached only when no handler returned, which tells the client that the operation
            // does not exist on this object.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        catch(org.omg.CORBA.SystemException e)
        {
            // System exceptions, including the BAD_OPERATION above, pass through unchanged so the
            // ORB can send them with their own completion status.
            throw e;
        }
        catch(Throwable e)
        {
            // Anything else that escapes a handler is wrapped so the ORB can return it as a system
            // exception. That includes a runtime exception from the target and the
            // NoClassDefFoundError raised by loadClass. The application exceptions that each
            // handler catches are answered in the handler and do not reach this point.
            throw new org.omg.CORBA.portable.UnknownException(e);
        }
    }

    /**
     * Returns the same shared static array on every call rather than a copy, so a caller that
     * modified it would change it for every instance.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Reads the ORB from the current delegate instead of from the cached orb field.
     */
    public org.omg.CORBA.ORB orb()
    {
        return this._orb();
    }

    /**
     * Connects this servant to the given ORB. The ORB is not stored here; the orb field is filled
     * only when a delegate is installed through _set_delegate.
     */
    public void orb(org.omg.CORBA.ORB orb)
    {
        orb.connect(this);
    }

    public java.rmi.Remote getTarget()
    {
        return target;
    }

    /**
     * The cast fixes the target to the bean wrapper type, so any other Remote fails here with
     * ClassCastException rather than later during a request.
     */
    public void setTarget(java.rmi.Remote t)
    {
        target = (EJSRemoteStatelessListAdapterService_52931a38 ) t;
    }

    /**
     * Keeps the orb field in step with the delegate. The field is cleared first and refilled from
     * the new delegate only when one is given, so passing null leaves this object marked as
     * disconnected.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate)
    {
        this.orb = null;

        super._set_delegate(delegate);

        // _orb() reads from the delegate that the super call just installed, so this step must
        // come after it.
        if (delegate != null)
            this.orb = this._orb();
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    /**
     * Disconnects at most once. The orb check skips all work when no delegate is set, and clearing
     * the delegate afterwards also nulls the field, so a second call does nothing.
     */
    public void deactivate()
    {
        if (this.orb != null)
        {
            this.orb.disconnect(this);

            // Must come after disconnect, because it nulls the orb field that disconnect was
            // called on.
            this._set_delegate(null);
        }

    }
    
    /**
     * Holds a lazily loaded Class object for marshalling. Each such field starts null, is filled
     * by the first handler that needs it and is then reused by all instances; the other cache
     * fields are declared next to the handlers that use them.
     */
    static Class docIdVoClass;
    /**
     * Handles getDocumentData. It reads a DocIdVo and a String, asks the target for the document's
     * data and sends back a ResultSetVo value; a SearchException is sent back as an exception
     * reply instead.
     */
    private org.omg.CORBA.portable.OutputStream getDocumentData(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.search.value.ResultSetVo _result;
        // Arguments must be read in the order the client wrote them, the DocIdVo first and then
        // the String. The ternary calls loadClass only on first use, while docIdVoClass is null,
        // and every later call reuses the stored class.
        com.ibm.workplace.search.value.DocIdVo arg0 = (com.ibm.workplace.search.value.DocIdVo) in.read_value( (docIdVoClass != null) ? docIdVoClass : (docIdVoClass = loadClass("com.ibm.workplace.search.value.DocIdVo")) );
        String arg1 = (String) in.read_value( (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")) );

        try
        {
            // Only SearchException is turned into an exception reply here; any other exception
            // from the target propagates to _invoke.
            _result = target.getDocumentData(arg0, arg1);
        }
        catch(com.ibm.workplace.search.exception.SearchException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/search/_exception/SearchEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            // The ID string is written before the value so the client can read it first and choose
            // the matching exception class before it unmarshals the rest.
            out.write_value(ex, ( searchExceptionClass != null ) ? searchExceptionClass : ( searchExceptionClass = loadClass("com.ibm.workplace.search.exception.SearchException")));
            
            return out;
            
        }
        
        // The normal reply is created only after the target has returned, so a call that throws
        // never leaves a half-written success reply.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_result, ( resultSetVoClass != null ) ? resultSetVoClass : ( resultSetVoClass = loadClass("com.ibm.workplace.search.value.ResultSetVo")));
        //return the result
        return out;
    }
    
    /**
     * Serves the read of the transactional attribute. "_get_transactional" is the IDL accessor
     * name for the Java getter isTransactional, and the result is written as a plain boolean.
     */
    private org.omg.CORBA.portable.OutputStream _get_transactional(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        boolean _result;

        _result = target.isTransactional();
        

        //create and initialize the object
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(_result);
        return out;
    }
    
    
    static Class removeExceptionClass;
    /**
     * Handles remove by calling the wrapper's own EJBObject remove, so target must be an
     * EJSWrapper; any other type fails the cast, and the ClassCastException reaches _invoke.
     * Success sends a reply with no body, and a RemoveException becomes an exception reply.
     */
    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        // invoke on the target
        try
        {
            ((com.ibm.ejs.container.EJSWrapper) target).remove();
        }
        catch(javax.ejb.RemoveException ex)
        {
            // get the repository ID
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            
            out.write_value(ex, ( removeExceptionClass != null ) ? removeExceptionClass : ( removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            
            return out;
            
        }
        
        // return no results
        return reply.createReply();
    }
    
    
    static Class ejbObjectClass;
    /**
     * Handles isIdentical: it reads another bean reference and returns, as a plain boolean,
     * whether the wrapper considers it the same object.
     */
    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        boolean _result;
        // The argument arrives as an object reference, not a value, so read_Object is used and the
        // result is narrowed to EJBObject.
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject )in.read_Object( (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")) );

        // invoke on the target
        _result = ((com.ibm.ejs.container.EJSWrapper) target).isIdentical(arg0);
        
        // write the response
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(_result);
        
        return out;

    }
    
    static Class createCriteriaVoClass;
    static Class lifecycleExceptionClass;
    /**
     * Handles createDomainObject. It reads a CreateCriteriaVo, has the target create the object
     * and returns the new object's DomainObjectIdentifierVo; a LifecycleException becomes an
     * exception reply.
     */
    private org.omg.CORBA.portable.OutputStream createDomainObject(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo _result;
        com.ibm.workplace.interfaces.value.CreateCriteriaVo arg0 = (com.ibm.workplace.interfaces.value.CreateCriteriaVo) in.read_value( (createCriteriaVoClass != null) ? createCriteriaVoClass : (createCriteriaVoClass = loadClass("com.ibm.workplace.interfaces.value.CreateCriteriaVo")) );

        try
        {
            _result = target.createDomainObject(arg0);
        }
        catch(com.ibm.workplace.interfaces.exception.LifecycleException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( lifecycleExceptionClass != null ) ? lifecycleExceptionClass : ( lifecycleExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.LifecycleException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // domainObjectIdentifierVoClass may already be filled at this point, because several other
        // handlers read the same type as their argument.
        out.write_value(_result, ( domainObjectIdentifierVoClass != null ) ? domainObjectIdentifierVoClass : ( domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
        //return the result
        return out;

    }
    
    /**
     * Handles the read of the primaryKey attribute through the wrapper.
     */
    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        Object _result;

        _result = ((com.ibm.ejs.container.EJSWrapper) target).getPrimaryKey();
        

        //create and initialize the object
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        // The key's type is known here only as Object, so writeAny writes it as a CORBA any that
        // carries its own type information.
        javax.rmi.CORBA.Util.writeAny(out, _result);
        return out;
    }
    
    
    /**
     * Caches shared by several handlers. Many handlers read the identifier class; addMembers and
     * removeMembers both read the MemberRoleVo array; and those two, along with getRoles, use the
     * membership exception.
     */
    static Class domainObjectIdentifierVoClass;
    static Class memberRoleVoArrayClass;
    static Class membershipExceptionClass;
    
    
    /**
     * Handles removeMembers. It reads the object identifier and then the MemberRoleVo array,
     * passes both to the target and answers with an empty reply, or with a MembershipException
     * reply if the target throws one.
     */
    private org.omg.CORBA.portable.OutputStream removeMembers(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        //read and prepare the parameters
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( ( domainObjectIdentifierVoClass != null ) ? domainObjectIdentifierVoClass : ( domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo") ) );
        // The name with a leading "[L" and a trailing semicolon is the JVM binary name of
        // MemberRoleVo[], which Class.forName accepts, so the whole array is read as a single
        // value.
        com.ibm.workplace.interfaces.value.MemberRoleVo[] arg1 = (com.ibm.workplace.interfaces.value.MemberRoleVo[]) in.read_value( ( memberRoleVoArrayClass != null ) ? memberRoleVoArrayClass : ( memberRoleVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.MemberRoleVo;") ) );

        try
        {
            target.removeMembers(arg0, arg1);

        }
        catch(com.ibm.workplace.interfaces.exception.MembershipException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( membershipExceptionClass != null ) ? membershipExceptionClass : ( membershipExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.MembershipException")));
            
            return out;
            
        }
        
        // return no results
        return reply.createReply();
    }
    
    /**
     * Handles getContainedObjects. It asks the target for the objects inside the identified domain
     * object and sends them back as one ContainedObjVo array value; a TemplatableException becomes
     * an exception reply.
     */
    private org.omg.CORBA.portable.OutputStream getContainedObjects(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.interfaces.value.ContainedObjVo[] _result;
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( (domainObjectIdentifierVoClass != null) ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")) );

        try
        {
            _result = target.getContainedObjects(arg0);
        }
        catch(com.ibm.workplace.interfaces.exception.TemplatableException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( templatableExceptionClass != null ) ? templatableExceptionClass : ( templatableExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.TemplatableException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // cast_array widens the typed array to Serializable so it fits write_value(Serializable,
        // Class). The containedObjVoArrayClass field is declared further down, which is legal
        // because static fields can be used anywhere inside methods.
        out.write_value(cast_array(_result), (containedObjVoArrayClass != null) ? containedObjVoArrayClass : (containedObjVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.ContainedObjVo;")));
        //return the result
        return out;

    }
    
    /**
     * Handles removeDomainObject. It reads the identifier, removes the object through the target
     * and sends an empty reply; a LifecycleException is reported as in createDomainObject, with
     * the same repository ID and class cache.
     */
    private org.omg.CORBA.portable.OutputStream removeDomainObject(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        //read and prepare the parameters
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( ( domainObjectIdentifierVoClass != null ) ? domainObjectIdentifierVoClass : ( domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo") ) );

        try
        {
            target.removeDomainObject(arg0);

        }
        catch(com.ibm.workplace.interfaces.exception.LifecycleException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( lifecycleExceptionClass != null ) ? lifecycleExceptionClass : ( lifecycleExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.LifecycleException")));
            
            return out;
            
        }
        
        // return no results
        return reply.createReply();
    }
    
    /**
     * Handles the read of the EJBHome attribute through the wrapper.
     */
    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        javax.ejb.EJBHome _result;
        _result = ((com.ibm.ejs.container.EJSWrapper) target).getEJBHome();
        //create and initialize the object
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        // The home is a remote object, so writeRemoteObject sends it as an object reference
        // instead of copying it by value.
        javax.rmi.CORBA.Util.writeRemoteObject(out, _result);
        
        return out;
    }
    
    
    /**
     * Widens an array result to Serializable so the write_value overload that takes a Serializable
     * applies; Java arrays implement Serializable, so the cast succeeds for any array and for
     * null.
     */
    private Serializable cast_array(java.lang.Object obj)
    {
        return (Serializable) obj;
    }
    
    static Class sensorExceptionClass;
    static Class sensorValueVoClass;
    static Class templatableExceptionClass;
    /**
     * Handles getSensorValue. It reads the identifier, asks the target for its SensorValueVo and
     * writes it as a value; a SensorException is written as an exception reply instead.
     */
    private org.omg.CORBA.portable.OutputStream getSensorValue(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.interfaces.value.SensorValueVo _result;
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( (domainObjectIdentifierVoClass != null) ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")) );

        try
        {
            _result = target.getSensorValue(arg0);

        }
        catch(com.ibm.workplace.interfaces.exception.SensorException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/SensorEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( sensorExceptionClass != null ) ? sensorExceptionClass : ( sensorExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.SensorException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_result, ( sensorValueVoClass != null ) ? sensorValueVoClass : ( sensorValueVoClass = loadClass("com.ibm.workplace.interfaces.value.SensorValueVo")));
        //return the result
        return out;

    }
    
    
    static Class roleVoArrayClass;
    /**
     * Handles getRoles: it reads the identifier and returns the target's RoleVo array, or a
     * MembershipException exception reply.
     */
    private org.omg.CORBA.portable.OutputStream getRoles(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.interfaces.value.RoleVo[] _result;
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( (domainObjectIdentifierVoClass != null) ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")) );

        try
        {
            _result = target.getRoles(arg0);
        }
        catch(com.ibm.workplace.interfaces.exception.MembershipException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( membershipExceptionClass != null ) ? membershipExceptionClass : ( membershipExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.MembershipException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // roleVoArrayClass holds the array class rather than RoleVo itself, so the result is
        // marshalled as one array value.
        out.write_value(cast_array(_result), (roleVoArrayClass != null) ? roleVoArrayClass : (roleVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.RoleVo;")));
        //return the result
        return out;

    }
    
    static Class searchExceptionClass;
    static Class queryVoClass;
    static Class resultSetVoClass;
    /**
     * The String class cache is shared by getDocumentData, executeQuery and getIndexDescription;
     * getIndexDescription also uses it to write its result.
     */
    static Class stringClass;
    /**
     * Handles executeQuery. It reads a QueryVo and then a String, in the order the client wrote
     * them, runs the query on the target and returns a ResultSetVo, or a SearchException exception
     * reply.
     */
    private org.omg.CORBA.portable.OutputStream executeQuery(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.search.value.ResultSetVo _result;
        com.ibm.workplace.search.value.QueryVo arg0 = (com.ibm.workplace.search.value.QueryVo) in.read_value( (queryVoClass != null) ? queryVoClass : (queryVoClass = loadClass("com.ibm.workplace.search.value.QueryVo")) );
        String arg1 = (String) in.read_value( (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")) );

        try
        {
            _result = target.executeQuery(arg0, arg1);
            
        }
        catch(com.ibm.workplace.search.exception.SearchException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/search/_exception/SearchEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( searchExceptionClass != null ) ? searchExceptionClass : ( searchExceptionClass = loadClass("com.ibm.workplace.search.exception.SearchException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_result, ( resultSetVoClass != null ) ? resultSetVoClass : ( resultSetVoClass = loadClass("com.ibm.workplace.search.value.ResultSetVo")));
        //return the result
        return out;

    }
    
    /**
     * Handles getIndexDescription: it reads a String argument, gets the target's description and
     * returns it as a String.
     */
    private org.omg.CORBA.portable.OutputStream getIndexDescription(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        String _result;
        String arg0 = (String) in.read_value( (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")) );

        try
        {
            _result = target.getIndexDescription(arg0);
        }
        catch(com.ibm.workplace.search.exception.SearchException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/search/_exception/SearchEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( searchExceptionClass != null ) ? searchExceptionClass : ( searchExceptionClass = loadClass("com.ibm.workplace.search.exception.SearchException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // The result is written with write_value, just as the argument was read with read_value,
        // so it travels as a value type rather than through write_string.
        out.write_value(_result, ( stringClass != null ) ? stringClass : ( stringClass = loadClass("java.lang.String")));
        //return the result
        return out;

    }
    
    static Class instanceDescriptionVoArrayClass;
    /**
     * Handles describeInstance: it reads the identifier and returns the target's
     * InstanceDescriptionVo array, or a TemplatableException exception reply.
     */
    private org.omg.CORBA.portable.OutputStream describeInstance(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.interfaces.value.InstanceDescriptionVo[] _result;
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( (domainObjectIdentifierVoClass != null) ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")) );

        try
        {
            _result = target.describeInstance(arg0);
        }
        catch(com.ibm.workplace.interfaces.exception.TemplatableException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( templatableExceptionClass != null ) ? templatableExceptionClass : ( templatableExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.TemplatableException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(cast_array(_result), (instanceDescriptionVoArrayClass != null) ? instanceDescriptionVoArrayClass : (instanceDescriptionVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.InstanceDescriptionVo;")));
        //return the result
        return out;

    }
    
    static Class containedObjVoArrayClass;
    /**
     * Handles getVariables: it reads the identifier and returns the target's VariableVo array; a
     * TemplatableException is reported as in describeInstance and getContainedObjects.
     */
    private org.omg.CORBA.portable.OutputStream getVariables(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        com.ibm.workplace.interfaces.value.VariableVo[] _result;
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( (domainObjectIdentifierVoClass != null) ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")) );

        try
        {
            _result = target.getVariables(arg0);

        }
        catch(com.ibm.workplace.interfaces.exception.TemplatableException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( templatableExceptionClass != null ) ? templatableExceptionClass : ( templatableExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.TemplatableException")));
            
            return out;
            
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(cast_array(_result), ( variableVoArrayClass != null ) ? variableVoArrayClass : ( variableVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.VariableVo;")));
        //return the result
        return out;

    }
    static Class variableVoArrayClass;
    
    /**
     * Handles addMembers with the same read order and error path as removeMembers, but calls the
     * target's addMembers; success sends an empty reply.
     */
    private org.omg.CORBA.portable.OutputStream addMembers(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        //read and prepare the parameters
        com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo arg0 = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) in.read_value( ( domainObjectIdentifierVoClass != null ) ? domainObjectIdentifierVoClass : ( domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo") ) );
        com.ibm.workplace.interfaces.value.MemberRoleVo[] arg1 = (com.ibm.workplace.interfaces.value.MemberRoleVo[]) in.read_value( ( memberRoleVoArrayClass != null ) ? memberRoleVoArrayClass : ( memberRoleVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.MemberRoleVo;") ) );

        try
        {
            target.addMembers(arg0, arg1);

        }
        catch(com.ibm.workplace.interfaces.exception.MembershipException ex)
        {
            // get the repository ID
            String id = "IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0";
            
            // prepare an error message
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            
            // write the exception
            out.write_string(id);
            out.write_value(ex, ( membershipExceptionClass != null ) ? membershipExceptionClass : ( membershipExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.MembershipException")));
            
            return out;
            
        }
        
        // return no results
        return reply.createReply();
    }
    
    /**
     * Handles the read of the handle attribute through the wrapper.
     */
    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable
    {
        javax.ejb.Handle _result;

        _result = ((com.ibm.ejs.container.EJSWrapper) target).getHandle();
        

        //create and initialize the object
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        // writeAbstractObject sends the Handle as an object reference when it is a remote object
        // and by value otherwise.
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }
    
    
    /**
     * Loads a class by name for the marshalling caches. A missing class becomes a
     * NoClassDefFoundError, an Error, so the ternary expressions that call this need no try block,
     * and _invoke later wraps the error in UnknownException.
     */
    static Class loadClass(String className)
    {
        try
        {
            // The one-argument forName uses the class loader of this class, so every value type
            // named in the handlers must be visible to that loader.
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // Only the message of the ClassNotFoundException is kept; the original exception is
            // not attached as the cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
