/*
 * Sorts SJmoLdevDetail objects in ascending order of emulation type, then LBA size. Any other type
 * throws ClassCastException at the casts.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEmulationCapacityComparator implements Comparator<Object>{

	@Override
	public int compare(Object o1, Object o2) {
		int ret = 0;

		SJmoLdevDetail dtl1 = (SJmoLdevDetail)o1;
		SJmoLdevDetail dtl2 = (SJmoLdevDetail)o2;

		ret = dtl1.getIEmulationType() - dtl2.getIEmulationType();
		if(ret == 0){
		    // The long size difference is mapped to -1, 0 or 1 rather than cast to int, so large
		    // differences keep their sign.
		    long capDif = dtl1.getLLDEVLBASize() - dtl2.getLLDEVLBASize();

			if(capDif == 0){
				ret = 0;
			}else if(capDif > 0){
				ret = 1;
			}else{
				ret = -1;
			}
		}


		return ret;
	}

}
