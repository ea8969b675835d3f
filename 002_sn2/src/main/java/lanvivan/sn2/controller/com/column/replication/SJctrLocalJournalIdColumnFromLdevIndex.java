/*
 * Journal ID column whose rows are LDEV indexes. getNeedModelData finds the remote pair entry for
 * the volume and lists its Universal Replicator pairs. toDispString maps the three no-data cases
 * to fixed strings before passing real data to the parent. getNumber reads the stored key value as
 * hexadecimal.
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
 * LdevIndexを行データとするLocal Journal IDの列を表す。
 **/
public class SJctrLocalJournalIdColumnFromLdevIndex extends SJctrLocalJournalIdColumnFromUrPairVolInfo {
    /**
     * Used to parse the stored journal ID string as hexadecimal.
     */
    private final static int RADIX_HEX = 16;    // Radix of hex

    public SJctrLocalJournalIdColumnFromLdevIndex(String key) {
        super(key);
    }
    
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<SJmoUniversalReplicatorPairVolInfo> retList =
            new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
        
        List<SJmoReplicationPairVolInfo> pairVolInfoList =
            (List<SJmoReplicationPairVolInfo>)modelData.get(SJmoReplicationPairVolInfo.class);
        // A missing list and an empty list are kept apart: a missing one gives a one-element null
        // list, shown as ?, while an empty one gives an empty list, shown as a blank.
        if (pairVolInfoList == null) {
            // ペア情報が無いときはクエスチョン扱い
            retList.add(null);
            return retList;
        }
        if (pairVolInfoList.isEmpty()) {
            // リモートペアが無いならば対応するものは無い
            return retList;
        }
        
        // 行データをLdevIndexとして扱う
        SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
        
        // ボリュームに対応するペア情報を探索する
        int pairVolIndex = Collections.binarySearch(pairVolInfoList, ldevIndex);
        // The binary search needs pairVolInfoList sorted in the order its entries compare against
        // an LdevIndex; on a miss retList stays empty and shows as a blank.
        if (pairVolIndex >= 0) {
            SJmoReplicationPairVolInfo pairVolInfo = pairVolInfoList.get(pairVolIndex);
            
            // 対応するUniversal Replicatorペアの一覧を得る
            retList = SJctrCreateRemotePairUtility.getUrPairVolInfoList(pairVolInfo);
        }
        
        return retList;
    }
    
    public String toDispString(List<?> dataList) {
        // The order of checks matters: null comes first, then empty, then the null element, so
        // get(0) is never called on an empty list.
        if (dataList == null) return "?"; // 見つからない
        if (dataList.isEmpty()) return "";
        if (dataList.get(0) == null) return "?";
        return super.toDispString(dataList);
    }

    // 数値で表されるキーの値を取得（16進文字列を解釈する）
    protected long getNumber(Map<String, Object> dat) {
        long number = -1;
        
        // The value stored under this column's full path key must be a String.
        String numString = (String)dat.get(getMyFullPathKey());
        
        // 空文字なら-1
        if (numString.length() == 0) return number;
        
        try {
            // Parses in base 16, e.g. "1A" gives 26 and "ff" gives 255; a string such as "G1"
            // throws and the result stays -1.
            number = Long.parseLong(numString, RADIX_HEX);
        } catch (NumberFormatException ex) {
            // -1 のまま        
        }
        return number;
    }

}
