/*
 * Passes 2 to toAutoPoolConfRate where the parent passes 1, and keeps the parent's kinds, filter
 * and sort types. The inherited getNumber calls this toDispString, so rows sort by this rate.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;

public class SJctrRate2FromTierInfoColumn extends SJctrRateFromTierInfoColumn
{

	public SJctrRate2FromTierInfoColumn(String sClumnName){
		super(sClumnName);
	}

	@Override
	public void initGuidance(SJctrComUtility utility){
		super.initGuidance(utility);
		// Sets the same RATE guidance the parent already sets, so the label is unchanged.
		setLabel(utility.getGuidance("RATE"));
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		SJctrComUtility utility = (SJctrComUtility)getTable().getComUtility();
		SJctrPoolUtility poolUtl = utility.getPoolUtility();
		String strRet = "?";
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)(dataList.get(0));
		strRet = poolUtl.toAutoPoolConfRate(tierInfoSetOfPool, 2);

		return strRet;
	}

}
