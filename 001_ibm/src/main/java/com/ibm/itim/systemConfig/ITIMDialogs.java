package com.ibm.itim.systemConfig;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Message dialogs of the configuration tools; a Throwable is shown by its message.
 */
public class ITIMDialogs {

    public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
        if (message instanceof Throwable) {
            Throwable t = (Throwable) message;
            message = t.getMessage() != null ? t.getMessage() : t.toString();
        }
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }
}
