/*
 * Forwards each PasswordManager call to a PasswordManagerBean instance obtained from the EJB
 * container, and wraps every call in the container's bookkeeping before and after the call. Each
 * method borrows an EJSDeployedSupport object from the container. If the container reports that
 * JACC authorization needs the call arguments, the method packs them into an Object array. It then
 * calls preInvoke with a fixed method index to get the bean and calls the bean method with the
 * same signature. Declared exceptions are recorded as checked on the support object and rethrown
 * unchanged, and any other Throwable is recorded as unchecked and wrapped in a RemoteException.
 * postInvoke with the same index, and then putEJSDeployedSupport, run in nested finally blocks.
 * The class declares no fields and works only through the inherited container reference.
 */
package com.ibm.itim.apps.ejb.organization.account;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ibm.itim.util.Response;

import java.rmi.RemoteException;

/**
 * Each interface method is paired with a distinct integer index from 0 to 43, in declaration
 * order. The same index is passed to preInvoke and to postInvoke inside one method, so when
 * adding, removing or reordering methods each pair must be kept equal and unique.
 */
public class EJSRemoteStatelessenroleejb_PasswordManagerHome_702d2dff extends EJSWrapper implements PasswordManager {
    
    /**
     * Adds no setup beyond the no-argument EJSWrapper constructor. The declared RemoteException is
     * passed on to whoever creates the wrapper.
     */
    public EJSRemoteStatelessenroleejb_PasswordManagerHome_702d2dff() throws RemoteException {
        super();
    }

