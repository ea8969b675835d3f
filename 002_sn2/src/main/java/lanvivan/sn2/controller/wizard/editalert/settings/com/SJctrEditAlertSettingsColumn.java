/*
 * Base column for the alert settings tables. It keeps a guidance ID and turns it into the header
 * label when guidance is initialized, declares that it needs no model kinds, and reports sort type
 * 0. Subclasses such as the notification target column only have to supply the display text.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * テーブルデータモデルインスタンスのcolumn化のために実装する抽象クラス
 * 
 * column化に必要な情報
 * table上で表示するヘッダー文字
 *
 */
public abstract class SJctrEditAlertSettingsColumn extends SJctrColumn implements SJctrEditAlertDef {

    /**
     * コンストラクタ
     * @param key column key
     * @param guidanceId ヘッダーのガイダンスID
     */
    public SJctrEditAlertSettingsColumn(String key, String guidanceId) {
        super(key);
        this.guidanceId = guidanceId;
    }

    /**
     * ヘッダーのガイダンスを設定
     * @param util
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // The label is set after the superclass initialization, so the header ends up showing the
        // guidance text for guidanceId.
        setLabel(util.getGuidance(guidanceId));
    }

    /**
     * カラムデータの設定の際に、必要となるモデルの基本情報を取得する。(Setter系)
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The list is returned empty, meaning these columns need no model kinds.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * このカラムでソートを実施するときのTYPEを取得する。
     */
    @Override
    public int getSortType() {
        return 0;
    }

    /**
     * Guidance ID for the header, set by the constructor and resolved to text in initGuidance.
     */
    protected String guidanceId;
}
