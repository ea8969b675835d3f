/*
 * Computes the used-capacity column of a migration table for each LDEV row. For a virtual volume,
 * getNumber finds its pool from the cached HDP relations and pool details, then counts actual used
 * plus reserved pages at the pool's page size. createVMPoolCapaString formats the row's first pool
 * detail through the pool utility in the selected unit.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVMBasicUsedColumnFromLdevDetail extends SJctrVMPoolCapacityColumnFromLdevDetail {

	public SJctrVMBasicUsedColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("USED_CAPA"));
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		long lNum = -2;

		Object primaryKeyObj = this.getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) primaryKeyObj;

		// Unlike the remaining-capacity column, this one takes its pools from the pool detail
		// cache.
		List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)
				this.getTable().getDataController().getProxy()
				.getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
		List<SJmoHDPRelation> dpvolList =
				(List<SJmoHDPRelation>) this.getTable()
				.getDataController().getProxy().
				getCache(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);

		if (ldevDetail.getbAouVvol()) {

			SJmoPoolDetail poolDetailData =
					SJctrVolumeMigrationUtility.findHDPRelationData(
							dpvolList,
							poolDetailList,
							ldevDetail);

			String strClmUnit = this.getUnitSelect();
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);

			// Open volumes shown in cylinders and non-virtual rows both yield HAIFUN_NUM.
			if (ldevDetail.getbOpenVolume() &&
					clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {

				lNum = SJctrPoolUtility.HAIFUN_NUM;
			} else {

				long lPageSize = poolDetailData.getPageSize();
				long lPoolPages = poolDetailData.getLPoolActualUsedPages();
				lPoolPages += poolDetailData.getLPoolReservedPages();


				// For example, a page size of 42 with 100 used and 20 reserved pages gives 42 ×
				// 120 = 5040, which is passed to valueOf with UNIT.KB; a product past
				// Long.MAX_VALUE would wrap silently.
				long lPoolCapa = lPageSize * lPoolPages;

				SJctrCapacityUtility cap = this.getTable().getComUtility().getCapacityUtility();
				lNum= cap.valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB);
			}
		} else {
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}
		return lNum;
	}

	@Override
	protected String createVMPoolCapaString(List<?> dataList) {
		String strRtn  = "?";

		// An empty list throws here, and a first element that is not a pool detail fails the cast.
		Object toDispData = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) toDispData;

		String strClmUnit = this.getUnitSelect();

		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

		strRtn = poolUtl.
					toPoolUsedBasicUsableCapacityDisplay(poolDtl, strClmUnit, comUtl);

		return strRtn;
	}

}
