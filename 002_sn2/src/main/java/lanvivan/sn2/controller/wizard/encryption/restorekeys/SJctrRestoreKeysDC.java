/*
 * Drives the wizard page for restoring encryption keys from a file: it builds the file name label,
 * password box, browse button and footer models, then wires the browse button to a file upload
 * dialog. Pressing browse fires the BROWS message, and its listener opens the upload dialog with
 * an upload object that holds this controller, so the uploaded bytes can come back through
 * setRestoreData into byRstData. getModelDirect requests four data kinds, and checkConstructData
 * validates what arrives in the cache under the same class keys. checkEndData checks the password
 * length and caches byRstData under KEY_RESTORE_DATA for the sub wizard to read.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrFileUploadDataController;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * 暗号化鍵復元別ファイル参照DataController
 *
 */
public class SJctrRestoreKeysDC extends SJctrWizardDataController {

    // dispID
    protected static final int DISP_ID = 17828193;

    // ファイル名ラベル
    public SJctrSimpleDataModel filenameLabel;

    // パスワードテキストボックス
    private SJctrTextBoxDataModel passwordText;

    // 参照ボタン
    private SJctrButtonDataModel browsButton = null;

    /**
     * Replaced with a new upload object on each browse press, so only the latest dialog's upload
     * is referenced.
     */
    SJctrRestoreEncryptionKeysFileUpload uploadFile = null;

    // フッタ
    private SJctrFooterDataModel footer;

    // RestoreData 受渡し用
    private byte[] byRstData = null;

    /**
     * オペレーションボタンのメッセージ用定義
     *
     */
    public static enum SELECT_RK_MSG implements SJctrNotifyState {

        // 参照ボタン押下
        BROWS;
    }

    /**
     * コンストラクタ
     */
    public SJctrRestoreKeysDC() {
        // Models must exist before initListener runs, because the BROWS listener reaches the
        // footer model through chkFinishBtn.
        super(DISP_ID);
        initDataModel();
        // Registers the handler for the BROWS message that the browse button's select listener
        // fires.
        initListener();

    }

    /**
     * コンストラクタ
     */
    public SJctrRestoreKeysDC( int dispId) {
        // Same setup as the default constructor, but with a caller-supplied display ID instead of
        // DISP_ID.
        super(dispId);
        initDataModel();
        initListener();

    }

