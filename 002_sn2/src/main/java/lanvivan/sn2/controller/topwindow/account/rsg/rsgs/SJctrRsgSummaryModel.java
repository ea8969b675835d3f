/*
 * Builds the summary for one resource group. makeModelDirect queues five data requests with no
 * range or filters, and makeDataObject reads their results from the basic data map, keyed by the
 * same kind classes. The selected group's SJmoRSGInfo comes from the data controller, which must
 * be an SJctrRsgIdSelectDC that has already received it through setParameter. The matching group
 * entry, found by RSG ID, is passed with the PG, LDEV, port detail and virtual DKC lists to the
 * shared RSG utility. The utility turns each count or label into a string, which is stored under
 * one of the six keys.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrRsgSummaryModel extends SJctrSimpleDataModel {

    /**
     * リソースグループ内の割り当て済みLDEV数
     */
    public static final String KEY_COM_LDEV_NUM         = "COM_LDEV_NUM";

    /**
     * リソースグループ内のPG数
     */
    public static final String KEY_COM_PG_NUM         = "COM_PG_NUM";

    /**
     * リソースグループ内のストレージポート数
     */
    public static final String KEY_COM_PT_NUM         = "COM_PT_NUM";

    /**
     * リソースグループ内のホストグループ数
     */
    public static final String KEY_COM_HG_NUM         = "COM_HG_NUM";

    /**
     * リソースグループ内のiSCSIターゲット数
     */
    public static final String KEY_COM_ISCSI_NUM         = "COM_ISCSI_TARGETS_NUM";

    /**
     * リソースグループ内のストレージシステムの商品名と機番
     */
    public static final String KEY_COM_V_STORAGE_SYSTEM         = "COM_V_STORAGE_SYSTEM";

    /**
     * Stores six values. If the all-groups data is missing, rscs stays null and that null is
     * passed to each count method.
     */
    @Override
    public void makeDataObject() {
        // The unchecked cast relies on the map holding a list of SJmoRSGgetAllRsgs under this kind
        // class.
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetAllRsgs allRsgs = null;
        // A missing list, an empty list and a null first entry are only logged, and in each case
        // allRsgs remains null.
        if(null == allRsgsList){
            logUty.putlog("getBasicDataList"
                    , "Information of SJmoRSGgetAllRsgs is null."
            );
        } else if(0 == allRsgsList.size()){
            logUty.putlog("getBasicDataList"
                    , "Size of SJmoRSGgetAllRsgs data list is zero."
            );
        } else {
            //
            //リソースグループ情報一覧
            //
            allRsgs = allRsgsList.get(0);
            if(null == allRsgs){
                logUty.putlog("getBasicDataList"
                        , "Information of SJmoRSGgetRsg is null."
                );
            }
        }

        // The cast requires the data controller to be an SJctrRsgIdSelectDC, and rsgInfo is null
        // unless setParameter received an SJmoRSGInfo.
        SJmoRSGInfo rsgInfo = ((SJctrRsgIdSelectDC) this.getDataController()).getRsgInfo();
        //
        // RSG情報の一覧からRSG IDでマッチング
        //
        SJmoRSGgetRsg rscs = null;
        if(allRsgs != null){
            // rsgInfo must be non-null here because its RSG ID is read; rscs is whatever entry the
            // utility matches in the group list.
            rscs = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgId(), allRsgs.getRsgs());
        }
        //
        // ストレージシステムのPG情報
        //
        List<SJmoPgScatteredInfo> pgStList = (List<SJmoPgScatteredInfo> )getBasicDataMap().get(SJmoGetPgScatteredInfo.class);
        // Missing lists here and below are replaced with empty lists, so the count methods always
        // get a list and never null.
        if(null == pgStList){
            pgStList = new ArrayList<SJmoPgScatteredInfo>();
        }

        //
        // ストレージシステムのLDEV情報
        //
        List<SJmoLdevLuseInfo> luseList = (List<SJmoLdevLuseInfo>)getBasicDataMap().get(SJmoGetLdevLuseInfo.class);
        if(null == luseList){
            luseList = new ArrayList<SJmoLdevLuseInfo>();
        }

        //
        // ストレージシステムのポート詳細情報
        //
        List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)getBasicDataMap().get(SJmoGetPortDetail.class);
        if(null == portDetailList){
            portDetailList = new ArrayList<SJmoPortDetail>();
        }
        //
        // ストレージシステムVDkc情報
        //
        List<SJmoHUVMVirtualDkc> vDkcList = (List<SJmoHUVMVirtualDkc>)getBasicDataMap().get(SJmoGetHUVMVirtualDkc.class);
        if(null == vDkcList){
            vDkcList = new ArrayList<SJmoHUVMVirtualDkc>();
        }

        SJctrDataObject summaryData = this.getManageData();

        //リソースグループ内のPG数
        String rsgPgCount = this.getComUtility().getRsgUtility().getNumOfPgs(rscs, pgStList);
        // For example, an empty PG list still yields a string from getNumOfPgs, so the key is
        // always set.
        summaryData.setData(KEY_COM_PG_NUM, rsgPgCount);

        // リソースグループ内のLDEV数
        String rsgLdevCount = this.getComUtility().getRsgUtility().getNumOfLdevs(rscs, luseList);
        summaryData.setData(KEY_COM_LDEV_NUM, rsgLdevCount);

        // リソースグループ内のポート数
        String rsgPtCount = this.getComUtility().getRsgUtility().getNumOfPorts(rscs);
        // The port count needs only the matched group entry, not a separate list.
        summaryData.setData(KEY_COM_PT_NUM, rsgPtCount);

        // リソースグループ内のホストグループ数
        String rsgHgCount = this.getComUtility().getRsgUtility().getNumOfHostGroups(rscs, portDetailList);
        // Host groups and iSCSI targets are both counted from the same port detail list.
        summaryData.setData(KEY_COM_HG_NUM, rsgHgCount);

        // リソースグループ内のiSCSIターゲット数
        String rsgIscsiCount = this.getComUtility().getRsgUtility().getNumOfIscsiTargets(rscs, portDetailList);
        summaryData.setData(KEY_COM_ISCSI_NUM, rsgIscsiCount);

        // リソースグループ内のDKC情報
        String rsgDkc = this.getComUtility().getRsgUtility().getModelSerialNumberStringFromRsgInfo(rsgInfo, vDkcList);
        // Unlike the counts, this value is built from the selected rsgInfo itself rather than from
        // the matched entry rscs.
        summaryData.setData(KEY_COM_V_STORAGE_SYSTEM, rsgDkc);

    }

    /**
     * Each of the five requests has a null range and its own new empty filter list, so each
     * fetches the full data set of its kind.
     */
    @Override
    protected void makeModelDirect(){
        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
        // Each wrapper added to directList makes its result readable later under that kind's class
        // in the basic data map.
        directList.add( new SJctrGetDirectWrapper( direct ) );

        // Reusing the local variables is safe because each direct request was already wrapped and
        // added before they are reassigned.
        kind = new SJmoGetPgScatteredInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect( kind, range, filterList );
        directList.add( new SJctrGetDirectWrapper( direct ) );

        kind = new SJmoGetLdevLuseInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect( kind, range, filterList );
        directList.add( new SJctrGetDirectWrapper( direct ) );

        kind = new SJmoGetPortDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect( kind, range, filterList );
        directList.add( new SJctrGetDirectWrapper( direct ) );

        kind = new SJmoGetHUVMVirtualDkc();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect( kind, range, filterList );
        // Together these five kinds match the five keys read in makeDataObject.
        directList.add( new SJctrGetDirectWrapper( direct ) );
    }
}
