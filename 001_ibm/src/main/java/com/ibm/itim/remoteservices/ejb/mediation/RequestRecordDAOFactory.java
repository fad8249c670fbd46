package com.ibm.itim.remoteservices.ejb.mediation;

/** Hands out the store of request records. */
public class RequestRecordDAOFactory {
	private static final RequestRecordDAO DAO = new RequestRecordDAO();

	public static RequestRecordDAO getRequestRecordDAO() {
		return DAO;
	}
}
