/*
 * Forwards each call on a remote component, covering membership, domain-object lifecycle, sensor
 * readings and the standard EJB object operations, either across RMI-IIOP or straight to a servant
 * in the same process. Each public method first asks Util.isLocal which path to take. The remote
 * path marshals the arguments into a request, reads the reply, and maps the single declared user
 * exception back to its Java class. The local path borrows the servant through _servant_preinvoke,
 * copies arguments, results and exceptions to keep pass-by-value semantics, and always hands the
 * servant back with _servant_postinvoke. Both paths share the lazily loaded Class fields, which
 * loadClass fills on first use.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.LifecycleException;
import com.ibm.workplace.interfaces.exception.MembershipException;
import com.ibm.workplace.interfaces.exception.SensorException;
import com.ibm.workplace.interfaces.value.CreateCriteriaVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.RoleVo;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies the delegate-backed plumbing (_request, _invoke,
 * _releaseReply, _servant_preinvoke, _orb) that every method here depends on.
 */
public class _CollaborativeComponent_Stub extends Stub implements CollaborativeComponent {

	/**
	 * Repository ids this proxy reports through _ids(), seven in all: the component's own
	 * interface first, then each interface it inherits, including javax.ejb.EJBObject. A narrow or
	 * is_a check against any of these ids matches this proxy.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ibm.workplace.interfaces.service.CollaborativeComponent:0000000000000000",
		"RMI:com.ibm.workplace.interfaces.service.Membership:0000000000000000",
		"RMI:com.ibm.workplace.interfaces.service.Transactional:0000000000000000",
		"RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ibm.workplace.interfaces.service.Lifecycle:0000000000000000",
		"RMI:com.ibm.workplace.interfaces.service.Sensor:0000000000000000"
	};

	/**
	 * Class handles used for marshalling and for naming the servant type expected by
	 * _servant_preinvoke. Each stays null until a method first needs it, then the inline "field !=
	 * null ? field : (field = loadClass(...))" pattern caches it for later calls.
	 */
	static Class ejbHomeClass;
	static Class ejbObjectClass;
	static Class removeExceptionClass;
	static Class handleClass;
	static Class transactionalClass;
	static Class domainObjectIdentifierVoClass;
	static Class memberRoleVoArrayClass;
	static Class membershipExceptionClass;
	static Class membershipClass;
	static Class roleVoArrayClass;
	static Class createCriteriaVoClass;
	static Class lifecycleExceptionClass;
	static Class lifecycleClass;
	static Class sensorValueVoClass;
	static Class sensorExceptionClass;
	static Class sensorClass;

	/**
	 * Returns the shared array itself rather than a copy, so callers must not modify it.
	 */
	@Override
	public String[] _ids() { return _type_ids; }

