package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Class for managing information needed for initial processing and processing when "OK" button is selected
 * on the confirmation screen of SLU Unbind Slus.
 *
 */
public class SJctrUnbindSlusConfirmData implements Serializable {

	/**
	 *Serial number
	 */
	private static final long serialVersionUID = -8136791329868799125L;

	/**
	 * Array of information indicating the ALU to unmap SLU
	 */
	protected List<SJctrUnbindLdevInfo> unbindAluLdevsInfo = new ArrayList<SJctrUnbindLdevInfo>();

	/**
	 * portの情報が入ったmap
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> portLunMap = new HashMap<Integer, List<SJmoPortLunDetail>>();

	/**
	 * Map in which information held by the subsequent instance of needed data is held
	 * (map of key values for class name one-to-one)
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * Returns a array of information indicating the ALU to unmap SLU.
	 * @return Array of information indicating the ALU to unmap SLU.
	 */
	public List<SJctrUnbindLdevInfo> getUnbindAluLdevsInfo() {
		return unbindAluLdevsInfo;
	}

	/**
	 * Sets an array of information indicating the ALU to unmap SLU.
	 * @param unbindAluLdevsInfo Array of information indicating the ALU to unmap SLU
	 */
	public void setUnbindAluLdevsInfo(List<SJctrUnbindLdevInfo> unbindAluLdevsInfo) {
		this.unbindAluLdevsInfo = unbindAluLdevsInfo;
	}

	/**
	 * portの情報が入ったmapを取得する
	 * @return portの情報が入ったmap
	 */
	public Map<Integer, List<SJmoPortLunDetail>> getPortLunMap() {
		return portLunMap;
	}

	/**
	 * portの情報が入ったmapを設定する
	 * @param portLunMap portの情報が入ったmap
	 */
	public void setPortLunMap(Map<Integer, List<SJmoPortLunDetail>> portLunMap) {
		this.portLunMap = portLunMap;
	}

	/**
	 * Returns a map in which information is held by the descendant needed data.
	 * @return Map in which information held by the subsequent instance of needed data
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Stores data required upon starting the DC, for the purpose of re-use upon construction.
	 * @param dc SJctrDataController of subject
	 */
	public void setNeedData(SJctrDataController dc){
		// The nickname info is fetched once when the data controller starts, and
		// getConfirmWithStatus later reads it back under the class name.
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(),
				SJctrReplicationUtility.getSJmoLdevNicknameInfo(dc));
	}
}
