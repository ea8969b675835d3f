/*
 * Reduced FMC capacity column for pool rows, built on the capacity column base. toDispString
 * formats the first pool detail in the unit chosen for the column. getNumber derives the sort
 * value directly as FMC logical used sub-blocks minus actual used sub-blocks, with -2 and hyphen
 * codes for special cases. getPageNumber and getCylinderNumber convert that same value into pages
 * or cylinders, so they rely on getNumber returning its special codes unchanged.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールFMC削減容量表示クラス
 */
public class SJctrPoolReducedFMCCapacityColumnFromPoolDetail extends SJctrCapacityColumn{

	public SJctrPoolReducedFMCCapacityColumnFromPoolDetail(String key)
	{
		super(key);
		setPartsId("REDUCED");
	}

    /** 
     * カラムに必要なデータ種別のリストを取得します。
     * @return Class<? extends SJmoGetKind_IF> カラムに必要なデータ種別のリスト
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    	// Only pool detail data is requested, so index 0 of the row's list is expected to be an
    	// SJmoPoolDetail.
    	alList.add(SJmoGetPoolDetail.class);
        return alList;
    }
    
    /** 
     * データのリストから表示文字列を取得します。
     * @param dataList
     */
    public String toDispString(List<?> dataList)
    {
    	String strRtn = "?";
    	if ((dataList == null) || (dataList.isEmpty())) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
			return strRtn;
		}
    	Object objPoolDTL = dataList.get(0);
    	// A null or non-pool-detail first element is logged and shown as "?".
    	if (objPoolDTL == null || objPoolDTL instanceof SJmoPoolDetail == false){
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "objPoolDTL = " + objPoolDTL);
    		return strRtn;
    	}
    	SJmoPoolDetail poolDTL = (SJmoPoolDetail)objPoolDTL;
		// The column's selected unit is passed to the formatter, so the displayed text changes
		// with the unit choice.
		String strClmUnit = getUnitSelect();
		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
    	strRtn = poolUtl.toPoolReducedFMCCapacityDisplay(poolDTL, strClmUnit, comUtl);
    	return strRtn;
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
	 * 使用するフィルターの種類を取得します。
	 * @return フィルター種類
	 */
	@Override
	public int getFilterType() {
		return 4;
	}
	
    /**
	 * ソートを行う為の数値に変換して返します。 
	 * @param dat データ行（ソート対象選択行）
	 * @return ソートを行う為の数値
	 */
	protected long getNumber(Map<String, Object> dat) {
    	long lRtn = 0;
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		// -2 marks a row without a pool detail.
		if(poolDetail == null) { return -2; }
		// FMC実ページが無い場合はハイフン
		if(0 == poolDetail.getLPoolFmcActualPages()) {
			return SJctrPoolUtility.HAIFUN_NUM;
		}
		int iEmulation = poolDetail.getEmulationType();
		String strClmUnit = getUnitSelect();
		// valueOf throws IllegalArgumentException if the selected unit string is not an UNIT
		// constant name.
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		// Emulation type 0 combined with the CYL unit returns the hyphen code instead of a
		// sub-block count.
		if(iEmulation == 0) {
 			if(clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return SJctrPoolUtility.HAIFUN_NUM;
			}
		}
		// Example: 1000 logical used and 600 actual used sub-blocks give 400.
		lRtn = poolDetail.getLPoolFmcLogicalUsedSubBlocks() - poolDetail.getLPoolFmcActualUsedSubBlocks();
		return lRtn;
	}
	
	/** 
	 *  ソートを行う為のページ数を返します。
	 * @param dat データ行（ソート対象選択行）
	 * @return ソートを行う為のページ数
	 */
	protected long getPageNumber(Map<String, Object> dat) {
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		if(poolDetail == null) { return -2; }
	 	// getNumber repeats the null check, so a missing pool detail returns -2 either way.
	 	long ret = getNumber(dat);
	 	// Only a positive value is converted. Zero and negative codes such as -2 pass through
	 	// unchanged.
	 	if(ret > 0) {
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			int iEmulation = poolDetail.getEmulationType();
			// The emulation type is mapped through changeEmulationType before getPages uses it.
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			ret = poolUtl.getPages(iEmulation, ret, comUtl);
	    }
	    return ret;
	}
	
	/** 
     * ソートを行う為のシリンダー数を返します。
	 * @param dat データ行（ソート対象選択行）
	 * @return ソートを行う為のシリンダー数
	 */
	protected long getCylinderNumber(Map<String, Object> dat) {
    	long ret = getNumber(dat);
    	// Unlike getPageNumber this also converts zero. A null pool detail never reaches this
    	// branch, because getNumber already returned -2 for it.
    	if(ret >= 0) {
    		SJctrComUtility comUtl = this.getTable().getComUtility();
    		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
    		SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();	
    		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
    		
    		int iEmulation = poolDetail.getEmulationType();
    		iEmulation = poolUtl.changeEmulationType(iEmulation);
    		ret = capaUtil.toCylValue(ret, iEmulation);
    		
    	}
		return ret;
	}

}
