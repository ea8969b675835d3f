/*
 * Drives the function switch confirm screen, showing the rows cached by the input step in a
 * non-paged table. checkStartData rejects a null cache, an empty cache or a null first entry with
 * error 107005 before the screen is drawn. makeDataObjectModel copies the first entry's need-data
 * map into the proxy cache before the base class builds the models. checkConstructData then loads
 * that entry's rows into the table, and getConfirmData returns the cached list keyed by the
 * confirm data class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * 機能スイッチ編集の確認画面のデータコントローラークラスです。<br>
 *
 */
public class SJctrEditRemoteFuncSwitchConfirmDC extends SJctrConfirmDataController {

    /** 画面ID */
    private static final int DISP_ID = 17831743;

    /** KEY 表 */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * コンストラクタ
     *
     * @throws SJcException 例外
     */
    public SJctrEditRemoteFuncSwitchConfirmDC() throws SJcException {
        super(DISP_ID);
        // The table model is registered in the constructor, so the KEY_TABLE lookup in
        // checkConstructData finds it.
        initDataModel();
    }

    /**
     * データモデルのインスタンスの初期化を行います。
     */
    private void initDataModel() {
        SJctrEditRemoteFuncSwitchTableModel funcSwitchTable = new SJctrEditRemoteFuncSwitchTableModel();
        // false = ページング機能OFF
        funcSwitchTable.setPaging(false);
        addDataObjectModel(KEY_TABLE, funcSwitchTable);
    }

    /**
     * 画面描画前の事前チェックを行います。<br>
     *
     * {@inheritDoc}
     */
    @Override
    public boolean checkStartData() {
        List<?> confirmDataList = getCache(SJctrEditRemoteFuncSwitchConfirmData.class);
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        // The checks run in order, null list, empty list, null first entry, and each throws the
        // same error, so get(0) below always has an element.
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        SJctrEditRemoteFuncSwitchConfirmData confirmData = null;
        confirmData = (SJctrEditRemoteFuncSwitchConfirmData)confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        return true;
    }

    /**
     * アプリケーション側で使用するデータモデルのインスタンス作成を行います。<br>
     * {@inheritDoc}
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
        List<?> confirmDataList = getCache(SJctrEditRemoteFuncSwitchConfirmData.class);
        // No null or size check here; this relies on the cache having passed checkStartData.
        SJctrEditRemoteFuncSwitchConfirmData confirmData = (SJctrEditRemoteFuncSwitchConfirmData)confirmDataList.get(0);

        // 確認データに格納された必要データをProxyへ追加する。
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        // The need-data entries are already in the proxy cache when the base class builds the
        // models.
        super.makeDataObjectModel(keyList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkConstructData() {
        SJctrEditRemoteFuncSwitchTableModel confirmFuncSWTable =
            (SJctrEditRemoteFuncSwitchTableModel)getDataObjectModel(KEY_TABLE);
        SJctrEditRemoteFuncSwitchConfirmData confirmData = (SJctrEditRemoteFuncSwitchConfirmData)getProxy().getCache(SJctrEditRemoteFuncSwitchConfirmData.class).get(0);
        // Shows the rows of the first cached confirm entry.
        confirmFuncSWTable.setBasicDataList(confirmData.getTcCUOptInfo());
        return true;
    }

    /**
     * 画面側で入力された内容を取得します。<br>
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<>();
        List<?> confirmDataList = getCache(SJctrEditRemoteFuncSwitchConfirmData.class);
        // The key is the fully qualified class name, and the value is the cached list itself,
        // which may be null.
        retMap.put(SJctrEditRemoteFuncSwitchConfirmData.class.getName(), confirmDataList);
        return retMap;
    }
}
