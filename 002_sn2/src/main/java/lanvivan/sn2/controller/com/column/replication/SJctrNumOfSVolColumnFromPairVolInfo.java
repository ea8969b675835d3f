/*
 * Defines the S-VOL-count column for local replication pair and volume tables whose rows are
 * SJmoLocalReplicationPairVolInfo objects. The column keeps one piece of state, cpType. It starts
 * at -1 and is filled once during getNeedModelData from the first SJctrPairConfigInfo found in
 * modelData. toDispString reads cpType, so model data must be gathered before cells are formatted.
 * Copy types 0 and 2 show "-", and any other type shows the size of the row's S-VOL index list in
 * decimal. getNumber returns that size whatever the copy type is.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーション ペア情報テーブル/ローカルレプリケーション ボリューム情報テーブルの
 * 「S-VOL数」列のコントローラクラスです。
 *
 */
public class SJctrNumOfSVolColumnFromPairVolInfo extends SJctrColumn {

    /**
     * 作成するペアのコピータイプです。
     * 本カラムはこのメンバを参照して、表示するセルの内容を変更します。
     */
    private short cpType = -1;

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrNumOfSVolColumnFromPairVolInfo(final String id) {
        super(id);
        // This column sets a parts ID in its constructor and does not override initGuidance.
        setPartsId("NUM_OF_S_VOL");
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
        // Once cpType leaves -1 it is not read again, so later calls carrying a different pair
        // configuration do not change it. If no configuration is present, it stays -1 and the
        // lookup is retried on the next call.
        if (cpType == -1) {
            // ペアの作成タイプは、まだ取得していない場合にだけ取得する。
            List<SJctrPairConfigInfo> pairConfList = (List<SJctrPairConfigInfo>) modelData.get(SJctrPairConfigInfo.class);
            // A missing or empty configuration list is skipped rather than indexed.
            if (pairConfList != null && !(pairConfList.isEmpty())) {
                SJctrPairConfigInfo pairconf = pairConfList.get(0);
                cpType = pairconf.getCopyType();
            }
        }
        // The cell data themselves come unchanged from the base implementation.
        return super.getNeedModelData(index, modelData);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(final List<?> dataList) {
        SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList
                .get(0);

        String strRet = "?";
        // If cpType is still -1 (no configuration seen), the else branch runs and the count is
        // shown. For example, copy type 1 with three S-VOLs shows "3".
        if (cpType == 0 || cpType == 2) {
            // コピータイプが0または2の場合はS-VOL数を表示せず"-"にする。
            strRet = "-";
        } else {
            // The value from getAlSVolIndex must be a non-null ArrayList, since the cast and the
            // size call rely on both.
            ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pairInfo.getAlSVolIndex();
            strRet = SJctrComUtility.toDecString(sVolList.size());
        }

        return strRet;
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan
     * .sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    public long getNumber(final Map<String, Object> dat) {
        SJmoLocalReplicationPairVolInfo tblData = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);

        long number = -1;

        if (tblData != null) {
            // Unlike toDispString, this ignores cpType, so the numeric value is the real count
            // even where "-" is displayed. A null row gives -1.
            number = tblData.getAlSVolIndex().size();
        }

        return number;
    }

}
