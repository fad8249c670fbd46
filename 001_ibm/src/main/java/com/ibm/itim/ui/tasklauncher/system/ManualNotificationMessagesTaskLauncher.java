package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.api.WorkflowNotificationSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.ManualNotificationMessagesView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implements the launch task for manual notification messages configuration
 */
public class ManualNotificationMessagesTaskLauncher extends ITIMTaskLauncher {

    private static final long serialVersionUID = -8384319703625972874L;

    /**
     * Creates and sends the view to display the notification messages template
     * configurations. Uses the Default Notification Templates as its current 
     * values.
     * 
     *@param request The servlet request
     *@param resp The servlet response
     *@return Success URL
     *@throws Exception if the view cannot be created
     */
    @Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp) throws Exception {
        
        // The map is built before the view, because the view takes it as a constructor argument.
        Map<String, NoticeTemplate> templateMap = getDefaultNotificationMessages();
        
        ManualNotificationMessagesView view = new ManualNotificationMessagesView(sessionWrapper, locale, templateMap);
        // The page is cleared before set, so the new template map is what the page shows.
        view.clearPage();
        view.set();
        return view.getURL();
    }
    
    /**
     * Returns a map of the manual service notice templates, keyed by
     * template name.
     * @throws ITIMUIException 
     */
    private Map<String, NoticeTemplate> getDefaultNotificationMessages() throws ITIMUIException {
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        WorkflowNotificationSearch search = factory.getWorkflowNotificationSearch(sessionWrapper.getSession());
        // Every element is cast to NoticeTemplate. A non-template element would throw
        // ClassCastException.
        List templates = search.getNotifications(8);
        
        HashMap<String, NoticeTemplate> templateMap = new HashMap<String, NoticeTemplate>();
        // Only templates named like one of the six manual service keys are kept, under that same
        // name. Others are dropped. If a name appears twice, the later template wins. An empty
        // list gives an empty map, not null.
        for (Iterator it = templates.iterator(); it.hasNext();) {
            NoticeTemplate template = (NoticeTemplate) it.next();
            // A template with a null name throws NullPointerException at the equals calls below.
            String templateName = template.getName();
            if (templateName.equals("manual_service_change_password")) {
                templateMap.put("manual_service_change_password", template);
            } else if (templateName.equals("manual_service_add")) {
                templateMap.put("manual_service_add", template);
            } else if (templateName.equals("manual_service_modify")) {
                templateMap.put("manual_service_modify", template);
            } else if (templateName.equals("manual_service_delete")) {
                templateMap.put("manual_service_delete", template);
            } else if (templateName.equals("manual_service_suspend")) {
                templateMap.put("manual_service_suspend", template);
            } else if (templateName.equals("manual_service_restore")) {
                templateMap.put("manual_service_restore", template);
            } 
        }
        return templateMap;
    }
}
