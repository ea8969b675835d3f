/*
 * Drives the confirmation screen of the local pair resync wizard. All of its work reads the first
 * SJctrResyncPairsConfirmData entry in the cache. That entry holds the pair list, the resync and
 * copy types, and a map of detail lists. The constructor registers a non-paged confirm table under
 * KEY_TABLE. checkStartData rejects a missing or empty cache entry, and makeDataObjectModel pushes
 * the detail lists into the proxy cache before the base class runs. checkConstructData fills the
 * table. After an operation, getConfirmWithStatus matches each returned error to its pair row and
 * replaces the model under KEY_TABLE with an error table.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *  ペア再同期コントローラ  確認画面            <br>
 *
 */
public class SJctrResyncPairsConfirmDC
    extends SJctrConfirmDataController {

    //本クラスのDISP_ID
    private static final int DISP_ID = 17830703;

    /**　
     * ダイアログテーブルキー値
     */
    private static final String KEY_TABLE = "COM_TABLE";
    
    /**　
     * コンストラクタ <br>
     *   内部状態をオブジェクト生成
     *
     *   @throws SJcException
     *
     */
    public SJctrResyncPairsConfirmDC() throws SJcException {
        // The screen id goes to the base controller, and the table model is registered afterwards,
        // so KEY_TABLE exists before any other method looks it up.
        super(DISP_ID);
        initDataModel();
    }
    
    /**　
     * データオブジェクトの作成 <br>
     *
     */
    private void initDataModel() {
        // テーブルダイアログモデル
        SJctrResyncPairsConfirmTableModel tblDialogModel =
            new SJctrResyncPairsConfirmTableModel();

        //ページングフラグを設定
        tblDialogModel.setPaging(false);
        // Paging is switched off before registration, so every pair in the list sits on one page.
        // getConfirmWithStatus later reuses this same key for its error table.
        addDataObjectModel(KEY_TABLE,
                tblDialogModel);
    }

    /**
     * 遷移前データのチェック<br>
     * 
     * @return
     * trueにしか戻らない。
     * 
     */
    @Override
    public boolean checkStartData() {

        // The method never returns false; each failure leaves as a thrown SJcException.
        boolean ret = true;

        SJctrResyncPairsConfirmData confirmData = null;
        
        //キャッシュ上の確認データを取得する。
        List<?> confirmDataList = getCache(SJctrResyncPairsConfirmData.class);
        
        // A null cache list, an empty list and a null first element each log a distinct message.
        // All three throw the same SJctrError(209, 22, 107005).
        if (null == confirmDataList) {
            //キャッシュの値がnullだった場合
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            
            SJctrError err = new SJctrError(209, 22, 107005);
            
            SJcException exp = err.createException();
            throw exp;
        }
        
        if(0 == confirmDataList.size()) {
            //キャッシュの値のサイズが０の場合
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            
            SJctrError err = new SJctrError(209, 22, 107005);
            
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Only index 0 is checked, and it is the only entry the other methods of this class ever
        // read.
        confirmData = (SJctrResyncPairsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            //値がnullだった場合
            logUty.putlog("checkStartData", "Confirmation data is null.");
            
            SJctrError err = new SJctrError(209, 22, 107005);
            
            SJcException exp = err.createException();
            throw exp;
        }
        
        return ret;
    }

    /**
     * 遷移先データキューに情報設定 <br>
     * 
     * @param keyList
     * 遷移情報
     * 
     * @exception SJcException
     * いずれかのマネージャ作成に失敗した場合
     * 
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
        throws SJcException {

        //キャッシュ上の確認データを取得する。
        List<?> confirmDataList = getCache(SJctrResyncPairsConfirmData.class);
        // There is no null or size check here, so a missing cache entry fails at this line;
        // checkStartData is the method that validates it. The detail map is copied into the proxy
        // cache before super.makeDataObjectModel runs.
        SJctrResyncPairsConfirmData confirmData = (SJctrResyncPairsConfirmData) confirmDataList.get(0);
        
        //確認データが保持する詳細情報をキャッシュに設定する。
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        //スーパークラスのメソッドを呼び出す。
        super.makeDataObjectModel(keyList); 
    }

    /**　
     * マネージャデータからデータモデル作成 <br>
     *
     * @return 結果コード
     *
     */
    @Override
    public boolean checkConstructData() {
        
        //テーブルダイアログモデルの取得
        SJctrTableDataModel model = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // The fill is skipped for any model type other than the confirm table that may be stored
        // under KEY_TABLE. The method still returns true.
        if(model instanceof SJctrResyncPairsConfirmTableModel){
            
            // Pairs, resync type and copy type are copied from the cached confirm data, so the
            // table shows exactly what was chosen on the previous step.
            SJctrResyncPairsConfirmData confirmData = 
                (SJctrResyncPairsConfirmData) getProxy().getCache(SJctrResyncPairsConfirmData.class).get(0);
            
            ((SJctrResyncPairsConfirmTableModel)model).setBasicDataList(
                    confirmData.getPairsInfo());
            
            ((SJctrResyncPairsConfirmTableModel)model).setResynctype(
                    confirmData.getResynctype());
            
            ((SJctrResyncPairsConfirmTableModel)model).setCopytype(
                    confirmData.getCopytype());
            
        }
        // This always returns true, whether or not the model was filled.
        return true;
    }

    /**
     * コンファームデータの取得<br>
     * 
     * @return
     * データリスト
     * 
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // The map has one key, the fully qualified name of SJctrResyncPairsConfirmData. The cached
        // list is stored as it is, even when it is null.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList = getCache(SJctrResyncPairsConfirmData.class);
        retMap.put(SJctrResyncPairsConfirmData.class.getName(), confirmDataList);
        return retMap;
    }

    /**
     * 操作結果のエラー情報からエラーテーブルモデルを作成する<br>
     * 
     * @param result
     * 操作結果（先頭要素にエラー情報のリストを持つ）
     * 
     * @exception SJcException
     * 
     */
    @Override
    public void getConfirmWithStatus(List<Object> result)
        throws SJcException {

        //キャッシュ上の確認データを取得する。
        SJctrResyncPairsConfirmData confirmData = 
            (SJctrResyncPairsConfirmData) getProxy().getCache(SJctrResyncPairsConfirmData.class).get(0);
        
        //ペア再同期確認一覧モデルを取得する
        SJctrResyncPairsConfirmTableModel confirmTable =
            (SJctrResyncPairsConfirmTableModel) getDataObjectModel(KEY_TABLE);
        //ペアのリストをセット
        confirmTable.setBasicDataList(confirmData.getPairsInfo());

        // The confirm table is rebuilt from scratch here, because the one registered under
        // KEY_TABLE is about to be replaced.
        confirmTable.setResynctype(confirmData.getResynctype());
        confirmTable.setCopytype(confirmData.getCopytype());
        
        //ペアの情報をセット
        confirmTable.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName()));
        // Each detail list is looked up by the manager class's full name in needDataMap. A key
        // that was never stored passes null to setBasicData.
        confirmTable.setBasicData(SJmoGetLdevDetail.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
        confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetPoolNameInfo.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetPoolNameInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetClprInfo.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetLdevLuseInfo.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetPoolDetail.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetPoolDetail.class.getName()));
        confirmTable.setBasicData(SJmoGetSnapshotSetInfoMgr.class, 
                (List) confirmData.getNeedDataMap().get(SJmoGetSnapshotSetInfoMgr.class.getName()));

        //ペアの情報を構築する。
        confirmTable.makeDataModel();
        
        // Only result.get(0).get(0) is used. An empty outer or inner list throws
        // IndexOutOfBoundsException.
        List<List<SJctrLReplicaOperationError>> tempList
            = (List<List<SJctrLReplicaOperationError>>) result.get(0);
        List<SJctrLReplicaOperationError> errorList = tempList.get(0);
        // The capacity equals the error count. Errors that match no pair are dropped, so the final
        // list can be shorter.
        List<SJctrErrorColumnData> errColumnList = 
            new ArrayList<SJctrErrorColumnData>(errorList.size());
        
        // エラー情報のデータセット
        List rowDataList = confirmData.getPairsInfo();
        // This sorts the confirm data's own pair list in place, since getPairsInfo returns the
        // field itself. The binary search below depends on this order.
        Collections.sort(rowDataList);
        
        // Each error is first looked up by its PVOL index together with its MU number.
        for (SJctrLReplicaOperationError error : errorList) {
            SJmoLdevIndex pvolIndex = error.getPvolIndex();
            short muNum = error.getMuNum();
            
            SJmoLocalReplicationPairVolInfo pairInfo =
                SJctrTiReplicationUtility.searchLocalReplicationPairVolInfo(rowDataList, pvolIndex, muNum);
            
            // Fallback lookup by SVOL index. binarySearch returns a negative value when the key is
            // absent; for example, -3 means not found with insertion point 2. The row is taken
            // only for an index of 0 or more.
            if (pairInfo == null) {
                // PVOLとMU番号で見つからない場合はSVOLで検索する
                int index = Collections.binarySearch(rowDataList, error.getSvolIndex());
                if (0 <= index) {
                    pairInfo = (SJmoLocalReplicationPairVolInfo) rowDataList.get(index);
                }
            }    
            
            // An error that matches no pair by either lookup gets no row in the error table.
            if (pairInfo != null) {
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
                errColumnList.add(errColumn);
            }
        }

        // ペア再同期確認に表示
        SJctrResyncPairsConfirmErrorTableModel errTable = new SJctrResyncPairsConfirmErrorTableModel();
        // The error table gets the same resync and copy types as the confirm table. Storing it
        // under KEY_TABLE replaces the confirm table there, while the local confirmTable reference
        // stays valid for initialize.
        errTable.setResynctype(confirmData.getResynctype());
        errTable.setCopytype(confirmData.getCopytype());
        addDataObjectModel(KEY_TABLE, errTable);
        
        // initialize receives the rebuilt confirm table and the matched error rows, with a
        // comparator that orders the rows.
        errTable.initialize(confirmTable, errColumnList,
            new SJctrLocalPairErrorColumnDataComparator());
    }
}
