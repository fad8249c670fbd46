/*
 * Bridges requests between an ISC-style UI and legacy subform servlets. It sorts incoming requests
 * by the iscAction parameter, content type and URI, and maps context actions to legacy operations
 * along with their validators and permission providers. It also builds base, error, data and
 * legacy URLs and turns encoded hrefs and parameter values into plain text or DNs. A caller
 * typically resolves a SubformContextAction from a parameter, then validates and checks permission
 * against the legacy parameter map. setValueFromISCRequest stores parsed body values as a request
 * attribute that provideISCSubformData reads later, so it must run first within the same request.
 */
package com.ibm.isim.ui.subforms;

import com.ibm.isim.ui.subforms.permission.AccountPermissionProvider;
import com.ibm.isim.ui.subforms.permission.IPermissionProvider;
import com.ibm.isim.ui.subforms.permission.PersonPermissionProvider;
import com.ibm.isim.ui.subforms.validation.AccountValidator;
import com.ibm.isim.ui.subforms.validation.CreateAccountValidator;
import com.ibm.isim.ui.subforms.validation.IActionValidator;
import com.ibm.isim.ui.subforms.validation.InflightAccountValidator;
import com.ibm.isim.ui.subforms.validation.PersonValidator;
import com.ibm.isim.ui.subforms.validation.ValidationException;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.formModel.FieldName;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.webclient.formviewer.RacfConnectGroupServlet;
import com.ibm.itim.webclient.formviewer.SAPRoleServlet;
import com.ibm.json.java.JSONArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;

public class SubformUtil {

	private static final String CLASSNAME = SubformUtil.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

	/**
	 * Each constant pairs the ISC operation with the legacy one, plus a validator and a permission
	 * provider. VIEW_INFLIGHT_ACCOUNT maps view to legacy add, while VIEW_ACCOUNT maps view to
	 * modify. The validator and provider are built once per constant and are shared by every
	 * request that resolves to it.
	 */
	public enum SubformContextAction {
		CREATE_ACCOUNT("add", "add", new CreateAccountValidator(), new AccountPermissionProvider()),
		VIEW_INFLIGHT_ACCOUNT("view", "add", new InflightAccountValidator(), new AccountPermissionProvider(true)),
		REQUEST_VIEW_ACCOUNT("view", "add", new InflightAccountValidator(), new AccountPermissionProvider(true)),
		VIEW_ACCOUNT("view", "modify", new AccountValidator(), new AccountPermissionProvider(true)),
		MODIFY_ACCOUNT("modify", "modify", new AccountValidator(), new AccountPermissionProvider(false)),

		VIEW_INFLIGHT_PERSON("view", "add", new PersonValidator(), new PersonPermissionProvider(true)),
		VIEW_PERSON("view", "modify", new PersonValidator(), new PersonPermissionProvider(true)),
		CREATE_PERSON("add", "add", new PersonValidator(), new PersonPermissionProvider(false)),
		MODIFY_PERSON("modify", "modify", new PersonValidator(), new PersonPermissionProvider(false));

		// Populate with the ISC operation equivalent
		private String iscOperation;

		// Populate with legacy operation equivalent
		private String legacyOperation;

		private IActionValidator validator;
		private IPermissionProvider permissionProvider;

		private SubformContextAction(String iscOperation, String legacyOperation, IActionValidator validator, IPermissionProvider permissionProvider) {
			this.iscOperation = iscOperation;
			this.legacyOperation = legacyOperation;
			this.validator = validator;
			this.permissionProvider = permissionProvider;

		}

		public String getIscOperation() {
			return iscOperation;
		}

		public String getLegacyOperation() {
			return legacyOperation;
		}

		public void validateParameters(Map<String, String[]> legacyParameters) throws ValidationException {
			this.validator.validate(legacyParameters);
		}

		public String providePermission(Map<String, String[]> legacyParameters) throws RemoteException, ApplicationException {
			return permissionProvider.provide(legacyParameters);
		}

		/**
		 * Matches on the constant name, ignoring case, so "modify_person" yields MODIFY_PERSON. An
		 * unknown value returns null, and so does a null value, because equalsIgnoreCase(null) is
		 * false.
		 */
		public static SubformContextAction provideContextAction(final String actionParameterValue) {
			SubformContextAction contextAction = null;
			for (final SubformContextAction action : SubformContextAction.values()) {
				if (action.toString().equalsIgnoreCase(actionParameterValue)) {
					contextAction = action;
					break;
				}
			}
			return contextAction;
		}
	}

	/**
	 * These strings equal the iscOperation values used by the enum constants above.
	 */
	public interface ISC_OPERATION {
		String ADD = "add";
		String VIEW = "view";
		String MODIFY = "modify";
	}

