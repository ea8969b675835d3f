/*
 * Backs the resource-group display that lists ports, with the same structure as the parity-group
 * display. It registers a summary, a port table and an action menu model under fixed keys, then
 * calls initListener. When a remove is requested, makeRemoveRS refuses resource group 0. Otherwise
 * it sorts the port rows selected in the COM_TABLE model, stores them as the group's ports and
 * passes the result to the remove-resources sub-wizard. The table model must be registered under
 * COM_TABLE before a remove, because it is looked up by that key and cast.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgSummaryModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscActionMenuModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTopTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.removeresources.SJctrRemoveResourcesSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgPortsDC extends SJctrRsgRscDC {

    /** The DISP_ID */
    private static final int DISP_ID = 0x2704;

    /**
     * Constructor.
     * 
     */
    public SJctrRsgPortsDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    private void initDataModel() {

        addDataObjectModel("COM_SUMMARY", new SJctrRsgSummaryModel());

        addDataObjectModel("COM_TABLE", new SJctrRsgPortsTopTableModel());

        addDataObjectModel("COM_ACTION_MENU", new SJctrRsgRscActionMenuModel());
    }

    @Override
    protected void makeRemoveRS(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        SJmoRSGInfo rsgInfo = getRsgInfo();
        // The check runs first, so a request on group 0 ends in an exception before any table data
        // is touched.
        if (0 == rsgInfo.getRsgId()) {
            // Resource remove cannot be carried out from the resource group 0.
            getLogUty().putlog("makeRemoveRS", "Resource remove cannot be carried out from the resource group 0.");
            SJctrError err = new SJctrError(207, 22, 105294);
            throw err.createException();
        }

        SJctrRsgPortsTopTableModel rsgsRscPortTable = (SJctrRsgPortsTopTableModel) getDataObjectModel("COM_TABLE");
        List<?> selectedRsgList = rsgsRscPortTable.getSelectedRowData();

        // The port rows are sorted in place into their natural order. A ClassCastException is
        // thrown if they do not implement Comparable toward each other.
        Collections.sort((List) selectedRsgList);

        SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
        rsgData.setRsgInfo(rsgInfo);
        // Ports go into the ports field, where the parity-group display fills vdevs. The ArrayList
        // cast must hold for the selected row list.
        rsgData.setPorts((ArrayList) selectedRsgList);

        SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
        List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
        rsgDataList.add(rsgParamInfo);
        
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // There is one SJctrRsgInfo entry, keyed by its class name, which is what the wizard
        // parameter map carries.
        param.put(SJctrRsgInfo.class.getName(), rsgDataList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveResourcesSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }
}
