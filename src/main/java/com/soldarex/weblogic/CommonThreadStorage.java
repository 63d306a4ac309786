package com.soldarex.weblogic;

/** The per-thread storage of a server: the context of the request the
current thread is serving, which the host's dispatcher sets.
*/
public class CommonThreadStorage
{
	/**
	 * Values are per thread; one left set stays on that thread until setContext(null) replaces it.
	 */
	private static final ThreadLocal<RequestContext> context = new ThreadLocal<RequestContext>();

	/** Returns the current thread's request context, or null if it has none. */
	public static RequestContext getContext()
	{
		return context.get();
	}

	/** Sets the current thread's request context (null clears it). */
	public static void setContext(RequestContext ctx)
	{
		context.set(ctx);
	}
}
