/*
 * Opens the unmap-LUNs sub-wizard for the LDEV rows selected in the virtual volumes table. It
 * reads the selected rows from the shared data controller's "COM_TABLE" model, casts each to an
 * LDEV detail and copies them in order into a list. That list is stored under
 * "KEY_LDEVDTL_TO_DELLUN", a key that differs from the one the other vvol events use. The
 * controller builds the wizard from that map and then registers it for display. When nothing is
 * selected, only a log line is written.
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
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDev情報画面 POP-UP画面表示イベント Delete LUN Pathes
 */
public class SJctrVirtualVolumesEventDeleteLunPaths implements SJctrMessageEventListener {

    ////////////////////////////////////////////////////////////////////////
    // private member
    private SJctrVirtualVolumesDC   m_dataCtr       = null;

    ////////////////////////////////////////////////////////////////////////
    // public method

    /**
     * constractor
     */
    public SJctrVirtualVolumesEventDeleteLunPaths( SJctrVirtualVolumesDC dataCtr ) {

        // The controller is used on every event to reach the table model, build the wizard and
        // register it.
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
        // The cast requires a SJctrVirtualVolumesTableModel under "COM_TABLE"; another type throws
        // ClassCastException.
        SJctrVirtualVolumesTableModel tableModel = (SJctrVirtualVolumesTableModel)m_dataCtr.getDataObjectModel( "COM_TABLE");
        List<Object> selectData = tableModel.getSelectedRowDataOrder();
        // Zero selected rows end the action after logging, and no unmap wizard is built.
        if( 0 == selectData.size() ){
            m_dataCtr.getLogUty().putlog("doMessageAction", "Not eselected");
        } else {
            ArrayList<Object> ldevIdxList = new ArrayList<Object>(selectData.size());
            for( int iListCnt = 0; iListCnt < selectData.size(); iListCnt++ ){
                // Each row must be an SJmoLdevDetail; two selected rows give [first, second] in
                // the order the model returned.
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)selectData.get(iListCnt);
                ldevIdxList.add(ldevDtl);
            }



            Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
            // 選択されているLDEVリスト
            dataMap.put( "KEY_LDEVDTL_TO_DELLUN", ldevIdxList );

            // ｳｨｻﾞｰﾄﾞ表示有効化
            SJctrRelatedDispDataObject delLunPathsSubWizard = m_dataCtr.createWizard( SJctrUnmapLUNsSubWizard.class, dataMap );

            // The created wizard reaches the display update only through this call.
            m_dataCtr.addUpdateDispFromPLVVol( delLunPathsSubWizard );
        }
        return;
    }
}
