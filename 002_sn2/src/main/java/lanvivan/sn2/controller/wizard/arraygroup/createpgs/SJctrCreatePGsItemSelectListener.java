/*
 * Reacts to item-selection changes in the PG creation wizard. Deselection events end with no
 * action, while selection events go to the inherited doSelectChanged with a one-element parameter
 * list naming the PG creation sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <p>
 * PG作成ウィザードにおける項目選択時のイベントを処理する。
 * 選択時のみ、PG作成サブウィザードをパラメータとして基底クラスの処理を呼び出す。
 * </p>
 */
public class SJctrCreatePGsItemSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Only a selection continues; a deselection neither builds the parameter list nor calls
        // the base handler.
        if (!event.isSelect()) {
            return;
        }

        ArrayList<Object> param = new ArrayList<Object>();
        // The class object itself, not an instance, is the sole parameter handed on.
        param.add(SJctrCreatePGsSubWizard.class);

        // メッセージダイアログを表示する
        doSelectChanged(event, param);
    }

}
