package com.ibm.itim.ui.api.pim;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.http.HttpSession;

/** The console's leases of the vault (over the server's lease entries). */
public class CredentialLeaseManager {

	private final HttpSession session;

	public CredentialLeaseManager(HttpSession session) {
		this.session = session;
	}

	/** The leases on which the signed-in user may perform the operation (e.g. "checkinForOthers"). */
	public Collection<CredentialLease> evaluateSpecifiedPermissionForLeases(List<CredentialLease> leases, String permission)
			throws ITIMUIException {
		List<CredentialLease> permitted = new ArrayList<CredentialLease>();
		try {
			SystemUserEntity user = new SystemUserSearch().lookup(Pim.userDN(session));
			AccessAuthority authority = new AccessAuthority();
			for (CredentialLease lease : leases) {
				if (authority.isClassOperationAllowed(user, new CredentialLeaseSearch().lookup(lease.getDN()), permission)) {
					permitted.add(lease);
				}
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return permitted;
	}

	/** Checks the leased credentials in (their leases end) at the date, at once when it is past or null. */
	public void checkinOnBehalfOfOthersWithGivenSchedule(List<CredentialLease> leases, Date date) throws ITIMUIException {
		final List<CredentialLease> list = new ArrayList<CredentialLease>(leases);
		if (date == null || !date.after(new Date())) {
			checkin(list);
			return;
		}
		new Timer(true).schedule(new TimerTask() {
			public void run() {
				try {
					checkin(list);
				} catch (ITIMUIException e) {
					java.util.logging.Logger.getLogger(CredentialLeaseManager.class.getName()).log(
							java.util.logging.Level.WARNING, "scheduled check-in failed", e);
				}
			}
		}, date);
	}

	private static void checkin(List<CredentialLease> leases) throws ITIMUIException {
		for (CredentialLease lease : leases) {
			lease.remove();
		}
	}
}
