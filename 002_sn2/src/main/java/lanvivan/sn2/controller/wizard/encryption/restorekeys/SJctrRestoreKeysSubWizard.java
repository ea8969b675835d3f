/*
 * Defines a restore-keys sub wizard with one input page and one confirm page. When the confirm
 * page is built, constructConfirmData finds the input controller through the owner user
 * controller. From that controller's models and cache it gathers the file name, the password and
 * the restore bytes. It then removes the enctmp temp file, loads an SJctrRestoreKeysAC with the
 * apply lists and an audit log object, and registers that AC with the confirm page. The restore
 * bytes are only present once the input page's checkEndData has put KEY_RESTORE_DATA into the
 * cache.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;

/**
 * <code>SJctrRestoreKeysSubWizard</code>は、暗号化鍵復元ウィザードのデータを制御するサブウィザードです。<br/>
 */
public class SJctrRestoreKeysSubWizard extends SJctrSubWizard{

    private static final Class<?> CONFIRM_DC = SJctrRestoreKeysConfirmDC.class;

    private static final Class<?> RESTOREKEYS_DC = SJctrRestoreKeysDC.class;


    /**
     * ウィザードに必要なDataControllerのClass情報を返します。
     *
     * @return DataControllerのClass情報の配列
     */
    @Override
    public Class<?>[] getClassList() {

        // The wizard has a single input page.
        Class<?>[] clsList = {
            RESTOREKEYS_DC
        };

        return clsList;
    }

    /**
     * 確認画面のDataControllerのClass情報を返します。<br/>
     *
     * @return 確認画面のDataControllerのClass<br/>
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * タスク名となるGuidanceを取得します。
     *
     * @return タスク名のGuidance
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // Same guidance key as the input page's display name.
        return new SJctrGuidance("COMMON", "RESTORE_KEYS_FROM_FILE");
    }

    /**
     * 確認データを追加します。<br>
     *
     * @param wizard
     *            ウィザード
     */
    @Override
    public void constructConfirmData(final SJctrWizardWindowDC wizard) {
        SJctrUserController uc = null;
        SJctrRelatedDispDataObject confirmDC = null;
        SJctrRelatedDispDataObject restoreKeysDO = null;

        SJctrRestoreKeysDC restoreKeysDC = null;
        SJctrRestoreKeysAC restoreKeysAC = null;
        SJctrSimpleDataModel fileNamelabel = null;
        List fileNameList = new ArrayList();
        String strFileName = "";
        SJctrTextBoxDataModel passwordtext = null;
        List passList = new ArrayList();
        String strPass = "";
        List restoreDataList = new ArrayList();

        // The owner user controller resolves both the confirm display object and the input page's
        // display object.
        uc = wizard.getOwner();
        confirmDC = uc.getRelatedDispData(CONFIRM_DC);
        restoreKeysAC = new SJctrRestoreKeysAC();

        // -------------------------------------------------------------------------
        // RestoreKeysDC からデータを取得
        // -------------------------------------------------------------------------
        restoreKeysDO = uc.getRelatedDispData(RESTOREKEYS_DC);
        // The controller is looked up through its display object; when it is null, the method logs
        // a warning and shows an error dialog.
        restoreKeysDC = (SJctrRestoreKeysDC)uc.getDataController(restoreKeysDO);

        if (null == restoreKeysDC) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "restoreKeysDC Null");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }

        // fileName
        fileNamelabel =  (SJctrSimpleDataModel) restoreKeysDC.getDataObjectModel("COM_FILE_NAME");
        // Reads the COM_LABEL value that the input page set to an empty string at startup.
        strFileName = (String) fileNamelabel.getManageData().getData("COM_LABEL");
        fileNameList.add(strFileName);
        restoreKeysDC.putCache("KEY_RESTORE_FILENAME", fileNameList);

        // password
        passwordtext = (SJctrTextBoxDataModel) restoreKeysDC.getDataObjectModel("COM_PASSWORD");
        strPass = passwordtext.getValue();
        // passList carries the password to setApplyList.
        passList.add(strPass);
        restoreKeysDC.putCache("KEY_RESTORE_PQSSWORD", fileNameList);

        // KEY_RESTORE_DATA
        // RestoreKeysDC から、RestoreData を取得（List型で保持）し、byte[]型へ変換
        restoreDataList = new ArrayList(restoreKeysDC.getCache("KEY_RESTORE_DATA"));
        // Element 0 is the byte array cached by checkEndData; after it is appended, the list holds
        // that same array twice, in elements 0 and 1.
        byte[] restoreData = (byte[]) restoreDataList.get(0);

        // 取得した byte[] のデータをリストの末尾へ追加
        restoreDataList.add(restoreData);

        // tmpファイルが存在したら、削除
        if (SJcFileUty.exists("enctmp")) {
            // The temp file is deleted only after the restore data has been read from the cache.
            SJcFileUty.deleteFile("", "enctmp");
        }

        // -------------------------------------------------------------------------
        // AC に格納するデータ＆監査ログ作成
        // -------------------------------------------------------------------------
        restoreKeysAC.setApplyList(restoreDataList,passList);

        // 監査ログ
        restoreKeysAC.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession)uc.getUserSession()));

        // CONFIRM_DCに暗号化鍵復元ACを設定
        wizard.addConfirmData(restoreKeysAC, confirmDC);

        // 復元用ACを追加
        SJctrEncryptionKeysUtility.addResotreAC(wizard, confirmDC);

    }

}
