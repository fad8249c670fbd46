/*
 * Wraps a single WCheckBox as an editable table cell, keeping it as child 0 and listening to its
 * property changes. Before each render or request, initialize gives the box a name unique to the
 * cell and loads its checked state from the cell value. handleUpdate then reads the submitted
 * request parameters and writes a changed Boolean back into the owning WTable. The
 * propertiesChanged flag, set by the inner listener, tells reset whether the box must be
 * unchecked.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWEditableCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

/** A cell that renders one CheckBox.
 */
public class CheckBoxCell extends AWEditableCell
{
	//Class Attributes
	private WCheckBox checkBoxComp=null;
	
	/** The Cell Value datatype for this cell  */
	public static final int CHECKBOX_CELL_TYPE= CheckBoxCell.class.hashCode();
	/**
	 * Set true by ECellPropertiesListener on any property change of the box, and cleared by reset
	 * after it unchecks the box.
	 */
	transient boolean propertiesChanged = false;
	/**
	 * Created when the fields are initialized, so it exists before the constructor registers it on
	 * the box; destroy removes this same instance.
	 */
	transient ECellPropertiesListener propsListener = new ECellPropertiesListener();
	public static final String CLASSNAME = CheckBoxCell.class.getName();
	private static Logger LOGGER = 
		 Logger.getLogger(CLASSNAME );
	/**
	 * Base name passed to makeUnique in initialize, so each cell's box gets its own request
	 * parameter name.
	 */
	public final static String BASE_CHECKBOX_NAME = "cb";
	


public CheckBoxCell() {
	this( Id.NONE );
}

public CheckBoxCell(Id _id) {
	this(_id, new WCheckBox());
}

/**
 * Only the exact CHECKBOX_CELL_TYPE value matches here; any other type is left to the superclass
 * check.
 */
public boolean isOfType(int type) {
	if( CHECKBOX_CELL_TYPE == type )
		return true;
	else
		return super.isOfType( type );
}

public CheckBoxCell(WCheckBox checkBox) {
	this( Id.NONE, checkBox );
}

/**
 * A null box is replaced by a new one, so child 0 is a WCheckBox after construction and
 * getCheckBoxComponent can cast it.
 */
public CheckBoxCell(Id _id, WCheckBox checkBox) {
	super( _id );
	if( checkBox == null ) checkBox = new WCheckBox();
	this.checkBoxComp = checkBox;
	add( checkBox );
	checkBox.addPropertyChangeListener(propsListener);
}

/**
 * Set the checkbox checked or not
 * @param isChecked whether checked or not
	 */
public void setChecked( boolean isChecked ) throws ClassCastException {
	final String sMethodName_ = "setChecked";
	LOGGER.entering(CLASSNAME, sMethodName_, Boolean.valueOf(isChecked));
	try {
		// Goes through child 0 rather than the checkBoxComp field; a ClassCastException is logged
		// and rethrown to the caller.
		WCheckBox comp = (WCheckBox) getChildComponent( 0 );
		comp.setChecked( isChecked );
	}
	catch( ClassCastException cce ) {
		LOGGER.finer("Wrong component at index 0");
		LOGGER.finer(cce.getMessage());
		throw cce;
	}
	LOGGER.exiting(CLASSNAME, sMethodName_);	
}

public WCheckBox getCheckBoxComponent() throws ClassCastException {
		return (WCheckBox) getChildComponent( 0 );
}
// Methods overridden from the superclass
public void reset() {
	final String sMethodName_ = "reset";	
	LOGGER.entering(CLASSNAME, sMethodName_);

	WCheckBox checkBox = getCheckBoxComponent();
	if (null != checkBox){ 
		// Unchecks the box only if one of its properties changed since the last reset, then clears
		// the flag so the next reset does nothing until another change.
		if (propertiesChanged){
			checkBox.setChecked(false);
			propertiesChanged=false;
		};
	}
	super.reset(); 
	LOGGER.exiting(CLASSNAME, sMethodName_);		
}

public void destroy() {
	final String sMethodName_ = "destroy";	
	LOGGER.entering(CLASSNAME, sMethodName_);		
	// Removes the listener added in the constructor before the superclass tears the cell down.
	getCheckBoxComponent().removePropertyChangeListener(propsListener);
	super.destroy();
	LOGGER.exiting(CLASSNAME, sMethodName_);		
}

//internal

class ECellPropertiesListener implements PropertyChangeListener{

/**
 * Any property event counts, including those fired when initialize sets the name, ID or checked
 * state.
 */
public void propertyChange (PropertyChangeEvent evt){
			propertiesChanged = true;
}//propertyChange()
} //class ECellPropertiesListener

/*
 * Callback methods invoked by the abstract cell.
 * These methods can be overridden to provide additional processing
 */
protected boolean handleCommand(TriggerContext tc, AWInputComponent comp, CellInfo cellInfo)
{
	final String sMethodName_ = "handleCommand";
	LOGGER.entering(CLASSNAME, sMethodName_);
	// initialize renames the box for this cellInfo, so the name comparison below matches the
	// component from this particular cell.
	initialize(tc, cellInfo);
	WCheckBox checkBox = getCheckBoxComponent();
	boolean bReturnValue_ = false;
	if (null != comp && checkBox.getName().equals(comp.getName()))
		bReturnValue_ = AWEditableCell.callCommandListeners(tc, checkBox);
	LOGGER.exiting(CLASSNAME, sMethodName_, Boolean.valueOf(bReturnValue_));
	return bReturnValue_;
}

protected void handleUpdate(TriggerContext tc, CellInfo cellInfo)
{
	final String sMethodName_ = "handleUpdate";	
	LOGGER.entering(CLASSNAME, sMethodName_);
	initialize(tc, cellInfo);
	WCheckBox checkBox = getCheckBoxComponent();
	
	Boolean newValue = null; 
	// The box counts as submitted only when the "<name>_xtra" parameter is present; then a missing
	// "<name>" parameter means unchecked, since browsers send no value for an unchecked box.
	String paramXtra = tc.getParameter( checkBox.getName() + "_xtra" );
	if (null != paramXtra)		
	{ 
		String value = tc.getParameter( checkBox.getName());
		if (null == value)
			// Checkbox unchecked
			newValue  = new Boolean(false);
		else
			// Checkbox checked
			newValue = new Boolean(true);	
			// Runs whenever the _xtra parameter is present, for checked and unchecked values
			// alike; only cells owned by a WTable with a TableCellInfo are written back.
			WComponent comp = cellInfo.getOwnerComponent();
			if( cellInfo instanceof TableCellInfo && 
			    comp instanceof WTable ) {
				WTable table = (WTable)comp;
				TableCellInfo tableCellInfo = (TableCellInfo)cellInfo;
				Boolean storedValue = (Boolean)cellInfo.getValue();
				// This check should ensure that setValueAt() gets called ONLY
				// if the current value is different from the previous one
				if( (storedValue == null && newValue != null) || 
				     (newValue == null) ||
				     !storedValue.equals(newValue) ){ 
					// Reached when there is no stored value or it differs: a stored TRUE with the
					// box submitted unchecked gives FALSE at the cell's row and column, while an
					// equal value causes no call.
					table.setValueAt( newValue, tableCellInfo.getRow(), tableCellInfo.getColumn() );
				}
			}
		}
		
	LOGGER.exiting(CLASSNAME, sMethodName_);		
} 

protected boolean handleValidate(TriggerContext tc, CellInfo cellInfo)
{
	final String sMethodName_ = "handleValidate";	
	LOGGER.entering(CLASSNAME, sMethodName_);
	LOGGER.exiting(CLASSNAME, sMethodName_);		
	// Accepts every submission, since a checkbox value has nothing to reject.
	return true;
}

//Callback method to extract values from components
public void handleExtractCurrentValues(TriggerContext tc)
{
	// Each entry maps an input component name to its CellInfo, so every cell handled by this
	// instance gets its submitted value applied.
	Map cellInfoMap = getCellInfoMap( tc );
	Iterator iterator = cellInfoMap.keySet().iterator();
	while(iterator.hasNext())
	{
		String inputComponentName = (String)iterator.next();
		CellInfo cellInfo = (CellInfo) cellInfoMap.get(inputComponentName);			
		handleUpdate(tc, cellInfo);
	}
}


/* Prepares the check box of the cell: gives it a unique name and ID
 * and sets its checked state from the cell value.
 */
public void initialize(AContext context, CellInfo cellInfo)
{	
	WCheckBox checkBox = getCheckBoxComponent();
	// Name and ID get the same unique string, which handleCommand and handleUpdate then use as the
	// request parameter key.
	String name = super.makeUnique( BASE_CHECKBOX_NAME, cellInfo );
	checkBox.setName( name );  
	checkBox.setID( name ); 
	boolean currentValue_=false;
	Boolean value = (Boolean) cellInfo.getValue();
	// A null cell value leaves the box unchecked.
	if(null != value) currentValue_= value.booleanValue();
	checkBox.setChecked( currentValue_ ); 
	
	// Only at rendering time is the box marked as inside a form; trigger time needs no extra
	// setup.
	if (context instanceof RenderingContext)
	{

		//In rendering time 
		checkBox.setInForm( true );
	}
	else if (context instanceof TriggerContext)
	{
		//In Trigger time	
	}	
	
	setHorizontalAlignment( 1 );
}

public void setEnabled( boolean enable ) {
	super.setEnabled( enable );
	// Keeps the box's enabled state in step with the cell, using the field reference rather than
	// child 0.
	checkBoxComp.setEnabled( enable );
}

public void setLabel( String rowName, String columnName ) {
	// Joins the two names with a space, e.g. "Row1 Col2", and hides the label, so the text is
	// attached but not shown.
	checkBoxComp.setLabel( rowName + " " + columnName );
	checkBoxComp.setLabelVisible( false );
}

}
