/*
 * Shows a pool tier set's priority as its 1-based position in a selection list. The table's data
 * controller caches that list under KEY_CLASS_CHANGE_POOLCONFPATTERN. The column asks for no model
 * kinds, because toDispString reads the row's TierInfoSetOfPool directly. getNumber turns that
 * same text into the numeric sort key.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern.SJctrChangePoolConfPatternDialogDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrPriorityFromTierInfoColumn extends SJctrColumn
{

	public SJctrPriorityFromTierInfoColumn(String sClumnName)
	{
		super(sClumnName);
	}

	@Override
	public void initGuidance(SJctrComUtility utility)
	{
		super.initGuidance(utility);
		setLabel(utility.getGuidance("PRIORITY"));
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
		getTable().getComUtility().getPoolUtility();
		String strRet = "?";
		SJctrChangePoolConfPatternDialogDC ChangePoolConfPatternDialogDC = null;
		//テーブルのDataControllerから選択リストを取得する。
		ChangePoolConfPatternDialogDC = (SJctrChangePoolConfPatternDialogDC)this.getTable().getDataController();

		List selectedList = null;

		selectedList = (List)(ChangePoolConfPatternDialogDC.getCache("KEY_CLASS_CHANGE_POOLCONFPATTERN"));;

		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)(dataList.get(0));
		//選択リスト内の位置(1始まり)を優先順位として返す。
		for(int iIndex = 0; iIndex < selectedList.size(); iIndex++){
			if(selectedList.get(iIndex).equals(tierInfoSetOfPool))
			{
				strRet = String.valueOf(iIndex + 1);
			}
		}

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

    @Override
	protected long getNumber(Map<String, Object> dat){
    	long num = -1;

		List dataList = new ArrayList();
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)getPrimaryKeyObject(dat);
		dataList.add(tierInfoSetOfPool);
		// The row must be in the selection list, because a "?" result makes Long.valueOf throw
		// NumberFormatException; the third listed set, for example, gives 3.
		num = Long.valueOf(toDispString(dataList));;

		return num;
	}

}
