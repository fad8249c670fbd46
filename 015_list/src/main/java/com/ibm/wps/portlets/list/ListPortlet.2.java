package com.ibm.wps.portlets.list;
import com.ibm.psw.wcl.portlet.WclPortletFacade;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.list.repository.ListUser;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

public class ListPortlet extends PortletAdapter implements PortletSessionListener, ActionListener,
        PortletTitleListener {

    public void doTitle(PortletRequest request, PortletResponse response) throws IOException {
        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "Entered.");
        }
        loadPortletSettings(request);

        String env_workplace = (String) request.getData().getAttribute("BcId");
        String env_portal = (String) request.getData().getAttribute("PortalId");

        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "env_workplace: " + env_workplace);
        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "env_portal: " + env_portal);
        }

        if ((env_portal != null) && (!containsList(request))) {
            initializeListPortlet(request);
            if (isDebug(request)) {
                debug(request, "ListPortlet.doTitle", "list initialized.");
            }
        }

        String pre = "";
        if ((env_workplace != null) && (env_portal != null)) {
            pre += "!";
        }

        Writer out = response.getWriter();
        ListDef list = (ListDef) request.getPortletSession().getAttribute("list");
        if ((list != null) && (list.getListModel() != null) && (list.getListModel().getListName(request.getLocale()) != null)) {
            out.write(pre + list.getListModel().getListName(request.getLocale()));
            out.flush();
            if (isDebug(request)) {
                debug(request, "ListPortlet.doTitle", "List name found, setting title: "
                        + list.getListModel().getListName(request.getLocale()));
            }
        } else {
            if (isDebug(request)) {
                debug(request, "ListPortlet.doTitle", "List name not found, loading title based on template type.");
            }
            String key = null;
            String listType = getSettingParameter(request, "ListTemplateDefault");
            if (listType != null) {
                if (isDebug(request)) {
                    debug(request, "ListPortlet.doTitle", "List type found: " + listType);
                }
                if (listType.equals("List:Agenda"))
                    key = "Agenda";
                else if (listType.equals("List:Announcements"))
                    key = "Announcements";
                else if (listType.equals("List:Attendance"))
                    key = "Attendance";
                else if (listType.equals("List:Blank"))
                    key = "Custom";
                else if (listType.equals("List:CustomerContacts"))
                    key = "Contacts";
		else if (listType.equals("List:Directions"))
                    key = "Directions";
                else if (listType.equals("List:EmployeeDirectory"))
                    key = "EmployeeDirectory";
                else if (listType.equals("List:FAQs"))
                    key = "FAQs";
                else if (listType.equals("List:Invitation"))
                    key = "Invitations";
                else if (listType.equals("List:Issues"))
                    key = "Issues";
                else if (listType.equals("List:Links"))
                    key = "Links";
                else if (listType.equals("List:Milestones"))
                    key = "Milestones";
                else if (listType.equals("List:Minutes"))
                    key = "Minutes";
                else if (listType.equals("List:Prospects"))
                    key = "Prospects";
                else if (listType.equals("List:SalesTracking"))
                    key = "Salestracking";
                else if (listType.equals("List:SignUpSheet"))
                    key = "SignUpSheet";
                else if (listType.equals("List:Survey"))
                    key = "Survey";
                else if (listType.equals("List:Vacations"))
                    key = "Vacations";
                if (key == null) {
                    int ind = listType.indexOf(":");
                    if (ind != -1) {
                        key = listType.substring(ind + 1);
                    }
                }
            }
            if (key != null) {
                try {
                    key = getPortletConfig().getContext().getText("nls.List", "list.type." + key,
                            request.getLocale());
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.doTitle", "NLS string loaded based on list type found: " + key);
                    }
                } catch (Exception e) {
                    if (isError(request)) {
                        error(request, "ListPortlet.doTitle", "Unable to load title string.", e);
                    }
                }
            }
            out.write(key == null ? pre : pre + key);
            out.flush();
        }
        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "Exited.");
        }
    }

    public void actionPerformed(ActionEvent event) throws PortletException {
        String actionString = event.getActionString();
        PortletRequest request = event.getRequest();

        if (isDebug(request)) {
            debug(request, "ListPortlet.actionPerformed", "Called with action: " + actionString);
        }
        request.getPortletSession(false);
        WclPortletFacade facade = getWclPortletFacade(request);
        if (facade.canHandleRequest(request, event.getActionString(), event.getPortlet().getPortletConfig()
                .getContext()))
            return;

        ListError error = (ListError) request.getAttribute("error");
        if (error == null) {
            error = new ListError();
            request.setAttribute("error", error);
        }

        ListDef list =  (ListDef) request.getPortletSession().getAttribute("list");

        if (actionString.equals("SWITCH_ROLE")) {
            String param = request.getParameter("selectRole");
            Integer role =  new Integer(param);

            if (isDebug(request)) {
                debug(request, "ListPortlet.actionPerformed.SWITCH_ROLE", "Role to switch to: " + param);
            }

            if (list.isProvisioned()) {
                try {
                    ListRepository listRepository = createListRepository(request);
                    // role 3 loads the list without a locale restriction
                    list = role.intValue() == 3 ? listRepository.loadList(list.getListModel().getListGUID(),
                            new ListUser(getPortletUser(request))) : listRepository.loadList(list.getListModel()
                            .getListGUID(), new ListUser(getPortletUser(request)), new Locale[] { request.getLocale() });

                } catch (Exception e) {
                }
            }

            request.getPortletSession().setAttribute("listRole", role);
        }

        if (actionString.startsWith("view")) {
            actionPerformedView(actionString, request, list, error);
        } else if (actionString.startsWith("config")) {
            actionPerformedConfigure(actionString, request,  list, error);
        } else if (actionString.equals("DND_SetImageAndDescription")) {
            String image = request.getParameter("image");
            String imageDesc = request.getParameter("imageDesc");
            if (isDebug(request)) {
                debug(request, "ListPortlet.actionPerformed.DND_SetImageAndDescription", "Parameter image = " + image);
                debug(request, "ListPortlet.actionPerformed.DND_SetImageAndDescription", "Parameter imageDesc = "
                        + imageDesc);
            }
            if ((image != null) && (imageDesc != null) && (image.length() > 0) && (imageDesc.length() > 0)) {
                list.getListModel().setListImage(image);
                list.getListModel().setListImageDescription(request.getLocale(), imageDesc);

                boolean success = saveList(request);

                if (isDebug(request)) {
                    debug(request, "ListPortlet.actionPerformed.DND_SetImageAndDescription", "List model saved: " + success);
                }
            }
        }
        if (isDebug(request)) {
            debug(request, "ListPortlet.actionPerformed", "Exited.");
        }
    }
    
    
    
}
