package com.ibm.wps.portlets.list;

import com.ibm.wps.puma.Group;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListItem;
import com.ibm.wps.wpx.list.ListItemCache;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.ac.ListAccessControl;
import com.ibm.wps.wpx.list.ac.ListAccessControlFactory;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.list.repository.ListUser;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.ResourceDescriptor;
import com.ibm.wps.wpx.repository.ResourceResult;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Portlet that keeps one list per portlet session in the session attributes "list", "listRole",
 * "authorID", "imgDir" and "itemCache", with "listRole" holding one of the role numbers listed
 * below.
 */
public class ListPortlet extends PortletAdapter implements PortletSessionListener, ActionListener, PortletTitleListener {

    // Roles used below: -1 unauthorized, 0 reader, 1 author, 2 editor, 3 manager.

    private boolean initializeListPortlet(PortletRequest request, String listGUID) {

        if (isDebug(request)) {
            debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("Called with list GUID: ").append(listGUID).toString());
        }

        ListDef list = null;

        boolean success = true;

        PortletSession session = request.getPortletSession();

        request.getLocale();

        // Clearing first means a failed load can never leave the previous list, role or cache in
        // the session.
        session.removeAttribute("list");
        session.removeAttribute("listRole");
        session.removeAttribute("authorID");
        session.removeAttribute("imgDir");
        session.removeAttribute("itemCache");

        int listRole = -1;

        // Read the list GUIDs stored in the portlet data

        String id_lwp = (String) request.getData().getAttribute("BcId");
        String id_wps = (String) request.getData().getAttribute("PortalId");

        ((HttpServletRequest) request).getSession().setAttribute("runtimeEnvironment", (id_lwp != null ? "Workplace" : "Portal"));

