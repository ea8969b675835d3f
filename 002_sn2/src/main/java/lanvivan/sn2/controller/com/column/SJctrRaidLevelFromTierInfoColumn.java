/*
 * Shows the RAID level of a pool tier set by passing 1 to the pool utility's toAutoPoolConfRailLv;
 * the 2 and 3 subclasses reuse everything except that number. No model kinds are needed, because
 * each row is itself a TierInfoSetOfPool and is used directly as the data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRaidLevelFromTierInfoColumn extends SJctrColumn
{
	public SJctrRaidLevelFromTierInfoColumn(String sClumnName)
	{
		super(sClumnName);
	}

	@Override
	public void initGuidance(SJctrComUtility utility)
	{
		super.initGuidance(utility);
		setLabel(utility.getGuidance("RAID_LEVEL"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		//必要なkindはなし
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		SJctrComUtility utility = (SJctrComUtility)getTable().getComUtility();
		SJctrPoolUtility poolUtl = utility.getPoolUtility();
		String strRet = "?";
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)(dataList.get(0));
		// The "?" default never reaches the caller, because it is always overwritten by the
		// utility's result.
		strRet = poolUtl.toAutoPoolConfRailLv(tierInfoSetOfPool, 1);

		return strRet;
	}

	@Override
	public int getFilterType()
	{
		return 3;
	}

    @Override
    public int getSortType(){
		return 2;
    }

}
