/*
 * Passes the selected port on to the physical port properties dialog when a selection event
 * arrives. On a selection, it reads the chosen port ID from the event source's data controller and
 * puts it, as a one-element list, into a map under the dialog controller's port-ID key. It then
 * fires a make-dialog message that carries the dialog controller class and that map. A deselection
 * event does nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;

/**
 * 物理ポートプロパティメイン版リスナークラス。
 * プロパティを表示するイベントが発生すると、そのイベントがからポートIDを取得し、
 * ポートIDより物理ポートプロパティダイアログ版のメイン処理を実行する。
 * 
 */
public class SJctrItemSelectListenerPortProperties implements SJctrItemSelectListener {
    // インターフェース
    /**
     * {@inheritDoc}.
     * 物理ポートプロパティダイアログ版のメイン処理を実行する。
     */
    @Override
    public void selectChanged(final SJctrItemSelectEvent<?> event) {
        boolean bSelect = event.isSelect();
        if (bSelect) {
            // 選択されたポートIDを物理ポートプロパティダイアログへ引き継ぐ
            List<Short> portId = new ArrayList<Short>();
            SJctrDataController dc = event.getSource().getDataController();
            // The cast assumes the source's data controller is a SJctrPortSelectDC; any other
            // controller type throws ClassCastException here.
            SJctrPortSelectDC selectPortDc = (SJctrPortSelectDC)dc;
            portId.add(selectPortDc.getSelectPort());
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            // SJctrPortPropertiesDC reads a list back with getCache under this same key, then uses
            // only its first element.
            paramMap.put(SJctrPortPropertiesDC.KEY_SELECTED_PORT_ID, portId);

            // 物理ポートプロパティダイアログのメイン処理を呼ぶ
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // The message parameter holds the dialog controller class first and the parameter map
            // second.
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(SJctrPortPropertiesDC.class);
            param.add(paramMap);
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
        }
    }
}
