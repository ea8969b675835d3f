/*
 * Column that shows the recommended LDEV capacity of each SJctrWarningPgDetail row in the unit the
 * user selected. The capacity is held in LBAs. getNumber gives the raw LBA value to the base
 * class, while toDispString converts it with the capacity utility and appends the unit name.
 * Values below 16777216 LBAs are displayed as 0, but getNumber still returns them unchanged.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrWarningPgDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *テーブルの行に対応しているパリティグループに推奨するLDEV容量をカラムで表示する。 <br>　
 *
 */
public class SJctrRecommendedLdevCapacityColumn extends SJctrCapacityColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrRecommendedLdevCapacityColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("RECOMMENDED"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail)getPrimaryKeyObject(dat);
		return warningPgDetail.getLbaRecommendedLdevCapacity();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty unit selection falls back to GB. A non-empty one must exactly match an UNIT
		// constant name, or valueOf throws IllegalArgumentException.
		String select = getUnitSelect();
		SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.GB;
		if (select.length() != 0) {
			unit = SJctrCapacityUtility.UNIT.valueOf(select);
		}
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail) dataList.get(0);
		SJctrCapacityUtility util = this.getTable().getComUtility().getCapacityUtility();
		long capacityLBA = warningPgDetail.getLbaRecommendedLdevCapacity();
		// 16777216LBA未満の推奨容量は0として表示する
		if (capacityLBA < 16777216L) {
			capacityLBA = 0;
		}
		// The result is the converted number, one space, then the unit label from getUnitString.
		StringBuffer buf = new StringBuffer(util.toString(capacityLBA, unit));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}
}
