package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPDeletePath;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * The controller class in charge of performing an Apply of "Delete paths" based on the data input via a wizard.
 * 
 */
public class SJctrRemoveRemotePathAC extends SJctrRemoteConnectionApplyControllerBase {

    /**
     * Paths chosen for deletion; replaced wholesale by setApplyData.
     */
    private static final long serialVersionUID = -4707508064664606931L;
    protected List<SJmoRemoteReplicationRCUPathInfo> applyPathInfo = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

    /**< Set the data to be applied. */
    public void setApplyData(SJctrRemoveRemotePathConfirmData confirmData){
    	// Both lists are taken from the confirm data as references, not copies.
    	super.applyInfo = confirmData.getRCUInfo();
    	applyPathInfo = confirmData.getRmvRCUPathInfo();
    }

    /**
     * 適用するパス削除データセットの作成。<br>
     */
    @Override
    public ArrayList<?> getSetList(){
    	ArrayList<?> applyList = null;	//戻り値用

    	ArrayList<RMCPConnections> connList = new ArrayList<RMCPConnections>();
        RMCPConnections connInfo = new RMCPConnections();

    	ArrayList<RMCPDeletePath> delPathList = new ArrayList<RMCPDeletePath>(1);
    	RMCPDeletePath applymain = null;
    	applymain= new RMCPDeletePath();
    	SJmoRemoteReplicationRCUInfo rcuInfo=applyInfo.get(0);
    	int conType = rcuInfo.getICUFree();	//接続種別
    	// CUFree 0 addresses the remote by CU number and SSID; any other value addresses it by RCU
    	// ID only.
    	if( conType == 0 ){
	    	applymain.CUNo   = rcuInfo.getSCUNo();				     /**< CU 番号             */
	    	applymain.SSID = rcuInfo.getISSID()[0];			     	 /**< SSID          */
	    	applymain.RCUID = 0;								     /**< RCU ID (CUFree が 0の場合は 0) */
	    	int pathCount = applyPathInfo.size();
	    	// All 8 path slots are filled so unused slots are empty objects rather than null; more
	    	// than 8 selected paths would overflow the array in the next loop.
	    	for (int idx = 0; idx < 8 ; idx++ ) {
	    		applymain.PathInfo[idx] = new RMCP1PathtoRCU();
	    	}
	    	for(int i=0; i<pathCount; i++){
	    		applymain.PathInfo[i].MCUPortNo= applyPathInfo.get(i).getSPort();
	    		// The RCU port number goes in the high byte and the remote CU in the low byte,
	    		// e.g. port 3 with CU 0x12 gives 0x0312.
	    		applymain.PathInfo[i].RCUPortNo = (applyPathInfo.get(i).getIRCUPortNo() << 8) | rcuInfo.getSCu();  // RCUPortNo is Port No. + CU No.
	    	}
	    	applymain.NumofPath = pathCount;
    	}
    	else	//CUFreeが0以外の場合、RCUID指定のため、RCUIDのみ有効にしてCUNo・SSIDに0値を入れる。
    	{
	    	applymain.CUNo   = 0;								/**< CU 番号             */
	    	applymain.SSID = 0;							     	/**< SSID          */
	    	applymain.RCUID = rcuInfo.getIRCUID();				/**< RCU ID (リモートのRCUIDを指定) */
	    	int pathCount = applyPathInfo.size();
	    	for (int idx = 0; idx < 8 ; idx++ ){
	    		applymain.PathInfo[idx] = new RMCP1PathtoRCU();
	    	}
	    	for(int i=0; i<pathCount; i++){
	    		applymain.PathInfo[i].MCUPortNo = applyPathInfo.get(i).getSPort();			/**< MCU port number */
	    		// With CUFree set, no CU is packed in, so only the port is shifted, e.g. port 3
	    		// gives 0x0300.
	    		applymain.PathInfo[i].RCUPortNo = applyPathInfo.get(i).getIRCUPortNo() << 8;	/**< RCU 側Port 番号  */
	    	}
	    	applymain.NumofPath = pathCount;
    	}
    	applymain.LDKC = 0;							    	     /**< LDKC 番号 */
    	applymain.PairLDKC = rcuInfo.getSLdkc();	       		     /**< PairLDKC 番号             */
    	applymain.SN = rcuInfo.getStrSN();								/**< リモートSS の製番                */
    	applymain.CUFree = conType;			/**< CU Free 指定 0:リモートのLDEV に接続するパス。(CUNo, SSID 指定)
					                                それ以外:FREE セットに接続するパス。（CUNo, SSID は 0 設定の事） */

		    applymain.ControllerID = rcuInfo.getIControllerID();	/**< リモートSSのコントローラ識別子を指定               */
	    	delPathList.add(applymain);

	    	// One connection entry carries the single delete set built above.
	    	connInfo.kind = 5;
	    	connInfo.numofSets = delPathList.size();
	    	connInfo.contents = delPathList;

	    	connList.add(connInfo);
	    	applyList = connList;

    	return applyList;
    }
}
