package com.ibm.psw.wcc.renderers.portfolio.html;

import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.adapter.WccContextAdapterFactory;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcc.portfolio.WccPortfolioNode;
import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.renderers.tree.html.HTMLTreeCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseCellStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseHyperlinkStyleInfo;

/**
 * prepares the style and text for the cells in the portfolio tree.
 * returns the cell object
 */
public class HTMLPortfolioNodeCellRenderer extends HTMLTreeCellRenderer
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

  // Constructor

  /**
   * Default Constructor.
   */
  public HTMLPortfolioNodeCellRenderer()
  {
    super();
  }
  
  // Public methods

  @Override
  public DefaultHyperlinkCell prepareCell(RenderingContext context, DefaultHyperlinkCell cell, TreeCellInfo cellInfo)
  {
    
    // With a null cell or cellInfo no styling is applied, but the cell is still handed to the
    // superclass unchanged.
    if(cell != null && cellInfo != null)
    {     
      // The skin's style for WccPortfolio supplies the por2 and por3 values copied onto the link
      // below.
      AStyleInfo taskStyleInfo = context.getSkin().getStyleInfo(WccPortfolio.class);    
      AStyleInfo cellStyleInfo = cell.getStyleInfo(context.getSkin());
      
      // A style object is created and attached when the cell has none, so the setStyleValue call
      // below always has a target.
      if (cellStyleInfo == null)
      {
        cellStyleInfo = new BaseCellStyleInfo();
        cell.setStyleInfo(cellStyleInfo);
      }
      
      // remove defined cell background color:
      // set cel2 to empty, and the css definition cancels out
      cellStyleInfo.setStyleValue("cel2", "background-color", null);

      // Remove defined cell style from hyperlink
      AStyleInfo hyperLinkStyleInfo = null;
      // The hyperlink's own style is dropped here. The style read back further down is the one
      // that gets the level-based values.
      cell.getHyperlink().setStyleInfo(hyperLinkStyleInfo);
      
      // Remove the defined onclick value and set the title to the node's label.
      cell.getHyperlink().setOnClick(" ");
      // The title is the node label, or the fixed error text when the value is not a
      // WccPortfolioNode.
      cell.getHyperlink().setTitle( getText(context, cellInfo) );
      // taskId carries the work page id: "empty_uid" when the node has no task info, or the fixed
      // error text for non-portfolio values.
      cell.getHyperlink().setAttribute( "taskId", getWorkPageUid(context, cellInfo) );
      
      // Setup defaults based on level of task
      hyperLinkStyleInfo = cell.getHyperlink().getStyleInfo(context.getSkin());
      
      if (hyperLinkStyleInfo == null)
      {
        hyperLinkStyleInfo = new BaseHyperlinkStyleInfo();
        cell.getHyperlink().setStyleInfo(hyperLinkStyleInfo);
      }
      
      // Only portfolio nodes get level styling; any other value keeps the hyperlink style as read
      // above.
      if(cellInfo.getValue() instanceof WccPortfolioNode)
      {
        WccPortfolioNode selectedNode = (WccPortfolioNode)cellInfo.getValue();
        // Leaves (tasks) take only font-size and color from por3. Containers take five properties
        // from por2.
        if(selectedNode.isLeaf()) // task level
        {
            hyperLinkStyleInfo.setStyleValue("lnk1", "font-size", taskStyleInfo.getStyleValue("por3", "font-size"));
            hyperLinkStyleInfo.setStyleValue("lnk1", "color", taskStyleInfo.getStyleValue("por3", "color"));
        } // end if(selectedNode.isLeaf())
        else 
        {
          hyperLinkStyleInfo.setStyleValue("lnk1", "text-decoration", taskStyleInfo.getStyleValue("por2","text-decoration"));
          hyperLinkStyleInfo.setStyleValue("lnk1", "font-weight", taskStyleInfo.getStyleValue("por2", "font-weight"));
          hyperLinkStyleInfo.setStyleValue("lnk1", "font-family", taskStyleInfo.getStyleValue("por2","font-family"));
          hyperLinkStyleInfo.setStyleValue("lnk1", "font-size", taskStyleInfo.getStyleValue("por2","font-size"));
          hyperLinkStyleInfo.setStyleValue("lnk1", "color", taskStyleInfo.getStyleValue("por2","color"));
        } //end if(selectedNode.isLeaf())
      } //end if(cellInfo.getValue() instanceof WccPortfolioNode)
      
    } // end if(cell != null && cellInfo != null)

    // The superclass prepare runs on every path, including when nothing above was applied.
    return super.prepareCell(context,cell,cellInfo);
  } // end prepareCell(RenderingContext, DefaultHyperlinkCell, TreeCellInfo)
  
  /**
   * return the node's label
   * @param context
   * @param cellInfo
   * @return the node's label
   */
  public String getText(RenderingContext context, CellInfo cellInfo)
  {
    String label = null;
    
    // A non-portfolio value yields a fixed message rather than null.
    if(cellInfo.getValue() instanceof WccPortfolioNode)
    {
      WccPortfolioNode thisNode = (WccPortfolioNode)cellInfo.getValue();
      IWccContext ctx = thisNode.getContext();
      label = WccContextAdapterFactory.createPortfolioContextAdapter(ctx).getPortfolioItemLabel();
    }
    else
    {
      label = "CellInfo node not correct model node";
    }
    
    return label;
    
  } // end getText(RenderingContext, CellInfo)
  
  /**
   * return the Id of the workpage for this node
   * @param context
   * @param cellInfo
   * @return the Id of the workpage for this node
   */
  public String getWorkPageUid(RenderingContext context, CellInfo cellInfo)
  {
    // "empty_uid" is kept when the context is not a CctTaskContext or it has no task info.
    String name = "empty_uid";
    
    if(cellInfo.getValue() instanceof WccPortfolioNode)
    {
      WccPortfolioNode thisNode = (WccPortfolioNode)cellInfo.getValue();
      IWccContext ctx = thisNode.getContext();
      if (ctx instanceof CctTaskContext)
      {
        // The task ID is turned into a string by concatenation.
        ICctTaskInfo taskInfo = ((CctTaskContext)ctx).getTaskInfo();
        if(taskInfo != null)
          name = "" + taskInfo.getID();
      }
    }
    else
    {
      name = "CellInfo node not correct model node";
    }
    
    return name;
  } // end getWorkPageUid(RenderingContext, CellInfo)
  
  /**
   * generate javascript for onClick
   * @param context
   * @param cell
   * @param cellInfo
   * @param beforeName
   * @param afterName
   * @param func
   * @param hasWorkPageId
   */
  protected void generateOnClickScript(RenderingContext context, DefaultHyperlinkCell cell, TreeCellInfo cellInfo, String beforeName,
                                       String afterName, String func, boolean hasWorkPageId)
  {
    // Without an enclosing form only leaf links get a script; containers keep their current
    // onclick.
    WForm form = AWInputComponent.findWForm(cell.getHyperlink());
    
    // onclick javascript code
    if (null != form)
    {
      if(hasWorkPageId)
      {
        // On leaves, togglePortfolio(false) runs first, guarded by whether the parent defines it;
        // the submit result decides the click.
        if( (cellInfo.getValue() instanceof WccPortfolioNode) && ((WccPortfolioNode)cellInfo.getValue()).isLeaf() ) // task level
        {       
          cell.getHyperlink().setOnClick("(parent.togglePortfolio ? parent.togglePortfolio( false ) : true ); return doSubmit('"+context.encodeName(form.getName())+"', '"+beforeName+"', '"+afterName+"', '"+func+"', '"+context.encodeName("treeFunc")+"', '"+context.encodeName("wh")+"', '"+context.encodeName("wa")+"');");
        }
        else // container level
        {
          cell.getHyperlink().setOnClick("return doSubmit('"+context.encodeName(form.getName())+"', '"+beforeName+"', '"+afterName+"', '"+func+"', '"+context.encodeName("treeFunc")+"', '"+context.encodeName("wh")+"', '"+context.encodeName("wa")+"');");
        } // end if( (cellInfo.getValue() instanceof WccPortfolioNode) && ((WccPortfolioNode)cellInfo.getValue()).isLeaf() )
      }
      else
      {
        // Without a work page id, func and the "wa" argument are passed to doSubmit as null.
        if( (cellInfo.getValue() instanceof WccPortfolioNode) && ((WccPortfolioNode)cellInfo.getValue()).isLeaf() ) // task level
        {       
          cell.getHyperlink().setOnClick("(parent.togglePortfolio ? parent.togglePortfolio( false ) : true ); return doSubmit('"+context.encodeName(form.getName())+"', '"+beforeName+"', '"+afterName+"', null, '"+context.encodeName("treeFunc")+"', '"+context.encodeName("wh")+"', null);");
        }
        else // container level
        {
          cell.getHyperlink().setOnClick("return doSubmit('"+context.encodeName(form.getName())+"', '"+beforeName+"', '"+afterName+"', null, '"+context.encodeName("treeFunc")+"', '"+context.encodeName("wh")+"', null);");
        } // end if( (cellInfo.getValue() instanceof WccPortfolioNode) && ((WccPortfolioNode)cellInfo.getValue()).isLeaf() )
      } // end if(hasWorkPageId)
    }
    else
    { // onclick javascript code, if no form is available
      if( (cellInfo.getValue() instanceof WccPortfolioNode) && ((WccPortfolioNode)cellInfo.getValue()).isLeaf() ) // task level
      {        
        // When the parent has no togglePortfolio, true is returned so the link is followed.
        cell.getHyperlink().setOnClick("return (parent.togglePortfolio ? parent.togglePortfolio( false ) : true );");
      } // end if( (cellInfo.getValue() instanceof WccPortfolioNode) && ((WccPortfolioNode)cellInfo.getValue()).isLeaf() )
    } // end if (null != form)
      
  } // end generateOnClickScript(RenderingContext, DefaultHyperlinkCell, TreeCellInfo, String, String, String, boolean)

}
