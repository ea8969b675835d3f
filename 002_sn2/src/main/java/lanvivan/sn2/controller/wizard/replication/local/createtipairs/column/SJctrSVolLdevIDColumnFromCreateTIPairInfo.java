/*
 * Shows and orders the S-VOL LDEV ID column for create-TI-pair rows. toDispString formats the
 * row's secondary volume index with the table's LDEV utility, and getObject hands the superclass
 * an index object for every row, including rows with no S-VOL set.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolLdevIDColumnFromCreateTIPairInfo extends SJctrLdevIDColumnFromPortLunDetail {

	private Comparator<Object> objectComp = null;

    /**
     * @description Constructor.
     */
    public SJctrSVolLdevIDColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

   @Override
	public String toDispString(List<?> dataList) {
    	String ret = "";

    	SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)dataList.get(0);
    	SJmoLdevIndex ldevIndex = createTIPairInfo.getSVolIndex();

    	// An unset S-VOL (null or -1 index) leaves the cell as an empty string.
    	if( ldevIndex != null && ldevIndex.getIndex() != -1 ) {
    		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();

    		ret = util.toLdevDisplay(ldevIndex);
    	}
   		return ret;
   }

   /**
    * @description Returns the secondary volume index, or an index of -1 values when none is set.
    */
   @Override
protected Object getObject(Map<String, Object> dat) {
   	SJmoLdevIndex retLdevIndex = new SJmoLdevIndex();
       SJctrCreateTIPairInfo tiPair = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
       if(tiPair.getSVolIndex() == null) {
       	// The new object is kept only in this branch. Otherwise the row's own index instance is
       	// returned as it is.
       	retLdevIndex.setLdevIndex((short)-1, (short)-1, (short)-1) ;
       } else {
       	retLdevIndex = tiPair.getSVolIndex();
       }
       return retLdevIndex;
   }

}
