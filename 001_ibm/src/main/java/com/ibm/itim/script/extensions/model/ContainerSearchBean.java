package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * ITIM ACT Script Extension Search bean methods.
 */
public interface ContainerSearchBean extends ExtensionBean
{
  /**
   * Search by filter from the indicated container base.
   * 
   * @param filter String search expression
   * @param contDN Container DN for the container base to start the search.
   * @return Organization Container objects that match the given criteria
   * @throws ScriptEvaluationException
   */
  Object searchByFilter(String filter, String contDN) throws ScriptEvaluationException;

  /**
   * Search by filter from the indicated container base.
   * 
   * @param filter String search expression
   * @param contDN Container DN for the container base to start the search.
   * @param searchScope scope of the search
   * @return Organization Container objects that match the given criteria
   * @throws ScriptEvaluationException
   */
  Object searchByFilter(String filter, String contDN, int searchScope) throws ScriptEvaluationException;

  /**
   * Search by container URI from the indicated container base.
   * 
   * @param uri Uniform Resource Identifier of the container in the current identity store.
   * @param contDN Container DN for the container base to start the search.
   * @return A Container object (Organization Container)
   * @throws ScriptEvaluationException
   */
  Object searchByURI(String uri, String contDN) throws ScriptEvaluationException;

}
