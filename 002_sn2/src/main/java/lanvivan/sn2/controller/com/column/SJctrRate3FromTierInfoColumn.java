/*
 * Passes 3 to toAutoPoolConfRate where the parent passes 1. The inherited getNumber calls this
 * toDispString, so sorting follows this rate as well.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;

public class SJctrRate3FromTierInfoColumn extends SJctrRateFromTierInfoColumn
{
	public SJctrRate3FromTierInfoColumn(String sClumnName)
	{
		super(sClumnName);
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		String strRet = "?";
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)(dataList.get(0));
		strRet = poolUtl.toAutoPoolConfRate(tierInfoSetOfPool, 3);

		return strRet;
	}

}
