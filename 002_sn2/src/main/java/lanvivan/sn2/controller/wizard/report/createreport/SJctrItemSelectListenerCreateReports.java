/*
 * Starts the report creation subwizard when an item becomes selected. Deselection events are
 * ignored. On selection, it fires a MAKE_WIZARD message on the event source, passing a list that
 * holds only the SJctrCreateReportSubWizard class.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * レポート作成ウィザードの起動を制御するためのクラスです。<BR>
 *
 */
public class SJctrItemSelectListenerCreateReports implements SJctrItemSelectListener{

    /**
     * レポート作成のsubwizardを起動する<br>
     *
     * @param event ItemSelectListener<T>インタフェース内で定義されたイベント
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Returning early means a deselection never opens the wizard.
        if(!event.isSelect()) {
            return;
        }

        ArrayList<Object> param = new ArrayList<Object>();
        // The subwizard class is the only element in the message parameter list.
        param.add(SJctrCreateReportSubWizard.class);

        event.getSource().fireMessageEvent(
                SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
    }
}
