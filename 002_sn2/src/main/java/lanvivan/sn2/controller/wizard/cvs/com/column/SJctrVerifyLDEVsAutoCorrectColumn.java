/*
 * Table column that shows the verify-LDEVs auto-correct setting of a device detail as guidance
 * text, sorted as a string. It requests no model kinds and reads the flag from the first element
 * of the row data list.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 
 * コンシステンシーチェックがエラーを検出したときにコレレーションを開始するかのフラグカラムクラス
 * 
 * 
 * <br>
 *
 */
public class SJctrVerifyLDEVsAutoCorrectColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrVerifyLDEVsAutoCorrectColumn(String key) {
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
		setLabel(util.getGuidance("CVS", "AUTO_CORRECT"));
		super.initGuidance(util);	//内中でガイダンス設定
	}

	/**
	 * ＃＃＃  必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。<br>
	 *
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/**
	 * ＃＃＃  カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを文字列ソートとするための種別を返す。<br>
	 *<br>
	 */
	@Override
	public int getSortType() {
		return (0);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) dataList.get(0);

		SJctrComUtility util = getTable().getComUtility();

		// True maps to the COMMON ENABLE guidance entry and false to COMMON DISABLE. These are
		// COMMON group keys, unlike the ENABLED and DISABLED keys used by the tier column.
		return ldevDetail.getVerifyLDEVsAutoCorrect() ? util.getGuidance("COMMON", "ENABLE") : util.getGuidance("COMMON", "DISABLE");
	}

}
