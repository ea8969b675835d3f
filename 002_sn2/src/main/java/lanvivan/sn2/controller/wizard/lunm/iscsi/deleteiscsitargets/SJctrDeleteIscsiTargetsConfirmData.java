package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * This holds what is carried from the selection step to the confirmation screen. It is
 * serializable, so the list elements and map values must be serializable too.
 */
public class SJctrDeleteIscsiTargetsConfirmData implements Serializable{

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 4705416881843760736L;

    // iSCSI Target information list.
    List<SJmoIscsiTargetInfo> iscsitargetList = null;

    // The other information required when displaying.
    Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * Acquire iSCSI Target information list.
     *
     * @return iSCSI Target information list
     */
    public List<SJmoIscsiTargetInfo> getIscsiTargetList() {
        return iscsitargetList;
    }

    /**
     * Set iSCSI Target information list.
     *
     * @param setList iSCSI Target information list.
     */
    public void setIscsiTargetList(List<SJmoIscsiTargetInfo> setList) {
        // The list is stored as given, not copied, so the caller and the confirmation screen share
        // and sort the same instance.
        iscsitargetList = setList;
    }

    /**
     * Acquire the other required information when displaying.
     *
     * @return Map with the other required information when displaying
     */
    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * Set the other required information when displaying.
     *
     * @param dc Data controller to acquire the information from
     */
    public void setNeedData(SJctrDataController dc){
        // The confirmation screen later reads these classes by their class names: port detail and
        // port attributes for the table, and RSG data for the Details dialog.
        List<Class<?>> clazzList=Arrays.asList(SJmoGetPortDetail.class, SJmoGetPortAttributeInfo.class, SJmoGetRSGgetAllRsgs.class);
        SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
    }

}
