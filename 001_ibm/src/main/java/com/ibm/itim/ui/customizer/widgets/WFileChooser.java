/*
 * Builds a file picker out of layered HTML. A fully transparent file-type button sits at z-index 2
 * inside an absolutely positioned layer, and that layer also holds a text entry. A visible "Select
 * File..." button lies beneath the layer, so a click on it lands on the hidden file input. The
 * form callback methods carry no logic: there is no callback object, no current value, and
 * validate returns false.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

public class WFileChooser extends AWInputComponent implements IFormUpdateCallback {

	private static final String copyright = 
		"IBM Confidential - OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2005 The source code for this program is not " +
		"published or otherwise divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";

	WButton browseButton;
	WButton fileButton;
	/**
	 * The text entry is created with the field, before the constructor runs, so it exists when the
	 * constructor adds it.
	 */
	com.ibm.psw.wcl.core.form.WTextEntry text = new com.ibm.psw.wcl.core.form.WTextEntry("text", "");// NON-NLS-1$//$NON-NLS-2$

	public WFileChooser(){
		this(Id.NONE);
	}
	public WFileChooser(Id id) {
		super(id);
		fileButton = getFileButton();
		browseButton = getBrowseButton();

		WBoxLayout fileLayout = new WBoxLayout("horizontal");
		fileLayout.setGap(5);
		fileLayout.setWidth("");
		
		WContentMarkup div = new WContentMarkup();
		// The outer 280x30 DIV is positioned relative so that the absolute layer inside it is
		// placed from its top-left corner.
		div.setMarkup("<DIV style=\"position:relative;height:30px;width:280px;\"", new RendererInfo());// NON-NLS-1$
		WContentMarkup endDiv = new WContentMarkup();
		endDiv.setMarkup("</DIV>", new RendererInfo());// NON-NLS-1$
		WContentMarkup div1 = new WContentMarkup();
		div1.setMarkup("<DIV style=\"position:absolute;top:0px;left:0px;z-index:1;\"", new RendererInfo());// NON-NLS-1$
		WContentMarkup endDiv1 = new WContentMarkup();
		endDiv1.setMarkup("</DIV>", new RendererInfo());// NON-NLS-1$
		
		// The order of the adds sets the nesting: the outer DIV, then the absolute layer holding
		// the browse button and text, then the visible button inside the outer DIV only.
		this.add(div);
		this.add(div1);
		this.add(browseButton);
		this.add(text);
		
		this.add(endDiv1);
		this.add(fileButton);
		this.add(endDiv);
	}
	
	public WButton getBrowseButton(){
		WButton browseButton = new WButton("browse","");// NON-NLS-1$//$NON-NLS-2$
		browseButton.setAttribute("type", "file");// NON-NLS-1$//$NON-NLS-2$
		browseButton.setAttribute("class", "other");// NON-NLS-1$//$NON-NLS-2$
		// Opacity is set to zero in three forms for different browsers, and z-index 2 keeps the
		// button above its z-index 1 container.
		browseButton.setAttribute("style", "position:absolute;top:0px;left:0px;-moz-opacity:0;filter:alpha(opacity:0);opacity:0;z-index:2;");// NON-NLS-1$//$NON-NLS-2$
		return browseButton;
	}
	
	public WButton getFileButton(){
		WButton fileButton = new WButton("file","Select File...");// NON-NLS-1$//$NON-NLS-2$
		// Returning false on click keeps the visible button from acting on its own.
		fileButton.setAttribute("onClick", "return false;");// NON-NLS-1$//$NON-NLS-2$
		fileButton.setAttribute("class", "other");// NON-NLS-1$//$NON-NLS-2$
		return fileButton;
	}
	
	
	public IFormUpdateCallback getFormUpdateCallback() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.form.AWInputComponent#getCurrentValue()
	 */
	public Object getCurrentValue() {
		return null;
	}

	public void formUpdated(TriggerContext arg0) {
		
	}

	public void setCurrentValue(TriggerContext arg0) {
		
	}

	public boolean validate(TriggerContext arg0, AWInputComponent arg1) {
		return false;
	}

}
