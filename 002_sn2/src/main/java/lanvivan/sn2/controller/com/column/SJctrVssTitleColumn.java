package lanvivan.sn2.controller.com.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn定義にあった、VSSのタイトル表示用定義
 */
public class SJctrVssTitleColumn extends SJctrColumn {
	/**項目ＩＤ：ＶＤＫＣ */
	public static final String GUID_VSS = "VDKC";

	/**
	 * コンストラクタ
	 * @param key String キー
	 */
	public SJctrVssTitleColumn(String key) {
		super(key);
	}

	/**
	 * コントローラ内の表示テキストの初期化
	 * @param util SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance(GUID_VSS));
	}

	/**
	 * データ取得先のモデルの種別を返す
	 * @return List<Class<? extends SJmoGetKind_IF>> モデルの種別リスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested; this column is used only as a title header.
		List<Class<? extends SJmoGetKind_IF>> list;
		list = Collections.emptyList();
		return list;
	}

	/**
	 * 画面表示文字列を返す
	 * @param dataList List<?> モデルから取得したデータのリスト
	 * @return String 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		// Returns null instead of a placeholder, because this column holds no row data.
		return null;
	}
}
