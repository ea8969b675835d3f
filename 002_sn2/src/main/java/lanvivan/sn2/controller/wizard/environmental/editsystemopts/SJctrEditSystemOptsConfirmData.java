package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Modify System Options Wizard confirmation information
 *
 */
public class SJctrEditSystemOptsConfirmData
	implements Serializable{
	/**
	 * Serial ID
	 */

	private static final long serialVersionUID = 8725659593107890617L;
	/**
	 * Display Information of System Options 
	 */
	private List<? extends SJctrSNSystemOptionInfo> OptionList = new ArrayList<SJctrSNSystemOptionInfo> ();;

	/**
	 * Set Data Information of confirmation 
	 * @param rowData List Object of System Option Information of Confirmation 
	 */
	public void setOptionInfoList(List<? extends SJctrSNSystemOptionInfo> rowData) {
		// The list is stored as given, not copied; both the apply controller and the confirm table
		// read this same list.
		OptionList = rowData;
	}
	
	/**
	 * Get Data Information of confirmation 
	 * @return List Object of System Option Information of Confirmation 
	 */
	public List<? extends SJctrSNSystemOptionInfo> getOptionInfoList() {
		return OptionList;
	}
}
