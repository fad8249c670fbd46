/*
 * Builds a web page whose content is one frameset: a titlebar row, an optional top area, a tree of
 * task entries, an optional auxiliary titlebar and tree, and an optional bottom area, in that
 * order. The constructors start with two rows, "25" for the titlebar and "*" for the entries. The
 * show setters, add and remove each insert or remove a frame and its row together at one index, so
 * frame i always sits in row i; getIndexOfEntriesFrame finds that index from which optional rows
 * are present. Selection and expand/collapse in either tree go through inner listeners that fire a
 * vetoable change and then a property change carrying the node's context. getOutput runs on each
 * render: it registers frames for reload, reapplies skin images and titlebar heights when the skin
 * changes, and sets localized titles before delegating to the superclass.
 */
package com.ibm.psw.wcc.portfolio;

import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.common.WccPage;
import com.ibm.psw.wcc.common.WccTitlebar;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.renderers.portfolio.html.HTMLPortfolioNodeCellRenderer;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.awt.ComponentOrientation;
import java.beans.PropertyVetoException;
import java.io.Serializable;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A page that shows a tree of task entries inside a frameset, with a titlebar
 * and optional top, bottom and auxiliary entry areas.
 *
 * @see com.ibm.psw.wcc.portfolio.WccPortfolioNode
*/
public class WccPortfolio extends WccPage implements IWccPortfolioProperties
{
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Vendor\n"
		+ "PS for the Web\n"
		+ "(C)Copyright Example Vendor 2000,2006\n"
		+ "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule"
		+       " Contract w/Example Vendor";
    
    /**
     * Constraint keys for add(comp, constraint), setConstraintSize and setConstraintScrollable;
     * add ignores any other constraint value.
     */
    public final static String TOP = "WccPortfolio.TOP";
    public final static String BOTTOM = "WccPortfolio.BOTTOM";

    /**
     * Fired as a vetoable change and then as a property change when a node of either tree is
     * clicked; the old value is null and the new value is the node's context.
     */
    public static final String SELECTION_PROPERTY = "SELECTION_PROPERTY";
    
	/**
	 * Fired before a node expands; a veto makes the will-expand listener throw
	 * ExpandVetoException, so the node stays collapsed.
	 */
	public static final String ITEM_EXPANDING_PROPERTY = "ITEM_EXPANDING_PROPERTY";

	/**
	 * Fired before a node collapses; a veto keeps the node expanded in the same way.
	 */
	public static final String ITEM_COLLAPSING_PROPERTY = "ITEM_COLLAPSING_PROPERTY";
	
	/**
	 * Fired by setAuxiliaryEntriesAreaShown with the old and new Boolean values, and only when the
	 * value actually changes.
	 */
	public static final String AUXILIARY_ENTRIES_AREA_SHOWN_PROPERTY = "AUXILIARY_ENTRIES_AREA_SHOWN_PROPERTY";
	
	/**
	 * Fired by setTitlebarShown with the old and new Boolean values, and only on a real change.
	 */
	public static final String TITLEBAR_SHOWN_PROPERTY = "TITLEBAR_SHOWN_PROPERTY";

	/**
	 * Fired with null old and new values by the close button's command listener on every click,
	 * before any redirect path is set.
	 */
	public static final String PORTFOLIO_CLOSE_PROPERTY = "PORTFOLIO_CLOSE_PROPERTY";

	public static final String PORTFOLIO_LOCK_PROPERTY = "PORTFOLIO_LOCK_PROPERTY";

	/**
	 * Fired by setCloseButtonShown with the old and new Boolean values, and only on a real change.
	 */
	public static final String PORTFOLIO_CLOSE_SHOWN_PROPERTY = "PORTFOLIO_CLOSE_SHOWN_PROPERTY";

    
 	public WccPortfolio( boolean sliding )
 	{
 		// The Id constructor must run first, because setSliding uses closeButton_ and titlebar_,
 		// which it creates or configures.
 		this( Id.NONE );
 		setSliding( sliding );
 	}

	public WccPortfolio( Id id )
	{
	    super( id );
	    
		// The titlebar is created here and not at its declaration, because destroy nulls it and
		// the constructor adds the close button to it.
		titlebar_ = new WccTitlebar();
        
		// The trace instance id joins the hash code with the next RuSeqNumber tag, so two
		// portfolios with equal hash codes still get different ids.
		getServiceabilityHelper().setInstanceID( "WccPortfolio@" + hashCode() 
												+ RuSeqNumber.nextTag() );
		getServiceabilityHelper().instanceIDEnabled( true );

        closeImage_.setBorder("0");
	    closeButton_.add(closeImage_);
	    // The listener reads closeButtonRedirectPage_ at click time, so a page set later through
	    // setCloseButtonRedirection still takes effect. With no page set, only the property event
	    // is fired.
	    closeButton_.addCommandListener(new ICommandListener() {
	        public void commandPerformed(CommandEvent event) {
	 			getPropertyChangeSupport().firePropertyChange(null, PORTFOLIO_CLOSE_PROPERTY, null, null);
	            if(closeButtonRedirectPage_!=null)
	                event.setRedirectPath(closeButtonRedirectPage_.getURL(event.getTriggerContext()));
	        }
	    });
		// The button starts inside the titlebar to match closeButtonShown_ = true;
		// setCloseButtonShown relies on this pairing to add or remove it only on a change.
		titlebar_.add(closeButton_);
		
        titlebarFrame_ = new WFrame(new WPage());
        titlebarFrame_.setID("titlebarFrame");
		// Each frame page gets its own EPageStyleInfo with zero margins, so the titlebar fills its
		// 25-row frame edge to edge.
		titlebarFrame_.getPage().setStyleInfo(new EPageStyleInfo());
        titlebarFrame_.getPage().add(titlebar_);
        titlebarFrame_.setBorderShown(false);
        titlebarFrame_.setResizable(false);
        titlebarFrame_.setScrollable(false);
        titlebarFrame_.setMarginHeight(0);
        titlebarFrame_.setMarginWidth(0);
        
        
        // create but don't use unless optional top component is added
        topAreaFrame_ = new WFrame(new WPage());
        topAreaFrame_.setID("topAreaFrame");
        topAreaFrame_.setBorderShown(false);
        topAreaFrame_.setResizable(false);

        // The default model has an empty WccPortfolioNode root. The root is hidden, so only its
        // children appear as entries.
        tree_ = new WTree(new DefaultExtendedTreeModel(new WccPortfolioNode(), false),
					  	  2);
        tree_.setRootVisible(false);
        tree_.setBranchesVisible(false);
        
        // The listener is bound to tree_ because it clears and toggles that specific tree after
        // each click.
        selectionListener_ = new ENodeSelectionListener(tree_);
        tree_.addTreeSelectionListener(selectionListener_);
        // treeWillExpandListener_ is set by its field initializer, which runs before this
        // constructor body, so it already exists here.
        tree_.addTreeWillExpandListener(treeWillExpandListener_);

		// If registration fails, only a console message is printed and construction continues.
		try {
	    	tree_.setCellRenderer( Object.class,
					   			   HTMLPortfolioNodeCellRenderer.class,
					   			   new DefaultHyperlinkCell(),
					   			   RendererInfo.HTML_ALL );
		}
		catch(RendererException re) {
            System.out.println("WccPortfolio: cell renderer did not register");
		}

        entriesFrame_ = new WFrame(new WPage());
        entriesFrame_.setID("taskEntriesFrame");
        entriesFrame_.setBorderShown(false);
        // Unlike the titlebar frame, the entries frame can be resized by the user.
        entriesFrame_.setResizable(true);
        entriesFrame_.setMarginHeight(0);
        entriesFrame_.setMarginWidth(0);
        entriesFrame_.getPage().add(tree_);
        EPageStyleInfo info = new EPageStyleInfo();
        entriesFrame_.getPage().setStyleInfo(info);

        // create but don't use unless optional bottom component is added
        bottomAreaFrame_ = new WFrame(new WPage());
        bottomAreaFrame_.setID("bottomAreaFrame");
        bottomAreaFrame_.setBorderShown(false);
        bottomAreaFrame_.setResizable(false);
        
        // Every later change inserts or removes a row and its frame at the same index. This keeps
        // the frame order equal to the row order.
        portfolioFrameset_ = new WFramesetLayout(new String[]{"25",   // titlebar frame
        												"*"},// task entries frame
        												new String[0]);
        portfolioFrameset_.setFrameBorder("0");
        portfolioFrameset_.add(titlebarFrame_);
        portfolioFrameset_.add(entriesFrame_);
        // super.add is needed because this class overrides add to place components in the bottom
        // area.
        super.add(portfolioFrameset_);
        
	}
	
