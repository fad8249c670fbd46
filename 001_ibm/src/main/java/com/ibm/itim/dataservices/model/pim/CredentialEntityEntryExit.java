/*
 * Provides entry and exit tracing for CredentialEntity as a singleton AspectJ aspect. Class
 * initialization creates the one instance, and aspectOf hands it out or reports why it could not
 * be created. A trace logger is placed into CredentialEntity through the field-init and
 * set-dispatch methods, and every advice method reaches it through the get dispatch. The before
 * advice records entry and refreshes the shared isLoggable flag at DEBUG_MAX; the ten
 * after-returning variants, one per result kind, record exit with the returned value, and the ten
 * if-tests return that same flag.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit trace aspect for CredentialEntity. Member names are the ones
 * the AspectJ weaver refers to from the woven code.
 */
public class CredentialEntityEntryExit
{

	/**
	 * Cached CredentialEntity class, resolved by name on the first logger initialization and
	 * reused afterwards.
	 */
	static Class credentialEntityClass;
	/**
	 * Whether DEBUG_MAX tracing was enabled at the latest entry advice; static, so every advised
	 * call on every thread reads and writes this one value.
	 */
	private static boolean isLoggable;
	/**
	 * Holds any error from creating the singleton, so aspectOf can attach it as the cause of
	 * NoAspectBoundException.
	 */
	private static Throwable initFailureCause;
	static
	{
		try
		{
			isLoggable = false;
			// Creates the singleton; the instance field is declared below without an initializer,
			// so this assignment is not overwritten when initialization reaches that declaration.
			postClinit();
		}
		catch (Throwable ex) {
			// Catching Throwable keeps class initialization from failing; the singleton stays null
			// and the cause is kept for aspectOf.
			initFailureCause = ex;
		}
	}

	/**
	 * Initializes the trace logger introduced into CredentialEntity.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC()
	{
		Class entityClass = credentialEntityClass;
		if(entityClass == null)
		{
			try
			{
				// Resolves the class by name on first use; a failure is rethrown as
				// NoClassDefFoundError with the same message, turning the checked exception into
				// an error.
				entityClass = Class.forName("com.ibm.itim.dataservices.model.pim.CredentialEntity");
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
			credentialEntityClass = entityClass;
		}
		// Stores a trace logger obtained for CredentialEntity into that class through the set
		// dispatch, where the advice later reads it via the get dispatch.
		ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC(JLogUtil.getTraceLogger(entityClass));
	}

	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC()
	{
		// Reads the logger held by CredentialEntity through its static accessor; every advice
		// method obtains the logger here.
		return CredentialEntity.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC(PDLogger pdlogger)
	{
		CredentialEntity.ajc$set$__TRC(pdlogger);
	}

	public CredentialEntityEntryExit()
	{
	}


	/**************** Logging *******************/



	public void ajc$before$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$1$cd102c33(JoinPoint jp)
	{
		// Re-evaluated on every advised entry, so a level change takes effect at the next call;
		// this result is also what the if-tests below return.
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().isLoggable(Level.DEBUG_MAX);
		if(isLoggable)
		{
			Signature s = jp.getSignature();
			// Logs the declaring type name, the method name and the call's arguments.
			ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().entry(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), jp.getArgs());
		}
	}

	/**
	 * Exit for methods returning an object; the variants after it for boolean, char, double,
	 * float, long, int, short and byte differ only in the parameter type of the result.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$2$c29bdfb4(Object result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$3$8e3a0ceb(boolean result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$4$d4b5197d(char result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$5$72ba8b62(double result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$6$541d1137(float result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$7$7da11117(long result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$8$17eb3104(int result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$9$f5841317(short result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$10$e3c940b(byte result, JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	/**
	 * Exit for methods with no result, so exit is called without a value.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$11$96b80ff(JoinPoint.StaticPart notJP)
	{
		Signature s = notJP.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit$com_ibm_itim_dataservices_model_pim_CredentialEntity$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName());
	}

	/**
	 * One of ten identical tests that all return the shared isLoggable flag, so any condition
	 * built on them follows the value set by the most recent entry advice on any thread.
	 */
	public static final boolean ajc$if$74e690b1()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$ed61ee2d()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$af3e739b()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$1b4be596()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$a2a08661()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$5c1fe1c1()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$11dcb174()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$58aa7881()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$3cf7124d()
	{
		return isLoggable;
	}

	public static final boolean ajc$if$616e98d9()
	{
		return isLoggable;
	}

	public static CredentialEntityEntryExit aspectOf()
	{
		// Null means postClinit failed during class initialization; the recorded cause travels
		// with the exception.
		if(ajc$perSingletonInstance == null)
			throw new NoAspectBoundException("com_ibm_itim_dataservices_model_pim_CredentialEntityEntryExit", initFailureCause);
		else
			return ajc$perSingletonInstance;
	}

	public static boolean hasAspect()
	{
		// True only once class initialization has created the singleton.
		if(ajc$perSingletonInstance != null)
			return true;
		else
			return false;
	}

	private static void postClinit()
	{
		ajc$perSingletonInstance = new CredentialEntityEntryExit();
	}

	/**
	 * The single aspect instance, set once during class initialization; null if that failed.
	 */
	public static CredentialEntityEntryExit ajc$perSingletonInstance;

}
