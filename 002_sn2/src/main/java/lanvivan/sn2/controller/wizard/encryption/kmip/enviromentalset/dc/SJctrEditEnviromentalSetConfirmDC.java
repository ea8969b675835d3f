/*
 * Supplies the confirmation screen of the KMIP settings wizard with three data models: a settings
 * table, an automatic-backup-keys table, and a child model that hands out a pending warning
 * dialog. getConfirmData merges two cached entries into a map keyed by class name or by a fixed
 * string. showWarningMsg reads the same cached confirmation data. When the host has changed, it
 * stores a warning that the next COM_CHILD request returns once and then clears.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrAutoBackupKeysConfirmTableModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetConfirmTableModel;

/**
 * 暗号鍵管理：鍵設定新規作成 確認 データコントローラ
 */
public class SJctrEditEnviromentalSetConfirmDC 
	extends SJctrConfirmDataController
	implements SJctrEncryptionKeyDef{

	/** 警告メッセージ表示データ. */
	private SJctrRelatedDispDataObject _WarningMsg = null;


	/**
	 * コンストラクタ.
	 * <pre>
	 * データモデルの初期化を行なう。
	 * </pre>
	 * @throws SJcException SJexception例外
	 */
	public SJctrEditEnviromentalSetConfirmDC() throws SJcException{
		super(17831823);
		
		// The two table models are registered before the child model, and all three are found
		// later by the string keys given here.
		initDataModel();
		
		addDataObjectModel("COM_CHILD",
			new SJctrSimpleDataModel(){
				@Override
				public Object getDataObject(SJctrDataObject inputObject){
					ArrayList<SJctrRelatedDispDataObject> retList
									= new ArrayList<SJctrRelatedDispDataObject>();

					// The warning is handed out only once: after it is added to the list the field
					// is cleared, so a second call returns an empty list until showWarningMsg sets
					// a new warning.
					if(SJctrEditEnviromentalSetConfirmDC.this._WarningMsg != null){
						retList.add(SJctrEditEnviromentalSetConfirmDC.this._WarningMsg);
						SJctrEditEnviromentalSetConfirmDC.this._WarningMsg = null;
					}
					return retList;
				}
		});

	}

	/**
	 * 各データモデルを登録.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_TABLE", new
				SJctrEditEnviromentalSetConfirmTableModel());
		addDataObjectModel("COM_TABLE_BACKUPKEYS", new
				SJctrAutoBackupKeysConfirmTableModel());
	}



	/**
	 * キャッシュ情報から対応するフラグメントオブジェクトを取得.
	 * <pre>
	 * 確認、完了画面には各画面で入力された設定値をマージした情報を提供する。
	 * </pre>
	 * @return keyClassName キー対応リスト
	 *
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
	
		List<?> confirmDataList =
				getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);	

		// A missing or empty cache entry leaves the key out of the map and logs a warning, rather
		// than putting an empty list.
		if(confirmDataList != null && confirmDataList.size() != 0){
			map.put(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA.getName(),
						confirmDataList);
		}else{
			SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData",
										"confirmDataList not found");
		}
		
		List<?> getList = getCache("KEY_AUTOBACKUP_DESCRIPTION");
		if(getList != null && !getList.isEmpty()) {
			// The description list is copied into a new ArrayList, so the returned map does not
			// hold the cache's own list instance.
			List<?> putList = new ArrayList<Object>(getList);
			map.put("KEY_AUTOBACKUP_DESCRIPTION", putList);
		}

		return map;
	}
	/**
	 * 注意メッセージを出力します。
	 */
	public void showWarningMsg() {
		List confirmDataList = getProxy
			().getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);

		// Only the first cached entry is examined. If the host has not changed, _WarningMsg keeps
		// its current value.
		if (confirmDataList != null && confirmDataList.size() != 0) {
			SJctrEditEnviromentalSetConfirmData confData =
					(SJctrEditEnviromentalSetConfirmData)confirmDataList.get(0);

			if(confData.isChgHost()) {
				String strFuncID	= Integer.toString(101);
				String strModuleID	= Integer.toString(22);
				String strMsgID		= Integer.toString(105490);
				// The warning is built from function 101, module 22 and message 105490, passed as
				// strings, and is kept until the COM_CHILD model takes it.
				_WarningMsg = createMsgDialog(new SJcMessage(strFuncID, strModuleID, strMsgID));
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "showWarningMsg",
					"confirmDataList not found");
		}
	}
}
