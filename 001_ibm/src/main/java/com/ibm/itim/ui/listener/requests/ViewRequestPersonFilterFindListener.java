package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.listener.person.PersonFilterFindListener;

/** The people search of View Requests, which picks the person whose requests are shown. */
public class ViewRequestPersonFilterFindListener extends PersonFilterFindListener {
}
