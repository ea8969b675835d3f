/*
 * Parity group ID column whose rows are EXDExternalVolume objects themselves rather than
 * SJmoExdVolumeInfo wrappers. The header label is fixed in initGuidance. The display text is built
 * from FB4 and PG by the LDEV utility. Sorting delegates to EXDExternalVolume.compareTo.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;

/**
 * 外部ボリューム情報から、Parity Group IDを返すカラム.
 * 
 */
public class SJctrParityGroupIDColumnFromRmiExdExternalVolume extends SJctrColumn {

    public SJctrParityGroupIDColumnFromRmiExdExternalVolume(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The fixed English label is set before super.initGuidance runs, so the superclass call
        // sees it already in place.
        setLabel("Parity Group ID");

        super.initGuidance(util);
    }

    /**
     * 本カラムにおいて、テーブルセルオブジェクト生成に必要なモデルクラスの設定 設定されたクラスは、getNeedModelData()の戻り値データに対して、必ずnull以外の要素を含むこと
     * 
     * @return 本カラムが必要とするモデルクラス（モデルインターフェース）
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);
        return list;
    }

    /**
     * テーブルセルの表示文字列 取得.
     * 
     * @param dataList 表示データ（モデル)リスト
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Unlike the SJmoExdVolumeInfo variant, element 0 is cast straight to EXDExternalVolume,
        // and a wrapper object here makes the cast throw.
        EXDExternalVolume extVol = (EXDExternalVolume) dataList.get(0);

        int fb4 = extVol.getIFB4();
        int pg = extVol.getIPG();

        // Formatting goes through the same toArrayGroupDisplay call as the wrapper-based column,
        // so both columns render a given FB4 and PG pair the same way.
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        return util.toArrayGroupDisplay(fb4, pg);
    }

    @Override
    public int getSortType() {
        // The sort type value 3 matches the wrapper-based parity group column.
        return 3;
    }

    @Override
    protected Comparator<Object> createObjectComparator() {
        return new Comparator<Object>() {

            @Override
            public int compare(Object o1, Object o2) {
                // Both arguments must be EXDExternalVolume instances, because the comparator casts
                // them without checking.
                EXDExternalVolume extVol1 = (EXDExternalVolume) o1;
                EXDExternalVolume extVol2 = (EXDExternalVolume) o2;

                // 実際の比較処理は、EXDExternalVolumeに委譲する.
                return extVol1.compareTo(extVol2);
            }
        };
    }
}
