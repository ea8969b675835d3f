package lanvivan.sn2.controller.com.column.report;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoDispDC;
import lanvivan.sn2.controller.topwindow.report.com.SJctrReportDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * レポート報告書内容:レポートファイル名カラム
 */
public class SJctrColumnReportName extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrColumnReportName(String key) {
		super(key);
		// Passes 3 to setItemInfo, unlike SJctrColumnUser, which passes 0.
		setItemInfo(3);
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
	 * フィルタリングタイプ
	 * @return フィルタリングタイプ 0:しない。 1:文字列フィルタ 2:コンボボックス　3:項目のユニークリストで選択 4:下限フィルタ
	 */
	@Override
	public int getFilterType() {
		// Filter type 1 filters on free text typed against the report name.
		return 1;
	}

	/**
	 * ガイダンスの初期化
	 * 	各カラムは多言語対応されている。この呼び出しで言語別のラベルにする。
	 * 	SJctrDesigner_Tableの生成後に一度呼び出しておく。
	 * @param comutility ガイダンスメッセージを取得するユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility comutility) {
		setLabel(comutility.getGuidance("REPORT_NAME"));
		super.initGuidance(comutility);		//全項目共通のメッセージ
	}

	/**
	 * カラムのラベルを返す。
	 * @param dat rowkey中のmyFullPathで示す所の配列。定義階層より浅ければnullも可能。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String getString(Map<String, Object> dat) {
		// Reads the cell built by createCellObject, so the map entry under getMyFullPathKey must
		// be an SJctrDataObject holding a "label" entry.
		SJctrDataObject cell = (SJctrDataObject)dat.get(getMyFullPathKey());
		String label = (String)cell.getData("label");
		return label;
	}

	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJctrReportInfoData reportInfo = (SJctrReportInfoData)(dataList.get(0));
		return reportInfo.getName();
	}
	
	/**
	 * ラベルとアイコンの種類を持つセルオブジェクトを生成する。
	 * @param dataList needModelDataで列挙したクラスのオブジェクトが入っているリスト
	 * @return ラベルとアイコンを設定したセルオブジェクト
	 */
	@Override
	public Object createCellObject(List<?> dataList) {
		SJctrDataObject cellObject = new SJctrDataObject();
		String label = toDispString(dataList);				//ラベル
		cellObject.setData("label", label);
		// The icon id is stored next to the label under "COM_ICON".
		cellObject.setData("COM_ICON", 4102);
		return cellObject;
	}

	/**
	 * カラムのテーブルの項目に表示するリンクがあると指定したカラムは、リンクのアクション
	 * 	を実行する為のデータを返す。
	 * @param rowData カレントの行のRow
	 * @return アクションリストオブジェクト。
	 * 	0 コントローラアクション
	 * 	1 遷移先DetailControllerのClass
	 * 	2 遷移先Clazzのイニシャルデータ
	 */
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		// The order matters: index 0 is the control message, 1 is the detail controller class, and
		// 2 is the row's report data passed as its initial data.
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrReportDef.REPORT_CONTROL_MSG.MAKE_DETAIL);
		param.add(SJctrReportInfoDispDC.class);
		param.add((SJctrReportInfoData)getPrimaryKeyObject(rowData));
		return param;
	}
	
	/**
	 * 必要なモデルクラス
	 * 	生成をコントローラに依存している場合、クラス情報を指定する。
	 * @return クラス情報のリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		return new ArrayList<>(0);
	}
	
	/**
	 * CReate されるべきラベルコンパレータを新規に生成する。
	 * 	ソートタイプによってここで生成されるコンパレータが変化する。
	 * @return ラベルコンパレータクラス
	 */
	@Override
	protected Comparator<Object> createObjectComparator(){
		return super.createObjectComparator();
	}
}
