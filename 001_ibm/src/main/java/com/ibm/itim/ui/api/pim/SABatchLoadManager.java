package com.ibm.itim.ui.api.pim;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.ServerCallUtils;

import java.util.Date;

import javax.servlet.http.HttpSession;

/** The console's shared access batch loads (over the server's SABatchLoadManager), run as the signed-in user. */
public class SABatchLoadManager {

	private final HttpSession session;

	public SABatchLoadManager(HttpSession session) {
		this.session = session;
	}

	/** Submits the load of the CSV file, to run at the date. */
	public void processBatchLoad(byte[] fileData, String loadName, Date date) throws ITIMUIException {
		try {
			new com.ibm.itim.apps.pim.SABatchLoadManager(ServerCallUtils.getPlatformContext(session),
					ServerCallUtils.getJaasSubject(session)).processBatchLoad(fileData, loadName, date);
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}
}
