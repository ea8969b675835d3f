package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Handles the action to stop reclaiming zero pages on the selected V-VOLs by opening the
 * stop-zero-page sub wizard with those rows.
 */
public class SJctrVirtualVolumesEventStopReclaimingZeroPages implements SJctrMessageEventListener {


    //private
    private SJctrVirtualVolumesDC            m_dataCtr = null;       // V-VOL data controller

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     *
     * @param dataCtr    : V-VOL data controller
     */
    public SJctrVirtualVolumesEventStopReclaimingZeroPages(SJctrVirtualVolumesDC dataCtr) {
        // The data controller supplies the table model, logging and wizard creation for this
        // action.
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

        // Get table model
        SJctrVirtualVolumesTableModel tableModel = (SJctrVirtualVolumesTableModel)m_dataCtr.getDataObjectModel("COM_TABLE");

        // Get the selected row data list
        List<Object> selectData = tableModel.getSelectedRowDataOrder();

        // Obtain number of selections
        int size = selectData.size();

        // data check
        if(0 == size ){
            // With no selection nothing is started; the event only leaves a log entry.
            m_dataCtr.getLogUty().putlog("doMessageAction", "Not eselected" );
        } else {

            // One entry per selected row, so the list never needs to grow.
            ArrayList<Object> ldevIdxList = new ArrayList<Object>(size);
            //Create to be transferred data
            for(int iListCnt = 0; iListCnt < size; iListCnt++){

                // Rows are expected to be SJmoLdevDetail; a different row type fails here with
                // ClassCastException.
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)selectData.get(iListCnt);

                //Add LDEV detail
                ldevIdxList.add(ldevDtl);
            }

            // The wizard receives its LDEVs through this map under the shared key.
            Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
            dataMap.put("KEY_SELECT_LDEV_INDEX", ldevIdxList);

            //Create sub wizard object
            SJctrRelatedDispDataObject stpRclmZeroPgsSubWizard = m_dataCtr.createWizard(SJctrStopZeroPageSubWizard.class, dataMap);

            //Add sub task
            m_dataCtr.addUpdateDispFromPLVVol(stpRclmZeroPgsSubWizard);
        }
    }
}
