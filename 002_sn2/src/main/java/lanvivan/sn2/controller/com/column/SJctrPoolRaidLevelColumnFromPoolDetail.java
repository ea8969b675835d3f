/*
 * RAID level column for pool rows, labelled from the RAID_LEVEL guidance entry. It requests only
 * the pool detail data kind and formats the first element of the row's data list through the pool
 * utility. It falls back to "?(?)" with a warning when the list is empty or its first element is
 * not a pool detail.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール RAIDレベルセルデータ取得クラス
 * 
 */
public class SJctrPoolRaidLevelColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolRaidLevelColumnFromPoolDetail(String key)
	{
		super(key);
	}
	
	@Override
    public void initGuidance(SJctrComUtility util)
    {
    	super.initGuidance(util);
        setLabel(util.getGuidance("RAID_LEVEL"));
    }

    /** 
     * カラムに必要なデータ種別のリストを取得します。
     * @return Class<? extends SJmoGetKind_IF> カラムに必要なデータ種別のリスト
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    	alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        return alList;
    }

    /** 
     * データのリストから表示文字列を取得します。
     * @param dataList
     */
    public String toDispString(List<?> dataList)
    {
    	String strRtn = "";
		if (null == dataList || 0 == dataList.size())
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?(?)";
		}
		else
		{

			// Only the first element is read; any others are ignored.
			Object obj = dataList.get(0);
			if(obj instanceof SJmoPoolDetail)
			{
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
				SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();
		    	strRtn = poolUtl.toPoolRaidLevelDisplay(poolDtl);
			}
			else
			{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?(?)";
			}
		}
    	return strRtn;
    }
    /** 
	 * 使用するフィルターの種類を取得します。
     * @return フィルター種類
	 */
	public int getFilterType() {
		// Filter type 3 and sort type 2 are used here. No getNumber override is given, unlike the
		// count columns that use sort type 1.
		return 3;
	}
	/** 
     * 使用するソートの種類を取得します。
     * @return ソート種類
     */
    public int getSortType()
    {
        return 2;
    }
}
