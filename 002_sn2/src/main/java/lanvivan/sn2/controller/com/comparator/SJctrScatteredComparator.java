/*
 * Tests whether a page index falls inside a scattered page group and returns 0 on a match. The
 * arguments are asymmetric: a scattered info must come first and an index second.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrScatteredComparator implements Comparator<Object>{

	@Override
	public int compare(Object o1, Object o2) {
		int iRet =-1;

		if( o1 instanceof SJmoPgScatteredInfo  && o2 instanceof SJmoPgIndex ){
			SJmoPgScatteredInfo info = (SJmoPgScatteredInfo)o1;
			SJmoPgIndex index = (SJmoPgIndex)o2;

			// 開始・終了範囲にindexが含まれているか
			SJctrArrayGroupIndexComparator comp = new SJctrArrayGroupIndexComparator();
			iRet  = comp.compare(info,  index);

			// A negative result from the range check is retried by a binary search over the
			// group's index list, which Collections.binarySearch needs in sorted order; any other
			// type pairing returns -1.
			if( iRet < 0 ){
				ArrayList list = info.getAlPgIndex();

				int isearch = Collections.binarySearch(list, index); // indexがあれば0以上

				if( isearch >= 0 ){
					iRet = 0;
				}
			}
		}
		return iRet;
	}

}
