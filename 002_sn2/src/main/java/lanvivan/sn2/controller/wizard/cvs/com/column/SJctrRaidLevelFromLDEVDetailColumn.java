/*
 * Extends the shared RAID level column so that each LDEV row also carries the scattered PG list of
 * the parity group it belongs to, and appends a count to the RAID level text when that list is not
 * empty. getNeedModelData looks up the LDEV's PG among the PG details, first by binary search and
 * then by scanning every group's scattered list. toDispString reads the list that getNeedModelData
 * appended.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrRaidLevelFromLDEVDetailColumn extends
        SJctrRaidLevelFromLdevDetailColumn {

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary Key String
     */
    public SJctrRaidLevelFromLDEVDetailColumn(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        // The superclass rows must be an ArrayList whose first element is the LDEV detail, or the
        // casts throw ClassCastException.
        ArrayList<Object> lstRows = (ArrayList<Object>) super.getNeedModelData(index, modelData);
        boolean bFlg =false;
        
        SJctrLDEVDetail ldev = (SJctrLDEVDetail) lstRows.get(0);
        // The key carries only the LDEV's FB4 and PG values, which are what the search compares.
        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldev.getIFB4());
        pgIndex.setPG(ldev.getIPG());
        
        List<SJctrPGDetail> pgDetailList = (List<SJctrPGDetail>) modelData.get(SJmoGetPgDetail.class);
        if(pgDetailList != null ){
            if(pgDetailList.size() != 0){
                // binarySearch needs the PG detail list sorted in the order its elements'
                // compareTo applies to an SJmoPgIndex key. It returns the match index, or a
                // negative value when there is no match.
                int pg = Collections.binarySearch(pgDetailList,pgIndex);
                if(pg >= 0){
                    /*PG of the LDEV found directly in the list*/
                    
                    SJctrPGDetail pgDetail =pgDetailList.get(pg);
                    // A direct hit appends that group's own scattered list, which may be empty.
                    lstRows.add(pgDetail.getPGScatteredList());
                }else{
                	// Look for the PG in the scattered lists of every PG
                	for(int i=0; i < pgDetailList.size();i++){
                		
                		SJctrPGDetail pgDetail = pgDetailList.get(i);
                		ArrayList<SJmoPgIndex> pgScat =  pgDetail.getPGScatteredList();
                		for(int j = 0; j < pgScat.size() ; j++){
                   			SJmoPgIndex wkPg = pgScat.get(j);
                   			// A match inside a group's scattered list appends that whole list;
                   			// break ends the search within this group's list only.
                   			if(wkPg.getFB4() == ldev.getIFB4() && wkPg.getPG() ==   ldev.getIPG()){

                   				lstRows.add(pgScat);
                   				bFlg = true;
                   				break ;
                   			}
                		}
                			
                	}
                	// When no list matched, an empty list is appended so the row still has a value
                	// for toDispString.
                	if(!bFlg){
                		// Add Empty array data
                		lstRows.add(new ArrayList<SJmoPgIndex>());
                	}   	
                
                }
            }else{
                // An empty PG detail list, like a missing one below, also appends an empty list,
                // so every path adds at least one list after the superclass rows.
                lstRows.add(new ArrayList<SJmoPgIndex>());
            }
        }else{
             lstRows.add(new ArrayList<SJmoPgIndex>());
        }
        return lstRows;
    }

    @Override
    public String toDispString(List<?> lstData) {
        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) lstData.get(0);
        // Index 1 is read as the scattered list appended in getNeedModelData.
        ArrayList<SJmoPgIndex> pgScat  =   (ArrayList<SJmoPgIndex>) lstData.get(1);
                
        SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
        String rtn = util.toRaidLevelDisplay(ldevDetail);
        
        if(pgScat.size() != 0){
        	// The suffix is the scattered list size plus one. For example, three entries turn the
        	// base text X into X*4, while an empty list leaves the text unchanged.
        	rtn =rtn+"*"+(pgScat.size()+1);
        }
 
        return rtn;
    }

}
