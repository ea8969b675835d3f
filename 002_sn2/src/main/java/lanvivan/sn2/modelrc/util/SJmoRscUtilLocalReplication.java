/*
 * Keeps a per-session record of local replication pair volumes taken from three sources: model
 * managers read by setModelData, a resource manager read by setDiffData, and a per-LDEV array of
 * confirmed pairs that setRsvData merges into and delRsvData removes from. The confirmed array is
 * indexed by each pair's getIndex value, and getRsvData flattens its occupied slots into the
 * List-of-ArrayList shape the input lists use. chkMuId range-checks an MU number for a class and
 * kind, then looks for that number among the primary's secondaries in the latest model, the
 * resource data and the confirmed data, in that order. It dereferences m_ModelPairVolInfo_Ex and
 * m_ResourcePairVolInfo, so setModelData and setDiffData must have stored a manager before it
 * runs. clearModelData reverts the latest model manager to the first one stored.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * タイトル: SJmoRscUtilLocalReplication<br>
 * 説明: 仕様リソースの使用状況一時保存クラス ローカルレプリケーション用<br>
 * </p>
 */
public class SJmoRscUtilLocalReplication extends SJmoRscUtil {

    /**
     * モデルマネージャを保持する<br>
     * 最初に設定されたデータ<br>
     */
    private SJmoLocalReplicationPairVolInfoMgr m_ModelPairVolInfo = null;
    /**
     * モデルマネージャを保持する<br>
     * 最後に設定されたデータ<br>
     */
    private SJmoLocalReplicationPairVolInfoMgr m_ModelPairVolInfo_Ex = null;

    /**
     * 一時取得リソースを保持する<br>
     */
    private SJmoLocalReplicationPairVolInfoMgr m_ResourcePairVolInfo = null;

    /**
     * 確定リソースを保持する<br>
     */
    private SJmoLocalReplicationPairVolInfo[] m_WizardPairVolInfo = null;

    /**
     * コンストラクタ
     *
     */
    public SJmoRscUtilLocalReplication() {
        // One slot per flat LDEV index; setRsvData, delRsvData and chkMuId index this array
        // directly, so an index outside 0 to MAX_EQIP_LDEV_LDKC-1 raises
        // ArrayIndexOutOfBoundsException rather than being skipped.
        m_WizardPairVolInfo = new SJmoLocalReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
    }

    /**
     * Takes the first pair-volume manager from each inner ArrayList. m_ModelPairVolInfo keeps the
     * very first one ever found, while m_ModelPairVolInfo_Ex is replaced every time, so for input
     * [[A],[B]] the first field holds A and the second holds B. Elements that are not ArrayList
     * are skipped without error.
     */
    public void setModelData ( List lsModelData) {
        // A null list is rejected with a logged exception instead of being treated as empty.
        if ( null != lsModelData) {
            //lsModelData(ArrayList)に対するループ処理
            for ( int iLsCnt = 0; iLsCnt < lsModelData.size(); iLsCnt++) {
                //リストの内のデータを取得する
                Object objModelData = lsModelData.get(iLsCnt);
                //取得したインスタンスがnullのとき
                if( null == objModelData) {
                    //例外の変換処理
                    SJmoUtility.putLogDetail( "SJmoRscUtilLocalReplication", "setModelData", "objModelData is null");
                    // Throwing here does not undo managers already stored from earlier elements of
                    // the same list.
                    throw( SJmoUtility.getException( 201, 23, 107021 , " SJmoRscUtilLocalReplication", "setModelData"));
                }

                // Inner lists with no manager leave both model fields unchanged.
                if(objModelData instanceof ArrayList) {
                    //ArrayListを変換する
                    ArrayList alModelData = (ArrayList)objModelData;
                    for(int iAlCnt = 0; iAlCnt < alModelData.size(); iAlCnt++) {
                        //配列内のデータを取得する
                        Object objAlData = alModelData.get(iAlCnt);
                        //取得したインスタンスがSJmoLocalReplicationPairVolInfoMgrの場合
                        if( objAlData instanceof SJmoLocalReplicationPairVolInfoMgr) {
                            //データをキャストして保持
                            if(null == m_ModelPairVolInfo) {
                                // Set only while still null, which makes this the baseline that
                                // clearModelData restores.
                                m_ModelPairVolInfo = (SJmoLocalReplicationPairVolInfoMgr) objAlData;
                            }
                            // The break stops at the first manager in this inner list; any later
                            // manager in the same inner list is ignored.
                            m_ModelPairVolInfo_Ex = (SJmoLocalReplicationPairVolInfoMgr) objAlData;
                            //最初に見つかったものだけを保持してループを抜ける
                            break;
                        }
                    }
                }
            }
         } else {
            //例外の変換処理
            SJmoUtility.putLogDetail( "SJmoRscUtilLocalReplication", "setModelData", "lsModelData is null");
            throw( SJmoUtility.getException( 201, 23, 107021 , " SJmoRscUtilLocalReplication", "setModelData"));
        }
    }

