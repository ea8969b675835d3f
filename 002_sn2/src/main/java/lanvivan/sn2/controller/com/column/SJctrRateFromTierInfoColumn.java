/*
 * Shows a pool tier set's rate by passing 1 to the pool utility's toAutoPoolConfRate, and converts
 * that text to a long for sorting. Rows are TierInfoSetOfPool objects, so no model kinds are
 * requested. Subclasses change only the number passed, and getNumber reaches their toDispString
 * through dynamic dispatch.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRateFromTierInfoColumn extends SJctrColumn
{

	public SJctrRateFromTierInfoColumn(String sClumnName){
		super(sClumnName);
	}

	@Override
	public void initGuidance(SJctrComUtility utility){
		super.initGuidance(utility);
		setLabel(utility.getGuidance("RATE"));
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
		strRet = poolUtl.toAutoPoolConfRate(tierInfoSetOfPool, 1);

		return strRet;
	}

	@Override
	public int getFilterType()
	{
		return 0;
	}

    @Override
    public int getSortType(){
		return 1;
    }

    /**
     * 【数字編集】
     *
     * 指定された行のオブジェクトから Number(long型)を返します
     */
    @Override
	protected long getNumber(Map<String, Object> dat){
    	long lRate = 0;
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfo = (SJcAutoPoolConfig.TierInfoSetOfPool)getPrimaryKeyObject(dat);
		List tierInfoList = new ArrayList();
		tierInfoList.add(tierInfo);
		// getNumber builds the one-element list that toDispString expects from the row's primary
		// key object.
		String strRate = toDispString(tierInfoList);
		//sort用に、HAIFUN_STRはSJctrPoolUtility.HAIFUN_NUM、"?"は-2を返す。
		if(strRate.equals(SJctrPoolUtility.HAIFUN_STR))
		{
			lRate = SJctrPoolUtility.HAIFUN_NUM;
		}
		else if(strRate.equals("?"))
		{
			lRate = -2;
		}
		else
		{
			// Any other text must be a plain integer: "40", for example, gives 40, while text
			// containing other characters makes Long.valueOf throw NumberFormatException.
			lRate = Long.valueOf(strRate);
		}

		return lRate;
    }

}
