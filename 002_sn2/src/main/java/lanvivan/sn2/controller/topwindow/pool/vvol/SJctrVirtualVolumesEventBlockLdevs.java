/*
 * Opens the block sub-wizard for the LDEV rows selected in the virtual volumes table when this
 * listener receives a message event. The shared data controller supplies the "COM_TABLE" table
 * model, whose selected rows are cast to LDEV details and copied into a list. That list goes into
 * a map under "KEY_SELECT_LDEV_INDEX". The controller builds the wizard from its class and the
 * map, and the wizard is then handed back to the controller to register for display. An empty
 * selection only writes a log line.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDev情報画面 POP-UP画面表示イベント Block Ldev
 */
public class SJctrVirtualVolumesEventBlockLdevs implements SJctrMessageEventListener {

    ////////////////////////////////////////////////////////////////////////
    // private member
    private SJctrVirtualVolumesDC   m_dataCtr       = null;

    ////////////////////////////////////////////////////////////////////////
    // public method

    /**
     * constractor
     */
    public SJctrVirtualVolumesEventBlockLdevs( SJctrVirtualVolumesDC dataCtr ) {

        // doMessageAction uses this controller on each call to read the table model, create the
        // wizard and register it.
        m_dataCtr = dataCtr;
        return;

    }

    @Override
    public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        ArrayList   dispId;
        Integer     iDisp;

        dispId  = new ArrayList();
        iDisp   = Integer.valueOf( 2307 );
        dispId.add( iDisp );
        // The cast requires the model stored under "COM_TABLE" to be a
        // SJctrVirtualVolumesTableModel; any other type throws ClassCastException here.
        SJctrVirtualVolumesTableModel tableModel = ( SJctrVirtualVolumesTableModel )m_dataCtr.getDataObjectModel("COM_TABLE");
        List<Object> selectData = tableModel.getSelectedRowDataOrder();
        // With zero selected rows the action only logs and returns, so no wizard is created.
        if( 0 == selectData.size() ){
            m_dataCtr.getLogUty().putlog("doMessageAction", "Not eselected");
        } else {
            ArrayList<Object> ldevIdxList = new ArrayList<Object>(selectData.size());
            for( int iListCnt = 0; iListCnt < selectData.size(); iListCnt++ ){
                // Every selected row must be an SJmoLdevDetail. The list keeps the order returned
                // by getSelectedRowDataOrder, so rows returned as A then B reach the wizard as [A,
                // B].
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)selectData.get(iListCnt);
                ldevIdxList.add(ldevDtl);
            }



            Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
            // 選択されているLDEVリスト
            dataMap.put( "KEY_SELECT_LDEV_INDEX", ldevIdxList );

            // ｳｨｻﾞｰﾄﾞ表示有効化,表示
            SJctrRelatedDispDataObject blkLdevsSubWizard = m_dataCtr.createWizard( SJctrBlockeadSubWizard.class, dataMap );

            // Creating the wizard does not show it by itself; this call passes the new wizard to
            // the controller's display update.
            m_dataCtr.addUpdateDispFromPLVVol( blkLdevsSubWizard );
        }

        return;
    }

}
