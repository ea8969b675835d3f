/*
 * Parity-group ID column for rows whose object is an SJctrWarningPgDetail. It keeps the behaviour
 * of SJctrArrayGroupFromPgDetailColumn and changes only where the display text comes from:
 * toDispString passes the warning detail straight to the LDEV utility's array-group formatter.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrWarningPgDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *テーブルの行に対応しているパリティグループ番号をカラムで表示する。 <br>　
 *
 */
public class SJctrParityGroupIDColumn extends SJctrArrayGroupFromPgDetailColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrParityGroupIDColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// No label is set here, so the column keeps whatever label the superclass initGuidance
		// assigns.
		super.initGuidance(util);

	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	/**
	 *行の各項目をリストから文字列で取得する。 <br>　
	 *
	 * @param dataList 1つのオブジェクトを格納したリスト
	 * @return 行の文字列
	 */
	public String toDispString(List<?> dataList) {
		// Only the first list element is used, and it must be an SJctrWarningPgDetail.
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail)dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		return util.toArrayGroupDisplay(warningPgDetail);
	}
}
