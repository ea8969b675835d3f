/*
 * When the listened item becomes selected, builds parameters for the create-alternate-paths
 * sub-wizard and asks the event's source model to open it; a deselect does nothing. The controller
 * behind the source is used twice: as the holder of the COM_TABLE table model, and, by cast, as a
 * port-selection controller that supplies the chosen port. The first selected table row, an iSCSI
 * target, is paired with that port in one selection entry. That entry goes into a list keyed by
 * the entry class name, and the sub-wizard class and this map are sent in a MAKE_WIZARD message
 * event.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrItemSelectListenerCreateAltPathsIscsi implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        boolean bSelect = event.isSelect();
        if (bSelect) {

            //add sPort and iscsi target to the wizard parameter.
            List<SJctrCreateAltPathsSelectIT> paramList = new ArrayList<SJctrCreateAltPathsSelectIT>();

            SJctrDataController dc = event.getSource().getDataController();

            // get COM_TABLE from DataController.
            SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");

            // get Selected port from SJctrPortSelectDC.
            SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC) dc;
            
            // get iSCSI info from table.
            ArrayList<SJmoIscsiTargetInfo> iscsiList = new ArrayList<SJmoIscsiTargetInfo>();
            // Only the first selected row is used, so at least one row must be selected when the
            // event fires, and that row must hold an SJmoIscsiTargetInfo or the cast fails.
            iscsiList.add((SJmoIscsiTargetInfo) table.getSelectedRowData().get(0));

            //set selected Port and selected IscsiTarget.
            SJctrCreateAltPathsSelectIT selectIT = new SJctrCreateAltPathsSelectIT();
            selectIT.setSPort(ptSelDc.getSelectPort());
            selectIT.setAlPortIscsiTarget(iscsiList);
            paramList.add(selectIT);

            //create wizard parameter.
            Map<String, List<?>> paramMap = new HashMap<>();
            paramMap.put(SJctrCreateAltPathsSelectIT.class.getName(), paramList);

            SJctrDataObjectModel<?> dataModel = event.getSource();
            ArrayList<Object> param = new ArrayList<Object>();
            // The message parameter holds the sub-wizard class at index 0 and the parameter map at
            // index 1.
            param.add(SJctrCreateAltPathsSubWizard.class);
            param.add(paramMap);
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
