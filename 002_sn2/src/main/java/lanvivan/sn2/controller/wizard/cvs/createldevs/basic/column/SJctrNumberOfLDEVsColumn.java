/*
 * Table column for the LDEV-creation wizard that shows how many LDEVs will be created for each
 * row, read from the row's SJctrWarningPgDetail. The label comes from the guidance text under
 * NUM_OF_LDEV. The same count goes to the base class as a number through getNumber, and
 * toDispString renders it as plain decimal text.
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
 * LDEV作成時に指定する作成LDEV数をカラムで表示する。<br>　
 *
 */
public class SJctrNumberOfLDEVsColumn extends SJctrColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrNumberOfLDEVsColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_LDEV"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The row's primary key object must be an SJctrWarningPgDetail, or this cast throws
		// ClassCastException.
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail)getPrimaryKeyObject(dat);
		return warningPgDetail.getNumberOfCreatingLdev();
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The list must hold at least one element, and only the first is read, e.g. a count of 4
		// becomes "4".
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail) dataList.get(0);
		String rtnNumOfLdevs = String.valueOf(warningPgDetail.getNumberOfCreatingLdev());

		return rtnNumOfLdevs;
	}
}
