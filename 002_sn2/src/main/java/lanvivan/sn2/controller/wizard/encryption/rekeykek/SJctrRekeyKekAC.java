/*
 * Regenerates the KEK through the KMS server as an apply controller. getSetList saves the current
 * KEK's UUID, asks KMS to create a new dynamic KEK for the stored serial number, audits that step
 * and returns one RMI input holding the new UUID and key data. setApplyResult then handles the RMI
 * result. On result code 0 it registers the returned hash with KMS and deletes the old KEK,
 * auditing each step; any other code is recorded as an error. setConfirmData and setAdtLog must be
 * called before getSetList, and getSetList must run before setApplyResult, which relies on the
 * UUID it saved.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeykek;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK;
import lanvivan.serverux.dataimpl.SetEncryptionKeyKEKdynamicRekey_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyKEKdynamicRekey_OUT;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrKekAuditLogData;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrRegistKekAuditLog;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;

/**
 * KEK再生成
 */
public class SJctrRekeyKekAC extends SJctrApplyController
    implements SJctrEncryptionKeyDef {

    /** 監査ログ出力（KEK作成） */
    private SJctrCreateKekAuditLog m_CreAdt;

    /** 監査ログ出力（KEK削除） */
    private SJctrDeleteKekAuditLog m_DelAdt;

    /** 監査ログ出力(KEK登録） */
    private SJctrRegistKekAuditLog m_RegAdt;

    /**
     * UUID of the KEK that was current before regeneration, set by getSetList and used by
     * setApplyResult to delete that key.
     */
    private String  m_OldUuid;

    private SJctrRekeyKekConfirmData m_confData;

    /** シリアルNo */
    private String m_StrNo;

    // -------------------------
    // 反映用のRMIパラメータの作成
    // -------------------------

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<?> getSetList() {

        EncryptionKeyInfoKEK[] wkKek = SJctrEncryptionKeysUtility.getEncKeyKEK();

        // Only the first entry of the current KEK array is used; an empty array would throw
        // ArrayIndexOutOfBoundsException here.
        m_OldUuid = wkKek[0].getStrKeyUUID();

        // KMSサーバーにリモートコール
        SJkmsCreateInfo info = new SJkmsCreateInfo();
        try{
            // Uses the serial number given through setConfirmData, so that call has to come first.
            info = SJkmsCommunicationUty.createKEKDynamic(m_StrNo);

        } catch (SJkmsCommunicationException ex) {
            // エラー情報の取得
            SJkmsCreateInfo info_ex = new SJkmsCreateInfo();
            // No new key exists on failure, so the audit record carries the old UUID;
            // createAuditLog also sets a controller error before the exception is rethrown.
            info_ex.setUUID(m_OldUuid);
            createAuditLog(info_ex,ex.getMsg(),m_CreAdt);
            // 例外再スロー
            throw ex;
        }

        // 監査ログ出力
        createAuditLog(info,null,m_CreAdt);

        // 反映情報作成
        SetEncryptionKeyKEKdynamicRekey_IN rmiKek = new SetEncryptionKeyKEKdynamicRekey_IN();
        // The RMI input pairs the new UUID with the key bytes from getCreateDataDEK.
        rmiKek.setStrUUID(info.getUUID());

        rmiKek.setByKEKdynamic(info.getCreateDataDEK());
        ArrayList<Object> rtn = new ArrayList<Object>();
        // The returned list always holds exactly this one input object.
        rtn.add(rmiKek);

        return rtn;
    }

    /**
     * AuditLog出力set
     */
    public void setAdtLog( SJctrCreateKekAuditLog creAdt, SJctrDeleteKekAuditLog delAdt, SJctrRegistKekAuditLog regAdt  ) {
        // createAuditLog calls methods on these loggers, so they must be set before getSetList or
        // setApplyResult run.
        m_CreAdt = creAdt;
        m_DelAdt = delAdt;
        m_RegAdt = regAdt;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
     */
    @Override
    public int getLeadTime() {
        // A fixed value of 30 is returned every time.
        int rtn = 30;
        return rtn;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#setApplyResult(java.lang.Object)
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        // The parent handles the result first; the steps below only add the KMS follow-up.
        super.setApplyResult(resultObject);
        
        SJkmsCreateInfo info = new SJkmsCreateInfo();
        SJkmsCreateInfo info_ex = new SJkmsCreateInfo();
        
        // A result of any other type is ignored here and no further KMS calls are made.
        if (resultObject instanceof SetEncryptionKeyKEKdynamicRekey_OUT) {
            SetEncryptionKeyKEKdynamicRekey_OUT result = (SetEncryptionKeyKEKdynamicRekey_OUT)resultObject;
            // A code of 0 means the apply succeeded, so the hash is registered first and the old
            // KEK is deleted only after that succeeds.
            if (result.getIResult() == 0) {
                // KEKハッシュ値の登録
                SJkmsCreateInfo regInfo = new SJkmsCreateInfo();
                regInfo.setUUID(result.getStrUUID());
                // The audit record gets the hash bytes decoded with the platform default charset,
                // while KMS receives the string from SJcSecureUty.byteToStrEx.
                regInfo.setHASH(new String(result.getByHash()));
                
                result.getByHash();
                String strHash = SJcSecureUty.byteToStrEx(result.getByHash());
                SJcLogUty.getLogger().info("[ENC]", "SJctrRekeyKekAC", "*******", strHash);

              try{
                    // If registration fails, the failure is audited and the method returns, so the
                    // old KEK is kept.
                    SJkmsCommunicationUty.registKEKDynamicHash(m_StrNo, result.getStrUUID(),strHash);
                    createAuditLog(regInfo, null, m_RegAdt);

                } catch (SJkmsCommunicationException ex) {
                    // 監査ログ出力を行う
                    createAuditLog(regInfo, ex.getMsg(),m_RegAdt);
                    return;
                }
                // 旧KEKの削除
                try{
                    // The old key is identified by the UUID that getSetList saved before the new
                    // key was created.
                    info = SJkmsCommunicationUty.deleteKEKDynamic(m_OldUuid);
                    createAuditLog(info, null, m_DelAdt);
                } catch (SJkmsCommunicationException ex) {
                    // A failed delete returns no info, so the audit record is given the old UUID
                    // instead.
                    info_ex.setUUID(m_OldUuid);
                    // 監査ログ出力を行う（"KekDelete"）
                    createAuditLog(info_ex, ex.getMsg(),m_DelAdt);
                    return;
                }
            } else {
                // A nonzero code becomes an error with function 30 and module 5. For example,
                // result 7 gives SJctrError(30, 5, 7).
                setErrorCode(30, 5, result.getIResult());
                return;
            }
        }
    }

    /**
     * エラーコード登録
     * @param iFunc 処理平面
     * @param iModule Module
     * @param iError エラーコード
     */
    public void setErrorCode(int iFunc, int iModule, int iError) {

        // Wraps the three codes in one SJctrError and hands it to the parent's error handling.
        SJctrError error = new SJctrError(iFunc, iModule, iError);
        super.setError(error);
    }

    /**
     * 監査ログの出力（ログファイル出力）を行う。
     * @param adtLog 監査データ
     * @param info SJkmsCreateInfo
     * @param    msg    SJcMessage
     */
    private void createAuditLog(SJkmsCreateInfo info, SJcMessage msg, SJctrEncryptionAuditLog adtLog) {

        // 監査ログ出力用のインスタンス取得
         SJcAuditLoggerInterface SJcLogger = SJcLogUty.getAuditLogger();
         // 監査データの新インスタンス生成
         SJctrKekAuditLogData adtData = new SJctrKekAuditLogData();
         // The audit data carries both the key info and the optional error message to the chosen
         // logger.
         adtData.setCreateInf(info);
         adtData.setMessage(msg);
         adtLog.setPrintData(adtData);


        SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();
        adtLogCont_IF.setTaskName(getTaskName());
        // With a null msg the record reads "Success" and has no error code. With a message it
        // reads "Error", uses the message as its code and also sets a controller error built by
        // createError.
        String adtResult = "Success";
        SJcMessage adtMessage = null;

        if (msg != null) {
            adtResult = "Error";
            adtMessage = msg;
            super.setError(SJctrEncryptionKeysUtility.createError(msg));
        }
        adtLogCont_IF.setOperationResult(adtResult);
        adtLogCont_IF.setOperationErrorCode(adtMessage);

        SJcLogger.putLog(adtLogCont_IF);

        // 送信ログ出力
        SJcLogUty.getLogger().info("[ENC]", "SJctrRekeyKekAC", "createAuditLog", "AuditLog Output end.");
    }

    /**
     * The serial number stored here is sent to KMS when the KEK is created and when its hash is
     * registered.
     */
    public void setConfirmData(SJctrRekeyKekConfirmData confirmData,String strNo) {
        m_confData = confirmData;

        m_StrNo = strNo;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getResultData()
     */
    @Override
    protected List<SJctrError> getResultData() {

        // Always returns an empty list.
        return new ArrayList<SJctrError>();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
     */
    @Override
    public boolean hasApplyResult() {
        // Always returns false.
        return false;
    }

}
