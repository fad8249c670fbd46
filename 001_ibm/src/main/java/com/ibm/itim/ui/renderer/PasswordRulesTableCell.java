/*
 * Edits one password-rule value per table row by turning the cell's value into a matching input: a
 * check box for Boolean, a two-digit text field for Integer and a wide text field for String. One
 * instance serves every cell, so initialize replaces inputComponent_ each time and handleCommand
 * reinitializes before it delegates. On submit, handleValidate checks only Integer cells. A
 * failure posts an error, pushes every row's submitted values into the table and records the bad
 * input names in erroredNameSet_. The next initialize of those cells marks them in error.
 * handleUpdate writes submitted values back to the table and stores -1 for an empty number, which
 * setIntRule later shows as a blank field.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.cell.AWEditableCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class PasswordRulesTableCell extends AWEditableCell {

    private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. "
            + "2006 The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(PasswordRulesTableCell.class.getPackage().getName());

    /**
     * Attached only to numeric inputs; String and Boolean rules get no key filter.
     */
    private static final String JAVASCRIPT_RESTRICT_TO_DIGITS = "return restrictToDigits(event);";

    /**
     * Upper bound checked by isNumericRuleValid. A two-character field cannot type past 99, but
     * submitted text is still checked on the server.
     */
    private static final int MAX_NUMERIC_RULE_VALUE = 99;

    private static final int MAX_NUMERIC_INPUT_LENGTH = 2; // 2 digits

    private static final int MAX_CHARACTER_INPUT_LENGTH = 500;

    public final static String BASE_RULE_NAME = "passwordrule";

    private boolean editable_;

    private AWInputComponent inputComponent_;

    /**
     * Input names that failed the last validation, waiting for their next render.
     */
    private Set erroredNameSet_;

    public PasswordRulesTableCell(boolean editable) {

        this(Id.NONE, editable);
    }

    public PasswordRulesTableCell(Id id, boolean editable) {

        super(id);
        editable_ = editable;
        inputComponent_ = null;
        erroredNameSet_ = new HashSet();
        setHorizontalAlignment(1);
    }

    public void initialize(AContext context, CellInfo cellInfo) {

        // Drops the input added by the previous initialize before a new one is built for this
        // cell.
        remove(inputComponent_);

        TableCellInfo tableCellInfo = (TableCellInfo) cellInfo;

        Object value = tableCellInfo.getValue();
        int row = tableCellInfo.getRow();
        // The label comes from the cell one column to the left in the same row. A value in column
        // 0 is clamped, so it reads its own cell. Example: a value at row 3, column 2 takes its
        // label from row 3, column 1.
        int col = tableCellInfo.getColumn() - 1;

        if (col < 0) {
            col = 0;
        }

        WTable wtable = (WTable) cellInfo.getOwnerComponent();
        CellInfo firstcellInfo = (CellInfo) wtable.getCellInfo(row, col);

        if (value instanceof Boolean) {
            setBooleanRule(((Boolean) value).booleanValue(), firstcellInfo);
        }
        else if (value instanceof Integer) {
            setIntRule(((Integer) value).intValue(), firstcellInfo);
        }
        else if (value instanceof String) {
            setStringRule((String) value, firstcellInfo);
        }

        String name = getInputName(tableCellInfo);
        inputComponent_.setName(getInputName(tableCellInfo));
        // mark inputs that failed validation in the previous request
        if (erroredNameSet_.remove(name)) {
            inputComponent_.setStatus(2);
        }

        add(inputComponent_);

    }

    private void setBooleanRule(boolean ruleValue, CellInfo nextcellInfo) {

        WCheckBox checkBox = new WCheckBox();

        checkBox.setChecked(ruleValue);
        // Read-only mode disables the box and takes it out of the tab order with index -1.
        if (!editable_) {
            checkBox.setEnabled(false);
            checkBox.setTabIndex(-1);
        }
        inputComponent_ = checkBox;
        checkBox.setLabel((String) nextcellInfo.getValue());
        checkBox.setLabelVisible(false);
    }

    private void setIntRule(int ruleValue, CellInfo nextcellInfo) {

        WTextEntry textEntry = new WTextEntry();
        // Negative values, such as the -1 that handleUpdate stores for an empty entry, show as a
        // blank field.
        if (ruleValue < 0) {
            textEntry.setText("");
        }
        else {
            textEntry.setText(String.valueOf(ruleValue));
        }

        if (!editable_) {
            textEntry.setReadOnly(true);
            textEntry.setTabIndex(-1);
        }

        textEntry.setOnKeyPressed(JAVASCRIPT_RESTRICT_TO_DIGITS);
        textEntry.setMaxLength(MAX_NUMERIC_INPUT_LENGTH);
        // Display size is 2 * 25 = 50, the same as the 500 / 10 = 50 used for string fields.
        textEntry.setSize(MAX_NUMERIC_INPUT_LENGTH * 25);
        textEntry.setLabel((String) nextcellInfo.getValue());
        textEntry.setLabelVisible(false);

        inputComponent_ = textEntry;
    }

    private void setStringRule(String ruleValue, CellInfo firstcellInfo) {

        WTextEntry textEntry = new WTextEntry();
        textEntry.setText(ruleValue);

        if (!editable_) {
            textEntry.setReadOnly(true);
            textEntry.setTabIndex(-1);
        }

        textEntry.setMaxLength(MAX_CHARACTER_INPUT_LENGTH);
        textEntry.setSize(MAX_CHARACTER_INPUT_LENGTH / 10);
        textEntry.setLabel((String) firstcellInfo.getValue());
        textEntry.setLabelVisible(false);

        inputComponent_ = textEntry;
    }

    /**
     * Returns false only for an Integer cell whose submitted text fails isNumericRuleValid;
     * Boolean and String cells always pass. On failure, the page must hold a component with id
     * messagebox.rules.error, because the cast result is used without a null check.
     */
    protected boolean handleValidate(TriggerContext tc, CellInfo cellInfo) {

        boolean isValid = true;

        TableCellInfo tableCellInfo = (TableCellInfo) cellInfo;
        String name = getInputName(tableCellInfo);
        String newValue = tc.getParameter(name);
        Object oldValue = tableCellInfo.getValue();

        //only validate numeric inputs
        if (oldValue instanceof Integer) {
            isValid = isNumericRuleValid(newValue);

            if (!isValid) {

                //update table model with current values prior to sending validation error message
                WTable table = (WTable) tableCellInfo.getOwnerComponent();
                AWPage page = (AWPage) table.getAWPage();

                WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.rules.error");
                com.ibm.psw.wcl.components.message.MessageInfo refused = PSUtils.createTMSErrorMessage("ERROR_PASSWORD_RULE_NUMERIC", tc.getLocale());
                messageBox.addMessage(refused);
                AWInputComponent.findWForm(table).shown(messageBox, refused); // off the page at the form's next check, as a field's refusal

                // The info box is optional; when present it is emptied so only the error message
                // shows.
                WMessageBox infoMessageBox = (WMessageBox) page.findComponentById("messagebox.info");
                if (infoMessageBox != null)
                    infoMessageBox.removeAllMessages();

                updateAllValues(tc, tableCellInfo);

                // Flags the input currently held by this cell with error status 2, in addition to
                // the names that updateAllValues recorded.
                inputComponent_.setStatus(2, true);
            }
        }

        return isValid;
    }

    /**
     * Null, empty or all-blank text is valid. Otherwise the text must parse whole as an int from 0
     * to 99. Examples: "42" passes, "100" fails the range, and " 5" fails because parseInt does
     * not trim.
     */
    private boolean isNumericRuleValid(String value) {

        boolean isValid = false;

        if (value == null || value.trim().length() == 0) {
            isValid = true; //allow empty entries
        }
        else { //newvalue non-empty

            try {
                int intValue = Integer.parseInt(value);
                if (intValue >= 0 && intValue <= MAX_NUMERIC_RULE_VALUE)
                    isValid = true;
            }
            catch (NumberFormatException e) {
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Walks every row of this cell's column with one reused TableCellInfo, changing only its row
     * and value on each step, and runs handleUpdate on every row.
     */
    private void updateAllValues(TriggerContext tc, TableCellInfo tableCellInfo) {

        WTable table = (WTable) tableCellInfo.getOwnerComponent();
        int rowCount = table.getRowCount();
        int valueColumn = tableCellInfo.getColumn();
        TableCellInfo updateCellInfo = new TableCellInfo();
        updateCellInfo.setOwnerComponent(table);
        updateCellInfo.setColumn(valueColumn);

        for (int i = 0; i < rowCount; i++) {
            Object oldValue = table.getValueAt(i, valueColumn);
            updateCellInfo.setValue(oldValue);
            updateCellInfo.setRow(i);

            if (oldValue instanceof Integer) {
                String name = getInputName(updateCellInfo);
                // This is the same name that initialize gave the input, so the lookup finds the
                // value posted for that row.
                String value = tc.getParameter(name);

                //erase 'bad' numeric values and go back to user to correct data
                if (!isNumericRuleValid(value)) {

                    ((HttpServletRequest) tc.getRequest()).getParameterMap().put(name, new String[] { "" });
                    // Recorded so that the next initialize of this row marks its input in error.
                    erroredNameSet_.add(name);
                }
            }

            handleUpdate(tc, updateCellInfo);
        }
    }

    protected void handleUpdate(TriggerContext tc, CellInfo cellInfo) {

        // A read-only cell never writes back to the table, whatever was posted.
        if (editable_) { //only update when editable

            TableCellInfo tableCellInfo = (TableCellInfo) cellInfo;
            String name = getInputName(tableCellInfo);
            String value = tc.getParameter(name);
            Object oldValue = tableCellInfo.getValue();
            Object newValue = null;

            if (oldValue instanceof Boolean) {
                // A check box posts its name only when checked, so a missing parameter means
                // unchecked.
                if (value != null)
                    newValue = Boolean.TRUE;
                else
                    newValue = Boolean.FALSE;
            }
            else if (oldValue instanceof Integer) {
                if (value != null && !value.equals("")) {
                    try {
                        newValue = Integer.valueOf(value); //depends on validate()
                    }
                    catch (NumberFormatException e) {
                        // Unparseable text keeps the table's old value; for the cell being
                        // validated, handleValidate rejects such text first.
                        newValue = oldValue;
                    }
                }
                else {
                    // -1 stands for no value, and setIntRule renders it as an empty field.
                    newValue = new Integer(-1); // allow empty entry for no numeric
                }
            }
            else {
                // Any other type takes the raw parameter, which is null if nothing was posted
                // under that name.
                newValue = value; //String assumed
            }

            WTable table = (WTable) tableCellInfo.getOwnerComponent();
            table.setValueAt(newValue, tableCellInfo.getRow(), tableCellInfo.getColumn());

            inputComponent_.setStatus(2, false);
        }
    }

    public void handleExtractCurrentValues(TriggerContext tc) {

        // Runs handleUpdate once for each entry in the map returned for this request, keyed by
        // input name.
        Map cellInfoMap = getCellInfoMap(tc);
        for (Iterator iterator = cellInfoMap.keySet().iterator(); iterator.hasNext();) {
            String inputComponentName = (String) iterator.next();
            CellInfo cellInfo = (CellInfo) cellInfoMap.get(inputComponentName);
            handleUpdate(tc, cellInfo);
        }
    }

    protected boolean handleCommand(TriggerContext tc, AWInputComponent comp, CellInfo cellInfo) {
        // Rebuilds inputComponent_ for this cell first, because otherwise the field holds the
        // input of whichever cell was initialized last.
        initialize(tc, cellInfo);
        return super.handleCommand(tc, inputComponent_);
    }

    public String getInputName(TableCellInfo tableCellInfo) {

        // Derives the form field name from the rule base name and the cell, so rendering and
        // reading the request agree on it.
        return super.makeUnique(BASE_RULE_NAME, tableCellInfo);
    }
}
