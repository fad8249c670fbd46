package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.DisplayPerson;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Encapsulates the behaviour needed to build a view of an Activity's List of
 * Owners.
 */
public class OwnersView {
    /**
     * The URL to forward to
     */
    public static final String URL = "/jsp/requests/owners.jsp"; //$NON-NLS-1$

    /**
     * The ID of the owners view in the session
     */
    public static final String SESSION_ID = "owners_session_id"; //$NON-NLS-1$

    /**
     * The ID of the Owners page
     */
    public static final String ID_OWNERS_PAGE = "id_owners_page"; //$NON-NLS-1$

    /**
     * The ID of the owners view's description arguments
     */
    public static final String ID_OWNERS_DESCRIPTION_ARGS = "id_owners_description_args"; //$NON-NLS-1$

    /**
     * The ID of the owners view's table model
     */
    public static final String ID_OWNERS_TABLE_MODEL = "id_owners_table_model"; //$NON-NLS-1$

    /**
     * The ID of the owners view's close listener
     */
    public static final String ID_OWNERS_CLOSE_LISTENER = "id_owners_close_listener"; //$NON-NLS-1$

    /**
     * The ID of the owners cell scope
     */
    public static final String ID_OWNERS_CELLSCOPE = "id_owners_cellscope"; //$NON-NLS-1$

    /**
     * The ID of the owner's telephone cell scope
     */
    public static final String ID_TELEPHONE_CELLSCOPE = "id_telephone_cellscope"; //$NON-NLS-1$

    /**
     * The ID of the owner's e-mail cell scope
     */
    public static final String ID_EMAIL_CELLSCOPE = "id_email_cellscope"; //$NON-NLS-1$

    /**
     * The user's session wrapper
     */
    protected SessionWrapper wrapper;

    /**
     * The user's locale
     */
    protected Locale locale;

    /**
     * The listener to handle the close button
     */
    protected BackListener closeListener;

    /**
     * The Owners's table model
     */
    protected ItimExtendedTableModel ownersModel;

    /**
     * The type of request
     */
    protected int type;

    /**
     * The Activity whose owners are being displayed
     */
    protected Activity activity;

    /**
     * The Owners for the specified Activity
     */
    protected List owners;

    /**
     * The description arguments for the owners view
     */
    protected String[] descriptionArgs;

    /**
     * The column customizer infos supplying the table's cells and renderers
     */
    protected List columnCustomizerInfoList;

    /**
     * The title of the page, not including the owners section.
     */
    protected String halfTitle;

    /**
     * The title for the owners table
     */
    protected String title;