	public WccPortfolio( IExtendedTreeModel model )
	{
	    this( Id.NONE, model );
	}

	public WccPortfolio( Id id, IExtendedTreeModel model )
	{
	    // this(id) builds the default empty model first; setModel then replaces it.
	    this(id);
  	    setModel(model);	
	}

	public WccPortfolio( IExtendedTreeModel model, boolean sliding )
	{
		this( Id.NONE, model, sliding );
	}

	public WccPortfolio( Id id, IExtendedTreeModel model, boolean sliding )
	{
	    // The model is set before setSliding, but the two steps do not depend on each other.
	    this(id);
		
		setModel(model);
		setSliding( sliding );
	}

	public void setModel(IExtendedTreeModel model)
	{
		// tree_ is null only after destroy, and then nothing happens. Both listeners are detached
		// before the model swap and attached again after it, so they are not registered while
		// setModel runs.
		if(tree_!=null) {
			if(model!=null)
	  		{
				tree_.removeTreeSelectionListener(selectionListener_);
				tree_.removeTreeWillExpandListener(treeWillExpandListener_);
  	    		tree_.setModel(model);
				tree_.addTreeSelectionListener(selectionListener_);
				tree_.addTreeWillExpandListener(treeWillExpandListener_);
	  		}
			else {
			  	// no model given, so use one with an empty root node
				tree_.removeTreeSelectionListener(selectionListener_);
				tree_.removeTreeWillExpandListener(treeWillExpandListener_);
		    	// A null model is replaced by a fresh empty-root model, so the tree never holds
		    	// null.
		    	tree_.setModel(new DefaultExtendedTreeModel(new WccPortfolioNode(), false));
				tree_.addTreeSelectionListener(selectionListener_);
				tree_.addTreeWillExpandListener(treeWillExpandListener_);
			}
		}
	}
	
	public IExtendedTreeModel getModel()
	{
		// Returns null after destroy has cleared tree_.
		return( tree_ != null ? tree_.getModel() : null );
	}
	
	//
	// WComponent methods
	//
    
	public boolean isOfType( int type )
	{
	    // WCCPORTFOLIO_TYPE is taken once from getNextAvailableTypeId when the class loads; any
	    // other type is checked by the superclass.
	    if( WCCPORTFOLIO_TYPE == type ) {
	        return( true );
	    }
	    
	    return( super.isOfType( type ) );
	}						

	//
	// WccPage methods
	//
	
	public String getTitle()
	{
		return( titlebar_.getTitle() );
	}

	public void setTitle( String newTitle )
	{
		// The titlebar is updated only when the value differs, and two nulls count as equal.
		String title = getTitle();
		if((title == null && newTitle != null)
			|| (newTitle != null && !newTitle.equals(title))
			|| (newTitle == null && title != null))
		{
			titlebar_.setTitle( newTitle );
			// will set title on the titlebar frame and page in get output
		}
	}
	
	// titlebarShown property
	
	public boolean isTitlebarShown()
	{
		return( titlebarShown_ );
	}

	public void setTitlebarShown( boolean titlebarShown )
	{
		// Showing inserts row 0 with "25" and puts the frame at index 0, which shifts every other
		// row and frame down by one. Hiding removes both at index 0, so the pairs stay aligned.
		if(titlebarShown_ != titlebarShown) {
			if(titlebarShown) {
				portfolioFrameset_.insertRow(0, "25");
				portfolioFrameset_.add(titlebarFrame_, 0);
			}
			else {
				portfolioFrameset_.remove(titlebarFrame_);
				portfolioFrameset_.removeRow(0);
			}
			portfolioFrameset_.setDirty(true);
			
 			// The event fires before titlebarShown_ changes, so a listener that calls
 			// isTitlebarShown still sees the old value.
 			getPropertyChangeSupport().firePropertyChange(null, TITLEBAR_SHOWN_PROPERTY,
 									new Boolean(titlebarShown_), new Boolean(titlebarShown));			
			titlebarShown_ = titlebarShown;
		}
	}

	public boolean isCloseButtonShown()
	{
		return( closeButtonShown_ );
	}

	public void setCloseButtonShown( boolean closeButtonShown )
	{
	    // The button lives inside the titlebar page and not in the frameset, so only
	    // titlebarFrame_ needs to be marked dirty.
	    if(closeButtonShown_ != closeButtonShown) {
	        if(closeButtonShown) {
	            titlebar_.add(closeButton_);
	        } else {
	            titlebar_.remove(closeButton_);
	        }
	        titlebarFrame_.setDirty(true);
            
 	        getPropertyChangeSupport().firePropertyChange(null, PORTFOLIO_CLOSE_SHOWN_PROPERTY,
	                            new Boolean(closeButtonShown_), new Boolean(closeButtonShown));            
	        closeButtonShown_ = closeButtonShown;
	    }		
	}
	
    public void setCloseButtonRedirection(String target, WPage closeButtonRedirectPage_)
	{
	    // The target goes on the hyperlink itself. The page is kept and read by the command
	    // listener; passing a null page turns the redirect off.
	    closeButton_.setTarget(target);	    
        this.closeButtonRedirectPage_= closeButtonRedirectPage_;
	}	

	// auxiliary area
    
