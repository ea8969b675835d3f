/*
 * Backs the resource-group display that lists parity groups. The constructor registers a summary
 * model, a parity-group table model and an action menu model under fixed keys, then calls
 * initListener. On a remove request, makeRemoveRS takes the rows selected in the table, sorts
 * them, packs them with the current resource group and opens the remove-resources sub-wizard with
 * them. The table must be registered under COM_TABLE, because makeRemoveRS fetches it by that key
 * and casts it to the parity-group table type.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.paritygroups;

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
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTopTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.removeresources.SJctrRemoveResourcesSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgParityGroupsDC extends SJctrRsgRscDC {

    /** The DISP_ID */
    private static final int DISP_ID = 0x2702;

    /**
     * Constructor.
     * 
     */
    public SJctrRsgParityGroupsDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    private void initDataModel() {

        addDataObjectModel("COM_SUMMARY", new SJctrRsgSummaryModel());

        addDataObjectModel("COM_TABLE", new SJctrRsgPgsTopTableModel());

        addDataObjectModel("COM_ACTION_MENU", new SJctrRsgRscActionMenuModel());
    }

    @Override
    protected void makeRemoveRS(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        SJmoRSGInfo rsgInfo = getRsgInfo();
        // Group ID 0 is rejected before any table data is read, so no wizard is created for it.
        if (0 == rsgInfo.getRsgId()) {
            // Resource remove cannot be carried out from the resource group 0.
            getLogUty().putlog("makeRemoveRS", "Resource remove cannot be carried out from the resource group 0.");
            SJctrError err = new SJctrError(207, 22, 105294);
            throw err.createException();
        }

        SJctrRsgPgsTopTableModel rsgsRscPgTable = (SJctrRsgPgsTopTableModel) getDataObjectModel("COM_TABLE");
        List<?> selectedRsgList = rsgsRscPgTable.getSelectedRowData();

        // The list from the table model is sorted in place, so the wizard receives the selection
        // in natural order. The raw cast is there because the element type is unknown.
        // Collections.sort throws ClassCastException if the elements are not mutually Comparable.
        Collections.sort((List) selectedRsgList);

        SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
        rsgData.setRsgInfo(rsgInfo);
        // The selection is stored as the group's vdevs. The cast needs getSelectedRowData to
        // return an ArrayList at runtime.
        rsgData.setVdevs((ArrayList) selectedRsgList);

        SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
        List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
        rsgDataList.add(rsgParamInfo);
        
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The wizard reads its input from a map keyed by the SJctrRsgInfo class name, holding a
        // one-element list.
        param.put(SJctrRsgInfo.class.getName(), rsgDataList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveResourcesSubWizard.class, param);
        addUpdateDisp(wizardRelated);

    }
}
