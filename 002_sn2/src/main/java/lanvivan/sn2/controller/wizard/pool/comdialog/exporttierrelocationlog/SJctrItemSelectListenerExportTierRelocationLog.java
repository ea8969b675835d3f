/*
 * Opens the tier relocation log export dialog when an item becomes selected, asking the event
 * source to build it through an asynchronous fetch by that dialog's data controller.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerExportTierRelocationLog implements SJctrItemSelectListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection events do nothing.
        if ( ! event.isSelect() ) {
            return;
        }

        // ダイアログ表示(非同期)
        ArrayList<Object> param = new ArrayList<Object>();
        // The message parameter holds the data controller class first and an empty parameter map
        // second.
        param.add ( SJctrExportTierRelocationLogDC.class );
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        param.add ( paramMap );
        event.getSource().fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_ASYNC_GET, param );
    }
}
