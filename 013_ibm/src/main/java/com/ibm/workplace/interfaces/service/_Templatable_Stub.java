/*
 * Acts as the client-side CORBA stub for a remote Templatable bean, exposing its three lookup
 * operations and the inherited EJBObject operations as plain Java calls. Each operation method
 * first asks Util.isLocal whether the target shares this ORB. If it does, it borrows the servant
 * and calls it directly, copying arguments, results and thrown exceptions through Util.copyObject
 * as each operation needs. Otherwise it opens a named request, marshals arguments, invokes and
 * unmarshals the reply. In both paths application exceptions are matched to declared types,
 * RemarshalException retries the call, and CORBA system exceptions are mapped to RemoteException.
 */
package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.TemplatableException;
import com.ibm.workplace.interfaces.value.ContainedObjVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.InstanceDescriptionVo;
import com.ibm.workplace.interfaces.value.VariableVo;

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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements Templatable so callers can use it through the interface type, while Stub supplies the
 * request, reply and servant-borrowing machinery used in every method.
 */
public class _Templatable_Stub extends Stub
                          implements Templatable 
{

    /**
     * Repository ids for this interface and its supertypes, most derived first; this one static
     * array is shared by every stub instance.
     */
    private static final String  _type_ids[] = {
        "RMI:com.ibm.workplace.interfaces.service.Templatable:0000000000000000",
        "RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };


    /**
     * Reports the repository ids the ORB checks when narrowing or type-testing this reference; it
     * returns the same static array on every call.
     */
    public String[] _ids ()
    {
        return _type_ids;
    }


    /**
     * Resolves a class by name for the value readers and writers. Array types use the JVM
     * descriptor form, so "[Lcom...InstanceDescriptionVo;" names InstanceDescriptionVo[]. A
     * missing class becomes NoClassDefFoundError, an Error, so none of the catch clauses in the
     * operation methods intercept it.
     */
    private final static Class declaredClass (String paramString)
    {
        try {
            return Class.forName (paramString);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError (ex.getMessage());
        }
    }


    // Templatable operations

    public InstanceDescriptionVo[] describeInstance (DomainObjectIdentifierVo $param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1) throws RemoteException, TemplatableException 
    {
        // A true answer means the servant may live in this JVM, so the cheaper direct-call path is
        // tried before any marshalling.
        if (Util.isLocal(this)) {
            // Borrows the servant for this operation name and expected interface; a null answer
            // means it cannot be used locally right now.
            ServantObject $so = _servant_preinvoke ("describeInstance", Templatable.class);
            if ($so == null) {
                // Retrying the whole method re-runs the locality check, so the call can fall
                // through to the remote path.
                return describeInstance ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1);
            }
            try {
                // Local call: copy inputs and outputs
                DomainObjectIdentifierVo $param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1_copy = (DomainObjectIdentifierVo)javax.rmi.CORBA.Util.copyObject($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1, _orb());
                // The result array is copied too, so the caller never shares objects with the
                // servant's state, just as if it had crossed the wire.
                InstanceDescriptionVo[] $result = (InstanceDescriptionVo[])javax.rmi.CORBA.Util.copyObject(((Templatable)$so.servant).describeInstance($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1_copy), _orb());
                return $result;
            } catch (Throwable $ex) {
                // The thrown exception is copied before its type is tested. Only
                // TemplatableException is rethrown as the declared checked type. Anything else is
                // turned into the corresponding client-side exception by Util.wrapException.
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                if ($exCopy instanceof TemplatableException) {
                    throw (TemplatableException)$exCopy;
                } else {
                    throw Util.wrapException($exCopy);
                }
            } finally {
                // Runs on normal return and on exception alike, so every successful preinvoke is
                // paired with exactly one postinvoke.
                _servant_postinvoke ($so);
            }
        } else {
            try {
                // Starts as null so the finally block can release a reply even when none was
                // obtained, for example when _request itself fails.
                InputStream $in = null;
                try {
                    // The true flag marks the request as expecting a reply, which _invoke then
                    // returns as the input stream.
                    OutputStream $out = (OutputStream)_request ("describeInstance", true);
                    // The argument is written as a value type using its declared class, so it is
                    // serialised by copy rather than as an object reference.
                    $out.write_value ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1, declaredClass ("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo"));
                    $in = (InputStream)_invoke ($out);
                    InstanceDescriptionVo[] $result = (InstanceDescriptionVo[])($in.read_value (declaredClass ("[Lcom.ibm.workplace.interfaces.value.InstanceDescriptionVo;")));
                    return $result;
                } catch (ApplicationException $ex) {
                    // The exceptional reply replaces $in so the finally block releases that
                    // stream; its first item is always the exception's repository id.
                    $in = (InputStream)$ex.getInputStream ();
                    String $id = $in.read_string ();
                    // The id must match exactly. Only the TemplatableException id is decoded into
                    // that type; any other id is reported as UnexpectedException carrying the id
                    // text.
                    if ($id.equals("IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0"))
                        throw (TemplatableException)$in.read_value (declaredClass ("com.ibm.workplace.interfaces.exception.TemplatableException"));
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // RemarshalException means the ORB wants the request built and sent again, so
                    // the method calls itself with the original argument.
                    return describeInstance ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1);
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                // Catches SystemException from both the request and the reply handling and
                // converts it into the RemoteException family callers expect.
                throw Util.mapSystemException ($ex);
            }
        }
    }

    /**
     * Follows the same local and remote paths as describeInstance; only the operation name and the
     * ContainedObjVo[] result type differ.
     */
    public ContainedObjVo[] getContainedObjects (DomainObjectIdentifierVo $param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1) throws RemoteException, TemplatableException 
    {
        if (Util.isLocal(this)) {
            ServantObject $so = _servant_preinvoke ("getContainedObjects", Templatable.class);
            if ($so == null) {
                return getContainedObjects ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1);
            }
            try {
                // Local call: copy inputs and outputs
                DomainObjectIdentifierVo $param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1_copy = (DomainObjectIdentifierVo)javax.rmi.CORBA.Util.copyObject($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1, _orb());
                // The argument copy is passed to the servant and its result is copied back,
                // keeping caller and servant data separate.
                ContainedObjVo[] $result = (ContainedObjVo[])javax.rmi.CORBA.Util.copyObject(((Templatable)$so.servant).getContainedObjects($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1_copy), _orb());
                return $result;
            } catch (Throwable $ex) {
                // As in describeInstance, only TemplatableException keeps its declared type; other
                // throwables are wrapped.
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                if ($exCopy instanceof TemplatableException) {
                    throw (TemplatableException)$exCopy;
                } else {
                    throw Util.wrapException($exCopy);
                }
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream)_request ("getContainedObjects", true);
                    $out.write_value ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1, declaredClass ("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo"));
                    $in = (InputStream)_invoke ($out);
                    // The descriptor string names ContainedObjVo[], so read_value rebuilds the
                    // whole array in one call.
                    ContainedObjVo[] $result = (ContainedObjVo[])($in.read_value (declaredClass ("[Lcom.ibm.workplace.interfaces.value.ContainedObjVo;")));
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream)$ex.getInputStream ();
                    String $id = $in.read_string ();
                    // Non-matching ids fall through to UnexpectedException on the next statement.
                    if ($id.equals("IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0"))
                        throw (TemplatableException)$in.read_value (declaredClass ("com.ibm.workplace.interfaces.exception.TemplatableException"));
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // Repeats the entire operation after a remarshal request, including the
                    // locality check.
                    return getContainedObjects ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1);
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

    /**
     * Same structure again, returning VariableVo[] for the given identifier.
     */
    public VariableVo[] getVariables (DomainObjectIdentifierVo $param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1) throws RemoteException, TemplatableException 
    {
        if (Util.isLocal(this)) {
            ServantObject $so = _servant_preinvoke ("getVariables", Templatable.class);
            if ($so == null) {
                return getVariables ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1);
            }
            try {
                // Local call: copy inputs and outputs
                DomainObjectIdentifierVo $param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1_copy = (DomainObjectIdentifierVo)javax.rmi.CORBA.Util.copyObject($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1, _orb());
                // Copying in both directions gives local callers the same by-value behaviour as a
                // remote call.
                VariableVo[] $result = (VariableVo[])javax.rmi.CORBA.Util.copyObject(((Templatable)$so.servant).getVariables($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1_copy), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                if ($exCopy instanceof TemplatableException) {
                    throw (TemplatableException)$exCopy;
                } else {
                    throw Util.wrapException($exCopy);
                }
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream)_request ("getVariables", true);
                    $out.write_value ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1, declaredClass ("com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo"));
                    $in = (InputStream)_invoke ($out);
                    // The array descriptor keeps the read element type VariableVo, matching the
                    // cast.
                    VariableVo[] $result = (VariableVo[])($in.read_value (declaredClass ("[Lcom.ibm.workplace.interfaces.value.VariableVo;")));
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream)$ex.getInputStream ();
                    String $id = $in.read_string ();
                    // Decodes only the Templatable exception id; every other application exception
                    // becomes UnexpectedException.
                    if ($id.equals("IDL:com/ibm/workplace/interfaces/_exception/TemplatableEx:1.0"))
                        throw (TemplatableException)$in.read_value (declaredClass ("com.ibm.workplace.interfaces.exception.TemplatableException"));
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // Retry after remarshal with the unchanged argument.
                    return getVariables ($param_struct_com_ibm_workplace_interfaces_value_DomainObjectIdentifierVo_1);
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

    // EJBObject operations

    public EJBHome getEJBHome () throws RemoteException 
    {
        // EJBObject operations follow the same pattern but declare no application exceptions
        // beyond RemoveException on remove.
        if (Util.isLocal(this)) {
            // The operation is named "_get_EJBHome", the attribute-getter form, rather than the
            // Java method name.
            ServantObject $so = _servant_preinvoke ("_get_EJBHome", EJBObject.class);
            if ($so == null) {
                return getEJBHome ();
            }
            try {
                // Local call: copy the output
                javax.ejb.EJBHome $result = (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((EJBObject)$so.servant).getEJBHome(), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_EJBHome", true);
                    $in = _invoke ($out);
                    // The home is read as an object reference with read_Object, not as a value, so
                    // the caller gets a proxy to the remote home.
                    javax.ejb.EJBHome $result = (javax.ejb.EJBHome)($in.read_Object (declaredClass ("javax.ejb.EJBHome")));
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream ();
                    String $id = $in.read_string ();
                    // With no declared application exception, any exceptional reply becomes
                    // UnexpectedException with its repository id.
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // Retries the getter after a remarshal request.
                    return getEJBHome ();
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

    public Handle getHandle () throws RemoteException 
    {
        if (Util.isLocal(this)) {
            // Uses the attribute-getter name "_get_handle" to borrow the servant for this
            // operation.
            ServantObject $so = _servant_preinvoke ("_get_handle", EJBObject.class);
            if ($so == null) {
                return getHandle ();
            }
            try {
                // Local call: copy the output
                javax.ejb.Handle $result = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(((EJBObject)$so.servant).getHandle(), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_handle", true);
                    // The reply is cast to the CORBA 2.3 stream type because
                    // read_abstract_interface exists only there.
                    $in = (InputStream)_invoke ($out);
                    // Handle is read as an abstract interface, which accepts either an object
                    // reference or a value on the wire.
                    javax.ejb.Handle $result = (javax.ejb.Handle)($in.read_abstract_interface (declaredClass ("javax.ejb.Handle")));
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream)$ex.getInputStream ();
                    String $id = $in.read_string ();
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    return getHandle ();
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

    public Object getPrimaryKey () throws RemoteException 
    {
        if (Util.isLocal(this)) {
            ServantObject $so = _servant_preinvoke ("_get_primaryKey", EJBObject.class);
            if ($so == null) {
                return getPrimaryKey ();
            }
            try {
                // Local call: copy the output
                java.lang.Object $result = javax.rmi.CORBA.Util.copyObject(((EJBObject)$so.servant).getPrimaryKey(), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_primaryKey", true);
                    $in = _invoke ($out);
                    // The key's type is not fixed, so it is read as a CORBA any and returned as a
                    // plain Object.
                    java.lang.Object $result = (java.lang.Object)(Util.readAny ($in));
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream ();
                    String $id = $in.read_string ();
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // Retries the primary-key lookup after a remarshal request.
                    return getPrimaryKey ();
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

    public boolean isIdentical (javax.ejb.EJBObject $param_EJBObject_1) throws RemoteException 
    {
        if (Util.isLocal(this)) {
            ServantObject $so = _servant_preinvoke ("isIdentical", EJBObject.class);
            if ($so == null) {
                return isIdentical ($param_EJBObject_1);
            }
            try {
                // Local call: copy the input
                EJBObject $param_EJBObject_1_copy = (EJBObject)javax.rmi.CORBA.Util.copyObject($param_EJBObject_1, _orb());
                boolean $result = ((EJBObject)$so.servant).isIdentical($param_EJBObject_1_copy);
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("isIdentical", true);
                    // The argument is written as a remote object reference, so identity is
                    // compared against the target rather than a serialised copy.
                    Util.writeRemoteObject ($out,$param_EJBObject_1);
                    $in = _invoke ($out);
                    // The reply carries a single boolean and nothing else.
                    boolean $result = $in.read_boolean ();
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream ();
                    String $id = $in.read_string ();
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // Retries the comparison after a remarshal request.
                    return isIdentical ($param_EJBObject_1);
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

    /**
     * Destroys the bean; RemoveException is the only declared application exception passed through
     * with its own type.
     */
    public void remove () throws RemoteException, RemoveException 
    {
        if (Util.isLocal(this)) {
            ServantObject $so = _servant_preinvoke ("remove", EJBObject.class);
            if ($so == null) {
                // After the retry the void method must return explicitly instead of falling into
                // the try block with a null servant.
                remove ();
                return;
            }
            try {
                ((EJBObject)$so.servant).remove();
                return;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());
                // A RemoveException keeps its checked type; every other throwable is wrapped as
                // for the other operations.
                if ($exCopy instanceof RemoveException) {
                    throw (RemoveException)$exCopy;
                } else {
                    throw Util.wrapException($exCopy);
                }
            } finally {
                _servant_postinvoke ($so);
            }
        } else {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("remove", true);
                    // The reply stream is not read or kept, so $in stays null and the finally
                    // block releases nothing on success.
                    _invoke ($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (InputStream)$ex.getInputStream ();
                    String $id = $in.read_string ();
                    // The exact RemoveException repository id selects value decoding; other ids
                    // become UnexpectedException.
                    if ($id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)$in.read_value (declaredClass ("javax.ejb.RemoveException"));
                    throw new UnexpectedException ($id);
                } catch (RemarshalException $rm) {
                    // Retries the removal after a remarshal request and then returns, since the
                    // method is void.
                    remove ();
                    return;
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException ($ex);
            }
        }
    }

}
