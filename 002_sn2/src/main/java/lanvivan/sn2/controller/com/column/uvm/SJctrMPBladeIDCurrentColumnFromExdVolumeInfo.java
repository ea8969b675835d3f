/*
 * Shows the current MP blade ID of an external volume. getNeedModelData builds an RJiPGIndex from
 * the volume's FB4 and PG numbers and binary-searches the ownership list stored in modelData under
 * SJctrGetExternalVolumeOwnership.class, passing on the match or null. toDispString shows "?" for
 * null and the "AUTO" guidance text for blade ID -1. For any other ID it shows the ownership
 * utility's formatted ID.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExternalVolumeOwnership;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部LUN一覧のCurrent MP Blade ID カラム
 */
public class SJctrMPBladeIDCurrentColumnFromExdVolumeInfo
                                                extends SJctrColumn {

    public SJctrMPBladeIDCurrentColumnFromExdVolumeInfo(String key) {
        super(key);
        setPartsId("MP_BLADE_ID");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list 
            = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // No kind is requested here, yet getNeedModelData reads the ownership list keyed by
        // SJctrGetExternalVolumeOwnership.class from modelData.
        return list;
    }
    
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {
        
        ArrayList<Object> list = new ArrayList<Object>();
        EXDExternalVolumeOwnership ownership=null;

        SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo) index;
        // The raw list must be sorted in the order its elements compare with RJiPGIndex, because
        // it is binary-searched below.
        List targetList = modelData.get(SJctrGetExternalVolumeOwnership.class) ;

        RJiPGIndex rmiPgIndex = new RJiPGIndex() ;

        int fb4 = volume.getRmiExdVolumeInfo().getIFB4();
        int vpg = volume.getRmiExdVolumeInfo().getIPG();

        rmiPgIndex.setIFB4(fb4);
        rmiPgIndex.setIPG(vpg);

        // A negative result means no ownership entry has this FB4/PG pair, so ownership stays null
        // and the cell shows "?".
        int serch = Collections.binarySearch(targetList , rmiPgIndex);

        if(serch >=0){
            ownership = (EXDExternalVolumeOwnership)targetList.get(serch);
        }

        list.add(ownership);
        return list;
        
    }
    
    @Override
    public String toDispString(List<?> dataList) {

        String dispMpBladeId = "?";
        SJctrComUtility util = getTable().getComUtility();

        EXDExternalVolumeOwnership volume
                          = (EXDExternalVolumeOwnership)dataList.get(0);

        if(volume != null) {
            byte mpBladeId = volume.getCurrentMPBladeID();
            
            // A blade ID of -1 selects the localized "AUTO" text instead of a formatted ID.
            if (mpBladeId == -1) {
                dispMpBladeId = util.getGuidance("AUTO");
            } else {
                dispMpBladeId =  SJctrOwnerShipUtility.toMpBladeIdDisplay(util,mpBladeId);
            }
        }
        
        return dispMpBladeId;
        
    }
}
