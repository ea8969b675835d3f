/*
 * Validates the mirrors picked earlier in the wizard and builds the confirm data for releasing
 * remote command devices. constructConfirmData reads the selection from the wizard window DC's
 * proxy cache under "KEY_SELECTED_MIRROR" and fetches the journal group data. It checks the
 * selection through SJctrRemoteReplicationUtility and then packs the mirrors, journal group data
 * and copy type into one confirm data object. That object is cached in the same proxy for the
 * confirm screen and is also handed to an SJctrReleaseRcmdDevsAC registered with the wizard.
 * getModelDirect lists the four model fetches the wizard depends on, and getConfirmClass names the
 * confirm DC.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * リモートコマンドデバイスの解除ウィザードを制御するクラスです。
 *
 */
public class SJctrReleaseRcmdDevsSubWizard extends SJctrSubWizard
{
    
    /**
     * リモートコマンドデバイス解除ウインドウ用のタイトルを表す定数です。
     */
    public static final String TITLE = "RELEASE_RCMD_DEV";
    
    /**
     * 確認画面用のデータコントローラクラスオブジェクトです。
     */
    private static final Class<?> CONFIRM_DC = SJctrReleaseRcmdDevsConfirmDC.class;

    /** {@inheritDoc} */
    @Override
    public void constructConfirmData(final SJctrWizardWindowDC wizard) {
        
        // Every SJcException thrown in this block goes through the catch below, whether this
        // method creates it or a utility call throws it.
        try {

            // The owning user controller resolves both the confirm DC's related display data and
            // the wizard window DC.
            SJctrUserController uc = wizard.getOwner();
            
            // 確認画面のDC
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
            
            // ウィザード画面のDC
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // This DC's proxy holds the cache that earlier pages filled and that the confirm
            // screen reads later.
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
            // Unchecked cast: a cache entry of another element type would fail only when its
            // elements are used, not here.
            List<SJmoMirrorIndex> selectedMirrorList = (List<SJmoMirrorIndex>)dc.getProxy().getCache("KEY_SELECTED_MIRROR");
            // Null and empty are rejected with different log messages but the same error, so only
            // the log shows which case happened.
            if(null == selectedMirrorList) {
                dc.getLogUty().putlog( "constructConfirmData", "Inherited data list is null." );

                // The same error triple is used for the empty case and for invalid remote command
                // device data.
                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException(); 
                throw exp;
            }
            if(0 == selectedMirrorList.size()) {
                dc.getLogUty().putlog( "constructConfirmData", "Size of inherited data list is zero.");

                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
            
            // ジャーナルグループ情報を取得
            SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgrList = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc);
            
            // ミラー情報を取得
            List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist = SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo(selectedMirrorList, jnlGrpMgrList);
            
            // 選択ミラーの確認
            SJctrRemoteReplicationUtility.checkTopJnlVolRsSelectedMirror(dc, mirrorExist);
            
            // リモートコマンドデバイスの確認
            SJctrRemoteReplicationUtility.checkRcmdDevRs(mirrorExist, jnlGrpMgrList, dc);
            
            // コピー種別確認取得
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(mirrorExist, jnlGrpMgrList);
            // -1 means the selected mirrors do not share one copy type, as the log says; any other
            // value passes and becomes the copy type stored in the confirm data.
            if(copytype == -1){
                dc.getLogUty().putlog( "constructConfirmData", "Copy type is mixed." );
                SJctrError err = new SJctrError(210, 22, 206010);
                SJcException exp = err.createException(); 
                throw exp;
            }
            // Result codes: 1 means a remote command device is unallocated and -1 means its data
            // is invalid; any other value, for example 0, passes both checks below.
            int iRtn = SJctrRemoteReplicationUtility.checkReleaseRCmdDevs(mirrorExist,jnlGrpMgrList);
            if(iRtn == 1){
                uc.getLogUty().putlog( "constructConfirmData", "Remote Command Device is unallocated." );
                SJctrError err = new SJctrError(210, 22, 206064);
                SJcException exp = err.createException(); 
                throw exp;
            }
            
            if(iRtn == -1){
                uc.getLogUty().putlog( "constructConfirmData", "Remote Command Device Data is invalid." );
                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException(); 
                throw exp;
            }
           
            // 確認画面共通データセットの作成
            SJctrReleaseRcmdDevsConfirmData confirmData = new SJctrReleaseRcmdDevsConfirmData();
            // The confirm screen's cache entry is a list, here always holding exactly one confirm
            // data object.
            List<SJctrReleaseRcmdDevsConfirmData> confirmDataList = new ArrayList<SJctrReleaseRcmdDevsConfirmData> ();
            
            // 共通データをセット
            confirmData.setMirrorsInfo(mirrorExist);
            // The same journal group data that passed the checks above is stored, so the confirm
            // screen and the AC do not fetch it again.
            confirmData.setJnalGrpMgrInfo(jnlGrpMgrList);
            // copytype is never -1 here, because that case was thrown above.
            confirmData.setCopyType(copytype) ;
            
            // Cache Data 取得
            confirmData.setNeedData(dc);
            
            // 確認データをリストに保持する
            confirmDataList.add(confirmData);
            
            // データを次画面用のDCに保持する
            dc.getProxy().putCache(SJctrReleaseRcmdDevsConfirmData.class, confirmDataList);
            
            // ACに設定する
            SJctrReleaseRcmdDevsAC applyCntl = new SJctrReleaseRcmdDevsAC();
            // The AC gets the same instance that was cached, so both see the same mirrors and copy
            // type.
            applyCntl.setApplyData(confirmData);
            // The related display data ties this AC to the confirm DC named by CONFIRM_DC.
            wizard.addConfirmData(applyCntl, related);
            
        } catch(SJcException exp){
            // The converted exception is thrown in place of the original. The method declares no
            // throws clause, so SJcException is unchecked. Runtime exceptions of other types, such
            // as a failed cast, are not caught here.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp,107002);
        }
    }

