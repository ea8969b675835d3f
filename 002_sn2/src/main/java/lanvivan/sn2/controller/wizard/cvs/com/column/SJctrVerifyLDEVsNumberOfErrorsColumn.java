/*
 * Table column that shows the verify-LDEVs error-count limit stored as a string on the device
 * detail. It sorts numerically by parsing that same string in getNumber.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 
 * 処理を停止するエラー数カラムクラス
 * 
 * 
 * <br>
 *
 */
public class SJctrVerifyLDEVsNumberOfErrorsColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrVerifyLDEVsNumberOfErrorsColumn(String key) {
		super(key);
	}

	/**
	 * ＃＃＃ ガイダンス初期化 ＃＃＃<br>
	 * ガイダンスを初期化	<br>
	 * <br>
	 * @param util 共通ユーティリティー
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("CVS","STOP_PROCESS_NUMOF_ERR"));
		super.initGuidance(util);	//内中でガイダンス設定
	}

	/**
	 * ＃＃＃  必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。 <br>
	 *
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/**
	 * ＃＃＃  カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを数字ソートとするための種別を返す。<br>
	 *<br>
	 */
	@Override
	public int getSortType() {
		return (1);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) dataList.get(0);
		// The stored string is shown exactly as held, with no formatting, so display and sort read
		// the same value.
		return ldevDetail.getVerifyLDEVsNumberOfErrors();
	}

	/**
	 * ＃＃＃ ソート用数値取得 ＃＃＃<br>
	 * テーブルの指定行の指定カラムの数値データをソート用に返す。<br>
	 * -1が返った場合には、ソートが行われない。<br>
	 * @param dat ソート用数値取得対象の行データを保持しているオブジェクトデータ情報を保持しているクラス。
	 * @return 取得したソート用数値。
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) getPrimaryKeyObject(dat);
		// For example, "10" sorts as 10. A null or non-decimal string makes Integer.parseInt throw
		// NumberFormatException, so the stored value must be plain integer text for sorting to
		// work.
		return Integer.parseInt(ldevDetail.getVerifyLDEVsNumberOfErrors());
	}

}
