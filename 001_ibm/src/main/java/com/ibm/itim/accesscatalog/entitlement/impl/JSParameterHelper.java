/*
 * Evaluates the parameter scripts that provisioning policies attach to a person's roles and stages
 * the results as temporary data under a transaction ID. generateJSParameters gets the parameters
 * from the DAO grouped by service DN. For each service, evaluateServiceJSParameters looks up the
 * person and the service, generates an account uid, and builds one script context and evaluator.
 * It then fills in or prunes that service's parameter list in place, and the combined lists are
 * stored together.
 */
package com.ibm.itim.accesscatalog.entitlement.impl;

import com.ibm.itim.accesscatalog.entitlement.JSParameter;
import com.ibm.itim.accesscatalog.entitlement.dao.JSParameterDAO;
import com.ibm.itim.accesscatalog.utils.ServiceHelper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.IdentityPolicyAuthority;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.PolicyNotFoundException;
import com.ibm.itim.policy.script.ProvisioningParameterEvaluator;
import com.ibm.itim.policy.script.ProvisioningPolicyParameterScriptContext;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

public class JSParameterHelper
{
	private static final String CLASS_NAME = JSParameterHelper.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(JSParameterHelper.class);
	
	/**
	 * Passed as the name of the ProvisioningParameterEvaluator created for each service.
	 */
	private static final String HC_NAME = "ProvisioningPolicy";
		
	/**
	 * Returns the transaction ID used; when the DAO finds no parameters nothing is stored and the
	 * given ID is returned as is, 0 included.
	 */
	public long generateJSParameters(long transID, String requesteeDN, List<String> roleIds, boolean includeAttributes)
		throws SQLException, IOException, ModelCommunicationException, ObjectNotFoundException, ScriptException, PolicyAuthorityException, NamingException

	{
		JSParameterDAO jsDao = new JSParameterDAO();
		//get jsparameters base on role ids
		Map<String,List<JSParameter>> paramMap = jsDao.getJSParameters(transID, roleIds);
		if (paramMap.size()>0){
			if(traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "generateJSParameters", "JS Parameters found: " + paramMap.size());
			// A zero ID triggers allocation of a new GUID so the stored rows have a transaction to
			// belong to.
			if(transID == 0)
				transID = new Long(GUIDGenerator.gInstance().guid());

			Set<String> serviceSet = paramMap.keySet();
			List<JSParameter> evaluatedParamList = new ArrayList<JSParameter>();
			for (String serviceDN : serviceSet){
				List<JSParameter> paramList = paramMap.get(serviceDN);
				//evaluates the parameters in place
				evaluateServiceJSParameters(serviceDN, requesteeDN, paramList, includeAttributes);
				// paramList has already been pruned by the evaluation, so only evaluated
				// parameters are collected for storage.
				evaluatedParamList.addAll(paramList);
			}//for

			//save to tmp table
			jsDao.createTmpDataForJSParameters(transID, evaluatedParamList);
		}

		return transID;
		
	}//end generateJSParameters
	
