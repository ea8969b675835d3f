/*
 * Finds the host group for one row of the TrueCopy pair creation table, using the row's local port
 * ID and host group ID. getNeedModelData first looks up the port detail for that port and then
 * branches on port type. A Fibre Channel port is searched in the per-port host group lists, an
 * iSCSI port is resolved through the iSCSI target lists, and a missing or other port type gives a
 * one-element list holding null. getPortId and getHgId are the only places that read the row, so a
 * subclass with another row type overrides just those two. The two static search keys are shared
 * by every instance and are overwritten on each call.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TrueCopyペア作成ウィザードの表のLocal HG Nameの列を表す。
 **/
public class SJctrLocalHgNameColumnFromCreateTcPairVolInfo extends SJctrHgNameColumnFromLdevIndex {
    
    /**
     * Reusable search key: getNeedModelData sets its port before each lookup, and the same key is
     * used for both the port detail lookup and the binary search over the per-port host group
     * lists.
     */
    private static SJmoPortIndex portIndexObj = new SJmoPortIndex();
    /**
     * Reusable key that gets the row's port and host group just before the host group binary
     * search.
     */
    private static SJmoHostGroupInfo hgIndexObj = new SJmoHostGroupInfo();

    public SJctrLocalHgNameColumnFromCreateTcPairVolInfo(String key) {
        super(key);
    }

    /**
     * The result is one of four shapes: a one-element list with null for a missing or other port
     * type; an empty list when an FC port or its host group is not found; the matched host group
     * in a one-element list; or the iSCSI target list built by the utility.
     */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        
        // ポートごとのHG情報（HG一覧含む）
        List<SJmoPortHostGroupInfo> portHgInfoList =
            (List<SJmoPortHostGroupInfo>)basicData.get(SJmoGetPortHostGroupInfo.class);
        
        // 表示データを返却する。無いときは長さ0
        // ただし行列構造を維持するため配列の数は変化させず、要素をnullにする
        List<?> retList = new ArrayList<Object>(1);

        // 行に対応するポートIDを得て、ポート情報検索用オブジェクトにセット
        short portId = getPortId(index);
        portIndexObj.setSPort(portId);
        
        // ポート詳細情報を検索する
        List<SJmoPortDetail> portDetailList =
            (List<SJmoPortDetail>)basicData.get(SJmoGetPortDetail.class);
        
        SJmoPortDetail portDetail =
            (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortIndex(
                portDetailList, portIndexObj);
        
        // Without port detail the port type can't be told, so the row gets a single null element
        // rather than an empty list.
        if (portDetail == null) {
            retList.add(null);
            return retList;
        }
        
        if (SJctrIscsiUtility.isFibrePort(portDetail)) {
            // FC PortのときポートのHG一覧から探す
        
            // 対象ポートのHG情報を探索する
            int portIndex =
                Collections.binarySearch(portHgInfoList, portIndexObj);

            // Both binary searches need portHgInfoList and each host group list sorted in the
            // order their entries compare against the search keys; a negative result means not
            // found and leaves retList empty.
            SJmoPortHostGroupInfo portHgInfo = null;
            if (portIndex >= 0) {
                // 対象ポートのもつHG一覧
                portHgInfo = portHgInfoList.get(portIndex);
                
                // 行に対応するHGがあるか探索する
                List<SJmoHostGroupInfo> hgInfoList =
                    portHgInfo.getAlPortHostGroup();
                
                // The port is set along with the host group, so the key carries both fields that
                // the comparison may use.
                hgIndexObj.setSPort(portId);
                hgIndexObj.setSHostGroup(getHgId(index));
                
                int hgIndex = Collections.binarySearch(hgInfoList, hgIndexObj);
                
                if (hgIndex >= 0) {
                    List<SJmoHostGroupInfo> retHgInfoList =
                        new ArrayList<SJmoHostGroupInfo>(1);
                    retHgInfoList.add(hgInfoList.get(hgIndex));
                    retList = retHgInfoList;
                }
            }
        } else if (SJctrIscsiUtility.isIscsiPort(portDetail)) {
            // iSCSI PortのときiSCSI Target一覧から探す
            
            // iSCSI Targetを検索するためのポートLUN情報
            SJmoPortLunDetail portLunDetail = new SJmoPortLunDetail();
            // This key carries the row's port and host group for matching in the iSCSI target
            // lists.
            portLunDetail.setSPort(portId);
            portLunDetail.setSHostGroup(getHgId(index));
            
            List<SJmoPortIscsiTargetInfo> portIscsiTargetList =
                (List<SJmoPortIscsiTargetInfo>)
                    basicData.get(SJmoGetPortIscsiTargetInfo.class);
            
            // retList is replaced by whatever list the utility returns, so the earlier empty list
            // is discarded here.
            retList =
                SJctrIscsiUtility.getIscsiTargetInfoList(
                    portIscsiTargetList, portLunDetail);
        } else {
            // それ以外のポート種別のとき
            retList.add(null);
            return retList;
        }
        return retList;
    }
    
    // getNeedModelDataをオーバライドしているため使用しない
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return null;
    }

    /**
     * テーブルの行データに対応するTCペアのローカル側ポートのIDを取得する
     * @param index 行データ
     * @return 指定されたTCペアに対応するローカル側ポートID
     **/
    protected short getPortId(Object index) {
        SJctrCreateTrueCopyPairVolInfo tcPair =
            (SJctrCreateTrueCopyPairVolInfo)index;
        return (short)tcPair.getLocalPortId();
    }
    
    /**
     * テーブルの行データに対応するTCペアのローカル側ホストグループIDを取得する
     * @param index 行データ
     * @return 指定されたTCペアに対応するローカル側ホストグループID
     **/
    protected short getHgId(Object index) {
        SJctrCreateTrueCopyPairVolInfo tcPair =
            (SJctrCreateTrueCopyPairVolInfo)index;
        return (short)tcPair.getLocalHgId();
    }
}
