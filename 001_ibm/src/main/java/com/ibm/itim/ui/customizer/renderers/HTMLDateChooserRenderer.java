/*
 * Renders a date chooser as HTML and can add a "never" checkbox beside its text field and calendar
 * button, plus client scripts that build the calendar, date format and chooser objects on first
 * use. renderLabelForInput masks and disables the field when the checkbox is checked, then lets
 * the superclass build the table and appends a spacer cell and a cell holding the checkbox and a
 * hidden input with the real date. prepareCheckBox must run before renderCheckBox, because it
 * installs the client script that toggles the mask, and renderCheckBox reads that onclick.
 * renderDateButton prepends a guarded block built from getCalendarScript, getDateFormatScript and
 * getDateChooserScript to the button's onclick. These scripts share globals named from the
 * component ID with the suffixes _cal, _df and _dc.
 */
package com.ibm.itim.ui.customizer.renderers;

import com.ibm.itim.ui.customizer.widgets.WDateChooser;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.ISkin;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.ResourceBundle;

import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

public class HTMLDateChooserRenderer extends com.ibm.psw.wcl.renderers.form.html.HTMLDateChooserRenderer
{
	private static final String copyright = 
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 " +
        "The source code for this program is not published or otherwise " +
        "divested of its trade secrets, irrespective of what has been " +
        "deposited with the U.S. Copyright Office.";
	