	/**
	 * Mutates paramList: evaluated entries receive their script results as values, and entries
	 * skipped by the filter are removed. Either lookup throws ObjectNotFoundException if its DN
	 * does not resolve, before any parameter is touched.
	 */
	public void evaluateServiceJSParameters(String serviceDN, String requesteeDN, List<JSParameter> paramList, boolean includeAttributes)
		throws ModelCommunicationException, ObjectNotFoundException, ScriptException, PolicyAuthorityException
	{
		PersonEntity person = lookupPerson(requesteeDN);
		ServiceEntity service = lookupService(serviceDN);
		
		//generate uid
		AttributeValues accountAttrMap = new AttributeValues();
		String acctUid = generateUid(person, service);
		// The generated uid is placed in the account attribute map as eruid, so it is part of the
		// context the parameter scripts run in.
		accountAttrMap.put(new AttributeValue("eruid", acctUid));


	    // One context serves every parameter of this service, scoped to the service's tenant and
	    // profile with the requestee as the person.
	    ProvisioningPolicyParameterScriptContext scriptContext = new ProvisioningPolicyParameterScriptContext(
	    		service,
	    		person,
	    		accountAttrMap.getMap(),
	    		service.getDirectoryObject().getTenantDN(),
	    		null,
	    		service.getProfile().getName(),
	    		accountAttrMap.getMap(),
		        0);
	    ProvisioningParameterEvaluator scriptEvaluator = new ProvisioningParameterEvaluator(HC_NAME,scriptContext);
	    
	    try {
	    	ServiceHelper svcHelper = new ServiceHelper();
	    	List<JSParameter> nonGroupAttributes = new ArrayList<JSParameter>();
	    	for (JSParameter param : paramList) {
	    		//evaluate when setting service is turned on or attribute is a group attribute
    			if (includeAttributes || (svcHelper.isGroupAttribute(service, param.getAttrName()))) {
	    			Collection<String> parameterScriptResult = evaluationJSParameter(scriptEvaluator, param.getScript());
	    			param.setValues(parameterScriptResult);
	    			if (traceLogger.isLoggable(Level.DEBUG_MAX))
	    				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "evaluateServiceJSParameters", "JS Parameter evaluated: name="+param.getAttrName()+",value="+param.getValues());
	    		} else {
	    			// Removal is deferred until after the loop because removing from paramList
	    			// while iterating over it would throw ConcurrentModificationException.
	    			nonGroupAttributes.add(param);
	    		}
	    	}	 	    	
	    	for (JSParameter nonGroupParam : nonGroupAttributes) {
	    		paramList.remove(nonGroupParam);
	    	}
	    }finally{
	    	// Disposes the evaluator even when a script throws; in that case paramList is left
	    	// partly evaluated and none of the skipped entries have been removed yet.
	    	scriptEvaluator.dispose();
	    }
	}

	/**
	 * Runs one script and returns its values; with a null evaluator it returns an empty list
	 * instead of evaluating.
	 */
	Collection<String> evaluationJSParameter(ProvisioningParameterEvaluator scriptEvaluator, String script)
		throws ScriptException, PolicyAuthorityException, ModelCommunicationException
	 {
			 
		Collection<String> col = null;
	    if(scriptEvaluator!=null)
	    {
	    	col = scriptEvaluator.evaluate(script);
	    	if (traceLogger.isLoggable(Level.DEBUG_MAX)){
	    		StringBuffer strBuffer = new StringBuffer("Script:"+script+"\n Evaluation Results: {");
	    		for (String v: col){
	    			strBuffer.append(" "+v);
	    		}
	    		strBuffer.append(" }");
	    		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "evaluationJSParameter", strBuffer.toString());
	    	}
	    }else{
	    	col = new ArrayList<String>();
	    }
	    return col;
	 }
	private PersonEntity lookupPerson(String personDN)
	throws ModelCommunicationException, ObjectNotFoundException
	{
		// Throws ObjectNotFoundException when no person exists at the DN, which propagates out of
		// evaluateServiceJSParameters.
		return new PersonSearch().lookup(new DistinguishedName(personDN));
	}//end lookupPerson
	
	private ServiceEntity lookupService(String serviceDN)
	throws ObjectNotFoundException, ModelCommunicationException
	{
		return new ServiceSearch().lookup(new DistinguishedName(serviceDN));
	}//end lookupService
	/**
	 * Generate a UID string.
	 */
	private String generateUid(PersonEntity person, ServiceEntity service) throws ModelCommunicationException, ScriptException, PolicyAuthorityException{
		IdentityPolicyAuthority ip = new IdentityPolicyAuthority();
		String uid = "";
		Person personObj = (Person)person.getDirectoryObject();
		try {
			// The uid comes from the identity policy that applies to the person's profile name and
			// the service.
			uid = ip.generateUID(personObj, person.getProfile().getName(), service);
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "generateUID", "eruid: "+uid);
		} catch (ObjectNotFoundException onfe) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "generateUid", onfe);
		} catch (PolicyNotFoundException pnfe) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "generateUid", pnfe);
		}
		return uid;
	}
}
