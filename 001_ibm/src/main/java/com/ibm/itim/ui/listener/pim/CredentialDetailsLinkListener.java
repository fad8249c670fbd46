package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialAttributeAccess;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.pim.CredDetailsView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Listener class used when the user clicks on the "Name" link, a popup menu entry, or selects
 * credentials and clicks a button.<br>
 * Forwards to the credential details page, or back to the filter page with an error message when
 * the credential may not be modified.<br>
 * On a service error it forwards to the error page.<br>
 */
public class CredentialDetailsLinkListener
extends FilterCommandListener
implements IResourceListener
{
	private static final long serialVersionUID = 1L;
	private final static Logger logger = Logger.getLogger(CredentialDetailsLinkListener.class
			.getPackage().getName());

	// Credential list used to resolve hyperlink clicks by index
	private List<Credential> _credentialList = null;
	private boolean _isHyperLinkClicked = false;

	private String backUrl_;
	private String pageTitle_ = "VIEW_CONFIGURATION_SETTINGS";
	private String _taskNameKey;

	/**
	 * Constructor
	 * @param taskNameKey
	 * @param backUrl
	 */
	public CredentialDetailsLinkListener(String taskNameKey, String backUrl)
	{
		_credentialList = null;
		backUrl_ = backUrl;
		_taskNameKey = taskNameKey;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 * 
	 * Overwritten from FilterCommandListener to skip the getSelectedResults functionality if OnItemClicked.
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		Object source = ce.getSource();
		
		List<Credential> selectedCredentials = new LinkedList<Credential>();
		_isHyperLinkClicked = false;

		if (source instanceof WPopupMenu)
		{
			WPopupMenu menu = (WPopupMenu) ce.getSource();
			// The popup menu's description carries the row index into the results table model. A
			// non-numeric description throws NumberFormatException.
			int requestIndex = Integer.parseInt(menu.getDescription());
			Credential credential = (Credential) super.getResultsTableModel().get(requestIndex);
			selectedCredentials.add(credential);
		}
		else if (source instanceof WHyperlink)
		{
		    // This flag is a field and is reset at the start of each event, so only a link click
		    // skips the modify check in handleEvent.
		    _isHyperLinkClicked = true;
			WHyperlink link = (WHyperlink) ce.getSource();
			int credentialIndex = Integer.parseInt(link.getDescription());
			// A non-empty list set through setCredentialList takes precedence, indexed by the link
			// description. Otherwise the credential is resolved from the table that holds the
			// link.
			Credential credential = (_credentialList != null && !_credentialList.isEmpty()) ? _credentialList
					.get(credentialIndex)
					: getCredential(link, credentialIndex);
			
			logger.finest("Loading details for service: " + (credential != null ? credential.getName() : null));
			
			selectedCredentials.add(credential);
		}
		else
		{
			// For a button press, the credentials come from the rows checked in the results table.
			selectedCredentials = super.getSelectedResultsList(sessionWrapper);
		}

		handleEvent(ce, selectedCredentials);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl
	 * .core.CommandEvent, java.util.List)
	 */
	@Override
	public void handleEvent(CommandEvent ce, List resourceList)
	{
		// Only the first resource is used. An empty list throws IndexOutOfBoundsException.
		Credential credential = (Credential) resourceList.get(0);

		HttpServletRequest request = getRequest(ce);

		if (credential != null)
		{
			try
			{
				CredentialFilterView filterView = (CredentialFilterView) sessionWrapper
						.getAttribute("view.credential_filter");

				boolean isEntitlementPage = filterView.isFromEntitlementPage();

				boolean isModify = credential.isModifyAllowed();
				// A hyperlink opens the details page even without modify permission.
				// forwardToCredDetailsPage then makes it read-only.
				if (isModify || _isHyperLinkClicked)
				{
					forwardToCredDetailsPage(ce, credential, request, isEntitlementPage,
							isModify);
					return;
				}
				else
				{
					WMessageBox msgBox = filterView.getMessageBox();
					msgBox.removeAllMessages();

					String inset = "<b>" + credential.getName() + "</b>";
					String msgKey = "ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED";
					MessageInfo unauthorizedMessage = new MessageInfo(locale, msgKey,
							UIMessageResources.class.getName(), getTmsId(msgKey),
							1, 0, new String[] {inset}, false);

					msgBox.addMessage(unauthorizedMessage);
					super.setForward(ce, filterView.getUrl());
					return;
				}
			}
			catch (ITIMUIException e)
			{
				forwardToErrorPage(ce, e);
				return;
			}
		}
	}

	/**
	 * Forwards to credential details page
	 * @param ce
	 * @param credential
	 * @param request
	 * @param isEntitlementPage
	 * @param isModify
	 * @throws ITIMUIException
	 */
	private void forwardToCredDetailsPage(CommandEvent ce, Credential credential,
			HttpServletRequest request, boolean isEntitlementPage, boolean isModify)
			throws ITIMUIException
	{
		CredentialAttributeAccess accessRights = null;
		accessRights = getAttributeAccessRights(credential, request);

		// pageTitle_ is a field, so it is set on every forward from this instance.
		if (isModify && !isEntitlementPage)
		{
			pageTitle_ = "CHANGE_CONFIGURATION_SETTINGS";
		}
		else
		{
			pageTitle_ = "VIEW_CONFIGURATION_SETTINGS";
		}

		// A page reached from the entitlement page is always read-only, whatever the permission.
		boolean readOnly = isEntitlementPage || !credential.isModifyAllowed();

		String forwardUrl = null;

		// clear the service information
		credential.setServiceInfo(null);
		sessionWrapper.removeAttribute("WARNING_SHOWN_SERVICE_NAME_MODIFIED");
		CredDetailsView view = new CredDetailsView(sessionWrapper, locale, NLSUtils.getPortfolio(
				locale, "SHARED_ACCESS_MODULE"), _taskNameKey, pageTitle_,
				credential, new BackListener(backUrl_), accessRights, readOnly, true);
		view.clearPage();
		view.set();
		// The vault setting option is hidden for credentials whose account is an ITIM account.
		if (credential.hasAccount() && credential.getAccount().isITIMAccount())
		{
			view.setVaultSettingOptionVisible(false);
		}
		forwardUrl = view.getUrl();
		setForward(ce, forwardUrl);

		logger.finest("Forwarding to details page.");
	}

	protected void superCommandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
	}

	/**
	 * Finds the column of the link's cell in the given row, then reads the Credential from the
	 * model. The three getParent calls depend on how the cell is nested in the table. Returns null
	 * if no Credential is found.
	 */
	protected Credential getCredential(WHyperlink link, int row)
	{
		HyperlinkTableCell cell = (HyperlinkTableCell) link.getParent();
		WTable table = (WTable) cell.getParent().getParent().getParent();
		int column = 0;
		int maxCols = table.getColumnCount();
		for (; column < maxCols; ++column)
		{
			AWCell compareCell = null;
			try
			{
				// Cells that cannot be read count as no match rather than ending the scan.
				compareCell = table.getCell(row, column);
			}
			catch (Exception e)
			{
			};
			if (compareCell != null
					&& compareCell.equals(cell))
			{
				break;
			}
		}
		if (column < maxCols) // found the name column
		{
			// When a selection mode is set, the table has a leading selection column. The model
			// column is then one lower: a link in table column 2 reads model column 1.
			if (table.getModel().getSelectionMode() != -1) // skip the
				// selection
				// column
				column--;
			Object dv = table.getModel().getValueAt(row, column);
			if (dv instanceof DisplayableValue)
			{
				Object credential = ((DisplayableValue) dv).getValue();
				if (credential instanceof Credential)
					return (Credential) credential;
			}
		}
		// Fallback for when the cell holds no Credential: take the row object itself from an
		// ItimExtendedTableModel.
		Object o = table.getModel();
		if (o instanceof ItimExtendedTableModel)
		{
			Object credential = ((ItimExtendedTableModel) o).get(row);
			if (credential instanceof Credential)
				return (Credential) credential;
		}
		return null;
	}

	public void setCredentialList(List<Credential> credentialList)
	{
		_credentialList = credentialList;
	}

	private CredentialAttributeAccess getAttributeAccessRights(Credential credential,
			HttpServletRequest request) throws ITIMUIException
	{
		CredentialManager credMgr = modelFactory.getCredentialManager(request.getSession());
		return credMgr.getAttributeAccess(credential.getDN());
	}
}
