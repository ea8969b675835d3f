/*
 * Turns the confirmed Universal Replicator split settings into one suspend request. setApplyData
 * must run first: it copies the pair list, copy type, S-VOL write setting and LU path map from the
 * confirmation data into fields. getSetList then builds one HURsuspend1Pair per pair and wraps
 * them all in a single HURsuspendPairs whose flag is the copy type. The pair's local position
 * decides which side is resolved from the local LDEV plus the LU path map and which from the pair
 * info's stored LU path. Every pair gets the volume split range and the flush split mode.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.HURsuspendPairs;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationUrPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * UniversalReplicatorペア分割アプリケーションコントローラクラス。
 * <p>
 * Universal Replicatorペア分割の編集処理。（個別適用）<br>
 * </p>
 * 
 */
public class SJctrSplitURPairsAC extends SJctrOperationUrPairBaseAC {
    /** Serial UID */
    private static final long serialVersionUID = 2633051876741946296L;

    /** SVOL書込指定 */
    private int svolwrite = -1;

    /** ボリューム指定時のペア分割範囲:変更不可能 */
    private static final int SPLIT_RANGE_VOL = 0;
    /** ペア分割モードFlush指定 */
    private static final int SPLIT_MODE_FLUSH = 2;

    /**LU Path情報の管理マップ*/
    private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

    /**
     * 確認画面で編集したパラメータをセットする。<br>
     * <p>
     * 確認データからペア情報、コピータイプ、SVOL書込指定、LU Path情報を取得し、本クラスに設定する。<br>
     * </p>
     * 
     * @param confirmData
     *          確認データ。
     */
    public void setApplyData(SJctrSplitURPairsConfirmData confirmData){

        // applyInfo and copyType are inherited fields; getSetList reads them, so it depends on
        // this call having been made.
        applyInfo = confirmData.getPairsInfo();
        copyType  = confirmData.getCopyType();
        // Until this runs, svolwrite keeps its initial -1.
        svolwrite = confirmData.getSvolWrite();
        // This is null when the confirmation data never stored a map, because getLUPathMap returns
        // the raw map entry.
        portLunMap= confirmData.getLUPathMap();

    }

    /**
     * 設定値リスト（APIパラメータ）を作成する。<br>
     * <p>
     *   編集画面で選択された情報を、設定値リストとして編集する。<br>
     *   （適用イベントから呼び出される前提）<br>
     * </p>
     * 
     * @return 設定値リスト（APIパラメータ）
     */
    @Override
    public ArrayList<?> getSetList(){

        // Declared with a wildcard so the typed list can be returned as ArrayList<?>.
        ArrayList<?> applyList = null;

        // １リクエストにつき１件なので、容量１で確保する
        ArrayList<HURsuspendPairs> applyData = new ArrayList<HURsuspendPairs>(1);
        // Sized to the pair count; an empty applyInfo still yields one request with an empty pair
        // list.
        ArrayList<HURsuspend1Pair> suspendPairList = new ArrayList<HURsuspend1Pair>(applyInfo.size());

        // Universal Replicatorペア情報ループ
        for( int i=0; i<applyInfo.size(); i++ ){

            // Position 0 means the local volume is primary, so the P-VOL comes from the local LDEV
            // and LU path map and the S-VOL from the pair's S-VOL LU path; any other position
            // reverses the two.
            SJmoUniversalReplicatorPairVolInfo pairInfo = applyInfo.get(i);
            HURsuspend1Pair suspend1Pair = new HURsuspend1Pair();
            // ローカルの位置を取得
            int localPairPos = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
            // 編集対象（ローカルの情報）
            SJmoLdevDetail ldev = SJctrRemoteReplicationUtility.getSJmoLdevDetailFromUrPairInfo(pairInfo);

            // データ構造
            // → mirrorID : ミラーID
            suspend1Pair.mirrorID = pairInfo.getMirrorId();
            // → rcuSN    : ペアのシリアル番号
            suspend1Pair.rcuSN = pairInfo.getPairSN();
            // → ldkc     : ペアのLDKC
            suspend1Pair.ldkc = pairInfo.getSLdkc();
            // → modelID  : ペアのモデルID
            suspend1Pair.modelID = pairInfo.getModelId();
            // → pvol / svol : プライマリ / セカンダリのデータボリューム
            if( localPairPos == 0 ){
                // 編集対象がプライマリの場合(編集対象からPVOL特定,ペア情報からSVOL特定)
                // Luポート・Pathを含んだ情報からAPIに設定すべき情報に変換
                suspend1Pair.pvol = SJctrRemoteReplicationUtility.getHUR1DataVol(ldev,copyType,portLunMap);
                // Luポート・Pathを含んだ情報からAPIに設定すべき情報に変換
                suspend1Pair.svol = SJctrRemoteReplicationUtility.getHUR1DataVol(pairInfo.getSVolLuPath(),copyType);
            } else {
                // 編集対象がセカンダリの場合(ペア情報からPVOL特定,編集対象からSVOL特定)
                // Luポート・Pathを含んだ情報からAPIに設定すべき情報に変換
                suspend1Pair.pvol = SJctrRemoteReplicationUtility.getHUR1DataVol(pairInfo.getPVolLuPath(),copyType);
                // Luポート・Pathを含んだ情報からAPIに設定すべき情報に変換
                suspend1Pair.svol = SJctrRemoteReplicationUtility.getHUR1DataVol(ldev,copyType,portLunMap);
            }
            // → volType   : ローカルのペア位置
            suspend1Pair.volType = localPairPos;
            // → svolWrite : SVOL書込指定
            suspend1Pair.svolWrite = getSvolWrite(localPairPos);
            // → range     : 分割範囲（ボリューム）
            suspend1Pair.range = SPLIT_RANGE_VOL;
            // → release   : 分割モード（Flush）
            suspend1Pair.release = SPLIT_MODE_FLUSH;

            // Entries keep the order of applyInfo, so index i in the request matches pair i.
            suspendPairList.add(suspend1Pair);
        }

        // 分割要求を作成
        HURsuspendPairs suspendPair = new HURsuspendPairs();
        // → flag : コピータイプ
        suspendPair.flag = copyType;
        // → pairInfo : 分割対象ペアのリスト
        suspendPair.pairInfo = suspendPairList;

        // Exactly one request is added, since one request carries every pair.
        applyData.add(suspendPair);

        applyList = applyData;

        return applyList;

    }

    /**
     * プライマリ情報の場合のみSVOL書込指定の値を取得する。<br>
     * @param localPairPos ローカルのペア位置
     * @return SVOL書込指定
     */
    private int getSvolWrite(int localPairPos){

        // Non-primary positions send 0 instead of the user's setting.
        int rtn = 0;
        // 0: プライマリ
        if( localPairPos == 0 ){
            // For example, position 0 with svolwrite 1 sends 1, while position 1 sends 0 whatever
            // svolwrite holds.
            rtn = svolwrite;
        }
        return rtn;

    }

}
