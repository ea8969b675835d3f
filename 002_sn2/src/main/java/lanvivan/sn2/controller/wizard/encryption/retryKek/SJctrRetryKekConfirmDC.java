/*
 * Checks the cached encryption key information before the retry-KEK confirmation, then caches one
 * empty SJctrRetryKekConfirmData in a list under KEY_CLASS_RETRYKEKCONFIRMDATA. getConfirmData
 * later reads that cache entry and returns it keyed by the class name. checkPreConstructData must
 * run first; otherwise getConfirmData only logs a warning and returns an empty map.
 */
package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * 
 * クラス概要：再取得キー情報の変更情報データを保持する
 * 
 */
public class SJctrRetryKekConfirmDC extends SJctrConfirmDataController implements
        SJctrEncryptionKeyDef {

    /**
     * 
     * メソッド概要：コンストラクタ
     * 
     * 
     * @throws SJcException
     *             較正例外
     */
    public SJctrRetryKekConfirmDC() throws SJcException {
        super(17871139);
    }

    public boolean checkPreConstructData() {
        // This method never sets bRet to false. A failed check is reported only through
        // createErrorDialog, and execution then continues to the next line.
        boolean bRet = true;
        // The key list is the one the sub wizard asked for through getModelDirect; only its first
        // entry is examined for generation info.
        List encList = (List<?>) getWizardWindow().getCache(
                SJmoGetEncryptionKeyInfoMgr.class);
        if (encList == null || encList.size() == 0)
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        // 取得したキーが世代管理ありでない場合
        SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr)encList.get(0);
        int iGene = mgr.getGenerationInfo().getIEncKeyGenerationInfo();
        // Only generation values 3, 4 and 5 pass. For example, a value of 2 brings up dialog
        // 105500.
        if (iGene != 4 && iGene != 3 
                && iGene != 5)
            SJctrEncryptionKeysUtility
                    .createErrorDialog(105500);
        //KEKファイルが存在する場合のみ実行可能
        String strType = SJkmsConfigUty.getType();
        // A generation of 3 or more together with the configured type "Nothing" brings up dialog
        // 105462. The type string is compared with equals.
        if(iGene >= 3 && strType.equals("Nothing")){
            SJctrEncryptionKeysUtility
            .createErrorDialog(105462);
        }
        // KEKキーが含まれている場合
        if (SJctrEncryptionKeysUtility.isKekKey(encList))
            SJctrEncryptionKeysUtility
                    .createErrorDialog(105500);
        //データの保持
        createConfirmData();
        return bRet;
    }
    
    /**
     * 
     * メソッド概要：データを作成する
     */
    private void createConfirmData() {
        // データの設定
        SJctrRetryKekConfirmData confirmData = new SJctrRetryKekConfirmData();
        // データをウィザードに設定
        List<SJctrRetryKekConfirmData> confirmDataList = new ArrayList<SJctrRetryKekConfirmData>();
        // The list always holds exactly one entry, and the sub wizard reads index 0.
        confirmDataList.add(confirmData);
        // キャッシュメモリに退避
        getWizardWindow().putCache(
                KEY_CLASS_RETRYKEKCONFIRMDATA, confirmDataList);
    }

    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // データの取得
        List<?> confirmDataList = getCache(KEY_CLASS_RETRYKEKCONFIRMDATA);
        // データがない場合
        if (confirmDataList == null || confirmDataList.size() == 0) {
            SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData",
                    "confirmDataList not found");
        } else {
            // データをMAPに設定
            map.put(KEY_CLASS_RETRYKEKCONFIRMDATA.getName(), confirmDataList);
        }
        return map;
    }

}
