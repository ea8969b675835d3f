/*
 * Computes the depletion threshold column of a migration table for each LDEV row. For a virtual
 * volume, getNumber finds its pool from the cached HDP relations and pool details, gets the
 * threshold text from the pool utility and turns it back into a number.
 * createVMPoolThresholdString returns that same text for the row's first pool detail, so the shown
 * and numeric values come from one formatter.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVMDepletionThresholdColumnFromLdevDetail
		extends SJctrVMPoolThresholdColumnFromLdevDetail {

	public SJctrVMDepletionThresholdColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("THRESHOLD_DEPLETION"));
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		long lNum = -2;


		Object primaryKeyObj = this.getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) primaryKeyObj;

		if (ldevDetail.getbAouVvol()) {
			List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)
					this.getTable().getDataController().getProxy()
					.getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
			List<SJmoHDPRelation> dpvolList =
					(List<SJmoHDPRelation>) this.getTable()
					.getDataController().getProxy().
					getCache(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);

			SJmoPoolDetail poolDetailData =
					SJctrVolumeMigrationUtility.findHDPRelationData(
							dpvolList,
							poolDetailList,
							ldevDetail);



			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

			String strDepThreshold = poolUtl.
										toPoolDepletionThresholdDisplay(poolDetailData);


			// The text maps back as follows: "-" becomes HAIFUN_NUM, "?" becomes -2, and anything
			// else is parsed, so "80" becomes 80; text that is not a whole number throws
			// NumberFormatException.
			if ( strDepThreshold.equals("-")) {
				lNum = SJctrPoolUtility.HAIFUN_NUM;
			} else if (strDepThreshold.equals("?")) {
				lNum = -2;
			} else {
				lNum = Long.parseLong(strDepThreshold);
			}


		} else {
			// Non-virtual rows have no pool threshold.
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}
		return lNum;
	}

	@Override
	protected String createVMPoolThresholdString(List<?> dataList) {
		String strRtn = "?";
		// Only the first element is used, and it must be a pool detail.
		Object toDispData = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) toDispData;

		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

		strRtn = poolUtl.toPoolDepletionThresholdDisplay(poolDtl);

		return strRtn;
	}
}