	public void setAuxiliaryModel(IExtendedTreeModel model)
	{
		// A null model becomes an empty-root model. The first call builds the auxiliary tree with
		// the same settings as the main tree, its own pair of listeners and the page's current
		// orientation. Later calls only swap the model and leave the listeners attached.
		IExtendedTreeModel	model1 = (model != null ? model :
										new DefaultExtendedTreeModel(new WccPortfolioNode(), false)); 
		if(auxTree_ == null) {
		    auxTree_ = new WTree(model1, 2);
		    auxTree_.setComponentOrientation(getComponentOrientation());
	        auxTree_.setRootVisible(false);
	        auxTree_.setBranchesVisible(false);
	        auxSelectionListener_ = new ENodeSelectionListener(auxTree_);
	        auxTreeWillExpandListener_ = new ENodeWillExpandListener();
	        auxTree_.addTreeSelectionListener(auxSelectionListener_);
	        auxTree_.addTreeWillExpandListener(auxTreeWillExpandListener_);
			try {
			    auxTree_.setCellRenderer( Object.class,
					   			   HTMLPortfolioNodeCellRenderer.class,
					   			   new DefaultHyperlinkCell(),
					   			   RendererInfo.HTML_ALL );
			}
			catch(RendererException re) {
                System.out.println("WccPortfolio: cell renderer did not register");
			}
		}
		else {
        	auxTree_.setModel(model1);
		}
	}

	public IExtendedTreeModel getAuxiliaryModel()
	{
		return( auxTree_ != null ? auxTree_.getModel() : null );
	}

	public boolean isAuxiliaryEntriesAreaShown()
	{
		return( auxEntriesShown_ );
	}

	public void setAuxiliaryEntriesAreaShown(boolean auxShown)
	{
		// The frames are built on the first show and kept afterwards, so showing the area again
		// reuses them. The auxiliary titlebar may already exist because
		// setAuxiliaryEntriesAreaTitle creates it.
		if(auxEntriesShown_ != auxShown) {
			if(auxShown) {
			    if(auxEntriesFrame_ == null) {
					auxEntriesFrame_ = new WFrame(new WPage());
					auxEntriesFrame_.setID("auxiliaryTaskEntriesFrame");
					auxEntriesFrame_.setBorderShown(false);
				    auxEntriesFrame_.setResizable(true);
				    auxEntriesFrame_.setMarginHeight(0);
				    auxEntriesFrame_.setMarginWidth(0);
				    // The tree is created here, with an empty model, when setAuxiliaryModel was
				    // never called, so the frame page always has a tree to hold.
				    if(auxTree_ == null)
				        setAuxiliaryModel(null);
					auxEntriesFrame_.getPage().add(auxTree_);
				    EPageStyleInfo info = new EPageStyleInfo();
				    auxEntriesFrame_.getPage().setStyleInfo(info);	
				    auxEntriesFrame_.getPage().setComponentOrientation(getComponentOrientation());			    
			    	if(auxTitlebar_ == null) {
			    		auxTitlebar_ = new WccTitlebar();
			    		auxTitlebar_.setComponentOrientation(getComponentOrientation());
			    	}
			        WPage auxTitlePage = new WPage();
			        auxTitlebarFrame_ = new WFrame(auxTitlePage);
					auxTitlebarFrame_.setID("auxiliaryTitlebarFrame");
				    auxTitlePage.setStyleInfo(new EPageStyleInfo());	
				    auxTitlePage.setComponentOrientation(getComponentOrientation());			    
			        auxTitlePage.add(auxTitlebar_);
			        auxTitlebarFrame_.setBorderShown(false);
			        auxTitlebarFrame_.setResizable(false);
			        auxTitlebarFrame_.setScrollable(false);
			        auxTitlebarFrame_.setMarginHeight(0);
			        auxTitlebarFrame_.setMarginWidth(0);
			    }  
			    auxTitlebar_.setTitleStyle(1);
				// Both rows go directly after the entries frame. With the titlebar shown and no
				// top component, the entries frame is at 1, so the auxiliary titlebar goes in row
				// 2 and the auxiliary entries in row 3; the post-increment moves i from 2 to 3. A
				// bottom area, if present, is pushed to the end.
				int i = getIndexOfEntriesFrame() + 1;
				portfolioFrameset_.insertRow(i, "25");
				portfolioFrameset_.add(auxTitlebarFrame_, i++);
				portfolioFrameset_.insertRow(i, auxiliaryAreaSize_);
				portfolioFrameset_.add(auxEntriesFrame_, i);
				 
				portfolioFrameset_.setDirty(true);
	        }
			else if(auxEntriesFrame_ != null){
				// Both rows are removed at the same index i, because once the titlebar row is gone
				// the auxiliary entries row shifts into index i.
				int i = getIndexOfEntriesFrame() + 1;
				portfolioFrameset_.remove(auxTitlebarFrame_);
				portfolioFrameset_.removeRow(i);
				portfolioFrameset_.remove(auxEntriesFrame_);
				portfolioFrameset_.removeRow(i);
				
				portfolioFrameset_.setDirty(true);

			}
			// The event fires before the field changes, so listeners still read the old state from
			// isAuxiliaryEntriesAreaShown.
			getPropertyChangeSupport().firePropertyChange(null, AUXILIARY_ENTRIES_AREA_SHOWN_PROPERTY,
										new Boolean(auxEntriesShown_), new Boolean(auxShown));			
			auxEntriesShown_ = auxShown;
		}
	}

	public String getAuxiliaryEntriesAreaTitle()
	{
		return( auxTitlebar_ == null ? null : auxTitlebar_.getTitle() );
	}

	public void setAuxiliaryEntriesAreaTitle(String newTitle)
	{
		// The titlebar is created on demand, so a title set before the area is first shown is
		// kept; setAuxiliaryEntriesAreaShown reuses this titlebar.
		if(auxTitlebar_ == null)
			auxTitlebar_ = new WccTitlebar();
			
		String aTitle = getAuxiliaryEntriesAreaTitle();
		// The title is changed only when it differs from the current one, and two nulls count as
		// equal.
		if((aTitle == null && newTitle != null)
			|| (newTitle != null && !newTitle.equals(aTitle))
			|| (newTitle == null && aTitle != null))
			auxTitlebar_.setTitle(newTitle);
	} 						
	
	public String getAuxiliaryEntriesAreaSize()
	{
		return( auxiliaryAreaSize_ );
	}

	public void setAuxiliaryEntriesAreaSize(String size)
	{
		// A null size is ignored. Otherwise the new size is stored and is used by the next show of
		// the area.
		if(size != null) {
			auxiliaryAreaSize_ = size;
			if(auxEntriesShown_){				
				String rows[] = portfolioFrameset_.getRows();
				// The auxiliary entries row sits two after the entries frame, because its titlebar
				// row lies between them. With the entries frame at 1, row 3 is resized. The bounds
				// check keeps a short row array from being written past its end.
				int i = getIndexOfEntriesFrame() + 2;
				if (i < rows.length)
				{
					rows[i] = size;
					portfolioFrameset_.setRows(rows);  
				}
					
			}				 			 
		}
	}

	//
	// WComponent methods
	//
	
