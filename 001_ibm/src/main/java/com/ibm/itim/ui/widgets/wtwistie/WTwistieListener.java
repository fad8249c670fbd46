package com.ibm.itim.ui.widgets.wtwistie;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

/**
 * Recieves a signal from the twistie when it is clicked.
 */
public class WTwistieListener implements ICommandListener {

	private static final long serialVersionUID = -7050723683658320102L;

	private WTwistie twistie = null;    // the parent twistie

    /**
     * Creates a new instance of this object.
     *
     * @param twistie   the parent component
     */
    public WTwistieListener(WTwistie twistie) {
        // Stored without a null check.
        this.twistie = twistie;
    }

    /**
     * Signal that the event has occurred.  Toggles the expanded state of
     * the twistie based on its current state.
     *
     * @param ce    the event to handle
     */
    public void commandPerformed(CommandEvent ce) {
        // The event itself is ignored; each click just flips the current state, so a null twistie
        // fails here rather than in the constructor.
        if (twistie.isExpanded())
            twistie.collapse();
        else
            twistie.expand();
    }

}
