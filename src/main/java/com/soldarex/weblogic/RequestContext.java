package com.soldarex.weblogic;

import java.util.Map;

/** The context of one request: the AAA token properties it carries (none
when null), the id of the invoking client and the principal and client
names that id resolves to.
*/
public class RequestContext
{
	private final Map<String, byte[]> token;
	private final int[] clientID;
	private final String principalName;
	private final String clientName;

	public RequestContext(Map<String, byte[]> token, int[] clientID,
		String principalName, String clientName)
	{
		this.token = token;
		this.clientID = clientID;
		this.principalName = principalName;
		this.clientName = clientName;
	}

	/** Returns the token's value of each name, or null when the request
	carries no token. */
	public byte[][] getAAATokenProperty(String[] names)
	{
		// No token gives null. A token lacking a name gives null in that slot only, e.g. two names
		// with one present yield {value, null}.
		if (token == null)
			return null;
		byte[][] values = new byte[names.length][];
		for (int i = 0; i < names.length; i++)
			values[i] = token.get(names[i]);
		return values;
	}

	public int[] getClientID()
	{
		// The array itself is returned, so a caller changing it changes this context.
		return clientID;
	}

	/** Fills names[0] with the principal name and names[1] with the client
	name of the client id. */
	public void resolveClientID(int[] id, String[] names)
	{
		// names needs at least two slots.
		names[0] = principalName;
		names[1] = clientName;
	}
}
