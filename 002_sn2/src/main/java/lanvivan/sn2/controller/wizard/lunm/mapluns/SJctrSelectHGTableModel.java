/*
 * Table model for picking port/host-group rows: the caller supplies the rows through
 * setBasicDataList, and getBasicDataList hands them back as a sorted copy. initTable, through
 * initTableMain(true), registers the columns and a button group that holds one detail button,
 * which getButton later looks up. The button group exists only after initTableMain has run, so
 * getButton depends on that order. setVisibleT10PIModeCol works on a column that initTableMain
 * registers, so it has an effect only after initialisation. No filter terms and no range are
 * supplied.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey;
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
public class SJctrSelectHGTableModel extends SJctrTableDataModel {

    // --------------------------------------------------
    // MapLUNS用のカラムのキー
    // --------------------------------------------------
    public static final String KEY_BUTTON_GROUP             = "COM_BUTTON_GROUP";       // LUN PATH画面ボタン
    /**
     * Public so that callers can pass it to getButton; it is the only button key this class
     * registers.
     */
    public static final String KEY_DETAIL                   = "COM_DETAIL";             // 詳細ボタン
    
    /**
     * These column keys are private and are used only when the columns are built in initTableMain.
     */
    private static final String KEY_PORTNAME                = "COM_COL_PTNAME";         // カラムのキー ポート名
    private static final String KEY_HGNAME                  = "COM_COL_HGNAME";         // カラムのキー ホストグループ名
    private static final String KEY_HOSTMODE                = "COM_COL_HOSTMODE";       // カラムのキー ホストモード
    private static final String KEY_ATTRIBUTE               = "COM_COL_PTATTR";         // カラムのキー ポート属性
    private static final String KEY_SECURITY                = "COM_COL_PTSECU";         // カラムのキー ポートセキュリティ
    private static final String KEY_HOSTNUM                 = "COM_COL_HTNUM";          // カラムのキー 接続ホスト数
    /**
     * Public, unlike its neighbours, so code outside this class can refer to the ALUA state column
     * by its key.
     */
    public static final String KEY_COL_ALUASTATE            = "COM_COL_ALUASTATE";      // カラムのキー ALUA状態
    private static final String KEY_RSG                     = "COM_COL_RSGNAME";        // カラムのキー RSG名
    private static final String KEY_VSS                     = "COM_COL_VSS";            // カラムのキー VSS
    /**
     * Given to the VSS column through setPartsId before that column is added.
     */
    private static final String GUID_VSS                    = "VDKC" ;                  // パーツID VSS

    
    /** 
    * {@code  基準データ。<br>}
    * {@code  ModelKind = (SJctrPortHostGroupTableKey) のデータが対象。<br>}
    */
    private List<SJctrPortHostGroupTableKey> basicDataList = Collections.emptyList();
    
    // ソートに使用するコンパレータ
    private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();
    
    /**
     * 基準データリストを取得する。<br>
     *
     * @param  modelKind 処理対象のモデル種別。<br>
     * @return 基準データリスト。<br>
     */
    @Override
    public List<?> getBasicDataList(Class<?> modelKind) {
        // Sorting a copy leaves the list stored by setBasicDataList in its original order, and it
        // also works when that list is read-only. modelKind is ignored, so every kind gets the
        // same rows.
        List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>(basicDataList) ;
        
        // The list is sorted again on every call, so row order follows hgComp and not the order
        // the rows were stored in.
        Collections.sort(retList, hgComp);
         
        return retList;
    }
    
    /**
     * 指定のキーのボタンを取得する。<br>
     *
     * @param  key 対象のキー。<br>
     * @return ボタン。<br>
     */
    public SJctrButtonDataModel getButton(String key){
        
        // The group is registered under this key only at the end of initTableMain.
        SJctrDataObjectModel<?> buttonGroup = getDataModel(KEY_BUTTON_GROUP) ;
        // The cast holds for KEY_DETAIL, the one entry initTableMain puts in the group.
        SJctrButtonDataModel button = (SJctrButtonDataModel)buttonGroup.getDataModel(key) ;
        
        return button;
    }
    
    /**
     * 基準データにリストをセットする。<br>
     *
     * @param list 基準データのリスト。<br>
     */
    public void setBasicDataList(List<SJctrPortHostGroupTableKey> list){
        // Keeps the reference without copying it, so later changes to the caller's list show up in
        // the next getBasicDataList; a null list makes that call throw NullPointerException in the
        // ArrayList constructor.
        this.basicDataList = list ;
    }
    
    /**
     * T10PI Modeの列を表示/非表示設定する。<br>
     *
     * @param visible 可視/不可視。<br>
     *                  true : 表示。<br>
     *                  false: 非表示。<br>
     */
    public void setVisibleT10PIModeCol(boolean visible) {
        // Must match the literal used when the T10PI column is added in initTableMain; renaming
        // one without the other makes this method do nothing.
        final String KEY_COL_T10PI_MODE = "COM_COL_T10PI_MODE";
        final SJctrColumn col = getColumnInfo(KEY_COL_T10PI_MODE);
        // When getColumnInfo returns null, the call changes nothing.
        if (col != null) {
            col.setShowColumn(visible);
            // The default visibility is set to the same value as the current visibility.
            col.setShowColumnDefault(visible);
        }
    }
    
    /**
     * Returns no search terms whatever modelKind is given.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelKind){
        // 空リストを返す。
        return Collections.emptyList();
    }
    
    /**
     * Returns no range whatever modelKind is given.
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
        // Fixes aluaFlag to true, so on this path the ALUA state column is always added.
        initTableMain(true);
    }
    
    /**
     *
     * DataModelを初期化する。<br>
     *
     * @param aluaFlag ALUAカラムの表示・非表示の判断。<br>
     *                           true: 表示あり。<br>
     *                           false: 表示なし。<br>
     */
    protected void initTableMain(boolean aluaFlag) {
    	
        addColumn( new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_PORTNAME));
        addColumn( new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_HGNAME));
        addColumn( new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_HOSTMODE));
        addColumn( new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_ATTRIBUTE));
        addColumn( new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_SECURITY));
        addColumn( new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_HOSTNUM));
        // With aluaFlag false the ALUA column is not added at all, whereas the T10PI column below
        // is always added and only shown or hidden through setVisibleT10PIModeCol.
        if( aluaFlag ){
            addColumn( new SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey(KEY_COL_ALUASTATE)); // ALUA状態
        }
        addColumn( new SJctrT10PiModeColumnFromPortHostGroupTableKey("COM_COL_T10PI_MODE"));
        addColumn( new SJctrRsgColumnFromPortHostGroupTableKey(KEY_RSG)); // RSG名
        final SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey vssColumn = new SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey(KEY_VSS);
        // The parts id is set before the column is added.
        vssColumn.setPartsId(GUID_VSS);
        addColumn( vssColumn); // VSS
        
        
        // The detail button lives in a nested group model and not directly on the table model,
        // which is why getButton looks it up in two steps.
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        SJctrButtonDataModel dbutton = new SJctrButtonDataModel();
        dbutton.setReceiveOnly();
        buttonGroup.addDataModel(KEY_DETAIL, dbutton); // 詳細ボタン
        
        // getButton depends on this registration.
        this.addDataModel(KEY_BUTTON_GROUP, buttonGroup);
    }
}
