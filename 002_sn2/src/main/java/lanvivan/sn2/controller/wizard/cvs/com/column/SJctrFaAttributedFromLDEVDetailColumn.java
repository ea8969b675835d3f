/*
 * Reuses the FA attribute column's label, model kinds and sort type, but overrides toDispString to
 * look up the ENABLED and DISABLED guidance keys instead of ENABLE and DISABLE.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrFaAttributedFromLDEVDetailColumn extends SJctrFaAttributeFromLDEVDetailColumn{

	public SJctrFaAttributedFromLDEVDetailColumn(String strPrimaryKey) {
		super(strPrimaryKey);
	}

	public String toDispString(List<?> lstData) {
		  String strValue = "-";

	        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) lstData.get(0);
	        // The rule matches the parent: without getR800V02, or with an attribute other than 1
	        // or 2, the text stays "-".
	        if(ldevDetail.getR800V02()){
	            if(ldevDetail.getIFaAttri() == 1 ){

	                strValue = this.getTable().getComUtility().getGuidance("ENABLED");
	            }
	            else if(ldevDetail.getIFaAttri() == 2 ){
	                strValue = this.getTable().getComUtility().getGuidance("DISABLED");
	            }
	        }
		return strValue;
	}

}
