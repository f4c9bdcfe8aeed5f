package com.syratec.ws.agent.ui;

import com.syratec.cc.ui.i18n.agent.MessageConstants;
import com.syratec.integrations.client.bridge.Messages;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

public class AboutDialog extends JFrame {

    /**
     * Both paths are looked up through a class loader; a resource that is not found is skipped,
     * and the window is built without that image.
     */
    private static final String LOGO_RESOURCE = "resources/icon/Five9_product_logo_100_52.png";
    private static final String ICON_RESOURCE = "resources/icon/bridge.png";

    /**
     * MessageFormat pattern that joins its two arguments with one space.
     */
    private static final String FIVE9_VCC_NAME      = "{0} {1}";

    private static final Logger             LOG          = Logger.getLogger(AboutDialog.class);

    public AboutDialog() {
        super(Messages.ABOUT_DIALOG_TITLE);
        LOG.trace("AboutDialog::AboutDialog()");

        setResizable(false);
        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;

        // Catching RuntimeException here means a failure while loading an image only leaves the
        // picture out; the text and button are still added.
        try {
            URL logoUrl = AboutDialog.class.getClassLoader().getResource(LOGO_RESOURCE);
            if (logoUrl != null) {
                ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(logoUrl));
                add(new JLabel(icon));
            }
            URL iconUrl = LogSettingsDialog.class.getClassLoader().getResource(ICON_RESOURCE);
            if (iconUrl != null) {
                setIconImage(Toolkit.getDefaultToolkit().createImage(iconUrl)) ;
            }
        } catch (RuntimeException ex) {
            LOG.error("Error loading icon", ex);
        }

        // Seven rows, one for each label added below, including two empty spacer labels.
        JPanel panelDescription = new JPanel(new GridLayout(7, 1));
        panelDescription.setBorder(new EmptyBorder(5, 15, 5, 5));
        panelDescription.add(new Label(Messages.FIVE9_AGENT_BRIDGE_NAME));
        panelDescription.add(new Label(""));
        panelDescription.add(new Label(MessageFormat.format(AboutDialog.FIVE9_VCC_NAME, "Five9", "Service Edition")));
        panelDescription.add(new Label(MessageFormat.format(MessageConstants.MSG_ABOUT_AGENT_VERSION_ID, "130.252.0")));
        panelDescription.add(new Label(MessageFormat.format(MessageConstants.MSG_ABOUT_AGENT_BUILD_ID, "WEBAGENT", "20220430", "1702")));
        panelDescription.add(new Label(""));
        panelDescription.add(new Label("Copyright (c) 2001-2022 Five9 Inc. All Rights Reserved."));
        add(panelDescription, constraints);

        JPanel buttonPanel = new JPanel(new GridLayout(1, 1));
        // The action only hides the frame and does not dispose it, so the same instance can be
        // shown again.
        JButton okButton = new JButton(new AbstractAction(Messages.LOGGING_OK_BUTTON) {
            @Override
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        buttonPanel.add(okButton);
        // The constraints keep gridwidth REMAINDER, so the button takes its own row; NONE keeps
        // its preferred size and LINE_END aligns it to the trailing edge.
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_END;
        add(okButton, constraints);

        // pack sets the preferred size, then 30 pixels of width and 20 of height are added as
        // margin.
        pack();
        Dimension curSize = getSize();
        setSize(curSize.width + 30, curSize.height + 20);
    }

    public void centerLocation() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        Dimension screenSize = toolkit.getScreenSize();
        // Integer division floors the offset, e.g. a 1920-wide screen and a 400-wide window give x
        // = 760.
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
    }

}
