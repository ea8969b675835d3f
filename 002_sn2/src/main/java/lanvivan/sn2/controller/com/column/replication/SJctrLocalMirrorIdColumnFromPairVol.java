/*
 * Base local mirror ID column for tables whose rows carry a Universal Replicator pair as their
 * primary-key object. It requests no model data and reports fixed sort and filter type codes. The
 * numeric value comes straight from the pair's mirror ID, and the text comes from the first
 * element of the supplied data list, formatted by the table's remote replication utility.
 * Subclasses change where the pair or mirror ID comes from.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * 「ローカルミラーID」列を定義
 */
public class SJctrLocalMirrorIdColumnFromPairVol extends SJctrColumn {

    /**
     * コンストラクタ
     */
    public SJctrLocalMirrorIdColumnFromPairVol(String key) {
        super(key);
    }

    /**
     * ガイダンス情報データ取得。
     * <ul>
     * <li>ラベル名の設定</li>
     * </ul>
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // The label is set after the parent's setup, so the MIRROR_ID guidance text is the last
        // label written.
        super.initGuidance(util);
        // ラベル名の取得
        setLabel(util.getGuidance("MIRROR_ID"));
    }

    /**
     * 必要なモデルクラス情報を持たないため、空のリストを戻す。
     * 
     * @return 空のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A new empty list is returned on each call, because this column asks for no model kinds.
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * カラムのソートタイプを取得する。
     * 
     * @return 1
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * カラムのフィルタタイプを取得する。
     * 
     * @return 0
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * テーブル行データを指定して、ＵＲペア情報のミラーＩＤを返す。<br>
     * 
     * @param dat 行データ。
     * @return ミラーＩＤ。ＵＲペア情報がない場合は-1。
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoUniversalReplicatorPairVolInfo tblData =
            (SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
        // -1 marks a row whose primary-key object is null, meaning there is no UR pair.
        long number = -1;

        if (tblData != null) {
            number = tblData.getMirrorId();
        }

        return number;
    }

    /**
     * モデルデータリストの文字列に変換する
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Expects a non-empty list whose first element is a UR pair: an empty list makes get(0)
        // throw IndexOutOfBoundsException, and other types fail the cast. The utility is taken
        // from the owning table, so the column must already be attached to one.
        SJmoUniversalReplicatorPairVolInfo pairInfo =
            (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getMirrorIdString(pairInfo);
    }
}
