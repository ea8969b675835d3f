/*
 * Table column that turns a parity group's encryption value into text. It needs no extra model
 * fetch and reads only the first element of each row's data list, which must be an SJctrPGDetail.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * PG の暗号化 (Enabled / Disabled) を表示するカラム. 不明な場合はハイフン.
 */
public class SJctrEncryptionFromPgDetailColumn extends SJctrColumn {

	/**
	 * @param key カラムのキー
	 */
	public SJctrEncryptionFromPgDetailColumn(String key) {
		super(key);
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("ENCRYPTION"));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The cast assumes the row data list starts with an SJctrPGDetail; another type there
		// raises ClassCastException.
		SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
		return toDispString(getTable().getComUtility(), pgDetail.getEncriptionData());
	}

	/**
	 * 暗号化の値を表示文字列にする.
	 * @param util 共通ユーティリティ
	 * @param encryption 1: 有効、0: 無効、それ以外: 不明
	 * @return 表示文字列
	 */
	static String toDispString(SJctrComUtility util, int encryption) {
		// Only 1 and 0 map to guidance text; any other value, for example 2 or -1, shows "-".
		if (encryption == 1) {
			return util.getGuidance(SJctrEnableDisableRadioButtonModel.GUID_ENABLE);
		} else if (encryption == 0) {
			return util.getGuidance(SJctrEnableDisableRadioButtonModel.GUID_DISABLE);
		}
		return "-";
	}
}
