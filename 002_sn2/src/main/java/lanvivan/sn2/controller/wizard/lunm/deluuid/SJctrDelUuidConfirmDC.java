/*
 * Data controller for the UUID deletion confirmation screen. Its constructor registers a
 * confirmation table model under KEY_TABLE, and getConfirmData passes on the cached confirmation
 * data.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * UUID削除確認画面DC
 *
 */
public class SJctrDelUuidConfirmDC extends SJctrConfirmDataController {
    /** 処理ID */
    protected static final int DISP_ID = 0x0110b072;

    public static final String KEY_TABLE =
        "COM_TABLE";

    /**
     * コンストラクタ
     */
    public SJctrDelUuidConfirmDC() throws SJcException {
        super(DISP_ID);

        initDataModel();
    }


    /**
     * データモデル初期化<BR>
     */
    private void initDataModel() {
        // The registered table model reads the same SJctrDelUuidConfirmData cache that
        // getConfirmData returns.
        addDataObjectModel (KEY_TABLE	, new SJctrDelUuidConfirmTableModel());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The cached SJctrDelUuidConfirmData list is keyed by its class and passed through
        // mapkeyClassToString, and the resulting string-keyed map is returned.
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

        // 共通テーブルで表示するウィザードデータリスト
        List<?> confirmDataList = getCache(SJctrDelUuidConfirmData.class);
        map.put(SJctrDelUuidConfirmData.class, confirmDataList);

        Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
        return result;
    }
}
