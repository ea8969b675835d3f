package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertyDC;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <br><b>Class Name:</b><br>
 *    SJctrVirtualVolumesEventViewTierInformation<br>
 * <b>Description:</b><br>
 *    This class is the event to enable you to view the tiering information.
 */
public class SJctrVirtualVolumesEventViewTierInformation implements SJctrMessageEventListener {

    /** Member variable, data controller for V-Vol */
    private SJctrVirtualVolumesDC    m_dataCtr    = null;

    /**
     * <br><b>Method:</b><br>
     *    Constructor.
     *
     * @param dataCtr : data controller for V-Vol
     */
    public SJctrVirtualVolumesEventViewTierInformation(SJctrVirtualVolumesDC dataCtr) {
        // The data controller supplies the table model, the selected pool and dialog creation for
        // this action.
        m_dataCtr = dataCtr;
    }

    /**
     * <br><b>Method:</b><br>
     *    This method is the event action.
     *
     * @param event    : Event information.
     * @param dstModel : Dest data model object.
     */
    @Override
    public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        // Keeps the value 0 unless exactly one row is selected; in that case it is replaced by the
        // controller's selected pool.
        int iPoolID = 0;

        // Created on every call, but it is filled and passed on only when exactly one row is
        // selected.
        SJmoPoolIndex poolIndex = new SJmoPoolIndex();

        // Create to be transferred data list.
        ArrayList transDataList = new ArrayList<Object>();

        // The list passed to the dialog starts with 2307, then holds the pool index and then the
        // selected LDEV indexes, in that order.
        transDataList.add(Integer.valueOf(2307));

        SJctrTableDataModel tableModel = (SJctrTableDataModel)m_dataCtr.getDataObjectModel("COM_TABLE");
        // Uses getSelectedRowData, not the selection-ordered variant used by the other actions.
        List<Object> selectData = tableModel.getSelectedRowData();
        int size = selectData.size();

        // data check
        if (size != 1) {
            // Tier information is shown for exactly one row; zero rows or several rows only log
            // and open nothing.
            m_dataCtr.getLogUty().putlog("makeViewTierInfomation", "Not selected");

        } else {
            // Built but never put into the map, so the dialog never receives this list.
            ArrayList<Object> poolIndexList = new ArrayList<Object>();

            // get pool ID.
            iPoolID = m_dataCtr.getSelectPool();

            // Add POOL_ID
            poolIndex.setPoolId(iPoolID);
            poolIndexList.add(poolIndex);
            // The pool index goes second in the transfer list, directly after 2307 and before any
            // LDEV.
            transDataList.add(poolIndex);

            // Filled alongside the transfer list but never passed on.
            ArrayList<Object> ldevIndexList = new ArrayList<Object>(selectData.size());

            //Create data for transfer
            for (Object rowObj : selectData) {
                //Add LDEV index
                ldevIndexList.add((SJmoLdevIndex)rowObj);

                // The selected row must be an SJmoLdevIndex; another row type throws
                // ClassCastException before the dialog is created.
                transDataList.add((SJmoLdevIndex)rowObj);
            }

            Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
            // With one row selected the list holds three entries: 2307, the pool index and one
            // LDEV index.
            dataMap.put("COM_PBTSM_TIER_INFO", transDataList);

            // Create related dialog object
            SJctrRelatedDispDataObject viewTierInfoDC = m_dataCtr.createDialog(SJctrTierPropertyDC.class, dataMap);

            // Add sub task
            m_dataCtr.addUpdateDispFromPLVVol(viewTierInfoDC);

        }
    }
}
