package com.ibm.itim.webclient.search;

/** Names the searches of the console share. */
public interface SearchConstants {

	/** The attributes an account list shows: user id, service, owner, status, compliance, ownership type. */
	String[] ACCOUNT_ATTRIBUTES = { "eruid", "erservice", "owner", "eraccountstatus", "eraccountcompliance",
			"eraccountownershiptype" };
}