	/**
	 * Parameters with no entry in the mapping table keep their ISC name unchanged.
	 */
	public static String getLegacyName(String iscParameter) {
		String legacyName = SubFormLegacyConstants.iscToLegacyParameters.get(iscParameter);
		return 	(legacyName != null) ? legacyName : iscParameter;
	}


	/**
	 * Joins the values of each present context parameter with "_" and separates parameters with
	 * "|". Parameter order follows the iteration of subformContextParameters. For example, values
	 * {"b","a","b"} then {"x"} give "a_b|x". If no context parameter is present, the result is the
	 * empty string.
	 */
	public static String getSuformInstanceId(Map<String, String[]> parameters) {
		String id = null;

		StringBuilder sb = new StringBuilder("");
		boolean paramSeparator = false;

		for (String subformContextParam : SubFormLegacyConstants.subformContextParameters) {

			String subformContextParamValue[] = parameters.get(subformContextParam);

			// Absent or empty parameters are skipped without emitting a separator, so the id never
			// holds empty segments.
			if (subformContextParamValue == null || subformContextParamValue.length == 0) {
				continue;
			}

			if (paramSeparator) {
				sb.append("|");
			}

			boolean valueSeparator = false;

			// Ensure the ids are always in the same sorted order
			Set<String> uniqueVals = new TreeSet<String>();

			for (String value : subformContextParamValue) {
				uniqueVals.add(value);
			}

			for (String value : uniqueVals) {
				if (valueSeparator) {
					sb.append("_");
				}
				sb.append(value);

				valueSeparator = true;
			}
			paramSeparator = true;
		}
		id = sb.toString();

		LOGGER.log(Level.FINEST, "Suform instance id: " + id);

		return id;
	}

	public static String getSubformBaseUrl(HttpServletRequest request, Map<String, String[]> legacyParameters) throws IOException {
		String baseUrl = getBaseUrl(request);

		String attribute = legacyParameters.get("fieldname")[0];

		String subformUri = legacyParameters.get("property." + attribute + "." + "customServletURI")[0];

		String subformBaseUrl = baseUrl + "/subforms/" + subformUri;

		return subformBaseUrl;
	}

	public static boolean isRACF(Map<String, String[]> legacyParameters) {
		String attribute = legacyParameters.get("fieldname")[0];

		String subformUri = legacyParameters.get("property." + attribute + "." + "customServletURI")[0];

		// RACF is matched by case-sensitive prefix, while isSAP below requires an exact match.
		return (subformUri != null && subformUri.startsWith("racfconnectgroupservlet"));

	}

	public static boolean isSAP(Map<String, String[]> legacyParameters) {
		String attribute = legacyParameters.get("fieldname")[0];

		String subformUri = legacyParameters.get("property." + attribute + "." + "customServletURI")[0];

		return (subformUri != null && subformUri.equals("saproleservlet"));
	}
	/**
	 * Create URL of error jsp.
	 *
	 * @param request
	 * @return
	 * @throws IOException
	 */
	public static String getErrorUrl(HttpServletRequest request) throws IOException {
		String baseUrl = getBaseUrl(request);
		return baseUrl + "/" + "jsp/error.jsp";
	}

	/**
	 * URL of subformdata.jsp
	 *
	 * @param request
	 * @return
	 * @throws IOException
	 */
	public static String getValueUrl(HttpServletRequest request) throws IOException {
		String baseUrl = getBaseUrl(request);
		return baseUrl + "/" + 	"subforms/subformdata.jsp";
	}


	public static String getBaseUrl(HttpServletRequest request) throws IOException {
		URL url = new URL(request.getRequestURL().toString());
		String baseUrl = url.getProtocol() + "://" + url.getAuthority() + request.getContextPath();
		return baseUrl;
	}

	public static boolean isISCSetValueRequest(HttpServletRequest request) {

		String iscAction = null;

		String contentType = request.getContentType();
		// setValue is honoured only for JSON bodies; the getValue check below has no content-type
		// condition.
		if (contentType != null && contentType.contains("application/json")) {
			iscAction = request.getParameter("iscAction");
		}

		return iscAction != null && iscAction.equals("setValue");
	}

	public static boolean isISCGetValueRequest(HttpServletRequest request) {
		String iscAction = request.getParameter("iscAction");

		return iscAction != null && iscAction.equals("getValue");
	}

	public static boolean requiresISCtoLegacyAdapter(HttpServletRequest request) {
		String iscAction = request.getParameter("iscAction");

		return iscAction != null && iscAction.equals("launchSubform");
	}

	public static boolean isLegacySubformConsumable(HttpServletRequest request) {
		// Any request whose iscAction is not launchSubform, including one with no iscAction, goes
		// to the legacy subform directly.
		return !requiresISCtoLegacyAdapter(request);
	}

