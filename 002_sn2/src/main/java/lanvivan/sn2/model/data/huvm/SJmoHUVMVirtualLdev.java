package lanvivan.sn2.model.data.huvm;

import lanvivan.serverux.dataimpl.HUVMVirtualLdev;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * SJmoHUVMVirtualLdev is CLDS that has virtual Ldev information of HUVM.
 * </p>
 */
public class SJmoHUVMVirtualLdev extends SJmoLdevIndex implements SJmoData_IF {

    private static final long serialVersionUID = 1469912494504733561L;

    private SJmoHUVMvboxIndex vBoxIndex = new SJmoHUVMvboxIndex();  //The ID of the Virtual Serial Machine consisting of a virtual LDKC
    private SJmoLdevIndex virtualLdev = new SJmoLdevIndex();  //The virtual CU number and the virtual LDEV# in the Virtual Storage Machine

    private int iVEmulation = -1;                          // The virtual emulation type of the LDEV
    private int iVSsid      = -1;                          // The virtual SSID of the LDEV

    private byte byVLuse    = -1;                          // The Volume attribute of the Virtual LDEV
    private short sVAttrHuvm = -1;                         // The virtual attribute of the LDEV
    private boolean bVCvs   = false;                       // The flag that indicates if it is set to CVS attribute
    private short sVInfflag = -1;                          // The flag that indicates if it is set to INF attribute

    /**
     * <p>
     * Default constructor of SJmoHUVMVirtualLdev data class.
     * </p>
     */
    public SJmoHUVMVirtualLdev(){}

    /**
     * The constructor of HUVM Virtual Ldev.
     * @param rmiData : HUVMVirtualLdev object received from RMI.
     * @throws SJmoException : if rmiData is null.
     */
    public SJmoHUVMVirtualLdev(HUVMVirtualLdev rmiData) {
        // Copies an RMI HUVMVirtualLdev; a null argument throws through SJmoUtility.getException.
        if (rmiData != null) {
            // The inherited index holds the real LDKC/CU/LDEV, while virtualLdev holds the virtual
            // CU and LDEV; the two must not be swapped.
            this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());

            // A new vbox index is built from the ID alone, so its cached key starts empty and is
            // rebuilt on demand.
            SJmoHUVMvboxIndex vBoxId = new SJmoHUVMvboxIndex();
            vBoxId.setIVboxId(rmiData.getVboxIndex().getVboxId());
            this.setVBoxIndex(vBoxId);

            // The virtual address is copied into its own SJmoLdevIndex so it does not share state
            // with the RMI object.
            SJmoLdevIndex vLdevIndex = new SJmoLdevIndex();
            vLdevIndex.setLdevIndex(rmiData.getRobjVirtualLdev().getSLDKC(), rmiData.getRobjVirtualLdev().getSCU(), rmiData.getRobjVirtualLdev().getSLDEV());

            this.setIVEmulation(rmiData.getVEmulation());
            this.setIVSsid(rmiData.getVSsid());
            this.setVirtualLdev(vLdevIndex);
            this.setByVLuse(rmiData.getVLuse());
            this.setSVAttrHuvm(rmiData.getVAttrHuvm());
            this.setSVInfflag(rmiData.getVInfflag());
            this.setVCvs(rmiData.getVCvs());
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    "SJmoHUVMVirtualLdev",
                    "SJmoHUVMVirtualLdev(HUVMVirtualLdev)");
        }
    }

    /**
     * The getter method of VBoxIndex.
     * @return the value of vBoxIndex
     */
    public SJmoHUVMvboxIndex getVBoxIndex() {
        return vBoxIndex;
    }

    /**
     * The setter method of VBoxIndex.
     * @param vBoxIndex : SJmoHUVMvboxIndex object
     */
    public void setVBoxIndex(SJmoHUVMvboxIndex vBoxIndex) {
        this.vBoxIndex = vBoxIndex;
    }

    /**
     * The getter method of VEmulation.
     * @return the value of iVEmulation
     */
    public int getIVEmulation() {
        return iVEmulation;
    }

    /**
     * The setter method of VEmulation.
     * @param vEmulation
     */
    public void setIVEmulation(int vEmulation) {
        this.iVEmulation = vEmulation;
    }

    /**
     * The getter method of iVSsid.
     * @return the value of iVSsid
     */
    public int getIVSsid() {
        return iVSsid;
    }

    /**
     * The setter method of iVSsid.
     * @param vSsid : the value of iVSsid
     */
    public void setIVSsid(int vSsid) {
        this.iVSsid = vSsid;
    }

    /**
     * getter method of virtualLdev
     * @return the virtualLdev
     */
    public SJmoLdevIndex getVirtualLdev() {
        return virtualLdev;
    }

    /**
     * setter method of virtualLdev
     * @param virtualLdev the virtualLdev to set
     */
    public void setVirtualLdev(SJmoLdevIndex virtualLdev) {
        this.virtualLdev = virtualLdev;
    }

    /**
     * The getter method of byVLuse.
     * @return the value of byVLuse
     */
    public byte getByVLuse() {
        return byVLuse;
    }

    /**
     * The setter method of byVLuse.
     * @param byVLuse : the value of byVLuse
     */
    public void setByVLuse(byte byVLuse) {
        this.byVLuse = byVLuse;
    }

    /**
     * The getter method of sVAttrHuvm.
     * @return the value of sVAttrHuvm
     */
    public short getSVAttrHuvm() {
        return sVAttrHuvm;
    }

    /**
     * The setter method of sVAttrHuvm.
     * @param sVAttrHuvm : the value of sVAttrHuvm
     */
    public void setSVAttrHuvm(short sVAttrHuvm) {
        this.sVAttrHuvm = sVAttrHuvm;
    }

    /**
     * The getter method of sVInfflag.
     * @return the value of sVInfflag
     */
    public short getSVInfflag() {
        return sVInfflag;
    }

    /**
     * The setter method of sVInfflag.
     * @param sVInfflag : the value of sVInfflag
     */
    public void setSVInfflag(short sVInfflag) {
        this.sVInfflag = sVInfflag;
    }

    /**
     * The getter method of bVCvs.
     * @return the value of bVCvs
     */
    public boolean isVCvs() {
        return bVCvs;
    }

    /**
     * The setter method of bVCvs.
     * @param bVCvs : the value of bVCvs
     */
    public void setVCvs(boolean bVCvs) {
        this.bVCvs = bVCvs;
    }

    /**
     *  Check Virtual Ldev format. The virtual LDKC must be 0.
     * @return validity of property.
     */
    public boolean isValidIndexVirtualLdev() {
        // Valid only when the virtual LDKC is 0, the CU is in 0..NUM_MAX_VIRTUAL_CU_LDKC and the
        // LDEV is in 0..NUM_MAX_LDEV_CU, all bounds inclusive. With the default virtualLdev, the
        // result depends on that object's initial values.
        boolean ret = false;
        SJmoLdevIndex v = this.getVirtualLdev();
        if (v.getSLdkc() == 0 &&
            (0 <= v.getSCu() && v.getSCu() <= SJmoDataMacro_IF.NUM_MAX_VIRTUAL_CU_LDKC) &&
            (0 <= v.getSLdev() && v.getSLdev() <= SJmoDataMacro_IF.NUM_MAX_LDEV_CU) ) {
            ret = true;
        }
        return ret;
    }
}
