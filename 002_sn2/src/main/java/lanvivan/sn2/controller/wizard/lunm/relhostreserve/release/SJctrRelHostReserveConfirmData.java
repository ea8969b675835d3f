/*
 * Serializable holder for the data the release-host-reservation confirm step reads: target
 * port/LUN keys, port details, LDEV details, LDEV nickname info and host-reserved entries. Every
 * list starts as null. Setters store the given reference as is, null included. The confirm
 * controller's checkStartData therefore has to reject null or empty lists itself.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import java.io.Serializable;
import java.util.List;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrRelHostReserveConfirmData implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = 86401382824823549L;

    /**
     * These fields are package-private and stay null until their setter is called.
     */
    List<SJctrPortLunTableKey> targetPortLunList = null;
    List<SJmoPortDetail> portDetailList = null;
    List<SJmoLdevDetail> ldevDetailList = null;
    List<SJmoLdevNicknameInfo> ldevNickInfoList = null;
    List<LUNMgetHostReserved> hostReserveList = null;

    public List<SJmoPortDetail> getPortDetailList(){
        return portDetailList;
    }
    public List<SJctrPortLunTableKey> getTargetPortLunList(){
        return targetPortLunList;
    }
    public List<SJmoLdevDetail> getLdevDetailList(){
        return ldevDetailList;
    }
    public List<SJmoLdevNicknameInfo> getLdevNickInfoList(){
        return ldevNickInfoList;
    }
    /**
     * Returns the list stored by setHostReserveList; the getter and setter names differ.
     */
    public List<LUNMgetHostReserved> getHostReservedList(){
        return hostReserveList;
    }

    /**
     * Stores the reference without copying, so later changes by the caller show through the
     * getter.
     */
    public void setTargetPortLunList( List<SJctrPortLunTableKey> targetPortLunList ){
        this.targetPortLunList = targetPortLunList;
    }
    public void setPortDetailList( List<SJmoPortDetail> portDetailList ){
        this.portDetailList = portDetailList;
    }
    public void setLdevDetailList( List<SJmoLdevDetail> ldevDetailList ){
        this.ldevDetailList = ldevDetailList;
    }
    public void setLdevNickInfoList( List<SJmoLdevNicknameInfo> ldevNickInfoList ){
        this.ldevNickInfoList = ldevNickInfoList;
    }
    public void setHostReserveList( List<LUNMgetHostReserved> hostReserveList ){
        this.hostReserveList = hostReserveList;
    }

}
