/*
 * Stop button model for the shred confirm screen. It starts hidden, enabledBtn and disabledBtn
 * show it enabled or disabled, and a click fires PUSH_STOP.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 停止押下
 * 
 */
public class SJctrStopBtnModel extends SJctrButtonDataModel {

    
    public SJctrStopBtnModel() {
        super();
        // The listener is registered before init hides the button, so the button is already wired
        // while it is still hidden.
        initListener();
        init();
    }

    public void init() {
        setVisible(false);
    }

    public void enabledBtn() {
        setVisible(true);
        setEnable(true);
    }
    
    
    public void disabledBtn() {
        setVisible(true);
        setEnable(false);
    }
    
    private void initListener() {
        addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(SJctrShredLDEVConfirmDC.SHRED_LDEV_CONFIRM.PUSH_STOP);
            }
        });}
}
