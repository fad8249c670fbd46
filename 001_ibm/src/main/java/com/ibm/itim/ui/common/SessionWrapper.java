package com.ibm.itim.ui.common;

import com.ibm.psw.wcl.core.WComponent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * SessionWrapper manages session attributes, including attribute states.
 */
public class SessionWrapper implements Serializable
{
    private static final String copyright =
            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "
                    + "The source code for this program is not published or otherwise divested of its trade secrets, "
                    + "irrespective of what has been deposited with the U.S. Copyright Office.";
    
    private final static Logger logger = Logger.getLogger(SessionWrapper.class.getPackage().getName());
    
    // The session from which attributes are managed
    private HttpSession _session;
    
    // The id that is appended to attribute names to ensure uniqueness between task sessions
    private String _id;
    
    // A set containing the modified session attribute names
    private Set _attributeNameSet;
    
    // The stack of state maps.  Each map contains the state of an attribute before a modification.
    private Stack _stateStack;
    
    // Specifies whether the state stack is in use.  Once there is something on the state stack,
    // modifications to an attribute require the previous state of that attribute to be saved in
    // the map at the top of the stack.
    private boolean _stateStackInUse;
    
    // Specifies whether this session wrapper has been destroyed.
    private boolean _destroyed; 
    
    /**
     * Creates a session wrapper using the specified session.
     * 
     * @param session the session from which attributes are managed
     * @param id the id that is appended to attribute names to ensure uniqueness between task sessions
     */
    public SessionWrapper(HttpSession session, String id)
    {
        // The state stack starts empty, so no earlier values are recorded until pushState is
        // called.
        _session = session;
        _id = id;
        _attributeNameSet = new HashSet();
        _stateStack = new Stack();
        _stateStackInUse = false;
    }
    
    /**
     * Returns the value of the session attribute with the specified name.
     *      
     * @param name the name of the session attribute
     * @return the value of the session attribute with the specified name, or null if it does not exist
     */
    public Object getAttribute(String name)
    {
        return _session.getAttribute(name + _id);
    }

    /**
     * Sets the session attribute with the specified name to the specified value.
     * 
     * @param name the name of the attribute to set
     * @param value the value of the attribute to set
     */
    public void setAttribute(String name, Object value)
    {
        // Keep track of all modified session attributes
        String sessionId = name + _id;
        // The full suffixed name is tracked so that clearAttributes and destroy remove only what
        // this wrapper wrote.
        _attributeNameSet.add(sessionId);
        
        // If the state stack is in use, add an entry to the map at the top of the stack
        if (_stateStackInUse)
        {
            // This must run before the session write below, so the value from before the change is
            // captured.
            saveAttributeState(sessionId);
        }
        
        _session.setAttribute(sessionId, value);
    }
    
    /**
     * Returns the unique name that will be used to store the specified attribute in this session.
     */
    public String manageAttribute(String name)
    {
        // Nothing is written here. The caller stores the value in the session under the returned
        // name, and because the old value is saved now, a popState still restores it.
        String sessionId = name + _id;
        _attributeNameSet.add(sessionId);
        
        if (_stateStackInUse)
        {
            saveAttributeState(sessionId);
        }
        
        return sessionId;
    }
    
    /**
     * Removes the specified session attribute.
     * 
     * @param name the name of the session attribute
     */
    public void removeAttribute(String name)
    {
        String sessionId = name + _id;
        // Dropping the name means clearAttributes will no longer remove this attribute. Its prior
        // value is still saved below, so a pop brings it back.
        _attributeNameSet.remove(sessionId);
        
        if (_stateStackInUse)
        {
            saveAttributeState(sessionId);
        }
        
        _session.removeAttribute(sessionId);
    }

    /**
     * Removes the previously set session attributes (only the session attributes set with this wrapper).
     */
    public void clearAttributes()
    {
        // Modify (remove) the attributes in the session that this wrapper previously set
        Iterator it = _attributeNameSet.iterator();
        
        while (it.hasNext())
        {
            String sessionId = (String)it.next();
            
            if (_stateStackInUse)
            {
                // When a state is pushed, each removal is recorded in the top map, so popState
                // puts the cleared values back.
                saveAttributeState(sessionId);
            }
            
            _session.removeAttribute(sessionId);
        }
        
        // Clear the set of previously set attribute IDs 
        _attributeNameSet.clear();
    }
    
    /**
     * Pushes an empty state map onto the state stack.
     */
    public void pushState()
    {
        // Create an empty map that will hold the state
        _stateStack.push(new HashMap());
        
        // The stack is now in use so just modify the map at the 
        // top of the stack whenever a setAttribute is called
        _stateStackInUse = true;
    }
    
    /**
     * Pops the top state map and restores its attribute values into the session.
     */
    public void popState()
    {
        // Get the stack map before it is destroyed 
        Map state = (Map)_stateStack.pop();
                
        // Re-set the previous state
        Iterator it = state.entrySet().iterator();
        // A saved null means the attribute was absent. Setting null through
        // HttpSession.setAttribute acts as removeAttribute, so the absence is restored.
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            
            String sessionId = (String)(entry.getKey());
            Object value = entry.getValue();
            
            // Set the component to be auto-destroyable since now it is not on the stack
            if (value instanceof WComponent)
            {
                ((WComponent)value).setAutoDestroyable(true); 
            }
            
            _session.setAttribute(sessionId, value);
        }
                
