package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;

/**
 * Data classes that are required for resource group registration.
 * Manage contact data for add resource group dialog multiple dispatching.
 */
public class SJctrAddResourceGrpsData implements Serializable, Comparable<Object> {
	//Resource Group Name List
	private List<SJctrRsgUserInfo> rsgUserInfoList = null;

	/**
	 * Get Resource Group row
	 * @return Resource Group row
	 */
	public List<SJctrRsgUserInfo> getRsgUserInfoList() {
		return rsgUserInfoList;
	}

	/**
	 * set Resource Group row
	 * @param rsgUserInfoList : Resource Group row
	 */
	public void setRsgUserInfoList(List<SJctrRsgUserInfo> rsgUserInfoList) {
		this.rsgUserInfoList = rsgUserInfoList;
	}
	
	@Override
	public int compareTo(Object obj) {
		int ret = 0 ;
		// Any other type, including null, raises ClassCastException.
		if( obj instanceof SJctrAddResourceGrpsData) {
			SJctrAddResourceGrpsData addResourceGrpsData = (SJctrAddResourceGrpsData)obj;
			List<SJctrRsgUserInfo> rsgUserInfoList = getRsgUserInfoList();
			List<SJctrRsgUserInfo> paramRsgUserInfoList = addResourceGrpsData.getRsgUserInfoList();
			
			// Both lists must be non-null; sizes compare first, so 3 rows against 5 gives a
			// negative result.
			Integer resourceGrpInfoDetailListSize = rsgUserInfoList.size();
			Integer paramresourceGrpInfoDetailListSize = paramRsgUserInfoList.size();
			ret = resourceGrpInfoDetailListSize.compareTo(paramresourceGrpInfoDetailListSize);
			/* If rowcount isn't change,check each member.*/
			if(ret == 0){
				for (SJctrRsgUserInfo rsgUserInfo : rsgUserInfoList) {
					boolean bChangeFlg = false;
					for (SJctrRsgUserInfo paramRsgUserInfo : paramRsgUserInfoList) {
						/* Compare the Resource Group name. */
						if(rsgUserInfo.getRsgInfo().getRsgInfo().getRsgName().compareTo(
								paramRsgUserInfo.getRsgInfo().getRsgInfo().getRsgName()) == 0){
							bChangeFlg = true;
							break;
						}	
					}
					if(bChangeFlg == false){
						ret = -1;
						break;
					}
				}
			}	
		} else {
			throw new ClassCastException();
		}
		return ret;
	}
}
