/*
 * Number-of-paths column for LDEV-detail rows, labelled from the NUM_OF_PATH guidance entry.
 * getNeedModelKind asks only for the LDEV detail data kind. toDispString formats the first list
 * element through the pool utility. getNumber sorts by the LU path count read from the row's
 * primary key object, not by the display text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールのパス数表示クラス
 * 
 */
public class SJctrPoolNumberofPathsFromLdevDetailColumn extends SJctrColumn {

	public SJctrPoolNumberofPathsFromLdevDetailColumn(String key)
	{
		super(key);
	}
	
	@Override
    public void initGuidance(SJctrComUtility util)
    {
    	super.initGuidance(util);
        setLabel(util.getGuidance("NUM_OF_PATH"));
    }

    /** 
     * カラムに必要なデータ種別のリストを取得します。
     * @return Class<? extends SJmoGetKind_IF> カラムに必要なデータ種別のリスト
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    	// This is the only data kind requested, so toDispString expects an SJmoLdevDetail at index
    	// 0.
    	alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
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
			// A warning is logged and "?" shown when there is no data for the row.
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		}
		else
		{

			// Only the first element is read and any later ones are ignored. A first element of
			// another type logs a warning and shows "?".
			Object obj = dataList.get(0);
			if(obj instanceof SJmoLdevDetail)
			{
				SJmoLdevDetail ldevDtl = (SJmoLdevDetail)obj;
				SJctrComUtility comUtl = this.getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		    	strRtn = poolUtl.toNumberofPathsDisplay(ldevDtl, comUtl);
			}
			else
			{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}
		}
    	return strRtn;
    }

	/** 
	 * 使用するフィルターの種類を取得します。
     * @return フィルター種類
	 */
	public int getFilterType() {
		return 0;
	}

	/** 
     * 使用するソートの種類を取得します。
     * @return ソート種類
     */
    public int getSortType()
    {
        return 1;
    }

	/** 
     *  ソートを行う為の数値に変換して返します。 
	 * @param dat データ行（ソート対象選択行）
	 * @return ソートを行う為の数値
	 */
	protected long getNumber(Map<String, Object> dat) {
		// The primary key object is cast to SJmoLdevDetail, so a row keyed by another type throws
		// ClassCastException here.
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail)this.getPrimaryKeyObject(dat);
		long lPathNum = ldevDtl.getILUPathNumber();
		return lPathNum;
	}

}
