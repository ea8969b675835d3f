package lanvivan.sn2.controller.com.column.report;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.report.createreport.SJctrCreateReportInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * レポート報告書内容:レポートタイプカラム
 */
public class SJctrColumnReportType extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrColumnReportType(String key) {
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
		// Filter type 3 lets the user choose from the unique report types.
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
		setLabel(comutility.getGuidance("REPORT_TYPE"));
		super.initGuidance(comutility);		//全項目共通のメッセージ
	}

	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// This expects an SJctrCreateReportInfo as the first element; an empty list or any other
		// type throws.
		SJctrCreateReportInfo reportInfo = (SJctrCreateReportInfo)(dataList.get(0));
		return reportInfo.getReportType();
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
