/*
 * Renders the realm name cell of a table row for an external authentication server. toDispString
 * takes the server info object from the first element of the row data and lets the ext-auth
 * utility produce the text. It reaches that utility through the owning table on every call.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * レルム名カラムコントローラクラス。<br>
 * カラムに対しレルム名を出力する。
 */
public class SJctrRealmNameColumnFromExtAuthServerInfo extends SJctrColumn {
	/**************************************************************************/
	/* コンストラクタ */
	/**************************************************************************/
	/**
	 * コンストラクタ
	 * @param tableId
	 */
	public SJctrRealmNameColumnFromExtAuthServerInfo(String tableId) {
		super(tableId);
		setPartsId("REALM_NAME");
	}

	/**************************************************************************/
	/* メソッド実装 */
	/**************************************************************************/
	/**
	 * 必要なモデル種別の一覧を返す。
	 * @return 空のリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A fresh empty list is returned each time, so this column depends on no model kind.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * 行ごとの識別子と列ID毎の出力文字列配列を上位から引き継ぎ、その情報を編集して出力用文字列配列に
	 * 反映するためのメソッド。<br>
	 * 本メソッドで処理ができるのは、本クラスのメソッドを使用して出力用文字列組を生成するとして統一したフォーマット
	 * のみであり、このフォーマットでの生成ができない場合は、適宜オーバーライドを行うものとする。<br>
	 *
	 * @param data フレームクラスより引き継いだカラムデータ文字列配列
	 * @return モデルクラスから引き継いだ行単位の情報を元に、出力データ文字列組に編集した結果。
	 */
	@Override
	public String toDispString(List<?> data) {
		// The cast fails with ClassCastException if element 0 is not server info, and an empty
		// list fails before the cast is reached.
		SJctrExtAuthServerInfo moi = (SJctrExtAuthServerInfo) data.get(0);	//外部認証サーバ情報managementプラグインは、外部認証サーバ情報のModel情報を
																			//渡してくれる
		SJctrExtAuthServerUtility util = getTable().getComUtility().getExtAuthServerUtility();
		return util.getRealmNameDisplay(moi);
	}
	/**
	 * フィルタタイプを返す。
	 */
	@Override
	public int getFilterType() {
		// Filter type 1 is shared with the search DN, secondary host name and secret columns; the
		// radius protocol column uses 3.
		return 1;
	}

}
