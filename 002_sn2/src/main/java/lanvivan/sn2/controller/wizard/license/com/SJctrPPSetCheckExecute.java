/*
 * Asks the device to dry-run removing, disabling or enabling the PPs the user selected, and sorts
 * out what would change. The constructor snapshots each PP's status by PPID. makeInputData flags
 * the selected PPs on the array from clonePPKget1PPInfoArray and sends it with the action code.
 * setResult compares the returned PPs against the snapshot to build the update list and the error
 * list. Call execute before the getters, which return null until it has completed.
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
 * 選択したＰＰの削除(0)・無効化(2)・有効化(3)のチェックを行うクラス。<br>
 * 装置にチェック(ドライラン)を依頼し、状態が変わるＰＰ(更新対象)とエラーになったＰＰを返します。
 * 装置が受け付けないライセンス操作はエラーとして返り、更新対象になりません。
 */
public class SJctrPPSetCheckExecute
{
    /** 操作種別：削除 */
    public static final int ACTION_REMOVE  = 0;
    /** 操作種別：無効化 */
    public static final int ACTION_DISABLE = 2;
    /** 操作種別：有効化 */
    public static final int ACTION_ENABLE  = 3;

    /**
     * The action is sent as nMode as given; only 0, 2 and 3 have constants here, and the value is
     * not checked.
     */
    private int                                 action              = ACTION_REMOVE;
    /**
     * Selected PPs are matched by PPID only, so this list must not be null when the array has any
     * leading entries.
     */
    private List<SJctr1PPInfo>                  selPPList           = null;
    /**
     * The PP list before the check. The request uses the array from clonePPKget1PPInfoArray, and
     * the selection flags are set there.
     */
    private PPKget1PPInfo[]                     ppInfoArray         = null;

    private List<SJctr1PPInfo>                  updateList          = null;
    private List<SJctr1PPInfo>                  errorList           = null;
    protected PPKget1PPInfo[]                   resultArray         = null;
    /**
     * PPID to status before the check, filled once in the constructor and read by setResult.
     */
    private Map<String,Integer>                 befStatusMap        = null;

    /**
     * SJctrPPSetCheckExecute.
     * @param action      操作種別(0:削除、2:無効化、3:有効化)
     * @param selPPList   ユーザにより選択されたＰＰ
     * @param ppInfoArray 現在のＰＰキー情報(作業用の複製)
     */
    public SJctrPPSetCheckExecute(int action, List<SJctr1PPInfo> selPPList, PPKget1PPInfo[] ppInfoArray)
    {
        this.action = action;
        this.selPPList = selPPList;
        this.ppInfoArray = ppInfoArray;
        // The snapshot is taken at construction, before execute sends anything, so it reflects the
        // statuses from before the check.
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
     * チェック要求を作る。選択したＰＰに更新フラグを立て、操作種別を指定する。
     * @return SetPPInstallChk
     */
    private SetPPInstallChk makeInputData()
    {
        // Only the leading non-null entries are flagged and counted, and the count stops at the
        // first null slot.
        int ppNum = getPPNum(this.ppInfoArray);
        PPKget1PPInfo[] target = SJctrPPLicenseUtility.clonePPKget1PPInfoArray(this.ppInfoArray);
        for(int index = 0; index < ppNum; index++){
            // Every counted entry is first reset to 0, so only the selected PPs end up flagged.
            // For array [A, B, C] with B selected, the flags become 0, 1, 0.
            target[index].nUpdate = 0;
            for(SJctr1PPInfo sel : this.selPPList){
                // The inner loop stops at the first selected entry with a matching PPID, so a
                // duplicate selection still sets the flag only once.
                if(sel.getPPID().equals(target[index].getPPID())){
                    target[index].nUpdate = 1;
                    break;
                }
            }
        }
        SetPPInstallChk ret = new SetPPInstallChk();
        ret.nMode = this.action;
        // No key code is used for these actions, so an empty string is sent.
        ret.strKeyCode = "";
        ret.nNumOf1PPInfo = ppNum;
        ret.ppkget1ppinfo = target;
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
