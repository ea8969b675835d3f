/*
 * Orders key management records by the string form of their UUID. It accepts refer info, delete
 * info, or an error column row whose key object is a refer info.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

public class SJctrUuidComparator implements Comparator<Object> {
	@Override
	public int compare(Object obj1, Object obj2) {
		return getValue(obj1).compareTo(getValue(obj2));
	}

	private String getValue(Object obj) {
		String value;
		if (obj instanceof SJkmsReferInfo) {
			SJkmsReferInfo data = (SJkmsReferInfo)obj;
			value = data.getUUID().toString();
		}else if (obj instanceof SJkmsDeleteInfo) {
			SJkmsDeleteInfo data = (SJkmsDeleteInfo)obj;
			value = data.getUUID().toString();
		}else if (obj instanceof SJctrErrorColumnData) {
			// An error column row is unwrapped through its key object, which is cast to
			// SJkmsReferInfo before its UUID is read.
			SJkmsReferInfo ref = (SJkmsReferInfo)((SJctrErrorColumnData)obj).getKeyObj();
			value = ref.getUUID().toString();
		}else{
			// Any other type raises ClassCastException naming its class.
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}
}
