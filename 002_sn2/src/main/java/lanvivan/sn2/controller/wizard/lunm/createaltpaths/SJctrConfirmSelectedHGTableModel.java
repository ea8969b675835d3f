/*
 * Supplies the rows, columns and detail button for a confirmation table of the port and host group
 * pairs chosen in the create-alternate-paths wizard. All row data comes from the first
 * SJctrCreateAltPathsConfirmData object in the proxy cache. getBasicDataList turns that object's
 * port/host-group list into one SJctrPortHostGroupTableKey per entry. setModelData registers the
 * object's port, LUN, port-attribute, LDEV and RSG lists as basic data keyed by class. initTable
 * fixes nine columns, and the constructor adds a button group whose detail button raises the
 * DETAIL message; filters are empty and the range is null.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortHostGroupTableKey;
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
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/******************************<br>
* Basic設定Confirmテーブル用データモデルクラス<br>
*<br>
*/
public class SJctrConfirmSelectedHGTableModel extends SJctrTableDataModel {

    /**
     * 選択結果Table ポート名カラムキー定義<br>
     */
    public static final String KEY_COL_PTNAME   = "COM_COL_PTNAME";
    /**
     * 選択結果Table ホストグループ名カラムキー定義<br>
     */
    public static final String KEY_COL_HGNAME  = "COM_COL_HGNAME";
    /**
     * 選択結果Table ポート属性カラムキー定義<br>
     */
    public static final String KEY_COL_PTATTR  = "COM_COL_PTATTR";
    /**
     * 選択結果Table ポートセキュリティカラムキー定義<br>
     */
    public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
    /**
     * 選択結果Table HostModeカラムキー定義<br>
     */
    public static final String KEY_COL_HOSTMODEE = "COM_COL_HOSTMODE";
    /**
     * 選択結果Table WWNカラムキー定義<br>
     */
    public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
    /**
     * 選択結果Table RSGカラムキー定義<br>
     */
    public static final String KEY_COL_RSG = "COM_COL_RSGNAME";
    /**
     * 選択結果Table ALUA Asymmetric Access Stateカラムキー定義<br>
     */
    public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";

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
    public SJctrConfirmSelectedHGTableModel() {
        // The base constructor runs first, and initDataModel then adds the button group to the
        // composite model it set up.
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
        // Rows come only from the cache, whatever class is passed in, because the argument is
        // never read. A missing or empty cache yields a fresh empty list rather than null, and
        // only element 0 of the cache is used even if it holds more.
        if( null == confirmDataList || 0 == confirmDataList.size() ){
        	// 選択情報が存在しない場合は空のリストを返却
            return new ArrayList<Object>();
        }

        // Confirm画面表示情報取得
        SJctrCreateAltPathsConfirmData confirmData = (SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
        List<SJctrCreateAltPathsPortHGInfo> portHostGroupList = confirmData.getPortHGList();
        // A null or empty port/host-group list also gives an empty list, so the table shows no
        // rows instead of failing.
        if (null == portHostGroupList || 0 == portHostGroupList.size()) {
            // ポート・ホストグループ情報が取得できなければ空のリストを返却
            return new ArrayList<Object>();
        }

        // 各テーブルモデルに渡す情報セット
        List<Object> retList = new ArrayList<Object>(portHostGroupList.size());
        // Each port entry gives at most one row. Entries whose host group list is empty are
        // skipped, so three entries with one of them empty give two rows, and the initial capacity
        // is only a size hint.
        for (SJctrCreateAltPathsPortHGInfo portHostGroupInfo : portHostGroupList) {
            List hostGroupList = portHostGroupInfo.getAlPortHostGroup();
            if (hostGroupList.size() == 0) {
                continue;
            }
            // Only the first host group of the entry is shown, and the cast requires the list to
            // hold SJmoHostGroupInfo objects.
            SJmoHostGroupInfo hostGroupInfo = (SJmoHostGroupInfo)hostGroupList.get(0);
            SJctrPortHostGroupTableKey tableKey = new SJctrPortHostGroupTableKey(portHostGroupInfo, hostGroupInfo);
            retList.add(tableKey);
        }
		// Rows keep the order of the cached port/host-group list.
		return retList;
    }

    /******************************<br>
     * データ取得時のフィルタ保持部<br>
     *<br>
     * @param modelgery 取得モデルクラス定義<br>
     * @return 条件区分<br>
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelgery){
        // A new empty list is returned on each call, so no search terms narrow the data for any
        // model class.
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
        // Columns are registered in this order under the keys declared above. The T10 PI column
        // uses a literal key that has no constant of its own.
        addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
        addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_COL_HGNAME));
        addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODEE));
        addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_COL_PTATTR));
        addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
        addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
        addColumn(new SJctrAluaAsymmetricAccessStateColumnFromCreateAltPath(KEY_COL_ALUASTATE));
        addColumn(new SJctrT10PiModeColumnFromPortHostGroupTableKey("COM_COL_T10PI_MODE"));
        addColumn(new SJctrRsgColumnFromPortHostGroupTableKey(KEY_COL_RSG));
    }

    /******************************<br>
     * データモデル初期化<br>
     *<br>
     */
    private void initDataModel(){
        // ボタン用モデルの作成
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        // The group holds only the detail button and is registered under KEY_BUTTON_GROUP at the
        // end of this method.
        buttonGroup.setReceiveOnly();

        //  詳細ボタン設定
        SJctrButtonDataModel detail = new SJctrButtonDataModel() {
            {
                // The anonymous subclass's instance initializer registers this listener while the
                // button is being built, so every selection change on it fires
                // SJctrCreateAltPathsConfirmDC.SELECT_HG_MSG.DETAIL with no further wiring.
                this.addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> e) {
                        fireMessageEvent(SJctrCreateAltPathsConfirmDC.SELECT_HG_MSG.DETAIL);
                    }
                });
            }
        };
        detail.setReceiveOnly();
        // The button is reached through KEY_BUTTON_GROUP and then KEY_DETAIL.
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
        // The models argument is ignored, and the base receives a new empty map; the cached
        // confirmation data supplies the basic data below instead. This base call comes before the
        // cache check, so it runs even when no data is found.
        super.setModelData(map);

        // 前画面から引き継いだ情報の取得
        List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCreateAltPathsConfirmData.class);
        // Without cached confirmation data, the method logs the fact and stops, and this call
        // registers no basic data.
        if( null == confirmDataList || 0 == confirmDataList.size() ){
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        // Six lists of the first cached object are registered, each under the model class it
        // belongs to. The first is the port/host-group list that getBasicDataList also turns into
        // rows.
        SJctrCreateAltPathsConfirmData confirmData = (SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
        // 基本データセット
        setBasicData(SJctrCreateAltPathsPortHGInfo.class, confirmData.getPortHGList());
        setBasicData(SJctrCreateAltPathsPortLunInfo.class, confirmData.getPortLunList());
        setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
        setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList());
        setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
        setBasicData(SJmoGetRSGgetAllRsgs.class, confirmData.getAllRsgList());
    }
}
