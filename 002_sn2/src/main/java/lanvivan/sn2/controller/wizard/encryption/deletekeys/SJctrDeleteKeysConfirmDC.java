/*
 * Data controller for the deletion confirmation screen. It reads the sorted key list that the
 * selection step cached under KEY_DELETE_KEYS, shows it through a table model, and hands a copy to
 * the apply step. After the apply step finishes, it replaces that table with an error table built
 * from the apply errors. It also exposes a warning dialog that is delivered only once.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrEncryptionKeycomparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyError;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/**
 * 暗号鍵削除確認画面データコントローラ
 */

public class SJctrDeleteKeysConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef{
	/** 画面ID */
	private static final int DISP_ID = 17830799;
	private static final String KEY_TABLE = "COM_TABLE";

	//注意ダイアログ設定
	private SJctrRelatedDispDataObject _WarningMsg = null;

    /** コンストラクタ */
	public SJctrDeleteKeysConfirmDC() throws SJcException {

		super(DISP_ID);

		//データモデル初期化
        initDataModel();

		//注意ダイアログ設定
        this.addDataObjectModel("COM_CHILD",new SJctrSimpleDataModel() {
            @Override
            public Object getDataObject(SJctrDataObject inputObject) {
                ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
                if (_WarningMsg != null) {
                    retList.add(_WarningMsg);
                    _WarningMsg = null;
                }
                return retList;
            }
        });

	}

	private void initDataModel() {
		SJctrDeleteKeysConfirmTableModel model = new SJctrDeleteKeysConfirmTableModel();
		this.addDataObjectModel(KEY_TABLE, model);
	}

	@Override
	public boolean checkStartData() {
		// A missing or empty cached list is logged and reported with code 107001; true is still
		// returned.
		List<?> list = (List<?>)getCache("KEY_DELETE_KEYS");
		if (list == null || list.isEmpty()) {
			getLogUty().putlog("checkStartData", "Data: " + list, 40000);
			SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> confirmData = new HashMap<String, List<?>>();
		List<?> getList = (List<?>)getCache("KEY_DELETE_KEYS");
		// The list is copied so the confirm data does not share the cached instance.
		List<?> putList  = new ArrayList<Object>(getList);
		confirmData.put("KEY_DELETE_KEYS", putList);
		return confirmData;
	}

	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) {
		// makeDataModel runs before the table model is wrapped, so the error table starts from
		// up-to-date rows.
		SJctrDeleteKeysConfirmTableModel cKTbl = (SJctrDeleteKeysConfirmTableModel)getDataObjectModel(KEY_TABLE);
		cKTbl.makeDataModel();

		// The first element is itself a list of error lists, the same nesting that the apply step
		// returns.
		List encKeyErrList = (List)destErrorList.get(0);
		List<SJctrErrorColumnData> encKeyErrClmList = new ArrayList<SJctrErrorColumnData>();
		for(int iCnt = 0; iCnt < encKeyErrList.size(); iCnt ++){
			List<SJctrError> errList = new ArrayList<SJctrError>((List)encKeyErrList.get(iCnt));
			for(int iListCnt = 0; iListCnt< errList.size(); iListCnt ++){
				SJctrEncryptionKeyError encKeyErr = (SJctrEncryptionKeyError)errList.get(iListCnt);
				Comparable keyObj = (SJmoEncryptionKeyInfo)encKeyErr.getkeyData();
				SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, encKeyErr);
				// Only errors tagged with this screen's table key become rows; errors with any
				// other tag are dropped.
				if(encKeyErr.getStrAssignTableKey().equals(KEY_TABLE)){
					encKeyErrClmList.add(errClm);
				}
			}
		}
		// Rows are sorted with the same comparator that the error table receives below.
		Collections.sort(encKeyErrClmList, new SJctrEncryptionKeycomparator());

		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		// Registering under KEY_TABLE replaces the plain table model, which now lives inside the
		// error model as its base.
		addDataObjectModel(KEY_TABLE, errTblMdl);
		errTblMdl.initialize(cKTbl, encKeyErrClmList, new SJctrEncryptionKeycomparator());
	}

	//注意ダイアログ設定
	public void showWarningMsg() {
		String strFuncID = Integer.toString(101);
		String strModuleID = Integer.toString(22);
		String strMsgID = Integer.toString(109029);
		// The dialog is only stored here; it reaches the screen the next time the COM_CHILD model
		// is read.
		_WarningMsg = createMsgDialog(new SJcMessage(strFuncID, strModuleID, strMsgID));
	}
}