	/**
	 * Sends the target identifier and the member-role array; no result comes back, and a
	 * MembershipException from the server is rethrown as that type.
	 */
	public void addMembers(DomainObjectIdentifierVo p0, MemberRoleVo[] p1)
		throws RemoteException, MembershipException {
		// Util.isLocal asks the ORB delegate whether the target lives in this process; if it does,
		// the call skips marshalling and goes straight to the servant.
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = null;
				InputStream _in = null;
				try {
					// The true flag asks for a reply, which is needed so that exceptions can be
					// returned; the stream that comes back must be filled in parameter order.
					_out = (org.omg.CORBA_2_3.portable.OutputStream)
						_request("addMembers", true);
					// p0 is written first and p1 second, and the server reads them back in that
					// same order, so reordering these two writes breaks the call.
					_out.write_value(p0,
						domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					// The array is passed as a Serializable so that write_value(Serializable,
					// Class) is used; the class name "[L...MemberRoleVo;" is the JVM's binary name
					// for a one-dimensional MemberRoleVo array, which Class.forName accepts.
					_out.write_value(cast_array(p1),
						memberRoleVoArrayClass != null ? memberRoleVoArrayClass : (memberRoleVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.MemberRoleVo;")));
					// With a void result there is nothing to read, so the reply stream is not kept
					// and _in stays null unless an ApplicationException arrives.
					_invoke(_out);
					return;
				} catch (ApplicationException _ex) {
					// An ApplicationException means the server threw a user exception; its stream
					// now holds that exception's data, and it is stored in _in so the finally
					// block releases it.
					_in = (InputStream)_ex.getInputStream();
					// The first string on the reply stream is the exception's repository id, which
					// decides what is read next.
					String _exName = _in.read_string();
					// Only the id of the one declared exception is unmarshalled as a value; any
					// other id surfaces as an UnexpectedException that carries the id as its
					// message.
					if (_exName.equals("IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
						throw (MembershipException)_in.read_value(membershipExceptionClass != null ? membershipExceptionClass : (membershipExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.MembershipException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					// A RemarshalException means the ORB wants the request sent again, for example
					// after a location forward, so the method calls itself and builds a fresh
					// request; each retry adds a stack frame.
					addMembers(p0, p1);
				} finally {
					// Runs on every exit, including a normal return; _releaseReply accepts null,
					// which is the case when no reply stream was read.
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				// CORBA system exceptions that escape any step above, including during a retry,
				// are converted into the matching java.rmi.RemoteException form.
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			// The expected type passed here is the interface that declares addMembers, and the
			// cast on the servant further down depends on it; a mismatch leads to a null result.
			ServantObject _so = _servant_preinvoke("addMembers", membershipClass != null ? membershipClass : (membershipClass = loadClass("com.ibm.workplace.interfaces.service.Membership")));
			// A null ServantObject means the servant can no longer be used locally. Calling the
			// method again makes it re-check Util.isLocal, so the call may now go down the remote
			// path.
			if (_so == null) {
				addMembers(p0, p1);
				return;
			}
			try {
				// both arguments are copied in one call so shared references stay shared
				java.lang.Object[] _copies = Util.copyObjects(new java.lang.Object[]{p0, p1}, _orb());
				// The casts rely on copyObjects returning the copies in the same positions as the
				// input array.
				DomainObjectIdentifierVo p0_copy = (DomainObjectIdentifierVo)_copies[0];
				MemberRoleVo[] p1_copy = (MemberRoleVo[])_copies[1];
				((Membership)_so.servant)
					.addMembers(p0_copy, p1_copy);
			} catch (Throwable _ex) {
				// Any throwable from the servant is copied first, so the caller never holds the
				// servant's own exception instance.
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				// The declared checked exception is rethrown unchanged; Util.wrapException turns
				// anything else into the exception a remote client would see.
				if ( _exCopy instanceof MembershipException )
					throw (MembershipException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				// Must pair with the _servant_preinvoke above on every exit, or the borrowed
				// servant is never handed back.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Widening to Serializable only chooses the write_value overload; Java arrays always implement
	 * Serializable, so the cast cannot fail for a MemberRoleVo array.
	 */
	private java.io.Serializable cast_array(java.lang.Object obj) {
		return (java.io.Serializable)obj;
	}

	/**
	 * Resolves a class by name through Class.forName, which also handles array descriptors such as
	 * "[L...RoleVo;".
	 */
	static java.lang.Class loadClass(java.lang.String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException ex) {
			// Turning the checked ClassNotFoundException into an Error keeps it out of every
			// method's throws clause. It passes through the catch clauses of the callers and still
			// triggers their finally blocks.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Sends the creation criteria and returns the identifier of the new domain object; a
	 * LifecycleException from the server is rethrown as that type.
	 */
	public DomainObjectIdentifierVo createDomainObject(CreateCriteriaVo p0)
		throws RemoteException, LifecycleException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = (org.omg.CORBA_2_3.portable.OutputStream)
						_request("createDomainObject", true);
					_out.write_value(p0,
						createCriteriaVoClass != null ? createCriteriaVoClass : (createCriteriaVoClass = loadClass("com.ibm.workplace.interfaces.value.CreateCriteriaVo")));
					// Unlike the void methods, this one keeps the reply stream so it can read the
					// result and release it in finally.
					_in = (InputStream)
						_invoke(_out);
					// The result is read as a value of the DomainObjectIdentifierVo class, which
					// has the same class handle that the other methods use to write identifiers.
					DomainObjectIdentifierVo _ret =
						(DomainObjectIdentifierVo)_in.read_value(domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					return _ret;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					if (_exName.equals("IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0"))
						throw (LifecycleException)_in.read_value(lifecycleExceptionClass != null ? lifecycleExceptionClass : (lifecycleExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.LifecycleException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					// The retry's result is returned directly, so the caller sees the outcome of
					// the resent request.
					return createDomainObject(p0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			// Lifecycle is the interface that declares createDomainObject, and it is the type the
			// servant is cast to below.
			ServantObject _so = _servant_preinvoke("createDomainObject", lifecycleClass != null ? lifecycleClass : (lifecycleClass = loadClass("com.ibm.workplace.interfaces.service.Lifecycle")));
			if (_so == null) {
				return createDomainObject(p0);
			}
			try {
				// The criteria are copied before the servant sees them, so changes the servant
				// makes to them do not reach the caller's object.
				CreateCriteriaVo p0_copy = (CreateCriteriaVo)Util.copyObject(p0, _orb());
				DomainObjectIdentifierVo _ret = ((Lifecycle)_so.servant)
					.createDomainObject(p0_copy);
				// The result is copied as well, so the caller and the servant never share the
				// returned instance.
				return (DomainObjectIdentifierVo)Util.copyObject(_ret, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				if ( _exCopy instanceof LifecycleException )
					throw (LifecycleException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Reads the component's home reference. No user exception is declared, so every application
	 * exception becomes an UnexpectedException.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					_in = (org.omg.CORBA.portable.InputStream)
						_invoke(_request("_get_EJBHome", true));
					// read_Object with a class narrows the incoming object reference to an EJBHome
					// proxy.
					EJBHome _ret =
						(EJBHome)_in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
					return _ret;
				} catch (ApplicationException _ex) {
					_in = _ex.getInputStream();
					String _exName = _in.read_string();
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return getEJBHome();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			// Operations inherited from EJBObject name EJBObject as the expected servant type, not
			// the component's own interface.
			ServantObject _so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) {
				return getEJBHome();
			}
			try {
				EJBHome _ret = ((EJBObject)_so.servant)
					.getEJBHome();
				return (EJBHome)Util.copyObject(_ret, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Returns a handle that can later be used to reach this object again. The remote path reads it
	 * as an abstract interface, because a Handle may travel either by value or as a reference.
	 */
	public Handle getHandle() throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _in = null;
				try {
					_in = (InputStream)
						_invoke(_request("_get_handle", true));
					Handle _ret =
						(Handle)_in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
					return _ret;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return getHandle();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) {
				return getHandle();
			}
			try {
				Handle _ret = ((EJBObject)_so.servant)
					.getHandle();
				return (Handle)Util.copyObject(_ret, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * The primary key has a static type of Object, so on the remote path it travels as a CORBA
	 * any.
	 */
	public java.lang.Object getPrimaryKey()
		throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					_in = (org.omg.CORBA.portable.InputStream)
						_invoke(_request("_get_primaryKey", true));
					// Util.readAny reads the type code and then the contents, so any serializable
					// key or remote reference can come back.
					java.lang.Object _ret = Util.readAny(_in);
					return _ret;
				} catch (ApplicationException _ex) {
					_in = _ex.getInputStream();
					String _exName = _in.read_string();
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return getPrimaryKey();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) {
				return getPrimaryKey();
			}
			try {
				java.lang.Object _ret = ((EJBObject)_so.servant)
					.getPrimaryKey();
				return (java.lang.Object)Util.copyObject(_ret, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Returns the roles defined for the given domain object; a MembershipException from the server
	 * is rethrown as that type.
	 */
	public RoleVo[] getRoles(DomainObjectIdentifierVo p0)
		throws RemoteException, MembershipException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = (org.omg.CORBA_2_3.portable.OutputStream)
						_request("getRoles", true);
					_out.write_value(p0,
						domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_in = (InputStream)
						_invoke(_out);
					// The array arrives as a single value of type "[L...RoleVo;", so an empty
					// array or null is returned as sent.
					RoleVo[] _ret =
						(RoleVo[])_in.read_value(roleVoArrayClass != null ? roleVoArrayClass : (roleVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.RoleVo;")));
					return _ret;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					if (_exName.equals("IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
						throw (MembershipException)_in.read_value(membershipExceptionClass != null ? membershipExceptionClass : (membershipExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.MembershipException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return getRoles(p0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("getRoles", membershipClass != null ? membershipClass : (membershipClass = loadClass("com.ibm.workplace.interfaces.service.Membership")));
			if (_so == null) {
				return getRoles(p0);
			}
			try {
				DomainObjectIdentifierVo p0_copy = (DomainObjectIdentifierVo)Util.copyObject(p0, _orb());
				RoleVo[] _ret = ((Membership)_so.servant)
					.getRoles(p0_copy);
				// The result array is copied before it is returned, so the caller and the servant
				// do not share it.
				return (RoleVo[])Util.copyObject(_ret, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				if ( _exCopy instanceof MembershipException )
					throw (MembershipException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Reads the current sensor value for the given domain object; a SensorException from the
	 * server is rethrown as that type.
	 */
	public SensorValueVo getSensorValue(DomainObjectIdentifierVo p0)
		throws RemoteException, SensorException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = (org.omg.CORBA_2_3.portable.OutputStream)
						_request("getSensorValue", true);
					_out.write_value(p0,
						domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_in = (InputStream)
						_invoke(_out);
					SensorValueVo _ret =
						(SensorValueVo)_in.read_value(sensorValueVoClass != null ? sensorValueVoClass : (sensorValueVoClass = loadClass("com.ibm.workplace.interfaces.value.SensorValueVo")));
					return _ret;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					// Here the declared exception is SensorException, and its repository id is
					// compared in the same way as in the membership methods.
					if (_exName.equals("IDL:com/ibm/workplace/interfaces/_exception/SensorEx:1.0"))
						throw (SensorException)_in.read_value(sensorExceptionClass != null ? sensorExceptionClass : (sensorExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.SensorException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return getSensorValue(p0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			// Sensor is the interface that declares getSensorValue and is the type the servant is
			// cast to.
			ServantObject _so = _servant_preinvoke("getSensorValue", sensorClass != null ? sensorClass : (sensorClass = loadClass("com.ibm.workplace.interfaces.service.Sensor")));
			if (_so == null) {
				return getSensorValue(p0);
			}
			try {
				DomainObjectIdentifierVo p0_copy = (DomainObjectIdentifierVo)Util.copyObject(p0, _orb());
				SensorValueVo _ret = ((Sensor)_so.servant)
					.getSensorValue(p0_copy);
				return (SensorValueVo)Util.copyObject(_ret, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				if ( _exCopy instanceof SensorException )
					throw (SensorException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Asks whether p0 refers to the same EJB object as this one; the answer comes from the target
	 * side, not from comparing proxies here.
	 */
	public boolean isIdentical(EJBObject p0)
		throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					_out = (org.omg.CORBA.portable.OutputStream)
						_request("isIdentical", true);
					// p0 is an object reference rather than a value, so writeRemoteObject writes
					// it as an IOR instead of using write_value.
					Util.writeRemoteObject(_out, p0);
					_in = (org.omg.CORBA.portable.InputStream)
						_invoke(_out);
					boolean _ret = _in.read_boolean();
					return _ret;
				} catch (ApplicationException _ex) {
					_in = _ex.getInputStream();
					String _exName = _in.read_string();
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return isIdentical(p0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) {
				return isIdentical(p0);
			}
			try {
				// For a remote reference, copyObject connects or reuses the reference instead of
				// duplicating state.
				EJBObject p0_copy = (EJBObject)Util.copyObject(p0, _orb());
				boolean _ret = ((EJBObject)_so.servant)
					.isIdentical(p0_copy);
				return (boolean)_ret;
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Reads the component's transactional flag, which is sent as the IDL attribute
	 * "_get_transactional"; on the local path it is read from the servant cast to Transactional.
	 */
	public boolean isTransactional()
		throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					_in = (org.omg.CORBA.portable.InputStream)
						_invoke(_request("_get_transactional", true));
					boolean _ret = _in.read_boolean();
					return _ret;
				} catch (ApplicationException _ex) {
					_in = _ex.getInputStream();
					String _exName = _in.read_string();
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					return isTransactional();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_transactional", transactionalClass != null ? transactionalClass : (transactionalClass = loadClass("com.ibm.workplace.interfaces.service.Transactional")));
			if (_so == null) {
				return isTransactional();
			}
			try {
				boolean _ret = ((Transactional)_so.servant)
					.isTransactional();
				return (boolean)_ret;
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Removes the EJB object itself. A RemoveException is passed back to the caller, while any
	 * other application exception becomes an UnexpectedException.
	 */
	public void remove()
		throws RemoteException, RemoveException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _in = null;
				try {
					// There is neither an argument nor a result, so the request is sent as soon as
					// it is created.
					_invoke(_request("remove", true));
					return;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					// The comparison uses the standard repository id that the mapping gives to
					// javax.ejb.RemoveException.
					if (_exName.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException)_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					// After the retry returns, control falls through the finally block and the
					// method ends, just as it does for a normal return.
					remove();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) {
				remove();
				return;
			}
			try {
				((EJBObject)_so.servant)
					.remove();
				return;
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				if ( _exCopy instanceof RemoveException )
					throw (RemoveException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the identifier of the domain object to delete; a LifecycleException from the server is
	 * rethrown as that type.
	 */
	public void removeDomainObject(DomainObjectIdentifierVo p0)
		throws RemoteException, LifecycleException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = (org.omg.CORBA_2_3.portable.OutputStream)
						_request("removeDomainObject", true);
					_out.write_value(p0,
						domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_invoke(_out);
					return;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					if (_exName.equals("IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0"))
						throw (LifecycleException)_in.read_value(lifecycleExceptionClass != null ? lifecycleExceptionClass : (lifecycleExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.LifecycleException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					// The retry sends the same identifier again, so the server side may see the
					// request more than once.
					removeDomainObject(p0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			ServantObject _so = _servant_preinvoke("removeDomainObject", lifecycleClass != null ? lifecycleClass : (lifecycleClass = loadClass("com.ibm.workplace.interfaces.service.Lifecycle")));
			if (_so == null) {
				removeDomainObject(p0);
				return;
			}
			try {
				DomainObjectIdentifierVo p0_copy = (DomainObjectIdentifierVo)Util.copyObject(p0, _orb());
				((Lifecycle)_so.servant)
					.removeDomainObject(p0_copy);
				return;
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				if ( _exCopy instanceof LifecycleException )
					throw (LifecycleException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Works like addMembers in the opposite direction: the same two arguments are written in the
	 * same order, and the same exception is mapped back.
	 */
	public void removeMembers(DomainObjectIdentifierVo p0, MemberRoleVo[] p1)
		throws RemoteException, MembershipException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = (org.omg.CORBA_2_3.portable.OutputStream)
						_request("removeMembers", true);
					_out.write_value(p0,
						domainObjectIdentifierVoClass != null ? domainObjectIdentifierVoClass : (domainObjectIdentifierVoClass = loadClass("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					// The array goes through cast_array, as in addMembers, so that the
					// Serializable overload of write_value is chosen.
					_out.write_value(cast_array(p1),
						memberRoleVoArrayClass != null ? memberRoleVoArrayClass : (memberRoleVoArrayClass = loadClass("[Lcom.ibm.workplace.interfaces.value.MemberRoleVo;")));
					_invoke(_out);
					return;
				} catch (ApplicationException _ex) {
					_in = (InputStream)_ex.getInputStream();
					String _exName = _in.read_string();
					if (_exName.equals("IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
						throw (MembershipException)_in.read_value(membershipExceptionClass != null ? membershipExceptionClass : (membershipExceptionClass = loadClass("com.ibm.workplace.interfaces.exception.MembershipException")));
					else
						throw new UnexpectedException(_exName);
				} catch (RemarshalException _rm) {
					// The method retries by calling itself again with the same identifier and
					// member array.
					removeMembers(p0, p1);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _sysEx) {
				throw Util.mapSystemException(_sysEx);
			}
		} else {
			// Membership is again the expected servant type, matching the cast used on the call
			// below.
			ServantObject _so = _servant_preinvoke("removeMembers", membershipClass != null ? membershipClass : (membershipClass = loadClass("com.ibm.workplace.interfaces.service.Membership")));
			if (_so == null) {
				removeMembers(p0, p1);
				return;
			}
			try {
				// both arguments are copied in one call so shared references stay shared
				java.lang.Object[] _copies = Util.copyObjects(new java.lang.Object[]{p0, p1}, _orb());
				DomainObjectIdentifierVo p0_copy = (DomainObjectIdentifierVo)_copies[0];
				MemberRoleVo[] p1_copy = (MemberRoleVo[])_copies[1];
				((Membership)_so.servant)
					.removeMembers(p0_copy, p1_copy);
				// The return still runs the finally block, so _servant_postinvoke runs before
				// control returns to the caller.
				return;
			} catch (Throwable _ex) {
				Throwable _exception = _ex;
				Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
				if ( _exCopy instanceof MembershipException )
					throw (MembershipException)_exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

}
