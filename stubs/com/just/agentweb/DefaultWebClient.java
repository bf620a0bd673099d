// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served by the registry): its OpenOtherPageWays options.
package com.just.agentweb;

/** Holds the ways AgentWeb's WebViewClient treats links to other apps. */
public class DefaultWebClient {

	/** DERECT: start the app that handles the link; DISALLOW: leave the link alone. */
	public enum OpenOtherPageWays {
		DERECT,
		DISALLOW
	}
}
