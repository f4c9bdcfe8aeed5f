/*
 * Starts an HTTP server on localhost port 8080 whose /api path goes to a VersioningHandler, given
 * the first command-line argument as target when there is one, then shows the About dialog centred
 * on screen.
 */
package com.syratec.ws.agent;

import com.sun.net.httpserver.HttpServer;
import com.syratec.ws.agent.handler.VersioningHandler;
import com.syratec.ws.agent.ui.AboutDialog;

import java.io.IOException;
import java.net.InetSocketAddress;

public class Main {

    public static void main(String[] args) throws IOException {
        // A backlog of 0 lets the system pick its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/api", args.length > 0 ? new VersioningHandler(args[0]) : new VersioningHandler());
        server.start();

        AboutDialog dialog = new AboutDialog();
        dialog.centerLocation();
        dialog.setVisible(true);
    }
}