    /**
     * ローカルレプリケーションの情報を指定リソースで更新する<br>
     * 差分情報のみを更新する<br>
     *
     * @param [i]lsRsvData .. リソースマネージャに登録するUIでの取得情報 Listは以下の情報を持つ
     *                                      ArrayList 内部に、ペアボリューム情報を保持
     */
    public void setRsvData(List lsRsvData) {
        //nullチェック
        if (null != lsRsvData) {
            //リソースコレクションを走査する
            for (int iLsCnt = 0; iLsCnt < lsRsvData.size(); iLsCnt++) {
                //データを取得する
                Object objRsvData = lsRsvData.get(iLsCnt);
                //nullチェック
                if (null != objRsvData && objRsvData instanceof ArrayList) {
                    //キャスト
                    ArrayList alRsvData = (ArrayList) objRsvData;
                    //ArrayList用のループ処理
                    for (int iAlCnt = 0; iAlCnt < alRsvData.size(); iAlCnt++) {
                        Object objAlData = alRsvData.get(iAlCnt);
                        // Only pair-volume info entries are handled; a slot that is empty simply
                        // receives the incoming object, while an occupied slot is merged according
                        // to what the incoming pair carries.
                        if (objAlData instanceof SJmoLocalReplicationPairVolInfo) {
                            //アイテムのキャストをする
                            SJmoLocalReplicationPairVolInfo pairVol = (SJmoLocalReplicationPairVolInfo) objAlData;
                            //UIでのプライマリLDEVのIDを取得
                            int iLdevID = pairVol.getIndex();
                            //確定データに保持されている存在をチェク
                            if (null != m_WizardPairVolInfo[iLdevID]) {
                                // セカンダリボリューム有り
                                if (pairVol.getAlSVolIndex().size() > 0) {
                                    //同一の物理キーをもつデータがあるのでマージする
                                    SJmoLocalReplicationPairVolInfo targetInf = m_WizardPairVolInfo[iLdevID];
                                    // binarySearch relies on this stored list being sorted by
                                    // SJmoLdevIndex ordering, and inserting at -result-1 keeps it
                                    // sorted and skips duplicates. Example: stored [3,7] with
                                    // incoming 5 gives result -2, so 5 is inserted at position 1,
                                    // giving [3,5,7]; incoming 7 returns 1 and is not added.
                                    ArrayList alSvolInf = targetInf.getAlSVolIndex();
                                    //ボリュームインデックスからLDEVを検索する
                                    for (int iLdevCnt = 0; iLdevCnt < pairVol.getAlSVolIndex().size(); iLdevCnt++) {
                                        //比較対象のＬＤＥＶ情報
                                        SJmoLdevIndex sVol = (SJmoLdevIndex) pairVol.getAlSVolIndex().get(iLdevCnt);
                                        //格納済みデータの検索を行う
                                        int iIndex = Collections.binarySearch(alSvolInf, sVol);
                                        //存在しない場合、並び順を保つ位置に挿入する
                                        if (iIndex < 0) {
                                            //ここで並び順を保たないと次のデータの検索時にエラーとなる。
                                            int iPutIndex = (-1 * iIndex) - 1;
                                            // Inserting at the computed point rather than
                                            // appending keeps the next binarySearch in this loop
                                            // valid.
                                            alSvolInf.add(iPutIndex, sVol);
                                        }
                                    }
                                    //並び替え後の情報をセット
                                    targetInf.setAlSVolIndex(alSvolInf);
                                    //格納
                                    m_WizardPairVolInfo[iLdevID] = targetInf;
                                }
                                //プライマリボリューム有り
                                if (null != pairVol.getPVolIndex()) {
                                    //同一の物理キーをもつデータがあるのでマージする
                                    SJmoLocalReplicationPairVolInfo targetInf = m_WizardPairVolInfo[iLdevID];
                                    // When the incoming pair has a primary, its secondaries are
                                    // merged into the stored list the same way, then the incoming
                                    // object takes that merged list and replaces the stored object
                                    // in the slot. If the block above already ran, every incoming
                                    // secondary is found and nothing new is added here.
                                    ArrayList alSvolInf = targetInf.getAlSVolIndex();
                                    //ボリュームインデックスからLDEVを検索する
                                    for (int iLdevCnt = 0; iLdevCnt < pairVol.getAlSVolIndex().size(); iLdevCnt++) {
                                        //比較対象のＬＤＥＶ情報
                                        SJmoLdevIndex sVol = (SJmoLdevIndex) pairVol.getAlSVolIndex().get(iLdevCnt);
                                        //格納済みデータの検索を行う
                                        int iIndex = Collections.binarySearch(alSvolInf, sVol);
                                        //存在しない場合、並び順を保つ位置に挿入する
                                        if (iIndex < 0) {
                                            //ここで並び順を保たないと次のデータの検索時にエラーとなる。
                                            int iPutIndex = (-1 * iIndex) - 1;
                                            // Same sorted insertion as in the secondary block, so
                                            // later searches on this list stay valid.
                                            alSvolInf.add(iPutIndex, sVol);
                                        }
                                    }
                                    //並び替え後の情報をセット
                                    pairVol.setAlSVolIndex(alSvolInf);
                                    //格納
                                    m_WizardPairVolInfo[iLdevID] = pairVol;
                                }
                            } else {
                                //データが存在しないのでリソース情報に登録
                                m_WizardPairVolInfo[iLdevID] = pairVol;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ローカルレプリケーションの情報を指定リソースで削除する<br>
     * 差分情報のみを削除する<br>
     *
     * @param [i]lsRsvData .. リソースマネージャから削除するUIでの取得情報 Listは以下の情報を持つ
     *                                      ArrayList 内部に、ペアボリューム情報を保持
     */
    public void delRsvData(List lsRsvData) {
        //nullチェック
        if (null != lsRsvData) {
            //リソースコレクションを走査する
            for (int iLsCnt = 0; iLsCnt < lsRsvData.size(); iLsCnt++) {
                //データを取得する
                Object objRsvData = lsRsvData.get(iLsCnt);
                //nullチェック
                if (null != objRsvData && objRsvData instanceof ArrayList) {
                    //キャスト
                    ArrayList alRsvData = (ArrayList) objRsvData;
                    //ArrayList用のループ処理
                    for (int iAlCnt = 0; iAlCnt < alRsvData.size(); iAlCnt++) {
                        // Mirrors setRsvData, but a null lsRsvData is ignored silently rather than
                        // raising an exception.
                        Object objAlData = alRsvData.get(iAlCnt);
                        // Entries whose slot is empty are skipped, so deleting a pair that was
                        // never confirmed has no effect.
                        if (objAlData instanceof SJmoLocalReplicationPairVolInfo) {
                            //アイテムのキャストをする
                            SJmoLocalReplicationPairVolInfo pairVol = (SJmoLocalReplicationPairVolInfo) objAlData;
                            //UIでのプライマリLDEVのIDを取得
                            int iLdevID = pairVol.getIndex();
                            //確定データに保持されている存在をチェク
                            if (null != m_WizardPairVolInfo[iLdevID]) {
                                // セカンダリボリューム有り
                                if (pairVol.getAlSVolIndex().size() > 0) {
                                    //同一の物理キーをもつデータから削除する
                                    SJmoLocalReplicationPairVolInfo targetInf = m_WizardPairVolInfo[iLdevID];
                                    // Each incoming secondary found by binarySearch is removed
                                    // from the stored list; ones not present are ignored.
                                    ArrayList alSvolInf = targetInf.getAlSVolIndex();
                                    //ボリュームインデックスからLDEVを検索する
                                    for (int iLdevCnt = 0; iLdevCnt < pairVol.getAlSVolIndex().size(); iLdevCnt++) {
                                        //比較対象のＬＤＥＶ情報
                                        SJmoLdevIndex sVol = (SJmoLdevIndex) pairVol.getAlSVolIndex().get(iLdevCnt);
                                        //格納済みデータの検索を行う
                                        int iIndex = Collections.binarySearch(alSvolInf, sVol);
                                        //比較して存在する場合、モデルのデータから削除する
                                        if (iIndex >= 0) {
                                            // Removing one element leaves the rest in sorted
                                            // order, so the remaining binary searches in this loop
                                            // still work.
                                            alSvolInf.remove(iIndex);
                                        }
                                    }
                                    //削除後の情報をセット 既に検索をかけて変更を行っているので列の並び替えはしない
                                    targetInf.setAlSVolIndex(alSvolInf);
                                    //格納
                                    m_WizardPairVolInfo[iLdevID] = targetInf;
                                }
                                //プライマリボリューム有り
                                if (null != pairVol.getPVolIndex()) {
                                    //プライマリをNullにする
                                    m_WizardPairVolInfo[iLdevID].setPVolIndex(null);
                                }
                                //全アイテムが空でモデルアイテムを削除する
                                if (null == m_WizardPairVolInfo[iLdevID].getPVolIndex() && m_WizardPairVolInfo[iLdevID].getAlSVolIndex().size() == 0) {
                                    // Emptying the slot once neither a primary nor any secondary
                                    // remains removes this primary from getRsvData output and from
                                    // the confirmed-data check in chkMuId.
                                    m_WizardPairVolInfo[iLdevID] = null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * リソース情報を初期化する<br>
     * リソース情報がクリアされる<br>
     */
    public void clearRsvData() {
        //リソースマネージャデータ用初期化
        m_WizardPairVolInfo = new SJmoLocalReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

    }

    /**
     * リソース情報を取得する<br>
     * @return リソース情報のリスト
     */
    public List getRsvData() {
        //リソースマネージャ格納用Listオブジェクト
        List lsRet = new ArrayList();
        //Pair
        ArrayList alPair = new ArrayList();
        //確定済みのペア情報をListに登録
        for (int iListCnt = 0; iListCnt < m_WizardPairVolInfo.length; iListCnt++) {
            // Pairs are collected in slot index order; with no confirmed pairs the result is a
            // list holding one empty ArrayList.
            if (null != m_WizardPairVolInfo[iListCnt]) {
                alPair.add(m_WizardPairVolInfo[iListCnt]);
            }
        }
        //ArrayListを返却するListにセット（リソースマネージャ仕様）
        lsRet.add(alPair);

        return lsRet;
    }

    /**
     * 差分データをセットする <br>
     * @param [i]lsDiffData .. リソースマネージャ差分情報
     */
    public void setDiffData(List lsDiffData) {
        //nullチェック
        if (null != lsDiffData) {
            //リソースコレクションを走査する
            for (int iLsCnt = 0; iLsCnt < lsDiffData.size(); iLsCnt++) {
                // Unlike setModelData, a null element here aborts with a logged exception before
                // any later element is read.
                Object objDiffData = lsDiffData.get(iLsCnt);
                //取得したインスタンスがnullのとき
                if (null == objDiffData) {
                    //例外の変換処理
                    SJmoUtility.putLogDetail("SJmoRscUtilLocalReplication", "setDiffData", "objDiffData is null");
                    throw (SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilLocalReplication", "setDiffData"));
                }

                // Non-ArrayList elements are skipped; an inner list without a manager leaves the
                // previous resource manager in place.
                if (objDiffData instanceof ArrayList) {
                    //キャストする
                    ArrayList alDiffData = (ArrayList) objDiffData;
                    //ArrayList用ループ処理
                    for (int iAlCnt = 0; iAlCnt < alDiffData.size(); iAlCnt++) {
                        //配列内のアイテムを取得
                        Object objAlData = alDiffData.get(iAlCnt);
                        //取得したインスタンスがSJmoLocalReplicationPairVolInfoMgrの場合
                        if (objAlData instanceof SJmoLocalReplicationPairVolInfoMgr) {
                            //キャストして格納
                            m_ResourcePairVolInfo = (SJmoLocalReplicationPairVolInfoMgr) objAlData;
                            // Only the first manager in each inner list is taken, but each later
                            // inner list that has one overwrites the field, so the last one found
                            // wins.
                            break;
                        }

                    }
                }
            }
        } else {
            //例外の変換処理
            SJmoUtility.putLogDetail("SJmoRscUtilLocalReplication", "setDiffData", "lsDiffData is null");
            throw (SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilLocalReplication", "setDiffData"));
        }
    }

    /**
     * 取得しなければならないモデルのクラスを取得する <br>
     *
     * @return 取得しなければならないモデルクラスのコレクション
     */
    public List getNeccessityCls() {
        // The result holds one SJmoGetDirect whose kind selects the local replication pair-volume
        // manager.
        List lsRet = new ArrayList();
        //キャッシュマネージャ取得用クラスの設定
        SJmoGetDirect direct = new SJmoGetDirect();
        //取得キャッシュ指定
        direct.setGetKind(new SJmoGetLocalReplicationPairVolInfoMgr());
        //Listに追加
        lsRet.add(direct);

        return lsRet;
    }

    /**
     * MUNo重複チェックを行う
     *
     * @param [in]sLdkc       Primay LDKC
     * @param [in]sCu         Primary CU
     * @param [in]sLdev       Primary LDEV
     * @param [in]sKind       sMuNumの種別
     * @param [in]sClass      sLdevの種別
     * @param [in]sMu      SMUno
     * @return int
     * @return 0 .. 重複無し (使用可能)
     * @return 1 .. 重複あり
     */
    public int chkMuId(short sLdkc, short sCu, short sLdev, short sKind, short sClass, short sMu) {
        // Result is 0 when no source shows the MU number on a secondary of this primary, and 1 as
        // soon as one does; invalid class, kind or MU number throw instead of returning.
        int iRet = 0;
        short sMaxMu = 0;
        short sMinMu = 0;
        // Allowed MU ranges: class 0 with kind 0 or 1 gives 0 to 2, class 0 with kind 2 gives 0 to
        // 63, and class 1 with kind 0 gives 1 to 2; every other pair logs and throws.
        switch (sClass) {
            case 0:
                //Kind別に MUnoの範囲を算出
                switch (sKind) {
                    case 0:
                    case 1:
                        sMaxMu = 2;
                        sMinMu = 0;
                        break;
                    case 2:
                        sMaxMu = 63;
                        sMinMu = 0;
                        break;
                    default: //エラー処理
                        SJmoUtility.putLogDetail("SJmoRscUtilLocalReplication", "chkMuId", "sClass and sKind failed");
                        throw (SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilLocalReplication", "chkMuId"));
                }
                break;
            case 1:
                switch (sKind) {
                    case 0: //sMuNum 1 ～ 2
                        sMaxMu = 2;
                        sMinMu = 1;
                        break;
                    default: //エラー処理
                        SJmoUtility.putLogDetail("SJmoRscUtilLocalReplication", "chkMuId", "sClass and sKind failed Class:" + sClass + ",Kind:" + sKind);
                        throw (SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilLocalReplication", "chkMuId"));
                }
                break;
            default: //エラー処理
                SJmoUtility.putLogDetail("SJmoRscUtilLocalReplication", "chkMuId", "sClass and sKind failed Class:" + sClass + ",Kind:" + sKind);
                throw (SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilLocalReplication", "chkMuId"));
        }

        //MUNo範囲チェック
        if (!((sMinMu <= sMu) && (sMu <= sMaxMu))) {
            // Example: class 1, kind 0 with sMu 0 fails because the minimum is 1, so the caller
            // gets an exception rather than a duplicate result of 1.
            SJmoUtility.putLogDetail("SJmoRscUtilLocalReplication", "chkMuId", "sMu failed:" + sMu);
            throw (SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilLocalReplication", "chkMuId"));
        }

        //重複チェックはモデル情報、リソース情報、確定情報
        //すべてに対して行う

        //Primary LDEVからゲットするデータの算出
        SJmoLdevIndex ldevID = new SJmoLdevIndex();
        // LDKC, CU and LDEV are combined into the flat index that addresses the model, resource
        // and confirmed arrays alike.
        ldevID.setLdevIndex(sLdkc, sCu, sLdev);
        int iLdevIndex = ldevID.getIndex();

        //モデルデータ保持ペア情報
        SJmoLocalReplicationPairVolInfo[] mdlPairVol = m_ModelPairVolInfo_Ex.getLocalReplicationPairVolInfoList();
        //プライマリの情報存在チェック
        if (null != mdlPairVol[iLdevIndex]) {
            // For each secondary of this primary, the secondary's own entry in the same array is
            // looked up and its getSMuNum compared with sMu; secondaries without an entry of their
            // own are skipped.
            SJmoLocalReplicationPairVolInfo srcVol = mdlPairVol[iLdevIndex];
            for (int iSvol = 0; iSvol < srcVol.getAlSVolIndex().size(); iSvol++) {
                //プライマリとペアのセカンダリ側を取得
                if (null != mdlPairVol[((SJmoLdevIndex) srcVol.getAlSVolIndex().get(iSvol)).getIndex()]) {
                    SJmoLocalReplicationPairVolInfo targetVol = mdlPairVol[((SJmoLdevIndex) srcVol.getAlSVolIndex().get(iSvol)).getIndex()];
                    if (sMu == targetVol.getSMuNum()) {
                        iRet = 1;
                        break;
                    }
                }
            }
        }

        //チェック済みならすぐ返す
        if (0 != iRet) {
            // Returning early means the resource and confirmed data are consulted only when the
            // model data had no match.
            return iRet;
        }

        //取得したリソースのゲット
        SJmoLocalReplicationPairVolInfo[] resourcePairVol = m_ResourcePairVolInfo.getLocalReplicationPairVolInfoList();
        //プライマリの情報存在チェック
        if (null != resourcePairVol[iLdevIndex]) {
            // Same secondary lookup as for the model, using the manager stored by setDiffData; a
            // null there fails with NullPointerException.
            SJmoLocalReplicationPairVolInfo srcVol = resourcePairVol[iLdevIndex];
            for (int iSvol = 0; iSvol < srcVol.getAlSVolIndex().size(); iSvol++) {
                //プライマリとペアのセカンダリ側を取得
                if (null != resourcePairVol[((SJmoLdevIndex) srcVol.getAlSVolIndex().get(iSvol)).getIndex()]) {
                    SJmoLocalReplicationPairVolInfo targetVol = resourcePairVol[((SJmoLdevIndex) srcVol.getAlSVolIndex().get(iSvol)).getIndex()];
                    if (sMu == targetVol.getSMuNum()) {
                        iRet = 1;
                        break;
                    }
                }
            }
        }

        //チェック済みならすぐ返す
        if (0 != iRet) {
            return iRet;
        }

        //ウィザード格納済みデータのゲット
        //プライマリの情報存在チェック
        if (null != m_WizardPairVolInfo[iLdevIndex]) {
            // The confirmed array is checked last, so pairs added through setRsvData in this
            // session are also counted as duplicates.
            SJmoLocalReplicationPairVolInfo srcVol = m_WizardPairVolInfo[iLdevIndex];
            for (int iSvol = 0; iSvol < srcVol.getAlSVolIndex().size(); iSvol++) {
                //プライマリとペアのセカンダリ側を取得
                if (null != m_WizardPairVolInfo[((SJmoLdevIndex) srcVol.getAlSVolIndex().get(iSvol)).getIndex()]) {
                    SJmoLocalReplicationPairVolInfo targetVol = m_WizardPairVolInfo[((SJmoLdevIndex) srcVol.getAlSVolIndex().get(iSvol)).getIndex()];
                    if (sMu == targetVol.getSMuNum()) {
                        iRet = 1;
                        break;
                    }
                }
            }
        }
        // Still 0 here only when none of the three sources matched.
        return iRet;
    }

    /**
     * ModelUtilityに保持する情報を返す<br>
     *
     * @return ModelUtilityが保持するキャッシュ
     */
    protected List getModelData() {
        // Wraps the latest model manager as [[manager]], the same nesting setModelData reads; the
        // inner list holds null if setModelData never found a manager.
        List lsRet = new ArrayList();
        ArrayList lsModel = new ArrayList();
        lsModel.add(m_ModelPairVolInfo_Ex);
        lsRet.add(lsModel);

        return lsRet;
    }

    /**
     * ModelUtilityに保持する情報を最初に設定されたデータに戻す<br>
     */
    public void clearModelData() {
    	// No copy is made: both fields then reference the same manager, and the next setModelData
    	// call leaves the baseline as is because it is no longer null.
    	m_ModelPairVolInfo_Ex = m_ModelPairVolInfo;
    }
}
