package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageConfirmDC;

/**
 * Zero Page Reclamation(ゼロデータページ破棄) 確認データコントローラクラス
 * <br>［説  明］Zero Page Reclamation 確認画面のデータコントローラクラス
 * <br>［特　記］Zero Page Reclamation無効化の確認画面と同じ流れで、ダイアログ ID、テーブルモデル、
 * 進捗状態のチェック、確認データとそのキャッシュキーだけが異なります。
 */
public class SJctrZeroPageConfirmDC extends SJctrStopZeroPageConfirmDC {

    /**
     * コンストラクタ
     *
     * @throws SJcException 障害発生時例外
     */
    public SJctrZeroPageConfirmDC() throws SJcException {

        //ダイアログ ID と共通テーブルモデルを指定します。
        super( 17870939, new SJctrZeroPageConfirmTableModel() );

    }


    /**
     * 既に破棄中(1)または破棄待ち(2)の場合、エラーにする
     * <br>Status 1 (reclaiming) and 2 (waiting) are rejected; 0 and -1 (no progress data) pass.
     * The message id is the stop wizard's (105199); no own id is known.
     */
    @Override
    protected boolean isRejectedProgressStatus( int aouProgStatNum ) {
        return aouProgStatNum == 1 || aouProgStatNum == 2;
    }


    /**
     * 操作データを作成します。
     */
    @Override
    protected void createConfirmData() {

        // キャッシュからLDEV情報を取得
        List<?> LDEVDetailList = (List<?>) getWizardWindow().getCache( "KEY_CLASS_HDPLDEVLIST" );

        // 確認データヘ編集すべきプロパティも少ないので、このクラスへ保持します。
        SJctrZeroPageConfirmData confirmData = new SJctrZeroPageConfirmData();

        // Stores the cached list itself, so the confirm data shares it with the cache.
        confirmData.setLdevDetailList( LDEVDetailList );

        // キャッシュへ再設定
        List<SJctrZeroPageConfirmData> confirmDataList = new ArrayList<SJctrZeroPageConfirmData>();
        // The confirm data goes into a one-element list because getConfirmData hands the cached
        // value on as a list, keyed by class name.
        confirmDataList.add( confirmData );
        // createConfirmData must run before getConfirmData. Otherwise this key is unset and
        // getConfirmData returns an empty map.
        getWizardWindow().putCache( KEY_CLASS_ZEROCONFIRMDATA, confirmDataList );

    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        Map<String, List<?>> map = new HashMap<String,List<?>>();
        List<?> confirmDataList = (List<?>)getCache( KEY_CLASS_ZEROCONFIRMDATA );

        // A missing or empty list yields an empty map with only a warning logged.
        if ( confirmDataList != null && confirmDataList.size() != 0 ) {
            // The list is keyed by the class name of KEY_CLASS_ZEROCONFIRMDATA, so consumers look
            // it up by that name.
            map.put( KEY_CLASS_ZEROCONFIRMDATA.getName(), confirmDataList );
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData",
                                "confirmDataList not found" );
        }

        // The map is never null; when no data is cached it is empty.
        return map;

    }

}
