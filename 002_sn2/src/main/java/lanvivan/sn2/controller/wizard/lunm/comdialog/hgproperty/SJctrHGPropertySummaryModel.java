/*
 * Fills the summary fields of the host group property dialog from the cached selection. It takes
 * the port attribute list and the RSG list from the cache under the CONFIRM keys, or from model
 * data when the cache holds nothing. A binary search finds the port's attribute entry. Port kind 5
 * shows a hyphen for the RSG; otherwise each RSG's host group list is searched for this port and
 * host group. Without a selection, the display helpers are called with null port, host group and
 * RSG info.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * 
 * <p>ホストグループプロパティのサマリーモデルのクラスです。</p>
 *
 */
public class SJctrHGPropertySummaryModel extends SJctrSimpleDataModel{
	
	/**
	 * Keys of the summary fields set at the end of makeSummary.
	 */
	public static final String KEY_PTNAME = "COM_PT_NAME";
	public static final String KEY_HGNAME = "COM_HG_NAME";
	public static final String KEY_HOSTMODE = "COM_HOSTMODE";
	public static final String KEY_HMONO = "COM_HMONO";
	public static final String KEY_T10PI_MODE = "COM_T10PI_MODE";
	public static final String KEY_RSG = "COM_RSGNAME";
	
	/**
	 * Cache keys checked before the code falls back to model data.
	 */
	public static final String KEY_CONFIRM_PORTATTR = "CONFIRM_PORTATTR";
	public static final String KEY_CONFIRM_RSG = "CONFIRM_RSG";	
	
	
	public SJctrHGPropertySummaryModel(){
		super();
	}

	@Override
	public void makeDataObject(){
		
		List<?> dat = getDataController().getProxy().getCache(SJctrHGPropertySelectData.KEY_HG_PROPERTY_SELECT_DATA);

		SJctrHGPropertySelectData selectData = null;

		// With a null or empty list, selectData stays null, and makeSummary still runs and fills
		// every field from nulls.
		if(dat != null && dat.size() > 0){
			selectData = (SJctrHGPropertySelectData) dat.get(0);
		}

		makeSummary(selectData);

	}

	/**
	 * サマリーデータを作成します。
	 * @param selectData 選択データ
	 */
	protected void makeSummary(final SJctrHGPropertySelectData selectData){
		
		SJctrUserController uc = getDataController().getOwner();
		
		SJctrPortUtility portUtil = uc.getComUtility().getPortUtility();		

		boolean bInitiator = false;
	
	    // The cache is read first, so a list stored under KEY_CONFIRM_PORTATTR takes the place of
	    // the model data.
	    List<SJmoPortAttributeInfo> portAttrList = (List<SJmoPortAttributeInfo>)
	    getDataController().getProxy().getCache(KEY_CONFIRM_PORTATTR);
	
		// キャッシュに無い場合はモデルデータから取得
		if(null == portAttrList){
			portAttrList =(List<SJmoPortAttributeInfo>) getDataController().getModelData(SJmoGetPortAttributeInfo.class);
		}	
		
		List<SJmoRSGgetAllRsgs> rsgDetailList = 
			(List<SJmoRSGgetAllRsgs>) 
		getDataController().getProxy().getCache(KEY_CONFIRM_RSG);

		if(null == rsgDetailList){
			rsgDetailList = (List<SJmoRSGgetAllRsgs>) getDataController().getModelData(SJmoGetRSGgetAllRsgs.class);
		}
		
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		
		SJmoRSGInfo rsgInfo = null;
        SJmoPortDetail port = null;
        SJmoHostGroupInfo hostGroup = null;
      
        if(null != selectData){
          	port = selectData.getPortDetail();
          	hostGroup = selectData.getHostGroupInfo();

          	// If either list is null or empty, rsgInfo stays null and bInitiator stays false, so
          	// the RSG field is built from null.
          	if(portAttrList == null || portAttrList.isEmpty()){
          		//なにもしない
          	}else if(rsgDetailList == null || rsgDetailList.isEmpty()){
          		//なにもしない

          	}else{

				// The list must be sorted by its elements' natural order, and their compareTo must
				// accept a port detail. A negative result means no match, which leaves rsgInfo
				// null.
				int portAttrIdx = Collections.binarySearch(portAttrList, port);
				if(0 > portAttrIdx){
					//見つからない場合はなにもしない
				}else{
					SJmoPortAttributeInfo portAttr = portAttrList.get(portAttrIdx);

					// Kind 5 skips the RSG lookup and later gives the RSG field a hyphen.
					if(portAttr.getByPortKind() == 5){
                        bInitiator = true;
					}else{
						
						// The search key holds only the port and host group number taken from the
						// selected host group.
						hgIndex.setSPort(hostGroup.getSPort());
                        hgIndex.setSHostGroup(hostGroup.getSHostGroup());
                        
                        SJmoRSGgetRsg rtnRsg = null;
                        // Only the first entry of the RSG list is searched.
                        List<SJmoRSGgetRsg> rsglist = (rsgDetailList.get(0)).getRsgs();
                        
                        // Each host group list must be sorted for binarySearch. If several RSGs
                        // match, the last one in the loop wins.
                        for(SJmoRSGgetRsg rsg : rsglist){
                            List<SJmoHostGroupIndex> hgList = rsg.getHostGrps();
                            int index = Collections.binarySearch(hgList, hgIndex);
                            if(0 <= index){
                            	rtnRsg = rsg;
                            }
                        }		
                        
                        if(null != rtnRsg){
                        	rsgInfo = rtnRsg.getRsgInfo();	
                        }
					}
				}
          	
          	}
        }
        SJctrDataObject summaryData = getManageData();
        
        summaryData.setData(KEY_PTNAME, portUtil.toPortNameDisplay(port));
        summaryData.setData(KEY_HGNAME, portUtil.toHostGroupNameDisplay(hostGroup));
        summaryData.setData(KEY_HOSTMODE, portUtil.toHostModeDisplay(hostGroup));
        summaryData.setData(KEY_HMONO, portUtil.appendToHostModeOptionNoDisplay(hostGroup));
        summaryData.setData(KEY_T10PI_MODE, portUtil.toT10PIModeDisplay(port));
        
        // Every path that does not set bInitiator gets a formatted RSG id, even when rsgInfo is
        // null.
        if(!bInitiator){
        	summaryData.setData(KEY_RSG, SJctrRsgUtility.toRsgIdDisplay(uc.getComUtility(), rsgInfo));
        }else{
        	summaryData.setData(KEY_RSG, SJctrPortUtility.STR_HYPHEN);
        }
		
	}
}
