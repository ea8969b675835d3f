/*
 * Reuses the pool total-capacity column for pool used capacity, with the label replaced by the
 * USED_CAPA guidance text. getNumber returns HAIFUN_NUM for emulation type 0 in cylinder units;
 * otherwise it multiplies the used pages by the page size and converts the result, taken as KB,
 * with the raw emulation type. getPageNumber returns the used page count with no unit or emulation
 * check. getCylinderNumber remaps the emulation type and converts getNumber's value to cylinders.
 * toDispString passes the first list element to the pool utility's used-capacity display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolUsedCapacityColumnFromPoolDetail extends SJctrPoolTotalCapacityColumnFromPoolDetail {

	public SJctrPoolUsedCapacityColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent's setup runs first, so the label set here replaces whatever label the parent
		// assigned.
		super.initGuidance(util);
		this.setLabel(util.getGuidance("USED_CAPA"));
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		
		SJmoPoolDetail poolDetail = null;
		String strCapaUnit = "";

		SJctrComUtility comUtil = null;

		// A null or empty list returns "?" without logging, and the first element is then cast
		// directly with no type check.
		if( dataList == null ||  dataList.size() == 0 ) return strRtn;
		poolDetail = (SJmoPoolDetail)dataList.get(0);
		strCapaUnit = this.getUnitSelect();
		comUtil = this.getTable().getComUtility();
		strRtn = comUtil.getPoolUtility().toPoolUsedCapacityDisplay(poolDetail, strCapaUnit, comUtil);
		
		return strRtn;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
		int iEmulation = 625;
		
		long lPoolPages = 0L;
		long lPoolPageSize = 0L;
		long lPoolCapa = 0L;
		long lPoolBlock = 0L;

		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		
		iEmulation = poolDetail.getEmulationType();
		String strClmUnit = this.getUnitSelect();
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		// This test uses the raw emulation type, and valueOf below receives the raw type too;
		// changeEmulationType is never applied in this method.
		if(iEmulation==0  // エミュレーションタイプが0
			&& clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) // かつ、シリンダ単位
		{	lPoolBlock = SJctrPoolUtility.HAIFUN_NUM;
		}
		else
		{
			//データ入手
			lPoolPages = poolDetail.getPoolUsedPages();    // 使用ページ
			lPoolPageSize = poolDetail.getPageSize();// プールページサイズ
			// Example: 250 used pages times a page size of 42 gives 10500, which valueOf treats as
			// KB.
			lPoolCapa = lPoolPages * lPoolPageSize;		   // 使用容量

			// 基本情報設定
			lPoolBlock = getTable().getComUtility().getCapacityUtility().valueOf(lPoolCapa, poolCapaUnit, iEmulation);
		}
		return lPoolBlock;
	}
	
	@Override
	public int getFilterType() {
		return 4;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected  long getPageNumber(Map<String, Object> dat) {
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)this.getPrimaryKeyObject(dat);
		// The raw used-page count is returned whatever unit or emulation type is selected.
		long retValue = poolDetail.getPoolUsedPages();
		return retValue;
	}

	@Override
	protected  long getCylinderNumber(Map<String, Object> dat) {
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)this.getPrimaryKeyObject(dat);
		int emuType = poolDetail.getEmulationType();
		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		// Only this path remaps the emulation type, and it does so before toCylValue.
		emuType = poolUtl.changeEmulationType(emuType);
		// Whatever getNumber returns, including HAIFUN_NUM, is passed to toCylValue without a sign
		// check.
		long block = this.getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue(block, emuType);
		return cylinder;
	}
}