	public void destroy()
	{
		// The frameset is detached and emptied first, then each frame page, tree and image, and
		// each field is set to null. A second call therefore skips everything already freed.
		// Methods such as add and getOutput use these fields without null checks.
		if(portfolioFrameset_ != null) {
			remove(portfolioFrameset_);
			portfolioFrameset_.removeAll();
			portfolioFrameset_.destroy();
			portfolioFrameset_ = null;
		}
		
		if(bottomAreaFrame_ != null) {
			if(bottomAreaFrame_.getPage() != null)
				bottomAreaFrame_.getPage().removeAll();
			bottomAreaFrame_.destroy();
			bottomAreaFrame_ = null;
		}
		if(entriesFrame_ != null) {
			if(entriesFrame_.getPage() != null)
				entriesFrame_.getPage().removeAll();
			entriesFrame_.destroy();
			entriesFrame_ = null;
		}
		if(tree_ != null) {
			// Listeners are taken off before the tree is destroyed, so the tree holds no reference
			// to this page afterwards.
			tree_.removeTreeSelectionListener(selectionListener_);
			tree_.removeTreeWillExpandListener(treeWillExpandListener_);
			tree_.destroy();
			tree_ = null;
		}
		selectionListener_ = null;
		treeWillExpandListener_ = null;
		
		if(topAreaFrame_ != null) {
			if(topAreaFrame_.getPage() != null)
				topAreaFrame_.getPage().removeAll();
			topAreaFrame_.destroy();
			topAreaFrame_ = null;
		}
		if(titlebarFrame_ != null) {
			if(titlebarFrame_.getPage() != null)
				titlebarFrame_.getPage().removeAll();
			titlebarFrame_.destroy();
			titlebarFrame_ = null;
		}
		if(titlebar_ != null) {
			titlebar_.removeAll();
			titlebar_.destroy();
			titlebar_ = null;
		}
		if(closeButton_ != null) {
		    closeButton_.removeAll();
		    closeButton_.destroy();
		    closeButton_ = null;
		}
		if(closeImage_ != null) {
		    closeImage_.destroy();
		    closeImage_ = null;
		}
		if(topComp_ != null) {
			topComp_.destroy();
			topComp_ = null;
		}
		if(bottomComp_ != null) {
			bottomComp_.destroy();
			bottomComp_ = null;
		}
		if(auxEntriesFrame_ != null) {
			if(auxEntriesFrame_.getPage() != null)
				auxEntriesFrame_.getPage().removeAll();
			auxEntriesFrame_.destroy();
			auxEntriesFrame_ = null;
		}
		if(auxTree_ != null) {
			auxTree_.removeTreeSelectionListener(auxSelectionListener_);
			auxTree_.removeTreeWillExpandListener(auxTreeWillExpandListener_);
			auxTree_.destroy();
			auxTree_ = null;
		}
		auxSelectionListener_ = null;
		auxTreeWillExpandListener_ = null;

		if(auxTitlebarFrame_ != null) {
			if(auxTitlebarFrame_.getPage() != null)
				auxTitlebarFrame_.getPage().removeAll();
			auxTitlebarFrame_.destroy();
			auxTitlebarFrame_ = null;
		}
		if(auxTitlebar_ != null) {
			auxTitlebar_.destroy();
			auxTitlebar_ = null;
		}
		
		super.destroy();
	}
	
	public void add(WComponent comp)
    {
		// A component added without a constraint goes to the bottom area. This is why the
		// constructors and setSliding call super.add for their own parts.
		add(comp, WccPortfolio.BOTTOM);
	}

    public void add(WComponent comp, Object constraint)
    {
		// A null component or constraint does nothing, and so does adding the current top or
		// bottom component a second time.
		if(constraint == null || comp == null) return;

        if( (constraint.equals(TOP)) && (comp != topComp_) ) 
        {
            // The first top component creates a row; a later one only replaces the content of the
            // existing frame. topAreaSize_ is read when the row is inserted, so setConstraintSize
            // has to come before the first add to take effect.
            if( topComp_ == null ) 
            {
                // add comp to the top area
                topComp_ = comp;
                
                topAreaFrame_.getPage().add(topComp_);
                
                // show the top area frame
                int topIndex = isTitlebarShown() ? 1 : 0;
                // With the titlebar shown, rows ["25","*"] become ["25","10%","*"], and the frame
                // goes in at index 1.
                portfolioFrameset_.insertRow(topIndex, topAreaSize_);
                portfolioFrameset_.add(topAreaFrame_, topIndex);
	        	portfolioFrameset_.setDirty( true );
            } 
            else 
            {
                // replace the existing component with comp
                topAreaFrame_.getPage().remove(topComp_);
                topComp_ = comp;
                topAreaFrame_.getPage().add(topComp_);
	        	topAreaFrame_.setDirty( true );
            }
			// The orientation is copied from the page, so a component added after
			// setComponentOrientation still matches the rest of the page.
			topComp_.setComponentOrientation(getComponentOrientation());
			topAreaFrame_.getPage().setComponentOrientation(getComponentOrientation());			    
       }
       else if( (constraint.equals(BOTTOM)) && (comp != bottomComp_) ) 
       {
            if( bottomComp_ == null ) 
            {
                // add comp to the bottom area
                bottomComp_ = comp;
                bottomAreaFrame_.getPage().add(bottomComp_);
                
                // show the bottom area frame
                portfolioFrameset_.addRow(bottomAreaSize_);
                
                // addRow appends the row at the end, so rowCount - 1 is its index. For example,
                // ["25","*"] becomes ["25","*","10%"] and the frame goes in at 2, after any
                // auxiliary rows.
                portfolioFrameset_.add(bottomAreaFrame_, portfolioFrameset_.getRowCount() - 1);
	        	portfolioFrameset_.setDirty( true );
            }
            else 
            {
                // replace the existing component with comp
                bottomAreaFrame_.getPage().remove(bottomComp_);
                bottomComp_ = comp;
                bottomAreaFrame_.getPage().add(bottomComp_);
                // A replacement changes only the content of the frame, so the frameset rows stay
                // as they are.
                bottomAreaFrame_.setDirty( true );
            }
			bottomComp_.setComponentOrientation(getComponentOrientation());
			bottomAreaFrame_.getPage().setComponentOrientation(getComponentOrientation());			    
        }
    }

	public void collapseNode(WccPortfolioNode node, boolean aux)
	{
	    // The path is built by getPathToNode from the node up to its root. aux selects which tree
	    // to act on, and a tree that does not exist is skipped.
	    if(node != null)
	        collapsePath(getPathToNode(node), aux);
	}

	public void collapsePath(TreePath path, boolean aux)
	{
	    // A null path, or an auxiliary tree that was never created, makes this call do nothing.
	    WTree tree = (aux ? auxTree_ : tree_);
	    
		if((path != null) && (tree != null))
		    tree.collapsePath(path);
	}

	public void collapseAllPaths(boolean aux)
	{
	    WTree tree = (aux ? auxTree_ : tree_);

		if(tree != null)
            tree.collapseAllPaths();
	}

	public void expandNode(WccPortfolioNode node, boolean aux)
	{
	    if(node != null)
	        expandPath(getPathToNode(node), aux);
	}

