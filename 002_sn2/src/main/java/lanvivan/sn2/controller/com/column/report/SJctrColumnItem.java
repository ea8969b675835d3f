/*
 * Supplies a report-content column whose cell text is the item string of the first row object,
 * read as an SJctrConfirmTableObject. It is never used for sorting, carries the fixed label
 * "Item", and requests no model kinds.
 */
package lanvivan.sn2.controller.com.column.report;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.information.SJctrConfirmTableObject;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 報告書内容:項目列
 */
public class SJctrColumnItem extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrColumnItem(String key) {
		super(key);
	}

	/**
	 * prevSortKey中に自身が何番目にソートに使った項目かを返す。
	 * @return ソートタイプ 0:使わない 1,2,3 が数値が低い順から優先と看做す
	 */
	@Override
	public int getSortType() {
		return 0;
	}
	
	/**
	 * 項目名を返す。
	 * @return カラムのラベル名
	 */
	@Override
	public String getLabel() {
		return "Item";
	}
	
	/**
	 * 必要なモデルクラス
	 * 	生成をコントローラに依存している場合、クラス情報を指定する。
	 * @return クラス情報のリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list means no model data has to be fetched for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	/**
	 * カラムの値に表示するオブジェクトを元データから選択する。
	 * @param dataList needModelDataから取得できる生モデルデータ。これを参照してカラムの値に表示するオブジェクト
	 * 	を選択してツリーのアイテムに表示する。
	 * @return カラムの値に表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Only element 0 is read, so dataList must hold at least one SJctrConfirmTableObject; an
		// empty list throws.
		SJctrConfirmTableObject ConfirmItem = (SJctrConfirmTableObject)(dataList.get(0));
		String item = (String)ConfirmItem.getItem();
		return item;
	}
}
