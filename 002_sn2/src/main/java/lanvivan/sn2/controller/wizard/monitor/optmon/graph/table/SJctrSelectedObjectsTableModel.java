/*
 * Table model for the objects already chosen for monitoring, shown in object, monitor-data and
 * object-name columns and keyed by object name. Its rows come only from the basicDataList field;
 * no filter or range is built for any fetch. initTable also registers a button group holding a
 * receive-only delete button, which getButton looks up by key.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.graph.SJctrMonitorDataColumnFromMonitorSelectedObjInfo;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrObjectColumnFromMonitorSelectedObjInfo;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrObjectNameColumnFromMonitorSelectedObjInfo;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 選択したオブジェクトテーブルモデル
 *
 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel
 */
@SuppressWarnings("serial")
public class SJctrSelectedObjectsTableModel extends SJctrTableDataModel {
    
    // ----------------------------------------------------------------
    /** テーブルのカラムキー（オブジェクト） */
    private static final String KEY_COL_OBJECT = "COM_COL_OBJECT";

    /** テーブルのカラムキー（監視データ） */
    private static final String KEY_COL_MON_DATA = "COM_COL_MON_DATA";

    /** テーブルのカラムキー（オブジェクト名） */
    private static final String KEY_COL_OBJECT_NAME = "COM_COL_OBJECT_NAME";

    // ----------------------------------------------------------------
    /** 選択したオブジェクトリスト */
    protected List<Object> basicDataList = Collections.emptyList();

    // ----------------------------------------------------------------
    /**
     * コンストラクタ
     */
    public SJctrSelectedObjectsTableModel() {
        super(false);
    }

    
    /**
     * フィルタは生成しない。
     * @param kind 取得クラス
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
        // A null return means requests for this model carry no search filter.
        return null;
    }

    /**
     * レンジは生成しない。
     * @param kind 取得クラス
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
        // A null return means requests for this model carry no range limit.
        return null;
    }

    // ----------------------------------------------------------------
    /**
     * 選択したオブジェクトリストを取得する。
     * 
     * @return 選択したオブジェクトリスト
     */
    public List<?> getBasicDataList(Class<?> cls) {
        // The class argument is ignored; the field is returned as is and stays empty until
        // something assigns it.
        return basicDataList;
    }

    // ----------------------------------------------------------------
    /**
     * テーブル固有の定形処理実行
     */
    protected void initTable() {
        // テーブルカラム生成
        addColumn(new SJctrObjectColumnFromMonitorSelectedObjInfo(KEY_COL_OBJECT));
        addColumn(new SJctrMonitorDataColumnFromMonitorSelectedObjInfo(KEY_COL_MON_DATA));
        addColumn(new SJctrObjectNameColumnFromMonitorSelectedObjInfo(KEY_COL_OBJECT_NAME));
        // Rows are identified by object name, and every row must be an SJctrSelectedObjectInfo.
        setPrimaryColumn(KEY_COL_OBJECT_NAME);
        setPrimaryClass(SJctrSelectedObjectInfo.class);

        // 「削除」ボタンのモデルを作る
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();

        // ＜注意＞受信のみ
        SJctrButtonDataModel delete = new SJctrButtonDataModel();
        delete.setReceiveOnly();
        // COM_DELETE is the key callers pass to getButton to reach this button.
        buttonGroup.addDataModel("COM_DELETE", delete);

        // 「ボタングループ」モデル配下に追加
        addDataModel("COM_BUTTON_GROUP", buttonGroup);
    }
    
    /**
     * Looks the key up inside COM_BUTTON_GROUP, so it only works after initTable has run; only
     * COM_DELETE is registered, and the cast assumes the model found is a button.
     */
    public SJctrButtonDataModel getButton(String key) {
        SJctrDataObjectModel<?> buttonGroup = getDataModel("COM_BUTTON_GROUP");
        SJctrButtonDataModel button = (SJctrButtonDataModel)buttonGroup.getDataModel(key);
        return button;
    }
}