    /*
     * This method renders a specific date chooser
     */
    protected HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent renderObject, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc, String imageSourceURL) throws RendererException {
        // The cast goes through Object, so it compiles whatever the declared types are. It throws
        // ClassCastException at run time if the component is not this package's WDateChooser.
        WDateChooser customDateChooser = (WDateChooser) (Object) renderObject;
        // Set on the text input before the superclass renders it, so the attribute appears in the
        // output markup.
        element.setAttribute("readonly", "true");
        String valueHidden = null;
        // Captures the real date only when the field does not already hold the "######" mask. The
        // hidden input and the value_hidden attribute then never store the mask, and valueHidden
        // stays null in that case.
        if (!"######".equals(element.getAttribute("value"))){
        	valueHidden = element.getAttribute("value");
        }
        // Masking applies only when the never option is on and its checkbox is currently checked.
        // The Boolean cast unboxes the value, so a null current value throws NullPointerException.
        if (customDateChooser.isNever() && (Boolean) customDateChooser.getNeverCheckBox().getCurrentValue()){
        	element.setAttribute("value", "######");
        	element.setAttribute("disabled", "true");
        }

        // render the date chooser
        HTMLTableElement tableElement = (HTMLTableElement) super.renderLabelForInput(context, renderObject, element, htmlDoc, imageSourceURL);
        
        // The checkbox cells exist only when the never option is on; otherwise the superclass
        // table is returned unchanged.
        if (customDateChooser.isNever()){
        	// Called before renderCheckBox so the toggle script and any hiding settings are
        	// already on the checkbox when it is drawn.
        	prepareCheckBox(renderObject);
            
            // New cells are appended to the end of the last row of the table the superclass
            // returned.
            HTMLTableRowElement row = (HTMLTableRowElement) tableElement.getRows().item(tableElement.getRows().getLength() - 1);
            
            // When that row has exactly one cell, the first nested TABLE inside it is taken, and
            // its last row receives the new cells.
            if( row.getCells().getLength() == 1 ){
                HTMLTableElement table = (HTMLTableElement) row.getElementsByTagName( "TABLE" ).item( 0 );
                row = (HTMLTableRowElement) table.getRows().item( table.getRows().getLength() - 1 );
            }
            
            // add a blank space between the date chooser and the checkbox
            HTMLTableCellElement nbspCell = htmlDoc.createTDElement();
            // A non-breaking space keeps the spacer cell from collapsing to zero width.
            nbspCell.appendChild(htmlDoc.createTextNode("\u00A0"));
            // The toggle script in prepareCheckBox reaches the text field and button by counting
            // previousSibling steps from the checkbox's ancestors, so it depends on this
            // spacer-then-checkbox order. Adding or reordering cells in this row changes what
            // those steps land on.
            row.appendChild( nbspCell );
            
            // add the checkbox cell
            HTMLTableCellElement buttonCell = htmlDoc.createTDElement();
            // - render the checkbox
            buttonCell.appendChild( renderCheckBox(context, customDateChooser.getNeverCheckBox(), htmlDoc));
            // - hidden input to save the date value.
            HTMLInputElement inputElement = htmlDoc.createINPUTElement(); 
            inputElement.setAttribute("type", "hidden");
            // The client script finds this input with getElementsByName(textfield.name +
            // '_VALUE_HIDDEN'), so the suffix here and in the script must stay identical.
            inputElement.setAttribute("name", element.getAttribute("name") + "_VALUE_HIDDEN");
            inputElement.setAttribute("id", element.getId() + "_VALUE_HIDDEN");
            // Only a real captured date is stored. Unchecking restores the field from the
            // value_hidden attribute, so a null valueHidden leaves nothing to restore.
            if (valueHidden!=null){
            	inputElement.setAttribute("value", valueHidden);
            	element.setAttribute("value_hidden", valueHidden);
            }
            buttonCell.appendChild(inputElement);
            
            row.appendChild( buttonCell );
        }
        // The table returned is the superclass element, changed in place by the steps above.
        return tableElement;
    }
    
    protected HTMLElement renderDateButton( RenderingContext context,
									        com.ibm.psw.wcl.core.form.WDateChooser renderObject,
                                            HTMLDocumentFragmentWrapper htmlDoc ) throws RendererException {
    	
        // The superclass builds the button; this override then hides it and rewrites its onclick.
        HTMLElement button = super.renderDateButton(context, renderObject, htmlDoc);
        
        WDateChooser customDateChooser = (WDateChooser) renderObject;
        // This matches the masking rule in renderLabelForInput: the button is hidden only while
        // the never checkbox is checked. A null current value fails on unboxing.
        if (customDateChooser.isNever() && (Boolean) customDateChooser.getNeverCheckBox().getCurrentValue()){
        	button.setAttribute("style", "visibility:hidden");
        }
        
        // Under the DOM rules, getAttribute returns an empty string when onclick is absent, so the
        // concatenation below never meets null.
        String onClick      = button.getAttribute( "onclick" );
        String myOnClick    = "WDateChooser_onClick(this);";
        
        // the button's onclick defines the calendar, date format and date
        // chooser scripts if they are not defined yet

        String calNameEnc = context.encodeName( renderObject.getID() + "_cal" );
        // Names come from the component ID. An ID "d1" gives the encoded forms of "d1_cal",
        // "d1_df" and "d1_dc", the same globals the three script builders assign.
        String dfNameEnc  = context.encodeName( renderObject.getID() + "_df" );
        String dcNameEnc  = context.encodeName( renderObject.getID() + "_dc" );
        
        // The order is calendar, then date format, then chooser: the DateFormat constructor takes
        // the calendar global, and the chooser takes both.
        String calendarScript = getCalendarScript( context, renderObject, htmlDoc );
        String dateFormatScript = getDateFormatScript( context, renderObject, htmlDoc );
        String dateChooserScript = getDateChooserScript( context, renderObject, htmlDoc );
        
        // The block runs only while all three globals are undefined. The first click defines them
        // and later clicks skip the construction.
        String renderScripts =
            "if( typeof " + calNameEnc + " == 'undefined' && " +
            "typeof " + dfNameEnc + " == 'undefined' && " +
            "typeof " + dcNameEnc + " == 'undefined' ){" +  
            calendarScript + 
            dateFormatScript + 
            dateChooserScript +
            "}";
            
        // Example: an onclick "X" becomes "WDateChooser_onClick(this);" + block + "X". When the
        // onclick already starts with the handler call, only the block is prepended, so the call
        // is not added twice.
        onClick = onClick.startsWith( myOnClick ) ? renderScripts + onClick : myOnClick + renderScripts + onClick;
        button.setAttribute( "onclick", onClick );
        return button;
    }

    /**
     * Public and called from renderLabelForInput on every render. It changes the checkbox
     * component itself, not the markup.
     */
    public void prepareCheckBox(AWInputComponent renderObject){
        WDateChooser customDateChooser = (WDateChooser) (Object) renderObject;
        WCheckBox cb = customDateChooser.getNeverCheckBox();
        
        String onClick = cb.getOnClick();
        // A missing onclick is treated as empty so the script below can be appended.
        if( onClick == null )
        {
            onClick = "";
        }
        // The script disables the text field and hides the button when checked. It copies the
        // current value into the value_hidden attribute and into the _VALUE_HIDDEN input, then
        // shows the mask. Unchecking re-enables the field, shows the button and restores the value
        // from value_hidden.
        String myOnClick = ";var status=this.checked;var show=(this.checked)?'hidden':'visible';var textfield=this.parentNode.parentNode.previousSibling.previousSibling.previousSibling.previousSibling.firstChild;var button=this.parentNode.parentNode.previousSibling.previousSibling.firstChild;textfield.disabled=status;button.style.visibility=show;var hiddenInputs=document.getElementsByName(textfield.name+'_VALUE_HIDDEN');var hiddenInput=(hiddenInputs.length==0)?null:hiddenInputs[0];if(status){textfield.setAttribute('value_hidden',textfield.value);if(hiddenInput)hiddenInput.setAttribute('value',textfield.value);textfield.value='######';}else{textfield.value=textfield.getAttribute('value_hidden');}"; 
        // The endsWith test stops the script being appended again each time the same checkbox is
        // prepared, for example "a" + script stays "a" + script.
        onClick = onClick.endsWith( myOnClick ) ? onClick : onClick + myOnClick;
        cb.setOnClick( onClick );
        // When the option should not be shown, the checkbox is still rendered but hidden, without
        // label or text. Its checked state still drives the masking in renderLabelForInput and
        // renderDateButton.
        if (!customDateChooser.isShowNever())
        {
        	cb.setAttribute("style", "visibility:hidden");
        	cb.setLabelVisible(false);
        	cb.setText(null);
        }
    }
    
    
    /**
     * Draws the checkbox by repeating checkbox rendering through PublicHTMLCheckBoxRenderer.
     * Depending on listeners, form membership and browser, it returns either a wrapping form or
     * the labelled input.
     */
    private HTMLElement renderCheckBox(RenderingContext context, Object renderObject, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException
    {
        // A new renderer is built on each call; it holds no state that this method relies on
        // between calls.
        PublicHTMLCheckBoxRenderer renderer = new PublicHTMLCheckBoxRenderer();

        // get the checkbox object
        WCheckBox checkbox = (WCheckBox) renderObject;

        // create elements
        HTMLInputElement inputElement	= htmlDoc.createINPUTElement();
        HTMLFormElement form			= htmlDoc.createFORMElement();

        inputElement.setAttribute("type", "CheckBox");
        
        // Unboxing throws NullPointerException when the checkbox has no current value. The checked
        // flag is set only for true.
        boolean selectStatus		= (Boolean) checkbox.getCurrentValue();
        if(selectStatus)
        {
            inputElement.setChecked(selectStatus);
        }


        // see if we have a label tag to render
        if(checkbox.getText() != null)
        {
            // create a label tag
            HTMLLabelElement label = htmlDoc.createLABELElement();
            // The label points at the checkbox ID and takes its text. It is styled with the "inp3"
            // descriptor through the widened renderer.
            label.setHtmlFor(checkbox.getID());
            label.appendChild(htmlDoc.createTextNode(checkbox.getText()));

            // label elements have styles too
            renderer.renderCssStyles(context, checkbox, label, "inp3");

            inputElement.appendChild(label);
        }	

        // set the value of the element
        if(checkbox.getValue() != null)
        {
            // The value attribute is set only when the checkbox has one; otherwise it is left
            // unset.
            inputElement.setValue(checkbox.getValue());
        }

        // These three calls let the checkbox renderer fill in the standard input attributes and
        // render any child components before the CSS class is applied.
        renderer.renderInputComponent(context, checkbox , inputElement);
        renderer.renderChildren(context, checkbox, htmlDoc);
        renderer.setAttributes(context, checkbox, inputElement);

        renderer.renderCssStyles( context, checkbox, inputElement, "chk1" );

        // an enabled checkbox in a form gets an extra hidden field
        if(checkbox.isInForm() && checkbox.isEnabled())
        {
            // create a hidden field that has a value of "empty"
            HTMLInputElement hidden = htmlDoc.createINPUTElement();
            // This hidden field is appended to the content fragment, not to the element this
            // method returns. Its name and id are the encoded checkbox name plus "_xtra", and its
            // value is "empty".
            hidden.setAttribute("type", "hidden");

            hidden.setName( context.encodeName( checkbox.getName() + "_xtra"));
            hidden.setId( context.encodeName( checkbox.getName() + "_xtra"));

            hidden.setValue("empty");
            htmlDoc.appendToContentFragment(hidden);
        }

        // handle properly based on listeners and whether the component is in a form
        if(checkbox.hasListeners() && !checkbox.isInForm())
        {
            // if we are not in a form and we need an action handler, then we have to create a form
            form = htmlDoc.createFORMElement();
            // A fresh form posts to the checkbox's own form URL, with zero margin so the wrapper
            // adds no spacing.
            form.setMethod("POST");
            form.setAttribute("style", "margin:0px");
            form.setAction(context.encodeURL(checkbox.getFormURL(context.getTriggerFactory(), true)));
            form.appendChild(renderer.renderLabelForInput(context,checkbox, inputElement, htmlDoc, renderer.getStatusImageSource(context, checkbox)));

            if(checkbox.getOnClick() != null)
            {
                // The form is submitted before the checkbox's own onclick text runs.
                inputElement.setAttribute("onClick", "form.submit();" + checkbox.getOnClick());
            }
            else
            {
                inputElement.setAttribute("onClick", "form.submit()");
            }

            return form;
        }
        else if(checkbox.hasListeners() && checkbox.isInForm())
        {
            // print out any required javascript methods for handling events
            String js = renderer.getJavaScriptText();
            // The form script goes into the head only when the renderer supplies non-empty text.
            // It is then registered as reusable under "WFormScript".
            if(js != null && js.length() > 0)
            {
                HTMLScriptElement scriptElement = htmlDoc.createSCRIPTElement();
                scriptElement.setLang("javascript");
                scriptElement.setText(js);
                htmlDoc.appendToHeadFragment(scriptElement);
                // once it's added to the header we can reuse it
                htmlDoc.makeElementReusable(scriptElement, "WFormScript");
            }

            // this checkbox is on a form and has listeners, so we add the method
            // that will be called when checkbox is clicked
            if(checkbox.getOnClick() != null)
            {
                // frmAct gets the checkbox name, the encoded form name and the encoded "wh" name,
                // and the form is submitted after it. Any onclick of the checkbox is appended
                // last.
                inputElement.setAttribute("onClick", "frmAct(\"" + checkbox.getName() + "\",\"" + context.encodeName(checkbox.getFormName()) + "\",\"" + context.encodeName("wh") +"\"); form.submit();" + checkbox.getOnClick());
            }
            else
            {
                inputElement.setAttribute("onClick", "frmAct(\"" + checkbox.getName() + "\",\"" + context.encodeName(checkbox.getFormName()) + "\",\"" + context.encodeName("wh") +"\"); form.submit();");
            }

            return renderer.renderLabelForInput(context,checkbox, inputElement, htmlDoc, getStatusImageSource(context, checkbox));
        }
        else if(renderer.isNetscapeFour(context) && !checkbox.isInForm())
        {
            // wrap the checkbox in a form for Netscape 4
            form.setMethod("POST");
            // For Netscape 4 the checkbox is wrapped in the form created at the start of the
            // method, with method POST but no action set here.
            form.appendChild(renderer.renderLabelForInput(context,checkbox, inputElement, htmlDoc, renderer.getStatusImageSource(context, checkbox)));

            return form;
        }
        else
        {
            // With no listeners, and not Netscape 4 outside a form, the labelled input is returned
            // without a wrapper.
            return renderer.renderLabelForInput(context,checkbox, inputElement, htmlDoc, renderer.getStatusImageSource(context, checkbox));
        }
    }
    
    /**
     * Builds the same WDateChooser construction, images, texts, styles and style sheets as
     * getDateChooserScript. It declares the chooser with var and appends it to the document head
     * as a text/javascript element instead of returning a string.
     */
    protected void renderDateChooserScript( RenderingContext context,
            								com.ibm.psw.wcl.core.form.WDateChooser dChooser,
            								HTMLDocumentFragmentWrapper htmlDoc ) throws RendererException
	{
		ResourceBundle rb = ResourceBundle.getBundle( "com.ibm.psw.wcl.nls.WclDateChooserResources",
													  context.getLocale() );

		String textId         = dChooser.getID();
		String buttonId       = dChooser.getID() + "_button";
		String dcNameEnc      = context.encodeName( dChooser.getID() + "_dc" );
		String calNameEnc     = context.encodeName( dChooser.getID() + "_cal" );
		String dfNameEnc      = context.encodeName( dChooser.getID() + "_df" );
		boolean isLTR         = getComponentOrientation(context, dChooser).isLeftToRight();

		// The locale's DateFormat turns the current, first and last selectable dates into strings.
		// A null date leaves an empty quoted argument, for example "".
		DateFormat df = dChooser.getDateFormat( context.getLocale() );

	
		// = new WDateChooser( ... );
		StringBuffer sb = new StringBuffer();
		// The constructor arguments are positional. In order they are: own name, text ID, button
		// ID (ID + "_button"), orientation, read-only flag, tab index, calendar, format, visible
		// years, three dates, blank page URL, first and last year, start and end range, and
		// must-have-year.
		sb.append( "var " + dcNameEnc + " = new WDateChooser( \"" );
		sb.append( dcNameEnc + "\", \"" );
		sb.append( textId + "\", \"" );
		sb.append( buttonId + "\", " ); 
		sb.append( isLTR + ", " );
		sb.append( dChooser.isReadOnly() + ", " );
		sb.append( dChooser.getTabIndex() + ", ");
		sb.append( calNameEnc + ", " );
		sb.append( dfNameEnc + ", " ); 
		sb.append( dChooser.getVisibleYears() + ", \"" );
	
		Date date = dChooser.getCurrentDate();
		if( date != null )
			sb.append( df.format( date ) );
	
		sb.append( "\", \"" );
		date = dChooser.getFirstSelectableDate();
		if( date != null )
			sb.append( df.format( date ) );
	
		sb.append( "\", \"" );
		date = dChooser.getLastSelectableDate();
		if( date != null )
			sb.append( df.format( date ) );
	
		sb.append( "\", " );
		
		String blankHTML = context.getResourceURL( "com/ibm/psw/wcl/renderers/scripts/html/blank.html" );
		sb.append( "'" + blankHTML + "'" );
	
		// These getters exist only on this package's WDateChooser, so the casts fail for any other
		// chooser.
		sb.append( ", "+((WDateChooser) dChooser).getFirstYear()+", "+ ((WDateChooser) dChooser).getLastYear());
		sb.append( ", "+((WDateChooser) dChooser).getStartRange()+", "+ ((WDateChooser) dChooser).getEndRange()+", "+ ((WDateChooser) dChooser).getMustHaveYear()+" ); " );
		
		//close image
		sb.append( dcNameEnc + ".setImage( \"CLOSE\", new WImage( \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_CLOSE" ) + "\", " );
		sb.append( "null, " + getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_CLOSE" ) + ", " + 
							  getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_CLOSE" ) + ", " +
							  "\""+ rb.getString("ALT_TAG_CLOSE") + "\" ) ); ");
		//previous month image
		sb.append( dcNameEnc + ".setImage( \"PREVIOUS_MONTH\", new WImage( " );
		// In right-to-left layouts the previous-month slot takes the next-month image in the
		// second argument position, with null first. The width, height and alt text still come
		// from the previous-month entries.
		if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + "\", " ); 
		}
		sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + ", " + 
				   		        getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + ", " +
				   			    "\"" + rb.getString("ALT_TAG_PREVIOUS_MONTH") + "\" ) ); " );
		//next month image
		sb.append( dcNameEnc + ".setImage( \"NEXT_MONTH\", new WImage( " );
		if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + "\", " ); 
		}
		sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + ", " + 
				   		        getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + ", " +
				   			    "\"" + rb.getString("ALT_TAG_NEXT_MONTH") + "\" ) ); " );
	
		//previous month hover
		sb.append( dcNameEnc + ".setImage( \"PREVIOUS_MONTH_OVER\", new WImage( " );
		if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + "\", " ); 
		}
		sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + ", " + 
				   		        getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + ", " +
				   			    "\"" + rb.getString("ALT_TAG_PREVIOUS_MONTH") + "\" ) ); " );
		//next month hover  
		sb.append( dcNameEnc + ".setImage( \"NEXT_MONTH_OVER\", new WImage( " );
		if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + "\", " ); 
		}
		sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + ", " + 
				   			    getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + ", " +
				   			    "\"" + rb.getString("ALT_TAG_NEXT_MONTH") + "\" ) ); " );
	
		sb.append( dcNameEnc + ".setText( \"OK\", \"" + rb.getString("TEXT_OK_BUTTON") + "\" ); ");
		sb.append( dcNameEnc + ".setText( \"CANCEL\", \"" + rb.getString("TEXT_CANCEL_BUTTON") + "\" ); ");
		// The month and year combo captions come from NLSUtils, while every other text comes from
		// the date chooser resource bundle.
		sb.append( dcNameEnc + ".setText( \"comboMonth\", \"" + NLSUtils.getText( context.getLocale(), "MONTH") + "\" ); ");
		sb.append( dcNameEnc + ".setText( \"comboYear\", \"" + NLSUtils.getText( context.getLocale(), "YEAR" ) + "\" ); ");
		sb.append( dcNameEnc + ".setText( \"fieldLabel\", \"" + dChooser.getLabel() + "\" ); ");
		
	
		AStyleInfo info = getStyleInfo( context, dChooser );
	
		if( info != null ) {
			// Maps each style descriptor ID to the key the client chooser expects. A setStyle call
			// is emitted only for descriptors whose CSS string is non-null.
			String [][]ids = new String[][] {
				{ "dc1", "DAY_NAME" },
				{ "dc2", "DAY" },
				{ "dc3", "DAY_LINK" },
				{ "dc5", "WEEKEND_DAY" },
				{ "dc6", "SELECTED_DAY" },
				{ "dc7", "EMPTY_DAY" },
				{ "dc8", "CAL_TOP" },
				{ "dc9", "CAL_BOT" },
				{ "b1", "BUTTON" },
				{ "b2", "BUTTON_HOVER" },
				{ "cb1", "COMBO_BOX" }
			};
	
			for( int i = 0; i < ids.length; i++ ) {
				String styleValue = info.getCssString( context, ids[ i ][ 0 ] );
				if( styleValue != null ) {
					sb.append( dcNameEnc + ".setStyle( \"" + ids[ i ][ 1 ] + "\", \"" + styleValue + "\" ); ");
				}
			}
		}
	
		ISkin skin = context.getSkin();
		if( skin != null ) {
			// One addStyleSheet call is emitted per skin style sheet URL, each passed through
			// encodeURL. Nothing is emitted without a skin.
			Iterator iter = skin.getStyleSheetURLs( context );
			while( iter.hasNext() ) {
				String url = (String)iter.next();
				sb.append( dcNameEnc + ".addStyleSheet( \"" + context.encodeURL( url ) + "\" ); ");
			}
		}
	
		HTMLScriptElement script = htmlDoc.createSCRIPTElement();
		script.setType( "text/javascript" );
		script.appendChild( htmlDoc.createTextNode( sb.toString() ) );
	
		htmlDoc.appendToHeadFragment( script );
	}

   /**
    * Returns an assignment without var. Inside the onclick handler this creates a global, so the
    * typeof guard in renderDateButton sees it on later clicks. The arguments are month names,
    * abbreviated day names, first day of week and weekend days.
    */
   protected String getCalendarScript( RenderingContext context,
                                         com.ibm.psw.wcl.core.form.WDateChooser dChooser,
                                         HTMLDocumentFragmentWrapper htmlDoc ) throws RendererException
	{
		ResourceBundle rb = ResourceBundle.getBundle( "com.ibm.psw.wcl.nls.WclDateChooserResources",
													  context.getLocale() );

		String calNameEnc     = context.encodeName( dChooser.getID() + "_cal" );
		
		// = new Calendar( ... );
		StringBuffer sb = new StringBuffer();
		sb.append( calNameEnc + " = new Calendar( \"" );
		
		// Names are joined with "|" and no trailing separator, for example "Jan|Feb|Mar".
		String[]tmp = rb.getStringArray( "TEXT_MONTH_NAMES" );
		for( int i = 0; i < tmp.length; i++ ) {
			sb.append( tmp[ i ] );
			if( i + 1 < tmp.length )
				sb.append( "|" );
		}
	
		sb.append( "\", \"" );
	
		tmp = rb.getStringArray( "TEXT_DAY_NAMES_ABBR" );
		for( int i = 0; i < tmp.length; i++ ) {
			sb.append( tmp[ i ] );
			if( i + 1 < tmp.length )
				sb.append( "|" );
		}
	
		sb.append( "\", " ); 
		
		// first day of the week, zero based
		int fdow = dChooser.getFirstDayOfWeek(context.getLocale()) - 1;
		sb.append( "\"" + fdow + "\", \"" );
	
		// Each weekend day is made zero-based and joined with "|", so {1, 7} becomes "0|6". A null
		// array gives an empty string.
		int[] weekends = dChooser.getWeekendDays();
		if( weekends != null ) {
			for( int i = 0; i < weekends.length; i++ ) {
				sb.append( (weekends[ i ] - 1) );
				if( i + 1 < weekends.length )
					sb.append( "|" );
			}
		}
		sb.append( "\" ); ");
		
		return sb.toString();
	}
   
   
   /**
    * The format global takes the calendar global as its first argument, so the calendar script
    * must run first, as it does in renderDateButton. It also receives the locale pattern and the
    * two-digit-year start.
    */
   protected String getDateFormatScript( RenderingContext context,
          								com.ibm.psw.wcl.core.form.WDateChooser dChooser,
          								HTMLDocumentFragmentWrapper htmlDoc ) throws RendererException
   {		
	
		String dfNameEnc = context.encodeName( dChooser.getID() + "_df" );
		String calNameEnc = context.encodeName( dChooser.getID() + "_cal" );
			
		// new DateFormat( ... );
		StringBuffer sb = new StringBuffer();
		sb.append( dfNameEnc + " = new DateFormat( " );
		sb.append( calNameEnc + ", " );
		sb.append( "\"" + dChooser.getDateFormatPattern( context.getLocale() ) + "\", " );
		sb.append( dChooser.get2DigitYearStart( context.getLocale() ) + " ); " );
		
		return sb.toString();
	}


    /**
     * Builds the same chooser setup as renderDateChooserScript but returns it as a string for the
     * onclick block in renderDateButton, without touching htmlDoc.
     */
    protected String getDateChooserScript( RenderingContext context,
                                           com.ibm.psw.wcl.core.form.WDateChooser dChooser,
                                           HTMLDocumentFragmentWrapper htmlDoc ) throws RendererException
    {
        ResourceBundle rb = ResourceBundle.getBundle( "com.ibm.psw.wcl.nls.WclDateChooserResources",
                                                      context.getLocale() );
                                                      
        String textId         = dChooser.getID();
        String buttonId       = dChooser.getID() + "_button";
        String dcNameEnc      = context.encodeName( dChooser.getID() + "_dc" );
		String calNameEnc     = context.encodeName( dChooser.getID() + "_cal" );
		String dfNameEnc      = context.encodeName( dChooser.getID() + "_df" );
		boolean isLTR         = getComponentOrientation(context, dChooser).isLeftToRight();
        	
		
		DateFormat df = dChooser.getDateFormat( context.getLocale() );
        
        // = new WDateChooser( ... );
        StringBuffer sb = new StringBuffer();
        // No var here: inside the onclick handler a var would be local, and the typeof guard would
        // rebuild the chooser on every click.
        sb.append( dcNameEnc + " = new WDateChooser( \"" );
        sb.append( dcNameEnc + "\", \"" );
        sb.append( textId + "\", \"" );
        sb.append( buttonId + "\", " ); 
        sb.append( isLTR + ", " );
        sb.append( dChooser.isReadOnly() + ", " );
        sb.append( dChooser.getTabIndex() + ", ");
        sb.append( calNameEnc + ", " );
        sb.append( dfNameEnc + ", " ); 
        sb.append( dChooser.getVisibleYears() + ", \"" );
        
        Date date = dChooser.getCurrentDate();
        if( date != null )
            sb.append( df.format( date ) );
        
        sb.append( "\", \"" );
        date = dChooser.getFirstSelectableDate();
        if( date != null )
            sb.append( df.format( date ) );
        
        sb.append( "\", \"" );
        date = dChooser.getLastSelectableDate();
        if( date != null )
            sb.append( df.format( date ) );
        
        sb.append( "\", " );
        
        String blankHTML = context.getResourceURL( "com/ibm/psw/wcl/renderers/scripts/html/blank.html" );
        sb.append( "'" + blankHTML + "'" );
        
        // Same casts as in renderDateChooserScript; a chooser from another package fails here.
        sb.append( ", "+((WDateChooser) dChooser).getFirstYear()+", "+ ((WDateChooser) dChooser).getLastYear());
        sb.append( ", "+((WDateChooser) dChooser).getStartRange()+", "+ ((WDateChooser) dChooser).getEndRange()+", "+ ((WDateChooser) dChooser).getMustHaveYear()+" ); " );
        
        
        
     	//close image
        sb.append( dcNameEnc + ".setImage( \"CLOSE\", new WImage( \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_CLOSE" ) + "\", " );
        sb.append( "null, " + getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_CLOSE" ) + ", " + 
                              getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_CLOSE" ) + ", " +
                              "\""+ rb.getString("ALT_TAG_CLOSE") + "\" ) ); ");
        //previous month image
        sb.append( dcNameEnc + ".setImage( \"PREVIOUS_MONTH\", new WImage( " );
        // Same right-to-left swap as in renderDateChooserScript: the mirrored image goes in the
        // second argument, with null first.
        if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + "\", " ); 
		}
        sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + ", " + 
                		        getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + ", " +
                			    "\"" + rb.getString("ALT_TAG_PREVIOUS_MONTH") + "\" ) ); " );
        //next month image
        sb.append( dcNameEnc + ".setImage( \"NEXT_MONTH\", new WImage( " );
        if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH" ) + "\", " ); 
		}
        sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + ", " + 
                		        getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH" ) + ", " +
                			    "\"" + rb.getString("ALT_TAG_NEXT_MONTH") + "\" ) ); " );

        //previous month hover
        sb.append( dcNameEnc + ".setImage( \"PREVIOUS_MONTH_OVER\", new WImage( " );
        if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + "\", " ); 
		}
        sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + ", " + 
                		        getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + ", " +
                			    "\"" + rb.getString("ALT_TAG_PREVIOUS_MONTH") + "\" ) ); " );
        //next month hover  
        sb.append( dcNameEnc + ".setImage( \"NEXT_MONTH_OVER\", new WImage( " );
        if( isLTR ) {
			sb.append( "\"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + "\", null, " );
		} else {
			sb.append( "null, \"" + getImageValue( context, dChooser, "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER" ) + "\", " ); 
		}
        sb.append( getImageWidth( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + ", " + 
                			    getImageHeight( context, dChooser, "IMG_DATE_CHOOSER_NEXT_MONTH_OVER" ) + ", " +
                			    "\"" + rb.getString("ALT_TAG_NEXT_MONTH") + "\" ) ); " );
        
        sb.append( dcNameEnc + ".setText( \"OK\", \"" + rb.getString("TEXT_OK_BUTTON") + "\" ); ");
        sb.append( dcNameEnc + ".setText( \"CANCEL\", \"" + rb.getString("TEXT_CANCEL_BUTTON") + "\" ); ");
        sb.append( dcNameEnc + ".setText( \"comboMonth\", \"" + NLSUtils.getText( context.getLocale(), "MONTH") + "\" ); ");
        sb.append( dcNameEnc + ".setText( \"comboYear\", \"" + NLSUtils.getText( context.getLocale(), "YEAR" ) + "\" ); ");
        sb.append( dcNameEnc + ".setText( \"fieldLabel\", \"" + dChooser.getLabel() + "\" ); ");
        

        AStyleInfo info = getStyleInfo( context, dChooser );

        if( info != null ) {
            // This descriptor-to-key table must match the one in renderDateChooserScript so both
            // paths style the chooser alike.
            String [][]ids = new String[][] {
                { "dc1", "DAY_NAME" },
                { "dc2", "DAY" },
                { "dc3", "DAY_LINK" },
                { "dc5", "WEEKEND_DAY" },
                { "dc6", "SELECTED_DAY" },
                { "dc7", "EMPTY_DAY" },
                { "dc8", "CAL_TOP" },
                { "dc9", "CAL_BOT" },
                { "b1", "BUTTON" },
                { "b2", "BUTTON_HOVER" },
                { "cb1", "COMBO_BOX" }
            };

            for( int i = 0; i < ids.length; i++ ) {
                String styleValue = info.getCssString( context, ids[ i ][ 0 ] );
                if( styleValue != null ) {
                    sb.append( dcNameEnc + ".setStyle( \"" + ids[ i ][ 1 ] + "\", \"" + styleValue + "\" ); ");
                }
            }
        }

        ISkin skin = context.getSkin();
        if( skin != null ) {
            Iterator iter = skin.getStyleSheetURLs( context );
            while( iter.hasNext() ) {
                String url = (String)iter.next();
                sb.append( dcNameEnc + ".addStyleSheet( \"" + context.encodeURL( url ) + "\" ); ");
            }
        }
        return sb.toString();
    }
    
    /**
     * Widens protected checkbox renderer methods to public, because renderCheckBox belongs to a
     * class that is not a checkbox renderer subclass and could not otherwise call them. Each
     * method only delegates to super.
     */
    class PublicHTMLCheckBoxRenderer extends com.ibm.psw.wcl.renderers.form.html.HTMLCheckBoxRenderer {
    	public PublicHTMLCheckBoxRenderer(){
    		super();
    	}
    	public HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent renderObject, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc, String imageSourceURL) throws RendererException {
    		return super.renderLabelForInput(context, renderObject, element, htmlDoc, imageSourceURL);
    	}
    	public HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent renderObject, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException {
    		return super.renderLabelForInput(context, renderObject, element, htmlDoc);
    	}
    	public void renderCssStyles( RenderingContext context, WComponent comp, HTMLElement tag, String descriptorID ){
    		super.renderCssStyles(context, comp, tag, descriptorID);
    	}
    	public String getJavaScriptText() {
    		return super.getJavaScriptText();
    	}
    	public String getStatusImageSource(RenderingContext context, AWInputComponent comp) {
    		return super.getStatusImageSource(context, comp);
    	}
    	public boolean isNetscapeFour(RenderingContext context) {
    		return super.isNetscapeFour(context);
    	}
    	public void renderChildren(RenderingContext context, AWInputComponent renderObject, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException {
    		super.renderChildren(context, renderObject, htmlDoc);
    	}
    	public void renderInputComponent(RenderingContext context, AWInputComponent renderObject, HTMLElement element) {
    		super.renderInputComponent(context, renderObject, element);
    	}
    	public void setAttributes(RenderingContext context, AWInputComponent renderObject, HTMLElement element) {
    		super.setAttributes(context, renderObject, element);
    	}
    }
}
