/*
 * Opens the create-LDEVs sub-wizard for the pool currently selected in the shared data controller,
 * without reading any table rows. The selected pool ID from the controller is wrapped in a new
 * pool detail that carries only that ID. That detail goes into the wizard's input map under
 * "KEY_SELECT_POOL_INDEX", and a one-element display-ID list goes under "KEY_SELECT_DISPID". The
 * controller builds the wizard from its class and that map, then registers it for display. No
 * selection check is made, so whatever pool ID the controller returns is passed on.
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
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * LDev情報画面 POP-UP画面表示イベント CreateLdev
 */
public class SJctrVirtualVolumesEventCreateLdevs implements SJctrMessageEventListener {

    ////////////////////////////////////////////////////////////////////////
    // private member
    private SJctrVirtualVolumesDC   m_dataCtr       = null;

    ////////////////////////////////////////////////////////////////////////
    // public method

    /**
     * constractor
     */
    public SJctrVirtualVolumesEventCreateLdevs( SJctrVirtualVolumesDC dataCtr ) {

        // The controller is the source of the selected pool and the factory and registry for the
        // wizard on each event.
        m_dataCtr = dataCtr;

        return;
    }


    @Override
    public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        ArrayList   dispId;

        dispId  = new ArrayList();

        // Here the display ID is wrapped in an SJctrDispID and, unlike the other vvol events, is
        // actually sent to the wizard under "KEY_SELECT_DISPID".
        SJctrDispID  iDisp = new SJctrDispID( 2307 );
        dispId.add( iDisp );
        // 選択されているプールID
        int iPoolID = m_dataCtr.getSelectPool();
        // 選択されたプール
        SJmoPoolDetail poolDtl  = new SJmoPoolDetail();
        // Only the pool ID is set on this fresh detail; its other fields keep the values its
        // constructor leaves.
        poolDtl.setPoolId(iPoolID);
        ArrayList<Object> poolIdxList = new ArrayList<Object>();
        // A one-element list holds the pool because the map's values must be lists.
        poolIdxList.add(poolDtl);
        Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
        dataMap.put( "KEY_SELECT_DISPID", dispId );
        dataMap.put( "KEY_SELECT_POOL_INDEX",  poolIdxList);

        // ｳｨｻﾞｰﾄﾞ表示有効化,表示
        SJctrRelatedDispDataObject cretLdevsSubWizard = m_dataCtr.createWizard( SJctrCreateLDEVsSubWizard.class, dataMap );

        // The wizard only reaches the display update once it is passed to the controller here.
        m_dataCtr.addUpdateDispFromPLVVol( cretLdevsSubWizard );

        return;
    }

}
