/*
 * Table model for the dialog that lists path groups whose information could not be read.
 * makeModelDirect queues one direct request for external path-group info with no range and an
 * empty filter. The filter and range hooks likewise return an empty list and null. Rows come from
 * setBasicDataList, since getBasicDataList returns that list whatever class is asked for, and
 * initTable gives the table a single path-group-ID column.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * 外部ボリューム追加ウィザードのパスグループ情報取得失敗エラーダイアログのデータModelクラス。
 */
public class SJctrPathGroupErrorTableModel extends SJctrTableDataModel
{
    /** Modelキー：パスグループID */
    public static final String KEY_PATHGPID = "COM_COL_PATHGPID";
    
    /** パスグループID一覧作成用データ */
    private List<SJmoExdPathGroupInfo> tableKeyData = null;
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void makeModelDirect() {
        SJmoGetKind_IF kind = new SJmoGetExdPathGroupInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        // directList is inherited, and each call to this method adds one more wrapped request to
        // it.
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is ignored, and until setBasicDataList is called this returns null.
        return tableKeyData;
    }
    
    /**
     * パスグループID一覧作成用データを設定する。
     * 
     * @param tableKeyData パスグループ情報のリスト
     */
    public void setBasicDataList(List<SJmoExdPathGroupInfo> tableKeyData) {
        // Stores the caller's list reference, which getBasicDataList hands to the table.
        this.tableKeyData = tableKeyData;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable() {
        this.addColumn(new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(KEY_PATHGPID));
    }
}
