/*
 * Implements a mutable Swing tree node for portfolio content that also carries an IWccContext and
 * an arbitrary user object. Children are kept in order in a list, and each child holds a back link
 * to its parent. Insert and both remove methods update the list and the child's parent link
 * together, while setParent on its own changes only the link. A node always allows children and
 * counts as a leaf only while its list is empty.
 */
package com.ibm.psw.wcc.portfolio;

import com.ibm.psw.wcc.common.IWccContextUser;
import com.ibm.psw.wcc.context.IWccContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class WccPortfolioNode implements MutableTreeNode, IWccContextUser, Serializable
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Acme\nPS for the Web\n(C)Copyright Acme Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Corp";
    
    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    public WccPortfolioNode()
    {
    }

    public WccPortfolioNode(IWccContext context)
    {
        // The user object starts out null.
        this(context, null);
    }

    public WccPortfolioNode(IWccContext context, Object userObject)
    {
        context_ = context;
        userObject_ = userObject;
    }

    ///////////////////////////////////////////////////////////////////////////
    // javax.swing.tree.TreeNode implementation
    ///////////////////////////////////////////////////////////////////////////

    public TreeNode getChildAt(int childIndex)
    {
        // Indexes straight into the list, so an index outside 0..count-1 throws
        // IndexOutOfBoundsException.
        return (TreeNode)children_.get(childIndex);
    }

    public int getChildCount()
    {
        return children_.size();
    }

    public TreeNode getParent()
    {
        return parent_;
    }

    public int getIndex(TreeNode node)
    {
        // Matches by equals and returns -1 when the node is not a child.
        return children_.indexOf(node);
    }

    public boolean getAllowsChildren()
    {
        return true;
    }

    public boolean isLeaf()
    {
        return (children_.size() < 1) ? true : false;
    }

    public Enumeration children()
    {
        // The cursor walks the live list, so children inserted or removed during enumeration
        // change which ones it returns.
        return new Enumeration()
        {
            int childCount = 0;

            public boolean hasMoreElements()
            {
                if (childCount < children_.size())
                    return true;
                else
                    return false;
            }

            public Object nextElement()
            {       
                // Holds the node's monitor for the bounds check and the fetch; hasMoreElements
                // takes no lock.
                synchronized (WccPortfolioNode.this)
                {
                    // Calling past the end, for example a third call on a node with two children,
                    // throws NoSuchElementException as the Enumeration contract requires.
                    if (childCount >= children_.size())
                    {
                        throw new NoSuchElementException("WccPortfolioNode children enumeration");                                              
                    }
                    Object next = children_.get(childCount);
                    childCount++;
                    return next;
                }
            }
        };
    }

    ///////////////////////////////////////////////////////////////////////////
    // javax.swing.tree.MutableTreeNode implementation
    ///////////////////////////////////////////////////////////////////////////

    public void insert(MutableTreeNode child, int index)
    {
        // A null child is ignored. A bad index throws from the list before the parent link is set,
        // which leaves the child untouched.
        if (child != null)
        {
            children_.add(index, child);
            child.setParent(this);
        }
    }

    public void remove(int index)
    {
        // An out-of-range index throws before any parent link changes; otherwise the removed child
        // loses its parent link.
        MutableTreeNode node = (MutableTreeNode)children_.remove(index);
        node.setParent(null);                
    }

    public void remove(MutableTreeNode node)
    {
        // If the node is not found, idx is -1 and the method does nothing.
        int idx = children_.indexOf(node);

        if (idx >= 0)
        {
            children_.remove(idx);
            node.setParent(null);
        }
    }

    public void setUserObject(Object object)
    {
        userObject_ = object;                
    }

    public Object getUserObject()
    {
        return userObject_;
    }

    public void removeFromParent()
    {
        if (parent_ != null)
        {
            // Goes through the parent's remove, which for a WccPortfolioNode parent also clears
            // this node's parent link.
            parent_.remove(this);
        }
    }

    public void setParent(MutableTreeNode newParent)
    {
        // Only the link changes and the new parent's child list is not touched, so insert is the
        // call that keeps both sides in step.
        parent_ = newParent;                
    }

    ///////////////////////////////////////////////////////////////////////////
    // com.ibm.psw.wcc.common.IWccContextUser implementation
    ///////////////////////////////////////////////////////////////////////////

    public void setContext(IWccContext context)
    {
        context_ = context;
    }

    public IWccContext getContext()
    {
        return context_;
    }      
     
    ///////////////////////////////////////////////////////////////////////////
    // Private declarations
    ///////////////////////////////////////////////////////////////////////////


    private ArrayList children_ = new ArrayList();
    private MutableTreeNode parent_ = null;
    private Object userObject_ = null;

    private IWccContext context_ = null;

}
