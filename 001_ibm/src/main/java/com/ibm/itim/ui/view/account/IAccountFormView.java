package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.view.CustomFormView;

/** A view that shows an account's form (request or change): what the account compliance check reads. */
public interface IAccountFormView {

	Person getPerson();

	Service getService();

	Account getAccount();

	CustomFormView getCustomFormView();

	String getOwnershipType();

	int getAccountInfoStepIndex();
}
