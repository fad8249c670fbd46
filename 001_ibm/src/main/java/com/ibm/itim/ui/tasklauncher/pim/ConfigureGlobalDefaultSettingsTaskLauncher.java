/*
 * Launches the global default settings task: builds a ConfigureGlobalDefaultSettingsView for the
 * session, calls set() on it and returns its URL as the forward target.
 */
package com.ibm.itim.ui.tasklauncher.pim;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConfigureGlobalDefaultSettingsTaskLauncher extends ITIMTaskLauncher {

    public ConfigureGlobalDefaultSettingsTaskLauncher() {	
    }
	
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception{
        
        // The locale here is the inherited field, not the request locale.
        ConfigureGlobalDefaultSettingsView gSettingView = new ConfigureGlobalDefaultSettingsView(sessionWrapper,locale);            
        gSettingView.set();
    	
    	return gSettingView.getUrl();
    }

}
