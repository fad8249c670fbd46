/*
 * Servlet filter that sorts each subform request into one of five kinds and prepares it before
 * passing it on. For set-value, get-value, adapter and legacy-consumable requests it converts the
 * request parameters into legacy names and values (provideLegacyParameters). Except for
 * legacy-consumable requests, it then checks and maps the operation value
 * (fixOperationParameterValue). It also wraps the request in a SubformRequest bound to a
 * SubformSession and stores per-field ACI permission maps and the locale in the session through
 * populateLegacyData. Adapter requests are redirected to a rebuilt legacy URL, static resources
 * pass through untouched, and anything else is redirected to the error URL. The current
 * SubformSession is shared across requests under the SUBFORM_LEGACY session attribute.
 */
package com.ibm.isim.ui.subforms;

import com.ibm.isim.ui.subforms.validation.ValidationException;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.util.Permission;
import com.ibm.itim.common.formModel.FieldName;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * An all-encompassing filter that will perform tasks as needed depending on the kind of subform request.
 */
public class IsimSubformLegacyFilter implements Filter {
    private static final String CLASSNAME = IsimSubformLegacyFilter.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

	/**
	 * Needs no configuration; init and destroy do nothing.
	 */
	public void init(FilterConfig filterConfig) throws ServletException {}

