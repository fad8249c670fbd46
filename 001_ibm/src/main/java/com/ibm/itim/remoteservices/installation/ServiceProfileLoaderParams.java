/*
 * Holds the options for one service profile loader install: profile name, replace flag, jar path,
 * language pack flag, locale name and update-all flag. They are filled either from a map of
 * command line arguments or through setters. Each accessor wraps its field read or write in
 * entry/exit tracing: it builds an AspectJ JoinPoint from a static part and passes it to the
 * before method of the ServiceProfileLoaderParamsEntryExit singleton. It then does the read or
 * write, and calls an afterReturning method only when that class's shared isLoggable flag is set.
 * The static initializer builds the static parts in preClinit before installing the __trc logger,
 * and both finish before any accessor can run.
 */
package com.ibm.itim.remoteservices.installation;

import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Object that encapsulates the options and data for an install of the loader
 */
public class ServiceProfileLoaderParams implements Serializable
{
	/**
	 * Fixed serial version, so deserialization checks this value rather than one computed from the
	 * class shape.
	 */
	private static final long serialVersionUID = 7424065286171053358L;
	/**
	 * Set only from the "profileName" key (no leading dash, unlike the flags) or setProfileName;
	 * stays null otherwise.
	 */
	private String profileName;
	
	/**
	 * True if the profile should attempt to be replaced if already found
	 */
	private boolean replaceForms = true;
	
	/**
	 * The jar to load the profile from
	 */
	private String jarPath;
	
	/**
	 * True if the profile represents a language pack
	 */
	private boolean languagePack = false;
	
	/**
	 * The locale of the language pack
	 */
	private String localeName;
	
	/**
	 * True if everything is to be updated
	 */
	private boolean updateAll = false;
	
	/**
	 * Constructs the parameters from arguments
	 * @param argMap  A map of the command line arguments
	 */
	public ServiceProfileLoaderParams(Map argMap)
	{
		// Populate the params with the command line arguments
		Iterator iter = argMap.keySet().iterator();
		// A Map holds each key once, so each option is applied at most once, and keys that match
		// no test are ignored.
		while (iter.hasNext())
		{
			// Keys and values are cast to String, so a non-String entry throws ClassCastException,
			// and a null key throws NullPointerException at the first equals call.
			String name = (String)iter.next();
			// The value is read for every key but used only by "profileName", "-jar" and
			// "-locale"; a missing value leaves that field null.
			String value = (String)argMap.get(name);
			// The tests are separate ifs rather than else-if, so all five run for each key, though
			// at most one can match. Example: {"profileName"->"P", "-noreplace"->anything} gives
			// profileName "P" and replaceForms false.
			if (name.equals("profileName"))
				profileName = value;
			// A presence-only flag: its value is ignored, and no key turns replaceForms back to
			// true.
			if (name.equals("-noreplace"))
				replaceForms = false;
			if (name.equals("-jar"))
				jarPath = value;
			// Also presence-only; nothing in this loop touches updateAll, so a map-built object
			// keeps it false.
			if (name.equals("-languagepack"))
				languagePack = true;
			if (name.equals("-locale"))
				localeName = value;
		}
	}
	
	/**
	 * Constructs an empty parameter object
	 */
	public ServiceProfileLoaderParams()
	{
		
	}

