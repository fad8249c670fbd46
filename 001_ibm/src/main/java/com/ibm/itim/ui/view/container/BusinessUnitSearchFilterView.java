/*
 * Turns the inherited business unit results table into a multi-select table with command buttons
 * and a hyperlinked first column. The constructor configures _resultsView, keeps its table model,
 * and builds the command buttons from TASK_INFOS plus a refresh button, all driven by one shared
 * ManageBusinessUnitListener.
 */
package com.ibm.itim.ui.view.container;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.container.ManageBusinessUnitListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.ManageBusinessUnitCellRenderer;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BusinessUnitSearchFilterView extends BusinessUnitFilterView
{	
	public static final String ID_BUSINESS_UNIT_FILTER_PAGE = "id_filter_business_unit";
	private ItimExtendedTableModel table = null;
	/**
	 * Each row holds a command id, a text key and a mode kept as a string; createCommandInfos
	 * parses the mode with Integer.parseInt, so it must stay numeric (for example "loadDelete"
	 * yields mode 1).
	 */
	private static final String[][] TASK_INFOS = {
		{"loadChange", "CHANGE", String.valueOf(2)},
		{"moveOrg", "TRANSFER", String.valueOf(2)},
		{"loadDelete", "DELETE", String.valueOf(1)}
	};
	
	
	public BusinessUnitSearchFilterView(SessionWrapper wrapper, Locale locale) 
	{
		super(wrapper, locale);
		
		//	set the search results to use multiple selection
		_resultsView.setSelectionMode( "multiple" );	

		// Column 0 of the results is drawn with the business unit hyperlink renderer.
		_resultsView.setHyperlinkCellRenderer(0,
				ManageBusinessUnitCellRenderer.class.getName());

		// save the table model to the local variable
		setTableModel(_resultsView.getTableModel());
		CommandInfo[] cis = createCommandInfos(this);
		_resultsView.setCommandInfos(cis);
		
		HyperlinkTableCell[] assets = new HyperlinkTableCell[1];
		// The hyperlink cell gets its own listener instance, separate from the one shared by the
		// command buttons.
		assets[0] = new HyperlinkTableCell(	new ManageBusinessUnitListener(this));
		_resultsView.setHyperlinkCells(assets);
	}
	
	/* sets the current table model */
	public void setTableModel(ItimExtendedTableModel table)
	{
		this.table = table;
	}
	
	public ItimExtendedTableModel getTableModel() {
		return table;
	}
	
	/**
	 * Buttons keep TASK_INFOS order, with refresh last; the three rows give four buttons in all.
	 * Refresh uses the five-argument constructor with mode 0 and true.
	 */
	private CommandInfo[] createCommandInfos(BusinessUnitSearchFilterView view) 
    {
        // listener for all command buttons
        ManageBusinessUnitListener rootListener = new ManageBusinessUnitListener(view);

        List cis = new ArrayList();
        // create Command Button Information
        for (int i = 0; i < TASK_INFOS.length; i++) 
        {
            String id = TASK_INFOS[i][0];
            String textKey = TASK_INFOS[i][1];
            int mode = Integer.parseInt(TASK_INFOS[i][2]);

            cis.add(new CommandInfo(id, textKey, rootListener, mode));
        }

        // also add the refresh button
        cis.add(new CommandInfo("refresh", "REFRESH", rootListener,
                0, true));

        CommandInfo[] ret = (CommandInfo[]) cis
                .toArray(new CommandInfo[cis.size()]);
        return ret;
    }
}
