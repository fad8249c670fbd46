/*
 * Produces the text shown in an account-defaults table cell. renderCell finds the widget stored in
 * the column just after the attribute column of the same row, and the widget's type picks the
 * format. Checkbox values become localized checked or unchecked labels. Text-style widgets go
 * through _jsTextView, which rebuilds the prepend text, the person attribute and the append text.
 * Any other value is shown with "<" escaped. Every result is capped at 45 characters and written
 * through one WTextComponent shared by all cells, and init runs lazily on the first render.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomCheckBox;
import com.ibm.itim.ui.customizer.widgets.CustomTextArea;
import com.ibm.itim.ui.customizer.widgets.CustomTextEntry;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.DefaultTextWidget;
import com.ibm.itim.ui.customizer.widgets.WTextComponent;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.itim.ui.view.service.AccountDefaultsTextDefaultView;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Renders an account default value as text. Checkbox values are shown as checked or unchecked,
 * text defaults are shown with their prepended and appended text, and the result is truncated to
 * 45 characters.
 * 
 *  
 */

public class AccountDefaultValueTableCellRenderer implements ICellRenderer {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(AccountDefaultValueTableCellRenderer.class.getPackage().getName()); 


    /**
     * False until init has run; renderCell checks it so the views and the text component are built
     * once per renderer instance, from the first rendering context seen.
     */
    private boolean _initialized = false;

    private AccountDefaultsManageView _manageView;

    private AccountDefaultsTextDefaultView _jsTextView;

    private WTextComponent _textComponent;


    /**
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext,
     *      com.ibm.psw.wcl.core.cell.AWCell, com.ibm.psw.wcl.core.cell.CellInfo)
     */
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo cellInfo) throws RendererException {
        if (!_initialized)
            init(rc);

        TableCellInfo tableCellInfo = (TableCellInfo) cellInfo;
        WTable table = (WTable) tableCellInfo.getOwnerComponent();
        // The widget that describes the attribute's type sits one column to the right of the
        // attribute column; its DisplayableValue wraps the CustomWidget that selects the branch
        // below.
        DisplayableValue tableValue = (DisplayableValue) table.getValueAt(tableCellInfo.getRow(), _manageView.getAttributeColumnIndex() + 1);
        CustomWidget widget = (CustomWidget) tableValue.getValue();
        String displayText = null;
        String value = (String) tableCellInfo.getValue();

        if (widget instanceof CustomCheckBox) {
            displayText = getCheckboxDisplayText(value, rc.getLocale());
        } else if ((widget instanceof CustomTextEntry) || (widget instanceof CustomTextArea) || (widget instanceof DefaultTextWidget)) {
            // CustomTextEntry, CustomTextArea and DefaultTextWidget share the text-default format,
            // which is looked up by the widget name.
            displayText = getTextFieldDisplayText(widget.getName(), value, rc.getLocale());
        } else {
            // A null value shows as an empty string instead of failing on replaceAll.
            displayText = (value == null) ? "" : value.replaceAll("<", "&lt;");
        }

        // The limit counts the finished string, including escapes and any bold markup; e.g. 50
        // characters keep their first 45 plus "...", 48 in all.
        if (displayText.length() > 45) {
            displayText = displayText.substring(0, 45);
            displayText = displayText + "...";
        }

        // The same component serves every cell, so its text must be set just before its output is
        // taken.
        _textComponent.setText(displayText);

        return _textComponent.getOutput(rc);
    }


    /**
     * Initializes this renderer on the first pass.
     * 
     * @param rc the rendering context
     */
    private void init(RenderingContext rc) {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(rc);

        _manageView = AccountDefaultsManageView.get(wrapper);
        // The text view is bound to the locale of the first render, and later cells reuse it
        // whatever locale rc carries.
        _jsTextView = new AccountDefaultsTextDefaultView(rc.getLocale());
        _textComponent = new WTextComponent();

        _initialized = true;
    }


    /**
     * When setValue accepts the value, the result is the prepend text, an optional bold {label}
     * for the person attribute, then the append text; otherwise it is the localized
     * ACCOUNT_DEFAULT_SCRIPT label. E.g. prepend "usr_", no append, case mode 2 and a person
     * attribute labelled Surname give "USR_<b>{Surname}</b>".
     */
    private String getTextFieldDisplayText(String name, String value, Locale locale) {
        String displayText = null;
        StringBuffer valueBuf = new StringBuffer();

        if (_jsTextView.setValue(name, value)) {
            // Only the prepend and append parts are escaped, and the case change below runs on the
            // already escaped text.
            String prependText = _jsTextView.getPrependText().replaceAll("<", "&lt;");
            String appendText = _jsTextView.getAppendText().replaceAll("<", "&lt;");

            // text case mode 1 is lower case, 2 is upper case
            if (_jsTextView.getTextCaseMode() == 1) {
                prependText = prependText.toLowerCase(locale);
                appendText = appendText.toLowerCase(locale);
            } else if (_jsTextView.getTextCaseMode() == 2) {
                prependText = prependText.toUpperCase(locale);
                appendText = appendText.toUpperCase(locale);
            }

            valueBuf.append(prependText);

            // The marker is added only when a person attribute name is set, and it shows that
            // attribute's label rather than its name.
            if (_jsTextView.getPersonAttributeName() != null) {
                valueBuf.append("<b>{");
                valueBuf.append(_jsTextView.getPersonAttributeLabel());
                valueBuf.append("}</b>");
            }

            valueBuf.append(appendText);
            displayText = valueBuf.toString();
        } else {
            displayText = NLSUtils.getText(locale, "ACCOUNT_DEFAULT_SCRIPT");
        }

        return displayText;
    }


    private String getCheckboxDisplayText(String value, Locale locale) {
        String displayText = null;

        // Boolean.valueOf accepts "true" in any letter case; null or any other text shows as
        // unchecked.
        if (Boolean.valueOf(value).booleanValue()) {
            displayText = NLSUtils.getText(locale, "CHECKED");
        } else {
            displayText = NLSUtils.getText(locale, "UNCHECKED");
        }

        return displayText;
    }

}
