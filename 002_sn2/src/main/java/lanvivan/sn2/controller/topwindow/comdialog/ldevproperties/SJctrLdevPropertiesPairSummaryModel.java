/*
 * Builds the pair summary for the LDEV properties dialog by filling one shared summary data object
 * with display strings under keys such as "COM_SI_L1", "COM_TC" and "COM_HA". makeDataObject runs
 * four separate sections in turn. The local replication section reads the local pair manager and
 * the selected LDEV's pair record, while the TrueCopy, Universal Replicator and HA sections each
 * look up the target LDEV in their own pair manager. Each section writes all of its keys on every
 * normal return path, using "-" when there is no data. Display strings come from the replication,
 * remote replication and HA utilities of the owning user controller.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevPropertiesPairSummaryModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef{

    /**
     * ペアサマリを作成する
     */
    public void makeDataObject()
    {
        // Local ReplicationサマリShow
        showLocalReplication();
        // TrueCopyペアShow
        showTcReplication();
        // Universal ReplicationペアShow
        showUrReplication();
        // High Availabilityペア
        showHaReplication();

        return;
    }

    /**
     * Local ReplicationサマリShow
     */
    private void showLocalReplication() {
        // Every path through this section ends either in clrSmmaryData or in writing the same
        // eight keys that clrSmmaryData writes, so the SI, DS, QS, SI_MF, FCV2, FCSE and reserve
        // entries are always set.
        SJctrUserController uc = getDataController().getOwner();

        /*********************************************
         * 選択されたLDEVから、対象となるデータを決定
         *********************************************/
        SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
        // Without the local pair manager no record can be looked up, so the local keys fall back
        // to "-" and no FICON DM check is made.
        SJmoLocalReplicationPairVolInfoMgr pairRowData = ldevInf.getPairMng();
        if(pairRowData == null){
            // データ無し系の作成
            clrSmmaryData(ldevInf);

            return;
        }

        // 選択されたLDEVIndexからペア情報を取得
        SJmoLocalReplicationPairVolInfo pairVolInfo = pairRowData.getLocalReplicationPairVolInfo(ldevInf.getTargetLdevIndex());
        // When the manager has no record for the target LDEV, the pair record held by the
        // properties data is used instead. It is cloned so that the pair position set below is
        // written to the copy.
        if (pairVolInfo == null) {
            // マネージャに無い場合はプロパティデータのペア情報を使う
            if(ldevInf.getPairInf() == null){
                // データ無し系の作成
                clrSmmaryData(ldevInf);

                return;
            }

            // PairVolInfo Cloneを作成
            try{
                // A clone failure is only logged at info level, and the summary falls back to "-"
                // instead of propagating the exception.
                pairVolInfo = (SJmoLocalReplicationPairVolInfo)ldevInf.getPairInf().clone();
            }catch(CloneNotSupportedException e){
                // ログ出力
                SJctrLogUty.info("SJctrLdevPropertiesPairSummaryModel", "showLocalReplication", "pairVolInfo cloneError");
                // データ無し系の作成
                clrSmmaryData(ldevInf);

                return;
            }

            // ペア情報取得失敗
            if(pairVolInfo == null ){
                // データ無し系の作成
                clrSmmaryData(ldevInf);

                return;
            }

            // ペア位置を設定
            pairVolInfo.setIPairVolPos(4194304);
        }

        // FICON DMは表示しない
        if(chkFiconDMPair(pairVolInfo) == true){
            // データ無し系の作成
            clrSmmaryData(ldevInf);
            return;
        }

        // The P-VOL record is looked up in the manager, not taken from the clone. It stays null
        // when the pair has no P-VOL index or the manager lacks it, and both SI copy-type strings
        // receive that null as is.
        SJmoLocalReplicationPairVolInfo pvolInfo = null;
        if(pairVolInfo.getPVolIndex() != null){
            pvolInfo = pairRowData.getLocalReplicationPairVolInfo(pairVolInfo.getPVolIndex());
        }

        /*********************************************
         * コピータイプ取得
         *********************************************/
        // コピータイプユーティリティを取得
        SJctrReplicationUtility replicaUty = uc.getComUtility().getReplicationUtility();
        SJctrDataObject summaryData = (SJctrDataObject) getManageData();

        summaryData.setData("COM_SI_L1", replicaUty.getCopyTypeSiL1String(pairVolInfo, pvolInfo));
        summaryData.setData("COM_SI_L2", replicaUty.getCopyTypeSiL2String(pairVolInfo, pvolInfo));


        // The DS entry does not come from the pair record. A new record is built from the
        // constructor argument -1, the position model held by the properties data and snapshot
        // info 1, and only that record goes to getCopyTypeDssString.
        SJmoLocalReplicationPairVolInfo tiPairVolInfo = new SJmoLocalReplicationPairVolInfo((byte)-1);
        tiPairVolInfo.setIPairVolPos(ldevInf.getTiPairVolPosModel());
        tiPairVolInfo.setISnapshotInfo(1);
        summaryData.setData("COM_DS", replicaUty.getCopyTypeDssString(tiPairVolInfo));

        // The QS, SI_MF, FCV2 and FCSE strings each take the pair record alone, without the P-VOL
        // record used for the two SI strings.
        summaryData.setData("COM_QS", replicaUty.getCopyTypeSsString(pairVolInfo));

        summaryData.setData("COM_SI_MF", replicaUty.getCopyTypeSimfString(pairVolInfo));

        summaryData.setData("COM_FCV2", replicaUty.getCopyTypeFcv2String(pairVolInfo));
        summaryData.setData("COM_FCSE", replicaUty.getCopyTypeFcseString(pairVolInfo));

        // 予約済LDEV判定
        summaryData.setData("COM_RESERVE_VOL", getReservedString(pairVolInfo, ldevInf));

        return;
    }

    /**
     * TrueCopyペアShow
     */
    private void showTcReplication() {
        // サマリTableデータを取得
        SJctrDataObject summaryData = (SJctrDataObject) getManageData();
        // 初期化
        summaryData.setData("COM_TC", "-");
        summaryData.setData("COM_TC_MF", "-");

        /*********************************************
         * データ取得
         *********************************************/
        SJctrUserController uc = getDataController().getOwner();

        // Ldevデータをコントローラから取得
        SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
        // TrueCopyペア情報を取得
        SJmoTrueCopyPairVolInfoMgr pairMgr = ldevInf.getTcPairMng();
        // A missing TrueCopy manager, or no TrueCopy pair for the target LDEV, returns here and
        // leaves the "-" written above in both keys.
        if (pairMgr == null) {
            return;
        }
        // 選択されたLDEVIndexからペア情報を取得
        SJmoReplicationPairVolInfo pair = pairMgr.getTrueCopyPairVolInfo(ldevInf.getTargetLdevIndex());
        if (pair == null) {
            // ペア無し
            return;
        }

        // The open and MF TrueCopy strings both come from the same pair record through the remote
        // replication utility.
        SJctrRemoteReplicationUtility replicaUty = uc.getComUtility().getRemoteReplicationUtility();
        summaryData.setData("COM_TC", replicaUty.getCopyTypeTcString(pair));
        summaryData.setData("COM_TC_MF", replicaUty.getCopyTypeTcmfString(pair));

        return;
    }

    /**
     * Universal ReplicationペアShow
     */
    private void showUrReplication() {
        // サマリTableデータを取得
        SJctrDataObject summaryData = (SJctrDataObject) getManageData();
        // 初期化
        summaryData.setData("COM_UR", "-");
        summaryData.setData("COM_UR_MF", "-");

        /*********************************************
         * データ取得
         *********************************************/
        SJctrUserController uc = getDataController().getOwner();

        // Ldevデータをコントローラから取得
        SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
        // Universal Replicatorペア情報を取得
        SJmoUniversalReplicatorPairVolInfoMgr pairMgr = ldevInf.getUrPairMng();
        // The Universal Replicator section follows the same pattern as TrueCopy. Both UR keys are
        // reset to "-" first, so either early return leaves them blank rather than keeping a stale
        // value.
        if (pairMgr == null) {
            return;
        }
        // 選択されたLDEVIndexからペア情報を取得
        SJmoReplicationPairVolInfo prir = pairMgr.getPairVolInfo(ldevInf.getTargetLdevIndex());
        if (prir == null) {
            // ペア無し
            return;
        }

        SJctrRemoteReplicationUtility replicaUty = uc.getComUtility().getRemoteReplicationUtility();
        summaryData.setData("COM_UR", replicaUty.getCopyTypeUrString(prir));
        summaryData.setData("COM_UR_MF", replicaUty.getCopyTypeUrmfString(prir));

        return;
    }

    /**
     * High Availabilityペア
     */
    private void showHaReplication() {
        // サマリTableデータを取得
        SJctrDataObject summaryData = (SJctrDataObject) getManageData();
        // 初期化
        summaryData.setData("COM_HA", "-");

        /*********************************************
         * データ取得
         *********************************************/
        SJctrUserController uc = getDataController().getOwner();

        // Ldevデータをコントローラから取得
        SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
        // HAペア情報を取得
        SJmoHAPairVolInfoMgr pairMgr = ldevInf.getHaPairMng();
        // The HA section has a single key, reset to "-" above. It is only replaced when both the
        // HA manager and a pair for the target LDEV exist.
        if (pairMgr == null) {
            return;
        }
        // 選択されたLDEVIndexからペア情報を取得
        SJmoReplicationPairVolInfo pair = pairMgr.getHAPairVolInfo(ldevInf.getTargetLdevIndex());
        if (pair == null) {
            // ペア無し
            return;
        }

        SJctrHaUtility replicaUty = uc.getComUtility().getHaUtility();
        summaryData.setData("COM_HA", replicaUty.getCopyTypeHaString(pair));

        return;
    }

    /**
     * FICON DMペアの判定
     * @param pairVolInfo
     * @return FICON DMペア：true / FICON DMペア以外：false
     */
    private boolean chkFiconDMPair(SJmoLocalReplicationPairVolInfo pairVolInfo){
        // Three checks run in order with no early exit, and each can only turn the result to true:
        // the pair volume itself, its P-VOL, and the S-VOL list taken as a whole.
        boolean rtn = false;

        //Ldev情報を取得
        List ldevList = ((SJctrLdevPropertiesDC)getDataController()).getCache(SJmoGetLdevDetail.class);
        //Ldev情報がFicon Dm情報か否かの判く
        if(this.getComUtility().getLdevUtility().isFiconDm(pairVolInfo, ldevList, this.getDataController())){
            rtn = true;
        }

        // The pair record is passed to isFiconDm as an LDEV index, while the P-VOL is checked
        // through its own index. Both use the SJmoGetLdevDetail cache read above.
        if(pairVolInfo.getPVolIndex() != null){
            if(this.getComUtility().getLdevUtility().isFiconDm(pairVolInfo.getPVolIndex(), ldevList, this.getDataController())){
                rtn = true;
            }
        }

        // S-VOLs count only as a group. For example, with three S-VOLs of which two are FICON DM,
        // iFiconDmNum ends at 2, which is not 3, so this check leaves rtn unchanged. A null or
        // empty list skips the check.
        if(pairVolInfo.getAlSVolIndex() != null && pairVolInfo.getAlSVolIndex().size() > 0){
            int iFiconDmNum = 0;
            for(int i = 0; i < pairVolInfo.getAlSVolIndex().size(); i++){
                SJmoLdevIndex wkLdev = (SJmoLdevIndex)pairVolInfo.getAlSVolIndex().get(i);

                //Ldev情報がFicon Dm情報か否かの判く
                if(this.getComUtility().getLdevUtility().isFiconDm(wkLdev, ldevList, this.getDataController())){
                    iFiconDmNum++;
                }
            }

            if(pairVolInfo.getAlSVolIndex().size() == iFiconDmNum){
                rtn = true;
            }
        }

        return rtn;
    }

    /**
     * 表示内容の作成(選択行無 or データ無)
     * @param ldevInf
     */
    private void clrSmmaryData(SJctrLdevPropertiesData ldevInf){
        // "-" goes into the same seven copy-type keys that showLocalReplication fills. The reserve
        // entry is still computed, but with a null pair record, so chkReserved decides YES or NO
        // from ldevInf alone.
        SJctrDataObject summaryData = (SJctrDataObject) getManageData();

        summaryData.setData("COM_SI_L1", "-");
        summaryData.setData("COM_SI_L2", "-");
        summaryData.setData("COM_DS", "-");
        summaryData.setData("COM_QS", "-");
        summaryData.setData("COM_SI_MF", "-");
        summaryData.setData("COM_FCV2", "-");
        summaryData.setData("COM_FCSE", "-");

        // 予約済LDEV判定
        summaryData.setData("COM_RESERVE_VOL", getReservedString(null, ldevInf));

        return;
    }

    /**
     * 予約済みの場合はYES、それ以外はNOの文言を返す
     *
     * @param pairVolInfo
     * @param ldevInf
     * @return 文言
     */
    public String getReservedString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrLdevPropertiesData ldevInf){
        // The NO guidance text is the default. It is replaced by YES only when chkReserved returns
        // true.
        String rtn = this.getComUtility().getGuidance("NO");

        // 予約済み状態かチェックして、Yes/Noを返す
        if(this.getComUtility().getReplicationUtility().chkReserved(pairVolInfo, ldevInf)){
            rtn = this.getComUtility().getGuidance("YES");
        }

        return rtn;
    }


}
