/*
 * Supplies a table column showing whether key protection is released when a key is deleted, read
 * from a configuration object. A Yes or No guidance string appears only when both isSVOS73 and
 * isProtectKey hold; otherwise the cell shows "-". The guidance text is fetched at display time
 * through the owning table's utility.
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
 * 暗号鍵削除時に鍵の保護解除のカラム情報.
 * 暗号鍵削除時に鍵の保護解除の表示文字列生成処理を定義したクラス.
 */
public class SJctrDelKeyPsOffColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrDelKeyPsOffColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("DELETE_KEYS_PS_OFF"));	// 鍵削除時の保護解除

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

		// This is the result when either outer condition fails.
		String rtn = "-";

		SJctrConfiguration config = (SJctrConfiguration)dataList.get(0);

		// Both flags must be true before isPsOff is read. For example, isSVOS73 true with
		// isProtectKey false gives "-", not No.
		if (config.isSVOS73() && config.isProtectKey()) {
			if (config.isPsOff()) {
				// getTable() must return a non-null table here, or this line throws
				// NullPointerException.
				rtn = getTable().getComUtility().getGuidance("YES");
			} else {
				rtn = getTable().getComUtility().getGuidance("NO");
			}
		}

		return rtn;
	}

}
