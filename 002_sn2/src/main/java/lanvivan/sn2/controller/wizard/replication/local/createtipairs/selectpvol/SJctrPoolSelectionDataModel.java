/*
 * Holds a pool-name text box and a pool-select button as child data models, each under its own
 * key. The button never writes the text box itself. Its select listener only sends SELECT_POOL as
 * a message event, so whoever handles that message picks the pool and then calls
 * poolTextBoxSetting. Both setting methods write the value and the default flag together, and they
 * always leave the box fixed.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Pool選択テキストボックスのデータモデル
 * <p>
 **/
public class SJctrPoolSelectionDataModel extends SJctrSimpleDataModel {

    /**
     * Message
     */
    public enum SELECTPOOL_MSG implements SJctrNotifyState {
        SELECT_POOL;
    }

    // Pool選択テキストボックスデータモデルキー
    /** Pool選択テキストボックスデータモデルキー */
    public static final String KEY_POOL_NAME = "COM_POOL_NAME";
    /** Pool選択ボタン押下キー */
    public static final String KEY_POOL_BTN = "COM_POOL_BTN";

    /** Pool名テキストボックスデータモデル */
    private SJctrTextBoxDataModel poolNameTxt = new SJctrTextBoxDataModel();

    /**
     * コンストラクター。
     */
    public SJctrPoolSelectionDataModel() {
        // The text box is registered under KEY_POOL_NAME so callers can find it by that key;
        // poolTextBoxSetting writes to this same instance through the field.
        addDataModel(KEY_POOL_NAME, poolNameTxt);

        SJctrButtonDataModel btn = new SJctrButtonDataModel();
        btn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Any select change on the button, whatever the event holds, turns into this one
                // message.
                fireMessageEvent(SELECTPOOL_MSG.SELECT_POOL);
            }
        });
        addDataModel(KEY_POOL_BTN, btn);
    }

    /**
     * Pool選択テキストボックス共通処理。<br>
     * Pool選択テキストボックスにデフォルト値を設定する。
     *
     */
    public void poolTextBoxDefaultSetting() {
        SJctrComUtility comUtil = this.getComUtility();
        // The default text comes from guidance, and the flag is passed as true, so the box is
        // marked as holding a default rather than a user's pool.
        poolTextBoxSetting(true, comUtil.getGuidance("LOCALREPLICA", "DEFAULT_POOL_SEL"));
    }

    /**
     * Pool選択テキストボックス共通処理。<br>
     * 文字列及びデフォルト値の設定フラグを設定する。
     *
     * @param value     設定値
     * @param def       デフォルト表示フラグ
     */
    public void poolTextBoxSetting(boolean def, String value) {
        // The default flag is set before the value, and setFixed(true) follows whatever def is.
        poolNameTxt.setValueDefault(def);
        poolNameTxt.setValue(value);
        poolNameTxt.setFixed(true);
    }
}
