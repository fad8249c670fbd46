/*
 * Decorates request tree nodes with a status icon and a label. prepareCell handles only
 * PagerImageCell cells whose node's user object is a ProcessVO or ActivityVO, and hands every
 * other case to the superclass. For a ProcessVO, createImage maps the Request's status code into
 * one of the private categories; for an ActivityVO it maps the Activity's code. That category
 * picks the icon file, and the status string becomes the image's alt text.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.listener.requests.ActivityVO;
import com.ibm.itim.ui.listener.requests.ProcessVO;
import com.ibm.itim.ui.pager.image.PagerImageCell;
import com.ibm.itim.ui.skin.xbase.BaseComponentStyleInfo;
import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.resource.PathResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.renderers.tree.html.HTMLTreeCellRenderer;

import javax.swing.tree.DefaultMutableTreeNode;

public class RequestTreeCellRenderer extends HTMLTreeCellRenderer
{   
    /**
     * Internal categories shared by both getStatus overloads and the icon switch in createImage.
     */
    private static final int FAILURE = 0;
    private static final int WARNING = 1;
    private static final int PENDING = 2;
    private static final int SUCCESS = 3;
    private static final int UNKNOWN = 4;
    
    public WImage createImage(Object userObj, DefaultHyperlinkCell cell)
    {
        int status = UNKNOWN;

        String tooltip = "";
        
        // Any user object that is not a ProcessVO is cast to ActivityVO, so callers must pass only
        // those two types; prepareCell checks this before calling.
        if (userObj instanceof ProcessVO) {
            Request aRequest = ((ProcessVO)userObj).getRequest();
            
            tooltip = aRequest.getStatusAsString();
            status = getStatus(aRequest);
        } else {
            Activity activity = ((ActivityVO)userObj).getActivity();
            
            tooltip = activity.getStatusString();
            status = getStatus(activity);
        }
        
        // Reuses the cell's existing image and restyles it in place, so the same WImage object is
        // changed on every call.
        WImage image = ((PagerImageCell)cell).getImage();
        image.setBorder("0");
        image.setAlign("bottom");
        AStyleInfo style = (AStyleInfo)image.getStyleInfo();
        // A missing style is replaced with a new BaseComponentStyleInfo; the image is nudged 2px
        // down with relative positioning.
        if(style == null) style = new BaseComponentStyleInfo();
        style.setStyleValue("position", "relative");
        style.setStyleValue("top", "2px");
        image.setStyleInfo(style);
        image.setAltText(tooltip);
        
        // Each getStatus overload returns FAILURE, WARNING, PENDING or SUCCESS, which select
        // failed, warning, working or normal icons.
        switch(status) {
            case FAILURE:
                // failed
                image.setResource(new PathResource("html/images/failed-1.gif"));
                break;
            case WARNING:
                // warning
                image.setResource(new PathResource("html/images/warning-1.gif"));
                break;
            case PENDING:
                // pending
                image.setResource(new PathResource("html/images/taskbar_status_working.gif"));
                break;
            case SUCCESS:
                // success
                image.setResource(new PathResource("html/images/normal-1.gif"));
                break;
            default:
                // unknown
                image.setResource(new PathResource("html/images/unknown-1.gif"));
                break;
        }
        
        return image;
    }   
    
    private int getStatus(Request aRequest)
    {
        int status;
        // Request codes: 2 is pending; 3, 4 and 6 are success; 1, 7, 9 and 10 are warning;
        // anything else, such as 0 or 5, is failure.
        switch (aRequest.getStatus()) {
        case 2:
            // pending
            status = PENDING;
            break;
        case 4: case 3: case 6:
            // success
            status = SUCCESS;
            break;
        case 1: case 7: case 9: case 10:
            // warning
            status = WARNING;
            break;
        default:
            // failure
            status = FAILURE;
            break;
        }
        
        return status;
    }
    
    private int getStatus(Activity activity) {
        int status;
        // Activity codes default to SUCCESS, unlike requests: -1 is pending; -3, -4 and 51 are
        // warning; -2, -5, -6, 10 and 50 are failure. An unlisted code such as 0 counts as
        // success.
        switch (activity.getStatus()) {
            case -6:
            case -5:
            case -2:
            case 10:
            case 50:
                // failure
                status = FAILURE;
                break;
            case -4:
            case -3:
            case 51:
                // warning
                status = WARNING;
                break;
            case -1:
                // pending
                status = PENDING;
                break;
            default:
                // success
                status = SUCCESS;
                break;
        }
        
        return status;
    }
    
    public DefaultHyperlinkCell prepareCell(RenderingContext rc, DefaultHyperlinkCell cell, TreeCellInfo cellInfo)
    {    
        if (cell instanceof PagerImageCell)
        {
            Object val = cellInfo.getValue();
            if(null != val && val instanceof DefaultMutableTreeNode)
            {
                Object userObj = ((DefaultMutableTreeNode)val).getUserObject();
                // Only ProcessVO and ActivityVO nodes are decorated; a null user object or any
                // other type falls through to the superclass's prepareCell.
                if(null != userObj && (userObj instanceof ProcessVO || userObj instanceof ActivityVO))
                {
                    WImage anImage = createImage(userObj, cell);
                    if(null != anImage)
                    {
                        // The label is the user object's toString(), and the cell is returned
                        // without calling the superclass.
                        String aTitle = ((DefaultMutableTreeNode)val).getUserObject().toString();
                        ((PagerImageCell)cell).setText(aTitle);
                        
                        // Relies on the cell having a child at index 2, which is switched to Ajax
                        // mode.
                        cell.getChildComponent(2).setAjaxEnabled(true);
                        return cell;
                    }
                }
            }
        }
        
        return super.prepareCell(rc, cell, cellInfo);
    }    
    
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo cellInfo) throws RendererException {
        return super.renderCell(rc, cell, cellInfo);
    }
}
