/*
 * Checks a TLS session against a hostname by rejecting null input and otherwise deferring to the
 * platform's default HTTPS hostname verifier.
 */
package com.fenrivan.followup.xmpp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MyHostnameVerifier implements HostnameVerifier
{
	@Override
	public boolean verify(String hostname, SSLSession session)
	{
		// Missing input is rejected here rather than passed to the default verifier.
		if (hostname == null || session == null)
		{
			return false;
		}
		// Check that the server certificate matches the host.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
