/*
 * Column that shows the array group of the top parity group behind each SJctrFreeDetail row. The
 * display text comes from the shared LDEV utility, reached through the owning table. Row ordering
 * uses SJctrArrayGroupIndexComparator, supplied by createObjectComparator, so rows compare by
 * array-group index and not by the formatted text.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *テーブルの行に対応しているパリティグループ番号をカラムで表示する。 <br>　
 *
 */
public class SJctrPGFromFreeDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrPGFromFreeDetailColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("AG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The column declares no model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail) dataList.get(0);
		// The column must already be attached to a table, since the utility is reached through
		// getTable().
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		// What is formatted is the free detail's top parity group, not the free detail itself.
		return util.toArrayGroupDisplay(FreeDetail.getTopPgDetail());
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		// Each call returns a new comparator instance.
		return new SJctrArrayGroupIndexComparator();
	}
}
