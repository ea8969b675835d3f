/*
 * Column that shows the RAID level of the top parity group behind each SJctrFreeDetail row,
 * formatted by the LDEV utility. When that parity group has scattered parity groups, a "*" and a
 * group count are appended. Filter type 3 and sort type 0 are fixed for this column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * テーブルの各行に対応しているパリティグループのデータ保護レベルをカラムで表示する。 <br>　
 *
 */
public class SJctrRaidLevelFromFreeDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrRaidLevelFromFreeDetailColumn(String key) {
		super(key);
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("RAID_LEVEL"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		// The detail is reached through getPGDetail() and then getTopPGDetail(), so the level
		// shown is always the top group's.
		SJctrPGDetail pg = FreeDetail.getPGDetail().getTopPGDetail();
		String strRaidLevel = util.toRaidLevelDisplay(pg);
		// The appended count is the scattered list size plus one, which also counts the top group;
		// e.g. a formatted level "X" with 3 scattered groups becomes "X*4". getPGScatteredList()
		// must not return null.
		if (pg.getPGScatteredList().size()>0) {
			strRaidLevel = strRaidLevel + "*" + ( pg.getPGScatteredList().size()+1);
		}
		return strRaidLevel;
	}
}
