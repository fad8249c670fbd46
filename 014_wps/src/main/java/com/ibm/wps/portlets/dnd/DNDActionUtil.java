package com.ibm.wps.portlets.dnd;

import com.ibm.portal.ModelException;
import com.ibm.portal.content.Direction;
import com.ibm.wps.model.LayoutModel;
import com.ibm.wps.util.ObjectID;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;

/**
 * The layout changes behind the drag-and-drop actions: adds, deletes, moves and reorders the
 * components (portlet windows) in the containers of a page. Commands answer null on success, or a
 * short reason.
 */
public class DNDActionUtil {

    private static final DNDActionUtil INSTANCE = new DNDActionUtil();

    public static DNDActionUtil getInstance() {
        return INSTANCE;
    }

    private static LayoutModel model() {
        return LayoutModel.getInstance();
    }

    /** The page that holds the given layered container. */
    public ObjectID computeCompositionId(HttpServletRequest request, ObjectID layeredContainerID) {
        return model().getCompositionOf(layeredContainerID);
    }

    public ObjectID findFirstContainer(HttpServletRequest request, ObjectID compositionID) {
        Iterator it = model().getPage(compositionID).keySet().iterator();
        return it.hasNext() ? (ObjectID) it.next() : null;
    }

    public ObjectID getPortletEntityID(HttpServletRequest request, ObjectID compositionID, ObjectID componentID) {
        return model().getPortlet(componentID);
    }

    /** Adds a window of the portlet at the end of the container; its id goes to the request attribute "NewObjectID". */
    public String addControl(HttpServletRequest request, ObjectID compositionID, ObjectID portletID, ObjectID containerID) {
        if (!model().getPage(compositionID).containsKey(containerID)) return "NoContainer";
        ObjectID component = model().createComponent(portletID);
        model().getComponents(compositionID, containerID).add(component);
        request.setAttribute("NewObjectID", component.toString());
        return null;
    }

    private static List containerOf(ObjectID compositionID, ObjectID componentID) {
        for (Iterator it = model().getPage(compositionID).values().iterator(); it.hasNext();) {
            List l = (List) it.next();
            if (l.contains(componentID)) return l;
        }
        return null;
    }

    public String deleteCommand(HttpServletRequest request, ObjectID compositionID, ObjectID componentID) {
        List l = containerOf(compositionID, componentID);
        if (l == null) return "NoObject";
        l.remove(componentID);
        return null;
    }

    public static boolean componentIsInContainer(HttpServletRequest request, ObjectID compositionID, ObjectID containerID, ObjectID componentID) {
        Map page = model().getPage(compositionID);
        return page.containsKey(containerID) && ((List) page.get(containerID)).contains(componentID);
    }

    /** Moves the component to the end of another container of the same page. */
    public String transferComponent(HttpServletRequest request, ObjectID compositionID, ObjectID componentID, ObjectID containerID) {
        if (!model().getPage(compositionID).containsKey(containerID)) return "NoTarget";
        String rc = deleteCommand(request, compositionID, componentID);
        if (rc != null) return rc;
        model().getComponents(compositionID, containerID).add(componentID);
        return null;
    }

    /** How many places the component must move up (positive) or down (negative) to stand at positionIndex. */
    public static int computeMoveOffset(HttpServletRequest request, ObjectID compositionID, ObjectID containerID, ObjectID componentID, int positionIndex)
            throws ModelException {
        int index = model().getComponents(compositionID, containerID).indexOf(componentID);
        if (index < 0) throw new ModelException("component " + componentID + " not in container " + containerID);
        return index - Math.min(positionIndex, model().getComponents(compositionID, containerID).size() - 1);
    }

    /** Swaps the component with its neighbour in the given direction (one place a call); false at the container's edge. */
    public boolean swapCommand(HttpServletRequest request, Direction direction, ObjectID compositionID, ObjectID componentID, int offset) {
        List l = containerOf(compositionID, componentID);
        if (l == null) return false;
        int i = l.indexOf(componentID);
        int j = i + direction.getStep();
        if (j < 0 || j >= l.size()) return false;
        l.set(i, l.get(j));
        l.set(j, componentID);
        return true;
    }
}
