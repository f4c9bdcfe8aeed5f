/*
 * Builds an AboutDialog, gathers every component of its content pane, and checks the title, the
 * version and build text in its AWT Labels, the icon, centring on the screen, and that clicking
 * the OK button hides the dialog.
 */
package com.syratec.ws.agent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syratec.integrations.client.bridge.Messages;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class AboutDialogTest {

    /**
     * Depth-first walk that adds each child before its own children, so labels and buttons inside
     * nested panels are found too.
     */
    private static void collect(Container container, List<Component> components) {
        for (Component component : container.getComponents()) {
            components.add(component);
            if (component instanceof Container) {
                collect((Container) component, components);
            }
        }
    }

    @Test
    public void showsVersionCentresAndHidesOnOk() {
        AboutDialog dialog = new AboutDialog();
        List<Component> components = new ArrayList<>();
        collect(dialog.getContentPane(), components);
        StringBuilder text = new StringBuilder();
        JButton okButton = null;
        for (Component component : components) {
            if (component instanceof Label) {
                text.append(((Label) component).getText()).append('\n');
            } else if (component instanceof JButton) {
                okButton = (JButton) component;
            }
        }

        assertEquals(Messages.ABOUT_DIALOG_TITLE, dialog.getTitle());
        assertTrue(text.toString(), text.toString().contains("130.252.0"));
        // (?s) lets .* span the newlines between label texts, so WEBAGENT, 20220430 and 1702 may
        // sit in separate labels but must appear in that order.
        assertTrue(text.toString(), text.toString().matches("(?s).*WEBAGENT.*20220430.*1702.*"));
        assertNotNull(dialog.getIconImage());

        dialog.centerLocation();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centred means equal margins, so screen width minus dialog width equals twice x, as in
        // 1920 - 400 = 2 × 760; a tolerance of 1 allows for an odd difference.
        assertTrue(Math.abs(screen.width - dialog.getWidth() - 2 * dialog.getX()) <= 1);
        assertTrue(Math.abs(screen.height - dialog.getHeight() - 2 * dialog.getY()) <= 1);

        dialog.setVisible(true);
        okButton.doClick();
        assertFalse(dialog.isVisible());
        dialog.dispose();
    }
}
