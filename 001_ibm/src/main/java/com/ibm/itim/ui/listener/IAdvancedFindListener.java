package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.List;

/** A find listener that can also run the advanced (LDAP filter) search of its filter page. */
public interface IAdvancedFindListener {

	Object[] getAdvancedSearchParameters(WComponent eventSource, TriggerContext tc);

	List performAdvancedSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException;
}
