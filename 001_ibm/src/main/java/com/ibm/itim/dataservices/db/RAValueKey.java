package com.ibm.itim.dataservices.db;

/**
 * Key identifying a role assignment value by person, assigned role,
 * defining role and value id.
 */
class RAValueKey
{
	private String person_id;
	private String assign_role_id;
	private String def_role_id;
	private long ra_id;

	/**
	 * Fields are set only here, so a key never changes. equals and hashCode are inherited, so keys
	 * compare by identity.
	 */
	RAValueKey(String personID, String assignRoleID, String defineRoleID, long id)
	{
		this.person_id = personID;
		this.assign_role_id = assignRoleID;
		this.def_role_id = defineRoleID;
		this.ra_id = id;	
	}
	
	String getPersonId()
	{
		return this.person_id;
	}

	String getAssingRoleId()
	{
		return this.assign_role_id;
	}

	String getDefineRoleId()
	{
		return this.def_role_id;
	}

	long getRAValueID()
	{
		return this.ra_id;
	}
}