    /** {@inheritDoc} */
    @SuppressWarnings("rawtypes")
    @Override
    public Class<?>[] getClassList() {
        // This wizard supplies no page DC classes of its own.
        Class<?>[] classList=new Class[0];
        return classList;
    }

    /** {@inheritDoc} */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The category and key pair names the task title shown for this wizard.
        SJctrGuidance guidance = new SJctrGuidance("COMMON", "RELEASE_RCMD_DEV");
        return guidance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Four fetch requests are built the same way: a kind object, a null range and an empty
        // list of search terms.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        /** SJmoGetUniversalReplicatorJnlGrpMgr */
        SJmoGetKind_IF jnlGrpMgrKind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        // No range and no search term are given for this kind.
        SJmoGetRange_IF jnlGrpMgrRange = null;
        ArrayList<SJmoSearchTerm_IF> jnlGrpMgrFilterList = new ArrayList<SJmoSearchTerm_IF> ();
        SJmoGetDirect jnlGrpMgrDirect = new SJmoGetDirect(jnlGrpMgrKind, jnlGrpMgrRange, jnlGrpMgrFilterList);
        // Each request is wrapped before it is added to the set.
        set.add(new SJctrGetDirectWrapper(jnlGrpMgrDirect));
        
        /** SJmoGetRSGgetAllRsgs */
        SJmoGetKind_IF allRsgsKind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF allRsgsRange = null;
        ArrayList<SJmoSearchTerm_IF> allRsgsFilterList = new ArrayList<SJmoSearchTerm_IF> ();
        SJmoGetDirect allRsgsDirect = new SJmoGetDirect(allRsgsKind, allRsgsRange, allRsgsFilterList);
        set.add(new SJctrGetDirectWrapper(allRsgsDirect));
        
        /** SJmoGetLdevDetail */
        SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
        SJmoGetRange_IF ldevDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF> ();
        SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilterList);
        set.add(new SJctrGetDirectWrapper(ldevDetailDirect));
        
        /** SJmoGetUniversalReplicatorPairVolInfoMgr */
        SJmoGetKind_IF pairVolInfoKind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        SJmoGetRange_IF pairVolInfoRange = null;
        ArrayList<SJmoSearchTerm_IF> pairVolInfoFilterList = new ArrayList<SJmoSearchTerm_IF> ();
        SJmoGetDirect pairVolInfoDirect = new SJmoGetDirect(pairVolInfoKind, pairVolInfoRange, pairVolInfoFilterList);
        set.add(new SJctrGetDirectWrapper(pairVolInfoDirect));
        
        // The set holds the journal group, RSG, LDEV detail and pair volume requests.
        return set;
    }
    
    /** {@inheritDoc} */
    @Override
    public Class<?> getConfirmClass(){
        // The confirm DC class is the one that constructConfirmData resolves as the related
        // display.
        return CONFIRM_DC;
    }

}
