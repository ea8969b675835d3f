/*
 * Column that shows the number of users in a user group and sorts by that number. toDispString
 * turns the row's user group detail into text through the table's utility. getNumber later reads
 * that text back from the row map and parses it into the value used for sorting. The sort type and
 * filter type are fixed values.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrUserNumColumnFromUserGrpInfoDetail extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserNumColumnFromUserGrpInfoDetail(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 基本部分の取得
		super.initGuidance(util);
		// ラベルテキストの設定
		setLabel(util.getGuidance("NUM_OF_USERS"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	@Override
	public int getSortType() {
		// Sort type 1, together with the getNumber override, makes the column order rows by the
		// parsed count.
		return 1;
	}
	
	@Override
	public int getFilterType() {
		// Filter type 0, unlike the 3 returned by the type columns.
		return 0;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Example: "12" gives 12, while "?" or "abc" gives -2. The int is widened to long on
		// return.
		int ret = 0;
		// 表示文字列の取得（数値でない場合は-2）
		String retValue = (String)dat.get(getMyFullPathKey());
		// "?" is the text the change-key columns here use for a missing row object. It is mapped
		// to -2 without attempting a parse.
		if(retValue.equals("?")) {
			ret = -2;
		} else {
			try {
				ret = Integer.parseInt(retValue);
			} catch(Exception e) {
				ret = -2;
			}
		}
		return ret;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		SJctrUserGrpInfoDetail userGrpDetail = (SJctrUserGrpInfoDetail)dataList.get(0);
		
		// ＵＩデータ操作ユーティリティ
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = getTable().getComUtility().getUserGrpInfoDetailUtility();
		// ユーザー数カラム文字列の取得
		return userGrpInfoDetailUty.toUserNumDisplay(userGrpDetail);
	}
	
}
