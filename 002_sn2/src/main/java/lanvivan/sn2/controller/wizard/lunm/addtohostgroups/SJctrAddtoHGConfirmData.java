/*
 * Serializable carrier for the add-to-host-group wizard's data: the chosen port/host-group keys,
 * the chosen WWNs, and port detail and attribute lists. Every list is null until set and is stored
 * by reference.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Serialization only succeeds if the objects held in these lists are serializable too.
 */
public class SJctrAddtoHGConfirmData implements Serializable {
    /**
     * Read by the confirm controller and the sub-wizard, which require this list and wwnList to be
     * non-empty.
     */
    List<SJctrPortHostGroupTableKey> portHGTblKeyList = null;
    List<SJmoWwn> wwnList = null;
    List<SJmoPortDetail> portDetailList = null;
    List<SJmoPortAttributeInfo> portAttributeList = null;

    /**
     * @return portHGTblKeyList
     */
    public List<SJctrPortHostGroupTableKey> getPortHGTblKeyList() {
        return portHGTblKeyList;
    }

    /**
     * @param portHGTblKeyList セットする portHGTblKeyList
     */
    public void setPortHGList(List<SJctrPortHostGroupTableKey> portHGTblKeyList) {
        // The setter for portHGTblKeyList is named setPortHGList, not after the field.
        this.portHGTblKeyList = portHGTblKeyList;
    }

    /**
     * @return wwnList
     */
    public List<SJmoWwn> getWwnList() {
        return wwnList;
    }

    /**
     * @param wwnList セットする wwnList
     */
    public void setWwnList(List<SJmoWwn> wwnList) {
        this.wwnList = wwnList;
    }
    /**
     * @return portDetailList
     */
    public List<SJmoPortDetail> getPortDetailList() {
        return portDetailList;
    }

    /**
     * @param portDetailList セットする portDetailList
     */
    public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
        this.portDetailList = portDetailList;
    }

    /**
     * @return portAttributeList
     */
    public List<SJmoPortAttributeInfo> getPortAttributeList() {
        return portAttributeList;
    }

    /**
     * @param portAttributeList セットする portAttributeList
     */
    public void setPortAttributeList(
                        List<SJmoPortAttributeInfo> portAttributeList) {
        this.portAttributeList = portAttributeList;
    }
}
