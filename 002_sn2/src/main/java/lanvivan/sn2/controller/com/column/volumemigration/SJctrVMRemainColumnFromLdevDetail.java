/*
 * Column showing the remaining capacity of a virtual volume's pool. Unlike the base, getNumber
 * reads pool data from the pool list of the first SJctrAvailableTargetVolsData cached under
 * "KEY_TARGET_VOLUMES", so sorting and cylinder values follow the newest figures. The display
 * string uses the pool handed in by getNeedModelData instead.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrAvailableTargetVolsData;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *  残量（仮想ボリュームの時のみ表示する）。
 */
public class SJctrVMRemainColumnFromLdevDetail extends SJctrVMPoolCapacityColumnFromLdevDetail {

	/** インスタンスを生成する
	 * @param key キーを指定する
	 */
	public SJctrVMRemainColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("REMAINING"));
	}

	/**
	 * Returns the remaining capacity in blocks for a virtual volume. It returns HAIFUN_NUM for a
	 * normal volume, and also for an open volume when the column unit is cylinders. The
	 * target-volumes cache must hold at least one entry.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		long lNum = -2;

		// ブロック単位
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = 
				(SJmoLdevDetail)primaryKeyObj;

		// 最新のDP関係リストを取得
		@SuppressWarnings("unchecked")
		List<SJmoHDPRelation> dpvolList = 
				(List<SJmoHDPRelation>)getTable().getDataController().getProxy().getCache(
						SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
		

		// ＊＊＊最新のプール情報を取得する

		// 移動ボリューム画面に表示されている残値・閾値・使用率情報から取得する
		@SuppressWarnings("unchecked")
		List<SJctrAvailableTargetVolsData> targetVolsDataList = 
				(List<SJctrAvailableTargetVolsData>)getTable().getDataController().
				getProxy().getCache(
						"KEY_TARGET_VOLUMES");
		SJctrAvailableTargetVolsData targetVolsData = targetVolsDataList.get(0);
		List<SJmoPoolDetail> latestPoolDetailList = targetVolsData.getPoolList();


		
		if ( ldevDetail.getbAouVvol() ) {
			
			// プールが必要
			SJmoPoolDetail poolDetailData = 
					SJctrVolumeMigrationUtility.findHDPRelationData
					(dpvolList, latestPoolDetailList, ldevDetail);


			// 単位を取得
			String strClmUnit = getUnitSelect();
			// valueOf throws IllegalArgumentException if the selected unit string does not name a
			// UNIT constant.
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
			
			if ( ldevDetail.getbOpenVolume() && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL) ) {
				// OPENボリューム＋シリンダ単位
				lNum = SJctrPoolUtility.HAIFUN_NUM;
			} else {

				// 取得したプールリストから残量を取得
				SJctrComUtility comUtl = getTable().getComUtility();
				comUtl.getVmUtility();
				// Always computed in blocks whatever the column unit, because the base
				// getCylinderNumber converts this block count into cylinders itself.
				lNum = SJctrVolumeMigrationUtility.toPoolRemainCapa(
					poolDetailData, SJctrCapacityUtility.UNIT.BLOCK, comUtl);
			}
		} else {
			// 通常ボリュームは−に
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}

		return lNum;
	}


	@Override
	protected String createVMPoolCapaString(List<?> dataList)
	{
		String strRtn = "?";
		Object toDispData = dataList.get(0);
		// Only reached from toDispString after the first element has tested as SJmoPoolDetail, so
		// the cast holds.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)toDispData;

		// 単位を取得
		String strClmUnit = getUnitSelect();
		SJctrComUtility comUtl = getTable().getComUtility();
		comUtl.getVmUtility();
		strRtn = SJctrVolumeMigrationUtility.
				toPoolRemainCapacityDisplay(poolDtl, strClmUnit, comUtl);

		return strRtn;
	}
	

}
