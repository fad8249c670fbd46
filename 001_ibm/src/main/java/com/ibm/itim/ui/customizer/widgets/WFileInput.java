package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.controller.MultipartServletRequest;
import com.ibm.itim.ui.customizer.renderers.HTMLFileInputRenderer;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;
import com.ibm.psw.wcl.core.form.IValidator;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;

import java.util.Iterator;

/**
 * Upload input whose value is the selected file name. The file bytes are held separately.
 */
public class WFileInput extends AWInputComponent {
    private String _fileName = null;
    private byte[] _fileData = null;
    private int _size = 50;
    private String _onKeyPressed = null;
    private EFileInputUpdateCallback _updateCallback = new EFileInputUpdateCallback();
	/**
	 * Rendered directly by its own renderer instance, not through the renderer factory.
	 */
	private HTMLComponentRenderer _renderer = new HTMLFileInputRenderer();
    
	public WFileInput() {
		this(Id.NONE);
	}
	
	public WFileInput(Id id) {
		super(id);
	}
	
	public IFormUpdateCallback getFormUpdateCallback() {
		return _updateCallback;
	}
	
	public Object getCurrentValue() {
		return _fileName;
	}
	
	public void setSize(int size) {
		_size = size;
	}
	
	public int getSize() {
		return _size;
	}
	
	public void setFileName(String fileName) {
		_fileName = fileName;
	}
	
	public void setFileData(byte[] fileData) {
		_fileData = fileData;
	}
	
	public String getFileName() {
		return _fileName;
	}
	
	public byte[] getFileData() {
		return _fileData;
	}
	
	public String getOnKeyPressed() {
		return _onKeyPressed;
	}
	
	public void setOnKeyPressed(String onKeyPressed) {
		_onKeyPressed = onKeyPressed;
	}

	public IOutput getOutput(RenderingContext rc) throws RendererException {
		return _renderer.render(rc, this);
	}

	private class EFileInputUpdateCallback implements IFormUpdateCallback {
		public void formUpdated(TriggerContext tc) {
			//do nothing
		}

	    /**
	     * Calls the validate method of each validator that is set on the component,
	     * passing the selected file name. If any validator fails, the error status
	     * of the component is set; otherwise it is cleared.
	     *
	     * @param tc the TriggerContext that specifies the transient request data
	     * @param comp the component that is being validated
	     */
	    public boolean validate(TriggerContext tc, AWInputComponent comp) 
	    {
	    	boolean validated = true;
	        // With no validators this returns true and leaves the status untouched.
	        setValidated(false);
	        if (hasValidators()) 
	        {
	            // Run all the validators; the result fails if any of them fails
	             Iterator iter = getValidators();
	            // Every validator runs even after one fails. Only the first failure is kept.
	            while (iter.hasNext())
	            {
	                IValidator validator = (IValidator)iter.next();
	                boolean result = validator.validate(tc, comp, _fileName);
	                if (validated == true) 
	                    validated = result;
	            }
	            if (!validated) 
	                setStatus(2,true);
	            else {
	                setValidated(true);
	                getStatus();
	                setValidated(false);
	                setStatus(2,false);
	            }
	        }
	        return validated;
	    }
	    

	    public void setCurrentValue(TriggerContext tc) {
	        // Name and data come only from multipart requests. Other requests leave the previous
	        // values in place.
	        if (tc.getRequest() instanceof MultipartServletRequest) {
	             MultipartServletRequest request = (MultipartServletRequest)tc.getRequest();
	             WFileInput.this.setFileName(request.getFileName());
	             WFileInput.this.setFileData(request.getFileData());
	        }
	    }
	}
}