	public void expandPath(TreePath path, boolean aux)
	{
	    WTree tree = (aux ? auxTree_ : tree_);

		if((path != null) && (tree != null))
		    tree.expandPath(path);
	}

	public void expandAllPaths(boolean aux)
	{
	    WTree tree = (aux ? auxTree_ : tree_);

		if(tree != null)
            tree.expandAllPaths();
	}

	public boolean isNodeCollapsed(WccPortfolioNode node, boolean aux)
	{
	    // A null node passes a null path to the tree's isCollapsed. The result is false when the
	    // chosen tree does not exist.
	    TreePath path = null;
	    
	    if(node != null)
	        path = getPathToNode(node);
	    
	    return( isPathCollapsed(path, aux) );
	}

	public boolean isPathCollapsed(TreePath path, boolean aux)
	{
	    WTree tree = (aux ? auxTree_ : tree_);

		return( tree != null ? tree.isCollapsed(path) : false);
	}
	
	public boolean isNodeExpanded(WccPortfolioNode node, boolean aux)
	{
	    TreePath path = null;
	    
	    if(node != null)
	        path = getPathToNode(node);
	    
		return( isPathExpanded(path, aux) );
	}
	
	public boolean isPathExpanded(TreePath path, boolean aux)
	{
	    WTree tree = (aux ? auxTree_ : tree_);
	    
		return( tree != null ? tree.isExpanded(path) : false);
	}
	
	public void remove(WComponent comp)
	{
	    
		if(comp == null) return;
		
		if(comp == topComp_) 
		{
			portfolioFrameset_.remove(topAreaFrame_);
			// The frame and its row are removed together: the row after the titlebar (row 0 when
			// the titlebar is hidden) for the top area and the last row for the bottom area. This
			// undoes what add did. A component that fills neither area is ignored.
			portfolioFrameset_.removeRow(isTitlebarShown() ? 1 : 0);
			// The frame is kept and only emptied, so a later add with TOP or BOTTOM reuses it. The
			// removed component is not destroyed.
			topAreaFrame_.getPage().remove(topComp_);
			topComp_ = null;
        	portfolioFrameset_.setDirty( true );
		}
		else if(comp == bottomComp_) 
		{
			portfolioFrameset_.remove(bottomAreaFrame_);
			portfolioFrameset_.removeRow(portfolioFrameset_.getRowCount() - 1);
			bottomAreaFrame_.getPage().remove(bottomComp_);
			bottomComp_ = null;
        	portfolioFrameset_.setDirty( true );
		} 
	}

	public void setConstraintSize(String constraint, String size)
	{
		// Only the stored size changes; a row already in the frameset keeps its old size until its
		// area is removed and added again. A null constraint throws NullPointerException, and an
		// unknown one is ignored.
		if( constraint.equals(TOP) ) 
		{
			topAreaSize_ = size;
		} 
		else if( constraint.equals(BOTTOM) )
		{	
			bottomAreaSize_ = size;
		}
	}

	public void setConstraintScrollable(String constraint, boolean scrollable)
	{
		if( constraint.equals(TOP) ) 
		{
			// The setting applies to the frame at once, whether or not its area is currently in
			// the frameset.
			topAreaFrame_.setScrollable(scrollable);
		} 
		else if( constraint.equals(BOTTOM) )
		{	
			bottomAreaFrame_.setScrollable(scrollable);
		}
	}

	/*** Private methods ***/
	
	// sliding or not
	private void setSliding( boolean sliding )
	{
	
		// Builds a togglePortfolio script and adds it to the page head. In sliding mode, the
		// script calls toggleSlide on the manager entry for this component's id in the grandparent
		// window. The function returns false when called with true, and the close button's onclick
		// does exactly that, so the click does not also follow the link.
		this.sliding_ = sliding;
		
		StringBuffer  	script = new StringBuffer();
		script.append( "function togglePortfolio( cancelBubble )\n" );
		script.append( "{\n" );
		
		if( sliding_ )
		{
			script.append( "    parent.parent.WccPortfolioSupportManager['" + getID() + "'].toggleSlide();\n" );
			script.append( "    return ( cancelBubble && cancelBubble == true ? false : true )\n" );
			closeButton_.setOnClick( "return parent.togglePortfolio( true );" );
		}
		else
		{	
			// remove locker icon
			titlebar_.remove( lockButton_ );
			// remove script
			closeButton_.setOnClick( " " );
		}
		// end script
		script.append( "}\n" );

		// create any require head markups		
		WHeadMarkup markup = new WHeadMarkup();
		markup.setMarkup(
				"<script lang=\"javascript\" type=\"text/javascript\">" + script.toString() + "</script>",
								RendererInfo.HTML_ALL );
			    
		// super.add is used because this class's add would put the markup into the bottom area.
		super.add( markup );
	}
    
    public void setComponentOrientation(ComponentOrientation orient) {
 		// Nothing happens when the orientation is unchanged. Otherwise each existing part and the
 		// page of its frame get the new orientation, and then the page itself does. Parts built
 		// later copy getComponentOrientation when they are created.
 		if( getComponentOrientation() != orient ) {
 			boolean traceOn = getServiceabilityHelper().isServiceabilityActive();
 			IUilServiceability.Context context = null;
 			if( traceOn )
 			{
	 	         // Debugging 
 				String msg = "Setting component orientation to ";
	 			context = getServiceabilityHelper()
	 					.findContext( 3,
	 								  CLASSNAME,
	 								  "setComponentOrientation" );
	 			
		        // Only the trace message depends on the value; any orientation other than the two
		        // named ones is traced as Unknown.
		        if( orient == ComponentOrientation.RIGHT_TO_LEFT )
		        	msg = msg + "RIGHT_TO_LEFT";
		        else if( orient == ComponentOrientation.LEFT_TO_RIGHT )
		        	msg = msg + "LEFT_TO_RIGHT";
		        else
		        	msg = msg + "Unknown";

	 			getServiceabilityHelper().text( context, msg ); 
 			}
 			if( tree_ != null ) {
 				entriesFrame_.getPage().setComponentOrientation( orient );
	 			tree_.setComponentOrientation( orient );
 			}
 			if( closeButton_ != null )
 				closeButton_.setComponentOrientation( orient );
	 		if( titlebar_ != null ) {
	 			titlebarFrame_.getPage().setComponentOrientation( orient );
 				titlebar_.setComponentOrientation( orient );
	 		}
	 		if( auxTree_ != null ) {
 				if( auxEntriesFrame_ != null ) auxEntriesFrame_.getPage().setComponentOrientation( orient );
	 			auxTree_.setComponentOrientation( orient );
	 		}
	 		if( auxTitlebar_ != null ) {
	 			if( auxTitlebarFrame_ != null ) auxTitlebarFrame_.getPage().setComponentOrientation( orient );
	 			auxTitlebar_.setComponentOrientation( orient );
	 		}
	 		if( topComp_ != null ) {
	 			topAreaFrame_.getPage().setComponentOrientation( orient );
	 			topComp_.setComponentOrientation( orient );
	 		}
	 		if( bottomComp_ != null ){
	 			bottomAreaFrame_.getPage().setComponentOrientation( orient );
	 			bottomComp_.setComponentOrientation( orient );
	 		}
	 		if( portfolioFrameset_ != null ){
	 			portfolioFrameset_.setComponentOrientation( orient );
	 		}
 			super.setComponentOrientation( orient );
 		}
     }


