/*
 * Header-only column that carries the tiering policy label but produces no cell text and needs no
 * model data.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 
 * Tierポリシー表示タイトルカラムクラス
 *
 */
public class SJctrTierPolicyTitleColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrTierPolicyTitleColumn(String key) {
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
		setLabel(util.getGuidance("TIERPOLICY"));
		super.initGuidance(util);	//内中でガイダンス設定
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Returns null for every row, so this column supplies only its title, not cell content.
		return(null);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Collections.emptyList is immutable, so callers cannot add kinds to the returned list.
		return(Collections.emptyList());
	}



}
