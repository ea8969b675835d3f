/*
 * Supplies a table column showing Yes or No for whether automatic key generation is set in a
 * configuration object. Unlike the host and port columns, it does not check getEnabled, so Yes or
 * No appears even for a disabled configuration.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn class extension
 *
 * 鍵の自動生成のカラム情報.
 * 鍵の自動生成の表示文字列生成処理を定義したクラス.
 */
public class SJctrKeyGenerationColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrKeyGenerationColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("ENCKEY_GENERATE_SET"));	// 鍵の自動生成設定

		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public int getSortType() {
		// Table Sort Type
		return 0;
	}

	/**
	 * データ表示用の文字列を返す.
	 * @param dataList データの Collection.
	 * @return 表示用の文字列.
	 */
	@Override
	public String toDispString(List<?> dataList) {

		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// This initial value never reaches the caller, because both branches below assign rtn.
		String rtn = "-";

		if (data.isGeneEnc()) {
			// The guidance text is looked up through the owning table at display time, so
			// getTable() must not return null.
			rtn = getTable().getComUtility().getGuidance("YES");
		}
		else {
			rtn = getTable().getComUtility().getGuidance("NO");
		}

		return rtn;
	}

}