    /**
     * Creates a new instance of this Owners view for the specified type of
     * request
     * 
     * @param wrapper
     *            The <code>SessionWrapper</code> for the user's session
     * @param type
     *            The type of request
     */
    public OwnersView( SessionWrapper wrapper, int type ) {
        // Initialize members.
        this.closeListener = new BackListener( "/jsp/requests/activity.jsp", ID_OWNERS_PAGE ); //$NON-NLS-1$
        // descriptionArgs holds exactly two entries, the activity name and the request name. Both
        // stay null until setActivity fills them.
        this.ownersModel = new ItimExtendedTableModel();
        this.descriptionArgs = new String[2];
        this.columnCustomizerInfoList = new ArrayList();

        // Save the wrapper.
        this.wrapper = wrapper;
        this.type = type;

        // Get the user's locale.
        this.locale = (Locale) wrapper.getSession().getAttribute( "browserLocale" ); //$NON-NLS-1$

        // Get the requests title.
        String requestsTitle = JspUtils.getPortfolio( this.locale, "VIEW_REQUESTS" ); //$NON-NLS-1$

        // Get the half title.
        String pendingTitle = ""; //$NON-NLS-1$
        // Request types 0 to 6 each select a title key. Any other value leaves pendingTitle as the
        // empty string handed to getArrowed.
        switch( type ) {
        case 0:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_MY_PENDING_REQUESTS" ); //$NON-NLS-1$
            break;
        case 1:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_OTHERS_PENDING_REQUESTS" ); //$NON-NLS-1$
            break;
        case 2:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_REQUESTS_PENDING_SERVICE" ); //$NON-NLS-1$
            break;
        case 3:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_ALL_MY_REQUESTS" ); //$NON-NLS-1$
            break;
        case 4:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_ALL_OTHERS_REQUESTS" ); //$NON-NLS-1$
            break;
        case 5:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_REQUESTS_BY_SERVICE" ); //$NON-NLS-1$
            break;
        case 6:
            pendingTitle = JspUtils.getPortfolio( this.locale, "VIEW_ALL_REQUESTS" ); //$NON-NLS-1$
            break;

        }
        // The half title stops before the owners section. It is what the name link listener
        // receives, while the full title adds the owners heading.
        this.halfTitle = JspUtils.getArrowed( this.locale, requestsTitle, pendingTitle );

        // Get the section title.
        String ownersTitle = JspUtils.getTitle( this.locale, "ACTIVITY_OWNERS" ); //$NON-NLS-1$

        // Get the full title.
        this.title = JspUtils.getArrowed( this.locale, this.halfTitle, ownersTitle );

        // Add the columns.
        this.ownersModel.addColumn( JspUtils.getText( this.locale, "NAME" ) ); //$NON-NLS-1$
        // The column order NAME, TELEPHONE_NUMBER, E_MAIL must match the column indexes "0", "1"
        // and "2" given below. It must also match the {name, telephone, e-mail} row layout built
        // in setActivity.
        this.ownersModel.addColumn( JspUtils.getText( this.locale, "TELEPHONE_NUMBER" ) ); //$NON-NLS-1$
        this.ownersModel.addColumn( JspUtils.getText( this.locale, "E_MAIL" ) ); //$NON-NLS-1$

        // add name link
        ColumnCustomizerInfo nameCCInfo = new ColumnCustomizerInfo( "id_owners_cellscope", "0", new HyperlinkTableCell( new PersonDetailsLinkListener( halfTitle, URL ) ) ); //$NON-NLS-1$ //$NON-NLS-2$
        // Widths are passed as strings; each of the three columns gets 275.
        nameCCInfo.setPreferredWidth( "275" ); //$NON-NLS-1$
        this.columnCustomizerInfoList.add( nameCCInfo );

        // The telephone and e-mail columns use plain cells and renderers; only the name column is
        // a hyperlink.
        ColumnCustomizerInfo telephoneCCInfo = new ColumnCustomizerInfo( ID_TELEPHONE_CELLSCOPE, "1", new DefaultCell(), RendererInfo.class.getName(), DefaultTableCellRenderer.class.getName() ); //$NON-NLS-1$
        telephoneCCInfo.setPreferredWidth( "275" ); //$NON-NLS-1$
        this.columnCustomizerInfoList.add( telephoneCCInfo );

        ColumnCustomizerInfo emailCCInfo = new ColumnCustomizerInfo( ID_EMAIL_CELLSCOPE, "2", new DefaultCell(), RendererInfo.class.getName(), DefaultTableCellRenderer.class.getName() ); //$NON-NLS-1$
        emailCCInfo.setPreferredWidth( "275" ); //$NON-NLS-1$
        this.columnCustomizerInfoList.add( emailCCInfo );
    }

    /**
     * Sets the activity whose owners will be displayed by this view.
     * 
     * @param activity
     *            The Activity whose details will be displayed by this view
     */
    public void setActivity( Activity activity ) throws ITIMUIException {
        // Save the activity.
        this.activity = activity;

        // Reset the view.
        this.ownersModel.clear();

        // Get the activity's list of owners.
        this.owners = activity.getOwners();

        // Add a row to our list for each Owner.
        for ( int i = 0; i < this.owners.size(); i++ ) {
            // Add the person's name.
            DisplayPerson person = (DisplayPerson) this.owners.get( i );
            // The same DisplayableValue is both the row's first cell and the row object handed to
            // addRow, so the row carries its person.
            DisplayableValue dv = new DisplayableValue( person.getName(), person );
            // Telephone and e-mail default to empty strings. A DisplayPerson that is not a Person
            // keeps them and gets no hyperlink.
            Object[] row = new Object[] { dv, "", "" }; //$NON-NLS-1$ //$NON-NLS-2$
            if ( person instanceof Person ) {
                // Only a full Person can be opened from the name link.
                dv.setHyperlink( true );

                Person p = (Person) person;
                row[1] = p.getTelephoneNumber();
                row[2] = p.getEmail();
            }

            // Add the row.
            this.ownersModel.addRow( row, dv );
        }

        // Now get the RequestDetailsView we retreived the Activity from.
        RequestDetailsView detailsView = (RequestDetailsView) this.wrapper.getAttribute( "view_request_details_session_id" ); //$NON-NLS-1$

        // Now finalize the description arguments.
        this.descriptionArgs[0] = activity.getName();
        // Requires a RequestDetailsView stored under "view_request_details_session_id". If it is
        // absent this throws a NullPointerException after the model was already rebuilt and
        // descriptionArgs[0] already set.
        this.descriptionArgs[1] = detailsView.getRequest().getName();
    }

