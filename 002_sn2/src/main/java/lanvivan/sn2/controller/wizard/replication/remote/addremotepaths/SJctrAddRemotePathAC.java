/*
 * Turns the confirmation data gathered by the add-remote-paths wizard into the request parameters
 * for adding remote paths. setApplyData must run first. It copies the RCU info, the chosen path
 * entries, the target path list and the port type into fields that getSetList then reads.
 * getSetList uses only the first RCU entry and builds a single RMCPAddPath. Depending on the RCU's
 * free state, it fills in either the CU number and SSID or the RCU ID. It then wraps that path in
 * one RMCPConnections inside the returned list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddPath;
import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteConnectionTargetPathApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

//****************************************************************************
//概要: リモートレプリケーションパスの追加用アクションコントローラクラス<br>
//[クラス概要]
//
//****************************************************************************
public class SJctrAddRemotePathAC extends SJctrRemoteConnectionTargetPathApplyControllerBase {

    
    
    
    /** 
    * <br>[説明]
    *    シリアルバージョンUID 
    */
    private static final long serialVersionUID = -5817782118900466022L;
    
    /** 
    * <br>[説明]
    *    選択した生成対象のパス情報セット 
    */
    protected List<SJmoRemoteReplicationRCUPathInfo> applyPathInfo = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

    
    /**
    * [概要]<br>
    * 適用データを設定します。<br>
    * [処理内容]<br>
    * <br>	引数の確認データから、リモートパスの生成に必要なデータ(リモートレプリケーションRCU情報リスト、<br>
    * <br>	リモートレプリケーションRCUパス情報リスト、接続先パス情報リスト、IO種別(iSCSIポートorFC)<br>
    * <br>	を抽出し、メンバ変数に設定します。<br>
    * [備考]<br>
    *   なし。
    * 
    * @param confirmData (内容)確認データ
    * @return (内容)なし
    */
    public void setApplyData(SJctrAddRemotePathConfirmData confirmData) {
        // applyInfo, targetPathInfo and portType are inherited fields; only applyPathInfo is
        // declared in this class.
        this.applyInfo = confirmData.getRCUInfo();
        this.applyPathInfo = confirmData.getAddRCUPathInfo();
        this.targetPathInfo = confirmData.getRemotePathInfoList();
        // The port type is taken from the first target path entry, so the confirmation data must
        // hold at least one target path.
        this.portType = confirmData.getRemotePathInfoList().get(0).getPortType();
    }
    
    
    
    
    /**
    * [概要]<br>
    * パス追加メソッドで設定するパラメータを取得します。<br>
    * [処理内容]<br>
    *    <br>・リモートパス追加用のRMCPAddPathオブジェクトを作成します。<br>
    *    <br>　　選択されたconnectionに対して、<br>
    *    <br>　　　１．選択されたconnection内のリモートCUの空き状況が「空き」の場合 <br>
    *    <br>　　　　　→CU番号/SSID/パス/(Pair)LDKC を設定します。<br>
    *    <br>　　　２．リモートCUの空き状況が「あふれ」/「なし」の場合		<br>
    *    <br>　　　　　→ (Pair)RCU ID/パス/ (Pair)LDKC を設定します。<br>
    *    <br>・作成したRMCPAddPathをConnection情報に格納して返します。<br>
    * [備考]<br>なし。
    * @param なし。
    * @return (内容)RMCPConnectionsのリスト
    */
    @Override
    public ArrayList<?> getSetList() {
        // The result is typed as a wildcard list to match the overridden signature; it ends up
        // holding connList.
        ArrayList<?> applyList = null;
        
        ArrayList<RMCPConnections> connList = new ArrayList<RMCPConnections>();
        RMCPConnections connInfo = new RMCPConnections();
        
        RMCPAddPath applymain = null;
        applymain = new RMCPAddPath();
        ArrayList<RMCPAddPath> addPathList = new ArrayList<RMCPAddPath>(1);
        
        // 生成するリモートパス情報
        
        SJmoRemoteReplicationRCUInfo rcuInfo = this.applyInfo.get(0);
        
        // 空き状況の取得
        int conType = rcuInfo.getICUFree();
               
        
        // CU番号の取得
        if(conType == 0){
            // リモートCUが空きの場合
            applymain.CUNo = rcuInfo.getSCUNo();
            
            // Only the first SSID of the RCU is sent. RCUID is zeroed because, in this branch, the
            // remote CU is identified by CU number and SSID.
            applymain.SSID = rcuInfo.getISSID()[0];
            applymain.RCUID = 0;
            
            // applyPathInfo is expected to hold at most eight entries, the number of PathInfo
            // slots initialized just below.
            int pathCount = this.applyPathInfo.size();
            
            // All eight slots get an object, even unused ones, so the request never carries an
            // empty slot beyond NumofPath.
            for(int idx = 0;idx < 8;idx++){
                applymain.PathInfo[idx] = new RMCP1PathtoRCU();
            }
            
            // Each chosen path fills one slot in list order. For example, with RCU port 3 and CU
            // 5, RCUPortNo becomes 3 << 8 | 5 = 0x0305 = 773.
            for(int path = 0;path < pathCount;path++){
                applymain.PathInfo[path].MCUPortNo = this.applyPathInfo.get(path).getSPort();
                // 上位バイトにRCUポート番号、下位バイトにCU番号を設定
                applymain.PathInfo[path].RCUPortNo = this.applyPathInfo.get(path).getIRCUPortNo() <<8 | rcuInfo.getSCu();
                
            }
            
            
            // NumofPath tells the receiver how many of the eight slots are meaningful.
            applymain.NumofPath  = pathCount;
            
            
        }else{

            // A nonzero free state takes this branch. CU number and SSID are zeroed, and the
            // remote side is named by its RCU ID instead.
            applymain.CUNo = 0;
            applymain.SSID = 0;
            applymain.RCUID = rcuInfo.getIRCUID();
            
            int pathCount = this.applyPathInfo.size();
            
            for(int idx = 0;idx < 8;idx++){
                applymain.PathInfo[idx] = new RMCP1PathtoRCU();
            }
            
            for(int path = 0;path < pathCount;path++){
                applymain.PathInfo[path].MCUPortNo = this.applyPathInfo.get(path).getSPort();
                // No CU goes into the low byte here. For example, RCU port 3 gives 3 << 8 = 0x0300
                // = 768.
                applymain.PathInfo[path].RCUPortNo = this.applyPathInfo.get(path).getIRCUPortNo() <<8;
            }
            
            applymain.NumofPath  = pathCount;
                    
        }
        
        // The local LDKC is fixed at 0, while the pair LDKC comes from the RCU entry.
        applymain.LDKC = 0;


        applymain.PairLDKC = rcuInfo.getSLdkc();

        applymain.SN = rcuInfo.getStrSN();
        // CUFree carries the same free state that chose the branch above, so the receiver can tell
        // which identification fields are filled.
        applymain.CUFree = conType;
        applymain.ControllerID = rcuInfo.getIControllerID();
        
        addPathList.add(applymain);
        
        // One connection set is sent with kind 4, and numofSets is always 1 because addPathList
        // holds only applymain.
        connInfo.kind = 4; 
        connInfo.numofSets = addPathList.size();
        connInfo.contents = addPathList;
        
        connList.add(connInfo);
        
        // RMCPConnectionsのリストをApplyListに設定
        applyList = connList;
        
        return applyList;
    }
    
    
}
