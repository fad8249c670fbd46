package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;

import java.util.logging.Logger;

/**
 * <p>
 * This is the base class for hyperlink-formatted cells in a table
 * </p>
 * <p>
 * It holds the command listener used by the links rendered in the cell.
 * </p>
 * 
 *  
 */
public class HyperlinkTableCell extends DefaultHyperlinkCell {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger("com.ibm.itim.ui");
    /**
     * Renderers read this each time they build a link or button, so a listener set later applies
     * to controls built after that. May be null, since neither constructor checks it.
     */
    private ICommandListener listener_;

    /**
     * Constructor - Builds a HyperlinkCell with the specified listener
     * 
     * @param listener The command listener
     */
    public HyperlinkTableCell(ICommandListener listener) {
        // Uses Id.NONE when no id is given.
        this(Id.NONE, listener);
    }

    /**
     * Constructor - Builds a HyperlinkCell with the specified Id and listener
     * 
     * @param id The ID of this hyperlink cell
     * @param listener The command listener
     */
    public HyperlinkTableCell(Id id, ICommandListener listener) {
        super(id);
        listener_ = listener;
        setAutoDestroyable(false);
        setAjaxEnabled(false);
    }

    /**
     * Get the listener
     * 
     * @return The listener associated with the hyperlink.
     */
    public ICommandListener getListener() {
        return listener_;
    }

    /**
     * Set the listener
     * 
     * @param listener The listener associated with the hyperlink.
     */
    public void setListener(ICommandListener listener) {
        listener_ = listener;
    }

    /** The name that tells this cell's links apart from those of the other cells. */
    private String name_;

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }
}