	/**
	 * @return Returns the profileName
	 */
	public String getProfileName()
	{
		// A getter has no arguments, so the join point carries only this, as both the executing
		// object and the target.
		JoinPoint joinPoint = Factory.makeJP(getProfileNamePart, this, this);
		// The before call must come first, because it refreshes the shared isLoggable flag that
		// the exit check below reads.
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		String result = profileName;
		// ajc$if$27815671 returns the same isLoggable flag as every other ajc$if method, so exit
		// is traced only if the entry check found DEBUG_MAX enabled.
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$27815671())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$2$c29bdfb4(result, getProfileNamePart);
		// The field is copied into result before tracing, so the value logged is the value
		// returned.
		return result;
	}

	/**
	 * @param profileName The profileName to set
	 */
	public void setProfileName(String profileName)
	{
		// The new value is the join point argument, so the entry trace shows what is being set.
		JoinPoint joinPoint = Factory.makeJP(setProfileNamePart, this, this, profileName);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		this.profileName = profileName;
		// Setters return nothing, so they use the $11 exit method that takes no result.
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$67b2f949())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$11$96b80ff(setProfileNamePart);
	}	
	
	/**
	 * @return Returns the replaceForms
	 */
	public boolean replaceForms()
	{
		// Defaults to true and turns false only through "-noreplace" in the constructor map.
		JoinPoint joinPoint = Factory.makeJP(replaceFormsPart, this, this);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		boolean result = replaceForms;
		// Boolean results go to the $3 exit method, whose parameter is a primitive boolean.
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$89e7d175())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$3$8e3a0ceb(result, replaceFormsPart);
		return result;
	}	
	
	/**
	 * @return Returns the jarPath
	 */
	public String getJarPath()
	{
		JoinPoint joinPoint = Factory.makeJP(getJarPathPart, this, this);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		String result = jarPath;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$27815671())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$2$c29bdfb4(result, getJarPathPart);
		return result;
	}

	/**
	 * @return Returns the languagePack
	 */
	public boolean getLanguagePack()
	{
		JoinPoint joinPoint = Factory.makeJP(getLanguagePackPart, this, this);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		boolean result = languagePack;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$89e7d175())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$3$8e3a0ceb(result, getLanguagePackPart);
		return result;
	}

	/**
	 * @param languagePack The languagePack to set
	 */
	public void setLanguagePack(boolean languagePack)
	{
		// JoinPoint arguments are Objects, so the primitive flag is boxed through
		// Conversions.booleanObject before it is passed.
		JoinPoint joinPoint = Factory.makeJP(setLanguagePackPart, (Object)this, (Object)this,
			(Object)Conversions.booleanObject(languagePack));
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		// The assignment sits between entry and exit tracing, matching the order of the other
		// setters.
		this.languagePack = languagePack;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$67b2f949())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$11$96b80ff(setLanguagePackPart);
	}
	
	/**
	 * @param localeName
	 */
	public void setLocaleName(String localeName)
	{
		JoinPoint joinPoint = Factory.makeJP(setLocaleNamePart, this, this, localeName);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		this.localeName = localeName;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$67b2f949())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$11$96b80ff(setLocaleNamePart);
	}	
	
	/**
	 * @return Returns the localeName
	 */
	public String getLocaleName()
	{
		JoinPoint joinPoint = Factory.makeJP(getLocaleNamePart, this, this);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		String result = localeName;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$27815671())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$2$c29bdfb4(result, getLocaleNamePart);
		return result;
	}
	
	/**
	 * @return Returns the updateAll
	 */
	public boolean updateAll()
	{
		// Only setUpdateAll changes this value; otherwise it keeps its false default.
		JoinPoint joinPoint = Factory.makeJP(updateAllPart, this, this);
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		boolean result = updateAll;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$89e7d175())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$3$8e3a0ceb(result, updateAllPart);
		return result;
	}

	/**
	 * @param updateAll The updateAll to set
	 */
	public void setUpdateAll(boolean updateAll)
	{
		// Boxed the same way as in setLanguagePack so the entry trace can list the boolean
		// argument.
		JoinPoint joinPoint = Factory.makeJP(setUpdateAllPart, (Object)this, (Object)this,
			(Object)Conversions.booleanObject(updateAll));
		ServiceProfileLoaderParamsEntryExit.aspectOf()
			.ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(joinPoint);
		this.updateAll = updateAll;
		if (ServiceProfileLoaderParamsEntryExit.ajc$if$67b2f949())
			ServiceProfileLoaderParamsEntryExit.aspectOf()
				.ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$11$96b80ff(setUpdateAllPart);
	}	
	
	/**
	 * Returns an empty string
	 */
	@Override
	public String toString()
	{
		// Printing or concatenating an instance therefore shows none of its options.
		return "";
	}
	
	/**
	 * Trace logger shared by every instance; null until the static initializer installs it through
	 * ajc$set$__TRC.
	 */
	private static PDLogger __trc;
	/**
	 * These public static accessors are how ServiceProfileLoaderParamsEntryExit reads and writes
	 * the private logger.
	 */
	public static PDLogger ajc$get$__TRC() { return __trc; }
	public static void ajc$set$__TRC(PDLogger value) { __trc = value; }
	
	/**
	 * Static join point parts used for entry/exit tracing of the accessors
	 */
	private static JoinPoint.StaticPart getProfileNamePart;
	/**
	 * One static part per traced accessor, each built once in preClinit and then reused by makeJP
	 * and by the exit calls.
	 */
	private static JoinPoint.StaticPart setProfileNamePart;
	private static JoinPoint.StaticPart replaceFormsPart;
	private static JoinPoint.StaticPart getJarPathPart;
	private static JoinPoint.StaticPart getLanguagePackPart;
	private static JoinPoint.StaticPart setLanguagePackPart;
	private static JoinPoint.StaticPart setLocaleNamePart;
	private static JoinPoint.StaticPart getLocaleNamePart;
	private static JoinPoint.StaticPart updateAllPart;
	private static JoinPoint.StaticPart setUpdateAllPart;
	
	/**
	 * Runs once at class initialization, before any accessor can be called.
	 */
	static
	{
		// preClinit runs first so every static part is non-null before tracing can use it.
		preClinit();
		// Installs the trace logger; if the class lookup fails there, a NoClassDefFoundError is
		// thrown out of this initializer.
		ServiceProfileLoaderParamsEntryExit.ajc$interFieldInit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC();
	}
	
	private static void preClinit()
	{
		// The factory is tied to this class and source file name, so every signature it builds
		// reports this class as its declaring type.
		Factory factory = new Factory("ServiceProfileLoaderParams.java", ServiceProfileLoaderParams.class);
		// makeMethodSig takes modifiers ("1" is the public flag), method name, declaring type,
		// parameter types, parameter names, exception types and return type, all as strings; the
		// trailing number is passed through as given.
		getProfileNamePart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "getProfileName",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "", "", "", "java.lang.String"),
			88);
		// Unlike the getters, a setter's signature lists its parameter type and name, which are
		// then available to entry tracing.
		setProfileNamePart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "setProfileName",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "java.lang.String",
			"profileName", "", "void"), 92);
		// The name here is "replaceForms" with no get prefix, matching the method, so traces show
		// that exact name.
		replaceFormsPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "replaceForms",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "", "", "", "boolean"), 99);
		getJarPathPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "getJarPath",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "", "", "", "java.lang.String"),
			106);
		getLanguagePackPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "getLanguagePack",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "", "", "", "boolean"), 113);
		// The parameter type is the primitive "boolean", matching the declared setter rather than
		// the boxed argument.
		setLanguagePackPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "setLanguagePack",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "boolean", "languagePack", "",
			"void"), 120);
		setLocaleNamePart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "setLocaleName",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "java.lang.String", "localeName",
			"", "void"), 127);
		getLocaleNamePart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "getLocaleName",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "", "", "", "java.lang.String"),
			134);
		updateAllPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "updateAll",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "", "", "", "boolean"), 142);
		// The last static part built; the accessors use all ten parts, so none may stay null.
		setUpdateAllPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "setUpdateAll",
			"com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams", "boolean", "updateAll", "",
			"void"), 146);
	}
}
