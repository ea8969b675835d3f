/*
 * Supplies the rows of the hosts table: one row for each WWN registered in the port host group
 * currently selected in the owning controller. getBasicDataList takes the port host group list
 * fetched by the superclass, finds the selected port and then the selected host group, drops them
 * if the host group is not in a resource group the user belongs to, and wraps each WWN in a
 * SJctrPortHostGroupWwnTableKey. initTable declares the four columns and makes the WWN column and
 * SJmoGetPortHostGroupInfo the primary column and data class. No search filter or range is applied
 * to the fetch.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrHostGroupHostsTableModel extends SJctrTableDataModel {
	
	//Column群
	/**	テーブルカラム定義(ポート名称) */
	public static final String KEY_COL_PT_NAME	 = "COM_COL_PTNAME";
	/**	テーブルカラム定義(ホスト名) */
	public static final String KEY_COL_HT_NAME 	= "COM_COL_HTNAME";
	/**	テーブルカラム定義(ホストWWN) */
	public static final String KEY_COL_HT_WWN 	= "COM_COL_HTWWN";
	/**	テーブルカラム定義(割り当て済みホストグループ名) */
	public static final String KEY_COL_HGNAME		= "COM_COL_HGNAME";

	/**
	 * Returning an empty list means the fetch runs with no search terms.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass) {
		// フィルタ未使用
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		
        return retList;
	}

	/**
	 * Returning null means no range limits the fetch.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass) {
		// レンジ未使用
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		List<?> ret = super.getBasicDataList(cls);

		// The block runs when cls is SJmoGetPortHostGroupInfo or one of its supertypes; any other
		// class's data is returned unchanged from the superclass.
		if (cls.isAssignableFrom(SJmoGetPortHostGroupInfo.class)) {
			@SuppressWarnings("unchecked")
			List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>) ret;

            int portCnt = ptHgInfoList.size();
            // Capacity allows for every host group of every port; trimToSize below releases the
            // unused space.
            ret = new ArrayList<Object>( portCnt * SJctrPortUtility.PORT_HOSTGROUP_MAX);
			
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();

			SJctrResourceGroupUtility rsgUtil = null;
			// Without resource group data the table is empty; only the first element of that list
			// is used to build the utility.
			List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
			if(rsgDetailList==null){
	            ret = new ArrayList<Object>(0);
				return ret;
			}
			rsgUtil 
			 = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			
			// If the controller is not a host group select controller, no rows are added but the
			// empty list is still sorted and trimmed.
			if(dc instanceof SJctrHostGroupSelectDC){
				SJctrHostGroupSelectDC hgSelDc = (SJctrHostGroupSelectDC)dc;
				
				short selectPort = hgSelDc.getSelectPort();
				short selectHostGroup = hgSelDc.getSelectHostGroup();
				
				SJmoPortHostGroupInfo ptHgInfo = null;
				SJmoHostGroupInfo hgInfo = null;
				// The first entry whose port number matches the selection is used.
				for (SJmoPortHostGroupInfo ptHg : ptHgInfoList) {
					if(ptHg.getSPort()!=selectPort){
						continue;
					}
					ptHgInfo = ptHg;
	                break;
	            }
				if(ptHgInfo!=null){
					ArrayList hgList = ptHgInfo.getAlPortHostGroup();
					// Within that port, the first host group whose number matches is used; if none
					// match, hgInfo stays null and no rows follow.
					for (SJmoHostGroupInfo hg : (ArrayList<SJmoHostGroupInfo>)hgList) {
						if(hg.getSHostGroup()!=selectHostGroup){
							continue;
						}
						hgInfo = hg;
						break;
					}
				}
				if(hgInfo!=null){
		            // The index takes its port number from the host group object, not from the
		            // port entry.
		            hgIndex.setSPort(hgInfo.getSPort());
		            hgIndex.setSHostGroup(hgInfo.getSHostGroup());

		            // 自分がメンバとなっているリソースグループにホストグループが登録されているかどうかを判定
		            boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
		            // A host group outside the user's resource groups is treated as not found, so
		            // the table shows no rows.
		            if(!rsgFlg){
		            	hgInfo = null;
		            }
				}
				
				if(hgInfo!=null){
		            ArrayList wwnList = hgInfo.getAlHostGroupWwn();
					// Each WWN gives one row sharing the same port and host group objects; for
					// example, a host group with three WWNs yields three rows.
					for (SJmoWwn wwnInfo : (ArrayList<SJmoWwn>)wwnList) {
						SJctrPortHostGroupWwnTableKey data 
						 = new SJctrPortHostGroupWwnTableKey(ptHgInfo, hgInfo, wwnInfo);
						((ArrayList<Object>)ret).add(data);
		            }
				}
			
			}	
			// The sort uses the natural ordering of the row keys, so SJctrPortHostGroupWwnTableKey
			// must be Comparable.
			Collections.sort((ArrayList)ret);
			((ArrayList<?>)ret).trimToSize();
			
		}
		return ret;
	}

	 /**
	 * カラム初期化(サブクラスの実装必須)
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));
		// The WWN column gets its own cell object, and it is also the primary column set below.
		SJctrHostWwnColumnFromPortHostGroupWwnTableKey hbaWwn = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_WWN);
		SJctrHostWwnColumnCellObject cellObj = new SJctrHostWwnColumnCellObject();
		hbaWwn.setCellObj(cellObj);
		hbaWwn.setItemInfo(1);
		addColumn(hbaWwn);
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_NAME));
		addColumn(new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_COL_HGNAME));
		
		// プライマリカラム設定
        setPrimaryColumn(KEY_COL_HT_WWN);
        // Ties the table to the port host group data, which is the class that getBasicDataList
        // transforms.
        setPrimaryClass(SJmoGetPortHostGroupInfo.class);
	}

}
