/*
 * Keeps all of the parent tier-set RAID level column except toDispString, which passes 3 to
 * toAutoPoolConfRailLv where the parent passes 1.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;

public class SJctrRaidLevel3FromTierInfoColumn extends SJctrRaidLevelFromTierInfoColumn
{
	public SJctrRaidLevel3FromTierInfoColumn(String sClumnName){
		super(sClumnName);
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		String strRet = "?";
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)(dataList.get(0));
		// The "?" default never reaches the caller, because it is always overwritten by the
		// utility's result.
		strRet = poolUtl.toAutoPoolConfRailLv(tierInfoSetOfPool, 3);

		return strRet;
	}
}
