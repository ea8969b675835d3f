package lanvivan.sn2.model.data.huvm;

import lanvivan.serverux.dataimpl.HUVMVirtualPort;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * SJmoHUVMVirtualPort is CLDS that has information of Virtual Port of HUVM.
 * </p>
 */
public class SJmoHUVMVirtualPort extends SJmoPortIndex implements SJmoData_IF {

    private static final long serialVersionUID = -2912026763117249574L;

    private SJmoHUVMvboxIndex vBoxIndex = new SJmoHUVMvboxIndex(); // The ID of the Virtual Serial Machine consisting of a virtual LDKC
    private short sVPort = -1;                                          // The virtual port number of the Port
    private String strVPortName = "";                                   // The virtual port name of the Port
    private byte[] byVWwpn = new byte[8];                               // The virtual worldwide port name of the Port

    /**
     * Default constructor. Nothing to do.
     */
    public SJmoHUVMVirtualPort() {
       super();
    }
    
    /**
     * The constructor of HUVM Virtual Port.
     * @param rmiData : HUVMVirtualPort object received from RMI.
     * @throws SJmoException : if rmiData is null.
     */
    public SJmoHUVMVirtualPort(HUVMVirtualPort rmiData)  {
        // Copies an RMI HUVMVirtualPort; a null argument throws through SJmoUtility.getException.
        if (rmiData != null) {
            // The real port number goes into the inherited SJmoPortIndex, and the virtual port
            // number is kept separately in sVPort.
            super.setSPort(rmiData.getSPort());
            
            SJmoHUVMvboxIndex vBoxId = new SJmoHUVMvboxIndex();
            vBoxId.setIVboxId(rmiData.getVboxIndex().getVboxId());
            this.setVBoxIndex(vBoxId);
            
            this.setSVPort(rmiData.getVPort());
            this.setStrVPortName(rmiData.getVPortName());
            // Keeps the RMI array itself rather than a copy, so the 8-byte default is replaced
            // even if the source length differs.
            this.setByVWwpn(rmiData.getVWwpn());
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    "SJmoHUVMVirtualPort",
                    "SJmoHUVMVirtualPort(HUVMVirtualport)");
        }
    }

    /**
     * getter method of vBoxIndex
     * @return the vBoxIndex
     */
    public SJmoHUVMvboxIndex getVBoxIndex() {
        return vBoxIndex;
    }

    /**
     * setter method of vBoxIndex
     * @param boxIndex the vBoxIndex to set
     */
    public void setVBoxIndex(SJmoHUVMvboxIndex boxIndex) {
        vBoxIndex = boxIndex;
    }

    /**
     * getter method of sVPort
     * @return the sVPort
     */
    public short getSVPort() {
        return sVPort;
    }

    /**
     * setter method of sVPort
     * @param sVPort the sVPort to set
     */
    public void setSVPort(short sVPort) {
        this.sVPort = sVPort;
    }

    /**
     * getter method of strVPortName
     * @return the strVPortName
     */
    public String getStrVPortName() {
        return strVPortName;
    }

    /**
     * setter method of strVPortName
     * @param strVPortName the strVPortName to set
     */
    public void setStrVPortName(String strVPortName) {
        this.strVPortName = strVPortName;
    }

    /**
     * getter method of byVWwpn
     * @return the byVWwpn
     */
    public byte[] getByVWwpn() {
        return byVWwpn;
    }

    /**
     * setter method of byVWwpn
     * @param byVWwpn the byVWwpn to set
     */
    public void setByVWwpn(byte[] byVWwpn) {
        // Stores the reference as given; a null or other length replaces the 8-byte default.
        this.byVWwpn = byVWwpn;
    }
}
