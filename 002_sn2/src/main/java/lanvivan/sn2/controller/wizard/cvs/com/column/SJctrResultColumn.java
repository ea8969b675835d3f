/*
 * Table column that shows the result text of a data pattern row, sorts it as text and asks the
 * model layer for LDEV detail data.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrDataPattern;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

public class SJctrResultColumn extends SJctrColumn {

	public SJctrResultColumn(String key) {
		super(key);
	}
	/**
	 * ＃＃＃ ガイダンス初期化 ＃＃＃<br>
	 * ガイダンスを初期化	<br>
	 * <br>
	 *
	 * @param util 共通ユーティリティー
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("CVS","RESULT"));
		super.initGuidance(util);	//内中でガイダンス設定
	}

	/**
	 * ＃＃＃  必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。
	 * <br>
	 *
	 *
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}
	/**
	 * ＃＃＃  カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを文字列ソートとするための種別を返す。
	 *<br>
	 */
	@Override
	public int getSortType() {
		// 0 is the sort kind the Javadoc calls string sort; the numeric columns in this package
		// return 1.
		return (0);
	}
	@Override
	public String toDispString(List<?> dataList) {
		// Unlike the other columns here, the first row element is cast to a data pattern, not to
		// an LDEV detail, so a list holding another type throws ClassCastException.
		SJctrDataPattern ldevDetail = (SJctrDataPattern) dataList.get(0);
		return ldevDetail.getResult();
	}

}
