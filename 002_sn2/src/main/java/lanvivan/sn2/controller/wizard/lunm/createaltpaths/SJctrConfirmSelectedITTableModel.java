/*
 * Backs a confirmation table of the iSCSI targets picked per port in the create-alternate-paths
 * wizard. It reads the first SJctrCreateAltPathsConfirmData in the proxy cache. getBasicDataList
 * builds one SJctrPortHostGroupTableKey per port/iSCSI-target entry, pairing the port info with
 * the entry's first target. setModelData registers the port/iSCSI-target, port/LUN, port detail,
 * port attribute, LDEV and RSG lists from the same object as basic data. initTable defines eight
 * columns, and the detail button created in the constructor raises the same SELECT_HG_MSG.DETAIL
 * message as the host group table.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/******************************<br>
* Basic設定Confirmテーブル用データモデルクラス<br>
*<br>
*/
public class SJctrConfirmSelectedITTableModel extends SJctrTableDataModel {

    /**
     * 選択結果Table ポート名カラムキー定義<br>
     */
    public static final String KEY_COL_PTNAME   = "COM_COL_PTNAME";
    /**
     * 選択結果Table iSCSI Target Aliasカラムキー定義<br>
     */
    public static final String KEY_COL_ITALIAS   = "COM_COL_ISCSI_TARGET_ALIAS";
    /**
     * 選択結果Table iSCSI Target Nameカラムキー定義<br>
     */
    public static final String KEY_COL_ITNAME  = "COM_COL_ISCSI_TARGET_NAME";
    /**
     * 選択結果Table HostModeカラムキー定義<br>
     */
    public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
    /**
     * 選択結果Table ポート属性カラムキー定義<br>
     */
    public static final String KEY_COL_PTATTR  = "COM_COL_PTATTR";
    /**
     * 選択結果Table ポートセキュリティカラムキー定義<br>
     */
    public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
    /**
     * 選択結果Table WWNカラムキー定義<br>
     */
    public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
    /**
     * 選択結果Table RSGカラムキー定義<br>
     */
    public static final String KEY_COL_RSG = "COM_COL_RSGNAME";

    /**
     * ボタングループキー定義<br>
     */
    public static final String KEY_BUTTON_GROUP    =  "COM_BUTTON_GROUP";
    /**
     * 詳細ボタンキー定義<br>
     */
    public static final String KEY_DETAIL = "COM_DETAIL";

    /**
     * コンストラクタ<br>
     */
    public SJctrConfirmSelectedITTableModel() {
        // initDataModel depends on the base constructor having already created the composite model
        // that it adds the buttons to.
        super(false);
        initDataModel();
    }

    /******************************<br>
     * 基本データ取得<br>
     * (getModelDataで行うものがあるため、通常は使用しない)<br>
     * テーブルによってはModel上で取得しないこともあるため、なくてもよい<br>
     *<br>
     * @param modelgery 取得Model定義<br>
     * @return 構成分取得結果<br>
     */
    @Override
    public List<?> getBasicDataList(Class<?> modelgery){
        // キャッシュから前画面情報を取得
        List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCreateAltPathsConfirmData.class);
        // The model class argument plays no part, so every call builds the same rows from the
        // cache. A null or empty cache returns a new empty list, never null, and only the first
        // cached object is read.
        if( null == confirmDataList || 0 == confirmDataList.size() ){
        	// 選択情報が存在しない場合は空のリストを返却
            return new ArrayList<Object>();
        }

