/*
 * Manages the confirm screen of the Universal Replicator pair split. The constructor registers an
 * unpaged confirm table under COM_TABLE. checkStartData requires a cached confirmation list that
 * is non-null, non-empty and has a non-null first element. makeDataObjectModel merges the
 * confirmation's related-data map into the proxy cache before the parent builds the models, and
 * checkConstructData feeds the pairs and S-VOL write setting into the table. After an apply,
 * getConfirmWithStatus rebuilds the confirm table, maps each error's index to its pair row, and
 * replaces the table under COM_TABLE with an error table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Universal Replicatorペア分割確認データコントローラクラス。
 * <p>
 * Remote Replication:Universal Replicatorペア分割の確認に対するデータ管理を行う。<br>
 * (ユーザ確認画面に使用するデータの設定及び、適用時に返す確認データの取得を行う)<br>
 * </p>
 * 
 */
public class SJctrSplitURPairsConfirmDC extends SJctrConfirmDataController {

    /** ディスプレイデータID。 */
    private static final int DISP_ID = 18486319;
    /** データモデルのキー(テーブル用)。 */
    private static final String KEY_TABLE= "COM_TABLE";

    /**
     * デフォルトコンストラクタ。
     * 
     * @throws SJcException
     * 
     */
    public SJctrSplitURPairsConfirmDC() throws SJcException {

        // スーパークラスコンストラクタ
        super(DISP_ID);

        // データモデル定義
        initDataModel();

    }

