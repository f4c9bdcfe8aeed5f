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
            // The Location header must be set before sendResponseHeaders, because headers cannot
            // change once they are sent.
            exchange.getResponseHeaders().set( "Location", getNewUri( exchange.getRequestURI() ).toString() );
            // 307 keeps the method and body of the request
            exchange.sendResponseHeaders( 307, -1 );
        }catch( URISyntaxException e ){
            // A target that is not a valid URI gives 500, with no Location and no body.
            exchange.sendResponseHeaders( 500, -1 );
        }finally{
            // Closing in finally ends the exchange on success and on error alike.
            exchange.close();
        }
    }

    protected URI getNewUri( URI currentUri ) throws URISyntaxException{
        URI targetUri = new URI( target );
        return targetUri.resolve( getRawPathQueryFragment( currentUri ) );
    }

    /**
     * The path, query and fragment of the URI, kept escaped so that an escaped "&" or "/" stays escaped.
     */
    protected static String getRawPathQueryFragment( URI uri ){
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        String fragment = uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment();
        return uri.getRawPath() + query + fragment;
    }
}