        // If the stack is now empty, stop tracking states
        if (_stateStack.empty())
        {
            // Recording stops only once every pushed map has been popped. Calling popState on an
            // empty stack throws EmptyStackException.
            _stateStackInUse = false;
        }
    }
    
    /**
     * Restores the top state map into the session and pushes the replaced values in its place.
     */
    public void popAndPushState()
    {
        // This swaps the saved values with the current ones. The new map holds the values being
        // replaced, so a later popState reverts the swap.
        Map currentState = new HashMap();

        // Get the stack map before it is destroyed. This state will later be pushed back to the stack.
        Map oldState = (Map)_stateStack.pop();

        Iterator it = oldState.entrySet().iterator();
        
        // Repeatedly get the key, and use it to find the value from session attribute
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();

            String sessionId = (String)entry.getKey();
            // An attribute absent now is put into the new map as null, so popping it later
            // removes it again.
            Object currentValue = _session.getAttribute(sessionId);

            // Accociate the current value as the current state. 
            if (currentValue instanceof WComponent)
            {
                ((WComponent)currentValue).setAutoDestroyable(false); 
            }
            currentState.put(sessionId, currentValue);
            
            // Re-set the previous state to the old state.
            _session.setAttribute(sessionId, entry.getValue());
        }
       
        // Push the current state back to stack.
        _stateStack.push(currentState);
    }
    
    /**
     * Swaps the two topmost state maps on the stack.
     */
    public void swapLastPushedStates()
    {
        // This needs at least two maps on the stack. With none, it throws EmptyStackException on
        // the first pop.
        Object oldState1 = _stateStack.pop();
        Object oldState2 = _stateStack.pop();
        _stateStack.push(oldState1);
        _stateStack.push(oldState2);
    }
    
    /**
     * If a map does not already contain the current value of a specified
     * session attribute, add it to the map.
     */
    private void saveAttributeState(String sessionId)
    {
        // Get a reference to the map at the top of the stack without disturbing it
        Map state = (Map)_stateStack.peek();
        
        // Only write to the top map if the attribute has not been modified previously
        if (!state.containsKey(sessionId))
        {                
            // Get the value from the session before it is modified
            Object value = _session.getAttribute(sessionId);
            
            // Don't destroy any components contained in this map until the map is popped
            if (value instanceof WComponent)
            {
                ((WComponent)value).setAutoDestroyable(false); 
            }
            
            // Add the object to the map
            state.put(sessionId, value);
        }
    }
    
    /**
     * Properly destroys the session wrapper object by removing all session
     * attributes and their contained values which are stored in the session
     * and any objects contained in the push state stack.
     */
    public void destroy()
    {
        // Remove all attributes in the session
        clearAttributes();
        
        // Release references
        _session = null;
        // These fields are nulled only after clearAttributes has run, because it still needs the
        // session and the name set. After this, a second destroy or any attribute call throws
        // NullPointerException.
        _id = null;
        _attributeNameSet = null;
        
        // The stack contains objects that still need to be manually destroyed
        destroyStateStack();
        
        // Mark this wrapper as destroyed
        _destroyed = true;
    }
    
    /**
     * destroy all state in the stack.
     */
    private void destroyStateStack()
    {
        // Components held only in saved maps were marked non-auto-destroyable when they were
        // saved. They are destroyed here, because nothing else would destroy them.
        while(!_stateStack.isEmpty())
        {
            Map stateMap = (Map)_stateStack.pop();
            Iterator it = stateMap.values().iterator();
            while(it.hasNext())
            {
                Object value = it.next();
                if (value instanceof WComponent)
                {
                    ((WComponent)value).destroy();
                }
            }
            
            stateMap.clear();
        }
        
        // From here on, every stack operation throws NullPointerException.
        _stateStack = null;
    }
    
    /**
     * Answers whether one of the session attributes set with this wrapper holds the value (a task's
     * kept page, for example).
     */
    public boolean holds(Object value)
    {
        if (_destroyed) return false;
        for (Iterator it = _attributeNameSet.iterator(); it.hasNext();)
        {
            if (_session.getAttribute((String) it.next()) == value) return true;
        }
        return false;
    }

    /**
     * Return back the session object.
     * 
     * @return the session object associated with this wrapper.
     */
    public HttpSession getSession()
    {
        return _session;
    }
    
    /**
     * Returns back the id corresponding to this session wrapper.
     * 
     * @return the id corresponding to the task this session wrapper is associated with.
     */
    public String getId()
    {
        return _id;
    }
    
    /**
     * Answers back whether this object has been destroyed.
     * 
     * @return true if this object has been destroyed, and false otherwise.
     */
    public boolean isDestroyed()
    {
        // SessionWrapperUtils checks this so it never hands out a wrapper that is already torn
        // down.
        return _destroyed;
    }  
}
