package com.syratec.ws.agent.handler;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Adds the desktop version folder to the path of the API requests.
 */
public class VersioningHandler extends RedirectHandler {

    /**
     * Prepended as given, so it must start with "/" and have no trailing slash; for "/api/x" the
     * path becomes "/V130.252.0/api/x".
     */
    private static final String VERSION_FOLDER = "/V130.252.0";

    public VersioningHandler(){
        super( null );
    }

    public VersioningHandler( String target ){
        super( target );
    }

    @Override
    protected URI getNewUri( URI currentUri ) throws URISyntaxException{
        // If target host is specified, redirect request to it, otherwise just add version, skip rest
        URI baseNewUri;
        // With no target the request keeps its scheme, host and port, and only the path changes.
        if( target == null ){
            baseNewUri = currentUri;
        }else{
            baseNewUri = super.getNewUri( currentUri );
        }

        // Reassemble new URI with added version part
        return baseNewUri.resolve( VERSION_FOLDER + getRawPathQueryFragment( baseNewUri ) );
    }
}
