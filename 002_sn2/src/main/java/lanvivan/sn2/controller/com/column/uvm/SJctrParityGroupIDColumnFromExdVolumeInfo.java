/*
 * Table column that shows an external volume's parity group ID. getNeedModelKind declares the
 * external volume info manager as the only model kind. toDispString reads the FB4 and PG numbers
 * from the EXDExternalVolume inside the SJmoExdVolumeInfo row and has the LDEV utility format them
 * as one array group string. Sorting uses the EXDExternalVolume compareTo, not the shown text.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrParityGroupIDColumnFromExdVolumeInfo extends SJctrColumn {

    public SJctrParityGroupIDColumnFromExdVolumeInfo(String key) {
        super(key);
        // The parts ID AG_ID is set once at construction, next to the column key passed to the
        // superclass.
        setPartsId("AG_ID");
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
     * テーブルセルの表示文字列 取得
     * 
     * @param dataList 表示データ（モデル)リスト
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Element 0 must be an SJmoExdVolumeInfo, or the cast throws.
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) dataList.get(0);
        // Both numbers come from the same wrapped EXDExternalVolume, and toArrayGroupDisplay joins
        // them into a single display value.
        int fb4 = volumeInfo.getRmiExdVolumeInfo().getIFB4();
        int pg = volumeInfo.getRmiExdVolumeInfo().getIPG();

        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        return util.toArrayGroupDisplay(fb4, pg);
    }

    /**
     * カラム-ソートタイプ 取得.
     * 
     * @return ソートタイプ
     */
    @Override
    public int getSortType() {
        return 3;
    }

    @Override
    protected Comparator<Object> createObjectComparator() {
        return new Comparator<Object>() {

            @Override
            public int compare(Object o1, Object o2) {

                // 2引数ともExdVolumeInfoであること前提
                SJmoExdVolumeInfo vol1 = (SJmoExdVolumeInfo) o1;
                SJmoExdVolumeInfo vol2 = (SJmoExdVolumeInfo) o2;

                // 実際の比較処理はEXDExternalVolumeに委譲する
                EXDExternalVolume extVol1 = vol1.getRmiExdVolumeInfo();
                EXDExternalVolume extVol2 = vol2.getRmiExdVolumeInfo();

                // Rows are ordered by EXDExternalVolume.compareTo, so changing the text built in
                // toDispString does not change the sort order.
                return extVol1.compareTo(extVol2);
            }
        };
    }
}
