package com.ibm.itim.systemConfig;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Static Swing and AWT helpers for locating parent windows, loading images, laying out components,
 * placing windows on screen and showing modal dialogs.
 */
public class SystemConfigUIUtil {
  /**
   * Returns c itself when it is a Frame, else its nearest Frame ancestor; returns null when c is
   * null or no ancestor is a Frame.
   */
  public static Frame getParentFrame(Component c) {
    if (c == null) {
      return null;
    }

    if (c instanceof java.awt.Frame) {
      return ((Frame) c);
    } else {
      Container parent = c.getParent();
      while (parent != null && !(parent instanceof java.awt.Frame)) {
        parent = parent.getParent();
      }
      return ((Frame) parent);
    }
  }

  /**
   * Returns c itself when it is a Dialog, else its nearest Dialog ancestor; returns null when c is
   * null or no ancestor is a Dialog.
   */
  public static Dialog getParentDialog(Component c) {
    if (c == null) {
      return null;
    }

    if (c instanceof java.awt.Dialog) {
      return ((Dialog) c);
    } else {
      Container parent = c.getParent();
      while (parent != null && !(parent instanceof java.awt.Dialog)) {
        parent = parent.getParent();
      }
      return ((Dialog) parent);
    }
  }

  /**
   * Returns c itself when it is a Window, else its nearest Window ancestor; returns null when c is
   * null or no ancestor is a Window.
   */
  public static Window getParentWindow(Component c) {
    if (c == null) {
      return null;
    }

    if (c instanceof java.awt.Window) {
      return ((Window) c);
    } else {
      Container parent = c.getParent();
      while (parent != null && !(parent instanceof java.awt.Window)) {
        parent = parent.getParent();
      }
      return ((Window) parent);
    }
  }

  /**
   * With no codeBase, imagePath is used as a file name; otherwise it is resolved against codeBase,
   * and null is returned if no URL can be formed.
   */
  public static Image getLoadedImage(URL codeBase, String imagePath) {

    ImageIcon imageIcon = null;

    if (codeBase == null) {
      imageIcon = new ImageIcon(imagePath);
    } else {
      URL url = getURL(codeBase, imagePath);
      if (url == null) {
        return null;
      }

      imageIcon = new ImageIcon(url);
    }

    return imageIcon == null ? null : imageIcon.getImage();
  }

  /**
   * Same method as getLoadedImage but works in applications also
   *
   * @param imagePath the resource path of the image
   * @return the image, or null if it could not be loaded
   */
  public static Image getImage(String imagePath) {

    if (imagePath == null)
      throw new IllegalArgumentException("imagePath is null");

    Image image = null;

    // The lookup goes through this class, so a name without a leading "/" is resolved against
    // this class's package; callers should pass an absolute resource path.
    InputStream in = SystemConfigUIUtil.class.getResourceAsStream(imagePath);

    if (in == null) {
      // A missing resource shows a modal error dialog on a new Frame and blocks until it is
      // closed, and only then returns null.
      Frame frame = new Frame();
      showErrorMsgDialog(frame, "Image not found: " + imagePath, Locale.ENGLISH);
      frame.dispose();
      return null;
    }

    try {
      int length = in.available();
      ByteArrayOutputStream out = new ByteArrayOutputStream(length);
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      byte[] byteArray = out.toByteArray();

      image = Toolkit.getDefaultToolkit().createImage(byteArray);
    } catch (IOException ioe) {
      ioe.printStackTrace();
      image = null;
    } finally {
      // A failure to close the stream is ignored, and the image already created is still returned.
      try {
        in.close();
      } catch (IOException e) {
      }
    }

    return image;
  }

  public static ImageIcon getImageIcon(String imagePath) {
    Image image = getImage(imagePath);
    return image == null ? null : new ImageIcon(image);
  }

  /**
   * Adds a component to container with the specified GridBagConstraints
   *
   * @param component the component
   * @param container the container
   * @param gbl the GridBagLayout
   * @param gbc the GridBagConstraints
   * @param x the gridx
   * @param y the gridy
   * @param w the gridwidth
   * @param h the gridheight
   */
  public static void add(
      Component component,
      Container container,
      GridBagLayout gbl,
      GridBagConstraints gbc,
      int x,
      int y,
      int w,
      int h) {

    if (container == null) throw new IllegalArgumentException("container is null");
    if (component == null) throw new IllegalArgumentException("component is null");
    if (gbl == null) throw new IllegalArgumentException("gbl is null");
    if (gbc == null) throw new IllegalArgumentException("gbc is null");

    // These values stay in the caller's gbc after return. GridBagLayout.setConstraints stores a
    // copy, so reusing one gbc for the next add is fine.
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;

    gbl.setConstraints(component, gbc);
    // The constraints only take effect if gbl is the container's layout manager.
    container.add(component);
  }