    /**
     * ウィザード開始時に確認データの有無をチェックする。
     * 
     * @return
     *   処理継続可：true
     * @throws SJcException
     *   確認データが取得できない場合に発生。
     * 
     */
    @Override
    public boolean checkStartData(){

        // ret never changes, so the method either returns true or throws.
        boolean ret = true;

        // コンフォームデータを取得する
        SJctrSplitURPairsConfirmData confirmData = null;
        List<?> confirmDataList = getCache(SJctrSplitURPairsConfirmData.class);
        if( null == confirmDataList ){
            // nullが設定されている場合
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            // All three failure cases raise the same error code, so only the log text tells them
            // apart.
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            // The method declares no exceptions, so SJcException must be an unchecked exception.
            throw exp;
        }
        if( 0 == confirmDataList.size() ){
            // 中身が空の場合
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only element 0 is checked; later elements are not inspected.
        confirmData= (SJctrSplitURPairsConfirmData)confirmDataList.get(0);
        if( null == confirmData ){
            // 要素番号０がnullの場合
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;

    }

    /**
     * データモデルを設定する。
     * 
     */
    private void initDataModel(){

        // テーブル
        SJctrSplitURPairsConfirmTableModel confirmTable = new SJctrSplitURPairsConfirmTableModel();
        // Paging is turned off for the confirm table.
        confirmTable.setPaging(false);
        // getConfirmWithStatus later registers the error table under this same key, replacing this
        // model.
        addDataObjectModel(KEY_TABLE, confirmTable);

    }

    /**
     * データモデルの生成を行う。
     * <p>
     * 確認データが保持する関連データをプロキシキャッシュに追加した上で、
     * データオブジェクトモデルを生成する。<br>
     * </p>
     * 
     * @param keyList
     *   データモデルのキー情報。
     * @throws SJcException
     *   データオブジェクトモデル生成時のエラー<br>
     * 
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

        // コンフォームデータをキャッシュより取得
        List<?> confirmDataList = getCache(SJctrSplitURPairsConfirmData.class);
        // There is no null or size check here; this relies on checkStartData having validated the
        // cache. The merge runs before the super call so the parent's model generation finds the
        // related data in the proxy cache, and putAll overwrites any entries that share a key.
        SJctrSplitURPairsConfirmData confirmData = (SJctrSplitURPairsConfirmData)confirmDataList.get(0);

        // プロキシキャッシュに追加（サブウィザード共通キャッシュより取得後設定)
        getProxy().getCacheMap().putAll( confirmData.getNeedDataMap());

        // (親メソッド)データオブジェクトモデル生成
        super.makeDataObjectModel(keyList);

    }

    /**
     * データ構築チェック処理。
     * 
     * @return データ構築継続可：true
     * 
     */
    @Override
    public boolean checkConstructData(){

        // 確認画面にデータを表示させるための下準備
        SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // The instanceof test skips the setup when another model, such as the error table, is
        // registered under the key; the method still returns true.
        if( confirmTable instanceof SJctrSplitURPairsConfirmTableModel ){
            // The data is read through getProxy().getCache rather than the getCache call used
            // elsewhere in this class.
            SJctrSplitURPairsConfirmData confirmData = (SJctrSplitURPairsConfirmData)getProxy().getCache(SJctrSplitURPairsConfirmData.class).get(0);
            ((SJctrSplitURPairsConfirmTableModel)confirmTable).setSVolWrite(confirmData.getSvolWrite());
            ((SJctrSplitURPairsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getPairsInfo());
        }
        return true;

    }

    /**
     * ウィザードの最後(適用実行時)に返す戻り値を取得する。
     * 
     * @return 確認画面で設定された初期値
     * 
     */
    @Override
    public Map<String, List<?>> getConfirmData(){

        // A new map is built on each call, with one entry keyed by the confirmation data's class
        // name.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        // 確認画面用コンフォームデータをキャッシュより取得し、リストを作成
        List<?> confirmDataList = getCache(SJctrSplitURPairsConfirmData.class);
        // The cached list is put in as-is, so the entry holds null when nothing is cached.
        retMap.put(SJctrSplitURPairsConfirmData.class.getName(),confirmDataList);

        return retMap;

    }

    /**
     * 確認画面に表示可能なデータを取得する。<br>
     *
     * @param result
     *          適用結果（要素0にエラー情報のリストを格納）
     * @throws  SJcException
     *          データモデル生成時のエラー<br>
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {

        SJctrSplitURPairsConfirmData                   confirmData = null;
        SJctrSplitURPairsConfirmTableModel             confirmTable= null;
        SJctrSplitURPairsConfirmErrorTableModel        errTable    = null;

        // As in the other methods, only the first cached confirmation entry is used.
        confirmData = (SJctrSplitURPairsConfirmData)getProxy().getCache(SJctrSplitURPairsConfirmData.class).get(0);
        confirmTable= (SJctrSplitURPairsConfirmTableModel)getDataObjectModel(KEY_TABLE);
        // The pairs and S-VOL setting are set before the basic data and makeDataModel, so the
        // rebuilt layout sees them.
        confirmTable.setBasicDataList(confirmData.getPairsInfo());
        confirmTable.setSVolWrite(confirmData.getSvolWrite());

        // 編集元テーブルに対して、基本データを再設定する
        confirmTable.setBasicData(     SJmoGetUniversalReplicatorPairVolInfoMgr.class ,
                (List)confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class.getName()));
        // Each basic-data list is taken from the related-data map by connector class name; a
        // missing key passes null.
        confirmTable.setBasicData(          SJmoGetLdevDetail.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
        confirmTable.setBasicData(      SJmoGetLdevNicknameInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
        confirmTable.setBasicData(             SJmoGetClprInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
        confirmTable.setBasicData(         SJmoGetLdevLuseInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

        // レイアウト用データを再設定する
        confirmTable.makeDataModel();

        // エラー対象のみ抽出したリストを作成（エラーテーブルのソース）
        // result→List
        //       →要素0：List
        //              →要素0：Object(エラー情報が格納されている)
        List<List<SJctrRcOperationError>> tempList                 = (List<List<SJctrRcOperationError>>)result.get(0);
        // Only the first inner list of result element 0 is read as the error list.
        List<SJctrRcOperationError>       errorList                = tempList.get(0);

      // The capacity is an upper bound, because out-of-range errors are skipped below.
      List<SJctrErrorColumnData>        errColumnList            = new ArrayList<SJctrErrorColumnData>(errorList.size());
        List<?>                           rowDataList              = confirmData.getPairsInfo();
        // ループ
        for( SJctrRcOperationError error : errorList ){
            // The index is the error's row position in the confirmed pair list.
            int index = error.getIndex();
            // 異常チェック
            if( (0 > index) || (rowDataList.size() <= index) ){
                // With 3 pairs, for example, an index of -1 or 3 is skipped without a row.
                continue;
            }
            // The error row carries the pair at that index, so the error table can show the local
            // volume details.
            SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)rowDataList.get(index);
            // ローカルの情報を付加したエラー明細を作成
            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
            // エラー明細をリストに追加
            errColumnList.add(errColumn);
        }

        // エラーテーブル用のデータモデルを作成
        errTable = new SJctrSplitURPairsConfirmErrorTableModel();
        // The S-VOL write setting is copied so the error table shows the same value. The table is
        // then registered under KEY_TABLE, replacing the confirm table, and initialized from the
        // confirm table, the error rows and a comparator.
        errTable.setSVolWrite(confirmData.getSvolWrite());

        // マネージャ(TableModelの入れ子)に追加
        addDataObjectModel(KEY_TABLE, errTable);

        // 初期化処理
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());

    }

}
