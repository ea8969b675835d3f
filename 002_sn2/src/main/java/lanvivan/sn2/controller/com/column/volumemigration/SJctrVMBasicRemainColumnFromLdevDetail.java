/*
 * Computes the remaining-capacity column of a migration table for each LDEV row. getNumber finds
 * the pool behind a virtual volume. It joins the row's LDEV detail with the cached HDP relations
 * and with the pool list of the first target-volumes cache entry, then returns that pool's
 * remaining capacity in blocks. createVMPoolCapaString formats the row's first pool detail in the
 * selected unit.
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

public class SJctrVMBasicRemainColumnFromLdevDetail extends SJctrVMPoolCapacityColumnFromLdevDetail {

	public SJctrVMBasicRemainColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("REMAINING"));
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		// -2 is only a starting value; every branch below overwrites it.
		long lNum = -2;


		Object primaryKeyObj = this.getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) primaryKeyObj;
		List<SJmoHDPRelation> dpvolList =
				(List<SJmoHDPRelation>) this.getTable()
				.getDataController().getProxy().
				getCache(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);

		List<SJctrAvailableTargetVolsData> targetVolsDataList =
				(List<SJctrAvailableTargetVolsData>) this.getTable()
				.getDataController().getProxy()
				.getCache("KEY_TARGET_VOLUMES");

		// The pool list comes from the first target-volumes entry, not from the pool detail cache,
		// so that cache must hold at least one entry or get(0) throws.
		SJctrAvailableTargetVolsData targetVolsData = targetVolsDataList.get(0);
		List<SJmoPoolDetail> latestPoolDetailList = targetVolsData.getPoolList();


		if (ldevDetail.getbAouVvol()) {

			SJmoPoolDetail poolDetailData =
					SJctrVolumeMigrationUtility.findHDPRelationData(
							dpvolList,
							latestPoolDetailList,
							ldevDetail);

			String strClmUnit = this.getUnitSelect();
			// valueOf throws IllegalArgumentException if the selected unit string matches no UNIT
			// constant.
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);

			// An open volume shown in cylinders gets HAIFUN_NUM instead of a figure.
			if (ldevDetail.getbOpenVolume() &&
					clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {

				lNum = SJctrPoolUtility.HAIFUN_NUM;
			} else {

				SJctrComUtility comUtl = this.getTable().getComUtility();
				comUtl.getVmUtility();

				// The number is always in blocks, whatever unit the column shows.
				lNum = SJctrVolumeMigrationUtility.toPoolRemainCapa(
						poolDetailData, SJctrCapacityUtility.UNIT.BLOCK, comUtl);


			}
		} else {
			// Rows that are not virtual volumes have no pool, so they get HAIFUN_NUM.
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}
		return lNum;
	}

	@Override
	protected String createVMPoolCapaString(List<?> dataList) {
		String strRtn  = "?";

		// Only the first element is used; an empty list throws, and any other type fails the cast.
		Object toDispData = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) toDispData;

		String strClmUnit = this.getUnitSelect();


		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrVolumeMigrationUtility vmUtility = comUtl.getVmUtility();

		strRtn = vmUtility.toPoolBasicRemainCapacityDisplay(poolDtl, strClmUnit, comUtl);


		return strRtn;
	}

}