  /**
   * Adds a component to container with the specified GridBagConstraints
   *
   * @param action the action
   * @param container the container
   * @param gbl the GridBagLayout
   * @param gbc the GridBagConstraints
   * @param x the gridx
   * @param y the gridy
   * @param w the gridwidth
   * @param h the gridheight
   * @return the abstract button created
   */
  public static AbstractButton add(
      Action action,
      Container container,
      GridBagLayout gbl,
      GridBagConstraints gbc,
      int x,
      int y,
      int w,
      int h) {

    if (action == null) throw new IllegalArgumentException("action is null");
    if (gbl == null) throw new IllegalArgumentException("gbl is null");
    if (gbc == null) throw new IllegalArgumentException("gbc is null");

    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;

    AbstractButton button = null;

    // A null container fails every instanceof test and ends in the IllegalArgumentException below.
    if (container instanceof JToolBar) {
      button = ((JToolBar) container).add(action);

    } else if (container instanceof JPopupMenu) {
      button = ((JPopupMenu) container).add(action);

    } else if (container instanceof JMenu) {
      button = ((JMenu) container).add(action);

    } else {
      throw new IllegalArgumentException(
          "container is not a instanceof JMenu, JPopupMenu, nor JToolBar");
    }

    // The container's own add(Action) created and added the button; only its grid position is
    // registered with gbl here.
    gbl.setConstraints(button, gbc);

    return button;
  }

  /**
   * Sets the look and feel to the system look and feel. Failures are ignored.
   */
  public static void setLookAndFeelToSystem() {
    // On any failure the current look and feel stays in place.
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (InstantiationException exc) {
    } catch (IllegalAccessException exc) {
    } catch (UnsupportedLookAndFeelException exc) {
    } catch (ClassNotFoundException exc) {
    }
  }

  /**
   * Sets top, left, right, bottom of insets
   *
   * @param insets the insets
   * @param top the top of the inset
   * @param left the left of the inset
   * @param bottom the bottom of the inset
   * @param right the right of the inset
   */
  public static void setInsets(Insets insets, int top, int left, int bottom, int right) {
    if (insets == null) throw new IllegalArgumentException("insets is null");

    insets.top = top;
    insets.left = left;
    insets.bottom = bottom;
    insets.right = right;
  }

  /**
   * Returns the point (x y) position for a centered component on the screen. This is the (x y)
   * position you should set the component to in order to get it centered.
   *
   * @param c component to center
   * @return the location for the component
   */
  public static Point getCenterPointOnScreen(Component c) {
    if (c == null) throw new IllegalArgumentException("c is null");

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    int width = c.getSize().width;
    int height = c.getSize().height;

    // For a 1920x1080 screen and an 800x600 component this gives (560, 240). A component larger
    // than the screen gets a negative coordinate.
    int x = (screenSize.width - width) / 2;
    int y = (screenSize.height - height) / 2;

    return new Point(x, y);
  }

  /**
   * Returns the point (x y) position for a centered component on a given component. E.g.
   * getCenterPointOnComponent(dialog, topLevelFrame) This is the (x y) position you should set the
   * component to in order to get it centered, moved onto the screen if needed.
   *
   * @param c1 component to center
   * @param c2 component to center c1 on
   * @return the location for c1
   */
  public static Point getCenterPointOnComponent(Component c1, Component c2) {
    if (c1 == null) throw new IllegalArgumentException("c1 is null");
    if (c2 == null) throw new IllegalArgumentException("c2 is null");

    // get location of top left corner of second component
    Point locationC2 = c2.getLocationOnScreen();
    // get center point
    int centerXc2 = locationC2.x + c2.getWidth() / 2;
    int centerYc2 = locationC2.y + c2.getHeight() / 2;

    // For c2 at (100, 100) sized 800x600 and c1 sized 400x200, the center is (500, 400), so c1
    // goes to (300, 300) before the on-screen adjustment.
    int x = centerXc2 - c1.getWidth() / 2;
    int y = centerYc2 - c1.getHeight() / 2;

    return getVisibleLocationOnScreen(x, y, c1.getWidth(), c1.getHeight());
  }

  /**
   * Returns the point (x y) position for a component to make the component visible on the screen
   * (if possible). This is the (x y) position you should set the component to.
   *
   * @param c component to bring on screen
   * @return the location for the component
   */
  public static Point getVisibleLocationOnScreen(Component c) {

    Rectangle componentBounds = c.getBounds();

    return getVisibleLocationOnScreen(
        componentBounds.x, componentBounds.y, componentBounds.width, componentBounds.height);
  }

