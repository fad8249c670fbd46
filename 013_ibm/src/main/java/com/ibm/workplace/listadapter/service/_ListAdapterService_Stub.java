/*
 * Client-side proxy for the list adapter service that sends membership, lifecycle, templating,
 * sensor, search, transaction and EJB object calls to the target object. Each public operation
 * first asks Util.isLocal whether the target shares this ORB. If it does not, the method writes
 * its arguments into a request stream, invokes it, and reads either the reply or a declared user
 * exception matched by repository id. If it does, the method gets the servant through
 * _servant_preinvoke, copies arguments and results with Util.copyObject or copyObjects, and
 * releases the servant in _servant_postinvoke. The static Class fields are filled lazily through
 * classForName and shared by every method that marshals the same type.
 */
package com.ibm.workplace.listadapter.service;

import com.ibm.workplace.interfaces.exception.LifecycleException;
import com.ibm.workplace.interfaces.exception.MembershipException;
import com.ibm.workplace.interfaces.exception.SensorException;
import com.ibm.workplace.interfaces.exception.TemplatableException;
import com.ibm.workplace.interfaces.service.Lifecycle;
import com.ibm.workplace.interfaces.service.Membership;
import com.ibm.workplace.interfaces.service.Sensor;
import com.ibm.workplace.interfaces.service.Templatable;
import com.ibm.workplace.interfaces.service.Transactional;
import com.ibm.workplace.interfaces.value.ContainedObjVo;
import com.ibm.workplace.interfaces.value.CreateCriteriaVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.InstanceDescriptionVo;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.RoleVo;
import com.ibm.workplace.interfaces.value.VariableVo;
import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.query.Query;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for ListAdapterService. Calls go straight to the servant
 * when it lives in the same ORB; otherwise the request is marshalled over IIOP.
 */
public class _ListAdapterService_Stub extends Stub implements ListAdapterService {
	/**
	 * Repository ids handed to the ORB through _ids(), naming the service interface first and then
	 * each interface it inherits. The ORB checks this list when asked whether the reference
	 * supports an interface, so narrowing to any type missing here fails.
	 */
	private static final String[] _type_ids = { "RMI:com.ibm.workplace.listadapter.service.ListAdapterService:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.CollaborativeComponent:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.Membership:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.Transactional:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.Lifecycle:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.Sensor:0000000000000000", "RMI:com.ibm.workplace.interfaces.service.Templatable:0000000000000000", "RMI:com.ibm.workplace.search.query.Query:0000000000000000" };

	/**
	 * Each Class field below starts null and is filled on first use by the pattern "field != null
	 * ? field : (field = classForName(...))". Two threads racing on the same field only repeat the
	 * same lookup and store the same Class, so no locking is used.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$Handle;
	static Class class$com$ibm$workplace$interfaces$service$Transactional;
	static Class class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo;
	/**
	 * Fields with the array$ prefix hold array classes, looked up with the JVM descriptor form
	 * such as "[L...MemberRoleVo;". They feed write_value and read_value so that a whole array is
	 * marshalled as one value.
	 */
	static Class array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo;
	static Class class$com$ibm$workplace$interfaces$exception$MembershipException;
	static Class class$com$ibm$workplace$interfaces$service$Membership;
	static Class array$Lcom$ibm$workplace$interfaces$value$RoleVo;
	static Class class$com$ibm$workplace$interfaces$value$CreateCriteriaVo;
	static Class class$com$ibm$workplace$interfaces$exception$LifecycleException;
	static Class class$com$ibm$workplace$interfaces$service$Lifecycle;
	/**
	 * SensorValueVo is not imported, so every use of this field and of the type in getSensorValue
	 * spells out the full package name.
	 */
	static Class class$com$ibm$workplace$interfaces$value$SensorValueVo;
	static Class class$com$ibm$workplace$interfaces$exception$SensorException;
	static Class class$com$ibm$workplace$interfaces$service$Sensor;
	static Class array$Lcom$ibm$workplace$interfaces$value$InstanceDescriptionVo;
	static Class class$com$ibm$workplace$interfaces$exception$TemplatableException;
	static Class class$com$ibm$workplace$interfaces$service$Templatable;
	static Class array$Lcom$ibm$workplace$interfaces$value$VariableVo;
	static Class array$Lcom$ibm$workplace$interfaces$value$ContainedObjVo;
	/**
	 * Shared by the three search operations, which send their plain String arguments through
	 * write_value with this class rather than as IDL strings. getIndexDescription also reads its
	 * result back with it.
	 */
	static Class class$java$lang$String;
	static Class class$com$ibm$workplace$search$exception$SearchException;
	static Class class$com$ibm$workplace$search$query$Query;
	static Class class$com$ibm$workplace$search$value$QueryVo;
	static Class class$com$ibm$workplace$search$value$ResultSetVo;
	static Class class$com$ibm$workplace$search$value$DocIdVo;

