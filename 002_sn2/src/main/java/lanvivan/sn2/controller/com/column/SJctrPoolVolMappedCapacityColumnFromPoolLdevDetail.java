/*
 * Supplies a pool-volume column showing the mapped capacity of each pool volume in the unit
 * selected for the column. The display text comes from the pool utility. Sorting starts from the
 * used-page count. getNumber multiplies it by the pool's page size to get KB and passes that to
 * the capacity utility, and getCylinderNumber converts that result to cylinders by emulation type.
 * Negative values, such as -2 for missing data, pass through each step unchanged.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * SJctrPoolVolMappedCapacityColumnFromPoolLdevDetail
 * 
 * カラムでのプールボリュームのマップ済み容量
 */

public class SJctrPoolVolMappedCapacityColumnFromPoolLdevDetail extends SJctrCapacityColumn{
	/**
	 * コンストラクタ
	 */
	public SJctrPoolVolMappedCapacityColumnFromPoolLdevDetail(
		String key		//＜I＞行キー
	) {
		super(key);

		setPartsId("MAPPED");
	}

	/* 
	 * LDEV詳細の取得種別を返す。
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF> > alList = 
			new ArrayList<Class<? extends SJmoGetKind_IF> > ();
		alList.add( SJmoGetLdevDetail.class );
		return alList;
	}

	/* 
	 * プールボリュームのマップ済み容量の表示文字列を返します。
	 */
	public String toDispString(
		List<?> list	//＜I＞dataList
	) {  
		SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)list.get(0);
		SJmoPoolVolInfo poolVolInfo = poolLdevDetail.getPoolVolInfo();
		SJmoLdevDetail ldevDtl = poolLdevDetail.getLdevDetail();
		SJmoPoolDetail poolDtl = poolLdevDetail.getPoolDetail();
		SJctrComUtility comUtil = getTable().getComUtility();
		// The unit string comes from the column's own selection. UNIT.valueOf throws
		// IllegalArgumentException if the string is not the name of a UNIT constant.
		String strClmUnit = getUnitSelect(); 
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		String strRtn = comUtil.getPoolUtility().toPoolVolMappedCapaDisplay(poolVolInfo, ldevDtl, poolDtl, clmUnit, comUtil);
		return strRtn;
	}

	public int getFilterType(){
		return 4;
	}


	public int getSortType(){
		return 1;
	}


	/**
	 * マップ済み容量の数値を返します。
	 */
	protected long getNumber(Map<String,Object> dat) {

		// A negative page count is a marker, not a size, and is returned as it is.
		long ret = getPageNumber(dat);

		if(ret < 0 ){
			//null/Haifun は行わない。
		}
		else{

			SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)getPrimaryKeyObject(dat);
			SJmoPoolDetail poolDtl = poolLdevDtl.getPoolDetail();

			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();

			// For example, 10 used pages with a page size of 42 give 420, which the next step
			// treats as a KB amount.
			long lPageSize = poolDtl.getPageSize();
			//ページ単位で作ったので、元のKB単位に戻す。
			long lPoolVolUsedCapa = ret * lPageSize;

			// The KB figure is handed to the capacity utility's valueOf for conversion.
			ret = capaUtil.valueOf((long)lPoolVolUsedCapa, SJctrCapacityUtility.UNIT.KB);
		}

		return ret;
	}

	/*
	 * （PlVolへの）マップされたPageを返す。
	 * [ソート用の仮想単位]用。
	 */
	protected long getPageNumber(Map<String, Object> dat) {
		
		// The row key must be a SJctrPoolLdevDetail; only its pool volume info and LDEV detail are
		// checked for null.
		SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)getPrimaryKeyObject(dat);
		SJmoPoolVolInfo poolVolInfo = poolLdevDtl.getPoolVolInfo();
		SJmoLdevDetail ldevDtl = poolLdevDtl.getLdevDetail();

		if(null==poolVolInfo || null==ldevDtl){

			// Missing pool volume info or a missing LDEV detail gives -2, the same unknown marker
			// that getNumber passes through.
			return -2L;
		}
		else{
			//ｴﾐｭﾚｰｼｮﾝﾀｲﾌﾟ、ソート単位
			int iEmulation = ldevDtl.getIEmulationType();

			String strClmUnit =	getUnitSelect();
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);

			//エミュレーションタイプ625かつシリンダ単位の場合はハイフン扱い
			if(iEmulation == 625 && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL) ){
				return SJctrPoolUtility.HAIFUN_NUM;
			}

			// Raw used-page count; getNumber turns it into a capacity.
			return poolVolInfo.getLPoolVolUsedPages();
		}
	}

	/* 
	 * マップ済み容量をシリンダ数で返す。
	 */
	protected long getCylinderNumber(Map<String,Object> dat) {
		// Starts from getNumber's converted value, so the page-size and KB steps are already done
		// before toCylValue runs.
		long ret = getNumber(dat);
		if(ret < 0 ){
			//null/Haifun は行わない。
		}
		else{
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();

			SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)getPrimaryKeyObject(dat);
			SJmoLdevDetail ldevDetail = poolLdevDtl.getLdevDetail();

			int emuType = ldevDetail.getIEmulationType();
			// Cylinder conversion depends on the LDEV's emulation type, which is read again from
			// the row key.
			long val = capaUtil.toCylValue(ret, emuType);
			ret = val;
		}

		return ret;
	}
}
