/*
 * Table column for the tier relocation threshold, labeled with a percent suffix. Display and sort
 * both depend on getIRelationPoolID. When it is -1 the cell shows a dash and getNumber returns -1,
 * which the Javadoc says leaves the row unsorted. Otherwise both use the short threshold value.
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
 * ＃＃＃ Tier再配置しきい値カラムクラス ＃＃＃<br>
 * <br>
 *
 */
public class SJctrThresholdFromLDEVDetailColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrThresholdFromLDEVDetailColumn(String key) {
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
		// The label is the guidance text with "(%)" appended, so the cells hold bare numbers.
		setLabel(util.getGuidance("THRESHOLD") + "(%)");
		super.initGuidance(util);	//内中でガイダンス設定
	}

	/**
	 * ＃＃＃  必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。<br>
	 * <br>
	 * 
	 * 
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	/**
	 * ＃＃＃  カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを数値ソートとするための種別を返す。
	 *<br>
	 */
	@Override
	public int getSortType() {
		return (1);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String rtn = "-";
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
		if (data.getIRelationPoolID() != -1) {
			// Short.toString gives plain decimal text, e.g. a threshold of 70 shows as "70".
			rtn = Short.toString(data.getSRelationThreshold());
		}
		return(rtn);
	}
	/**
	 * ＃＃＃ ソート用数値取得 ＃＃＃<br>
	 * テーブルの指定行の指定カラムの数値データをソート用に返す。<br>
	 * -1が返った場合には、ソートが行われない。<br>
	 * @param dat ソート用数値取得対象の行データを保持しているオブジェクトデータ。
	 * @return 取得したソート用数値。
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) getPrimaryKeyObject(dat);
		// Starts at -1 so that rows with no related pool report the no-sort value described in the
		// Javadoc.
		long rtn = -1;
		if (data.getIRelationPoolID() != -1) {
			rtn = data.getSRelationThreshold();
		}
		return(rtn);
	}
}
