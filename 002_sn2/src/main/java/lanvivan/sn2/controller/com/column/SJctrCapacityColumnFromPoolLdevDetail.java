/*
 * Shows the usable capacity of a pool volume from an SJctrPoolLdevDetail row, which bundles the
 * pool-volume info, its LDEV detail and its pool detail. The display text comes from the pool
 * utility in the unit the user selected. The numeric value used for sorting and filtering is the
 * page count times the pool's page size, converted from KB. Cylinder values use the pool's
 * emulation type after the pool utility maps it, and page values are the raw page count.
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
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * SJmoLdevDetailから採決も表示出来るカラムの手抜き
 * 
 */
public class SJctrCapacityColumnFromPoolLdevDetail extends SJctrCapacityColumn {

	/**
	 * @see SJctrCapacityColumn
	 */
	public SJctrCapacityColumnFromPoolLdevDetail(String key) {
		super(key);
		setPartsId("USABLE_CAPACITY");
	}

	/**
	 *
	 * @see SJctrColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		return alList;
	}

	/**
	 * @see SJctrColumn#toDispString(List)
	 */
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		SJctrPoolLdevDetail poolLdevDetail = null;
		SJmoPoolVolInfo poolVolInfo = null;
		SJmoLdevDetail ldevDtl = null;
		SJmoPoolDetail poolDtl = null;
		String strClmUnit = "";
		SJctrCapacityUtility.UNIT clmUnit = null;
		SJctrComUtility comUtil = null;


		poolLdevDetail = (SJctrPoolLdevDetail) dataList.get(0);
		poolVolInfo = poolLdevDetail.getPoolVolInfo();
		ldevDtl = poolLdevDetail.getLdevDetail();
		poolDtl = poolLdevDetail.getPoolDetail();
		comUtil = getTable().getComUtility();

		strClmUnit = this.getUnitSelect();
		// The selected unit string goes through UNIT.valueOf, so it must be the exact name of a
		// UNIT constant.
		clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);

		strRtn = comUtil.getPoolUtility().toPoolVolCapaDisplay( poolVolInfo, ldevDtl, poolDtl, clmUnit, comUtil );
		return strRtn;
	}

	/**
	 * カラムのフィルタータイプを取得
	 * @return フィルタータイプの定数
	 */
	public int getFilterType() {
		return 4;
	}

	/**
	 * カラムのソートタイプを取得
	 * @return ソートタイプの定数
	 */
	public int getSortType() {
		return 1;
	}

	/**
	 * @see SJctrColumn#getNumber(Map<String, Object>)
	 */
	protected long getNumber(Map<String, Object> dat) {
		SJctrPoolLdevDetail poolLdevDtl = null;
		SJmoPoolVolInfo poolVolInfo = null;
		SJmoPoolDetail poolDtl = null;

		long	lPoolVolPages = 0;
		long	lPageSize = 0;
		long	lPoolVolCapa = 0;
		long	lPoolVolBlock = 0;


		poolLdevDtl = (SJctrPoolLdevDetail) getPrimaryKeyObject(dat);
		poolVolInfo = poolLdevDtl.getPoolVolInfo();
		poolDtl = poolLdevDtl.getPoolDetail();


		lPoolVolPages = poolVolInfo.getLPoolVolPages();
		lPageSize = poolDtl.getPageSize();
		// The product is in KB, as the comment below says. For example, 100 pages with a page size
		// of 64 give 6400, which valueOf then converts from KB to the base unit.
		lPoolVolCapa = lPoolVolPages * lPageSize;


		// 単位変換、容量はKB
		lPoolVolBlock = getTable().getComUtility().getCapacityUtility().valueOf(lPoolVolCapa, SJctrCapacityUtility.UNIT.KB);

		return lPoolVolBlock;
	}

	/**
	 * @see SJctrColumn#getCylinderNumber(Map<String, Object>)
	 */
	protected long getCylinderNumber(Map<String,Object> dat) {
		SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)getPrimaryKeyObject(dat);
		poolLdevDtl.getPoolVolInfo();
		SJmoPoolDetail poolDtl = poolLdevDtl.getPoolDetail();
		int emuType = poolDtl.getEmulationType();

		//POOLのエミュレーションタイプを分岐
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		// The pool's emulation type is remapped by the pool utility before conversion, so
		// cylinders are computed for the mapped type rather than the raw pool value.
		emuType = poolUtl.changeEmulationType(emuType);

		// Reuses getNumber, so cylinders derive from pages times page size converted from KB.
		long block = getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue(block, emuType);
		return cylinder;
	}

	/**
	 * @see SJctrColumn#getPageNumber(Map<String, Object>)
	 */
	protected long getPageNumber(Map<String,Object> dat) {
		SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)getPrimaryKeyObject(dat);
		SJmoPoolVolInfo poolVolInfo = poolLdevDtl.getPoolVolInfo();

		// Returns the pool volume's page count directly, without the page-size multiplication that
		// getNumber applies.
		return poolVolInfo.getLPoolVolPages();
	}



}
