/*
 * Column that shows the data reduction ratio of each row's parity group, taken from
 * SJctrWarningPgDetail, as a percentage. A negative ratio is displayed as "-", and any other value
 * as the integer followed by " %". getNumber hands the raw ratio to the base class, negative
 * values included.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrWarningPgDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *テーブルの行に対応しているパリティグループのプール容量削減率をカラムで表示する。 <br>　
 *
 */
public class SJctrPoolCapacitySavingColumn extends SJctrColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrPoolCapacitySavingColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("POOL_CAP_SAVING"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail)getPrimaryKeyObject(dat);
		// The raw ratio is returned even when it is negative, so rows displayed as "-" still carry
		// their negative value as the number.
		return warningPgDetail.getDataReductionRatio();
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String rtnPoolCapSaving = "";

		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail) dataList.get(0);
		// Example: a ratio of 30 gives "30 %", a ratio of -1 gives "-", and zero counts as a value
		// and gives "0 %".
		if (warningPgDetail.getDataReductionRatio() < 0) {
			rtnPoolCapSaving = "-";
		} else {
			rtnPoolCapSaving = String.valueOf(warningPgDetail.getDataReductionRatio());
			rtnPoolCapSaving = rtnPoolCapSaving + " %";
		}
		return rtnPoolCapSaving;
	}
}