  /**
   * Returns the point (x y) position for a component to make the component visible on the screen
   * (if possible). This is the (x y) position you should set the component to.
   *
   * @param x x
   * @param y y
   * @param width width
   * @param height height
   * @return the location for the component
   */
  public static Point getVisibleLocationOnScreen(int x, int y, int width, int height) {
    // Bounds of component
    Rectangle componentBounds = new Rectangle(x, y, width, height);

    // Bounds of screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle screenBounds = new Rectangle(0, 0, screenSize.width, screenSize.height);

    // Check if the component is within the bounds of the window
    if (!screenBounds.contains(componentBounds)) {
      // After a shift, the component is kept this many pixels away from the screen edge it
      // crossed.
      int extraSpace = 60;

      int x1 = x + width;
      int y1 = y + height;

      // Check if shift left or down to fit width/length on screen
      if (x < 0) {
        x = extraSpace;
      } else if (x1 > screenSize.width) {
        // For x=1500, width=600 on a 1920-wide screen, x1=2100 and x drops by 240 to 1260, leaving
        // the right edge 60 pixels inside. There is only one shift per axis, so a component wider
        // than the screen minus 60 still ends at a negative x.
        x -= x1 - screenSize.width + extraSpace;
      }

      // Check if shift up to fit height on screen
      if (y < 0) {
        y = extraSpace;
      } else if (y1 > screenSize.height) {
        y -= y1 - screenSize.height + extraSpace;
      }
    }

    return new Point(x, y);
  }

  /**
   * Shows a message dialog to user
   *
   * @param parentComponent the parent component
   * @param msg the message
   * @param locale the locale that determines the component orientation
   */
  public static void showMsgDialog(Component parentComponent, String msg, Locale locale) {
    if (parentComponent != null) {
      // JOptionPane takes its orientation from the parent, so setting it first makes the dialog
      // follow the locale. With a null parent the default orientation is used.
      parentComponent.applyComponentOrientation(ComponentOrientation.getOrientation(locale));
    }
    JOptionPane.showMessageDialog(parentComponent, msg, "", JOptionPane.INFORMATION_MESSAGE);

    if (parentComponent != null) {
      // The dialog is modal, so this runs after it closes and returns the repaint and focus to the
      // parent.
      parentComponent.repaint();
      parentComponent.requestFocus();
    }
  }

  /**
   * Shows an error message dialog to user
   *
   * @param parentComponent the parent component
   * @param msg the message
   * @param locale the locale that determines the component orientation
   */
  public static void showErrorMsgDialog(Component parentComponent, String msg, Locale locale) {
    showErrorMsgDialog(parentComponent, msg, "", locale);
  }

  /**
   * Shows an error message dialog to user with a given title
   *
   * @param parentComponent the parent component
   * @param msg the message
   * @param title the title of the dialog
   * @param locale the locale that determines the component orientation
   */
  public static void showErrorMsgDialog(
      Component parentComponent, String msg, String title, Locale locale) {
    // Unlike the other dialogs, the orientation is applied to the dialog itself, and the parent's
    // orientation is left unchanged.
    beep();

    JOptionPane optionPane =
        new JOptionPane() {
          private static final long serialVersionUID = 4822479420235854683L;

          @Override
          public int getMaxCharactersPerLineCount() {
            // Messages wrap at 80 characters per line instead of staying on one long line.
            return 80;
          }
        };
    optionPane.setMessage(msg);
    optionPane.setMessageType(JOptionPane.ERROR_MESSAGE);
    // createDialog returns a modal dialog, so setVisible(true) blocks until the user closes it.
    JDialog dialog = optionPane.createDialog(parentComponent, title);
    dialog.applyComponentOrientation(ComponentOrientation.getOrientation(locale));
    dialog.setVisible(true);
    dialog.dispose();

    if (parentComponent != null) {
      parentComponent.repaint();
      parentComponent.requestFocus();
    }
  }

