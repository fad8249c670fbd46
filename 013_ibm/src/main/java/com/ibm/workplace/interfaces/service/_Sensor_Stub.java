/*
 * Client-side RMI-IIOP stub for a remote Sensor bean, which also serves the EJBObject calls. Each
 * method chooses one of two paths. When the target is remote, it opens a request with _request,
 * writes the arguments, sends it with _invoke, reads the reply and releases it in finally. When
 * the servant is in the same process, it brackets a direct call with _servant_preinvoke and
 * _servant_postinvoke and copies values with Util.copyObject. All methods share lazily filled
 * static Class caches, which typed reads, writes and servant lookups need.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.SensorException;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;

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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _Sensor_Stub extends Stub implements Sensor {

	/**
	 * Repository ids this stub claims, most derived first, so the ORB can check and narrow
	 * references against Sensor, ServiceEjb and EJBObject.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ibm.workplace.interfaces.service.Sensor:0000000000000000", 
		"RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000", 
		"RMI:javax.ejb.EJBObject:0000000000000000"
	};
	/**
	 * Hands out the shared static array itself, so a caller that modifies it changes the ids for
	 * every instance.
	 */
	public String[] _ids() { return _type_ids; }
	
	/**
	 * Each Class field starts null and is filled the first time a method needs it, through the
	 * "field != null ? field : (field = classForName(...))" pattern.
	 */
	static Class ejbHomeClass;
	
	static Class ejbObjectClass;
	
	static Class removeExceptionClass;
	
	static Class handleClass;
	
	static Class domainObjectIdentifierVoClass;
	
	static Class sensorValueVoClass;
	
	static Class sensorExceptionClass;
	
	static Class sensorClass;
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the caches can be
	 * filled inside expressions without try blocks. The message is kept but the original exception
	 * is not attached as a cause.
	 */
	static Class classForName(String className)
	{
	    try
	    {
	        return Class.forName(className);
	    }
	    catch (ClassNotFoundException e)
	    {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}

	/**
	 * Does nothing by itself; _request, _invoke and _orb only work once the ORB has given the stub
	 * a delegate.
	 */
	public _Sensor_Stub() {
	}

    public EJBHome getEJBHome()
        throws RemoteException
    {
        // Util.isLocal is true when the servant lives in this process, so marshalling over the
        // wire is skipped for the direct call below.
        if(!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    in = (InputStream)_invoke(_request("_get_EJBHome", true));
                    // Passing the class lets the ORB return a reference narrowed to EJBHome.
                    EJBHome home = (EJBHome)in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                    EJBHome result = home;
                    return result;
                } catch(ApplicationException ex) {
                    in = ex.getInputStream();
                    // An application-exception reply starts with the repository id. This operation
                    // declares no application exceptions, so any id becomes an UnexpectedException
                    // whose message is that id.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    // the ORB asks for the request to be sent again
                    return getEJBHome();
                } finally {
                    // Runs on every exit path, including when _invoke failed and in is still null,
                    // so the reply stream is always handed back to the ORB.
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                // CORBA system exceptions, such as communication failures, are mapped to java.rmi
                // RemoteException subclasses for the caller.
                throw Util.mapSystemException(ex);
            }
        }
        // The expected class is EJBObject because getEJBHome is declared there. A null servant
        // means the local call cannot be made, so the method starts over and runs the isLocal
        // check again.
        ServantObject servant = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        if(servant == null)
            return getEJBHome();
        try {
            // The result is copied so the caller gets the same by-value behaviour as on the remote
            // path.
            EJBHome home = (EJBHome)Util.copyObject(((EJBObject)servant.servant).getEJBHome(), _orb());
            EJBHome result = home;
            return result;
        } catch(Throwable ex) {
            // Exceptions are copied as well. wrapException converts anything the caller cannot
            // receive as declared into the RemoteException form.
            Throwable copy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(copy);
        } finally {
            _servant_postinvoke(servant);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try {
                // A CORBA 2.3 stream is needed because read_abstract_interface exists only there.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so it may arrive either as an
                    // object reference or as a value.
                    Handle handle = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
                    Handle result = handle;
                    return result;
                } catch(ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return getHandle();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject servant = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        if(servant == null)
            return getHandle();
        try {
            Handle handle = (Handle)Util.copyObject(((EJBObject)servant.servant).getHandle(), _orb());
            Handle result = handle;
            return result;
        } catch(Throwable ex) {
            Throwable copy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(copy);
        } finally {
            _servant_postinvoke(servant);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    in = (InputStream)_invoke(_request("_get_primaryKey", true));
                    // The key's declared type is Object, so it travels as a CORBA any carrying its
                    // own type, and readAny recovers the Java value.
                    Object key = Util.readAny(in);
                    Object result = key;
                    return result;
                } catch(ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject servant = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        if(servant == null)
            return getPrimaryKey();
        try {
            Object key = Util.copyObject(((EJBObject)servant.servant).getPrimaryKey(), _orb());
            Object result = key;
            return result;
        } catch(Throwable ex) {
            Throwable copy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(copy);
        } finally {
            _servant_postinvoke(servant);
        }
    }

    public boolean isIdentical(EJBObject other)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // The other bean is written as an object reference, not by value.
                    Util.writeRemoteObject(out, other);
                    in = (InputStream)_invoke(out);
                    boolean identical = in.read_boolean();
                    boolean result = identical;
                    return result;
                } catch(ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return isIdentical(other);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject servant = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        if(servant == null)
            return isIdentical(other);
        try {
            // The argument is copied before the servant sees it, just as it would be unmarshalled
            // on the remote path.
            EJBObject otherCopy = (EJBObject)Util.copyObject(other, _orb());
            boolean identical = ((EJBObject)servant.servant).isIdentical(otherCopy);
            boolean result = identical;
            return result;
        } catch(Throwable ex) {
            Throwable copy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(copy);
        } finally {
            _servant_postinvoke(servant);
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    _invoke(_request("remove", true));
                    return;
                } catch(ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // RemoveException is the only application exception remove declares. For its
                    // id, the value that follows is read back into a RemoveException and rethrown;
                    // any other id becomes an UnexpectedException.
                    if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        RemoveException removeException = (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                        RemoveException thrown = removeException;
                        throw thrown;
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch(RemarshalException ex) {
                    // remove returns nothing, so the retried call is made and this call then
                    // returns.
                    remove();
                    return;
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject servant = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        if(servant == null) {
            // Same fallback as the other methods: without a usable local servant, the call repeats
            // through the isLocal check.
            remove();
            return;
        }
        try {
            ((EJBObject)servant.servant).remove();
        } catch(Throwable ex) {
            Throwable copy = (Throwable)Util.copyObject(ex, _orb());
            // A local RemoveException is rethrown directly, so callers see the same declared
            // exception whichever path ran.
            if(copy instanceof RemoveException) {
                throw (RemoveException)copy;
            } else {
                throw Util.wrapException(copy);
            }
        } finally {
            _servant_postinvoke(servant);
        }
    }

    public SensorValueVo getSensorValue(DomainObjectIdentifierVo identifier)
        throws RemoteException, SensorException
    {
        if(!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                OutputStream out = null;
                try {
                    // The stream is cast to the CORBA 2.3 OutputStream because write_value with a
                    // class argument is defined there.
                    out = (OutputStream)_request("getSensorValue", true);
                    // The identifier is sent as a valuetype, by value, with its class given so the
                    // ORB can marshal it.
                    out.write_value(identifier, domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The reply body is a SensorValueVo valuetype. Its class is loaded and cached
                    // on first use.
                    SensorValueVo value = (SensorValueVo)in.read_value(sensorValueVoClass != null ? sensorValueVoClass : (sensorValueVoClass = classForName("com.ibm.workplace.interfaces.value.SensorValueVo")));
                    SensorValueVo result = value;
                    return result;
                } catch(ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // SensorException is this method's declared application exception. Its value
                    // is read from the stream after the id, and any other id becomes an
                    // UnexpectedException.
                    if(id.equals("IDL:com/ibm/workplace/interfaces/_exception/SensorEx:1.0")) {
                        SensorException sensorException = (SensorException)in.read_value(sensorExceptionClass != null ? sensorExceptionClass : (sensorExceptionClass = classForName("com.ibm.workplace.interfaces.exception.SensorException")));
                        SensorException thrown = sensorException;
                        throw thrown;
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch(RemarshalException ex) {
                    return getSensorValue(identifier);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // The servant is requested as Sensor, not EJBObject, because getSensorValue is declared on
        // Sensor.
        ServantObject servant = _servant_preinvoke("getSensorValue", sensorClass != null ? sensorClass : (sensorClass = classForName("com.ibm.workplace.interfaces.service.Sensor")));
        if(servant == null)
            return getSensorValue(identifier);
        try {
            // Both the argument and the result are copied. The servant then cannot alter the
            // caller's identifier, and the caller cannot alter the value the servant returned.
            DomainObjectIdentifierVo identifierCopy = (DomainObjectIdentifierVo)Util.copyObject(identifier, _orb());
            SensorValueVo value = ((Sensor)servant.servant).getSensorValue(identifierCopy);
            SensorValueVo valueCopy = (SensorValueVo)Util.copyObject(value, _orb());
            SensorValueVo result = valueCopy;
            return result;
        } catch(Throwable ex) {
            Throwable copy = (Throwable)Util.copyObject(ex, _orb());
            // As with remove, the declared SensorException passes through unchanged and everything
            // else is wrapped.
            if(copy instanceof SensorException) {
                throw (SensorException)copy;
            } else {
                throw Util.wrapException(copy);
            }
        } finally {
            // Always paired with the earlier _servant_preinvoke, even when the servant throws.
            _servant_postinvoke(servant);
        }
    }
}
