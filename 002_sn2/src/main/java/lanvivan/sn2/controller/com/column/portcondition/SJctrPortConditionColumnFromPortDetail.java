/*
 * Builds the text for a port-condition table column from a port detail row. getNeedModelKind asks
 * for port detail data. getNeedModelData then looks the row up in two model lists: the
 * resource-port index list and the port LED status list. toDispString turns the resulting pair
 * into display text through the port utility. The two methods depend on each other because the
 * display step works only when both lookups succeeded and left exactly two entries, in order.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrPortConditionColumnFromPortDetail extends SJctrColumn {
	public SJctrPortConditionColumnFromPortDetail(String key) {
		super(key);
		// Sets the parts id to CONDITION; this is the only setup beyond the key held by the base
		// class.
		setPartsId("CONDITION");
	}
	

	@Override
	public List<Class<? extends SJmoGetKind_IF>> 
														getNeedModelKind() {
		// A single kind, port detail, is requested, so the model map handed to getNeedModelData is
		// expected to be built from that kind.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
						new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}


	@Override
	public List<?> getNeedModelData(Object index, 
									Map<Class<?>,List<?>> modelData) {
		// The result is filled in order: first a Boolean for resource-port membership, then the
		// matching LED status entry. If a step fails, its entry is left out, so the list can end
		// up with fewer than two elements.
		ArrayList<Object> retList = new ArrayList<Object>();
		if(index != null && index instanceof SJmoPortDetail) {
			SJmoPortDetail portDetail = (SJmoPortDetail)index;
			
			List<SJmoPortIndex> resourcePortIndexList = 
							(List<SJmoPortIndex>)modelData.get(
									SJctrPortUtility.RESOURCE_PORT_CLASS);
			if(resourcePortIndexList != null) {
				// Collections.binarySearch needs the list sorted by the elements' own compareTo,
				// and that compareTo must accept a port detail as the key. An unsorted list gives
				// an undefined result.
				int iresourcePortIdx = Collections.binarySearch(
									resourcePortIndexList, 
									portDetail);
				// A non-negative index means the port is in the resource-port list. For example, 3
				// gives true, while any negative insertion point such as -2 gives false.
				if(0 <= iresourcePortIdx) {
					retList.add(Boolean.valueOf(true));
				}
				else {
					retList.add(Boolean.valueOf(false));
				}
			}
			else {
				// No Boolean is added here, so the list stays short and toDispString later falls
				// back to "?".
				SJctrLogUty.warn(
						this.getClass().getSimpleName(), 
						"getNeedModelData", 
						"resourcePortDetailList is null");	
			}
			
			List<SJctrDKCKgetPortLEDStatusInfo> portLEDStatusList = 
							(List<SJctrDKCKgetPortLEDStatusInfo>)
								modelData.get(
									SJctrPortUtility.PORT_LED_STATUS_CLASS);
			if(portLEDStatusList != null) {
				// The same ordering rule applies to the LED status list, with the port detail as
				// the search key.
				int iportLEDIdx = Collections.binarySearch(
										portLEDStatusList, 
										portDetail);
				if(0 <= iportLEDIdx) {
					SJctrDKCKgetPortLEDStatusInfo portLEDInfo = 
										portLEDStatusList.get(iportLEDIdx);
					retList.add(portLEDInfo);
				}
				else {
					// The LED entry is left out when it is not found. The list then holds only the
					// Boolean, so its size is 1 and the display text becomes "?".
					SJctrLogUty.warn(
							this.getClass().getSimpleName(), 
							"getNeedModelData", 
							"SJctrDKCKgetPortLEDStatusInfo is not found");
				}
			}
			else {
				SJctrLogUty.warn(
						this.getClass().getSimpleName(), 
						"getNeedModelData", 
						"portLEDStatusList is null");
			}
		}
		else {
			// Any index that is not a port detail, null included, returns an empty list after this
			// warning.
			SJctrLogUty.warn(
					this.getClass().getSimpleName(), 
					"getNeedModelData", 
					"index is null or Class Error");
		}
		return retList;
	}	

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		// Exactly two entries are needed. For example, [true, ledInfo] is formatted by the port
		// utility with resourceFlg true, while [false] alone logs a warning and yields "?".
		if(dataList != null && dataList.size() == 2) {
			Object obj = dataList.get(0);
			Object obj2 = dataList.get(1);
			if(obj instanceof Boolean && 
				obj2 instanceof SJctrDKCKgetPortLEDStatusInfo) {
				boolean resourceFlg = ((Boolean)obj).booleanValue();
				SJctrDKCKgetPortLEDStatusInfo portLEDStatusInfo = 
					(SJctrDKCKgetPortLEDStatusInfo)obj2;
				strRtn = getTable().getComUtility().getPortUtility().
					toDispPortLEDStatus(portLEDStatusInfo,
										resourceFlg);
			}
			else {
				SJctrLogUty.warn(
						this.getClass().getSimpleName(), 
						"toDispString", 
						"dataList is class error");
			}
		}
		else {
			SJctrLogUty.warn(
					this.getClass().getSimpleName(), 
					"toDispString", 
					"dataList is null or size error");
		}
		return strRtn;
	}
	

	
	@Override
	public int getFilterType() {
		return 3;
	}

}
