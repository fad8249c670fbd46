/*
 * A client-side RMI-IIOP stub for the Lifecycle remote bean that forwards each call either over
 * IIOP or straight to a servant in this process. Each method first asks Util.isLocal. For a remote
 * target it marshals the arguments into a request, invokes it, and unmarshals the reply; user
 * exceptions, remarshal requests and CORBA system exceptions become Java exceptions, and the reply
 * is released in a finally block. For a local target it gets the servant from _servant_preinvoke,
 * copies arguments, results and exceptions with Util.copyObject, and ends with
 * _servant_postinvoke. The static Class fields are shared caches that are filled on first use
 * through class$.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.LifecycleException;
import com.ibm.workplace.interfaces.value.CreateCriteriaVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements Lifecycle so callers can use it like the bean itself; the Stub superclass supplies
 * _request, _invoke, _releaseReply, _orb and the servant hooks that every method below relies on.
 */
public class _Lifecycle_Stub extends Stub implements Lifecycle
{
    /**
     * Repository IDs of the remote interfaces this object supports, from most derived to
     * EJBObject; _ids hands them to the ORB for type checks such as is_a and narrowing.
     */
    private static final String _type_ids[] = {
        "RMI:com.ibm.workplace.interfaces.service.Lifecycle:0000000000000000", 
        "RMI:com.ibm.workplace.interfaces.service.Transactional:0000000000000000", 
        "RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000", 
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Each Class field starts null and is set by the first method that needs it, through the
     * pattern field != null ? field : (field = class$(name)); two threads racing here only repeat
     * the lookup and store the same Class.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class class$com$ibm$workplace$interfaces$service$Transactional;
    static Class class$com$ibm$workplace$interfaces$value$CreateCriteriaVo;
    static Class class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo;
    static Class class$com$ibm$workplace$interfaces$exception$LifecycleException;
    static Class class$com$ibm$workplace$interfaces$service$Lifecycle;

    /**
     * Holds no state of its own; calls work only once the ORB has set a delegate on the stub,
     * which _request, _invoke and _servant_preinvoke use.
     */
    public _Lifecycle_Stub()
    {
    }

    public String[] _ids()
    {
        return _type_ids;
    }

    // Resolves a class by name for the lazily cached class fields.
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Wrapping the checked ClassNotFoundException in NoClassDefFoundError, an Error, lets
            // the inline caching expressions in every method call class$ without handling checked
            // exceptions.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public DomainObjectIdentifierVo createDomainObject(CreateCriteriaVo criteria)
        throws RemoteException, LifecycleException
    {
        // Util.isLocal reports whether the stub's target lives in this process; if it does not,
        // the call is marshalled and sent through the ORB inside this block.
        if(!Util.isLocal(this))
        {
            try
            {
                // Both streams start null so that the finally block can release whichever reply
                // was obtained, including one taken from an ApplicationException.
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try
                {
                    // The true flag asks for a reply, which is needed both for the returned
                    // identifier and for a declared LifecycleException to come back.
                    outputstream = (OutputStream)_request("createDomainObject", true);
                    // write_value marshals the criteria as a value type, so the server works on
                    // its own unmarshalled copy rather than on the caller's object.
                    outputstream.write_value(criteria, class$com$ibm$workplace$interfaces$value$CreateCriteriaVo != null ? class$com$ibm$workplace$interfaces$value$CreateCriteriaVo : (class$com$ibm$workplace$interfaces$value$CreateCriteriaVo = class$("com.ibm.workplace.interfaces.value.CreateCriteriaVo")));
                    // _invoke sends the request and returns the reply stream; a user exception
                    // arrives instead as ApplicationException and a request to send again as
                    // RemarshalException.
                    inputstream = (InputStream)_invoke(outputstream);
                    DomainObjectIdentifierVo result = (DomainObjectIdentifierVo)inputstream.read_value(class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = class$("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    // The reply stream of a user exception begins with that exception's repository
                    // ID, which is read first to choose the Java type to unmarshal.
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // Only the LifecycleException ID is turned back into a checked exception; any
                    // other ID becomes an UnexpectedException whose message is that ID.
                    if(s.equals("IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0"))
                        throw (LifecycleException)inputstream.read_value(class$com$ibm$workplace$interfaces$exception$LifecycleException != null ? class$com$ibm$workplace$interfaces$exception$LifecycleException : (class$com$ibm$workplace$interfaces$exception$LifecycleException = class$("com.ibm.workplace.interfaces.exception.LifecycleException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    // The ORB asked for the request to be sent again.
                    DomainObjectIdentifierVo result = createDomainObject(criteria);
                    return result;
                }
                finally
                {
                    // Runs on every exit from the remote path and returns the reply stream to the
                    // ORB; inputstream is still null here if the request failed before any reply
                    // was read.
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                // Util.mapSystemException turns CORBA system exceptions, such as communication
                // failures, into the RemoteException that the method declares.
                throw Util.mapSystemException(systemexception);
            }
        }
        // _servant_preinvoke returns the servant when it implements Lifecycle and may be called
        // directly, or null when the ORB wants the call made remotely instead.
        ServantObject servantobject = _servant_preinvoke("createDomainObject", class$com$ibm$workplace$interfaces$service$Lifecycle != null ? class$com$ibm$workplace$interfaces$service$Lifecycle : (class$com$ibm$workplace$interfaces$service$Lifecycle = class$("com.ibm.workplace.interfaces.service.Lifecycle")));
        // A null servant sends the call back through this method, where Util.isLocal is consulted
        // again and can now choose the remote path.
        if(servantobject == null)
            return createDomainObject(criteria);
        try
        {
            // The criteria are copied before the servant sees them and the result before the
            // caller does, giving the same pass-by-value behaviour that marshalling gives on the
            // remote path.
            DomainObjectIdentifierVo result = (DomainObjectIdentifierVo)Util.copyObject(((Lifecycle)servantobject.servant).createDomainObject((CreateCriteriaVo)Util.copyObject(criteria, _orb())), _orb());
            return result;
        }
        catch(Throwable thrown)
        {
            // The thrown object is copied as well; the declared LifecycleException is rethrown as
            // itself, and anything else goes to Util.wrapException, which produces the client-side
            // form of the failure.
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            if(copied instanceof LifecycleException)
                throw (LifecycleException)copied;
            else
            throw Util.wrapException(copied);
        }
        finally
        {
            // Every successful preinvoke is paired with this call so the ORB can close its
            // per-call state, even when the servant throws.
            _servant_postinvoke(servantobject);
        }
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    // getEJBHome is a getter, so in the IDL mapping it becomes an attribute read
                    // named _get_EJBHome; no arguments are written before invoking.
                    inputstream = _invoke(_request("_get_EJBHome", true));
                    // read_Object with the interface class unmarshals an object reference and
                    // returns it as an EJBHome stub.
                    EJBHome result = (EJBHome)inputstream.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // This operation declares no user exceptions, so every application exception
                    // ID ends up as UnexpectedException.
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    // The recursive call starts over from the Util.isLocal check, so a retried
                    // call may end up on the local path; the same retry pattern is used by every
                    // method in this class.
                    EJBHome result = getEJBHome();
                    return result;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        // The expected type is EJBObject rather than Lifecycle because getEJBHome is declared on
        // EJBObject.
        ServantObject servantobject = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        if(servantobject == null)
            return getEJBHome();
        try
        {
            // With no arguments, only the returned home reference is passed through
            // Util.copyObject.
            EJBHome result = (EJBHome)Util.copyObject(((EJBObject)servantobject.servant).getEJBHome(), _orb());
            return result;
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream inputstream = null;
                try
                {
                    inputstream = (InputStream)_invoke(_request("_get_handle", true));
                    // Handle is an abstract interface in the IDL mapping, so
                    // read_abstract_interface accepts either an object reference or a value from
                    // the reply.
                    Handle result = (Handle)inputstream.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    Handle result = getHandle();
                    return result;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        if(servantobject == null)
            return getHandle();
        try
        {
            // The handle returned by the servant is copied so that the caller never shares it with
            // the servant.
            Handle result = (Handle)Util.copyObject(((EJBObject)servantobject.servant).getHandle(), _orb());
            return result;
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    inputstream = _invoke(_request("_get_primaryKey", true));
                    // getPrimaryKey returns Object, so the key travels as a CORBA any and
                    // Util.readAny turns it back into a Java object of whatever type was sent.
                    Object result = Util.readAny(inputstream);
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    Object result = getPrimaryKey();
                    return result;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        if(servantobject == null)
            return getPrimaryKey();
        try
        {
            // Whatever key type the servant returns is copied through the ORB before the caller
            // receives it.
            Object result = Util.copyObject(((EJBObject)servantobject.servant).getPrimaryKey(), _orb());
            return result;
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public boolean isIdentical(EJBObject other)
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream outputstream = _request("isIdentical", true);
                    // Util.writeRemoteObject writes the other bean as a CORBA object reference
                    // rather than as a value.
                    Util.writeRemoteObject(outputstream, other);
                    inputstream = _invoke(outputstream);
                    // The server's answer comes back as a single boolean in the reply.
                    boolean result = inputstream.read_boolean();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    boolean result = isIdentical(other);
                    return result;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        if(servantobject == null)
            return isIdentical(other);
        try
        {
            // Util.copyObject copies or connects the other reference to this ORB before the
            // servant compares it with itself.
            boolean result = ((EJBObject)servantobject.servant).isIdentical((EJBObject)Util.copyObject(other, _orb()));
            return result;
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public boolean isTransactional()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    // The boolean getter maps to an attribute read named _get_transactional, in
                    // the same way that the EJBObject getters map to their _get_ names.
                    inputstream = _invoke(_request("_get_transactional", true));
                    boolean result = inputstream.read_boolean();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    boolean result = isTransactional();
                    return result;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        // The expected type here is Transactional, the interface that declares isTransactional,
        // and the servant is cast to that type below.
        ServantObject servantobject = _servant_preinvoke("_get_transactional", class$com$ibm$workplace$interfaces$service$Transactional != null ? class$com$ibm$workplace$interfaces$service$Transactional : (class$com$ibm$workplace$interfaces$service$Transactional = class$("com.ibm.workplace.interfaces.service.Transactional")));
        if(servantobject == null)
            return isTransactional();
        try
        {
            // A primitive boolean result needs no Util.copyObject, unlike the object results on
            // the other local paths.
            boolean result = ((Transactional)servantobject.servant).isTransactional();
            return result;
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream inputstream = null;
                try
                {
                    // The reply carries no value and is not read; a reply is still requested so
                    // that a RemoveException can come back.
                    _invoke(_request("remove", true));
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // RemoveException's repository ID is the only one mapped to a declared
                    // exception for this operation.
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    // After a retry completes, control leaves the try block and reaches the return
                    // below.
                    remove();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
            // Returning here keeps a finished remote call from falling through into the local
            // path.
            return;
        }
        ServantObject servantobject = _servant_preinvoke("remove", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        if(servantobject == null)
        {
            remove();
            // Without this return, the code would go on to cast the servant of a null
            // ServantObject.
            return;
        }
        try
        {
            ((EJBObject)servantobject.servant).remove();
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            // RemoveException is declared by remove, so it is rethrown unchanged; other failures
            // go through Util.wrapException.
            if(copied instanceof RemoveException)
                throw (RemoveException)copied;
            else
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public void removeDomainObject(DomainObjectIdentifierVo identifier)
        throws RemoteException, LifecycleException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                OutputStream outputstream = null;
                InputStream inputstream = null;
                try
                {
                    outputstream = (OutputStream)_request("removeDomainObject", true);
                    // The identifier is written as a value type, in the same way as the criteria
                    // in createDomainObject.
                    outputstream.write_value(identifier, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = class$("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
                    // The operation is void, so only a user exception in the reply matters; the
                    // normal reply is never read.
                    _invoke(outputstream);
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // As in createDomainObject, only the LifecycleException ID is mapped back to
                    // its Java type.
                    if(s.equals("IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0"))
                        throw (LifecycleException)inputstream.read_value(class$com$ibm$workplace$interfaces$exception$LifecycleException != null ? class$com$ibm$workplace$interfaces$exception$LifecycleException : (class$com$ibm$workplace$interfaces$exception$LifecycleException = class$("com.ibm.workplace.interfaces.exception.LifecycleException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    removeDomainObject(identifier);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
            // Returning here keeps a finished remote call out of the servant code below.
            return;
        }
        ServantObject servantobject = _servant_preinvoke("removeDomainObject", class$com$ibm$workplace$interfaces$service$Lifecycle != null ? class$com$ibm$workplace$interfaces$service$Lifecycle : (class$com$ibm$workplace$interfaces$service$Lifecycle = class$("com.ibm.workplace.interfaces.service.Lifecycle")));
        if(servantobject == null)
        {
            removeDomainObject(identifier);
            // The return stops execution after the retried call, since servantobject is null here.
            return;
        }
        // Only the identifier needs copying; apart from a possible exception, nothing comes back
        // from the servant.
        try
        {
            ((Lifecycle)servantobject.servant).removeDomainObject((DomainObjectIdentifierVo)Util.copyObject(identifier, _orb()));
        }
        catch(Throwable thrown)
        {
            Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
            // A copied LifecycleException is rethrown as declared, and any other failure is
            // converted by Util.wrapException.
            if(copied instanceof LifecycleException)
                throw (LifecycleException)copied;
            else
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }
}
