package com.ibm.itim.ui.pageconfig;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIOtherTasksResources;
import com.ibm.itim.ui.resources.UISuccessResources;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Puts the success page title, message and related-task links into the session, then returns the
 * success JSP path.
 */
public class SuccessConfiguration
{

	public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 

	private SessionWrapper wrapper = null;
	
	//the first condition is the group itself. it can be peoples, systems, services, password, etc
	private String groupKey;
	
	//the second condition determines the task line - search people, filtering, system requests,
	// provisioning, within password group, a possible task may be check password, forgotten password.. 
	private String taskKey;
	
	/**
	 * 
	 * @param wrapper
	 * @param groupName - can be null
	 * @param taskKey - If the task is search, it may be NULL  
	 */
	public SuccessConfiguration(SessionWrapper wrapper, String groupName, String taskKey){
		// Any of these may be null. A null groupKey leaves the group prefix off the title.
		this.wrapper = wrapper;
		this.groupKey = groupName;
		this.taskKey = taskKey;
	}
	
	/**
	 * setups basic success screen
	 * @param locale
	 * @param successMessageKey
	 * @param successMessageParms
	 * @param relatedTasks : note it should be a map of task id to text key
	 * @return the destination JSP
	 */
	public String configureSuccessScreen(Locale locale, String successMessageKey, Object[] successMessageParms, Map relatedTasks){

		// Example: portfolio of taskKey, then the SUCCESS title, joined by an arrow. A non-null
		// groupKey then adds its portfolio in front.
		String titleText = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, taskKey), NLSUtils.getTitle(locale, "SUCCESS"));

        //if groupKey is null, the title is not prefixed with the group portfolio
        if(groupKey != null)
        	titleText =  NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, groupKey), titleText);
        
		wrapper.setAttribute("title.success.", titleText);
		
		// set success message depending on the message parameters
		String successMessageText = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), successMessageKey, successMessageParms);

		wrapper.setAttribute("message.success", successMessageText);
		
		//setup related task
		LinkedList taskIds = new LinkedList();
		// Every localized link text maps to the same listener id. If two task keys localize to the
		// same text, only one link is left.
		Map destMap = new HashMap();
		// A null map becomes an empty one, so the listener gets an empty id list instead of
		// failing.
		if(relatedTasks==null) relatedTasks = new HashMap();
		Set keys = relatedTasks.keySet();
		Iterator iter = keys.iterator();
		
		// The order of task ids follows the HashMap's iteration order, not the caller's order.
		while(iter.hasNext()){
			String id = (String)iter.next();
			String key = (String)relatedTasks.get(id);
			taskIds.add(id);
			String text = NLSUtils.getLocalizedString(locale, UIOtherTasksResources.class.getName(), key);
			destMap.put(text,"listener.related.tasks");
		}
		
		// The listener gets the ids, and destMap gets the text. The JSP links them through the
		// shared "listener.related.tasks" id.
		RelatedTasksListener relatedTaskListener = new RelatedTasksListener(taskIds);
		
		// save the listener and its global id
		wrapper.setAttribute("listener.related.tasks", relatedTaskListener);
		wrapper.setAttribute("map.text_key_to_listener_id.", destMap);
		
		return "/jsp/common/success.jsp";
	}

	/**
	 * single parameter convenience method for configuring success screen.
	 * @param locale
	 * @param successMessageKey
	 * @param successMessageParm
	 * @param relatedTasks - note it should be a map of task id to text key
	 * @return the destination JSP
	 */
	public String configureSuccessScreen(Locale locale, String successMessageKey, String successMessageParm, Map relatedTasks){
		// The single parameter is wrapped in a one-element array. A null parameter becomes a
		// one-element array that holds null.
		return configureSuccessScreen(locale, successMessageKey, new Object[]{successMessageParm}, relatedTasks);		
	}	

}
