/*
 * Orders TrueCopy pair records by copy priority in ascending order. Ties are broken by the
 * local-volume index order of SJctrTrueCopyPairInfoComparator.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * 比較対象の優先順位と番号のvolpairinfoオブジェクトのサポート
 */
public class SJctrTrueCopyPairInfoPriorityComparator implements Comparator<Object> {

    @Override
    public int compare(Object obj1, Object obj2) {
	//優先順位
	int cmpValue = getValue(obj1) - getValue(obj2);
	// Equal priorities fall through to a new SJctrTrueCopyPairInfoComparator; for example,
	// priorities 2 and 2 with local indexes 5 and 3 give a positive result.
	if (cmpValue == 0) {
	    //番号
	    SJctrTrueCopyPairInfoComparator sJctrTCPInfoCmp = new SJctrTrueCopyPairInfoComparator();
	    return sJctrTCPInfoCmp.compare(obj1, obj2);
	}
	return cmpValue;
    }

    /**
     * 比較対象の優先順位
     */
    private int getValue(Object obj) {
	int value = -1;
	if (obj instanceof SJmoTrueCopyPairVolInfo) {
	    SJmoTrueCopyPairVolInfo data = (SJmoTrueCopyPairVolInfo) obj;
	    // 優先順位
	    value = data.getIPriority();
	} else {
	    // Other types raise ClassCastException here, before any tie-break runs.
	    throw new ClassCastException(obj.getClass().toString());
	}
	return value;
    }
}
