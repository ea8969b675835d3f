/*
 * Supplies the pool warning threshold column for LDEV detail rows in the volume migration views.
 * getNumber and createVMPoolThresholdString both take their value from the pool utility's warning
 * threshold display string, so the sort number matches the shown text. getNumber first finds the
 * row's pool through the cached HDP relation and pool detail lists. createVMPoolThresholdString
 * formats the first pool detail of the list it is given.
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

public class SJctrVMWarningThresholdColumnFromLdevDetail  extends SJctrVMPoolThresholdColumnFromLdevDetail
{

	public SJctrVMWarningThresholdColumnFromLdevDetail(String key)
	{
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("THRESHOLD_WARNING"));
	}

	@Override
	protected long getNumber(Map<String, Object> dat)
	{
		long lNum = -2;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)primaryKeyObj;
		// The cache lookups run only for rows whose getbAouVvol is true; all other rows get
		// HAIFUN_NUM.
		if (ldevDetail.getbAouVvol()) {
			List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)getTable().getDataController().getProxy().getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
			List<SJmoHDPRelation> dpvolList = (List<SJmoHDPRelation>)getTable().getDataController().getProxy().getCache(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
			SJmoPoolDetail poolDetailData = SJctrVolumeMigrationUtility.findHDPRelationData(dpvolList, poolDetailList, ldevDetail);
			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			String strWarnThreshold = poolUtl.toPoolWarningThresholdDisplay(poolDetailData);
			// The display text is mapped back to a number: "-" becomes HAIFUN_NUM and "?" becomes
			// -2. Any other text must parse as a long, so "80" gives 80, and any other non-numeric
			// text throws NumberFormatException.
			if (strWarnThreshold.equals("-")) {
				lNum = SJctrPoolUtility.HAIFUN_NUM;
			} else if(strWarnThreshold.equals("?")) {
				lNum = -2;
			} else {
				lNum = Long.parseLong(strWarnThreshold);
			}
		} else {
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}
		return lNum;
	}

	@Override
	protected String createVMPoolThresholdString(List<?> dataList)
	{
		String strRtn = "?";
		Object toDispData = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)toDispData;
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		strRtn = poolUtl.toPoolWarningThresholdDisplay(poolDtl);
		 
		return strRtn;
	}
	

}
