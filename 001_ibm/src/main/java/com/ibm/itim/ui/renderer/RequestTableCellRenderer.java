/*
 * Renders a Request's status as an icon, a non-breaking space and the status text inside a
 * hyperlink table cell. Each render first clears the cell's earlier children. It then loads the
 * RequestFilterView from the session into the view field, and both createImage and createText read
 * that field through isShowErrorLink. When the view shows errors and the status is one of the
 * error codes, the icon and text become an image button and a hyperlink. Both are wired to the
 * view's error listener and carry the Request as their default value; otherwise they are a plain
 * image and plain text.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.WTextComponent;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.Iterator;
import java.util.Set;

public class RequestTableCellRenderer implements ICellRenderer {   
	/**
	 * Shared across calls on this renderer and overwritten on every render; it must be set before
	 * isShowErrorLink runs.
	 */
	private RequestFilterView view;
    
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException {
	    HyperlinkTableCell hyperCell = (HyperlinkTableCell) cell;
	    handleIrrelavantComponents(hyperCell);
	    Object itimCellValue = info.getValue();     
	    
	    // The cell value must be a Request; a null value fails at the first getStatus call.
	    Request aRequest = (Request) itimCellValue;
	    
	    // Must run before createImage and createText, because both dereference view through
	    // isShowErrorLink.
	    setRequestFilterView(rc);
	    
	    createImage(aRequest, hyperCell);
	    createSpace(hyperCell);
	    createText(aRequest, hyperCell);
	    
	    return hyperCell.getOutput(rc);
    }

	private void setRequestFilterView(RenderingContext rc) {
		SessionWrapper session = SessionWrapperUtils.getSessionWrapper(rc);
		view = (RequestFilterView) session.getAttribute("view_requests_session_id");		
	}

	private void handleIrrelavantComponents(HyperlinkTableCell hyperCell) {
		Set componentSet = PSUtils.getAllChildComponents(hyperCell);
		Iterator iter = componentSet.iterator();
		while(iter.hasNext()) {
			WComponent comp = (WComponent)iter.next();
			// Image buttons and hyperlinks are only hidden, not removed; every other child, such
			// as the earlier text and space components, is removed so they are not appended twice.
			if(comp instanceof WImageButton || comp instanceof WHyperlink)
				comp.setVisible(false);
			else
				hyperCell.remove(comp);
		}
	}

	private void createSpace(HyperlinkTableCell hyperCell) {
		WTextComponent spaceTextComp = new WTextComponent();
		spaceTextComp.setText("&nbsp;");
		spaceTextComp.setMarkupRendered(true);
		hyperCell.add(spaceTextComp);
	}

	private void createText(Request aRequest, HyperlinkTableCell hyperCell)
			throws RendererException {
		int status = aRequest.getStatus();
		// Uses the same test as createImage, so the icon and the text are either both clickable or
		// both plain.
		if(isShowErrorLink(status)) {
			WHyperlink hyperLink = new WHyperlink(view.getErrorListener(), aRequest.getStatusAsString());
			hyperLink.setDefaultValue(aRequest);
			hyperCell.add(hyperLink);
		} else {
			WTextComponent textComp = new WTextComponent();
			textComp.setText(aRequest.getStatusAsString());
			hyperCell.add(textComp);			
		}
	}

	private boolean isShowErrorLink(int status) {
		// Returns true only when showErrors() is on and the status is 0, 1, 5, 7, 8, 9, 10 or 11;
		// for example, status 2 always renders plain.
		return view.showErrors() && (status == 0
					|| status == 1
					|| status == 5
					|| status == 11
					|| status == 10
					|| status == 8
					|| status == 7
					|| status == 9);
	}

	private void createImage(Request aRequest, HyperlinkTableCell hyperCell)
			throws RendererException {
		//status images
		int status = aRequest.getStatus();
		if(isShowErrorLink(status)) {
			hyperCell.add(getImageButton(aRequest));
		} else {
			WImage image = getImage(aRequest);
			hyperCell.add(image);			
		}
	}

	private WImageButton getImageButton(Request aRequest) {
		WImageButton imageBtn = null;
		int status = aRequest.getStatus();
		// Within the clickable statuses, 1, 7, 9 and 10 get the warning icon and 0, 5, 8 and 11
		// get the failed icon. The button name is "button" followed by the request id, so id 42
		// gives "button42".
		switch (status) {
		case 1:
		case 7: 
		case 9:
		case 10:
			// warning
			imageBtn = new WImageButton("button" + aRequest.getId(), 
							new PathResource("html/images/warning-1.gif"), true);
			imageBtn.addCommandListener(view.getErrorListener());
			imageBtn.setDefaultValue(aRequest);
			break;
		default:
			// failed
			imageBtn = new WImageButton("button" + aRequest.getId(), new PathResource(
					"html/images/failed-1.gif"), true);
			imageBtn.addCommandListener(view.getErrorListener());
			imageBtn.setDefaultValue(aRequest);
			break;
		}
		imageBtn.setAltText(aRequest.getStatusAsString());
		imageBtn.setBorder("0");
		return imageBtn;
	}
	
	private WImage getImage(Request aRequest) {
		WImage image = new WImage();
		image.setBorder("0");
		image.setAltText(aRequest.getStatusAsString());
		int status = aRequest.getStatus();
		// 1, 7, 9 and 10 map to warning, 2 to pending, 3, 4 and 6 to success, and any other code
		// to failed.
		switch (status) {
		case 1:
		case 7: 
		case 9:
		case 10:	
			// warning
			image.setResource(new PathResource("html/images/warning-1.gif"));
			break;
		case 2:
			// pending
			image.setResource(new PathResource("html/images/taskbar_status_working.gif"));
			break;
		case 4:
		case 3:
		case 6:
			// success
			image.setResource(new PathResource("html/images/normal-1.gif"));
			break;
		default:
			// failed
			image.setResource(new PathResource("html/images/failed-1.gif"));
			break;
		}
		return image;
	}
}
