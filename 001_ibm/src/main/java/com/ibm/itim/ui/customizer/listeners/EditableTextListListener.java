package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * This listener class handles events from the
 * CustomEditableTextList custom component.
 */
public class EditableTextListListener extends ITIMListener {

    private static final Logger LOGGER = Logger.getLogger( EditableTextListListener.class
        .getPackage()
        .getName() );
        
    private static final String copyright =
       "Northwind Labs Confidential - OCO Source Materials (C) COPYRIGHT Northwind Labs 2005 The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private WTextEntry textEntry;
    private WSelectionBox selectBox;

    /**
     * Class constructor that takes two parameters.
     *
     * @param textEntry the WTextEntry component.
     * @param selectBox the WSelectionBox component.
     */
    public EditableTextListListener(WTextEntry textEntry, WSelectionBox selectBox) {
        this.textEntry = textEntry;
        this.selectBox = selectBox;
        adjustSelectBox();
    }

    /**
     * Methods handles add and delete commands from the select box.
     *
     * @param ce the CommandEvent instance.
     */
    @Override
    public void commandPerformed(CommandEvent ce){
        super.commandPerformed(ce);
        String command = ( (WComponent) ce.getSource()).getID();

        // process command for add button click
        if (commandMatches(command, "ADD")) {
           String value = (String)this.textEntry.getCurrentValue();
           // The value is trimmed before the checks and before storing. Blank input and values
           // already in the list are ignored.
           if ( value != null && value.trim().length() != 0 && !((DefaultExtendedListModel)selectBox.getModel()).contains(value.trim())) {
             ((DefaultExtendedListModel)selectBox.getModel()).addElement(value.trim());
             Object[] elements = ((DefaultExtendedListModel)selectBox.getModel()).toArray();
             // The whole list is re-sorted with the request locale's collator, then the model is
             // cleared and refilled in that order.
             Arrays.sort(elements,Collator.getInstance(ce.getTriggerContext().getLocale()));
             ((DefaultExtendedListModel)selectBox.getModel()).clear();
             for(int i=0;i < elements.length;i++) {
               ((DefaultExtendedListModel)selectBox.getModel()).add(i,elements[i]);
             }
           }
           // The entry is cleared even when the value was rejected.
           this.textEntry.setText("");
        }
        // process command for delete button click
        else if (commandMatches(command, "DELETE")) {
           DefaultExtendedListModel model = (DefaultExtendedListModel)this.selectBox.getModel();

           // copy the current select box values into a list
           int size = model.getSize();
           Object[] current = new Object[size];
           model.copyInto(current);
           // Copied into an ArrayList because the list from Arrays.asList is fixed-size and cannot
           // support removeAll.
           List currentList = new ArrayList(Arrays.asList(current));

           List selectedList = new ArrayList();
           int[] indices = this.selectBox.getSelectedIndices();
           for (int i=0; i<indices.length; i++) {
              selectedList.add(this.selectBox.getModel().getElementAt(indices[i]));
           }

           // remove the selected list from the current list
           currentList.removeAll(selectedList);

           // remove all values in select box and insert the updated list
           model.removeAllElements();
           for (int i=0; i<currentList.size(); i++)
               model.addElement(currentList.get(i));
           ((WButton)ce.getSource()).setEnabled(false);
        }
        // Runs for every command, so widths are recalculated and the selection cleared even when
        // no button matched.
        adjustSelectBox();
        this.selectBox.clearSelection();
    }

    /**
     * Method adjusts the selectbox width to fit the longest entry
     *
     */

    private void adjustSelectBox() {
        DefaultExtendedListModel listModel = (DefaultExtendedListModel)this.selectBox.getModel();
        // Width is at least 300, at 7 per character of the longest entry. A 50-character entry
        // gives 350; entries up to 42 characters (294) keep 300.
        int width = Integer.parseInt("300");
        String val;
        int count;
        for(int i=0;i<listModel.getSize();i++) {
            val = listModel.get(i).toString();
            count = val.length() * 7;
            width = (width < count)?count:width;
        }
        this.selectBox.setAttribute("style", "min-width:" + width);
        this.textEntry.setAttribute("style", "width:" + width);
    }

    /**
     * This method determines whether a given command string matches the
     * ID of the given button.
     *
     * @param command the command string.
     * @param buttonId the button name used to build the button ID.
     * @return whether the command string matches the button ID.
     */
    private boolean commandMatches(String command, String buttonId) {
       // Button IDs are built from the text entry's name, so CustomEditableTextList must create
       // them from the same name.
       return command.equals(CustomEditableTextList.getButtonId(this.textEntry.getName(), buttonId));
    }
}