  /**
   * Shows a Yes/No confirmation dialog
   *
   * @param parentComponent the parent component
   * @param msg the message
   * @param title the title of the dialog
   * @param locale the locale that determines the component orientation
   * @return true if user chose Yes, otherwise returns false
   */
  public static boolean showYesNoConfirmMsgDialog(
      Component parentComponent, String msg, String title, Locale locale) {
    beep();

    if (parentComponent != null) {
      parentComponent.applyComponentOrientation(ComponentOrientation.getOrientation(locale));
    }
    int retVal =
        JOptionPane.showConfirmDialog(
            parentComponent, msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    if (parentComponent != null) {
      parentComponent.repaint();
      parentComponent.requestFocus();
    }
    // Closing the dialog without choosing gives CLOSED_OPTION, which counts as No.
    return retVal == JOptionPane.YES_OPTION;
  }

  /**
   * Shows a Yes/No/Cancel confirmation dialog
   *
   * @param parentComponent the parent component
   * @param msg the message
   * @param title the title of the dialog
   * @param locale the locale that determines the component orientation
   * @return the option chosen by the user, as returned by JOptionPane
   */
  public static int showYesNoCancelConfirmMsgDialog(
      Component parentComponent, String msg, String title, Locale locale) {
    beep();

    if (parentComponent != null) {
      parentComponent.applyComponentOrientation(ComponentOrientation.getOrientation(locale));
    }
    int retVal =
        JOptionPane.showConfirmDialog(
            parentComponent,
            msg,
            title,
            JOptionPane.YES_NO_CANCEL_OPTION,
            JOptionPane.QUESTION_MESSAGE);
    if (parentComponent != null) {
      parentComponent.repaint();
      parentComponent.requestFocus();
    }
    // The value is YES_OPTION, NO_OPTION, CANCEL_OPTION or CLOSED_OPTION.
    return retVal;
  }

  /** Tells the Toolkit to beep (emit a ping or small sound) */
  public static void beep() {
    Toolkit.getDefaultToolkit().beep();
  }

  /**
   * Creates a JRadioButton with given label and margin
   *
   * @param label the label, also used as action command
   * @param margin margin going around or enclosing the button (i.e. insets)
   * @return the JRadioButton
   */
  public static JRadioButton createJRadioButton(String label, Insets margin) {
    JRadioButton button = new JRadioButton(label);
    button.setMargin(margin);
    // With the label as action command, listeners on a group of these buttons can tell the choice
    // from getActionCommand.
    button.setActionCommand(label);

    return button;
  }

  /**
   * Creates a JButton with given label and margin
   *
   * @param label the label
   * @param margin margin going around or enclosing the button (i.e. insets)
   * @return the JButton
   */
  public static JButton createJButton(String label, Insets margin) {
    JButton button = new JButton(label);
    button.setMargin(margin);

    return button;
  }

  /**
   * Creates a JButton with given label, margin, and tooltip
   *
   * @param label the label
   * @param margin margin going around or enclosing the button (i.e. insets)
   * @param tooltip a tooltip for the button
   * @return the JButton
   */
  public static JButton createJButton(String label, Insets margin, String tooltip) {
    JButton button = createJButton(label, margin);
    button.setToolTipText(tooltip);

    return button;
  }

  /**
   * This method returns the width of text in a respective graphics context
   *
   * @param g a graphics context to look at
   * @param text a String of text to get width
   * @return width of the text
   * @throws IllegalArgumentException if either param is null
   */
  public static int getTextWidth(Graphics g, String text) {
    if (g == null) {
      throw new IllegalArgumentException("g is null");
    }
    if (text == null) {
      throw new IllegalArgumentException("text isnull");
    }
    return g.getFontMetrics().stringWidth(text);
  }

  /**
   * Put running thread to sleep for the given milliseconds
   *
   * @param miliSec mili-seconds to sleep
   */
  public static void sleep(long miliSec) {
    try {
      // An interrupt is swallowed: the sleep can end early, and the thread's interrupt status
      // stays cleared.
      Thread.sleep(miliSec);
    } catch (InterruptedException e) {
    }
  }

  /**
   * Makes the Enter key click the button that has the focus.
   */
  public static void makeEnterKeyClickFocusedButton() {
    // This replaces the whole focus input map, so ENTER becomes the only bound key. Buttons whose
    // UI was installed before this call keep their old map.
    UIManager.getDefaults()
        .put(
            "Button.focusInputMap",
            new UIDefaults.LazyInputMap(
                new Object[] {
                  "ENTER", "pressed", "released ENTER", "released",
                }));
  }
  /**
   * Get URL according to a code base and a file path
   *
   * @param codeBase absolute URL
   * @param filePath could be an absolute file path or a file path relative to the codeBase's path,
   *     e.g. "deployPropertiesSets/JavaDeployProperties.xml"
   * @return URL
   */
  public static URL getURL(URL codeBase, String filePath) {

    // With no codeBase, the path is resolved as a file path or a classpath resource.
    if (codeBase == null) return getURL(filePath);

    URL url = null;

    try {
      url = new URL(codeBase, filePath);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      return null;
    }

    return url;
  }

  /**
   * Gets a URL from an absolute or relative file path
   *
   * @param path absolute or relative file path
   * @return URL
   */
  public static URL getURL(String path) {
    File file = new File(path);

    URL retVal = null;
    // An absolute path becomes a file URL. A relative path is looked up on the system classpath
    // rather than in the working directory, and yields null if it is not found.
    if (file.isAbsolute()) {
      try {
        retVal = file.toURL();
      } catch (MalformedURLException e) {
        e.printStackTrace();
        return null;
      }
    } else {
        retVal = ClassLoader.getSystemResource(path);
    }

    return retVal;
  }
}
