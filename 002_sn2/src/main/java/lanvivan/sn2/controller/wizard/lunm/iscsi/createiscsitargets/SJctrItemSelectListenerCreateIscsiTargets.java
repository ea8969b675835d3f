/*
 * Opens the create-iSCSI-targets wizard when an item is selected in a table model. On a selection
 * event it sends a MAKE_WIZARD message whose parameter list starts with the sub-wizard class. When
 * the model's data controller is a port selection controller, a map carrying the selected port is
 * appended. Deselection events do nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrItemSelectListenerCreateIscsiTargets
implements SJctrItemSelectListener {
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
        if(event.isSelect()) {
        	ArrayList<Object> param = new ArrayList<Object>();
            param.add(SJctrCreateIscsiTargetsSubWizard.class);

            SJctrDataObjectModel<?> dataModel = event.getSource();
            SJctrDataController dc = dataModel.getDataController();
            // Other data controllers get a parameter list holding only the wizard class, with no
            // preselected port.
            if(dc instanceof SJctrPortSelectDC){
            	SJctrPortSelectDC portIscsiSelDc = (SJctrPortSelectDC)dc;
            	
            	// 選択されたPortを取得
            	short portId = portIscsiSelDc.getSelectPort();
            	// The port is wrapped in a one-element SJmoPortIndex list so it fits the map's
            	// List values, stored under KEY_SELECTED_PORT_ID.
            	List<SJmoPortIndex> portIndexList = new ArrayList<SJmoPortIndex>();
            	SJmoPortIndex portIndex = new SJmoPortIndex();
            	portIndex.setSPort(portId);
            	portIndexList.add(portIndex);
            	
            	// パラメータとして送付する
            	Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            	paramMap.put("KEY_SELECTED_PORT_ID", portIndexList);	
            	param.add(paramMap);
            }

        	event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
	}
}