    /**
     * Returns the name of the Owners page.
     * 
     * @return The name of the Owners page
     */
    public String getPageName() {
        return OwnersView.ID_OWNERS_PAGE;
    }

    /**
     * Returns the title for the Owners dialog.
     * 
     * @return The title for the Owners dialog
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the description key for the Owners table view.
     * 
     * @return The description key for the Owners table view
     */
    public String getDescriptionKey() {
        // This is the NLS key of the description, not its text. The arguments stored under
        // ID_OWNERS_DESCRIPTION_ARGS go with it.
        return "VIEW_REQUESTS_ACTIVITY_OWNERS"; //$NON-NLS-1$
    }

    /**
     * Returns the ID of the owners description arguments.
     * 
     * @return The ID to the owners description arguments.
     */
    public String getDescriptionArgsId() {
        return ID_OWNERS_DESCRIPTION_ARGS;
    }

    /**
     * Returns the ID of the table model for the owners view.
     * 
     * @return The ID of the table model for the owners view
     */
    public String getTableModelId() {
        return OwnersView.ID_OWNERS_TABLE_MODEL;
    }

    /**
     * Returns the column customizer infos for the Owners table - needed to
     * create hyperlink cells.
     */
    public List getColumnCustomizerInfos() {
        // Returns the field itself, not a copy. Changes to this list change which attributes set
        // and unset write.
        return this.columnCustomizerInfoList;
    }

    /**
     * Sets the URL for the close label, and updates its listener.
     * 
     * @param url
     *            The URL for the close label
     */
    public void setCloseBackURL( String url ) {
        // Set the URL.
        this.closeListener.setBackUrl( url );
    }

    /**
     * Returns the close label key.
     * 
     * @return The close label NLS key
     */
    public String getCloseLabelKey() {
        // This is an NLS key, not display text.
        return "CLOSE"; //$NON-NLS-1$
    }

    /**
     * Returns the ID of the close listener
     * 
     * @return The ID of the close listener
     */
    public String getCloseListenerId() {
        return ID_OWNERS_CLOSE_LISTENER;
    }

    /**
     * Sets this view in this wrapper.
     */
    public void set() {
        // Insert the owners page attributes.
        this.wrapper.setAttribute( ID_OWNERS_DESCRIPTION_ARGS, this.descriptionArgs );
        this.wrapper.setAttribute( ID_OWNERS_CLOSE_LISTENER, this.closeListener );
        this.wrapper.setAttribute( ID_OWNERS_TABLE_MODEL, this.ownersModel );

        // Insert all of the cell scopes.
        List ccInfos = getColumnCustomizerInfos();
        // Each column's cell scope id becomes a wrapper key for its cell. unset walks the same
        // list so every key written here is cleared again.
        for ( int i = 0; i < ccInfos.size(); i++ ) {
            ColumnCustomizerInfo ccInfo = (ColumnCustomizerInfo) ccInfos.get( i );
            // Set the attribute of the hyperlink cell
            wrapper.setAttribute( ccInfo.getCellScopeId(), ccInfo.getLinkCell() );
        }
    }

    /**
     * Removes this view from the wrapper.
     */
    public void unset() {
        // Remove the Owners page.
        this.wrapper.setAttribute( OwnersView.ID_OWNERS_DESCRIPTION_ARGS, null );
        // unset clears exactly the keys that set wrote, by setting them to null.
        this.wrapper.setAttribute( ID_OWNERS_CLOSE_LISTENER, null );
        this.wrapper.setAttribute( ID_OWNERS_TABLE_MODEL, null );

        // Remove all of the cell scopes.
        List ccInfos = getColumnCustomizerInfos();
        for ( int i = 0; i < ccInfos.size(); i++ ) {
            ColumnCustomizerInfo ccInfo = (ColumnCustomizerInfo) ccInfos.get( i );
            this.wrapper.setAttribute( ccInfo.getCellScopeId(), null );
        }
    }
}
