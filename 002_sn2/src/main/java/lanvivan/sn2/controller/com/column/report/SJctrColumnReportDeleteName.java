package lanvivan.sn2.controller.com.column.report;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * レポート報告書内容:レポートファイル名カラム
 */
public class SJctrColumnReportDeleteName extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrColumnReportDeleteName(String key) {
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
	 * フィルタリングタイプ
	 * @return フィルタリングタイプ 0:しない。 1:文字列フィルタ 2:コンボボックス　3:項目のユニークリストで選択 4:下限フィルタ
	 */
	@Override
	public int getFilterType() {
		// Filter type 3 lets the user pick from the unique values shown in this column.
		return 3;
	}

	/**
	 * ガイダンスの初期化
	 * 	各カラムは多言語対応されている。この呼び出しで言語別のラベルにする。
	 * 	SJctrDesigner_Tableの生成後に一度呼び出しておく。
	 * @param comutility ガイダンスメッセージを取得するユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility comutility) {
		// The label is set before the superclass call, in the same order as the other report
		// columns in this package.
		setLabel(comutility.getGuidance("REPORT_NAME"));
		super.initGuidance(comutility);		//全項目共通のメッセージ
	}

	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJctrReportInfoData; an empty list throws and any other
		// type fails the cast.
		SJctrReportInfoData reportInfo = (SJctrReportInfoData)(dataList.get(0));
		return reportInfo.getName();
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
