package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;

//
// Class Description
//
/**
 * <b>SJctrAssignGADReservesConfirmData class.</b><br>
 * The class to assign GAD reserve LDEV.<br>
 *
 */
public class SJctrAssignGADReservesConfirmData
	implements Serializable {
	/**
	 * serial version
	 */
	private static final long serialVersionUID = -2723790617123994856L;
	/**
	 * ReserveInfos
	 */
	protected List<SJctrRsgInfo> assignInfo = new ArrayList<SJctrRsgInfo>();
	/**
	 * Data needed for Confirmation Window
	 */
	protected Map<String, List<?>> needDataMap
				= new HashMap<String, List<?>>();
	/***************************************************************************
	 * Get AssignInfo                                                          *
	 ***************************************************************************/
	/**
	 * get assign Info.
	 * @return assignInfo List&lt;SJctrRsgInfo&gt;
	 */
	public List<SJctrRsgInfo> getAssignInfo() {
		return assignInfo;
	}
	/***************************************************************************
	 * Set AssignInfo                                                          *
	 ***************************************************************************/
	/**
	 * set assign Info.
	 * @param assignInfo param.
	 */
	public void setAssignInfo(List<SJctrRsgInfo> assignInfo) {
		this.assignInfo = assignInfo;
	}
	/***************************************************************************
	 * Set NeedData                                                            *
	 ***************************************************************************/
	/**
	 * set need data.
	 * @param dc SJctrDataController.
	 */
	public void setNeedData(SJctrDataController dc) {
		// The shared utility fills the map, keyed by connector class name, with the data the
		// confirm screen reads back through getNeedDataMap.
		SJctrRsgUtility.setCacheGADReserves(needDataMap, dc);
	}
	/***************************************************************************
	 * Get NeedDataMap                                                           *
	 ***************************************************************************/
	/**
	 * get Need DataMap.
	 * @return needDataMap Map&lt;String, List<?>&gt;
	 */
	public Map<String, List<?>> getNeedDataMap() {
		// The live map is returned, so callers that add to it change this object's data.
		return needDataMap;
	}
}
