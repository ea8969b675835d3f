/*
 * Asks the device to dry-run a license install for an entered key code and sorts out what would
 * change. The constructor snapshots each PP's status by PPID. execute then sends the key code and
 * the current PP array as an install check and raises any device error. setResult compares the
 * returned PPs against the snapshot to build the update list and the error list. Call execute
 * before the getters, which return null until it has completed.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * キーコード入力によるＰＰのインストールのチェックを行うクラス。<br>
 * 装置にチェック(ドライラン)を依頼し、状態が変わるＰＰ(更新対象)とエラーになったＰＰを返します。
 * 装置が受け付けないライセンス操作はエラーとして返り、更新対象になりません。
 */
public class SJctrInstall1PPCheckExecute
{
    /** 操作種別：キーコードによるインストール */
    public static final int ACTION_INSTALL = 1;

    /**
     * Raw key code as entered; makeInputData trims it and turns null into an empty string.
     */
    private String                              keyCode             = null;
    /**
     * This array is sent to the device as the PP list of the check request.
     */
    private PPKget1PPInfo[]                     ppInfoArray         = null;

    private List<SJctr1PPInfo>                  updateList          = null;
    private List<SJctr1PPInfo>                  errorList           = null;
    /**
     * The array the device returned, with its update and error flags cleared by setResult.
     */
    protected PPKget1PPInfo[]                   resultArray         = null;
    /**
     * PPID to status before the check, filled once in the constructor and read by setResult.
     */
    private Map<String,Integer>                 befStatusMap        = null;

    /**
     * SJctrInstall1PPCheckExecute.
     * @param keyCode     入力されたキーコード
     * @param ppInfoArray 現在のＰＰキー情報(作業用の複製)
     */
    public SJctrInstall1PPCheckExecute(String keyCode, PPKget1PPInfo[] ppInfoArray)
    {
        this.keyCode = keyCode;
        this.ppInfoArray = ppInfoArray;
        // The snapshot is taken at construction, before execute sends the array, so it reflects
        // the statuses from before the check.
        keepStatus(ppInfoArray);
    }

    /**
     * チェック前の状態を控えておく。
     * @param ppInfoArray ＰＰキー情報
     */
    private void keepStatus(PPKget1PPInfo[] ppInfoArray)
    {
        // Null slots are skipped. If two entries share a PPID, the later one's status wins.
        befStatusMap = new HashMap<String, Integer>(ppInfoArray.length);
        for(int index=0;index<ppInfoArray.length;index++){
            PPKget1PPInfo ppInfo = ppInfoArray[index];
            if(ppInfo != null){
                befStatusMap.put(ppInfo.getPPID(),ppInfo.getStatus());
            }
        }
    }

