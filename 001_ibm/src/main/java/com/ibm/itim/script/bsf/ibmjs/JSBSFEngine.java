package com.ibm.itim.script.bsf.ibmjs;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.exception.ITIMRuntimeException;
import com.ibm.itim.script.GlobalFunction;
import com.ibm.itim.script.ScriptUtils;
import com.ibm.itim.script.bsf.ExtendedBSFException;
import com.ibm.itim.script.bsf.ITIMBSFScriptEvaluator;
import com.ibm.itim.script.wrappers.ObjectWrapperManager;
import com.ibm.jscript.IValue;
import com.ibm.jscript.InterpretException;
import com.ibm.jscript.JSContext;
import com.ibm.jscript.bsf.IBMJSBSFEngine;
import com.ibm.jscript.engine.ExtendedJSContext;
import com.ibm.jscript.parser.ParseException;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.apache.bsf.BSFDeclaredBean;
import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;

/**
 * BSF engine for IBM JavaScript that restricts Java access to configured classes and wraps declared beans.
 */
public class JSBSFEngine extends IBMJSBSFEngine
{
	public static final String IBMJS_LANG = "javascript";

	private static final String INSTANTIATION_ERROR = "com.ibm.itim.script.bsf.ibmjs.INSTANTIATION_ERROR";

	private static final String DECLARE_BEAN_FAILED = "com.ibm.itim.script.bsf.ibmjs.DECLARE_BEAN_FAILED";

	/**
	 * Options installed by initialize. Scripts may load only classes listed under keys starting
	 * with ITIM.java.access, and may not call methods listed under keys starting with
	 * ITIM.java.method.deny.
	 */
	private static class ITIMJSOptions extends ExtendedJSContext
	{
		private static final String WHITE_LIST_PREFIX = "ITIM.java.access";

		private static final String DENIED_METHODS_PREFIX = "ITIM.java.method.deny";

		private static final String PACKAGE_SEPARATOR = ".";

		private Set<String> classNameSet; // fully qualified class name

		private Set<String> packageSet; // only package, no wildcard (because wildcard was truncated while packagePart())

		private Set<String> deniedMethodsSet;

		public ITIMJSOptions()
		{
			super(false);
			this.classNameSet = new HashSet<String>();
			this.packageSet = new HashSet<String>();
			this.deniedMethodsSet = new HashSet<String>();
			loadWhiteAndDeniedList();
		}

		public boolean hasJUnitExtensions()
		{
			return false;
		}

		public boolean hasDefaultListOp()
		{
			return false;
		}

		public boolean autoConvertJavaArgsToString()
		{
			return true;
		}

		public boolean ignoreJavaCallAmbiguities()
		{
			return true;
		}

		public boolean errorOnUnknownIdentifier()
		{
			return true;
		}

		public boolean hasGlobalObjectExtensions()
		{
			return false;
		}

		/**
		 * Rejects the methods listed in the denied methods list; all other methods are allowed.
		 */
		public boolean isJavaMethodAllowed(Method method)
		{
			// Entries are matched as declaring class name, ".", method name, for example
			// "java.lang.System.exit". All overloads share one entry. An entry must name the class
			// that declares the method, not a subclass that inherits it.
			String methodPath = method.getDeclaringClass().getName() + "." + method.getName(); //$NON-NLS-1$
			if (deniedMethodsSet.contains(methodPath))
			{
				return false;
			}
			return true;
		}

		/**
		 * We only allow those classes that are included in the classNameSet or packageSet to be loaded.
		 */
		public Class loadClass(String className) throws ClassNotFoundException
		{
			// An exact class name match is checked first, then the class's own package. Only that
			// immediate package matches: with "a.b.*" listed, "a.b.C" loads but "a.b.d.C" does
			// not.
			if (!classNameSet.contains(className))
			{
				if (!packageSet.contains(packagePart(className)))
				{
					throw new ClassNotFoundException();
				}
			}
			return super.loadClass(className);
		}

		private final void loadWhiteAndDeniedList()
		{
			// Rebuilds all three sets from the script properties. Every key that starts with a
			// prefix counts, so several suffixed keys can each add one entry.
			Properties props = ScriptUtils.getScriptProperties();
			this.classNameSet.clear();
			this.packageSet.clear();
			this.deniedMethodsSet.clear();

			Enumeration keys = props.keys();
			while (keys.hasMoreElements())
			{
				String key = (String) keys.nextElement();
				if (key.startsWith(WHITE_LIST_PREFIX))
				{
					String accessLine = props.getProperty(key);
					accessLine = trim(accessLine);

					// A trailing "*" marks a package. "a.b.*" stores "a.b". Everything after the
					// last "." is dropped, so "a.b*" stores "a".
					if (accessLine.endsWith("*")) { //$NON-NLS-1$
						packageSet.add(packagePart(accessLine));
					}
					else {
						classNameSet.add(accessLine);
					}
				}
				else if (key.startsWith(DENIED_METHODS_PREFIX))
				{
					String deniedMethodLine = props.getProperty(key);
					deniedMethodLine = trim(deniedMethodLine);

					deniedMethodsSet.add(deniedMethodLine);
				}
			}
		}

		/**
		 * Strips surrounding whitespace and one trailing ";". For example, " a.b.C; " becomes
		 * "a.b.C".
		 */
		private static final String trim(String accessLine)
		{
			accessLine = accessLine.trim();
			if (accessLine.endsWith(";") ) //$NON-NLS-1$
				accessLine = accessLine.substring(0, accessLine.length() -1 );
			return accessLine;
		}

