/*
 * Builds, once per instance, a keyed registry of Swing menus, menu items, radio menu items and
 * buttons for the form designer, plus a cache of images loaded from the classpath. Both are filled
 * from the static tables, the widget set and the theme set. Components are stored under a type
 * prefix and a dot, such as "MenuItem.saveForm", while images use the bare name. Button icons must
 * be cached before the buttons are made, because addButton chooses between an icon and a text
 * label by looking in the image cache. The two maps are static but only the constructor creates
 * them, so the static getImage and addImage need getInstance to have run first.
 */
package com.ibm.itim.webclient.formdesigner.applet.util;

import com.ibm.itim.webclient.applet.ThemeSet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;

/**
 * ComponentLibrary is a class to manage all external artificical components.
 * It provides functions such as add and get components.
 */
public class ComponentLibrary extends JPanel {

	private static final long serialVersionUID = -8964517658532677262L;

	/**
	 * Created on demand by getInstance and set back to null by destroy.
	 */
	private static ComponentLibrary instance = null;
	
   /**
    * Resource paths are built as this folder, the name and ".gif", so "saveForm" loads
    * ".../images/saveForm.gif".
    */
   public static final String IMAGE_FOLDER = "/com/ibm/itim/webclient/formdesigner/applet/images/";

    // colors used in form designer applet
	private static final Color NAV_COLOR_ENTERPRISE  = new Color(17, 68, 119);
	private static final Color NAV_COLOR_EXPRESS  = new Color(17, 68, 119);
    private static final Color HEADER_COLOR_ENTERPRISE  = new Color(203, 203, 203);
    private static final Color HEADER_COLOR_EXPRESS  = new Color(203, 203, 203);
    private static final Color PAGE_COLOR_ENTERPRISE  = new Color(255, 255, 255);
    private static final Color PAGE_COLOR_EXPRESS  = new Color(255, 255, 255);
    /**
     * The static block below sets these public colors to the enterprise variants.
     */
    public static final Color NAV_COLOR;
    public static final Color HEADER_COLOR;
    public static final Color PAGE_COLOR;

    static {
        NAV_COLOR = NAV_COLOR_ENTERPRISE;
        HEADER_COLOR = HEADER_COLOR_ENTERPRISE;
        PAGE_COLOR = PAGE_COLOR_ENTERPRISE;
    }
    
	/**
	 * Type prefixes for keys in library; a full key is prefix, dot and name, and every lookup
	 * method rebuilds it the same way.
	 */
	private static final String MENU = "Menu";
	private static final String MENUITEM = "MenuItem";
    private static final String RADIO_MENUITEM = "RadioMenuItem";
    private static final String RADIO_MENUITEM_DESCRIPTION = "RadioMenuItemDescription";
	private static final String BUTTON = "Button";
    
    // menu list in menu bar
	private static String[][] menuList = { //NON-NLS-1*
		{ "form", "Form", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "tab", "Tab", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "attribute", "Attribute", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "changeTo", "Change To", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"moveToTab", "Move To Tab", ""},				//NON-NLS-1* NON-NLS-2* NON-NLS-3*
        {"javascript", "JavaScript", ""},        //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        {"view", "View", ""},          //NON-NLS-1* NON-NLS-1* NON-NLS-2*
		{ "theme", "Theme", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "help", "Help", "" } //NON-NLS-1* NON-NLS-2* NON-NLS-3*
	};
	
