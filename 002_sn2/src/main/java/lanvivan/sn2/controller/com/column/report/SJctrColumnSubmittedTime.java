/*
 * Shows a report's submission time as a column, taking the text from the first SJctrReportInfoData
 * in the row and labelling it with the common SUBMITTED_TIME guidance. For the date-time filter,
 * getNumber parses that same text back into epoch milliseconds with dateFormatter, so the display
 * format and the parse pattern have to agree.
 */
package lanvivan.sn2.controller.com.column.report;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 報告書内容:レポート提出日時カラム
 */
public class SJctrColumnSubmittedTime extends SJctrColumn {

	/**
	 * DateFormatをフォーマットで生成
	 */
	private final SimpleDateFormat	dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	
	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrColumnSubmittedTime(String key) {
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
	 * @return フィルタリングタイプ 0:しない。8:日時選択
	 */
	@Override
	public int getFilterType() {
		// 8 selects the date-time filter, and getNumber below supplies the number it works with.
		return 8;
	}

	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJctrReportInfoData reportinf = (SJctrReportInfoData)(dataList.get(0));
		return reportinf.getSubmitTimeToString();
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

	/**
	 * ガイダンスの初期化
	 * 	各カラムは多言語対応されている。この呼び出しで言語別のラベルにする。
	 * 	SJctrDesigner_Tableの生成後に一度呼び出しておく。
	 * @param comutility ガイダンスメッセージを取得するユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility comutility) {
		setLabel(comutility.getGuidance("COMMON", "SUBMITTED_TIME"));
		super.initGuidance(comutility);
	}
	
	/**
	 * フィルタリングタイプの時に使う。
	 * 表示文字列を数値に変換して返す。
	 * ソートはその値で行う。
	 * @param dat ソート項目のキーに該当する列データ
	 * @return 表示数値
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long retValue = 0;
		try{
			SJctrReportInfoData info = (SJctrReportInfoData)getPrimaryKeyObject(dat);
			String dateStr = info.getSubmitTimeToString();
			// An empty submit time skips parsing and leaves the number at 0, which is lower than
			// any time after 1970.
			if(dateStr.length() > 0){
				Date date = dateFormatter.parse(dateStr);
				// getTime yields milliseconds since the epoch, so a later submission gives a
				// larger number.
				retValue = date.getTime();
			}
		} catch (ParseException e) {
			// A string that does not match the pattern is logged, and the method still returns 0.
			getTable().getLogUty().putlog("getNumber", "DateFormat: yyyy/mm/dd hh:mm:ss", e, 30000);
		}
		return retValue;
	}
}
