/*
 * Button model whose selection acts as a one-shot press: setSelect(true) notifies listeners
 * without storing any selection state, and setSelect(false) does nothing. Each press marks the
 * model dirty and passes one shared event, flagged as selected, to every item-select listener. The
 * model also keeps a rollback-check flag in its managed data, set to false at construction.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrButtonDataModel extends SJctrSelectableDataModel {

    private static final String KEY_ROLLBACK_CHECK = "COM_ROLLBK_CHK";

    /**
     * コンストラクター
     */
    public SJctrButtonDataModel() {
        this(null);
    }

    /**
     * コンストラクター
     *
     * @param labelName 表示名
     */
    public SJctrButtonDataModel(String labelName) {
        super(labelName);
        setRollBackCheck(false);
    }

    /**
     * このボタンのロールバックチェックフラグを設定する。
     *
     * @param flg ロールバックチェックフラグ
     */
    public void setRollBackCheck(boolean flg) {
        getManageData().setData(KEY_ROLLBACK_CHECK, flg);
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void setSelect(boolean flg) {
        if (flg) {
            fireItemSelected();
        }
    }

    /**
     * ItemSelectListenerへの通知を行う。<br>
     */
    @Override
    protected void fireItemSelected() {

        setDirty();

        // The event is built lazily and only once, so no event is created when no item-select
        // listener is registered.
        SJctrItemSelectEvent<SJctrSelectableDataObject> event = null;
        for (SJctrEventListener listener : getEventListeners()) {
            if (listener instanceof SJctrItemSelectListener) {
                if (event == null) {
                    event = new SJctrItemSelectEvent<SJctrSelectableDataObject>(this, getManageData(), true);
                }
                ((SJctrItemSelectListener) listener).selectChanged(event);
            }
        }
    }
}
