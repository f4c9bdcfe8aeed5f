package com.syratec.ws.agent.handler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Answers each request with a redirect to the URI that getNewUri gives.
 */
public class RedirectHandler implements HttpHandler {

    /**
     * Base URI of the host to redirect to, such as "http://host:port", or null.
     */
    protected final String target;

    public RedirectHandler( String target ){
        this.target = target;
    }

    @Override
    public void handle( HttpExchange exchange ) throws IOException{
        try{
            exchange.getResponseHeaders().set( "Location", getNewUri( exchange.getRequestURI() ).toString() );
            // 307 keeps the method and body of the request
            exchange.sendResponseHeaders( 307, -1 );
        }catch( URISyntaxException e ){
            exchange.sendResponseHeaders( 500, -1 );
        }finally{
            exchange.close();
        }
    }

    protected URI getNewUri( URI currentUri ) throws URISyntaxException{
        URI targetUri = new URI( target );
        // The request's parts are taken escaped, so that an escaped "&" or "/" stays escaped
        String query = currentUri.getRawQuery() == null ? "" : "?" + currentUri.getRawQuery();
        String fragment = currentUri.getRawFragment() == null ? "" : "#" + currentUri.getRawFragment();
        return targetUri.resolve( currentUri.getRawPath() + query + fragment );
    }
}
