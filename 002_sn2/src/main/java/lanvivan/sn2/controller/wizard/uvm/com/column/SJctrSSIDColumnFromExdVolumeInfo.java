/*
 * Column that shows, for each external volume row, the SSID of the first LDEV in the row's virtual
 * parity group. getNeedModelData finds the group through the virtual parity group manager, then
 * gets the SSID from the SSID manager. It returns a one-element list holding the SSID or null.
 * toDispString turns that value into hex text and records each text with its number in numberMap,
 * which getNumber reads later, so display strings must be produced before numeric lookups.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSsidManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 外部ボリューム情報から取得するSSIDを扱うカラムクラス.  
 */
public class SJctrSSIDColumnFromExdVolumeInfo extends SJctrColumn {
    	
    /**
     * Maps each displayed hex string back to its SSID; it is created lazily, sized to the table's
     * row count, when the first non-null SSID is formatted.
     */
    protected Map<String, Integer> numberMap = null;
    
    public SJctrSSIDColumnFromExdVolumeInfo(String id){
        super(id);
        setPartsId("SSID");
    }
  
    
    // ===========================================================================================
    // = 以下SJctrColumnクラスの拡張
    // ===========================================================================================
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);
        list.add(SJmoGetExDVirtualPgInfo.class);
        return list;
    }


    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        
        Integer ssid = null;
        SJmoLdevIndex ldev = null;
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;

        // 仮想Pgの取得
        SJctrVpgManager vpgMgr  = (SJctrVpgManager) modelData.get(SJctrVpgManager.class).get(0);
        EXDExternalVolume rmiExdVol = volumeInfo.getRmiExdVolumeInfo();
        // The group is looked up by the volume's IFB4 and IPG values; a null result leaves the
        // SSID null.
        SJmoExDPgInfo pgInfo = vpgMgr.getVpgInfo(rmiExdVol.getIFB4(),rmiExdVol.getIPG());
        
        // SSID取得用のLDEV取得
        if( (pgInfo != null) && (pgInfo.getSNumOfLdev() != 0) ){
            // The start LDEV is only read when the group has a non-zero LDEV count, so an empty
            // group also leaves the SSID null.
            ldev = pgInfo.getStartLdevId();
        }

        // SSID情報の取得
        if( ldev != null ){
            // The SSID manager is consulted only once a start LDEV exists; rows without one skip
            // this lookup entirely.
            SJctrSsidManager ssidMgr = (SJctrSsidManager)modelData.get(SJctrSsidManager.class).get(0);
            ssid = ssidMgr.getSsid(ldev);
        }
            
        // 取得されたデータをリストに詰めて返す
        list.add(ssid);
        // The list always holds exactly one element, possibly null, which toDispString reads at
        // index 0.
        return list;
    }
    
    @Override
    public String toDispString(List<?> dataList) {

        String ret = "";
        Integer ssid = (Integer)dataList.get(0);
        if( ssid != null ){
            ret = SJctrComUtility.toHexString(ssid, 4, true);
            // 表示文字列から数値を引けるようマップに詰める
            if( numberMap == null ){
                numberMap = new HashMap<String, Integer>(getTable().getRowCount());
            }
            // Rows sharing an SSID write the same key with the same value, so the map keeps one
            // entry per distinct display string.
            numberMap.put(ret,ssid);
        }
        
        return ret;
    }
    
    
    @Override
    protected long getNumber(Map<String, Object> dat){
        
        int  num = -1;
        String strNum = getString(dat);
        if( strNum.length() != 0 ){
            // A non-empty string is read back from numberMap as filled by toDispString; the empty
            // string, which is what a null SSID displays as, yields -1.
            num = numberMap.get(strNum);
        }
        return num;
    }
}
