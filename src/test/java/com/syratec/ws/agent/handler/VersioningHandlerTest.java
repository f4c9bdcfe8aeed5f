/*
 * Tests that a VersioningHandler served on /api answers with a 307 redirect into a version folder,
 * on the same host or a given target host, that it keeps escaped characters, and that it answers
 * 500 when the target is not a valid URI.
 */
package com.syratec.ws.agent.handler;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Test;

public class VersioningHandlerTest {

    private HttpServer server;

    /** Status and Location of the answer to a request for the path, from a server that serves the handler on /api as Main does. */
    private String redirect( VersioningHandler handler, String path ) throws IOException{
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the request URL.
        server = HttpServer.create( new InetSocketAddress( "localhost", 0 ), 0 );
        server.createContext( "/api", handler );
        server.start();
        HttpURLConnection connection = (HttpURLConnection) new URL( "http://localhost:" + server.getAddress().getPort() + path ).openConnection();
        // Without this, HttpURLConnection would follow the 307, and the status and Location of the
        // redirect itself would be lost.
        connection.setInstanceFollowRedirects( false );
        return connection.getResponseCode() + " " + connection.getHeaderField( "Location" );
    }

    @After
    public void stop(){
        server.stop( 0 );
    }

    @Test
    public void redirectsToVersionFolderOnSameHost() throws IOException{
        assertEquals( "307 /V130.252.0/api/x?a=1", redirect( new VersioningHandler(), "/api/x?a=1" ) );
    }

    @Test
    public void redirectsToVersionFolderOnTargetHost() throws IOException{
        assertEquals( "307 http://localhost:9000/V130.252.0/api/x?a=1", redirect( new VersioningHandler( "http://localhost:9000" ), "/api/x?a=1" ) );
    }

    @Test
    public void keepsEscapedCharactersOfPathAndQuery() throws IOException{
        assertEquals( "307 http://localhost:9000/V130.252.0/api/a%2Fb?q=c%26d%2Be",
                      redirect( new VersioningHandler( "http://localhost:9000" ), "/api/a%2Fb?q=c%26d%2Be" ) );
    }

    @Test
    public void answersServerErrorForBadTarget() throws IOException{
        // The space makes the target unparsable as a URI, so the expected answer is 500 with no
        // Location header, which getHeaderField reports as null.
        assertEquals( "500 null", redirect( new VersioningHandler( "http://bad host" ), "/api/x?a=1" ) );
    }
}