	public static boolean isSubformStaticResourceRequest(HttpServletRequest request) {
		String uri = request.getRequestURI();

		// Uppercasing makes the extension test case-insensitive, so "app.Js" matches ".JS".
		uri = uri.toUpperCase();

		return uri.endsWith(".JS") ||
			uri.endsWith(".CSS") ||
			uri.endsWith(".HTM") ||
			uri.endsWith(".HTML") ||
			uri.endsWith(".JPG") ||
			uri.endsWith(".JPEG") ||
			uri.endsWith(".GIF");
	}

	public static boolean isSubformDataRequest(HttpServletRequest request) {
		String uri = request.getRequestURI();

		// Matches the data page only under this application's own context path.
		return uri.endsWith(request.getContextPath() + "/" + "subforms/subformdata.jsp");

	}

	/**
	 * <pre>
	 * Sets the 'ISC_subFormAttrValue' Request attribute with the values read from
	 * the JSON array in the request body.
	 *
	 * For the RACF subform, also populates the legacy session attributes 'subFormValue'
	 * and 'subFormLastSavedValues' with the parsed connect groups. For the SAP subform,
	 * the values are handed to the SAP role servlet. Otherwise the 'subFormValue'
	 * session attribute is removed.
	 * </pre>
	 *
	 * @param request
	 * @param legacyParameters
	 * @throws IOException
	 */
	public static void setValueFromISCRequest(HttpServletRequest request, Map<String, String[]> legacyParameters) throws IOException {
		//@formatter:off
		 /* POST Body example of connect groups
	      * ["CONNECT HR031INST GROUP(SYS1) UACC(UPDATE)
	      * CONNECT IFAOPS GROUP(GG6219) UACC(CREATE)
	      * CONNECT IFAOPS GROUP(IFAURID) UACC(READ)
	      * CONNECT IFAOPS GROUP(IFAURT) OWNER(GG6219) UACC(CREATE)"]
	      */
		 //@formatter:on

		Collection<String> values = new ArrayList<String>();

		// data stays null if reading or parsing fails before assignment, and the finally block
		// uses that to skip the RACF and SAP handling. The exception still propagates once the
		// finally block completes.
		String data = null;
		try {
			String encoding = request.getCharacterEncoding();
			// Falls back to UTF-8 when the request declares no character encoding.
			BufferedReader reader = new BufferedReader(new InputStreamReader(request.getInputStream(), encoding != null ? encoding : "UTF-8"));

			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators, so a multi-line body is concatenated with no
				// newline between lines.
				sb.append(line);
			}
			data = sb.toString();

			// An empty body leaves values empty, but data is then non-null, so the RACF and SAP
			// branches still run with an empty collection.
			if (data != null && data.length() > 0) {
				JSONArray jsonArray = JSONArray.parse(data);

				@SuppressWarnings("rawtypes")
				Iterator it = jsonArray.iterator();
				while (it.hasNext()) {
					Object value = it.next();
					// Null JSON elements are kept as null entries rather than being skipped.
					values.add(value != null ? value.toString() : null);
				}
			}
		} finally {
			// Set even when reading failed, so provideISCSubformData sees whatever values were
			// collected, possibly none.
			request.setAttribute("ISC_subFormAttrValue", values);

			// Reads fieldname and the customServletURI property from legacyParameters, so both
			// must be present here.
			if (isRACF(legacyParameters)) {
				@SuppressWarnings("rawtypes")
				Map groups = new TreeMap();

				RacfConnectGroupServlet racfServlet = new RacfConnectGroupServlet();
				if (data != null) {
					groups = racfServlet.parseConnectGroups(request, racfServlet.createGroupTags(values));
				}

				// getSession(false) does not create a session, so one must already exist. The same
				// map object is stored under both attributes.
				request.getSession(false).setAttribute("subFormValue", groups);
				request.getSession(false).setAttribute("subFormLastSavedValues", groups);
			} else if (isSAP(legacyParameters)) {

				SAPRoleServlet sapServlet = new SAPRoleServlet();

				if (data != null) {
					sapServlet.setSubFormValue(request, values);
				}
			} else {
				// Subforms other than RACF and SAP have any earlier subFormValue cleared from the
				// session.
				request.getSession(false).removeAttribute("subFormValue");
			}
		}
	}

	/**
	 * Provide sub form data sent from ISC UI
	 *
	 * @param request
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Collection<String> provideISCSubformData(HttpServletRequest request) {
		// Returns null unless setValueFromISCRequest has already run on this same request.
		return (Collection<String>) request.getAttribute("ISC_subFormAttrValue");
	}

	public static String provideSubformFielName(HttpServletRequest request) {
		// Reads "fieldName" in camel case, which is a different key from the lowercase "fieldname"
		// used in the legacy parameter map.
		return (request.getParameter("fieldName") != null) ? FieldName.unPrefix(request.getParameter("fieldName")) : null;
	}

	/**
	 * Indicates if a request parameter is meant for the legacy subform, i.e. not one of the
	 * subform context parameters.
	 *
	 * @param legacyParameter i.e legacy request parameter.
	 * @return	<b>true</b> - if legacyParameter is not a subform context parameter.<br>
	 *           	<b>false</b> - if legacyParameter is a subform context parameter.
	 */
	public static boolean isSubformParameter(String legacyParameter) {
		return !SubFormLegacyConstants.subformContextParameters.contains(legacyParameter);
	}

	/**
	 * Indicates if the legacy subform servlet expects a DN value.
	 *
	 * @param legacyParameter i.e. legacy request parameter.
	 * @return	<b>true</b> - if value expected for the provided legacyParameter is a DN.<br>
	 * 			<b>false</b> -if value expected for the provided legacyParameter is not a DN.
	 */
	public static boolean expectsDN(String legacyParameter) {
		return SubFormLegacyConstants.dnValueParameters.contains(legacyParameter);
	}

	/**
	 * Keys are written in the map's entry iteration order, and a key's values are joined by
	 * commas. For example, {a=[1,2], b=[x]} gives "base?a=1,2&b=x", and an empty map gives
	 * "base?".
	 */
	public static final String constructLegacyURL(Map<String, String[]> legacyParameters, String baseUrl) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseUrl);
		sb.append("?");

		boolean addArgSeparator = false;
		final Set<Map.Entry<String, String[]>> parameters = legacyParameters.entrySet();

		for (final Map.Entry<String, String[]> parameter : parameters) {
			// If next entry, add argument separator to return string
			if (addArgSeparator) {
				sb.append("&");
			}
			sb.append(parameter.getKey());
			sb.append("=");

			boolean addComma = false;
			for (final String value : parameter.getValue()) {
				if (addComma) {
					sb.append(",");
				}
				sb.append(value);
				addComma = true;
			}
			addArgSeparator = true;

		}

		return sb.toString();
	}

	public static String toDN(String iscRestResourceURI) throws RemoteException,ApplicationException {

		// Delegates fully, so every rule of extractDNFromHREF applies here.
		String retDN = SubformUtil.extractDNFromHREF(iscRestResourceURI);

		return retDN;
	}

	public static String extractDNFromHREF(String encodedHref) throws RemoteException, ApplicationException {
		String decodedDN = null;

		if (encodedHref == null)
			return null;

		try {
			// The whole href is URL-decoded before splitting. With no "/" at all, lastIndexOf
			// returns -1 and the entire string becomes the segment.
			encodedHref = URLDecoder.decode(encodedHref, "UTF-8");

			int delim = encodedHref.lastIndexOf("/");
			String encodedDN = encodedHref.substring(delim + 1);


			// The last path segment is Base64-decoded, and the bytes become a String in the
			// platform default charset.
			decodedDN = new String(Base64.decodeBase64(encodedDN.getBytes("UTF-8")));

			if (DistinguishedName.isDN(decodedDN)) {
				return decodedDN;
			}


			// Only hrefs containing "/access/" get the numeric fallback; any other non-DN href
			// yields null.
			if (!encodedHref.contains("/access/")) {
 				return null;
			}


			// Access hrefs end with a numeric access catalog id
			long accessId = Long.parseLong(encodedDN);
			// A segment that is not a valid long raises NumberFormatException, which is logged and
			// turned into null below.
			return ITIMUtil.lookupAccessCatalogItem(accessId).getEntityDN().getAsString();

		} catch (UnsupportedEncodingException ex) {
			LOGGER.log(Level.SEVERE, "FAILURE extractDNFromHREF", ex);
			return null;
		} catch (NumberFormatException ne) {
			LOGGER.log(Level.SEVERE, "FAILURE extractDNFromHREF", ne);
			return null;
		}
	}

	/**
	 * Null or empty input is returned as the same array. Otherwise a new array holds each element
	 * decoded on its own, with nulls preserved.
	 */
	public static final String[] toDecodedValue(String[] value) {
		if (value == null || value.length == 0) {
			return value;
		}

		String[] decoded = new String[value.length];

		for (int i = 0; i < value.length; i++) {
			decoded[i] = toDecodedValue(value[i]);
		}

		return decoded;

	}

	public static final String toDecodedValue(String value) {

		if (value == null) {
			return value;
		}

		String decoded = null;

		try {
			// Decoding turns "+" into a space and %xx sequences into characters. A malformed %
			// sequence raises IllegalArgumentException, which this catch does not handle.
			decoded = URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			// Should not get here. UTF-8 is a valid encoding
			ex.printStackTrace();
		}

		return decoded;
	}

}
