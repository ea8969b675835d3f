/*
 * Renders the secondary port number cell of a table row for an external authentication server and
 * sets how the column filters and sorts. The display string comes from the ext-auth utility, which
 * is given the server info object in the first row element. getSortType turns sorting on, and
 * getNumber returns 0 whatever row map it receives.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * セカンダリポート(番号)カラムコントローラクラス。<br>
 * カラムに対しセカンダリのポート番号を出力する。
 */
public class SJctrSecondaryPortNumberColumnFromExtAuthServerInfo extends SJctrColumn {

	/**************************************************************************/
	/* フィールド変数定義 */
	/**************************************************************************/

	/**
	* 番号を管理するハッシュマップ
	*/
   protected HashMap<String, Integer> numberMap = null;


	/**************************************************************************/
	/* コンストラクタ */
	/**************************************************************************/
	/**
	 * コンストラクタ
	 * @param tableId
	 */
	public SJctrSecondaryPortNumberColumnFromExtAuthServerInfo(String tableId) {
		super(tableId);
		setPartsId("SECONDARY_PORT_NUM");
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
		// A new empty list is returned on each call, so the column requests no model kinds.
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
		// Element 0 must be server info; an empty list throws IndexOutOfBoundsException and
		// another type throws ClassCastException.
		SJctrExtAuthServerInfo moi = (SJctrExtAuthServerInfo) data.get(0);
		SJctrExtAuthServerUtility util = getTable().getComUtility().getExtAuthServerUtility();
		String value = util.getSecondaryPortNumberDisplay(moi);
		return value;
	}
	/**
	 * フィルタタイプを返す。
	 */
	@Override
	public int getFilterType() {
		// Filter type 0 is shared with the retry interval and timeout columns, which override the
		// sort type and number the same way.
		return 0;
	}
	/**
	 * ソートタイプを返す。
	 */
	@Override
	public int getSortType() {
		return 1;
	}
	/**
	 * ソート用の番号は常に0を返す。
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The map argument is never read, so ports shown as, for example, 1812 and 389 both give
		// 0.
		return 0;
	}

}
