/*
 * Local mirror ID column for rows keyed by an LDEV index. For each row, getNeedModelData finds the
 * LDEV's replication pair volume info in the loaded model data and turns it into Universal
 * Replicator pair info, and toDispString later receives that list. The list encodes three
 * outcomes: one null element when no pair data was loaded (shown as "?"), an empty list when the
 * LDEV has no pair (shown as empty), and the UR pair list otherwise, which the inherited display
 * formats.
 */
package lanvivan.sn2.controller.com.column.replication;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 「ローカルミラーID」フィールド列
 */
public class SJctrLocalMirrorIdColumnFromLdevIndex extends
                                SJctrLocalMirrorIdColumnFromPairVol {

    public SJctrLocalMirrorIdColumnFromLdevIndex(String key) {
        super(key);
    }

    /**
     * 指定LDEVのペアボリューム情報から、ＵＲペア情報リストを取得する。<br>
     * ペアボリューム情報がない場合は、nullを１件持つリストを戻す。
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // Starts empty, which is the result both for an empty pair list and for an LDEV that is
        // not found.
        List<SJmoUniversalReplicatorPairVolInfo> retList =
            new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
        List<SJmoReplicationPairVolInfo> pairVolInfoList =
            (List<SJmoReplicationPairVolInfo>)modelData.get(SJmoReplicationPairVolInfo.class);
        // A missing map entry differs from an empty list: the single null element makes
        // toDispString show "?" instead of an empty string.
        if (pairVolInfoList == null) {
            // ペアボリューム情報がない場合は不明として扱う。
            retList.add(null);
            return retList;
        }

        if (pairVolInfoList.isEmpty()) {
            return retList;
        }

        SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
        // binarySearch requires pairVolInfoList sorted in the order its elements compare against
        // an SJmoLdevIndex. A negative result means the LDEV has no pair info, so the empty list
        // is kept.
        int pairVolIndex = Collections.binarySearch(pairVolInfoList, ldevIndex);

        if (pairVolIndex >= 0) {
            SJmoReplicationPairVolInfo pairVolInfo = pairVolInfoList.get(pairVolIndex);
            // The found pair volume is expanded by the utility; toDispString also copes with a
            // null or empty result here.
            retList = SJctrCreateRemotePairUtility.getUrPairVolInfoList(pairVolInfo);
        }

        return retList;
    }

    /**
     * 行データのフルパスキーに対応する文字列を数値に変換して戻す。
     * 空文字列または変換できない場合は-1を戻す。
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        long number = -1;
        String numString = (String)dat.get(getMyFullPathKey());
        // Reads the string stored in the row under this column's full-path key rather than the
        // primary-key object the parent uses. For example, "" gives -1, "2" gives 2, and "?" fails
        // parsing and also gives -1.
        if (numString.length() == 0) {
            return number;
        }
        try {
            number = Long.parseLong(numString);
        } catch (NumberFormatException e) { // NOPMD
            // 数値型への変換を失敗する場合は、-1を戻す。
        }

        return number;
    }

    /**
     * モデルデータリストの文字列に変換する。
     * データがない場合は空文字列、不明な場合は"?"を戻す。
     * 
     * @param dataList モデルデータ
     * @return 変換後の文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // null and a leading null element both map to "?", and an empty list maps to "".
        if (dataList == null) {
            return "?";
        }
        if (dataList.isEmpty()) {
            return "";
        }
        // A leading null is the marker getNeedModelData adds when no pair data was loaded.
        if (dataList.get(0) == null) {
            return "?";
        }
        // Only a non-empty list with a real first element reaches the parent, which formats that
        // first entry.
        return super.toDispString(dataList);
    }

}