	/**
	 * Tasks to be performed during request handling.
	 *
	 * @see Filter
	 */
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		//Skip if request for ISC logout.
		if (((HttpServletRequest)req).getRequestURI().contains("ibm_security_logout")) {
			// Logout requests skip handle entirely, so none of its parameter checks, session setup
			// or redirects apply to them.
			chain.doFilter(req, resp);
			return;
		}
		// Validation and application failures are logged and rethrown as ServletException;
		// IOException and ServletException from handle propagate unchanged.
		try {
			// Specifically cast the ServletRequest and ServletResponse to
			// HttpServletRequest and HttpServletResponse, so we can operate on them
			// properly.
			handle((HttpServletRequest) req, (HttpServletResponse) resp, chain);
		} catch (ValidationException e) {
			LOGGER.log(Level.SEVERE, "FAILURE ", e);
			throw new ServletException(e);
		} catch (ApplicationException e) {
			LOGGER.log(Level.SEVERE, "FAILURE ", e);
			throw new ServletException(e);
		}
	}

	/**
	 * The request-kind tests run in a fixed order and the first match wins, so a request meeting
	 * more than one SubformUtil test is handled as the earliest kind.
	 */
	private void handle(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws IOException, ServletException, ValidationException, ApplicationException {
		LOGGER.log (Level.FINEST, "request.getRequestURL(): " + request.getRequestURL());

		if (SubformUtil.isISCSetValueRequest(request)){
			// Parameters are converted and the operation is checked before the session is looked
			// up, so an invalid operation throws ValidationException before any session state
			// changes.
			Map<String,String[]> legacyParameters = provideLegacyParameters(request.getParameterMap());
			fixOperationParameterValue (legacyParameters);
			SubformSession session = getSubformSession(request);
			// From here on the wrapper, not the original request, is what populateLegacyData,
			// SubformUtil and the rest of the chain receive.
			request = new SubformRequest(request, session);
			populateLegacyData(request, response, legacyParameters, true);
			// Runs after populateLegacyData with strict set, so by now an action parameter was
			// present and a non-null permission was granted, or an exception has already ended the
			// request.
			SubformUtil.setValueFromISCRequest(request, legacyParameters);
			chain.doFilter(request, response);
		} else if (SubformUtil.isISCGetValueRequest(request)){
			Map<String,String[]> legacyParameters = provideLegacyParameters(request.getParameterMap());
			fixOperationParameterValue (legacyParameters);
			HttpSession httpSession = request.getSession();
			// Unlike getSubformSession, this branch ignores instanceId and reuses whatever subform
			// session is current for the HTTP session.
			SubformSession session = (SubformSession) httpSession.getAttribute(SubFormLegacyConstants.SUBFORM_LEGACY);
	        if (session == null) {
	        	// A missing subform session is created under the key time plus underscore plus
	        	// field name, for example uniqueId 12345 and field x give 12345_x, and a null
	        	// field name gives 12345_; the constructor also stores it under that key.
	        	String uniqueId = String.valueOf(new Date().getTime());
	        	String fieldName = SubformUtil.provideSubformFielName(request);
	        	fieldName = (fieldName != null) ? fieldName : "";
	        	session = new SubformSession(uniqueId+"_"+fieldName, httpSession);
	        	session.setUniqueId(uniqueId);
	        	httpSession.setAttribute(SubFormLegacyConstants.SUBFORM_LEGACY, session);
	        }
	        request = new SubformRequest(request, session);
			populateLegacyData(request, response, legacyParameters, true);
			chain.doFilter(request, response);
        } else if (SubformUtil.isSubformStaticResourceRequest(request)){
        	// Static resources get no parameter conversion, session wrapper or legacy data.
        	chain.doFilter(request, response);
		} else if (SubformUtil.requiresISCtoLegacyAdapter(request)){
			Map<String,String[]> legacyParameters = provideLegacyParameters(request.getParameterMap());
			fixOperationParameterValue (legacyParameters);
			// The legacy URL is built from the converted parameters, so it carries legacy names
			// and the mapped operation value.
			String legacyConsumableURL = SubformUtil.constructLegacyURL(
					legacyParameters,
					SubformUtil.getSubformBaseUrl(request, legacyParameters));
			SubformSession session = getSubformSession(request);
			request = new SubformRequest(request, session);
			populateLegacyData(request, response, legacyParameters, true);
			// The chain is not continued here; only the session state stored just above carries
			// over to the request the redirect leads to.
			response.sendRedirect(legacyConsumableURL);
		} else if (SubformUtil.isLegacySubformConsumable(request)){
			// The operation value is not checked or mapped in this branch, so it keeps its
			// converted form.
			Map<String,String[]> legacyParameters = provideLegacyParameters(request.getParameterMap());
			HttpSession httpSession = request.getSession();
			SubformSession subformSession = (SubformSession) httpSession.getAttribute(SubFormLegacyConstants.SUBFORM_LEGACY);
        	// Legacy data is populated only when no subform session exists yet; an existing one is
        	// reused without refreshing permissions or locale.
        	if (subformSession == null) {
        		String uniqueId = String.valueOf(new Date().getTime());
        		String fieldName = SubformUtil.provideSubformFielName(request);
        		fieldName = (fieldName != null) ? fieldName : "";
        		subformSession = new SubformSession(uniqueId+"_"+fieldName, httpSession);
        		subformSession.setUniqueId(uniqueId);
        		httpSession.setAttribute(SubFormLegacyConstants.SUBFORM_LEGACY, subformSession);
        		request = new SubformRequest(request, subformSession);
    			// Non-strict, so a request without an action parameter is accepted and simply
    			// stores no permission maps.
    			populateLegacyData(request, response, legacyParameters, false);
        	} else {
        		request = new SubformRequest(request, subformSession);
        	}
			chain.doFilter(request, response);
		} else {
			// Any request matching none of the kinds above is sent to the error URL.
			response.sendRedirect(SubformUtil.getErrorUrl(request));
		}
	}

	public void destroy() {}
	
	/**
	 * Utility method to unmap the operation parameter value. 
	 * The value is validated and replaced with the equivalent legacy operation value.
	 * @param legacyParameters
	 * @throws ValidationException
	 */
	private static void fixOperationParameterValue(Map<String,String[]> legacyParameters) throws ValidationException {
		// Only the first value counts; for example an operation array {a, b} is checked on a alone
		// and replaced by a one-element array.
		String[] action = legacyParameters.get(SubFormLegacyConstants.legacyParam_operation);		
		if (action != null && action.length > 0){
			SubformUtil.SubformContextAction contextAction = SubformUtil.SubformContextAction.provideContextAction(action[0]);
			if (contextAction == null) {
				// A value with no matching context action is rejected outright.
				throw new ValidationException("Invalid value for argument '" + SubFormLegacyConstants.legacyParam_operation +"'." );
			}
			// The other parameters are checked against the chosen action before the operation
			// value is rewritten.
			contextAction.validateParameters(legacyParameters);
			legacyParameters.put(SubFormLegacyConstants.legacyParam_operation, new String[]{contextAction.getLegacyOperation()});
		} else {
			// A missing or empty operation is reported under the name of the action parameter
			// rather than operation.
			throw new ValidationException("Missing value for argument '" + SubFormLegacyConstants.iscParam_action +"'." );
		}		
	}	

	/**
         * Saves the legacy session related values passed in the request to session. 
	 * <br>1. The session would contain the used defined permissions to be used for the ACI permission evaluations.
	 * <br>2. The session would contain user's locale.
	 * @param request
	 * @param response
	 * @param legacyParameters 
	 * @param strict 
	 * @throws ValidationException 
	 * @throws RemoteException 
	 * @throws ApplicationException 
	 */
	private void populateLegacyData(HttpServletRequest request,
			HttpServletResponse response, Map<String,String[]> legacyParameters, boolean strict) throws ServletException, ValidationException, RemoteException, ApplicationException {
			// Permissions are handled first, so a failed permission check throws before the locale
			// is stored.
			populatePermissionData(request, response, legacyParameters, strict);
			populateAuthenticationData(request, response);
			populateLocale(request, response);
	}
	
	/**
	 * Session attribute names that each receive their own copy of the same single-entry permission
	 * map.
	 */
	private static final String[] aciMapNames = new String[] {
			"rfiPermissions",
			"attributePermissions",
			"permissions"
			};
	
        /**
         * Saves ACI permission to session.
         * @param request
         * @throws ApplicationException
         * @throws RemoteException
         */
	private void populatePermissionData(final HttpServletRequest request, final HttpServletResponse response, final Map<String, String[]> legacyParameters, final boolean strict) throws ValidationException, RemoteException, ApplicationException {
		// The action is read from the request itself, not from legacyParameters, so this sees the
		// unconverted value.
		String[] action = request.getParameterValues(SubFormLegacyConstants.iscParam_action);
		SubformUtil.SubformContextAction contextAction = null;
		if (action != null && action.length > 0){
			contextAction = SubformUtil.SubformContextAction.provideContextAction(action[0]);
		}
		if (contextAction != null){
			// The permission is derived from the converted parameters; null counts as a denial.
			String permission = contextAction.providePermission(legacyParameters);
			if (permission == null){
				throw new ValidationException("ACI permission failure." );
			}
			// Each of the three maps holds only the current field, for example {x=p} for field x
			// and permission p, and replaces any map stored earlier under that name; a fieldname
			// entry must be present in legacyParameters.
			for(String aciMapName : aciMapNames){
				Map<String, String> aciMap = new HashMap<String, String>();
				aciMap.put(
						FieldName.unPrefix(legacyParameters.get (SubFormLegacyConstants.legacyParam_fieldName)[0]),
						permission);
				request.getSession().setAttribute(aciMapName, aciMap);				
			}
		} else if (strict) {
			// In strict mode a request without a recognised action is rejected; otherwise nothing
			// is stored.
			throw new ValidationException("No '" + SubFormLegacyConstants.iscParam_action + "' parameter found." );
		}
	}

	private void populateAuthenticationData(HttpServletRequest request, HttpServletResponse response) throws ServletException {
	}
	
	private void populateLocale(HttpServletRequest request, HttpServletResponse response) {
		// getLocale takes the preferred locale from the Accept-Language header, or the server
		// default when none is sent.
		request.getSession().setAttribute("locale", request.getLocale());
	}

        /**
         * Adapts the incoming parameter names and values to the parameters and values expected by the legacy extensions
         * @param parameters
         * @return
         * @throws RemoteException
         * @throws ApplicationException
         */
	private Map<String, String[]> provideLegacyParameters(final Map<String,String[]> parameters) throws RemoteException, ApplicationException {
		// Builds a new map and leaves the incoming parameter map unchanged.
		final Map<String,String[]> legacyParameters = new HashMap<String, String[]>();		
		final Set<String> parameterNames = parameters.keySet();
		String[] parameterValue = null;
		String legacyName = null;
		String[] legacyValue = null;
		for (String parameterName : parameterNames) {
			//Skip the marker parameter
			if (SubFormLegacyConstants.iscParam_iscAction.equals (parameterName)){
				// The marker parameter only selects the request kind and is not passed on.
				continue;
			}
			parameterValue = parameters.get(parameterName);
			// Names are decoded before their legacy name is looked up.
			parameterName = SubformUtil.toDecodedValue(parameterName);
			legacyName = SubformUtil.getLegacyName(parameterName);
			// For a DN-valued parameter whose first value is not already a DN, only that first
			// value is converted and kept; any further values are dropped.
			if (SubformUtil.expectsDN(legacyName) && !DistinguishedName.isDN(parameterValue[0]) ) {
				legacyValue = new String[] {SubformUtil.toDN(parameterValue[0])};
			} else {
				legacyValue = SubformUtil.toDecodedValue( parameterValue );
			}
			// If two incoming names map to the same legacy name, the one iterated later overwrites
			// the earlier.
			legacyParameters.put(legacyName, legacyValue);
		}
		return legacyParameters;
	}

	/** Public API */
	public static Permission getFieldPermission() {
		Permission p = null;
		return p;
	}

    /**
     * Retrieves the legacy session if already present. If not, a legacy session is created based on the current time.
     * The legacy session is identified by instance id and field name.
     * @param request
     * @return
     */
	private SubformSession getSubformSession(HttpServletRequest request) {
		// With both instanceId and field name present, the session is found under the key
		// instanceId_fieldName; without them a new one with a time-based id is created on every
		// call.
		String uniqueId = request.getParameter(SubFormLegacyConstants.SUBFORM_INSTANCEID);
		String fieldName = SubformUtil.provideSubformFielName(request);
		HttpSession httpSession = request.getSession();
		SubformSession subformSession = null;
		if (uniqueId != null && fieldName != null){
			subformSession = (SubformSession) httpSession.getAttribute(uniqueId+"_"+fieldName);
			// A replacement SubformSession starts with an empty attribute store, so values kept by
			// the previous one are not reachable through it.
			if (subformSession == null || !uniqueId.equals(subformSession.getUniqueId())) {
				subformSession = new SubformSession(uniqueId+"_"+fieldName, httpSession);
				subformSession.setUniqueId(uniqueId);		
			}
			// The chosen session also becomes the current one under SUBFORM_LEGACY, which the
			// get-value and legacy-consumable branches of handle read.
			httpSession.setAttribute(SubFormLegacyConstants.SUBFORM_LEGACY, subformSession);
		} else {
			uniqueId = String.valueOf(new Date().getTime());
			fieldName = (fieldName != null) ? fieldName : "";
			subformSession = new SubformSession(uniqueId+"_"+fieldName, httpSession);
			subformSession.setUniqueId(uniqueId);
			httpSession.setAttribute(SubFormLegacyConstants.SUBFORM_LEGACY, subformSession);
		}
		return subformSession;
	}
}
