/*
 * Swaps the parent's fetched port rows for a list that a caller hands in through setBasicDataList;
 * getBasicDataList ignores its class argument and returns that list unchanged, empty until set.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

/**
 * @dttl リソースグループ選択後のポート一覧表示用モデルクラス<br>
 * 設定されたポート情報のリストをテーブルに表示する。
 */

public class SJctrRsgPortsTableModel extends SJctrRsgPortsTopTableModel {
	/**
	 * ユーザー別のリソースグループから選択されたリソースグループに属するポート情報を格納するリスト。
	 */
	protected List<? extends SJctrRsgPortInfo> basicDataList = new ArrayList<SJctrRsgPortInfo>();

	/**
	 * テーブルに表示するデータ情報を取得する。
	 * @return テーブルに表示するデータ情報。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> dataClass) {
		return basicDataList;
	}

	/**
	 * テーブルに表示するデータ情報を設定する。
	 * @param basicDataList テーブルに表示するポート情報のリスト
	 */
	public void setBasicDataList(List<? extends SJctrRsgPortInfo> basicDataList) {
		// The list reference is kept as given, not copied.
		this.basicDataList = basicDataList;
	}
}