    /**
     * 処理を行う。
     * @param dc データコントローラ
     */
    public void execute(SJctrDataController dc)
    {
        // The request is wrapped as a direct get with no range and no filter, and the device reply
        // arrives as the first model data element.
        SetPPInstallChk input = makeInputData();
        SJmoGetKind_IF kind = new SJctrGetKeyInstallResult(input);
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
        SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);
        SJmoThroughRmiData rmiObj = null;
        // The audit user is set before the device call. The finally block always releases the lock
        // through modifyUnLock, whether the call succeeds or throws.
        SJctrPPLicenseUtility.setAuditUserInfo(dc.getOwner());
        try
        {
            rmiObj = (SJmoThroughRmiData)dc.getModelData(wrapper).get(0);
        }catch(Exception exp){
            // Any exception from the call is converted by SJctrError.parseError and rethrown as
            // its SJcException.
            SJctrError error = SJctrError.parseError( exp );
            throw error.createException();
        }finally{
            SJctrPPLicenseUtility.modifyUnLock();
        }
        PPKretFile output = (PPKretFile)rmiObj.getObjRmi();
        int err = output.nErrLineCode;
        // A nonzero nErrLineCode means the device rejected the whole check, reported as
        // SJctrError(4, 5, err); in that case no lists are built.
        if(err != 0){
            SJctrError error = new SJctrError(4, 5, err);
            SJcException exp = error.createException();
            throw exp;
        }
        setResult(output.ppkgetdetail);
    }

    /**
     * 返り値をセットする。
     * @param retPPKDtl PPKgetKeyDetail
     */
    private void setResult(PPKgetKeyDetail retPPKDtl)
    {
        PPKget1PPInfo[] ppInfoArray = retPPKDtl.getPPKget1PPInfo();
        int ppNum = ppInfoArray.length;
        updateList  = new ArrayList<SJctr1PPInfo>(ppNum);
        errorList  = new ArrayList<SJctr1PPInfo>(ppNum);
        for(int index = 0; index< ppNum; index++){
            PPKget1PPInfo ppInfo = ppInfoArray[index];
            // Only entries with preInstall 0 are classified; other entries still get their flags
            // cleared below.
            if(ppInfo.getPreInstall() == 0){
                Integer befStatus = befStatusMap.get(ppInfo.getPPID());
                // 新たに現れたＰＰ(キーで追加されたもの)は更新対象とする
                if( (ppInfo.getUpdate() == 1)
                        || (befStatus == null)
                        || (ppInfo.getStatus() != befStatus.intValue()) )
                {
                    SJctr1PPInfo updateInfo = new SJctr1PPInfo(ppInfo);
                    // The update list entry carries no update or error flags, so it is shown as a
                    // plain row.
                    updateInfo.nUpdate = 0;
                    updateInfo.nErrCode = 0;
                    updateList.add(updateInfo);
                }
                // This test is separate from the update test, so the same PP can appear in both
                // lists.
                if(ppInfo.getErrCode() != 0){
                    SJctr1PPInfo errInfo = new SJctr1PPInfo(ppInfo);
                    errorList.add(errInfo);
                }
            }
            // Flags are cleared on the returned array only after the list entries are built from
            // it, so the error list entries keep their nErrCode.
            ppInfo.nUpdate = 0;
            ppInfo.nErrCode = 0;
        }
        this.resultArray  = ppInfoArray;
    }

    /**
     * チェック要求を作る。
     * @return SetPPInstallChk
     */
    private SetPPInstallChk makeInputData()
    {
        SetPPInstallChk ret = new SetPPInstallChk();
        ret.nMode = ACTION_INSTALL;
        // A null key code is sent as "" and any other key code is trimmed, so surrounding spaces
        // from input are dropped.
        ret.strKeyCode = (this.keyCode == null) ? "" : this.keyCode.trim();
        // The count stops at the first null. For [A, B, null, C] it is 2, although the whole
        // array, tail included, is attached below.
        ret.nNumOf1PPInfo = getPPNum(this.ppInfoArray);
        ret.ppkget1ppinfo = this.ppInfoArray;
        return ret;
    }

    /**
     * 先頭から連続するnullでないＰＰ情報の個数を返す。
     * @param ppInfoArray ＰＰキー情報
     * @return int
     */
    private static int getPPNum(PPKget1PPInfo[] ppInfoArray)
    {
        int num = 0;
        // The loop bound checks the length first, so a completely full array returns its length
        // without going out of range.
        for(int index = 0; (index < ppInfoArray.length) && (ppInfoArray[index] != null); index++)
        {
            num++;
        }
        return num;
    }

    /**
     * @return resultArray を戻します。
     */
    public PPKget1PPInfo[] getResultArray()
    {
        return resultArray;
    }

    /**
     * @return updateList を戻します。
     */
    public List<SJctr1PPInfo> getUpDateList()
    {
        return updateList;
    }

    /**
     * @return errorList を戻します。
     */
    public List<SJctr1PPInfo> getErrorList()
    {
        return errorList;
    }
}
