/*
 * Checks the cached encryption-key info before the confirm screen is built. checkPreConstructData
 * shows an error dialog and returns false for each rejected case. On the accepted path it calls
 * createConfirmData, which puts a one-entry confirm list into the wizard cache. getConfirmData
 * later reads that cache back into a map for the screen, so it finds nothing unless the checks
 * passed.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeykek;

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
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * 確認画面DataController KEK再生成
 */
public class SJctrRekeyKekConfirmDC extends SJctrConfirmDataController
    implements SJctrEncryptionKeyDef {

    /**
     * コンストラクタ
     * @throws SJcException 親コンストラクタ例外
     */
    public SJctrRekeyKekConfirmDC() throws SJcException {
        super(17871137);
    }

    /**
     * 確認画面データ生成前の暗号鍵情報チェック
     */
    public boolean checkPreConstructData() {

        boolean bRet = true;

        // SubWizardの対象Modelを取得
        @SuppressWarnings("unchecked")
        List<SJmoEncryptionKeyInfoMgr> wkMgrList
            = (List<SJmoEncryptionKeyInfoMgr>)getWizardWindow().getCache(SJmoGetEncryptionKeyInfoMgr.class);
        // A null cache and an empty list are treated alike: both mean there are no encryption
        // settings, and both show dialog 105460.
        if (wkMgrList == null) {
            // 暗号鍵情報チェック失敗（暗号化設定なし）
            SJctrEncryptionKeysUtility.createErrorDialog(105460);
            bRet = false;
            return bRet;
        }

        if (wkMgrList.size() <=0) {
            // 暗号鍵情報チェック失敗（暗号化設定なし）
            SJctrEncryptionKeysUtility.createErrorDialog(105460);
            bRet = false;
            return bRet;
        }
        // Only the first manager in the list is examined.
        SJmoEncryptionKeyInfoMgr wkMgr = wkMgrList.get(0);
        SJmoEncryptionKeyGenerationInfo wkGene
                      = wkMgr.getGenerationInfo();
        // 暗号化設定なし
        if(wkGene.getIEncKeyGenerationInfo() == 0){
            // 暗号鍵生成エラー
            SJctrEncryptionKeysUtility.createErrorDialog(105493);
            bRet = false;
            return bRet;
        }

        // 世代情報1・2の場合は再生成不可
        if(wkGene.getIEncKeyGenerationInfo() != 1){
            // Generation 0 shows dialog 105493 and generations 1 and 2 show dialog 105497, each
            // returning false. Any other value goes on to the key-kind check.
            if(wkGene.getIEncKeyGenerationInfo() != 2){
                String strType = SJkmsConfigUty.getType();
                // For generation 3 or more with KMS type "Nothing", dialog 105462 is shown without
                // returning, so the key-kind check below still runs.
                if((wkGene.getIEncKeyGenerationInfo() >= 3)
                    && strType.equals("Nothing")){
                    SJctrEncryptionKeysUtility.createErrorDialog(105462);
                }
                //KEKListから統合鍵を捜す
                SJctrEncryptionKeysUtility.chkKekKey(wkMgrList);
                    // Kekコード
                    int kind = ((SJmoEncryptionKeyInfoKEK) wkMgrList.get(0).getAlEncryptionKeyInfoKEK().get(0)).getIKeyKind();
                    // Only the first KEK of the first manager is checked. Kind 3 stores the
                    // confirm data and leaves bRet true; any other kind shows dialog 105498 and
                    // returns false.
                    if (kind == 3) {
                        // 暗号鍵情報チェック成功
                        createConfirmData();
                    }else {
                        SJctrEncryptionKeysUtility.createErrorDialog(105498);
                        bRet = false;
                        return bRet;
                    }           
            }else {
                SJctrEncryptionKeysUtility.createErrorDialog(105497);
                bRet = false;
                return bRet;
            }
        }else {
            SJctrEncryptionKeysUtility.createErrorDialog(105497);
            bRet =false;
            return bRet;
        }

        // Reached only on the kind 3 path, so this returns true.
        return bRet;
    }

    /**
     * 確認画面Model生成
     */
    private void createConfirmData(){

        // 確認画面用データ生成部分
        SJctrRekeyKekConfirmData confirmData
                       = new SJctrRekeyKekConfirmData();

        // Stored as a one-entry list under KEY_CLASS_REKEYKEKCONFIRMDATA, where the sub-wizard and
        // getConfirmData look for it.
        List<SJctrRekeyKekConfirmData> confirmDataList = new ArrayList<SJctrRekeyKekConfirmData>();
        confirmDataList.add(confirmData);

        // 確認画面用データをCacheに格納
        getWizardWindow().putCache(
            KEY_CLASS_REKEYKEKCONFIRMDATA,
            confirmDataList);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        Map<String, List<?>> map = new HashMap<String, List<?>>();
        List<?> confirmDataList =
            getCache(KEY_CLASS_REKEYKEKCONFIRMDATA);

        // A missing or empty list is only logged as a warning, and the caller gets an empty map.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            SJctrLogUty.warn(
                getClass().getSimpleName(),
                "getConfirmData",
                "confirmDataList not found");
        } else {
            // The map key is the class name of KEY_CLASS_REKEYKEKCONFIRMDATA.
            map.put(
                KEY_CLASS_REKEYKEKCONFIRMDATA.getName(),
                confirmDataList);
        }

        return map;
    }

}
