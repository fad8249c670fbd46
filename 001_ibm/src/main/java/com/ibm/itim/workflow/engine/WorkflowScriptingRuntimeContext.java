package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflow.apphelper.PendingRequestsManager;
import com.ibm.itim.workflow.apphelper.ProvisioningRequestManager;
import com.ibm.itim.workflow.apphelper.RequestKey;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Script-facing context for reading and writing relevant data, activity and process results, and
 * pending provisioning requests. Each setter writes its change back through the execution context.
 */
public class WorkflowScriptingRuntimeContext extends WorkflowRuntimeContext implements WorkflowScriptingContext {
	private static final String CLASS_NAME = WorkflowScriptingRuntimeContext.class.getName();
	/**
	 * trace object used for debug traces specific to this class
	 */
	private static final PDLogger TRC = JLogUtil.getTraceLogger(WorkflowScriptingRuntimeContext.class);

	/**
	 * Defaults to true. The enrole property can override it once, when the class is loaded.
	 */
	private static boolean skipWorkflowForNonCompliantAccount = true;

	static {
		try {
			PropertiesManager pmanager = PropertiesManager.gInstance();
			String prop = pmanager.getProperty("enrole", "enrole.workflow.skipfornoncompliantaccount");
			if (prop != null) {
				// Boolean(String) is true only for "true", in any case. Any other present value
				// turns the flag off.
				Boolean bObj = new Boolean(prop);
				skipWorkflowForNonCompliantAccount = bObj.booleanValue();
			}
		} catch (IOException e) {
			// If the properties cannot be loaded, the default of true stays in effect.
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "", e, "Failed to load enrole.properties.");
		}
	}

	public WorkflowScriptingRuntimeContext(ExecutionContext ctx) {
		super(ctx);
	}

	/**
	 * Returns the value of the specified data item.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be returned
	 *
	 * @return the value of the specified relevant data.
	 */
	public Object getDataValue(String id) {
		// Returns null when no data item has this id.
		RelevantDataInfo data = ctx.getRelevantData(id);
		if (data != null) {
			return data.getValue();
		}
		return null;
	}

	/**
	 * Sets the value of the specified data item.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be set
	 * @param value
	 *            the new value to be set
	 *
	 */
	public void setDataValue(String id, Object value) {
		// The data item must exist. The new value only takes effect through updateRelevantData.
		RelevantDataInfo data = ctx.getRelevantData(id);
		data.setValue(value);
		ctx.updateRelevantData(data);
	}

	/**
	 * Returns the value of the specified data item as an integer value.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be returned
	 *
	 * @return the value of the specified data item as an integer value.
	 */
	public int getIntDataValue(String id) {
		// The stored value must be a String holding a decimal int, e.g. "42" gives 42. A missing
		// value gives 0. A non-numeric string throws NumberFormatException, and a non-String value
		// throws ClassCastException.
		String value = (String) getDataValue(id);
		if (value != null) {
			return Integer.parseInt(value);
		}
		return 0;
	}

	/**
	 * Returns the value of the specified data item as a {@link Boolean} value.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be returned
	 *
	 * @return the value of the specified data item as a {@link Boolean} value.
	 */
	public boolean getBooleanDataValue(String id) {
		String value = (String) getDataValue(id);
		if (value != null) {
			// Only "true", ignoring case, gives true. "yes" or "1" give false.
			return value.equalsIgnoreCase("true");
		}
		return false;
	}

	/**
	 * Returns the value of the specified data item as a {@link String} value.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be returned
	 *
	 * @return the value of the specified data item as a {@link String} value.
	 */
	public String getStringDataValue(String id) {
		// This is a plain cast, as in the Collection and Map variants: a value of another type
		// throws ClassCastException.
		return (String) getDataValue(id);
	}

	/**
	 * Returns the value of the specified data item as a {@link Collection}.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be returned
	 *
	 * @return the value of the specified data item as a {@link Collection}.
	 */
	public Collection getCollectionDataValue(String id) {
		return (Collection) getDataValue(id);
	}

	/**
	 * Returns the value of the specified data item as a {@link Map}.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be returned
	 *
	 * @return the value of the specified data item as a {@link Map}.
	 */
	public Map getMapDataValue(String id) {
		return (Map) getDataValue(id);
	}

	/**
	 * Returns the value of the specified account attribute as a {@link String}.
	 * <p>
	 * Note that this will work only for one-valued attributes.
	 * </p>
	 *
	 * @param attrName
	 *            the identifier of the account attribute whose value is to be returned
	 *
	 * @return the value of the specified account attribute as a {@link String}.
	 */
	public String getAccountAttributeValue(String attrName) {
		// Returns null when the attribute map or the named attribute is absent. getValueString
		// yields one string, so multi-valued attributes are not fully represented.
		Account acct = ctx.getAccount();
		Map acctData = acct.getAttributes().getMap();
		if (acctData == null) {
			return null;
		}

		AttributeValue value = (AttributeValue) acctData.get(attrName);
		if (value == null) {
			return null;
		}
		// The check avoids building the trace string when DEBUG_MAX is off.
		if (TRC.isLoggable(Level.DEBUG_MAX)) {
			TRC.text(Level.DEBUG_MAX, this, "getAccountAttributeValue",
					"In getAccountAttributeValue returning " + value.getValueString());
		}
		return value.getValueString();
	}

	/**
	 * Appends the specified values to the value of the specified data item which is expected to be
	 * of "Actor" type (i.e. Collection of {@link ProcessParticipant} elements).
	 * <p>
	 * The current value of the specified data is not replaced with the specified value; if the
	 * current value of the specified data is not of the expected type (Collection) the current
	 * value is not updated.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be updated
	 * @param newData
	 *            another Collection of {@link ProcessParticipant} objects which have to be appended
	 *            to the existing data
	 *
	 */
	public void appendData(String id, Collection newData) {
		// A null newData is a no-op. A missing data item also returns silently, unlike mergeData,
		// which logs a warning.
		if (newData == null) {
			return;
		}

		RelevantDataInfo data = ctx.getRelevantData(id);
		if (data == null) {
			// data item not found; FIXME: should we log an exception here ?
			return;
		}

		Object dataValue = data.getValue();
		Collection value = null;
		if (dataValue != null) {
			if (dataValue instanceof Collection) {
				value = (Collection) dataValue;
			} else {
				// A current value that is not a Collection is left untouched, and nothing is
				// written back.
				return;
				// FIXME: System.Log - log a warning that data type mismatch
			}
		}

		// if there is no current value; set the new collection into the data
		if (value == null) {
			// On the first append, newData itself becomes the stored value.
			data.setValue(newData);
		} else {
			// The existing collection is changed in place and then set back, so updateRelevantData
			// writes it out. Whether duplicates are kept depends on the stored collection type.
			value.addAll(newData);
			data.setValue(value);
		}

		ctx.updateRelevantData(data);
	}

	/**
	 * Merges the specified values into the value of the specified data item which is expected to be
	 * of type Map.
	 * <p>
	 * The current value of the specified data is not replaced with the specified value; the current
	 * data is merged with old data. Key-Value pairs which already exist will be replaced. New
	 * key-value pairs will be appended to old map.
	 *
	 * @param id
	 *            the identifier of the relevant data whose value is to be updated
	 * @param newData
	 *            the map of key-value pairs which have to be merged into the existing data
	 */
	public void mergeData(String id, Map newData) {
		// A null newData is a no-op. A missing data item is logged as a warning and otherwise
		// ignored.
		if (newData == null) {
			return;
		}
		RelevantDataInfo data = ctx.getRelevantData(id);
		if (data == null) {
			SystemLog.getInstance().logWarning(this, "mergeData", "com.ibm.itim.workflow.MERGE_WITH_NULL",
					new Object[] { id });
			return;
		}
		// The current value must be a Map or null; any other type throws ClassCastException.
		Map value = (Map) data.getValue();

		// if there is no current value; set the new map into the data
		if (value == null) {
			data.setValue(newData);
		} else {
			Iterator e = newData.keySet().iterator();
			while (e.hasNext()) {
				// Keys must be Strings. Existing keys are overwritten and new ones added, e.g.
				// {a=1, b=2} merged with {b=3, c=4} gives {a=1, b=3, c=4}. Each pair is logged at
				// information level.
				String key = (String) e.next();
				Object obj = newData.get(key);
				SystemLog.getInstance().logInformation(this, "mergeData", "com.ibm.itim.workflow.MERGE_RELEVANT_DATA",
						new Object[] { key, obj, id });
				value.put(key, newData.get(key));
			}
			data.setValue(value);
		}
		ctx.updateRelevantData(data);
	}

	/**
	 * Retrieves the result of the current activity.
	 *
	 * @return the result of the current activity.
	 */
	public String getActivityResult() {
		return ctx.getActivity().getResult();
	}

	/**
	 * Allows you to set the result of the current activity. This result can be retrieved using
	 * {@link #getActivityResult()} or by scripting.
	 *
	 * @param result
	 *            the result string which should be associated with the activity
	 */
	public void setActivityResult(String result) {
		// Read, change, then write back through updateActivity. Changing actinfo alone is not
		// enough.
		ActivityInfo actinfo = ctx.getActivity();
		actinfo.setResult(result);
		ctx.updateActivity(actinfo);
	}

	/**
	 * Retrieves the result of the specified activity
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result has to be returned
	 *
	 * @return the result of the specified activity
	 */
	public String getActivityResult(String actDefID) {
		// Index 0 is the first loop iteration. Returns null when no such activity exists.
		ActivityInfo actinfo = ctx.getActivity(actDefID, 0);
		if (actinfo != null) {
			return actinfo.getResult();
		} else {
			return null;
		}
	}

	/**
	 * Sets the result of the specified activity to the specified result.
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result has to be set
	 * @param result
	 *            the result string for the activity
	 */
	public void setActivityResult(String actDefID, String result) {
		// a generic call works on the first iterated activity.
		setActivityResult(actDefID, 0, result);
	}

	/**
	 * Retrieves the result detail of the current activity.
	 *
	 * @return the result detail of the current activity.
	 */
	public String getActivityResultDetail() {
		return ctx.getActivity().getResultDetail();
	}

	/**
	 * Allows you to set the result detail of the current activity. This result detail can be
	 * retrieved using {@link #getActivityResultDetail()} or by scripting.
	 *
	 * @param msg
	 *            detailed explanation of the activity result for human purpose
	 */
	public void setActivityResultDetail(String msg) {
		ActivityInfo actinfo = ctx.getActivity();
		actinfo.setResultDetail(msg);
		ctx.updateActivity(actinfo);
	}

	/**
	 * Retrieves the result detail of the specified activity.
	 *
	 * @return the result detail of the specified activity
	 */
	public String getActivityResultDetail(String actDefID) {
		ActivityInfo actinfo = ctx.getActivity(actDefID, 0);
		if (actinfo != null) {
			return actinfo.getResultDetail();
		} else {
			return null;
		}
	}

	/**
	 * Sets the result detail of the specified activity.
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result detail has to be set
	 * @param msg
	 *            detailed explanation of the activity result
	 */
	public void setActivityResultDetail(String actDefID, String msg) {
		// a generic call works on the first iterated activity.
		setActivityResultDetail(actDefID, 0, msg);
	}

	/**
	 * Retrieves the result of a looping activity for the specified loop iteration.
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result has to be returned
	 * @param index
	 *            the index of the loop iteration
	 *
	 * @return the result of the looping activity for the specified loop iteration.
	 */
	public String getActivityResult(String actDefID, int index) {
		ActivityInfo actinfo = ctx.getActivity(actDefID, index);
		if (actinfo != null) {
			return actinfo.getResult();
		} else {
			return null;
		}
	}

	/**
	 * Sets the result of an activity for the specified loop iteration.
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result has to be set
	 * @param index
	 *            the index of the loop iteration
	 * @param result
	 *            the result string for the activity
	 */
	public void setActivityResult(String actDefID, int index, String result) {
		ActivityInfo actInfo = ctx.getActivity(actDefID, index);
		if (actInfo != null) {
			actInfo.setResult(result);
		}
		// FIXME: should the information be copied to this object ?
		ctx.updateActivity(actInfo);
	}

	/**
	 * Retrieves the result detail of a looping activity for the specified loop iteration.
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result detail has to be returned
	 * @param index
	 *            the index of the loop iteration
	 *
	 * @return the result detail of the looping activity for the specified loop iteration.
	 */
	public String getActivityResultDetail(String actDefID, int index) {
		ActivityInfo actinfo = ctx.getActivity(actDefID, index);
		if (actinfo != null) {
			return actinfo.getResultDetail();
		} else {
			return null;
		}
	}

	/**
	 * Sets the result detail of an activity for the specified loop iteration.
	 *
	 * @param actDefID
	 *            the identifier of the activity whose result detail has to be set
	 * @param index
	 *            the index of the loop iteration
	 * @param msg
	 *            detailed explanation of the activity result
	 */
	public void setActivityResultDetail(String actDefID, int index, String msg) {
		ActivityInfo actInfo = ctx.getActivity(actDefID, index);
		actInfo.setResultDetail(msg);
		// FIXME: should the information be copied to this object ?
		ctx.updateActivity(actInfo);
	}

	/**
	 * Retrieves the limit of the current activity definition.
	 *
	 * @return the limit count.
	 */
	public long getActivityLimit() {
		// The limit comes from the current activity's definition, not from the activity instance.
		return ctx.getActivityDef().getLimit();
	}

	/**
	 * Retrieves the result of the current process.
	 *
	 * @return the result of the current process.
	 */
	public String getProcessResult() {
		return ctx.getProcessInfo().getResult();
	}

	/**
	 * Allows you to set the result of the process. This result can be retrieved using
	 * {@link #getProcessResult()} or by scripting.
	 *
	 * @param result
	 *            the result string which should be associated with the process
	 */
	public void setProcessResult(String result) {
		// The process result only takes effect through updateProcess.
		ProcessInfo processInfo = ctx.getProcessInfo();
		processInfo.setResult(result);
		ctx.updateProcess(processInfo);
	}

	/**
	 * Retrieves the result detail of the current process.
	 *
	 * @return the result detail of the current process.
	 */
	public String getProcessResultDetail() {
		return ctx.getProcessInfo().getResultDetail();
	}

	/**
	 * Allows you to set the result detail of the process. This result detail can be retrieved using
	 * {@link #getProcessResultDetail()} or by scripting.
	 *
	 * @param msg
	 *            detailed explanation of the process result for human purpose
	 */
	public void setProcessResultDetail(String msg) {
		ProcessInfo processInfo = ctx.getProcessInfo();
		processInfo.setResultDetail(msg);
		ctx.updateProcess(processInfo);
	}

	/**
	 * Append the result detail of the current process. The new message will be attached to the end
	 * of the current result detail message.
	 *
	 * @param msg
	 *            the msg to bee appended
	 */
	public void appendProcessResultDetail(String msg) {
		String oldMsg = ctx.getProcessInfo().getResultDetail();
		// Uses a newline as the separator, e.g. "Step 1" then "Step 2" gives "Step 1\nStep 2".
		String newMsg = oldMsg + "\n" + msg;
		setProcessResultDetail(newMsg);
	}

	/**
	 * Mark the data of the current activity with the specified ID for logging.
	 *
	 * @param dataId
	 *            the identifier of the data whose value is to be logged
	 * @param isIndexed
	 *            whether the data is indexed
	 */
	public void logActivityData(String dataId, boolean isIndexed) {
		// Mark the activity data with Id for logging
		ctx.auditActivityData(dataId, isIndexed);
	}

	/**
	 * Mark the activity data for the first instance of loop of activity to be logged.
	 *
	 * @param actDefID
	 *            the identifier of the activity to be logged
	 * @param dataId
	 *            the identifier of the data to be logged
	 * @param isIndexed
	 *            whether the data is indexed
	 */
	public void logActivityData(String actDefID, String dataId, boolean isIndexed) {
		// Index 0 targets the first loop iteration.
		logActivityData(actDefID, 0, dataId, isIndexed);
	}

	/**
	 * Mark the activity data for the specified loop of activity to be logged.
	 *
	 * @param actDefID
	 *            the identifier of the activity to be logged
	 * @param index
	 *            the index of the loop iteration
	 * @param dataId
	 *            the identifier of the data to be logged
	 * @param isIndexed
	 *            whether the data is indexed
	 */
	public void logActivityData(String actDefID, int index, String dataId, boolean isIndexed) {
		ActivityInfo actinfo = ctx.getActivity(actDefID, index);
		if (actinfo != null) {
			new ExecutionContext(ctx.getProcessId(), actinfo.getId()).auditActivityData(dataId, isIndexed);
		}
	}

	/**
	 * Retrieves the number of times an activity has looped.
	 *
	 * @return the loop count for the activity in the current process.
	 */
	public int getLoopCount() {
		return ctx.getActivity().getLoopCount();
	}

	/**
	 * Retrieves the number of times an activity has looped for the specified ID.
	 *
	 * @param actDefId
	 *            the identifier of the activity
	 *
	 * @return the loop count for the activity in the current process.
	 */
	public int getLoopCount(String actDefId) {
		// Returns 0 both when the activity is not found and when its loop count is 0.
		ActivityInfo actinfo = ctx.getActivity(actDefId, 0);
		if (actinfo != null) {
			return actinfo.getLoopCount();
		} else {
			return 0;
		}
	}

	/**
	 * Allows you to reset the requestee data for a workflow process.
	 *
	 * @param requesteeData
	 *            the new requestee data - usually a collection of objects that identify actors
	 */
	public void setRequesteeData(Object requesteeData) {
		ctx.setRequesteeData(requesteeData);
	}

	/**
	 * Allows you to reset the subject data for a workflow process.
	 *
	 * @param subjectData
	 *            the new subject data - usually a collection of {@link DistinguishedName} objects
	 */
	public void setSubjectData(Object subjectData) {
		ctx.setSubjectData(subjectData);
	}

	/**
	 * Returns the process definition for the process which is running.
	 *
	 * @return process definition.
	 */
	public ProcessDefinition getProcessDef() {
		return ctx.getProcessDef();
	}

	/**
	 * Creates a pending item for a add provisioning request and stores the key reference in
	 * relevant data.
	 *
	 */
	public void startRequest(String userDataId, String serviceDataId, String requestKeyId) throws NamingException, SQLException {
		// The data items must hold a Person and a Service. The pending item is created only when
		// no ancestor process already has a pending request. Otherwise requestKeyId is left as it
		// was.
		Person person = (Person) getDataValue(userDataId);
		Service service = (Service) getDataValue(serviceDataId);

		// add pending when there is no parent provisioning request presents
		if (!isAccountAddRequestInPending()) {
			RequestKey key = ctx.createPending(this.getProcess(), person.getDistinguishedName(),
			                                   service.getDistinguishedName());
			setDataValue(requestKeyId, key);
		}

	}

	/**
	 * Check if any of the parent request is add account request If yes, skip add pending entry.
	 *
	 * @return {@link boolean} true if an enclosing add account request is in progress
	 */
	private boolean isAccountAddRequestInPending() throws NamingException, SQLException {
		// Walks the ancestors starting at the parent; the current process itself is not checked.
		// It stops at the first ancestor with a pending request, or when the parent id is zero or
		// less.
		boolean isRequestInPending = false;

		ExecutionContext parentCtx = ctx;
		ProcessInfo parentInfo = parentCtx.getProcessInfo();
		long parentID = parentInfo.getParentProcessId();

		while (parentID > 0) {
			if (ProvisioningRequestManager.isRequestInPending(parentID)) {
				isRequestInPending = true;
				break;
			}
			parentCtx = new ExecutionContext(parentID);
			parentInfo = parentCtx.getProcessInfo();
			parentID = parentInfo.getParentProcessId();
		}

		return isRequestInPending;
	}

	/**
	 * Removes a pending item (for a transactional request).
	 *
	 * @param keyName
	 *            the relevant data Id containing the {@link RequestKey} object
	 */
	public void completeRequest(String keyName) throws NamingException, SQLException {
		// The key must have been stored by startRequest. This uses ProvisioningRequestManager,
		// whereas the deprovisioning pair uses PendingRequestsManager.
		RequestKey key = (RequestKey) getDataValue(keyName);
		ProvisioningRequestManager.completePending(key);
	}

	/**
	 * Determines if the account add workflow should be skipped because of non-compliance account.
	 *
	 * @return true if the account add workflow can be skipped
	 */
	public boolean skipEntitlementWorkflow() {
		// Only an "AC" process can be skipped. A "U" requester or an "AB"/"OB" parent never skips;
		// any other parent defers to the configured flag. The parent process is looked up before
		// the type check.
		WorkflowProcess wp = this.getProcess();
		WorkflowProcess parentProcess = this.getParentProcess();
		if (wp.getProcessType().equalsIgnoreCase("AC")) {
			// Scenario 1:
			// When the request is triggered directly by a user requester, the entitlement workflow
			// always get executed
			ProcessParticipant requester = wp.getRequester();
			if (requester.getType().equalsIgnoreCase("U")) {
				return false;
			}

			// Scenario 2:
			// When the parent process is not of type "AB" or "OB", the configured property decides
			// whether the entitlement workflow is skipped.
			if ((!parentProcess.getProcessType().equalsIgnoreCase("AB"))
					&& (!parentProcess.getProcessType().equalsIgnoreCase("OB"))) {
				return skipWorkflowForNonCompliantAccount;
			} else {
				return false;
			}
		}

		return false;
	}

	/**
	 * Creates a pending item for a account deprovisioning request and stores the key reference in
	 * relevant data.
	 *
	 * <accountDataItem> The data item ID of the account
	 * <processType> The process type for which deprovisioning should occur
	 * <saveRequestKey> The data item ID where the request key should be stored
	 */
	public void startDeprovisioningRequest(String accountDataItem, String processType, String saveRequestKey)
	        throws NamingException, SQLException {
		// The data item must hold an Account. Its owner and service DNs identify the pending
		// deprovisioning request.
		Account account = (Account) getDataValue(accountDataItem);
		DistinguishedName personDN = account.getOwnerDN();
		DistinguishedName serviceDN = account.getServiceDN();
		RequestKey key = ctx.createPendingDeprovisioningRequest(getProcess(), personDN, serviceDN,
		                                                        account.getDistinguishedName(), processType);
		setDataValue(saveRequestKey, key);
	}

	/**
	 * Removes a pending item (for a transactional request).
	 *
	 * @param keyName
	 *            the relevant data Id containing the {@link RequestKey} object
	 */
	public void completeDeprovisioningRequest(String keyName) throws NamingException, SQLException {
		RequestKey key = (RequestKey) getDataValue(keyName);
		// The key must have been stored by startDeprovisioningRequest.
		PendingRequestsManager.completePending(key);
	}
}