        // Confirm画面表示情報取得
        SJctrCreateAltPathsConfirmData confirmData = (SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
        List<SJctrCreateAltPathsPortITInfo> portIscsiTargetList = confirmData.getPortITList();
        // Without a usable port/iSCSI-target list the table is empty rather than failing.
        if (null == portIscsiTargetList || 0 == portIscsiTargetList.size()) {
            // ポート・iSCSIターゲット情報が取得できなければ空のリストを返却
            return new ArrayList<Object>();
        }

        // 各テーブルモデルに渡す情報セット
        List<Object> retList = new ArrayList<Object>(portIscsiTargetList.size());
        // Each port entry becomes at most one row, and entries with no iSCSI targets add none. For
        // example, four entries of which two have no targets give two rows.
        for (SJctrCreateAltPathsPortITInfo portIscsiTargetInfo : portIscsiTargetList) {
            List iscsiTargetList = portIscsiTargetInfo.getAlPortIscsiTarget();
            if (iscsiTargetList.size() == 0) {
                continue;
            }
            // Later targets of the same entry are not shown. The list must hold
            // SJmoIscsiTargetInfo objects for this cast to succeed.
            SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)iscsiTargetList.get(0);
            // iSCSI rows reuse the host group key type, built here from the port/iSCSI-target info
            // and its first target.
            SJctrPortHostGroupTableKey tableKey = new SJctrPortHostGroupTableKey(portIscsiTargetInfo, iscsiTargetInfo);
            retList.add(tableKey);
        }
		// Row order follows the cached port/iSCSI-target list.
		return retList;
    }

    /******************************<br>
     * データ取得時のフィルタ保持部<br>
     *<br>
     * @param modelgery 取得モデルクラス定義<br>
     * @return 条件区分<br>
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelgery){
        // Each call returns its own empty list, so no search condition applies to any model class.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /******************************<br>
     * データ取得時のレンジ<br>
     *<br>
     * @param modelgery 取得モデルクラス定義<br>
     * @return 条件範囲<br>
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelgery){SJmoGetRange_IF ret = null; return ret;}

    /******************************<br>						 
     *テーブル必要情報の初期化<br>
     */
    protected void initTable() {
        // The column order here is the order they are registered. The columns cover the iSCSI
        // alias and name but have no ALUA or T10 PI column, unlike the host group table.
        addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
        addColumn(new SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey(KEY_COL_ITALIAS));
        addColumn(new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(KEY_COL_ITNAME));
        addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));
        addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_COL_PTATTR));
        addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
        addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
        addColumn(new SJctrRsgColumnFromPortHostGroupTableKey(KEY_COL_RSG));
    }

    /******************************<br>
     * データモデル初期化<br>
     *<br>
     */
    private void initDataModel(){
        // ボタン用モデルの作成
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        // The group carries a single detail button and is added to this model under
        // KEY_BUTTON_GROUP at the end of the method.
        buttonGroup.setReceiveOnly();

        //  詳細ボタン設定
        SJctrButtonDataModel detail = new SJctrButtonDataModel() {
            {
                // The listener is attached inside the anonymous button's instance initializer, so
                // it is in place as soon as the button exists, and each selection change sends the
                // host group message DETAIL.
                this.addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> e) {
                        fireMessageEvent(SJctrCreateAltPathsConfirmDC.SELECT_HG_MSG.DETAIL);
                    }
                });
            }
        };
        detail.setReceiveOnly();
        // The button sits under KEY_DETAIL within the group registered as KEY_BUTTON_GROUP.
        buttonGroup.addDataModel(KEY_DETAIL, detail);

        // コンポジットモデルに各ボタンモデルを登録
        this.addDataModel(KEY_BUTTON_GROUP, buttonGroup);
    }

    /******************************<br>					
     *  モデルセット処理<br>
      * 本メソッドでポートホストグループ情報をセットする必要があるため、テーブルとしては必要<br>
     *<br>
     * @param models モデルリスト<br>
     */
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // 内部処理でgetModelDataを通すため、新規のモデルを生成しておく
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        // The incoming map is not used; the base gets a new empty one, and the basic data is
        // filled from the cache below. The base call is made before the cache is checked, so it
        // happens even when the cache is empty.
        super.setModelData(map);

        // 前画面から引き継いだ情報の取得
        List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCreateAltPathsConfirmData.class);
        // If nothing is cached, only a log line is written and no basic data is set by this call.
        if( null == confirmDataList || 0 == confirmDataList.size() ){
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        // The six lists of the first cached object are each registered under their model class,
        // starting with the port/iSCSI-target list that getBasicDataList also reads.
        SJctrCreateAltPathsConfirmData confirmData = (SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
        // 基本データセット
        setBasicData(SJctrCreateAltPathsPortITInfo.class, confirmData.getPortITList());
        setBasicData(SJctrCreateAltPathsPortLunInfo.class, confirmData.getPortLunList());
        setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
        setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList());
        setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
        setBasicData(SJmoGetRSGgetAllRsgs.class, confirmData.getAllRsgList());
    }
}
