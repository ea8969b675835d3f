/*
 * Renders each of a role resource's three permission flags as the "ENABLED" or "DISABLED" guidance
 * text, and shows "?" when the detail is null. Each flag kind passes its result through getCache
 * with its own static weak cache, so equal texts are shared as one instance across all instances
 * of this class.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleResourceInfoDetail;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrRoleResourceInfoDetailUtility extends SJctrStringUtility implements SJctrGuidIdDefinition
{
	/**
	 * Three separate caches, one per permission kind; a given text may therefore be held once in
	 * each of them.
	 */
	private static WeakHashMap<String, WeakReference<String>> SECURITY_PERM    = new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> STORAGE_PERM     = new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> MAINTENANCE_PERM = new WeakHashMap<String, WeakReference<String>>();

	public SJctrRoleResourceInfoDetailUtility( 
			final SJmoDataChange dc,
			final SJcGuidanceHandleInterface ghi,
			final SJcMessageHandleInterface mhi )
	{
		super(dc, ghi, mhi);
	}

	/**
	 * Security flag: true gives the "ENABLED" guidance, false gives "DISABLED".
	 */
	public String toSecPermDisplay(final SJctrRoleResourceInfoDetail roleResource)
	{
		String ret = "?";

		if (roleResource != null)
		{
			if (roleResource.getSecPerm() == true)
			{
				ret = this.guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = this.guidanceHandle.getGuidance("DISABLED");
			}
		}

		return this.getCache(ret, SECURITY_PERM);
	}

	/**
	 * Storage flag, mapped in the same way as the security flag.
	 */
	public String toStrPermDisplay(final SJctrRoleResourceInfoDetail roleResource)
	{
		String ret = "?";

		if (roleResource != null)
		{
			if (roleResource.getStrPerm() == true)
			{
				ret = this.guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = this.guidanceHandle.getGuidance("DISABLED");
			}
		}

		return this.getCache(ret, STORAGE_PERM);
	}

	/**
	 * Maintenance flag, mapped in the same way, with its result cached in MAINTENANCE_PERM.
	 */
	public String toMntPermDisplay(final SJctrRoleResourceInfoDetail roleResource)
	{
		String ret = "?";

		if (roleResource != null)
		{
			if (roleResource.getMntPerm() == true)
			{
				ret = this.guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = this.guidanceHandle.getGuidance("DISABLED");
			}
		}

		return this.getCache(ret, MAINTENANCE_PERM);
	}
}
