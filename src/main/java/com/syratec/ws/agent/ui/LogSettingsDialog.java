/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.syratec.ws.agent.ui;

public class LogSettingsDialog {
}
