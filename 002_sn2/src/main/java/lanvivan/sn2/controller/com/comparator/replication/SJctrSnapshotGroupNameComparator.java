package lanvivan.sn2.controller.com.comparator.replication;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/*******************************************************************************
 Class Name : SJctrSnapshotGroupNameComparator
 Class Abstract : Compare to snapshot group names.
*******************************************************************************/
public class SJctrSnapshotGroupNameComparator implements Comparator<Object> {

	/***************************************************************************
     Function name : Compare to snapshot group names.
     Function Outline : Compare to snapshot group names.
     Argument : Object o1 -- The object about comparison. 
     		    Object o2 -- The object about comparison.
     Return Value : int -- The result which is compared.
    ***************************************************************************/	
	@Override
	public int compare(Object o1, Object o2) {
		
		/** Get the names of snapshot groups */
		String s = getValue(o1);
		// Each side may be either an SJmoSnapshotSetInfo or a plain String. This lets a sorted
		// list of groups be searched with a bare name as the key.
		String t = getValue(o2);
		
		/** Compare the snapshot group names */
		return s.compareTo(t);
	}

	/***************************************************************************
     Function name : Get the names of snapshot group.
     Function Outline : Get the names of snapshot group. 
     Argument : Object obj -- The object which includes the name of snapshot group.
     Return Value : String -- The name of snapshot group.
    ***************************************************************************/
	private String getValue(Object obj){

		// An argument that is neither type throws ClassCastException from the String cast. A null
		// argument is cast to a null String and then fails in compareTo.
		String value = "";
		
		if(obj instanceof SJmoSnapshotSetInfo){
			SJmoSnapshotSetInfo snapshotGroupIndo = (SJmoSnapshotSetInfo)obj;
			/** Get the name of snapshot group */
			value = snapshotGroupIndo.getStrSnapshotSetName();
		}else{
			// Ordering uses String.compareTo, so it is case-sensitive and by UTF-16 code unit. For
			// example, "B" sorts before "a".
			value = (String)obj;
		}
		
		return value;
	}

}
