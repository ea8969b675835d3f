/*
 * Column that shows the SSID of the LDEV each row stands for, where rows are LDEV indexes
 * themselves. getNeedModelData hands a shared utility the LDEV's LDKC, CU and LDEV numbers
 * together with the fetched SSID detail list. toDispString formats the result as hex text and
 * records each text with its number. getNumber maps the text back through that record.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * LDEVインデックスから取得するSSIDを扱うカラムクラス.  
 */
public class SJctrSSIDColumnFromLdevIndex extends SJctrColumn {
    	
    /**
     * Display string to SSID pairs, filled lazily by toDispString and sized to the table's row
     * count on creation.
     */
    protected Map<String, Integer> numberMap = null;
    
    public SJctrSSIDColumnFromLdevIndex(String id){
        super(id);
        setPartsId("SSID");
    }
  
    
    // ===========================================================================================
    // = 以下SJctrColumnクラスの拡張
    // ===========================================================================================
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetSsidDetail.class);
        return list;
    }


    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        
        Integer ssid = null;
        SJmoLdevIndex ldev = (SJmoLdevIndex)index;

        // SSID情報の取得
        List<SJmoSsidDetail> ssidDtlList = (List<SJmoSsidDetail>)modelData.get(SJmoGetSsidDetail.class);
        // The lookup receives the whole SSID detail list fetched under SJmoGetSsidDetail, and its
        // result, null or not, becomes the single element of the returned list.
        ssid = SJctrCVSUtility.getSSID(ldev.getSLdkc(), ldev.getSCu(),ldev.getSLdev(),ssidDtlList);
            
        // 取得されたデータをリストに詰めて返す
        list.add(ssid);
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
            // Storing the text with its number lets getNumber recover the numeric SSID from a
            // cell's display string.
            numberMap.put(ret,ssid);
        }
        
        return ret;
    }
    
    
    @Override
    protected long getNumber(Map<String, Object> dat){
        
        int  num = -1;
        String strNum = getString(dat);
        if( strNum.length() != 0 ){
            // Empty text, which toDispString returns for a null SSID, gives -1; any other text is
            // read back from numberMap, so toDispString must already have run for that value.
            num = numberMap.get(strNum);
        }
        return num;
    }
}
