package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

/**
 * カラムのLinkActionクラス<BR>
 *
 */
abstract public class SJctrColumnLinkAction implements Cloneable {

	private SJctrColumn column;

	/**
	 * リンクアクションが起動された場合に実行する<br>
	 * 
	 * @param rowData
	 *            対象の行のデータ
	 * @return リンクアクションの結果データのリスト<br>
	 */
	abstract public List<Object> doLinkAction(Map<String, Object> rowData);

	/**
	 * 呼び出し先でのデータ表示のために<br>
	 * 関連するモデルデータにアクセスしたい場合<br>
	 * その場合、このメソッドを使用して取得すること<br>
	 * 
	 * @return カラム
	 */
	public SJctrColumn getColumn() {
		return column;
	}

	/**
	 * 描画に使用する情報を設定するメソッド<br>
	 * 必要に応じて上書きして使用<br>
	 * 
	 * @param col
	 *            関連するカラム
	 */
	public void setColumn(SJctrColumn col) {
		// Set before doLinkAction; subclasses reach the table through it.
		this.column = col;
	}

	/**
	 * 自分自身のコピーを返却する<br>
	 * 
	 * @return コピー
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		// -- shallow copy
		return super.clone();
	}

}
