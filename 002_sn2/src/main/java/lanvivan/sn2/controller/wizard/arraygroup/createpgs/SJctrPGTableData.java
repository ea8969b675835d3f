package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * PG作成ウィザードのPG選択画面における0からn番目のテーブルデータを管理するオブジェクト。<BR/>
 * 親テーブルのPG一覧情報、子テーブルのドライブ情報をそれぞれ設定する。<BR/>
 * 保持するデータの種類は同じなのでアクセサは同じものを使用すれば良い。
 * </p>
 */
public class SJctrPGTableData implements Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** データテーブル */
    private Map<String, Object> data;

    /**
     * デフォルトコンストラクタ。
     */
    public SJctrPGTableData() {

        // Each row owns its own map, so values set on one row never appear in another.
        this.data = new HashMap<String, Object>();
    }

    /**
     * データを取得する。
     * @param <T> 取得するデータ型
     * @param key 取得するデータのキー
     * @param defaultValue デフォルト値
     * @return データの値
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(String key, T defaultValue) {

        // データを取得
        T retValue = (T) this.data.get(key);

        // 取得できなかったらデフォルト値
        if (retValue == null) {
            // A key stored with a null value is treated the same as a missing key and gives the
            // default.
            retValue = defaultValue;
        }

        // The cast is unchecked, so a value of another type only fails with ClassCastException
        // where the caller uses it.
        return retValue;
    }

    /**
     * データを設定する。
     * @param key データのキー
     * @param value 設定するデータ値
     */
    public void setData(String key, Object value) {

        // Setting a key again replaces the earlier value; the last write wins.
        this.data.put(key, value);
    }

}
