package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * ITIM ACT Account Script Extension Search bean methods.
 */
public interface AccountSearchBean extends ExtensionBean
{
  /**
   * Search by service instance alone.
   * 
   * @param uid user ID for the account
   * @param svcInstName service instance name for the account
   * @return A persistent account matching the service instance name.
   * @throws ScriptEvaluationException
   */
  Object searchByUid(String uid, String svcInstName) throws ScriptEvaluationException;

  /**
   * Search by service type alone.
   * 
   * @param uid user ID for the account
   * @param svcTypeId service type for the account
   * @return A persistent account matching the service type.
   * @throws ScriptEvaluationException
   */
  Object searchByUidAndService(String uid, String svcTypeId) throws ScriptEvaluationException;

  /**
   * Search by service instance name and service type.
   * 
   * @param uid user ID for the account
   * @param svcTypeId service type for the account
   * @param svcInstName service instance name for the account
   * @return A persistent account matching the given service instance name and service type.
   * @throws ScriptEvaluationException
   */
  Object searchByUidAndService(String uid, String svcTypeId, String svcInstName) throws ScriptEvaluationException;

  /**
   * Search by Person ID.
   * 
   * @param personURI the Person identifier
   * @return The persistent accounts owned by the Person.
   * @throws ScriptEvaluationException
   */
  Object searchByOwner(String personURI) throws ScriptEvaluationException;

  /**
   * Search by account identifier.
   * 
   * @param accountURI the Account identifier
   * @param svcInstName service instance name
   * @return A persistent account object
   * @throws ScriptEvaluationException
   */
  Object searchByURI(String accountURI, String svcInstName) throws ScriptEvaluationException;

}
