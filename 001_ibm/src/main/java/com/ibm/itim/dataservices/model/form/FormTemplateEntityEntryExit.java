/*
 * Supplies entry and exit tracing at DEBUG_MAX for calls described by AspectJ join points, writing
 * through the logger kept in FormTemplateEntity's static trace field. initTrace must run before
 * any advice method, because getTraceDispatch otherwise returns whatever that field holds, which
 * is null at first. beforeEntry tests the level, stores the answer in the shared isLoggable flag
 * and logs the method's declaring type, name and arguments. The afterReturning variants log the
 * method name with its return value, one per primitive type plus Object and void. A single
 * instance is created during class initialization and handed out by aspectOf.
 */
package com.ibm.itim.dataservices.model.form;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class FormTemplateEntityEntryExit
{
	/**
	 * Holds the level check result from the most recent beforeEntry call; being static, it is
	 * shared by every caller and thread.
	 */
	private static boolean isLoggable = false;
	/**
	 * Set only if creating the singleton fails during class initialization, and then passed as the
	 * cause by aspectOf.
	 */
	private static Throwable initFailureCause;

	public static FormTemplateEntityEntryExit perSingletonInstance;
	/**
	 * Cached Class of FormTemplateEntity, filled by the first initTrace call so later calls skip
	 * the name lookup.
	 */
	static Class entityClass;

	static
	{
		try
		{
			isLoggable = false;
			postClinit();
		}
		catch (Throwable initFailure)
		{
			initFailureCause = initFailure;
		}
	}

	public static void initTrace()
	{
		Class class_;
		if (entityClass == null)
			try
			{
				class_ = Class.forName("com.ibm.itim.dataservices.model.form.FormTemplateEntity");
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				// A missing class is rethrown as NoClassDefFoundError, an Error, so callers need
				// not handle a checked exception.
				throw new NoClassDefFoundError(classNotFoundException.getMessage());
			}
		else
			class_ = entityClass;
		entityClass = class_;
		// The logger is named after FormTemplateEntity and stored in that class's static field,
		// not here.
		setTraceDispatch(JLogUtil.getTraceLogger(class_));
	}

	public static PDLogger getTraceDispatch()
	{
		return FormTemplateEntity.getTrace();
	}

	public static void setTraceDispatch(PDLogger value)
	{
		FormTemplateEntity.setTrace(value);
	}

	public void beforeEntry(JoinPoint thisJoinPoint)
	{
		// Evaluated on every entry, so a level change on the logger takes effect at the next
		// traced call.
		isLoggable = (getTraceDispatch().isLoggable(Level.DEBUG_MAX));
		if (isLoggable)
		{
			Signature sig = thisJoinPoint.getSignature();
			getTraceDispatch().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
					thisJoinPoint.getArgs());
		}
	}

	/**
	 * Exit logging does not test the level itself, unlike beforeEntry.
	 */
	public void afterReturningObject(Object returnValue,JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningBoolean(boolean returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningChar(char returnValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningDouble(double returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningFloat(float returnValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningLong(long returnValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningInt(int returnValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningShort(short returnValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningByte(byte returnValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
				returnValue);
	}

	public void afterReturningVoid(JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature sig = thisJoinPointStaticPart.getSignature();
		getTraceDispatch().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
	}

	/**
	 * Each ifLoggable method returns the same isLoggable flag, as last set by beforeEntry.
	 */
	public static final boolean ifLoggable1()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable2()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable3()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable4()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable5()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable6()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable7()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable8()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable9()
	{
		return isLoggable;
	}

	public static final boolean ifLoggable10()
	{
		return isLoggable;
	}

	/**
	 * Throws NoAspectBoundException carrying initFailureCause when the instance was never created.
	 */
	public static FormTemplateEntityEntryExit aspectOf()
	{
		if (perSingletonInstance == null)
			throw new NoAspectBoundException(
					"com_ibm_itim_dataservices_model_form_FormTemplateEntityEntryExit",
					initFailureCause);
		else
			return perSingletonInstance;
	}

	public static boolean hasAspect()
	{
		if (perSingletonInstance != null)
			return true;
		else
			return false;
	}

	private static void postClinit()
	{
		perSingletonInstance = new FormTemplateEntityEntryExit();
	}
}
