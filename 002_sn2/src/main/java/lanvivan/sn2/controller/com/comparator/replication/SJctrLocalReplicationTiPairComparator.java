package lanvivan.sn2.controller.com.comparator.replication;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Orders local replication pairs by P-VOL index, then by S-VOL MU number. Only
 * SJmoLocalReplicationPairVolInfo objects that pass the volume position check can be compared.
 */
public class SJctrLocalReplicationTiPairComparator implements Comparator<Object> {

	/***************************************************************************
     Function name : Compare to two pairs.
     Function Outline : Compare to two pairs. 
     Argument : Object obj1, Object obj2 -- The value which is compared.
     Return Value : int -- the result of comparison.
    ***************************************************************************/
	@Override
	public int compare(Object obj1, Object obj2) {
		
		/** Get SJmoLocalReplicationPairVolInfo */
		SJmoLocalReplicationPairVolInfo pair1 = getTiPairInfo(obj1);
		// Both arguments are checked before any comparison, so a rejected argument throws before a
		// result is produced.
		SJmoLocalReplicationPairVolInfo pair2 = getTiPairInfo(obj2);
		
		/** Compare the pvol index of SJmoLocalReplicationPairVolInfo */
		int ret = pair1.getPVolIndex().compareTo(pair2.getPVolIndex());
		
		// The MU number only breaks ties between pairs with the same P-VOL index. For example, MU
		// 3 against MU 1 gives 2.
		if (ret == 0)
			/** Compare the svol MU number of SJmoLocalReplicationPairVolInfo */
			ret = pair1.getSMuNum() - pair2.getSMuNum();
		
		return ret;
	}
	
	/***************************************************************************
     Function name : Get SJmoLocalReplicationPairVolInfo.
     Function Outline : Get SJmoLocalReplicationPairVolInfo. 
     Argument : Object obj -- the SJmoLocalReplicationPairVolInfo.
     Return Value : SJmoLocalReplicationPairVolInfo.
    ***************************************************************************/
	private SJmoLocalReplicationPairVolInfo getTiPairInfo(Object obj) {

		// A null argument fails the instanceof test and reaches the else branch, where
		// obj.getClass() throws NullPointerException rather than ClassCastException.
		SJmoLocalReplicationPairVolInfo retpair = null;
		if(obj instanceof SJmoLocalReplicationPairVolInfo){
			retpair = (SJmoLocalReplicationPairVolInfo)obj;
			/** Only pairs at this volume position are accepted */
			if(retpair != null && retpair.isVolPos(8388608)){
				return retpair;
			}else{
				throw new ClassCastException(obj.getClass().toString());
			}
		}else{
			throw new ClassCastException(obj.getClass().toString());
		}
	}

}
