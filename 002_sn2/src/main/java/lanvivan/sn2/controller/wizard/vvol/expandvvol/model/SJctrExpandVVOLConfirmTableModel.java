/*
 * Provides the confirmation-screen table of the volume expansion wizard. It takes its rows from
 * cached confirmation data rather than from the models passed in. setModelData gives the base
 * class an empty map, reads the cached list, and sets the LDEV detail list of its first entry as
 * the basic data under KEY_CLASS_GETLDEVDETAIL. initTable defines six columns that read from LDEV
 * details. The filter and range hooks supply no search terms and no range.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVVOLConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * SJctrExpandVVOLConfirmTableModelクラス書式定義。
 * <p>
 * [[ 1. 概要 ]]
 * <p>
 * HDPボリューム拡張ウィザード、確認画面テーブルモデル。
 */
public class SJctrExpandVVOLConfirmTableModel extends SJctrTableDataModel implements SJctrHDPDef {

    //
    // メソッド定義。
    // --------------------------------------------------------------------------------
    /**
     * コンストラクタ。
     */
    public SJctrExpandVVOLConfirmTableModel() {
        // The base class is built with false; rows are supplied through setModelData.
        super(false);
    }

    /**
     * データモデル設定。 確認データのLDEV詳細一覧を表示データとして利用する。
     * 
     * @param models
     *            データコントローラーから渡されるデータモデル。
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The models argument is not used. The base class receives an empty map, and the rows are
        // set from the cache below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // --------------------------------------------------------------------------------
        // 表示用データの作成。
        // --------------------------------------------------------------------------------
        List<SJctrExpandVVOLConfirmData> confirmDataList = (List<SJctrExpandVVOLConfirmData>)getDataController().getProxy().getCache(KEY_CLASS_EXPANDVVOLCONFIRMDATA);
        // If there is no confirmation data, only a log entry is written, and the table keeps the
        // empty data from the base call.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }

        // Class類似は１つのみの前提
        SJctrExpandVVOLConfirmData data = (SJctrExpandVVOLConfirmData)confirmDataList.get(0);
        // The LDEV detail list is stored under the LDEV detail key, which is the key the columns
        // read from.
        setBasicData(KEY_CLASS_GETLDEVDETAIL, data.getLdevDetailList());
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // Six columns are added in this order: ID, name, pool, emulation type, one capacity column
        // and volume type. The subclass replaces this list.
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));

        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

        addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter
     * (java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list, so no search terms are applied.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange
     * (java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is supplied; null is returned.
        SJmoGetRange_IF ret = null;

        return ret;
    }
}
