/*
 * Orders SJmoVdevLdevInfo objects by ascending start LBA for sorting; a pair where either object
 * is of another type compares as equal.
 */
package lanvivan.sn2.modelrc.util;

import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;

/********************************************************************************
 * Title       : SJmoRscLbaComparator.java
 *******************************************************************************/
//スタートLBA比較
public class SJmoRscLbaComparator implements Comparator {
	public int compare(Object vdev0, Object vdev1) {
		long lRet = 0;
		int iReturn = 0;
		if (vdev0 instanceof SJmoVdevLdevInfo && vdev1 instanceof SJmoVdevLdevInfo) {
			// The long difference is reduced to -1, 0 or 1 below, since casting it to int could
			// lose its sign; a difference of 2^32 would become 0.
			lRet = ((SJmoVdevLdevInfo) vdev0).getLStartLba() - ((SJmoVdevLdevInfo) vdev1).getLStartLba();
			if (lRet < 0) {
				iReturn = -1;
			} else if (lRet > 0) {
				iReturn = 1;
			} else {
				iReturn = 0;
			}
		}
		return (iReturn);
	}
}
