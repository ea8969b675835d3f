/*
 * Table model for picking iSCSI target rows, built from port/host-group keys that the caller
 * stores with setBasicDataList. getBasicDataList returns a sorted copy of those rows. initTable
 * adds the port, iSCSI target, host mode, attribute, security, host count, RSG and VSS columns,
 * and then a group holding one detail button that getButton reads. getButton therefore works only
 * after initTable has registered that group. Unlike the host-group table, it has no ALUA or T10PI
 * columns, and its RSG column key differs.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * [LUN Path]カラムのデータモデル
 */
public class SJctrSelectITTableModel extends SJctrTableDataModel {

    // --------------------------------------------------
    // MapLUNS用のカラムのキー
    // --------------------------------------------------
    public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";            // LUN PATH画面ボタン
    /**
     * Public so callers can pass it to getButton; it is the only button registered in the group.
     */
    public static final String KEY_DETAIL       = "COM_DETAIL";                  // 詳細ボタン

    /**
     * Column keys used only in initTable.
     */
    private static final String KEY_PORTNAME    = "COM_COL_PTNAME";              // カラムのキー ポート名
    private static final String KEY_ITNAME      = "COM_COL_ISCSI_TARGET_NAME_ID";// カラムのキー iSCSI ターゲット名
    private static final String KEY_ITALIAS     = "COM_COL_ISCSI_TARGET_ALIAS";  // カラムのキー iSCSI ターゲットエイリアス
    private static final String KEY_HOSTMODE    = "COM_COL_HOSTMODE";            // カラムのキー ホストモード
    private static final String KEY_ATTRIBUTE   = "COM_COL_PTATTR";              // カラムのキー ポート属性
    private static final String KEY_SECURITY    = "COM_COL_PTSECU";              // カラムのキー ポートセキュリティ
    private static final String KEY_HOSTNUM     = "COM_COL_HTNUM";               // カラムのキー 接続ホスト数
    /**
     * The RSG key here is "COM_COL_RSG_ID", not the "COM_COL_RSGNAME" used by the host-group and
     * LDEV tables.
     */
    private static final String KEY_RSG         = "COM_COL_RSG_ID";              // カラムのキー RSG名
    private static final String KEY_VSS         = "COM_COL_VSS";                 // カラムのキー VSS
    /**
     * Passed to the VSS column through setPartsId.
     */
    private static final String GUID_VSS        = "VDKC" ;                       // パーツID VSS

    /**
     * {@code  基準データ。<br>}
     * {@code  ModelKind = (SJctrPortHostGroupTableKey) のデータが対象。<br>}
     */
    private List<SJctrPortHostGroupTableKey> basicDataList = Collections.emptyList();

    // ソートに使用するコンパレータ
    private static final SJctrHostGroupNameComparator itComp = new SJctrHostGroupNameComparator();

    /**
     * 基準データリストを取得する。<br>
     *
     * @param  modelKind 処理対象のモデル種別。<br>
     * @return 基準データリスト。<br>
     */
    @Override
    public List<?> getBasicDataList(Class<?> modelKind) {
        // Copying keeps the stored list in its own order and lets the sort run even on a read-only
        // list; modelKind is ignored.
        List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>(basicDataList) ;

        // Rows are ordered by the same comparator class that the host-group table uses, and the
        // sort is redone on every call.
        Collections.sort(retList, itComp);

        return retList;
    }

    /**
     * 指定のキーのボタンを取得する。<br>
     *
     * @param  key 対象のキー。<br>
     * @return ボタン。<br>
     */
    public SJctrButtonDataModel getButton(String key){

        // This group exists only after initTable has added it under KEY_BUTTON_GROUP.
        SJctrDataObjectModel<?> buttonGroup = getDataModel(KEY_BUTTON_GROUP) ;
        // The cast holds for KEY_DETAIL, the one button put into the group.
        SJctrButtonDataModel button = (SJctrButtonDataModel)buttonGroup.getDataModel(key) ;

        return button;
    }

    /**
     * 基準データにリストをセットする。<br>
     *
     * @param list 基準データのリスト。<br>
     */
    public void setBasicDataList(List<SJctrPortHostGroupTableKey> list){
        // Keeps the caller's list by reference; passing null makes the next getBasicDataList throw
        // NullPointerException.
        this.basicDataList = list ;
    }

    /**
     * Returns no search terms for any modelKind.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelKind){
        // 空リストを返す。
        return Collections.emptyList();
    }

    /**
     * Returns no range for any modelKind.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelKind){
        // nullを返す。
        return null;
    }

    /**
     *
     * DataModelを初期化する。<br>
     */
    @Override
    protected void initTable() {

        // In the add order, the alias column comes before the target name column.
        addColumn( new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_PORTNAME)); // ポート名
        addColumn( new SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey(KEY_ITALIAS)); // iSCSI ターゲットエイリアス
        addColumn( new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(KEY_ITNAME)); // iSCSI ターゲット名
        addColumn( new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_HOSTMODE)); // ホストモード
        addColumn( new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_ATTRIBUTE)); // ポート属性
        // This table uses the PortHostGroupTableKey security column, while the host-group table
        // adds the PortLunTableKey variant.
        addColumn( new SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey(KEY_SECURITY)); // ポートセキュリティ
        addColumn( new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_HOSTNUM)); // ホスト数
        addColumn( new SJctrRsgColumnFromPortHostGroupTableKey(KEY_RSG)); // RSG名
        final SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey vssColumn = new SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey(KEY_VSS);
        // The parts id is set before the column is added.
        vssColumn.setPartsId(GUID_VSS);
        addColumn( vssColumn); // VSS

        // The detail button is held in a nested group, so getButton does its lookup in two steps.
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        SJctrButtonDataModel dbutton = new SJctrButtonDataModel();
        dbutton.setReceiveOnly();
        buttonGroup.addDataModel(KEY_DETAIL, dbutton); // 詳細ボタン

        // getButton relies on this registration.
        this.addDataModel(KEY_BUTTON_GROUP, buttonGroup);
    }
}