        if (isDebug(request)) {
            debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("List GUID retreived from portlet data BCID: ").append(id_lwp).toString());
        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("List GUID retreived from portlet data PORTALID: ").append(id_wps).toString());
        }

        try {

            ListRepository listRepository = createListRepository(request);

            if (listGUID != null) { // If a GUID was passed in we must attempt to load
                // the list. Assume its an already created list.
                listRole = establishRole(request, listRepository, listGUID);
                if (listRole == -1) {
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.initializeListPortlet", "User not authorized to use list portlet.");
                    }
                } else {
                    // Managers load the list without a locale restriction; every other role loads
                    // it for the request locale only.
                    list = listRole == 3 ? listRepository.loadList(listGUID, new ListUser(getPortletUser(request))) : listRepository.loadList(listGUID, new ListUser(getPortletUser(request)), new Locale[] { request.getLocale() });
                    if (list != null) {
                        list.setProvisioned(true);
                    }
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("Successfully loaded list from repository: ").append(list).toString());
                    }
                }
            }

            else { // Otherwise lets check the portlet data to see if a GUID is stored there

                if (id_lwp != null || id_wps != null) {

                    // The BCID wins if both are set

                    listGUID = id_lwp == null ? id_wps : id_lwp;

                    if (isDebug(request)) {
                        debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("List GUID retreived from portlet data: ").append(listGUID).toString());
                    }

                    // A GUID that is not in the repository leaves list null, so the template
                    // branch below creates a new list with role -1.
                    boolean exists = listRepository.listExists(listGUID);

                    if (exists) {

                        // make sure the user may use it

                        listRole = establishRole(request, listRepository, listGUID);

                        if (listRole == -1) {
                            if (isDebug(request)) {
                                debug(request, "ListPortlet.initializeListPortlet", "User not authorized to use list portlet.");
                            }
                        }

                        else {

                            list = listRole == 3 ? listRepository.loadList(listGUID, new ListUser(getPortletUser(request))) : listRepository.loadList(listGUID, new ListUser(getPortletUser(request)), new Locale[] { request.getLocale() });

                            if (list != null) {
                                list.setProvisioned(true);
                            }

                            if (isDebug(request)) {
                                debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("Loaded existing list from repository: ").append(list).toString());
                            }

                        }

                    }

                }

            }

            // If nothing was loaded, create a list from the default template.
            // If neither the BCID nor the PORTALID portlet data field is set,
            // the user manages the new list.

            if (list == null) {

                // A list GUID in the portlet data means a list was bound to this portlet, but it
                // did not load (missing list or no access), so the fresh template gets role -1.
                // Only a portlet with neither data field set makes the user manager (3) of the new
                // list.
                listRole = id_lwp == null && id_wps == null ? 3 : -1;

                String listTemplateDefault = (String) session.getAttribute("listTemplateDefault");

                if (listTemplateDefault == null) {
                    listTemplateDefault = "List:Blank";
                }

                list = listRepository.instantiateListTemplate(ListUtils.generateGUID(), listTemplateDefault);

                if (list != null) {
                    list.setProvisioned(false);
                }

            }

        }

        catch (Exception e) {
            // Any failure, including one in template creation, drops to the empty-list fallback
            // below.
            list = null;
            if (isError(request)) {
                error(request, "ListPortlet.initializeListPortlet", "Unable to load/create list in normal fashion.", e);
            }
        }

        // list could still be null at this point if an
        // error occurred that keeps us from loading a template

        if (list == null) {

            // Last resort so the session always holds a non-null list. It gets no rights (-1) and
            // the method reports failure.
            list = new ListDef();
            list.setProvisioned(false);

            listRole = -1;

            success = false;

            if (isDebug(request)) {
                debug(request, "ListPortlet.initializeListPortlet", "Unable to load/create list in normal fashion so created a completely empty, uninitialized list.");
            }

        }

        session.setAttribute("listRole", new Integer(listRole));

        session.setAttribute("list", list);

        // These attributes are written even on failure, so later requests always find them.
        session.setAttribute("authorID", ListPortlet.getAuthorID(request));
        session.setAttribute("imgDir", "/list/images/");

        // Load the list item cache

        ListItemCache itemCache = loadListItemCache(request, list);

        if (itemCache != null) {
            request.getPortletSession().setAttribute("itemCache", itemCache);
        }

        return success;
    }

    /**
     * Deletes every item of the current list from the repository, then replaces the session list
     * with a new instance of templateType under listGUID.
     */
    private boolean reinitializeListPortlet(PortletRequest request, String listGUID, String templateType) {
        if (isDebug(request)) {
            debug(request, "ListPortlet.reinitializeListPortlet", new StringBuffer().append("Called with list GUID: ").append(listGUID).toString());
        }

        boolean success = true;
        PortletSession session = request.getPortletSession();
        try {
            // Any failure in this block is ignored; if no item cache is in the session, neither
            // the deletion nor the cache reset happens.
            ListDef l = (ListDef) request.getPortletSession().getAttribute("list");
            ListItemCache cache = (ListItemCache) request.getPortletSession().getAttribute("itemCache");

            Enumeration en = cache.getAllItems();

            while (en.hasMoreElements()) {
                ListItem item = (ListItem) en.nextElement();
                deleteListItem(request, l, item);
            }
            cache = new ListItemCache();
            request.getPortletSession().setAttribute("itemCache", cache);
        } catch (Exception err) {
        }

        ListDef list = (ListDef) ((HttpServletRequest) request).getSession().getAttribute("list");
        // The provisioned flag of the old list carries over to the new one; with no old list it is
        // false.
        boolean provisioned = list == null ? false : list.isProvisioned();
        list = null;

        session.removeAttribute("list");

        try {
            ListRepository listRepository = createListRepository(request);
            list = listRepository.instantiateListTemplate(listGUID, templateType);
            list.setProvisioned(provisioned);
        } catch (Exception e) {
            // On failure the user gets an empty list with reader role (0) and the method returns
            // false.
            list = new ListDef();
            list.setProvisioned(false);
            session.setAttribute("listRole", new Integer(0));
            success = false;
            if (isDebug(request)) {
                debug(request, "ListPortlet.reinitializeListPortlet", "Unable to create list in normal fashion so created a completely empty, uninitialized list.");
            }
        }
        session.setAttribute("list", list);
        return success;
    }

    /**
     * Returns -1 to 3. The Workplace path asks the list access control, and any other or missing
     * environment matches the user's group names against the list's role groups. The result is -1
     * when nothing matches or resolution fails.
     */
    private int establishRole(PortletRequest request, ListRepository listRepository, String listGUID) {

        int role = -1;

        // The runtime environment is either Portal or Workplace

        String env = (String) ((HttpServletRequest) request).getSession().getAttribute("runtimeEnvironment");

        if (isDebug(request)) {
            debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolving role for list type: ").append(env).toString());
        }

        if (env != null && env.equalsIgnoreCase("Workplace")) {

            if (isDebug(request)) {
                debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolving role the workplace way: ").append(role).toString());
            }

            // With no access control object the role stays -1.
            ListAccessControl lac = ListAccessControlFactory.create(null, listGUID, null);

            if (lac != null) {
                boolean canAddItem = lac.canAddItem();
                boolean canEditAllItems = lac.canEditAllItems();
                boolean canEditSharedView = lac.canEditView(true);
                boolean canEditPrivateView = lac.canEditView(false);
                boolean canReadAllItems = lac.canReadAllItems();

                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canAddItem: ").append(canAddItem).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canEditAllItems: ").append(canEditAllItems).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canAddItem: ").append(canAddItem).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canEditPrivateView: ").append(canEditPrivateView).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canReadAllItems: ").append(canReadAllItems).toString());
                }

                // The checks run from highest to lowest, so the best right decides the role. For
                // example, shared view edit gives 3 whatever the other flags say; private view
                // edit with edit-all gives 2 and without it 1; read-all alone gives 0; none of
                // these gives -1.
                role = (canEditSharedView ? 3 : (canEditPrivateView ? (canEditAllItems ? 2 : 1) : (canReadAllItems ? 0 : -1)));

            }

        } else {

            // Now lets use the role group associated with this
            // list to determin a users "role" for this instance

            if (isDebug(request)) {
                debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolving role the non-workplace way: ").append(role).toString());
            }

            try {

                // The table maps the role numbers 0 to 3 to group names. A missing key leaves that
                // role unmatchable, and a null table or any failure ends in the catch with role
                // -1.
                Hashtable roles = listRepository.getListRoleGroup(listGUID);

                String groupManager = (String) roles.get(new Integer(3));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupManager: '").append(groupManager).append("'").toString());
                }
                String groupEditor = (String) roles.get(new Integer(2));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupEditor: '").append(groupEditor).append("'").toString());
                }
                String groupAuthor = (String) roles.get(new Integer(1));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupAuthor: '").append(groupAuthor).append("'").toString());
                }
                String groupReader = (String) roles.get(new Integer(0));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupReader: '").append(groupReader).append("'").toString());
                }

                List groups = getPortletUser(request).getGroups();
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groups.size(): ").append(groups.size()).toString());
                }
                Iterator it = groups.iterator();

                while (it.hasNext()) {
                    Group group = (Group) it.next();
                    String groupName = group.getName();
                    if (isDebug(request)) {
                        debug(request, "establishRole", new StringBuffer().append("groupName: '").append(groupName).append("'").toString());
                    }

                    if (groupName != null) {

                        // Within one group the highest matching role is tested first, so a group
                        // named as both manager and reader counts as manager. Math.max keeps the
                        // best role over all groups: a user in the reader and editor groups ends
                        // with 2.
                        if (groupManager != null && groupName.equals(groupManager)) {
                            role = Math.max(role, 3);
                        } else {

                            if (groupEditor != null && groupName.equals(groupEditor)) {
                                role = Math.max(role, 2);
                            } else {

                                if (groupAuthor != null && groupName.equals(groupAuthor)) {
                                    role = Math.max(role, 1);
                                } else {

                                    if (groupReader != null && groupName.equals(groupReader)) {
                                        role = Math.max(role, 0);
                                    }

                                }

                            }

                        }

                    }

                }

            }

            catch (Exception e) {
                if (isError(request)) {
                    error(request, "ListPortlet.establishRole", "Unable to resolve role.", e);
                }
                e.printStackTrace();
            }

        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolved to: ").append(role).toString());
        }

        return role;

    }

    /**
     * Stamps the modification time, then writes the list to the repository when it has a GUID.
     * Returns false on a missing list or GUID and on any failure.
     */
    private boolean saveList(PortletRequest request) {
        if (isDebug(request)) {
            debug(request, "ListPortlet.saveList", "Called.");
        }
        boolean success = false;
        try {
            ListDef list = (ListDef) request.getPortletSession().getAttribute("list");
            if (list != null) {
                String listGUID = list.getListModel().getListGUID();
                // The date is set on the session list before the GUID check, so it changes even
                // when nothing is saved.
                list.getListModel().setModificationDate(new Date().getTime());
                if (listGUID != null) {
                    ListRepository listRepository = createListRepository(request);

                    success = listRepository.saveList(list);

                    if (isDebug(request)) {
                        debug(request, "ListPortlet.saveList", new StringBuffer().append("Success: ").append(success).toString());
                    }

                    if (success) {
                        // With list debugging on, a successful save also writes the list as
                        // template.xml (UTF-8) into the list's project folder "/".
                        if (isListDebugOn(request)) {

                            String templateXML = listRepository.convertListIntoTemplateXML(list);

                            String repositoryType = getListRepositoryType(request);

                            ResourceDescriptor descriptor = new ResourceDescriptor();
                            descriptor.setType(repositoryType);
                            descriptor.setProject(list.getListModel().getListGUID());
                            descriptor.setFolder("/");
                            descriptor.setDocument("template.xml");
                            descriptor.setContent(templateXML.getBytes("UTF-8"));

                            Repository repository = listRepository.getRepository();

                            ResourceResult r = repository.createDocument(descriptor, listRepository.getRepositoryEnvironment());
                            if (isDebug(request)) {
                                debug(request, "ListPortlet.saveList", new StringBuffer().append("Done creating template.xml: ").append(r.isSuccessful()).toString());
                            }
                        }
                    }
                }
            }
        }

        catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.saveList", "Unable to save list.", e);
            }
            success = false;
        }

        return success;

    }

    /**
     * Saves the current user's per-user data for the session list; false when there is no list or
     * GUID, or on failure.
     */
    private boolean saveListForUser(PortletRequest request) {
        if (isDebug(request)) {
            debug(request, "ListPortlet.saveListForUser", "Called.");
        }
        boolean success = false;
        try {
            ListDef list = (ListDef) request.getPortletSession().getAttribute("list");
            if (list != null) {
                String listGUID = list.getListModel().getListGUID();
                if (listGUID != null) {
                    ListRepository listRepository = createListRepository(request);
                    success = listRepository.saveListUser(list, new ListUser(getPortletUser(request)));
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.saveListForUser", new StringBuffer().append("Success: ").append(success).toString());
                    }
                }
            }
        }

        catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.saveList", "Unable to save list for user.", e);
            }
            success = false;
        }

        return success;

    }

    /**
     * The modify date is set before the update, so a failed update still leaves the new date on
     * the in-memory item.
     */
    private boolean saveListItem(PortletRequest request, ListDef list, ListItem item) {
        boolean success = false;
        try {
            ListRepository listRepository = createListRepository(request);
            item.setModifyDate(new Date().getTime());
            success = listRepository.updateListItem(list, item, request.getLocale());
        } catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.saveListItem", "Unable to save list item.", e);
            }
            success = false;
        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.saveListItem", new StringBuffer().append("Item, Success: ").append(item.getGUID()).append(", ").append(success).toString());
        }

        return success;
    }

    /**
     * Returns the repository result, or false on any failure; the debug line is written only on
     * failure.
     */
    private boolean deleteListItem(PortletRequest request, ListDef list, ListItem item) {
        boolean success = false;
        try {
            ListRepository listRepository = createListRepository(request);
            return listRepository.deleteListItem(list, item);
        } catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.deleteListItem", "Unable to delete list item.", e);
            }
            success = false;

            if (isDebug(request)) {
                debug(request, "ListPortlet.deleteListItem", new StringBuffer().append("Item, Success: ").append(item.getGUID()).append(", ").append(success).toString());
            }

            return success;
        }
    }

    /**
     * Never returns null: a failed or empty load gives a new empty cache.
     */
    private ListItemCache loadListItemCache(PortletRequest request, ListDef list) {
        ListItemCache itemCache = null;
        try {
            ListRepository listRepository = createListRepository(request);
            itemCache = listRepository.loadListItems(list);
        } catch (Exception e) {
            itemCache = null;
            if (isError(request)) {
                error(request, "ListPortlet.loadListItemCache", "Unable to load list item cache.", e);
            }
        }
        boolean success = itemCache != null;

        if (isDebug(request)) {
            debug(request, "ListPortlet.loadListItemCache", new StringBuffer().append("Success: ").append(success).toString());
        }
        return itemCache == null ? new ListItemCache() : itemCache;
    }

    /**
     * Both vectors get the project name of each list in the same order, so index i refers to the
     * same list in each.
     */
    private Vector[] retrieveProjectList(PortletRequest request) {
        Vector[] results = new Vector[2];
        results[0] = new Vector();
        results[1] = new Vector();
        try {
            ListRepository listRepository = createListRepository(request);
            Enumeration lists = listRepository.listLists();
            while (lists != null && lists.hasMoreElements()) {
                ResourceDescriptor list = (ResourceDescriptor) lists.nextElement();
                results[0].addElement(list.getProject());
                results[1].addElement(list.getProject());
            }
        } catch (Exception e) {
            // On failure both vectors are reset, so a partial listing is never returned.
            results[0] = new Vector();
            results[1] = new Vector();
        }
        return results;
    }

    // Creates a list repository without an access manager.
    private ListRepository createListRepository(PortletRequest request) throws RepositoryException {
        return createListRepository(request, null);
    }
}
