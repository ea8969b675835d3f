/*
 * Drives the create-keys confirm screen. It copies the requested count from the "KEY_CREATE_KEYS"
 * cache into the COM_NUM_OF_KEYS model and shows created key IDs through
 * SJctrCreateKeysConfirmTableModel. It also passes a copy of the cached list on as confirm data.
 * Calling showWarningMsg arms the backup warning; the COM_CHILD model returns that dialog on its
 * next read and then clears it.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * 暗号鍵作成の確認画面です。作成数(キャッシュ "KEY_CREATE_KEYS")を表示します。<br>
 * 自動バックアップしない場合は、鍵のバックアップを促す注意ダイアログを表示します({@link #showWarningMsg()})。
 */
public class SJctrCreateKeysConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef {

	/** 画面ID(作成画面の次の値) */
	private static final int DISP_ID = 17830770;

	/** 作成数の表示 */
	private static final String KEY_NUM_OF_KEYS = "COM_NUM_OF_KEYS";

	/** 作成した暗号鍵の表示 */
	private static final String KEY_TABLE = "COM_TABLE";

	/** 作成数のキャッシュキー */
	private static final String KEY_CREATE_KEYS = "KEY_CREATE_KEYS";

	/** バックアップを促す注意メッセージ(暗号鍵削除と同じ) */
	private static final int MSG_BACKUP_WARNING = 109029;

	/** 注意ダイアログ */
	private SJctrRelatedDispDataObject warningMsg = null;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrCreateKeysConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_NUM_OF_KEYS, new SJctrSimpleDataModel());
		addDataObjectModel(KEY_TABLE, new SJctrCreateKeysConfirmTableModel());
		// 注意ダイアログ(1度だけ返す)
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				// Handing the dialog out clears it, so a later read returns an empty list. The
				// warning appears again only after showWarningMsg is called again.
				if (warningMsg != null) {
					retList.add(warningMsg);
					warningMsg = null;
				}
				return retList;
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CREATEKEY");
	}

	@Override
	public boolean checkStartData() {
		List<?> list = getCache(KEY_CREATE_KEYS);
		// A missing or empty count is logged with code 40000 and reported as error 107001. The
		// method still returns true afterwards.
		if (list == null || list.isEmpty()) {
			getLogUty().putlog("checkStartData", "Data: " + list, 40000);
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		List<?> list = getCache(KEY_CREATE_KEYS);
		// Only the first element is shown, so a cached list [5] displays "5". A missing or empty
		// list displays an empty string instead of failing.
		String num = (list == null || list.isEmpty()) ? "" : String.valueOf(list.get(0));
		SJctrSimpleDataModel numModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_NUM_OF_KEYS);
		numModel.getManageData().setData(KEY_NUM_OF_KEYS, num);
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> confirmData = new HashMap<String, List<?>>();
		List<?> list = getCache(KEY_CREATE_KEYS);
		// The list is copied into a new ArrayList, so later changes to the cache do not alter the
		// confirm data. A null cache gives an empty list.
		confirmData.put(KEY_CREATE_KEYS, (list == null) ? new ArrayList<Object>() : new ArrayList<Object>(list));
		return confirmData;
	}

	/**
	 * 鍵のバックアップを促す注意ダイアログを表示します。
	 */
	public void showWarningMsg() {
		// The three codes are converted to strings for the SJcMessage constructor. The dialog is
		// only stored here; the COM_CHILD model hands it out.
		warningMsg = createMsgDialog(new SJcMessage(Integer.toString(101), Integer.toString(22),
				Integer.toString(MSG_BACKUP_WARNING)));
	}
}