	// Serviceability
	private static final String CLASSNAME = RuRasUtil.traceNameFor(WccPortfolio.class);
	
	//
	// IRenderable methods
	//
	public IOutput getOutput(RenderingContext context)
			throws RendererException
	{
		// context1 is used for entry and exit tracing and context2 for debug text; both are looked
		// up only while tracing is active.
		boolean traceOn = getServiceabilityHelper()
				.isServiceabilityActive( context, null, null );
		IUilServiceability.Context context1 = null;
		IUilServiceability.Context context2 = null;
		if( traceOn ) {
			context1 = getServiceabilityHelper()
				.findContext( 2,
							  CLASSNAME,
							  "getOutput" );
			context2 = getServiceabilityHelper()
				.findContext( 3,
							  CLASSNAME,
							  "getOutput" );
			// Entry/exit tracing
			getServiceabilityHelper().entry( context1, context );
		}
		// Make sure the frames are cleared during the next record
		IFrameReloadManager frameReloadManager = context.getFrameReloadManager();
		// Frames are registered on every render; the auxiliary frames are added further down, once
		// they exist.
		frameReloadManager.registerFrameReloadable( entriesFrame_ );
		frameReloadManager.registerFrameReloadable( titlebarFrame_ );
		
        //do a null skin check and then reset the default info of the WTree
        AStyleInfo info = null;
        AStyleInfo info1 = null;
        // This block runs on the first render and whenever the skin changes. It replaces the
        // tree's joint and spacer images with the portfolio images for both orientations; the
        // right-to-left expanded image is the same as the left-to-right one. info stays null when
        // the skin is unchanged, so neither tree gets new style info on those renders.
        if(currentSkin_ == null || context.getSkin() != currentSkin_  ){
            currentSkin_ = context.getSkin();
        	info = currentSkin_.getStyleInfo(WTree.class);
        	info1 = currentSkin_.getStyleInfo(getClass());
	        info.setImageValue("IMG_TREE_COLLAPSED_JOINT", 
	                (IResource)info1.getImageValue(
	                        context,"IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT"),	
	                          info1.getImageWidth("IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT"), 	
	                          info1.getImageHeight("IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT"));
	        info.setImageValue("IMG_TREE_EXPANDED_JOINT", 
	                (IResource)info1.getImageValue(
	                        context,"IMG_PORTFOLIO_NODE_EXPANDED"),	
	                          info1.getImageWidth("IMG_PORTFOLIO_NODE_EXPANDED"), 	
	                          info1.getImageHeight("IMG_PORTFOLIO_NODE_EXPANDED"));
	        info.setImageValue("IMG_TREE_FILLER_SPACER", 
	                (IResource)info1.getImageValue(
	                        context,"IMG_PORTFOLIO_NODE_SPACER"),	
	                          info1.getImageWidth("IMG_PORTFOLIO_NODE_SPACER"), 	
	                          info1.getImageHeight("IMG_PORTFOLIO_NODE_SPACER"));
	        info.setImageValue("IMG_TREE_COLLAPSED_JOINT_RTL", 
	                (IResource)info1.getImageValue(
	                        context,"IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT"),	
	                          info1.getImageWidth("IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT"), 	
	                          info1.getImageHeight("IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT"));
	        info.setImageValue("IMG_TREE_EXPANDED_JOINT_RTL", 
	                (IResource)info1.getImageValue(
	                        context,"IMG_PORTFOLIO_NODE_EXPANDED"),	
	                          info1.getImageWidth("IMG_PORTFOLIO_NODE_EXPANDED"), 	
	                          info1.getImageHeight("IMG_PORTFOLIO_NODE_EXPANDED"));
	        
	        // size the titlebar rows to the titlebar heights of the skin
	        String rows[] = portfolioFrameset_.getRows();
	        // Row 0 is set only when the titlebar is shown, because otherwise row 0 holds the top
	        // area or the entries. The auxiliary titlebar row is one after the entries frame.
	        if(isTitlebarShown()) rows[0] = titlebar_.getHeight(context);
			if(auxEntriesShown_){				
				int i = getIndexOfEntriesFrame() + 1;
				if (i < rows.length)
				{
					rows[i] = auxTitlebar_.getHeight(context);				
				}
			}	
	        portfolioFrameset_.setRows(rows);	        
        }
 		
        // Run-time properties
		if(info1==null)info1 = currentSkin_.getStyleInfo(getClass());
		Object prop = null;
 		
        if( traceOn ) {
    	 	// Debugging
        	getServiceabilityHelper().text( context2,
        											"Setting tree renderer image overrides." );
        }
		
		if(info!=null)tree_.setStyleInfo(info);
                		        			
		// The default title is used only while no title is set. Once set, it stays, so a later
		// render in another locale keeps the first locale's title.
		if(getTitle() == null) {
			String defaultTitle =
				ResourceBundle
					.getBundle(
						"com.ibm.psw.wcc.nls.WccCommonResources",
						context.getLocale())
					.getString("MYWORK");
			if(defaultTitle != null)
				setTitle(defaultTitle);
		}									
		    
  	 	String titleStr = getTitle();

        // The superclass title is the page's own title, because this class's setTitle goes to the
        // titlebar instead.
        super.setTitle(titleStr);

	 	titlebarFrame_.setTitle( titleStr );
	 	titlebarFrame_.getPage().setTitle( titleStr );
	
		ResourceBundle bundle = ResourceBundle.getBundle( "com.ibm.psw.wcc.nls.WccPortfolioResources", context.getLocale() );
	 	String taskFTitle = bundle.getString("TASK_ENTRIES_FRAME_TITLE");
	 	entriesFrame_.setTitle(taskFTitle);
	 	entriesFrame_.getPage().setTitle( taskFTitle );
	 	// The por1 background of the portfolio skin is copied into the page1 rule that
	 	// EPageStyleInfo defines for this frame page.
	 	entriesFrame_.getPage().getStyleInfo().setStyleValue("page1", "background-color", info1.getStyleValue("por1", "background-color"));
	 	entriesFrame_.getPage().getStyleInfo().setStyleValue("page1", "background-image", info1.getStyleValue("por1", "background-image"));
	 	
	    portfolioFrameset_.setDescription(taskFTitle);
    
		if( traceOn ) {
			// Debugging
			getServiceabilityHelper().text( context2, "Setting locale orientation of close button." );
		}
		
		// The OPEN image is chosen when the button is right-to-left, or when its orientation is
		// UNKNOWN and the context is right-to-left; otherwise the close image is used. For
		// example, an UNKNOWN button in a right-to-left context gets the OPEN image. The skin
		// value can be either an IResource or a URL string.
		if(( closeButton_.getComponentOrientation() != ComponentOrientation.RIGHT_TO_LEFT  ) &&
			(( closeButton_.getComponentOrientation() != ComponentOrientation.UNKNOWN )||
			 (context.getComponentOrientation() != ComponentOrientation.RIGHT_TO_LEFT ))) {
			prop = info1.getImageValue( context, "IMG_PORTFOLIO_CLOSE_BUTTON_LTR");				
			if (prop instanceof IResource) {
				closeImage_.setResource((IResource) prop);
			} else {
				closeImage_.setURL( (String) prop );
			}
			closeImage_.setWidth( info1.getImageWidth("IMG_PORTFOLIO_CLOSE_BUTTON_LTR") );						
			closeImage_.setHeight(info1.getImageHeight("IMG_PORTFOLIO_CLOSE_BUTTON_LTR") );
		} else {
			prop = info1.getImageValue( context, "IMG_PORTFOLIO_OPEN_BUTTON_LTR");
			if (prop instanceof IResource) {
				closeImage_.setResource((IResource) prop);
			} else {
				closeImage_.setURL( (String) prop );
			}
			closeImage_.setWidth( info1.getImageWidth("IMG_PORTFOLIO_OPEN_BUTTON_LTR") );
			closeImage_.setHeight(info1.getImageHeight("IMG_PORTFOLIO_OPEN_BUTTON_LTR") );
		}

	 	// Alt texts are set again on every render, so they follow the locale of the request.
	 	closeImage_.setAltText( bundle.getString("CLOSE_PORTFOLIO_ALT_TEXT") );
	 	lockImage_.setAltText( bundle.getString("LOCK_PORTFOLIO_ALT_TEXT") );				
			
        // set the top area info if added
        if( topComp_ != null )
        {
	 		String topAFTitle = bundle.getString("TOP_AREA_FRAME_TITLE");
            topAreaFrame_.setTitle( topAFTitle );
            topAreaFrame_.getPage().setTitle( topAFTitle );
        }
        // set the bottom area info if added
        if( bottomComp_ != null )
        { 
	 		String bottomAFTitle = bundle.getString("BOTTOM_AREA_FRAME_TITLE");
            bottomAreaFrame_.setTitle( bottomAFTitle );
            bottomAreaFrame_.getPage().setTitle( bottomAFTitle );
        }
        // set the auxiliary area info if added
		if(auxEntriesFrame_ != null)
		{
			frameReloadManager.registerFrameReloadable(auxEntriesFrame_);
			frameReloadManager.registerFrameReloadable(auxTitlebarFrame_);
			
			if(info!=null)auxTree_.setStyleInfo(info);
	       if( getAuxiliaryEntriesAreaTitle() == null) {
				String defaultTitle =
					ResourceBundle
						.getBundle(
							"com.ibm.psw.wcc.nls.WccPortfolioResources",
							context.getLocale())
						.getString("DEFAULT_AUX_AREA_TITLE");
				if(defaultTitle != null)
					setAuxiliaryEntriesAreaTitle(defaultTitle);
	       }
  	 	   String auxTitle = getAuxiliaryEntriesAreaTitle();
	 	   auxTitlebarFrame_.setTitle( auxTitle );
	 	   auxTitlebarFrame_.getPage().setTitle( auxTitle );
	 		
	 	    String taskEntryFTitle = ResourceBundle.getBundle( "com.ibm.psw.wcc.nls.WccPortfolioResources", context.getLocale() )
											.getString("TASK_ENTRIES_FRAME_TITLE");
		 	auxEntriesFrame_.setTitle(taskEntryFTitle);
		 	auxEntriesFrame_.getPage().setTitle( taskEntryFTitle );
		 	auxEntriesFrame_.getPage().getStyleInfo().setStyleValue("page1", "background-color", info1.getStyleValue("por1", "background-color"));
		 	auxEntriesFrame_.getPage().getStyleInfo().setStyleValue("page1", "background-image", info1.getStyleValue("por1", "background-image"));
	    
		}
		if(traceOn)
			getServiceabilityHelper().exit( context1 );
		
		// Serviceability state for this context is removed on every render, whether or not tracing
		// was on, before the superclass renders.
		getServiceabilityHelper().removeServiceability( context, null, null );

		return( super.getOutput(context) );
	}
	