		private static final String packagePart(String accessLine)
		{
			// "a.b.C" becomes "a.b". Input with no "." throws StringIndexOutOfBoundsException
			// because lastIndexOf returns -1.
			accessLine = accessLine.substring(0, accessLine.lastIndexOf(PACKAGE_SEPARATOR) );
			return accessLine;
		}
	}

	/***********************************************************************************
	 * Wraps declared beans via ObjectWrapperManager before declaring them.
	 * Also, supports initialization of java classes
		 * 
		 * @param bean java object declared to the script context
	 */
	public void declareBean(BSFDeclaredBean bean) throws BSFException
	{
		// A Class bean is replaced by a new instance from its no-argument constructor, and a
		// failure is reported as INSTANTIATION_ERROR. A GlobalFunction becomes a callable script
		// function. Any other object is wrapped by ObjectWrapperManager for the "javascript"
		// language.
		if (bean.bean instanceof Class)
		{
			try {
				bean.bean = ((Class) bean.bean).newInstance();
			}
			catch(InstantiationException ex) {
				throw new ExtendedBSFException(BSFException.REASON_EXECUTION_ERROR, INSTANTIATION_ERROR, new Object[] { bean.bean }, ex);
			}
			catch(IllegalAccessException ex) {
				throw new ExtendedBSFException(BSFException.REASON_EXECUTION_ERROR, INSTANTIATION_ERROR, new Object[] { bean.bean }, ex);
			}
		}	
		else if (bean.bean instanceof GlobalFunction)
		{
		    bean.bean = new IBMJSGlobalFunction((GlobalFunction) bean.bean);
		}
		else
		{
			bean.bean = ObjectWrapperManager.getInstance().wrapInternalObject(bean.name, bean.bean, IBMJS_LANG, null);
		}
		
		try {
			// set the declared bean in the IBM JavaScript runtime
			super.declareBean(bean);
		}
		catch(BSFException ex) {
			throw new ExtendedBSFException(BSFException.REASON_EXECUTION_ERROR, DECLARE_BEAN_FAILED, new Object[] { bean.name }, ex);
		}
	}

	/***********************************************************************************
	 * Evaluates the script and returns its result as a Java object.
	 */
	public Object eval(String source, int lineNo, int columnNo, Object expr) throws BSFException
	{
		// Both marker beans are declared again on every evaluation, before the script runs.
		bsfMgr.declareBean("__SCRIPT_LANG__", IBMJS_LANG, String.class); //$NON-NLS-1$
		bsfMgr.declareBean("__SCRIPT_PARAM__", new Object(), Object.class); //$NON-NLS-1$
		try {
			IValue retValue = jsInterpreter.interpret(expr.toString());
			return convertToJavaObject(retValue);
		}
		catch(InterpretException ex) {
			String msg = ex.getLocalizedMessage();
			Throwable t = ex.getCause();
			// An ITIMRuntimeException raised inside a called function is rethrown unchanged rather
			// than folded into a BSFException.
			if (t instanceof ITIMRuntimeException){
				throw (ITIMRuntimeException) t;
			}
			// append the cause to the message, or the retry marker for JNDI errors
			String[] retryOn = ITIMBSFScriptEvaluator.readRetryOnProperty();
			// Extra text is appended only when there is a cause and the retry-on property has a
			// non-null first entry. For the two JNDI message ids, that first entry is appended.
			// Otherwise the cause's message id or message is appended. No separator is added.
			if ( t != null && retryOn != null && retryOn.length > 0 && retryOn[0] != null) {
				String originalMsg = null;
				if (t instanceof ITIMException){
					originalMsg=((ITIMException)t).getMessageId();
				} else {
					originalMsg=t.getMessage();
				}
		        if (originalMsg != null){
            		originalMsg = originalMsg.trim();
	            	if(originalMsg.equalsIgnoreCase("standardException.jndiServiceUnavailable") || originalMsg.equalsIgnoreCase("standardException.jndiCommunicationException")) //$NON-NLS-1$ //$NON-NLS-2$
	            		msg=msg + retryOn[0];
	            	else
	            		msg=msg + originalMsg;
		        }
			}
			throw new BSFException(BSFException.REASON_EXECUTION_ERROR, msg);
		}
		catch(ParseException ex) {
			throw new BSFException(BSFException.REASON_EXECUTION_ERROR, ex.getLocalizedMessage());
		}
	}
	

	/***********************************************************************************
	 * Installs the ITIM JavaScript options and calls super method
	 */

	public void initialize(BSFManager mgr, String lang, Vector declaredBeans) throws BSFException
	{
		// Installs these options as the static JSContext before the superclass initializes.
		JSContext.init(new ITIMJSOptions());

		super.initialize(mgr, lang, declaredBeans);
	}

	public void terminate()
	{
		super.terminate();
	}

	/**
	 * A script array whose Java form is a List becomes an array typed by the first element's
	 * class, or Object when the first element is null. Every element must be an instance of that class, otherwise the store throws
	 * ArrayStoreException. An empty list is returned as the List itself. A null value gives null.
	 */
	private Object convertToJavaObject(IValue value) throws InterpretException
	{
		Object rv = null;
		if (value != null) {
			if (value.isArray() && !value.toJavaObject().getClass().isArray())
			{
				List list = (List) value.toJavaObject();
				if (list.size() > 0) {
					// setup an array of the type of the first element
					Object first = list.get(0);
					Object[] arr = (Object[]) Array.newInstance(first == null ? Object.class : first.getClass(), list.size());
					for (int i = 0; i < list.size(); i++) {
						arr[i] = list.get(i);
					}
					return arr;
				}
			}
			rv = value.toJavaObject();
		}
		return rv;
	}
}
