package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LU Path Operation (Edit Asymmetric Access States) - Configuration Data.<br>
 * This class store the information required for the data scheme(SJctrPortLunTableKey) displayed.
 *
 */
public class SJctrEditALUAStateConfirmData implements Serializable {
    /** シリアルバージョンUID */
    private static final long serialVersionUID = -8371053828187563072L;

    /** PortHostGroupInfo List */
    List<SJmoPortHostGroupInfo> portHgList = null;
    /** PortLunInfo List */
    List<SJmoPortLunInfo> portLunList = null;
    /** PortHostGroupTableKey List */
    List<SJctrPortHostGroupTableKey> portHGTableKey = null;
    /** PortLunTableKey List */
    List<SJctrPortLunTableKey> portLunTableKey = null;
    /** PortAttributeList List */
    List<SJmoPortAttributeInfo> portAttributeList = null;
    /** PortDetailList List */
    List<SJmoPortDetail> portDetailList = null;
    /** LdevDetailList List */
    List<SJmoLdevDetail> ldevDetailList = null;
    /** LdevLuseInfoList List */
    List<SJmoLdevLuseInfo> ldevLuseInfoList = null;
    /** LdevNicknameInfoList List */
    List<SJmoLdevNicknameInfo> ldevNicknameInfoList = null;
    /** All Resource Group List List */
    List<SJmoRSGgetAllRsgs> allRsgList = null;

    /**
     * Get portLunList
     *
     * @return the portLunList
     */
    public List<SJmoPortLunInfo> getPortLunList() {
        // Every getter returns the stored list itself, or null if the field was never set. Callers
        // share the list with this holder.
        return portLunList;
    }

    /**
     * Get portHgList
     *
     * @return the portHgList
     */
    public List<SJmoPortHostGroupInfo> getPortHgList() {
        return portHgList;
    }

    /**
     * Get portHGTableKey
     *
     * @return the portHGTableKey
     */
    public List<SJctrPortHostGroupTableKey> getPortHGTableKey() {
        return portHGTableKey;
    }

    /**
     * Get portLunTableKey
     *
     * @return the portLunTableKey
     */
    public List<SJctrPortLunTableKey> getPortLunTableKey() {
        return portLunTableKey;
    }

    /**
     * Get portAttributeList
     *
     * @return the portAttributeList
     */
    public List<SJmoPortAttributeInfo> getPortAttributeList() {
        return portAttributeList;
    }

    /**
     * Get portDetailList
     *
     * @return the portDetailList
     */
    public List<SJmoPortDetail> getPortDetailList() {
        return portDetailList;
    }

    /**
     * Get ldevDetailList
     *
     * @return the ldevDetailList
     */
    public List<SJmoLdevDetail> getLdevDetailList() {
        return ldevDetailList;
    }

    /**
     * Get ldevLuseInfoList
     *
     * @return the ldevLuseInfoList
     */
    public List<SJmoLdevLuseInfo> getLdevLuseInfoList() {
        return ldevLuseInfoList;
    }

    /**
     * Get ldevNicknameInfoList
     *
     * @return the ldevNicknameInfoList
     */
    public List<SJmoLdevNicknameInfo> getLdevNicknameInfoList() {
        return ldevNicknameInfoList;
    }

    /**
     * Get allRsgList
     *
     * @return the allRsgList
     */
    public List<SJmoRSGgetAllRsgs> getAllRsgList() {
        return allRsgList;
    }

    /**
     * Set portLunList
     *
     * @param portLunList the portLunList to set
     */
    public void setPortLunList(List<SJmoPortLunInfo> portLunList) {
        this.portLunList = portLunList;
    }

    /**
     * Set portHgList
     *
     * @param portHgList the portHgList to set
     */
    public void setPortHgList(List<SJmoPortHostGroupInfo> portHgList) {
        this.portHgList = portHgList;
    }

    /**
     * Set portHGTableKey
     *
     * @param portHGTableKey the portHGTableKey to set
     */
    public void setPortHGTableKey(List<SJctrPortHostGroupTableKey> portHGTableKey) {
        this.portHGTableKey = portHGTableKey;
    }

    /**
     * Set portLunTableKey
     *
     * @param portLunTableKey the portLunTableKey to set
     */
    public void setPortLunTableKey(List<SJctrPortLunTableKey> portLunTableKey) {
        // This list defines the displayed rows, and its order is the row order. Apply results and
        // error entries are matched to it by index.
        this.portLunTableKey = portLunTableKey;
    }

    /**
     * Set portDetailList
     *
     * @param portDetailList the portDetailList to set
     */
    public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
        this.portDetailList = portDetailList;
    }

    /**
     * Set portAttributeList
     *
     * @param portAttributeList the portAttributeList to set
     */
    public void setPortAttributeList(
            List<SJmoPortAttributeInfo> portAttributeList) {
        this.portAttributeList = portAttributeList;
    }

    /**
     * Set ldevDetailList
     *
     * @param ldevDetailList the ldevDetailList to set
     */
    public void setLdevDetailList(List<SJmoLdevDetail> ldevDetailList) {
        this.ldevDetailList = ldevDetailList;
    }

    /**
     * Set ldevLuseInfoList
     *
     * @param ldevLuseInfoList the ldevLuseInfoList to set
     */
    public void setLdevLuseInfoList(List<SJmoLdevLuseInfo> ldevLuseInfoList) {
        this.ldevLuseInfoList = ldevLuseInfoList;
    }

    /**
     * Set ldevNicknameInfoList
     *
     * @param ldevNicknameInfoList the ldevNicknameInfoList to set
     */
    public void setLdevNicknameInfoList(
            List<SJmoLdevNicknameInfo> ldevNicknameInfoList) {
        this.ldevNicknameInfoList = ldevNicknameInfoList;
    }

    /**
     * Set allRsgList
     *
     * @param rsgList the allRsgList to set
     */
    public void setAllRsgList(List<SJmoRSGgetAllRsgs> rsgList) {
        this.allRsgList = rsgList;
    }

}
