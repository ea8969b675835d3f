/*
 * Shared base for the license operation confirmation screens. A sub wizard places an
 * SJctrLicenseConfirmData as the first element of the cached list under KEY_CONFIRMDATA.
 * checkStartData rejects the screen when that is absent. makeDataModel fills the table with the
 * changing PPs from it, and getConfirmData passes the same cached list on.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * ライセンスキー操作(インストール、削除、有効化、無効化、状態更新)の確認画面の共通クラスです。<br>
 * サブウィザードがキャッシュ("PPLICENSE_CONFIRMDATA")に置いた確認データの、状態が変わるＰＰを表示します。
 */
public abstract class SJctrLicenseKeyConfirmDC extends SJctrConfirmDataController {

	/** 確認データのキャッシュキー */
	public static final String KEY_CONFIRMDATA = "PPLICENSE_CONFIRMDATA";

	/** テーブルのキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 確認テーブル */
	private final SJctrLicensesConfirmTableModel confirmTableModel;

	/**
	 * コンストラクタ
	 *
	 * @param dispId 画面ID
	 * @throws SJcException 例外
	 */
	protected SJctrLicenseKeyConfirmDC(int dispId) throws SJcException {
		super(dispId);
		confirmTableModel = new SJctrLicensesConfirmTableModel();
		// The table model is registered under KEY_TABLE once, in the constructor, and the field
		// keeps it for makeDataModel to fill.
		addDataObjectModel(KEY_TABLE, confirmTableModel);
	}

	@Override
	public boolean checkStartData() {
		List<?> confirmDataList = getCache(KEY_CONFIRMDATA);
		// A missing list, an empty list, or a first element of any other type throws SJctrError(4,
		// 22, 107010), so the later cast in makeDataModel is only reached with valid data.
		if ((confirmDataList == null) || confirmDataList.isEmpty()
				|| !(confirmDataList.get(0) instanceof SJctrLicenseConfirmData)) {
			SJctrError error = new SJctrError(4, 22, 107010);
			throw error.createException();
		}
		return true;
	}

	@Override
	public void makeDataModel() {
		List<?> confirmDataList = getCache(KEY_CONFIRMDATA);
		if ((confirmDataList != null) && !confirmDataList.isEmpty()) {
			// Only the first list element is used, and the table data is set before
			// super.makeDataModel runs.
			confirmTableModel.setBasicDataFromConfirmData((SJctrLicenseConfirmData) confirmDataList.get(0));
		}
		super.makeDataModel();
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		// The cached list is forwarded unchanged under its own key.
		retMap.put(KEY_CONFIRMDATA, getCache(KEY_CONFIRMDATA));
		return retMap;
	}
}
