/*
 * Supplies the used pool capacity column for LDEV detail rows in the volume migration views.
 * initGuidance sets the label after the parent's setup. getNumber finds the row's pool through the
 * cached HDP relation and pool detail lists and derives a number from it. createVMPoolCapaString
 * formats the first pool detail of the list it is given in the column's selected unit. Both paths
 * depend on the table's data controller cache and common utility.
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

public class SJctrVMUsedColumnFromLdevDetail extends SJctrVMPoolCapacityColumnFromLdevDetail
{
	public SJctrVMUsedColumnFromLdevDetail(String key)
	{
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("USED_CAPA"));
	}

	@Override
	protected long getNumber(Map<String, Object> dat)
	{
		long lNum = -2;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)primaryKeyObj;
		List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)getTable().getDataController().getProxy().getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
		List<SJmoHDPRelation> dpvolList = (List<SJmoHDPRelation>)getTable().getDataController().getProxy().getCache(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
		// Only rows whose getbAouVvol is true get a computed value; every other row gets
		// HAIFUN_NUM.
		if (ldevDetail.getbAouVvol()) {
			SJmoPoolDetail poolDetailData = SJctrVolumeMigrationUtility.findHDPRelationData(dpvolList, poolDetailList, ldevDetail);
			String strClmUnit = getUnitSelect();
			// Enum.valueOf throws IllegalArgumentException if the selected unit string is not the
			// exact name of a UNIT constant.
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
			// An open volume shown in CYL units gets HAIFUN_NUM rather than a capacity.
			if (ldevDetail.getbOpenVolume() && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				lNum =  SJctrPoolUtility.HAIFUN_NUM;
			} else {
				long lPageSize = poolDetailData.getPageSize();
				long lPoolPages = poolDetailData.getPoolUsedPages();
				// Reserved pages count as used here, so 100 used pages plus 20 reserved pages
				// gives 120.
				lPoolPages += poolDetailData.getLPoolReservedPages();
				// The page count times the page size is passed to valueOf with UNIT.KB as its
				// unit; a page size of 42 with 120 pages gives 5040.
				long lPoolCapa = lPageSize * lPoolPages;
				SJctrCapacityUtility capaUtl = getTable().getComUtility().getCapacityUtility();
				lNum = capaUtl.valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB); 
			}
		} else {
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}
		return lNum;
	}

	/**
	 * Only the first list element is displayed, so the list must be non-empty and must start with
	 * a SJmoPoolDetail. The "?" default is always replaced by the pool utility's result.
	 */
	@Override
	protected String createVMPoolCapaString(List<?> dataList)
	{
		String strRtn = "?";
		Object toDispData = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)toDispData;
		
		String strClmUnit = getUnitSelect();
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		strRtn = poolUtl.toPoolUsedCapacityDisplay(poolDtl, strClmUnit, comUtl, true);
		 
		return strRtn;
	}

}
