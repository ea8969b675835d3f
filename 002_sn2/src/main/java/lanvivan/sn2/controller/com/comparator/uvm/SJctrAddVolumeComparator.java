package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;

import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddVolumeInfo;

/*******************************************************************************
 * Class Name : SJctrAddVolumeComparator Class Abstract : This class is utility
 * for Sorting.
 *******************************************************************************/
public class SJctrAddVolumeComparator implements Comparator<Object> {

	/***************************************************************************
	 * Function Name : compare(Object obj1, Object obj2) Function Outline :
	 * compare data. Parameters : Object obj1,obj2 ; Target Data to be compared.
	 * Return : int ; compare result.
	 **************************************************************************/
	@Override
	public int compare(Object obj1, Object obj2) {
		// Ascending by the external device's Identity2 string.
		return getValue(obj1).compareTo(getValue(obj2));
	}

	/***************************************************************************
	 * Function Name : getValue(Object obj) Function Outline : get
	 * compare-keyword. Parameters : Object obj ; Target Data to be converted.
	 * [SJctrAddVolumeInfo] Return : String ; compare-keyword.
	 **************************************************************************/
	private String getValue(Object obj) {
		// Objects that are not SJctrAddVolumeInfo compare as the empty string, so they sort before
		// every non-empty identity.
		String value = "";

		if (obj instanceof SJctrAddVolumeInfo) {
			SJctrAddVolumeInfo data = (SJctrAddVolumeInfo) obj;

			EXDExternalDevice extDevice =
				data.getRmiExdVolumeInfo().getExternalDeviceInfo();
			value = extDevice.getIdentity2();
		}
		return value;
	}
}
