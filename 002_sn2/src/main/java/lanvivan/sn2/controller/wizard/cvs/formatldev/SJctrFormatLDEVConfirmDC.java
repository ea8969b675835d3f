/*
 * Backs the format confirmation screen. It registers a table model under COM_TABLE and a one-shot
 * child-screen model under COM_CHILD, and exposes the cached confirmation data under string keys.
 * showWarningMsg and chkForciblyMsg inspect the chosen LDEVs and queue dialogs in _WarningMsg,
 * which the COM_CHILD model hands out once and then clears. Calling showWarningMsg before
 * chkForciblyMsg lets both dialogs appear, because the second is routed to addUpdateDisp when a
 * warning is already pending.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * フォーマット設定確認画面。<br />
 * <br />
 * 仕様：<br />
 *  　　 LDEVフォーマットを行う。<br />
 */
public class SJctrFormatLDEVConfirmDC extends SJctrConfirmDataController{

    
	public static final String KEY_TABLE = "COM_TABLE";
    
	/** 画面ID */
    protected static final int DISP_ID = 16785775;

    /** 子画面に表示する警告メッセージ */
    private SJctrRelatedDispDataObject _WarningMsg = null;
    /**
     * インスタンスを構築します。
     */
    public SJctrFormatLDEVConfirmDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        // Returns at most one pending message and then clears it, so later requests get an empty
        // list until another message is queued.
        addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
            /**
        	 * 子画面表示用データを取得します。<br />
        	 */
        	@Override
        	public Object getDataObject(SJctrDataObject inputObject) {
        		ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();

        		// 警告メッセージ
                if (_WarningMsg != null) {
                	retList.add(_WarningMsg);
                	_WarningMsg = null;
            	}
        		return retList;
        	}
		});
    }

    /**
     * データオブジェクトモデルの初期化を行います。
     */
    protected void initDataModel() {

        // Called from the constructor right after super, so an override runs before the COM_CHILD
        // model is added.
        addDataObjectModel(KEY_TABLE, new SJctrFormatLDEVConfirmTableModel());

    }

    /**
     * 画面確認用のデータを取得します。<br />
     *
     * @return 選択されたボリューム一覧
     */
    @Override
    public Map<String,List<?>> getConfirmData() {

        Map<Class<?>,List<?>> map = new HashMap<Class<?>,List<?>>();
        List<?> confirmDataList = getCache(SJctrFormatLDEVConfirmData.class);
        map.put(SJctrFormatLDEVConfirmData.class, confirmDataList);
        // Class keys are turned into string keys for the caller.
        Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
        return result;
    }
    
    /**
     * プールボリュームの標準フォーマット時の警告メッセージを作成します。<br />
     *
     */
    public void showWarningMsg() {
        // WarningMsg
        List<?> confirmDataList = getCache(SJctrFormatLDEVDC.KEY_CLASS_FORMAT_LDEV);
        // Reads the cache under SJctrFormatLDEVDC.KEY_CLASS_FORMAT_LDEV, not the class key that
        // getConfirmData uses. An empty cache list makes get(0) fail.
        SJctrFormatLDEVConfirmData confirmData = (SJctrFormatLDEVConfirmData) confirmDataList.get(0);
        // 選ばれたLDEV一覧を取得します。
        boolean bPool_Nfmt = false;
        ArrayList ldevList = (ArrayList) confirmData.getLdevDetailList();
        for (int i = 0; i < ldevList.size(); i++) {
        	SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);
        	// プールボリューム、かつ、標準形式フォーマットの場合
        	if (ldev.getFormatKey().equals("NORMAL_FORMAT") && ldev.getbPoolVol()) {
        		// One pool volume with NORMAL_FORMAT is enough to raise the warning, so the scan
        		// stops at the first match.
        		bPool_Nfmt = true;
        		break;
        	}
        }
        if (bPool_Nfmt) {
            String strFunc = Integer.toString(30);
            String strModo = Integer.toString(22);
            String strErr = Integer.toString(205095);
            // Replaces any message already pending in _WarningMsg.
            _WarningMsg = createMsgDialog(new SJcMessage(strFunc, strModo, strErr));
        }
    }

    /**
     * 非強制実行チェックを行います。<br />
     *
     */
    public void chkForciblyMsg() {
    	// Operation 101 is used unless any selected LDEV uses QUICK_FORMAT, in which case 102 is
    	// passed to chkLdevList.
    	int iOperation =  101;
		List<?> confirmDataList = getCache(SJctrFormatLDEVDC.KEY_CLASS_FORMAT_LDEV);
		SJctrFormatLDEVConfirmData confirmData = (SJctrFormatLDEVConfirmData) confirmDataList.get(0);
		ArrayList ldevList = (ArrayList) confirmData.getLdevDetailList();
		for (int i = 0; i < ldevList.size(); i++) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);
			if (ldev.getFormatKey().equals("QUICK_FORMAT")) {
				iOperation = 102;
				break;
			}
		}
        // LDEV一覧から非強制実行チェックを行う。
        ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkLdevList(this, ldevList, iOperation);
		if (errColumnList.size() > 0) {
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// The error table is registered as COM_ERRTABLE before the dialog is built, because
			// the dialog is given the model looked up by that key.
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);
			SJctrRelatedDispDataObject related = null;
			related = SJctrCVSUtility.createOkCancelMsgDialogEx(205211, null, this, 
					getDataObjectModel("COM_ERRTABLE"), errColumnList);
			// If a warning is already queued for the child screen, this dialog goes through
			// addUpdateDisp; otherwise it becomes the pending child message.
			if (_WarningMsg != null) {
            	addUpdateDisp(related);
            } else {
            	_WarningMsg = related;
            }
		}
    }
}