	/**
	 * Returns the shared static array itself rather than a copy, so callers must not change its
	 * elements.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Adds members to a domain object, either remotely or on a servant in the same ORB. The method
	 * is void, so success is signalled only by the absence of an exception. A MembershipException
	 * raised by the target reaches the caller as that type on both paths.
	 */
	public void addMembers(DomainObjectIdentifierVo domainObjectId, MemberRoleVo[] members) throws RemoteException, MembershipException {
		// Util.isLocal is re-evaluated on every call, including the retries further down, so a
		// single call can start on one path and finish on the other.
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					// The second argument true asks for a reply. A reply is needed even for a void
					// operation, because a user exception can only come back through it.
					OutputStream _os = (OutputStream) _request("addMembers", true);
					// Writing with the declared class lets the stream record the value's type
					// information. The receiver can then rebuild the right
					// DomainObjectIdentifierVo subclass, or a null.
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					// The array passes through toSerializable because write_value takes a
					// Serializable. The array class field names the declared element type for the
					// receiver.
					_os.write_value(toSerializable(members), array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo != null ? array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo : (array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo = classForName("[Lcom.ibm.workplace.interfaces.value.MemberRoleVo;")));
					// The returned stream is ignored because there is no result to read. That
					// leaves _is null, and the finally block below releases a null reply.
					_invoke(_os);
				} catch (ApplicationException ex) {
					// An ApplicationException carries the user exception in its stream, and the
					// first item in that stream is the exception's repository id string.
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					// For example, a servant throwing MembershipException arrives with the
					// MembershipEx id and is read back as a MembershipException. Any other id
					// becomes java.rmi.UnexpectedException, with the id as its message.
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
						throw (MembershipException) _is.read_value(class$com$ibm$workplace$interfaces$exception$MembershipException != null ? class$com$ibm$workplace$interfaces$exception$MembershipException : (class$com$ibm$workplace$interfaces$exception$MembershipException = classForName("com.ibm.workplace.interfaces.exception.MembershipException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					// RemarshalException means the ORB wants the request sent again. Calling the
					// method anew builds a fresh request with the same arguments rather than
					// reusing the discarded stream.
					addMembers(domainObjectId, members);
				} finally {
					// Runs on success, on exception and after the retry, so the reply stream taken
					// from an ApplicationException is always handed back to the ORB.
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				// CORBA system exceptions raised anywhere in the remote path, including while
				// unmarshalling, become RemoteException subclasses. This fits the throws clause,
				// which names RemoteException rather than CORBA types.
				throw Util.mapSystemException(ex);
			}
		} else {

			// The operation name and the interface that declares it, here Membership, let the ORB
			// check that the servant supports the call before handing it out.
			ServantObject _so = _servant_preinvoke("addMembers", class$com$ibm$workplace$interfaces$service$Membership != null ? class$com$ibm$workplace$interfaces$service$Membership : (class$com$ibm$workplace$interfaces$service$Membership = classForName("com.ibm.workplace.interfaces.service.Membership")));
			// A null ServantObject means the ORB cannot offer the servant directly. Re-entering
			// the method runs Util.isLocal again, so the retry may go out through the remote path.
			if (_so == null) {
				addMembers(domainObjectId, members);
				return;
			}
			try {
				// Both arguments are copied in one copyObjects call instead of two copyObject
				// calls. If the same object is reachable from both arguments, the copies keep that
				// sharing, and the servant cannot change the caller's arrays or value objects.
				Object[] args = Util.copyObjects(new Object[] { domainObjectId, members }, _orb());
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) args[0];
				MemberRoleVo[] tmpArg1 = (MemberRoleVo[]) args[1];
				((Membership) _so.servant).addMembers(tmpArg0, tmpArg1);
			} catch (Throwable ex) {
				// The exception is copied before it is inspected, so the caller never holds an
				// object that the servant still references. This mirrors what a remote caller
				// would receive after deserialisation.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof MembershipException) {
					throw (MembershipException) exCopy;
				}

				// Anything other than the declared checked exception goes to Util.wrapException.
				// Util.wrapException turns it into the form a remote caller would see, for example
				// an unchecked server-side failure surfaces through the RemoteException family.
				throw Util.wrapException(exCopy);
			} finally {
				// Pairs with the successful _servant_preinvoke above. It sits in finally so the
				// servant is released even when the call or an argument copy throws.
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Only a cast, with no conversion; Java arrays always implement Serializable, so the cast
	 * cannot fail for an array argument. A null array passes through unchanged.
	 */
	private Serializable toSerializable(Object arr) {
		return (Serializable) arr;
	}

	/**
	 * Resolves a class by name for the lazy Class fields. A missing class becomes
	 * NoClassDefFoundError, an Error, so callers need no checked handling. On the remote path that
	 * Error is not caught by the SystemException handler and propagates to the caller as is.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Creates a domain object from the given criteria and returns the identifier produced by the
	 * target. Failures the target reports as LifecycleException reach the caller as that type.
	 */
	public DomainObjectIdentifierVo createDomainObject(CreateCriteriaVo criteria) throws RemoteException, LifecycleException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("createDomainObject", true);
					_os.write_value(criteria, class$com$ibm$workplace$interfaces$value$CreateCriteriaVo != null ? class$com$ibm$workplace$interfaces$value$CreateCriteriaVo : (class$com$ibm$workplace$interfaces$value$CreateCriteriaVo = classForName("com.ibm.workplace.interfaces.value.CreateCriteriaVo")));
					// The reply stream is kept in _is so that the finally block releases it after
					// the result has been read.
					_is = (InputStream) _invoke(_os);
					// The result is read as a value of the declared class. What the caller
					// receives is an unmarshalled copy, not the target's own instance.
					return (DomainObjectIdentifierVo) _is.read_value(class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					// Only the LifecycleEx id maps to a checked exception here, matching the
					// single checked exception in this method's throws clause.
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0"))
						throw (LifecycleException) _is.read_value(class$com$ibm$workplace$interfaces$exception$LifecycleException != null ? class$com$ibm$workplace$interfaces$exception$LifecycleException : (class$com$ibm$workplace$interfaces$exception$LifecycleException = classForName("com.ibm.workplace.interfaces.exception.LifecycleException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					// The retried call's result is returned directly. If the ORB keeps asking for
					// a resend, the method keeps re-entering.
					return createDomainObject(criteria);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// The servant is requested for Lifecycle, the interface that declares
			// createDomainObject, not for the full service interface.
			ServantObject _so = _servant_preinvoke("createDomainObject", class$com$ibm$workplace$interfaces$service$Lifecycle != null ? class$com$ibm$workplace$interfaces$service$Lifecycle : (class$com$ibm$workplace$interfaces$service$Lifecycle = classForName("com.ibm.workplace.interfaces.service.Lifecycle")));
			if (_so == null) {
				return createDomainObject(criteria);
			}
			try {
				// With a single argument, copyObject is enough. No cross-argument sharing needs to
				// be preserved.
				CreateCriteriaVo tmpArg0 = (CreateCriteriaVo) Util.copyObject(criteria, _orb());
				// The servant's result is copied before it is returned, so later changes by the
				// servant do not show through to the caller, just as on the remote path.
				DomainObjectIdentifierVo _retVal = (DomainObjectIdentifierVo) Util.copyObject(((Lifecycle) _so.servant).createDomainObject(tmpArg0), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof LifecycleException) {
					throw (LifecycleException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Fetches the instance descriptions of a domain object as an array. Failures the target
	 * reports as TemplatableException reach the caller unchanged in type.
	 */
	public InstanceDescriptionVo[] describeInstance(DomainObjectIdentifierVo domainObjectId) throws RemoteException, TemplatableException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("describeInstance", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_is = (InputStream) _invoke(_os);
					// The array is unmarshalled as a single value using the cached array class.
					// The cast succeeds because read_value rebuilds an InstanceDescriptionVo[], or
					// returns null if the target returned null.
					return (InstanceDescriptionVo[]) _is.read_value(array$Lcom$ibm$workplace$interfaces$value$InstanceDescriptionVo != null ? array$Lcom$ibm$workplace$interfaces$value$InstanceDescriptionVo : (array$Lcom$ibm$workplace$interfaces$value$InstanceDescriptionVo = classForName("[Lcom.ibm.workplace.interfaces.value.InstanceDescriptionVo;")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					// Same repository-id check as the other Templatable operations
					// (getContainedObjects and getVariables), which share the TemplatableEx id.
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0"))
						throw (TemplatableException) _is.read_value(class$com$ibm$workplace$interfaces$exception$TemplatableException != null ? class$com$ibm$workplace$interfaces$exception$TemplatableException : (class$com$ibm$workplace$interfaces$exception$TemplatableException = classForName("com.ibm.workplace.interfaces.exception.TemplatableException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return describeInstance(domainObjectId);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Preinvoke names Templatable, the interface that declares describeInstance, so the
			// ORB checks the servant against that type.
			ServantObject _so = _servant_preinvoke("describeInstance", class$com$ibm$workplace$interfaces$service$Templatable != null ? class$com$ibm$workplace$interfaces$service$Templatable : (class$com$ibm$workplace$interfaces$service$Templatable = classForName("com.ibm.workplace.interfaces.service.Templatable")));
			if (_so == null) {
				return describeInstance(domainObjectId);
			}
			try {
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) Util.copyObject(domainObjectId, _orb());
				// The returned array is deep-copied through the ORB, so neither the array nor its
				// elements are shared with the servant.
				InstanceDescriptionVo[] _retVal = (InstanceDescriptionVo[]) Util.copyObject(((Templatable) _so.servant).describeInstance(tmpArg0), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof TemplatableException) {
					throw (TemplatableException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Runs a search query with an extra String argument and returns the result set. Failures the
	 * target reports as SearchException keep that type.
	 */
	public ResultSetVo executeQuery(QueryVo query, String s) throws SearchException, RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("executeQuery", true);
					_os.write_value(query, class$com$ibm$workplace$search$value$QueryVo != null ? class$com$ibm$workplace$search$value$QueryVo : (class$com$ibm$workplace$search$value$QueryVo = classForName("com.ibm.workplace.search.value.QueryVo")));
					// The String goes out as a value through write_value with the String class,
					// the same form used for Strings in the other two search operations.
					_os.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
					_is = (InputStream) _invoke(_os);
					return (ResultSetVo) _is.read_value(class$com$ibm$workplace$search$value$ResultSetVo != null ? class$com$ibm$workplace$search$value$ResultSetVo : (class$com$ibm$workplace$search$value$ResultSetVo = classForName("com.ibm.workplace.search.value.ResultSetVo")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					// This id lies under the search exception package, unlike the ids matched by
					// the other service interfaces in this class.
					if (_id.equals("IDL:com/ibm/workplace/search/_exception/SearchEx:1.0"))
						throw (SearchException) _is.read_value(class$com$ibm$workplace$search$exception$SearchException != null ? class$com$ibm$workplace$search$exception$SearchException : (class$com$ibm$workplace$search$exception$SearchException = classForName("com.ibm.workplace.search.exception.SearchException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return executeQuery(query, s);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Dispatch uses the Query interface, which also declares getDocumentData and
			// getIndexDescription.
			ServantObject _so = _servant_preinvoke("executeQuery", class$com$ibm$workplace$search$query$Query != null ? class$com$ibm$workplace$search$query$Query : (class$com$ibm$workplace$search$query$Query = classForName("com.ibm.workplace.search.query.Query")));
			if (_so == null) {
				return executeQuery(query, s);
			}
			try {
				// Query and String are copied together, as in addMembers. The String copy is
				// cheap, but it keeps both arguments going through the same copy rules.
				Object[] args = Util.copyObjects(new Object[] { query, s }, _orb());
				QueryVo tmpArg0 = (QueryVo) args[0];
				String tmpArg1 = (String) args[1];
				ResultSetVo _retVal = (ResultSetVo) Util.copyObject(((Query) _so.servant).executeQuery(tmpArg0, tmpArg1), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof SearchException) {
					throw (SearchException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Lists the objects contained in a domain object. On both paths it follows the same shape as
	 * describeInstance, differing only in operation name and result type.
	 */
	public ContainedObjVo[] getContainedObjects(DomainObjectIdentifierVo domainObjectId) throws RemoteException, TemplatableException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("getContainedObjects", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_is = (InputStream) _invoke(_os);
					// Unmarshalled as a ContainedObjVo[] value through its own cached array class,
					// separate from the other array types.
					return (ContainedObjVo[]) _is.read_value(array$Lcom$ibm$workplace$interfaces$value$ContainedObjVo != null ? array$Lcom$ibm$workplace$interfaces$value$ContainedObjVo : (array$Lcom$ibm$workplace$interfaces$value$ContainedObjVo = classForName("[Lcom.ibm.workplace.interfaces.value.ContainedObjVo;")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0"))
						throw (TemplatableException) _is.read_value(class$com$ibm$workplace$interfaces$exception$TemplatableException != null ? class$com$ibm$workplace$interfaces$exception$TemplatableException : (class$com$ibm$workplace$interfaces$exception$TemplatableException = classForName("com.ibm.workplace.interfaces.exception.TemplatableException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return getContainedObjects(domainObjectId);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Also dispatched through Templatable, so a servant that lacks that interface leads
			// preinvoke to return null and the method re-enters.
			ServantObject _so = _servant_preinvoke("getContainedObjects", class$com$ibm$workplace$interfaces$service$Templatable != null ? class$com$ibm$workplace$interfaces$service$Templatable : (class$com$ibm$workplace$interfaces$service$Templatable = classForName("com.ibm.workplace.interfaces.service.Templatable")));
			if (_so == null) {
				return getContainedObjects(domainObjectId);
			}
			try {
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) Util.copyObject(domainObjectId, _orb());
				// Both the argument copy and the result copy go through _orb(), the ORB this stub
				// is connected to.
				ContainedObjVo[] _retVal = (ContainedObjVo[]) Util.copyObject(((Templatable) _so.servant).getContainedObjects(tmpArg0), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof TemplatableException) {
					throw (TemplatableException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Fetches data for one document id together with a String argument, returning a ResultSetVo as
	 * executeQuery does. A SearchException from the target reaches the caller with that type.
	 */
	public ResultSetVo getDocumentData(DocIdVo docId, String s) throws SearchException, RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("getDocumentData", true);
					// The DocIdVo is written before the String, and that order must match the
					// parameter order the target reads.
					_os.write_value(docId, class$com$ibm$workplace$search$value$DocIdVo != null ? class$com$ibm$workplace$search$value$DocIdVo : (class$com$ibm$workplace$search$value$DocIdVo = classForName("com.ibm.workplace.search.value.DocIdVo")));
					_os.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
					_is = (InputStream) _invoke(_os);
					return (ResultSetVo) _is.read_value(class$com$ibm$workplace$search$value$ResultSetVo != null ? class$com$ibm$workplace$search$value$ResultSetVo : (class$com$ibm$workplace$search$value$ResultSetVo = classForName("com.ibm.workplace.search.value.ResultSetVo")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/search/_exception/SearchEx:1.0"))
						throw (SearchException) _is.read_value(class$com$ibm$workplace$search$exception$SearchException != null ? class$com$ibm$workplace$search$exception$SearchException : (class$com$ibm$workplace$search$exception$SearchException = classForName("com.ibm.workplace.search.exception.SearchException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return getDocumentData(docId, s);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("getDocumentData", class$com$ibm$workplace$search$query$Query != null ? class$com$ibm$workplace$search$query$Query : (class$com$ibm$workplace$search$query$Query = classForName("com.ibm.workplace.search.query.Query")));
			if (_so == null) {
				return getDocumentData(docId, s);
			}
			try {
				// As in executeQuery, both arguments are copied in one pass, and the result is
				// copied separately below.
				Object[] args = Util.copyObjects(new Object[] { docId, s }, _orb());
				DocIdVo tmpArg0 = (DocIdVo) args[0];
				String tmpArg1 = (String) args[1];
				ResultSetVo _retVal = (ResultSetVo) Util.copyObject(((Query) _so.servant).getDocumentData(tmpArg0, tmpArg1), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof SearchException) {
					throw (SearchException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Returns the home interface of the target bean. The operation is sent as "_get_EJBHome"
	 * because a read-only property is exchanged as a getter operation under that name.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					// There are no arguments, so the request stream goes straight into _invoke
					// without any writes.
					_is = _invoke(_request("_get_EJBHome", true));
					// The home comes back as an object reference through read_Object with the
					// EJBHome class, which yields a stub for EJBHome rather than a copied value.
					return (EJBHome) _is.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = classForName("javax.ejb.EJBHome")));
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String _id = _is.read_string();
					// getEJBHome declares no checked exception beyond RemoteException, so every
					// user exception id becomes UnexpectedException.
					throw new java.rmi.UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return getEJBHome();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Dispatch uses javax.ejb.EJBObject, the interface that declares getEJBHome.
			ServantObject _so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
			if (_so == null) {
				return getEJBHome();
			}
			try {
				// The reference returned by the servant still passes through copyObject, so the
				// caller gets what the ORB's copy rules produce for a remote object.
				EJBHome _retVal = (EJBHome) Util.copyObject(((EJBObject) _so.servant).getEJBHome(), _orb());
				return _retVal;
			} catch (Throwable ex) {
				// Without a declared checked exception, every Throwable is copied and then handed
				// straight to Util.wrapException.
				throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Returns a Handle that can later be used to reach the same bean again.
	 */
	public Handle getHandle() throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					_is = (InputStream) _invoke(_request("_get_handle", true));
					// read_abstract_interface is used because a Handle may arrive either as an
					// object reference or as a serialised value, and this call accepts either
					// form.
					return (Handle) _is.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = classForName("javax.ejb.Handle")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return getHandle();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Like the other EJBObject operations, the servant is looked up under the
			// "_get_handle" name and the EJBObject interface.
			ServantObject _so = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
			if (_so == null) {
				return getHandle();
			}
			try {
				Handle _retVal = (Handle) Util.copyObject(((EJBObject) _so.servant).getHandle(), _orb());
				return _retVal;
			} catch (Throwable ex) {
				throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Returns a text description of an index chosen by the String argument. It is the only
	 * operation whose argument and result are both plain Strings.
	 */
	public String getIndexDescription(String s) throws SearchException, RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("getIndexDescription", true);
					_os.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
					_is = (InputStream) _invoke(_os);
					// The String result is read as a value with the same cached class that was
					// used to write the argument.
					return (String) _is.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/search/_exception/SearchEx:1.0"))
						throw (SearchException) _is.read_value(class$com$ibm$workplace$search$exception$SearchException != null ? class$com$ibm$workplace$search$exception$SearchException : (class$com$ibm$workplace$search$exception$SearchException = classForName("com.ibm.workplace.search.exception.SearchException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return getIndexDescription(s);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("getIndexDescription", class$com$ibm$workplace$search$query$Query != null ? class$com$ibm$workplace$search$query$Query : (class$com$ibm$workplace$search$query$Query = classForName("com.ibm.workplace.search.query.Query")));
			if (_so == null) {
				return getIndexDescription(s);
			}
			// Unlike the other local paths, the String argument and the result are passed on
			// without copyObject. Java Strings are immutable, so sharing them between caller and
			// servant cannot leak changes.
			String tmpArg0 = s;
			try {
				String _retVal = ((Query) _so.servant).getIndexDescription(tmpArg0);
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof SearchException) {
					throw (SearchException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Returns the bean's primary key, whose type is not fixed by the interface, so the result is
	 * typed only as Object.
	 */
	public Object getPrimaryKey() throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					_is = _invoke(_request("_get_primaryKey", true));
					// Util.readAny reads a type-tagged value. This lets the key be of any
					// marshallable type without a class being named here.
					return Util.readAny(_is);
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String _id = _is.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return getPrimaryKey();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
			if (_so == null) {
				return getPrimaryKey();
			}
			try {
				// The key is copied before it is returned, so a mutable key object is not shared
				// with the servant.
				Object _retVal = (Object) Util.copyObject(((EJBObject) _so.servant).getPrimaryKey(), _orb());
				return _retVal;
			} catch (Throwable ex) {
				throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Returns the roles defined for a domain object. A MembershipException from the target keeps
	 * its type, as in addMembers and removeMembers.
	 */
	public RoleVo[] getRoles(DomainObjectIdentifierVo domainObjectId) throws RemoteException, MembershipException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("getRoles", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_is = (InputStream) _invoke(_os);
					// The cast spells out the full name of RoleVo, the same type imported above,
					// and the value is read through the cached RoleVo[] class.
					return (com.ibm.workplace.interfaces.value.RoleVo[]) _is.read_value(array$Lcom$ibm$workplace$interfaces$value$RoleVo != null ? array$Lcom$ibm$workplace$interfaces$value$RoleVo : (array$Lcom$ibm$workplace$interfaces$value$RoleVo = classForName("[Lcom.ibm.workplace.interfaces.value.RoleVo;")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
						throw (MembershipException) _is.read_value(class$com$ibm$workplace$interfaces$exception$MembershipException != null ? class$com$ibm$workplace$interfaces$exception$MembershipException : (class$com$ibm$workplace$interfaces$exception$MembershipException = classForName("com.ibm.workplace.interfaces.exception.MembershipException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return getRoles(domainObjectId);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Dispatch uses Membership, the interface shared with addMembers and removeMembers.
			ServantObject _so = _servant_preinvoke("getRoles", class$com$ibm$workplace$interfaces$service$Membership != null ? class$com$ibm$workplace$interfaces$service$Membership : (class$com$ibm$workplace$interfaces$service$Membership = classForName("com.ibm.workplace.interfaces.service.Membership")));
			if (_so == null) {
				return getRoles(domainObjectId);
			}
			try {
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) Util.copyObject(domainObjectId, _orb());
				// The argument and the returned array are copied separately, because the result is
				// produced only after the servant call.
				RoleVo[] _retVal = (RoleVo[]) Util.copyObject(((Membership) _so.servant).getRoles(tmpArg0), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof MembershipException) {
					throw (MembershipException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Reads the current sensor value for a domain object. This is the only operation mapped to the
	 * Sensor interface and to SensorException.
	 */
	public com.ibm.workplace.interfaces.value.SensorValueVo getSensorValue(DomainObjectIdentifierVo domainObjectId) throws RemoteException, SensorException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("getSensorValue", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_is = (InputStream) _invoke(_os);
					return (com.ibm.workplace.interfaces.value.SensorValueVo) _is.read_value(class$com$ibm$workplace$interfaces$value$SensorValueVo != null ? class$com$ibm$workplace$interfaces$value$SensorValueVo : (class$com$ibm$workplace$interfaces$value$SensorValueVo = classForName("com.ibm.workplace.interfaces.value.SensorValueVo")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					// The SensorEx id is the only one this method recognises, matching the single
					// checked exception it declares.
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/SensorEx:1.0"))
						throw (SensorException) _is.read_value(class$com$ibm$workplace$interfaces$exception$SensorException != null ? class$com$ibm$workplace$interfaces$exception$SensorException : (class$com$ibm$workplace$interfaces$exception$SensorException = classForName("com.ibm.workplace.interfaces.exception.SensorException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return getSensorValue(domainObjectId);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("getSensorValue", class$com$ibm$workplace$interfaces$service$Sensor != null ? class$com$ibm$workplace$interfaces$service$Sensor : (class$com$ibm$workplace$interfaces$service$Sensor = classForName("com.ibm.workplace.interfaces.service.Sensor")));
			if (_so == null) {
				return getSensorValue(domainObjectId);
			}
			try {
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) Util.copyObject(domainObjectId, _orb());
				// The servant's SensorValueVo is copied before it is returned, so the caller gets
				// its own instance.
				com.ibm.workplace.interfaces.value.SensorValueVo _retVal = (com.ibm.workplace.interfaces.value.SensorValueVo) Util.copyObject(((Sensor) _so.servant).getSensorValue(tmpArg0), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof SensorException) {
					throw (SensorException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Returns the variables of a domain object as an array. It follows the same Templatable
	 * pattern as describeInstance and getContainedObjects.
	 */
	public VariableVo[] getVariables(DomainObjectIdentifierVo domainObjectId) throws RemoteException, TemplatableException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("getVariables", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					_is = (InputStream) _invoke(_os);
					// Read as a VariableVo[] value through its cached array class. A null array
					// from the target comes back as null.
					return (VariableVo[]) _is.read_value(array$Lcom$ibm$workplace$interfaces$value$VariableVo != null ? array$Lcom$ibm$workplace$interfaces$value$VariableVo : (array$Lcom$ibm$workplace$interfaces$value$VariableVo = classForName("[Lcom.ibm.workplace.interfaces.value.VariableVo;")));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0"))
						throw (TemplatableException) _is.read_value(class$com$ibm$workplace$interfaces$exception$TemplatableException != null ? class$com$ibm$workplace$interfaces$exception$TemplatableException : (class$com$ibm$workplace$interfaces$exception$TemplatableException = classForName("com.ibm.workplace.interfaces.exception.TemplatableException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					return getVariables(domainObjectId);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("getVariables", class$com$ibm$workplace$interfaces$service$Templatable != null ? class$com$ibm$workplace$interfaces$service$Templatable : (class$com$ibm$workplace$interfaces$service$Templatable = classForName("com.ibm.workplace.interfaces.service.Templatable")));
			if (_so == null) {
				return getVariables(domainObjectId);
			}
			try {
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) Util.copyObject(domainObjectId, _orb());
				// The argument is copied before the call and the result after it, keeping caller
				// and servant objects apart in both directions.
				VariableVo[] _retVal = (VariableVo[]) Util.copyObject(((Templatable) _so.servant).getVariables(tmpArg0), _orb());
				return _retVal;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof TemplatableException) {
					throw (TemplatableException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Asks the target whether the given EJB object refers to the same bean. The result is a
	 * primitive boolean, so no value class is needed.
	 */
	public boolean isIdentical(EJBObject object) throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					org.omg.CORBA.portable.OutputStream _os = _request("isIdentical", true);
					// The argument is written as a remote object reference with
					// Util.writeRemoteObject rather than as a value, because an EJBObject is
					// itself a remote object.
					Util.writeRemoteObject(_os, object);
					_is = _invoke(_os);
					// The boolean is read directly from the reply stream. Nothing here needs class
					// lookup or casting.
					return _is.read_boolean();
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String _id = _is.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return isIdentical(object);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
			if (_so == null) {
				return isIdentical(object);
			}
			try {
				// The EJBObject argument is copied under the ORB's rules before it is handed to
				// the servant.
				EJBObject tmpArg0 = (EJBObject) Util.copyObject(object, _orb());
				boolean _retVal = ((EJBObject) _so.servant).isIdentical(tmpArg0);
				return _retVal;
			} catch (Throwable ex) {
				throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Reports whether the target takes part in transactions. The request uses the getter-style
	 * operation name "_get_transactional".
	 */
	public boolean isTransactional() throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					_is = _invoke(_request("_get_transactional", true));
					return _is.read_boolean();
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String _id = _is.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return isTransactional();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			// Dispatch uses Transactional, the interface that declares isTransactional.
			ServantObject _so = _servant_preinvoke("_get_transactional", class$com$ibm$workplace$interfaces$service$Transactional != null ? class$com$ibm$workplace$interfaces$service$Transactional : (class$com$ibm$workplace$interfaces$service$Transactional = classForName("com.ibm.workplace.interfaces.service.Transactional")));
			if (_so == null) {
				return isTransactional();
			}
			try {
				// The primitive boolean is returned without copyObject, since a primitive cannot
				// be shared.
				boolean _retVal = ((Transactional) _so.servant).isTransactional();
				return _retVal;
			} catch (Throwable ex) {
				throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Removes the target bean. RemoveException is the only checked exception passed back to the
	 * caller with its own type.
	 */
	public void remove() throws RemoteException, RemoveException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					// The reply stream is discarded because remove returns nothing. _is is set
					// only when an ApplicationException supplies one.
					_invoke(_request("remove", true));
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					// The RemoveEx id lies under the javax.ejb namespace, and a match is read back
					// as javax.ejb.RemoveException.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException) _is.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = classForName("javax.ejb.RemoveException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					// After a resend request, control falls through to finally and then leaves the
					// method normally once the retried call returns.
					remove();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("remove", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
			if (_so == null) {
				// The explicit return is needed here: without it, control would fall through into
				// the servant call with a null ServantObject.
				remove();
				return;
			}
			try {
				((EJBObject) _so.servant).remove();
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof RemoveException) {
					throw (RemoveException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Deletes the domain object named by the identifier. Failures reported as LifecycleException
	 * keep that type on both paths.
	 */
	public void removeDomainObject(DomainObjectIdentifierVo domainObjectId) throws RemoteException, LifecycleException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("removeDomainObject", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					// The stream is invoked only for its side effect, so on success _is stays null
					// when the finally block releases it.
					_invoke(_os);
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/LifecycleEx:1.0"))
						throw (LifecycleException) _is.read_value(class$com$ibm$workplace$interfaces$exception$LifecycleException != null ? class$com$ibm$workplace$interfaces$exception$LifecycleException : (class$com$ibm$workplace$interfaces$exception$LifecycleException = classForName("com.ibm.workplace.interfaces.exception.LifecycleException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					removeDomainObject(domainObjectId);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("removeDomainObject", class$com$ibm$workplace$interfaces$service$Lifecycle != null ? class$com$ibm$workplace$interfaces$service$Lifecycle : (class$com$ibm$workplace$interfaces$service$Lifecycle = classForName("com.ibm.workplace.interfaces.service.Lifecycle")));
			if (_so == null) {
				// The return after the retry stops the method from going on to dereference the
				// null ServantObject below.
				removeDomainObject(domainObjectId);
				return;
			}
			try {
				// Only the identifier is copied. No result comes back, so nothing needs copying
				// after the servant call.
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) Util.copyObject(domainObjectId, _orb());
				((Lifecycle) _so.servant).removeDomainObject(tmpArg0);
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof LifecycleException) {
					throw (LifecycleException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}

	}

	/**
	 * Removes the given member roles from a domain object. It mirrors addMembers in its
	 * marshalling, retries and exception mapping, differing only in the operation name and the
	 * servant method it calls.
	 */
	public void removeMembers(DomainObjectIdentifierVo domainObjectId, MemberRoleVo[] members) throws RemoteException, MembershipException {
		if (!Util.isLocal(this)) {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = (OutputStream) _request("removeMembers", true);
					_os.write_value(domainObjectId, class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo != null ? class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo : (class$com$ibm$workplace$interfaces$value$DomainObjectIdentifierVo = classForName("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo")));
					// The MemberRoleVo array goes through toSerializable and the cached array
					// class, exactly as in addMembers.
					_os.write_value(toSerializable(members), array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo != null ? array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo : (array$Lcom$ibm$workplace$interfaces$value$MemberRoleVo = classForName("[Lcom.ibm.workplace.interfaces.value.MemberRoleVo;")));
					_invoke(_os);
				} catch (ApplicationException ex) {
					_is = (InputStream) ex.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
						throw (MembershipException) _is.read_value(class$com$ibm$workplace$interfaces$exception$MembershipException != null ? class$com$ibm$workplace$interfaces$exception$MembershipException : (class$com$ibm$workplace$interfaces$exception$MembershipException = classForName("com.ibm.workplace.interfaces.exception.MembershipException")));
					else
						throw new java.rmi.UnexpectedException(_id);

				} catch (RemarshalException _rx) {
					removeMembers(domainObjectId, members);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {

			ServantObject _so = _servant_preinvoke("removeMembers", class$com$ibm$workplace$interfaces$service$Membership != null ? class$com$ibm$workplace$interfaces$service$Membership : (class$com$ibm$workplace$interfaces$service$Membership = classForName("com.ibm.workplace.interfaces.service.Membership")));
			if (_so == null) {
				// On a null ServantObject the method re-enters with the original, uncopied
				// arguments, since no copying has happened yet.
				removeMembers(domainObjectId, members);
				return;
			}
			try {
				// Identifier and member array are copied in one copyObjects call, so any object
				// reachable from both keeps its sharing in the copies.
				Object[] args = Util.copyObjects(new Object[] { domainObjectId, members }, _orb());
				DomainObjectIdentifierVo tmpArg0 = (DomainObjectIdentifierVo) args[0];
				MemberRoleVo[] tmpArg1 = (MemberRoleVo[]) args[1];
				((Membership) _so.servant).removeMembers(tmpArg0, tmpArg1);
			} catch (Throwable ex) {
				// The thrown exception is copied first, and only a MembershipException escapes
				// with its own type; everything else is passed to Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof MembershipException) {
					throw (MembershipException) exCopy;
				}

				throw Util.wrapException(exCopy);
			} finally {
				// Every successful preinvoke on the local path is matched by this postinvoke,
				// whatever the servant call does.
				_servant_postinvoke(_so);
			}
		}

	}
}
