/*
 * Provides the single floating window that holds the form designer panel when it is detached from
 * the applet. The instance is made by create, or lazily by getInstance once a FormDesigner has
 * been recorded, and destroy drops it so the next setup builds a fresh one. Construction sizes the
 * frame to the designer panel, adds that panel and binds root pane shortcuts that open a theme
 * dialog or act on the edit panel's tabs. Closing the window docks the panel back into the
 * recorded applet and disposes the frame.
 */
package com.ibm.itim.webclient.formdesigner.applet;

import com.ibm.itim.webclient.formdesigner.applet.dialog.SelectThemeDialog;
import com.ibm.itim.webclient.formdesigner.applet.panel.EditPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormDesignerPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormTreePanel;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public final class FormDesignerFrame extends JFrame {
    private static final long serialVersionUID = 8301559284620871922L;
    
    /**
     * Cleared by destroy and replaced by create.
     */
    private static FormDesignerFrame instance = null;
    /**
     * The owning applet, recorded in setup; being static, it outlives destroy and lets getInstance
     * rebuild a frame.
     */
    private static FormDesigner parent = null;
    /**
     * Built on the first F2 press and reused afterwards, across frame instances.
     */
    private static SelectThemeDialog themeDialog;
    
    /**
     * Read once when the class loads, so the title keeps whatever text MessageLibrary returned at
     * that moment.
     */
    private static String TITLE =  MessageLibrary.getLabelText("DESIGN_FORMS");
    
    /**
     * Returns null until some frame has been constructed, because parent is only set in setup.
     */
    public static FormDesignerFrame getInstance() {
        if (instance == null && parent != null) {
            instance = new FormDesignerFrame(parent);
        }
        return instance;
    }
    
    /**
     * Always builds a new frame, even when an instance already exists.
     */
    public static void create(FormDesigner parent) {
        instance = new FormDesignerFrame(parent);
    }
    
    private FormDesignerFrame(FormDesigner parent) {
        super(TITLE);
        setup(parent);
    }
    
    private void setup(FormDesigner parent) { 
        setTitle(TITLE);
        FormDesignerFrame.parent = parent;
        Container pane = getContentPane();
        // Takes the panel's current size; adding the panel below moves it out of any earlier
        // container.
        setSize(FormDesignerPanel.getInstance().getSize());
        pane.setLayout(new BorderLayout());
        pane.add(FormDesignerPanel.getInstance(), BorderLayout.CENTER);
        
        // F1 is mapped to an action whose body does nothing.
        Action helpAction = new AbstractAction (){
			private static final long serialVersionUID = -3496216438928586636L;
			public void actionPerformed(ActionEvent e) {
				// Do Nothing Now
			}
        };
        
        // Every shortcut uses this map, so each fires while focus is anywhere inside the frame.
        InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(KeyStroke.getKeyStroke("F1"), "Help");
    	getRootPane().getActionMap().put("Help", helpAction);
  
    	Action changeThemeAction = new AbstractAction (){
			private static final long serialVersionUID = -1912942870050082110L;
			public void actionPerformed(ActionEvent e) {

				// Without a root pane there is nothing to anchor the theme dialog, so only a
				// console line is printed.
				if (getRootPane() != null) {
			        if (themeDialog == null) { 	
						themeDialog = new SelectThemeDialog(getRootPane());
			        }
		    		themeDialog.show();
				} else {
					System.out.println("root pane is null");
				}
			}
        };
        
        inputMap.put(KeyStroke.getKeyStroke("F2"), "Theme");
    	getRootPane().getActionMap().put("Theme", changeThemeAction);
        
    	//-----------------add tab hot key----------
        Action addTabAction = new AbstractAction (){
			private static final long serialVersionUID = 478896137914514263L;
			public void actionPerformed(ActionEvent e) {
				EditPanel.getInstance().createTab();
			}
        };
        // Modifier 2 is the Ctrl mask, so the tab shortcuts are Ctrl+T, Ctrl+N, Ctrl+Delete,
        // Ctrl+Left and Ctrl+Right.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_T, 2), "AddTab");
    	getRootPane().getActionMap().put("AddTab", addTabAction);
    	//----------------- end add tab hot key----------

    	//-----------------rename tab hot key----------
        Action renameTabAction = new AbstractAction (){
			private static final long serialVersionUID = -8855704143310289429L;
			public void actionPerformed(ActionEvent e) {
				EditPanel.getInstance().renameTab();
			}
        };
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_N, 2), "RenameTab");
    	getRootPane().getActionMap().put("RenameTab", renameTabAction);
    	//----------------- end rename tab hot key----------

    	//-----------------delete tab hot key----------
        Action deleteTabAction = new AbstractAction (){
			private static final long serialVersionUID = -4095005415481324243L;
			public void actionPerformed(ActionEvent e) {
				EditPanel.getInstance().deleteTab();
			}
        };
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 2), "DeleteTab");
    	getRootPane().getActionMap().put("DeleteTab", deleteTabAction);
    	//----------------- end delete tab hot key----------

    	//----------------- shiftTabLeft hot key----------
        Action shiftTabLeftAction = new AbstractAction (){
			private static final long serialVersionUID = -9104207643877837077L;
			public void actionPerformed(ActionEvent e) {
				EditPanel.getInstance().shiftTabLeft();
			}
        };
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 2), "ShiftTabLeft");
    	getRootPane().getActionMap().put("ShiftTabLeft", shiftTabLeftAction);
    	//----------------- end shiftTabLeft hot key----------

    	//----------------- shiftTabRight hot key----------
        Action shiftTabRightAction = new AbstractAction (){
			private static final long serialVersionUID = -952388638432499718L;
			public void actionPerformed(ActionEvent e) {
				EditPanel.getInstance().shiftTabRight();
			}
        };
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 2), "ShiftTabRight");
    	getRootPane().getActionMap().put("ShiftTabRight", shiftTabRightAction);
    	//----------------- end shiftTabRight hot key----------

    }
    
    /**
     * Re-adds the panel because docking moved it back into the applet.
     */
    public void showFrame() {
        getContentPane().add(FormDesignerPanel.getInstance(), BorderLayout.CENTER);
        setVisible(true);
    }
    
    /**
     * Does nothing when no applet has been recorded.
     */
    protected void dockFormDesignerPanel() {
        if ( parent != null ) {
            parent.dockFormDesignerPanel();
        }
    }
    
    /**
     * Only opening and closing are handled; on closing the panel returns to the applet before the
     * frame is disposed.
     */
    protected void processWindowEvent(WindowEvent e) {
    	if ( e.getID() == WindowEvent.WINDOW_OPENED ) {
    		FormTreePanel.getInstance().requestFocus();
    		
    	} else if ( e.getID() == WindowEvent.WINDOW_CLOSING ) {
            parent.dockFormDesignerPanel();
            dispose();
        }
    }
    
    /**
     * Only the instance is cleared; parent and themeDialog are kept.
     */
    public static void destroy() {
        instance = null;
    }
}
