/*
 * Client-side RMI-IIOP stub for the Membership remote interface: each method either marshals its
 * call into a CORBA request or, when the target servant lives in the same ORB, calls that servant
 * directly. Every method first asks Util.isLocal; the remote branch writes arguments to a request
 * stream, invokes it, decodes the reply or a user exception by its repository id, and retries
 * itself on RemarshalException. The local branch obtains the servant through _servant_preinvoke,
 * copies object arguments, object results and exceptions through the ORB so callers keep
 * pass-by-value behavior, and pairs each obtained servant with _servant_postinvoke. Class objects
 * used for typed reads and servant checks are looked up lazily and cached in static fields.
 */
package com.ibm.workplace.interfaces.service;

import java.io.Serializable;

public class _Membership_Stub extends
        javax.rmi.CORBA.Stub implements com.ibm.workplace.interfaces.service.Membership {

    /**
     * Repository ids of the interfaces this stub can stand for, one per implemented remote type,
     * with the EJBObject id last.
     */
    private static final String[] _type_ids = {
            "RMI:com.ibm.workplace.interfaces.service.Membership:0000000000000000",
            "RMI:com.ibm.workplace.interfaces.service.Transactional:0000000000000000",
            "RMI:com.ibm.workplace.interfaces.service.ServiceEjb:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it.
     */
    public java.lang.String[] _ids() {
        return _type_ids;
    }

    /**
     * Sends an identifier and a member array to the servant; returns nothing on success, rethrows
     * MembershipException when the server reports one, and turns any other application exception
     * into UnexpectedException.
     */
    public void addMembers(com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo identifier, com.ibm.workplace.interfaces.value.MemberRoleVo[] members) throws java.rmi.RemoteException, com.ibm.workplace.interfaces.exception.MembershipException  
    {
        // isLocal is consulted on each entry, including the recursive retries below, so every
        // attempt takes whichever branch matches the stub's state at that moment.
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION

            try {
                // Stays null unless an ApplicationException supplies a reply stream, so on success
                // the finally block hands null to _releaseReply.
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {

                    // The operation name travels in the request and selects the method on the
                    // server; true asks for a response, which is how exceptions can come back.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("addMembers", true);

                    // Arguments are written as valuetypes in declaration order, so the receiving
                    // side must read them in the same order with the same declared classes.
                    out.write_value(identifier, 
                            com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo.class);
                    // The array goes through castArray only to match write_value's Serializable
                    // parameter; the declared array class tells the stream how to encode it.
                    out.write_value(castArray(members),
                            com.ibm.workplace.interfaces.value.MemberRoleVo[].class);

                    // the reply carries no value, so its stream is not kept
                    _invoke(out);

                    return;

                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // A user exception reply starts with the exception's repository id string,
                    // followed by the marshalled exception value.
                    String _id = in.read_string();
                    // Only this exact id is mapped back to MembershipException, so the spelling
                    // must match what the server writes.
                    if (_id.equals(
                            "IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
                        throw (com.ibm.workplace.interfaces.exception.MembershipException) in.
                                read_value(com.ibm.workplace.interfaces.exception.MembershipException.class);
                    // Any id not declared for this method surfaces as UnexpectedException with
                    // that id as its message.
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // RemarshalException means the ORB wants the request sent again, as after a
                    // location forward; the whole call is repeated by recursion, each repeat
                    // adding a stack frame.
                    addMembers(identifier, members);
                    return;
                } finally {
                    // Runs on every exit of the inner try, including the exception throws above,
                    // so a reply stream taken from an ApplicationException is always handed back.
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // CORBA system exceptions raised while building, sending or reading the request
                // are converted to the matching java.rmi RemoteException subclass.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION

            // Yields the servant only when it is local and an instance of the given class;
            // Membership is the class checked for this business operation.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("addMembers", com.ibm.workplace.interfaces.service.Membership.class);
            // A null result means no direct call is possible; re-entering the method checks
            // isLocal again and can fall through to the remote branch.
            if (so == null) {
                addMembers(identifier, members);
                return;
            }
            try {

                // copy inbound arguments

                Object args[] = new Object[2];
                args[0] = identifier;
                args[1] = members;

                // copyObjects copies both arguments in one pass, keeping sharing between them
                // intact, so the servant works on its own copies and cannot change the caller's
                // objects.
                args = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo identifierCopy = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) args[0];
                com.ibm.workplace.interfaces.value.MemberRoleVo[] membersCopy = (com.ibm.workplace.interfaces.value.MemberRoleVo[]) args[1];

                ((com.ibm.workplace.interfaces.service.Membership) so.servant).addMembers(identifierCopy, membersCopy);

                return;
            } catch (Throwable ex) {
                // Exceptions are copied as well, so the caller never receives an object the
                // servant still references.
                Throwable ex2 = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // The declared exception is rethrown as the copied instance, matching what a
                // remote caller would receive.
                if (ex2 instanceof com.ibm.workplace.interfaces.exception.MembershipException)
                    throw (com.ibm.workplace.interfaces.exception.MembershipException) ex2;
                // Everything else goes through wrapException, which yields the client-side
                // exception a remote call would have produced.
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                // Each servant obtained from _servant_preinvoke is released here on every exit
                // path, as the ORB expects the two calls to be paired.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Only retypes the reference for write_value's Serializable parameter; no copy is made and
     * null passes through unchanged.
     */
    private Serializable castArray(Object objects) {
        return (Serializable) objects;
    }

    // Type-related information.
    private static Class _Class(String s) {
        try {
            // Resolves a class by name for the lazy caches below; a missing class becomes
            // NoClassDefFoundError, an Error, so callers declare no checked exception, and the
            // original message is kept.
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Cached Class objects, null until first use; each call site fills its field through a
     * conditional expression and reuses it afterwards. Concurrent first calls may each perform the
     * lookup and store the result.
     */
    static private Class ejbHomeClass;
    static private Class ejbObjectClass;

    /**
     * Fetches the bean's home through the _get_EJBHome attribute operation; remotely the reply is
     * read as an object reference of type EJBHome, locally the servant's result is copied before
     * return.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException   
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION

            try {
                org.omg.CORBA.portable.InputStream in = null;

                try {

                    org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream) _request("_get_EJBHome", true);

                    in = (org.omg.CORBA.portable.InputStream) _invoke(out);

                    // read_Object with a class lets the ORB produce a reference of that type;
                    // ejbHomeClass is resolved on the first remote call and cached.
                    return (javax.ejb.EJBHome) in.read_Object(ejbHomeClass != null ?
                            ejbHomeClass :
                            (ejbHomeClass = _Class("javax.ejb.EJBHome")));

                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // A remarshal request repeats the call recursively and returns whatever the
                    // repeat returns.
                    return getEJBHome();
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION

            // The servant is checked against EJBObject rather than Membership because this
            // operation is part of the EJBObject contract; the same cached class serves getHandle,
            // getPrimaryKey, isIdentical and remove.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ?
                    ejbObjectClass :
                    (ejbObjectClass = _Class("javax.ejb.EJBObject")));
            // No usable local servant, so the call re-enters and may go remote.
            if (so == null)
                return getEJBHome();
            try {

                // call beanInstance method

                javax.ejb.EJBHome __result;
                // The servant is called directly, without any argument copying since the operation
                // takes none.
                __result = ((javax.ejb.EJBObject) so.servant).getEJBHome();

                // copy outbound result

                javax.ejb.EJBHome __result2 = (javax.ejb.EJBHome) javax.rmi.CORBA.Util.copyObject(__result, _orb());
                return __result2;
            } catch (Throwable ex) {
                Throwable ex2 = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Cache for the Handle class, filled on the first remote getHandle call.
     */
    static private Class handleClass;

    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException     
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION
            try {
                org.omg.CORBA_2_3.portable.InputStream in =
                        null;
                try {
                    org.omg.CORBA.portable.OutputStream out =
                            _request("_get_handle", true);
                    in =
                            (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // A Handle travels as an abstract interface, which can arrive either as an
                    // object reference or as a value; read_abstract_interface decides from the
                    // stream contents.
                    return (javax.ejb.Handle) in.read_abstract_interface(handleClass != null ?
                            handleClass :
                            (handleClass = _Class("javax.ejb.Handle")));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in =
                            (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getHandle();
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", ejbObjectClass != null ?
                    ejbObjectClass :
                    (ejbObjectClass = _Class("javax.ejb.EJBObject")));
            if (so == null)
                return getHandle();
            try {
                // call beanInstance method
                javax.ejb.Handle __result;
                __result =
                        ((javax.ejb.EJBObject) so.servant).getHandle();
                // copy outbound result
                javax.ejb.Handle __result2 =
                        (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(__result, _orb());
                return __result2;
            } catch (Throwable ex) {
                Throwable ex2 =
                        (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the bean's primary key, whose concrete type is not fixed by the interface, through
     * the _get_primaryKey operation.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException 
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION
            try {
                org.omg.CORBA.portable.InputStream in =
                        null;
                try {
                    org.omg.CORBA.portable.OutputStream out =
                            _request("_get_primaryKey", true);
                    in =
                            _invoke(out);
                    // Since the key's type is unknown here, it is read as a CORBA any and
                    // converted to whatever Java object it holds.
                    return javax.rmi.CORBA.Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in =
                            ex.getInputStream();
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getPrimaryKey();
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ?
                    ejbObjectClass :
                    (ejbObjectClass = _Class("javax.ejb.EJBObject")));
            if (so == null)
                return getPrimaryKey();
            try {
                // call beanInstance method
                java.lang.Object __result =
                        ((javax.ejb.EJBObject) so.servant).getPrimaryKey();
                // copy outbound result
                java.lang.Object __result2 =
                        javax.rmi.CORBA.Util.copyObject(__result, _orb());
                return __result2;
            } catch (Throwable ex) {
                Throwable ex2 =
                        (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the roles for one identifier; MembershipException is rethrown as in addMembers and the
     * returned array is always a separate copy in the local branch.
     */
    public com.ibm.workplace.interfaces.value.RoleVo[] getRoles(com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo identifier) throws java.rmi.RemoteException, com.ibm.workplace.interfaces.exception.MembershipException  
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION

            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {

                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getRoles", true);

                    out.write_value(identifier, 
                            com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo.class);

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The reply body is a single valuetype of the declared array class; the cast
                    // relies on the server writing exactly that type.
                    return (com.ibm.workplace.interfaces.value.RoleVo[]) in.read_value(
                            com.ibm.workplace.interfaces.value.RoleVo[].class);

                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals(
                            "IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
                        throw (com.ibm.workplace.interfaces.exception.MembershipException) in.
                                read_value(com.ibm.workplace.interfaces.exception.MembershipException.class);
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getRoles(identifier);
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION

            // Checked against Membership because getRoles is a business operation of that
            // interface.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getRoles", com.ibm.workplace.interfaces.service.Membership.class);
            if (so == null)
                return getRoles(identifier);
            try {

                // copy inbound arguments

                com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo identifierCopy = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) javax.rmi.CORBA.Util.copyObject(identifier, _orb());

                // call beanInstance method

                com.ibm.workplace.interfaces.value.RoleVo[] __result;
                // The single argument is copied with copyObject instead of copyObjects, and the
                // servant receives only the copy.
                __result = ((com.ibm.workplace.interfaces.service.Membership) so.servant).getRoles(identifierCopy);

                // copy outbound result

                com.ibm.workplace.interfaces.value.RoleVo[] __result2 = (com.ibm.workplace.interfaces.value.RoleVo[]) javax.rmi.CORBA.Util.copyObject(__result, _orb());
                return __result2;
            } catch (Throwable ex) {
                Throwable ex2 = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (ex2 instanceof com.ibm.workplace.interfaces.exception.MembershipException)
                    throw (com.ibm.workplace.interfaces.exception.MembershipException) ex2;
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks whether another EJBObject refers to the same bean; the answer comes back as a plain
     * boolean.
     */
    public boolean isIdentical(javax.ejb.EJBObject other) throws java.rmi.RemoteException 
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION

            try {
                org.omg.CORBA.portable.InputStream in = null;

                try {

                    org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream) _request("isIdentical", true);

                    // The EJBObject argument is written as a remote object reference, not as a
                    // serialized value.
                    javax.rmi.CORBA.Util.writeRemoteObject(out, other);

                    in = (org.omg.CORBA.portable.InputStream) _invoke(out);

                    return in.read_boolean();

                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return isIdentical(other);
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION

            // Uses the cached EJBObject class, filling it on first use if no earlier EJBObject
            // call has done so.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", ejbObjectClass != null ?
                    ejbObjectClass :
                    (ejbObjectClass = _Class("javax.ejb.EJBObject")));
            if (so == null)
                return isIdentical(other);
            try {

                // copy inbound arguments

                javax.ejb.EJBObject otherCopy = (javax.ejb.EJBObject) javax.rmi.CORBA.Util.copyObject(other, _orb());

                // call beanInstance method

                boolean __result;
                // The servant compares against a copy of the argument, so identity checks run on
                // the copied reference rather than the caller's object.
                __result = ((javax.ejb.EJBObject) so.servant).isIdentical(otherCopy);

                return __result;
            } catch (Throwable ex) {
                Throwable ex2 = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Cache for the Transactional class, used only by the local branch of isTransactional.
     */
    static private Class transactionalClass;

    /**
     * Reads the transactional flag through the _get_transactional attribute operation.
     */
    public boolean isTransactional() throws java.rmi.RemoteException        
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION
            try {
                org.omg.CORBA.portable.InputStream in =
                        null;
                try {
                    org.omg.CORBA.portable.OutputStream out =
                            _request("_get_transactional", true);
                    in =
                            _invoke(out);
                    // The reply holds just a boolean, so no type-specific read or cast is needed.
                    return in.read_boolean();
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in =
                            ex.getInputStream();
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return isTransactional();
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION
            // The servant is checked against Transactional, the interface that declares
            // isTransactional.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_transactional", transactionalClass != null ?
                    transactionalClass :
                    (transactionalClass = _Class("com.ibm.workplace.interfaces.service.Transactional")));
            if (so == null)
                return isTransactional();
            try {
                // call beanInstance method
                boolean __result =
                        ((com.ibm.workplace.interfaces.service.Transactional) so.servant).isTransactional();
                // A primitive result needs no copying, unlike the object results returned by the
                // other methods.
                return __result;
            } catch (Throwable ex) {
                Throwable ex2 =
                        (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Cache for the RemoveException class, filled only when a remote remove reports that
     * exception.
     */
    static private Class removeExceptionClass;

    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException     
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION
            try {
                org.omg.CORBA_2_3.portable.InputStream in =
                        null;
                try {
                    org.omg.CORBA.portable.OutputStream out =
                            _request("remove", true);
                    // the reply carries no value, so its stream is not kept
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in =
                            (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // RemoveException is the only user exception this operation maps back; its id
                    // must match the server's spelling exactly.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        // The exception arrives as a valuetype and is rebuilt as a RemoveException
                        // before being thrown.
                        throw (javax.ejb.RemoveException) in.read_value(removeExceptionClass != null ?
                                removeExceptionClass :
                                (removeExceptionClass = _Class("javax.ejb.RemoveException")));
                    }
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    remove();
                    return;
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", ejbObjectClass != null ?
                    ejbObjectClass :
                    (ejbObjectClass = _Class("javax.ejb.EJBObject")));
            // Without a local servant the call re-enters remove and may be sent remotely.
            if (so == null) {
                remove();
                return;
            }
            try {
                // call beanInstance method
                ((javax.ejb.EJBObject) so.servant).remove();
                return;
            } catch (Throwable ex) {
                Throwable ex2 =
                        (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // A copied RemoveException keeps its declared type; anything else is wrapped as in
                // the other methods.
                if (ex2 instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) ex2;
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Mirrors addMembers in argument order, copying and exception handling, differing only in the
     * operation name and the servant method called.
     */
    public void removeMembers(com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo identifier, com.ibm.workplace.interfaces.value.MemberRoleVo[] members) throws java.rmi.RemoteException, com.ibm.workplace.interfaces.exception.MembershipException  
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) { //REMOTE INVOCATION

            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {

                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeMembers", true);

                    out.write_value(identifier, 
                            com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo.class);
                    // Same encoding as addMembers, so both operations expect the same argument
                    // layout on the server.
                    out.write_value(castArray(members),
                            com.ibm.workplace.interfaces.value.MemberRoleVo[].class);

                    // the reply carries no value, so its stream is not kept
                    _invoke(out);

                    return;

                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals(
                            "IDL:com/ibm/workplace/interfaces/_exception/MembershipEx:1.0"))
                        throw (com.ibm.workplace.interfaces.exception.MembershipException) in.
                                read_value(com.ibm.workplace.interfaces.exception.MembershipException.class);
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    removeMembers(identifier, members);
                    return;
                } finally {
                    this._releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else { // LOCAL SERVANT INVOCATION

            // Checked against Membership, as removeMembers is a business operation of that
            // interface.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeMembers", com.ibm.workplace.interfaces.service.Membership.class);
            if (so == null) {
                removeMembers(identifier, members);
                return;
            }
            try {

                // copy inbound arguments

                Object args[] = new Object[2];
                args[0] = identifier;
                args[1] = members;

                args = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo identifierCopy = (com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo) args[0];
                com.ibm.workplace.interfaces.value.MemberRoleVo[] membersCopy = (com.ibm.workplace.interfaces.value.MemberRoleVo[]) args[1];

                ((com.ibm.workplace.interfaces.service.Membership) so.servant).removeMembers(identifierCopy, membersCopy);

                return;
            } catch (Throwable ex) {
                Throwable ex2 = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (ex2 instanceof com.ibm.workplace.interfaces.exception.MembershipException)
                    throw (com.ibm.workplace.interfaces.exception.MembershipException) ex2;
                throw javax.rmi.CORBA.Util.wrapException(ex2);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

}
