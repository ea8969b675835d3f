/*
 * Shows a pool's capacity saving rate and sorts the column by the rate's number rather than its
 * text. Row data is the base column's data plus the matching pool used-capacity entry.
 * toDispString computes the rate and records each displayed string together with its integer, and
 * getNumber maps a cell's string back through that record. Subclasses choose which rate is shown
 * by overriding setColumnInfo.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;

/***************************************************************************
 * <<クラス説明>>
 *	プールの容量削減効果率をテーブルセルに表示する為のカラム。
 * プールID を主キーとして受け取り
 * プール情報を得てフォーマットを行う。
 *
 *
**************************************************************************/
public class SJctrEffectSavingRateColumnFromPoolDetail extends SJctrColumn {

	/**
	 * Maps each displayed string to its numeric rate. It holds the shared empty map until the
	 * first toDispString call replaces it with a HashMap.
	 */
	private Map<String, Integer> savingRateMap = Collections.emptyMap();

	/**
	 * Passed to the pool utility to choose the rate. Subclasses set their own value in
	 * setColumnInfo.
	 */
	protected byte effectType = -1;
	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ。
	 ******************************************************************/
	public SJctrEffectSavingRateColumnFromPoolDetail(String key){
		super(key);
		// setColumnInfo runs inside this constructor, before any subclass field initializers, so
		// an override may only use fields declared here or above.
		setColumnInfo();
	}
	
	/**
	 * <<メソッド説明>>
	 * 表示項目情報やタイプをセット
	 * 本メソッドはオーバーライド推奨
	 */
	protected void setColumnInfo() {
		setPartsId("SAVING_RATE");
		effectType = -1;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  フィルター種別を返す。
	 *
	 ******************************************************************/
	@Override
	public int getFilterType() {
		return 0;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  ソート種別の取得を行う。
	 *
	 ******************************************************************/
	public int getSortType() {
		/** 数値で処理 */
		return 1;
	}

	@Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> retList
				= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		retList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		retList.add(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);
		return retList; 
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) { 

		List<Object> retList = (List<Object>) super.getNeedModelData(index, basicData);

		List<SJmoPoolUsedCapacity> poolUseCapInfoList
				= (List<SJmoPoolUsedCapacity>) basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);
		// If no used-capacity entry matches the pool index, nothing is appended. A list shorter
		// than two entries then makes toDispString show ?.
		SJmoPoolUsedCapacity poolUseCapInfo = SJctrPoolUtility.getPoolUsedCapacityInfo((SJmoPoolIndex)index, poolUseCapInfoList);
		if (poolUseCapInfo != null) {
			retList.add(poolUseCapInfo);
			
		}
		return retList;
	}

	/** 
	 * <<メソッド説明>>
	 *  プール詳細情報とプール使用容量情報から文字列を作成する。
	 *
	 *	 ＜返却値＞
	 *	 String 変換した文字列
	 *
	 */
	public String toDispString(List<?> dataList) {

		if (savingRateMap==Collections.EMPTY_MAP) {
			// Sized by the row count once. The ? and hyphen placeholders are seeded so they sort
			// as -2 and HAIFUN_NUM.
			int rowCount = getTable().getRowCount();
			savingRateMap = new HashMap<String, Integer>(rowCount);
			savingRateMap.put("?", -2);
			savingRateMap.put(SJctrPoolUtility.HAIFUN_STR, SJctrPoolUtility.HAIFUN_NUM);
		}
		
		if (dataList == null || dataList.size() < 2) { 
			return "?";
		}

		SJmoPoolDetail poolDtl = (SJmoPoolDetail)dataList.get(0);
		String	strClmUnit = getTable().getUnitMenu();
        
        /** 単位指定が cyl の場合で、内蔵LDEVは表示値なし */
        if((strClmUnit != null) && (strClmUnit.equals(SJctrCapacityUtility.UNIT.CYL.name())) && (poolDtl.getEmulationType() == 0x00)){
        	return SJctrPoolUtility.HAIFUN_STR;	// Haifun シンボル
        }
		
		SJmoPoolUsedCapacity poolUseCap = (SJmoPoolUsedCapacity)dataList.get(1);

		int savingRate = SJctrPoolUtility.getSavingEffectRate(poolUseCap, effectType, poolDtl);
		String strSavingRate = SJctrComUtility.toDecString(savingRate);
		// Storing the integer lets sorting use the value; any string never recorded sorts as -2 in
		// getNumber.
		savingRateMap.put(strSavingRate, savingRate);
		return strSavingRate;
	
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long ret = -2L;
		String strSavingRate = getString(dat);
		Integer getValue = savingRateMap.get(strSavingRate);
		if (getValue!=null) {
			ret = getValue;
		}
		return ret;
	}
}
