/*
 * S-VOL LDEV ID column. toDispString reads the pair info from the first list element, takes its
 * S-VOL index and formats it with the LDEV utility. It returns blank for a null pair, a null
 * index, or the all -1 undefined marker. getObject gives the S-VOL index rather than the pair as
 * the row's object.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Snapshotペア一覧画面のS-VOL-LDEVIDカラムを表します。
 * S-VOLのLDEVIDを表示します。
 * <br><br>
 * SJctrSVolLdevIdColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrLdevIdColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolLdevIdColumnFromTiPairInfo extends SJctrLdevIdColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolLdevIdColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        String ret = "";

        // get(0) requires at least one element, and that element is the pair info itself, not an
        // LDEV detail.
        Object tableData = dataList.get(0);
        if (tableData != null) {
            // getLdevIndex casts tableData to a pair volume info and returns its S-VOL index.
            SJmoLdevIndex index = getLdevIndex(tableData);
            if (index != null) {
                short ldkc = index.getSLdkc();
                short cu = index.getSCu();
                short ldev = index.getSLdev();

                //  LDKC, CU, LDEVがすべて-1の場合はS-VOLが未定義のため、
                //  S-VOLLDEVIDを表示しない。

                if((ldkc == -1) &&
                        (cu == -1) &&
                        (ldev == -1)){
                    return "";
                }

                // This line is reached only for a defined index; e.g. LDKC 0, CU 1, LDEV 2 is
                // formatted, while -1, -1, -1 returned blank above.
                ret = util.toLdevDisplay(index);
            }
        }

        return ret;
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getsVolIndex();
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // The row's primary key is cast to the pair info and its S-VOL index is returned, so any
        // use of getObject works on the S-VOL rather than the pair.
        return ((SJmoLocalReplicationTiPairVolInfo) getPrimaryKeyObject(dat)).getsVolIndex();
    }
}
