/*
 * Confirmation step controller for adding monitor WWNs. The constructor registers a WWN table
 * model with paging disabled. checkStartData verifies that the cached
 * SJctrAddNewMonWWNsConfirmData list exists, is non-empty and has a non-null first element.
 * checkConstructData loads that element's WWN list into the table, and getConfirmData hands the
 * cached list back keyed by the confirmation data class name. checkConstructData reads the first
 * element without checks, so it relies on checkStartData having passed.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsTableModel;

/**
 * 囲い込みWWN登録情報の確認データ返却を行う際の制御クラス.<br>
 * WWN監視設定選択画面の入力データを実際に<br>
 * 設定する前のステップで、画面設定する際に<br>
 * 呼び出されるDataControllerとなる。<br>
 * <br>
 * 業務処理の流れは下記の通り
 * <li>パラメータのチェック</li>
 * <li>画面モデルへの表示情報設定</li>
 * <br>
 */
public class SJctrAddNewMonWWNsConfirmDC
                    extends SJctrConfirmDataController {

    /**
     * 画面ID.
     */
    private static final int DISP_ID = 17828111;

    //  テーブルモデルのキー値定義
    //------------------------------------------------------------
    /**
     * 囲い込み設定するWWNデータの一覧を保持するテーブルモデル.
     */
    private static final String KEY_TABLE_MON_WWN
                = "COM_TABLE_MON_WWN";

    // コンストラクタ
    //------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     * 画面IDと、保持すべきデータオブジェクトの設定を行う。
     * @throws SJcException 画面IDの取得に失敗、又はCRITICALエラーが発生した場合
     */
    public SJctrAddNewMonWWNsConfirmDC() throws SJcException {
        // The table model is registered here in the constructor so that checkConstructData can
        // look it up by key.
        super(DISP_ID);
        initDataModel();
    }

    // 初期設定
    //------------------------------------------------------------
    /**
     * 変数に対する初期化処理。<br>
     * 各変数系の設定は下記の通り。<br>
     * <li>KEY_TABLE_MON_WWN  :確認リスト</li>
     * <br>
     */
    protected void initDataModel() {
        // Configuration済みのテンプレートモデルを
        // そのまま使用する
        SJctrMonitorWWNsTableModel confirmTable =
            new SJctrMonitorWWNsTableModel();
        // ページング不要。
        confirmTable.setPaging(false);
        // Paging is disabled before registration. checkConstructData fetches this model back by
        // KEY_TABLE_MON_WWN and casts it to SJctrMonitorWWNsTableModel.
        addDataObjectModel(KEY_TABLE_MON_WWN, confirmTable);       // 確認テーブル
    }


    /**
     * {@inheritDoc} <br>
     * 当クラスのスタートデータチェックにおいて、<br>
     * 下記の処理を行う。<br>
     * <br>
     * 「親」クラスより渡された
     * 設定処理呼び出し・パラメータ情報に対する、
     * データのチェックを行う。<br>
     * <br>
     */
    @Override
    public boolean checkStartData() {

        // 戻り値の初期化
        boolean ret = true;



        // 本来は<SJctrAddNewMonWWNsConfirmData>型のはずだが、
        // <Object>での取得となっている。
        List<?> confirmDataList
                    = getCache(SJctrAddNewMonWWNsConfirmData.class);
        // All three failures (null list, empty list, null first element) throw the same
        // SJctrError(51, 22, 107005) exception and differ only in the log message. ret is never
        // set to false, so the method only ever returns true.
        if (confirmDataList == null) {
            logUty.putlog("checkStartData",
                    "Confirmation data list is null.");

            // システムエラーと判断。
            SJctrError err = new
                SJctrError(51, 22, 107005);

            // 例外を発行する
            SJcException exp = err.createException();
            throw exp;
        } else {

            // サイズ0
            if (confirmDataList.size() == 0) {
                logUty.putlog("checkStartData",
                                "Size of confirmation data list is zero.");

                // システムエラーと判断。
                SJctrError err = new
                    SJctrError(51, 22, 107005);

                // 例外を発行する
                SJcException exp = err.createException();
                throw exp;
            }
        }

        // 確認データ情報の保持。
        SJctrAddNewMonWWNsConfirmData confirmData
            = (SJctrAddNewMonWWNsConfirmData) confirmDataList.get(0);

        // 保持データがnullの場合
        if (null == confirmData) {

            logUty.putlog("checkStartData",
                              "Confirmation data is null.");

            // システムエラーと判断。
            SJctrError err = new
                SJctrError(51, 22, 107005);

            // 例外を発行する
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    /**
     * {@inheritDoc} <br>
     * 画面に表示する情報が、データコントローラに保持されたことに対する処理を行う。<br>
     * <br>
     * 当メソッドのチェックの処理は以下の通り。<br>
     * <li>WWNS設定則条件画面にてデータ保持した、
     * WWN囲い込み設定情報に対するデータ保持</li>
     * <br>
     * データ保持した囲い込み設定情報はキャッシュとして
     * 確認テーブルに登録する。<br>
     * <br>
     * @return 常にtrue
     */
    @Override
    public boolean checkConstructData() {

        // Reads the first cached element through getProxy() with no null or size check, so this
        // depends on checkStartData's checks having passed; a null list would throw a
        // NullPointerException here.
        SJctrAddNewMonWWNsConfirmData confirmData =
                (SJctrAddNewMonWWNsConfirmData) getProxy()
                .getCache(SJctrAddNewMonWWNsConfirmData.class).get(0);

    // 囲い込み設定対象のWWNSテーブルにデータ保持
        SJctrMonitorWWNsTableModel setMonWwnTable =
            (SJctrMonitorWWNsTableModel) getDataObjectModel(
                    SJctrAddNewMonWWNsConfirmDC.KEY_TABLE_MON_WWN);

        // The table receives the confirmation data's own list, not a copy made here, and a null
        // list is passed as is.
        setMonWwnTable.setBasicDataList(confirmData.getMonitorWwns());

        return true;
    }


    // 下位Action/Controller呼び出しおよびデータ返却
    /**
     * {@inheritDoc} <br>
     * 当メソッドでは実際の設定を行うアクションの処理、
     * <div class="qt">
     * {@linkplain SJctrAddNewMonWWNsAC#setApplyData
     * setApplyData}、
     * {@linkplain SJctrAddNewMonWWNsAC#getSetList
     * getSetList}
     * </div>
     * を呼び出すためのデータ返却を行う。<br>
     * <br>
     * 返却Mapの内容は以下のとおり。<br>
     * 呼び出し対象:WWNS囲い込み設定情報データを保持するクラス。<br>
     * value:cacheにデータ保持しているWWNS設定情報。<br>
     * <br>
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // The map has exactly one entry. Its key is the getName() value of
        // SJctrAddNewMonWWNsConfirmData and its value is the cached list, unchanged and unchecked
        // here, so it may be null if nothing is cached.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList
                    = getCache(SJctrAddNewMonWWNsConfirmData.class);

        retMap.put(SJctrAddNewMonWWNsConfirmData.class
                        .getName(), confirmDataList);

        return retMap;
    }
}
