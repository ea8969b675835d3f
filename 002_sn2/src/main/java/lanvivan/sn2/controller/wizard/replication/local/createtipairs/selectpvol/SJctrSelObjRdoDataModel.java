/*
 * Radio-button model for the port type of the volumes: fibre (FCoE included), iSCSI, or HNAS user.
 * A caller hands over the sorted port detail list once through initSelObjRdo. updateSelObjRdo then
 * enables each choice whose port type occurs among the available LU paths, hides the HNAS choice
 * when hasHFB is false, and selects the first enabled choice. initListener attaches one listener
 * that sends CHG_SELOBJ on each selection unless reserve is true.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * <PRE>
 * The radio button data model class for port type.
 * </PRE>
 */
public class SJctrSelObjRdoDataModel extends SJctrRadioButtonGroupDataModel {
    /**
     * While true, the listener returns at once, so a selection made in that time sends no
     * CHG_SELOBJ message.
     */
    private boolean              reserve             = false;
    /**
     * chkPortKind finds entries in this list by binary search, so the list must be sorted in the
     * order that search uses against SJmoPortLunDetail keys. It is empty until initSelObjRdo runs,
     * so every lookup before that fails and no choice is enabled.
     */
    private List<SJmoPortDetail> portDtlList         = Collections.emptyList();
    private SJctrItemSelectListener itemSelectListener = null;

    public enum CHGSELOBJ_MSG implements SJctrNotifyState {
        /** 選択情報が変更された */
        CHG_SELOBJ;
    }

    /**
     * All three choices start disabled and are enabled only as chkPortKind finds a matching port.
     */
    public SJctrSelObjRdoDataModel() {
        super();
        add("COM_FIBRE");
        add("COM_ISCSI");
        add("COM_HNAS_USER");
        setEnable("COM_FIBRE", false);
        setEnable("COM_ISCSI", false);
        setEnable("COM_HNAS_USER", false);
    }

    /**
     * Initialize Port Type Radio Button.
     *
     * @param portDtlList Initialize value of portDtlList
     * @param availableList all disk list
     * @param hasHFB is contains HNAS
     */
    public void initSelObjRdo(List<SJmoPortDetail> portDtlList, List<SJmoPortLunDetail> availableList, boolean hasHFB) {
        this.portDtlList = portDtlList;

        updateSelObjRdo(availableList, hasHFB);
    }

    /**
     * Update Port Type Radio Button.
     *
     * @param availableList all disk list
     * @param hasHFB is contains HNAS
     */
    public void updateSelObjRdo(List<SJmoPortLunDetail> availableList, boolean hasHFB) {
        // Each port number is looked up once. If add returns false, the port was seen already:
        // three LU paths on port 5 lead to a single lookup.
        Set<Short> portSet = new HashSet<Short>(availableList.size());
        for (SJmoPortLunDetail luPathInfo : availableList) {
            if (!portSet.add(luPathInfo.getSPort())) {
                continue;
            }
            chkPortKind(luPathInfo);
        }

        // hide the HNAS user choice when there is no HFB
        if (!hasHFB) {
            // Nothing here enables choices again or makes HNAS visible again, so an enable or a
            // hide from an earlier call stays in force.
            setVisible("COM_HNAS_USER", false);
        }

        setDefaultSelection();
    }

    private void chkPortKind(SJmoPortLunDetail luPathInfo) {

        // A negative index means the port is not in portDtlList, so this path enables nothing.
        int index = Collections.binarySearch(this.portDtlList, luPathInfo);
        if (index < 0) {
            return;
        }
        SJmoPortDetail portDtl = this.portDtlList.get(index);

        // The checks run in order. A port that passes the fibre or FCoE test never reaches the
        // iSCSI test, and port kind number 7 is tried only after both.
        if (SJctrPortUtility.isFibrePort(portDtl)
                || SJctrPortUtility.isFcoePort(portDtl)) {
            if (!isEnable("COM_FIBRE")) {
                this.setEnable("COM_FIBRE", true);
            }
        } else if (SJctrPortUtility.isIscsiPort(portDtl)) {
            if (!isEnable("COM_ISCSI")) {
                this.setEnable("COM_ISCSI", true);
            }
        } else if (portDtl.getByPortKindNo() == 7) {
            if (!isEnable("COM_HNAS_USER")) {
                this.setEnable("COM_HNAS_USER", true);
            }
        }
    }

    /**
     * setDefaultSelection.
     *
     * @return the selected key, or null if none is enabled
     */
    public String setDefaultSelection() {
        // Priority is fibre, then iSCSI, then HNAS user. If none is enabled, null is passed to
        // setSelect and returned.
        String selection = null;
        if (this.isEnable("COM_FIBRE")) {
            selection = "COM_FIBRE";
        } else if (this.isEnable("COM_ISCSI")) {
            selection = "COM_ISCSI";
        } else if (this.isEnable("COM_HNAS_USER")) {
            selection = "COM_HNAS_USER";
        }
        this.setSelect(selection);
        this.setDirty();
        return selection;
    }

    public void setReserve(boolean flg) {
        reserve = flg;
    }

    /**
     * Because of the null check, repeated calls register one listener only, so each selection
     * sends a single message.
     */
    public void initListener() {
        if (itemSelectListener != null) {
            return;
        }
        itemSelectListener = new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> evt) {
                if (reserve) {
                    return;
                }

                // Events whose isSelect is false are ignored.
                if (evt.isSelect()) {
                    fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
                }
            }
        };
        addItemSelectListener(itemSelectListener);
    }
}
