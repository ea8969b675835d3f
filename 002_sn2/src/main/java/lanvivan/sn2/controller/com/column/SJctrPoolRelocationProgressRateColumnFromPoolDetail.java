/*
 * Relocation progress rate column for pool rows. getNeedModelData returns the pool detail plus the
 * matching monitor operation info when one is found. toDispString uses the list length to choose
 * "?", a hyphen, or the rate formatted by the pool utility, and caches each numeric rate text in
 * relocateMapNum. getNumber looks the displayed string up in that map, so a row's text must have
 * passed through toDispString before numeric sorting reads it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール再配置進捗率セルデータ取得クラス
 *
 */
public class SJctrPoolRelocationProgressRateColumnFromPoolDetail extends SJctrColumn {

	/**
	 * Maps each displayed progress text to its integer value. Created lazily in toDispString,
	 * filled only there, and read by getNumber.
	 */
	private Map<String,Integer> relocateMapNum = null;

	public SJctrPoolRelocationProgressRateColumnFromPoolDetail(String key)
	{
		super(key);
		setPartsId("RELOCATION_PROGRESS_PERCENT");
	}

	/**
	 * カラムに必要なデータ種別のリストを取得します。
	 * @return Class カラムに必要なデータ種別のリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPbTSMMonitorOperationInfo.class);
		return alList;
	}
	
    /** 
	 * カラムに表示するデータに必要なKeyとModelデータを取得します。
	 * KeyとModelデータを返します。（idx）
	 * @param index Model情報のインデックス（Key主としたいModelのリスト）
	 * @param modelData プール一覧表示データ
	 * @return プールに必要なModelDataのリスト
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		ArrayList retList = new ArrayList();
		// A null or non-pool-detail index yields an empty list, which toDispString shows as "?".
		if (null == index || !(index instanceof SJmoPoolDetail)) { return retList; }
	    
		SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail)index;
		retList.add(idxPoolDetail);

	    List<SJmoPbTSMMonitorOperationInfo> monInfoList = (List<SJmoPbTSMMonitorOperationInfo>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
	    if ((null != monInfoList) && (0 != monInfoList.size())) {
	    	// The monitor info list must be sorted consistently with comparison against a pool
	    	// detail. On a miss only the pool detail is returned, which toDispString shows as a
	    	// hyphen.
	    	int iPoolMonInfIdx = Collections.binarySearch(monInfoList, idxPoolDetail);
		    if(0 <= iPoolMonInfIdx) {
		    	SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);
		    	retList.add(poolmonInf);
			}
		}
		return retList;
	}
	
	/** 
	 * データのリストから表示文字列を取得します。
	 * @param dataList
	 */
	public String toDispString(List<?> dataList)
	{
		String strRtn = "";
		if(relocateMapNum == null){
			// The initial capacity is the table's row count at first display. Entries are never
			// removed, so one stays per distinct rate text shown.
			relocateMapNum = new HashMap<String,Integer>(getTable().getRowCount());
		}
		
		SJmoPbTSMMonitorOperationInfo monOptInfo = new SJmoPbTSMMonitorOperationInfo();
		SJmoPoolDetail poolDTL = new SJmoPoolDetail();

		if (null == dataList || 0 == dataList.size())
		{
			strRtn = "?";
		}
		else if (1 == dataList.size())
		{
			// モニタ情報が無い場合はハイフン
			strRtn = SJctrPoolUtility.HAIFUN_STR;
		}
		else
		{
			// With two or more elements, the pool detail must be at index 0 and the monitor info
			// at index 1; anything else shows "?".
			Object objPoolDTL = dataList.get(0);
			Object objMonOpt = dataList.get(1);
			if (null != objPoolDTL && objPoolDTL instanceof SJmoPoolDetail) {
				poolDTL = (SJmoPoolDetail)objPoolDTL;
				if (null != objMonOpt && objMonOpt instanceof SJmoPbTSMMonitorOperationInfo) { 
					monOptInfo = (SJmoPbTSMMonitorOperationInfo)objMonOpt;
					SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();
					strRtn = poolUtl.toRelocationProgressRateDisplay(monOptInfo ,poolDTL);
					// Only texts other than the hyphen and "?" are cached, e.g. "45" is stored as
					// 45. Integer.valueOf throws NumberFormatException for any other non-numeric
					// text.
					if (!strRtn.equals(SJctrPoolUtility.HAIFUN_STR)) {
						if (!strRtn.equals("?")){
							if(!relocateMapNum.containsKey(strRtn) ){
									int relocateProgressNum = Integer.valueOf(strRtn).intValue();
									relocateMapNum.put(strRtn,relocateProgressNum);
							}
						}
					}
				} else {
					strRtn = "?";
				}
			} else {
				strRtn = "?";
			}
		}
		return strRtn;
	}

    /** 
     * 使用するフィルターの種類を取得します。
     * @return フィルター種類
     */
    public int getFilterType()
    {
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
		// -2：エラー
		long lRtn = 0;

		// A null display string leaves the sort value at 0.
		String dispString = getString(dat);
		if (dispString != null) {
			if (dispString.equals(SJctrPoolUtility.HAIFUN_STR)) {
				lRtn = SJctrPoolUtility.HAIFUN_NUM;
			} else if (dispString.equals("?")) {
				lRtn = -2;
			} else {
				// A text never cached by toDispString makes get return null, and the unboxing then
				// throws NullPointerException.
				lRtn = relocateMapNum.get(dispString).intValue();
			}
		}
		return lRtn;
    }
}
