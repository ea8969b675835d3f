package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/******************************************************************************************************************************
 *
 * Class Name:
 *    SJctrVirtualVolumesEventRestoreLdevs
 *
 * Description:
 *   This class is the event to restore LDEVs.
 ******************************************************************************************************************************/
public class SJctrVirtualVolumesEventRestoreLdevs implements SJctrMessageEventListener {

    //private
    private SJctrVirtualVolumesDC            m_dataCtr = null;       // V-VOL data controller

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     *
     * @param dataCtr    : V-VOL data controller
     */
    public SJctrVirtualVolumesEventRestoreLdevs(SJctrVirtualVolumesDC dataCtr) {
        // The data controller supplies the table model, the log utility and the factory for the
        // sub wizard, so it must be non-null before any event is handled.
        m_dataCtr = dataCtr;
    }

    /**
     * doMessageAction method: This method is the messageaction.
     *
     * @param event      :Event information
     * @param dstModel   :dest data model object
     */
    @Override
    public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

            //Create dispId
            ArrayList dispId = new ArrayList<Integer>();

            //Add dispId
            dispId.add(new Integer(2307));

            // The cast assumes the controller registered a SJctrVirtualVolumesTableModel under
            // "COM_TABLE"; any other type there throws ClassCastException.
            SJctrVirtualVolumesTableModel tableModel = (SJctrVirtualVolumesTableModel)m_dataCtr.getDataObjectModel("COM_TABLE");
            // Rows come back in selection order, and the wizard receives them in that same order.
            List<Object> selectData = tableModel.getSelectedRowDataOrder();
            int size = selectData.size();

            // data check
            if(0 == size ){
                // With no rows selected only a log line is written and no wizard opens, so the
                // action is a no-op.
                m_dataCtr.getLogUty().putlog("doMessageAction", "Not selected" );
            } else {

                ArrayList<Object> ldevIdxList = new ArrayList<Object>(size);
                //Create to be transferred data
                for(int iListCnt = 0; iListCnt < size; iListCnt++){

                    // Every selected row must be an SJmoLdevDetail; a row of another type throws
                    // ClassCastException before the wizard is created.
                    SJmoLdevDetail ldevDtl = (SJmoLdevDetail)selectData.get(iListCnt);

                    //Add LDEV detail
                    ldevIdxList.add(ldevDtl);
                }

                Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
                // The restore wizard reads its targets from this key, so the key string must match
                // what the wizard expects.
                dataMap.put("KEY_SELECT_LDEV_INDEX", ldevIdxList);

                //Create sub wizard object
                SJctrRelatedDispDataObject restLdevsSubWizard = m_dataCtr.createWizard(SJctrRestoreSubWizard.class, dataMap);

                //Add sub task
                m_dataCtr.addUpdateDispFromPLVVol(restLdevsSubWizard);
            }
    }
}