	//
	// Internal logic
	// 
	
    protected WFramesetLayout getPortfolioFrameset()
    {
        return( portfolioFrameset_ );
    }

	protected int getIndexOfEntriesFrame()
	{
		// Assumes the row order titlebar, top, entries. For example, a hidden titlebar with a top
		// component gives 1, and neither gives 0.
		int i = 2; // titlebar, top area
		if(!isTitlebarShown())
			i--;
		if(topComp_ == null)
			i--;
					
		return( i );
	} 						

    // get the tree path to a node object, null if the node is null
    protected TreePath getPathToNode(WccPortfolioNode node)
    {
        // Walking getParent up to the root and then reversing gives root-first order: a node B
        // under A under root yields [root, A, B]. Each ancestor is cast to WccPortfolioNode, so
        // the whole chain must be of that type. A null node gives a null path.
        TreePath path = null;
        
        if(node != null)
        {
            Vector    nodeStack = new Vector();
            
            // builds a vector of the node's parents and itself, in reverse order (node last)
            for(WccPortfolioNode curr = node; curr != null; curr = (WccPortfolioNode)curr.getParent())
                nodeStack.add(curr);
                
            // reverse the vector
            Collections.reverse(nodeStack);

            // and then convert it into a path
            path = new TreePath(nodeStack.toArray());
        }
        
        return( path );
    }

    /**
     * One instance exists per tree. A click fires the selection events and, for a non-leaf node
     * without a veto, toggles its expansion. The selection is then cleared, so each click acts as
     * a command rather than a lasting selection.
     */
    private class ENodeSelectionListener implements IExtendedTreeSelectionListener, Serializable
    {
        public ENodeSelectionListener(WTree tree)
        {
            tree_ = tree;
        }

	    // TreeSelectionListener methods

	    public void valueChanged(ExtendedTreeSelectionEvent event)
	    {
			if(selectionCleared_)		// no vetoing since we just cleared the selection, but reset
				selectionCleared_ = false;
			else
			{
		        // fire vetoable change event
		        TreePath path = event.getNewLeadSelectionPath();
		
		        if(path == null)
		        {
		            System.out.println(">>> Portfolio: newLeadSelectionPath was null");
		            path = event.getOldLeadSelectionPath();         // this is a guess
		        }
		
		            // path is the new lead path, or the old one when there is no new one.
		            Object	selObj = path.getLastPathComponent();
		                
		            // new event for backend
		            if(selObj instanceof WccPortfolioNode)
		            {
    		            IWccContext curContext = ((WccPortfolioNode)selObj).getContext();
    		            
	    		        try
    	  				{
    	      				// A veto skips the property event and the expand/collapse toggle, but
    	      				// the selection is still cleared below.
    	      				getVetoableChangeSupport().fireVetoableChange(null, SELECTION_PROPERTY, null, curContext);
	        				getPropertyChangeSupport().firePropertyChange(null, SELECTION_PROPERTY, null, curContext);
	
	        				if (!((WccPortfolioNode)selObj).isLeaf())
	        				{
	        					// The toggle goes through the tree, so the will-expand listener
	        					// still fires the expanding or collapsing event and can veto it.
	        					if( tree_.isExpanded(path) )
	        						tree_.collapsePath(path);
	        					else
	        						tree_.expandPath(path);
	        				}
    	  				}
    	  				catch(PropertyVetoException e)
    	  				{
    	  				}

						selectionCleared_ = true;					// the clearing below fires another event to skip
						tree_.setSelectionPath(null);
		            }
		            else
		                System.out.println("WccPortfolio: tree selection event not returning portfolio node");
			}
	    }
	    
