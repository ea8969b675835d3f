/*
 * Supplies a table column that sums up the KMIP setting of a configuration object as one of three
 * guidance strings. The checks run in a fixed order: an initialised-encryption state shows NOSET
 * first, and only then does getEnabled choose ENABLE or DISABLE. The text comes from the owning
 * table's utility at display time.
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
 * 暗号設定(KMIP)のカラム情報.
 * 暗号設定(KMIP)の表示文字列生成処理を定義したクラス.
 */
public class SJctrKmipMapColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrKmipMapColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("KMIP_MAPPING"));	// KMIP設定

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
		// This value is never returned, because every branch below assigns rtn.
		String rtn = "-";

		// This is checked before getEnabled, so a configuration that reports both isInitializeEnc
		// and getEnabled shows the not-set text, not the enabled one.
		if (data.isInitializeEnc()) {
			// 未設定.
			rtn = getTable().getComUtility().getGuidance("NOSET");
		}
		else if(data.getEnabled()) {
			// 有効.
			rtn = getTable().getComUtility().getGuidance("ENABLE");
		}
		else {
			// 無効.
			rtn = getTable().getComUtility().getGuidance("DISABLE");
		}

		return rtn;
	}

}
