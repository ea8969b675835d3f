package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/******************************************************************************************************************************
 *
 * Class Name:
 *      SJctrVirtualVolumesEventShredLdevs
 *
 * Description:
 *    This class is the event to shred LDEVs.
 ******************************************************************************************************************************/
public class SJctrVirtualVolumesEventShredLdevs implements SJctrMessageEventListener {

    //private
    private SJctrVirtualVolumesDC            m_dataCtr = null;       // V-VOL data controller

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     *
     * @param dataCtr    : V-VOL data controller
     */
    public SJctrVirtualVolumesEventShredLdevs(SJctrVirtualVolumesDC dataCtr) {
        // The data controller supplies the table model, the log utility and the factory for the
        // shred wizard, so it must be non-null.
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
            // An empty selection only writes a log line; no shred wizard is opened and nothing is
            // queued.
            m_dataCtr.getLogUty().putlog("doMessageAction", "Not eselected" );
        } else {

            // Sized to the selection count, since exactly one entry is added per selected row.
            ArrayList<Object> ldevIdxList = new ArrayList<Object>(size);
            //Create to be transferred data
            for(int iListCnt = 0; iListCnt < size; iListCnt++){

                // Each selected row must be an SJmoLdevDetail; any other row type throws
                // ClassCastException and stops the action.
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)selectData.get(iListCnt);

                //Add LDEV detail
                ldevIdxList.add(ldevDtl);
            }

            // The map is the only data handed to the wizard; it carries one list under one key.
            Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
            // The shred wizard looks up its LDEVs under this key, so renaming it here alone would
            // leave the wizard with no targets.
            dataMap.put("KEY_SELECT_LDEV_INDEX", ldevIdxList);

            //Create sub wizard object
            SJctrRelatedDispDataObject shrdLdevsSubWizard = m_dataCtr.createWizard(SJctrShredLDEVSubWizard.class, dataMap);

            //Add sub task
            m_dataCtr.addUpdateDispFromPLVVol(shrdLdevsSubWizard);
        }
    }
}