	    /**
	     * This field hides the outer tree_, so the auxiliary listener acts on the auxiliary tree.
	     */
	    private WTree 				tree_ = null;
	    private boolean				selectionCleared_ = false;

    }
	    
    /**
     * Turns a veto from a vetoable-change listener into ExpandVetoException. One instance serves
     * the main tree, and a second is created for the auxiliary tree.
     */
    private class ENodeWillExpandListener implements IExtendedTreeWillExpandListener, Serializable
    {

	    // TreeWillExpandListener methods
	    public void treeWillCollapse(ExtendedTreeExpansionEvent event) throws ExpandVetoException
	    {
	            // processExpandCollapse returns true only when a veto was received.
	            if(processExpandCollapse(event, ITEM_COLLAPSING_PROPERTY))
	                throw new ExpandVetoException(event);
	    }

	    public void treeWillExpand(ExtendedTreeExpansionEvent event) throws ExpandVetoException
	    {
	            if(processExpandCollapse(event, ITEM_EXPANDING_PROPERTY))
	                    throw new ExpandVetoException(event);
	    }

	    /**
	     * Events from both trees go to the same property-change supports of this page; the node's
	     * context tells them apart.
	     */
	    private boolean processExpandCollapse(ExtendedTreeExpansionEvent event, String	eventName)
	    {
	            boolean	vetoReceived = false;
	            // fire vetoable change event
	            
	            TreePath path = event.getPath();
	            IExtendedTreeModel  eventSource = (IExtendedTreeModel)event.getSource();
	            
	            if(path != null)
	            {
	                Object selObj = path.getLastPathComponent();
	                
	                // new event for backend
	                if(selObj instanceof WccPortfolioNode)
	                {
	                    // ignore expand/collapse of the root node
	                    if(eventSource.getRoot() != (TreeNode)selObj)
	                    {
	                        IWccContext curContext = ((WccPortfolioNode)selObj).getContext();
	                            
	                        try
	                        {
	                            getVetoableChangeSupport().fireVetoableChange(null, eventName, null, curContext);
	                            getPropertyChangeSupport().firePropertyChange(null, eventName, null, curContext);
	                        }
	                        catch(PropertyVetoException e)
	                        {
	                            // The property event is skipped after a veto, because the vetoable
	                            // call throws before it.
	                            vetoReceived = true;
	                        }
	                    }
	                }
	                else
	                    System.out.println("WccPortfolio: tree expand/collapse event not returning portfolio node");
	            }
	            else
	                System.out.println(">>> Portfolio: path on expand/collapse was null");
	    
	            return(vetoReceived);
	    }

    }

	/**
	 * Supplies a page1 rule with zero margins for each frame page; getOutput later adds background
	 * values to that same rule for the entries pages.
	 */
	private class EPageStyleInfo extends AStyleInfo
	{
		public void init()
		{
			StyleDescriptor styleDesc = new StyleDescriptor("page1");
			
			styleDesc.setStyleValue("margin-top", "0");
			styleDesc.setStyleValue("margin-bottom", "0");
			styleDesc.setStyleValue("margin-left", "0");
			styleDesc.setStyleValue("margin-right", "0");

			addStyleDescriptor(styleDesc);
		}

		protected AStyleInfo getNewInstance()
		{
			// Each copy is a new EPageStyleInfo, which gets its zero-margin rule from init.
			return( new EPageStyleInfo() );
		}
	}
	//
	// Member variables
	//
    public final static int WCCPORTFOLIO_TYPE = WComponent.getNextAvailableTypeId();

	// tree area
	private WTree										tree_ = null;
	private WccTitlebar                					titlebar_ = null;
	private WFrame										titlebarFrame_ = null;
	private WFrame										topAreaFrame_ = null;
	private WFrame										entriesFrame_ = null;
	private WFrame										bottomAreaFrame_ = null;
	private WFramesetLayout   							portfolioFrameset_ = null;
    private WComponent									topComp_ = null;
    private WComponent									bottomComp_ = null;
    /**
     * Set by the constructor. setModel detaches and reattaches it, and destroy detaches it.
     */
    private IExtendedTreeSelectionListener 				selectionListener_ = null;
    private IExtendedTreeWillExpandListener 			treeWillExpandListener_ = 
    														new ENodeWillExpandListener();
    private WImage                                     	closeImage_ = new WImage();
    private WImage                                     	lockImage_ = new WImage();
    private WHyperlink                                 	closeButton_= new WHyperlink();
	private WHyperlink									lockButton_ = new WHyperlink();
	
	// auxiliary area
	private WTree 										auxTree_ = null;
	private WccTitlebar									auxTitlebar_ = null;
	private WFrame										auxTitlebarFrame_ = null;
	private WFrame										auxEntriesFrame_ = null;
	private IExtendedTreeSelectionListener 				auxSelectionListener_ = null;
    private IExtendedTreeWillExpandListener				auxTreeWillExpandListener_ = null;
	
	/**
	 * Sizes are read only when a row is inserted; setAuxiliaryEntriesAreaSize also rewrites the
	 * live row.
	 */
	private String        								topAreaSize_ = DEFAULT_TOP_AREA_SIZE;
    private String        								bottomAreaSize_ = DEFAULT_BOTTOM_AREA_SIZE;
	private String		  								auxiliaryAreaSize_ = DEFAULT_AUXILIARY_AREA_SIZE;
	/**
	 * Starts as true because the constructor puts the titlebar in row 0.
	 */
	private boolean       								titlebarShown_ = true;
	private boolean       								auxEntriesShown_ = false;
	/**
	 * Starts as true because the constructor adds the close button to the titlebar.
	 */
	private boolean										closeButtonShown_ = true;
	private boolean										sliding_ = false;
    private WPage                                      closeButtonRedirectPage_ = null;
    
    /**
     * The skin used last; a different skin makes getOutput reapply images and row heights.
     */
    private ISkin currentSkin_ = null;
    private boolean beenRendered_ = false;
    private boolean auxAreaBeenRendered_ = false;
    
	private static final String DEFAULT_TOP_AREA_SIZE = "10%";
    private static final String DEFAULT_BOTTOM_AREA_SIZE = "10%";
    private static final String	DEFAULT_AUXILIARY_AREA_SIZE = "20%";

}
