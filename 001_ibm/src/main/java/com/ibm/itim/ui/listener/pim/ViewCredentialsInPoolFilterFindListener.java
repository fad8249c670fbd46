/*
 * Runs the account search behind the filter page that lists the credentials of one credential
 * pool, and turns each found account into a table row. commandPerformed reloads the view from the
 * session and then hands the event to the superclass. getSearchParameters reads the page's text
 * field and two checkboxes into a four-slot array. performSearch and getSearchString read that
 * array by position: user id text, pool DN, in-vault flag, checked-out flag. getTableRow builds a
 * six-cell row per Account, and doAfterSearch passes the result list to the account link listener
 * of the table's hyperlink column.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialLease;
import com.ibm.itim.ui.api.pim.CredentialPoolSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredentialsOfThePoolFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class ViewCredentialsInPoolFilterFindListener extends AbstractFilterFindListener
{	
	/**
	 * View given at construction. It is used only for the selected pool's DN, while the inherited
	 * _view is replaced from the session in commandPerformed.
	 */
	private CredentialsOfThePoolFilterView credOfPoolview = null;
	/**
	 * Holds the list most recently returned by performSearch; it is written only there.
	 */
	private List _resultList = null;
	
	public ViewCredentialsInPoolFilterFindListener(CredentialsOfThePoolFilterView view)
	{
		super(view);
		this.credOfPoolview = view;
	}
	
	
	/**
	 * Captures the _view stored in the session for this command
	 * and then delegates to superclass.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper( ce.getTriggerContext() );
		// The inherited _view is reset from the session before the superclass runs, so
		// doAfterSearch reads the hyperlink cells of the view held in the session rather than the
		// one passed to the constructor.
		_view = (CredentialsOfThePoolFilterView) CredentialsOfThePoolFilterView.get(wrapper);
		
		super.commandPerformed(ce);
	}
	
	/**
	 * Called after the search has been performed.
	 * 
	 * The account link listener of the table is given a reference to the 
	 * result list from this search.
	 * 
	 * @param resultList
	 * @param tc
	 * @throws ITIMUIException
	 */
	protected void doAfterSearch( List resultList, TriggerContext tc ) throws ITIMUIException
	{
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
		if ( linkCells != null )
		{
			// Index 2 matches the hyperlink column that ViewCredentialsInThePoolListener
			// configures with setHyperlinkCellRenderer(2, ...). The array needs at least three
			// cells, and that cell's listener must be an AccountDetailsLinkListener or the cast
			// fails.
			AccountDetailsLinkListener accountLinkListener = ( AccountDetailsLinkListener ) linkCells[2].getListener();
			accountLinkListener.setAccountList( resultList );
		}
	}
	
	/**
	 * Retrieves the search criteria from the UI components that comprise
	 * the filter search portion of the view.
	 * @return user id filter, pool DN, in-vault flag and checked-out flag
	 */
	protected Object[] getSearchParameters( WComponent eventSource, TriggerContext tc )
	{
		AWPage page = eventSource.getAWPage();
		// These ids must match the components on the page. The two checkbox lookups are used
		// without a null check, unlike the text entry.
		WTextEntry useridInfoEntry = (WTextEntry) page.findComponentById("view.pool.cred.filter.userid");
		WCheckBox acntsAddedInVaultCBox = (WCheckBox) page.findComponentById("view.pool.cred.filter.accountsinthevaultcheckbox");
		boolean isAcntsAddedInVaultCBoxChecked = acntsAddedInVaultCBox.isChecked();
		WCheckBox acntsCheckedOutCBox = (WCheckBox) page.findComponentById("view.pool.cred.filter.credscheckedoutcheckbox");
		boolean isacntsCheckedOutCBoxChecked = acntsCheckedOutCBox.isChecked();
		
		String useridInfo = null;
		// A missing entry or null text yields an empty string; otherwise the text is trimmed, so "
		// jdoe " becomes "jdoe".
		if ( useridInfoEntry != null && (useridInfoEntry.getText()) != null )
		{
			useridInfo = useridInfoEntry.getText().trim();
		}else{
			useridInfo = "";
		}
		// Slot order is the contract with performSearch: 0 String, 1 DistinguishedName, 2 and 3
		// autoboxed Booleans. getSelectedPool() must return a pool here.
		return new Object[]{useridInfo, credOfPoolview.getSelectedPool().getDN(), isAcntsAddedInVaultCBoxChecked, isacntsCheckedOutCBoxChecked}; 
	}
		
	protected String getSearchString( Object[] searchParams )
	{
		String searchString = (String) searchParams[0];
		// Null or empty text becomes the "*" wildcard, so "" searches "*" while "ab" is passed
		// unchanged.
		if (searchString == null || searchString.length() == 0) 
		{
			searchString = "*";
		}
		return searchString;
	}	
	/*
	 * retrieves cell values from a model object.
	 * @param model object 
	 * @param Locale
	 * @return array of cell values
	 */
	public Object[] getTableRow( Object data, Locale locale ) throws ITIMUIException
	{
		// data must be an Account with a non-null owner and ownership type.
		Account account = (Account)data;
		String userID = account.getUserId();
		String userName = account.getOwner().getName();
		OwnershipType type = account.getOwnershipType();
		String ownershipType;
		
		// Four known type names map to fixed localized keys, with "Individual" shown as
		// OWNERSHIP_TYPE_PERSONAL. Any other name falls back to the type's own label for the
		// locale.
		if ( type.getName().equals( "System" ) ) 
		{
			ownershipType = NLSUtils.getText( locale, "OWNERSHIP_TYPE_SYSTEM" );
		}
		else if ( type.getName().equals( "Device" ) ) 
		{
			ownershipType = NLSUtils.getText( locale, "OWNERSHIP_TYPE_DEVICE" );
		}
		else if ( type.getName().equals( "Vendor" ) ) 
		{
			ownershipType = NLSUtils.getText( locale, "OWNERSHIP_TYPE_VENDOR" );
		}
		else if ( type.getName().equals( "Individual" ) ) 
		{
			ownershipType = NLSUtils.getText( locale, "OWNERSHIP_TYPE_PERSONAL" );
		}
		else
		{
			ownershipType = type.getLabel( locale );
		}	
		
		WImage image = null;
		String acntCheckedOutBy= "";
		
		// A credential not in the vault gets a warning image and an empty lessee. One in the vault
		// gets no image, and the lessee name is filled only when at least one lease exists.
		if (!(account.isCredentialInVault()))
		{
			image = new WImage();
			image.setBorder( "0" );
			image.setAltText(NLSUtils.getText(locale, "WARNINGTEXT_NOT_IN_VAULT"));
			image.setResource( new PathResource( "html/images/warning-1.gif" ) );
		}else{
			 Credential cred = account.getCredential();
			 // Assumes the account has a credential and that its lease list is not null. Only the
			 // first lease, index 0, supplies the checked-out-by name.
			 List <CredentialLease>credLease = (List) cred.getCredentialLease();
			 if (!(credLease.isEmpty()))
			 {
				 CredentialLease lease = credLease.get(0);
				 Person person = lease.getLessee();
				 acntCheckedOutBy = person.getName();
			 }
		}
	
		// Row cells in order: true, warning image or null, owner name, user id, ownership text,
		// checked-out-by name or "".
		return new Object[]{true, image, userName, userID, ownershipType, acntCheckedOutBy};
	}
	
	public List performSearch( Object[] searchParams, TriggerContext tc ) throws ITIMUIException
	{
		CredentialPoolSearch search = modelFactory.getCredentialPoolSearch ((HttpSession) tc.getSession());
		List accountList = new LinkedList();
		String userID = (String) searchParams[0];
		DistinguishedName credPoolDN = (DistinguishedName) searchParams[1];
		boolean accountsAddedToVault = ((Boolean) searchParams[2]).booleanValue();
		boolean credentialsCheckedOut = ((Boolean) searchParams[3]).booleanValue();
		
		// The LinkedList created above is replaced by the list the search returns. The flags are
		// unboxed from the Booleans stored by getSearchParameters.
		accountList = search.searchAccountsFromPoolForGivenUserID(credPoolDN, userID, -1L, accountsAddedToVault, credentialsCheckedOut);
		_resultList = accountList;
		
		return _resultList;
	}
}
