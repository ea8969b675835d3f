/*
 * Data controller for the release confirmation popup with window ID 17871126. checkStartData
 * verifies that the cache holds a non-empty confirm data list whose first element is not null.
 * makeDataObjectModel copies that element's need-data map into the proxy cache before the base
 * model build. getConfirmData exposes the cached list for report output, keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * メインフレームコマンドデバイス解放のWizard用画面のDataController<br>
 * 
 */
public class SJctrReleaseMfCmdDevsConfirmDC extends SJctrConfirmDataController {

    /**
     * ウィンドウID.<br>
     * メインフレームコマンドデバイスを解放する際のWizard用画面(確認ポップアップ画面)
     */
    private static final int DISP_ID = 17871126;

    /**
     * コンストラクタ.<br>
     * 
     * @throws SJcException
     */
    public SJctrReleaseMfCmdDevsConfirmDC() throws SJcException {
        super(DISP_ID);
    }

    /**
     * 確認データがキャッシュに存在するかチェックする.<br>
     * 
     * @return 判定結果
     */
    @Override
    public boolean checkStartData() {

        // This value stays true: every failed check throws an SJcException with code 107001
        // instead of returning false.
        boolean ret = true;

        SJctrReleaseMfCmdDevsConfirmData confirmData = new SJctrReleaseMfCmdDevsConfirmData();
        List<?> confirmDataList = getCache(confirmData.getClass());
        // A null list, an empty list and a null first element are logged separately but raise the
        // same error.
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        confirmData = (SJctrReleaseMfCmdDevsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;

        }

        return ret;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.SJctrConfirmDataController#makeDataObjectModel(java.util.Collection
     * )
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

        // キャッシュからSJctrReleaseMfCmdDevsConfirmDataを取得
        List<?> confirmDataList = getCache(SJctrReleaseMfCmdDevsConfirmData.class);
        // Reads element 0 with no null or size check, so a missing or empty cache list fails here
        // at runtime.
        SJctrReleaseMfCmdDevsConfirmData confirmData = (SJctrReleaseMfCmdDevsConfirmData) confirmDataList.get(0);

        // proxyにMapを追加
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        // Runs after the copy, so the entries are already in the proxy cache map when the base
        // class builds the model.
        super.makeDataObjectModel(keyList);
    }

    /**
     * DataControllerが保持しているデータをレポート情報として書き出すためのデータを返す.<br>
     * モデル上の以下のクラスをデータ部分に設定して返す<br>
     * ・SJctrReleaseMfCmdDevsConfirmData<br>
     * 
     * @return 上記クラスのオブジェクトを必要な情報の分含むMap(key=クラス名)
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
        // The list is put as it is, possibly null, under the fully qualified name of the confirm
        // data class.
        List<?> confirmData = getCache(SJctrReleaseMfCmdDevsConfirmData.class);
        rtnMap.put(SJctrReleaseMfCmdDevsConfirmData.class.getName(), confirmData);
        return rtnMap;
    }

}
