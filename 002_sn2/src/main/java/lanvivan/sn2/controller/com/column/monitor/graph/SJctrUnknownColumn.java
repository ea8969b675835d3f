package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 選択したラベルがない場合のテーブルのカラムを管理します。<br>
 */
public class SJctrUnknownColumn extends SJctrColumn {

    /**
     * 
     * テーブルのカラムキー.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrUnknownColumn(final String key) {
        super(key);
    }

    /**
     * <p>
     * SJctrColumn::getNeedModelKind.<br>
     * </p>
     * <p>
     * Web画面の表示情報（Color）を取得するモデルオブジェクトのSJmoGetKind_IFクラスを取得するメソッド.<br>
     * 本カラムでは取得不要.<br>
     * </p>
     * 
     * @return 空のリスト.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No model kinds are needed, so the empty list means no extra model lookup.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * <p>
     * SJctrColumn::toDispString.<br>
     * </p>
     * <p>
     * カラムに表示する文字列
     * </p>
     * 
     * @return 空文字列.
     * @param dataList
     *            カラムの描画Java Beans情報として使用するモデルオブジェクト.
     */
    @Override
    public String toDispString(final List<?> dataList) {
        // Always empty, so this fallback column shows blank cells whatever the row data.
        return "";
    }

    /**
     * <p>
     * SJctrColumn::initGuidance.<br>
     * </p>
     * <p>
     * 本メソッド内でカラムのラベルに空文字列を設定します.<br>
     * </p>
     * 
     * @param util
     *            共通Utilityオブジェクト.
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        // The label is forced to empty after super so that the base class leaves no header text.
        setLabel("");
    }

}
