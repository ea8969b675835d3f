/*
 * Listens for item selection and, when an item is selected, asks the event source to open the CLPR
 * creation sub-wizard by firing a MAKE_WIZARD message. Deselection events do nothing.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCreateClprListener implements SJctrItemSelectListener {

    public SJctrCreateClprListener(){
        super();
    }

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        //選択したかどうか
        if (!event.isSelect()){
            return;
        }else{
            //ウィザード作成イベントを発行(CLPR作成ウィザード)
            ArrayList<Object> param = new ArrayList<Object>();
            // The message parameter is a one-element list that holds the sub-wizard class to
            // build.
            param.add(SJctrCreateClprSubWizard.class);
            event.getSource().fireMessageEvent
                (SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
        }

    }

}
