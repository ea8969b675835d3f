/*
 * Drives the confirmation page of the add-remote-paths wizard. The constructor registers two table
 * models under fixed keys, one for the selected connection and one for the paths to add.
 * checkStartData checks that cached confirmation data exists. makeDataObjectModel copies that
 * data's needed-data map into the proxy cache before the parent builds models. checkConstructData
 * fills both tables from the first confirmation data entry. After an apply, getConfirmWithStatus
 * rebuilds the path table and registers an error table under the path table's key when the result
 * carries iSCSI path operation errors.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcIscsiPathsOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrSelectedRemotePathTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.model.SJctrSelectedRemoteConnectPathTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

//****************************************************************************
//概要: リモートレプリケーションパスの追加「確認」ページ用データコントローラクラス<br>
//[クラス概要]
//
//****************************************************************************
public class SJctrAddRemotePathConfirmDC extends SJctrConfirmDataController {

    
    
    /** 
    * <br>[説明]
    *   画面ID(リモートパスの追加・確認)
    */
    private static final int DISP_ID = 0x0110158F;

    /** 
    * <br>[説明]
    *   接続キー
    */
    private static final String KEY_SEL_RM_CONNECT_TABLE = "COM_SEL_RM_CONNECT_TABLE";

    /** 
    * <br>[説明]
    *   接続キー
    */
    private static final String KEY_SEL_RM_PATHS_TABLE = "COM_SEL_RM_PATHS_TABLE";
    
    /**
    * [概要]<br>
    * コンストラクタ。<br>
    * [処理内容]<br>
    * <br>・初期化処理を実行します。<br>
    *    <br>　　・モデルにデータ追加します。<br>
    * [備考]<br>
    * なし。
    * 
    * @param なし。
    * @return SJcException 異常時
    */
    public SJctrAddRemotePathConfirmDC() throws SJcException {
        // The models are registered right after the parent constructor, so later lookups by key
        // find them from the start.
        super(DISP_ID);
        initDataModel();
    }

    
    /**
    * [概要]<br>
    * データモデルを初期化します。<br>
    */
    private void initDataModel() {
       
        SJctrSelectedRemoteConnectPathTableModel selRMConnTable = new SJctrSelectedRemoteConnectPathTableModel();
        selRMConnTable.setPaging(false);
        addDataObjectModel(KEY_SEL_RM_CONNECT_TABLE, selRMConnTable);
        
        SJctrSelectedRemotePathTableModel addPathTable = new SJctrSelectedRemotePathTableModel();
        addPathTable.setPaging(false);
        addDataObjectModel(KEY_SEL_RM_PATHS_TABLE, addPathTable);
    }
    
    
    /**
    * [概要]<br>
    * スタートラスパの事前処理をチェックする。 <br>
    * [処理内容]<br>
    * <br>・事前に必要なデータの設定を確認し、例外を出力します。<br>
    * [備考]<br>
    * なし。
    * 
    * @param (内容)なし。
    * @return (内容)true:特に問題がない<br>
    *        false:※使用しない
    */
    @Override
    public boolean checkStartData() {
        
        // 終了処理
        // (正常終了)
        boolean ret = true;

        // ﾛｰｶﾙ変数の定義
        SJctrAddRemotePathConfirmData confirmData = null;

        // コンフォームデータの取得
        List<?> confirmDataList = this. getCache(SJctrAddRemotePathConfirmData.class);
        // A null list, an empty list and a null first element each log their own message but throw
        // the same error 107005, so the page never starts without confirmation data.
        if (null == confirmDataList) {
            // 確認データを取得していない場合
            logUty.putlog("checkStartData", "Confirmation data list is null.");

            // 例外インスタンス取得
            SJctrError err = new SJctrError(210, 22, 107005);

            SJcException exp = err.createException();
            throw exp;

        }
        // Reached only with a non-null list; a size of zero means the wizard cached nothing to
        // confirm.
        if (0 == confirmDataList.size()) {
            // 確認データリストのサイズが0の場合
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");

            // 例外インスタンス取得
            SJctrError err = new SJctrError(210, 22, 107005);

            SJcException exp = err.createException();
            throw exp;

        }

        confirmData = (SJctrAddRemotePathConfirmData) confirmDataList.get(0);
        // The cast succeeds on a null element, so null has to be checked separately.
        if (null == confirmData) {
            // 確認データリストのデータアイテムが未設定の場合
            logUty.putlog("checkStartData", "Confirmation data is null.");

            // 例外インスタンス取得
            SJctrError err = new SJctrError(210, 22, 107005);

            SJcException exp = err.createException();
            throw exp;

        }

        // ret is never set to false; every failure leaves this method as an exception instead.
        return ret;
    }
    
    /**
     * [概要]<br>
     * ﾃﾞｰﾀ取得ﾘｽﾄに記したｺﾝﾄﾛｰﾗ以降を実行します。<br>
     * [処理内容]<br>
     *     <br>(1)確認データから画面表示に必要なデータ一覧を取得し、キャッシュに設定します。
     * [備考]<br>
     *   なし。
     * @param keyList キーリスト
     * @return なし。
     *
     * @exception SJcException 異常時
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
    // (1)確認データから画面表示に必要なデータ一覧を取得します。
    
        List<?> confirmDataList = this. getCache(SJctrAddRemotePathConfirmData.class);
        
        // Relies on checkStartData having confirmed a non-null first element; nothing is checked
        // again here.
        SJctrAddRemotePathConfirmData confirmData = (SJctrAddRemotePathConfirmData)confirmDataList.get( 0 );
        // The needed data must reach the proxy cache before the parent call, so that the models
        // built by super.makeDataObjectModel can read it. Keys already in the cache are
        // overwritten by putAll.
        super.getProxy().getCacheMap().putAll( confirmData.getNeedDataMap() );
        super.makeDataObjectModel(keyList);
    }
    
    
    /**
    * [概要]<br>
    * 構築処理の確認を実行します。<br>
    * [処理内容]<br>
    *    <br>・表示データを構築します。
    * [備考]<br>
    *    なし。
    * 
    * @param (内容)なし
    * @return (内容)true:正常<br>
    *        false:異常
    */
    @Override
    public boolean checkConstructData() {
        
        // ローカル変数定義
        SJctrTableDataModel confirmConTable;
        // The connection table shows the RCU info list, while the path table below also needs the
        // RCU info and target path list to render each path.
        SJctrTableDataModel confirmPathTable;
        
        // データモデル取得
        confirmConTable = (SJctrTableDataModel) getDataObjectModel(KEY_SEL_RM_CONNECT_TABLE);
        SJctrAddRemotePathConfirmData confirmData = (SJctrAddRemotePathConfirmData)getProxy().getCache(SJctrAddRemotePathConfirmData.class).get(0);
                
        ((SJctrSelectedRemoteConnectPathTableModel)confirmConTable).setBasicDataList(confirmData.getRCUInfo());
        
        confirmPathTable = (SJctrTableDataModel) getDataObjectModel(KEY_SEL_RM_PATHS_TABLE);
        
        // The instanceof guard skips filling when the paths key holds another model type, such as
        // the error table that getConfirmWithStatus registers under the same key.
        if (confirmPathTable instanceof SJctrSelectedRemotePathTableModel) {
            List<SJmoRemoteReplicationRCUPathInfo> rcuPathInfo = confirmData.getAddRCUPathInfo();
            
            ((SJctrSelectedRemotePathTableModel)confirmPathTable).setBasicDataList(rcuPathInfo);
            
            ((SJctrSelectedRemotePathTableModel)confirmPathTable).setRemoteReplicationRCUInfo(confirmData.getRCUInfo());
            ((SJctrSelectedRemotePathTableModel)confirmPathTable).setRemotePathInfo(confirmData.getRemotePathInfoList());
            
        }
        
        // Always reports success; any failure here shows up as a runtime exception.
        return true;
    }
    
    
    /**
     * [概要]<br>
     * 確認ダイアログ表示データを取得します。<br>
     * [処理内容]<br>
     * <br>
     * [備考]<br>
     * <br>
     * @param (内容)なし
     * @return (内容)変更データMAP
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The cached confirmation list is returned unchanged, keyed by the confirmation data
        // class's full name.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList = this. getCache(SJctrAddRemotePathConfirmData.class);
        retMap.put(SJctrAddRemotePathConfirmData.class.getName(), confirmDataList);
        return retMap;
    }
    
    
    /**
     * Expects result.get(0) to be a list whose first element is itself the list of errors; the
     * first item of that inner list decides what happens.
     */
    @Override
    public void getConfirmWithStatus(List<Object> result) {

        List<List<?>> tempList = (List<List<?>>) result.get(0);

        List<?> tempErrorList = tempList.get(0);
        Object tempError = tempErrorList.get(0);

        // Any result whose first item is not an iSCSI path operation error leaves the page as it
        // is.
        if (tempError instanceof SJctrRcIscsiPathsOperationError == false) {
            return;
        }

        // ローカル変数定義
        SJctrSelectedRemotePathTableModel confirmPathTable;

        // 確認データ取得
        SJctrAddRemotePathConfirmData confirmData = (SJctrAddRemotePathConfirmData) this.getCache(SJctrAddRemotePathConfirmData.class).get(0);

        // データモデル取得
        confirmPathTable = (SJctrSelectedRemotePathTableModel) getDataObjectModel(KEY_SEL_RM_PATHS_TABLE);

        // The path table is refilled from the confirmation data, this time including the port
        // details from the needed-data map, before it is rebuilt.
        List<SJmoRemoteReplicationRCUPathInfo> rcuPathInfoList = confirmData.getAddRCUPathInfo();
        ((SJctrSelectedRemotePathTableModel) confirmPathTable).setBasicDataList(rcuPathInfoList);

        ((SJctrSelectedRemotePathTableModel) confirmPathTable).setRemoteReplicationRCUInfo(confirmData.getRCUInfo());
        ((SJctrSelectedRemotePathTableModel) confirmPathTable).setRemotePathInfo(confirmData.getRemotePathInfoList());
        ((SJctrSelectedRemotePathTableModel) confirmPathTable).setBasicData(SJmoGetPortDetail.class, (List) confirmData.getNeedDataMap().get(
                SJmoGetPortDetail.class.getName()));

        // The whole inner list is treated as iSCSI path errors, based on the type of its first
        // item.
        List<SJctrRcIscsiPathsOperationError> errorList = (List<SJctrRcIscsiPathsOperationError>) tempErrorList;

        // モデルの組み立て
        confirmPathTable.makeDataModel();

        // エラー情報リスト作成
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
        for (SJctrRcIscsiPathsOperationError error : errorList) {

            // An error's index points into the list of added paths. Indexes outside 0 to size-1
            // get no row: with three paths, an error at index 3 or -1 is dropped.
            int index = error.getIndex();

            if (0 <= index && rcuPathInfoList.size() > index) {

                SJmoRemoteReplicationRCUPathInfo rcuPathInfo = rcuPathInfoList.get(index);

                // Each error row pairs the path entry it refers to with the error itself.
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(rcuPathInfo, error);

                errColumnList.add(errColumn);
            }
        }

        // The error table is registered under the paths key and built from the already filled path
        // table, the error rows and a comparator for ordering them.
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        addDataObjectModel(KEY_SEL_RM_PATHS_TABLE, errTable);
        
        // エラーテーブルのコンテンツを初期化
        errTable.initialize(confirmPathTable, errColumnList, new SJctrErrorColumnDataComparator());
    }

}