    /**
     * データモデルを初期化します。
     */
    protected void initDataModel() {

        // ファイル名ラベル ******************************/
        // ラベル
        this.filenameLabel = new SJctrSimpleDataModel();
        this.addDataObjectModel("COM_FILE_NAME", this.filenameLabel);
        // The label starts as an empty string; the sub wizard later reads this COM_LABEL value as
        // the restore file name.
        this.filenameLabel.getManageData().setData("COM_LABEL", "");

        // パスワード テキストボックス
        this.passwordText = new SJctrTextBoxDataModel();
        // The key COM_PASSWORD is how checkEndData and the sub wizard reach this text box, so the
        // key must stay in step with both.
        this.addDataObjectModel("COM_PASSWORD", this.passwordText);

        // 参照ボタン ******************************/
        this.browsButton = new SJctrButtonDataModel();
        this.addDataObjectModel("COM_BROWSE_BTN", this.browsButton);
        // 選択時にメッセージ送信
        this.browsButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Reacts only when the button becomes selected, so a deselect event does not open
                // a second dialog.
                if (event.isSelect()) {
                    fireMessageEvent(SELECT_RK_MSG.BROWS);
                }
            }
        });

        // フッターボタンを設定
        this.footer = new SJctrFooterDataModel();
        // Registered under COM_FOOTER, which is the key chkFinishBtn looks up to reach the Finish
        // button.
        this.addDataObjectModel("COM_FOOTER", this.footer);
    }

    /**
     * リスナーを初期化します。
     */
    private void initListener() {
        addMessageEventListener(SELECT_RK_MSG.BROWS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Opens the upload dialog and then turns on the Finish button's change check;
                // checkEndData turns it off again.
                browsEvent();
                chkFinishBtn(true);
            }
        });
    }

    @Override
    public void makeDataModel() {
        super.makeDataModel();

        // tmpファイルが存在したら、削除
        if (SJcFileUty.exists("enctmp")) {
            // Removes any enctmp file left over when the page is built; the sub wizard deletes it
            // again after the data is read.
            SJcFileUty.deleteFile("", "enctmp");
        }

    }

    public void browsEvent() {
        SJctrRelatedDispDataObject encfileUploadDO = null;
        String strOrgFileName = "";

        // The upload object is handed this controller so that it can pass the chosen file's bytes
        // back.
        uploadFile = new SJctrRestoreEncryptionKeysFileUpload();
        uploadFile.setRestoreKeysData(this);

        encfileUploadDO = createFileUpload(uploadFile);
        // Adding the dialog's display object to the update list is what gets the dialog shown.
        addUpdateDisp(encfileUploadDO);

    }

    @Override
    public SJctrRelatedDispDataObject createFileUpload(SJctrFileUploadInterface fileUploadIF) {
        SJctrFileUploadDataController restoreKeysUploadDC = null;
        SJctrRelatedDispDataObject restoreKeysUploadDO = null;
        SJctrTask taskData = null;
        SJctrRestoreKeysSubWizard restoreKeysSubWiz = null;

        // The dialog's display object is created first, and the owner then maps it to its data
        // controller, which receives the upload handler.
        restoreKeysUploadDO = createDialog(SJctrFileUploadDataController.class, null);

        restoreKeysUploadDC = (SJctrFileUploadDataController) this.getOwner().getDataController(restoreKeysUploadDO);
        restoreKeysUploadDC.setFileUpload(fileUploadIF);

        return restoreKeysUploadDO;

    }

    /**
     *終了条件チェック
     *
     * @return 条件OK=true 、条件NG=false
     */
    @Override
    public boolean checkEndData() {
        // A password of 6 to 255 characters passes; for example, "abc" has length 3, so the check
        // returns false and error 107001 is shown.
        boolean bRtn = true;
        List restoreDataList = new ArrayList();

        // passwordが6文字以上255文字以下でない＝エラー
        bRtn = getComUtility().getEncryptionKeysUtility().checkStringLength(this.passwordText.getValue(), 6, 255);
        if ( !bRtn ){
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }

        // RestoreData セット
        restoreDataList.add(byRstData);
        // The bytes are wrapped in a one-element list because the cache stores lists; if no upload
        // has called setRestoreData, that element is null.
        putCache("KEY_RESTORE_DATA", restoreDataList);

        // フッタのFinishボタンの変更チェックを解除
        chkFinishBtn(false);

        // The data is cached and the Finish change check is cleared even when the length check
        // fails; only the return value reflects the failure.
        return bRtn;
    }

    /**
     * 表示名称を返します。
     * @return 画面表示名称
     */
    @Override
    public String getDispName() {
        // Uses the same guidance key as the sub wizard's task name.
        String strTaskName = getComUtility().getGuidance("RESTORE_KEYS_FROM_FILE");
        return strTaskName;
    }

    /**
     * 復元データを設定します。
     */
    public void setRestoreData(byte[] byRestoreData) {
        byRstData = byRestoreData;
    }

    /*
     * 初期表示データの取得完了チェック
     */
    @Override
    public boolean checkConstructData() {
        boolean bResult = true;
        int iCnt = 0;
        List pgEncryptionList = new ArrayList();
        List pgLdevList = new ArrayList();
        List ldevStatusList = new ArrayList();
        List pgldevIndexList = new ArrayList();

        pgEncryptionList = getCache(SJctrEncryptionKeysUtility.KEY_CLASS_PGENCRYPTION_INFO);
        pgLdevList = new ArrayList(getCache(SJctrEncryptionKeysUtility.KEY_CLASS_PGLDEV_INFO));
        ldevStatusList = new ArrayList(getCache(SJctrEncryptionKeysUtility.KEY_CLASS_LDEVSTATUS_INFO));

        // Both lists are sorted because the binary searches below depend on the natural ordering
        // of their elements.
        Collections.sort(pgLdevList);
        Collections.sort(ldevStatusList);

        // An empty list is only logged; the loop then does nothing.
        if (pgEncryptionList.size() == 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData","pgEncryptionList size 0");
        }

        List encKeyMgrList = getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);


        if (encKeyMgrList.size() == 0)  {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData","encKeyMgrList size0");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }

        // 暗号鍵生成が未設定なら、エラー
        SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr)encKeyMgrList.get(0);
        // Only the first manager entry's generation info is examined.
        SJmoEncryptionKeyGenerationInfo chkPolicy = mgr.getGenerationInfo();

        // A value of -1 or lower gives error 107001, and 0 gives error 105493; both return false.
        // Only a positive value continues to the KEK check and the PG loop.
        if (chkPolicy.getIEncKeyGenerationInfo() <= -1) {
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
            return false;
        }
        // 暗号化鍵生成ポリシーが「無効」なら、エラー
        else if (chkPolicy.getIEncKeyGenerationInfo() == 0) {
            SJctrEncryptionKeysUtility.createErrorDialog(105493);
            return false;
        }

        // KEKKeyのListをチェックする
        SJctrEncryptionKeysUtility.chkKekKey(encKeyMgrList);

        // Only PG entries whose encrypt flag equals 1 are checked; the result is taken from
        // checkLdevBlocked for each matched entry in turn.
        for (iCnt = 0 ; iCnt < pgEncryptionList.size() ; iCnt++) {
            SJmoPgEncryptionInfo pgEncryption=(SJmoPgEncryptionInfo)pgEncryptionList.get(iCnt);

            if(pgEncryption.getEncrypt()==1){

                // binarySearch looks up the PG encryption entry in the PG-LDEV list; a negative
                // index means no match, so an error dialog is shown and the loop moves on.
                int iIndex =  Collections.binarySearch(pgLdevList, pgEncryption);
                if (iIndex >= 0) {
                    SJmoPgLdevInfo pgLdev=(SJmoPgLdevInfo)pgLdevList.get(iIndex);

                    pgldevIndexList = pgLdev.getAlLdevIndex();

                    bResult = checkLdevBlocked(pgldevIndexList, ldevStatusList);
                } else {
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData", "pgIndex not found");
                    SJctrEncryptionKeysUtility.createErrorDialog(107001);
                }
            }
        }

        return bResult;

    }

    /*
     * ModelDerect を作成します。
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Each request added here corresponds to a cache key that checkConstructData reads under
        // the same class constant.
        Set<SJctrGetDirectWrapper> setReq = super.getModelDirect();

        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_PGENCRYPTION_INFO));
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_PGLDEV_INFO));
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_LDEVSTATUS_INFO));
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));

        return setReq;
    }

    /*
     * ModelDerect の作成準備をします。
     */
    public SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> reqClass) {

        SJctrGetDirectWrapper directWrapper = null;
        SJmoGetKind_IF kind = null;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = null;

        try {
            // newInstance needs an accessible no-argument constructor; on either exception the
            // failure is logged, an error dialog is shown, and null is returned.
            kind = reqClass.newInstance();
            range = null;
            filterList = new ArrayList<>();
            // A null range and an empty filter list make a request with no search terms.
            direct = new SJmoGetDirect(kind, range, filterList);
            directWrapper = new SJctrGetDirectWrapper(direct);
        } catch (InstantiationException insExp) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "SJctrGetDirectWrapper", "InstantiationException");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        } catch (IllegalAccessException illExp) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "SJctrGetDirectWrapper", "IllegalAccessException");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }

        return directWrapper;

    }

    /**
     * Expects ldevStatusList to be sorted, as checkConstructData does before calling. Each LDEV
     * index is binary-searched, and a found status other than 2 raises error 106088. A missing
     * index raises error 107001, and the loop still visits every index.
     */
    public boolean checkLdevBlocked(List pgLdevIndex, List ldevStatusList) {
        boolean bResult = true;
        int iCnt = 0;

        for (iCnt = 0 ; iCnt < pgLdevIndex.size() ; iCnt++) {
            SJmoLdevIndex pgldevIndex = (SJmoLdevIndex) pgLdevIndex.get(iCnt);

            int ldevIndex =  Collections.binarySearch(ldevStatusList, pgldevIndex);

            if (ldevIndex >= 0) {
                SJmoLdevStatusInfo ldevStatus=(SJmoLdevStatusInfo)ldevStatusList.get(ldevIndex);

                if(ldevStatus.getLDEVStatus() != 2) {
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevBlocked","LdevStatus is not Blocked. ");
                    SJctrEncryptionKeysUtility.createErrorDialog(106088);
                }
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevBlocked", "ldevIndex not found");
                SJctrEncryptionKeysUtility.createErrorDialog(107001);
            }
        }

        return bResult;
    }

    /**
     * フッタのFinishボタンの変更チェック状態を設定します。
     */
    public  void chkFinishBtn(boolean bFlg) {
        // Looks up the footer by its registered key and sets the Finish button's change check to
        // the given flag.
        SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
        SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
        SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        finishButton.setChangeCheck(bFlg);
    }

}
