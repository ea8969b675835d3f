/*
 * Supplies the copy-priority column for a list of TC pairs. The label comes from the COPY_PRIORITY
 * guidance text, the sort and filter code is the pair's priority, and the shown text comes from
 * the remote replication utility. The column asks for no extra model data, so the row's pair
 * object at element 0 is the only thing the display code reads. getNumber yields the priority only
 * for pairs that isSvol accepts; other rows and missing row objects get -1. The UR subclass
 * overrides both value methods and inherits the rest.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TCペア一覧のコピー優先度項目コントローラー
 */
public class SJctrCopyPriorityColumnFromTcPairVolInfo extends SJctrColumn{

    /**
     * コンストラクタ.
     * @param key 項目のキー
     */
    public SJctrCopyPriorityColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    /**
     * 日本語およびメインフレームのデータを設定する。
     *
     * @param util ユーティリティ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("COPY_PRIORITY"));
    }

    /**
     * 一覧項目を表示するのに必要なデータの種別を取得する。
     *
     * @return 必要データの種別
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The list is empty because the priority is read straight from the row object, so no other
        // model kind is requested.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * ソート使用有無を返す.
     *
     * @return ソート有無(default:有り)
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * フィルタタイプを取得する。<br>
     *
     * @return フィルタタイプ
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * 一覧項目のコード値を取得する。<br>
     * ソート、コード値フィルタ用の値を返す。
     *
     * @param dat 一覧項目一の情報を持つデータ
     *
     * @return 一覧項目のコード値
     */
    public long getNumber(Map<String, Object> dat) {
        // -1 stays when the row object is null or isSvol rejects the pair, so all such rows share
        // one code.
        long number = -1;

        SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat);
        if (tblData != null) {
            if (SJctrRemoteReplicationUtility.isSvol(tblData)) {
                number = tblData.getIPriority();
            }
        }

        return number;
    }

    /**
     * データを表示する時の文字列を取得する。
     *
     * <p>テーブルに表示してる文字列と同じである必要は無い。</p>
     *
     * @return データの文字列。nullの場合は表示しない。
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Element 0 is the row's pair object; a list holding any other model type fails this cast.
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getTcCopyPriorityString(pairInfo);
    }
}
