/*
 * Handles commands from a SAP UMD subform page and from its page for editing one mapping, and
 * picks an action by command name. The mappings live in a table model kept in the session wrapper
 * under the view's table model id. OK copies them back to the owning subform widget, remove drops
 * the selected rows, and a link click opens one row for editing. The mapping view is kept in a
 * field that only the link branch assigns, so the mapping OK and cancel commands need a link click
 * on this same listener first.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.api.SAPUMDMapping;
import com.ibm.itim.ui.customizer.widgets.CustomSubForm;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.subform.SAPUMDFilterView;
import com.ibm.itim.ui.view.subform.SAPUMDMappingView;
import com.ibm.itim.ui.view.subform.SAPUMDView;
import com.ibm.itim.ui.view.subform.SubFormView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.List;
import java.util.logging.Logger;

public class SAPUMDListener extends ITIMListener {

    private static final Logger LOGGER = Logger.getLogger(SAPUMDListener.class.getPackage().getName());

    protected CustomSubForm widget;
    protected SAPUMDView view;
    protected SAPUMDMappingView mappingView;

    /**
     * The view must be a SAPUMDView, or the cast throws ClassCastException; the session wrapper is
     * taken from that view.
     */
    public SAPUMDListener(CustomSubForm widget, SubFormView view) {
        this.widget = widget;
        this.view = (SAPUMDView) view;
        setSessionWrapper(view.getSessionWrapper());
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        String name = ce.getCommandName();
        LOGGER.finest("SAPLISTENER COMMAND NAME:" + name);
        if (name.equals("id_sapumd_ok")) {
            ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(view
                    .getTableModelId());
            List sapMappings = model.getAllObjects();

            // One string per model object, in model order, via toString; an empty model gives an
            // empty array.
            String vals[] = new String[sapMappings.size()];
            for (int i = 0; i < vals.length; i++) {
                vals[i] = sapMappings.get(i).toString();

            }
            widget.setValueObject(vals);
            view.unset();
            setForward(ce, view.getBackURL());
        } else if (name.equals("id_sapumd_cancel")) {
            // Cancel only unsets the view and goes back, leaving the widget's values as they were.
            view.unset();
            setForward(ce, view.getBackURL());

        } else if (name.equals("id_sapumd_add")) {
            SAPUMDFilterView filterView = new SAPUMDFilterView(sessionWrapper);
            filterView.setTitle(view.getGroupKey(), view.getTaskKey());
            filterView.set();
            setForward(ce, "/jsp/common/filter.jsp");
        } else if (name.equals("id_sapumd_remove")) {

            ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(view
                    .getTableModelId());
            model.removeSelectedModelRows();
            // After removal the remove button is disabled; it is found on the page stored in the
            // session under this key.
            AWPage page = (AWPage) sessionWrapper.getAttribute("id_sapumd_pagename");
            WButton button = (WButton) page.findComponentById("id_sapumd_remove");
            button.setEnabled(false);
        } else if (name.equals("OK_id_sapmapping_ok")) {
            // Store the edited mapping
            mappingView.updateSAPMapping();

            mappingView.unset();
            view.refreshTable();
            setForward(ce, "/jsp/subform/SAPUMD.jsp");
        } else if (name.equals("id_sapmapping_cancel")) {
            mappingView.unset();
            setForward(ce, "/jsp/subform/SAPUMD.jsp");

        } else {

            // A mapping link was clicked; its description holds the row index.
            WHyperlink link = (WHyperlink) ce.getSource();
            // Any command name not matched above lands here, so the source must be a WHyperlink
            // whose description parses as an int, or a ClassCastException or NumberFormatException
            // follows.
            int requestIndex = Integer.parseInt(link.getDescription());
            ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(view
                    .getTableModelId());

            SAPUMDMapping sapMapping = (SAPUMDMapping) model.get(requestIndex);
            // This listener is handed to the new mapping view, and the view is kept in the field
            // that the mapping OK and cancel branches read.
            mappingView = new SAPUMDMappingView(sessionWrapper, view.isReadOnly(), this);
            mappingView.setTitle(view.getGroupKey(), view.getTaskKey());

            mappingView.setSAPMapping(sapMapping);

            mappingView.set();

            setForward(ce, "/jsp/subform/sapumd_mapping.jsp");

        }
    }

}
