/*
 * Counts the ports shown in the Port Condition summary and stores the totals for display.
 * makeDataModel skips HNAS ports, looks each remaining port up in the resource port index list and
 * then in the LED status list, and sorts it into Not Available, Connected or Not Connected.
 * setCreateSummaryData must be called first, because makeDataModel reads the three lists it
 * stores. Both lookup lists are searched with Collections.binarySearch, so they must already be
 * sorted in the order their elements compare against a port detail.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * [Port Condition]画面のサマリ部分のデータモデル
 */
public class SJctrPortConditionSummaryModel extends SJctrSimpleDataModel {
    /**
     * These stay null until setCreateSummaryData runs, so calling makeDataModel before it throws a
     * NullPointerException at the loop.
     */
    private List<SJmoPortDetail> portDetailList = null;
    private List<SJmoPortIndex> resourcePortIndexList = null;
    private List<SJctrDKCKgetPortLEDStatusInfo> portLEDInfoList = null;

    /**
     * Keys under which makeDataModel stores each count in the managed data object, as a decimal
     * string.
     */
    public static final String KEY_NUM_OF_CONCT     = "COM_NUM_OF_CONCT";
    public static final String KEY_NUM_OF_NOT_CONCT = "COM_NUM_OF_NOT_CONCT";
    public static final String KEY_NUM_OF_NOT_AVAIL = "COM_NUM_OF_NOT_AVAIL";

    @Override
    public void makeDataModel() {
        int countNotAvailable = 0;
        int countConect       = 0;
        int countNotConect    = 0;

        // Example: four ports, one HNAS (skipped), one missing from the resource list, one with
        // LED status 2 and one with status 7 give Not Available 1, Connected 1, Not Connected 0.
        for (SJmoPortDetail portDetail : portDetailList) {
            byte kind = portDetail.getByPortKindNo();
            if ( SJctrPortUtility.isHnasPort( kind ) == true ) {
                /* HNAS Port */
                continue ;
            }
            // A port absent from the resource list is counted as Not Available, but a port present
            // there with no LED entry falls into no bucket.
            int resourcePortIndex = Collections.binarySearch(resourcePortIndexList, portDetail);
            if (resourcePortIndex >= 0) {
                int portLEDIndex = Collections.binarySearch(portLEDInfoList, portDetail);
                if (portLEDIndex >= 0) {
                    SJctrDKCKgetPortLEDStatusInfo portLEDInfo = portLEDInfoList.get(portLEDIndex);
                    int iPortLEDStatus = portLEDInfo.getPortLEDStatus();
                    // Statuses 1, 2 and 3 map to the three counters; any other value is only
                    // logged as a warning and adds to no total.
                    switch (iPortLEDStatus) {
                    //ポートLED情報がNotAvailable
                    case 1:
                        countNotAvailable++;
                        break;

                    //ポートLED情報がInserted（Enable）
                    case 2:
                        countConect++;
                        break;

                    //ポートLED情報がNotInserted（Disable）
                    case 3:
                        countNotConect++;
                        break;

                    default:
                        SJctrLogUty.warn(SJctrPortConditionSummaryModel.class.getSimpleName(), "makeDataModel", "Port LED Status : Unknown(" + iPortLEDStatus + ")");
                        break;
                    }
                }
            }
            else {
                countNotAvailable++;
            }
        }

        SJctrLogUty.info(SJctrPortConditionSummaryModel.class.getSimpleName(), "makeDataModel", "Not Available : " + countNotAvailable + ", Available (Connected) : " + countConect + ", Available (Not Connected) : " + countNotConect);

        // Counts are written as strings, so readers of these keys get text such as "3", not
        // Integer objects.
        SJctrDataObject summaryData = getManageData();
        summaryData.setData(KEY_NUM_OF_CONCT, Integer.toString(countConect)) ;
        summaryData.setData(KEY_NUM_OF_NOT_CONCT, Integer.toString(countNotConect)) ;
        summaryData.setData(KEY_NUM_OF_NOT_AVAIL, Integer.toString(countNotAvailable)) ;
    }

    /**
     * Keeps the caller's list references as they are; changes the caller makes before
     * makeDataModel runs are seen by it.
     */
    public void setCreateSummaryData(List<SJmoPortDetail> portDetailList, List<SJmoPortIndex> resourcePortIndexList
    , List<SJctrDKCKgetPortLEDStatusInfo>  portLEDInfoList) {
        this.portDetailList = portDetailList;
        this.resourcePortIndexList = resourcePortIndexList;
        this.portLEDInfoList = portLEDInfoList;
    }

}
