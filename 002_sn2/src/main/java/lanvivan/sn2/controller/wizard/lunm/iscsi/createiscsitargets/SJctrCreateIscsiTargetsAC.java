/*
 * Applies the confirmed data from an iSCSI-target creation wizard to storage in dependent stages,
 * and gathers errors for each target. setApplyData must be called first to supply the target list.
 * applyStart sends one creation request for all targets and records each target the response marks
 * as failed in mapIscsiTargetError, a map shared by all stages and keyed by the target's string
 * form. Only targets absent from that map go on to host mode and then, where they carry them, to
 * nickname, target CHAP and initiator CHAP registration; each stage's response feeds the same map.
 * setApplyResult turns the map into the result list that hasApplyResult and getResultData read,
 * and getLeadTime estimates the run time from the same input list.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForInitiatorChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForIscsiName;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForIscsiTarget;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForIscsiTargetInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSIターゲット 作成ウィザード　適用若しくは設定を行うクラス
 */
public class SJctrCreateIscsiTargetsAC extends SJctrApplyController
implements SJmoKeyValueDefine_IF{
    /** serial Version UID */
    private static final long serialVersionUID = 7501462262198956970L;
    
    /** 作成するiSCSIターゲット情報リスト */
    private List<SJctrCreateIscsiTargetInfo> createIscsiTargetList;
    
    /** エラーの後半部分用桁数 */
    private static final int ERROR_PART_DIGIT = 100;
    
    /** エラー情報のマップ */
    Map<String, SJctrIscsiOperationErrorForIscsiTarget> mapIscsiTargetError =
        new HashMap<String, SJctrIscsiOperationErrorForIscsiTarget>();
    
    /** 結果 */
    protected List<SJctrError> resultData = null;
    
    
    /** LUNM基準時間 */
    private static final int LUNM_BASE_TIME = 30;
    /** 最終確認時間 */
    private static final int CHECK_TIME = 5;
    /** 係数 */
    private static final double COEFFICIENT = 0.003;

    /**
     * Must run before applyStart, getLeadTime or getIscsiTarget, since each of them reads
     * createIscsiTargetList, which stays null until this method sets it.
     */
    public void setApplyData(SJctrCreateIscsiTargetsConfirmData confirmData) {
        this.createIscsiTargetList = confirmData.getIscsiTargetList();
    }
    
    /* (非 Javadoc)
     * 処理名：applyStart
     * 機能概要：適用処理。
     * @param
     */
    protected void applyStart(SJdsSupplierAgent supplier) {
        
        // A missing supplier is logged and then rejected with a NullPointerException before any
        // request is built, so nothing is sent to storage.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart",
                    "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }
        try {
            // iSCSIレスポンスの取得
            ArrayList<SanRequest> createIscsiRetList = getIscsiTarget(supplier);
            SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMcreateiScsiTarget)");
            // Stage one sends a single request that creates every target in the input list at
            // once, under the lock id from the parent controller. Failures for individual targets
            // are read from this response below rather than arriving as an exception.
            SanResponse iscsiTargetResponse = (SanResponse) supplier.applyStart(getLockId(), createIscsiRetList);
            SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMcreateiScsiTarget)");
            // iSCSIポートリストを取得
            SanList portIscsiTargetList = iscsiTargetResponse.getList("iScsiPorts");
            // Must run before refinementIscsiTargetInfo, which drops every target this call puts
            // into mapIscsiTargetError. When the response has no port list, nothing is recorded
            // and every target goes on to the next stages.
            getMapIscsiTargetError(portIscsiTargetList);
            
            List<SJmoIscsiTargetInfo> removeFailIscsiTargetList = refinementIscsiTargetInfo();
            // An empty survivor list means every target failed, or the input list was empty, so
            // the follow-up stages are skipped. setApplyResult still runs below and reports
            // whatever failures were recorded.
            if(removeFailIscsiTargetList.size() == 0){
                SJctrLogUty.info(title, "applyStart", "Apply since iSCSI Target is not executed. ");
                
            }else{
                // set hostMode
                ArrayList<?> setHostModeList = getHostMode(removeFailIscsiTargetList);
                // Host mode is set for all survivors in one call. Any exception here, not only
                // SanDataException, is caught, so the nickname and CHAP stages below still run. On
                // failure the single parsed error is recorded against every survivor.
                try{
                    SJctrLogUty.info(title, "applyStart", "Apply Start!! (SetHostMode)");
                    supplier.applyStart(getLockId(), setHostModeList);
                    SJctrLogUty.info(title, "applyStart", "Apply End!! (SetHostMode)");
                }catch (Exception e) {
                    SJctrLogUty.info(title, "applyStart", "exception", e);
                    SJctrError error = SJctrError.parseError(e);
                    setError(error);
                    for (SJmoIscsiTargetInfo targetInfo : removeFailIscsiTargetList) {
                        SJmoIscsiTargetIndex targetIndex = new SJmoIscsiTargetIndex();
                        targetIndex.setSPort(targetInfo.getSPort());
                        targetIndex.setSIscsiTarget(targetInfo.getSIscsiTarget());
                        SJctrIscsiOperationErrorForIscsiTarget iscsiError = 
                            new SJctrIscsiOperationErrorForIscsiTarget(error.getFunc(),
                                error.getModule(), error.getError(), targetInfo.getSPort(), targetInfo.getSIscsiTarget());
                        // Keyed by targetInfo.toString(), the same form refinementIscsiTargetInfo
                        // looks up. The stages below keep using removeFailIscsiTargetList as it
                        // was computed before host mode, so they still run for these targets.
                        mapIscsiTargetError.put(targetInfo.toString(), iscsiError);
                    }
                }

                // Nickname 登録
                List<SJmoIscsiTargetInfo> iscsiTargetWithIscsiNameInfoList = getContainsIscsiNameInfoList(
                        removeFailIscsiTargetList);
                // The nickname stage runs only when some survivor lists at least one iSCSI name.
                // One request carries every name of every such target, and failed names are
                // attached to their target's entry in the map.
                if (iscsiTargetWithIscsiNameInfoList.size() > 0) {
                    ArrayList<SanRequest> createIscsiNameList = getIscsiName(supplier,
                            iscsiTargetWithIscsiNameInfoList);
                    SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMcreateiScsiName)");
                    SanResponse iscsiNameResponse = (SanResponse) supplier.applyStart(getLockId(), createIscsiNameList);
                    SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMcreateiScsiName)");
                    SanList portIscsiNameList = iscsiNameResponse.getList("iScsiPorts");
                    getMapIscsiNameError(portIscsiNameList);
                }
                // Target Chap 登録
                List<SJmoIscsiTargetInfo> iscsiTargetWithTargetChapInfoList = getContainsTargetChapUserInfoList(
                        removeFailIscsiTargetList);
                // The target CHAP stage covers survivors whose target user name is non-empty,
                // sending one user id and secret for each target.
                if (iscsiTargetWithTargetChapInfoList.size() > 0) {
                    ArrayList<SanRequest> setTargetChapList = getTargetChapUser(supplier,
                            iscsiTargetWithTargetChapInfoList);
                    // Apply For iSCSI Target Chap
                    SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMupdateiScsiTargetUser)");
                    SanResponse targetChapResponse = (SanResponse) supplier.applyStart(getLockId(), setTargetChapList);
                    SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMupdateiScsiTargetUser)");
                    SanList targetChapList = targetChapResponse.getList("iScsiPorts");
                    // Runs after the nickname stage, and getMapTargetChapError keeps any entry
                    // that already exists. A target whose nickname failed therefore keeps the
                    // nickname entry, and its target CHAP error is not recorded.
                    getMapTargetChapError(targetChapList);
                }
                // Initiator Chap 登録
                List<SJmoIscsiTargetInfo> iscsiTargetWithInitiatorChapInfoList = getContainsInitiatorChapUserInfoList(
                        removeFailIscsiTargetList);
                // The initiator CHAP stage covers survivors with at least one initiator user. As
                // in the nickname stage, failed users are grouped under their target's entry.
                if (iscsiTargetWithInitiatorChapInfoList.size() > 0) {
                    ArrayList<SanRequest> setInitiatorChapList = getInitiatorChapUser(supplier,
                            iscsiTargetWithInitiatorChapInfoList);
                    // Apply For Initiator iSCSI Chap
                    SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMcreateiScsiRemoteUser)");
                    SanResponse initiatorChapResponse = (SanResponse) supplier.applyStart(getLockId(),
                            setInitiatorChapList);
                    SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMcreateiScsiRemoteUser)");
                    SanList initiatorChapList = initiatorChapResponse.getList("iScsiPorts");
                    getMapInitiatorChapError(initiatorChapList);
                }
            }
            // Reached only when every stage above returned normally. It rebuilds resultData from
            // the map and sets the controller error, using the zero-code default when the map is
            // empty.
            setApplyResult();
        } catch (SanDataException e) {
            // A SanDataException from a request builder or an apply call ends the remaining stages
            // and skips setApplyResult. Only this parsed error is set, and resultData keeps its
            // previous value, null on a first run, which makes hasApplyResult return false.
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    /**
     * iSCSIポートリストからエラーマップ（iSCSIターゲット）に登録
     * @param iscsiPortList iSCSIポートリスト
     */
    private void getMapIscsiTargetError(SanList iscsiPortList)
    {
        try {
            if (null == iscsiPortList) {
                SJctrLogUty.info(title, "getIscsiTargetSanList",
                        "iscsiPortList is null.");
            } else {
                // Ports and targets are taken from the response, not from the input list, so only
                // targets the response lists can be recorded as failed.
                for (SanObject iscsiPort : iscsiPortList) {
                    SanList iscsiTargetList = iscsiPort.getList(
                        "iScsiTargets");
                    for (SanObject iscsiTargetInfo : iscsiTargetList) {
                        SanObject errorInfo = 
                            iscsiTargetInfo.getObj("ErrorInfo");
                        int[] errorMsg = errorInfo.getIntArray("MessageId");
                        // MessageId is read as a pair. A non-zero index 1 marks a failure, and
                        // index 0 holds the function and module codes as function*100+module, so
                        // 1222 splits into 12 by division and 22 by remainder.
                        if (0 != errorMsg[1]) {
                            SJmoIscsiTargetIndex targetIndex = new SJmoIscsiTargetIndex();
                            // The ids are narrowed to short for the index key, while the error
                            // object receives the full int ids.
                            targetIndex.setSPort((short)iscsiPort.getInt("Id"));
                            targetIndex.setSIscsiTarget((short)iscsiTargetInfo.getInt("Id"));
                            SJctrIscsiOperationErrorForIscsiTarget iscsiError = 
                                new SJctrIscsiOperationErrorForIscsiTarget(errorMsg[0]
                                    / ERROR_PART_DIGIT, errorMsg[0] % ERROR_PART_DIGIT, errorMsg[1], iscsiPort.getInt("Id"), iscsiTargetInfo.getInt("Id"));
                            // The key is the index's string form. refinementIscsiTargetInfo
                            // compares these keys with each input target's toString, so the two
                            // forms must match for a failed target to be excluded.
                            mapIscsiTargetError.put(targetIndex.toString(), iscsiError);
                        }
                    }
                }
            }
        } catch (SanDataException e) {
            // A SanDataException while reading stops the scan, and entries already put into the
            // map stay. setApplyResult, which applyStart still calls afterwards, later replaces
            // the error set here.
            SJctrLogUty.info(title, "getMapIscsiTargetError",
                    "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }
    
    /**
     * iSCSIポートリストからエラーマップ（iSCSINickname）に登録
     * @param iscsiPortList iSCSIポートリスト
     */
    private void getMapIscsiNameError(SanList iscsiPortList){
        try {
            if (null == iscsiPortList) {
                SJctrLogUty.info(title, "getIscsiTargetSanList",
                        "iscsiPortList is null.");
            } else {
                for (SanObject iscsiPort : iscsiPortList) {
                    SanList iscsiTargetList = iscsiPort.getList(
                        "iScsiTargets");
                    for (SanObject iscsiTargetInfo : iscsiTargetList) {
                        SanList iscsiNameList = iscsiTargetInfo.getList(
                            "RemoteiScsiNames");
                        // Each remote name under a target carries its own ErrorInfo, which is
                        // checked with the same MessageId rule as targets.
                        for (SanObject iscsiNameInfo : iscsiNameList) {
                            SanObject errorInfo = 
                                iscsiNameInfo.getObj("ErrorInfo");
                            int[] errorMsg = errorInfo.getIntArray("MessageId");
                            if (0 != errorMsg[1]) {
                                SJmoIscsiTargetIndex targetIndex = new SJmoIscsiTargetIndex();
                                targetIndex.setSPort((short)iscsiPort.getInt("Id"));
                                targetIndex.setSIscsiTarget((short)iscsiTargetInfo.getInt("Id"));
                                // Only the port and the name identify the failed name; its target
                                // is known from the map key it is filed under.
                                SJmoIscsiName iscsiName = new SJmoIscsiName();
                                iscsiName.setSPort((short)iscsiPort.getInt("Id"));
                                iscsiName.setStrIscsiName(iscsiNameInfo.getString("Name"));
                                SJctrIscsiOperationErrorForIscsiName iscsiError = 
                                    new SJctrIscsiOperationErrorForIscsiName(errorMsg[0]
                                        / ERROR_PART_DIGIT, errorMsg[0] % ERROR_PART_DIGIT, errorMsg[1], iscsiName);
                                SJctrIscsiOperationErrorForIscsiTarget  errorIscsi = 
                                        mapIscsiTargetError.get(targetIndex.toString());
                                // If the target has no entry yet, a wrapper entry with the fixed
                                // codes 12, 22 and 206238 is created for it, so the name failure
                                // reaches the result list. Otherwise the name is added to the
                                // existing entry.
                                if(errorIscsi == null){
                                    SJctrIscsiOperationErrorForIscsiTarget iscsiInfo = 
                                        new SJctrIscsiOperationErrorForIscsiTarget(12, 22, 
                                                206238, iscsiPort.getInt("Id"), 
                                                iscsiTargetInfo.getInt("Id"));
                                    List<SJctrIscsiOperationErrorForIscsiName> 
                                    tempIscsiNameList = new ArrayList<SJctrIscsiOperationErrorForIscsiName>();
                                    tempIscsiNameList.add(iscsiError);
                                    iscsiInfo.setErrorIscsiNameList(tempIscsiNameList);
                                    mapIscsiTargetError.put(targetIndex.toString(),
                                            iscsiInfo);
                                }else{
                                    List<SJctrIscsiOperationErrorForIscsiName> 
                                    tempIscsiNameList = errorIscsi.getErrorIscsiNameList();
                                    // Appends in place to the list held by the existing entry;
                                    // nothing is put back into the map.
                                    tempIscsiNameList.add(iscsiError);
                                }
                            }
                        }
                        
                    }
                }
            }
        } catch (SanDataException e) {
            // Logged under the applyStart label. As with the other parsers, setApplyResult later
            // replaces the error set here.
            SJctrLogUty.info(title, "applyStart",
                    "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }
    
    /**
     * iSCSIポートリストからエラーマップ（iSCSI Target Chap）に登録
     * @param iscsiPortList iSCSIポートリスト
     */
    private void getMapTargetChapError(SanList iscsiPortList){
        try {
        if (null == iscsiPortList) {
            SJctrLogUty.info(title, "getIscsiTargetSanList",
                    "iscsiPortList is null.");
        } else {
            for (SanObject iscsiPort : iscsiPortList) {
                SanList iscsiTargetList = iscsiPort.getList(
                    "iScsiTargets");
                for (SanObject iscsiTargetInfo : iscsiTargetList) {
                    SanObject errorInfo = 
                        iscsiTargetInfo.getObj("ErrorInfo");
                    int[] errorMsg = errorInfo.getIntArray("MessageId");
                    // Target CHAP errors are reported for each target, not for each user, so they
                    // are stored as a plain target entry with the codes split from MessageId.
                    if (0 != errorMsg[1]) {
                        SJmoIscsiTargetIndex targetIndex = new SJmoIscsiTargetIndex();
                        targetIndex.setSPort((short)iscsiPort.getInt("Id"));
                        targetIndex.setSIscsiTarget((short)iscsiTargetInfo.getInt("Id"));
                        SJctrIscsiOperationErrorForIscsiTarget  errorIscsi = 
                            mapIscsiTargetError.get(targetIndex.toString());
                        // Recorded only when the target has no entry yet. An entry filed earlier
                        // by the nickname stage is kept unchanged, and this CHAP error is left out
                        // of the results.
                        if(errorIscsi == null){
                            SJctrIscsiOperationErrorForIscsiTarget iscsiError = 
                                new SJctrIscsiOperationErrorForIscsiTarget(errorMsg[0]
                                    / ERROR_PART_DIGIT, errorMsg[0] % ERROR_PART_DIGIT, errorMsg[1], 
                                    iscsiPort.getInt("Id"), iscsiTargetInfo.getInt("Id"));
                            mapIscsiTargetError.put(targetIndex.toString(), iscsiError);
                        }
                    }
                }
            }
        }
        } catch (SanDataException e) {
            SJctrLogUty.info(title, "getMapIscsiTargetError", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }
    
    /**
     * iSCSIポートリストからエラーマップ（iSCSI Initiator Chap）に登録
     * @param iscsiPortList iSCSIポートリスト
     */
    private void getMapInitiatorChapError(SanList iscsiPortList){
        try {
        if (null == iscsiPortList) {
            SJctrLogUty.info(title, "getIscsiTargetSanList",
                    "iscsiPortList is null.");
        } else {
            for (SanObject iscsiPort : iscsiPortList) {
                SanList iscsiTargetList = iscsiPort.getList(
                        "iScsiTargets");
                for (SanObject iscsiTargetInfo : iscsiTargetList) {
                    SanList initiatorChapList = iscsiTargetInfo.getList(
                        "RemoteiScsiUsers");
                    // Initiator users are listed for each target under RemoteiScsiUsers, each with
                    // its own ErrorInfo, and are checked with the same MessageId rule.
                    for (SanObject initiatorChapInfo : initiatorChapList) {
                        SanObject errorInfo = 
                            initiatorChapInfo.getObj("ErrorInfo");
                        int[] errorMsg = errorInfo.getIntArray("MessageId");
                        if (0 != errorMsg[1]) {
                            SJmoIscsiTargetIndex targetIndex = new SJmoIscsiTargetIndex();
                            targetIndex.setSPort((short)iscsiPort.getInt("Id"));
                            targetIndex.setSIscsiTarget((short)iscsiTargetInfo.getInt("Id"));
                            SJmoChapUserInfo chapUser = new SJmoChapUserInfo();
                            chapUser.setSPort((short)iscsiPort.getInt("Id"));
                            chapUser.setStrUserName(initiatorChapInfo.getString("UserId"));
                            SJctrIscsiOperationErrorForInitiatorChap iscsiError = 
                                new SJctrIscsiOperationErrorForInitiatorChap(errorMsg[0]
                                    / ERROR_PART_DIGIT, errorMsg[0] % ERROR_PART_DIGIT, errorMsg[1], chapUser);
                            SJctrIscsiOperationErrorForIscsiTarget  errorIscsi = 
                                mapIscsiTargetError.get(targetIndex.toString());
                            // Same grouping as for nicknames, with the wrapper code 206237 instead
                            // of 206238. One target entry can therefore hold both failed names and
                            // failed initiator users, whichever stage created it.
                            if(errorIscsi == null){
                                SJctrIscsiOperationErrorForIscsiTarget iscsiInfo = 
                                    new SJctrIscsiOperationErrorForIscsiTarget(12, 22, 
                                            206237, iscsiPort.getInt("Id"), 
                                            iscsiTargetInfo.getInt("Id"));
                                List<SJctrIscsiOperationErrorForInitiatorChap> 
                                tempInitiatorChapList = new ArrayList<SJctrIscsiOperationErrorForInitiatorChap>();
                                tempInitiatorChapList.add(iscsiError);
                                iscsiInfo.setErrorInitiatorChapList(tempInitiatorChapList);
                                mapIscsiTargetError.put(targetIndex.toString(),
                                        iscsiInfo);
                                
                            }else{
                                List<SJctrIscsiOperationErrorForInitiatorChap> 
                                tempInitiatorChapList = errorIscsi.getErrorInitiatorChapList();
                                tempInitiatorChapList.add(iscsiError);
                            }
                        }
                    }
                }
            }
        } 
        } catch (Exception e) {
            // Unlike the other parsers, this one catches any exception, so a runtime failure while
            // reading the response also becomes the controller error rather than leaving
            // applyStart.
            SJctrLogUty.info(title, "applyStart",
                    "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }
    
    /** (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    public ArrayList<?> getSetList() {
        // Returns an empty list with room for one element; the requests this class sends are built
        // and sent in applyStart.
        ArrayList<Object> applyList = new ArrayList<Object>(1);
        
        return applyList;
    }
    
    /** 
     * iSCSIターゲット情報からエラーがある情報を除いたリスト
     */
    private List<SJmoIscsiTargetInfo> refinementIscsiTargetInfo()
    {
        // Keeps the input order, and a target stays only when the map has no key equal to its
        // toString. Example: for targets A, B and C with only B's key in the map, the result is
        // [A, C].
        List<SJmoIscsiTargetInfo> targetList = new ArrayList<SJmoIscsiTargetInfo>();
        for(SJmoIscsiTargetInfo iscsiTargetInfo : createIscsiTargetList){
            if(!mapIscsiTargetError.containsKey(iscsiTargetInfo.toString())){
                targetList.add(iscsiTargetInfo);
            }
        }
        return targetList;
    }
    
    /** Nickname 登録時リスト */
    private List<SJmoIscsiTargetInfo> getContainsIscsiNameInfoList(List<SJmoIscsiTargetInfo> targetList){
        // Keeps, in order, the targets with at least one iSCSI name; targets with an empty name
        // list are left out of the nickname request.
        List<SJmoIscsiTargetInfo> iscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>();
        for(SJmoIscsiTargetInfo createIscsiInfo : targetList){
            if(createIscsiInfo.getAlIscsiName().size() > 0){
                iscsiTargetList.add(createIscsiInfo);
            }
        }
        return iscsiTargetList;
    }
    
    /** iSCSI Chap登録時リスト*/
    private List<SJmoIscsiTargetInfo> getContainsTargetChapUserInfoList(List<SJmoIscsiTargetInfo> targetList){
        // A target counts as having target CHAP when its target user name is non-empty; its secret
        // is not checked here.
        List<SJmoIscsiTargetInfo> iscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>();
        for(SJmoIscsiTargetInfo createIscsiInfo : targetList){
            if(createIscsiInfo.getStrTargetUserName().length() > 0){
                iscsiTargetList.add(createIscsiInfo);
            }
        }
        return iscsiTargetList;
    }
    
    /** Initiator Chap登録時リスト */
    private List<SJmoIscsiTargetInfo> getContainsInitiatorChapUserInfoList(List<SJmoIscsiTargetInfo> targetList){
        // Keeps targets with at least one initiator user, however many they have; each user later
        // becomes a separate request entry.
        List<SJmoIscsiTargetInfo> iscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>();
        for(SJmoIscsiTargetInfo createIscsiInfo : targetList){
            if(createIscsiInfo.getAlUserInfo().size() > 0){
                iscsiTargetList.add(createIscsiInfo);
            }
        }
        return iscsiTargetList;
    }
    
    /** 
     * iSCSIターゲット作成リクエスト取得
     * 
     * @param supplier データ供給エージェント
     * @return リクエストリスト
     */
    private ArrayList<SanRequest> getIscsiTarget(SJdsSupplierAgent supplier)throws SanDataException{
        // Builds one request for the whole input list, not only for survivors, because this
        // stage's response decides which targets survive.
        SanRequest requestData = supplier.newRequest("LUNMcreateiScsiTarget");
        // The anonymous setter overrides setIscsiTargetSubParam to put the name, alias and
        // authentication settings of each target into the SanObject it is given.
        SJctrKeyValueSetterForIscsiTargetInfo paramSetter = new SJctrKeyValueSetterForIscsiTargetInfo(){
            /** (非 Javadoc)
             * iSCSIターゲット用のリクエスト設定の作成
             */
            protected void setIscsiTargetSubParam(SanObject setIscsiTgObj, 
                    Object iscsiTgInfo) throws SanDataException{
                setIscsiTgObj.putString("Name", ((SJmoIscsiTargetInfo)iscsiTgInfo).getStrIscsiTargetName());
                setIscsiTgObj.putString("Alias", ((SJmoIscsiTargetInfo)iscsiTgInfo).getStrIscsiTargetAlias());
                // The authentication switch and mode are passed as ints, straight from the target
                // info, without any check here.
                setIscsiTgObj.putInt("UserAuthSwitch", ((SJmoIscsiTargetInfo)iscsiTgInfo).getiUserAuthentSwitch());
                setIscsiTgObj.putInt("AuthMode", ((SJmoIscsiTargetInfo)iscsiTgInfo).getiAuthentMode());
            }

        };
        paramSetter.setRequestParam(requestData, createIscsiTargetList);
        // Wrapped in a one-element list because supplier.applyStart takes a list of requests; the
        // other request builders follow the same pattern.
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
        applyList.add(requestData);
        return applyList;
    }
    
    /** set Host Mode Info Creation */
    private ArrayList<?> getHostMode(List<SJmoIscsiTargetInfo> targetList){
        // Builds one SetHostMode per surviving target. The port is copied, and the target number
        // is used as the host group id.
        ArrayList<SetHostMode> retList = new ArrayList<SetHostMode>();
        for (SJmoIscsiTargetInfo iscsiTarget : targetList){
            SetHostMode hostModeInfo = new SetHostMode();
            hostModeInfo.setSPort(iscsiTarget.getSPort());
            hostModeInfo.setSHostgroupID(iscsiTarget.getSIscsiTarget());
            // The int host mode is narrowed to byte, so only its low 8 bits are sent.
            hostModeInfo.setByHostMode((byte)iscsiTarget.getIHostMode());
            hostModeInfo.setBtOption(iscsiTarget.getBtOption());
            retList.add(hostModeInfo);
        }
        return retList;
    }
    
    /** iSCSIネーム作成リクエスト取得
     * 
     * @param supplier データ供給エージェント
     * @return リクエストリスト
    */
    private ArrayList<SanRequest> getIscsiName(SJdsSupplierAgent supplier,
            List<SJmoIscsiTargetInfo> targetList) throws SanDataException {
        SanRequest requestData = supplier.newRequest("LUNMcreateiScsiName");
        SJctrKeyValueSetterForIscsiNameWithTgInfo paramSetter = new SJctrKeyValueSetterForIscsiNameWithTgInfo() {
            /**
             * (非 Javadoc) Nickname用のリクエスト設定の作成
             */
            protected void setIscsiNameSubParam(SanObject setIscsiTgObj,
                    SJmoIscsiName setIscsiNameInfo)
                    throws SanDataException
            {
                // Every entry in a target's name list must be an SJctrIscsiNameInfoIncludeNewHost,
                // or this cast throws ClassCastException, which applyStart does not catch.
                setIscsiTgObj.putString("NickName",
                        ((SJctrIscsiNameInfoIncludeNewHost)setIscsiNameInfo).getStrIscsiNickName());
            }

        };
        // Flattens the names into one entry per name, each paired with its target, so a target
        // with three names adds three entries. The order follows targets first, then names.
        List<SJctrIscsiNameWithTgInfo> hostWithTgList = new ArrayList<SJctrIscsiNameWithTgInfo>();
        for(SJmoIscsiTargetInfo createIscs : targetList){
            for(SJmoIscsiName newHost : createIscs.getAlIscsiName()){
                SJctrIscsiNameWithTgInfo chapWith = new SJctrIscsiNameWithTgInfo(newHost,createIscs);
                hostWithTgList.add(chapWith);
            }
        }
        paramSetter.setRequestParam(requestData, hostWithTgList);
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
        applyList.add(requestData);
        return applyList;
    }
    
    /** iSCSI Chapリクエスト取得
     * 
     * @param supplier データ供給エージェント
     * @return リクエストリスト
     */
    private ArrayList<SanRequest> getTargetChapUser(SJdsSupplierAgent supplier,
            List<SJmoIscsiTargetInfo> targetList) throws SanDataException {
        SanRequest requestData = supplier
                .newRequest("LUNMupdateiScsiTargetUsers");
        SJctrKeyValueSetterForIscsiTargetInfo paramSetter = new SJctrKeyValueSetterForIscsiTargetInfo() {
            /**
             * (非 Javadoc) iSCSI Chap用のリクエスト設定の作成
             */
            protected void setIscsiTargetSubParam(SanObject setIscsiTgObj,
                    Object iscsiTgInfo) throws SanDataException {
                // Only the user id and secret are written for each target, and the target list is
                // passed unchanged, so there is exactly one entry per target.
                setIscsiTgObj.putString("UserId", ((SJmoIscsiTargetInfo) iscsiTgInfo)
                        .getStrTargetUserName());
                setIscsiTgObj.putString("Secret", ((SJmoIscsiTargetInfo) iscsiTgInfo)
                        .getStrTargetSecret());
            }
        };
        paramSetter.setRequestParam(requestData, targetList);
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
        applyList.add(requestData);
        return applyList;
    }
    
    /** iSCSI Initiator Chapリクエスト取得
     * 
     * @param supplier データ供給エージェント
     * @return リクエストリスト
     */
    private ArrayList<SanRequest> getInitiatorChapUser(SJdsSupplierAgent supplier,
            List<SJmoIscsiTargetInfo> targetList) throws SanDataException {
        SanRequest requestData = supplier
                .newRequest("LUNMcreateiScsiRemoteUsers");
        SJctrKeyValueSetterForChapUserWithTgInfo paramSetter = new SJctrKeyValueSetterForChapUserWithTgInfo() {
            /**
             * (非 Javadoc) iSCSI Initiator Chap用のリクエスト設定の作成
             */
            protected void setChapUserSubParam(SanObject setIscsiTgObj,
                    SJmoChapUserInfo setChapUserInfo) throws SanDataException {
                // Every initiator user must be an SJctrChapUserInfoIncludeNewChap for this cast to
                // succeed; only the secret is added here.
                setIscsiTgObj.putString("Secret", ((SJctrChapUserInfoIncludeNewChap)setChapUserInfo).getStrSecret());
            }

        };
        // Flattens the users into one entry per initiator user, each paired with its target, in
        // target order and then user order.
        List<SJctrChapUserWithTgInfo> chapWithTgList = new ArrayList<SJctrChapUserWithTgInfo>();
        for(SJmoIscsiTargetInfo createIscs : targetList){
            for(SJmoChapUserInfo newChap : createIscs.getAlUserInfo()){
                SJctrChapUserWithTgInfo chapWith = new SJctrChapUserWithTgInfo(newChap,createIscs);
                chapWithTgList.add(chapWith);
            }
        }
        paramSetter.setRequestParam(requestData, chapWithTgList);
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
        applyList.add(requestData);
        return applyList;
    }
    
    /** (非 Javadoc)
     * 処理名：setApplyResult
     * 機能概要：適用処理後の処理
     */
    protected void setApplyResult() {
        super.setApplyResult(null);
        
        final int funcErc = 12;
        final int moduleErc = 22;
        final int delegateErc = 0;
        
        // Default error with function 12, module 22 and code 0, used when no target failed.
        SJctrError error = new SJctrError (funcErc,moduleErc, delegateErc);
        

        
        // A snapshot of the map values. Their order follows HashMap iteration, not the order in
        // which failures were found.
        resultData = new ArrayList<SJctrError>(mapIscsiTargetError.values());
        
        // When there are failures, the first value in that order becomes the controller error;
        // otherwise the zero-code default is set.
        if (resultData.size() > 0) {
            setError(resultData.get(0));
        } else {
            setError(error);
        }
    }
    
    /**
     * エラー情報リスト取得
     * 
     * @return エラー情報リスト
     */
    protected List<SJctrError> getResultData() {
        return resultData;
    }
    
    /**
     * リザルトデータ有無
     * 
     * @return リザルトデータがあればtrue
     */
    public boolean hasApplyResult() {
        boolean rtn = false;
        // Returns false before any applyStart has reached setApplyResult, since resultData starts
        // as null, and also false when no target failed.
        if (resultData != null && resultData.size() > 0) {
            rtn = true;
        }
        return rtn;
    }
    
    /* (非 Javadoc)
     * 処理名：getLeadTime
     * 機能概要：LeadTime算出ロジック
     * 戻り値：所要見込み時間（秒）
     */
    public int getLeadTime() {
        // Counts operations: one per target for creation, plus one per iSCSI name, one per target
        // with a target CHAP user, and one per target with any initiator users. Host mode adds
        // nothing. Example: two targets, the first with three names and a target user, the second
        // with two initiator users, give 2 + 3 + 1 + 1 = 7.
        int counter = 0;
        counter = createIscsiTargetList.size();
        for(SJctrCreateIscsiTargetInfo createIscsiInfo : createIscsiTargetList){
            if(createIscsiInfo.getAlIscsiName().size() > 0){
                counter += createIscsiInfo.getAlIscsiName().size();
            }
            if(createIscsiInfo.getStrTargetUserName().length() > 0){
                counter += 1;
            }
            if(createIscsiInfo.getAlUserInfo().size() > 0){
                // Initiator users add one per target, not one per user.
                counter += 1;
            }
        }
        int leadTime = SJctrIscsiUtility.getLeadTime(counter, 1.0, 3200.0);
        // Adds a 30-second base, 5 seconds for the final check and 0.003 seconds per target, then
        // truncates to int. For 2 targets this adds 35.006, so 35 is added. The per-target term
        // only adds a whole second once there are 334 targets, where it reaches 1.002.
        leadTime = (int)(leadTime + (LUNM_BASE_TIME + (createIscsiTargetList.size() * COEFFICIENT) + CHECK_TIME));
        return leadTime;
    }
}
