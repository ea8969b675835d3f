/*
 * Defines the confirm screen's table of port/WWN pairs to be deleted. initTable sets up four
 * columns, each built from the row's port/WWN key. getBasicDataList supplies the rows from the
 * delete list in the cached confirm data. setModelData fills the port detail, host group and port
 * WWN lists from that same cache instead of from the models passed in. Filters and ranges are an
 * empty list and null for every kind. Both data readers take element 0 of the
 * KEY_CLASS_CONFIRM_DATA cache, so the sub-wizard must have stored it first.
 */
package lanvivan.sn2.controller.wizard.lunm.delloginwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWWNColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Port-WWN減のテーブルモデル
 */
public class SJctrDelLoginWWNsTableModel extends SJctrTableDataModel {

    /**
     * Keys for the columns created in initTable; each key is passed to its column's constructor.
     */
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";
    public static final String KEY_COL_HTWWN = "COM_COL_HTWWN";
    public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";

    /**
     * コンストラクタ <br>
     *
     */
    public SJctrDelLoginWWNsTableModel() {
        super(false);
    }

    /**
     ******************************************************************************************************
     * {@inheritDoc} <br>
     ******************************************************************************************************
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // Reads the confirm data cached by the sub-wizard through the owning data controller's
        // proxy; a missing or empty cache fails at get(0).
        List<?> confirmDataList = getDataController().getProxy().
            getCache(SJctrDelLoginWWNsSubWizard.KEY_CLASS_CONFIRM_DATA);
        SJctrDelLoginWWNsConfirmData confirmData = (SJctrDelLoginWWNsConfirmData)confirmDataList.get(0);
        List<SJctrPortWwnTableKey> retList = confirmData.getDelLoginWWNList();

        // 単純TableKey表示の場合、必ず必要
        Collections.sort(retList);

        // The returned list is the cached list itself, now sorted in place, so the confirm data
        // and the apply controller holding that list see the same order.
        return retList;
    }

    /**
     ******************************************************************************************************
     * {@inheritDoc} <br>
     ******************************************************************************************************
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // A fresh empty list: no filter is applied for any kind.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     ******************************************************************************************************
     * {@inheritDoc} <br>
     ******************************************************************************************************
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is set for any kind.
        return null;
    }

    /**
     * 初期化
     *
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // カラムの定義
        // PORT名のカラムを生成
        // Port表記はPortName
        addColumn(new SJctrPortNameColumnFromPortWwnTableKey(KEY_COL_PTNAME));

        // WWNのカラムを生成
        addColumn(new SJctrHostWWNColumnFromPortWwnTableKey(KEY_COL_HTWWN));

        // WWNNickNameのカラムを生成
        addColumn(new SJctrHostNameColumnFromPortWwnTableKey(KEY_COL_HTNAME));

        // 割当済ホストグループのカラムを生成
        addColumn(new SJctrAssignedHGNameColumnFromPortWwnTableKey(KEY_COL_HGNAME));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // 個別に設定するため、親には空のマップを渡す。
        Map<SJctrGetDirectWrapper, List<?>> map =
            new HashMap<SJctrGetDirectWrapper, List<?>>();
        // The models argument is never read. Whatever the parent does with the empty map happens
        // before the three setBasicData calls below.
        super.setModelData(map);

        List<?> confirmDataList =  getDataController().getProxy().
            getCache(SJctrDelLoginWWNsSubWizard.KEY_CLASS_CONFIRM_DATA);
        // Element 0 is the single entry that checkStartData requires. The three lists set below
        // are the ones putConfirmData prepared for the selected ports.
        SJctrDelLoginWWNsConfirmData confirmData = (SJctrDelLoginWWNsConfirmData)confirmDataList.get(0);
        // 登録先ポートの詳細情報
        setBasicData(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTDETAIL,
            confirmData.getPortDetail());
        // ホストグループ情報（登録先ポート以外の情報が必要な場合に使用する。）
        setBasicData(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTHGINFO,
            confirmData.getPortHostGroupInfo());
        //ポートWWN情報
        setBasicData(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTWWN,
            confirmData.getPortWwnInfo());

    }
}
