package lanvivan.sn2.controller.com.comparator.replication;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;

/*******************************************************************************
 Class Name : SJctrTiSnapshotPair_SnapshotGroupComparator 
 Class Abstract : SJctrTiSnapshotPair_SnapshotGroupComparator class aimed to compare 
 				  two snapshot pair to get the result.
*******************************************************************************/
public class SJctrTiSnapshotPair_SnapshotGroupComparator implements Comparator<Object> {
	
	/***************************************************************************
     Function name : Compare two snapshot pair to get the result.
     Function Outline : Compare two snapshot pair to get the result. 
     Argument : Object o1 -- Snapshot pair or snapshot group ID.
     Argument : Object o2 -- Snapshot pair or snapshot group ID.
     Return Value : int -- The result of comparison.
    ***************************************************************************/
	@Override
	public int compare(Object o1, Object o2) {
        
		// Each side may be a snapshot pair or a boxed Integer group id. This lets pairs be
		// searched with a bare id as the key.
		int ssGrpId1 = 0;
		/** Get ID of the snapshot group */
		if (o1 instanceof SJmoTiSnapshotPair){
			// The long snapshot ID is narrowed to int, so only its low 32 bits take part in the
			// comparison.
			ssGrpId1 = (int) getId((SJmoTiSnapshotPair)o1);
		}
		else{
			// An argument of any other type throws ClassCastException. A null argument throws
			// NullPointerException on unboxing.
			ssGrpId1 = (Integer)o1;
		}

		int ssGrpId2 =0;
		/** Get ID of the snapshot group */
		if (o2 instanceof SJmoTiSnapshotPair){
			ssGrpId2 = (int) getId((SJmoTiSnapshotPair)o2);
		}
		else{
			ssGrpId2 = (Integer)o2;
		}
		
		/** Compare two SnapshotGroupID */
		return ssGrpId1 - ssGrpId2;
	}
	
	/***************************************************************************
     Function name : Get ID of the snapshot group.
     Function Outline : Get ID of the snapshot group. 
     Argument : SJmoTiSnapshotPair tiSSPair -- The snapshot pair which has ID of snapshot group.
     Return Value : long -- ID of the snapshot group.
    ***************************************************************************/
	private long getId(SJmoTiSnapshotPair tiSSPair){
		return tiSSPair.getSnapshotID();
	}

}
