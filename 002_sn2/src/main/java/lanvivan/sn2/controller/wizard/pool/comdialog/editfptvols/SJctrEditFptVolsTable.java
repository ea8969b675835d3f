/*
 * Feeds the edit-volumes dialog table from LDEV details already held in the data controller's
 * proxy cache under KEY_NEWLDEV_DETAIL, not from a model request, since the filter is empty and
 * the range null. setModelData discards the fetched results, hands the base class an empty map,
 * and then registers the cached list as basic data for SJmoGetLdevDetail. getBasicDataList works
 * on a sorted copy of that same cache. It also pushes three more controller caches as basic data
 * and sets the mainframe and open volume flags from the emulation types it finds.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolNameFromFptLdevColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Edit Fpt Volumes Dialog Table Controller.
 */
public class SJctrEditFptVolsTable extends SJctrTableDataModel implements SJctrCVSMacro, SJctrCreateLDEVsDef {

    /**
     * コンストラクター
     */
    public SJctrEditFptVolsTable() {
        super( true );
    }

    @Override
    public Object getDataObject(SJctrDataObject inputObject) {

        // With no rows there is nothing to resolve, so null is returned without asking the base
        // class.
        if ( this.getRowCount() == 0 ) {
            return null;
        }

        return super.getDataObject( inputObject );
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        SJctrEditFptVolsDC dc = (SJctrEditFptVolsDC)this.getDataController();
        // Copying the cached list lets the sort below reorder rows without changing the order held
        // in the proxy cache; the cache must hold a list here, since a null would make the
        // ArrayList constructor throw.
        ArrayList basicDataList = new ArrayList( dc.getProxy().getCache( SJctrEditFptVolsDC.KEY_NEWLDEV_DETAIL ) );

        setBasicData(KEY_CLASS_GETRSGDETAIL, dc.getCache( KEY_CLASS_GETRSGDETAIL ) );
        setBasicData(KEY_CLASS_GETHUVMVDKC, dc.getCache( KEY_CLASS_GETHUVMVDKC ) );
        setBasicData(KEY_CLASS_GETHUVMVLDEV, dc.getCache( KEY_CLASS_GETHUVMVLDEV ) );

        boolean bMFFlg = false;
        boolean bOpenFlg = false;
        // Each flag can only turn on. For example, a list with one open and one mainframe LDEV
        // ends with both flags true, and elements that are not SJctrLDEVDetail leave both flags
        // untouched though they stay in the list.
        for( int iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {
            if( basicDataList.get( iCnt ) instanceof SJctrLDEVDetail ) {
                SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)basicDataList.get( iCnt );
                String sEmu = this.getComUtility().getCVSUtility().getEmulationTypeName( ldevDetail.getIEmulationType() );
                if( this.getComUtility().getCVSUtility().isOpen( sEmu ) ) {
                    bOpenFlg = true;
                } else if( !this.getComUtility().getCVSUtility().isOpen( sEmu ) ) {
                    bMFFlg = true;
                }
            }
        }

        // Sorting uses the elements' natural ordering, so every element of the cached list must be
        // Comparable with the others or this throws ClassCastException.
        Collections.sort( basicDataList );

        // The flags are set only after the loop, so they describe the whole list rather than one
        // element.
        setCapacityFlg( true );
        setMainframeVolumeFlg( bMFFlg );
        setOpenVolumeFlg( bOpenFlg );
        return basicDataList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void initTable() {

        this.addColumn( new SJctrLdevIdFromLdevDetailColumn( "COM_COL_LDEVID" ) );
        this.addColumn( new SJctrLdevNameFromLdevDetailColumn( "COM_COL_LDEVNAME" ) );
        this.addColumn( new SJctrPoolNameFromFptLdevColumn( "COM_COL_POOLNAME" ) );
        this.addColumn( new SJctrCapacityColumnFromLdevDetail( "COM_COL_LDEVCAP" ) );
        this.addColumn( new SJctrVolumeTypeFromLdevDetailColumn( "COM_COL_VOLTYPE" ) );
        this.addColumn( new SJctrSSIDFromLDEVDetailColumn( "COM_COL_SSID" ) );
        this.addColumn( new SJctrRsgFromLdevDetailColumn( "COM_COL_RSGNAME" ) );

        // This column is built apart from the others so its parts id can be set before it is
        // added; it is added last, after the seven other columns.
        SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev =
            new SJctrVssModelSNoLdevColumnFromVirtualDKC( "COM_COL_V_STORAGE_SYSTEM" );
        vssMdlSNoLdev.setPartsId( "VDKC" );

        this.addColumn( vssMdlSNoLdev );
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
        // The results in models are never used: the base class always receives an empty map, and
        // rows come only from the cache read below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData( map );
        List<?> basicDataList = this.getDataController().getProxy().getCache( SJctrEditFptVolsDC.KEY_NEWLDEV_DETAIL );

        // A missing or empty cache is only logged, and no basic data is registered for
        // SJmoGetLdevDetail in that case.
        if( basicDataList == null || basicDataList.size() == 0 ) {
            this.getLogUty().putlog( "setModelData", "confirmData not found" );
        } else {
            setBasicData( SJmoGetLdevDetail.class, basicDataList );
        }
    }
}
