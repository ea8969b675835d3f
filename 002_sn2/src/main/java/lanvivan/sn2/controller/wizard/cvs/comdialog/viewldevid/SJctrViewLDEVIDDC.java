/*
 * The controller of the LDEV ID view dialog. It registers five data models under string keys: the
 * emulation type label, the node text box, the CU combo, the LDEV map and a footer built with
 * BGO_CLOSE. It then routes CHANGE_CU_NUMBER from the CU combo to changeCUAction. That method
 * parses the newly selected hex CU, has the map model rebuild its cells and marks the map dirty.
 * checkStartData checks that five cache entries exist and are not empty before the dialog starts.
 * getComCVSUtility is used by the map model to look up emulation groups.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/*****************************************************************************
 * 親ダイアログ：LDEV ID表示画面
 ***************************************************************************/
public class SJctrViewLDEVIDDC extends SJctrDialogDataController
  implements SJctrCVSMacro, SJctrCreateLDEVsDef {

    /**
     * KEYコンポーネント(NODE)
     */
    public static final String KEY_NODE = "COM_NODE";
    /**
     * The CU combo is registered under this key, and changeCUAction looks it up by the same key,
     * so both uses must stay in step.
     */
    public static final String KEY_CU   = "COM_CU";
    /*************************************************************************
     * 【通知の種類】
     ***********************************************************************/
    public static enum NOTIFY_VIEW_LDEVID implements SJctrNotifyState {
        /**
         * This is the single notification state of the dialog, raised by the CU combo model when
         * an item is selected.
         */
        CHANGE_CU_NUMBER
    }
    /*************************************************************************
     * 親ダイアログ作成
     ***********************************************************************/
    public SJctrViewLDEVIDDC() throws SJcException {
        
        super(33595428);

        // dataModelを作成
        initDataModel();
        // リスナーを追加
        initListener();
    }
    /*************************************************************************
     * ラベルを返します。
     ***********************************************************************/
    public String getDispName() {
        // The dialog title is read from the guidance resources under "CVS" / "DISP_VIEW_LDEVID".
        return getComUtility().getGuidance("CVS", "DISP_VIEW_LDEVID");
    }
    /*************************************************************************
     * データモデル初期化します。
     ***********************************************************************/
    private void initDataModel() {
        
        // addDataObjectModel
        addDataObjectModel(
                "COM_EMUTYPE", new SJctrViewLDEVIDEmuSelectableDataModel());
        addDataObjectModel(
                KEY_NODE, new SJctrViewLDEVIDLdkcTextBoxModel());
        // The combo's makeDataObject reads the same caches that checkStartData tests.
        addDataObjectModel(
                KEY_CU, new SJctrViewLDEVIDCuComboBoxModel());
        // The map model is registered under "COM_LDEVTABLE", and changeCUAction fetches it with
        // the same literal and casts it back to SJctrViewLDEVIDMapModel.
        addDataObjectModel(
                "COM_LDEVTABLE", new SJctrViewLDEVIDMapModel());
        addDataObjectModel(
                "COM_FOOTER",
                new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /*************************************************************************
     * Listener初期化していします。
     ***********************************************************************/
    private void initListener() {

        // CU選択
        addMessageEventListener(NOTIFY_VIEW_LDEVID.CHANGE_CU_NUMBER,
            new SJctrMessageEventListener() {
                // The handler ignores event and dstModel and uses only the combo's current
                // selection. The work is bracketed by START and END log lines.
                public void doMessageAction(SJctrMessageEvent event, 
                        SJctrDataObjectModel<?> dstModel) {
                    // CU番号選択時の処理を実行
                    getLogUty().putlog(
                        "[SJctrViewLDEVIDDC]",
                        "[changeCUAction]:START");
                    changeCUAction();
                    getLogUty().putlog(
                        "[SJctrViewLDEVIDDC]",
                        "[changeCUAction]:END");
                }
            });
    }

    /*************************************************************************
     * 入力されたデータが正しいかチェックします。
     ***********************************************************************/
    public boolean checkStartData() {
        // return
        boolean bRet = true;

        // 各コンポーネント値を予め取り出しておく 
        // エミュレーションタイプ
        List targetEmuTypeList =
                (List)getCache("EMUTYPE_DATA");
        // 表示対象CULDEVID情報格納
        List targetCuLdevIDList =
                (List)getCache("CU_LDEVID_INFO_DATA");
        // 表示対象CU番号格納
        List targetCuNumberList =
                (List)getCache("KEY_CU_DATA");
        // RSG
        List rsgUty =
                (List)getCache("RSG_DATA");
        // VSS仮想LDEV
        List<?> vldevList =
                (List)getCache("KEY_VSS_LDEV_DATA");
        
        // Each check runs on its own, without an early return. Every missing or empty cache
        // therefore gets its own log line before the single error report below.
        if (targetEmuTypeList == null
                || targetEmuTypeList.size() == 0) {
            bRet = false;
            getLogUty().putlog("checkStartData"
                    ,"targetEmuTypeList not found"
                    ,null, 40000);
        }
        if (targetCuLdevIDList == null
                || targetCuLdevIDList.size() == 0) {
            bRet = false;
            getLogUty().putlog("checkStartData"
                    ,"targetCuLdevIDList not found"
                    ,null, 40000);
        }
        if (targetCuNumberList == null
                || targetCuNumberList.size() == 0) {
            bRet = false;
            getLogUty().putlog("checkStartData"
                    ,"targetCuNumberList not found"
                    ,null, 40000);
        }
        if (rsgUty == null
                || rsgUty.size() == 0 ) {
            bRet = false;
            getLogUty().putlog("checkStartData"
                    ,"rsgUty not found"
                    ,null, 40000);
        }
        if (vldevList == null
                || vldevList.size() == 0) {
            bRet = false;
            getLogUty().putlog("checkStartData"
                    ,"vldevList not found"
                    ,null, 40000);
        }

        // リターンを返す
        if (bRet == false) {
            // One error report is made whether one check failed or all five did.
            SJctrCVSUtility.output_Error(30, 22, 105133);
        }
        // The result is true when all five cached lists exist and each has at least one element.
        return bRet;
    }
    
    /*************************************************************************
     * COMユーティリティを返します。
     ***********************************************************************/
    public SJctrComCVSUtility getComCVSUtility() {
        // SJctrViewLDEVIDMapModel calls this to map an emulation type name to its group.
        return getComUtility().getCVSUtility();
    }

    /*************************************************************************
     * CU選択時チェックをして再作成します。
     ***********************************************************************/
    private void changeCUAction() {
        // 選択されたCU番号を取得
        SJctrViewLDEVIDCuComboBoxModel cuCombo =
            (SJctrViewLDEVIDCuComboBoxModel)getDataObjectModel(KEY_CU);
        String cuNumber = cuCombo.getSelection();
        // The selection is read as hex, for example "0F" gives 15. This number is both the CU and
        // the index into "CU_LDEVID_INFO_DATA" used by getLdevIdCell.
        int CuNumber = Integer.valueOf(cuNumber,16).intValue(); 

        SJctrViewLDEVIDMapModel mapModel =
            (SJctrViewLDEVIDMapModel)getDataObjectModel("COM_LDEVTABLE");
        // Despite its name, this call rebuilds the 256-cell state list for the new CU and stores
        // it in the map model's managed data under KEY_LDEV.
        mapModel.getLdevIdCell(CuNumber);
        // The model is flagged as changed only after its cell data has been replaced.
        mapModel.setDirty();
    }
}
