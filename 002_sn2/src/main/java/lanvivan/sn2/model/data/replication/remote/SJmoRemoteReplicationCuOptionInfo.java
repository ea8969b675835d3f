/*
 * Holds the remote-copy option values for one CU, read from an RMCPCUofCUOption record. The
 * constructor sets the CU index with LDKC 0 and the given CU number. It copies the RCU service
 * SIM, host support and suspend time values. It stores the first element of the record's Option
 * array as the default copy maximum.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.volume.SJmoCuIndex;

/**
 * Remote Replication CU オプション情報
 *
 */
public class SJmoRemoteReplicationCuOptionInfo
extends SJmoCuIndex {
    
    private static final long serialVersionUID = 2943489028450246764L;

    private int iRcUServiceSim = -1;
    private int iHostSupport = -1;
    private int iSusScpTime = -1;
    private int iDefCopyMaxTrack = -1;

    /**
     * オブジェクト生成
     */
    public SJmoRemoteReplicationCuOptionInfo() {
        super();
    }
    /**
     * CUごとのオプション　情報
     * @param   cuOptInf    [IN]   CUのオプション情報
     * @param   sCu         [IN]   CU#
     */
    public SJmoRemoteReplicationCuOptionInfo(RMCPCUofCUOption cuOptInf,short sCu) {
        // A null option record skips all copying and reaches the else branch, which throws the
        // exception built by SJmoUtility.getException.
        if ( null != cuOptInf) {
            // The LDKC is always 0 here; only the CU number comes from the caller.
            setCuIndex((short)0,sCu);
            setIRcUServiceSim(cuOptInf.RCUServiceSim);
            
            setIHostSupport(cuOptInf.HostSupport);
            
            setISusScpTime(cuOptInf.SusScpTime);
            // Only Option[0] is read, so the record's Option array must have at least one element,
            // or an ArrayIndexOutOfBoundsException is thrown.
            setIDefCopyMaxTrack(cuOptInf.Option[0]);
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    getClass().getSimpleName(),
                    "Constructor");
        }
                
    }       
    
    
    public int getIRcUServiceSim() {
        return iRcUServiceSim;
    }
    public void setIRcUServiceSim(int rcUServiceSim) {
        iRcUServiceSim = rcUServiceSim;
    }
    public int getIHostSupport() {
        return iHostSupport;
    }
    public void setIHostSupport(int hostSupport) {
        iHostSupport = hostSupport;
    }
    public int getISusScpTime() {
        return iSusScpTime;
    }
    public void setISusScpTime(int susScpTime) {
        iSusScpTime = susScpTime;
    }
    public int getIDefCopyMaxTrack() {
        return iDefCopyMaxTrack;
    }
    /*
     * デフォルトのコピー動作最大数
     */
    public void setIDefCopyMaxTrack(int defCopyMaxTrack) {
        iDefCopyMaxTrack = defCopyMaxTrack;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass clone; every field this class adds is an int, so no extra
        // copying is needed.
        return super.clone();
    }
    
    @Override
    public Object clone( byte byDataMode ) throws CloneNotSupportedException {
        SJmoModelData_Base retObj =(SJmoModelData_Base) clone();
        retObj.setIDataMode( byDataMode );
        return retObj;
    }

}
