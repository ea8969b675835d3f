package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusDC;

/******************************************************************************************************************************
 *
 * Class Name:
 *    SJctrVirtualVolumesEventViewALUsSLUs
 *
 * Description:
 *    This class is the event to view A-LUs and S-LUs.
 ******************************************************************************************************************************/
public class SJctrVirtualVolumesEventViewALUsSLUs implements SJctrMessageEventListener {

    //private
    private SJctrVirtualVolumesDC    m_dataCtr = null;       // V-VOL data controller
    
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * Constructor
    *
    * @param dataCtr    : V-VOL data controller
    */
    public SJctrVirtualVolumesEventViewALUsSLUs(SJctrVirtualVolumesDC dataCtr)
    {
        // The data controller supplies the table model and dialog creation for this action.
        m_dataCtr = dataCtr;
    }

    /**
     * doMessageAction method: This method is the message action.
     *
     * @param event      :Event information
     * @param dstModel   :dest data model object
     */
    @Override
    public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
    {
        // Get the selected row data list
        SJctrTableDataModel tableModel = (SJctrTableDataModel)m_dataCtr.getDataObjectModel("COM_TABLE");

        // Unlike the wizard actions, there is no empty-selection check here, so the dialog opens
        // even when the list is empty.
        List<Object> selectData = tableModel.getSelectedRowDataOrder();
        
        // The selected rows are passed to the dialog as they are, without copying or casting them,
        // so any row type reaches the dialog unchanged.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        
        // Set the dispData to be displayed in the subwindow.
        param.put("KEY_SELECT_LDEV_INDEX", selectData);

        //Create dialog object
        SJctrRelatedDispDataObject dialogRelated = m_dataCtr.createDialog(SJctrViewAlusSlusDC.class, param);

        //Add sub task
        m_dataCtr.addUpdateDispFromPLVVol(dialogRelated);
    }
}
