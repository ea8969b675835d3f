/*
 * Column that carries only a heading, the guidance text for the LDEV count, and produces no cell
 * data: it requests no model kinds and renders every cell as null.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ＃/LDEVカラムのタイトル作成クラス
 */
public class SJctrNumLdevsTitleColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key guidance キー
	 */
	public SJctrNumLdevsTitleColumn(String key) {
		super(key);
	}

	/**
	 *  カラム識別ラベル値のセット
	 *  @param util ユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		this.setLabel(util.getGuidance("NUM_OF_LDEV"));
		super.initGuidance(util);
	}

	@Override
	public String toDispString(List<?> dataList) {
		return null;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Collections.emptyList() is immutable, so no caller can append kinds to this list the way
		// other columns extend their parent's list.
		return Collections.emptyList();
	}

}
