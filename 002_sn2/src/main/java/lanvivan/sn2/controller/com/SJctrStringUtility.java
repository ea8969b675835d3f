package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Base for display helpers; holds the injected handles and provides weak string interning.
 */
public abstract class SJctrStringUtility
{
	protected static final WeakHashMap<String, WeakReference<String>> DEFAULT_CACHE = new WeakHashMap<String, WeakReference<String>>();
	
	protected final SJmoDataChange dataChange;
	protected final SJcGuidanceHandleInterface guidanceHandle;
	protected final SJcMessageHandleInterface messageHandle;
	
	public SJctrStringUtility(
			final SJmoDataChange dc,
			final SJcGuidanceHandleInterface ghi,
			final SJcMessageHandleInterface mhi )
	{
		this.dataChange = dc;
		this.guidanceHandle = ghi;
		this.messageHandle = mhi;
	}

	/**
	 * Returns the cached instance equal to the given string, storing the string
	 * in the cache if no such instance is held yet.
	 * 
	 * @param str string to look up
	 * @param cache cache to use
	 * 
	 * @return the cached string
	 */
	protected String getCache(final String str, final WeakHashMap<String, WeakReference<String>> cache)
	{
		String retString = null;

		// Locking on the cache map itself makes lookup and insert atomic across every utility
		// instance sharing that map.
		synchronized (cache)
		{
			WeakReference<String> reference = cache.get(str);
			if (reference == null)
			{
				cache.put(str, new WeakReference<String>(str));
				retString = str;
			}
			else
			{
				// Can return null if the referent was collected while its key entry survived;
				// callers receive that null unchanged.
				retString = reference.get();
			}
		}

		return retString;
	} 
	
}