	// menu item list in menu
	private static String[][] menuItemList = { //NON-NLS-1*
		{ "openForm", "Open From Template", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "saveForm", "Save Form Template", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "previewForm", "Preview Form Template", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*  
        { "resetForm", "Reset Form Template", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "loadDefaultForm", "Load Default Form Template", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "exit", "Exit Form Designer", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "addTab", "Add New Tab", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "renameTab", "Rename Tab", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "shiftTabLeft", "Shift Tab To Left", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "shiftTabRight", "Shift Tab To Right", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"deleteTab", "Delete Tab", ""}, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"editAttribute", "Edit Attribute", ""}, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"deleteAttribute", "Delete Attribute", ""}, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"moveUpAttribute", "Move Up", ""},						//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"moveDownAttribute", "Move Down", ""},				//NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "floatAttributeList", "Float Attribute List", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "floatProperty", "Float Property", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "viewSource", "View Source", ""}, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "about", "About", "" } //NON-NLS-1* NON-NLS-2* NON-NLS-3*
	};
	
	// buttons list
	private static String[][] buttonList = {
		{ "openForm", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "saveForm", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "previewForm", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "check", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "deleteAttribute", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "shiftTabLeft", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "shiftTabRight", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "shiftUp", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "shiftDown", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "moveUp", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "moveDown", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"deleteTab", "", ""}, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"newTab", "", ""}, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "floatAttributeList", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "floatProperty", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        { "viewSource", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "sortAscending", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{ "sortDescending", "", "" }, //NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"checkboxgroup", "", ""},			//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"radiogroup", "", ""},			//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"removegroup", "", ""},		//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"addmerule", "", ""},			//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"addrequiredrule", "", ""},	//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"removerule", "", ""},			//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"addrow", "", ""},			//NON-NLS-1* NON-NLS-2* NON-NLS-3*
		{"deleterow", "", ""},		    //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        {"copyvalue", "", ""},      //NON-NLS-1* NON-NLS-2* NON-NLS-3*
        {"copyindex", "", ""}       //NON-NLS-1* NON-NLS-2* NON-NLS-3*
	};
	
	// list of image file name
	private static String[] imageList = {
			"logo",
			"categoryFull",
			"categoryEmpty",
			"classFull", //$NON-NLS-2$
			"classEmpty", //$NON-NLS-2$	NON-NLS-2*	
			"merule", "requiredrule" //$NON-NLS-2$
		};
	
	// the component library used in form designer
	private static Hashtable library = null;
	
	// the image library used in form designer
	private static Hashtable imageLibrary = null;
	
	/**
	 * The first call runs the constructor. After destroy, the next call builds a new instance, and
	 * that replaces both static maps.
	 */
	public static ComponentLibrary getInstance() {
		if (instance == null) {
			instance = new ComponentLibrary();
		}
		return instance;
	}

	/**
	 * The steps must run in this order: menus, menu items, button images, other images, buttons,
	 * widgets, then themes. Each addButton call reads the image cache that the earlier loops
	 * filled.
	 */
	private ComponentLibrary() {
		
		// Assigning fresh maps drops every component and image registered by an earlier instance.
		library = new Hashtable();
		imageLibrary = new Hashtable();
		// add menu
		for (int i = 0; i < menuList.length; i++) {
			// The table text is only a fallback; addMenu prefers a non-empty localized
			// "Menu.<key>" label.
			addMenu(menuList[i][0], menuList[i][1], menuList[i][2]);
		}

		//	 add menu item
		for (int j = 0; j < menuItemList.length; j++) {
			// The readable table text is itself passed to getLabelText as a key; addMenuItem still
			// overrides the result with a non-empty "MenuItem.<key>" label.
			addMenuItem(menuItemList[j][0], MessageLibrary.getLabelText(menuItemList[j][1]), MessageLibrary.getLabelText(menuItemList[j][2]));
		}
		
		// Button images go into the cache under the button name. A gif that fails to load is
		// skipped by addImage, and that button later gets a text label instead of an icon.
		String[] buttonNames = getButtonNames();
		for (int i = 0; i < buttonNames.length; i++) {
			Image image = getImageFromJAR(IMAGE_FOLDER + buttonNames[i] + ".gif");
			addImage(buttonNames[i],image);
		}
		
		// add image icon
		for (int j = 0; j < imageList.length; j++) {
			// These images have no button; callers read them later through getImage by name.
			Image image = getImageFromJAR(IMAGE_FOLDER + imageList[j] + ".gif");
			addImage(imageList[j],image);
		}
		
				
		// add button icon 
		for (int k = 0; k < buttonList.length; k++) {
			// The tooltip is the label text of the button key itself.
			addButton(buttonList[k][0], buttonList[k][1], MessageLibrary.getLabelText(buttonList[k][0]));
		}			
		
		// add widget icons 
		Collection widgets = WidgetSet.getInstance().getOriginalWidgets();
		Iterator itr = widgets.iterator();
		while (itr.hasNext()) {
			Widget widget = (Widget)itr.next();
			String name = widget.getName();
			String icon = widget.getIcon();
			
			addMenuItem(name, MessageLibrary.getLabelText("MenuItem." + name), MessageLibrary.getLabelText("MenuItem." + widget.getTooltip())); //$NON-NLS-1* NON-NLS-1* NON-NLS-2*
			
			Image image = getImageFromJAR(IMAGE_FOLDER + icon + ".gif");
			addImage(name, image);
			
			addButton(name, MessageLibrary.getLabelText("MenuItem." + name), MessageLibrary.getLabelText("MenuItem." + widget.getTooltip())); //$NON-NLS-1* NON-NLS-1* NON-NLS-2*
		}
        
        // get radio menu item from Theme String
        ThemeSet themeSet = new ThemeSet();
        // Each theme name in the map's key set becomes a radio menu item whose label and tooltip
        // both come from "RadioMenuItem.<name>".
        Map themeMIs = themeSet.getThemes();
        Set themeNames = themeMIs.keySet();
        
        for(Iterator itr1 = themeNames.iterator(); itr1.hasNext();) {
            String themeName = (String)itr1.next();
            addRadioMenuItem(themeName,
                             MessageLibrary.getLabelText(RADIO_MENUITEM + "." + themeName), MessageLibrary.getLabelText(RADIO_MENUITEM + "." + themeName)); //$NON-NLS-1* NON-NLS-1*
        }
	}
	
	/**
	 * Pairs with a null key or a null image are ignored, so a resource that failed to load leaves
	 * no cache entry.
	 */
	public static void addImage(String key, Image image) {
		if (key != null && image != null)
			imageLibrary.put(key,image);
	}
	
	/**
	 * Returns the first column of buttonList in table order; widget buttons added from the
	 * constructor are not included.
	 */
	public static String[] getButtonNames() {
		String[] names = new String[buttonList.length];
		for (int i = 0; i < buttonList.length; i++) {
			names[i] = buttonList[i][0];
		}
		return names;
	}
	
	/**
	 * Only keys listed in buttonList get a localized tooltip. Any other key, including widget
	 * names, gets "", and so does a null label.
	 */
	public static String getButtonTooltip(String buttonKey) {
		String tooltip = null;
		for (int i = 0; i < buttonList.length; i++) {
			if (buttonList[i][0].equals(buttonKey)) {
				tooltip = MessageLibrary.getLabelText(buttonKey);
			}
		}
		if (tooltip == null)
			tooltip = "";
		return tooltip;
	}
	
	/**
	 * The key must look like "Type.name", with the type matched case-insensitively against Menu,
	 * MenuItem or Button. A key with no dot, an empty name or any other type, RadioMenuItem
	 * included, is ignored.
	 */
	public void addComponent(String key, String text, String tooltip) {
		
		String type = null;
		String name = null;
		
		int index = key.indexOf('.'); //$NON-NLS-1* NON-NLS-1*
		if (index != -1) {
			type = key.substring(0, index);
			name = key.substring(index + 1);
			if (name.length() > 0) {
				if (MENU.equalsIgnoreCase(type))
					addMenu(key, text, tooltip);
				else if (MENUITEM.equalsIgnoreCase(type))
					addMenuItem(key, text, tooltip);				
				else if (BUTTON.equalsIgnoreCase(type))
					addButton(key, text, tooltip);
			}
		}
	}

	/**
	 * Returns a new item on each call and does not register it, so listeners added through
	 * addMenuItemListener do not reach it. The label tries a non-empty "MenuItem.<key>" message
	 * first, then a case-insensitive match in menuItemList, then the key itself. For example,
	 * "exit" with no message gets "Exit Form Designer".
	 */
	public JMenuItem createMenuItem(String key) {
		String menuItemName = null;
	    MessageLibrary.getInstance();
	    menuItemName = MessageLibrary.getLabelText("MenuItem." + key);  //NON-NLS-1*
	    if (menuItemName == null || menuItemName.length() == 0) {
	        // if no localized name, get from menuItemList array
	        for (int i = 0; i < menuItemList.length; i++) {
	            if (menuItemList[i][0].equalsIgnoreCase(key)) {
	                // get readable menu item name
	                menuItemName = menuItemList[i][1];
	            }
	        }
	    }
	    if (menuItemName == null || menuItemName.length() == 0) {
	    	menuItemName = key;
	    }
		JMenuItem menuItem = new JMenuItem(menuItemName);
		menuItem.setActionCommand(key);
		return menuItem;
	}
	
	/**
	 * Uses the same three-step label lookup as createMenuItem, with menuList and the "Menu."
	 * prefix. The new menu is not registered and gets no action command.
	 */
	public JMenu createMenu(String key) {
	    String menuName = null;
	    MessageLibrary.getInstance();
	    menuName = MessageLibrary.getLabelText("Menu." + key);  //NON-NLS-1*
	    if (menuName == null || menuName.length() == 0) {
	        // if no localized name, get from menuList array
	        for (int i = 0; i < menuList.length; i++) {
	            if (menuList[i][0].equalsIgnoreCase(key)) {
	                // get readable menu name
	                menuName = menuList[i][1];
	            }
	        }
	    }
	    if (menuName == null || menuName.length() == 0) {
	        menuName = key;
	    }
		JMenu menu = new JMenu(menuName);
		return menu;
	}

	/**
	 * Returns a new, unregistered button. A cached image becomes its icon, padded 8 pixels each
	 * way, so a 16x16 gif gives a preferred size of 24x24. Without an image, the localized key
	 * text becomes the label.
	 */
	public JButton createButton(String key) {
		JButton button = null;
		Image image = getImage(key);
		if (image != null) {
			ImageIcon icon = new ImageIcon(image);
			button = new JButton(icon);
			button.setPreferredSize(new Dimension(icon.getIconWidth()+8, icon.getIconHeight()+8));
		} else {
			button = new JButton(MessageLibrary.getLabelText(key));
		}
		button.getAccessibleContext().setAccessibleName(MessageLibrary.getLabelText(key));
		button.setActionCommand(key);
		button.setOpaque(false);
		button.setToolTipText(getButtonTooltip(key));
		return button;
	}
	
	/**
	 * Unlike createMenuItem, the readable table text wins over the localized message here. For
	 * example, "openForm" always gives "Open From Template". Only keys not in the table fall back
	 * to "MenuItem.<key>", and that result may be null.
	 */
	public String getMenuItemText(String key) {
	    String menuItemText = null;
	    for (int i = 0; i < menuItemList.length; i ++) {
	        if (menuItemList[i][0].equalsIgnoreCase(key)) {
	            menuItemText = menuItemList[i][1];
	            break;
	        }
	    }
	    if (menuItemText == null) {
			menuItemText = MessageLibrary.getLabelText(MENUITEM + "." + key);
	    }
	    return menuItemText;
	}
	
	/**
	 * A missing key yields null from the map, and the cast passes the null through, so the caller
	 * gets null without a message. A component of another type under the key is reported on stdout
	 * and also yields null.
	 */
	public JMenu getMenu(String key) {
		try {
			return (JMenu)getComponent(MENU+"."+key); //NON-NLS-1*
		} catch (NullPointerException e1) {
			System.out.println("Menu " + key + " is not found in getMenu");	 //NON-NLS-1* NON-NLS-2* NON-NLS-3*		
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JMenu component in getMenu");  //NON-NLS-1* NON-NLS-2*
		}
		return null;
	}
	
	/**
	 * Has the same lookup and null rules as getMenu, using the "MenuItem." prefix.
	 */
	public JMenuItem getMenuItem(String key) {
		try {
			return (JMenuItem)getComponent(MENUITEM+"."+key); //NON-NLS-1*
		} catch (NullPointerException e1) {
			System.out.println("MenuItem " + key + " not found in getMenuItem"); //NON-NLS-1* NON-NLS-2*		
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JMenuItem component in getMenuItem"); //NON-NLS-1* NON-NLS-2*
		}
		return null;		
	}
	
	/**
	 * Looks up theme items registered by addRadioMenuItem, under "RadioMenuItem.<key>".
	 */
	public javax.swing.JRadioButtonMenuItem getRadioMenuItem(String key) {
        try {
			return (JRadioButtonMenuItem)getComponent(RADIO_MENUITEM+"."+key); //NON-NLS-1*
		} catch (NullPointerException e1) {
			System.out.println("JRadioButtonMenuItem " + key + " not found in getRadioMenuItem"); //NON-NLS-1* NON-NLS-2*		
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JRadioButtonMenuItem component in getRadioMenuItem"); //NON-NLS-1* NON-NLS-2*
		}
		return null;
	}
	
	/**
	 * Returns the shared registered button, not a copy like createButton.
	 */
	public JButton getButton(String key) {
		try {
			return (JButton)getComponent(BUTTON+"."+key); //NON-NLS-1*
		} catch (NullPointerException e1) {
			System.out.println("Button " + key + " is not found in getButton");	 //NON-NLS-1* NON-NLS-2* NON-NLS-3*		
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JButton component in getButton");  //NON-NLS-1* NON-NLS-2*
		}
		return null;
	}
	
	/**
	 * Static, but it reads the map that the constructor creates, so it needs getInstance to have
	 * been called once.
	 */
	public static Image getImage(String key) {
		return (Image)imageLibrary.get(key);
	}
	
	/**
	 * Expects the full prefixed key; the public getters add the prefix before calling it.
	 */
	private JComponent getComponent(String key) {
		return (JComponent)library.get(key);
	}
	
	/**
	 * The listener goes on the registered button, so every holder of that button shares it. An
	 * unknown key does nothing.
	 */
	public void addButtonListener(String key, ActionListener listener) {
		try {
			JButton button = (JButton)getComponent(BUTTON+"."+key);	 //NON-NLS-1*		
			if (button != null)
				button.addActionListener(listener);
		} catch (NullPointerException e1) {
			System.out.println("button " + key + " not found in addButtonListener:" + e1.toString()); //NON-NLS-1* NON-NLS-2*		
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JButton component in addButtonListener:" + e2.toString()); //NON-NLS-1* NON-NLS-2*
		}
	}
	
	/**
	 * Removes only a listener that was added to this same registered button; an unknown key does
	 * nothing.
	 */
	public void removeButtonListener(String key, ActionListener listener) {
		try {
			JButton button = (JButton)getComponent(BUTTON+"."+key);	 //NON-NLS-1*		
			if (button != null)
				button.removeActionListener(listener);
		} catch (NullPointerException e1) {
			System.out.println("button " + key + " not found in addButtonListener:" + e1.toString()); //NON-NLS-1* NON-NLS-2*		
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JButton component in addButtonListener:" + e2.toString()); //NON-NLS-1* NON-NLS-2*
		}
	}	
	
	/**
	 * Works on the registered item under "MenuItem.<key>". Items made by createMenuItem are
	 * separate objects and do not get this listener.
	 */
	public void addMenuItemListener(String key, ActionListener listener) {
		try {
			JMenuItem menuItem = (JMenuItem)getComponent(MENUITEM+"."+key); //NON-NLS-1*
			if (menuItem != null)
				menuItem.addActionListener(listener);
		} catch (NullPointerException e1) {
			System.out.println("menuitem " + key + " is not found in addMenuItemListener:" + e1.toString()); //NON-NLS-1* NON-NLS-2*
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JMenuItem component in addMenuItemListener:" + e2.toString()); //NON-NLS-1* NON-NLS-2*
		}
	}
	
	/**
	 * Uses the "RadioMenuItem." prefix, so only theme items added by addRadioMenuItem are reached.
	 */
	public void addRadioMenuItemListener(String key, ActionListener listener) {
        try {
			JRadioButtonMenuItem menuItem = (JRadioButtonMenuItem)getComponent(RADIO_MENUITEM+"."+key); //NON-NLS-1*
			if (menuItem != null)
				menuItem.addActionListener(listener);
		} catch (NullPointerException e1) {
			System.out.println("radio menuitem " + key + " is not found in addMenuItemListener:" + e1.toString()); //NON-NLS-1* NON-NLS-2*
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JRadioButtonMenuItem component in addRadioMenuItemListener:" + e2.toString()); //NON-NLS-1* NON-NLS-2*
		}
	}
	
	/**
	 * Mirror of addMenuItemListener; an unknown key does nothing.
	 */
	public void removeMenuItemListener(String key, ActionListener listener) {
		try {
			JMenuItem menuItem = (JMenuItem)getComponent(MENUITEM+"."+key); //NON-NLS-1*
			if (menuItem != null)
				menuItem.removeActionListener(listener);
		} catch (NullPointerException e1) {
			System.out.println("menuitem " + key + " is not found in addMenuItemListener:" + e1.toString()); //NON-NLS-1* NON-NLS-2*
		} catch (ClassCastException e2) {
			System.out.println(key + " is not a JMenuItem component in addMenuItemListener:" + e2.toString()); //NON-NLS-1* NON-NLS-2*
		}
	}	
	
	/**
	 * A non-empty localized "Menu.<key>" label overrides text. If both are null or empty, nothing
	 * is stored and any earlier menu under the key stays. Otherwise the new menu replaces it.
	 */
	public void addMenu(String key, String text, String tooltip) {
		String localText = MessageLibrary.getLabelText(MENU+"."+key); //NON-NLS-1*
		if (localText != null && localText.length() > 0)
			text = localText;
		if (text != null && text.length() > 0) {			
			JMenu menu = new JMenu(text);
			if (tooltip != null && tooltip.length() > 0)
				menu.setToolTipText(tooltip);
			library.put(MENU+"."+key, menu); //NON-NLS-1*
		}
	}
	
	/**
	 * The action command is the bare key without the prefix. A non-empty tooltip also becomes the
	 * accessible description, and an empty text after localization skips registration.
	 */
	public void addMenuItem(String key, String text, String tooltip) {
		String localText = MessageLibrary.getLabelText(MENUITEM+"."+key); //NON-NLS-1*
		if (localText != null && localText.length() > 0)
			text = localText;
		if (text != null && text.length() > 0) {			
			JMenuItem menuItem = new JMenuItem(text);
			menuItem.setActionCommand(key);
			if (tooltip != null && tooltip.length() > 0) {
				menuItem.getAccessibleContext().setAccessibleDescription(tooltip);
				menuItem.setToolTipText(tooltip);	
			}
			library.put(MENUITEM+"."+key, menuItem); //NON-NLS-1*
		}
	}
	
	/**
	 * Prints each call to stdout. No ButtonGroup is created here, so the radio items are not
	 * grouped with each other by this method.
	 */
	public void addRadioMenuItem(String key, String text, String tooltip) {
        System.out.println("addRadioMenuItem:"+key+","+text+","+tooltip);
		String localText = MessageLibrary.getLabelText(RADIO_MENUITEM+"."+key); //NON-NLS-1*
		if (localText != null && localText.length() > 0)
			text = localText;
		if (text != null && text.length() > 0) {			
			JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(text);
			menuItem.setActionCommand(key);
			if (tooltip != null && tooltip.length() > 0) {
				menuItem.getAccessibleContext().setAccessibleDescription(tooltip);
				menuItem.setToolTipText(tooltip);
			}
			library.put(RADIO_MENUITEM+"."+key, menuItem); //NON-NLS-1*
		}
	}
		
	/**
	 * The choice between icon and text rests only on whether the image cache holds the key, so
	 * images must be added first. The label, accessible name and accessible description all come
	 * from getLabelText(key). The tooltip is set as given, and a new button replaces any earlier
	 * one under the key.
	 */
	public void addButton(String key, String text, String tooltip) {
		JButton button = null;
		if ((Image)imageLibrary.get(key) == null) {
			button = new JButton(MessageLibrary.getLabelText(key));
		} else {
			ImageIcon icon = new ImageIcon((Image)imageLibrary.get(key));
			button = new JButton(icon);
			button.setPreferredSize(new Dimension(icon.getIconWidth()+8, icon.getIconHeight()+8));
		}
		
		if (button != null) {
			button.getAccessibleContext().setAccessibleName(MessageLibrary.getLabelText(key));
			button.getAccessibleContext().setAccessibleDescription(MessageLibrary.getLabelText(key));
			button.setActionCommand(key);
			button.setToolTipText(tooltip);	
			library.put(BUTTON+"."+key, button);
		}
	}
		
	/**
	 * Reads the whole resource into memory and has Toolkit build the image from the bytes. A
	 * missing resource gives a null stream, the read then throws, and the catch prints the problem
	 * and returns null. The try-with-resources closes any stream it opened.
	 */
	protected Image getImageFromJAR(String fileName) {
	    if (fileName == null)
	      return null;
	    Image image = null;
	    byte byteArray[] = null;
	    
	    Toolkit toolkit = Toolkit.getDefaultToolkit();
	    try (InputStream in = this.getClass().getResourceAsStream(fileName)) {
	      byteArray = in.readAllBytes();
	     image = toolkit.createImage(byteArray);
	       return image;
	     }
	     catch (Exception exc) {
	    	 System.out.println(exc + " getting resource " + fileName);
	       return null;
	     }
	   }

    /**
     * Clean up resources
     */
    public static void destroy() {
        // Only clears the singleton reference. The static maps keep their entries, so getImage
        // still works, until the next getInstance builds new ones.
        instance = null;
    }    
}
