/*
 * Heading column for resource counts on screen "VPM": it asks for no models and renders every cell
 * as an empty string.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * リソース数の見出し用カラム。<br>
 * モデルデータを必要とせず、表示文字列は空文字を返す。<br>
 *
 */
public class SJctrResourcesNumColumn extends SJctrColumn {


    /**
     * コンストラクタ
     *
     * @param  sNameKey
     */
    public SJctrResourcesNumColumn(String sNameKey) {
        super(sNameKey);

        this.setScreenId("VPM");
        this.setPartsId("NUM_OF_RSC");

    }

    /**
     * 外部からのデータ取得依存チェック
     *
     * @return 要求モデル種別リスト
     * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#getNeedModelKind()
     */
    public java.util.List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        //無し。
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // An empty list means no model data is fetched for this column.
        return alList;
    }

    /**
     * 表示文字列モデル
     */
    public String toDispString(List<?> dataList) {
        // Returns a new empty string whatever dataList holds, null included.
        return new String();
    }


}
