package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * A listener that a task launched for chosen resources (people, accounts, ...) calls with them.
 */
public interface IResourceListener {

	void handleEvent(CommandEvent ce, List resourceList);
}
