package com.ibm.itim.ui.api;

import com.ibm.itim.workflow.model.type.ActivityInfoOC;

/** An activity that mails its recipients (its owners are the people it mails). */
public class MailActivity extends Activity {
	private static final long serialVersionUID = 1L;

	MailActivity(ActivityInfoOC info) {
		super(info);
	}
}
