/*
 * Column that shows an external volume's path mode. It fixes the header label and declares the
 * external volume info manager as its model kind. Display text comes from the ext utility's
 * toPathModeDisplay, which receives the whole SJmoExdVolumeInfo. Rows are sorted by the wrapped
 * EXDExternalVolume's compareTo.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrPathModeColumnFromExdVolumeInfo extends SJctrColumn {

    public SJctrPathModeColumnFromExdVolumeInfo(String key) {
        super(key);
        // The parts ID PATH_MODE is set at construction next to the column key.
        setPartsId("PATH_MODE");
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The fixed English label is set before super.initGuidance runs, in the same order as the
        // parity group column.
        setLabel("Path Mode");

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
     * テーブルセルの表示文字列 取得
     * 
     * @param dataList 表示データ（モデル)リスト
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Element 0 must be an SJmoExdVolumeInfo, and the whole wrapper is passed on, so the ext
        // utility decides which fields make up the mode text.
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) dataList.get(0);

        SJctrExtUtility util = getTable().getComUtility().getExtUtility();
        return util.toPathModeDisplay(volumeInfo);
    }

    /**
     * ソート用比較オブジェクト 生成.
     * 
     */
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

                // Sorting uses the volume's own compareTo rather than the displayed path mode
                // text.
                return extVol1.compareTo(extVol2);
            }
        };
    }

    @Override
    public int getFilterType() {
        // Filter type 3 is the same value the path detail status and port type columns return.
        return 3;
    }

}
