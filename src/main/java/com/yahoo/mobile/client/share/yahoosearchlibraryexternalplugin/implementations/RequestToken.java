/*
 * Handle returned for each request; its tag names the queue that request joined.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

final class RequestToken {

    public String tag;		// Network traffic_id
	RequestToken() {
		super();
	}

}
