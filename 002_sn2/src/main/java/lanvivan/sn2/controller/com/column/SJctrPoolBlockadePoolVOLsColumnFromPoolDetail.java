/*
 * Shows whether the system option for blocking pool VOLs is set, for a pool-detail row. The
 * constructor fixes the option mask. getNeedModelData records the DRU flag from the model data in
 * a field and then delegates to the base class. toDispString uses that flag together with the pool
 * type to choose between the masked option text and a hyphen, so getNeedModelData has to run first
 * for the flag to take effect.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *
 * システムオプションで、POOL VOLを閉塞するかどうかのカラムである。
 *
 */
public class SJctrPoolBlockadePoolVOLsColumnFromPoolDetail extends SJctrColumn {

	/**
	 * システムオプションのマスク用情報
	 * <br>
	 */
	protected long systemOptMask = 0;

	/** ライセンス情報 */
	SJctrLicenseContainer licensecontainer = null;
	/** DRUライセンスの有無 */
	boolean bLicense_DRU = false;

	/**
	 *
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolBlockadePoolVOLsColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("BLOCKADE_POOL");
		//システムオプションのマスクをセットする。
		systemOptMask = 1073741824L;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){

		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

		return alList;
	}

	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Boolean> druFlagList = (List<Boolean>)modelData.get(SJctrPoolUtility.KEY_DRU_FLAG);
		// Only element 0 of the flag list is read. A missing or empty list keeps the previous
		// value (false at start) and logs a warning.
		if (druFlagList != null && ! druFlagList.isEmpty()) {
			this.bLicense_DRU = druFlagList.get(0).booleanValue();
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "druFlagList is null or Empty");
		}
		return super.getNeedModelData(index, modelData);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		//戻り値用文字列
		String strRtn = "?";

		//Poolユーティリティクラスのインスタンスを取得する。
		SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();

		// A null or empty list, or a first element of another type, leaves the cell as "?".
		if(null == dataList || 0 >= dataList.size()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}else{
			Object obj = dataList.get(0);
			if(obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
				boolean bLicense = true;

				// Only open pools use the DRU flag. An open pool with the flag true shows the
				// option masked by systemOptMask; an open pool with the flag false, and any
				// non-open pool, show a hyphen.
				if(SJctrPoolUtility.isOpenPool(poolDtl)) {
					bLicense = this.bLicense_DRU;
				} else {
					bLicense = false;
				}

				if (bLicense) {
					//Poolユーティリティ(SJctrPoolUtility)を使って文字列を返す
					strRtn = poolUtl.toPoolSystemOptionDisplay(poolDtl, systemOptMask);
				} else {
					strRtn = SJctrPoolUtility.HAIFUN_STR;
				}

			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
			}
		}
		return strRtn;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 3;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType(){
		return 0;
	}

}
