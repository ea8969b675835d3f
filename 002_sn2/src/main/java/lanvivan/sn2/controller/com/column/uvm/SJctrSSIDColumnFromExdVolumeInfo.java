/*
 * Produces the SSID column for external volume rows. getNeedModelData finds the volume's parity
 * group by its FB4 and PG values in the virtual parity group list. When that group holds LDEVs, it
 * takes the group's starting LDEV and resolves its SSID from the SSID detail list, yielding an
 * Integer or null. toDispString shows the value as hex and caches each shown string against its
 * number. getNumber can only map back strings that toDispString has already cached, so display
 * must run before getNumber.
 */
package lanvivan.sn2.controller.com.column.uvm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

public class SJctrSSIDColumnFromExdVolumeInfo extends SJctrColumn {

    /**
     * Created on the first non-null SSID that toDispString shows, sized to the table's row count.
     * The keys are exactly the strings toDispString returns.
     */
    protected Map<String, Integer> numberMap = null; // displayed hex string -> SSID value

    public SJctrSSIDColumnFromExdVolumeInfo(String key) {
        super(key);
        setPartsId("SSID");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);
        list.add(SJmoGetExDVirtualPgInfo.class);
        list.add(SJmoGetSsidDetail.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        Integer ssid = null;

        SJmoLdevIndex ldev = null;
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;
        // Only the first element of the virtual parity group data is read, and its external-device
        // group list is the one searched.
        SJmoExDVirtualPgInfo vpginfo = (SJmoExDVirtualPgInfo)modelData.get(SJmoGetExDVirtualPgInfo.class).get(0);
        ArrayList<?> exdVpgList = vpginfo.getAlVpgForExd();

        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(volumeInfo.getRmiExdVolumeInfo().getIFB4());
        pgIndex.setPG(volumeInfo.getRmiExdVolumeInfo().getIPG());
        SJmoExDPgInfo exdPGInfo = null;
        // binarySearch uses the elements' natural ordering, so the list must already be sorted the
        // way SJmoPgIndex compares. A negative result means there is no matching group, and
        // exdPGInfo stays null.
        int searchId = Collections.binarySearch(exdVpgList, pgIndex);
        if (searchId >= 0){
            exdPGInfo = (SJmoExDPgInfo)exdVpgList.get(searchId);
        }
        // A group with zero LDEVs gives no starting LDEV, so the SSID stays null.
        if ((exdPGInfo != null)
            && (exdPGInfo.getSNumOfLdev() != 0)){
            ldev = exdPGInfo.getStartLdevId();
        }

        if (ldev != null){
            List<SJmoSsidDetail> ssidList = (List<SJmoSsidDetail>)modelData.get(SJmoGetSsidDetail.class);
            // The SSID is resolved from the starting LDEV's LDKC, CU and LDEV numbers against the
            // SSID detail list.
            ssid = SJctrCVSUtility.getSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ssidList);
        }

        // The result always has one element, which may be null; toDispString renders null as an
        // empty string.
        list.add(ssid);
        return list;
    }


    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public String getInputFormat() {
        // Accepts one to four hex digits in either case, so "1a" and "FFFF" pass and a five-digit
        // value fails.
        return "^([0-9A-Fa-f]{1,4})$";
    }
    
    /**
     * Convert the Data into a string type.
     * <p>
     * The designated class implements this method, and the class which is in
     * getNeedModelKind processes data.
     * 
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "";
        Integer ssid = (Integer)dataList.get(0);
        if (ssid != null){
            // Formatting to width 4 is done by SJctrComUtility.toHexString.
            ret = SJctrComUtility.toHexString(ssid.intValue(), 4, true);

            //キャッシュに値保持
            if (numberMap == null){
                numberMap = new HashMap<String, Integer>(this.getTable().getRowCount());
            }
            // The same string shown twice maps to the same SSID, so re-putting it is harmless.
            numberMap.put(ret, ssid);            
        }
        return ret;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // An empty display string, meaning no SSID was found, yields -1.
        int ret = -1;
        String strNum = getString(dat);
        if(strNum.length() != 0){
            ret = numberMap.get(strNum);
        }
        return ret;
    }
}
