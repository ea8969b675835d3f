/*
 * Shows, for each external volume row, the LDEV count of the volume's parity group.
 * getNeedModelData builds a PG index from the volume's FB4 and PG numbers and binary-searches the
 * ExD virtual PG list from the model data, passing on the matching PG info or null. toDispString
 * renders the count in decimal, using 0 for null, and records the string with its integer in
 * numberMap. getNumber reads that map to give the row its numeric value.
 */
package lanvivan.sn2.controller.com.column.uvm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 外部ＬＵＮ一覧の Number of LDEVs カラム（当該パスグループのＬＤＥＶ数を表示）
 */
public class SJctrLdevNumColumnFromExdVolumeInfo extends SJctrColumn {

    /**
     * Maps each decimal LDEV-count string to its integer. It is created lazily with the table's
     * row count as capacity, filled by toDispString and read by getNumber.
     */
    protected Map<String, Integer> numberMap = null;
    
    /**
     * コンストラクタ
     * @param key codekey用のキー
     */
    public SJctrLdevNumColumnFromExdVolumeInfo(String key) {
        super(key);
        setPartsId("NUM_OF_LDEV");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
        list.add(SJmoGetExdVolumeInfoMgr.class);
        list.add(SJmoGetExDVirtualPgInfo.class);
        return list;

    }
    
    /**
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData
     *              (java.lang.Object, java.util.Map)
     */
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>();
        // The row index must be the external volume info itself.
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) index;

        // Element 0 under the virtual PG kind is taken as the holder of the ExD-side PG list.
        SJmoExDVirtualPgInfo vpginfo = (SJmoExDVirtualPgInfo)
        modelData.get(SJmoGetExDVirtualPgInfo.class).get(0);
        /** ExD側のＶＰＧリストを表す */
        ArrayList<?> exdVpgList = vpginfo.getAlVpgForExd();
        
        // The search key carries only FB4 and PG, the two values the binary search compares on.
        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(volumeInfo.getRmiExdVolumeInfo().getIFB4());
        pgIndex.setPG(volumeInfo.getRmiExdVolumeInfo().getIPG());
        
        SJmoExDPgInfo exdPGInfo = null;        // ExDのＰＧ情報
        // binarySearch needs exdVpgList sorted in the order its elements compare with SJmoPgIndex.
        // A result of zero or more is the matching position, and a negative result means no group
        // has this FB4/PG pair.
        int searchId = Collections.binarySearch(exdVpgList, pgIndex);
        if (searchId >= 0) {
            exdPGInfo = (SJmoExDPgInfo) exdVpgList
                                .get(searchId);
            list.add(exdPGInfo);
        } else {
            // When no group matches, a null entry is added so toDispString shows 0 LDEVs.
            list.add(null);
        }  

        return list;
    }
    
    /**
     * データのリストを表示する文字列に変換する。
     * @param dataList オブジェクトのリスト
     * @return 変換後の文字列
     */
    public String toDispString(List<?> dataList) {

        SJmoExDPgInfo exdPGInfo = (SJmoExDPgInfo)
                    dataList.get(0);

        // 0 stays the count when no parity group matched, so such rows show "0".
        int num = 0;
        if(exdPGInfo != null) {
            num = exdPGInfo.getSNumOfLdev();
        }
        
        String strnum = SJctrComUtility.toDecString(num);
        if(numberMap == null) {
            numberMap = new HashMap<String, Integer>(getTable().getRowCount());
        }
        // Equal counts share one key; for example, two rows whose groups both have 8 LDEVs put the
        // same key with the same value.
        numberMap.put(strnum, num);
        
        return strnum;
    }
    
    /**
     * フィルタを付加する文字列の種類を返す。
     * @return フィルタを付加する文字列の種類
     */
    public int getFilterType() {
        return 0;
    }
    
    /**
     * ソートのタイプを返す。
     * @return ソートのタイプ
     */
    public int getSortType() {
        return 1;
    }
    
    /**
     * ある行のnumberを取得する。
     * @param dat ある1行のデータ
     * @return number
     */
    protected long getNumber(Map<String, Object> dat) {

        String strNum = getString(dat); 
        // The string must already be in numberMap, which toDispString fills as it renders each
        // row.
        return numberMap.get(strNum).intValue();
    }
}
