/*
 * Fixed interface strings: the About dialog title, bridge name and OK label.
 */
package com.syratec.integrations.client.bridge;

public class Messages {

    public static final String ABOUT_DIALOG_TITLE = "About";
    public static final String FIVE9_AGENT_BRIDGE_NAME = "Agent Bridge";
    public static final String LOGGING_OK_BUTTON = "OK";
}
