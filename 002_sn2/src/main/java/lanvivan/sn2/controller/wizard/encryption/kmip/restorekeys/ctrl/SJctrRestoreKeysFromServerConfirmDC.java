/*
 * Confirmation screen for restoring encryption keys from a key management server backup. It
 * registers a table model and checks that the restore target is in the cache under
 * KEY_RESTOREINFO. It then hands that same cached list on as the confirmation data.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model.SJctrRestoreKeysFromServerConfirmTableModel;

/**
 * 鍵管理サーバのバックアップからの暗号鍵復元の確認画面です。<br>
 * 復元するバックアップ(キャッシュ "COM_RESTOREINFO")を表示します。
 */
public class SJctrRestoreKeysFromServerConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef {

	/** 画面ID(メッセージ版の直前の値) */
	protected static final int DISP_ID = 17870996;

	/** 復元するバックアップのキャッシュキー */
	public static final String KEY_RESTOREINFO = "COM_RESTOREINFO";

	/**
	 * コンストラクタ
	 */
	public SJctrRestoreKeysFromServerConfirmDC() {
		this(DISP_ID);
	}

	/**
	 * コンストラクタ
	 *
	 * @param dispId 画面ID
	 */
	public SJctrRestoreKeysFromServerConfirmDC(int dispId) {
		super(dispId);
		// The table model is registered under "COM_TABLE" at construction, so both constructors
		// get it.
		addDataObjectModel("COM_TABLE", new SJctrRestoreKeysFromServerConfirmTableModel());
	}

	@Override
	public boolean checkStartData() {
		List<?> restoreInfo = getCache(KEY_RESTOREINFO);
		// When the cached list is null or empty, the screen logs the problem and shows error
		// dialog 107001.
		if (restoreInfo == null || restoreInfo.isEmpty()) {
			SJctrLogUty.error(getClass().getSimpleName(), "checkStartData", "restoreInfo Null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The cached list is passed through unchanged under the same key it was read from.
		map.put(KEY_RESTOREINFO, getCache(KEY_RESTOREINFO));
		return map;
	}
}