      /**
       * Uses index 0 and has one argument. It shows the pattern that every other method repeats:
       * borrow a support object, optionally expose the arguments, preInvoke, call the bean,
       * classify any exception, then postInvoke and release in nested finally blocks. The value
       * comes straight from the bean. This wrapper neither changes nor copies it.
       */
      public boolean isPasswordDictionaryEmpty(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        // The support object holds the per-call state. The catch clauses write exception status
        // into it, and postInvoke reads it with the same index. It is acquired before the try
        // block, so if this call fails, no finally block runs and nothing is released.
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        // callArgs is only a building slot. callArgsEx is what preInvoke receives, and it stays
        // null unless the JACC check below succeeds, so in the common case no array is allocated.
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        // The default false matters only on the path where a RemoteException is caught and not
        // rethrown. In that case the trailing return after the finally block hands back this
        // value.
        boolean ret = false;
        try {

            // The array is filled only when the container says JACC needs the EJB arguments. Slot
            // order must match the parameter order. Here the single slot holds the
            // AuthenticationObject.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[1]; 
                callArgs[0] = arg0;
                callArgsEx = callArgs;
            }
            // preInvoke gets the wrapper, the method index, the support object and either null or
            // the argument array, and returns the bean instance as Object. If it returns something
            // other than a PasswordManagerBean, the cast throws ClassCastException, which the
            // Throwable handler below wraps. If preInvoke itself throws, postInvoke and the
            // release still run through the finally blocks.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 0, s, callArgsEx);
            ret = beanRef.isPasswordDictionaryEmpty(arg0);
            // The return value is fixed before the finally block runs. postInvoke and the release
            // execute before the caller receives it. If postInvoke throws, that exception replaces
            // the return.
            return ret;
        }
        catch (RemoteException ex) {
            // A RemoteException from preInvoke or from the bean is only recorded as unchecked and
            // is not rethrown here. Control passes through the finally blocks and reaches the
            // trailing return with ret still false, unless postInvoke throws.
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            // ApplicationException is declared by the interface. It is marked as checked, so the
            // container's post-call handling can treat it as an application outcome, and it is
            // rethrown as the same object.
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            // Nesting the release inside its own finally means putEJSDeployedSupport runs even
            // when postInvoke throws. Without it, a failing postInvoke would leave the support
            // object unreturned.
            try {                
                // The index must equal the one given to preInvoke in this method, 0, so the
                // container closes the same call it opened.
                super.container.postInvoke(this, 0, s);               
            }
            finally {
                // Returns the support object to the container last, after postInvoke has finished
                // reading the exception status recorded in it.
                super.container.putEJSDeployedSupport(s);
            }
        }
        // This line is reached only after the RemoteException handler, which does not rethrow.
        // Every other path in the try block either returns or throws.
        return ret;
    }
      /**
       * Uses index 1. The two arguments occupy slots 0 and 1 of the JACC array in parameter order,
       * and the bean receives them unchanged. Only ApplicationException is declared, so anything
       * else except RemoteException reaches the caller wrapped in a RemoteException.
       */
      public Response combineAccessPasswordRulesAndReturnCumulateException(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        // Starts as null, so the trailing return after a swallowed RemoteException yields null
        // rather than a Response.
        Response ret = null;
        try {

            // For a call with an AuthenticationObject A and a Collection C, the array becomes [A,
            // C]. preInvoke receives it only when the container asks for arguments.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 1 here and in postInvoke below. Changing one without the other would make the
            // container's before and after handling refer to different methods.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 1, s, callArgsEx);
            ret = beanRef.combineAccessPasswordRulesAndReturnCumulateException(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            // Same as the other RemoteException handlers: recorded as unchecked and not rethrown,
            // so the method ends at the trailing return with null.
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 1, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after the RemoteException branch. It returns the initial null.
        return ret;
    }
      /**
       * Uses index 2. This is the three-argument overload that adds a DistinguishedName after the
       * Collection. The overload is chosen from the declared parameter types, so the bean call
       * below resolves to the bean's matching three-argument method.
       */
      public Response combinePasswordRulesAndReturnCumulateException(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,com.ibm.itim.dataservices.model.DistinguishedName arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // The three slots hold the AuthenticationObject, the Collection and the
            // DistinguishedName, in that order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgsEx = callArgs;
            }
            // Index 2 pairs with the postInvoke call further down.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 2, s, callArgsEx);
            ret = beanRef.combinePasswordRulesAndReturnCumulateException(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 2, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 3, and its only parameter is a primitive long instead of an
       * AuthenticationObject. The bean receives the primitive directly. Only the JACC array needs
       * a boxed copy.
       */
      public Response combinePasswordRulesAndReturnCumulateException(long arg0) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // An Object array cannot hold a primitive, so the long is boxed before it is stored.
            // For example, 42L becomes a Long whose value is 42, while the bean call below still
            // passes 42L.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[1]; 
                // Long.valueOf may return a cached instance for small values. Callers of preInvoke
                // see only the numeric value and should not depend on object identity.
                callArgs[0] = Long.valueOf(arg0);
                callArgsEx = callArgs;
            }
            // Index 3. If the preInvoke index and the postInvoke index drifted apart, the
            // container's start and end processing would belong to different methods.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 3, s, callArgsEx);
            ret = beanRef.combinePasswordRulesAndReturnCumulateException(arg0);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 3, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after a RemoteException is swallowed. It returns null.
        return ret;
    }
      /**
       * Uses index 4. This overload adds a primitive boolean after the long, and both are boxed
       * for the JACC array while the bean still receives the primitives.
       */
      public Response combinePasswordRulesAndReturnCumulateException(long arg0, boolean arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                // Boxes the long into slot 0, as in the single-argument overload.
                callArgs[0] = Long.valueOf(arg0);
                // The boolean is mapped onto the two shared constants rather than a new Boolean.
                // For example, true stores Boolean.TRUE and false stores Boolean.FALSE.
                callArgs[1] = arg1? Boolean.TRUE: Boolean.FALSE;
                callArgsEx = callArgs;
            }
            // Index 4, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 4, s, callArgsEx);
            ret = beanRef.combinePasswordRulesAndReturnCumulateException(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 4, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 5. This is the two-argument getAccountListData, taking an AuthenticationObject
       * and a DistinguishedName. It returns the bean's Response as-is, or null after a swallowed
       * RemoteException.
       */
      public Response getAccountListData(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // Slots 0 and 1 mirror the two parameters.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 5. The two overloads that follow use 6 and 7, so the three getAccountListData
            // variants stay distinguishable to the container even though they share a name.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 5, s, callArgsEx);
            ret = beanRef.getAccountListData(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 5, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 6. This overload's third parameter is a String. It differs from index 7 only in
       * that parameter's type, and Java picks the bean overload at compile time from that declared
       * type, so the String variant always forwards to the bean's String variant.
       */
      public Response getAccountListData(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.lang.String arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // The String goes into slot 2 unchanged. A null String is stored as null.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgsEx = callArgs;
            }
            // Index 6 must not be swapped with index 7. Both methods have the same name and
            // argument count, so the index is the only thing that tells the container which one is
            // running.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 6, s, callArgsEx);
            ret = beanRef.getAccountListData(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 6, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 7. This is the Collection-typed third-argument overload of getAccountListData.
       * Even when arg2 is null, the declared type Collection selects the bean's Collection
       * overload.
       */
      public Response getAccountListData(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.util.Collection arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // Slots hold the AuthenticationObject, the DistinguishedName and the Collection, in
            // order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgsEx = callArgs;
            }
            // Index 7, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 7, s, callArgsEx);
            ret = beanRef.getAccountListData(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 7, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 8. submitAccessPasswordChange takes five parameters: an AuthenticationObject, a
       * Collection, a DistinguishedName and two Strings. All five are references, so they go into
       * the array without boxing.
       */
      public Response submitAccessPasswordChange(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,com.ibm.itim.dataservices.model.DistinguishedName arg2,java.lang.String arg3,java.lang.String arg4) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // Five slots, filled in the same order the bean receives them.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[5]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgsEx = callArgs;
            }
            // Index 8 here and in postInvoke.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 8, s, callArgsEx);
            ret = beanRef.submitAccessPasswordChange(arg0,arg1,arg2,arg3,arg4);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 8, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 9. This submitPasswordChange overload has the same parameter types as
       * submitAccessPasswordChange at index 8 but forwards to a different bean method. Only
       * ApplicationException is declared beyond RemoteException.
       */
      public Response submitPasswordChange(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,com.ibm.itim.dataservices.model.DistinguishedName arg2,java.lang.String arg3,java.lang.String arg4) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // Five reference slots in parameter order, with the same shape as index 8.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[5]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgsEx = callArgs;
            }
            // Index 9. The other submitPasswordChange overloads use 10, 11 and 12.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 9, s, callArgsEx);
            ret = beanRef.submitPasswordChange(arg0,arg1,arg2,arg3,arg4);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 9, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 10. This overload takes a Date, a String and a Boolean object after the
       * Collection. It declares PasswordRuleException and InvalidPasswordException as well as
       * ApplicationException, and each gets its own handler, so all three are recorded as checked
       * and rethrown unchanged.
       */
      public Response submitPasswordChange(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,java.util.Date arg2,java.lang.String arg3,java.lang.Boolean arg4) throws java.rmi.RemoteException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // arg4 is already a Boolean object, so it is stored directly without the TRUE/FALSE
            // mapping used for primitives, and a null arg4 stays null.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[5]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgsEx = callArgs;
            }
            // Index 10, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 10, s, callArgsEx);
            ret = beanRef.submitPasswordChange(arg0,arg1,arg2,arg3,arg4);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 10, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after a swallowed RemoteException. It returns null.
        return ret;
    }
      /**
       * Uses index 11. This is the six-argument submitPasswordChange, which adds a second Boolean
       * object, and it declares the same three checked exceptions as index 10.
       */
      public Response submitPasswordChange(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,java.util.Date arg2,java.lang.String arg3,java.lang.Boolean arg4,java.lang.Boolean arg5) throws java.rmi.RemoteException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // Six slots, with the two Boolean objects in slots 4 and 5 exactly as passed,
            // including null.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[6]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgs[5] = arg5;
                callArgsEx = callArgs;
            }
            // Index 11. It differs from index 10 only in the extra trailing parameter.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 11, s, callArgsEx);
            ret = beanRef.submitPasswordChange(arg0,arg1,arg2,arg3,arg4,arg5);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 11, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 12. This submitPasswordChange overload takes a primitive long and a String. The
       * long is boxed only for the JACC array.
       */
      public Response submitPasswordChange(long arg0,java.lang.String arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                // For example, 7L is stored as a Long with value 7, while slot 1 takes the String
                // unchanged.
                callArgs[0] = Long.valueOf(arg0);
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 12, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 12, s, callArgsEx);
            ret = beanRef.submitPasswordChange(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 12, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 13. validateAccessPassword takes an AuthenticationObject, a Collection and a
       * String, and returns the bean's Response unchanged.
       */
      public Response validateAccessPassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,java.lang.String arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            // Three reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgsEx = callArgs;
            }
            // Index 13 here and in postInvoke.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 13, s, callArgsEx);
            ret = beanRef.validateAccessPassword(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 13, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 14. This validatePassword overload has a primitive boolean as its last
       * parameter, so only slot 4 needs boxing for the JACC array.
       */
      public Response validatePassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,com.ibm.itim.dataservices.model.DistinguishedName arg2,java.lang.String arg3,boolean arg4) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[5]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                // A primitive boolean becomes one of the two shared constants. For example, false
                // stores Boolean.FALSE. The bean call still receives the primitive.
                callArgs[4] = arg4 ? Boolean.TRUE : Boolean.FALSE;
                callArgsEx = callArgs;
            }
            // Index 14. The validatePassword overloads use 14, 15, 16 and 23.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 14, s, callArgsEx);
            ret = beanRef.validatePassword(arg0,arg1,arg2,arg3,arg4);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 14, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 15. validatePassword takes a primitive long and a String. The long is boxed for
       * the JACC array and passed as a primitive to the bean.
       */
      public Response validatePassword(long arg0,java.lang.String arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                // Boxing keeps the long's value. For example, 100L becomes a Long holding 100.
                callArgs[0] = Long.valueOf(arg0);
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 15, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 15, s, callArgsEx);
            ret = beanRef.validatePassword(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 15, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 16. This is the long, String, boolean overload of validatePassword. Two of the
       * three slots need boxing.
       */
      public Response validatePassword(long arg0,java.lang.String arg1,boolean arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        Response ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                // Slot 0 gets the boxed long and slot 2 gets a shared Boolean constant, while slot
                // 1 takes the String as-is.
                callArgs[0] = Long.valueOf(arg0);
                callArgs[1] = arg1;
                callArgs[2] = arg2 ? Boolean.TRUE : Boolean.FALSE;
                callArgsEx = callArgs;
            }
            // Index 16 here and in postInvoke.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 16, s, callArgsEx);
            ret = beanRef.validatePassword(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 16, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 17 and returns a PasswordRulesInfo instead of a Response. It declares
       * PasswordRuleException and AuthorizationException alongside ApplicationException, and all
       * three are recorded as checked and rethrown unchanged.
       */
      public com.ibm.passwordrules.standard.PasswordRulesInfo getCombinedPasswordRules(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,boolean arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.AuthorizationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        com.ibm.passwordrules.standard.PasswordRulesInfo ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                // The primitive boolean is mapped to Boolean.TRUE or Boolean.FALSE for the array
                // only.
                callArgs[2] = arg2 ? Boolean.TRUE : Boolean.FALSE;
                callArgsEx = callArgs;
            }
            // Index 17, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 17, s, callArgsEx);
            ret = beanRef.getCombinedPasswordRules(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            // As elsewhere, a RemoteException is recorded and not rethrown, so this method can
            // return a null PasswordRulesInfo through the trailing return.
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 17, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after the RemoteException branch. It returns null.
        return ret;
    }
      /**
       * Uses index 18. It takes an AuthenticationObject and a DistinguishedName and declares the
       * same three checked exceptions as index 17.
       */
      public com.ibm.passwordrules.standard.PasswordRulesInfo getCombinedPasswordRulesForIndividualAccounts(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.AuthorizationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        com.ibm.passwordrules.standard.PasswordRulesInfo ret = null;
        try {

            // Two reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 18, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 18, s, callArgsEx);
            ret = beanRef.getCombinedPasswordRulesForIndividualAccounts(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 18, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 19. It takes a Collection after the AuthenticationObject and declares
       * PasswordRuleException and ApplicationException but not AuthorizationException. An
       * AuthorizationException from the bean would therefore be recorded and rethrown only if it
       * is a kind of ApplicationException. Otherwise it falls to the Throwable handler and is
       * wrapped.
       */
      public com.ibm.passwordrules.standard.PasswordRulesInfo getCombinedPasswordRulesForServices(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        com.ibm.passwordrules.standard.PasswordRulesInfo ret = null;
        try {

            // Two slots hold the AuthenticationObject and the Collection.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 19, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 19, s, callArgsEx);
            ret = beanRef.getCombinedPasswordRulesForServices(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 19, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 20. It takes an AuthenticationObject and a DistinguishedName, and declares only
       * ApplicationException as checked.
       */
      public com.ibm.passwordrules.standard.PasswordRulesInfo getITIMPasswordRule(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        com.ibm.passwordrules.standard.PasswordRulesInfo ret = null;
        try {

            // The two arguments fill slots 0 and 1.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 20 here and in postInvoke.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 20, s, callArgsEx);
            ret = beanRef.getITIMPasswordRule(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 20, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 21. It is the only getter here that takes two plain Strings and no
       * AuthenticationObject, so any identity check depends entirely on what preInvoke does with
       * the call.
       */
      public com.ibm.passwordrules.standard.PasswordRulesInfo getPasswordRules(java.lang.String arg0,java.lang.String arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        com.ibm.passwordrules.standard.PasswordRulesInfo ret = null;
        try {

            // Both Strings go into the array unchanged, including null values.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 21, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 21, s, callArgsEx);
            ret = beanRef.getPasswordRules(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 21, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 22. It takes an AuthenticationObject and a DistinguishedName and returns the
       * bean's PasswordRulesInfo unchanged.
       */
      public com.ibm.passwordrules.standard.PasswordRulesInfo getPasswordRulesInfo(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        com.ibm.passwordrules.standard.PasswordRulesInfo ret = null;
        try {

            // Two reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 22, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 22, s, callArgsEx);
            ret = beanRef.getPasswordRulesInfo(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 22, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 23. This validatePassword overload returns a Boolean object rather than a
       * primitive, so after a swallowed RemoteException the caller gets null, not false. Four
       * checked exception types are declared, and each is recorded and rethrown unchanged.
       */
      public java.lang.Boolean validatePassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1,java.lang.String arg2,boolean arg3) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.AuthorizationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Boolean ret = null;
        try {

            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[4]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                // Maps the primitive boolean to a shared Boolean constant for slot 3.
                callArgs[3] = arg3 ? Boolean.TRUE : Boolean.FALSE;
                callArgsEx = callArgs;
            }
            // Index 23. It is separated from the other validatePassword overloads because the
            // indices follow declaration order, not method name.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 23, s, callArgsEx);
            ret = beanRef.validatePassword(arg0,arg1,arg2,arg3);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 23, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after the RemoteException branch. It returns null.
        return ret;
    }
      /**
       * Uses index 24. changeExpiredPassword takes four Strings and returns a Long from the bean.
       * It declares ITIMFailedLoginException and InvalidPasswordException as well as
       * ApplicationException.
       */
      public java.lang.Long changeExpiredPassword(java.lang.String arg0,java.lang.String arg1,java.lang.String arg2,java.lang.String arg3) throws java.rmi.RemoteException, com.ibm.itim.apps.ITIMFailedLoginException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // Four String slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[4]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgsEx = callArgs;
            }
            // Index 24, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 24, s, callArgsEx);
            ret = beanRef.changeExpiredPassword(arg0,arg1,arg2,arg3);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ITIMFailedLoginException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 24, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 25. This overload adds a Boolean object and declares AuthorizationException as
       * a fourth checked type.
       */
      public java.lang.Long changeExpiredPassword(java.lang.String arg0,java.lang.String arg1,java.lang.String arg2,java.lang.String arg3,java.lang.Boolean arg4) throws java.rmi.RemoteException, com.ibm.itim.apps.ITIMFailedLoginException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // Five slots. The Boolean object in slot 4 is stored as passed.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[5]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgsEx = callArgs;
            }
            // Index 25 here and in postInvoke.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 25, s, callArgsEx);
            ret = beanRef.changeExpiredPassword(arg0,arg1,arg2,arg3,arg4);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ITIMFailedLoginException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 25, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 26. This six-argument changeExpiredPassword declares five checked types,
       * including PasswordValidationFailuresException, and each has its own handler before the
       * catch-all.
       */
      public java.lang.Long changeExpiredPassword(java.lang.String arg0,java.lang.String arg1,java.lang.String arg2,java.lang.String arg3,java.lang.Boolean arg4,java.lang.Boolean arg5) throws java.rmi.RemoteException, com.ibm.itim.apps.ITIMFailedLoginException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.identity.PasswordValidationFailuresException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // Six slots: four Strings, then the two Boolean objects as passed.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[6]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgs[5] = arg5;
                callArgsEx = callArgs;
            }
            // Index 26, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 26, s, callArgsEx);
            ret = beanRef.changeExpiredPassword(arg0,arg1,arg2,arg3,arg4,arg5);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ITIMFailedLoginException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.PasswordValidationFailuresException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 26, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 27. resetPassword takes only an AuthenticationObject and returns the bean's
       * Long. AuthorizationException and ApplicationException are rethrown unchanged.
       */
      public java.lang.Long resetPassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0) throws java.rmi.RemoteException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // A single slot holds the AuthenticationObject.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[1]; 
                callArgs[0] = arg0;
                callArgsEx = callArgs;
            }
            // Index 27, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 27, s, callArgsEx);
            ret = beanRef.resetPassword(arg0);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 27, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after a swallowed RemoteException. It returns null.
        return ret;
    }
      /**
       * Uses index 28. This is the five-argument submitPasswordSynchronize, taking a
       * DistinguishedName, a Date, a String and a Boolean after the AuthenticationObject. Four
       * checked types are declared and passed through unchanged.
       */
      public java.lang.Long submitPasswordSynchronize(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.util.Date arg2,java.lang.String arg3,java.lang.Boolean arg4) throws java.rmi.RemoteException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // Five reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[5]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgsEx = callArgs;
            }
            // Index 28. The six-argument and seven-argument overloads use 29 and 30.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 28, s, callArgsEx);
            ret = beanRef.submitPasswordSynchronize(arg0,arg1,arg2,arg3,arg4);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 28, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 29 and adds a second Boolean object. It declares the same checked exceptions as
       * index 28.
       */
      public java.lang.Long submitPasswordSynchronize(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.util.Date arg2,java.lang.String arg3,java.lang.Boolean arg4,java.lang.Boolean arg5) throws java.rmi.RemoteException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // Six slots, with both Boolean objects stored as passed.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[6]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgs[5] = arg5;
                callArgsEx = callArgs;
            }
            // Index 29, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 29, s, callArgsEx);
            ret = beanRef.submitPasswordSynchronize(arg0,arg1,arg2,arg3,arg4,arg5);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 29, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 30. This is the seven-argument submitPasswordSynchronize with three trailing
       * Boolean objects, and it also declares PasswordValidationFailuresException.
       */
      public java.lang.Long submitPasswordSynchronize(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.util.Date arg2,java.lang.String arg3,java.lang.Boolean arg4,java.lang.Boolean arg5,java.lang.Boolean arg6) throws java.rmi.RemoteException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.identity.PasswordValidationFailuresException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.Long ret = null;
        try {

            // Seven slots. This is the largest argument array built in this class.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[7]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgs[4] = arg4;
                callArgs[5] = arg5;
                callArgs[6] = arg6;
                callArgsEx = callArgs;
            }
            // Index 30, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 30, s, callArgsEx);
            ret = beanRef.submitPasswordSynchronize(arg0,arg1,arg2,arg3,arg4,arg5,arg6);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.PasswordValidationFailuresException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 30, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 31. generateITIMPassword takes an AuthenticationObject, a DistinguishedName and
       * a HashMap, and returns the bean's String. Only ApplicationException is declared.
       */
      public java.lang.String generateITIMPassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.util.HashMap arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // The HashMap reference goes into slot 2 itself. This wrapper does not copy it.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgsEx = callArgs;
            }
            // Index 31, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 31, s, callArgsEx);
            ret = beanRef.generateITIMPassword(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 31, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        // Reached only after a swallowed RemoteException. It returns a null String.
        return ret;
    }
      /**
       * Uses index 32. This is the two-argument generatePassword with a DistinguishedName.
       * PasswordRuleException and ApplicationException are rethrown unchanged.
       */
      public java.lang.String generatePassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.provisioning.PasswordRuleException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Two reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 32. The other generatePassword overloads use 33 and 34.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 32, s, callArgsEx);
            ret = beanRef.generatePassword(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 32, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 33. It takes two DistinguishedNames and a HashMap after the
       * AuthenticationObject. The bean receives them in the same order.
       */
      public java.lang.String generatePassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,com.ibm.itim.dataservices.model.DistinguishedName arg2,java.util.HashMap arg3) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.provisioning.PasswordRuleException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Four slots. The two DistinguishedNames keep their positions 1 and 2.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[4]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgsEx = callArgs;
            }
            // Index 33, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 33, s, callArgsEx);
            ret = beanRef.generatePassword(arg0,arg1,arg2,arg3);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 33, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 34. This overload takes a Collection instead of a DistinguishedName and also
       * declares AuthorizationException. Its argument count matches index 32, so only the declared
       * second parameter type picks between them.
       */
      public java.lang.String generatePassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.AuthorizationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Two slots: the AuthenticationObject and the Collection.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 34, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 34, s, callArgsEx);
            ret = beanRef.generatePassword(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 34, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 35. generatePasswordForRestore has the same parameters and declared exceptions
       * as index 34 but forwards to a different bean method.
       */
      public java.lang.String generatePasswordForRestore(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,java.util.Collection arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.AuthorizationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Two reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 35, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 35, s, callArgsEx);
            ret = beanRef.generatePasswordForRestore(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 35, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 36. generateSyncPassword takes a DistinguishedName and declares
       * PasswordRuleException, AuthorizationException and ApplicationException.
       */
      public java.lang.String generateSyncPassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.provisioning.PasswordRuleException, com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.AuthorizationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Two reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 36, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 36, s, callArgsEx);
            ret = beanRef.generateSyncPassword(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.provisioning.PasswordRuleException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 36, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 37. getChangePasswordAccounts takes three Strings and no AuthenticationObject.
       * It declares ITIMFailedLoginException and InvalidPasswordException, and both are rethrown
       * unchanged.
       */
      public java.lang.String getChangePasswordAccounts(java.lang.String arg0,java.lang.String arg1,java.lang.String arg2) throws java.rmi.RemoteException, com.ibm.itim.apps.ITIMFailedLoginException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Three String slots, stored as passed.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[3]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgsEx = callArgs;
            }
            // Index 37, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 37, s, callArgsEx);
            ret = beanRef.getChangePasswordAccounts(arg0,arg1,arg2);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ITIMFailedLoginException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 37, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 38. validateITIMPassword takes a DistinguishedName, a Person and a String after
       * the AuthenticationObject, and returns the bean's String. Only ApplicationException is
       * declared.
       */
      public java.lang.String validateITIMPassword(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,com.ibm.itim.dataservices.model.domain.Person arg2,java.lang.String arg3) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Four slots. The Person object is placed in the array by reference.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[4]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgsEx = callArgs;
            }
            // Index 38, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 38, s, callArgsEx);
            ret = beanRef.validateITIMPassword(arg0,arg1,arg2,arg3);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 38, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 39. validatePasswordForAutoProvisioning takes a Person, a Service and a String.
       * InvalidPasswordException and ApplicationException are marked checked and rethrown.
       */
      public java.lang.String validatePasswordForAutoProvisioning(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.domain.Person arg1,com.ibm.itim.dataservices.model.domain.Service arg2,java.lang.String arg3) throws java.rmi.RemoteException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.lang.String ret = null;
        try {

            // Four reference slots, in parameter order.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[4]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgsEx = callArgs;
            }
            // Index 39, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 39, s, callArgsEx);
            ret = beanRef.validatePasswordForAutoProvisioning(arg0,arg1,arg2,arg3);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 39, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 40. getAccounts returns the bean's Collection reference directly, or null after
       * a swallowed RemoteException.
       */
      public java.util.Collection getAccounts(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.util.Collection ret = null;
        try {

            // Two slots: the AuthenticationObject and the DistinguishedName.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[2]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgsEx = callArgs;
            }
            // Index 40, matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 40, s, callArgsEx);
            ret = beanRef.getAccounts(arg0,arg1);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 40, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 41. getResetPasswordEmailConfiguration takes only an AuthenticationObject and
       * returns the bean's List as-is.
       */
      public java.util.List getResetPasswordEmailConfiguration(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        java.util.List ret = null;
        try {

            // A single slot holds the AuthenticationObject.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[1]; 
                callArgs[0] = arg0;
                callArgsEx = callArgs;
            }
            // Index 41, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 41, s, callArgsEx);
            ret = beanRef.getResetPasswordEmailConfiguration(arg0);
            return ret;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 41, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }
      /**
       * Uses index 42. This is a void method, so there is no ret and no trailing return. Normal
       * completion and a swallowed RemoteException both end the method after the finally blocks
       * unless postInvoke throws.
       */
      public void suspendEnroleAccount(com.ibm.itim.dataservices.model.system.SystemUser arg0) throws java.rmi.RemoteException, com.ibm.itim.apps.ApplicationException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        try {

            // The single SystemUser argument is the only non-AuthenticationObject first parameter
            // among the single-argument methods.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[1]; 
                callArgs[0] = arg0;
                callArgsEx = callArgs;
            }
            // Index 42, paired with postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 42, s, callArgsEx);
            beanRef.suspendEnroleAccount(arg0);
        }
        catch (RemoteException ex) {
            // The RemoteException is recorded as unchecked and the method then returns normally,
            // because there is no value to hand back.
            s.setUncheckedException(ex);
        }
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {                
                super.container.postInvoke(this, 42, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
    }
      /**
       * Uses index 43. This is the second void method, validatePasswordSynchronize, and it reports
       * failure only through exceptions. Four checked types are declared, each with its own
       * handler.
       */
      public void validatePasswordSynchronize(com.ibm.itim.apps.ejb.home.AuthenticationObject arg0,com.ibm.itim.dataservices.model.DistinguishedName arg1,java.lang.String arg2,java.lang.Boolean arg3) throws com.ibm.itim.apps.ApplicationException, com.ibm.itim.apps.AuthorizationException, com.ibm.itim.apps.identity.InvalidPasswordException, com.ibm.itim.apps.identity.PasswordValidationFailuresException, java.rmi.RemoteException{
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        Object[] callArgs = null;
        Object[] callArgsEx = null;
        try {

            // Four slots. The Boolean object in slot 3 is stored as passed.
            if (super.container.doesJaccNeedsEJBArguments(this)){
                callArgs = new Object[4]; 
                callArgs[0] = arg0;
                callArgs[1] = arg1;
                callArgs[2] = arg2;
                callArgs[3] = arg3;
                callArgsEx = callArgs;
            }
            // Index 43 is the highest index and is matched by postInvoke below.
            PasswordManagerBean beanRef = (PasswordManagerBean) super.container.preInvoke(this, 43, s, callArgsEx);
            beanRef.validatePasswordSynchronize(arg0,arg1,arg2,arg3);
        }
        catch (com.ibm.itim.apps.AuthorizationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.InvalidPasswordException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.identity.PasswordValidationFailuresException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (com.ibm.itim.apps.ApplicationException ex) {
            s.setCheckedException(ex);
            throw ex;
        }                
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            // Index 43 must match the preInvoke call above.
            try {                
                super.container.postInvoke(this, 43, s);               
            }
            finally {
                super.container.putEJSDeployedSupport(s);
            }
        }
    }
}
