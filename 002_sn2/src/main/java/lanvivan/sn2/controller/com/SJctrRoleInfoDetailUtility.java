/*
 * Turns role details into display strings. A built-in role is looked up by its exact English name
 * in roleMap, and the key found there is resolved through the "ACCOUNT" guidance group. Any other
 * role shows its own name, and a null role or a null name shows "?". Each result passes through
 * getCache on the static ROLE_NAME cache, so equal strings share one instance across all instances
 * of this class.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrRoleInfoDetailUtility extends SJctrStringUtility implements SJctrGuidIdDefinition
{

	/**
	 * Exact built-in role name to guidance key; the lookup is exact, case included, and holds
	 * thirteen entries.
	 */
	private static final Map<String, String> roleMap;
	/**
	 * Shared by both display methods and by all instances; weak keys let entries go once no caller
	 * holds the string.
	 */
	private static WeakHashMap<String, WeakReference<String>> ROLE_NAME;

	static
	{

		roleMap = new HashMap<String, String>();
		roleMap.put("Security Administrator (View Only)",			 "BUILT_IN_ROLE1");
		roleMap.put("Audit Log Administrator (View Only)",			 "BUILT_IN_ROLE2");
		roleMap.put("Security Administrator (View & Modify)",		 "BUILT_IN_ROLE3");
		roleMap.put("Audit Log Administrator (View & Modify)",		 "BUILT_IN_ROLE4");
		roleMap.put("Storage Administrator (View Only)",				 "BUILT_IN_ROLE5");
		roleMap.put("Storage Administrator (Initial Configuration)",	 "BUILT_IN_ROLE6");
		roleMap.put("Storage Administrator (System Resource Management)", "BUILT_IN_ROLE7");
		roleMap.put("Storage Administrator (Provisioning)",			 "BUILT_IN_ROLE8");
		roleMap.put("Storage Administrator (Performance Management)", "BUILT_IN_ROLE9");
		roleMap.put("Storage Administrator (Local Copy)",			 "BUILT_IN_ROLE10");
		roleMap.put("Storage Administrator (Remote Copy)",			 "BUILT_IN_ROLE11");
		roleMap.put("Support Personnel",						 "BUILT_IN_ROLE12");
		roleMap.put("User Maintenance",							 "BUILT_IN_ROLE13");

		ROLE_NAME = new WeakHashMap<String, WeakReference<String>>();
	}

	public SJctrRoleInfoDetailUtility(
			final SJmoDataChange dc, 
			final SJcGuidanceHandleInterface ghi, 
			final SJcMessageHandleInterface mhi )
	{
		super(dc, ghi, mhi);
	}

	/**
	 * For example, a built-in role named "Support Personnel" becomes getGuidance("ACCOUNT",
	 * "BUILT_IN_ROLE12").
	 */
	public String toRoleNameDisplay(final SJctrRoleInfoDetail roleInfo)
	{
		String ret = "?";

		if (roleInfo != null)
		{
			if (roleInfo.getType() == SJcAccountConst.INT_ROLETYPE_BUILDIN)
			{
				ret = this.guidanceHandle.getGuidance("ACCOUNT", roleMap.get(roleInfo.getRoleName()));
			}
			else
			{
                String roleName = roleInfo.getRoleName();
                if (roleName != null) ret = roleName;
			}
		}

		// Returns the equal instance already cached, or caches this one and returns it.
		return this.getCache(ret, ROLE_NAME);
	}

	public String toRoleNameDisplayAdt(final SJctrRoleInfoDetail roleInfo)
	{
		String ret = "?";

		if (roleInfo != null)
		{
			if (roleInfo.getType() == SJcAccountConst.INT_ROLETYPE_BUILDIN)
			{
				// Audit text uses the same key with an "ADT_" prefix, so "Support Personnel"
				// becomes "ADT_BUILT_IN_ROLE12".
				ret = this.guidanceHandle.getGuidance("ACCOUNT", "ADT_" + roleMap.get(roleInfo.getRoleName()));
			}
			else
			{
                String roleName = roleInfo.getRoleName();
                if (roleName != null) ret = roleName;
			}
		}

		return this.getCache(ret, ROLE_NAME);
	}


}
